/*
 * Shows a device's paged history list. initData reads the serial number from the intent extras,
 * resets the view model's paging state and starts the first load. It then connects view-model
 * events to dialogs and to the LFRecyclerView. The list's refresh and load-more gestures come back
 * through onRefresh and onLoadMore, which forward them to the view model.
 */
package com.lorririx.skyrccharge.model.mix.history

import android.util.Log

import androidx.lifecycle.Observer

import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.NewHistoryActivityBinding
import com.lorririx.skyrccharge.model.mix.LoginActivity

import me.leefeng.lfrecyclerview.LFRecyclerView

class NewHistoryActivity : BaseActivity<NewHistoryActivityBinding, NewHistoryViewModel>(),
    LFRecyclerView.LFRecyclerViewListener {
    /**
     * Kept so that a delete event arriving while the confirmation is still showing is ignored
     * instead of stacking a second dialog.
     */
    private var sDialog: SDialog? = null

    override fun initLyaoutId(): Int {
        return R.layout.new_history_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("SN")) {
            // Paging starts at page 1 of 1 with no items, so getListData begins from the first
            // page. Without an "SN" extra nothing loads, but every observer is still registered.
            viewModel!!.currentPage = 1
            viewModel!!.maxPage = 1
            viewModel!!.totalSize = 0
            viewModel!!.sn = bundle.getSerializable("SN") as String
            viewModel!!.info = viewModel!!.repository.machine
            viewModel!!.listener()
            viewModel!!.getListData()
        }
        viewModel!!.deleteDialog.observe(this, { unused: Void? ->
            if (sDialog != null && sDialog!!.isShowing) return@observe
            sDialog = SDialog.Builder(this@NewHistoryActivity)
                .setTitle(R.string.alert)
                .setMessage(R.string.are_you_sure_delete_history)
                .setCancel(getString(R.string.Cancel)) { sDialog!!.dismiss() }
                .addItem(getString(R.string.AlertCancel))
                .setItemListener { _, _ ->
                    sDialog!!.dismiss()
                    // Deletion runs only from the added item; the cancel button just dismisses.
                    viewModel!!.deleteDevice()
                }
                .create()
            sDialog!!.setCanceledOnTouchOutside(false)
            sDialog!!.show()
        })
        viewModel!!.onLoadMore.observe(this, {
            binding.lrRecyclerView.stopLoadMore()
        })
        viewModel!!.onLoadMoreDone.observe(this, {
            // Turns load-more off completely, while onLoadMore and stopLoadMoreCall only hide the
            // footer after a page.
            binding.lrRecyclerView.setLoadMore(false)
        })
        binding.lrRecyclerView.setLoadMore(true)
        binding!!.lrRecyclerView.setRefresh(true)
        binding.lrRecyclerView.setNoDateShow()
        binding.lrRecyclerView.setAutoLoadMore(true)
        binding.lrRecyclerView.setLFRecyclerViewListener(this)
        // The payload is cast to Number, so the event must carry a numeric value or the cast
        // throws.
        viewModel!!.tokenExpiredCall.observe(this, Observer { o: Any -> tokenExpiredDialog((o as Number).toInt()) })
        viewModel!!.stopLoadMoreCall.observe(this, Observer{
            //加载更多消失
            binding.lrRecyclerView.stopLoadMore()
        })
        viewModel!!.recyclerViewScrollPosition.observe(this, Observer { o: Any ->
            val position = (o as Number).toInt()
            binding.lrRecyclerView.scrollToPosition(position)
        })
    }

    override fun onRefresh() {
        Log.e("历史数据页面", "   onRefresh")
        // The refresh indicator is stopped before the view model refreshes, and load-more is
        // turned back on because onLoadMoreDone may have disabled it.
        binding.lrRecyclerView!!.stopRefresh(true)
        binding.lrRecyclerView!!.setLoadMore(true)
        viewModel!!.onRefresh()
    }

    override fun onLoadMore() {

        Log.e("历史数据页面", "   onLoadMore")
        viewModel!!.onLoadMore()
    }

    private fun tokenExpiredDialog(code: Int) {
        // Declining sets the global guest-mode flag, and accepting opens LoginActivity; both close
        // the dialog.
        SDialog.Builder(this@NewHistoryActivity)
            .setMessage(getString(R.string.token_expired))
            .setCancel(getString(R.string.Cancel)) { dialog ->
                Constant.isGuestMode = true
                dialog.cancel()
            }
            .addItem(getString(R.string.go_sign))
            .setItemListener { dialog, _ ->
                startActivity(LoginActivity::class.java)
                dialog.cancel()
            }.create().show()
    }
}
