/*
 * Drives a charging-curve detail screen for one machine. It polls the repository for live port
 * data, requests stored history for ports, and keeps the selected channels as 0-based port
 * indexes, giving each one a palette colour. initData picks the first port whose status is above
 * 1. onResume starts the self-rescheduling getData and getHistoryData loops and registers a device
 * callback, and onStop and onDestory remove that callback. The callback reacts to device property
 * IDs: on 60 it caches the returned history in curveMap and refreshes the chart. In comparison
 * mode up to four ports with status 5 or 6 can be shown together, and the selection can be
 * exported to an xlsx file and shared.
 */
package com.lorririx.skyrccharge.model.curve

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View

import androidx.core.content.FileProvider
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.utils.ChargingCurveExcelExporter
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CurveDetailViewModel : ToolbarViewModel() {
    /**
     * Only true between onResume and onStop; getData sends no request while it is false but still
     * reschedules itself.
     */
    var isResume = false
    /**
     * Counter advanced on each non-228 poll; `position++ % 4 + 1` cycles the argument through 1,
     * 2, 3, 4, 1 and so on.
     */
    var position = 0L
    val isComparisonMode = ObservableBoolean(false)
    val ncBean = ObservableField<NcBean?>()
    /**
     * Read from the repository at construction and read again in initData and onResume, because
     * the repository's machine can change.
     */
    var device: MachineBean? = repository?.machine
    var isShowNewHistoryVer: Boolean = true//是否显示新版历史曲线
    /**
     * 1-based port number that the code keeps equal to device.detailPort whenever it changes the
     * shown port.
     */
    var curPort = 1
    /**
     * Cleared before clickItem sends a history query and set back when property 60 arrives; while
     * it is false, getData skips its request.
     */
    var isCmdSendSuccess = true //命令是否发送成功
    /**
     * Fired by rightIconOnClick1 only when getSelectedCurveData returns at least one curve.
     */
    var shareDialog: SingleLiveData<Void?> = SingleLiveData<Void?>()

    /** 通道颜色 */
    val portColor1 = ObservableInt(Color.parseColor("#999999"))
    val portColor2 = ObservableInt(Color.parseColor("#999999"))
    val portColor3 = ObservableInt(Color.parseColor("#999999"))
    val portColor4 = ObservableInt(Color.parseColor("#999999"))
    val portColor5 = ObservableInt(Color.parseColor("#999999"))
    val portColor6 = ObservableInt(Color.parseColor("#999999"))
    val portColor7 = ObservableInt(Color.parseColor("#999999"))
    val portColor8 = ObservableInt(Color.parseColor("#999999"))

    /**
     * Filled by getSelectedCurveData with the longest duration among the selected curves, or set
     * to empty when none has data.
     */
    val durationStr = ObservableString("")

    /**
     * Chooses the polling branch in getData: getNc228Data every 1000 ms when true, getNc300Data
     * every 250 ms otherwise.
     */
    var is100228Type = ObservableBoolean(false)


    // 固定调色板（4种颜色）
    private val colorPalette = intArrayOf(
        Color.parseColor("#007AFF"),
        Color.parseColor("#009944"),
        Color.parseColor("#FF8000"),
        Color.parseColor("#8000FF")
    )
    /**
     * Keyed by 1-based port number. It holds the NcBean of a port whose history list was non-empty
     * when property 60 arrived in comparison mode, and clickItem checks it to skip a repeat query.
     * Only initData clears it.
     */
    var curveMap = HashMap<Int, NcBean>()
    /**
     * Emits the current comparison-mode flag each time the chart must be redrawn.
     */
    val refreshChart: SingleLiveData<Boolean> = SingleLiveData<Boolean>()

    // 状态：已选通道
    var selectedChannelsObservable = ObservableField<ArrayList<Int>>(ArrayList<Int>())

    /**
     * Resets all screen state, then selects the first port whose status is above 1. If that port
     * has status 4, 5 or 6, history is requested for it. device and its ncs must be non-null here,
     * or the `!!` throws.
     */
    override fun initData() {
        super.initData()
        ncBean.set(NcBean())
        isCmdSendSuccess = true
        curPort = 1
        isResume = false
        position = 0
        durationStr.set("")
        isComparisonMode.set(false)
        is100228Type.set(false)
        this.setTitleText(this.getString(R.string.details))
        this.setRightIcon1(R.mipmap.ic_export)
        this.setRightIconVisible1(View.INVISIBLE)

        device = repository?.machine
        is100228Type.set(device?.deviceType == DeviceType.type228)

        curveMap.clear()
        updateRightIcon()
        selectedChannelsObservable.set(ArrayList<Int>())
        // 初始化所有通道的颜色为灰色
        updateAllPortColors()

        // The `break` at the end means only the first port with status above 1 is initialised;
        // ports with status 0 or 1 are skipped.
        for (i in device?.ncs!!.indices) {
            if (device?.ncs!![i].chargerStatu <= 1) {
                continue
            }
            initNcData(i)
            if (device?.ncs!![i].chargerStatu == 4
                || device?.ncs!![i].chargerStatu == 5
                || device?.ncs!![i].chargerStatu == 6
            ) {
                if (isShowNewHistoryVer) {
                    showProgress()
                    getRepository().queryHistoryData(device!!, device!!.detailPort)

                    queryHistoryData(device!!, device!!.detailPort)
                }
            }
            break
        }
    }
    /**
     * 初始化端口数据显示
     *
     * @param index 端口下标
     */
    private fun initNcData(index: Int) {
        ncBean.set(device?.ncs!![index])
        curPort = index + 1
        device?.detailPort = curPort
        // detailPort was just set to index + 1, so portIndex equals index; for example, index 2
        // gives curPort 3 and portIndex 2.
        val portIndex = getCurrentPortFromDevice() - 1 // 转换为 0-based 索引
        Log.e("initNcData-", " portIndex:$portIndex   index:$index")

        val selectedChannels = selectedChannelsObservable.get() ?: arrayListOf()
        if (!selectedChannels.contains(portIndex)) {
            // A new list is built because ObservableField.set only notifies when it receives a
            // different reference.
            val newSelectedChannels = ArrayList(selectedChannels)
            newSelectedChannels.add(portIndex)
            selectedChannelsObservable.set(newSelectedChannels)
            // 更新所有通道的颜色
            updateAllPortColors()
        }
    }

    /**
     * Starts the polling loops and then re-attaches the callback to the repository's current
     * machine, so property changes reach this view model only while it is resumed.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        getData()
        if (isShowNewHistoryVer) {
            getHistoryData()
        }
        device = repository?.machine
        device?.addOnPropertyChangedCallback(callback)
    }

    /**
     * Clearing isResume stops getData from sending requests, and removing the callback stops
     * device changes from reaching this view model until onResume adds it again.
     */
    override fun onStop() {
        super.onStop()
        isResume = false
        cancelDelay()
        device?.removeOnPropertyChangedCallback(callback)
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        device?.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Leaves comparison mode: it clears the selection, selects the first port with status above 1
     * and picks the refresh path from that port's status. Status 2 or 3 under 300 s redraws from
     * live data, while 300 s or more queries history. Status 5 or 6 queries history in the new
     * view, and status 4 only redraws.
     */
    override fun rightTextOnClick() {
        super.rightTextOnClick()
        isComparisonMode.set(false)
        setRightIconVisible1(View.INVISIBLE)

        selectedChannelsObservable.set(ArrayList())
        selectedChannelsObservable.set(selectedChannelsObservable.get())
        // 更新所有通道的颜色
        updateAllPortColors()

        updateRightIcon()
        for (i in device?.ncs!!.indices) {
            if (device?.ncs!![i].chargerStatu <= 1) {
                continue
            }
            ncBean.set(device?.ncs!![i])
            curPort = i + 1
            device?.detailPort = curPort

            var selectedChannels = selectedChannelsObservable.get()
            if (selectedChannels == null) {
                selectedChannels = ArrayList<Int>()
            }
            selectedChannels.add(i)
            selectedChannelsObservable.set(selectedChannels)
            // 更新所有通道的颜色
            updateAllPortColors()

            if (ncBean.get()!!.chargerStatu == 2
                || ncBean.get()!!.chargerStatu == 3
            ) {
                if (isShowNewHistoryVer) {
                    // For example, a duration of 120 s redraws at once, while 600 s shows progress
                    // and waits for history from the repository.
                    if (ncBean.get()!!.duration < 300) {
                        notifyChartRefresh()
                    } else {
                        if (isShowNewHistoryVer) {
                            showProgress()
                            repository.queryHistoryData(device!!, device!!.detailPort)
                        }
                    }
                } else {
                    notifyChartRefresh()
                }
            }
            if (ncBean.get()!!.chargerStatu == 5 || ncBean.get()!!.chargerStatu == 6) {
                if (isShowNewHistoryVer) {
                    showProgress()
                    repository.queryHistoryData(device, curPort)
                } else {
                    notifyChartRefresh()
                }
            }

            if (ncBean.get()!!.chargerStatu == 4) {
                notifyChartRefresh()
            }
            break
        }
    }

    /**
     * Enters comparison mode with an empty selection and looks for the first port with status 5 or
     * 6. In the new history view, the port is added to the selection later, when property 60
     * arrives in the callback. The alpha flag is true only if such a port was found.
     */
    override fun rightIconOnClick() {
        super.rightIconOnClick()
        isComparisonMode.set(true)
        selectedChannelsObservable.set(ArrayList())
        notifyChartRefresh()

        updateRightIcon()
        setRightIconVisible1(View.VISIBLE)
        for (i in device?.ncs!!.indices) {
            if ((device?.ncs!![i].chargerStatu == 5) ||
                (device?.ncs!![i].chargerStatu == 6)
            ) {
                ncBean.set(device?.ncs!![i])
                curPort = i + 1
                device?.detailPort = curPort
                if (isShowNewHistoryVer) {
                    showProgress()
                    repository.queryHistoryData(device, curPort)

                    setRightIcon1Alpha(true)
                } else {
                    var selectedChannels = selectedChannelsObservable.get()
                    if (selectedChannels == null) {
                        selectedChannels = ArrayList<Int>()
                    }
                    selectedChannels.add(i)
                    selectedChannelsObservable.set(selectedChannels)
                }
                return
            }
        }
        setRightIcon1Alpha(false)
    }

    override fun rightIconOnClick1() {
        super.rightIconOnClick1()
        // Export needs at least one selected channel with cached, non-empty history in curveMap.
        if (getSelectedCurveData().isEmpty()) {
            return;
        }
        shareDialog.call()
    }

    /**
     * 头部点击事件，点击选择指定通道来显示曲线
     */
    fun clickItem(index: Int) {
        // Returns silently if there is no device, no port list, or the index is out of range.
        val currentDevice = device ?: return
        val ncs = currentDevice.ncs ?: return
        val currentNc = ncs.getOrNull(index) ?: return

        // In comparison mode a click toggles a port with status 5 or 6 in or out of the selection,
        // and every other port is ignored.
        if (isComparisonMode.get()) {
            // 非完成状态通道直接忽略
            if (currentNc.chargerStatu != 5 &&
                currentNc.chargerStatu != 6
            ) {
                return
            }

            // 获取当前已选中的通道（0-based索引）
            val selectedChannels = selectedChannelsObservable.get() ?: arrayListOf<Int>()
            val newSelectedChannels = ArrayList(selectedChannels)

            if (newSelectedChannels.contains(index)) {
                // 已展示 -> 直接去除
                newSelectedChannels.remove(index)
                selectedChannelsObservable.set(newSelectedChannels)
                notifyChartRefresh()
            } else {
                // 未展示且未超过4通道 -> 查数据并展示
                if (newSelectedChannels.size >= 4) {
                    return
                }

                newSelectedChannels.add(index)
                selectedChannelsObservable.set(newSelectedChannels)

                if (isShowNewHistoryVer) {
                    // 检查是否已有数据
                    val existingData = curveMap.get(index + 1)?.getHistoryList()
                    if (existingData.isNullOrEmpty()) {
                        // 没有数据，查询数据
                        showProgress()
                        currentDevice.detailPort = index + 1
                        // Pauses getData requests until property 60 reports the query done;
                        // queryHistoryData itself waits 300 ms before sending.
                        isCmdSendSuccess = false
                        queryHistoryData(currentDevice, index + 1)
                    } else {
                        // 已有数据，直接刷新图表
                        notifyChartRefresh()
                    }
                } else {
                    notifyChartRefresh()
                }
            }
        } else {
            // 非比较模式
            // 未充电状态通道直接忽略
            if (currentNc.chargerStatu < 2) {
                return
            }

            // 获取当前已选中的通道（0-based索引）
            val selectedChannels = selectedChannelsObservable.get() ?: arrayListOf<Int>()
            val newSelectedChannels = ArrayList(selectedChannels)

            // 检查是否已选中
            if (!newSelectedChannels.contains(index)) {
                // 单选模式：清空其他，只保留当前选中
                newSelectedChannels.clear()
                newSelectedChannels.add(index)
                selectedChannelsObservable.set(newSelectedChannels)

                // 检查通道状态
                if (currentNc.chargerStatu == 5 ||
                    currentNc.chargerStatu == 6
                ) {
                    // 完成状态通道 -> 查数据并展示
                    if (isShowNewHistoryVer) {
                        currentDevice.detailPort = index + 1
                        curPort = currentDevice.detailPort
                        showProgress()
                        isCmdSendSuccess = false
                        queryHistoryData(currentDevice, currentDevice.detailPort)
                    } else {
                        currentDevice.detailPort = index + 1
                        curPort = currentDevice.detailPort
                        ncBean.set(currentDevice.ncs[index])
                        notifyChartRefresh()
                    }
                } else {
                    // The check is strict, so a charging port at exactly 300 s takes the
                    // direct-redraw branch, while 301 s queries history.
                    if (isShowNewHistoryVer &&
                        (currentNc.chargerStatu == 2 ||
                                currentNc.chargerStatu == 3) &&
                        currentNc.duration > 300
                    ) {
                        // 充电中且时长>300秒 -> 查数据并展示
                        currentDevice.detailPort = index + 1
                        curPort = currentDevice.detailPort
                        ncBean.set(currentDevice.ncs[index])
                        showProgress()
                        isCmdSendSuccess = false
                        queryHistoryData(currentDevice, currentDevice.detailPort)
                    } else {
                        // 其他情况 -> 直接刷新图表
                        currentDevice.detailPort = index + 1
                        curPort = currentDevice.detailPort
                        ncBean.set(currentDevice.ncs[index])
                        notifyChartRefresh()
                    }
                }
            }
        }
    }

    /**
     * 获取当前选中的数据
     */
    fun getSelectedCurveData(): Map<Int, NcBean> {
        // Keeps the selection order through LinkedHashMap and drops channels with no cached
        // history. As a side effect it updates durationStr; for example, curves of 3600 s and 5400
        // s show 5400 formatted by StaticUtils.getDuration.
        val data = LinkedHashMap<Int, NcBean>()
        val selectedChannels = selectedChannelsObservable.get() ?: arrayListOf<Int>()
        for (channel in selectedChannels) {
            val portNumber = channel + 1 // 转换为 1-based 端口号
            val nc = curveMap.get(portNumber)
            if (nc != null && nc.historyList?.isNotEmpty() == true)
                data.put(portNumber, nc)
        }

        // 获取所有数据的最长时长
        var maxDuration: Int? = null
        for (nc in data.values) {
            val duration: Int = nc.duration
            if (maxDuration == null || maxDuration < duration) {
                maxDuration = duration
            }
        }

        if (maxDuration != null) {
            // shown with its label, as the export's workbook writes it
            durationStr.set(getString(R.string.duration) + ": " + StaticUtils.getDuration(maxDuration))
        } else {
            durationStr.set("")
        }
        return data
    }

    /**
     * 通知图表刷新
     */
    private fun notifyChartRefresh() {
        // Re-sets the selection, recolours the headers, then emits the mode flag so the chart
        // redraws with matching colours.
        selectedChannelsObservable.set(selectedChannelsObservable.get())
        // 更新所有通道的颜色
        updateAllPortColors()
        refreshChart.setValue(isComparisonMode.get())
    }

    /**
     * 根据设备状态获取当前主端口
     */
    private fun getCurrentPortFromDevice(): Int {
        // Falls back to port 1 without a device, so callers derive portIndex 0.
        return if (device != null) device!!.detailPort else 1
    }


    /**
     * Self-rescheduling poll. The next run is always queued, whether or not this run sent a
     * request.
     */
    fun getData() {
        if (is100228Type.get()) {
            if (isCmdSendSuccess && device != null && isResume) {
                getRepository().getNc228Data(device!!)
            }
            delay({
                this@CurveDetailViewModel.getData()
            }, 1000L)
        } else {
            if (isCmdSendSuccess && device != null && isResume) {
                getRepository().getNc300Data(device!!, StaticUtils.transformMasqueForNc3000(
                        (position++ % 4).toInt() + 1
                ).toInt())
            }
            delay({
                this@CurveDetailViewModel.getData()
            }, 250L)
        }
    }
    /**
     * Handles device property IDs 22 and 25, 62 and 60. On 22 or 25 it redraws the live chart in
     * single mode (new history view only for status 2 or 3 under 300 s). On 62 it queries history
     * for detailPort. On 60 it clears the pending flag, hides progress and merges the result into
     * the selection and chart.
     */
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (propertyId == 22 || propertyId == 25) {
                if (!isComparisonMode.get()) {
                    if (isShowNewHistoryVer) {
                        if (ncBean.get()?.chargerStatu == 2 ||
                            ncBean.get()?.chargerStatu == 3
                        ) {
                            if (ncBean.get()!!.duration < 300) {
                                //时间小于300秒
                                notifyChartRefresh()
                            }
                        }
                    } else {
                        notifyChartRefresh()
                    }
                }
            }
            if (propertyId == 62 && device != null) {
                showProgress()
                getRepository().queryHistoryData(device, device!!.detailPort)
            }
            if (propertyId == 60) {
                isCmdSendSuccess = true
                dismissProgress()
                if (isComparisonMode.get()) {
                    // In comparison mode the result is only merged when the shown ncBean has
                    // status 5 or 6.
                    if (ncBean.get()?.chargerStatu != 5 && ncBean.get()?.chargerStatu != 6) {
                        return
                    }
                    val portIndex = getCurrentPortFromDevice() - 1 // 转换为 0-based 索引

                    var selectedChannels = selectedChannelsObservable.get()
                    if (selectedChannels == null) {
                        selectedChannels = ArrayList<Int>()
                    }
                    // 添加当前对象选中
                    if (!selectedChannels.contains(portIndex)) {
                        selectedChannels = ArrayList<Int>(selectedChannels)
                        selectedChannels.add(portIndex)
                        selectedChannelsObservable.set(selectedChannels)
                    }
                    if (device != null && device?.ncs != null) {
                        val nc = device?.ncs!!.getOrNull(portIndex)
                        nc?.let {
                            if (it.historyList?.isNotEmpty() == true) {
                                Log.e(
                                    "curveMap--",
                                    it.durationStr + "  port:" + (portIndex + 1) + "   size:" + it.historyList?.size
                                )
                                // Cached only when history is non-empty, so an empty reply leaves
                                // the port uncached and clickItem will query it again.
                                curveMap[portIndex + 1] = it
                            }
                        }
                    }
                    notifyChartRefresh()
                } else {
                    // In single mode the result is for detailPort; ncBean is then re-read from
                    // curPort so the header reflects the latest port data.
                    val portIndex = getCurrentPortFromDevice() - 1 // 转换为 0-based 索引

                    var selectedChannels = selectedChannelsObservable.get()
                    if (selectedChannels == null) {
                        selectedChannels = ArrayList<Int>()
                    }
                    // 添加当前对象选中
                    if (!selectedChannels.contains(portIndex)) {
                        selectedChannels = ArrayList<Int>(selectedChannels)
                        selectedChannels.add(portIndex)
                        selectedChannelsObservable.set(selectedChannels)
                    }

                    // 获取当前展示的索引
                    ncBean.set(device!!.ncs[curPort - 1])
                    notifyChartRefresh()
                }
            }
        }
    }

    /**
     * Bound to the view; it only redraws the chart with the current selection.
     */
    val repickClick: BindingCommand<Void?> = BindingCommand<Void?>(BindingAction {
        // 通知刷新图表
        notifyChartRefresh()
    })

    /**
     * Repeats every timeInterval seconds while ncBean is set; for example, 5 gives 5000 ms. When
     * ncBean is null it retries after 2000 ms. A query is sent only in single mode for a port with
     * status 2 or 3 that has run 300 s or more.
     */
    fun getHistoryData() {
        if (ncBean.get() != null) {
            if (!isComparisonMode.get()
                && (ncBean.get()!!.chargerStatu == 2
                        || ncBean.get()!!.chargerStatu == 3)
                && ncBean.get()!!.duration >= 300
            ) {
                Log.e(
                    "getHistoryData--",
                    "    isComparisonMode:" + isComparisonMode.get() + "    timeInterval:" + ncBean.get()!!.timeInterval
                )
                getRepository().queryHistoryData(device!!, device!!.detailPort)
            }
            delay({
                this@CurveDetailViewModel.getHistoryData()
            }, ncBean.get()!!.timeInterval * 1000L)
        } else {
            delay({
                this@CurveDetailViewModel.getHistoryData()
            }, 2000)
        }
    }

    /**
     * 获取通道对应的颜色 ObservableInt
     */
    private fun getPortColorObservable(index: Int): ObservableInt {
        // Maps 0 to 7 onto the eight header colour fields; any other index throws.
        return when (index) {
            0 -> portColor1
            1 -> portColor2
            2 -> portColor3
            3 -> portColor4
            4 -> portColor5
            5 -> portColor6
            6 -> portColor7
            7 -> portColor8
            else -> throw IllegalArgumentException("Invalid channel index: $index")
        }
    }

    /**
     * 更新所有通道的颜色
     * 根据 selectedChannels 列表中的顺序分配颜色
     * 未选中的通道恢复为灰色
     */
    private fun updateAllPortColors() {
        // For a selection [5, 1], port index 5 gets palette[0], index 1 gets palette[1], and the
        // other six ports turn grey.
        val selectedChannels = selectedChannelsObservable.get() ?: emptyList()
        val grayColor = Color.parseColor("#999999") // 未选中颜色 - 灰色

        // 遍历所有8个通道
        for (i in 0..7) {
            val observableColor = getPortColorObservable(i)

            if (selectedChannels.contains(i)) {
                // 通道已被选中，根据选择顺序分配颜色
                val orderIndex = selectedChannels.indexOf(i)
                val color = colorPalette[orderIndex % colorPalette.size]
                observableColor.set(color)
            } else {
                // 通道未被选中，恢复为灰色
                observableColor.set(grayColor)
            }
        }
    }


    /**
     * 根据比较模式更新右侧图标显示
     */
    fun updateRightIcon() {
        // The right icon and the right text swap by mode: the compare icon outside comparison
        // mode, the exit text inside it.
        if (isComparisonMode.get()) {
            // 进入比较模式，隐藏右侧图标，显示退出按钮
            setRightIconVisible(View.GONE)
            setRightTextVisible(View.VISIBLE)
            setRightText(getString(R.string.exit))
        } else {
            // 非比较模式，显示右侧图标，隐藏退出按钮
            setRightIconVisible(View.VISIBLE)
            setRightIcon(R.mipmap.ic_compare)
            setRightTextVisible(View.GONE)
        }
    }

    /**
     * Writes the selected curves to "<device name>_<yyyyMMddHHmmss>.xlsx" in the app's external
     * Documents directory and returns that file. device must be non-null.
     */
    fun shareInfo(): File {
        val dtFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val fileName = device!!.name + "_" + dtFormat.format(Date()) + ".xlsx"
        val extFile = this.getApplication()
            .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val file = File(extFile, fileName)
        val fullPath = file.getAbsolutePath()

        val seletedData = this.getSelectedCurveData()

        // 1. 获取数据 map
        //    seletedData 的 key 是 1-based 通道号
        //    这里将 map 的 key 转换为排序后的通道号列表
        val channels = seletedData.keys.sorted()

        // 2. 获取对应的颜色（与 updateAllPortColors 的逻辑保持一致）
        val selectedChannels = selectedChannelsObservable.get() ?: arrayListOf<Int>()
        val colors = IntArray(channels.size)
        channels.forEachIndexed { index, channelNumber ->
            // 将通道号转换为索引（0-based）
            val channelIndex = channelNumber - 1
            // For example, selection [3, 0] gives channels [1, 4]: port 1 has orderIndex 1 and
            // gets palette[1], and port 4 has orderIndex 0 and gets palette[0]. The fallback uses
            // the position in the sorted list.
            val orderIndex = selectedChannels.indexOf(channelIndex)
            val color = if (orderIndex >= 0) {
                colorPalette[orderIndex % colorPalette.size]
            } else {
                colorPalette[index % colorPalette.size]
            }
            colors[index] = color
            Log.d(
                "CurveDetailViewModel",
                "通道 $channelNumber (索引 $channelIndex) - 选中顺序: $orderIndex, 颜色: ${
                    Integer.toHexString(
                        color
                    )
                }"
            )
        }
        Log.d("CurveDetailViewModel", "排序后的通道: ${channels.joinToString()}")
        Log.d(
            "CurveDetailViewModel",
            "对应的颜色: ${colors.joinToString { Integer.toHexString(it) }}"
        )

        // 3. 调用导出方法
        ChargingCurveExcelExporter.exportToExcel(
            MyApp.getInstance() as Context,
            seletedData,
            fullPath,
            device!!.name,
            device!!.localName,
            Build.VERSION.RELEASE,
            colors  // 传入颜色数组
        )

        return file
    }

    /**
     * Shares the file through ACTION_SEND with a FileProvider URI whose authority is the package
     * name plus ".fileprovider". A null file does nothing.
     */
    fun shareExcelFile(file: File?, type: String) {
        // 分享Excel文件
        if (file != null) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val fileUri = FileProvider.getUriForFile(
                this.getApplication(),
                this.getApplication().getPackageName() + ".fileprovider",
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.setType(type)
            startActivity(shareIntent)
        }
    }

    /**
     * 查询历史数据 -- 延时300毫秒后发送
     */
    fun queryHistoryData(deviceInfo: MachineBean, port: Int) {
        // Sends the repository's history query after a 300 ms delay instead of at once.
        delay({
            getRepository().queryHistoryData(deviceInfo, port)
        }, 300)
    }

}
