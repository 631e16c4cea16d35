package com.lorririx.skyrccharge.model.bd380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the BD380 home screen polls the discharger's status (0x71) and reads its answer. */
@RunWith(RobolectricTestRunner.class)
public class BD380HomeJobTest {

    // Discharging in CC at 1500, cut-off 3.00 V after 3600 s; now 12.00 V, 1500, 18.0 W for 60 s.
    private static final String STAND_IN = "device charger\n"
            + "name BD380\n"
            + "mac 11:22:33:44:55:21\n"
            + "reply 0f 04 71 00 00 => 0f 22 71 00 01 00 05 dc 00 01 2c 00 00 0e 10 04 b0 05 dc 00 b4 00 00 00 3c"
            + " 19 1e 00 1e 00 00 00 19 00 0c 9d\n";

    @Test
    public void homeScreenPollsTheStatus() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.BD380, 0)) {
            BD380HomeActivity home = job.open(BD380HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 04 71 00 00 71") && job.machine.getDischargeInfo() != null
                    && job.machine.getDischargeInfo().getDetailBean() != null
                    && job.machine.getDischargeInfo().getDetailBean().getVoltage() == 1200, 15000);
            assertTrue(job.written(), job.wrote("0f 04 71 00 00 71"));
            assertEquals(1, job.machine.getDischargeInfo().getStatus());
            assertEquals(1200, job.machine.getDischargeInfo().getDetailBean().getVoltage());
            assertTrue(!home.isFinishing());
        }
    }
}
