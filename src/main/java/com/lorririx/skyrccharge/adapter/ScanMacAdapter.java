/*
 * Binds TempBean rows for a device list in one of two modes fixed at construction. In paired mode
 * each row gets a red delete button, and its name turns blue when connected or gray otherwise. In
 * the other mode each row gets a blue pair button and a gray name. Clicks on status_tv go to the
 * adapter's child-click handler.
 */
package com.lorririx.skyrccharge.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.TempBean;

import java.util.ArrayList;

public class ScanMacAdapter extends BaseQuickAdapter<TempBean, BaseViewHolder> {

    /**
     * Set only by the constructor, so switching modes needs a new adapter.
     */
    private boolean isPaired;

    public ScanMacAdapter(int layoutResId, ArrayList<TempBean> list,boolean isPaired) {
        super(layoutResId, list);
        this.isPaired = isPaired;
    }

    @Override
    protected void convert(BaseViewHolder helper, TempBean item) {
        // A null or empty name clears name_tv.
        if (!TextUtils.isEmpty(item.getTempName())) {
            helper.setText(R.id.name_tv, item.getTempName());
        } else {
            // Rows are reused for other items, so without this the previous item's name would stay
            // visible.
            helper.setText(R.id.name_tv, "");
        }
        // Registers status_tv so that its taps reach the child-click listener set on this adapter,
        // rather than the row click.
        helper.addOnClickListener(R.id.status_tv);
        if (isPaired) {
            helper.setText(R.id.status_tv, R.string.delete);
            helper.setBackgroundRes(R.id.status_tv, R.drawable.shape_stroke_red);
            helper.setTextColor(R.id.status_tv, MyApp.getInstance().getColor(com.lorririx.module_base.R.color.red));
            // Connection state shows only in paired mode.
            helper.setTextColor(R.id.name_tv, MyApp.getInstance().getColor(item.isConnect() ? com.lorririx.module_base.R.color.x_main_blue : com.lorririx.module_base.R.color.neutral_gray_color));
        } else {
            helper.setText(R.id.status_tv, R.string.ther_pair);
            helper.setBackgroundRes(R.id.status_tv,R.drawable.shape_stroke_blue);
            helper.setTextColor(R.id.status_tv,MyApp.getInstance().getColor(com.lorririx.module_base.R.color.x_main_blue));
            helper.setTextColor(R.id.name_tv,MyApp.getInstance().getColor(com.lorririx.module_base.R.color.neutral_gray_color));
        }
    }
}
