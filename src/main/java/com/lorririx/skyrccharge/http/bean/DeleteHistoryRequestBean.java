/*
 * Pairs an sn with a list of integer log ids.
 */
package com.lorririx.skyrccharge.http.bean;

import java.util.ArrayList;

public class DeleteHistoryRequestBean {

    /**
     * sn : string
     * log_id : [0]
     */

    private String sn;
    /**
     * The constructor replaces this empty list with its argument, so the bean keeps the caller's
     * own list object, and a null argument leaves log_id null.
     */
    private ArrayList<Integer> log_id = new ArrayList<>();

    public DeleteHistoryRequestBean(String sn, ArrayList<Integer> log_id){
        this.sn = sn;
        this.log_id = log_id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setLog_id(ArrayList<Integer> log_id) {
        this.log_id = log_id;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the bean.
     */
    public ArrayList<Integer> getLog_id() {
        return log_id;
    }
}
