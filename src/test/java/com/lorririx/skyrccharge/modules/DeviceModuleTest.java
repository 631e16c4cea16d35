/*
 * Reads the shipped src/main/assets/battery.json with Gson into a list of DeviceModule and
 * spot-checks one value or more on each nesting level: device, battery, battery mode, option and
 * settings. A second test fills a SetBean, checks the eight-byte payload that getDatas() builds,
 * wraps that payload in a 0x93 answer frame and checks that setData reads the same values back.
 * The asset path is relative, so it resolves against the working directory the tests run from.
 */
package com.lorririx.skyrccharge.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorririx.skyrccharge.bean.SetBean;

import org.junit.Test;

import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

/**
 * The charger descriptions of assets/battery.json (what LocalDataSourceImpl and the device-info server
 * give) read into the modules, and the MC3000 slot setting's frames.
 */
public class DeviceModuleTest {

    /**
     * The anonymous TypeToken subclass keeps the generic List<DeviceModule> type that Gson needs.
     * Try-with-resources closes the file even when parsing throws.
     */
    private static List<DeviceModule> readAsset() throws Exception {
        try (Reader reader = new FileReader("src/main/assets/battery.json")) {
            return new Gson().fromJson(reader, new TypeToken<List<DeviceModule>>() {}.getType());
        }
    }

    @Test
    public void batteryJsonFillsEveryLevel() throws Exception {
        // Only the first device described in the asset is checked.
        DeviceModule device = readAsset().get(0);
        assertEquals("313030313937", device.getDeviceType());
        assertEquals(4, device.getChannel());
        assertEquals(1, device.getPasswordEnable());

        BatteryModule lipo = device.getBatterys().get(0);
        assertEquals("lipo", lipo.getName());
        assertEquals("Li", lipo.getType());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), lipo.getCells());
        assertFalse(lipo.isShowState());

        BatteryItemModule charge = lipo.getModel().get(0);
        assertEquals("charge", charge.getName());
        assertEquals(1000, charge.getChargeCurrent());
        assertEquals(4200, charge.getVoltageCharge());
        assertEquals(10, charge.getChangeMax());
        assertEquals(2, charge.getDischangeMax());

        // Index 1 is the charge mode's second option, the one whose id is 2.
        BatteryOptionsModule voltage = charge.getOptions().get(1);
        assertEquals(2, voltage.getId());
        assertEquals("voltage_charge", voltage.getName());
        assertEquals(0.01f, voltage.getStep(), 0f);
        assertEquals(3.85f, voltage.getMin(), 0f);
        assertEquals("V", voltage.getUnit());

        SettingModule setting = device.getSetting();
        assertEquals(56f, setting.getVersion().getStep(), 0f);
        assertEquals(1, setting.getTime().isVisible());
        assertEquals(120f, setting.getTime().getDefaultX(), 0f);
    }

    @Test
    public void slotSettingFramesRoundTrip() {
        SetBean sent = new SetBean();
        sent.setPosition(2);
        sent.setModel(3);
        sent.setChargeE(1500);
        sent.setDischargeE(500);
        sent.setCapacity(2600);
        byte[] payload = sent.getDatas();
        // Traced through the bytes: position 2 and mode 3 take one byte each. Then 1500 is 0x05dc,
        // 500 is 0x01f4 and 2600 is 0x0a28, each written as two bytes with the high byte first.
        assertArrayEquals(new byte[]{2, 3, 0x05, (byte) 0xdc, 0x01, (byte) 0xf4, 0x0a, 0x28}, payload);

        // The charger answers 0x93 with the slot's setting after the header: 0x0f, length, 0x93.
        byte[] answer = new byte[payload.length + 4];
        // The frame is the payload plus four bytes: three bytes of header before it and one
        // trailing byte after it, which is left at zero here.
        answer[0] = 0x0f;
        // The length byte counts the payload plus two, which is 10 for this eight-byte payload.
        answer[1] = (byte) (payload.length + 2);
        answer[2] = (byte) 0x93;
        System.arraycopy(payload, 0, answer, 3, payload.length);
        SetBean read = new SetBean();
        read.setData(answer);
        assertEquals(3, read.getModel());
        assertEquals(1500, read.getChargeE());
        assertEquals(500, read.getDischargeE());
        assertEquals(2600, read.getCapacity());
    }
}
