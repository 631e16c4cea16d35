/*
 * Shows the connected charger's picture with one image per charging channel, then, once the user
 * picks a channel, asks for camera permission and opens a scan screen. The view model drives the
 * screen through observed events. The init event sets up the device layout, the select event
 * starts the scan, and the token-expired event opens a dialog. The scan result comes back through
 * onActivityResult with request code 1001. It is checked there and passed on to the view model as
 * a raw code or as an SnBean; on a cancelled or invalid scan, resetScanState is called.
 */
package com.lorririx.skyrccharge.model.scanselect;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.permission.PermissionUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.TUtil;
import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.bean.SnBean;
import com.lorririx.skyrccharge.databinding.ScanSelectActivityBinding;
import com.lorririx.skyrccharge.model.scan.CloudScanActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the layout to ScanSelectViewModel; all screen logic runs in observers registered in
 * initData.
 */
public class ScanSelectActivity extends BaseActivity<ScanSelectActivityBinding, ScanSelectViewModel> {



    @Override
    protected int initVariableId() {
        // Binding variable id under which the view model is exposed to the layout.
        return BR.viewModel;
    }

    @Override
    protected int initLyaoutId() {
        return R.layout.scan_select_activity;
    }


    @Override
    protected void initData() {
        super.initData();
        // Fires when the view model has its machine ready; channel stays 0 if the machine or its
        // device module is null, so such a device takes the four-channel branch.
        viewModel.getInitCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                int channel = 0;
                DeviceType deviceType;
                if (viewModel.getMachine() != null && viewModel.getMachine().getDeviceModule() != null) {
                    channel = viewModel.getMachine().getDeviceModule().getChannel();
                }
                 deviceType = viewModel.getMachine().getDeviceType();
                Log.e("channel", "  channel:" + channel);
                // Two-channel devices hide images A and B and reuse C and D as their two ports;
                // the device type only chooses which background and port images are shown.
                if (channel == 2) {
                    binding.channelA.setVisibility(View.GONE);
                    binding.channelB.setVisibility(View.GONE);
                    if (deviceType == DeviceType.d200s) {
                        binding.channelDevice.setBackgroundResource(R.mipmap.d200s);
                        binding.channelC.setImageResource(R.drawable.select_ic_1);
                        binding.channelD.setImageResource(R.drawable.select_ic_2);
                    }else if (deviceType == DeviceType.d200nex || deviceType == DeviceType.d200nexMetal){
                        binding.channelDevice.setBackgroundResource(R.mipmap.d200nex);
                        binding.channelC.setImageResource(R.drawable.select_ic_a_d100);
                        binding.channelD.setImageResource(R.drawable.select_ic_b_d100);
                    }else if (deviceType == DeviceType.d750){
                        binding.channelDevice.setBackgroundResource(R.mipmap.d750);
                        binding.channelC.setImageResource(R.mipmap.channel_a);
                        binding.channelD.setImageResource(R.mipmap.channel_b);
                    }else if (deviceType == DeviceType.type230){
                        binding.channelDevice.setBackgroundResource(R.mipmap.ic_100230);
                        binding.channelC.setImageResource(R.mipmap.channel_a);
                        binding.channelD.setImageResource(R.mipmap.channel_b);
                    }else {
                        binding.channelDevice.setBackgroundResource(R.mipmap.ic_device_d100);
                        binding.channelC.setImageResource(R.drawable.select_ic_a_d100);
                        binding.channelD.setImageResource(R.drawable.select_ic_b_d100);
                    }
                } else {
                    // All four images are made visible again, undoing the GONE set by the
                    // two-channel branch if the event fires more than once.
                    binding.channelA.setVisibility(View.VISIBLE);
                    binding.channelB.setVisibility(View.VISIBLE);
                    binding.channelC.setVisibility(View.VISIBLE);
                    binding.channelD.setVisibility(View.VISIBLE);
                    // q200neo and type232 share one set of port images; other four-channel types
                    // only change the background and keep the images defined in the layout.
                    if (deviceType == DeviceType.q200neo || deviceType == DeviceType.type232){
                        binding.channelDevice.setBackgroundResource(R.mipmap.q200neo);
                        binding.channelA.setImageResource(R.drawable.select_ic_a);
                        binding.channelC.setImageResource(R.drawable.select_ic_b_d100);
                        binding.channelD.setImageResource(R.drawable.select_ic_c);
                        binding.channelB.setImageResource(R.drawable.select_ic_d_q200neo);
                    }else {
                        binding.channelDevice.setBackgroundResource(R.mipmap.ic_device_q200);
                    }

                }

            }
        });
        // Runs the scan only after camera permission is granted.
        viewModel.getSelectChannel().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                PermissionUtil.checkAndRequest(ScanSelectActivity.this, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void granted() {
                        Intent i = new Intent(ScanSelectActivity.this, CloudScanActivity.class);
                        // The chosen channel and device image URL travel with the scan request;
                        // 1001 is the request code that onActivityResult matches.
                        i.putExtra("channel", viewModel.getChannel());
                        i.putExtra("deviceUrl",viewModel.getMachine().getImage());
                        startActivityForResult(i, 1001);
                    }

                    @Override
                    public void denied(String[] deniedPermissions) {
                        // On refusal only a message is shown and no scan starts.
                        toast(R.string.permission_rationale);
                    }
                });
            }
        });

        viewModel.getTokenExpiredCall().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                // The token arrives from the view model; an empty one makes the dialog a no-op.
                tokenExpiredDialog(token);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled; any other code is ignored after the super call.
        switch (requestCode) {
            case 1001 : {
                if (resultCode == RESULT_OK) {

                    // An OK result without an intent carries no code, so the scan state is simply
                    // reset.
                    if (null == data) {
                        // 处理扫描成功，无数据，重置状态
                        viewModel.resetScanState();
                        return;
                    }
                    // 获取二维码中的数据
                    String code = data.getStringExtra(Constant.KEY_DATA);


                    // The global flag picks the code format: a raw code must be exactly 16
                    // characters, so an empty or 15-character code resets the state and shows
                    // code_failure.
                    if (Constant.isSupportScanningFunction){
                        if (TextUtils.isEmpty(code) || code.length() !=16){
                            // 处理扫描数据不合法，显示错误并重置状态
                            viewModel.resetScanState();
                            TUtil.getInstance().s(getString(R.string.code_failure));
                        }else {
                            // 调用 ViewModel 处理扫描结果
                            viewModel.onScanResultReceived(code);
                        }
                    }else {
                        LogUtil.error("HomeFragment.java", "onActivityResult 89\t: " + code);
                        // The serial-number key is read from a string resource, so the JSON key
                        // follows that resource.
                        String sn_name = getString(R.string.sn_name);
                        try {
                            // A non-JSON code or a missing key makes the JSONObject constructor or
                            // getString throw, which lands in the catch below; a key that is
                            // present but empty is handled here with scan_failed instead.
                            JSONObject jsonObject = new JSONObject(code);
                            if (TextUtils.isEmpty(jsonObject.getString(sn_name))){
                                // 处理二维码格式错误，显示错误并重置状态
                                viewModel.resetScanState();
                                TUtil.getInstance().s(getString(R.string.scan_failed));
                                return;
                            }
                            SnBean snBean = new SnBean();
                            snBean.setQ200_sn(jsonObject.getString(sn_name));
                            // The "data" field is required too; if it is missing, the resulting
                            // JSONException also resets the state.
                            snBean.setData(jsonObject.getString("data"));
                            // 调用 ViewModel 处理二维码连接流程
                            viewModel.snStart(snBean);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // 处理 JSON 解析异常，重置状态
                            viewModel.resetScanState();
                            TUtil.getInstance().s(getString(R.string.code_failure));
                        }
                    }

                    return;
                }else {
                    // 处理扫描取消，重置状态
                    viewModel.resetScanState();
                }
                // Reached only on the non-OK path, since every OK path returns first.
                break;
            }
        }
    }


    /**
     * Offers two choices when the view model reports an expired token for a serial number; an
     * empty serial number shows nothing.
     */
    private void tokenExpiredDialog(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        SDialog dialog = new SDialog.Builder(this)
                .setMessage(getString(R.string.token_expired))
                .addItem(getString(R.string.AlertCancel))
                .setCancel(getString(R.string.Cancel), new SDialog.OnCancelListener() {
                    @Override
                    public void cancel(SDialog dialog) {
                        // Cancel switches the app-wide guest flag on before identifying the serial
                        // number again, so later screens see guest mode too.
                        Constant.isGuestMode = true;
                        viewModel.identifySN(sn);
                        dialog.cancel();
                    }
                })
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        // The list item closes the dialog and leaves this screen without
                        // identifying the device.
                        dialog.cancel();
                        ScanSelectActivity.this.finish();
                    }
                })
                .create();

        dialog.show();
    }

}
