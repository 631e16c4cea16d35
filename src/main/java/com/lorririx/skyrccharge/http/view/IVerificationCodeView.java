/*
 * Delivers the CodeResponseBean holding a verifyCode on success, or a message on failure.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;
import com.lorririx.skyrccharge.http.bean.CodeResponseBean;

public interface IVerificationCodeView extends IBaseView {
    void onSuccess(CodeResponseBean verifyCode);

    void onFailed(String msg);
}
