/*
 * Shows a centered dialog with two lists of temperature devices, matched by the text from
 * getTempMac: a paired list seeded from the constructor and an unpaired list that starts empty and
 * grows through setUnpairedMac. Each RecyclerView's ScanMacAdapter is built on the same ArrayList
 * the dialog keeps, so the setters change that list and then pass it back through setNewData to
 * redraw. A tap on a paired row reports onDeleteClick, a tap on an unpaired row reports
 * onSelectClick, and the cancel text reports onCancel and closes the dialog. The setters use views
 * and the unpaired list made in onCreate, so onCreate must run first; the list form of
 * setPairedMac returns without effect before that.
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

public class SimpleTempScanDeviceDialog extends Dialog {
    private RecyclerView mPairedRv, mUnpairedRv;
    private ScanMacAdapter mPairedAdapter, mUnpairedAdapter;
    private TextView mCancelTv;
    private ArrayList<TempBean> mPairedMacList, mUnpairedMacList;
    private OnSelectClickListener onSelectClick;

    /**
     * A null paired list is replaced by an empty one, so the loops in setPairedMac(TempBean) and
     * the click guard can call size() without a null check.
     */
    public SimpleTempScanDeviceDialog(@NonNull Context context, int themeResId, ArrayList<TempBean> pairedMac) {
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
        View mDialogView = getLayoutInflater().inflate(R.layout.simple_temp_scan_device_dialog, null);
        addContentView(mDialogView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置点击外部是否关闭窗口
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // initData must run before initView, because initRecycleView hands mUnpairedMacList to the
        // unpaired adapter and that list would otherwise still be null.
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
                // The size check ignores a click whose position no longer exists, for example
                // position 2 after the list shrank to two items; a missing listener also means the
                // tap does nothing.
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
        mCancelTv.setOnClickListener(v -> {
            if (onSelectClick != null) {
                onSelectClick.onCancel();
            }
            SimpleTempScanDeviceDialog.this.dismiss();
        });
    }


    /**
     * Replaces the whole paired list. A null or empty argument only hides the RecyclerView and
     * leaves mPairedMacList and the adapter data as they were, so a later setPairedMac(TempBean)
     * still merges into the old contents.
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
     * Merges one device into the paired list: entries with the same MAC text get the new connect
     * and pair flags, otherwise the bean is appended; the same MAC is then removed from the
     * unpaired list. Example: paired [A], unpaired [B, C], called with C gives paired [A, C] and
     * unpaired [B].
     */
    public void setPairedMac(TempBean pair) {
        boolean isOld = false;
        // The loop does not stop at the first match, so every duplicate entry with that MAC is
        // updated; fields other than the two flags stay as stored.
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

        for (int j = 0, size = mUnpairedMacList.size(); j < size;
             j++) {
            if (mUnpairedMacList.get(j).getTempMac()
                    .equals(pair.getTempMac())) {
                // Returning right after the removal keeps the loop from reading past the shortened
                // list, whose old length is cached in size.
                mUnpairedMacList.remove(j);
                mUnpairedAdapter.setNewData(mUnpairedMacList);
                // An empty unpaired list becomes INVISIBLE and keeps its layout space, while the
                // paired list uses GONE.
                mUnpairedRv.setVisibility(mUnpairedMacList.size() == 0
                        ? View.INVISIBLE : View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Adds a scanned device unless its MAC is already in the unpaired list, so repeated scan
     * results for one device appear once; the paired list is not checked.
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

        void onCancel();

        void onDeleteClick(TempBean bean);
    }
}
