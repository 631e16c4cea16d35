/*
 * Declares operations on HistoryDetailBean records: insert, delete, update, setting flag and error
 * by id, batch deletion by ids, and listing by mac or by mac, port and mode.
 */
package com.lorririx.skyrccharge.data.dao;

import com.lorririx.skyrccharge.bean.HistoryDetailBean;

import java.util.List;

public interface HistoryDetailBeanDao {
    void insertHistoryDetail(HistoryDetailBean... historyDetailBeans);

    void delHistoryDetail(HistoryDetailBean historyDetailBean);

    void updateHistory(HistoryDetailBean historyDetailBean);

    void updateHistoryDetail(int id, int flag, int error);

    void deleteDataDetails(List<Integer> ids);

    List<HistoryDetailBean> loadAllHistoryDetail(String mac);

    List<HistoryDetailBean> loadAllHistoryDetail(String mac, int port , int mode);

}
