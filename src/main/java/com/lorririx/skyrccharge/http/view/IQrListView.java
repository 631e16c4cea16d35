/*
 * Receives a list of QrDetailBean items on success, or an error message string on failure.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.bean.QrDetailBean;

import java.util.List;

public interface IQrListView extends IBaseView {
    void onSuccess(List<QrDetailBean> data);


    void onFailed(String errMsg);
}
