/*
 * Builds the byte frames the app sends to chargers, dischargers and power supplies, with one
 * static method per request. Most methods fill a small data array and pass it to base. base adds
 * 0x0f, a length byte and the command code in front, appends a one-byte sum, logs the frame in hex
 * and returns it. getDeviceInfo's 20-byte branch and snStart build their frames by hand, and one
 * branch of sendUpgradePrepare returns a fixed four-byte frame. The class keeps only constant
 * command codes, so calls need no particular order.
 */
package com.lorririx.skyrccharge.app;

import android.util.Log;

import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.skyrccharge.bean.DcInfo;
import com.lorririx.skyrccharge.bean.DischargeInfo;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.Nc3000SetBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.bean.SetBean;
import com.lorririx.skyrccharge.utils.HexUtil;
import com.lorririx.skyrccharge.utils.StaticUtils;

/**
 * Command codes are placed at byte 2 of a base frame. Values above 0x7F are written as negative
 * literals because Java bytes are signed, so STOP_CHARGE = -0x02 is sent as 0xFE.
 */
public class Cmd {
    public final static byte QUERY_BASIC_INFO = 0x5F;
    public final static byte SEND_SN = 0x04;
    public final static byte QUERY_SYSTEM_INFO = 0x5A;
    public final static byte EDIT_PASSWORD = 0x56;
    public final static byte START_CHARGE = 0x05;
    public final static byte QUERY_CHANNEL_STATU = 0x55;
    public final static byte SET_SYSTEM_INFO = 0x11;
    public final static byte QUERY_VOLTAGE_INFO = 0x58;
    public final static byte GET_CHARGE_NUMBER = 0x50;
    public final static byte STOP_CHARGE = -0x02;

    /**
     * -0x12 goes on the wire as 0xEE, and -0x6f as 0x91. The rest of the negative codes follow the
     * same rule: each is 256 minus the magnitude.
     */
    public final static byte HEART_BEAT = -0x12;//心跳包
    public final static byte NC_DATA = -0x6f;//nc3000数据
    public final static byte SET_TURBO = -0x6e;//设置 TURBO
    public final static byte QUERY_NC2200_SETTING_PARAMETERS = -0x6d;//querySettingParametersForNC2200
    public final static byte SET_SNC2200_SETTING_PARAMETERS = -0x6c;//settingParametersForNC2200
    public final static byte SET_SNC2200_SYSTEM = -0x6b;//设置全局参数
    public final static byte QUERY_SNC2200_SYSTEM = -0x6a;//查询全局参数
    public final static byte SNC2200_RESET = -0x69;//重置
    public final static byte QUERY_HISTORY_DATA = -0x68;//查询单仓历史数据
    public final static byte SET_TEMP = -0x67;//修改报警温度

    public final static byte QR_QUERY_CHARGE = 0x08;//查询是否有正在进行的充电进程
    public final static byte QR_UPDATE_CHARGE = 0x09;//该命令向枪分配通道，新开进程
    public final static byte QR_SEND_SN = 0x0A;//当收到 0x09 响应或枪打开后 查询到主机没有正在充电的程序，发送 0x0A

    public final static byte QUERY_PD_STATUS = -0x65;//查询PD状态
    public final static byte NC_228_DATA = -0x66;//nc228数据

    public final static byte INFO = 0x57;//搜包 写SN码用的
    public final static byte UPGRADE_PREPARE = 0X60;//升级准备
    public final static byte UPGRADE = 0X61;//正在升级
    public final static byte UPGRADE_OVER = 0X62;//升级结束

    public final static byte BD380_START_WORK = 0X70;//BD380通道启动充放电
    public final static byte BD380_QUERY_STATUS = 0X71;//BD380主动查询放电信息
    public final static byte BD380_SET_SYSTEM = 0X72;//BD380系统设置
    public final static byte BD380_QUERY_SYSTEM = 0X73;//BD380查询系统设置
    public final static byte BD380_VERIFY_PASSWORD = 0X74;//BD380校验密码

    /**
     * -0x80 to -0x7d become bytes 0x80 to 0x83, which is where the CMD_0X8x names come from.
     */
    public final static byte CMD_0X80 = -0x80;//和0x56一样   修改密码
    public final static byte CMD_0X81 = -0x7f;//和0x5a一样   查询单仓系统设置
    public final static byte CMD_0X82 = -0x7e;//和0x58一样   查询电压
    public final static byte CMD_0X83 = -0x7d;//和0x55一样   查询仓状态

    public final static byte QUERY_DC_STATUS = 0x75;//查询电源参数
    public final static byte SET_DC_STATUS = 0x76;//设置电源参数

    public final static byte CHECK_NEW_VER = 0X65;//检查新版本
    public final static byte CHECK_BOOT_VER = 0X66;//检查BOOT新版本

    /**
     * mac is read as six two-digit hex fields at offsets 0, 3, 6, 9, 12 and 15, so a separator
     * character is expected between the fields. The fields are written in reverse order, with the
     * first field landing at the highest index. A shorter string throws
     * StringIndexOutOfBoundsException, and a non-hex field throws NumberFormatException.
     */
    public static byte[] getDeviceInfo(String mac, boolean mtu) {
        byte[] data;
        // This branch sends a 17-byte payload through base, giving a 21-byte frame. Byte 0 and
        // bytes 7 to 16 stay zero, and the address sits in bytes 1 to 6.
        if (mtu) {
            data = new byte[17];
            int b1 = Integer.parseInt(mac.substring(0, 2), 16) & 0xFF;
            int b2 = Integer.parseInt(mac.substring(3, 5), 16) & 0xFF;
            int b3 = Integer.parseInt(mac.substring(6, 8), 16) & 0xFF;
            int b4 = Integer.parseInt(mac.substring(9, 11), 16) & 0xFF;
            int b5 = Integer.parseInt(mac.substring(12, 14), 16) & 0xFF;
            int b6 = Integer.parseInt(mac.substring(15, 17), 16) & 0xFF;
            data[6] = (byte) b1;
            data[5] = (byte) b2;
            data[4] = (byte) b3;
            data[3] = (byte) b4;
            data[2] = (byte) b5;
            data[1] = (byte) b6;
            return base(INFO, data);
        } else {//20
            // This branch builds a 20-byte frame by hand. INFO sits at index 1 and there is no
            // length byte; index 2 stays zero.
            data = new byte[]{0x0f, INFO, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0,};

            int b1 = Integer.parseInt(mac.substring(0, 2), 16) & 0xFF;
            int b2 = Integer.parseInt(mac.substring(3, 5), 16) & 0xFF;
            int b3 = Integer.parseInt(mac.substring(6, 8), 16) & 0xFF;
            int b4 = Integer.parseInt(mac.substring(9, 11), 16) & 0xFF;
            int b5 = Integer.parseInt(mac.substring(12, 14), 16) & 0xFF;
            int b6 = Integer.parseInt(mac.substring(15, 17), 16) & 0xFF;


            data[8] = (byte) b1;
            data[7] = (byte) b2;
            data[6] = (byte) b3;
            data[5] = (byte) b4;
            data[4] = (byte) b5;
            data[3] = (byte) b6;

            // This sum covers indices 0 to 18, so it includes the 0x0f header, unlike base, which
            // starts at index 2. Only the low 8 bits are kept.
            int sum = 0;
            for (int i = 0; i < data.length - 1; i++) {
                sum += data[i];
            }
            data[19] = (byte) (sum & 0xFF);
            return data;
        }
    }


    /**
     * userPassword must hold at least four decimal digits. Each digit becomes its own byte, so
     * "1234" is sent as 01 02 03 04, not as ASCII. A non-digit throws NumberFormatException.
     */
    public static byte[] queryChannelInfo(int port, String userPassword) {
        byte[] data;
        data = new byte[5];
        data[0] = StaticUtils.transformMasque(port);
        for (int i = 0; i < 4; i++) {
            data[i + 1] = (byte) Byte.parseByte(userPassword.substring(i, i + 1));
        }
        return base(QUERY_BASIC_INFO, data);
    }

    public static byte[] queryStatusInfo(int port) {
        byte[] data;
        data = new byte[1];
        data[0] = StaticUtils.transformMasque(port);
        return base(QUERY_CHANNEL_STATU, data);
    }

    public static byte[] queryVoltageInfo(int port) {
        byte[] data;
        data = new byte[1];
        data[0] = StaticUtils.transformMasque(port);
        return base(QUERY_VOLTAGE_INFO, data);
    }

    public static byte[] querySystemInfo(int port) {
        byte[] data;
        data = new byte[1];
        data[0] = StaticUtils.transformMasque(port);
        return base(QUERY_SYSTEM_INFO, data);
    }

    /**
     * sn is read as hex pairs into bytes 1 to 8. An odd trailing character is dropped by the
     * integer division. More than 16 characters runs past the 9-byte array and throws
     * ArrayIndexOutOfBoundsException. Bytes left unfilled are sent as zero.
     */
    public static byte[] queryChargeCount(int port, String sn) {
        byte[] data;
        data = new byte[9];
        data[0] = StaticUtils.transformMasque(port);
        for (int i = 0; i < sn.length() / 2; i++) {
            int b1 = Integer.parseInt(sn.substring(i * 2, i * 2 + 2), 16) & 0xFF;
            data[i + 1] = (byte) b1;
        }
        return base(GET_CHARGE_NUMBER, data);
    }

    /**
     * Builds a 16-byte start payload. It holds the port, the battery type, the cell count, the
     * program model, two currents, two 16-bit cut-off voltages, the cycle or repeak settings and
     * the trickle current. The type string of selectChargeBean ("Ni" or "Li") and its mode name
     * change which voltage and which cycle fields are used.
     */
    public static byte[] startCharge(MachineBean mMachineInfo, ProgramBean mProgramBean, SelectChargeBean selectChargeBean) {
        byte[] data = new byte[16];
        // With model 8 the port sent is remapped instead of taken from the machine. For type232,
        // port 2 becomes 3 and any other port becomes 2. For all other types, port 1 becomes 2 and
        // any other port becomes 1.
        if (mProgramBean.getModel() == 8) {
            if (mMachineInfo.getDeviceType() == DeviceType.type232) {
                data[0] = StaticUtils.transformMasque(mMachineInfo.getPort() == 2 ? 3 : 2);
            } else {
                data[0] = StaticUtils.transformMasque(mMachineInfo.getPort() == 1 ? 2 : 1);
            }
        } else {
            data[0] = StaticUtils.transformMasque(mMachineInfo.getPort());
        }

        data[1] = (byte) mProgramBean.getType();

        //串数
        data[2] = (byte) mProgramBean.getCells();

        //model
        data[3] = (byte) mProgramBean.getModel();
        //设置参数中的充电电流和放电电流
        data[4] = (byte) (((mProgramBean.getChargeCurrent() == 0 ? mMachineInfo.getCurChannel().getChargeMax() : mProgramBean.getChargeCurrent()) / 100) & 0xff);
        // A current of 0 means "use the channel maximum". The value is divided by 100 and only its
        // low byte goes here. For example, 30000 / 100 = 300 = 0x12C, so 0x2C is stored.
        data[5] = (byte) (((mProgramBean.getDischargeCurrent() == 0 ? mMachineInfo.getCurChannel().getDischargeMax() : mProgramBean.getDischargeCurrent()) / 100) & 0xff);

        int mChargeVoltage = mProgramBean.getVoltageCharge();//充电终止电压
        int mDischargeVoltage = mProgramBean.getVoltageDischarge();//放电终止电压

        // For Ni the charge cut-off comes from getV instead of getVoltageCharge.
        if (selectChargeBean.getBatteryType().getType().equals("Ni")) {
            mChargeVoltage = mProgramBean.getV();//充电终止电压
        }
        // For Li in storage mode the charge target equals the discharge cut-off.
        if (selectChargeBean.getBatteryType().getType().equals("Li") && selectChargeBean.getMode().getName().equals("storage")) {
            mChargeVoltage = mDischargeVoltage;//充电终止电压与放电截至电压相同
        }

        //放电终止电压
        data[6] = (byte) (mDischargeVoltage / 256);
        // Voltages are big-endian. For example, 4200 gives 4200 / 256 = 0x10 and 4200 % 256 =
        // 0x68.
        data[7] = (byte) (mDischargeVoltage % 256);

        //充电终止电压
        data[8] = (byte) (mChargeVoltage / 256);
        data[9] = (byte) (mChargeVoltage % 256);

        // Both fields default to 0. They stay 0 for battery types other than Ni and Li, and for Ni
        // models other than 3 and 4.
        byte model = 0, count = 0;
        if (selectChargeBean.getBatteryType().getType().equals("Ni")) {
            // The comparisons use the byte already stored in data[3], i.e. the model truncated to
            // 8 bits.
            if (data[3] == 3) {
                //repeak
                model = (byte) mProgramBean.getRepeakNumber();
                count = 0x00;
            } else if (data[3] == 4) {
                //cycle
                model = mMachineInfo.getDeviceType() == DeviceType.b6evo ? 0x01 : (byte) mProgramBean.getCycleModel();
                //模式
                count = (byte) mProgramBean.getCycleNumber();
                //循环次数
            }
        } else if (selectChargeBean.getBatteryType().getType().equals("Li")) {
            model = (byte) mProgramBean.getCycleModel();
            count = (byte) mProgramBean.getCycleNumber();
        }

        data[10] = model;
        data[11] = count;
        //涓流
        data[12] = (byte) (mProgramBean.getTrickleCurrent() / 256);
        // The trickle current is sent big-endian in two bytes.
        data[13] = (byte) (mProgramBean.getTrickleCurrent() % 256);

        // Only these four device types fill bytes 14 and 15 with the high byte of the same
        // current/100 values. In the 30000 example, 300 >> 8 = 0x01, so 0x01 is stored. For every
        // other type these bytes stay zero, and currents above 25500 lose their upper bits.
        if (mMachineInfo.getDeviceType() == DeviceType.d200nex || mMachineInfo.getDeviceType() == DeviceType.d200nexMetal || mMachineInfo.getDeviceType() == DeviceType.d750 || mMachineInfo.getDeviceType() == DeviceType.type230) {
            //D200NEX使用的是2字节表示的电流值
            data[14] = (byte) (((mProgramBean.getChargeCurrent() == 0 ? mMachineInfo.getCurChannel().getChargeMax() : mProgramBean.getChargeCurrent()) / 100) >> 8 & 0xff);
            data[15] = (byte) (((mProgramBean.getDischargeCurrent() == 0 ? mMachineInfo.getCurChannel().getDischargeMax() : mProgramBean.getDischargeCurrent()) / 100) >> 8 & 0xff);
        }

        return base(START_CHARGE, data);
    }

    /**
     * Uses the same layout as queryChargeCount, with the same limits on sn, but under the SEND_SN
     * command.
     */
    public static byte[] snPrepare(int port, String sn) {
        byte[] data;
        data = new byte[9];
        data[0] = StaticUtils.transformMasque(port);
        for (int i = 0; i < sn.length() / 2; i++) {
            int b1 = Integer.parseInt(sn.substring(i * 2, i * 2 + 2), 16) & 0xFF;
            data[i + 1] = (byte) b1;
        }
        return base(SEND_SN, data);
    }

    /**
     * The first two characters of sn are skipped, and seven hex pairs are read from characters 2
     * to 15. sn therefore needs at least 16 characters.
     */
    public static byte[] snPrepareQr(int port, String sn) {
        byte[] data;
        data = new byte[8];
        data[0] = StaticUtils.transformMasque(port);
        for (int i = 0; i < 7; i++) {
            int b1 = Integer.parseInt(sn.substring(2 * i + 2, 2 * i + 4), 16) & 0xFF;
            data[i + 1] = (byte) b1;
        }
        return base(QR_SEND_SN, data);
    }

    public static byte[] qrQueryCharge(int port) {
        byte[] data;
        data = new byte[1];
        data[0] = StaticUtils.transformMasque(port);
        return base(QR_QUERY_CHARGE, data);
    }

    /**
     * Uses the same seven-byte sn layout as snPrepareQr, but under QR_UPDATE_CHARGE.
     */
    public static byte[] qrUpdateCharge(int port, String sn) {
        byte[] data;
        data = new byte[8];
        data[0] = StaticUtils.transformMasque(port);
        for (int i = 0; i < 7; i++) {
            int b1 = Integer.parseInt(sn.substring(2 * i + 2, 2 * i + 4), 16) & 0xFF;
            data[i + 1] = (byte) b1;
        }
        return base(QR_UPDATE_CHARGE, data);
    }

    /**
     * Builds a raw 20-byte frame without base. The hex pairs of snStart are copied from index 0
     * upward. The final pair of the string is never copied because the loop stops one short. Index
     * 3 is overwritten with the port mask instead of the string's fourth pair.
     */
    public static byte[] snStart(int port, String snStart) {
        byte[] data = new byte[]{0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0,};
        for (int i = 0; i < snStart.length() / 2 - 1; i++) {
            if (i == 3) {
                data[i] = StaticUtils.transformMasque(port);
                continue;
            }
            int b1 = Integer.parseInt(snStart.substring(i * 2, 2 * i + 2), 16) & 0xFF;
            data[i] = (byte) (b1);
        }
        // The checksum covers index 2 to the end, the same range base uses. It is written into
        // index 19, which is zero unless the string was long enough to reach it.
        int sum = 0;
        for (int i = 2; i < data.length; i++) {
            sum += data[i];
        }
        data[19] = (byte) (sum & 0xFF);
        return data;
    }

    /**
     * The three stop methods share STOP_CHARGE but encode the port differently. This one uses
     * transformMasque, the NC3000 one uses transformMasqueForNc3000, and the NC228 one sends the
     * raw port number.
     */
    public static byte[] stopCharge(MachineBean machineInfo) {
        byte[] data = new byte[1];
        data[0] = StaticUtils.transformMasque(machineInfo.getPort());
        return base(STOP_CHARGE, data);
    }

    public static byte[] stopNc3000Charge(int port) {
        byte[] data = new byte[1];
        data[0] = StaticUtils.transformMasqueForNc3000(port);
        return base(STOP_CHARGE, data);
    }

    public static byte[] stopNc228Charge(int port) {
        byte[] data = new byte[1];
        data[0] = (byte) port;
        return base(STOP_CHARGE, data);
    }

    public static byte[] editPassword(MachineBean machineInfo, String password) {
        byte[] data = new byte[5];
        data[0] = StaticUtils.transformMasque(machineInfo.getPort());
        for (int i = 0; i < 4; i++) {
            data[i + 1] = (byte) Byte.parseByte(password.substring(i, i + 1));
        }
        return base(EDIT_PASSWORD, data);
    }

    /**
     * Uses the same four-digit encoding as editPassword, but byte 0 is fixed at 0 instead of a
     * port mask.
     */
    public static byte[] verifyPassword(String password) {
        byte[] data = new byte[5];
        data[0] = 0;
        for (int i = 0; i < 4; i++) {
            data[i + 1] = (byte) Byte.parseByte(password.substring(i, i + 1));
        }
        return base(BD380_VERIFY_PASSWORD, data);
    }

    /**
     * Each setting is cut to its low byte, so values above 255 wrap.
     */
    public static byte[] setSystemInfo(int port, int light, int safeVolume, int maxTemperature, int safetyTimer) {
        byte[] data = new byte[5];
        data[0] = StaticUtils.transformMasque(port);
        data[1] = (byte) light;
        data[2] = (byte) safeVolume;
        data[3] = (byte) maxTemperature;
        data[4] = (byte) safetyTimer;
        return base(SET_SYSTEM_INFO, data);
    }

    /**
     * Cut-off voltage and the mode's set value are 16-bit big-endian. Cut-off time is 32-bit
     * big-endian in bytes 4 to 7, so 3600 is sent as 00 00 0E 10. Bytes 10 and 11 are always zero.
     */
    public static byte[] startBD380Work(DischargeInfo dischargeInfo) {
        byte[] data = new byte[12];
        data[0] = (byte) 0;
        data[1] = (byte) dischargeInfo.getModel();
        data[2] = (byte) (dischargeInfo.getDischargeCutOffVoltage() / 256);
        data[3] = (byte) (dischargeInfo.getDischargeCutOffVoltage() % 256);
        data[4] = (byte) (dischargeInfo.getDischargeCutOffTime() >> 24 & 0xff);
        data[5] = (byte) (dischargeInfo.getDischargeCutOffTime() >> 16 & 0xff);
        data[6] = (byte) (dischargeInfo.getDischargeCutOffTime() >> 8 & 0xff);
        data[7] = (byte) (dischargeInfo.getDischargeCutOffTime() & 0xff);

        // Only one set value is sent, chosen by mode 0 to 3. Any other mode leaves bytes 8 and 9
        // at zero.
        switch (dischargeInfo.getModel()) {
            case 0:
                //CC
                data[8] = (byte) (dischargeInfo.getChargeSet() / 256);
                data[9] = (byte) (dischargeInfo.getChargeSet() % 256);
                break;
            case 1:
                //CV
                data[8] = (byte) (dischargeInfo.getVoltageSet() / 256);
                data[9] = (byte) (dischargeInfo.getVoltageSet() % 256);
                break;
            case 2:
                //CP
                data[8] = (byte) (dischargeInfo.getPowerSet() / 256);
                data[9] = (byte) (dischargeInfo.getPowerSet() % 256);
                break;
            case 3:
                //CR
                data[8] = (byte) (dischargeInfo.getResistanceSet() / 256);
                data[9] = (byte) (dischargeInfo.getResistanceSet() % 256);
                break;
        }
        return base(BD380_START_WORK, data);
    }

    public static byte[] queryBD380Status() {
        byte[] data = new byte[2];
        return base(BD380_QUERY_STATUS, data);
    }

    /**
     * Only the field named by mode is filled, and the other bytes stay zero. Mode 0 sends volume
     * and mode 1 sends powerSaving. Any other mode sends autoReboot plus a big-endian 16-bit
     * protectionStatus.
     */
    public static byte[] setBD380SystemInfo(int mode, int volume, int powerSaving, int autoReboot, int protectionStatus) {
        byte[] data = new byte[5];
        data[0] = 0;
        data[1] = (byte) mode;
        if (mode == 0) {
            data[2] = (byte) volume;
        } else if (mode == 1) {
            data[2] = (byte) powerSaving;
        } else {
            data[2] = (byte) autoReboot;
            data[3] = (byte) (protectionStatus / 256);
            data[4] = (byte) (protectionStatus % 256);
        }
        return base(BD380_SET_SYSTEM, data);
    }

    public static byte[] queryBD380SystemInfo() {
        byte[] data = new byte[2];
        return base(BD380_QUERY_SYSTEM, data);
    }

    public static byte[] getNc300Data(byte position) {
        LogUtil.error("Cmd.java", "getNc300Data 464\t: " + position);
        byte[] data = new byte[1];
        data[0] = position;
        return base(NC_DATA, data);
    }

    public static byte[] getNc228Data() {
        byte[] data = new byte[1];
        data[0] = (byte) 0;
        return base(NC_228_DATA, data);
    }

    public static byte[] queryStatusForPD() {
        byte[] data = new byte[1];
        data[0] = (byte) 0;
        return base(QUERY_PD_STATUS, data);
    }

    /**
     * The listed device types get a three-byte payload. Byte 0 is the integer part of version, and
     * byte 1 is the hundredths plus one, so 1.05 gives 1 and 6. Byte 2 is the byte parsed from
     * characters 26 and 27 of address, so address must be at least 28 characters long.
     */
    public static byte[] sendUpgradePrepare(MachineBean bean, boolean is47, float version, String address) {
        byte[] b;
        if (bean.getDeviceType() == DeviceType.nc2200 || bean.getDeviceType() == DeviceType.BD380 || bean.getDeviceType() == DeviceType.nc3000 || bean.getDeviceType() == DeviceType.mc5000 || bean.getDeviceType() == DeviceType.type228) {
            byte[] data = new byte[3];
            data[0] = (byte) version;
            data[1] = (byte) (Math.round(version * 100) % 100 + 1);
            data[2] = HexUtil.hexStringToBytes(address.substring(26, 28))[0];
            return base(UPGRADE_PREPARE, data);
        } else {
            // These are the same four bytes base would build for UPGRADE_PREPARE with no data:
            // length 2, and a checksum equal to the command byte.
            b = new byte[]{0x0f, 0x02, UPGRADE_PREPARE, UPGRADE_PREPARE};
            Log.d("CMD---", "   发送:" + HexUtil.encodeHexStr(b));
            return b;
        }
    }

    /**
     * The length byte counts the command, the data and the checksum (datas.length + 2), and it
     * wraps for payloads over 253 bytes. The sum loop also reads the still-zero last byte, so the
     * checksum is the low 8 bits of cmd plus the data bytes. For example, the heartbeat sends 0F
     * 03 EE 00 EE.
     */
    private static byte[] base(int cmd, byte[] datas) {
        byte[] b = new byte[datas.length + 4];
        b[0] = 0x0f;
        b[1] = (byte) (datas.length + 2);
        b[2] = (byte) cmd;
        System.arraycopy(datas, 0, b, 3, datas.length);
        int sum = 0;
        for (int i = 2; i < b.length; i++) {
            sum += b[i];
        }
        b[b.length - 1] = (byte) (sum & 0xFF);
        Log.d("CMD---", "   发送:" + HexUtil.encodeHexStr(b));
        return b;
    }

    /**
     * Wraps one upgrade data chunk as given. Chunk size is limited only by the one-byte length in
     * base.
     */
    public static byte[] upgrading(byte[] datas) {
        return base(UPGRADE, datas);
    }

    /**
     * size is sent little-endian, unlike the big-endian fields elsewhere, so 70000 (0x11170)
     * becomes 70 11 01 00. When versions equals 56, the four bytes are followed by 56 zero bytes,
     * making a 60-byte payload.
     */
    public static byte[] upgradeEnd(int size, float versions) {
        byte[] datas;
        if (versions == 56) {
            datas = new byte[60];
            datas[0] = (byte) (size & 0xff);
            datas[1] = (byte) (size >> 8 & 0xff);
            datas[2] = (byte) (size >> 16 & 0xff);
            datas[3] = (byte) (size >> 24 & 0xff);
        } else {
            datas = new byte[]{(byte) (size & 0xff), (byte) (size >> 8 & 0xff), (byte) (size >> 16 & 0xff), (byte) (size >> 24 & 0xff),};
        }

        return base(UPGRADE_OVER, datas);
    }

    /**
     * Both TURBO methods share SET_TURBO. This one sends 0x04 and the NC3000 one sends 0x00.
     */
    public static byte[] setTURBO() {
        byte[] datas = new byte[1];
        datas[0] = (byte) 0x04;
        return base(SET_TURBO, datas);
    }

    public static byte[] setNC3000TURBO() {
        byte[] datas = new byte[1];
        datas[0] = (byte) 0x00;
        return base(SET_TURBO, datas);
    }

    public static byte[] querySettingParametersForNC2200(SetBean data) {
        byte[] datas = new byte[1];
        datas[0] = (byte) data.getPosition();
        return base(QUERY_NC2200_SETTING_PARAMETERS, datas);
    }

    /**
     * The bean's bytes are sent unchanged as the payload. The NC3000 variant below uses the same
     * command code.
     */
    public static byte[] settingParametersForNC2200(SetBean data) {
        byte[] datas = data.getDatas();
        return base(SET_SNC2200_SETTING_PARAMETERS, datas);
    }

    public static byte[] settingParametersForNC3000(Nc3000SetBean data) {
        byte[] datas = data.getDatas();
        return base(SET_SNC2200_SETTING_PARAMETERS, datas);
    }

    /**
     * The bean supplies the whole payload. setMc5000SystemSetting sends its own bean data under
     * the same SET_SNC2200_SYSTEM code.
     */
    public static byte[] setSystemSetting(MachineBean bean) {
        byte[] datas = bean.getSystemSettingData();
        return base(SET_SNC2200_SYSTEM, datas);
    }

    public static byte[] setMc5000SystemSetting(MachineBean mMachineInfo) {
        byte[] datas = mMachineInfo.getMc5000SystemSettingData();
        return base(SET_SNC2200_SYSTEM, datas);
    }

    public static byte[] querySystemSetting() {
        byte[] datas = new byte[1];
        datas[0] = (byte) 0x04;
        return base(QUERY_SNC2200_SYSTEM, datas);
    }

    public static byte[] reset() {
        byte[] datas = new byte[1];
        datas[0] = (byte) 0x04;
        return base(SNC2200_RESET, datas);
    }

    /**
     * Byte 0 stays zero and byte 1 carries the flag.
     */
    public static byte[] checkNewVer(boolean have) {
        byte[] datas = new byte[2];
        datas[1] = (byte) (have ? 1 : 0);
        return base(CHECK_NEW_VER, datas);
    }

    public static byte[] checkBootVer() {
        byte[] datas = new byte[1];
        return base(CHECK_BOOT_VER, datas);
    }

    public static byte[] queryDcStatus() {
        byte[] datas = new byte[1];
        datas[0] = (byte) 0x00;
        return base(QUERY_DC_STATUS, datas);
    }

    /**
     * Sends the work status, then set voltage, set current, protective voltage and protective
     * current, each 16-bit big-endian, after a leading zero byte.
     */
    public static byte[] setDcStatus(DcInfo dcInfo) {
        byte[] data = new byte[]{0x00,
                (byte) dcInfo.getWorkStatus(),
                (byte) (dcInfo.getSetVoltage() / 256),
                (byte) (dcInfo.getSetVoltage() % 256),

                (byte) (dcInfo.getSetCurrent() / 256),
                (byte) (dcInfo.getSetCurrent() % 256),

                (byte) (dcInfo.getProtectiveVoltage() / 256),
                (byte) (dcInfo.getProtectiveVoltage() % 256),

                (byte) (dcInfo.getProtectiveCurrent() / 256),
                (byte) (dcInfo.getProtectiveCurrent() % 256),
        };
        Log.e("DCDCDCDC", "setDcStatus   workStatus:" + dcInfo.getWorkStatus() +
                "     SetVoltage:" + dcInfo.getSetVoltage() +
                "      SetCurrent:" + dcInfo.getSetCurrent() +
                "     ProtectiveVoltage:" + dcInfo.getProtectiveVoltage() +
                "      ProtectiveCurrent:" + dcInfo.getProtectiveCurrent());
        return base(SET_DC_STATUS, data);
    }

    /**
     * The port is sent as its raw low byte, not through transformMasque.
     */
    public static byte[] queryHistoryData(int port) {
        byte[] datas = new byte[]{(byte) port};
        return base(QUERY_HISTORY_DATA, datas);
    }

    public static byte[] setTemp(int port, int unit, byte high, byte low) {
        // unit is truncated to one byte. The other two values are passed through unchanged.
        byte[] datas = new byte[]{StaticUtils.transformMasque(port), (byte) unit, high, low};
        return base(SET_TEMP, datas);
    }

    public static byte[] sendHeartBeat() {
        byte[] datas = new byte[1];
        return base(HEART_BEAT, datas);
    }

    /**
     * The 0x80 to 0x83 senders put the raw port, or 0 for 0x80, into the single data byte instead
     * of a transformMasque value.
     */
    public static byte[] send0x80() {
        Log.e("SendCmd---", "send0x80");
        byte[] datas = new byte[1];
        datas[0] = (byte) 0x00;
        return base(CMD_0X80, datas);
    }

    public static byte[] send0x81(int port) {
        Log.e("SendCmd---", "send0x81 port:" + port);
        byte[] datas = new byte[1];
        datas[0] = (byte) port;
        return base(CMD_0X81, datas);
    }

    public static byte[] send0x82(int port) {
        Log.e("SendCmd---", "send0x82 port:" + port);
        byte[] datas = new byte[1];
        datas[0] = (byte) port;
        return base(CMD_0X82, datas);
    }

    public static byte[] send0x83(int port) {
        Log.e("SendCmd---", "send0x83 port:" + port);
        byte[] datas = new byte[1];
        datas[0] = (byte) port;
        return base(CMD_0X83, datas);
    }

}
