package com.lorririx.skyrccharge.modules;

import java.io.Serializable;
import java.util.List;

/**
 * One battery type of a charger (DeviceModule.batterys): its name, chemistry family ("Li", "Ni",
 * ...), the position sent to the charger, the cell counts offered and its charge modes.
 */
public class BatteryModule implements Serializable {

    private String name;
    private String type;//Li Ni Pb
    private int position;//电池类型编号
    private List<Integer> cells;//可选节数
    private List<BatteryItemModule> model;//模式
    private boolean isShowState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Integer> getCells() {
        return cells;
    }

    public void setCells(List<Integer> cells) {
        this.cells = cells;
    }

    public List<BatteryItemModule> getModel() {
        return model;
    }

    public void setModel(List<BatteryItemModule> model) {
        this.model = model;
    }

    public boolean isShowState() {
        return isShowState;
    }

    public void setShowState(boolean isShowState) {
        this.isShowState = isShowState;
    }
}
