/*
 * Binds each scanned MachineBean to a list row by writing a display name into the row's name view.
 */
package com.lorririx.skyrccharge.dialog;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;

import java.util.ArrayList;

public class ScanBleAdapter extends BaseQuickAdapter<MachineBean, BaseViewHolder> {



    public ScanBleAdapter(int layoutResId, ArrayList<MachineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MachineBean item) {
        // Fallback order: local name, then bean name, then the name from getDevice() when it is
        // not null, then "PSU650"; e.g. an empty local name with name "A1" shows "A1".
        String name = item.getLocalName();
        if (TextUtils.isEmpty(name)) {
            name = item.getName();
        }
        if (TextUtils.isEmpty(name) && item.getDevice() != null) {
            name = item.getDevice().getName();
        }
        if (TextUtils.isEmpty(name)){
            name="PSU650";
        }
        helper.setText(R.id.name,name);
    }
}
