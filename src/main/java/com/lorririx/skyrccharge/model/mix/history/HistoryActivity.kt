/*
 * Shows a paged history list for one device, with loading, deletion and token handling left to
 * HistoryViewModel. initData passes the "SN" extra and the repository's machine to the view model
 * and calls getListData and listener. It then subscribes to view-model events that open a delete
 * confirmation, stop the list's load-more or refresh indicators, switch paging off, or prompt for
 * sign-in. The list calls back into onRefresh and onLoadMore, which forward to the view model; its
 * events then end the matching indicator.
 */
package com.lorririx.skyrccharge.model.mix.history

import android.util.Log
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.HistoryActivityBinding
import com.lorririx.skyrccharge.model.mix.LoginActivity
import me.leefeng.lfrecyclerview.LFRecyclerView

class HistoryActivity : BaseActivity<HistoryActivityBinding?, HistoryViewModel?>(),
    LFRecyclerView.LFRecyclerViewListener {
    private var sDialog: SDialog? = null

    override fun initLyaoutId(): Int {
        return R.layout.history_activity
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        val context = this
        // Without an "SN" extra no data is requested, but every observer below is still
        // registered.
        if (bundle != null && bundle.containsKey("SN")) {
            viewModel!!.sn = bundle.getSerializable("SN") as String
            viewModel!!.info = viewModel!!.repository!!.machine
            viewModel!!.getListData()
            viewModel!!.listener()
        }
        viewModel!!.deleteDialog.observe(
            context
        ) { v: Void? ->
            if (sDialog != null) {
                // A delete event that arrives while the dialog is already showing is ignored, so
                // prompts never stack.
                if (sDialog!!.isShowing) return@observe
            }
            sDialog = SDialog.Builder(context).setTitle(R.string.alert)
                .setMessage(R.string.are_you_sure_delete_history)
                .setCancel(context!!.getString(R.string.Cancel)) { dialog: SDialog ->
                    sDialog!!.dismiss()
                }.addItem(context!!.getString(R.string.AlertCancel))
                .setItemListener { dialog: SDialog, position: Int ->
                    sDialog!!.dismiss()
                    // Only the added item leads to deleteDevice; Cancel just closes the prompt,
                    // and tapping outside is disabled below.
                    viewModel!!.deleteDevice()
                }.create()
            sDialog!!.setCanceledOnTouchOutside(false)
            sDialog!!.show()
        }
        viewModel!!.onLoadMore
            .observe(context) { aBoolean: Void? ->
                binding!!.lrRecyclerView.stopLoadMore()
            }
        viewModel!!.onRefresh
            .observe(context) { aBoolean: Void? ->
                binding!!.lrRecyclerView.stopRefresh(true)
            }
        // Once the view model reports that loading is done, load more is turned off on the list.
        viewModel!!.onLoadMoreDone
            .observe(context) { aBoolean: Void? ->
                binding!!.lrRecyclerView.setLoadMore(false)
            }
        binding!!.lrRecyclerView.setLoadMore(true) // 是否打开上拉加载功能
        binding!!.lrRecyclerView.setRefresh(false) // 是否打开下拉刷新功能
        binding!!.lrRecyclerView.setNoDateShow() // 没有数据的时候显示
        binding!!.lrRecyclerView.setAutoLoadMore(true) // 自动加载更多
        // Routes the list's gestures to onRefresh and onLoadMore in this activity.
        binding!!.lrRecyclerView.setLFRecyclerViewListener(context)
        // The emitted value must be a Number, because the cast fails for any other type.
        viewModel!!.tokenExpiredCall.observe(
            this
        ) { it: Any ->
            tokenExpiredDialog(
                (it as Number).toInt()
            )
        }
    }

    override fun onRefresh() {
        Log.e("历史数据页面", """   onRefresh""")
        viewModel!!.onRefresh()
    }

    override fun onLoadMore() {
        Log.e("历史数据页面", """   onLoadMore""")
        viewModel!!.onLoadMore()
    }

    /**
     * Cancel switches the app into guest mode, while the added item opens LoginActivity; both
     * close the dialog.
     */
    private fun tokenExpiredDialog(code: Int) {
        val context = this
        SDialog.Builder(this).setMessage(getString(R.string.token_expired))
            .setCancel(getString(R.string.Cancel)) { dialog: SDialog ->
                Constant.isGuestMode = true
                dialog.cancel()
            }.addItem(getString(R.string.go_sign))
            .setItemListener { dialog: SDialog, position: Int ->
                context.startActivity(LoginActivity::class.java)
                dialog.cancel()
            }
            .create()
            .show()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
