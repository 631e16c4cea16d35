/*
 * Shows the saved charge-curve history and acts on events raised by its view model. On start it
 * copies an optional "isImport" extra into the view model, then observes three calls. Compare
 * hands the current selection back to the caller and closes. Rename opens an edit dialog, and
 * delete removes the curve; both write through the view model's repository and then call
 * notidyDatas so the list is rebuilt from stored data.
 */
package com.lorririx.skyrccharge.model.history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.databinding.CurveHistoryActivityBinding;

public class CurveHistoryActivity extends BaseActivity<CurveHistoryActivityBinding, CurveHistoryViewModel> {

    @Override
    protected int initLyaoutId() {
        return R.layout.curve_history_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // Extras are null when the activity was started without any; the flag is only set when the
        // key exists, otherwise the view model keeps its own default.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("isImport")) {
                viewModel.setIsImport(bundle.getBoolean("isImport"));
            }
        }
        viewModel.getCompareCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", viewModel.getCurveList());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The selection travels as a Serializable under "select", and the result code is
                // the literal 1, not Activity.RESULT_OK (which is -1), so a caller testing for
                // RESULT_OK would not see it.
                setResult(1, intent);
                finish();
            }
        });
        viewModel.getReNameCall().observe(this, new Observer<CurveBean>() {
            @Override
            public void onChanged(CurveBean curveBean) {
                if (null != curveBean) {
                    showTipDialog(curveBean);
                }
            }
        });
        viewModel.getDeleteCall().observe(this, new Observer<CurveBean>() {
            @Override
            public void onChanged(CurveBean curveBean) {
                if (null != curveBean) {
                    // The repository delete runs before notidyDatas; reversing them would refresh
                    // the list while the deleted curve is still stored.
                    viewModel.getRepository().delCurveBean(curveBean);
                    viewModel.notidyDatas();
                }
            }
        });
    }

    private void showTipDialog(CurveBean curveBean) {
        EditText edit = new EditText(CurveHistoryActivity.this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the field fills the dialog width and wraps
        // its text height.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(-1, -2);
        edit.setLayoutParams(linearParams);
        edit.setBackgroundResource(com.lorririx.module_base.R.color.white);
        edit.setTextColor(getColor(com.lorririx.module_base.R.color.black));
        edit.setHint(getString(R.string.Rename));
        edit.setText(curveBean.getTitle());
        new SDialog.Builder(this)
                .setTitle(getString(R.string.name))
                .setInsetContent(edit)
                .addItem(getString(R.string.AlertCancel))
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        // The typed text is saved as-is, even when empty; an empty title then
                        // shows as "Test N" in its row, as CurveItemViewModel builds it.
                        curveBean.setTitle(edit.getText().toString());
                        viewModel.getRepository().upgradeOrInsertCurve(curveBean);
                        viewModel.notidyDatas();
                        dialog.dismiss();
                    }
                })
                .setCancel(getString(R.string.Cancel))
                .create()
                .show();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
