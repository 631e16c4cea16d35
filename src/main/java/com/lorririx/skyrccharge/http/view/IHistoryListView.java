/*
 * Same paging callbacks as IChargeHistoryListView, but carrying HistoryDetailBean lists: page
 * number, total and data on success, and a message on each kind of failure.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;

import java.util.List;

public interface IHistoryListView extends IBaseView {
    void onSuccess(int currentPage, int total, List<HistoryDetailBean> data);

    void onMoreSuccess(int currentPage, int total, List<HistoryDetailBean> data);

    void onFailed(String msg);

    void onMoreFailed(String msg);
}
