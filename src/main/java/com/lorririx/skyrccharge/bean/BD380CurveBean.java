/*
 * Holds one saved BD380 curve as a Room row. Room fills it through the no-argument constructor and
 * the setters and reads it back through the getters, so each stored field needs both.
 */
package com.lorririx.skyrccharge.bean;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One saved BD380 discharge curve, stored in the BD380CurveBean table (see BD380CurveBeanDao_Impl).
 * The three point lists are kept as JSON text through utils.Converters.
 */
@Entity(indices = {@Index(value = {"id"}, unique = true)})
public class BD380CurveBean implements Serializable {

    // Null until the row is inserted; Room then assigns the generated id, so a new curve should
    // leave it unset.
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String time;//保存日期
    private String mac;
    private String title;//曲线名称
    private String name;
    private String value;//设定值及单位
    private int mode;//放电模式
    private float energy;
    private float capacity;
    private ArrayList<Float> voltageHours;
    private ArrayList<Float> watHours;
    private ArrayList<Float> ampHours;

    // Room builds the rows it reads from the table through this constructor, then fills the fields
    // with the setters.
    public BD380CurveBean() {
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getEnergy() {
        return energy;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public float getCapacity() {
        return capacity;
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
    }

    public ArrayList<Float> getVoltageHours() {
        return voltageHours;
    }

    // The setters keep the caller's list itself, so changes made to it before the row is saved go
    // into the saved curve.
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
