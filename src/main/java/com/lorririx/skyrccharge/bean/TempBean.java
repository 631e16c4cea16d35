/*
 * Represents one Bluetooth LE device, reached through the FastBle library's BleDevice, with two
 * channels, a and b. Each channel is mapped to a port and holds a display string, a float reading
 * and a maximum. The mac, name, port mapping and maxima are ordinary fields; pairing, connection
 * state, the device handle and the live readings are transient, so serializers that honour the
 * modifier keep only the ordinary ones. The port accessors substitute 1 for 0, and the reading
 * setters log every update.
 */
package com.lorririx.skyrccharge.bean;

import android.util.Log;

import com.clj.fastble.data.BleDevice;

public class TempBean {

    private transient boolean isPair; // 是否已经被连接过
    private String tempMac;
    private String tempName;
    private transient boolean isConnect = false;
    private transient BleDevice bleDevice;
    private int aToPort; // 0 1 2 3
    private int bToPort; // 0 1 2 3
    private transient String aTemp;
    private transient String bTemp;
    private transient float aRealTemp;
    private transient float bRealTemp;
    /**
     * Both maxima default to 80 until set and, unlike the readings, are not transient.
     */
    private int aTempMax = 80;
    private int bTempMax = 80;

    /**
     * Only isPair, tempMac and tempName are set here. isConnect starts false, bleDevice and both
     * display strings null, both ports 0 and both maxima 80.
     */
    public TempBean(boolean isPair, String tempMac, String tempName) {
        this.isPair = isPair;
        this.tempMac = tempMac;
        this.tempName = tempName;
    }

    public boolean isPair() {
        return isPair;
    }

    public void setPair(boolean pair) {
        isPair = pair;
    }

    public String getTempMac() {
        return tempMac;
    }

    public void setTempMac(String tempMac) {
        this.tempMac = tempMac;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public int getaToPort() {
        return aToPort;
    }

    public void setaToPort(int aToPort) {
        // Replaces 0 with 1 at write time: setaToPort(0) stores 1 and setaToPort(3) stores 3. An
        // aToPort that was never set still reads 0, because its getter does no mapping.
        this.aToPort = aToPort != 0 ? aToPort : 1;
    }

    public int getbToPort() {
        // Channel b maps at read time instead. A stored 0 is rewritten to 1 in the field on the
        // first get, so this getter never returns 0 even though setbToPort(0) stores 0.
        if (bToPort == 0)
            bToPort = 1;
        return bToPort;
    }

    public void setbToPort(int bToPort) {
        this.bToPort = bToPort;
    }

    public String getaTemp() {
        return aTemp;
    }

    public void setaTemp(String aTemp) {
        this.aTemp = aTemp;
    }

    public String getbTemp() {
        return bTemp;
    }

    public void setbTemp(String bTemp) {
        this.bTemp = bTemp;
    }

    public int getaTempMax() {
        return aTempMax;
    }

    public void setaTempMax(int aTempMax) {
        this.aTempMax = aTempMax;
    }

    public int getbTempMax() {
        return bTempMax;
    }

    public void setbTempMax(int bTempMax) {
        this.bTempMax = bTempMax;
    }

    public float getaRealTemp() {
        return aRealTemp;
    }

    public void setaRealTemp(float aRealTemp) {
        // Logs at error level with tag RealTemp-- on every update, and setbRealTemp does the same.
        // Frequent readings therefore produce many log lines.
        Log.e("RealTemp--","  aRealTemp:"+aRealTemp);
        this.aRealTemp = aRealTemp;
    }

    public float getbRealTemp() {
        return bRealTemp;
    }

    public void setbRealTemp(float bRealTemp) {
        Log.e("RealTemp--","  bRealTemp:"+bRealTemp);
        this.bRealTemp = bRealTemp;
    }
}
