/*
 * Lists saved BD380 curves so the user can compare, rename or delete them. It reads an optional
 * import flag from the intent, then reacts to three view model events raised by the list items.
 * Compare forwards the checked curves to BD380CurveActivity and closes this screen. Rename opens a
 * text dialog that saves the new title. Delete removes the curve from storage and from the checked
 * list. Rename and delete end with notidyDatas so the list reflects the change.
 */
package com.lorririx.skyrccharge.model.bd380_history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.BD380CurveBean;
import com.lorririx.skyrccharge.databinding.Bd380CurveActivityBinding;
import com.lorririx.skyrccharge.model.bd380.BD380CurveActivity;

public class BD380CurveHistoryActivity extends BaseActivity<Bd380CurveActivityBinding, BD380CurveHistoryViewModel> {
    @Override
    protected int initLyaoutId() {
        return R.layout.bd380_curve_history_activity;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The bundle may be absent, and without the key the view model keeps its default import
        // flag.
        if (null != bundle && bundle.containsKey("isImport")){
            viewModel.setIsImport(bundle.getBoolean("isImport"));
        }
        viewModel.getCompareCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // With no curve checked, the compare press does nothing, so the curve screen is
                // never opened with an empty selection.
                if (viewModel.getCurveList().size() == 0){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isHistoryForm", true);
                bundle.putSerializable("select", viewModel.getCurveList());
                Intent intent = new Intent(BD380CurveHistoryActivity.this, BD380CurveActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here means going back from the curve screen skips this list.
                finish();
            }
        });
        viewModel.getReNameCall().observe(this, new Observer<BD380CurveBean>() {
            @Override
            public void onChanged(BD380CurveBean curveBean) {
                if (null != curveBean) {
                    showTipDialog(curveBean);
                }
            }
        });
        viewModel.getDeleteCall().observe(this, new Observer<BD380CurveBean>() {
            @Override
            public void onChanged(BD380CurveBean curveBean) {
                if (null != curveBean){
                    viewModel.getRepository().delBD380CurveBean(curveBean);
                    // Removing the curve from the checked list as well keeps a deleted curve from
                    // being sent by a later compare.
                    viewModel.getCurveList().remove(curveBean);
                    viewModel.notidyDatas();
                }
            }
        });
    }
    private void showTipDialog(BD380CurveBean curveBean){
        EditText edit = new EditText(this);
        edit.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        edit.setBackgroundResource(com.lorririx.module_base.R.color.white);
        edit.setTextColor(getColor(com.lorririx.module_base.R.color.black));
        edit.setHint(getString(R.string.Rename));
        // Prefilled with the stored title; an empty stored title shows an empty field here, even
        // though the list row shows it as "Test N".
        edit.setText(curveBean.getTitle());
        new SDialog.Builder(this)
                .setTitle(getString(R.string.name))
                .setInsetContent(edit)
                .addItem(getString(R.string.AlertCancel))
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        // Any text is accepted, including an empty string, which the item view
                        // model then displays as "Test" plus the row's position.
                        curveBean.setTitle(edit.getText().toString());
                        // Saves the same bean object that the list item holds, so the new title is
                        // already in memory before the refresh.
                        viewModel.getRepository().upgradeOrInsertBD380Curve(curveBean);
                        viewModel.notidyDatas();
                        dialog.dismiss();
                    }
                })
                .setCancel(getString(R.string.Cancel))
                .create().show();
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
