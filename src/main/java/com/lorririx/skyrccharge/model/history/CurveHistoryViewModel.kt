/*
 * Lists the stored curve records for the repository's current machine as CurveItemViewModel rows,
 * rebuilt on every resume. curveList carries selected curves across rebuilds, and delete removes a
 * record and reruns onResume after 200 ms. In import mode, the right toolbar text is Compare when
 * more than one row exists and test_view otherwise; rightTextOnClick emits compareCall.
 */
package com.lorririx.skyrccharge.model.history

import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.CurveBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.view.ToolbarViewModel

class CurveHistoryViewModel : ToolbarViewModel() {

    var info: MachineBean? = null

    var layoutId = R.layout.curve_item

    var br = 60

    var isImport = false

    var mDatas: ObservableField<ArrayList<CurveItemViewModel>>

    /**
     * Must be assigned in initData before onResume's notidyDatas reads it.
     */
    lateinit var curveList: ArrayList<CurveBean>

    var compareCall = SingleLiveData<Void>()

    var reNameCall = SingleLiveData<CurveBean>()

    var deleteCall = SingleLiveData<CurveBean>()

    init {
        mDatas = ObservableField(ArrayList())
    }

    override fun initData() {
        super.initData()
        // info is read once here; every refresh loads curves for this machine.
        info = getRepository().machine
        curveList = ArrayList()
        setTitleText(getString(R.string.TestFiles))
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        compareCall.call()
    }

    override fun onResume() {
        super.onResume()
        notidyDatas()

        if (isImport) {
            setRightText(
                getString(
                    if (mDatas.get()!!.size > 1) R.string.Compare else R.string.test_view
                )
            )
        }
    }


    fun notidyDatas() {
        var curves = getRepository().getCurveBeans(info)
        // The checked curves are kept (still stored ones only), as the rebuilt rows' beans.
        val checkedIds = curveList.map { it.id }
        // For example, if curves with ids 3 and 5 were kept and 5 has since been deleted, only the
        // freshly loaded bean for 3 remains.
        curveList = ArrayList(curves.filter { it.id in checkedIds })
        mDatas.set(ArrayList())
        var datas = ArrayList<CurveItemViewModel>()
        for (i in 0..curves.size - 1) {
            datas.add(CurveItemViewModel(this, curves[i], i, isImport))
        }
        mDatas.set(datas)
    }


    fun delete(programBean: CurveBean) {
        getRepository().delCurveBean(programBean)
        delay({ onResume() }, 200)
    }

    fun setIsImport(flag: Boolean) {
        isImport = flag
        if (flag) {
            setRightText(getString(R.string.Compare))
        }
    }

}
