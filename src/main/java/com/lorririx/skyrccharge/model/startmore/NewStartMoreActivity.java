/*
 * Edits the advanced parameters of a charge program taken from the intent's "BEAN" and "select"
 * extras, and finishes at once when "BEAN" is absent. When the save event fires, the edited
 * program goes back to the caller under "BEAN" with RESULT_OK and the view model closes the
 * screen. When the charge-voltage event fires, a warning dialog appears whose confirm button fires
 * that same save event.
 */
package com.lorririx.skyrccharge.model.startmore;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.NewStartMoreActivityBinding;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.ChargeVoltageDialog;

public class NewStartMoreActivity extends BaseActivity<NewStartMoreActivityBinding, NewStratMoreViewModel> {

    @Override
    protected int initLyaoutId() {
        return R.layout.new_start_more_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        // The labels are set first; the item view models index this array in their constructors.
        viewModel.setParamentAll(getResources().getStringArray(R.array.paramentAll));
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("BEAN")) {
            viewModel.programBean = (ProgramBean) getIntent().getExtras().getSerializable("BEAN");
            viewModel.select = (SelectChargeBean) getIntent().getExtras().getSerializable("select");
            viewModel.setDatas2();
        }else {
            finish();
        }

        viewModel.getSave().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Reusing the launching intent means its original extras go back as well, with
                // "BEAN" overwritten by the edited program.
                Intent intent = getIntent();
                intent.putExtra("BEAN", viewModel.getProgramBean());
                setResult(RESULT_OK, intent);
                viewModel.finish();
            }
        });

        viewModel.getChargeVoltageDialog().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String limit_num) {
                showChargeVoltageDialog(limit_num);
            }
        });
    }

    private void showChargeVoltageDialog(String limit_num) {
        // limit_num is filled into the warning text. The save event fires only from confirm, so
        // the result is not returned until the user accepts the warning.
        ChargeVoltageDialog chargeVoltageDialog = new ChargeVoltageDialog(this,StaticUtils.stringFormat(getString(R.string.charge_vol_above_tip),limit_num));
        chargeVoltageDialog.setSimpleOnclickListener(new ChargeVoltageDialog.onSimpleOnclickListener() {
            @Override
            public void onConfirm() {
                chargeVoltageDialog.dismiss();
                viewModel.getSave().call();
            }
        });
        chargeVoltageDialog.show();
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

}
