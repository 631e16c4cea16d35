/*
 * Loads the stored BD380 curves of the current machine from the repository and turns each one into
 * a BD380CurveItemViewModel inside the bound mDatas list. initData loads the machine before
 * onResume rebuilds the list from it. In import mode the toolbar's right text shows Compare or
 * test_view depending on how many curves are listed. Tapping the right text fires compareCall.
 */
package com.lorririx.skyrccharge.model.bd380_history

import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.BD380CurveBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.view.ToolbarViewModel

class BD380CurveHistoryViewModel : ToolbarViewModel() {

    /**
     * Filled in initData and passed to the curve query in notidyDatas, so initData has to run
     * before the list is built.
     */
    var info: MachineBean? = null

    lateinit var curveList: ArrayList<BD380CurveBean>

    var isImport = false

    var layoutId = R.layout.bd380_curve_item

    var br = 60

    var mDatas = ObservableField(ArrayList<BD380CurveItemViewModel>())

    var compareCall = SingleLiveData<Void>()

    var reNameCall = SingleLiveData<BD380CurveBean>()
    var deleteCall: SingleLiveData<BD380CurveBean> = SingleLiveData()

    override fun initData() {
        super.initData()
        info = repository!!.getMachine()
        curveList = ArrayList();
        setTitleText(getString(R.string.TestFiles))
    }

    fun delete(programBean: BD380CurveBean) {
        repository!!.delBD380CurveBean(programBean)
        // refresh the list after the deletion has been stored
        delay({
            onResume()
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        notidyDatas()
        if (isImport) {
            // For example, two stored curves show Compare, while one curve or none shows
            // test_view.
            setRightText(if (mDatas.get()!!.size > 1) getString(R.string.Compare) else getString(R.string.test_view))
        }
    }

    fun notidyDatas() {
        val datas = repository!!.getBD380CurveBeans(info)
        // The bound list is cleared to a new empty list before the rebuilt one is set, so
        // observers see an empty list first.
        mDatas.set(ArrayList())
        val temp = ArrayList<BD380CurveItemViewModel>()
        for (i in datas.indices) {
            // Each item gets this view model, its curve, its position in the query result and the
            // import flag.
            temp.add(BD380CurveItemViewModel(this, datas[i], i, isImport))
        }
        mDatas.set(temp)
    }

    fun setIsImport(isImport: Boolean) {
        this.isImport = isImport
        if (isImport)
            setRightText(getString(R.string.Compare))
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        compareCall.call()
    }
}
