/*
 * Lets the user set the currents and cycle options for a battery type and mode chosen on an
 * earlier screen, then starts charging. The chosen setup arrives as a SelectChargeBean under
 * "select"; it fills the view model's labels and ProgramBean and configures both wheel views. When
 * the view model's init event fires, the current wheel is filled with its options and saved
 * currents. The cycle wheel's first column decides whether one or two current columns are shown.
 * On the next event the selected wheel values are written into the ProgramBean and saved per
 * device MAC before startCharge. The add event sends the bean to NewStartMoreActivity and takes
 * back the edited bean on return.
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
import com.lorririx.skyrccharge.databinding.NewStartChargeActivityBinding;
import com.lorririx.skyrccharge.model.startmore.NewStartMoreActivity;
import com.lorririx.skyrccharge.utils.ChargeSettingsHelper;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

/**
 * 新的开始充电页面
 */
public class NewStartChargeActivity extends BaseActivity<NewStartChargeActivityBinding, NewStartChargeViewModel> {

    /**
     * The battery type, cell count and mode received from the intent; the next and add handlers
     * read it again later.
     */
    private SelectChargeBean select;


    @Override
    protected int initVariableId() {
        // Binding variable id under which the view model is exposed to the layout.
        return BR.viewModel;
    }

    @Override
    protected int initLyaoutId() {
        return R.layout.new_start_charge_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("select")) {
            select = (SelectChargeBean) extras.getSerializable("select");
            // Fills the three summary labels: battery type name, cell count, and mode; for the
            // combination StaticUtils.isNormal accepts, the mode label shows pb_charge instead of
            // the mode's own name.
            viewModel.getChoose1().set(StaticUtils.getStringIdByName(select.getBatteryType().getName()));
            viewModel.getChoose2().set(select.getCell() + "");
            if (StaticUtils.isNormal(select.getBatteryType().getName(), select.getMode().getName())){
                viewModel.getChoose3().set(getString(R.string.pb_charge));
            }else {
                viewModel.getChoose3().set(StaticUtils.getStringIdByName(select.getMode().getName()));
            }

            // The view model gets the selection so that its ProgramBean starts from these
            // settings.
            viewModel.setProgramBean(select);
        }
        // Both wheel views learn the battery type and mode before the init event fills in their
        // options.
        binding.mojorView.setBatteryModule(select.getBatteryType(),select.getMode().getName());
        binding.cycleMojorView.setBatteryModule(select.getBatteryType(),select.getMode().getName());

        viewModel.getInitCall().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aVoid) {
                // Initial state shows only the charge column, preselected to the saved charge
                // current with no discharge value (-1); the boolean is true only for d750 and
                // type230 devices.
                binding.mojorView.setWheelOptions(viewModel.getOptions1(), null,
                        (viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230),false, viewModel.getSavedChargeCurrent(), -1, false);
                binding.chargeHintMode1.setVisibility(View.VISIBLE);
                binding.chargeHintMode2.setVisibility(View.GONE);

                // The cycle wheel gets options4 for its first column and options3 as its default
                // second column, which is then removed until a cycle is picked.
                binding.cycleMojorView.setCycleWheelOptionsWithDefault(viewModel.getOptions4(),viewModel.getOptions3());
                binding.cycleMojorView.setOptions2(null);

                binding.cycleMojorView.setOnItemSelected1Listener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Index 0 of the cycle column means the charge-only layout, with no
                        // discharge column and no second cycle column.
                        if (index == 0) {
                            binding.mojorView.setWheelOptions(viewModel.getOptions1(), null,
                                    (viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230),false, viewModel.getSavedChargeCurrent(), -1, false);
                            binding.chargeHintMode1.setVisibility(View.VISIBLE);
                            binding.chargeHintMode2.setVisibility(View.GONE);
                            binding.cycleMojorView.setOptions2(null);
                        } else {
                            // Any other cycle index adds the discharge column with the saved
                            // discharge current and brings back options3 as the second cycle
                            // column.
                            binding.mojorView.setWheelOptions(viewModel.getOptions1(), viewModel.getOptions2(),
                                    (viewModel.getInfo().getDeviceType() == DeviceType.d750 || viewModel.getInfo().getDeviceType() == DeviceType.type230),false, viewModel.getSavedChargeCurrent(), viewModel.getSavedDischargeCurrent(), true);
                            binding.chargeHintMode1.setVisibility(View.VISIBLE);
                            binding.chargeHintMode2.setVisibility(View.VISIBLE);
                            binding.cycleMojorView.setOptions2(viewModel.getOptions3());
                        }
                    }
                });
            }
        });

        viewModel.getNextCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Selected row indices of the current wheel; the meaning of each index depends on
                // the charge status below.
                int[] items = binding.mojorView.getCurrentItems();
                String mac = viewModel.getInfo().getMac();
                int batteryTypePosition = select.getBatteryType().getPosition();
                String modeName = select.getMode().getName();
                float chargeHint = -1;
                float dischargeHint = -1;

                // Status 0 reads charge from options1, 1 reads discharge from options2 at the same
                // first index, and 2 reads both. If getInt yields 15, the bean stores 1500 and the
                // saved hint is 1.5.
                switch (viewModel.getChargeStatu()){
                    case 0:
                        float charge = StaticUtils.getInt(viewModel.getOptions1().get(items[0]));
                        viewModel.getProgramBean().setChargeCurrent(( int) (charge * 100));
                        chargeHint = charge/10f;
                        break;
                    case 1:
                        float charge_1 = StaticUtils.getInt(viewModel.getOptions2().get(items[0]));
                        viewModel.getProgramBean().setDischargeCurrent((int)(charge_1*100));
                        dischargeHint = charge_1/10f;
                        break;
                    case 2:
                        // With either list empty the bean keeps its currents and both hints stay
                        // -1.
                        if (viewModel.getOptions1().isEmpty() || viewModel.getOptions2().isEmpty()) {
                            break;
                        }
                        float charge_2 = StaticUtils.getInt(viewModel.getOptions1().get(items[0]));
                        float charge_3 = StaticUtils.getInt(viewModel.getOptions2().get(items[1]));
                        viewModel.getProgramBean().setChargeCurrent( (int)(charge_2 * 100));
                        viewModel.getProgramBean().setDischargeCurrent((int)(charge_3*100));
                        chargeHint = charge_2/10f;
                        dischargeHint = charge_3/10f;
                        break;
                }

                // Column 0 of the cycle wheel is the cycle number and column 1 the cycle model,
                // both stored as indices.
                int[] currentItems = binding.cycleMojorView.getCurrentItems();

                viewModel.getProgramBean().setCycleNumber(currentItems[0]);
                viewModel.getProgramBean().setCycleModel(currentItems[1]);


                // Settings are saved per device MAC only for a real battery position and a
                // non-empty mode name, and a current is saved only when its hint is positive. The
                // -1 left by a branch that did not set that current is therefore never saved.
                if (batteryTypePosition != -1 && modeName != null && !modeName.isEmpty()) {
                    ChargeSettingsHelper.saveBatteryType(mac,batteryTypePosition);
                    ChargeSettingsHelper.saveModeName(mac,modeName);
                    if (chargeHint > 0) {
                        ChargeSettingsHelper.saveChargeCurrent(mac,chargeHint);
                    }
                    if (dischargeHint > 0) {
                        ChargeSettingsHelper.saveDischargeCurrent(mac,dischargeHint);
                    }

                }
                // Called only after the bean holds every selected value.
                viewModel.startCharge();
            }
        });

        viewModel.getAddCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The cycle selection is copied into the bean before it is sent, because
                // NewStartMoreActivity sees only the bean and the original selection.
                int[] currentItems = binding.cycleMojorView.getCurrentItems();

                viewModel.getProgramBean().setCycleNumber( currentItems[0]);
                viewModel.getProgramBean().setCycleModel(currentItems[1]);

                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", viewModel.getProgramBean());
                bundle.putSerializable("select",select);
                Intent intent = new Intent(NewStartChargeActivity.this, NewStartMoreActivity.class);
                intent.putExtras(bundle);
                // Request code 1; the edited bean comes back in onActivityResult.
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
                // Timeout notice is shown through the application context.
                StaticUtils.timeOutPrompt(getApplication());
            }
        });

    }

    /**
     * Tells the user this page has to be left; tapping the single item finishes the activity.
     */
    private void showTipDialog() {
        SDialog dialog = new SDialog.Builder(this)
                .setMessage(getString(R.string.needs_to_exit_page))
                .addItem(getString(R.string.AlertCancel))
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        NewStartChargeActivity.this.finish();
                    }
                })
                .create();

        dialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as coming from NewStartMoreActivity and replaces the view
        // model's bean with the returned "BEAN" extra.
        if (resultCode == RESULT_OK){
            Bundle extras = data.getExtras();
            viewModel.setProgramBean((ProgramBean) extras.getSerializable("BEAN"));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
