/*
 * Robolectric tests check the SPUtils of both libraries. Ints, booleans and strings must read back
 * as written, and a key that was never written must return the caller's default. The library's
 * SPUtils also supports remove, and its keys are not seen by this module's SPUtils. Both
 * libraries' Utils are initialised with the application before each test.
 */
package com.lorririx.module_base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings written through SPUtils read back the same; a missing key gives the caller's default.
 * The lap timer's SPUtils keeps its own file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPUtilsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The library's Utils takes the application plus 60, and that setup comes before the first
        // getInstance call on its SPUtils.
        com.lorririx.library.utils.Utils.init(app, 60);
    }

    @Test
    public void valuesRoundTrip() {
        SPUtils sp = SPUtils.getInstance();
        sp.put("token", "abc");
        sp.put("CUR_DARK_MODE", 1);
        sp.put("isOpenDoNotDisturb", false);
        assertEquals("abc", sp.getString("token", ""));
        assertEquals(1, sp.getInt("CUR_DARK_MODE", 0));
        assertFalse(sp.getBoolean("isOpenDoNotDisturb", true));
        // This key was never written in the test, so the caller's default comes back.
        assertEquals(0, sp.getInt("IS_FOLLOW_SYSTEM", 0));
        assertEquals("5793", sp.getString("password", "5793"));
    }

    @Test
    public void lapTimerSettingsRoundTripAndRemove() {
        com.lorririx.library.utils.SPUtils sp = com.lorririx.library.utils.SPUtils.getInstance();
        sp.put("device_uuid", "u-1");
        sp.put("last_tab", 2);
        sp.put("single_mode", true);
        assertEquals("u-1", sp.getString("device_uuid", ""));
        assertEquals(2, sp.getInt("last_tab", 1));
        assertTrue(sp.getBoolean("single_mode", false));
        // After remove, the key reads as absent and returns the given default.
        sp.remove("device_uuid");
        assertEquals("", sp.getString("device_uuid", ""));
        // The two libraries do not share keys.
        assertEquals(0, SPUtils.getInstance().getInt("last_tab", 0));
    }
}
