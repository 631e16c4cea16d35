package com.lorririx.skyrccharge.bean;

/**
 * A scanned battery QR code: the code number and the charge data it carries.
 */
public class SnBean {

    private String q200_sn;
    private String data;

    public void setQ200_sn(String q200_sn) {
        this.q200_sn = q200_sn;
    }

    public String getQ200_sn() {
        return q200_sn;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
