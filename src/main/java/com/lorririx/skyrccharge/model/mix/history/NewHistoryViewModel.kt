/*
 * Shows a device's charge history as a list of NewHistoryItemViewModel rows in mDatas, with
 * paging, edit-mode selection and deletion. In guest mode, pages are read from the repository at
 * once; otherwise queryChargeHistoryList is sent, and results arrive only through the callback
 * that listener() registers. setAdater turns each batch into rows, either replacing the list or
 * appending to it. deleteClick sorts selected rows into server record ids and local ids before the
 * dialog opens, and deleteDevice then removes both kinds. getListData does nothing until initData
 * has set info.
 */
package com.lorririx.skyrccharge.model.mix.history

import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.ChargingHistoryBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.http.bean.DeleteChargeHistoryRequestBean
import com.lorririx.skyrccharge.http.bean.GetChargeHistoryListRequestBean
import com.lorririx.skyrccharge.http.view.IChargeHistoryListView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.model.curve.TempCurveActivity
import com.lorririx.skyrccharge.model.mix.LoginActivity
import com.lorririx.skyrccharge.utils.DateUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class NewHistoryViewModel : ToolbarViewModel() {
    var info: MachineBean? = null
    var totalSize = 0
    var sn = ""
    /**
     * One-based page counter. Requests pass currentPage - 1, so the first page sends 0.
     */
    var currentPage = 1
    /**
     * Set from the pageIndex reported by the server callbacks. Logged-in load-more only advances
     * while it exceeds currentPage.
     */
    var maxPage = 1
    var layoutId = R.layout.new_history_item
    var mDatas: ObservableField<ArrayList<NewHistoryItemViewModel>> = ObservableField(ArrayList())
    var isEditing = ObservableBoolean(false)
    var isGuestMode = ObservableBoolean(true)
    var deleteDialog = SingleLiveData<Void>()
    var onLoadMore = SingleLiveData<Void>()
    var onLoadMoreDone = SingleLiveData<Void>()
    var tokenExpiredCall = SingleLiveData<Int>()
    var stopLoadMoreCall = SingleLiveData<Void>()
    var recyclerViewScrollPosition = SingleLiveData<Int>()

    /**
     * Created once on first load and reused afterwards. Each call overwrites only its currentPage.
     */
    var bean: GetChargeHistoryListRequestBean? = null

    override fun initData() {
        super.initData()
        currentPage = 1
        maxPage = 1
        totalSize = 0
        info = getRepository().machine
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a guest/login change made elsewhere shows up when the
        // screen returns.
        isGuestMode.set(Constant.isGuestMode)
    }

    override fun onDestory() {
        super.onDestory()
        isEditing.set(false)
    }

    fun getListData() {

        if (info == null) {
            return
        }

        if (null == bean) {
            bean = GetChargeHistoryListRequestBean(sn, currentPage - 1)
        }
        bean!!.currentPage = currentPage

        if (Constant.isGuestMode) {
            val mList = getRepository().getChargeHistoryList(sn, 20, currentPage - 1)
            // Guest data is read synchronously, so rows are built here with no progress dialog.
            setAdater(mList!!, currentPage != 1)
        } else {
            showProgress()
            // The flag is true for every page after the first. Results come back through the
            // callback registered in listener().
            getRepository().queryChargeHistoryList(bean, currentPage != 1)
        }
    }

    private fun setAdater(historyList: List<ChargingHistoryBean>, isMore: Boolean) {
        if (historyList == null) {
            dismissProgress()
            return
        }
        // A first-page load starts from an empty list, so a refresh drops all rows that were shown
        // before.
        if (!isMore) {
            mDatas.set(ArrayList())
        }
        // Newest first, but only within this batch. Appended pages are not re-sorted against rows
        // already shown.
        val mList = historyList.sortedByDescending { it.startTime }
        Log.e("setAdater111", "historyList   size:" + historyList.size)
        // same list instance that the new items are appended to
        val currentList = mDatas.get()
        for (i in mList.indices) {
            Log.e(
                "setAdater000",
                "   时间：" + DateUtils.getDateToString(mList[i].startTime, "yyyy/MM/dd HH:mm")
            )
            mDatas.get()!!
                .add(NewHistoryItemViewModel(this, mList[i], info!!.deviceModule.batterys))
        }
        // Adding to the held list in place does not make the ObservableField fire, so the change
        // is signalled by hand.
        mDatas.notifyChange()
        if (isMore) {
            // The list has already grown by this point, so the position is the new total. For
            // example, 20 existing rows plus 20 appended gives 40.
            recyclerViewScrollPosition.value = currentList!!.size
        }

        // A later batch with fewer than 20 rows is treated as the last page. For example, 7 rows
        // stops further load-more.
        if (isMore && mList!!.size < 20) {
            stopLoadMoreCall.call()
        }
    }

    /**
     * 导航栏返回按钮点击事件
     */
    var finishClick = BindingCommand<Void>({
        finish()
    })
    /**
     * 导航栏选择按钮点击事件
     */
    var selectClick = BindingCommand<Void>({
        Log.e("selectClick--", "  size:" + mDatas!!.get()!!.size)
        if (mDatas.get()!!.size == 0) {
            return@BindingCommand
        }
        // Toggles edit mode and shows or hides the selection control on every row. Nothing happens
        // when the list is empty.
        isEditing.set(!isEditing.get())
        if (isEditing.get()) {
            for (i in mDatas.get()!!.indices) {
                mDatas.get()!![i].setIsShow(true)
            }
        } else {
            for (i in mDatas.get()!!.indices) {
                mDatas.get()!![i].setIsShow(false)
            }
        }
    })

    /**
     * 导航栏取消按钮点击事件
     */
    var cancelClick = BindingCommand<Void>({
        Log.e("cancelClick--", "  size:" + mDatas!!.get()!!.size)
        if (mDatas.get()!!.size == 0) {
            return@BindingCommand
        }
        // Same body as selectClick, so cancel also toggles edit mode rather than always leaving
        // it.
        isEditing.set(!isEditing.get())
        if (isEditing.get()) {
            for (i in mDatas.get()!!.indices) {
                mDatas.get()!![i].setIsShow(true)
            }
        } else {
            for (i in mDatas.get()!!.indices) {
                mDatas.get()!![i].setIsShow(false)
            }
        }
    })

    /**
     * 全选按钮点击事件
     */
    var allClick = BindingCommand<Void>({
        if (mDatas!!.get()!!.size == 0) {
            return@BindingCommand
        }
        // Only marks rows as selected; this command never clears a selection.
        for (i in mDatas!!.get()!!.indices) {
            mDatas.get()!![i].setIsSelect(true)
        }
    })

    /**
     * Filled by deleteClick and read by deleteDevice. Holds local ids of selected rows that have
     * no server record.
     */
    val idLog: ArrayList<Int> = ArrayList()
    /**
     * Server record ids of the selected rows.
     */
    val recordIdLog: ArrayList<Int> = ArrayList()
    /**
     * Rows left unselected. They become the whole list after a successful server delete.
     */
    val models: ArrayList<NewHistoryItemViewModel> = ArrayList()

    /**
     * 删除按钮点击事件，收集选中项后弹出删除确认弹窗
     */
    var deleteClick = BindingCommand<Void>({
        if (mDatas!!.get()!!.size == 0) {
            return@BindingCommand
        }

        idLog.clear()
        recordIdLog.clear()
        models.clear()
        for (i in mDatas!!.get()!!.indices) {
            if (mDatas!!.get()!![i].isSelect.get()) {
                // A recordId of 0 means the record exists only in local storage.
                if (mDatas!!.get()!![i].bean.recordId == 0) {
                    idLog.add(mDatas!!.get()!![i].bean.id.toInt())
                } else {
                    recordIdLog.add(mDatas!!.get()!![i].bean.recordId)
                }
            } else {
                models.add(mDatas!!.get()!![i])
            }
        }
        // Only opens the confirmation dialog; the deletion itself runs in deleteDevice.
        deleteDialog!!.call()

    })


    var updateClick = BindingCommand<Void>({

        if (Constant.isGuestMode) {
            // Uploading needs an account, so guests are sent to log in instead.
            startActivity(LoginActivity::class.java)
            return@BindingCommand
        }

        val allList: List<ChargingHistoryBean> =
            getRepository().getChargeAllHistoryList(info!!.machineSn)

        if (allList.isNotEmpty()) {
            showProgress()
            val size = allList.size
            for (i in 0 until size) {
                // Only records with recordId 0 are uploaded. Each one's local copy is deleted only
                // after its upload succeeds; failures just close the progress dialog.
                if (allList[i].recordId == 0) {
                    getRepository().addChargeHistoryData(
                        allList[i],
                        object : IView {
                            override fun onSuccess() {
                                getRepository().delChargeHistoryDetail(allList[i])
                            }

                            override fun noNetWork() {
                                dismissProgress()
                            }

                            override fun onFailed(message: String?) {
                                dismissProgress()
                            }

                            override fun onResponseCode(code: Int, msg: String) {
                                dismissProgress()
                            }
                        })
                }
            }
            // The reload runs after a fixed 3 seconds rather than after the upload callbacks.
            delay(
                {
                    getListData()
                },
                3000
            )
        } else {
            getListData()
        }
    })


    fun deleteDevice() {
        if (recordIdLog.size > 0) {
            showProgress()
            getRepository().deleteChargeHistoryData(
                DeleteChargeHistoryRequestBean(
                    info!!.machineSn,
                    Gson().toJson(recordIdLog)
                ), object : IView {
                    override fun onSuccess() {
                        dismissProgress()
                        // Replaces the list with the unselected rows, which also drops any
                        // selected local rows.
                        mDatas.set(ArrayList(models))
                        if (mDatas!!.get()!!.size == 0) {
                            isEditing.set(false)
                        }
                    }

                    override fun noNetWork() {
                        dismissProgress()
                    }

                    override fun onFailed(message: String?) {
                        dismissProgress()
                    }

                    override fun onResponseCode(code: Int, msg: String) {
                        dismissProgress()
                        if (code == 401) {
                            // A 401 switches the app to guest mode; the list is left as it was.
                            Constant.isGuestMode = true
                        }
                    }

                })
        }

        if (idLog.size > 0) {
            showProgress()
            getRepository().delChargeHistoryDetails(idLog)
            // Removes selected local-only rows at once. Selected server rows stay until the server
            // delete succeeds.
            mDatas.set(ArrayList(mDatas.get()!!.filter { !(it.isSelect.get() && it.bean.recordId == 0) }))
            if (mDatas!!.get()!!.size == 0) {
                isEditing.set(false)
            }
        }

        // The progress dialog closes after 1 second, whether or not the server request has
        // finished.
        delay({ dismissProgress() }, 1000)
    }


    fun onLoadMore() {
        if (Constant.isGuestMode) {
            currentPage += 1
            // Offset is (currentPage - 1) * 20; for example, page 3 starts at 40. On an empty
            // result the counter stays advanced.
            val mList: List<ChargingHistoryBean> = getRepository().getChargeHistoryList(
                sn,
                20,
                (currentPage - 1) * 20
            )!!
            if (mList.isEmpty()) {
                onLoadMoreDone.call()
            } else {
                onLoadMore.call()
                setAdater(mList, true)
            }
        } else {
            // Never asks for a page beyond the last one the server reported.
            if (maxPage > currentPage) {
                currentPage += 1
                getListData()
            } else {
                onLoadMoreDone.call()
            }
        }
    }

    fun onRefresh() {
        // maxPage is not reset here; the next server reply sets it again.
        currentPage = 1
        getListData()
    }

    fun listener() {
        getRepository().setChargeHistoryListView(object : IChargeHistoryListView {
            override fun onSuccess(pageIndex: Int, total: Int, list: MutableList<ChargingHistoryBean>?) {
                maxPage = pageIndex
                totalSize = total
                dismissProgress()
                // Local first-page records are merged into the server list before display, and
                // setAdater's sort places them among the server rows by startTime.
                val cacheList =
                    getRepository().getChargeHistoryList(sn, 20, currentPage - 1)
                if (cacheList!!.isNotEmpty()) {
                    list!!.addAll(cacheList)
                }
                // Always replaces the list, because this callback is the first-page path.
                setAdater(list!!, false)
            }

            override fun onMoreSuccess(pageIndex: Int, total: Int, list: MutableList<ChargingHistoryBean>?) {
                dismissProgress()
                // A null list leaves the paging state and rows untouched.
                if (list == null) {
                    return
                }
                maxPage = pageIndex
                totalSize = total
                dismissProgress()
                setAdater(list, true)
            }

            override fun onFailed(message: String?) {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
            }

            override fun onMoreFailed(message: String?) {
                dismissProgress()
            }

            override fun noNetWork() {
                dismissProgress()
            }

        })
    }

    fun clickItem(bean: ChargingHistoryBean) {
        val mBundle = Bundle()
        // The whole record is passed under "CHARGE_HISTORY_DATA", so it has to be Serializable.
        mBundle.putSerializable("CHARGE_HISTORY_DATA", bean)
        startActivity(TempCurveActivity::class.java, mBundle)
    }
}
