/*
 * Screen that lists saved QR program entries and reacts to events its view model posts. initData
 * reads the optional import flag, then observes four view-model signals. Compare returns the
 * selected curve list to the caller, rename opens an edit dialog, delete removes the entry, and
 * token expiry offers guest mode or leaving the screen. Renaming and deleting go back through the
 * view model, which holds the list.
 */
package com.lorririx.skyrccharge.model.qr;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.databinding.QrListActivityBinding;

public class QrListActivity extends BaseActivity<QrListActivityBinding, QrListViewModel> {

    @Override
    protected int initLyaoutId() {
        return R.layout.qr_list_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // The import flag is only forwarded when the extras contain the key, so otherwise the view
        // model keeps its own default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isImport"))
                viewModel.setIsImport(bundle.getBoolean("isImport"));
        }

        // Returns the view model's curve list under "select" with result code 1, so the caller has
        // to check for 1, not RESULT_OK (-1).
        viewModel.getCompareCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", viewModel.getCurveList());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(1, intent);// 返回结果码 ;
                finish();
            }
        });
        viewModel.getReNameCall().observe(this, new Observer<QrDetailBean>() {
            @Override
            public void onChanged(QrDetailBean qrDetailBean) {
                // Null beans are ignored, so an empty event does not open a dialog.
                if (qrDetailBean != null)
                    showTipDialog(qrDetailBean);
            }
        });
        viewModel.getDeleteCall().observe(this, new Observer<QrDetailBean>() {
            @Override
            public void onChanged(QrDetailBean qrDetailBean) {
                // Deletion runs as soon as the signal arrives, with no confirmation step in this
                // screen.
                if (qrDetailBean != null)
                    viewModel.delQr(qrDetailBean);
            }
        });

        viewModel.getTokenExpiredCall().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer isHistory) {
                // isHistory is passed through unchanged and only decides what the dialog's cancel
                // button does.
                tokenExpiredDialog(isHistory);
            }
        });
    }

    /**
     * Rename dialog. The confirm item copies the edited text into the bean's name even when it is
     * empty and stores it (locally in guest mode, otherwise in the cloud), which refreshes the list.
     */
    private void showTipDialog(QrDetailBean bean) {
        // The input is built in code and prefilled with the current name, so confirming without
        // edits keeps the same name.
        EditText edit = new EditText(this);
        edit.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        edit.setBackgroundResource(com.lorririx.module_base.R.color.white);
        edit.setTextColor(getColor(com.lorririx.module_base.R.color.black));
        edit.setHint(getString(R.string.Rename));
        edit.setText(bean.getName());
        SDialog inputDialog = new SDialog.Builder(this)
                .setTitle(getString(R.string.name))
                .setInsetContent(edit)
                .addItem(getString(R.string.AlertCancel))
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int pos) {
                        // The bean object is changed in place before reName is called, so every
                        // holder of that same object sees the new name.
                        bean.setName(edit.getText().toString());
                        viewModel.reName(bean);
                        dialog.dismiss();
                    }
                })
                .setCancel(getString(R.string.Cancel))
                .create();
        inputDialog.show();
    }

    /**
     * Offers two choices. The cancel button switches the app into guest mode and, only when
     * isHistory is 0, asks the view model to reload the list. The item button just closes the
     * dialog and this screen.
     */
    private void tokenExpiredDialog(int isHistory) {
        SDialog dialog = new SDialog
                .Builder(this)
                .setMessage(getString(R.string.token_expired))
                .addItem(getString(R.string.AlertCancel))
                .setCancel(getString(R.string.Cancel), new SDialog.OnCancelListener() {
                    @Override
                    public void cancel(SDialog dialog) {
                        // This is a static flag, so the switch to guest mode applies beyond this
                        // screen.
                        Constant.isGuestMode = true;
                        if (isHistory == 0) {
                            viewModel.notidyDatas();
                        }
                        dialog.cancel();
                    }
                })
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int pos) {
                        dialog.cancel();
                        finish();
                    }
                })
                .create();
        dialog.show();

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
