/*
 * Row model for one saved QR program in the list. The constructor turns the bean into display
 * strings using the battery table passed in. Three commands route clicks back to the parent:
 * opening the entry builds a selection and starts the detail screen, rename posts the bean to the
 * parent's rename signal, and delete hands the bean to the parent.
 */
package com.lorririx.skyrccharge.model.qr;

import android.os.Bundle;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.util.List;

public class QrListItemViewModel extends BaseItemViewModel<QrListViewModel> {

    public ObservableString sn = new ObservableString("");
    public ObservableString type = new ObservableString("");
    public ObservableString mode = new ObservableString("");
    public ObservableString cell = new ObservableString("");
    public ObservableString current = new ObservableString("");
    public ObservableString voltage = new ObservableString("");
    public QrDetailBean bean;

    public QrListItemViewModel(QrListViewModel viewModel, QrDetailBean bean, List<BatteryModule> batterys) {
        super(viewModel);
        this.bean = bean;
        sn.set(bean.getSn());
        // bean.getBatterType() is used as an index into batterys, so it must be within the list's
        // range.
        type.set(mBvm.getString(StaticUtils.getStringIdByName(batterys.get(bean.getBatterType()).getName())));

        // Finds the mode whose position equals the stored operation mode. If none matches, pos
        // stays 0 and the first mode of the battery type is shown.
        int pos = 0;
        List<BatteryItemModule> modules = batterys.get(bean.getBatterType()).getModel();
        for (int i = 0, size = modules.size(); i < size; i++) {
            if (modules.get(i).getPosition() == bean.getOperationMode()) {
                pos = i;
                break;
            }
        }
        // When StaticUtils.isNormal accepts the battery/mode name pair, the generic charge label
        // is shown instead of the mode's own name.
        if (StaticUtils.isNormal(batterys.get(bean.getBatterType()).getName(), batterys.get(bean.getBatterType()).getModel().get(pos).getName()))
            mode.set(mBvm.getString(R.string.pb_charge));
        else
            mode.set(mBvm.getString(StaticUtils.getStringIdByName(batterys.get(bean.getBatterType()).getModel().get(pos).getName())));

        cell.set(String.valueOf(bean.getBatterCells()));
        // Charge current is checked after discharge current, so when both are nonzero the charge
        // value wins: 2000 and 1500 show "1.5 A". When both are zero, current stays "".
        if (bean.getDiscCurrent() != 0)
            current.set((float) bean.getDiscCurrent() / 1000 + " A");
        if (bean.getChargeCurrent() != 0)
            current.set((float) bean.getChargeCurrent() / 1000 + " A");
        // Stored thousandths become a float, so 3000 shows "3.0 V". Values under 10 fall below
        // 0.01 and show "0.00 V", so 5 does not print as 0.005.
        float v = (float) bean.getDiscVoltageCutOff() / 1000;
        if (v < 0.01f) {
            voltage.set("0.00 V");
        } else {
            voltage.set(v + " V");
        }

    }

    public BindingCommand<Void> onClickListener = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            SelectChargeBean selectChargeBean = new SelectChargeBean();
            selectChargeBean.setCell(bean.getBatterCells());
            // Unlike the constructor, this takes the battery type from the connected device's
            // module list, indexed by the same battery type number.
            selectChargeBean.setBatteryType(mBvm.getInfo().getDeviceModule().getBatterys().get(bean.getBatterType()));
            List<BatteryItemModule> itemModules = mBvm.getInfo().getDeviceModule().getBatterys().get(bean.getBatterType()).getModel();
            // The mode starts as the first entry and is then replaced by the one the loop below
            // finds, with the same fallback to index 0.
            selectChargeBean.setMode(itemModules.get(0));
            selectChargeBean.setCell(bean.getBatterCells());

            int pos = 0;
            int opeartype = bean.getOperationMode();
            for (int i = 0, size = itemModules.size(); i < size; i++) {
                if (itemModules.get(i).getPosition() == opeartype) {
                    pos = i;
                    break;
                }
            }
            selectChargeBean.setMode(itemModules.get(pos));

            bundle.putSerializable("select", selectChargeBean);
            if (bean != null)
                bundle.putSerializable("QR_BEAN", bean);

            // The detail screen receives both the rebuilt selection and the original bean, and the
            // list screen is closed behind it.
            mBvm.startActivity(QrDetailActivity.class, bundle);
            mBvm.finish();
        }
    });

    public BindingCommand<Void> reNameListener = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Posting to the rename signal lets the observing activity show the rename dialog for
            // this bean.
            mBvm.getReNameCall().setValue(bean);
        }
    });

    public BindingCommand<Void> deleteListener = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mBvm.delete(bean);
        }
    });


}
