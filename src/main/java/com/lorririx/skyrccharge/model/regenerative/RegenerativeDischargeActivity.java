/*
 * Discharge-setup screen: the selection from the "select" extra fills the view model's two choice
 * fields and becomes its program. On the view model's init signal, a single discharge-current
 * wheel is built from view-model options. Next reads the wheel position, stores the matching
 * current and starts. Add opens the further-settings screen, whose "BEAN" result replaces the
 * program. Other events show an exit dialog, a timeout prompt or the BC option.
 */
package com.lorririx.skyrccharge.model.regenerative;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.RegenerativeDischargeActivityBinding;
import com.lorririx.skyrccharge.model.startmore.StartMoreActivity;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class RegenerativeDischargeActivity extends BaseActivity<RegenerativeDischargeActivityBinding, RegenerativeDischargeViewModel> {


    /**
     * Selection from the launching intent. Unlike the charge screen, it is never replaced
     * afterwards, so Add always passes the original selection; the init handler also reads it
     * directly.
     */
    private SelectChargeBean select;

    @Override
    protected int initLyaoutId() {
        return R.layout.regenerative_discharge_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras!=null&&extras.containsKey("select")) {
            select=(SelectChargeBean) extras.getSerializable("select");
            Log.e("关于232反向放电", "RegenerativeDischargeActivity页面"
                    +"   类型:"+(viewModel.getInfo().getDeviceType()== DeviceType.type232)
            +"   isType232:"+viewModel.isType232());
            // choose1 receives a string resource id looked up by the battery type's name, and
            // choose2 receives the cell count as text.
            viewModel.getChoose1().set(StaticUtils.getStringIdByName(select.getBatteryType().getName()));
            viewModel.getChoose2().set(select.getCell()+"");
            // The selection's mode is changed to a discharge maximum of 32 before it becomes the
            // program, so the stored program carries that value.
            select.getMode().setDischangeMax(32);
            viewModel.setProgramBean(select);
        }

        viewModel.getInitCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void o) {
                // The battery type and mode name are set on the wheel first; the wheel then gets
                // only the discharge-current list, with the null and flags passed through as they
                // stand.
                binding.mojorView.setBatteryModule(select.getBatteryType(),select.getMode().getName());

                binding.mojorView.setWheelOptions(viewModel.getOptions2(),null,false,true);
                binding.chargeHintMode2.setVisibility(View.VISIBLE);
            }
        });

        viewModel.getNextCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                int[] items = binding.mojorView.getCurrentItems();
                // items[0] indexes the same getOptions2 list that built the wheel, so the two must
                // stay in step; the option text is parsed and multiplied by 100, e.g. "10" gives
                // 1000.
                viewModel.getProgramBean().setDischargeCurrent(StaticUtils.getInt(viewModel.getOptions2().get(items[0]))*100);//取出放电电流设置
                viewModel.startCharge();
            }
        });

        viewModel.getAddCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The settings screen receives the program as "BEAN" and the original selection as
                // "select"; request code 1 returns through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", viewModel.getProgramBean());
                bundle.putSerializable("select", select);
                Intent intent = new Intent(RegenerativeDischargeActivity.this, StartMoreActivity.class);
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

        viewModel.getUpdateBCTapCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void o) {
                binding.radioGroup.setShowBC(RegenerativeDischargeActivity.this,true);
            }
        });
    }

    private void showTipDialog() {
        // The dialog's single item closes the screen, whichever index is tapped.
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
        // Any OK result replaces the program with the returned "BEAN".
        if (resultCode == RESULT_OK) {
            viewModel.setProgramBean((ProgramBean) data.getExtras().getSerializable("BEAN"));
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
