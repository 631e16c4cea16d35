/*
 * Backs a list of QrDetailBean entries: it loads them, wraps each in a QrListItemViewModel for
 * binding, and handles delete and rename. Constant.isGuestMode decides where the data lives. In
 * guest mode the repository's local list is read and edited directly. Otherwise server requests
 * are made, and reloadOnSuccess reloads the list after a change succeeds. The list reloads on
 * every onResume. One-shot events tell the screen when to compare, rename, delete or handle an
 * expired token.
 */
package com.lorririx.skyrccharge.model.qr

import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.QrDetailBean
import com.lorririx.skyrccharge.http.bean.QrListRequestBean
import com.lorririx.skyrccharge.http.bean.SnRequestBean
import com.lorririx.skyrccharge.http.view.IQrListView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.view.ToolbarViewModel

class QrListViewModel : ToolbarViewModel() {

    lateinit var curveList: ArrayList<QrDetailBean>


    /**
     * 0 is sent when loading the list got a 401, after guest mode is switched on. 1 is sent when
     * deleting or renaming got a 401, and the mode is left unchanged.
     */
    var tokenExpiredCall = SingleLiveData<Int>()

    var layoutId: Int = R.layout.qr_item

    var br: Int = 60

    var mDatas: ObservableField<ArrayList<QrListItemViewModel>> =
        ObservableField(ArrayList<QrListItemViewModel>())


    var compareCall: SingleLiveData<Void> = SingleLiveData()

    var reNameCall: SingleLiveData<QrDetailBean> = SingleLiveData()

    var deleteCall: SingleLiveData<QrDetailBean> = SingleLiveData()

    /**
     * Read in initData. setAdater dereferences it with !!, so no list may be shown before initData
     * has run.
     */
    var info: MachineBean? = null
    override fun initData() {
        super.initData()
        info = repository.machine
        curveList = ArrayList()
        setTitleText(getString(R.string.my_battery))
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        compareCall.call()
    }

    override fun onResume() {
        super.onResume()
        notidyDatas()
    }


    /**
     * Guest mode reads the local list at once, without a progress indicator. Online, a 401 reply
     * switches to guest mode and sends 0 to tokenExpiredCall. Other failures only hide progress
     * and keep the current rows.
     */
    fun notidyDatas() {
        if (Constant.isGuestMode) {
            val  list = repository.allQrList
            setAdater(list)
            return
        }
        showProgress()
        repository.obtainQrList(QrListRequestBean("", 0), object : IQrListView {
            override fun onSuccess(teplateBean: List<QrDetailBean>?) {
               dismissProgress()
                setAdater(teplateBean)
            }

            override fun onFailed(message: String?) {
               dismissProgress()
            }

            override fun noNetWork() {
               dismissProgress()
            }

            override fun onResponseCode(code: Int, error: String) {
                if (code == 401) {
                    Constant.isGuestMode = true
                    tokenExpiredCall.value = 0
                }
                dismissProgress()
            }

        })
    }

    /**
     * A null list only hides progress and keeps the rows already shown. Otherwise the field is
     * cleared and then set to a fresh list. For example, three beans give three item view models,
     * all handed the same battery list from the machine info.
     */
    private fun setAdater(teplateBean: List<QrDetailBean>?) {
        if (teplateBean == null) {
            dismissProgress()
            return
        }
        mDatas.set(ArrayList())
        val lists = ArrayList<QrListItemViewModel>()
        for (i in teplateBean.indices) {
            val temp = teplateBean[i]
            lists.add(
                QrListItemViewModel(
                    this,
                    temp,
                    info!!.deviceModule.batterys
                )
            )
        }
        mDatas.set(lists)

    }

    /**
     * Answers a delete or rename: the list reloads on success. Unlike the list request, a 401 here
     * does not switch to guest mode.
     */
    private val reloadOnSuccess = object : IView {
        override fun onSuccess() {
            notidyDatas()
        }

        override fun onFailed(message: String?) {
            dismissProgress()
        }

        override fun noNetWork() {
            dismissProgress()
        }

        override fun onResponseCode(code: Int, error: String) {
            if (code == 401) {
                tokenExpiredCall.value = 1
            }
            dismissProgress()
        }
    }

    /**
     * In guest mode the list is reloaded and progress hidden after 200 ms. Online, the list
     * reloads only on success.
     */
    fun delete(bean: QrDetailBean) {
        showProgress()
        if (Constant.isGuestMode) {
            repository.delQrDetail(bean)
        } else {
            repository.deleteQr(SnRequestBean(bean.sn), reloadOnSuccess)
        }
        // Online, the progress shown above stays until reloadOnSuccess answers. On success that
        // reloads the list, which shows progress again until the list request returns.
        if (Constant.isGuestMode) delay({
            onResume()
            dismissProgress()
        }, 200)
    }

    /**
     * In guest mode the renamed entry is stored locally and the list reloads. Online, the list
     * reloads only on success.
     */
    fun reName(bean: QrDetailBean) {
        // Guest mode shows no progress indicator and reloads at once.
        if (Constant.isGuestMode) {
            repository.upgradeOrInsertQrDetail(bean)
            notidyDatas()
            return
        }
        showProgress()
        repository.updateQr(bean, reloadOnSuccess)
    }

    /**
     * Only true sets the Compare label; false leaves the right text as it was. Tapping that text
     * sends compareCall.
     */
    fun setIsImport(it: Boolean) {
        if (it) {
            setRightText(getString(R.string.Compare))
        }
    }

    /**
     * Unlike delete, a guest-mode delete here neither reloads the list nor shows progress.
     */
    fun delQr(bean: QrDetailBean) {
        if (Constant.isGuestMode) {
            repository.delQrDetail(bean)
            return
        }
        showProgress()
        repository.deleteQr(SnRequestBean(bean!!.sn), reloadOnSuccess)
    }
}
