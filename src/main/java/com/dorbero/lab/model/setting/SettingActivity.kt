/*
 * Shows a device's settings as a RecyclerView list and turns user actions on it into
 * SettingViewModel calls. Arrow taps and switch toggles are sent by string key: switches write the
 * view model's observable fields and apply them directly, while arrow taps ask the view model to
 * act. The view model replies through LiveData events, which this activity shows as popup menus, a
 * speed bottom sheet, a rename dialog, a confirm dialog, toasts or navigation to other activities.
 * The adapter and view model are created first, because the observers registered afterwards use
 * both; resume and stop are passed on to the view model.
 */
package com.dorbero.lab.model.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorbero.lab.adapter.RacingSettingAdapter
import com.dorbero.lab.databinding.ActivityRacingSettingBinding
import com.dorbero.lab.databinding.SettingLayNameBinding
import com.dorbero.lab.dialog.TipSimpleDialog
import com.dorbero.lab.model.update.FirmwareUpdateActivity
import com.dorbero.lab.model.webview.WebViewActivity
import com.dorbero.lab.view.CommonPopupWindow
import com.lorririx.library.R
import com.lorririx.library.base.BaseActivity
import com.lorririx.library.utils.LogUtil
import com.lorririx.library.view.SDialogBlack

/**
 * 设备设置页面
 */
class SettingActivity : BaseActivity<ActivityRacingSettingBinding, SettingViewModel>() {

    companion object {
        private const val TAG = "SettingActivity"

        /**
         * Builds an explicit intent with no extras, so callers don't need to know the class.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

    /**
     * Assigned in initRecyclerView; the settingItems observer submits to it, so it must exist
     * before observeData runs.
     */
    private lateinit var adapter: RacingSettingAdapter

    override fun getDataBinding(): ActivityRacingSettingBinding {
        // The view model is assigned here, so it already exists when initData binds it to the
        // layout and registers observers on it.
        viewModel = SettingViewModel()
        return ActivityRacingSettingBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        Log.d(TAG, "========== initData ==========")

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this

        // Order matters: the adapter must be built before observeData, whose settingItems observer
        // calls adapter.submitList.
        initRecyclerView()
        observeData()
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        adapter = RacingSettingAdapter(object : RacingSettingAdapter.OnItemClickListener {

            override fun onArrowClick(position: Int, key: String) {
                // Looks up the tapped row's view to use as a popup anchor; it is null if that
                // position is not laid out, and only the menu-style handlers receive it.
                val lm = binding.rvSettings.layoutManager
                val v = lm?.findViewByPosition(position)
                // Keys with no branch are ignored, so a new row key does nothing until it is added
                // here.
                when (key) {
                    "device_name" -> viewModel.onNameUpdateClick()
                    "fastlaps_app_manual" -> viewModel.onFastlapsAppManualClick()
                    "change_car_id" -> viewModel.onChangeCarIdClick()
                    "change_password" -> viewModel.onChangePasswordClick()
                    "speech_announce_speed" -> viewModel.onSpeechAnnounceSpeedClick(v)
                    "restore_factory" -> viewModel.onRestoreFactoryClick()
                    "announce_laps_lang" -> viewModel.onAnnounceLangsClick(v)
                    "announce_rank" -> viewModel.onAnnounceRankClick(v)
                    "speed_unit" -> viewModel.onSpeedUnitClick(v)
                    "firmware_update" -> viewModel.onFirmwareUpdateClick()
                    "lap_indicator" -> viewModel.onLapIndicatorClick(v)
                    "auto_shutdown" -> viewModel.onAutoShutdownClick(v)
                }
            }

            override fun onInputTextDone(position: Int, key: String, value: String) {
                // 输入框修改完成回调，此处不处理
            }

            override fun onInputTextChanged(position: Int, key: String, value: String) {
                // 输入框内容变化时回调
            }

            override fun onSliderChange(position: Int, value: Int, key: String) {
                // SeekBar 拖动回调，此处不处理
            }

            override fun onSwitchClick(position: Int, isChecked: Boolean, key: String) {
                // Each toggle first writes the view model's observable field and then applies the
                // value; spoken_announcements also calls onSpokenAnnouncementsChanged afterwards.
                // Unknown keys are ignored.
                when (key) {
                    "spoken_announcements" -> {
                        viewModel.spokenAnnouncements.set(isChecked)
                        viewModel.applySpokenAnnouncements(isChecked)
                        viewModel.onSpokenAnnouncementsChanged()
                    }
                    "show_avg_speed" -> {
                        viewModel.showAverageSpeed.set(isChecked)
                        viewModel.applyShowAverageSpeed(isChecked)
                    }
                    "announce_name_in_lap" -> {
                        viewModel.announceNameInLap.set(isChecked)
                        viewModel.applyAnnounceNameInLap(isChecked)
                    }
                    "announce_leader_change" -> {
                        viewModel.announceLeaderChange.set(isChecked)
                        viewModel.applyAnnounceLeaderChange(isChecked)
                    }
                    "beep_on_lap" -> {
                        viewModel.beepOnLap.set(isChecked)
                        viewModel.applyBeepOnLap(isChecked)
                    }
                    "announce_laps" -> {
                        viewModel.announceLaps.set(isChecked)
                        viewModel.applyAnnounceLaps(isChecked)
                    }
                    "sounds_when_lock" -> {
                        viewModel.soundsWhenLocked.set(isChecked)
                        viewModel.applySoundsWhenLocked(isChecked)
                    }
                    "vibrate_on_lap" -> {
                        viewModel.vibrateOnLap.set(isChecked)
                        viewModel.applyVibrateOnLap(isChecked)
                    }
                }
            }
        })

        // A vertical LinearLayoutManager is what findViewByPosition uses above to find anchor
        // rows.
        binding.rvSettings.layoutManager = LinearLayoutManager(this)
        binding.rvSettings.adapter = adapter
    }

    /**
     * 观察数据变化
     */
    private fun observeData() {
        // 选项弹出菜单
        viewModel.showPopupMenu.observe(this) { request ->
            showCommonPopupMenu(request)
        }

        // 语音播报速度 Dialog
        viewModel.showSpeechSpeedDialog.observe(this) { request ->
            showSpeechSpeedDialog(request)
        }

        // 修改密码页面
        viewModel.navigateToChangePassword.observe(this) {
            startActivity(Intent(this, PasswordActivity::class.java))
        }

        // 修改车辆ID页面
        viewModel.navigateToChangeCarId.observe(this) {
            startActivity(Intent(this, RTChangCarIDActivity::class.java))
        }

        // 固件升级页面
        viewModel.navigateToFirmwareUpdate.observe(this) {
            // The firmware screen gets upgrade type 0 plus whether the current device reports a
            // newer version, which it reads as a direct-update flag.
            val bundle = Bundle()
            bundle.putInt("upgrade_type", 0)
            bundle.putBoolean("is_direct_update", viewModel.device.get()!!.isHaveNewVer)
            startActivity(FirmwareUpdateActivity::class.java, bundle)
        }

        // FastLaps App说明书
        viewModel.navigateToFastlapsAppManual.observe(this) {
            // Opens the manual in the in-app web view, titled with the localized user-guide
            // string.
            startActivity(
                WebViewActivity.newIntent(
                    this,
                    "https://docs.example/manual_pdf/fastlaps_app.pdf",
                    getString(R.string.fastlaps_user_guide)
                )
            )
        }

        // 恢复出厂设置确认弹窗
        viewModel.showRestoreConfirm.observe(this) {
            showRestoreConfirmDialog()
        }

        // Toast 消息
        viewModel.showToast.observe(this) { message ->
            toast(message)
        }

        // 设置项列表
        viewModel.settingItems.observe(this) { items ->
            adapter.submitList(items)
        }

        // 设备名称修改弹窗
        viewModel.changeNameDialog.observe(this) {
            // Inside this observer, binding refers to the rename layout, not the activity binding,
            // so nameEdit and cleanIv belong to the dialog.
            val binding = DataBindingUtil.inflate<SettingLayNameBinding>(
                layoutInflater, com.dorbero.lab.R.layout.setting_lay_name, null, false
            )
            LogUtil.error(TAG, "initData 36	: ${viewModel.deviceNameValue.get()}")
            // Pre-fills the editor with the current name, so the user edits rather than retypes
            // it.
            binding.setName(viewModel.deviceNameValue.get())
            binding.nameEdit.addTextChangedListener(object : TextWatcher {
                // nameText keeps the text reference passed to beforeTextChanged; afterTextChanged
                // checks the 20-byte limit against it.
                private var nameText: CharSequence? = null
                private var editStart = 0
                private var editEnd = 0

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    nameText = s
                    Log.e("TextInputEditText", "beforeTextChanged 修改前：$s")
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    Log.e("TextInputEditText", "onTextChanged 修改中：$s")
                }

                override fun afterTextChanged(s: Editable) {
                    Log.e("TextInputEditText", "afterTextChanged 修改后：$s")
                    editStart = binding.nameEdit.selectionStart
                    editEnd = binding.nameEdit.selectionEnd
                    // 名称最多 20 字节，超出时删除刚输入的字符
                    if (nameText!!.toString().encodeToByteArray().size > 20) {
                        // Removes the character just before the cursor plus any selected span,
                        // i.e. the most recent insertion at the caret.
                        s.delete(editStart - 1, editEnd)
                        binding.nameEdit.text = s
                        // Places the cursor at the length of the text held in nameText.
                        binding.nameEdit.setSelection(nameText!!.toString().length)
                    }
                }
            })

            // The clear icon empties the field; the empty text still goes through the watcher
            // above.
            binding.cleanIv.setOnClickListener {
                binding.nameEdit.setText("")
            }

            SDialogBlack.Builder(this)
                .setContentView(binding.root)
                .addItem(getString(R.string.OK))
                .setCancel(getString(R.string.Cancel))
                .setOnItemClickListener { black, position ->
                    val content = binding.nameEdit.text.toString()
                    // A blank or whitespace-only name is ignored and the dialog stays open.
                    // Otherwise the trimmed name is sent and the dialog closes.
                    if (TextUtils.isEmpty(content.trim())) {
                        return@setOnItemClickListener
                    }
                    viewModel.updateDeviceName(content.trim())
                    black.dismiss()
                }.create().show()
        }
    }

    /**
     * 显示通用弹出菜单
     * 基于 CommonPopupWindow，选中项带打勾
     */
    private fun showCommonPopupMenu(request: SettingViewModel.PopupMenuRequest) {
        // If the row view was not found, no menu appears and no choice reaches the view model.
        val anchor = request.anchorView ?: return

        // An option is checked by string equality with selectedValue, so every item equal to it
        // gets a checkmark.
        val menuItems = request.items.mapIndexed { _, item ->
            CommonPopupWindow.MenuItem(item, item == request.selectedValue)
        }

        // Width 200, item height 45 and corner radius 10 are handed to CommonPopupWindow as they
        // stand; it decides their units.
        val popupWindow = CommonPopupWindow.Builder(this)
            .setItems(menuItems)
            .setWidth(200)
            .setItemHeight(45)
            .setRoundBackground(
                ContextCompat.getColor(this, com.dorbero.lab.R.color.rt_dialog_color), 10
            )
            .setTextColor(com.dorbero.lab.R.color.white)
            .setTextSize(14)
            .setCheckmark(com.dorbero.lab.R.mipmap.checkmark)
            .setHorizontalPadding(15)
            .setOnItemClickListener { position, _ ->
                val selected = request.items[position]
                Log.e("onPickerResult---", "resultKey" + request.resultKey + "   selected:" + selected)
                // The tapped position indexes back into request.items, and resultKey tells the
                // view model which setting the choice belongs to.
                viewModel.onPickerResult(request.resultKey, selected, position)
            }
            .build()

        // The menu drops below the anchor, shifted 300 horizontally and 0 vertically.
        popupWindow.showAsDropDown(anchor, 300, 0)
    }

    /**
     * 显示语音播报速度 BottomSheet，显示 0.5X ~ 2.0X
     */
    private fun showSpeechSpeedDialog(request: SettingViewModel.SpeechSpeedDialogRequest) {
        val dialog = BottomSheetDialog(this, R.style.dialog)
        val view = layoutInflater.inflate(com.dorbero.lab.R.layout.dialog_speech_speed, null)
        val tvSpeedValue = view.findViewById<TextView>(com.dorbero.lab.R.id.tv_speed_value)!!
        val seekBarSpeed = view.findViewById<SeekBar>(com.dorbero.lab.R.id.seek_bar_speed)!!

        // 将速度值 0.5~2.0 映射到 0~100
        val currentSpeed = request.currentSpeed
        // Maps speed linearly onto progress: 1.0X gives (0.5 / 1.5) * 100 = 33.3, truncated to 33.
        // Speeds outside 0.5–2.0 are clamped to 0 or 100.
        val progress = ((currentSpeed - 0.5f) / 1.5f * 100).toInt().coerceIn(0, 100)
        seekBarSpeed.progress = progress
        // The label shows the incoming speed itself, not the value rebuilt from the truncated
        // progress.
        updateSpeedDisplay(tvSpeedValue, currentSpeed)

        seekBarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Updates only the label while dragging. Progress 33 gives 0.5 + 0.33 * 1.5 = 0.995,
            // rounded to 1.0, so the initial value round-trips.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 将 0~100 映射回 0.5~2.0
                val speed = 0.5f + (progress / 100f) * 1.5f
                // 四舍五入到一位小数
                val rounded = (speed * 10).let { Math.round(it) / 10f }
                updateSpeedDisplay(tvSpeedValue, rounded)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // The view model is told only when the drag ends, using the same mapping and rounding
            // as the label, so the saved value matches what was shown.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null seek bar ends the callback without reporting a value.
                val progress = seekBar?.progress ?: return
                val speed = 0.5f + (progress / 100f) * 1.5f
                val rounded = (speed * 10).let { Math.round(it) / 10f }
                viewModel.onSpeechSpeedChanged(rounded)
            }
        })

        dialog.setContentView(view)
        dialog.show()
    }

    private fun updateSpeedDisplay(tvSpeedValue: TextView, value: Float) {
        // String.format uses the default locale, so some locales show a comma, e.g. "1,5X".
        tvSpeedValue.text = String.format("%.1fX", value)
    }

    /**
     * 恢复出厂设置确认弹窗
     */
    private fun showRestoreConfirmDialog() {
        val dialog = TipSimpleDialog(
            this,
            getString(R.string.alert),
            getString(R.string.restore_factory),
            getString(R.string.yes),
            getString(R.string.Cancel)
        )
        // Only confirm starts the reset; cancel just lets the dialog close.
        dialog.setSimpleOnclickListener(object : TipSimpleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                viewModel.factoryReset()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Resume and stop are passed on with this activity as the context, so the view model can
        // do work tied to when the screen is visible.
        viewModel.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
