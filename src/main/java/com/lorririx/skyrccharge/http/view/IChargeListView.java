/*
 * View callbacks that receive either a whole list of ChargingHistoryBean items or a failure
 * message.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;

import java.util.List;

public interface IChargeListView extends IBaseView {
    void onSuccess(List<ChargingHistoryBean> list);

    void onFailed(String msg);
}
