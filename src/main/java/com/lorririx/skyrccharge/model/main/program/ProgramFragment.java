/*
 * Turns events from ProgramViewModel into dialogs for the program list. initData subscribes to
 * three event sources, with the fragment as lifecycle owner: a program to show as a QR code, a
 * program whose action menu should open, and a tip request. Each event builds a fresh dialog, so
 * no dialog state is kept between events.
 */
package com.lorririx.skyrccharge.model.main.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseFragment;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.databinding.MainFragmentProgramBinding;

public class ProgramFragment extends BaseFragment<MainFragmentProgramBinding, ProgramViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.main_fragment_program;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getShowQr().observe(this, new Observer<ProgramBean>() {
            @Override
            public void onChanged(ProgramBean programBean) {
                QrDialog dialog = new QrDialog(getContext(), R.style.MyDialogStyle);
                // The dialog takes the view model's machine info as well as the program, because
                // it rebuilds the charge command from both.
                dialog.setProgram(programBean, viewModel.getInfo());
                dialog.show();
            }
        });
        viewModel.getShowMore().observe(this, new Observer<ProgramBean>() {
            @Override
            public void onChanged(ProgramBean programBean) {
                MoreDialog dialog = new MoreDialog(getContext());
                // Each menu choice hands the programBean captured from this event back to the view
                // model, so the action applies to the row that was tapped.
                dialog.setListener(new MoreDialog.OnMoreListener() {
                    @Override
                    public void start() {
                        viewModel.start(programBean);
                    }

                    @Override
                    public void edit() {
                        viewModel.edit(programBean);
                    }

                    @Override
                    public void delete() {
                        viewModel.delete(programBean);
                    }
                });
                dialog.show();
            }
        });
        viewModel.getTipCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showTipDialog();
            }
        });
    }
    /**
     * Builds a message dialog with a single cancel item, and tapping any item only dismisses it.
     */
    private void showTipDialog(){
        new SDialog.Builder(getActivity()).setMessage(getString(R.string.needs_to_exit_page)).
                addItem(getString(R.string.AlertCancel)). setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int itemPos) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
