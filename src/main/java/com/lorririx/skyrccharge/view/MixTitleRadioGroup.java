/*
 * Provides a two-button port selector shown as a title row. A click restores the stored checked
 * id, reports port 1 or 2 to the listener, then setPage recolours the labels and checks the chosen
 * button, which also refreshes the stored id. setVisibleNum adapts the row to the port count: it
 * hides the group for zero or one port and labels the buttons as channels A and B otherwise. The
 * num field holds the last reported port.
 */
package com.lorririx.skyrccharge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.data.Repository;

public class MixTitleRadioGroup extends RelativeLayout implements View.OnClickListener {


    private View titleView;

    private ViewHolder mViewHolder;

    private int num;

    private OnPortRbClickListener mOnPortRbClickListener;
    /**
     * Set only in setCheck, so before the first setPage or setCheck it holds 0.
     */
    private int checkedRadioButtonId;


    public MixTitleRadioGroup(Context context) {
        this(context, null);
    }

    public MixTitleRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MixTitleRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleView = layoutInflater.inflate(R.layout.mix_main_view_radio_group, null);
        addView(titleView, mainParams);
        mViewHolder = new ViewHolder(this);
        initEvents();
    }

    private void initEvents() {
        mViewHolder.firstPortRb.setOnClickListener(this);
        mViewHolder.secondPortRb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The RadioButton has already checked itself by the time onClick runs. Re-checking the
        // stored id puts the previous button back while the listener runs, and setPage below then
        // checks the new one.
        mViewHolder.portRg.check(checkedRadioButtonId);
        // num is updated only when a listener is registered. Without one it keeps its old value, 0
        // at first, and setPage(0) changes no colours and checks the second button through
        // setCheck.
        if (mOnPortRbClickListener != null) {
            num = v == mViewHolder.firstPortRb ? 1 : 2;
        }
        if (mOnPortRbClickListener != null) {
            mOnPortRbClickListener.OnPortRbClick(num);
        }
        setPage(num);
    }

    public void setCheck(int variable){
        // Any value other than 1 selects the second button; the stored id is then read back from
        // the group.
        mViewHolder.portRg.check(variable==1?R.id.radioButton1:R.id.radioButton2);
        checkedRadioButtonId=mViewHolder.portRg.getCheckedRadioButtonId();
    }

    @SuppressLint("StringFormatMatches")
    public void setVisibleNum(Context context, int num) {

        // For two ports, the second button gets the right-edge background. On the d200s device
        // type the labels stay as set in the layout; otherwise they are formatted from ch_ as
        // channels A and B.
        if (num == 2) {
            mViewHolder.secondPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
            if (((Repository) Utils.getRepository()).getMachine().getDeviceType() == DeviceType.d200s) {
            } else {
                mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
                mViewHolder.secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
            }
        } else if (num == 0) {
            // With zero or one port, the whole group is hidden.
            mViewHolder.portRg.setVisibility(View.GONE);
        } else if (num == 1) {
            mViewHolder.portRg.setVisibility(View.GONE);
        } else {
            // Three or more ports only relabel the buttons; the group stays visible and keeps its
            // backgrounds.
            mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
            mViewHolder.secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
        }
    }

    public void setPage(int num) {
        if (num == 1) {
            // The chosen port's label is black and the other white; any other num leaves the
            // colours unchanged.
            mViewHolder.firstPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.colorBlack));
            mViewHolder.secondPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.white));
        } else if (num == 2) {
            mViewHolder.firstPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.white));
            mViewHolder.secondPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.colorBlack));
        }
        setCheck(num);
    }


    public interface OnPortRbClickListener {
        void OnPortRbClick(int num);
    }


    public void setOnPortRbClickListener(OnPortRbClickListener mOnPortRbClickListener) {
        this.mOnPortRbClickListener = mOnPortRbClickListener;
    }

    /**
     * Looks up the group and its two buttons once, from the inflated title layout.
     */
    static class ViewHolder {
        //端口
        private RadioGroup portRg;
        //端口A
        private RadioButton firstPortRb;
        //端口B
        private RadioButton secondPortRb;

        ViewHolder(View view) {
            portRg = (RadioGroup) view.findViewById(R.id.radioGroup);
            firstPortRb = (RadioButton) view.findViewById(R.id.radioButton1);
            secondPortRb = (RadioButton) view.findViewById(R.id.radioButton2);
        }
    }

}
