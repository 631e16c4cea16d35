/*
 * Callbacks a view implements to receive response codes and no-network notices.
 */
package com.lorririx.skyrccharge.base;

public interface IBaseView {
    void onResponseCode(int code, String message);

    void noNetWork();

}
