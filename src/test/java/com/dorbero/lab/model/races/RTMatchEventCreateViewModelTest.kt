package com.dorbero.lab.model.races

import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.LabRig
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun offlineHostCannotFlipTheParticipantSwitch() {
        // No timer is connected: the host taps the page's participant switch, which stays as it was.
        LabRig.freshBle()
        val a = Robolectric.buildActivity(RTMatchEventCreateActivity::class.java).setup().get()
        val vm: RTMatchEventCreateViewModel = LabRig.field(a, "viewModel")
        val driver = RTDriver().apply { bindCarId = 7 }
        val before = vm.canDeleteDriver(driver)
        LabRig.tap(a.findViewById(com.dorbero.lab.R.id.switch_participant))
        LabRig.run(300)
        assertEquals(before, vm.canDeleteDriver(driver))
        assertFalse(vm.deviceOnline.get())
    }
}
