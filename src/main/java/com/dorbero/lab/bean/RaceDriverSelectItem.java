/*
 * Wraps an RTDriver with a selected flag so a list of drivers can be checked on and off. Car ID
 * and driver name are read through the wrapped driver, with fallbacks when it is null. Identity
 * rests on the driver's bound car ID, which both equals and hashCode use. The copy constructor and
 * copy() deep-copy the driver so a copy can change without touching the source.
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.bean.room.RTDriver;

import java.io.Serializable;

/**
 * 赛车手选择项
 * 用于包装RTDriver对象并添加选择状态
 */
public class RaceDriverSelectItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private RTDriver driver;
    private boolean isSelected;

    public RaceDriverSelectItem(RTDriver driver, boolean isSelected) {
        this.driver = driver;
        this.isSelected = isSelected;
    }

    /**
     * 拷贝构造函数
     */
    public RaceDriverSelectItem(RaceDriverSelectItem other) {
        // A null source leaves an empty item: driver null and isSelected false.
        if (other == null) {
            return;
        }
        
        // Uses RTDriver's copy constructor, so the copy does not share the driver object with the
        // source.
        this.driver = other.driver != null ? new RTDriver(other.driver) : null;
        this.isSelected = other.isSelected;
    }

    public RTDriver getDriver() {
        return driver;
    }

    public void setDriver(RTDriver driver) {
        this.driver = driver;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 获取车辆ID
     */
    public int getCarId() {
        // -1 stands for "no driver", so callers can tell a missing driver from any real car ID.
        return driver != null ? driver.getBindCarId() : -1;
    }

    /**
     * 获取车手名称
     */
    public String getDriverName() {
        return driver != null ? driver.getDriverName() : "";
    }

    /**
     * 切换选择状态
     */
    public void toggleSelected() {
        this.isSelected = !this.isSelected;
    }

    /**
     * 创建副本
     */
    public RaceDriverSelectItem copy() {
        return new RaceDriverSelectItem(this);
    }

    @Override
    public String toString() {
        return "RaceDriverSelectItem{" +
                "carId=" + getCarId() +
                ", driverName='" + getDriverName() + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        
        RaceDriverSelectItem that = (RaceDriverSelectItem) obj;
        // Two items are equal only when both wrap a driver with the same bound car ID; the
        // selected flag is ignored. Two different items that both have a null driver are not
        // equal.
        return driver != null && that.driver != null && 
               driver.getBindCarId() == that.driver.getBindCarId();
    }

    @Override
    public int hashCode() {
        // Matches equals: equal items share a car ID and so share a hash. Items with a null driver
        // all hash to 0.
        return driver != null ? driver.getBindCarId() : 0;
    }
}
