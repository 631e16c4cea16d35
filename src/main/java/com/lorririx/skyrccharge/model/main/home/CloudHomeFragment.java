/*
 * Runs the home screen by reacting to two one-shot events from CloudHomeViewModel. On "next", it
 * passes the selection currently held by mojorView to StartChargeActivity. On "scan", it asks for
 * camera permission, then opens CloudScanActivity for result 1001 and passes the device image URL.
 * The scanned code is accepted only if it is exactly 16 characters, and it opens
 * QrProgramEditActivity in non-edit mode; any other result shows a failure toast.
 */
package com.lorririx.skyrccharge.model.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.permission.PermissionUtil;
import com.lorririx.module_base.utils.TUtil;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.base.BaseFragment;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.CloudMainFragmentHomeBinding;
import com.lorririx.skyrccharge.model.qr.QrProgramEditActivity;
import com.lorririx.skyrccharge.model.scan.CloudScanActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeActivity;

public class CloudHomeFragment extends BaseFragment<CloudMainFragmentHomeBinding, CloudHomeViewModel> {

    @Override
    public void initData() {
        super.initData();
        viewModel.getNext().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The selection is read from the view when the event fires, not cached ahead of
                // time.
                SelectChargeBean selectChargeBean = binding.mojorView.getSelectChargeBean();
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", selectChargeBean);
                startActivity(StartChargeActivity.class, bundle);

            }
        });

        //扫描
        viewModel.getScan().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                PermissionUtil.checkAndRequest(getContext(), new String[]{Manifest.permission.CAMERA}, new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void granted() {
                        Intent intent = new Intent(getActivity(), CloudScanActivity.class);
                        intent.putExtra("deviceUrl", viewModel.getInfo().getImage());
                        // Request code 1001 is the one onActivityResult checks; results with any
                        // other code are ignored there.
                        startActivityForResult(intent, 1001);
                    }

                    @Override
                    public void denied(String[] permissions) {
                        toast(R.string.permission_rationale);
                    }
                });

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra(Constant.KEY_DATA);
            // Only a 16-character code goes on. For example, an empty code or one 15 characters
            // long falls to the failure toast.
            if (!TextUtils.isEmpty(code) && code.length() == 16) {
                Bundle bundle = new Bundle();
                // IS_EDIT false together with the scanned SN opens the editor for a new entry
                // rather than an edit.
                bundle.putSerializable("IS_EDIT", false);
                bundle.putSerializable("SN", code);
                startActivity(QrProgramEditActivity.class, bundle);
            } else {
                TUtil.getInstance().s(getString(R.string.code_failure));
            }
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.cloud_main_fragment_home;
    }

    @Override
    public int initVariableId() {
        // The data-binding variable id handed to BaseFragment for this fragment's layout.
        return 3;
    }
}
