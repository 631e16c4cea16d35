/*
 * Delivers a UserRequestBean on success, or a message string on failure.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.http.bean.UserRequestBean;

public interface IUserView extends IBaseView {
    void onSuccess(UserRequestBean user);
    void onFailed(String msg);
}
