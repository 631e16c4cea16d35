/*
 * Holds the display fields for one saved BD380 curve row, filled once in the constructor from the
 * bean and its list position. A checkbox binding adds or removes the bean in the shared curveList,
 * which the compare action later sends on. The rename and delete bindings post the bean to the
 * history view model's events for the activity to handle.
 */
package com.lorririx.skyrccharge.model.bd380_history;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.module_base.command.BindingConsumer;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.BD380CurveBean;

public class BD380CurveItemViewModel extends BaseItemViewModel<BD380CurveHistoryViewModel> {
    public ObservableString title = new ObservableString("");
    public ObservableString name = new ObservableString("");
    public ObservableString value = new ObservableString("");
    public ObservableString duration = new ObservableString("");
    public ObservableBoolean isImport = new ObservableBoolean(false);
    public BD380CurveBean curveBean;

    public BindingCommand<Boolean> checkedChangeListener = new BindingCommand<>(new BindingConsumer() {
        @Override
        public void call(Object compare) {
            // The checked state arrives as an Object and is compared by its text, so only a value
            // that prints as "true" counts as checked.
            if (compare.toString().equals("true")) {
                // Prevents the same bean from being listed twice if the checkbox fires again while
                // already checked.
                if (!mBvm.curveList.contains(curveBean)) {
                    mBvm.curveList.add(curveBean);
                }
            } else {
                mBvm.curveList.remove(curveBean);
            }
        }
    });

    public BD380CurveItemViewModel(BD380CurveHistoryViewModel programViewModel, BD380CurveBean curveBean, int position, boolean isImport) {
        super(programViewModel);
        if (TextUtils.isEmpty(curveBean.getTitle())){
            // An empty or null title falls back to a 1-based label, so position 0 shows "Test 1".
            title.set("Test " + (position + 1));
        }else {
            title.set(curveBean.getTitle());
        }
        // Modes 0 to 3 map to CC, CV, CP and CR; any other mode leaves the name empty.
        switch (curveBean.getMode()){
            case 0:
                name.set(programViewModel.getString(R.string.cc_mode));
                break;
            case 1:
                name.set(programViewModel.getString(R.string.cv_mode));
                break;
            case 2:
                name.set(programViewModel.getString(R.string.cp_mode));
                break;
            case 3:
                name.set(programViewModel.getString(R.string.cr_mode));
                break;
        }
        // Shows the set value after a label and a colon, so a value of 10 yields the label
        // followed by ":10".
        value.set(programViewModel.getString(R.string.captial_set) + ":" +curveBean.getValue());
        duration.set(curveBean.getTime());
        this.curveBean = curveBean;
        this.isImport.set(isImport);
    }
    public BindingCommand<Void> reNameListener = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Hands the bean to the activity, which opens the rename dialog for it.
            mBvm.getReNameCall().setValue(curveBean);
        }
    });
    public BindingCommand<Void> deleteListener = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mBvm.getDeleteCall().setValue(curveBean);
        }
    });
}
