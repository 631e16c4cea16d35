/*
 * Reply envelope returned by getCharge, whose data holds the page index, a count named totalCount
 * and the ChargingHistoryBean entries.
 */
package com.lorririx.skyrccharge.http;

import com.lorririx.skyrccharge.bean.ChargingHistoryBean;

import java.io.Serializable;
import java.util.List;

public class BaseResponseLimitList2 implements Serializable {

    public int code;
    public DataBean data;
    public String message;

    public class DataBean implements Serializable {
        public int pageIndex;
        public int totalCount;
        public List<ChargingHistoryBean> list;
    }
}
