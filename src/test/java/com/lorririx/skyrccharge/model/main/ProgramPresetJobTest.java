package com.lorririx.skyrccharge.model.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.main.program.ProgramFragment;
import com.lorririx.skyrccharge.model.programedit.ProgramEditActivity;
import com.lorririx.skyrccharge.model.programedit.ProgramEditViewModel;
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity;
import com.lorririx.skyrccharge.model.programselect.ProgramSelectViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 9: a program preset is added from the home (ProgramSelect, then ProgramEdit), stored in Room, and listed
 * on ProgramFragment.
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
}
