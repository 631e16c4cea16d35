/*
 * Holds one charge or discharge program for a charger slot and packs it into a 40-byte array. The
 * constructors seed defaults in two ways. Three of them fill 209- or 280-style beans from a mode
 * number. The fourth builds a 214 bean: it groups the battery type and then calls
 * setNc3000SetBean, which reads voltages from Constant tables and picks capacity and currents per
 * battery type and Eneloop variant. Setters let values be edited afterwards, and getDatas writes
 * the fields out, adding the 214 and 280 extras according to their flags. getDatas and
 * getRestartVolt share restartVolt: on a 209 bean getDatas turns 0 into 1290 in the field, and
 * getRestartVolt turns 1290 back into 0.
 */
package com.lorririx.skyrccharge.bean;

import android.util.Log;

import com.lorririx.skyrccharge.app.Constant;

import java.io.Serializable;

/**
 * Every field is a Long, String, int or boolean, so the whole bean can pass through Java
 * serialization as it is.
 */
public class Nc3000SetBean implements Serializable {

    /**
     * 数据库ID
     */
    private Long id;
    /**
     * MAC地址
     */
    private String mac;
    /**
     * 放电电流充休息时间
     */
    private int dischargeRestTime;
    /**
     * Nc3000方案名
     */
    private String planName;
    /**
     * 是否来自网络
     */
    private boolean isFormNetwork;
    /**
     * nc3000方案索引
     */
    private int planIndex;
    /**
     * 是否是209类型
     */
    private boolean is209Type;
    /**
     * 是否是214类型
     */
    private boolean is214Type;
    /**
     * 充电电流充休息时间
     */
    private int chargeRestTime,
    /**
     * 循环次数
     */
    cycleCount,
    /**
     * 循环模式
     */
    cycleMode,
    /**
     * 负增量电压
     */
    detalV,
    /**
     * 充电停止电压
     */
    inStopVoltage,
    /**
     * 放电停止电压
     */
    outStopVoltage,
    /**
     * 充电终止电流
     */
    inStopCurrent,
    /**
     * 放电终止电流
     */
    outStopCurrent,
    /**
     * 涓流
     */
    track,
    /**
     * 开启快充模式
     */
    truboMode,
    /**
     * 电池位置
     */
    position,
    /**
     * 重启电压
     */
    restartVolt,
    /**
     * 最大温度
     */
    tempProtect,
    /**
     * 最大时间
     */
    inTimeProtect,
    /**
     * 最大容量
     */
    inMaxbostCapacity,
    /**
     * 充电模式
     */
    model,
    /**
     * 容量
     */
    capacity,
    /**
     * 充电电流
     */
    chargeE,
    /**
     * 放电电流
     */
    dischargeE,
    /**
     * 存储电压
     */
    storageVoltage,
    /**
     * Eneloop电池类型
     */
    eneloopType,
    /**
     * NC3000的214电池类型
     */
    batteryType214,
    /**
     * NC3000的214类型的电池大类
     */
    batteryTotalType214, is280Type;
    /**
     * 涓流电流
     */
    private int twoStageCharCurrent;
    /**
     * 涓流百分比
     */
    private int twoStageCharPercent;


    /**
     * Leaves every int at 0, every flag false, and id and the strings null. Unlike the other
     * constructors it does not seed inMaxbostCapacity with 300, so getDatas writes 0 there unless
     * the getter or setter has run first.
     */
    public Nc3000SetBean() {
    }

    /**
     * Builds a default non-214 program whose mode picks capacity and currents. For example, model
     * 2 gives capacity 3500, chargeE 350 and dischargeE 700, and any mode other than 1 or 2 gives
     * 3500/1000/1000. is214Type stays false and is280Type stays 0, so getDatas leaves bytes 32 to
     * 35 at zero.
     */
    public Nc3000SetBean(int model, boolean is209Type, boolean sk, String mac, int curIndex, String planName) {
        planIndex = curIndex;
        this.planName = planName;
        this.mac = mac;
        this.is209Type = is209Type;
        // Mode 1 is the only branch that starts with capacity 0.
        if (model == 1) {
            this.model = model;
            capacity = 0;
            chargeE = 1000;
            dischargeE = 1000;
        } else if (model == 2) {
            this.model = model;
            capacity = 3500;
            chargeE = 350;
            dischargeE = 700;
        } else {
            this.model = model;
            capacity = 3500;
            chargeE = 1000;
            dischargeE = 1000;
        }
        // sk is inverted: true stores 0 and false stores 1. getDatas sends the value as byte 31.
        int truboMode = sk ? 0 : 1;
        this.truboMode = truboMode;
        // From here on, the stop voltages, rest times, cycle settings and protection values are
        // the same for every mode branch.
        inStopVoltage = 1650;
        outStopVoltage = 1000;
        inStopCurrent = 0;
        outStopCurrent = 0;
        chargeRestTime = 10;
        dischargeRestTime = 10;
        cycleCount = 1;
        cycleMode = 0;
        detalV = 5;
        track = 0;
        restartVolt = 0;
        //最大温度
        tempProtect = 60;
        //保护时间
        inTimeProtect = 180;
        //最大容量
        inMaxbostCapacity = 300;
    }

    /**
     * Gives the same defaults as the six-argument constructor, plus the is280 flag and a separate
     * branch for mode 6 (chargeE 2000, dischargeE 1000). is280 is an int, and only the value 1
     * turns on the two-stage fields below.
     */
    public Nc3000SetBean(int model, boolean is209Type, boolean sk, String mac, int curIndex, String planName, int is280) {
        is280Type = is280;
        planIndex = curIndex;
        this.planName = planName;
        this.mac = mac;
        this.is209Type = is209Type;
        if (model == 1) {
            this.model = model;
            capacity = 0;
            chargeE = 1000;
            dischargeE = 1000;
        } else if (model == 2) {
            this.model = model;
            capacity = 3500;
            chargeE = 350;
            dischargeE = 700;
        } else if (model == 6) {
            this.model = model;
            capacity = 3500;
            chargeE = 2000;
            dischargeE = 1000;
        } else {
            this.model = model;
            capacity = 3500;
            chargeE = 1000;
            dischargeE = 1000;
        }
        int truboMode = sk ? 0 : 1;
        this.truboMode = truboMode;
        inStopVoltage = 1650;
        outStopVoltage = 1000;
        inStopCurrent = 0;
        outStopCurrent = 0;
        chargeRestTime = 10;
        dischargeRestTime = 10;
        cycleCount = 1;
        cycleMode = 0;
        detalV = 5;
        track = 0;
        restartVolt = 0;
        //最大温度
        tempProtect = 60;
        //保护时间
        inTimeProtect = 180;
        //最大容量
        inMaxbostCapacity = 300;

        // With is280Type 1, the two-stage percent becomes 80 and the current 800, and getDatas
        // writes them to bytes 32 to 34. Any other value leaves both at 0 and those bytes
        // unwritten by this flag.
        if (is280Type == 1) {
            //涓流百分比
            twoStageCharPercent = 80;
            //涓流电流
            twoStageCharCurrent = 800;
        }

    }

    /**
     * Marks the bean as 209 type and fills the same mode-based defaults. It leaves mac, planName,
     * planIndex and truboMode at their zero or null values.
     */
    public Nc3000SetBean(int model) {
        // Because is209Type is true, getDatas will replace a restartVolt of 0 with 1290.
        is209Type = true;
        if (model == 1) {
            this.model = model;
            capacity = 0;
            chargeE = 1000;
            dischargeE = 1000;
        } else if (model == 2) {
            this.model = model;
            capacity = 3500;
            chargeE = 350;
            dischargeE = 700;
        } else {
            this.model = model;
            capacity = 3500;
            chargeE = 1000;
            dischargeE = 1000;
        }
        inStopVoltage = 1650;
        outStopVoltage = 1000;
        inStopCurrent = 0;
        outStopCurrent = 0;
        chargeRestTime = 10;
        dischargeRestTime = 10;
        cycleCount = 1;
        cycleMode = 0;
        detalV = 5;
        track = 0;
        restartVolt = 0;
        //最大温度
        tempProtect = 60;
        //保护时间
        inTimeProtect = 180;
        //最大容量
        inMaxbostCapacity = 300;
    }

    /**
     * Builds a 214 program for one slot. It stores the slot position and plan identity and sets
     * is214Type, so getDatas fills bytes 32 to 35. It then derives the battery group and lets
     * setNc3000SetBean fill all other values with Eneloop variant 0.
     */
    public Nc3000SetBean(int batteryType, int model, int position, String mac, int curIndex, String planName) {
        planIndex = curIndex;
        this.planName = planName;
        this.mac = mac;
        batteryType214 = batteryType;
        this.model = model;
        this.position = position;
        is214Type = true;
        //初始Eneloop类型
        eneloopType = 0;
        //按电池类型归入电池大类
        switch (batteryType) {
            // Types 0, 1, 2, 8 and 9 form group 0, types 3 to 5 group 1, and types 6 and 7 group
            // 2. A type outside 0 to 9 matches no case, so the group stays 0.
            case 0:
            case 1:
            case 2:
            case 8:
            case 9:
                batteryTotalType214 = 0;
                break;
            case 3:
            case 4:
            case 5:
                batteryTotalType214 = 1;
                break;
            case 6:
            case 7:
                batteryTotalType214 = 2;
                break;
        }

        // Passes the just-stored fields back in, so the group and type are written again
        // unchanged. This call never touches position, mac or the plan fields.
        setNc3000SetBean(batteryType, model, eneloopType, batteryTotalType214);


    }


    /**
     * Resets a 214 program to the defaults for a battery type, mode and Eneloop variant. It writes
     * a common baseline first, then table voltages indexed by batteryType, then the per-type
     * switch. It never sets inMaxbostCapacity, truboMode, position or the 209 and 280 fields, so
     * those keep whatever they already held.
     */
    public void setNc3000SetBean(int batteryType, int model, int eneloopM, int batteryTotalType) {
        batteryTotalType214 = batteryTotalType;
        batteryType214 = batteryType;
        eneloopType = eneloopM;
        this.model = model;
        // These capacity and current values are baselines that the switch below may replace.
        capacity = 3000;
        chargeE = 3000;
        dischargeE = 2000;
        inStopCurrent = 100;
        outStopCurrent = 100;
        chargeRestTime = 10;
        dischargeRestTime = 10;
        cycleCount = 1;
        cycleMode = 0;
        detalV = 6;
        track = 0;
        //最大温度
        tempProtect = 60;
        //保护时间
        inTimeProtect = 0;


        // batteryType is used directly as the index into each Constant array, so it has to lie
        // within those arrays.
        inStopVoltage = Constant.sChargingVoltageIntDefaultArray[batteryType];
        outStopVoltage = Constant.sDischargVoltageIntDefaultArray[batteryType];
        restartVolt = 0;
        storageVoltage = Constant.sStorageVoltageIntDefaultArray[batteryType];

        // Cases 0 to 2 only raise capacity to 5000 and keep the baseline currents of 3000 and
        // 2000.
        switch (batteryType) {
            case 0:
            case 1:
            case 2:
                capacity = 5000;
                break;
            case 3:
            case 4:
                capacity = 3000;
                outStopCurrent = 100;
                detalV = 6;
                chargeE = 1000;
                dischargeE = 1000;
                // For example, type 3 in mode 2 ends with capacity 3000, chargeE 300 and
                // dischargeE 600; other modes keep 1000/1000.
                if (model == 2) {
                    chargeE = 300;
                    dischargeE = 600;
                }
                break;
            // Type 5 starts from 2000/1000/500, and then the Eneloop variant overrides those
            // values. A variant outside 0 to 8 keeps the starting values.
            case 5:
                capacity = 2000;
                chargeE = 1000;
                dischargeE = 500;
                outStopCurrent = 100;

                // Mode 2 uses lower currents than the other modes for the same variant. For
                // example, variant 1 gives capacity 800, chargeE 50 and dischargeE 100 here, but
                // 800/400/200 in the other branch.
                if (model == 2) {
                    switch (eneloopM) {
                        case 0:
                            capacity = 2000;
                            chargeE = 200;
                            dischargeE = 400;
                            break;
                        case 1:
                            capacity = 800;
                            chargeE = 50;
                            dischargeE = 100;
                            break;
                        case 2:
                            capacity = 2500;
                            chargeE = 250;
                            dischargeE = 500;
                            break;
                        case 3:
                            capacity = 900;
                            chargeE = 50;
                            dischargeE = 100;
                            break;
                        case 4:
                            capacity = 1000;
                            chargeE = 100;
                            dischargeE = 200;
                            break;
                        case 5:
                            capacity = 600;
                            chargeE = 50;
                            dischargeE = 100;
                            break;
                        case 6:
                            capacity = 2200;
                            chargeE = 200;
                            dischargeE = 400;
                            break;
                        case 7:
                            capacity = 3200;
                            chargeE = 300;
                            dischargeE = 600;
                            break;
                        case 8:
                            capacity = 6000;
                            chargeE = 600;
                            dischargeE = 1200;
                            break;
                    }
                } else {
                    // In this branch the charge current is exactly half the capacity for every
                    // variant. For example, variant 2 yields 2500/1250/600.
                    switch (eneloopM) {
                        case 0:
                            capacity = 2000;
                            chargeE = 1000;
                            dischargeE = 500;
                            break;
                        case 1:
                            capacity = 800;
                            chargeE = 400;
                            dischargeE = 200;
                            break;
                        case 2:
                            capacity = 2500;
                            chargeE = 1250;
                            dischargeE = 600;
                            break;
                        case 3:
                            capacity = 900;
                            chargeE = 450;
                            dischargeE = 200;
                            break;
                        case 4:
                            capacity = 1000;
                            chargeE = 500;
                            dischargeE = 250;
                            break;
                        case 5:
                            capacity = 600;
                            chargeE = 300;
                            dischargeE = 150;
                            break;
                        case 6:
                            capacity = 2200;
                            chargeE = 1100;
                            dischargeE = 550;
                            break;
                        case 7:
                            capacity = 3200;
                            chargeE = 1600;
                            dischargeE = 800;
                            break;
                        case 8:
                            capacity = 6000;
                            chargeE = 3000;
                            dischargeE = 1500;
                            break;
                    }
                }
                break;
            case 6:
                capacity = 3000;
                chargeE = 1000;
                dischargeE = 1000;
                outStopCurrent = 100;
                break;
            case 7:
                capacity = 3000;
                chargeE = 1000;
                dischargeE = 1000;
                outStopCurrent = 100;
                break;
            case 8:
                capacity = 3000;
                chargeE = 1000;
                dischargeE = 1000;
                outStopCurrent = 100;
                break;
            case 9:
                capacity = 5000;
                chargeE = 2000;
                dischargeE = 2000;
                outStopCurrent = 100;
                break;
            // A type with no case keeps the baseline capacity and currents, and its table charge
            // voltage is replaced with 4100.
            default:
                inStopVoltage = 4100;
                outStopCurrent = 100;
                break;
        }

    }

    /**
     * id is a boxed Long and stays null until setId is called.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDischargeRestTime() {
        return dischargeRestTime;
    }

    public void setDischargeRestTime(int dischargeRestTime) {
        this.dischargeRestTime = dischargeRestTime;
    }

    public int getChargeRestTime() {
        return chargeRestTime;
    }

    public void setChargeRestTime(int chargeRestTime) {
        this.chargeRestTime = chargeRestTime;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public int getCycleMode() {
        return cycleMode;
    }

    public void setCycleMode(int cycleMode) {
        this.cycleMode = cycleMode;
    }

    public int getDetalV() {
        return detalV;
    }

    public void setDetalV(int detalV) {
        this.detalV = detalV;
    }

    public int getInStopVoltage() {
        return inStopVoltage;
    }

    public void setInStopVoltage(int inStopVoltage) {
        this.inStopVoltage = inStopVoltage;
    }

    public int getOutStopVoltage() {
        return outStopVoltage;
    }

    public void setOutStopVoltage(int outStopVoltage) {
        this.outStopVoltage = outStopVoltage;
    }

    public int getInStopCurrent() {
        return inStopCurrent;
    }

    public void setInStopCurrent(int inStopCurrent) {
        this.inStopCurrent = inStopCurrent;
    }

    public int getOutStopCurrent() {
        return outStopCurrent;
    }

    public void setOutStopCurrent(int outStopCurrent) {
        this.outStopCurrent = outStopCurrent;
    }

    public int getTrack() {
        return track;
    }

    public void setTrack(int track) {
        this.track = track;
    }


    /**
     * @return the is209Type
     */
    public boolean isIs209Type() {
        return is209Type;

    }


    /**
     * @param is209Type the is209Type to set
     */
    public void setIs209Type(boolean is209Type) {
        this.is209Type = is209Type;
    }


    public boolean isIs214Type() {
        return is214Type;
    }

    /**
     * @param is214Type the is214Type to set
     */
    public void setIs214Type(boolean is214Type) {
        this.is214Type = is214Type;
    }

    /**
     * @return the restartVolt
     */
    public int getRestartVolt() {
        // On a 209 bean a stored 1290 reads back as 0, which undoes what getDatas writes into the
        // field. This getter therefore rewrites the field as well as returning it.
        if (is209Type) {
            if (restartVolt == 1290) {
                restartVolt = 0;
            }

        }

        return restartVolt;
    }


    /**
     * @param restartVolt the restartVolt to set
     */
    public void setRestartVolt(int restartVolt) {
        this.restartVolt = restartVolt;
    }

    public int getTempProtect() {
        return tempProtect;
    }

    public void setTempProtect(int tempProtect) {
        this.tempProtect = tempProtect;
    }

    public int getInTimeProtect() {
        return inTimeProtect;
    }

    public void setInTimeProtect(int inTimeProtect) {
        this.inTimeProtect = inTimeProtect;
    }

    public int getInMaxbostCapacity() {
        // A stored 0 is replaced by 300 and the field keeps 300, so after this call the field is
        // not 0.
        if (inMaxbostCapacity == 0) {
            inMaxbostCapacity = 300;
        }

        return inMaxbostCapacity;
    }


    public void setInMaxbostCapacity(int inMaxbostCapacity) {
        // Writing 0 stores 300, the same rule the getter applies on read.
        if (inMaxbostCapacity == 0) {
            this.inMaxbostCapacity = 300;
        } else {
            this.inMaxbostCapacity = inMaxbostCapacity;
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getChargeE() {
        return chargeE;
    }

    public void setChargeE(int chargeE) {
        this.chargeE = chargeE;
    }

    public int getDischargeE() {
        return dischargeE;
    }

    public void setDischargeE(int dischargeE) {
        this.dischargeE = dischargeE;
    }

    public int getTruboMode() {
        return truboMode;
    }

    public void setTruboMode(int truboMode) {
        this.truboMode = truboMode;
    }

    public int getBatteryTotalType214() {
        return batteryTotalType214;
    }

    public void setBatteryTotalType214(int batteryTotalType214) {
        this.batteryTotalType214 = batteryTotalType214;
    }


    public int getBatteryType214() {
        return batteryType214;
    }

    public void setBatteryType214(int batteryType214) {
        this.batteryType214 = batteryType214;
    }

    public int getStorageVoltage() {
        return storageVoltage;
    }

    public void setStorageVoltage(int storageVoltage) {
        this.storageVoltage = storageVoltage;
    }

    public int getEneloopType() {
        return eneloopType;
    }

    public void setEneloopType(int eneloopType) {
        this.eneloopType = eneloopType;
    }


    public int getPlanIndex() {
        return planIndex;
    }

    public void setPlanIndex(int planIndex) {
        this.planIndex = planIndex;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public boolean isFormNetwork() {
        return isFormNetwork;
    }

    public void setFormNetwork(boolean formNetwork) {
        this.isFormNetwork = formNetwork;
    }

    public int getTwoStageCharCurrent() {
        return twoStageCharCurrent;
    }

    public int getTwoStageCharPercent() {
        return twoStageCharPercent;
    }

    public void setTwoStageCharCurrent(int twoStageCharCurrent) {
        this.twoStageCharCurrent = twoStageCharCurrent;
    }

    public void setTwoStageCharPercent(int twoStageCharPercent) {
        this.twoStageCharPercent = twoStageCharPercent;
    }

    /**
     * is280Type is an int flag. Only the value 1 makes getDatas write the two-stage bytes.
     */
    public void setIs280Type(int is280Type) {
        this.is280Type = is280Type;
    }

    public int getIs280Type() {
        return is280Type;
    }

    /**
     * Packs the program into a new 40-byte array. Two-byte fields go high byte first: chargeE 1000
     * (0x03E8) becomes 0x03 then 0xE8. One-byte fields keep only their low 8 bits, and track is
     * divided by 10 first, so 55 is sent as 5. Fields are read directly, not through the getters,
     * so the getters' adjustments of restartVolt and inMaxbostCapacity do not apply. Bytes 36 to
     * 39 are always 0.
     */
    public byte[] getDatas() {
        byte[] bytes = new byte[40];
        //电池地址
        bytes[0] = (byte) (position);
        //充电模式
        bytes[1] = (byte) (model);
        //充电电流
        bytes[2] = (byte) ((chargeE >> 8) & 0xFF);
        bytes[3] = (byte) (chargeE & 0xFF);
        //放电电流
        bytes[4] = (byte) ((dischargeE >> 8) & 0xFF);
        bytes[5] = (byte) (dischargeE & 0xFF);
        //容量
        bytes[6] = (byte) ((capacity >> 8) & 0xFF);
        bytes[7] = (byte) (capacity & 0xFF);

        //目标截止电压
        bytes[8] = (byte) ((inStopVoltage >> 8) & 0xFF);
        bytes[9] = (byte) (inStopVoltage & 0xFF);

        //放电截止电压
        bytes[10] = (byte) ((outStopVoltage >> 8) & 0xFF);
        bytes[11] = (byte) (outStopVoltage & 0xFF);

        //充电截止电流
        bytes[12] = (byte) ((inStopCurrent >> 8) & 0xFF);
        bytes[13] = (byte) (inStopCurrent & 0xFF);

        //放电截止电流
        if (outStopCurrent == 0) {
            // An outStopCurrent of 0 is sent as the discharge current instead. For example,
            // dischargeE 700 goes out as 0x02 0xBC.
            bytes[14] = (byte) ((dischargeE >> 8) & 0xFF);
            bytes[15] = (byte) (dischargeE & 0xFF);
        } else {
            bytes[14] = (byte) ((outStopCurrent >> 8) & 0xFF);
            bytes[15] = (byte) (outStopCurrent & 0xFF);
        }

        //充电静置时间
        bytes[16] = (byte) ((chargeRestTime >> 8) & 0xFF);
        bytes[17] = (byte) (chargeRestTime & 0xFF);

        //放电静置时间
        bytes[18] = (byte) ((dischargeRestTime >> 8) & 0xFF);
        bytes[19] = (byte) (dischargeRestTime & 0xFF);

        //循环次数
        bytes[20] = (byte) (cycleCount & 0xFF);
        //循环模式
        bytes[21] = (byte) (cycleMode & 0xFF);
        //负增量电压
        bytes[22] = (byte) (detalV & 0xFF);
        //涓流
        bytes[23] = (byte) ((track / 10) & 0xFF);

        //重启电压
        if (is209Type) {
            // On a 209 bean a restartVolt of 0 is stored back into the field as 1290 before
            // packing, so the bean holds 1290 afterwards until getRestartVolt turns it back.
            // Non-209 beans send the value unchanged.
            if (restartVolt == 0) {
                restartVolt = 1290;
            }
            bytes[24] = (byte) ((restartVolt >> 8) & 0xFF);
            bytes[25] = (byte) (restartVolt & 0xFF);

        } else {
            bytes[24] = (byte) ((restartVolt >> 8) & 0xFF);
            bytes[25] = (byte) (restartVolt & 0xFF);
        }
        //温度
        if (tempProtect == 0) {
            // A tempProtect of 0 is sent as 71; any other value sends its low byte.
            bytes[26] = 71;
        } else {
            bytes[26] = (byte) (tempProtect & 0xFF);
        }


        //保护时间
        bytes[27] = (byte) ((inTimeProtect >> 8) & 0xFF);
        bytes[28] = (byte) (inTimeProtect & 0xFF);
        //最大容量
        bytes[29] = (byte) ((inMaxbostCapacity >> 8) & 0xFF);
        bytes[30] = (byte) (inMaxbostCapacity & 0xFF);

        // Byte 31 is truboMode, which the sk constructors set to 0 or 1.
        bytes[31] = (byte) (truboMode & 0xFF);

        //214类型参数
        if (is214Type) {
            // The 214 extras are the battery type in byte 32, the storage voltage in bytes 33 and
            // 34, and the Eneloop variant in byte 35.
            bytes[32] = (byte) (batteryType214 & 0xFF);
            bytes[33] = (byte) ((storageVoltage >> 8) & 0xFF);
            bytes[34] = (byte) (storageVoltage & 0xFF);
            bytes[35] = (byte) (eneloopType & 0xFF);
        }

        // This block runs after the 214 block, so when both flags are set the two-stage values
        // overwrite bytes 32 to 34. Only byte 35 keeps the Eneloop variant.
        if (is280Type == 1) {
            bytes[32] = (byte) (twoStageCharPercent & 0xFF);
            bytes[33] = (byte) ((twoStageCharCurrent >> 8) & 0xFF);
            bytes[34] = (byte) (twoStageCharCurrent & 0xFF);
        }

        // Logs most fields at error level on every call, with restartVolt already adjusted. It
        // leaves out position, tempProtect, inMaxbostCapacity, truboMode and the two-stage values.
        Log.e("充电数据", "     214电池类型:" + batteryType214 + "     充电类型:" + model + "     Eneloop电池类型:" + eneloopType + "     容量:" + capacity + "     充电电流:" + chargeE + "     放电电流:" + dischargeE + "     存储电压:" + storageVoltage + "     循环模式:" + cycleMode + "     循环次数:" + cycleCount + "     目标截止电压:" + inStopVoltage + "     放电截止电压:" + outStopVoltage + "     保持电压:" + restartVolt + "     充电终止电流:" + inStopCurrent + "     放电终止电流:" + outStopCurrent + "     负增量电压:" + detalV + "     电池涓流:" + track + "     放电充休息时间:" + chargeRestTime + "     充电电充休息时间:" + dischargeRestTime + "     保护时间:" + inTimeProtect);


        // Each call returns a newly built array.
        return bytes;
    }

}
