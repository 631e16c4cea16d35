package com.lorririx.skyrccharge.model.nc3000_228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the 8-channel NC (228) home screen polls all ports at once (0x9a) and shows them. */
@RunWith(RobolectricTestRunner.class)
public class Nc228HomeJobTest {

    // Each of the 8 ports charges at 2.00 A, 1.450 V, 500 mAh.
    private static final String STAND_IN = "device charger\n"
            + "name NC228\n"
            + "mac 11:22:33:44:55:18\n"
            + "reply 0f 03 9a 00 => 0f 8c 9a 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 ba\n";

    @Test
    public void homeScreenShowsAllPorts() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.type228, 8)) {
            Nc228HomeActivity home = job.open(Nc228HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 03 9a 00 9a")
                    && String.format("%.3fV", 1.45f).equals(job.machine.getNcs()[7].getVoltageStr()), 15000);
            assertTrue(job.written(), job.wrote("0f 03 9a 00 9a"));
            for (int port = 0; port < 8; port++) {
                assertEquals(String.format("%.3fV", 1.45f), job.machine.getNcs()[port].getVoltageStr());
            }
            assertTrue(!home.isFinishing());
        }
    }
}
