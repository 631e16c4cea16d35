/*
 * Shows the driver list, split into matched and unmatched drivers, backed by EditDriverViewModel.
 * The view model is made in getDataBinding, and initData then binds it, sets up the help icon, the
 * RecyclerView adapter and the LiveData observers, in that order. Row actions from the adapter
 * either call the view model or open a confirm dialog, and view model events open the add/edit
 * screen, a duplicate car ID dialog or an offline dialog. onResume and onDestroy pass this
 * activity on to the view model.
 */
package com.dorbero.lab.model.editdriver

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorbero.lab.adapter.DriverListAdapter
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.databinding.ActivityEditDriverBinding
import com.dorbero.lab.dialog.CarIDDuplicatedDialog
import com.dorbero.lab.dialog.DeviceOfflineDialog
import com.dorbero.lab.dialog.SingleDialog
import com.lorririx.library.R
import com.lorririx.library.base.BaseActivity
import com.lorririx.library.utils.AppUtil

class EditDriverActivity : BaseActivity<ActivityEditDriverBinding, EditDriverViewModel>() {

    private lateinit var adapter: DriverListAdapter

    override fun getDataBinding(): ActivityEditDriverBinding {
        // The view model is built directly rather than by a provider, so each new instance of this
        // activity gets a fresh one.
        viewModel = EditDriverViewModel()
        return ActivityEditDriverBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        binding.viewModel = viewModel
        // A lifecycle owner is needed for LiveData used in the layout bindings to update the
        // views.
        binding.lifecycleOwner = this

        initViews()
        initRecyclerView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy(this)
    }


    private fun initViews() {
        // The tip text is also used as the accessibility description of the help icon.
        binding.ivParticipantModeHelp.contentDescription = participantModeTip()
        binding.ivParticipantModeHelp.setOnClickListener {
            showParticipantModeHelpDialog()
        }
    }

    private fun participantModeTip(): String {
        // App id 7 puts FASTLAPS into the participant_mode_tip format string; any other id puts
        // LapWiz.
        val brand = if (AppUtil.sAppId == 7) "FASTLAPS" else "LapWiz"
        return getString(R.string.participant_mode_tip, brand)
    }

    private fun showParticipantModeHelpDialog() {
        SingleDialog(this, getString(R.string.info_capital), participantModeTip(), getString(R.string.OK)).apply {
            show()
        }
    }

    private fun initRecyclerView() {
        adapter = DriverListAdapter(object : DriverListAdapter.OnDriverActionListener {
            override fun onAction(driver: RTDriver, action: Int) {
                // 1: 参赛提示, 2: 取消匹配, 3: 编辑, 4: 删除
                when (action) {
                    // Matching needs the user to confirm in the tip dialog first, while unmatching
                    // (2) happens at once; codes outside 1..4 do nothing.
                    1 -> showParticipantModeTipDialog(driver)
                    2 -> viewModel.updateDriverMatching(driver, false)
                    3 -> showAddDriverDialog(driver)
                    4 -> viewModel.deleteDriver(driver)
                }
            }
        })
        binding.rvDriverList.layoutManager = LinearLayoutManager(this)
        binding.rvDriverList.adapter = adapter
    }

    private fun observeData() {
        // A null value is treated as false.
        viewModel.matchPattern.observe(this) { isMatchMode ->
            adapter.setMatchPattern(isMatchMode == true)
        }
        viewModel.matchDrivers.observe(this) { drivers ->
            drivers?.let {
                // The current isSelect value is read only when a list changes, so a change to
                // isSelect alone does not refresh the rows here.
                adapter.updateMatchDrivers(it, viewModel.isSelect.get())
            }
        }

        viewModel.notMatchDrivers.observe(this) { drivers ->
            drivers?.let {
                adapter.updateNotMatchDrivers(it, viewModel.isSelect.get())
            }
        }

        viewModel.showAddDriverDialog.observe(this) { driver ->
            showAddDriverDialog(driver)
        }
        // The event value is destructured into the driver name and car ID for the dialog.
        viewModel.carIdDuplicated.observe(this) { (driverName, carId) ->
            showCarIdDuplicatedDialog(driverName, carId)
        }
        viewModel.offlineDialog.observe(this) {
            showOfflineDialog()
        }
    }
    private fun showOfflineDialog() {
        val dialog = DeviceOfflineDialog(this, getString(R.string.alert), getString(R.string._fm_device_cut_net), getString(R.string.OK))
        dialog.setOnConfirmListener {
            // ok only
        }
        dialog.show()

    }

    private fun showParticipantModeTipDialog(driver: RTDriver) {
        val dialog = SingleDialog(this, getString(R.string.alert), participantModeTip(), getString(R.string.OK))
        dialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                // The driver is marked as matched only when the dialog is confirmed.
                viewModel.updateDriverMatching(driver, true)
            }
        })
        dialog.show()
    }



    /**
     * 显示添加/编辑车手对话框
     */
    private fun showAddDriverDialog(driver: RTDriver?) {
        // Adding and editing both go here: action 3 passes the row's driver, and the add event
        // passes whatever driver the view model sends, which may be null.
        startActivity(AddEditDriverActivity.newIntent(this, driver))
    }

    /**
     * 显示车辆ID重复提示对话框
     */
    private fun showCarIdDuplicatedDialog(driverName: String, carId: String) {
        val dialog = CarIDDuplicatedDialog(this, driverName, carId)
        dialog.show()
    }
}
