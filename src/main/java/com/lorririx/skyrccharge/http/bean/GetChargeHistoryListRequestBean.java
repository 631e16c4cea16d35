/*
 * Asks for one page of a device's charge history, with both values set through the constructor.
 */
package com.lorririx.skyrccharge.http.bean;

public class GetChargeHistoryListRequestBean {

    /**
     * sn : string
     * currentPage : 0 (counted from 0)
     */

    private String sn;
    /**
     * Counted from 0 here, unlike GetHistoryListRequestBean, whose page defaults to 1.
     */
    private int currentPage;

    public GetChargeHistoryListRequestBean(String sn, int currentPage) {
        this.sn = sn;
        this.currentPage = currentPage;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
