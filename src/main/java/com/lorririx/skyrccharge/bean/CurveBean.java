/*
 * Holds one saved channel curve as a Room row, filled through the no-argument constructor and the
 * setters. It also serves as a temporary run built by the @Ignore constructor, which Room never
 * uses.
 */
package com.lorririx.skyrccharge.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One saved discharge curve of a channel, stored in the CurveBean table (see CurveBeanDao_Impl).
 * The three point lists are kept as JSON text through utils.Converters.
 */
@Entity(indices = {@Index(value = {"id"}, unique = true)})
public class CurveBean implements Serializable {

    // Null until the row is inserted, then set from Room's generated key.
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String time;//保存日期
    private String mac;
    private String title;//曲线名称
    private String name;//电池类型名称
    private int port;
    private int type;
    private int cells;
    private float current;
    private float voltage;
    private ArrayList<Float> voltageHours;
    private ArrayList<Float> watHours;
    private ArrayList<Float> ampHours;

    // The constructor Room uses when reading rows; every field starts null or 0 until the setters
    // run.
    public CurveBean() {
    }

    /**
     * A run kept only in memory (append test): title and the three point lists, nothing else.
     */
    @Ignore
    public CurveBean(String title, ArrayList<Float> voltageHours, ArrayList<Float> ampHours, ArrayList<Float> watHours) {
        this.title = title;
        // The lists are copied, so later changes to the caller's lists leave this run as it is; a
        // null list throws here.
        this.voltageHours = new ArrayList<>(voltageHours);
        // The arguments come in the order voltage, amp, then wat, which differs from the field
        // order; swapping the last two arguments mixes up the curves without any error.
        this.ampHours = new ArrayList<>(ampHours);
        this.watHours = new ArrayList<>(watHours);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCells() {
        return cells;
    }

    public void setCells(int cells) {
        this.cells = cells;
    }

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = current;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public ArrayList<Float> getVoltageHours() {
        return voltageHours;
    }

    // Unlike the @Ignore constructor, the setters keep the list passed in, not a copy.
    public void setVoltageHours(ArrayList<Float> voltageHours) {
        this.voltageHours = voltageHours;
    }

    public ArrayList<Float> getWatHours() {
        return watHours;
    }

    public void setWatHours(ArrayList<Float> watHours) {
        this.watHours = watHours;
    }

    public ArrayList<Float> getAmpHours() {
        return ampHours;
    }

    public void setAmpHours(ArrayList<Float> ampHours) {
        this.ampHours = ampHours;
    }
}
