/*
 * Centered device-picking dialog for temperature sensors with a paired list and an unpaired list,
 * matched by the getTempMac text. Both RecyclerViews use a ScanMacAdapter built over the ArrayList
 * the dialog holds, and the public setters change that list and pass it back with setNewData. Taps
 * report onDeleteClick for paired rows and onSelectClick for unpaired rows; the set and cancel
 * texts report onSetClick and onCancel, then both dismiss. The unpaired list and views are created
 * in onCreate, so the setters need it to have run; setPairedMac with a list does nothing before
 * that.
 */
package com.lorririx.skyrccharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorririx.module_base.recycle.RecyclerViewNoBugLinearLayoutManager;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.adapter.ScanMacAdapter;
import com.lorririx.skyrccharge.bean.TempBean;

import java.util.ArrayList;

/**
 * 温度设备扫描
 */
public class TempScanDeviceDialog extends Dialog {
    private RecyclerView mPairedRv, mUnpairedRv;
    private ScanMacAdapter mPairedAdapter, mUnpairedAdapter;
    private TextView mSetTv, mCancelTv;
    private ArrayList<TempBean> mPairedMacList, mUnpairedMacList;
    private OnSelectClickListener onSelectClick;

    /**
     * Null becomes an empty list, so later code can call size() on mPairedMacList without checks;
     * setPairedMac(ArrayList) only ever replaces it with a non-empty list.
     */
    public TempScanDeviceDialog(@NonNull Context context, int themeResId, ArrayList<TempBean> pairedMac) {
        super(context, themeResId);
        this.mPairedMacList = pairedMac;
        if (pairedMac == null) {
            this.mPairedMacList = new ArrayList<>();
        }
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mDialogView = getLayoutInflater().inflate(R.layout.temp_scan_device_dialog, null);
        addContentView(mDialogView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置点击外部是否关闭窗口
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // Order matters: initData creates mUnpairedMacList, which initView passes to the unpaired
        // adapter through initRecycleView, and initEvent needs mSetTv and mCancelTv found by
        // initView.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        mUnpairedMacList = new ArrayList<>();
    }

    private void initView() {
        mPairedRv = findViewById(R.id.paired_rv);
        mUnpairedRv = findViewById(R.id.unpaired_rv);
        mSetTv = findViewById(R.id.set_tv);
        mCancelTv = findViewById(R.id.cancel_tv);
        initRecycleView();
    }

    private void initRecycleView() {
        mPairedAdapter = new ScanMacAdapter(R.layout.scan_mac_item, mPairedMacList, true);
        RecyclerViewNoBugLinearLayoutManager mPairedManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        mPairedRv.setLayoutManager(mPairedManager);
        mPairedRv.setAdapter(mPairedAdapter);
        mPairedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a stale position from a row the list no longer holds, and any tap while
                // no listener is set.
                if (mPairedMacList.size() > position && onSelectClick != null) {
                    onSelectClick.onDeleteClick(mPairedMacList.get(position));
                }
            }
        });

        mUnpairedAdapter = new ScanMacAdapter(R.layout.scan_mac_item, mUnpairedMacList, false);
        RecyclerViewNoBugLinearLayoutManager mUnpairedManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        mUnpairedRv.setLayoutManager(mUnpairedManager);
        mUnpairedRv.setAdapter(mUnpairedAdapter);
        mUnpairedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mUnpairedMacList.size() > position && onSelectClick != null) {
                    onSelectClick.onSelectClick(mUnpairedMacList.get(position));
                }
            }
        });
    }

    private void initEvent() {
        // Both buttons notify the listener first, then dismiss even when no listener is set.
        mSetTv.setOnClickListener(v -> {
            if (onSelectClick != null) {
                onSelectClick.onSetClick();
            }
            TempScanDeviceDialog.this.dismiss();
        });
        mCancelTv.setOnClickListener(v -> {
            if (onSelectClick != null) {
                onSelectClick.onCancel();
            }
            TempScanDeviceDialog.this.dismiss();
        });
    }


    /**
     * Swaps in a new paired list and adapter data. Null or empty only hides the RecyclerView;
     * mPairedMacList keeps its old contents, so a later setPairedMac(TempBean) merges into those.
     */
    public void setPairedMac(ArrayList<TempBean> pairedMac) {
        if (mPairedRv == null) return;
        if (pairedMac == null || pairedMac.size() == 0) {
            mPairedRv.setVisibility(View.GONE);
            return;
        }
        mPairedRv.setVisibility(View.VISIBLE);
        this.mPairedMacList = pairedMac;
        mPairedAdapter.setNewData(pairedMac);
    }

    /**
     * Updates or adds one paired device, then drops the same MAC from the unpaired list. Example:
     * paired [A], unpaired [B, C]; calling with C gives paired [A, C] and unpaired [B], with the
     * unpaired view still visible.
     */
    public void setPairedMac(TempBean pair) {
        boolean isOld = false;
        // Every paired entry with a matching MAC is updated, not just the first; only the connect
        // and pair flags are copied.
        for (int i = 0, len = mPairedMacList.size(); i < len; i++) {
            if (mPairedMacList.get(i).getTempMac().equals(pair.getTempMac())) {
                mPairedMacList.get(i).setConnect(pair.isConnect());
                mPairedMacList.get(i).setPair(pair.isPair());
                isOld = true;
            }
        }
        if (!isOld) {
            mPairedMacList.add(pair);
        }
        mPairedRv.setVisibility(mPairedMacList.size() > 0 ? View.VISIBLE : View.GONE);
        mPairedAdapter.setNewData(mPairedMacList);

        for (int j = 0, size = mUnpairedMacList.size(); j < size; j++) {
            if (mUnpairedMacList.get(j).getTempMac().equals(pair.getTempMac())) {
                // Removing shifts later items, but the method returns at once, so the cached size
                // is never used against the shorter list.
                mUnpairedMacList.remove(j);
                mUnpairedAdapter.setNewData(mUnpairedMacList);
                // An empty unpaired list becomes INVISIBLE and keeps its layout space, unlike the
                // paired list's GONE.
                mUnpairedRv.setVisibility(mUnpairedMacList.size() == 0
                        ? View.INVISIBLE : View.VISIBLE);
                return;
            }
        }
    }

    /**
     * A scan result is added once per MAC and repeats are ignored; the paired list is not
     * consulted, so a paired device can also appear here if it is reported.
     */
    public void setUnpairedMac(TempBean unpaired) {
        for (int i = 0, len = mUnpairedMacList.size(); i < len; i++) {
            if (mUnpairedMacList.get(i).getTempMac().equals(unpaired.getTempMac())) {
                return;
            }
        }

        mUnpairedMacList.add(unpaired);
        mUnpairedAdapter.setNewData(mUnpairedMacList);
        mUnpairedRv.setVisibility(View.VISIBLE);
    }

    public interface OnSelectClickListener {
        void onSelectClick(TempBean bean);

        void onSetClick();

        void onCancel();

        void onDeleteClick(TempBean bean);
    }
}
