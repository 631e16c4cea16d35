/*
 * Wraps a single sn string, given at construction and replaceable through setSn without any check.
 */
package com.lorririx.skyrccharge.http.bean;

public class SnRequestBean {

    /**
     * sn : string
     */

    private String sn;

    public SnRequestBean(String sn){
        this.sn = sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

}
