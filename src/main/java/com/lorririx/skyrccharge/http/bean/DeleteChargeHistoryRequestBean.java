/*
 * Names a device by sn and lists the charge records to delete from its history.
 */
package com.lorririx.skyrccharge.http.bean;

public class DeleteChargeHistoryRequestBean {

    /**
     * sn : string
     * recordIds : "[1,2]" (the record ids as a JSON array text)
     */

    private String sn;
    /**
     * Kept as one String, so the caller must turn the ids into array text itself; for example, ids
     * 1 and 2 become "[1,2]".
     */
    private String recordIds;

    public DeleteChargeHistoryRequestBean(String sn, String recordIds) {
        this.sn = sn;
        this.recordIds = recordIds;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getRecordIds() {
        return recordIds;
    }

    public void setRecordIds(String recordIds) {
        this.recordIds = recordIds;
    }
}
