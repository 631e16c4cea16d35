/*
 * Item view model for one adjustable program parameter in the program edit list. The option's id
 * chooses which field of the parent's program bean the item reads and writes. The constructor
 * loads the current value into an AddSubtractionButton.SubtractionBean, dividing ids 0–2 by 1000
 * to turn stored milli-units into units. It also sets the bean's range, unit, step and decimal
 * count from the option module, with device-specific overrides. The listener command writes a
 * chosen value back, multiplying by 1000 for the same ids. The click command asks the parent to
 * open its selection only while first is 0.
 */
package com.lorririx.skyrccharge.model.programedit;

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

public class ProgramEditItemViewModel extends BaseItemViewModel<ProgramEditViewModel> {
    private BatteryOptionsModule optionsModule;
    public AddSubtractionButton.SubtractionBean bean;
    public boolean hide;
    public String type;
    public String parameter;
    public ObservableInt first = new ObservableInt(0);
    public ObservableInt second = new ObservableInt(0);
    public ObservableInt textColor = new ObservableInt(R.color.text_blue);
    public String operation;
    public String cell;
    public BindingCommand<Void> clickCommand;
    public BindingCommand<Float> listener;

    public ProgramEditItemViewModel(ProgramEditViewModel viewModel, BatteryOptionsModule optionsModule) {
        super(viewModel);
        // This empty default is always replaced below by an entry from the parent's parameter
        // array.
        parameter = "";
        //项目点击事件的封装
        clickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Clicks are ignored whenever first holds a nonzero value.
                if (first.get() == 0) {
                    mBvm.getSelectRes().call();
                }
            }
        });

        // This lambda reads the constructor argument, not the field assigned further down.
        listener = new BindingCommand<>(new BindingConsumer<Float>() {
            @Override
            public void call(Float selectNum) {
                // The bean is updated first so each case below reads the new value.
                bean.setSelectNum(selectNum);
                switch (optionsModule.getId()) {
                    case 0://scElectricityFloat=chargeCurrent
                        // Converts units to milli-units with truncation, e.g. 1.5 becomes 1500 and
                        // 1.2345 becomes 1234.
                        mBvm.getProgramBean().setChargeCurrent((int) (bean.getSelectNum() * 1000));
                        break;
                    case 1://scElectricityFloat
                        mBvm.getProgramBean().setDischargeCurrent((int) (bean.getSelectNum() * 1000));
                        break;
                    case 2://scVoltageCharg
                        if (optionsModule.getName().equals("voltage_discharge")) {
                            mBvm.getProgramBean().setVoltageDischarge((int) (bean.getSelectNum() * 1000));
                        } else {
                            mBvm.getProgramBean().setVoltageCharge((int) (bean.getSelectNum() * 1000));
                        }
                        break;
                    case 3://scElectricityTrickle
                        // Ids 3–7 are stored unscaled, and the int cast drops any fraction.
                        mBvm.getProgramBean().setTrickleCurrent((int) bean.getSelectNum());
                        break;
                    case 4://scPeaking
                        mBvm.getProgramBean().setCycleModel((int) bean.getSelectNum());
                        break;
                    case 5://scCycleOffsetValue count
                        mBvm.getProgramBean().setCycleNumber((int) bean.getSelectNum());
                        // The cycle count is also pushed to the parent separately, in addition to
                        // the program bean.
                        mBvm.setCycleNumber(selectNum);
                        break;
                    case 6://scRepetition
                        mBvm.getProgramBean().setRepeakNumber((int) bean.getSelectNum());
                        break;
                    case 7://voltage recovery
                        mBvm.getProgramBean().setV((int) bean.getSelectNum());
                        break;
                }
            }
        });
        // On these four device types the discharge-voltage option (id 2) takes its parameter from
        // index 8 instead of index 2. Every other option uses its id as the index.
        if ((mBvm.getInfo().getDeviceType() == DeviceType.d200nex || mBvm.getInfo().getDeviceType() == DeviceType.d200nexMetal || mBvm.getInfo().getDeviceType() == DeviceType.d750 || mBvm.getInfo().getDeviceType() == DeviceType.type230) && optionsModule.getId() == 2 && optionsModule.getName().equals("voltage_discharge")) {
            parameter = mBvm.getParamentAll()[8];
        } else {
            parameter = mBvm.getParamentAll()[optionsModule.getId()];
        }
        this.optionsModule = optionsModule;
        bean = new AddSubtractionButton.SubtractionBean();
        // Mirrors the listener's switch in reverse. An id outside 0–7 leaves selectNum unset.
        switch (optionsModule.getId()) {
            case 0://scElectricityFloat=chargeCurrent
                bean.setSelectNum(mBvm.getProgramBean().getChargeCurrent() / (float) 1000);
                break;
            case 1://scElectricityFloat
                bean.setSelectNum(mBvm.getProgramBean().getDischargeCurrent() / (float) 1000);
                break;
            case 2://scVoltageCharg
                if (optionsModule.getName().equals("voltage_discharge")) {
                    bean.setSelectNum(mBvm.getProgramBean().getVoltageDischarge() / (float) 1000);
                } else {
                    bean.setSelectNum(mBvm.getProgramBean().getVoltageCharge() / (float) 1000);
                }

                break;
            case 3://scElectricityTrickle
                bean.setSelectNum(mBvm.getProgramBean().getTrickleCurrent());
                break;
            case 4://scPeaking charge模式
                bean.setSelectNum(mBvm.getProgramBean().getCycleModel());
                // Only the cycle-mode option gets a string array, the cycle type names.
                bean.setArray(mBvm.getApplication().getResources().getStringArray(com.lorririx.skyrccharge.R.array.batteryCycleType));
                break;
            case 5://scCycleOffsetValue count
                bean.setSelectNum(mBvm.getProgramBean().getCycleNumber());
                break;
            case 6://scRepetition
                bean.setSelectNum(mBvm.getProgramBean().getRepeakNumber());
                break;
            case 7://voltage recovery
                bean.setSelectNum(mBvm.getProgramBean().getV());
                break;
        }
        MachineBean info = viewModel.getInfo();
        Log.e("ProgramEditItemViewModel--", "000   type:" + mBvm.selectChargeBean.getBatteryType().getName() + "  name:" + optionsModule.getName() + "   ome:" + mBvm.getInfo().getOem() + "    type:" + mBvm.getInfo().getDeviceType().name() + "    " + (mBvm.getInfo().getDeviceType() == DeviceType.d750 &&
                mBvm.selectChargeBean.getBatteryType().getName().equals("lihv") &&
                optionsModule.getName().equals("voltage_charge")));
        float max;
        // For OEM "0037" on a d750, the charge voltage of a "lihv" battery gets a fixed maximum of
        // 4.65 in place of the module's maximum.
        if (mBvm.getInfo().getOem().equals("0037") && mBvm.getInfo().getDeviceType() == DeviceType.d750 &&
                mBvm.selectChargeBean.getBatteryType().getName().equals("lihv") &&
                optionsModule.getName().equals("voltage_charge")) {
            max = 4.65f;
        } else {
            max = optionsModule.getMax();
            // On q200 or q200v2 with more than two ports, only the charge-current maximum (id 0)
            // is halved, e.g. a module maximum of 20 becomes 10.
            if (info.getPort() > 2 && (info.getDeviceType() == DeviceType.q200 || info.getDeviceType() == DeviceType.q200v2)) {
                if (optionsModule.getId() == 0) {
                    max = max / 2;
                }
            }
        }
        // For d750 firmware above 2.66, a "liLon" discharge voltage gets a fixed range of 2.6 to
        // 3.7, replacing the maximum worked out above.
        if (mBvm.getInfo().getDeviceType() == DeviceType.d750 &&
                mBvm.selectChargeBean.getBatteryType().getName().equals("liLon") &&
                optionsModule.getName().equals("voltage_discharge") && mBvm.getInfo().getVer() > 2.66f) {
            bean.setMaxNum(3.7f);
            bean.setMinNum(2.6f);
        } else {
            bean.setMaxNum(max);
            bean.setMinNum(optionsModule.getMin());
        }
        bean.setUnit(optionsModule.getUnit());
        bean.setSpan(optionsModule.getStep());
        // Number of decimals shown follows the fractional part of the step
        float span = optionsModule.getStep() % 1;
        if (span == 0) {
            bean.setDec(0);
        } else {
            String str = span + "";
            bean.setDec(str.length() - 2);
        }
        // The flag is true only when the module's value is exactly 1.
        bean.setHavaFirstString(optionsModule.getIsHavaFirstString() == 1);
    }


}
