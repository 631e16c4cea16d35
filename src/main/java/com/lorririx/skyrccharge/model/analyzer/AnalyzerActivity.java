/*
 * Lets the user pick an analyzer program and a curve mode, then opens the curve screen with them.
 * On init the activity shows progress and subscribes to view model events. A "next" event reads
 * the selection and two options from the mojor view, scales the options into the program bean,
 * bundles it with the tab-chosen mode index, starts CurveActivity, and only then dismisses the
 * progress. Channel-change and init events redraw the mojor view from the view model's
 * discharge-online flag and port, and a tip event offers a dialog that leaves the page.
 */
package com.lorririx.skyrccharge.model.analyzer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.lorririx.module_base.utils.LanguageUtil;
import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.databinding.AnalyzerActivityBinding;
import com.lorririx.skyrccharge.model.curve.CurveActivity;

public class AnalyzerActivity extends BaseActivity<AnalyzerActivityBinding, AnalyzerViewModel> {
    @Override
    protected int initLyaoutId() {
        return R.layout.analyzer_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the screen follows a language change made while it was in
        // the background.
        LanguageUtil.initLanguage(this);
    }

    @Override
    protected void initData() {
        super.initData();
        LanguageUtil.initLanguage(this);
        // Stays visible until the next-event handler dismisses it after starting the curve screen.
        viewModel.showProgress();
        viewModel.getNextCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                viewModel.setProgramBean(binding.mojorView.getSelectChargeBean());
                // Options 3 and 4 are multiplied by 100 before they are stored, so an option value
                // of 5 becomes 500.
                viewModel.getProgramBean().setDischargeCurrent(binding.mojorView.getOptions3() * 100);
                viewModel.getProgramBean().setVoltageDischarge(binding.mojorView.getOptions4() * 100);
                Bundle bundle = new Bundle();
                bundle.putSerializable("program", viewModel.getProgramBean());
                bundle.putSerializable("select", binding.mojorView.getSelectChargeBean());
                // Holds the tab position recorded by the tab listener below, or the view model's
                // initial value if no tab has been selected yet.
                bundle.putSerializable("curveModeIndex", viewModel.getCurveModeIndex());
                startActivity(CurveActivity.class, bundle);
                viewModel.dismissProgress();
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab order is mode index order, so the first tab gives mode 0.
                viewModel.setCurveModeIndex(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewModel.getTipCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showTipDialog();
            }
        });
        viewModel.getChangeChannelCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Does the same refresh as the init event below; both rebuild the view from the
                // current info's discharge-online flag and port.
                binding.mojorView.setData(viewModel.getInfo().isDischargeOnline(), viewModel.getInfo().getPort());
            }
        });
        viewModel.getInitMojorViewCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                binding.mojorView.setData(viewModel.getInfo().isDischargeOnline(), viewModel.getInfo().getPort());
            }
        });
        // Add an end margin to every tab view except the last one
        ViewGroup mTabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
        // The loop stops one short of the count, so with three tabs only indices 0 and 1 get the
        // margin and the last tab stays flush. The cast requires the strip's children to carry
        // LinearLayout params.
        for (int i = 0; i < mTabStrip.getChildCount() - 1; i++) {
            View tabView = mTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.setMarginEnd(20);
            layoutParams.setMarginEnd(20);
            tabView.setLayoutParams(layoutParams);
            binding.tabLayout.requestLayout();
        }
    }

    private void showTipDialog() {
        new SDialog.Builder(this)
                .setMessage(getString(R.string.needs_to_exit_page))
                .addItem(getString(R.string.AlertCancel))
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        // The dialog's single item finishes the whole activity rather than just
                        // dismissing the dialog.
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
}
