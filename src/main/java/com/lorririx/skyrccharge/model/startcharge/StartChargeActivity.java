/*
 * Runs the start-charge screen for a battery selection passed in the launching intent under
 * "select". The selection fills the view model's three labels and is handed to it as the program.
 * View-model events drive the rest: the init event lays out the current wheels for charge,
 * discharge or both; the next event reads the wheels, writes the currents into the program, saves
 * the settings per device address and starts charging. The add event opens StartMoreActivity for
 * result, and an OK result replaces the program. The init, next and add handlers all read select,
 * so they rely on the intent having carried it.
 */
package com.lorririx.skyrccharge.model.startcharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.StartChargeActivityBinding;
import com.lorririx.skyrccharge.model.startmore.StartMoreActivity;
import com.lorririx.skyrccharge.utils.ChargeSettingsHelper;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class StartChargeActivity extends BaseActivity<StartChargeActivityBinding, StartChargeViewModel> {
    /**
     * Selection read from the intent; stays null when the extras hold no "select" key.
     */
    private SelectChargeBean select;

    @Override
    protected int initLyaoutId() {
        return R.layout.start_charge_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("select")) {
            select = (SelectChargeBean) getIntent().getExtras().getSerializable("select");
            // The battery type name is resolved through StaticUtils.getStringIdByName, and the
            // cell count is shown as plain text.
            viewModel.getChoose1().set(StaticUtils.getStringIdByName(select.getBatteryType().getName()));
            viewModel.getChoose2().set(select.getCell() + "");
            // When StaticUtils.isNormal holds for this battery type and mode name, the third label
            // shows the generic charge string instead of a label derived from the mode name.
            if (StaticUtils.isNormal(select.getBatteryType().getName(), select.getMode().getName())) {
                viewModel.getChoose3().set(getString(R.string.pb_charge));
            } else {
                viewModel.getChoose3().set(StaticUtils.getStringIdByName(select.getMode().getName()));
            }
            viewModel.setProgramBean(select);
        }
        // The emitted value picks the wheel layout. 0 shows only the charge wheel with hint 1, and
        // 1 shows only the discharge wheel with hint 2. Any other value shows both wheels and both
        // hints, except in the parallel case below. The third argument is true for d750 and
        // type230, the fourth is true only in the discharge-only layout, and -1 fills the slot of
        // an absent second wheel.
        viewModel.getInitCall().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aVoid) {
                // The battery module is applied before the wheel options on every init event,
                // whichever layout follows.
                binding.mojorView.setBatteryModule(select.getBatteryType(), select.getMode().getName());
                if (aVoid == 0) {
                    binding.mojorView.setWheelOptions(viewModel.getOptions1(), null,
                            viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230, false,
                            viewModel.getSavedChargeCurrent(), -1);
                    binding.chargeHintMode1.setVisibility(View.VISIBLE);
                    binding.chargeHintMode2.setVisibility(View.GONE);
                }else if (aVoid == 1) {
                    binding.mojorView.setWheelOptions(viewModel.getOptions2(), null,
                            viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230, true,
                            viewModel.getSavedDischargeCurrent(), -1);
                    binding.chargeHintMode1.setVisibility(View.GONE);
                    binding.chargeHintMode2.setVisibility(View.VISIBLE);
                }else {
                    // On d750 or type230 with a "Li" battery type in "Parallel Charging" mode, the
                    // charge-only layout is used. Charge status is reset to 0 so that the next
                    // handler reads only the charge wheel and leaves the discharge current unset.
                    if ((viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230) && select.getBatteryType().getType().equals("Li") && select.getMode().getName().equals("Parallel Charging")) {
                        // parallel charging on these devices only offers the charge current
                        binding.mojorView.setWheelOptions(viewModel.getOptions1(), null,
                                viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230, false,
                                viewModel.getSavedChargeCurrent(), -1);
                        binding.chargeHintMode1.setVisibility(View.VISIBLE);
                        binding.chargeHintMode2.setVisibility(View.GONE);
                        viewModel.setChargeStatu(0);
                    } else {
                        binding.mojorView.setWheelOptions(viewModel.getOptions1(), viewModel.getOptions2(),
                                viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230, false,
                                viewModel.getSavedChargeCurrent(), viewModel.getSavedDischargeCurrent());
                        binding.chargeHintMode1.setVisibility(View.VISIBLE);
                        binding.chargeHintMode2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.getNextCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // ps[0] is the first shown wheel, either charge or discharge depending on status;
                // ps[1] is the discharge wheel and is read only in the two-wheel layout.
                int[] ps = binding.mojorView.getCurrentItems();
                String mac = viewModel.getInfo().getMac();
                int batteryType = select.getBatteryType().getPosition();
                String chargeMode = select.getMode().getName();
                // -1 marks a current as not chosen, so the saves below skip it.
                float chargeCurrent = -1;
                float dischargeCurrent = -1;
                switch (viewModel.getChargeStatu()) {
                    case 0://充电
                        // Worked example: an option parsed to 20 stores 2000 in the program bean
                        // and 2.0 as the saved charge current.
                        float sc = StaticUtils.getInt(viewModel.getOptions1().get(ps[0]));
                        viewModel.getProgramBean().setChargeCurrent((int) (sc * 100.0f));
                        chargeCurrent = sc / 10;
                        break;
                    case 1://放电
                        float sd = StaticUtils.getInt(viewModel.getOptions2().get(ps[0]));
                        viewModel.getProgramBean().setDischargeCurrent((int) (sd * 100.0f));
                        dischargeCurrent = sd / 10;
                        break;
                    case 2://都有
                        // With either option list empty, both currents stay -1 and the program is
                        // untouched. The type and mode are still saved, and charging still starts.
                        if (viewModel.getOptions1().isEmpty() || viewModel.getOptions2().isEmpty()) {
                            break;
                        }
                        float sch = StaticUtils.getInt(viewModel.getOptions1().get(ps[0]));
                        float sdr = StaticUtils.getInt(viewModel.getOptions2().get(ps[1]));
                        viewModel.getProgramBean().setChargeCurrent((int) (sch * 100.0f));
                        viewModel.getProgramBean().setDischargeCurrent((int) (sdr * 100.0f));
                        chargeCurrent = sch / 10;
                        dischargeCurrent = sdr / 10;
                        break;
                }

                // Settings are saved only with a valid battery position and a non-empty mode name.
                // Only positive currents are stored, so the -1 marker is never saved.
                if (batteryType != -1 && chargeMode != null && !chargeMode.isEmpty()) {
                    ChargeSettingsHelper.saveBatteryType(mac, batteryType);
                    ChargeSettingsHelper.saveModeName(mac, chargeMode);
                    if (chargeCurrent > 0) {
                        ChargeSettingsHelper.saveChargeCurrent(mac, chargeCurrent);
                    }
                    if (dischargeCurrent > 0) {
                        ChargeSettingsHelper.saveDischargeCurrent(mac, dischargeCurrent);
                    }
                }
                // Charging starts whether or not anything was saved above.
                viewModel.startCharge();
            }
        });

        viewModel.getAddCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Bundle bundle = new Bundle();
                // StartMoreActivity finishes at once without "BEAN", so both extras must be put
                // here; its result comes back to onActivityResult under request code 1.
                bundle.putSerializable("BEAN", viewModel.getProgramBean());
                bundle.putSerializable("select", select);
                Intent intent = new Intent(StartChargeActivity.this, StartMoreActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        viewModel.getTipCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                showTipDialog();
            }
        });

        viewModel.getTimeOutCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                StaticUtils.timeOutPrompt(getApplication());
            }
        });
    }

    /**
     * Shows the exit message with a single cancel-labelled item; tapping any item finishes this
     * screen.
     */
    private void showTipDialog(){
        new SDialog.Builder(this)
                .setMessage(getString(R.string.needs_to_exit_page))
                .addItem(getString(R.string.AlertCancel))
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Replaces the view model's program with the edited bean returned under "BEAN"; any
            // other result code keeps the current program.
            viewModel.setProgramBean((ProgramBean) data.getExtras().getSerializable("BEAN"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
