package com.dorbero.lab.model.setting

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.dorbero.lab.LabRig
import com.dorbero.lab.config.Cmd
import com.dorbero.lab.databinding.ActivityRtChangeCarIdBinding
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car ID change: only 1..99 typed on the car ID page starts a write, a stray timeout is ignored. */
@RunWith(RobolectricTestRunner::class)
class RTChangCarIDViewModelTest {

    @Test
    fun idsOutside1To99NeverStartAChange() {
        // The probe answers its PID query with car 5; the user types each ID into the shown field and taps OK.
        val timer = LabRig.join("reply 0f 03 0b => 0f 08 0b 00 00 05 11 22 33 6e ff ff\n")
        val a = Robolectric.buildActivity(RTChangCarIDActivity::class.java).setup().get()
        val b: ActivityRtChangeCarIdBinding = LabRig.field(a, "binding")
        LabRig.waitFor({ "05".contentEquals(b.tvCurrentCarId.text) }, 5000)
        val vm: RTChangCarIDViewModel = LabRig.field(a, "viewModel")
        val setCarId = Cmd.buildSetCarId(12)[2]
        val status = vm.changeStatus.value
        for (input in listOf("", "0", "100", "ab")) {
            LabRig.type(b.etCarId, input)
            LabRig.run(300)
            // a tap on a disabled OK does nothing
            if (b.btnConfirm.isEnabled) LabRig.click(b.btnConfirm)
            LabRig.run(300)
            assertEquals(input, status, vm.changeStatus.value)
            assertTrue(input, timer.written.none { it.size > 2 && it[2] == setCarId })
        }
    }

    @Test
    fun timeoutOutsideDetectionShowsNoResult() {
        val vm = RTChangCarIDViewModel()
        vm.changeStatus.value = ChangeCarIDStatus.PRE_DETECT
        vm.handleChangeTimeout()
        assertEquals(ChangeCarIDStatus.PRE_DETECT, vm.changeStatus.value)
        assertNull(vm.resultDialog.value)
    }
}
