/*
 * Shows the shadow run screen: it creates RTShadowRunViewModel, binds it to the layout and feeds a
 * RecyclerView adapter whose match, unmatch and delete taps go straight to the view model. Three
 * observers rebuild the adapter from the current matched list, unmatched list and switch state, so
 * any one of them firing gives a full redraw. A navigateToHistory event opens the racing history
 * picker for a result, and a successful return reloads the lists from storage.
 */
package com.dorbero.lab.model.shadowrun

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorbero.lab.adapter.RTShadowRunAdapter
import com.dorbero.lab.databinding.ActivityRtShadowRunBinding
import com.dorbero.lab.model.history.RacingHistoryActivity
import com.lorririx.library.base.BaseActivity

class RTShadowRunActivity : BaseActivity<ActivityRtShadowRunBinding, RTShadowRunViewModel>() {
    companion object {
        private const val EXTRA_FROM_SHARE_DEVICE = "extra_from_share_device"
        private const val REQUEST_CODE_SELECT_HISTORY = 1001

        fun newIntent(context: Context, fromShareDevice: Boolean = false): Intent {
            return Intent(context, RTShadowRunActivity::class.java).apply {
                putExtra(EXTRA_FROM_SHARE_DEVICE, fromShareDevice)
            }
        }
    }

    private lateinit var adapter: RTShadowRunAdapter

    override fun getDataBinding(): ActivityRtShadowRunBinding {
        // The view model is assigned only here, and initData and onResume both read it, so they
        // depend on this method having run first.
        viewModel = ViewModelProvider(this).get(RTShadowRunViewModel::class.java)
        return ActivityRtShadowRunBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val isFromShareDevice = savedInstanceState?.getBoolean(EXTRA_FROM_SHARE_DEVICE, false) ?: false
        viewModel.isFromShareDevice().set(isFromShareDevice)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        initRecyclerView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // The view model's onResume marks the page active, which enableChanged needs before it
        // will react, and then reloads both lists.
        viewModel.onResume(this@RTShadowRunActivity)
    }

    private fun initRecyclerView() {
        adapter = RTShadowRunAdapter()
        adapter.setOnActionListener(object : RTShadowRunAdapter.OnItemActionListener {
            override fun onMatchClick(record: com.dorbero.lab.bean.room.RTShadowRunRecord) {
                viewModel.bindShadowRun(record)
            }
            override fun onUnmatchClick(record: com.dorbero.lab.bean.room.RTShadowRunRecord) {
                viewModel.unbindShadowRun(record)
            }
            override fun onDeleteClick(record: com.dorbero.lab.bean.room.RTShadowRunRecord) {
                viewModel.deleteShadowRun(record)
            }
        })
        binding.rvShadowRunList.layoutManager = LinearLayoutManager(this)
        binding.rvShadowRunList.adapter = adapter
    }

    private fun observeData() {
        // loadShadowRunLists fires refreshList only after it has set both lists and the switch, so
        // this observer reads a consistent snapshot; a null list is passed as empty.
        viewModel.refreshList.observe(this) {
            adapter.submitData(
                viewModel.matchedRecords.value ?: emptyList(),
                viewModel.unmatchedRecords.value ?: emptyList(),
                viewModel.shadowEnabled.get()
            )
        }
        // Each list observer pairs its new list with the other list's current value, so a single
        // load may reach submitData through more than one observer.
        viewModel.matchedRecords.observe(this) { list ->
            adapter.submitData(
                list ?: emptyList(),
                viewModel.unmatchedRecords.value ?: emptyList(),
                viewModel.shadowEnabled.get()
            )
        }
        viewModel.unmatchedRecords.observe(this) { list ->
            adapter.submitData(
                viewModel.matchedRecords.value ?: emptyList(),
                list ?: emptyList(),
                viewModel.shadowEnabled.get()
            )
        }
        viewModel.navigateToHistory.observe(this) {
            val intent = RacingHistoryActivity.newIntentForShadowRun(this)
            // The request code lets onActivityResult tell this result apart from any other.
            startActivityForResult(intent, REQUEST_CODE_SELECT_HISTORY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the history picker reloads here; a cancelled return is left
        // to the reload that onResume performs.
        if (requestCode == REQUEST_CODE_SELECT_HISTORY && resultCode == Activity.RESULT_OK) {
            viewModel.loadShadowRunLists()
        }
    }
}
