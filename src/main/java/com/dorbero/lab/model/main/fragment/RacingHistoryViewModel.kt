/*
 * Loads race history records from the repository, keeps only parent records that match a search
 * keyword, groups them by calendar day and publishes the groups for the UI. Data flows from
 * onResume through loadHistories into filterAndGroup. search runs the filtering again on the
 * cached list without going back to the repository. A selection set is cleared whenever edit mode
 * is entered or left. exportCSV reads that set and writes one CSV row per lap of each driver in
 * each selected record to app-specific external storage, reporting either the file path or an
 * error message through LiveData.
 */
package com.dorbero.lab.model.main.fragment

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.lab.bean.HistoryGroup
import com.dorbero.lab.bean.RTHistoryLapSegment
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.data.Repository
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingAction
import com.lorririx.library.command.BindingCommand
import com.lorririx.library.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.Locale

class RacingHistoryViewModel : ToolbarViewModel() {
    val historyData = SingleLiveData<RTHistoryData>()
    private val _historyGroups = SingleLiveData<List<HistoryGroup>>()
    val historyGroups: SingleLiveData<List<HistoryGroup>> = _historyGroups

    var __isEditMode = ObservableBoolean(false)
    private val _isEditMode = SingleLiveData<Boolean>()
    val isEditMode: SingleLiveData<Boolean> = _isEditMode

    private val _selectedCount = SingleLiveData<Int>()
    val selectedCount: SingleLiveData<Int> = _selectedCount

    private val _deleteCompleted = SingleLiveData<Void>()
    val deleteCompleted: SingleLiveData<Void> = _deleteCompleted

    private val _exportComplete = MutableLiveData<String>()
    val exportComplete: LiveData<String> = _exportComplete

    private val _exportError = MutableLiveData<String>()
    val exportError: LiveData<String> = _exportError

    /**
     * Full repository snapshot, replaced on every loadHistories, so that search can filter again
     * without another repository read.
     */
    private var allHistories: List<RTHistoryData> = mutableListOf()

    /**
     * Because this is a set, selecting a record that is already held does not raise the count;
     * mutableSetOf keeps insertion order, so the export follows the order of selection.
     */
    private val selectedHistories = mutableSetOf<RTHistoryData>()

    /**
     * A blank keyword turns off the keyword filter entirely, so only the parent-record filter
     * applies.
     */
    private var searchKeyword = ""

    /**
     * Reloading on every resume picks up records deleted or added while the screen was not
     * visible.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadHistories()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun loadHistories() {
        allHistories = repository.allHistories
        filterAndGroup()
    }

    /**
     * The keyword is stored rather than passed along, so later reloads from onResume still apply
     * it.
     */
    fun search(keyword: String) {
        searchKeyword = keyword
        filterAndGroup()
    }

    private fun filterAndGroup() {
        // Step 1: Keep only records without a historyUniqueId (parent records)
        var filtered = allHistories.filter { history ->
            history.historyUniqueId.isNullOrEmpty()
        }

        // Step 2: Then apply search keyword filter
        if (searchKeyword.isNotBlank()) {
            // A record passes if any of the four fields contains the keyword, ignoring case; a
            // keyword equal to a formatted day string therefore keeps every record from that day.
            filtered = filtered.filter { history ->
                val dateTime = TimeUtils.formatYearMonthDay(history.time)
                dateTime.contains(searchKeyword, ignoreCase = true) ||
                history.sessionName.contains(searchKeyword, ignoreCase = true) ||
                history.raceInfo.contains(searchKeyword, ignoreCase = true) ||
                history.matchedDrivers.any { driver ->
                    driver.driverName.contains(searchKeyword, ignoreCase = true)
                }
            }
        }

        // The grouping key is the same formatted day string used in the search, so each group
        // holds the records of one day.
        val grouped = filtered.groupBy { history ->
            TimeUtils.formatYearMonthDay(history.time)
        }
        // Groups are ordered by comparing date strings, not timestamps, while records inside a
        // group are ordered newest first by their raw time.
        val historyGroups = grouped.map { (date, histories) ->
            HistoryGroup(date, histories.sortedByDescending { it.time })
        }.sortedByDescending { it.date }

        // Assigning value directly means this must run on the main thread, as LiveData requires.
        _historyGroups.value = historyGroups
    }

    /**
     * Each edit session starts with an empty selection and a published count of 0.
     */
    fun enterEditMode() {
        _isEditMode.value = true
        selectedHistories.clear()
        _selectedCount.value = 0
    }

    /**
     * Clearing here stops selections from carrying over into the next edit session or into a later
     * export.
     */
    fun exitEditMode() {
        _isEditMode.value = false
        selectedHistories.clear()
        _selectedCount.value = 0
    }

    /**
     * Removing a record that was not selected leaves the set unchanged, yet the count is still
     * republished.
     */
    fun toggleSelection(history: RTHistoryData, isSelected: Boolean) {
        if (isSelected) {
            selectedHistories.add(history)
        } else {
            selectedHistories.remove(history)
        }
        _selectedCount.value = selectedHistories.size
    }

    /**
     * Only the stored row is deleted; the cached list and the selection are untouched, so
     * observers of deleteCompleted must refresh, for example by calling loadHistories.
     */
    fun deleteHistory(history: RTHistoryData) {
        repository.deleteHistoryById(history.id)
        _deleteCompleted.call()
    }

    /**
     * With nothing selected the method returns without emitting any event. Any exception from file
     * creation is reported through exportError, falling back to toString when there is no message.
     */
    fun exportCSV() {
        if (selectedHistories.isEmpty()) {
            return
        }

        try {
            val filePath = createCSVFile(selectedHistories.toList())
            _exportComplete.value = filePath
        } catch (e: Exception) {
            e.printStackTrace()
            _exportError.value = e.message ?: e.toString()
        }
    }

    @Throws(IOException::class)
    private fun createCSVFile(histories: List<RTHistoryData>): String {
        val context = Utils.getContext()
        val dateFormat = TimeUtils.getCurrentDateTimeString()
        val fileName = "${
            Utils.getContext().getString(R.string.race_history)

        }_${dateFormat}.csv"

        // Use app-specific external storage
        val file = File(context.getExternalFilesDir(null), fileName)
        // FileOutputStream replaces a file of the same name; use closes the stream even when
        // writing throws, and the exception reaches exportCSV. The three bytes written first are
        // the UTF-8 byte order mark, which helps spreadsheet programs read the localized text as
        // UTF-8.
        FileOutputStream(file).use { outputStream ->
            // BOM header
            outputStream.write(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()))

            // Write header
            val headerArray = arrayOf(
                context.getString(R.string.session_name),
                context.getString(R.string.session_date),
                context.getString(R.string.session_kind),
                context.getString(R.string.session_duration),
                context.getString(R.string.driver_name),
                context.getString(R.string.driver_tsp_id),
                context.getString(R.string.driver_rank),
                context.getString(R.string.lap_idx),
                context.getString(R.string.lap_end_time),
                context.getString(R.string.lap_duration),
                context.getString(R.string.lap_kind)
            )
            // Eleven columns, in the same order as the values that writeCSVRow builds.
            val header = headerArray.joinToString(",")
            outputStream.write(header.toByteArray(StandardCharsets.UTF_8))
            outputStream.write("\n".toByteArray(StandardCharsets.UTF_8))

            // Write each driver and lap data
            val gson = Gson()
            // The TypeToken keeps the List element type, which erasure would otherwise lose, so
            // that Gson builds RTDriver objects.
            val type: Type = object : TypeToken<List<RTDriver>>() {}.type

            for (historyData in histories) {
                // Get each driver's record
                val drivers = gson.fromJson<List<RTDriver>?>(
                    historyData.matchedDriversJson, type
                ) ?: emptyList()

                // Rank is the driver's 1-based position in the stored JSON list and restarts at 0
                // for each history.
                var rank = 0

                for (driver in drivers) {
                    rank++
                    // Iterate laps from last to first
                    val lapsArray = driver.lapsTime
                    // Counts the rows written for this driver across both parent and child laps,
                    // so numbering has no gaps.
                    var lapsIdx = 0 // Start from 0

                    // Laps are visited from last to first. For laps [A, B with children c1 and c2,
                    // C], the rows come out as C, c2, c1, A with indexes 1 to 4, written as 0 to
                    // 3.
                    for (jdx in lapsArray.indices.reversed()) {
                        val lap = lapsArray[jdx]
                        // Process child laps (inferred laps)
                        if (lap.children.isNotEmpty()) {
                            // A lap with children writes only its children, whatever its own
                            // removed or ignored flags say.
                            for (cdx in lap.children.indices.reversed()) {
                                val childLap = lap.children[cdx]
                                lapsIdx++
                                val endTime = childLap.endTime / 100.0
                                // Stored times are divided by 100, so an endTime of 12345 and a
                                // startTime of 12000 become 123.45 and 3.45.
                                val duration =
                                    (childLap.endTime - childLap.startTime) / 100.0
                                writeCSVRow(
                                    outputStream,
                                    historyData,
                                    driver,
                                    rank,
                                    lapsIdx,
                                    endTime,
                                    duration,
                                    context.getString(R.string.inferred)
                                )
                            }
                        } else if (!lap.isRemoved && !lap.isIgnored) {
                            // Regular lap
                            lapsIdx++
                            val lapKind: String
                            // An end time of 0 marks the lap as initial rather than normal.
                            if (lap.endTime == 0L) {
                                lapKind = context.getString(R.string.initial)
                            } else {
                                lapKind = context.getString(R.string.Normal)
                            }
                            writeCSVRow(
                                outputStream,
                                historyData,
                                driver,
                                rank,
                                lapsIdx,
                                lap.endTime / 100.0,
                                (lap.endTime - lap.startTime) / 100.0,
                                lapKind
                            )
                        }
                    }
                }
            }
        }

        return file.absolutePath
    }

    @Throws(IOException::class)
    private fun writeCSVRow(
        outputStream: FileOutputStream,
        historyData: RTHistoryData,
        driver: RTDriver,
        rank: Int,
        lapsIdx: Int,
        endTime: Double,
        duration: Double,
        lapKind: String
    ) {
        val context = Utils.getContext()
        val matchType = historyData.matchType
        // Any matchType outside 0 to 3 falls back to the practice label.
        val sessionType = when (matchType) {
            0 -> context.getString(R.string.practice_parttern)
            1 -> context.getString(R.string.qualifying_parttern)
            2 -> context.getString(R.string.race_parttern)
            3 -> context.getString(R.string.free_parttern)
            else -> context.getString(R.string.practice_parttern)
        }
        val trackName = historyData.sessionName
        val sessionDate = TimeUtils.formatYearMonthDayHourMinute(historyData.time)
        // The total duration is written as stored, without the division by 100 applied to lap
        // times.
        val sessionDuration = historyData.totalDurations
        val driverName = driver.driverName
        val tspId = driver.bindCarId

        // Locale.US keeps the decimal separator as a dot, so it cannot be confused with the comma
        // field separator.
        val valuesArray = arrayOf(
            escapeCsvField(trackName ?: ""),
            escapeCsvField(sessionDate),
            escapeCsvField(sessionType),
            sessionDuration.toString(),
            escapeCsvField(driverName),
            tspId.toString(),
            rank.toString(),
            (lapsIdx - 1).toString(), // Convert to 0-based index
            String.format(Locale.US, "%.2f", endTime),
            String.format(Locale.US, "%.2f", duration),
            escapeCsvField(lapKind)
        )

        val values = valuesArray.joinToString(",")
        outputStream.write(values.toByteArray(StandardCharsets.UTF_8))
        outputStream.write("\n".toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * A field that contains a comma, quote or newline is wrapped in quotes, with inner quotes
     * doubled: a,"b" becomes "a,""b""".
     */
    private fun escapeCsvField(field: String): String {
        return if (field.contains(",") || field.contains("\"") || field.contains("\n")) {
            "\"" + field.replace("\"", "\"\"") + "\""
        } else {
            field
        }
    }

    /**
     * Lets a layout bind a click directly to exportCSV.
     */
    var exportClick = BindingCommand<Void?>(BindingAction { this.exportCSV() })
}
