/*
 * Declares two no-argument callbacks, setImage and fileNotFount, neither returning a value.
 */
package com.lorririx.skyrccharge.http.view;

public interface DisplayImageListener {
    void setImage();

    void fileNotFount();
}
