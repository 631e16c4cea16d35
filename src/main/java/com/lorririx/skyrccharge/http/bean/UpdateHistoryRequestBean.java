/*
 * Carries an sn together with workTime and capacity ints. The constructor sets all three, and the
 * setters replace them one at a time.
 */
package com.lorririx.skyrccharge.http.bean;

public class UpdateHistoryRequestBean {

    /**
     * sn : string
     * work_time : 0
     * capacity : 0
     */

    private String sn;
    /**
     * No units or ranges are enforced, so a zero or negative workTime or capacity is stored
     * unchanged.
     */
    private int workTime;
    private int capacity;

    public UpdateHistoryRequestBean(String sn, int workTime, int capacity){
        this.sn = sn;
        this.workTime = workTime;
        this.capacity = capacity;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }
}
