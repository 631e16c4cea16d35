package com.lorririx.skyrccharge.model.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.main.program.ProgramFragment;
import com.lorririx.skyrccharge.model.main.program.QrDialog;
import com.lorririx.skyrccharge.model.programedit.ProgramEditActivity;
import com.lorririx.skyrccharge.model.programedit.ProgramEditViewModel;
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity;
import com.lorririx.skyrccharge.model.programselect.ProgramSelectViewModel;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * Job 9: a program preset is added from the home (ProgramSelect, then ProgramEdit), stored in Room, and listed
 * on ProgramFragment; on a charger of a type with no local profile, its row's QR button opens QrDialog, which
 * shows the preset's QR image and saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramPresetJobTest {

    @After
    public void stopServers() throws Exception {
        ChargerRig.finish();
    }

    static final String CHARGER = "reply 0f 07 5f => " + StartChargeJobTest.BASIC_IDLE + "\n"
            + "reply 0f 03 55 => " + StartChargeJobTest.STATUS_CHARGING + "\n";

    private static Activity next(Class<? extends Activity> expected) {
        return Robolectric.buildActivity(expected, ChargerRig.nextIntent(expected)).setup().get();
    }

    @Test
    public void addAPresetAndSeeItListed() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChargerRig.run(1000);
        int before = joined.repository.getProgramBeans(joined.machine).size();

        main.getViewModel().getAddCommand().execute();
        ChargerRig.run(300);
        ProgramSelectActivity select = (ProgramSelectActivity) next(ProgramSelectActivity.class);
        ChargerRig.run(500);
        ProgramSelectViewModel selectVm = select.getViewModel();
        selectVm.getNextCommand().execute();
        ChargerRig.run(300);

        ProgramEditActivity edit = (ProgramEditActivity) next(ProgramEditActivity.class);
        ProgramEditViewModel vm = edit.getViewModel();
        vm.getName().set("Pack A");
        vm.save();
        ChargerRig.run(500);
        assertTrue(edit.isFinishing());

        List<ProgramBean> stored = joined.repository.getProgramBeans(joined.machine);
        assertEquals(before + 1, stored.size());
        ProgramBean saved = stored.get(stored.size() - 1);
        assertEquals("Pack A", saved.getName());
        assertEquals(ChargerRig.MAC, saved.getMac());

        ProgramFragment programs = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgramFragment) {
                programs = (ProgramFragment) f;
            }
        }
        assertNotNull(programs);
        programs.viewModel.notidyDatas();
        assertEquals(before + 1, programs.viewModel.getMDatas().get().size());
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChargerRig.run(1000);

        View qr = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgramFragment) {
                ((ProgramFragment) f).viewModel.notidyDatas();
                ChargerRig.run(300);
                qr = shown(f.getView(), R.id.item_program_major_qrcode);
            }
        }
        assertNotNull(qr);
        qr.performClick();
        ChargerRig.run(300);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QrDialog && dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.window_qrcode);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        // saved under the preset's name and id as the dialog shows them, in the app's folder of MyApp's instance
        String name = ((TextView) dialog.findViewById(R.id.window_battery_id)).getText() + ".png";
        dialog.findViewById(R.id.window_save).performClick();
        ChargerRig.run(300);
        File saved = new File(FileUtils.getDir(MyApp.getInstance()), name);
        assertTrue(name, saved.length() > 0);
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
