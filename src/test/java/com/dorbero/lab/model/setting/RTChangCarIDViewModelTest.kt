package com.dorbero.lab.model.setting

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car ID change of the merged view model: only 1..99 starts a write, a stray timeout is ignored. */
@RunWith(RobolectricTestRunner::class)
class RTChangCarIDViewModelTest {

    @Test
    fun idsOutside1To99NeverStartAChange() {
        val vm = RTChangCarIDViewModel()
        vm.changeStatus.value = ChangeCarIDStatus.CHANGE
        for (input in listOf("", "0", "100", "ab")) {
            vm.inputCarId.set(input)
            vm.okClick.execute(null)
            assertEquals(input, ChangeCarIDStatus.CHANGE, vm.changeStatus.value)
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
