package com.lorririx.skyrccharge.modules;

import java.io.Serializable;
import java.util.List;

/**
 * A charger's description from the device-info server (NetDataSourceImpl.questDevice): channel
 * count, battery types with their modes, and the system settings.
 */
public class DeviceModule implements Serializable {

    private String deviceType;//机型代码, 本地 battery.json 按它匹配
    private int channel;
    private int menu;//底部菜单: 4 四项, 其他 三项
    private int passwordEnable;//1: 需要密码
    private List<BatteryModule> batterys;
    private SettingModule setting;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getMenu() {
        return menu;
    }

    public void setMenu(int menu) {
        this.menu = menu;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getPasswordEnable() {
        return passwordEnable;
    }

    public void setPasswordEnable(int passwordEnable) {
        this.passwordEnable = passwordEnable;
    }

    public List<BatteryModule> getBatterys() {
        return batterys;
    }

    public void setBatterys(List<BatteryModule> batterys) {
        this.batterys = batterys;
    }

    public SettingModule getSetting() {
        return setting;
    }

    public void setSetting(SettingModule setting) {
        this.setting = setting;
    }
}
