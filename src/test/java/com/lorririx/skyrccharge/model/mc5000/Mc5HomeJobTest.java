package com.lorririx.skyrccharge.model.mc5000;

import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the MC5000 home screen polls its ports by mask (0x91) and shows the charger's answer. */
@RunWith(RobolectricTestRunner.class)
public class Mc5HomeJobTest {

    // Each poll (0x91) is answered with port 1 (mask 1): charging at 1.50 A, 4.200 V, 1000 mAh.
    private static final String STAND_IN = "device charger\n"
            + "name MC5000\n"
            + "mac 11:22:33:44:55:19\n"
            + "reply 0f 03 91 => 0f 12 91 01 05 dc 10 68 00 1e 03 e8 00 3c 00 19 02 00 00 4b\n";

    @Test
    public void homeScreenShowsPortOne() throws Exception {
        ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.mc5000, 4);
        Mc5HomeActivity home = job.open(Mc5HomeActivity.class);
        ChargerJob.until(() -> ChargerJob.texts(home).contains(String.format("%.3fV", 4.2f)), 15000);
        assertTrue(job.written(), job.wrote("0f 03 91"));
        assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains(String.format("%.3fV", 4.2f)));
    }
}
