/*
 * Screen for choosing a charge program, with its selector view preset from three indexes in the
 * intent. When the view model's next event fires, the chosen SelectChargeBean goes into a bundle
 * with IS_EDIT false. Its mode's cycle number is first set from the default of the "cycle_number"
 * option. If launched with isQr, or if the activity manager already holds a ProgramEditActivity,
 * the bundle is returned as result code 1 and this screen finishes. Otherwise the edit screen is
 * started with the bundle. The lifecycle overrides only add logging.
 */
package com.lorririx.skyrccharge.model.programselect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.utils.ActivityManager;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.ProgramSelectActivityBinding;
import com.lorririx.skyrccharge.model.programedit.ProgramEditActivity;

/**
 * 充电编程选择界面
 */
public class ProgramSelectActivity extends BaseActivity<ProgramSelectActivityBinding, ProgramSelectViewModel> {
    private int index1;
    private int index2;
    private int index3;
    private boolean isQr;

    @Override
    protected int initLyaoutId() {
        viewModel = new ProgramSelectViewModel();
        return R.layout.program_select_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        isQr=getIntent().getBooleanExtra("isQr",false);
        // Each index defaults to 0 when the extra is absent.
        index1 = getIntent().getIntExtra("index1", 0);
        index2 = getIntent().getIntExtra("index2", 0);
        index3 = getIntent().getIntExtra("index3", 0);
        Log.e("", "     index1:" + index1 + "    index2:" + index2 + "    index3:" + index3);
        binding.mojorView.setIndex(index1, index2, index3);
        viewModel.getNext().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                    SelectChargeBean selectChargeBean = binding.mojorView.getSelectChargeBean();
                    Bundle bundle = new Bundle();
                    // The bundle keeps a reference to this bean until it is parceled, so the cycle
                    // number set just below still travels with it.
                    bundle.putSerializable("select", selectChargeBean);
                    int size = selectChargeBean.getMode().getOptions().size();
                    // Only the first option named "cycle_number" is used, and its default is
                    // truncated to an int. With no such option the mode's cycle number is left
                    // unchanged.
                    for (int i = 0; i < size; i++) {
                        if (selectChargeBean.getMode().getOptions().get(i).getName().equals("cycle_number")) {
                            selectChargeBean.getMode().setCycleNumber((int) selectChargeBean.getMode().getOptions().get(i).getDefaultX());
                            break;
                        }
                    }

                    bundle.putBoolean("IS_EDIT", false);
                    // A QR-driven launch always returns the selection to its caller instead of
                    // opening the edit screen.
                    if (isQr){
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        ProgramSelectActivity.this.setResult(1, intent);
                        ProgramSelectActivity.this.finish();
                    }else {
                        // When an edit screen already exists, the result is sent back instead of
                        // starting a second one.
                        if (ActivityManager.getInstance().hasActivity(ProgramEditActivity.class)) {
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            ProgramSelectActivity.this.setResult(1, intent);
                            ProgramSelectActivity.this.finish();
                        } else {
                            startActivity(ProgramEditActivity.class, bundle);
                        }
                    }
                }
        });
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("AnalyzerActivity11", "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("AnalyzerActivity11", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("AnalyzerActivity11", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("AnalyzerActivity11", "onDestroy");
    }
}
