/*
 * Checks the lap edits on plain lists of RTHistoryLapSegment built by lap(): splitting a lap into
 * child pieces and undoing it one piece at a time, removing a lap so its time joins the newer lap
 * before it and restoring it, and how ignored and removed laps are counted. Each test builds its
 * own list, so no state passes between them.
 */
package com.dorbero.lab.helper

import com.dorbero.lab.bean.RTHistoryLapSegment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lap edits of the history and race screens: split, unsplit, remove, restore, counts. */
class LapSegmentEditHelperTest {

    private fun lap(start: Long, end: Long) = RTHistoryLapSegment().apply {
        startTime = start
        endTime = end
    }

    @Test
    fun splitCutsTheLapIntoEqualPiecesEndingExactlyAtItsEnd() {
        val laps = mutableListOf(lap(100, 110))
        assertTrue(LapSegmentEditHelper.splitLapSegment(laps, 0))
        assertTrue(LapSegmentEditHelper.splitLapSegment(laps, 0))
        val pieces = laps[0].children.sortedBy { it.startTime }.map { it.startTime to it.endTime }
        // Two splits of the 10-unit lap give three pieces; 10 / 3 leaves 3 each and the last piece
        // takes the leftover 1, so it ends exactly at 110.
        assertEquals(listOf(100L to 103L, 103L to 106L, 106L to 110L), pieces)
        assertEquals(3, LapSegmentEditHelper.countDisplayLaps(laps))

        // Back down to two, then to the whole lap again.
        LapSegmentEditHelper.unsplitLapSegment(laps, 0)
        assertEquals(2, laps[0].children.size)
        LapSegmentEditHelper.unsplitLapSegment(laps, 0)
        assertTrue(laps[0].children.isEmpty())
        assertFalse(laps[0].isSplited)
        // Index 5 is past the end of the one-lap list, so the split is refused and returns false.
        assertFalse(LapSegmentEditHelper.splitLapSegment(laps, 5))
    }

    @Test
    fun removedLapTimeGoesToTheKeptLapBelowAndComesBackOnRestore() {
        // Laps are kept newest first: index 0 ended last.
        val laps = mutableListOf(lap(300, 400), lap(200, 300), lap(100, 200))
        LapSegmentEditHelper.removeLapSegment(laps, 1)
        assertTrue(laps[1].isRemoved)
        // Removing 200-300 hands its time to the newer lap at index 0, whose start drops from 300
        // to 200.
        assertEquals(200L, laps[0].startTime)
        assertEquals(2, LapSegmentEditHelper.countDisplayLaps(laps))

        LapSegmentEditHelper.restoreHistoryRemovedLap(laps, 1)
        assertFalse(laps[1].isRemoved)
        assertEquals(300L, laps[0].startTime)
        assertEquals(200L, laps[1].startTime)
    }

    @Test
    fun ignoredLapIsShownButNotCountedInTheStats() {
        val laps = mutableListOf(lap(300, 400), lap(200, 300), lap(100, 200))
        LapSegmentEditHelper.ignoreLapSegment(laps, 2)
        LapSegmentEditHelper.removeLapSegment(laps, 1)
        // The removed lap is hidden and the ignored one still shown, giving 2 rows; of those, only
        // the untouched newest lap feeds the stats.
        assertEquals(2, LapSegmentEditHelper.countDisplayLaps(laps))
        assertEquals(1, LapSegmentEditHelper.countValidLapsForStats(laps))
    }
}
