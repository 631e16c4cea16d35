package com.lorririx.skyrccharge.model.mc_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the MC-type (nc2200) home screen polls its slots by number and reads the charger's answer. */
@RunWith(RobolectricTestRunner.class)
public class McHomeJobTest {

    // Each poll (0x91) is answered with slot 0 in state 7 (charging): 1500 mA at 1.450 V, 1000 mAh.
    private static final String STAND_IN = "device charger\n"
            + "name MC3000\n"
            + "mac 11:22:33:44:55:16\n"
            + "reply 0f 03 91 => 0f 12 91 00 05 dc 05 aa 00 1e 03 e8 00 3c 00 19 07 00 00 86\n";

    @Test
    public void homeScreenReadsSlotZero() throws Exception {
        ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.nc2200, 4);
        McHomeActivity home = job.open(McHomeActivity.class);
        ChargerJob.until(() -> "1500mA".equals(job.machine.getNcs()[0].getElectricityStr()), 15000);
        assertTrue(job.written(), job.wrote("0f 03 91"));
        assertEquals(String.format("%.3fV", 1.45f), job.machine.getNcs()[0].getVoltageStr());
        assertEquals("1500mA", job.machine.getNcs()[0].getElectricityStr());
        assertTrue(!home.isFinishing());
    }
}
