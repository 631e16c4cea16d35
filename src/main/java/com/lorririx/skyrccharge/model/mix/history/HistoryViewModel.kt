/*
 * Backs a paged, editable list of history records for one machine, built from local repository
 * data in guest mode or from a network query otherwise. Network results arrive through the
 * IHistoryListView callbacks that listener() registers, which set currentPage and totalSize and
 * rebuild mDatas. Selecting items and tapping delete splits the list into logs (ids to delete) and
 * models (items to keep), and deleteDevice() later uses both. SingleLiveData events tell the view
 * to show the delete dialog, stop load-more, or handle an expired token.
 */
package com.lorririx.skyrccharge.model.mix.history

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.HistoryDetailBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.http.bean.DeleteHistoryRequestBean
import com.lorririx.skyrccharge.http.bean.GetHistoryListRequestBean
import com.lorririx.skyrccharge.http.view.IHistoryListView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.view.ToolbarViewModel

class HistoryViewModel : ToolbarViewModel() {
    var info: MachineBean? = null

    /**
     * Total record count reported by the last successful query; onLoadMore() derives maxPage from
     * it.
     */
    var totalSize = 0
    var sn: String = ""
    var currentPage = 1 //当前页
    var maxPage = 1 // 最大页数
    var layoutId = R.layout.history_item

    var mDatas = ObservableField<ArrayList<HistoryItemViewModel>>(ArrayList())
    var isEditing: ObservableBoolean = ObservableBoolean(false)

    var deleteDialog: SingleLiveData<Void> = SingleLiveData<Void>()
    var onLoadMore: SingleLiveData<Void> = SingleLiveData<Void>()
    var onLoadMoreDone: SingleLiveData<Void> = SingleLiveData<Void>()
    var tokenExpiredCall: SingleLiveData<Int> = SingleLiveData<Int>()
    var onRefresh: SingleLiveData<Void> = SingleLiveData<Void>()


    override fun initData() {
        super.initData()
        info = repository!!.machine
        setTitleText(getString(R.string.history))
    }

    override fun onDestory() {
        super.onDestory()
        // Leaves the screen out of edit mode so a later visit starts with selection hidden.
        isEditing.set(false)
    }

    /**
     * Created once with the sn held at first use and reused afterwards; later calls only update
     * its page.
     */
    var bean: GetHistoryListRequestBean? = null
    fun getListData() {
        if (info == null) return
        if (bean == null) bean = GetHistoryListRequestBean(sn)
        bean!!.setCurrentPage(currentPage)
        if (Constant.isGuestMode) {
            //游客模式
            //从查询数据
            val list = repository.getHistoryList(sn, 20, currentPage - 1)
            // Page 1 replaces the list; any later page is appended.
            setAdater(list, currentPage != 1)
            return
        }
        showProgress()
        // Only starts the request; the list is filled when the callbacks registered in listener()
        // fire.
        repository!!.queryHistoryList(bean, currentPage != 0)
    }

    /**
     * Returns with the list unchanged when list is null. info must be non-null here, because each
     * item is given the machine's battery list.
     */
    private fun setAdater(list: List<HistoryDetailBean>?, isMore: Boolean) {

        if(list == null){
            dismissProgress()
            return
        }
        // Builds a new ArrayList instead of changing the old one in place, so that
        // ObservableField.set sees a different reference and notifies bindings.
        if(!isMore) mDatas!!.set(ArrayList<HistoryItemViewModel>())
        val items: ArrayList<HistoryItemViewModel> = if (isMore) ArrayList(mDatas.get()!!) else ArrayList<HistoryItemViewModel>()
        val size = list.size
        for (i in 0 until size) {
            val bean = list[i]
            items.add(HistoryItemViewModel(this, bean, info!!.deviceModule.batterys))
        }
        mDatas!!.set(items)
    }

    //处理界面点击事件相关
    var finishClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction { finish() })

    var selectClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        if (mDatas.get()!!.size == 0) return@BindingAction
        // Flips edit mode and shows or hides the selection control on every item to match; does
        // nothing on an empty list.
        isEditing.set(!isEditing.get())
        if (isEditing.get()) {
            var i = 0
            val size = mDatas.get()!!.size
            while (i < size) {
                mDatas.get()!![i].setIsShow(true)
                i++
            }
        } else {
            var i = 0
            val size = mDatas.get()!!.size
            while (i < size) {
                mDatas.get()!![i].setIsShow(false)
                i++
            }
        }
    })

    var allClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        if (mDatas.get()!!.size == 0) return@BindingAction
        var i = 0
        val size = mDatas.get()!!.size
        while (i < size) {
            mDatas.get()!![i].setIsSelect(true)
            i++
        }
    })

    val logs = ArrayList<Int>()
    val models = ArrayList<HistoryItemViewModel>()
    /**
     * Splits the list in one pass: the log_id of each selected item goes to logs, and each
     * unselected item goes to models, a copy of which becomes the list once the delete succeeds.
     */
    var deleteClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        if (mDatas.get()!!.size == 0) return@BindingAction
        logs.clear()
        models.clear()
        var i = 0
        val size = mDatas.get()!!.size
        while (i < size) {
            if (mDatas.get()!![i].isSelect.get()) {
                logs.add(mDatas.get()!![i].bean!!.log_id)
            } else {
                models.add(mDatas.get()!![i])
            }
            i++
        }
        // With nothing selected the dialog is not shown, so deleteDevice() is only reached with at
        // least one id.
        if (logs.size == 0) return@BindingAction
        //弹窗，是否删除
        deleteDialog.call()
    })

    fun deleteDevice() {
        val bean = DeleteHistoryRequestBean(sn, logs)

        if (Constant.isGuestMode) {
            // Guest mode deletes from local storage and shows the kept items at once, with no
            // progress dialog or load-more signal.
            repository!!.delHistoryDetails(logs)
            mDatas!!.set(ArrayList(models))
            return
        }
        showProgress()
        repository!!.deleteHistoryData(bean, object :IView{
            override fun noNetWork() {
                dismissProgress()
                onLoadMore.call()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
                // A 401 switches the app into guest mode and tells the view through
                // tokenExpiredCall.
                if (code == 401) {
                    Constant.isGuestMode = true
                    tokenExpiredCall.value = 0
                }
                // Every outcome, success or not, sends onLoadMore so the view can reset its
                // loading state.
                onLoadMore.call()
            }

            override fun onFailed(message: String?) {
                dismissProgress()
                onLoadMore.call()
            }

            override fun onSuccess() {
                dismissProgress()
                mDatas.set(ArrayList(models))
                onLoadMore.call()
            }

        })
    }


    fun onLoadMore() {
        currentPage++
        if (Constant.isGuestMode) {
            // Guest paging uses an offset of (currentPage - 1) * 20, so page 3 starts at record
            // 40; an empty result ends load-more.
            val list = repository!!.getHistoryList(sn, 20, (currentPage - 1) * 20)
            if (list.isEmpty()) {
                onLoadMoreDone.call()
            } else {
                onLoadMore.call()
                setAdater(list, true)
            }

            return
        }

        // Rounds up: totalSize 45 gives 45 / 20 = 2 with remainder 5, so maxPage is 3, and asking
        // for page 4 calls onLoadMoreDone instead of loading.
        maxPage = totalSize / 20
        if (totalSize % 20 > 0) {
            maxPage = maxPage + 1
        }
        if (maxPage >= currentPage) {
            getListData()
        } else {
            onLoadMoreDone.call()
        }
    }


    fun onRefresh() {
        // Going back to page 1 makes setAdater replace the list rather than append to it.
        currentPage = 1
        getListData()
    }

    fun listener() {
        repository!!.setHistoryListView(object : IHistoryListView {

            override fun noNetWork() {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
            }

            override fun onFailed(message: String?) {
                dismissProgress()
            }


            override fun onSuccess(pageIndex: Int, total: Int, list: MutableList<HistoryDetailBean>?) {
                // The server's page index overwrites the local counter, so later onLoadMore()
                // steps from the page the server actually returned.
                currentPage = pageIndex
                totalSize = total
                dismissProgress()
                setAdater(list, false)
            }

            override fun onMoreFailed(message: String?) {
                dismissProgress()
            }

            override fun onMoreSuccess(pageIndex: Int, total: Int, list: MutableList<HistoryDetailBean>?) {
                dismissProgress()
                currentPage = pageIndex
                totalSize = total
                dismissProgress()
                // Appends to the current items, unlike onSuccess, which replaces them.
                setAdater(list, true)
            }
        })
    }
}
