package com.lorririx.skyrccharge.bean;

import java.util.ArrayList;

/**
 * The voltage points of a running charge, one per status packet, for the channel's live graph.
 */
public class GraphicBean {

    private ArrayList<Integer> voltageGraphic = new ArrayList<>();//电压曲线 mV
    private int duration;

    public ArrayList<Integer> getVoltageGraphic() {
        return voltageGraphic;
    }

    public void setVoltageGraphic(ArrayList<Integer> voltageGraphic) {
        this.voltageGraphic = voltageGraphic;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
