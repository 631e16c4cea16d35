/*
 * Builds one label/value row for a read-only program detail list. When the row comes from a
 * scanned program, the given title and value are used as they are. Otherwise the label is looked
 * up in the parent view model's parameter-name array by the option id, and the value is formatted
 * from the parent's program bean according to that id.
 */
package com.lorririx.skyrccharge.model.qr;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class QrDetailItemViewModel extends BaseItemViewModel<QrDetailViewModel> {

    public String name;
    public String value;

    /**
     * Only the isQrProgrem=false path reads optionsModule. Ids outside 0–7 leave value null.
     */
    public QrDetailItemViewModel(QrDetailViewModel viewModel, BatteryOptionsModule optionsModule, String title, String value, boolean isQrProgrem) {
        super(viewModel);
        if (isQrProgrem) {
            this.name = title;
            this.value = value;
            return;
        } else {
            // On the two d200nex device types, the discharge-voltage option shares id 2 with
            // charge voltage, so its label is taken from index 8 instead.
            if (((mBvm.getInfo().getDeviceType() == DeviceType.d200nex) || (mBvm.getInfo().getDeviceType() == DeviceType.d200nexMetal)) && optionsModule.getId() == 2 && optionsModule.getName().equals("voltage_discharge")) {
                this.name = mBvm.getParamentAll()[8];
            } else {
                this.name = mBvm.getParamentAll()[optionsModule.getId()];
            }
            switch (optionsModule.getId()) {
                case 0:
                    // Stored currents are in thousandths, so 1500 becomes "1.5A".
                    this.value = (float) mBvm.getProgramBean().getChargeCurrent() / 1000.0f + "A";
                    break;
                case 1:
                    this.value = (float) mBvm.getProgramBean().getDischargeCurrent() / 1000.0f + "A";
                    break;
                case 2:
                    if (optionsModule.getName().equals("voltage_discharge")) {
                        // Voltages are shown with two decimals, so 4200 gives "4.20 V".
                        this.value = StaticUtils.stringFormat("%.2f V", (float) mBvm.getProgramBean().getVoltageDischarge() / 1000f);
                    } else {
                        this.value = StaticUtils.stringFormat("%.2f V", (float) mBvm.getProgramBean().getVoltageCharge() / 1000f);
                    }
                    break;
                case 3:
                    // A zero trickle current is shown as the localized "off" text rather than
                    // "0mA".
                    if (mBvm.getProgramBean().getTrickleCurrent() == 0) {
                        this.value = MyApp.getInstance().getString(R.string.off);
                    } else {
                        this.value = mBvm.getProgramBean().getTrickleCurrent() + "mA";
                    }
                    break;
                case 4:
                    // Cycle model 0 selects the charge-then-discharge label, and any other value
                    // selects the reverse order.
                    this.value = Utils.getContext().getString(mBvm.getProgramBean().getCycleModel() == 0 ? R.string.chg_dchg : R.string.dchg_chg);
                    break;
                case 5:
                    this.value = String.valueOf(mBvm.getProgramBean().getCycleNumber());
                    break;
                case 6:
                    this.value = String.valueOf(mBvm.getProgramBean().getRepeakNumber());
                    break;
                case 7:
                    // Zero maps to "off", and other values get an "mV" suffix.
                    if (mBvm.getProgramBean().getV() == 0) {
                        this.value = MyApp.getInstance().getString(R.string.off);
                    } else {
                        this.value = mBvm.getProgramBean().getV() + "mV";
                    }
                    break;
            }
        }
    }
}
