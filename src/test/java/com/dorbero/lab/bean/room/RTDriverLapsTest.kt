package com.dorbero.lab.bean.room

import com.dorbero.lab.bean.RTHistoryLapSegment
import org.junit.Assert.assertEquals
import org.junit.Test

/** The lap counts and best lap that the live ranking and the history read from a driver. */
class RTDriverLapsTest {

    private fun lap(start: Long, end: Long) = RTHistoryLapSegment().apply {
        startTime = start
        endTime = end
    }

    @Test
    fun historyLapsLeaveOutTheOpenLapAndRemovedOrIgnoredOnes() {
        val driver = RTDriver()
        // The first pass over the line opens the first lap; each later pass closes one.
        driver.updateLapData(lap(0, 100))
        driver.updateLapData(lap(100, 350))
        driver.updateLapData(lap(350, 550))
        driver.updateLapData(lap(550, 700))
        assertEquals(3, driver.historyLapsCount)

        driver.lapsTime[1].isIgnored = true
        assertEquals(2, driver.historyLapsCount)
    }

    @Test
    fun bestLapFollowsEveryNewLap() {
        val driver = RTDriver()
        driver.updateLapData(lap(0, 300))
        driver.updateLapData(lap(300, 550))
        assertEquals(250L, driver.historyBestDuration)
        driver.updateLapData(lap(550, 720))
        assertEquals(170L, driver.historyBestDuration)
        assertEquals(170L, driver.lastBestDuration)
    }

    @Test
    fun splitLapCountsEachPieceAtTheAverageTime() {
        val split = lap(0, 1003)
        split.children.add(lap(0, 334))
        split.children.add(lap(334, 668))
        split.children.add(lap(668, 1003))
        assertEquals(2, RTDriver.countHistoryLaps(listOf(split)))
        val driver = RTDriver()
        driver.lapsTime = mutableListOf(split)
        assertEquals(listOf(334L, 334L, 334L), driver.historyAllDurationsArr)
    }
}
