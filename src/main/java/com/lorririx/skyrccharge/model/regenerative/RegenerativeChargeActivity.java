/*
 * Charge-setup screen: a "select" extra from the launching intent seeds the view model's program.
 * The screen then reacts to view-model events. When the device's battery list is available, it
 * fills the wheel view. Next writes the chosen current into the selection and starts a charge. Add
 * opens the further-settings screen for a result, and the listener event routes to one of two
 * start screens. A "BEAN" returned from the settings screen replaces the view model's program.
 * Other events show an exit dialog, a timeout prompt or the BC option.
 */
package com.lorririx.skyrccharge.model.regenerative;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.RegenerativeChargeActivityBinding;
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeActivity;
import com.lorririx.skyrccharge.model.startmore.StartMoreActivity;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class RegenerativeChargeActivity extends BaseActivity<RegenerativeChargeActivityBinding, RegenerativeChargeViewModel> {


    /**
     * Latest selection known to this screen: taken from the launch extras, then replaced each time
     * the user opens the settings screen.
     */
    private SelectChargeBean select;

    @Override
    protected int initLyaoutId() {
        return R.layout.regenerative_charge_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Only a value under "select" is used; without it the view model keeps whatever program it
        // already had.
        if (extras!=null&&extras.containsKey("select")) {
            select=(SelectChargeBean) extras.getSerializable("select");
            viewModel.setProgramBean(select);
        }

        viewModel.getInitCall().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aVoid) {
                // The wheel options come from the device module's battery list, so a missing link
                // anywhere in that chain leaves the wheel unchanged instead of throwing.
                if (viewModel.getInfo()==null||viewModel.getInfo().getDeviceModule()==null||viewModel.getInfo().getDeviceModule().getBatterys()==null) {
                    return;
                }
                binding.mojorView.setWheelOptions(viewModel.getInfo().getDeviceModule().getBatterys());

            }
        });

        viewModel.getNextCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                SelectChargeBean bean = binding.mojorView.getSelectChargeBean();
                // The wheel's third option is parsed as an integer and multiplied by 100 before
                // being stored as charge current, e.g. a selected "5" becomes 500.
                bean.getMode().setChargeCurrent(StaticUtils.getInt(binding.mojorView.getOpt3SelectValue())*100);
                viewModel.setProgramBean(bean);
                viewModel.startCharge();
            }
        });

        viewModel.getAddCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Unlike Next, this path sends the bean as chosen, without overwriting its charge
                // current.
                SelectChargeBean bean = binding.mojorView.getSelectChargeBean();
                viewModel.setProgramBean(bean);
                select=bean;
                // The settings screen receives the current program as "BEAN" and the selection as
                // "select"; request code 1 brings its answer back through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", viewModel.getProgramBean());
                bundle.putSerializable("select", bean);
                Intent intent = new Intent(RegenerativeChargeActivity.this, StartMoreActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        viewModel.getTipCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void integer) {
                showTipDialog();

            }
        });
        viewModel.getTimeOutCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void integer) {
                StaticUtils.timeOutPrompt(getApplication());
            }
        });
        viewModel.getListenerCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void o) {
                SelectChargeBean selectChargeBean = binding.mojorView.getSelectChargeBean();
                Bundle bundle = new Bundle();
                bundle.putSerializable("select",selectChargeBean);
                // A lithium battery with a nonzero cycle count in "balance" or "Parallel Charging"
                // mode goes to NewStartChargeActivity; every other combination goes to
                // StartChargeActivity, each with the selection under "select".
                if (selectChargeBean.getMode().getCycleNumber()!=0 &&
                        selectChargeBean.getBatteryType().getType().equals("Li")) {
                    if (selectChargeBean.getMode().getName().equals("balance")||
                            selectChargeBean.getMode().getName().equals("Parallel Charging")) {
                        startActivity(NewStartChargeActivity.class,bundle);
                    }else{
                        startActivity(StartChargeActivity.class,bundle);
                    }
                }else{
                    startActivity(StartChargeActivity.class,bundle);
                }
            }
        });
        viewModel.getUpdateBCTapCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void o) {
               binding.radioGroup.setShowBC(RegenerativeChargeActivity.this,true);
            }
        });
    }

    private void showTipDialog() {
        // The dialog has a single item, and its listener calls finish whatever index is tapped.
        new SDialog.Builder(this).setMessage(getString(R.string.needs_to_exit_page)).addItem(getString(R.string.AlertCancel)).setItemListener(new SDialog.OnItemClickListener() {
            @Override
            public void itemClick(SDialog dialog, int index) {
                finish();
            }
        }).create().show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries extras updates the program; a cancelled return or missing
        // data leaves it as it was.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    viewModel.updateProgramBean((ProgramBean) extras.getSerializable("BEAN"));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }
}
