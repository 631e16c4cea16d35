/*
 * Shows a one- or two-column wheel picker dialog on top of OptionsPickerBuilder with a custom
 * layout, and reports the chosen indices. All three public entry points funnel into the private
 * show, and differ only in whether a second column and a selection-change callback are passed.
 * show builds the picker, stores it in the shared pickerView field, loads the data, displays it,
 * then sizes and centres the highlight block behind each wheel once layout has run. OptionsUpdater
 * shares the updating flag and baseline indices with the change listener, so a callback can reload
 * both columns without being re-entered by its own update.
 */
package com.lorririx.skyrccharge.model.psu650

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.lorririx.module_base.R

/**
 * Picker 弹窗（单列 / 双列），基于 OptionsPickerBuilder。
 *
 * 布局见 layout/psu650_pickerview_options，弹出后按 wheel1 / wheel2 容器 post 对齐各列选中色块。
 */
object Psu650PickerUtil {
    /**
     * Most recently built picker; the layout's buttons and OptionsUpdater read it at call time
     * rather than capturing it, so they act on whichever picker is current when they run.
     */
    private var pickerView: OptionsPickerView<String>? = null

    /**
     * Passes a null second list, so isDual is false and the second title and wheel are hidden; the
     * two-index confirm callback is narrowed to the first index.
     */
    fun showSingle(
        context: Context,
        options: ArrayList<String>,
        defaultIndex: Int,
        title: String,
        onConfirm: (index: Int) -> Unit
    ) {
        show(
            context = context,
            options1 = options,
            options2 = null,
            defaultIndex1 = defaultIndex,
            defaultIndex2 = 0,
            title1 = title,
            title2 = null,
            onSelectChange = null,
            onConfirm = { i1, _ -> onConfirm(i1) }
        )
    }

    /**
     * An empty options2 makes isDual false, so the dialog then renders as a single column.
     */
    fun showDual(
        context: Context,
        options1: ArrayList<String>,
        options2: ArrayList<String>,
        defaultIndex1: Int,
        defaultIndex2: Int,
        title1: String,
        title2: String,
        onConfirm: (i1: Int, i2: Int) -> Unit
    ) {
        show(
            context = context,
            options1 = options1,
            options2 = options2,
            defaultIndex1 = defaultIndex1,
            defaultIndex2 = defaultIndex2,
            title1 = title1,
            title2 = title2,
            onSelectChange = null,
            onConfirm = onConfirm
        )
    }

    /**
     * 双列滚轮，选中变化时回调 [onSelectChange]。
     *
     * @param onSelectChange 参数为 (changedColumn: 0=第 1 列, 1=第 2 列, i1, i2, updater)；
     *   可在回调内通过 [OptionsUpdater.update] 重设两列数据。
     */
    fun showDualWithSelectChange(
        context: Context,
        options1: ArrayList<String>,
        options2: ArrayList<String>,
        defaultIndex1: Int,
        defaultIndex2: Int,
        title1: String,
        title2: String,
        onSelectChange: (changedColumn: Int, i1: Int, i2: Int, updater: OptionsUpdater) -> Unit,
        onConfirm: (i1: Int, i2: Int) -> Unit
    ) {
        show(
            context = context,
            options1 = options1,
            options2 = options2,
            defaultIndex1 = defaultIndex1,
            defaultIndex2 = defaultIndex2,
            title1 = title1,
            title2 = title2,
            onSelectChange = onSelectChange,
            onConfirm = onConfirm
        )
    }

    /**
     * 在选中变化回调中重设滚轮数据；更新期间屏蔽选中变化监听，并记录新的基准选中项。
     */
    class OptionsUpdater(
        private val picker: () -> OptionsPickerView<String>?,
        private val updating: BooleanArray,
        private val baseline: IntArray
    ) {
        /**
         * Meant to be called from inside onSelectChange; the updating flag makes the listener
         * ignore change events raised while the wheels are reloaded, and the finally block clears
         * it even if reloading throws.
         */
        fun update(options1: ArrayList<String>, options2: ArrayList<String>, index1: Int, index2: Int) {
            updating[0] = true
            try {
                picker()?.setNPicker1(options1, options2, index1, index2)
                // The baseline becomes the new indices, so the next change event is compared
                // against the reloaded selection rather than the old one.
                baseline[0] = index1
                baseline[1] = index2
            } finally {
                updating[0] = false
            }
        }
    }

    private fun show(
        context: Context,
        options1: ArrayList<String>,
        options2: ArrayList<String>?,
        defaultIndex1: Int,
        defaultIndex2: Int,
        title1: String,
        title2: String?,
        onSelectChange: ((changedColumn: Int, i1: Int, i2: Int, OptionsUpdater) -> Unit)?,
        onConfirm: (i1: Int, i2: Int) -> Unit
    ) {
        // Dual mode requires options2 to be both non-null and non-empty.
        val isDual = options2?.isNotEmpty() == true
        // One-element arrays act as mutable cells shared by the listener lambda and
        // OptionsUpdater; baseline holds the last known indices of both columns.
        val updating = booleanArrayOf(false)
        val baseline = intArrayOf(defaultIndex1, defaultIndex2)
        // Set when update() runs, so the listener knows the callback reset the data.
        val updated = booleanArrayOf(false)
        // The supplier marks updated before returning the picker, so any update() call counts as a
        // reset of the baseline, even when pickerView is already null.
        val updater = OptionsUpdater({ updated[0] = true; pickerView }, updating, baseline)
        // Runs when the picker returns its data, which here happens through the OK button below.
        val builder = OptionsPickerBuilder(context) { index1, index2, _ ->
            onConfirm(index1, index2)
        }
        builder.setLayoutRes(com.lorririx.skyrccharge.R.layout.psu650_pickerview_options) { contentView ->
            val tvTitle1 = contentView.findViewById<TextView>(com.lorririx.skyrccharge.R.id.title1_tv)
            tvTitle1.text = title1
            val title2Container = contentView.findViewById<View>(com.lorririx.skyrccharge.R.id.title2_container)
            val wheel2Container = contentView.findViewById<View>(com.lorririx.skyrccharge.R.id.wheel2_container)
            // In single mode the second title and wheel containers are hidden, which also makes
            // alignWheelHighlight skip the second column.
            if (isDual) {
                contentView.findViewById<TextView>(com.lorririx.skyrccharge.R.id.title2_tv).text = title2
            } else {
                title2Container.visibility = View.GONE
                wheel2Container.visibility = View.GONE
            }
            contentView.findViewById<View>(com.lorririx.skyrccharge.R.id.tv_ok).setOnClickListener {
                // returnData hands the current wheel indices to the builder callback, and so to
                // onConfirm, before the dialog closes; Cancel only dismisses.
                pickerView?.returnData()
                pickerView?.dismiss()
            }
            contentView.findViewById<View>(com.lorririx.skyrccharge.R.id.tv_cancel).setOnClickListener {
                pickerView?.dismiss()
            }
        }
            .setItemVisibleCount(5)
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(2.4f)
            .setContentTextSize(18)
            .setTextColorCenter(ContextCompat.getColor(context, R.color.x_text_color_black))
            .setTextColorOut(ContextCompat.getColor(context, R.color.x_text_second_color))
            .setDividerColor(Color.TRANSPARENT)
            .setDividerType(WheelView.DividerType.FILL)
            .setBgColor(ContextCompat.getColor(context, R.color.x_white_bg))
            .setOutSideCancelable(true)
        // The listener is attached only in dual mode with a callback, so a change callback never
        // fires for a single column.
        if (onSelectChange != null && isDual) {
            builder.setOptionsSelectChangeListener { i1, i2, _ ->
                if (updating[0]) {
                    return@setOptionsSelectChangeListener
                }
                val prev1 = baseline[0]
                // With baseline (2, 0): wheels at (3, 0) give column 0, (2, 4) give column 1, and
                // (2, 0) return without calling the callback; if both differ, column 0 is
                // reported.
                val changedCol = when {
                    i1 != prev1 -> 0
                    i2 != baseline[1] -> 1
                    else -> return@setOptionsSelectChangeListener
                }
                val prev2 = baseline[1]
                // Cleared just before the callback so that only an update() made during this call
                // keeps the baseline it set.
                updated[0] = false
                onSelectChange(changedCol, i1, i2, updater)
                // 若回调内未经 update() 改动基准选中项，则同步为当前选中项
                if (!updated[0]) {
                    baseline[0] = i1
                    baseline[1] = i2
                }
            }
        }
        val built = builder.build<String>()
        pickerView = built
        // Clears the field only if it still holds this dialog, so dismissing an older picker after
        // a newer one was shown keeps the newer reference.
        built.setOnDismissListener { if (pickerView === built) pickerView = null }
        if (isDual) {
            if (onSelectChange != null) {
                // With a change callback, the data is loaded through setNPicker1, the same call
                // OptionsUpdater uses to reload it.
                pickerView?.setNPicker1(options1, options2, defaultIndex1, defaultIndex2)
            } else {
                // Without a change callback, both lists load with no third column, then the
                // default indices are selected.
                pickerView?.setNPicker(options1, options2, null)
                pickerView?.setSelectOptions(defaultIndex1, defaultIndex2)
            }
        } else {
            pickerView?.setPicker(options1)
            pickerView?.setSelectOptions(defaultIndex1)
        }
        pickerView?.show()
        pickerView?.dialogContainerLayout?.let { dialog ->
            dialog.post {
                // Posted so that the dialog has laid out; its first child is the inflated content
                // holding both wheel containers.
                val container = dialog.getChildAt(0) ?: return@post
                alignSelectionHighlights(container, isDual)
                // 下一帧再对齐一次
                container.post { alignSelectionHighlights(container, isDual) }
            }
        }
    }

    /**
     * 将每列选中色块与对应 WheelView 居中对齐；单列模式下第 1 列使用单列比例。
     */
    private fun alignSelectionHighlights(root: View, dualMode: Boolean) {
        // The first column is always aligned; singleMode only selects its width ratio.
        alignWheelHighlight(
            root,
            com.lorririx.skyrccharge.R.id.wheel1_container,
            com.lorririx.skyrccharge.R.id.options1,
            com.lorririx.skyrccharge.R.id.selection_bg_1,
            singleMode = !dualMode
        )
        // The second column is aligned only in dual mode.
        if (dualMode) {
            alignWheelHighlight(
                root,
                com.lorririx.skyrccharge.R.id.wheel2_container,
                com.lorririx.skyrccharge.R.id.options2,
                com.lorririx.skyrccharge.R.id.selection_bg_2,
                singleMode = false,
            )
        }
    }

    /**
     * 把选中色块与滚轮居中对齐，尺寸按滚轮宽高计算；尺寸尚未确定时延后重试。
     * @param singleMode 单列模式下色块宽度取滚轮宽度的 0.78，否则取 0.92
     */
    private fun alignWheelHighlight(
        root: View,
        wheelContainerId: Int,
        optionsId: Int,
        selectionBgId: Int,
        singleMode: Boolean
    ) {
        // Missing views or a hidden container make the call a no-op.
        val container = root.findViewById<ViewGroup>(wheelContainerId) ?: return
        if (container.visibility != View.VISIBLE) return
        val options = container.findViewById<WheelView>(optionsId) ?: return
        val bg = container.findViewById<View>(selectionBgId) ?: return
        // A zero size means the wheel is not measured yet; the method re-posts itself and keeps
        // retrying each frame until it has a size.
        if (options.width <= 0 || options.height <= 0) {
            container.post { alignWheelHighlight(root, wheelContainerId, optionsId, selectionBgId, singleMode) }
            return
        }
        val itemVisible = 7
        // 按 7 行估算一行高度，再放大 1.28 倍
        val singleByRow = (options.height.toFloat() / itemVisible) * 1.28f
        // Example: wheel height 700 gives 700 / 7 × 1.28 = 128 px; height 210 gives 38.4,
        // truncated to 38 and raised to the 42 floor.
        val h = singleByRow.toInt().coerceAtLeast(42)
        // Example: a 400 px wide wheel gives 312 in single mode and 368 in dual mode, with 128 as
        // the floor.
        val w = if (singleMode) {
            (options.width * 0.78f).toInt().coerceAtLeast(128)
        } else {
            (options.width * 0.92f).toInt().coerceAtLeast(128)
        }
        (options.layoutParams as FrameLayout.LayoutParams).let { lp ->
            lp.gravity = Gravity.CENTER
            // The wheel is centred in its container with no vertical margins, and the block below
            // is centred the same way, so both share the container's centre; both views need
            // FrameLayout parameters or the casts throw.
            lp.topMargin = 0
            lp.bottomMargin = 0
            options.layoutParams = lp
        }
        (bg.layoutParams as FrameLayout.LayoutParams).let { lp ->
            lp.width = w
            lp.height = h
            lp.gravity = Gravity.CENTER
            lp.topMargin = 0
            lp.leftMargin = 0
            lp.rightMargin = 0
            lp.bottomMargin = 0
            bg.layoutParams = lp
        }
    }
}
