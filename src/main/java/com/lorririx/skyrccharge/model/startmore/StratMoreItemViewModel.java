/*
 * Binds one editable charge-program parameter of the parent view model to an add/subtract control.
 * The constructor picks the label from the parent's parameter-name array, seeds the control's bean
 * from the parent's programBean by option id, then sets the limits, unit, step, decimal count and
 * first-string flag. When the control reports a new value, the listener stores it in the bean and
 * writes it back into programBean. Both directions use the same id-to-field mapping, and ids 0 to
 * 2 are scaled by 1000 each way, so the two switches must be changed together.
 */
package com.lorririx.skyrccharge.model.startmore;

import android.util.Log;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.module_base.command.BindingConsumer;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

public class StratMoreItemViewModel extends BaseItemViewModel<StratMoreViewModel> {
    public String name = "";
    public AddSubtractionButton.SubtractionBean bean;
    private final BatteryOptionsModule optionsModule;
    /**
     * The control delivers values in display units. Ids 0 to 2 are turned back into thousandths by
     * multiplying by 1000 and casting to int, so 1.5 becomes 1500. Ids 3 to 7 are stored as whole
     * numbers by the int cast alone.
     */
    public BindingCommand<Float> listener = new BindingCommand<>(new BindingConsumer<Float>() {
        @Override
        public void call(Float selectNum) {
            bean.setSelectNum(selectNum);
            // An id outside 0 to 7 leaves programBean unchanged, and only the bean keeps the new
            // value.
            switch (optionsModule.getId()) {
                case 0:
                    mBvm.programBean.setChargeCurrent((int) (bean.getSelectNum() * 1000));
                    break;
                case 1:
                    mBvm.programBean.setDischargeCurrent((int) (bean.getSelectNum() * 1000));
                    break;
                case 2:
                    // Id 2 serves both voltages, and the option name picks which field is written,
                    // matching the constructor's choice.
                    if (optionsModule.getName().equals("voltage_discharge")) {
                        mBvm.programBean.setVoltageDischarge((int) (bean.getSelectNum() * 1000));
                    } else {
                        mBvm.programBean.setVoltageCharge((int) (bean.getSelectNum() * 1000));
                    }
                    break;
                case 3:
                    mBvm.programBean.setTrickleCurrent((int) bean.getSelectNum());
                    break;
                case 4:
                    mBvm.programBean.setCycleModel((int) bean.getSelectNum());
                    break;
                case 5:
                    mBvm.programBean.setCycleNumber((int) bean.getSelectNum());
                    // The cycle count is also passed to the parent directly, as the original
                    // Float.
                    mBvm.setCycleNumber(selectNum);
                    break;
                case 6:
                    mBvm.programBean.setRepeakNumber((int) bean.getSelectNum());
                    break;
                case 7:
                    mBvm.programBean.setV((int) bean.getSelectNum());
                    break;
            }
        }
    });

    public StratMoreItemViewModel(StratMoreViewModel viewModel, BatteryOptionsModule optionsModule) {
        super(viewModel);
        // For these four device types, the discharge-voltage option at id 2 takes its label from
        // index 8 instead of index 2, so the parameter array needs at least nine entries.
        if ((mBvm.getInfo().getDeviceType() == DeviceType.d200nex || mBvm.getInfo().getDeviceType() == DeviceType.d200nexMetal ||
                mBvm.getInfo().getDeviceType() == DeviceType.d750 ||
                mBvm.getInfo().getDeviceType() == DeviceType.type230) && optionsModule.getId() == 2 && optionsModule.getName().equals("voltage_discharge")) {
            name = mBvm.getParamentAll()[8];
        } else {
            name = mBvm.getParamentAll()[optionsModule.getId()];
        }
        this.optionsModule = optionsModule;
        bean = new AddSubtractionButton.SubtractionBean();
        // This is the inverse of the listener: ids 0 to 2 divide by 1000f, so 1500 shows as 1.5,
        // and the other ids are shown unscaled.
        switch (optionsModule.getId()) {
            case 0:
                bean.setSelectNum(mBvm.programBean.getChargeCurrent() / 1000f);
                break;
            case 1:
                bean.setSelectNum(mBvm.programBean.getDischargeCurrent() / 1000f);
                break;
            case 2:
                if (optionsModule.getName().equals("voltage_discharge")) {
                    bean.setSelectNum(mBvm.programBean.getVoltageDischarge() / 1000f);
                } else {
                    bean.setSelectNum(mBvm.programBean.getVoltageCharge() / 1000f);
                }
                break;
            case 3:
                bean.setSelectNum(mBvm.programBean.getTrickleCurrent());
                break;
            case 4:
                bean.setSelectNum(mBvm.programBean.getCycleModel());
                // The cycle-mode option also gets the batteryCycleType strings, so its selection
                // is shown as text.
                bean.setArray(mBvm.getApplication().getResources().getStringArray(R.array.batteryCycleType));
                break;
            case 5:
                bean.setSelectNum(mBvm.programBean.getCycleNumber());
                break;
            case 6:
                bean.setSelectNum(mBvm.programBean.getRepeakNumber());
                break;
            case 7:
                bean.setSelectNum(mBvm.programBean.getV());
                break;
        }
        Log.e("ProgramEditItemViewModel--",    "333   type:"+mBvm.select.getBatteryType().getName()+
                "  name:"+optionsModule.getName()+
                "   ome:"+mBvm.getInfo().getOem()+"    "+(mBvm.getInfo().getDeviceType()==DeviceType.d750&&mBvm.select.getBatteryType().getName().equals("lihv")&&optionsModule.getName().equals("voltage_charge")
                ));
        // The limits are chosen in order. On a d750 with this OEM code, lihv charge voltage is
        // capped at 4.65 and keeps the option minimum. On a d750 with firmware version above 2.66,
        // liLon discharge voltage is fixed to 2.6 to 3.7. Every other option uses its own min and
        // max.
        if (mBvm.getInfo().getOem().equals("0037") && mBvm.getInfo().getDeviceType() == DeviceType.d750 && mBvm.select.getBatteryType().getName().equals("lihv") && optionsModule.getName().equals("voltage_charge")) {
            bean.setMaxNum(4.650f);
            bean.setMinNum(optionsModule.getMin());
        } else if (mBvm.getInfo().getDeviceType() == DeviceType.d750 && mBvm.select.getBatteryType().getName().equals("liLon")&&optionsModule.getName().equals("voltage_discharge") && mBvm.getInfo().getVer()>2.66f){
            bean.setMaxNum(3.7f);
            bean.setMinNum(2.6f);
        }else {
            bean.setMaxNum(optionsModule.getMax());
            bean.setMinNum(optionsModule.getMin());
        }
        bean.setUnit(optionsModule.getUnit());
        bean.setSpan(optionsModule.getStep());
        // A whole-number step, such as 1.0, shows no decimals.
        if (optionsModule.getStep() % 1.0f == 0.0f) {
            bean.setDec(0);
        } else {
            // The d200nex variants always show discharge voltage with two decimals, whatever the
            // step.
            if((mBvm.getInfo().getDeviceType() ==DeviceType.d200nex || mBvm.getInfo().getDeviceType() ==DeviceType.d200nexMetal) && optionsModule.getId() == 2 && optionsModule.getName().equals("voltage_discharge")){
                bean.setDec(2);
            }else{
                // decimal places taken from the fractional part of the step, e.g. "0.05" -> 2
                String str = "" + (optionsModule.getStep() % 1.0f);
                // The count is the string length minus the leading "0.". A step above 1 works the
                // same way: 1.5 % 1 is 0.5, which prints as "0.5" and gives one decimal.
                bean.setDec(str.length() - 2);
            }
        }
        // Only a value of exactly 1 turns the first string on.
        bean.setHavaFirstString(optionsModule.getIsHavaFirstString() == 1);
    }
}
