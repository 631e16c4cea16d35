package com.lorririx.skyrccharge.model.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.main.program.QrDialog;
import com.lorririx.skyrccharge.model.programedit.ProgramEditActivity;
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * A program preset is added from the home (ProgramSelect, then ProgramEdit), stored in Room, and listed
 * on ProgramFragment; on a charger of a type with no local profile, its row's QR button opens QrDialog, which
 * shows the preset's QR image and saves it.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
@RunWith(RobolectricTestRunner.class)
public class ProgramPresetJobTest {

    private ChargerJob job;

    @After
    public void stopServers() throws Exception {
        if (job != null) {
            job.close();
        }
        ChargerRig.finish();
    }

    /** Port 1 idle; it answers the home's polls and the settings query (the app waits for them behind a progress dialog). */
    static final String CHARGER = StartChargeJobTest.CHARGER + "reply 0f 03 5a => " + SettingsJobTest.SYSTEM + "\n";

    /** MainActivity on its Program tab (the user ignores the offer to set a device password, where one comes). */
    private MainActivity programs(ChargerRig.Joined joined, boolean passwordOffer) {
        job = ChargerJob.of(joined);
        MainActivity main = job.open(MainActivity.class);
        ChargerRig.run(1000);
        if (passwordOffer) {
            StartChargeJobTest.ignorePasswordOffer();
        }
        ChargerJob.click(main.getWindow().getDecorView(), "Program");
        ChargerRig.run(300);
        return main;
    }

    @Test
    public void addAPresetAndSeeItListed() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        MainActivity main = programs(joined, false);
        int before = joined.repository.getProgramBeans(joined.machine).size();

        ChargerJob.click(main.findViewById(R.id.program_add));
        ProgramSelectActivity select = job.follow(ProgramSelectActivity.class, 2000);
        ChargerRig.run(500);
        ChargerJob.click(select.getWindow().getDecorView(), "Next");

        ProgramEditActivity edit = job.follow(ProgramEditActivity.class, 2000);
        ChargerJob.type(firstField(edit.findViewById(android.R.id.content)), "Pack A");
        ChargerJob.click(edit.getWindow().getDecorView(), "Save");
        ChargerRig.run(500);
        assertTrue(edit.isFinishing());

        List<ProgramBean> stored = joined.repository.getProgramBeans(joined.machine);
        assertEquals(before + 1, stored.size());
        ProgramBean saved = stored.get(stored.size() - 1);
        assertEquals("Pack A", saved.getName());
        assertEquals(ChargerRig.MAC, saved.getMac());

        // back past ProgramSelect (closed with the edit): the Program tab lists the preset
        job.back();
        ChargerRig.run(500);
        assertTrue(ChargerJob.texts(main).contains("Pack A"));
    }

    /** A Q200: "100120" in ASCII hex, a type of no local profile (the device-info server gives it). */
    static final String Q200 = "313030313230";

    @Test
    public void aPresetsQrButtonShowsItsQrImageAndSavesIt() throws Exception {
        DeviceModule module = ChargerRig.profile(ChargerRig.D200NEX);
        module.setDeviceType(Q200);
        ChargerRig.Joined joined = ChargerRig.join(module, "Q200", ChargerRig.identity(Q200, 1, 0), CHARGER);
        ProgramBean preset = new ProgramBean();
        preset.setMac(ChargerRig.MAC);
        preset.setPort(joined.machine.getPort());
        preset.setName("Pack Q");
        preset.setCells(3);
        preset.setChargeCurrent(1000);
        preset.setVoltageCharge(4200);
        joined.repository.upgradeOrInsert(preset);
        // its profile has the device password on, which the charger has not set yet
        MainActivity main = programs(joined, true);

        View qr = shown(main.getWindow().getDecorView(), R.id.item_program_major_qrcode);
        assertNotNull(qr);
        // Cancel closes the dialog; the QR button opens it again
        ChargerJob.click(qr);
        ChargerRig.run(300);
        Dialog first = ChargerJob.dialog();
        assertTrue(first instanceof QrDialog);
        ChargerJob.click(first.findViewById(R.id.window_cancel));
        assertTrue(!first.isShowing());
        ChargerJob.click(qr);
        ChargerRig.run(300);

        Dialog dialog = ChargerJob.dialog();
        assertTrue(dialog instanceof QrDialog);
        ImageView image = dialog.findViewById(R.id.window_qrcode);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        // saved under the preset's name and id as the dialog shows them, in the app's folder of MyApp's instance
        String name = ((TextView) dialog.findViewById(R.id.window_battery_id)).getText() + ".png";
        ChargerJob.click(dialog.findViewById(R.id.window_save));
        ChargerRig.run(300);
        assertTrue(!dialog.isShowing());
        File saved = new File(FileUtils.getDir(MyApp.getInstance()), name);
        assertTrue(name, saved.length() > 0);
    }

    /** The first text field under v (ProgramEdit's name field has no id). */
    private static View firstField(View v) {
        if (v instanceof android.widget.EditText) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstField(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that id under the given one that its binding shows. */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
