/*
 * Holds a coreCode string and an int type. The constructor sets both, and each can be replaced
 * afterwards through its setter, with no validation of either.
 */
package com.lorririx.skyrccharge.http.bean;

public class QrListRequestBean {

    /**
     * coreCode : string
     * type : 0
     */

    private String coreCode;
    private int type;

    public QrListRequestBean(String coreCode, int type) {
        this.coreCode = coreCode;
        this.type = type;
    }

    public String getCoreCode() {
        return coreCode;
    }

    public void setCoreCode(String coreCode) {
        this.coreCode = coreCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
