/*
 * View callbacks for paged ChargingHistoryBean lists. onSuccess and onMoreSuccess both pass the
 * current page, total and data, and each has its own failure callback taking a message.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;

import java.util.List;

public interface IChargeHistoryListView extends IBaseView {
    void onSuccess(int currentPage, int total, List<ChargingHistoryBean> data);

    void onMoreSuccess(int currentPage, int total, List<ChargingHistoryBean> data);

    void onFailed(String msg);

    void onMoreFailed(String msg);
}
