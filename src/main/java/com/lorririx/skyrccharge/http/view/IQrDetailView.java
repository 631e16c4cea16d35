/*
 * Receives one QrDetailBean on success, or an error message string on failure.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.bean.QrDetailBean;

public interface IQrDetailView extends IBaseView {
    void onSuccess(QrDetailBean bean);

    void onFailed(String errMsg);
}
