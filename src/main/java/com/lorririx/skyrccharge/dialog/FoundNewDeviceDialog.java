/*
 * Shows a bottom sheet that names one discovered device and lets the user connect to it or cancel.
 * Tapping connect swaps the animation, switches the label to a connecting state and calls the
 * listener's connect once; later taps are ignored until cancel resets the flag. The host calls
 * connectSuccess once the link is up, which loads the given image and sets the connected label.
 * The cancel icon notifies the listener and closes the dialog.
 */
package com.lorririx.skyrccharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.MachineBean;

import java.util.ArrayList;

public class FoundNewDeviceDialog extends Dialog {
    private ImageView mLoadingIv;
    private OnSelectClickListener onSelectClick;
    private ArrayList<MachineBean> mDevList ;
    private ImageView mCancelIv;
    private TextView mDeviceNameTv;
    private TextView mConnectTv;
    /**
     * Keeps repeated taps during a connection to a single connect call; set only in the connect
     * handler and cleared only by cancel.
     */
    private boolean isConnecting;

    private String deviceName;
    public FoundNewDeviceDialog(@NonNull Context context, int themeResId,String name) {
        super(context, themeResId);
        deviceName=name;
    }
    public void setOnSelectClickListener(OnSelectClickListener listener){
        this.onSelectClick=listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView=getLayoutInflater().inflate(R.layout.found_new_device_dialog,null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The content is added at MATCH_PARENT width so the sheet spans the window, which is
        // pinned to the bottom edge below.
        addContentView(dialogView, params);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initData();
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // that initView looks up.
        initView();
        initEvent();
    }



    private void initData() {
        mDevList =new ArrayList<>();
        isConnecting=false;
    }


    private void initView() {
        mLoadingIv=findViewById(R.id.loading_iv);
        mCancelIv=findViewById(R.id.cancel_iv);
        mDeviceNameTv=findViewById(R.id.device_name_tv);
        mConnectTv=findViewById(R.id.connect_tv);
        mDeviceNameTv.setText(deviceName);
    }

    private void initEvent() {
        Glide.with(MyApp.getInstance()).load(R.drawable.ufo_gif).into(mLoadingIv);
        mConnectTv.setOnClickListener(view -> {
            if (isConnecting){
                return;
            }
            mConnectTv.setText(R.string.connecting);
            Glide.with(MyApp.getInstance()).load(R.drawable.ble_connect_gif).into(mLoadingIv);
            // Neither click handler checks onSelectClick for null, so setOnSelectClickListener has
            // to be called before the user can tap connect or cancel.
            onSelectClick.connect();
            isConnecting=true;
        });

        mCancelIv.setOnClickListener(view -> {
            isConnecting=false;
            onSelectClick.cancle();
            dismiss();
        });
        if (mDeviceNameTv!=null){
            if (!TextUtils.isEmpty(deviceName)){
                mDeviceNameTv.setText(deviceName);
            }
        }
    }

    /**
     * Call this only after the dialog has been shown, since mLoadingIv and mConnectTv are assigned
     * in onCreate; img is handed to Glide and replaces the connecting animation.
     */
    public void connectSuccess(String img) {
        if (mDeviceNameTv!=null){
            if (!TextUtils.isEmpty(deviceName)){
                mDeviceNameTv.setText(deviceName);
            }
        }
            Glide.with(MyApp.getInstance()).load(img).into(mLoadingIv);
            mConnectTv.setText(R.string.connected);
    }


    public interface OnSelectClickListener{
        void cancle();
        void connect();
    }
}
