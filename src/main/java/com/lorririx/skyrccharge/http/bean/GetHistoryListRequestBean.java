/*
 * Asks for one page of a device's history, naming the device by sn.
 */
package com.lorririx.skyrccharge.http.bean;

public class GetHistoryListRequestBean {

    /**
     * sn : string
     * currentPage : 1
     */

    private String sn;
    /**
     * The page used when the one-argument constructor is called.
     */
    private int currentPage = 1;

    public GetHistoryListRequestBean(String sn) {
        this.sn = sn;
    }

    /**
     * An explicit page replaces the default of 1.
     */
    public GetHistoryListRequestBean(String sn, int currentPage) {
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
