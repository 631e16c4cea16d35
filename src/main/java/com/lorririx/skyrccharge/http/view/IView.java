/*
 * Signals success with no data, or failure with an error message.
 */
package com.lorririx.skyrccharge.http.view;

import com.lorririx.skyrccharge.base.IBaseView;

public interface IView extends IBaseView {
    void onSuccess();
    void onFailed(String errMsg);
}
