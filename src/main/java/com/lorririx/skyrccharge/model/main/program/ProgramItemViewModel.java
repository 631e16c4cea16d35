/*
 * Builds the text for one saved program row and routes its two taps to the parent view model. The
 * constructor resolves the battery type and charge mode from the machine's device module. It then
 * fills name, major (the battery type plus a mode label) and secondary (cells, followed by the
 * settings the mode lists as options). The commands push the program into ProgramViewModel's
 * showQr or showMore events, which ProgramFragment observes to open QrDialog or MoreDialog.
 */
package com.lorririx.skyrccharge.model.main.program;

import android.app.Application;
import android.text.TextUtils;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class ProgramItemViewModel extends BaseItemViewModel<ProgramViewModel> {
    public ProgramItemViewModel(ProgramViewModel programViewModel, ProgramBean temprogramBean, MachineBean machineBean) {
        super(programViewModel);
        this.bean = temprogramBean;
        this.machineBean = machineBean;
        Application application = programViewModel.getApplication();

        // The program's type is used directly as an index into the device's battery list, so it
        // must be in range.
        BatteryModule BatteryModule = machineBean.getDeviceModule().getBatterys().get(temprogramBean.getType());

        // Starts with the first mode, then picks the one whose position equals the program's
        // model. If none matches, the first mode stays; an empty mode list fails here.
        BatteryItemModule itemModule = BatteryModule.getModel().get(0);
        int model = temprogramBean.getModel();
        for (int i = 0; i < BatteryModule.getModel().size(); i++) {
            if (BatteryModule.getModel().get(i).getPosition() == model) {
                itemModule = BatteryModule.getModel().get(i);
                break;
            }
        }
        // A null or empty stored name falls back to the generic program label.
        name = null != this.bean && !TextUtils.isEmpty(this.bean.getName()) ? this.bean.getName() : application.getString(R.string.program);

        // When StaticUtils.isNormal accepts the battery and mode names, the mode part is the
        // generic charge label; otherwise it is the mode's own localized name.
        if (StaticUtils.isNormal(BatteryModule.getName(), itemModule.getName())) {
            major = String.format("%s  %s", application.getString(StaticUtils.getStringIdByName(BatteryModule.getName())),
                    application.getString(R.string.pb_charge));
        } else {
            major = String.format("%s  %s", application.getString(StaticUtils.getStringIdByName(BatteryModule.getName())),
                    application.getString(StaticUtils.getStringIdByName(itemModule.getName())));
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("%s:%s", StaticUtils.getString(application,R.string.cells1), "" + temprogramBean.getCells()));

        // Options are appended in list order, and each case picks its separator: three spaces keep
        // a value on the current line, and a newline starts a new one. Currents and voltages are
        // stored in thousandths, so a charge current of 2500 prints as 2.5A and a voltage of 4200
        // prints as 4.20V. Ids outside 0 to 7 add nothing.
        for (int i = 0; i < itemModule.getOptions().size(); i++) {
            switch (itemModule.getOptions().get(i).getId()) {
                case 0:
                    stringBuffer.append(String.format("   %s:%.1fA",  StaticUtils.getString(application,R.string.charge_current1), temprogramBean.getChargeCurrent() / 1000.0f));
                    break;
                case 1:
                    stringBuffer.append(String.format("\n%s:%.1fA",  StaticUtils.getString(application,R.string.discharge_current1), temprogramBean.getDischargeCurrent() / 1000.0f));
                    break;
                case 2:
                    // An option named voltage_charge shows the charge voltage, and any other name
                    // shows the discharge voltage.
                    if (itemModule.getOptions().get(i).getName().equals("voltage_charge"))
                        stringBuffer.append(String.format("   %s:%.2fV", StaticUtils.getString(application,R.string.voltage), temprogramBean.getVoltageCharge() / 1000.0f));
                    else
                        stringBuffer.append(String.format("   %s:%.2fV", StaticUtils.getString(application,R.string.voltage), temprogramBean.getVoltageDischarge() / 1000.0f));
                    break;
                case 3:
                    stringBuffer.append(String.format("\n%s:%smA",  StaticUtils.getString(application,R.string.trickle), temprogramBean.getTrickleCurrent() + ""));
                    break;
                case 4:
                    // Cycle mode and cycle count are shown only when the cycle number is above
                    // zero. A cycle model of 0 selects the chg_dchg label, and any other value
                    // selects dchg_chg.
                    if (temprogramBean.getCycleNumber() > 0) {

                    stringBuffer.append(String.format("\n%s:%s",  StaticUtils.getString(application,R.string.cycle_model),
                            StaticUtils.getString(application,temprogramBean.getCycleModel() == 0 ? R.string.chg_dchg : R.string.dchg_chg)));
                    }
                    break;
                case 5:
                    if (temprogramBean.getCycleNumber() > 0) {
                        stringBuffer.append(String.format("   %s:%s", StaticUtils.getString(application,R.string.cycle_number), temprogramBean.getCycleNumber() + ""));
                    }
                    break;
                case 6:
                    stringBuffer.append(String.format("   %s:%s", StaticUtils.getString(application,R.string.repeak_number), temprogramBean.getRepeakNumber() + ""));
                    break;
                case 7:
                    stringBuffer.append(String.format("\n%s%s",  StaticUtils.getString(application,R.string.v), temprogramBean.getV() + ""));
                    break;
                default:
                    break;
            }
        }
        secondary = stringBuffer.toString();
    }

    private final MachineBean machineBean;

    public final ProgramBean bean;
    /**
     * These placeholders are always overwritten in the constructor, since field initializers run
     * before its body.
     */
    public String major = "12345gf";
    public String name = "";
    public String secondary = "12345gf";


    /**
     * Setting the event value hands this row's program to ProgramFragment, which opens a QrDialog
     * for it. clickCommand does the same for the action menu.
     */
    public BindingCommand<Void> qrcodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mBvm.getShowQr().setValue(bean);
        }
    });

    public BindingCommand<Void> clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mBvm.getShowMore().setValue(bean);
        }
    });
}
