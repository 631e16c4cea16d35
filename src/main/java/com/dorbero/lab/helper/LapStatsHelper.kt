/*
 * Turns a list of lap records into two summaries: a session stats object holding raw values, and
 * an overall stats object holding formatted times, speeds and a date. Both builders keep only laps
 * that pass isValid, are not flagged by the session-zero check, and have a positive duration. They
 * then sort a copy for the ranked values and keep the unsorted list for the sums of consecutive
 * laps. Durations are in 10 ms units throughout. A speedUnit of 1 selects miles and any other
 * value selects kilometres, with unit labels read from string resources through
 * Utils.getContext().
 */
package com.dorbero.lab.helper

import com.dorbero.lab.bean.FpLapItem
import com.dorbero.lab.bean.FpOverallStats
import com.dorbero.lab.bean.FpSessionStats
import com.dorbero.lab.utils.TimeUtils
import com.lorririx.library.R
import com.lorririx.library.utils.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

object LapStatsHelper {

    /**
     * Scans each adjacent pair in the given order and returns the smallest pair sum, or 0 when
     * there are fewer than two values; e.g. [50, 40, 45, 60] gives pair sums 90, 85 and 105, so
     * the result is 85.
     */
    fun findMinSumOfTwoContinuousNumbers(durations: List<Long>): Long {
        if (durations.size < 2) {
            return 0
        }
        var minSum = Long.MAX_VALUE
        for (i in 0 until durations.size - 1) {
            val sum = durations[i] + durations[i + 1]
            if (sum < minSum) {
                minSum = sum
            }
        }
        return minSum
    }

    /**
     * Same scan over each window of three adjacent values; [50, 40, 45, 60] gives 135 and 145, so
     * 135. Returns 0 for fewer than three values.
     */
    fun findMinSumOfThreeContinuousNumbers(durations: List<Long>): Long {
        if (durations.size < 3) {
            return 0
        }
        var minSum = Long.MAX_VALUE
        for (i in 0 until durations.size - 2) {
            val sum = durations[i] + durations[i + 1] + durations[i + 2]
            if (sum < minSum) {
                minSum = sum
            }
        }
        return minSum
    }

    /**
     * Fills raw session fields: the three best laps by rank, the integer-average lap, and the
     * smallest two-lap and three-lap consecutive sums taken from the laps in their original order.
     * A field is left unset when there are too few laps for it.
     */
    fun buildStatsFromLapItems(lapItems: List<FpLapItem>, sessionDuration: Long): FpSessionStats {
        val stats = FpSessionStats()
        val validLapDurations = mutableListOf<Long>()
        for (item in lapItems) {
            if (!item.isValid() || item.isSessionZeroSerial()) {
                continue
            }
            val dur = item.getLapDuration()
            if (dur > 0) {
                validLapDurations.add(dur)
            }
        }
        if (validLapDurations.isNotEmpty()) {
            // Sorts a copy so that validLapDurations keeps lap order for the consecutive-sum
            // searches below.
            val sortedDurations = ArrayList(validLapDurations)
            sortedDurations.sort()
            stats.setBestLapRaw(sortedDurations[0], null)
            if (sortedDurations.size >= 2) {
                stats.setSecondBestLapRaw(sortedDurations[1], null)
            }
            if (sortedDurations.size >= 3) {
                stats.setThirdBestLapRaw(sortedDurations[2], null)
            }
            var sum = 0L
            for (d in validLapDurations) {
                sum += d
            }
            stats.setAvgLapRaw(sum / validLapDurations.size, null)
            if (validLapDurations.size >= 2) {
                stats.setAvg2LapsRaw(findMinSumOfTwoContinuousNumbers(validLapDurations), null)
            }
            if (validLapDurations.size >= 3) {
                stats.setAvg3LapsRaw(findMinSumOfThreeContinuousNumbers(validLapDurations), null)
            }
        }
        var totalLapDuration = 0L
        for (d in validLapDurations) {
            totalLapDuration += d
        }
        // Session duration is the sum of the kept laps; with no kept laps that sum is 0, so the
        // passed-in sessionDuration is used instead.
        stats.setSessionDurationRaw(if (totalLapDuration <= 0) sessionDuration else totalLapDuration, null)
        return stats
    }

    /**
     * Builds display text for one race; raceTimeSec is epoch seconds used for the date line, and
     * lap durations are in 10 ms units.
     */
    fun buildOverallStats(
        lapItems: List<FpLapItem>,
        raceTimeSec: Long,
        trackLengthMeters: Int,
        speedUnit: Int,
        collapsed: Boolean
    ): FpOverallStats {
        val result = FpOverallStats()
        result.setCollapsed(collapsed)
        result.setDateText(formatStatsDate(raceTimeSec))
        val validDurations = ArrayList<Long>()
        for (item in lapItems) {
            if (item.isValid() && !item.isSessionZeroSerial) {
                val dur = item.getLapDuration()
                if (dur > 0) {
                    validDurations.add(dur)
                }
            }
        }
        // With no usable laps, only the date, the collapsed flag and the track-length flag are
        // set; lap count and speed texts are filled only when no track length is known.
        if (validDurations.isEmpty()) {
            result.setHasTrackLength(trackLengthMeters > 0)
            if (!result.isHasTrackLength) {
                result.setTotalLaps("0")
                result.setBestSpeed("")
                result.setAvgSpeed("")
            }
            return result
        }
        var total = 0L
        for (d in validDurations) {
            total += d
        }
        result.setTotalTime(TimeUtils.formatTimeFrom10ms(total))
        val sorted = ArrayList(validDurations)
        sorted.sort()
        val top1 = sorted[0]
        val avg = total / validDurations.size
        // Median from the sorted copy: an odd count takes the middle value, an even count averages
        // the two middle values with integer division, e.g. [40, 45, 50, 60] gives (45 + 50) / 2 =
        // 47.
        val median = if (validDurations.size % 2 == 1) {
            sorted[validDurations.size / 2]
        } else {
            val half = validDurations.size / 2
            (sorted[half - 1] + sorted[half]) / 2
        }
        result.setBestLap(TimeUtils.formatTimeFrom10ms(top1))
        result.setAvgLap(TimeUtils.formatTimeFrom10ms(avg))
        result.setMedianLap(TimeUtils.formatTimeFrom10ms(median))
        val hasTrackLen = trackLengthMeters > 0
        result.setHasTrackLength(hasTrackLen)
        if (hasTrackLen) {
            val totalLaps = validDurations.size
            // The lap count text includes total distance, e.g. 5 laps on a 400 m track with a
            // non-1 unit gives "5 (2.00" followed by the kilometre label.
            result.setTotalLaps(formatTotalLaps(totalLaps, trackLengthMeters.toDouble() * totalLaps, speedUnit))
            result.setBestSpeed(formatSpeed(trackLengthMeters, top1, speedUnit))
            // Average speed is total distance over total time, not the mean of per-lap speeds.
            result.setAvgSpeed(formatSpeed(trackLengthMeters * validDurations.size, total, speedUnit))
        } else {
            result.setTotalLaps(validDurations.size.toString())
            result.setBestSpeed("")
            result.setAvgSpeed("")
        }
        return result
    }

    /**
     * Returns "--" unless both distance and time are positive, which also keeps the division by
     * hours away from zero. Example: 400 m in 6000 units (60 s) is 1/60 h, so 0.4 km / (1/60) h =
     * 24.00 with the kph label.
     */
    private fun formatSpeed(meters: Int, duration10ms: Long, speedUnit: Int): String {
        if (meters <= 0 || duration10ms <= 0) {
            return "--"
        }
        val hours = (duration10ms / 100.0) / 3600.0
        return if (speedUnit == 1) {
            String.format(Locale.US, "%.2f %s", meters / 1609.344 / hours, Utils.getContext().getString(R.string.mph))
        } else {
            String.format(Locale.US, "%.2f %s", (meters / 1000.0) / hours, Utils.getContext().getString(R.string.kph))
        }
    }

    private fun formatTotalLaps(laps: Int, totalMeters: Double, speedUnit: Int): String {
        return if (speedUnit == 1) {
            val miles = totalMeters / 1609.344
            String.format(Locale.US, "%d (%.2f%s)", laps, miles, Utils.getContext().getString(R.string.Mile))
        } else {
            val km = totalMeters / 1000.0
            String.format(Locale.US, "%d (%.2f%s)", laps, km, Utils.getContext().getString(R.string.Kilometer))
        }
    }

    /**
     * Converts seconds to the milliseconds that Date expects; zero or negative input yields "--".
     * The formatter has no time zone set, so it uses the device default.
     */
    private fun formatStatsDate(raceTimeSec: Long): String {
        if (raceTimeSec <= 0) {
            return "--"
        }
        return SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(raceTimeSec * 1000))
    }
}
