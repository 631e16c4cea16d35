/*
 * Backs one editable parameter row. The constructor picks the label from the parent's paramentAll
 * array by module id and seeds a SubtractionBean with value, range, unit, step and decimals; the
 * listener writes each change back to the parent's program bean. Only ids 2, 3, 6 and 7 read from
 * and write to the program; other ids get a label and range but no starting value and no
 * write-back. Voltages are stored in the program scaled by 1000 and shown unscaled. The
 * constructor reads the parent's info, programBean and select, so all three must be set before
 * rows are built.
 */
package com.lorririx.skyrccharge.model.startmore;

import android.util.Log;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.module_base.command.BindingConsumer;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.view.AddSubtractionButton.SubtractionBean;

public class NewStratMoreItemViewModel extends BaseItemViewModel<NewStratMoreViewModel> {
    /**
     * Row label taken from the parent's paramentAll array.
     */
    public String name = "";
    /**
     * Stepper state: value, range, unit, step, decimals and first-string flag.
     */
    public SubtractionBean bean;

    private final BatteryOptionsModule optionsModule;

    public NewStratMoreItemViewModel(NewStratMoreViewModel viewModel, BatteryOptionsModule module) {
        super(viewModel);
        // discharge voltage on these devices uses its own label
        if ((mBvm.getInfo().getDeviceType() == DeviceType.d200nex || mBvm.getInfo().getDeviceType() == DeviceType.d200nexMetal || mBvm.getInfo().getDeviceType() == DeviceType.d750 || mBvm.getInfo().getDeviceType() == DeviceType.type230) && module.getId() == 2 && module.getName().equals("voltage_discharge")) {
            name = mBvm.getParamentAll()[8];
        }else {
            name = mBvm.getParamentAll()[module.getId()];
        }
        optionsModule = module;
        bean = new SubtractionBean();
        switch (module.getId()) {
            case 2: {
                if (module.getName().equals("voltage_discharge")) {
                    // Example: a stored 3000 is shown as 3.0.
                    bean.setSelectNum(mBvm.programBean.getVoltageDischarge() / 1000f);
                }else {
                    bean.setSelectNum(mBvm.programBean.getVoltageCharge() / 1000f);
                }
                break;
            }
            case 3:
                bean.setSelectNum(mBvm.programBean.getTrickleCurrent());
                break;
            case 6:
                bean.setSelectNum(mBvm.programBean.getRepeakNumber());
                break;
            case 7:
                bean.setSelectNum(mBvm.programBean.getV());
                break;
        }
        Log.e("ProgramEditItemViewModel--","222   type:"+mBvm.select.getBatteryType().getName()+"  name:"+module.getName() +"   ome:"+mBvm.getInfo().getOem()+"    "+(mBvm.getInfo().getDeviceType() == DeviceType.d750 && mBvm.select.getBatteryType().getName().equals("lihv") && module.getName().equals("voltage_charge")));
        // Two range overrides: OEM "0037" d750 with "lihv" caps charge voltage at 4.65, and d750
        // "liLon" with version above 2.66 fixes discharge voltage to 2.6–3.7. Every other case
        // takes the module's own limits.
        if (mBvm.getInfo().getOem().equals("0037") && mBvm.getInfo().getDeviceType() == DeviceType.d750 && mBvm.select.getBatteryType().getName().equals("lihv") && module.getName().equals("voltage_charge")) {
            bean.setMaxNum(4.65f);
            bean.setMinNum(module.getMin());
        }else if (mBvm.getInfo().getDeviceType() == DeviceType.d750 && mBvm.select.getBatteryType().getName().equals("liLon") && module.getName().equals("voltage_discharge") && mBvm.getInfo().getVer() > 2.66f) {
            bean.setMaxNum(3.7f);
            bean.setMinNum(2.6f);
        }else {
            bean.setMaxNum(module.getMax());
            bean.setMinNum(module.getMin());
        }

        bean.setUnit(module.getUnit());
        bean.setSpan(module.getStep());
        // number of decimals follows the fractional part of the step
        if (module.getStep() % 1 == 0) {
            bean.setDec(0);
        } else if ((mBvm.getInfo().getDeviceType() == DeviceType.d200nex || mBvm.getInfo().getDeviceType() == DeviceType.d200nexMetal) && module.getId() == 2 && module.getName().equals("voltage_discharge")){
            bean.setDec(2);
        }else {
            bean.setDec((module.getStep() % 1 + "").length() - 2);
        }
        // The first-string flag is on only when the module's value is exactly 1.
        bean.setHavaFirstString(module.getIsHavaFirstString() == 1);
    }

    /**
     * Stores the new value in the bean, then in the program. Voltages are scaled by 1000 and cast,
     * e.g. 3.5 becomes 3500; the other ids are cast straight to int, dropping any fraction.
     */
    public BindingCommand<Float> listener = new BindingCommand<>(new BindingConsumer<Float>() {
        @Override
        public void call(Float aFloat) {
            bean.setSelectNum(aFloat);
            // For id 2, a discharge-voltage row writes into voltageDischarge.
            // Other id 2 rows write voltageCharge.
            switch (optionsModule.getId()) {
                case 2:
                    if (optionsModule.getName().equals("voltage_discharge")) {
                        mBvm.programBean.setVoltageDischarge((int) (bean.getSelectNum() * 1000));
                    }else {
                        mBvm.programBean.setVoltageCharge((int) (bean.getSelectNum() * 1000));
                    }
                    break;
                case 3:
                    mBvm.programBean.setTrickleCurrent((int) bean.getSelectNum());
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
}
