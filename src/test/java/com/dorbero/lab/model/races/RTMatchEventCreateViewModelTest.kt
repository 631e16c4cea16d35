package com.dorbero.lab.model.races

import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The join rules of the merged match-event view model: who counts as a participant, when the
 * join button shows (3 days from creation), and the host's delete right following the page
 * switch, which an offline device may not flip.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RTMatchEventCreateViewModelTest {

    private fun sharedEvent(createdSecondsAgo: Long) = RTMatchEventData().apply {
        isShare = true
        isJoinedFromShare = true
        meCreateTime = System.currentTimeMillis() / 1000 - createdSecondsAgo
    }

    @Test
    fun roleQrScanOrJoinedEventMakeTheParticipantView() {
        val host = RTMatchEventCreateViewModel()
        assertFalse(host.isParticipantTakeMode())
        assertTrue(host.shouldShowJoinMatchButton())

        val byRole = RTMatchEventCreateViewModel().apply { partRole.set(1) }
        assertTrue(byRole.isParticipantTakeMode())
        val byScan = RTMatchEventCreateViewModel().apply { joinedFromQRScan = true }
        assertTrue(byScan.isParticipantTakeMode())
        val byEvent = RTMatchEventCreateViewModel().apply { currentMatchEvent = sharedEvent(0) }
        assertTrue(byEvent.isParticipantTakeMode())
    }

    @Test
    fun joinButtonHidesThreeDaysAfterCreation() {
        val fresh = RTMatchEventCreateViewModel().apply { currentMatchEvent = sharedEvent(60) }
        assertTrue(fresh.shouldShowJoinMatchButton())
        assertTrue(fresh.canAddDriver())

        val expired = RTMatchEventCreateViewModel().apply { currentMatchEvent = sharedEvent(259200) }
        assertFalse(expired.shouldShowJoinMatchButton())
    }

    @Test
    fun offlineHostCannotFlipTheParticipantSwitch() {
        val vm = RTMatchEventCreateViewModel()
        val driver = RTDriver().apply { bindCarId = 7 }
        // No device is connected, so the switch stays as it was and the offline dialog is asked for.
        val before = vm.canDeleteDriver(driver)
        vm.setCheckedChanged.execute(!before)
        assertEquals(before, vm.canDeleteDriver(driver))
        assertFalse(vm.deviceOnline.get())
    }
}
