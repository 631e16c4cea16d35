/*
 * Row model for one editable program parameter. The constructor picks the label and loads the
 * current value from the parent's program bean into an AddSubtractionButton.SubtractionBean. It
 * also sets the value's limits, step, unit and decimal count from the option module, with
 * overrides for some devices and battery types. The listener command writes each new value back
 * into the program bean in its stored units, so the parent bean holds the edited values and this
 * row keeps only a display copy.
 */
package com.lorririx.skyrccharge.model.qr;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.lorririx.module_base.R;
import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.module_base.command.BindingConsumer;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

public class QrProgramEditItemViewModel extends BaseItemViewModel<QrProgramEditViewModel> {

    public String parameter = "";
    public AddSubtractionButton.SubtractionBean bean;
    public boolean hide;
    public String operation;
    public String type;
    public String cell;
    public ObservableInt first = new ObservableInt(0);
    public ObservableInt second = new ObservableInt(0);
    private BatteryOptionsModule optionsModule;
    public ObservableInt textColor = new ObservableInt(R.color.text_blue);

    public QrProgramEditItemViewModel(QrProgramEditViewModel viewModel, BatteryOptionsModule optionsModule) {
        super(viewModel);
        // On these four device types, the discharge-voltage option shares id 2 with charge
        // voltage, so its label comes from index 8.
        if (((mBvm.getInfo().getDeviceType() == DeviceType.d200nex)
                || (mBvm.getInfo().getDeviceType() == DeviceType.d200nexMetal)
                || (mBvm.getInfo().getDeviceType() == DeviceType.d750)
                || (mBvm.getInfo().getDeviceType() == DeviceType.type230)
        )
                && optionsModule.getId() == 2 && optionsModule.getName().equals("voltage_discharge")) {
            this.parameter = mBvm.getParamentAll()[8];
        } else {
            this.parameter = mBvm.getParamentAll()[optionsModule.getId()];
        }
        this.optionsModule = optionsModule;
        bean = new AddSubtractionButton.SubtractionBean();
        // Currents and voltages (ids 0–2) are stored in thousandths and shown in whole units, so
        // 1500 becomes 1.5. The other ids are used unscaled, and ids outside 0–7 leave the select
        // value at the bean's default.
        switch (optionsModule.getId()) {
            case 0:
                bean.setSelectNum((float) mBvm.getProgramBean().getChargeCurrent() / 1000.0f);
                break;
            case 1:
                bean.setSelectNum((float) mBvm.getProgramBean().getDischargeCurrent() / 1000.0f);
                break;
            case 2:
                if (optionsModule.getName().equals("voltage_discharge")) {
                    bean.setSelectNum((float) mBvm.getProgramBean().getVoltageDischarge() / 1000f);
                } else {
                    bean.setSelectNum((float) mBvm.getProgramBean().getVoltageCharge() / 1000f);
                }
                break;
            case 3:
                bean.setSelectNum(mBvm.getProgramBean().getTrickleCurrent());
                break;
            case 4:
                bean.setSelectNum(mBvm.getProgramBean().getCycleModel());
                // The cycle model is shown as a choice from a string array, with the stored number
                // used as the selected index.
                bean.setArray(mBvm.getApplication().getResources().getStringArray(com.lorririx.skyrccharge.R.array.batteryCycleType));
                break;
            case 5:
                bean.setSelectNum(mBvm.getProgramBean().getCycleNumber());
                break;
            case 6:
                bean.setSelectNum(mBvm.getProgramBean().getRepeakNumber());
                break;
            case 7:
                bean.setSelectNum(mBvm.getProgramBean().getV());
                break;
        }

        MachineBean info = viewModel.getInfo();
        Log.e("ProgramEditItemViewModel--", "111" + "   type:" + viewModel.selectChargeBean.getBatteryType().getName() + "  name:" + optionsModule.getName() + "   ome:" + mBvm.getInfo().getOem() + "    " + (mBvm.getInfo().getDeviceType() == DeviceType.d750 && viewModel.selectChargeBean.getBatteryType().getName().equals("lihv") && optionsModule.getName().equals("voltage_charge")));
        // The charge-voltage ceiling for lihv on the d750 becomes 4.65 only when the device's OEM
        // string equals the literal checked here. Otherwise the option's own max is used.
        float max = mBvm.getInfo().getOem().equals("0037") && mBvm.getInfo().getDeviceType() == DeviceType.d750 && viewModel.selectChargeBean.getBatteryType().getName().equals("lihv") && optionsModule.getName().equals("voltage_charge") ? 4.65f : optionsModule.getMax();
        if (mBvm.getInfo().getDeviceType() == DeviceType.q200 || mBvm.getInfo().getDeviceType() == DeviceType.q200v2) {
            // On q200 devices with more than two ports, the charge-current ceiling is halved, so
            // 10 A becomes 5 A.
            if (info.getPort() > 2 && optionsModule.getId() == 0) {
                max = max / 2;
            }
        }


        // For liLon discharge voltage on a d750 with a version above 2.66, a fixed 2.6–3.7 range
        // replaces both the option's minimum and any max computed above.
        if (mBvm.getInfo().getDeviceType() == DeviceType.d750 && viewModel.selectChargeBean.getBatteryType().getName().equals("liLon") && optionsModule.getName().equals("voltage_discharge") && mBvm.getInfo().getVer() > 2.66f) {
            this.bean.setMaxNum(3.7f);
            this.bean.setMinNum(2.6f);
        } else {
            this.bean.setMaxNum(max);
            this.bean.setMinNum(optionsModule.getMin());
        }

        this.bean.setUnit(optionsModule.getUnit());
        this.bean.setSpan(optionsModule.getStep());

        // The number of decimals comes from the fractional part of the step. For a step of 0.1,
        // the text "0.1" has length 3, and minus 2 for "0." gives 1. A step of 0.05 gives 2, and a
        // whole-number step gives 0.
        float pointNum = optionsModule.getStep() % 1;
        if (pointNum == 0) {
            this.bean.setDec(0);
        } else {
            this.bean.setDec((pointNum + "").length() - 2);
        }

        // The option marks a first string with the integer 1, and any other value turns it off.
        this.bean.setHavaFirstString(optionsModule.getIsHavaFirstString() == 1);
    }

    public BindingCommand<Void> clickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A click asks the parent to open its selection only while first is 0, and this class
            // never changes first itself.
            if (first.get() == 0) {
                mBvm.getSelectRes().call();
            }
        }
    });

    public BindingCommand<Float> listener = new BindingCommand<>(new BindingConsumer<Float>() {
        @Override
        public void call(Float selectNum) {
            // The display copy is updated first, then written back to the program bean in stored
            // units. Ids 0–2 are multiplied by 1000 and truncated, so 1.25 becomes 1250, and the
            // other ids are truncated to int.
            bean.setSelectNum(selectNum);
            switch (optionsModule.getId()) {
                case 0:
                    mBvm.getProgramBean().setChargeCurrent((int) (bean.getSelectNum() * 1000));
                    break;
                case 1:
                    mBvm.getProgramBean().setDischargeCurrent((int) (bean.getSelectNum() * 1000));
                    break;
                case 2:
                    if (optionsModule.getName().equals("voltage_discharge")) {
                        mBvm.getProgramBean().setVoltageDischarge((int) (bean.getSelectNum() * 1000));
                    } else {
                        mBvm.getProgramBean().setVoltageCharge((int) (bean.getSelectNum() * 1000));
                    }
                    break;
                case 3:
                    mBvm.getProgramBean().setTrickleCurrent((int) bean.getSelectNum());
                    break;
                case 4:
                    mBvm.getProgramBean().setCycleModel((int) bean.getSelectNum());
                    break;
                case 5:
                    mBvm.getProgramBean().setCycleNumber((int) bean.getSelectNum());
                    // The cycle number is also passed to the parent as the raw float, besides the
                    // truncated int stored above.
                    mBvm.setCycleNumber(selectNum);
                    break;
                case 6:
                    mBvm.getProgramBean().setRepeakNumber((int) bean.getSelectNum());
                    break;
                case 7:
                    mBvm.getProgramBean().setV((int) bean.getSelectNum());
                    break;
            }
        }
    });
}
