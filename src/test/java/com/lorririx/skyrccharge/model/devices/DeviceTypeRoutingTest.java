/*
 * Checks that a connected device whose password has been verified opens the home activity for its
 * DeviceType, for six types. StandIns.load sets up a charger at a fixed MAC. One MachineBean is
 * reused for every round and renamed and retyped each time. It is connected only while its connect
 * state is not 2, so later rounds reuse the first connection. Each round builds a DevicesActivity,
 * sets the device and password on its view model, calls verifyPasswordSuccess, and checks the
 * first started intent that names a component.
 */
package com.lorririx.skyrccharge.model.devices;

import static com.lorririx.skyrccharge.model.devices.DeviceInfoAndUpdateTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.MachineBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/** The rule a connection ends on: once the password is verified, the device's DeviceType picks its home screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTypeRoutingTest {
    /**
     * The bean is shared by every assertHome call, so the connect state reached in one round
     * carries into the next.
     */
    private final MachineBean bean = new MachineBean();

    @Test
    public void eachChargerTypeOpensItsHomeScreen() throws InterruptedException {
        // The MAC here is the same one set on the bean on the next line.
        StandIns.load(RuntimeEnvironment.getApplication(), "device charger\nname Charger\nmac 11:22:33:44:55:66\n");
        bean.setMac("11:22:33:44:55:66");
        assertHome(DeviceType.nc2200, "com.lorririx.skyrccharge.model.mc_home.McHomeActivity");
        assertHome(DeviceType.nc3000, "com.lorririx.skyrccharge.model.nc3000.NcHomeActivity");
        assertHome(DeviceType.type228, "com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeActivity");
        assertHome(DeviceType.mc5000, "com.lorririx.skyrccharge.model.mc5000.Mc5HomeActivity");
        assertHome(DeviceType.psu650, "com.lorririx.skyrccharge.model.psu650.Psu650HomeActivity");
        assertHome(DeviceType.BD380, "com.lorririx.skyrccharge.model.bd380.BD380HomeActivity");
    }

    private void assertHome(DeviceType type, String home) throws InterruptedException {
        // The user has allowed Bluetooth, location and notices, so no permission screen comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        DevicesViewModel vm = devices.getViewModel();
        bean.setName(type.name());
        bean.setDeviceType(type);
        vm.setDeviceInfo(bean);
        // State 2 is what connect is waited on to reach; once a round gets there, later rounds
        // skip connecting.
        if (bean.getConnectState() != 2) {
            // The repository holds the device it connects to, here a charger stand-in.
            vm.getRepository().connect(bean);
            waitFor(() -> bean.getConnectState() == 2);
        }
        // Not the factory password, so no set-password prompt comes first.
        vm.setPassword("1234");
        // Idling runs any main-thread work this step queued before the started intents are read.
        vm.verifyPasswordSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(devices).getNextStartedActivity();
        // Intents without a component are drained until one names a class. If none remains, next
        // is null and the assertion line throws.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(devices).getNextStartedActivity();
        }
        // The type name is the failure message, so a failure shows which of the six rounds broke.
        assertEquals(type.name(), home, next.getComponent().getClassName());
    }
}
