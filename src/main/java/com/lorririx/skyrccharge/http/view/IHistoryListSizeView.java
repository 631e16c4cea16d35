/*
 * Reports a total, or a code plus message; unlike its siblings, it does not extend IBaseView.
 */
package com.lorririx.skyrccharge.http.view;

public interface IHistoryListSizeView {
    void onSuccess(int total);

    void onResponseCode(int code, String msg);
}
