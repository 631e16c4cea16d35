/*
 * Shows a bottom sheet that lists scanned devices, with a loading animation and a cancel icon. The
 * caller feeds scan results through setData, which replaces the contents of the list the adapter
 * was built on and refreshes the view. Tapping a row passes that device to the listener's
 * onSelectClick; cancel calls onCancel and closes the dialog.
 */
package com.lorririx.skyrccharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorririx.module_base.recycle.RecyclerViewNoBugLinearLayoutManager;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.MachineBean;

import java.util.ArrayList;

public class ScanDeviceDialog extends Dialog {

    private RecyclerView mRecycleview;
    private ImageView mLoadingIv;
    private OnSelectClickListener onSelectClick;
    /**
     * Created by the dialog and shared by reference with the adapter, so it is edited in place and
     * never reassigned, letting the list view see each change.
     */
    private ArrayList<MachineBean> mDevList ;
    private ImageView mCancelIv;
    private ScanBleAdapter mAdapter;

    public ScanDeviceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnSelectClickListener(OnSelectClickListener listener){
        this.onSelectClick=listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView=getLayoutInflater().inflate(R.layout.scan_device_dialog,null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        addContentView(dialogView, params);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // initData comes first so mDevList exists when initRecycleView hands it to the adapter,
        // and initEvent needs the mAdapter that initView creates.
        initData();
        initView();
        initEvent();
    }



    private void initData() {
        mDevList =new ArrayList<>();
    }


    private void initView() {
        mRecycleview=findViewById(R.id.rv);
        mLoadingIv=findViewById(R.id.loading_iv);
        mCancelIv=findViewById(R.id.cancel_iv);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter=new ScanBleAdapter(R.layout.ble_item,mDevList);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager=new RecyclerViewNoBugLinearLayoutManager(getContext());
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.setAdapter(mAdapter);
    }

    private void initEvent() {
        Glide.with(MyApp.getInstance()).load(R.drawable.ble_connect_gif).into(mLoadingIv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the call when no listener is set or when the position lies outside the
                // current list.
                if (onSelectClick!=null&&mDevList.size()>position){
                    onSelectClick.onSelectClick(mDevList.get(position));
                }
            }
        });
        mCancelIv.setOnClickListener(view -> {
            if (onSelectClick!=null){
                onSelectClick.onCancel();
            }
            dismiss();
        });
    }

    /**
     * Works only after onCreate has run, since this.mDevList and mAdapter are created there; a
     * null argument leaves the list unchanged, and an empty one clears it.
     */
    public void setData(ArrayList<MachineBean> mDevList) {
        if (mDevList!=null){
            this.mDevList.clear();
            this.mDevList.addAll(mDevList);
            mAdapter.notifyDataSetChanged();
        }
    }


    public interface OnSelectClickListener{
        void onCancel();
        void onSelectClick(MachineBean item);
    }
}
