package com.dorbero.lab.config;

import android.util.Log;

import com.dorbero.lab.bean.RTAppFunctionData;
import com.lorririx.ble.utils.HexUtil;

/**
 * BLE指令构建类
 */
public class Cmd {

    // 起始字节
    public static final byte START_BYTE = (byte) 0x0F;

    // 结束字节
    public static final byte[] END_BYTES = new byte[]{(byte) 0xFF, (byte) 0xFF};
    public static final byte END_BYTE_1 = (byte) 0xFF;
    public static final byte END_BYTE_2 = (byte) 0xFF;

    // ========== 指令码 ==========
    public static final byte CMD_REAL_TIME_DATA = (byte) 0x01;        // 实时数据请求
    public static final byte CMD_INFRARED_TRIGGER = (byte) 0x02;      // 红外触发请求
    public static final byte CMD_START_WORK = (byte) 0x03;            // 开始工作
    public static final byte CMD_STOP_WORK = (byte) 0x04;             // 停止工作
    public static final byte CMD_CONFIG_PASSWORD = (byte) 0x05;       // 配置密码
    public static final byte CMD_START_TIMING = (byte) 0x06;          // 开始计时
    public static final byte CMD_SET_CAR_ID = (byte) 0x07;            // 设置车ID
    public static final byte CMD_GET_AUTO_SLEEP_TIME = (byte) 0x08;   // 获取自动休眠时间
    public static final byte CMD_SET_AUTO_SLEEP_TIME = (byte) 0x09;   // 修改自动休眠时间
    public static final byte CMD_RESET_FACTORY = (byte) 0x0A;         // 恢复出厂设置

    // ========== 探头专用指令 ==========
    public static final byte CMD_FETCH_PROBE_PID = (byte) 0x0B;           // 获取探头PID/版本
    public static final byte CMD_END_PROBE_COMMUNICATION = (byte) 0x0C;   // 结束探头通信
    public static final byte CMD_FETCH_SYSTEM_SETTING = (byte) 0x0D;      // 获取系统设置
    public static final byte CMD_SETUP_SYSTEM_SETTING = (byte) 0x0E;      // 设置系统设置

    // ========== 电感专用指令  ==========
    public static final byte CMD_INDUCTIVE_GET_CAR_ID = (byte) 0x0F;      // 电感滑板车获取车编号

    // ========== 升级专用指令与响应 ==========
    public static final byte CMD_UPGRADE = (byte) 0xFF;                    // 升级控制指令
    public static final byte CMD_PROBE_UPGRADE = (byte) 0xFE;              // 探头升级控制指令

    // 升级控制命令
    public static final byte UPGRADE_CMD_CANCEL = (byte) 0x00;    // 取消升级
    public static final byte UPGRADE_CMD_PREPARE = (byte) 0x01;   // 准备升级
    public static final byte UPGRADE_CMD_COMPLETE = (byte) 0x02;  // 升级完成

    // 升级响应状态
    public static final int UPGRADE_RESPONSE_CANCEL = 0x00;   // 取消/无升级
    public static final int UPGRADE_RESPONSE_PREPARE = 0x01;  // 准备就绪
    public static final int UPGRADE_RESPONSE_SUCCESS = 0x02;  // 升级成功
    public static final int UPGRADE_RESPONSE_FAIL = 0x03;     // 升级失败

    public static final int MAX_UPGRADE_RETRY = 3;
    public static final int UPGRADE_PAYLOAD_SIZE = 18;
    public static final long UPGRADE_SEND_INTERVAL_MS = 30L;

    /**
     * 构建指令包
     *
     * @param cmdCode 指令码
     * @param data    数据域内容(不含包序、指令码、校验和)
     * @return 完整指令包
     */
    private static byte[] buildPacket(byte cmdCode, byte[] data) {
        // 长度 = 指令码(1) + 包序(1) + 数据域长度(n) + 校验和(1)
        int dataLength = (data == null ? 0 : data.length) + 3;

        byte[] packet = new byte[dataLength + 4]; // 4 = 起始字节(1) + 长度(1) + 结束字节(2)

        int index = 0;

        // 1. 起始字节
        packet[index++] = START_BYTE;

        // 2. 长度字节
        packet[index++] = (byte) dataLength;

        // 3. 指令码
        packet[index++] = cmdCode;

        // 4. 包序值 = 0x00
        packet[index++] = 0x00;

        // 5. 数据域
        if (data != null && data.length > 0) {
            System.arraycopy(data, 0, packet, index, data.length);
            index += data.length;
        }

        // 6. 校验和 = (包序 + 指令码 + 数据域求和 + 1) & 0xFF
        int checksum = 0x00 & 0xFF; // 包序
        checksum += cmdCode & 0xFF;
        if (data != null) {
            for (byte b : data) {
                checksum += b & 0xFF;
            }
        }
        checksum = (checksum + 1) & 0xFF;
        packet[index++] = (byte) checksum;

        // 7. 结束字节
        packet[index++] = END_BYTE_1;
        packet[index] = END_BYTE_2;

        // 密码指令不写入日志
        if (cmdCode != CMD_CONFIG_PASSWORD) {
            Log.e("",HexUtil.encodeHexStr(packet));
        }

        return packet;
    }

    /**
     * 构建开始工作指令
     * 开始当前工作(练车、比赛)，并向设备下发数据参数
     *
     * @param raceType            比赛类型: 0=练习赛, 1=排位赛, 2=决赛, 3=自由练习
     * @param condition           计时条件: 0=时间比赛, 1=圈数比赛
     * @param startWorkCount      完赛条件数值 (时间模式单位:分钟, 圈数模式单位:圈)
     * @param endLapTimeSeconds   未圈时间(秒)
     * @param goTimerSeconds      Go倒计时(秒)
     * @param shortcutIntervalSec 最短单圈时间(秒)
     * @return 指令包数据
     */
    public static byte[] buildStartWork(int raceType, int condition, int startWorkCount, int endLapTimeSeconds, int goTimerSeconds, int shortcutIntervalSec) {
        // 计时条件值：时间模式单位是分钟需转秒，圈数模式直接为圈数
        int condValue;
        if (startWorkCount == 0) {
            if (condition == 0) {
                condValue = 5 * 60;
            } else {
                condValue = 10;
            }
        } else {
            if (condition == 0) {
                condValue = startWorkCount * 60;
            } else {
                condValue = startWorkCount;
            }
        }

        // Free 模式：固定传 57600（十六进制 E100）
        if (raceType == 3){
            condValue = 57600;
        }

        // 默认值处理
        if (goTimerSeconds == 0) {
            goTimerSeconds = 5;
        }
        if (shortcutIntervalSec == 0) {
            shortcutIntervalSec = 3;
        }
        if (endLapTimeSeconds == 0) {
            endLapTimeSeconds = 60;
        }

        byte type = (byte) (raceType & 0xFF);
        byte cond = (byte) (condition & 0xFF);
        byte condHigh = (byte) ((condValue >> 8) & 0xFF);
        byte condLow = (byte) (condValue & 0xFF);
        byte endLapHigh = (byte) ((endLapTimeSeconds >> 8) & 0xFF);
        byte endLapLow = (byte) (endLapTimeSeconds & 0xFF);
        byte goHigh = (byte) ((goTimerSeconds >> 8) & 0xFF);
        byte goLow = (byte) (goTimerSeconds & 0xFF);
        byte scHigh = (byte) ((shortcutIntervalSec >> 8) & 0xFF);
        byte scLow = (byte) (shortcutIntervalSec & 0xFF);

        byte[] data = new byte[]{
                type,              // 类型
                cond,              // 计时条件
                condHigh, condLow, // 完赛条件数值
                endLapHigh, endLapLow, // 未圈时间(秒)
                goHigh, goLow,     // Go倒计时(秒)
                scHigh, scLow      // 最短单圈时间(秒)
        };

        Log.e("","" + raceType + "   raceRule:" + condition + "    totalValue:" + condValue + "   endLapTime:" + endLapTimeSeconds + "   countdown:" + goTimerSeconds + "    minLapTime:" + shortcutIntervalSec);

        return buildPacket(CMD_START_WORK, data);
    }


    public static byte[] buildStartWork(RTAppFunctionData functionData) {
        int totalValue;
        if (functionData.getMatchRule() == 1) {
            totalValue = functionData.getMatchLapsCount();
        }else{
            totalValue = functionData.getMatchDurations();
        }
        if (functionData.getMatchType() == 3){
          totalValue = 57600;
        }
        return buildStartWork(functionData.getMatchType(), functionData.getMatchRule(), totalValue, functionData.getEndLapTime(), functionData.getCountdown(), functionData.getMinLapTime());
    }

    /**
     * 构建停止工作指令
     *
     * @return 指令包数据
     */
    public static byte[] buildStopWork() {
        return buildPacket(CMD_STOP_WORK, new byte[0]);
    }

    /**
     * 构建配置密码指令
     *
     * @param type            密码类型: 0=输入密码, 1=修改密码, 2=恢复出厂设置
     * @param currentPassword 当前密码(4个字符)
     * @param newPassword     新密码(4个字符)
     * @return 指令包数据
     */
    public static byte[] buildConfigPassword(byte type, String currentPassword, String newPassword) {
        byte[] data = new byte[9];
        data[0] = type;

        // 当前密码(4字节)，按数字值存储，非数字或不足4位用0x00填充
        for (int i = 0; i < 4; i++) {
            if (i < currentPassword.length()) {
                char c = currentPassword.charAt(i);
                if (c >= '0' && c <= '9') {
                    data[1 + i] = (byte) (c - '0');
                } else {
                    data[1 + i] = 0x00;
                }
            } else {
                data[1 + i] = 0x00;
            }
        }

        // 新密码(4字节)，按数字值存储，非数字或不足4位用0x00填充
        for (int i = 0; i < 4; i++) {
            if (i < newPassword.length()) {
                char c = newPassword.charAt(i);
                if (c >= '0' && c <= '9') {
                    data[5 + i] = (byte) (c - '0');
                } else {
                    data[5 + i] = 0x00;
                }
            } else {
                data[5 + i] = 0x00;
            }
        }

        return buildPacket(CMD_CONFIG_PASSWORD, data);
    }

    /**
     * 构建开始计时指令
     *
     * @return 指令包数据
     */
    public static byte[] buildStartTiming(byte type) {
        return buildPacket(CMD_START_TIMING, new byte[]{type});
    }

    /**
     * 构建设置车ID指令
     *
     * @param carId 车ID值
     * @return 指令包数据
     */
    public static byte[] buildSetCarId(int carId) {
        byte[] data = new byte[]{(byte) carId};
        return buildPacket(CMD_SET_CAR_ID, data);
    }

    public static byte[] buildInductiveGetCarId() {
        byte[] data = new byte[]{};
        return buildPacket(CMD_INDUCTIVE_GET_CAR_ID, data);
    }

    /**
     * 构建获取自动休眠时间指令
     *
     * @return 指令包数据
     */
    public static byte[] buildGetAutoSleepTime() {
        return buildPacket(CMD_GET_AUTO_SLEEP_TIME, new byte[0]);
    }

    /**
     * 构建修改自动休眠时间指令
     *
     * @param sleepTimeMinutes 休眠时间(分钟)
     * @return 指令包数据
     */
    public static byte[] buildSetAutoSleepTime(int sleepTimeMinutes) {
        // Minutes, two bytes big-endian, as the device answers them to 0x08.
        byte[] data = new byte[]{(byte) (sleepTimeMinutes >> 8), (byte) sleepTimeMinutes};
        return buildPacket(CMD_SET_AUTO_SLEEP_TIME, data);
    }

    /**
     * 构建恢复出厂设置指令
     *
     * @return 指令包数据
     */
    public static byte[] buildResetFactory() {
        return buildPacket(CMD_RESET_FACTORY, new byte[0]);
    }

    /**
     * 构建获取探头PID/版本指令
     *
     * @return 指令包数据
     */
    public static byte[] buildFetchProbePid() {
        return buildPacket(CMD_FETCH_PROBE_PID, new byte[0]);
    }

    /**
     * 构建结束探头通信指令
     *
     * @return 指令包数据
     */
    public static byte[] buildExitProbeCommunication() {
        return buildPacket(CMD_END_PROBE_COMMUNICATION, new byte[0]);
    }

    /**
     * 构建获取系统设置指令
     *
     * @return 指令包数据
     */
    public static byte[] buildFetchSystemSetting() {
        return buildPacket(CMD_FETCH_SYSTEM_SETTING, new byte[0]);
    }

    /**
     * 构建设置系统设置指令
     *
     * @param settingType  设置类型
     * @param settingValue 设置值
     * @return 指令包数据
     */
    public static byte[] buildSetupSystemSetting(byte settingType, int settingValue) {
        byte[] data = new byte[]{};
        return buildPacket(CMD_SETUP_SYSTEM_SETTING, data);
    }

    /**
     * 构建升级控制指令
     *
     * @param type   升级控制类型: 0=取消, 1=准备升级, 2=升级完成
     * @param option 升级选项
     * @return 指令包数据
     */
    public static byte[] buildUpgradeControl(byte type, int option) {
        // The control type, then the option (the image's byte sum on completion) in four bytes, big-endian.
        byte[] data = new byte[]{type, (byte) (option >> 24), (byte) (option >> 16), (byte) (option >> 8), (byte) option};
        return buildPacket(CMD_UPGRADE, data);
    }

    /**
     * 构建升级文件数据包
     * 不添加包序号
     *
     * @param fileData 升级文件数据片段
     * @return 起始字节 0F + 原始文件数据 + 结束字节 FF FF
     */
    public static byte[] buildUpgradeData(byte[] fileData) {
        int fileLength = fileData == null ? 0 : fileData.length;
        byte[] buffer = new byte[fileLength + 3];
        int index = 0;
        buffer[index++] = START_BYTE;

        if (fileData != null && fileData.length > 0) {
            System.arraycopy(fileData, 0, buffer, index, fileData.length);
            index += fileData.length;
        }

        buffer[index++] = END_BYTE_1;
        buffer[index] = END_BYTE_2;

        return buffer;
    }

    /**
     * 构建探头升级控制指令
     *
     * @param type   升级控制类型: 0=取消, 1=准备升级, 2=升级完成
     * @param option 升级选项
     * @return 指令包数据
     */
    public static byte[] buildProbeUpgradeControl(byte type, int option) {
        // The control type, then the option (the image's byte sum on completion) in four bytes, big-endian.
        byte[] data = new byte[]{type, (byte) (option >> 24), (byte) (option >> 16), (byte) (option >> 8), (byte) option};
        return buildPacket(CMD_PROBE_UPGRADE, data);
    }

    /**
     * 解析设备响应中的指令码
     *
     * @param data 设备返回的数据包
     * @return 指令码，解析失败返回-1
     */
    public static int parseCommand(byte[] data) {
        if (data == null || data.length < 4) {
            return -1;
        }
        // 格式: 0x0F + 长度 + 指令码 + 包序 + 数据 + 校验和 + FF + FF
        if (data[0] != START_BYTE) {
            return -1;
        }
        return data[2] & 0xFF;
    }

    /**
     * 检查是否是完整有效的响应包
     *
     * @param data 返回数据
     * @return true=有效包
     */
    public static boolean isValidPacket(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }
        // 检查起始字节
        if (data[0] != START_BYTE) {
            return false;
        }
        // 检查结束字节
        int len = data.length;
        if (len >= 2) {
            if (data[len - 2] != END_BYTE_1 || data[len - 1] != END_BYTE_2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 构建升级文件数据包
     *
     * @param packetIndex 包序号
     * @param data        数据内容
     * @return 指令包数据
     */
    public static byte[] buildUpgradeDataPacket(int packetIndex, byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        Log.d("", "buildUpgradeDataPacket: 包序号=" + packetIndex + ", 数据大小=" + data.length);

        // 直接返回原始数据
        return data;
    }

}
