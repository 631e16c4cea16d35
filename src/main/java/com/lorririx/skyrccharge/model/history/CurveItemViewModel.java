/*
 * Binds one saved curve to a list row: the constructor formats the bean into observable strings,
 * and three commands pass row actions back to the parent CurveHistoryViewModel. Checking a row
 * adds its bean to the parent's curveList, while rename and delete push the bean into the parent's
 * calls, which the activity observes to open the rename dialog or delete through the repository.
 */
package com.lorririx.skyrccharge.model.history;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.module_base.command.BindingConsumer;
import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.util.Locale;

public class CurveItemViewModel extends BaseItemViewModel<CurveHistoryViewModel> {
    public ObservableString title = new ObservableString("");
    public ObservableString name = new ObservableString("");
    public ObservableString cell = new ObservableString("");
    public ObservableString current = new ObservableString("");
    public ObservableString voltage = new ObservableString("");
    public ObservableString duration = new ObservableString("");
    public ObservableBoolean isImport = new ObservableBoolean(false);
    public BindingCommand<Boolean> checkedChangeListener = new BindingCommand<>((new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean o) {
            // A checked box adds this row's bean to the parent's shared curveList, and an
            // unchecked one removes it.
            if (o.toString().equals("true")) {
                mBvm.curveList.add(curveBean);
            } else {
                mBvm.curveList.remove(curveBean);
            }
        }
    }));
    public BindingCommand<Void> reNameListener = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mBvm.getReNameCall().setValue(curveBean);
        }
    });
    public BindingCommand<Void> deleteListener = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mBvm.getDeleteCall().setValue(curveBean);
        }
    });
    public CurveBean curveBean;

    public CurveItemViewModel(CurveHistoryViewModel programViewModel, CurveBean curveBean, int position,boolean isImport) {
        super(programViewModel);
        // Untitled curves get a 1-based label from their list position: position 0 shows "Test 1",
        // position 4 shows "Test 5".
        if (TextUtils.isEmpty(curveBean.getTitle())) {
            title.set("Test "+(position + 1));
        } else {
            title.set(curveBean.getTitle());
        }
        name.set(mBvm.getString(StaticUtils.getStringIdByName(curveBean.getName())));
        cell.set(": " + curveBean.getCells());
        // Both formats follow the default locale, so 2.5 shows as ": 2.5 A" in English but ": 2,5
        // A" where the decimal mark is a comma; voltage keeps two decimals, so 4.2 gives ": 4.20
        // V".
        current.set(": " + String.format(Locale.getDefault(), "%.1f A", curveBean.getCurrent()));
        voltage.set(": " + String.format(Locale.getDefault(), "%.2f V", curveBean.getVoltage()));
        duration.set(curveBean.getTime());
        // The commands read curveBean only when fired, so assigning it after the formatting is
        // enough for them.
        this.curveBean = curveBean;
        this.isImport.set(isImport);
    }
}
