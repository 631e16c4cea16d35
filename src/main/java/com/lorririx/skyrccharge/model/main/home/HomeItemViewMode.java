/*
 * Backs one home-screen entry whose label and tap action depend on the isQrScan flag passed to the
 * constructor. The scan entry fires the parent view model's scan command, and the other entry
 * opens AnalyzerActivity with an empty bundle.
 */
package com.lorririx.skyrccharge.model.main.home;

import android.os.Bundle;

import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.analyzer.AnalyzerActivity;

public class HomeItemViewMode extends BaseItemViewModel<HomeViewModel> {
    public ObservableString text = new ObservableString(mBvm.getString(R.string.Discharge_Analysis));
    public BindingCommand<Void> onClickListener = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isQrScan) {
                mBvm.getScan().call();
            } else {
                Bundle bundle = new Bundle();
                mBvm.startActivity(AnalyzerActivity.class, bundle);
            }
        }
    });
    public HomeItemViewMode(HomeViewModel viewModel, Boolean isQrScan) {
        super(viewModel);
        this.isQrScan = isQrScan;
        // Field initializers run before this body, so text first holds the Discharge_Analysis
        // label and is replaced here. The Boolean argument is unboxed into the primitive field, so
        // it must not be null.
        text.set(mBvm.getString(isQrScan? R.string.scan_to_go : R.string.Discharge_Analysis));
    }
    public boolean isQrScan;
}
