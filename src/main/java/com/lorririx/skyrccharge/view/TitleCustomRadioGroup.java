/*
 * Provides a row of up to four radio-button tabs, numbered 1 to 4, inflated from a layout and
 * fully controlled by callers. setVisibleNum, set201VisibleNum, set201Device and setShowBC decide
 * which tabs show and how they are labelled. These methods share the is201Device, isHomePage and
 * isShowBC flags, so the result of a later call depends on the flags an earlier call stored.
 * setCheck records the selected tab. A tap puts the group back on that recorded tab and then
 * reports the tapped tab's number to the listener, so only setCheck actually moves the selection.
 * setNotEnabled freezes the row on one port.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.data.Repository;

public class TitleCustomRadioGroup extends RelativeLayout implements View.OnClickListener {

    private ViewHolder mViewHolder;
    private View titleView;
    /**
     * Starts true, so the two-argument setVisibleNum shows the three-tab layout for a 201 device
     * until set201VisibleNum passes false.
     */
    private boolean isHomePage = true;
    /**
     * Id stored by setCheck, which onClick checks again on every tap. It holds 0 until setCheck
     * runs.
     */
    private int checkedRadioButtonId;
    private OnPortRbClickListener mOnPortRbClickListener;
    /**
     * Set by the three-argument setVisibleNum and by set201Device(Context, boolean), and read
     * later by the two-argument setVisibleNum.
     */
    private boolean is201Device;
    /**
     * When true, the two-argument setVisibleNum ignores num for a device that is not a 201 and
     * shows two tabs labelled B and C.
     */
    private boolean isShowBC= false;


    public TitleCustomRadioGroup(Context context) {
        this(context, null);
    }

    public TitleCustomRadioGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleCustomRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * The layout is inflated with a null parent, so the root layout params from the XML are
     * dropped and params supplies full width and content height instead. The ViewHolder must be
     * built after addView, because it searches this view's children for the buttons.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = inflater.inflate(R.layout.main_view_radio_group, null);
        addView(titleView, params);
        mViewHolder = new ViewHolder(this);
        initEvents();
    }

    private void initEvents() {
        mViewHolder.firstPortRb.setOnClickListener(this);
        mViewHolder.secondPortRb.setOnClickListener(this);
        mViewHolder.thirdPortRb.setOnClickListener(this);
        mViewHolder.fourthPortRb.setOnClickListener(this);
    }

    /**
     * A RadioButton tap checks the tapped button before this listener runs. Checking the recorded
     * id again restores the earlier selection.
     */
    @Override
    public void onClick(View v) {
        mViewHolder.portRg.check(checkedRadioButtonId);
        if (mOnPortRbClickListener != null) {
            int channelIndex = 0;

            // Maps the tapped button to a number. The first three buttons give 1, 2 and 3, and any
            // other view counts as 4.
            if (v == mViewHolder.firstPortRb) {
                channelIndex = 1;
            } else if (v == mViewHolder.secondPortRb) {
                channelIndex = 2;
            } else if (v == mViewHolder.thirdPortRb) {
                channelIndex = 3;
            } else {
                channelIndex = 4;
            }
            mOnPortRbClickListener.OnPortRbClick(channelIndex);
        }
    }

    /**
     * Lays out the tabs using flags stored earlier. For a 201 device, the home page gets A, B and
     * DC power, and any other page drops the third tab, leaving two. For other devices isShowBC
     * takes priority over num. Otherwise num 2 shows two tabs, num 0 or 1 hides the whole group,
     * and any other num only relabels all four tabs A to D without changing their visibility.
     */
    public void setVisibleNum(Context context, int num) {
        Log.e("is201Device---", "setVisibleNum000    is201Device:" + is201Device + "    isHomePage:" + isHomePage);
        if (is201Device) {
            if (isHomePage) {
                set201Device(context);
            } else {
                mViewHolder.thirdPortRb.setVisibility(GONE);
                mViewHolder.secondPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
            }
        } else {

            if(isShowBC){
                mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
                mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "C"));
                mViewHolder.fourthPortRb.setVisibility(GONE);
                mViewHolder.thirdPortRb.setVisibility(GONE);
                // Returns before the num branches, so the second tab keeps its current background.
                return;
            }

            if (num == 2) {
                mViewHolder.fourthPortRb.setVisibility(GONE);
                mViewHolder.thirdPortRb.setVisibility(GONE);
                // The second tab is now the last one shown, so it takes the right-end background.
                mViewHolder.secondPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
                // The repository's machine type picks the labels: 1 and 2 for the d200s type, and
                // A and B for every other type.
                if (((Repository) Utils.getRepository()).getMachine().getDeviceType() == DeviceType.d200s) {
                    mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "1"));
                    mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "2"));
                } else {
                    mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
                    mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
                }
            } else if (num == 0) {
                mViewHolder.portRg.setVisibility(GONE);
            } else if (num == 1) {
                mViewHolder.portRg.setVisibility(GONE);
            } else {
                mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
                mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
                mViewHolder.thirdPortRb.setText(String.format(context.getString(R.string.ch_), "C"));
                mViewHolder. fourthPortRb.setText(String.format(context.getString(R.string.ch_), "D"));
            }
        }

    }

    /**
     * Stores is201Device for later two-argument calls. Unlike the two-argument form, it shows the
     * three-tab layout for a 201 device whatever isHomePage holds, and it never reads isShowBC.
     */
    public void setVisibleNum(Context context, int num, boolean is201Device) {
        this.is201Device = is201Device;
        Log.e("is201Device---", "setVisibleNum111    is201Device:" + is201Device);
        if (is201Device) {
            set201Device(context);
        } else {
            if (num == 2) {
                mViewHolder.fourthPortRb.setVisibility(GONE);
                mViewHolder.thirdPortRb.setVisibility(GONE);
                mViewHolder.secondPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
                if (((Repository) Utils.getRepository()).getMachine().getDeviceType() == DeviceType.d200s) {
                    mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "1"));
                    mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "2"));
                } else {
                    mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
                    mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
                }
            } else if (num == 0) {
                mViewHolder.portRg.setVisibility(GONE);
            } else if (num == 1) {
                mViewHolder.portRg.setVisibility(GONE);
            } else {
                mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
                mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
                mViewHolder.thirdPortRb.setText(String.format(context.getString(R.string.ch_), "C"));
                mViewHolder. fourthPortRb.setText(String.format(context.getString(R.string.ch_), "D"));
            }
        }

    }

    /**
     * Stores isHomePage for later setVisibleNum calls and applies it at once. It applies the 201
     * layouts whether or not is201Device is set.
     */
    public void set201VisibleNum(Context context, boolean isHomePage) {
        this.isHomePage = isHomePage;
        if (isHomePage) {
            set201Device(context);
        } else {
            mViewHolder.thirdPortRb.setVisibility(GONE);
            mViewHolder.secondPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
        }
    }

    /**
     * Stores the flag. When the flag is true, it shows A, B and DC power but gives both the second
     * and third tabs the right-end background; the private overload makes the second tab a middle
     * segment instead. When the flag is false, it only stores it and leaves the tabs unchanged.
     */
    public void set201Device(Context context,boolean is201Device) {
        this.is201Device = is201Device;
        Log.e("is201Device---", "set201Device    is201Device:" + is201Device);
        if (is201Device) {
            mViewHolder.thirdPortRb.setVisibility(VISIBLE);
            mViewHolder.fourthPortRb.setVisibility(GONE);
            mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
            mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
            mViewHolder.thirdPortRb.setText(context.getString(R.string.dc_power));
            mViewHolder.secondPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
            mViewHolder.thirdPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
        }
    }

    /**
     * Three-tab layout: hides the fourth tab, labels the third as DC power, and shapes the second
     * and third tabs as the middle and right-end segments.
     */
    private void set201Device(Context context) {
        mViewHolder.thirdPortRb.setVisibility(VISIBLE);
        mViewHolder.fourthPortRb.setVisibility(GONE);
        mViewHolder.firstPortRb.setText(String.format(context.getString(R.string.ch_), "A"));
        mViewHolder. secondPortRb.setText(String.format(context.getString(R.string.ch_), "B"));
        mViewHolder.thirdPortRb.setText(context.getString(R.string.dc_power));
        mViewHolder.secondPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_middle);
        mViewHolder.thirdPortRb.setBackgroundResource(R.drawable.custom_radio_button_shape_right);
    }

    /**
     * Any port other than 1, 2 or 3 selects the fourth button; for example, both 0 and 5 do. The
     * id is read back from the group and kept so that onClick can restore it.
     */
    public void setCheck(int port) {
        int checkedId = port == 1 ? R.id.radioButton1 : (port == 2 ? R.id.radioButton2 : (port == 3 ? R.id.radioButton3 : R.id.radioButton4));
        mViewHolder.portRg.check(checkedId);
        checkedRadioButtonId = mViewHolder.portRg.getCheckedRadioButtonId();
    }

    /**
     * Greys every label, then checks the given port and turns its label black. Last, it disables
     * all four buttons, which stops any tap from reaching onClick. A port outside 1..4 checks
     * nothing and leaves every label grey. The id kept by setCheck is not updated.
     */
    public void setNotEnabled(int port) {
        mViewHolder.firstPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.colorGray));
        mViewHolder. secondPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.colorGray));
        mViewHolder.thirdPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.colorGray));
        mViewHolder. fourthPortRb.setTextColor(getResources().getColor(com.lorririx.module_base.R.color.colorGray));
        if (port == 1) {
            mViewHolder.portRg.check(R.id.radioButton1);
            mViewHolder.firstPortRb.setTextColor(Color.BLACK);
        } else if (port == 2) {
            mViewHolder.portRg.check(R.id.radioButton2);
            mViewHolder. secondPortRb.setTextColor(Color.BLACK);
        } else if (port == 3) {
            mViewHolder.portRg.check(R.id.radioButton3);
            mViewHolder.thirdPortRb.setTextColor(Color.BLACK);
        } else if (port == 4) {
            mViewHolder.portRg.check(R.id.radioButton4);
            mViewHolder. fourthPortRb.setTextColor(Color.BLACK);
        }

        mViewHolder.firstPortRb.setEnabled(false);
        mViewHolder. secondPortRb.setEnabled(false);
        mViewHolder.thirdPortRb.setEnabled(false);
        mViewHolder. fourthPortRb.setEnabled(false);

    }


    /**
     * Looks up the group and the four buttons once, by id, under the given view.
     */
    static class ViewHolder {
        private RadioGroup portRg;
        private RadioButton firstPortRb;
        private RadioButton secondPortRb;
        private RadioButton thirdPortRb;
        private RadioButton fourthPortRb;

        ViewHolder(View view) {
            portRg = view.findViewById(R.id.radioGroup);
            firstPortRb = view.findViewById(R.id.radioButton1);
            secondPortRb = view.findViewById(R.id.radioButton2);
            thirdPortRb = view.findViewById(R.id.radioButton3);
            fourthPortRb = view.findViewById(R.id.radioButton4);
        }

    }

    /**
     * Receives the tapped tab as a number from 1 to 4.
     */
    public interface OnPortRbClickListener {
        void OnPortRbClick(int channelIndex);
    }

    public void setOnPortRbClickListener(OnPortRbClickListener onPortRbClickListener) {
        mOnPortRbClickListener = onPortRbClickListener;
    }

    /**
     * Stores the flag and reapplies the two-port layout. With showBC false and no 201 device, that
     * gives tabs labelled 1/2 or A/B. For a 201 device the flag has no effect.
     */
    public void setShowBC(Context context,boolean showBC) {
        isShowBC = showBC;
        setVisibleNum(context,2);
    }
}
