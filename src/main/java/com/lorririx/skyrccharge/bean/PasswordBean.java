/*
 * Holds a title string and two flags, an edit state and a lap type, that can be changed after
 * construction through the setters.
 */
package com.lorririx.skyrccharge.bean;

public class PasswordBean {
    private String titleName;
    private boolean isEditStatus;
    private boolean isLapType;

    /**
     * This two-argument form leaves isLapType false.
     */
    public PasswordBean(String titleName, boolean isEditStatus) {
        this.titleName = titleName;
        this.isEditStatus = isEditStatus;
    }

    /**
     * This form sets all three values at once.
     */
    public PasswordBean(String titleName, boolean isEditStatus,boolean isLapType) {
        this.titleName = titleName;
        this.isEditStatus = isEditStatus;
        this.isLapType = isLapType;
    }


    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isEditStatus() {
        return isEditStatus;
    }

    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    public boolean isLapType() {
        return isLapType;
    }

    public void setLapType(boolean lapType) {
        isLapType = lapType;
    }
}
