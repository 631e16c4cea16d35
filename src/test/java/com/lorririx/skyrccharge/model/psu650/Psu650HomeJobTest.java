package com.lorririx.skyrccharge.model.psu650;

import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the PSU650 home screen's All tab polls the realtime frame (0xB0) and shows each port. */
@RunWith(RobolectricTestRunner.class)
public class Psu650HomeJobTest {

    // DC on at 50.0 W, 12.0 V, 4.1 A; C1 on at 10.0 W, 5.0 V, 2.0 A; C2, C3 off.
    private static final String STAND_IN = "device charger\n"
            + "name PSU650\n"
            + "mac 11:22:33:44:55:20\n"
            + "reply 0f 03 b0 00 => 0f 26 b0 00 02 58 00 00 00 32 01 01 f4 00 78 00 29 01"
            + " 01 00 64 00 32 00 14 00 00 00 00 00 00 00 00 00 00 00 00 00 00 7f\n";

    @Test
    public void allTabShowsThePorts() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.psu650, 0)) {
            Psu650HomeActivity home = job.open(Psu650HomeActivity.class);
            ChargerJob.until(() -> ChargerJob.texts(home).contains("50.0") && ChargerJob.texts(home).contains("12.0"), 15000);
            assertTrue(job.written(), job.wrote("0f 03 b0 00 b0"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains("50.0"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains("12.0"));
        }
    }
}
