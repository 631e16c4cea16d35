/*
 * Reply envelope returned by obtainQrList, whose data holds the QrDetailBean items and a total.
 */
package com.lorririx.skyrccharge.http;

import com.lorririx.skyrccharge.bean.QrDetailBean;

import java.io.Serializable;
import java.util.List;

public class BaseResponseLimitList1 implements Serializable {

    public int code;
    public DataBean data;
    public String message;

    public class DataBean implements Serializable {
        private int total;
        public List<QrDetailBean> list;
    }
}
