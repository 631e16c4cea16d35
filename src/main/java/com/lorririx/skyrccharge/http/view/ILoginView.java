/*
 * Receives the LoginResponseBean on success or a message string on failure, on top of IBaseView.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.http.bean.LoginResponseBean;

public interface ILoginView extends IBaseView {
    void onSuccess(LoginResponseBean responseBean);
    void onFailed(String msg);
}
