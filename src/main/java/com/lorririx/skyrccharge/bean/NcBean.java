/*
 * Holds one charger slot's latest readings and turns raw device frames into display strings for
 * Android data binding. Each of the four parsers (setData, setNc3000Data, setMc5000Data,
 * setType228Data) reads unsigned big-endian fields from a byte array at fixed offsets. It then
 * picks labels, a status image or code from the charge-state, mode and error bytes, and calls
 * notifyChange so bound views refresh. The last three parsers share private helpers for blanking
 * strings and for building mode and error text. All four feed the same live voltage list, whose
 * growth is gated by the flag counter and which is emptied by clearList, setHistoryData or an
 * error. Text comes from Android string resources through the context returned by
 * Utils.getContext().
 */
package com.lorririx.skyrccharge.bean;

import android.util.Log;

import androidx.databinding.BaseObservable;

import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.util.ArrayList;

/**
 * Extends BaseObservable so that notifyChange and notifyPropertyChanged in the parsers reach the
 * layouts bound to this object.
 */
public class NcBean extends BaseObservable {
    /**
     * Set only from outside; inside this class it is read only in the log lines of the
     * live-voltage path.
     */
    private int id;
    /**
     * Raw unsigned 16-bit current from the frame; setData shows it as "mA", the other parsers
     * divide by 1000 and show amps, e.g. 1500 becomes "1.50A".
     */
    private int electricity;
    /**
     * Raw value in thousandths of a volt, as the division by 1000 for voltageStr shows; three
     * parsers treat a value below 5 as no battery, and setData caps it at 1700.
     */
    private int voltage;
    /**
     * Feeds both tempStr and ΔVStr in the parsers.
     */
    private int temp;

    private int capacity;
    /**
     * Seconds, per getDuration; short frames carry it in 16 bits, long frames in 32 bits.
     */
    private int duration;
    private int inResistance;
    /**
     * Charge-state byte; setData treats 7 to 10 as working states, while the other parsers treat 2
     * to 6 as working and 0 or 1 as idle.
     */
    private int chargerStatu;
    private int mode;
    private String electricityStr;
    private String voltageStr;
    private String tempStr;
    private String ΔVStr;
    private String capacityStr;
    private String durationStr;
    private String inResistanceStr;
    /**
     * Reset to gray at the start of setData and of each other parser; only setData ever picks
     * another image.
     */
    private int statuImg = R.drawable.ic_battery_gray;
    /**
     * Set by the three later parsers only: 0 when voltage is below 5, otherwise 1. It is then
     * overwritten with 2 or 3 for states 2 and 3, 4 for ready or any error, and 5 or 6 for states
     * 5 and 6.
     */
    private int status = 0;
    private String chargerStatuStr;
    private String modeStr;
    /**
     * Short frames write this only when exactly 20 bytes long, so other short lengths keep the
     * previous frame's error code.
     */
    private int errorState;
    /**
     * Live voltage curve, one sample per qualifying frame; emptied on errors, by clearList, by
     * setHistoryData, and in idle states with no battery.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    /**
     * Replaced by a copy in setHistoryData; cleared once a live sample is appended in the later
     * three parsers, and on errors.
     */
    private ArrayList<Integer> historyList = new ArrayList<>();
    /**
     * Counts working-state frames that arrive while the live list is empty; sampling starts only
     * once it exceeds 3, and only clearList resets it to 0.
     */
    private int flag;
    private int batteryType;

    /**
     * Filled only by setMc5000Data; setEmptyStr and set228EmptyStr blank it.
     */
    private String batteryTypeStr;

    public int getWorkingStatusForPD() {
        return workingStatusForPD;
    }

    public void setWorkingStatusForPD(int workingStatusForPD) {
        this.workingStatusForPD = workingStatusForPD;
    }

    /**
     * Written only by setMc5000Data when the frame is longer than 23 bytes; otherwise it keeps its
     * previous value.
     */
    private int workingStatusForPD;
    /**
     * Stored by setHistoryData; getTimeInterval turns 0 into 2.
     */
    private int timeInterval;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getInResistance() {
        return inResistance;
    }

    public void setInResistance(int inResistance) {
        this.inResistance = inResistance;
    }

    public int getChargerStatu() {
        return chargerStatu;
    }

    public void setChargerStatu(int chargerStatu) {
        this.chargerStatu = chargerStatu;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getElectricityStr() {
        return electricityStr;
    }

    public void setElectricityStr(String electricityStr) {
        this.electricityStr = electricityStr;
    }

    public String getVoltageStr() {
        return voltageStr;
    }

    public void setVoltageStr(String voltageStr) {
        this.voltageStr = voltageStr;
    }

    public String getTempStr() {
        return tempStr;
    }

    public void setTempStr(String tempStr) {
        this.tempStr = tempStr;
    }

    public String getΔVStr() {
        return ΔVStr;
    }

    public void setΔVStr(String ΔVStr) {
        this.ΔVStr = ΔVStr;
    }

    public String getCapacityStr() {
        return capacityStr;
    }

    public void setCapacityStr(String capacityStr) {
        this.capacityStr = capacityStr;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getInResistanceStr() {
        return inResistanceStr;
    }

    public void setInResistanceStr(String inResistanceStr) {
        this.inResistanceStr = inResistanceStr;
    }

    public int getStatuImg() {
        return statuImg;
    }

    public void setStatuImg(int statuImg) {
        this.statuImg = statuImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChargerStatuStr() {
        return chargerStatuStr;
    }

    public void setChargerStatuStr(String chargerStatuStr) {
        this.chargerStatuStr = chargerStatuStr;
    }

    public String getModeStr() {
        return modeStr;
    }

    public void setModeStr(String modeStr) {
        this.modeStr = modeStr;
    }

    public int getErrorState() {
        return errorState;
    }

    public void setErrorState(int errorState) {
        this.errorState = errorState;
    }

    public ArrayList<Integer> getList() {
        return list;
    }

    /**
     * Stores the given list object itself, so later parser calls append samples into the caller's
     * list.
     */
    public void setList(ArrayList<Integer> list) {
        this.list = list;
    }

    public ArrayList<Integer> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(ArrayList<Integer> historyList) {
        this.historyList = historyList;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public String getBatteryTypeStr() {
        return batteryTypeStr;
    }

    public void setBatteryTypeStr(String batteryTypeStr) {
        this.batteryTypeStr = batteryTypeStr;
    }

    /**
     * 解析设备返回的数据
     */
    public void setData(byte[] bytes) {

        // Each field is masked with 0xff to undo sign extension, then combined as high*256+low.
        // For example, bytes 0x0F,0xA0 give 15*256+160 = 4000. The frame needs at least 18 bytes
        // or indexing throws ArrayIndexOutOfBoundsException; bytes 0 to 3 are not read here.
        electricity = (((bytes[4]) & 0xff) * 256) + ((bytes[5]) & 0xff);
        voltage = (((bytes[6]) & 0xff) * 256) + ((bytes[7]) & 0xff);
        temp = (((bytes[8]) & 0xff) * 256) + ((bytes[9]) & 0xff);
        capacity = (((bytes[10]) & 0xff) * 256) + ((bytes[11]) & 0xff);
        duration = (((bytes[12]) & 0xff) * 256) + ((bytes[13]) & 0xff);
        inResistance = (((bytes[14]) & 0xff) * 256) + ((bytes[15]) & 0xff);
        chargerStatu = ((bytes[16]) & 0xff);
        mode = ((bytes[17]) & 0xff);
        // The error byte is read only from a 20-byte frame; any other length leaves errorState
        // from the previous frame.
        if (bytes.length == 20) {
            errorState = ((bytes[18]) & 0xff);
        }

        // Capping here, before formatting, limits voltageStr to "1.700V" and also caps the value
        // appended to the live list.
        if (voltage > 1700) {
            voltage = 1700;
        }
        // Reset so an image from the previous frame does not stick; states below 7 stay gray
        // unless the mode switch below changes it.
        statuImg = R.drawable.ic_battery_gray;
        // States 0 to 6 are idle here: every reading string is blanked, state 0 also drops the
        // live curve, and states 1 to 6 show the readyworking text.
        if (chargerStatu < 7) {
            if (chargerStatu == 0) {
                list.clear();
            }
            voltageStr = "";
            tempStr = "";
            ΔVStr = "";
            capacityStr = "";
            durationStr = "";
            inResistanceStr = "";
            if (chargerStatu != 0) {
                chargerStatuStr = getString(R.string.readyworking);
            } else {
                chargerStatuStr = "";
            }

            electricityStr = "";
        } else {
            // String.format uses the default locale, so 3845 shows as "3.845V" or, in
            // comma-decimal locales, "3,845V".
            voltageStr = String.format("%.3fV", (voltage / 1000f));
            tempStr = temp + "℃";
            // ΔVStr is built from temp in this class; a zero reading shows as "-- mv".
            if (temp == 0) {
                ΔVStr = "-- mv";
            } else {
                ΔVStr = temp + "mv";
            }
            capacityStr = capacity + "mAh";
            durationStr = getDuration(duration);
            // State 8 shows "--" in place of the resistance reading.
            if (chargerStatu == 8) {
                inResistanceStr = "--";
            } else {
                inResistanceStr = inResistance + "mΩ";
            }
            // Trace of the gate: flag starts at 0. The first three state 7 or 8 frames with an
            // empty list raise it to 1, 2 and 3 and add nothing. The fourth makes it 4, which is
            // above 3, so its voltage is appended. From then on the list is non-empty, so flag
            // stops growing and every later working frame appends.
            if (chargerStatu == 8 || chargerStatu == 7) {
                if (list.size() == 0) {
                    flag++;
                }
                if (flag > 3) {
                    notifyPropertyChanged(25);
                    list.add(voltage);
                }
            }

            chargerStatuStr = "";
            electricityStr = electricity + "mA";
            // States 7, 8 and 9 get the red image and 10 the orange one; any other value falls to
            // the readyworking text.
            switch (chargerStatu) {
                case 0:
                    chargerStatuStr = getString(R.string.charge_error_0E);
                    break;
                case 7:
                    chargerStatuStr = getString(R.string.chargeing);
                    statuImg = R.drawable.ic_battery_red;
                    break;
                case 8:
                    chargerStatuStr = getString(R.string.dischargeing);
                    statuImg = R.drawable.ic_battery_red;
                    break;
                case 9:
                    chargerStatuStr = getString(R.string.cooling_charger);
                    statuImg = R.drawable.ic_battery_red;
                    break;
                case 10:
                    chargerStatuStr = getString(R.string.working_done);
                    statuImg = R.drawable.ic_battery_org;
                    break;
                default:
                    chargerStatuStr = getString(R.string.readyworking);
                    break;

            }
        }
        //模式解析
        switch (mode) {
            // Mode is parsed even in idle states. For modes 3 to 5 the image becomes orange in
            // state 10 and red for any other nonzero state, so idle states 1 to 6 also turn red.
            // Unknown modes keep the previous modeStr.
            case 0:
                modeStr = getString(R.string.no_mode);
                break;
            case 1:
                modeStr = getString(R.string.Charge);
                break;
            case 2:
                modeStr = getString(R.string.Discharge);
                break;
            case 3:
                modeStr = getString(R.string.refresh);
                if (chargerStatu == 10) {
                    statuImg = R.drawable.ic_battery_org;
                } else if (chargerStatu > 0) {
                    statuImg = R.drawable.ic_battery_red;
                }
                break;
            case 4:
                modeStr = getString(R.string.break_in);
                if (chargerStatu == 10) {
                    statuImg = R.drawable.ic_battery_org;
                } else if (chargerStatu > 0) {
                    statuImg = R.drawable.ic_battery_red;
                }
                break;
            case 5:
                modeStr = getString(R.string.turbomode);
                if (chargerStatu == 10) {
                    statuImg = R.drawable.ic_battery_org;
                } else if (chargerStatu > 0) {
                    statuImg = R.drawable.ic_battery_red;
                }
                break;
            default:
                break;
        }
        // Checked last so error code 1 overrides the image and text chosen above; this parser
        // shows no other error codes.
        if (errorState == 1) {
            statuImg = R.drawable.ic_battery_error;
            chargerStatuStr = getString(R.string.error);
        }
        // One notifyChange after every field is final, so bound views refresh once per frame.
        notifyChange();
    }


    /**
     * 解析设备返回的数据
     */
    public void setNc3000Data(byte[] bytes) {

        // Same 16-bit decoding as setData for the first four fields; where the remaining fields
        // sit depends on the frame length.
        electricity = (((bytes[4]) & 0xff) * 256) + ((bytes[5]) & 0xff);
        voltage = (((bytes[6]) & 0xff) * 256) + ((bytes[7]) & 0xff);
        temp = (((bytes[8]) & 0xff) * 256) + ((bytes[9]) & 0xff);
        capacity = (((bytes[10]) & 0xff) * 256) + ((bytes[11]) & 0xff);
        // Frames of 22 or more bytes carry a 32-bit duration in bytes 12 to 15, built by shifts of
        // 24, 16, 8 and 0, so 00 01 00 00 gives 65536 seconds. This moves every later field two
        // bytes on. Shorter frames use the setData layout.
        if (bytes.length >= 22) {
            duration = (((bytes[12]) & 0xff) << 24) + (((bytes[13]) & 0xff) << 16) + (((bytes[14]) & 0xff) << 8) + ((bytes[15]) & 0xff);
            inResistance = (((bytes[16]) & 0xff) * 256) + ((bytes[17]) & 0xff);
            chargerStatu = ((bytes[18]) & 0xff);
            mode = ((bytes[19]) & 0xff);
            errorState = ((bytes[20]) & 0xff);
        } else {
            duration = (((bytes[12]) & 0xff) * 256) + ((bytes[13]) & 0xff);
            inResistance = (((bytes[14]) & 0xff) * 256) + ((bytes[15]) & 0xff);
            chargerStatu = ((bytes[16]) & 0xff);
            mode = ((bytes[17]) & 0xff);
            if (bytes.length == 20) {
                errorState = ((bytes[18]) & 0xff);
            }
        }
        statuImg = R.drawable.ic_battery_gray;
        // Below 5 counts as no battery: status 0, otherwise 1 until the state switch refines it.
        status = voltage < 5 ? 0 : 1;
        // With no battery in state 0 or 1, every string, including mode, is blanked and only error
        // text can appear. The early return skips mode parsing and live sampling.
        if (chargerStatu < 2 && status == 0) {
            setEmptyStr();
            setErrorStr();
            notifyChange();
            return;
        }
        // Shown even in idle states, as long as a battery is present.
        voltageStr = String.format("%.3fV", (voltage / 1000f));

        if (chargerStatu < 2) {
            if (voltage < 5) {
                list.clear();
            }
            tempStr = "";
            ΔVStr = "";
            capacityStr = "";
            durationStr = "";
            inResistanceStr = "";
            // State 1 with a battery shows readyworking and status 4; state 0 with a battery shows
            // no state text.
            if (chargerStatu != 0) {
                chargerStatuStr = getString(R.string.readyworking);
                status = 4;
            } else {
                chargerStatuStr = "";
            }

            electricityStr = "";
        } else {
            // A global flag chooses the unit; conversion goes through StaticUtils.fahrenheit.
            if (Constant.sIsCentigrade) {
                tempStr = temp + "℃";
            } else {
                tempStr = StaticUtils.fahrenheit(temp) + "℉";
            }
            if (temp == 0) {
                ΔVStr = "-- mv";
            } else {
                ΔVStr = temp + "mv";
            }
            capacityStr = capacity + "mAh";
            durationStr = getDuration(duration);
            inResistanceStr = inResistance + "mΩ";

            // Same four-frame gate as in setData, but for states 2 and 3. Each appended sample
            // also clears historyList, so the live curve takes over from loaded history.
            if (chargerStatu == 2 || chargerStatu == 3) {
                if (list.size() == 0) {
                    flag++;
                }
                if (flag > 3) {
                    notifyPropertyChanged(25);
                    list.add(voltage);
                    historyList.clear();
                }
            }

            chargerStatuStr = "";
            // Two decimals, e.g. 1234 gives "1.23A".
            electricityStr = String.format("%.2fA", (electricity / 1000f));
            // States above 6 match no case, so they keep empty state text and status 1.
            switch (chargerStatu) {
                case 2:
                    chargerStatuStr = getString(R.string.chargeing);
                    status = 2;
                    break;
                case 3:
                    chargerStatuStr = getString(R.string.dischargeing);
                    status = 3;
                    break;
                case 4:
                    chargerStatuStr = getString(R.string.resting);
                    status = 1;
                    break;
                case 5:
                    chargerStatuStr = getString(R.string.working_done);
                    status = 5;
                    break;
                case 6:
                    chargerStatuStr = getString(R.string.working_done);
                    status = 6;
                    break;
                default:
                    break;

            }
        }
        //模式解析
        switch (mode) {
            // Mode numbering differs from setData: 0 means Charge here; unknown modes keep the
            // previous modeStr.
            case 0:
                modeStr = getString(R.string.Charge);
                break;
            case 1:
                modeStr = getString(R.string.Discharge);
                break;
            case 2:
                modeStr = getString(R.string.break_in);

                break;
            case 3:
                modeStr = getString(R.string.cycle);
                break;
            case 4:
                modeStr = getString(R.string.maxBoost);
                break;
            case 5:
                modeStr = getString(R.string.turbomode);
                break;
            default:
                break;
        }
        // Applied after the state text so that an error code replaces it, sets status 4 and clears
        // both curves.
        setErrorStr();
        notifyChange();
    }

    /**
     * Clears the live list and stores a copy of the given samples, so the curve falls back to
     * history. flag is not reset, so if it is already above 3, the next working frame appends a
     * live sample and clears this history again. A null argument throws in the copy constructor.
     */
    public void setHistoryData(ArrayList<Integer> arrayList, int interval) {
        timeInterval = interval;
        if (list.size() > 0) {
            list.clear();
        }
        historyList = new ArrayList<>(arrayList);

    }


    /**
     * Groups batteryType into three mode tables used by setMc5000Data; a type outside 0 to 9
     * matches no case and keeps the previous group.
     */
    private int batteryTotalType;

    /**
     * 解析设备返回的数据
     */
    public void setMc5000Data(byte[] bytes) {
        // Same 4-byte-offset header decoding as setNc3000Data.
        electricity = (((bytes[4]) & 0xff) * 256) + ((bytes[5]) & 0xff);
        voltage = (((bytes[6]) & 0xff) * 256) + ((bytes[7]) & 0xff);
        temp = (((bytes[8]) & 0xff) * 256) + ((bytes[9]) & 0xff);
        capacity = (((bytes[10]) & 0xff) * 256) + ((bytes[11]) & 0xff);
        // Long frames add the battery type at byte 21 and, only when longer than 23 bytes, the
        // working-status byte at 22; short frames leave batteryType unchanged.
        if (bytes.length >= 22) {
            duration = (((bytes[12]) & 0xff) << 24) + (((bytes[13]) & 0xff) << 16) + (((bytes[14]) & 0xff) << 8) + ((bytes[15]) & 0xff);
            inResistance = (((bytes[16]) & 0xff) * 256) + ((bytes[17]) & 0xff);
            chargerStatu = ((bytes[18]) & 0xff);
            mode = ((bytes[19]) & 0xff);
            errorState = ((bytes[20]) & 0xff);
            batteryType = ((bytes[21]) & 0xff);
            if (bytes.length > 23) {
                workingStatusForPD = ((bytes[22]) & 0xff);
                Log.e("workingStatusForPD---", "workingStatusForPD:" + workingStatusForPD);
            }
        } else {
            duration = (((bytes[12]) & 0xff) * 256) + ((bytes[13]) & 0xff);
            inResistance = (((bytes[14]) & 0xff) * 256) + ((bytes[15]) & 0xff);
            chargerStatu = ((bytes[16]) & 0xff);
            mode = ((bytes[17]) & 0xff);
            if (bytes.length == 20) {
                errorState = ((bytes[18]) & 0xff);
            }
        }
        // For example, batteryType 4 maps to group 1, whose mode table includes refresh and
        // break_in.
        switch (batteryType) {
            case 0:
            case 1:
            case 2:
            case 8:
            case 9:
                batteryTotalType = 0;
                break;
            case 3:
            case 4:
            case 5:
                batteryTotalType = 1;
                break;
            case 6:
            case 7:
                batteryTotalType = 2;
                break;
        }
        statuImg = R.drawable.ic_battery_gray;
        status = voltage < 5 ? 0 : 1;
        // Early exit for an empty slot; setEmptyStr leaves batteryTypeStr blank, because the
        // battery-type switch below is skipped.
        if (chargerStatu < 2 && status == 0) {
            setEmptyStr();
            setErrorStr();
            notifyChange();
            return;
        }
        voltageStr = String.format("%.3fV", (voltage / 1000f));

        if (chargerStatu < 2) {
            if (voltage < 5) {
                list.clear();
            }
            tempStr = "";
            ΔVStr = "";
            capacityStr = "";
            durationStr = "";
            inResistanceStr = "";
            if (chargerStatu != 0) {
                chargerStatuStr = getString(R.string.readyworking);
                status = 4;
            } else {
                chargerStatuStr = "";
            }
            electricityStr = "";
        } else {
            if (Constant.sIsCentigrade) {
                tempStr = temp + "℃";
            } else {
                tempStr = StaticUtils.fahrenheit(temp) + "℉";
            }
            if (temp == 0) {
                ΔVStr = "-- mv";
            } else {
                ΔVStr = temp + "mv";
            }
            capacityStr = capacity + "mAh";
            durationStr = getDuration(duration);
            inResistanceStr = inResistance + "mΩ";

            // Unlike setNc3000Data, a zero voltage is not appended, and history is cleared only
            // when a sample is actually added.
            if (chargerStatu == 2 || chargerStatu == 3) {
                if (list.size() == 0) {
                    flag++;
                }
                if (flag > 3) {
                    notifyPropertyChanged(25);
                    if (voltage != 0) {
                        list.add(voltage);
                        historyList.clear();
                        Log.e("电压--", "实时    size:" + list.size() + "   voltage:" + voltage + "    duration:" + duration + "     id:" + id);
                    }
                }
            }

            chargerStatuStr = "";
            electricityStr = String.format("%.2fA", (electricity / 1000f));
            switch (chargerStatu) {
                case 2:
                    chargerStatuStr = getString(R.string.chargeing);
                    status = 2;
                    break;
                case 3:
                    chargerStatuStr = getString(R.string.dischargeing);
                    status = 3;
                    break;
                case 4:
                    chargerStatuStr = getString(R.string.resting);
                    status = 1;
                    break;
                case 5:
                    chargerStatuStr = getString(R.string.working_done);
                    status = 5;
                    break;
                case 6:
                    chargerStatuStr = getString(R.string.working_done);
                    status = 6;
                    break;
                default:
                    break;

            }

        }
        // 电池类型解析
        switch (batteryType) {
            // Labels come from batteryType after the state branch; types outside 0 to 9 keep the
            // previous label.
            case 0:
                batteryTypeStr = getString(R.string.liIo);
                break;
            case 1:
                batteryTypeStr = getString(R.string.li_ion_hv);
                break;
            case 2:
                batteryTypeStr = getString(R.string.bat_type_life);
                break;
            case 3:
                batteryTypeStr = getString(R.string.nimh);
                break;
            case 4:
                batteryTypeStr = getString(R.string.NiCd);
                break;
            case 5:
                batteryTypeStr = getString(R.string.eneloop);
                break;
            case 6:
                batteryTypeStr = getString(R.string.nizn);
                break;
            case 7:
                batteryTypeStr = getString(R.string.upper_ram);
                break;
            case 8:
                batteryTypeStr = getString(R.string.upper_lto);
                break;
            case 9:
                batteryTypeStr = getString(R.string.na_ion);
                break;
        }
        //模式解析
        if (batteryTotalType == 0) {
            // The same mode number means different things per group: mode 1 is Storage in group 0,
            // refresh in group 1 and Discharge in group 2.
            switch (mode) {
                case 0:
                    modeStr = getString(R.string.Charge);
                    break;
                case 1:
                    modeStr = getString(R.string.Storage);
                    break;
                case 2:
                    modeStr = getString(R.string.Discharge);
                    break;
                case 3:
                    modeStr = getString(R.string.cycle);
                    break;

                default:
                    break;
            }
        } else if (batteryTotalType == 1) {
            switch (mode) {
                case 0:
                    modeStr = getString(R.string.Charge);
                    break;
                case 1:
                    modeStr = getString(R.string.refresh);
                    break;
                case 2:
                    modeStr = getString(R.string.break_in);
                    break;
                case 3:
                    modeStr = getString(R.string.Discharge);
                    break;
                case 4:
                    modeStr = getString(R.string.cycle);
                    break;
                default:
                    break;
            }
        } else {
            switch (mode) {
                case 0:
                    modeStr = getString(R.string.Charge);
                    break;
                case 1:
                    modeStr = getString(R.string.Discharge);
                    break;
                case 2:
                    modeStr = getString(R.string.cycle);
                    break;
                default:
                    break;
            }
        }
        setErrorStr();
        notifyChange();
    }

    /**
     * 解析设备返回的数据
     */
    public void setType228Data(byte[] bytes, int mPowerSupplyMode) {
        // The payload starts at index 0 with a fixed 17-byte layout. The 32-bit duration sits in
        // bytes 8 to 11 and the error byte at 16, and every frame writes it.
        electricity = (((bytes[0]) & 0xff) * 256) + ((bytes[1]) & 0xff);
        voltage = (((bytes[2]) & 0xff) * 256) + ((bytes[3]) & 0xff);
        temp = (((bytes[4]) & 0xff) * 256) + ((bytes[5]) & 0xff);
        capacity = (((bytes[6]) & 0xff) * 256) + ((bytes[7]) & 0xff);
        duration = (((bytes[8]) & 0xff) << 24) + (((bytes[9]) & 0xff) << 16) + (((bytes[10]) & 0xff) << 8) + ((bytes[11]) & 0xff);
        inResistance = (((bytes[12]) & 0xff) * 256) + ((bytes[13]) & 0xff);
        chargerStatu = ((bytes[14]) & 0xff);
        mode = ((bytes[15]) & 0xff);
        errorState = ((bytes[16]) & 0xff);

        statuImg = R.drawable.ic_battery_gray;
        status = voltage < 5 ? 0 : 1;
        // Unlike the other parsers, the empty case keeps a mode label: set228EmptyStr leaves
        // modeStr alone and setModeStr refreshes it from the new mode byte.
        if (chargerStatu < 2 && status == 0) {
            set228EmptyStr();
            setErrorStr();
            setModeStr();
            notifyChange();
            return;
        }
        voltageStr = String.format("%.3fV", (voltage / 1000f));

        if (chargerStatu < 2) {
            if (voltage < 5) {
                list.clear();
            }
            tempStr = "";
            ΔVStr = "";
            capacityStr = "";
            durationStr = "";
            inResistanceStr = "";
            if (chargerStatu != 0) {
                chargerStatuStr = getString(R.string.readyworking);
                status = 4;
            } else {
                chargerStatuStr = "";
            }
            electricityStr = "";
        } else {
            if (Constant.sIsCentigrade) {
                tempStr = temp + "℃";
            } else {
                tempStr = StaticUtils.fahrenheit(temp) + "℉";
            }
            // ΔV is also hidden in states 3 and 6, not only when temp is zero.
            if (temp == 0 || chargerStatu == 3 || chargerStatu == 6) {
                ΔVStr = "-- mv";
            } else {
                ΔVStr = temp + "mv";
            }
            capacityStr = capacity + "mAh";
            durationStr = getDuration(duration);
            // Power-supply mode 1 shows "--mΩ" in place of the resistance reading.
            if (mPowerSupplyMode == 1) {
                inResistanceStr = "--" + "mΩ";
            } else {
                inResistanceStr = inResistance + "mΩ";
            }
            // Same gate as setMc5000Data: four working frames before sampling, zero voltages
            // skipped.
            if (chargerStatu == 2 || chargerStatu == 3) {
                if (list.size() == 0) {
                    flag++;
                }
                if (flag > 3) {
                    notifyPropertyChanged(25);
                    if (voltage != 0) {
                        list.add(voltage);
                        historyList.clear();
                        Log.e("电压--", "实时    size:" + list.size() + "   voltage:" + voltage + "    duration:" + duration + "     id:" + id);
                    }
                }
            }

            chargerStatuStr = "";
            electricityStr = String.format("%.2fA", (electricity / 1000f));
            // Same state table as the other two later parsers; states above 6 keep empty text and
            // status 1.
            switch (chargerStatu) {
                case 2:
                    chargerStatuStr = getString(R.string.chargeing);
                    status = 2;
                    break;
                case 3:
                    chargerStatuStr = getString(R.string.dischargeing);
                    status = 3;
                    break;
                case 4:
                    chargerStatuStr = getString(R.string.resting);
                    status = 1;
                    break;
                case 5:
                    chargerStatuStr = getString(R.string.working_done);
                    status = 5;
                    break;
                case 6:
                    chargerStatuStr = getString(R.string.working_done);
                    status = 6;
                    break;
                default:
                    break;

            }

        }
        //模式解析
        setModeStr();
        setErrorStr();
        notifyChange();
    }

    /**
     * Blanks every display string, including mode and battery type; numbers, status and both
     * curves are untouched.
     */
    private void setEmptyStr() {
        batteryTypeStr = "";
        modeStr = "";
        chargerStatuStr = "";
        capacityStr = "";
        voltageStr = "";
        electricityStr = "";
        inResistanceStr = "";
        ΔVStr = "";
        tempStr = "";
        durationStr = "";
    }
    /**
     * Same as setEmptyStr except that modeStr is kept.
     */
    private void set228EmptyStr() {
        batteryTypeStr = "";
        chargerStatuStr = "";
        capacityStr = "";
        voltageStr = "";
        electricityStr = "";
        inResistanceStr = "";
        ΔVStr = "";
        tempStr = "";
        durationStr = "";
    }
    /**
     * Mode table for setType228Data; it adds mode 6 to the setNc3000Data table, and unknown modes
     * keep the previous label.
     */
    private void setModeStr() {
        switch (mode) {
            case 0:
                modeStr = getString(R.string.Charge);
                break;
            case 1:
                modeStr = getString(R.string.Discharge);
                break;
            case 2:
                modeStr = getString(R.string.break_in);
                break;
            case 3:
                modeStr = getString(R.string.cycle);
                break;
            case 4:
                modeStr = getString(R.string.maxBoost);
                break;
            case 5:
                modeStr = getString(R.string.turbomode);
                break;
            case 6:
                modeStr = getString(R.string.Stage_Charge3);
                break;
        }
    }

    /**
     * Does nothing for code 0. Any nonzero code, including unlisted ones, sets status 4 and clears
     * both curves. Listed codes replace the state text, while unlisted codes keep it; codes 3 and
     * 9 share one message.
     */
    private void setErrorStr() {
        if (errorState == 0) return;
        status = 4;
        list.clear();
        historyList.clear();
        switch (errorState) {
            case 1:
                chargerStatuStr = getString(R.string.err_dc_low);
                break;
            case 2:
                chargerStatuStr = getString(R.string.err_dc_high);
                break;
            case 3:
                chargerStatuStr = getString(R.string.start_err_conn_break);
                break;
            case 4:
                chargerStatuStr = getString(R.string.err_cap_limit);
                break;
            case 5:
                chargerStatuStr = getString(R.string.err_time_limit);
                break;
            case 6:
                chargerStatuStr = getString(R.string.err_int_temp_high);
                break;
            case 7:
                chargerStatuStr = getString(R.string.check_failed_error);
                break;
            case 8:
                chargerStatuStr = getString(R.string.resistent_high_error);
                break;
            case 9:
                chargerStatuStr = getString(R.string.start_err_conn_break);
                break;
            case 10:
                chargerStatuStr = getString(R.string.err_bat_type);
                break;
            case 11:
                chargerStatuStr = getString(R.string.err_over_load);
                break;
            case 12:
                chargerStatuStr = getString(R.string.start_err_reversed_polarity);
                break;
            case 13:
                chargerStatuStr = getString(R.string.err_bat_full);
                break;
        }
    }

    /**
     * 格式化全局时间
     *
     * @param duration 时间 秒
     */
    public static String getDuration(int duration) {
        // Despite its name, second holds whole minutes. Trace for 3725: second = 62, the hour
        // field is 62/60%60 = 1, minutes are 62%60 = 2 and seconds are 3725%60 = 5, giving
        // "01:02:05". The hour field is taken modulo 60.
        int second = duration / 60;
        return String.format("%02d:%02d:%02d", second / 60 % 60, second % 60, duration % 60);
    }

    /**
     * Resolves resource ids through the context returned by Utils.getContext(), so that context
     * must be set before any parser runs.
     */
    private String getString(int res) {
        return Utils.getContext().getString(res);
    }

    /**
     * 清空电压曲线数据
     *
     * @param isSetTurboMode 为true时仅在充电状态下清空
     */
    public void clearList(boolean isSetTurboMode) {
        // With true, clearing happens only in state 7, which setData shows as charging. Resetting
        // flag means the next three working frames pass before live sampling resumes.
        if (isSetTurboMode) {
            if (chargerStatu == 7) {
                list.clear();

                historyList.clear();
                flag = 0;
            }
        } else {
            list.clear();
            historyList.clear();
            flag = 0;
        }
    }


    /**
     * The 0-to-2 substitution is written back into the field, so later reads also see 2 until
     * setHistoryData stores another value.
     */
    public int getTimeInterval() {
        // 未设置时默认为2
        if (timeInterval == 0)
            timeInterval = 2;
        return timeInterval;
    }
}
