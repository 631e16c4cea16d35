/*
 * Reply envelope for the history log list, whose data holds the page index, a total and the
 * HistoryDetailBean items.
 */
package com.lorririx.skyrccharge.http;

import com.lorririx.skyrccharge.bean.HistoryDetailBean;

import java.io.Serializable;
import java.util.List;

public class BaseResponseLimitList implements Serializable {

    public int code;
    public DataBean data;
    public String message;

    public class DataBean implements Serializable {
        public int pageIndex;
        public int total;
        public List<HistoryDetailBean> list;
    }
}
