/*
 * Shows a start-charge summary dialog with a colored mode header, a set value with its unit, a
 * cutoff voltage and a time, all filled in by the caller through setData or the single-value
 * setters. The views are bound in onCreate, so the setters and the public view fields only work
 * once the dialog has been created or shown. Taps on the set and voltage fields pass their current
 * text to the listener. A tap on the time field only signals it, the set button reports the set
 * text, and the close icon dismisses the dialog.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class BD380StartChargeDialog extends Dialog {
    /**
     * Optional; each click handler checks it for null, so taps do nothing until a listener is set.
     */
    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public BD380StartChargeDialog(Context context) {
        super(context);
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An empty BitmapDrawable draws nothing, so only the layout's own background shows.
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(R.layout.bd380_start_charge_dialog);
        // Touches outside the window no longer dismiss it; back-key cancelling keeps the Dialog
        // default.
        this.setCanceledOnTouchOutside(false);
        // initView must run first, because initEvent attaches listeners to the fields it binds.
        initView();
        initEvent();
    }

    /**
     * These setters write to views bound in initView, so they throw NullPointerException if called
     * before onCreate; each hands the same text to StaticUtils.setUnderline after setting it.
     */
    public void setSetValue(String value) {
        setTv.setText(value);
        StaticUtils.setUnderline(setTv, value);
    }

    public void setVoltageValue(String value) {
        voltageTv.setText(value);
        StaticUtils.setUnderline(voltageTv, value);
    }

    public void setTimeValue(String value) {
        timeTv.setText(value);
        StaticUtils.setUnderline(timeTv, value);
    }

    /**
     * Mode picks the unit label, the color shared by the unit and the set value, and the header
     * background and title; for example "CV" gives the CV color with the v1 unit string. A null
     * mode throws NullPointerException from the string switch, and any other string keeps the
     * previous styling while the three values below are still updated.
     */
    public void setData(String mode, String set, String cutOff, String time) {
        switch (mode) {
            case "CC":
                unitTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.ccColor));
                setTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.ccColor));
                unitTv.setText(MyApp.getInstance().getString(R.string.a));
                modeTv.setBackgroundResource(R.drawable.shape_top_cc);
                modeTv.setText(MyApp.getInstance().getString(R.string.cc_mode));
                break;
            case "CV":
                unitTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.cvColor));
                setTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.cvColor));
                unitTv.setText(MyApp.getInstance().getString(R.string.v1));
                modeTv.setBackgroundResource(R.drawable.shape_top_cv);
                modeTv.setText(MyApp.getInstance().getString(R.string.cv_mode));
                break;
            case "CP":
                unitTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.cpColor));
                setTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.cpColor));
                unitTv.setText(MyApp.getInstance().getString(R.string.w));
                modeTv.setBackgroundResource(R.drawable.shape_top_cp);
                modeTv.setText(MyApp.getInstance().getString(R.string.cp_mode));
                break;
            case "CR":
                unitTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.crColor));
                setTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.crColor));
                // getText, unlike getString in the other branches, keeps any styling spans defined
                // in the string resource.
                unitTv.setText(MyApp.getInstance().getText(R.string.r1));
                modeTv.setBackgroundResource(R.drawable.shape_top_cr);
                modeTv.setText(MyApp.getInstance().getString(R.string.cr_mode));
                break;
        }
        // Placed after the switch so the values are written for every mode, including unrecognised
        // ones.
        setTv.setText(set);
        voltageTv.setText(cutOff);
        timeTv.setText(time);

        StaticUtils.setUnderline(timeTv, time);
        StaticUtils.setUnderline(setTv, set);
        StaticUtils.setUnderline(voltageTv, cutOff);
    }

    /**
     * Public so callers can reach the views directly, but all of them stay null until initView
     * runs.
     */
    public TextView modeTv, setTv, unitTv, voltageTv, timeTv;
    public Button setBtn;
    public ImageView deleteIv;

    private void initView() {
        modeTv = findViewById(R.id.mode_tv);
        setTv = findViewById(R.id.set_tv);
        voltageTv = findViewById(R.id.voltage_tv);
        timeTv = findViewById(R.id.time_tv);
        setBtn = findViewById(R.id.set_btn);
        unitTv = findViewById(R.id.unit_tv);
        deleteIv = findViewById(R.id.delete_iv);

        TextView disTv = findViewById(R.id.discharge_time_tv);
        TextView cutOffTv = findViewById(R.id.voltage_cut_vol_tv);

        disTv.setText(MyApp.getInstance().getString(R.string.discharge_time) + ":");
        cutOffTv.setText(MyApp.getInstance().getString(R.string.CutoffVoltage) + ":");
    }

    private void initEvent() {
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null) {
                    // Sends the text currently shown, which is the last value given to setData or
                    // setSetValue.
                    mOnSimpleOnclickListener.onSetValue(setTv.getText().toString());
                }
            }
        });

        voltageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onVoltageValue(voltageTv.getText().toString());
                }
            }
        });

        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null) {
                    // Unlike the other fields, the time tap passes no value.
                    mOnSimpleOnclickListener.onTimeValue();
                }
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null) {
                    // Only the set value is reported, not the voltage or time, and the dialog is
                    // not dismissed here.
                    mOnSimpleOnclickListener.onSetConfirm(setTv.getText().toString());
                }
            }
        });
    }

    public interface onSimpleOnclickListener {
        void onSetValue(String setValue);

        void onVoltageValue(String voltage);

        void onTimeValue();

        void onSetConfirm(String setValue);
    }
}
