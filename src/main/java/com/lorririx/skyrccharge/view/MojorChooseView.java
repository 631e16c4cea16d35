package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.databinding.LayoutMojorChooseBinding;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;
import com.lorririx.skyrccharge.view.pickerView.WheelView;

import java.util.ArrayList;

/**
 * Up to three plain wheels, each showing the list it is given from the first item. A wheel whose
 * list is null or empty is hidden.
 */
public class MojorChooseView extends LinearLayout {
    private LayoutMojorChooseBinding mBinding;
    private Context mContext;

    public MojorChooseView(Context context) {
        this(context, null);
    }

    public MojorChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MojorChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mBinding = (LayoutMojorChooseBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_mojor_choose, null, false);
        addView(mBinding.getRoot());
    }

    public void setWheelOptions(ArrayList list1, ArrayList list2, ArrayList list3) {
        setList(mBinding.options1, list1);
        setList(mBinding.options2, list2);
        setList(mBinding.options3, list3);
    }

    private void setList(WheelView wheelView, ArrayList list) {
        if (list != null && list.size() != 0) {
            wheelView.setAdapter(new ArrayWheelAdapter(list, 4));
            wheelView.setCurrentItem(0);
            wheelView.setVisibility(VISIBLE);
        } else {
            wheelView.setVisibility(GONE);
        }
    }

    public void setNextClick(BindingCommand click) {
        mBinding.majorNext.setVisibility(VISIBLE);
        mBinding.majorNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.execute();
            }
        });
    }
}
