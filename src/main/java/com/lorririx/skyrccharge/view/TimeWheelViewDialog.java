/*
 * Shows a dialog pinned to the bottom of the window with three wheels for hours, minutes and
 * seconds, and reports the chosen values when the confirm view is tapped. The constructor seeds h,
 * m and s; onCreate then runs initView, initData and initEvent in that order, because each step
 * uses views or lists that the step before set up. The three option lists are built once and
 * changed in place by the hour wheel's listener. Each wheel's adapter reads the same list object,
 * so picking an hour changes what the minute and second wheels offer. The selection listeners
 * write into h, m and s, and the confirm click reads them back.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lorririx.skyrccharge.R;

import java.util.ArrayList;

public class TimeWheelViewDialog extends Dialog {
    private WheelView mWheelView;
    private WheelView mWheelView1;
    private WheelView mWheelView2;
    private TextView mQuerenTv;
    private onClickListener monClickListener;
    /**
     * Current hour, minute and second. The constructor seeds them, the wheel listeners overwrite
     * them, and onConfirmClick receives them. The one-argument constructor leaves all three at 0,
     * which initData treats as the hour-0 case.
     */
    private int h;
    private int m;
    private int s;

    public TimeWheelViewDialog(Context context) {
        super(context);
    }

    public TimeWheelViewDialog(Context context, int themeResId,int h,int m,int s) {
        super(context,themeResId);
        this.h = h;
        this.m = m;
        this.s = s;
    }
    public void setonClickListener(onClickListener monClickListener){
        this.monClickListener = monClickListener;
    }

    /**
     * Views can only be looked up after addContentView has attached the inflated layout, so
     * initView has to follow it. A touch outside the window cancels the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(getLayoutInflater().inflate(R.layout.time_wheel_view_dialog,null),new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }

    private void initView(){
        mQuerenTv = findViewById(R.id.queren_tv);
        mWheelView = findViewById(R.id.wheel_view);
        mWheelView1 = findViewById(R.id.wheel_view1);
        mWheelView2 = findViewById(R.id.wheel_view2);
    }

    /**
     * Builds the option lists for the starting hour. Hours always run from 0 to 24. Hour 24 allows
     * only 24:00:00, so minutes and seconds hold just "0". Hour 0 leaves out minute 0, so the
     * smallest time on offer is 0:01:00. Any other hour offers 0 to 59 for both minutes and
     * seconds.
     */
    private void initData() {
        mWheelView.setCyclic(false);
        mWheelView.setTextColorCenter(getContext().getColor(com.lorririx.module_base.R.color.x_text_color_black));
        mWheelView.setTextColorOut(getContext().getColor(com.lorririx.module_base.R.color.neutral_gray_color));

        mWheelView1.setCyclic(false);
        mWheelView1.setTextColorCenter(getContext().getColor(com.lorririx.module_base.R.color.x_text_color_black));
        mWheelView1.setTextColorOut(getContext().getColor(com.lorririx.module_base.R.color.neutral_gray_color));

        mWheelView2.setCyclic(false);
        mWheelView2.setTextColorCenter(getContext().getColor(com.lorririx.module_base.R.color.x_text_color_black));
        mWheelView2.setTextColorOut(getContext().getColor(com.lorririx.module_base.R.color.neutral_gray_color));

        final ArrayList<String> mOptionsH = new ArrayList();
        final ArrayList<String> mOptionsM = new ArrayList();
        final ArrayList<String> mOptionsS = new ArrayList();

        if(h==24){
            for (int i = 0; i <= 24; i++) {
                mOptionsH.add(String.valueOf(i));
            }
            mOptionsM.add("0");
            mOptionsS.add("0");

        }else {
            // One pass of 60 fills all three lists. Hours take i only up to 24, which gives 25
            // entries, and seconds take all 60 values.
            for (int i = 0; i < 60; i++) {
                if(i<=24){
                    mOptionsH.add(String.valueOf(i));
                }
                if(h==0){
                    if(i!=0){
                        mOptionsM.add(String.valueOf(i));
                    }
                }else{
                    mOptionsM.add(String.valueOf(i));
                }
                mOptionsS.add(String.valueOf(i));
            }
        }
        // If h is not in the list, the wheel opens at row 0. For example, h = 30 gives indexOf -1,
        // so row 0 is used.
        mWheelView.setCurrentItem(mOptionsH.indexOf(String.valueOf(h))==-1?0:mOptionsH.indexOf(String.valueOf(h)));
        // An out-of-range index returns an empty string instead of throwing. The list behind this
        // adapter can shrink, for example to the single entry "0" for hour 24.
        mWheelView.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                if (index >= 0 && index < mOptionsH.size()) {
                    return mOptionsH.get(index);
                }
                return "";
            }

            @Override
            public int getItemsCount() {
                return mOptionsH.size();
            }

            @Override
            public int indexOf(Object o) {
                return mOptionsH.indexOf(o);
            }
        });
        // Rebuilds the minute and second lists in place for the new hour, then resets m to the
        // value in the minute wheel's first row. For example, moving from hour 5 to hour 0 gives
        // minutes 1..59, sets m = 1 and moves the minute wheel to row 0, which shows "1". Hour 0
        // leaves s unchanged; the other branches reset it to 0.
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index >= 0 && index < mOptionsH.size()) {
                    Log.d("CancelUserDialog", " onItemSelected:" + mOptionsH.get(index));
                    // The label is parsed back with Integer.valueOf, so every list entry must stay
                    // a plain decimal number.
                    h = Integer.valueOf(mOptionsH.get(index));
                    if(h==0){
                        mOptionsM.clear();
                        for (int i = 1; i < 60; i++) {
                            mOptionsM.add(String.valueOf(i));
                        }
                        // the seconds list may still be reduced to "0" after hour 24
                        if (mOptionsS.size() < 60) {
                            mOptionsS.clear();
                            for (int i = 0; i < 60; i++) {
                                mOptionsS.add(String.valueOf(i));
                            }
                        }
                        m = 1;
                        mWheelView1.setCurrentItem(0);

                    }else if(h==24){
                        // Hour 24 shrinks both lists to "0", so 24:00:00 is the only time it
                        // allows.
                        mOptionsM.clear();
                        mOptionsS.clear();
                        mOptionsM.add("0");
                        mOptionsS.add("0");

                        m = 0;
                        mWheelView1.setCurrentItem(m);

                        s = 0;
                        mWheelView2.setCurrentItem(s);
                    }else{
                        // Any hour from 1 to 23 restores the full 0..59 lists and moves the minute
                        // and second wheels back to 0.
                        mOptionsM.clear();
                        mOptionsS.clear();
                        for (int i = 0; i < 60; i++) {
                            mOptionsM.add(String.valueOf(i));
                            mOptionsS.add(String.valueOf(i));
                        }
                        m = 0;
                        s=0;
                        mWheelView1.setCurrentItem(0);
                        mWheelView2.setCurrentItem(0);

                    }

                }
            }
        });
        // If m is not on offer, the wheel opens at row 0 and m takes that row's value. For
        // example, starting at 0:00:10, "0" is missing from minutes 1..59, so m becomes 1.
        mWheelView1.setCurrentItem(mOptionsM.indexOf(String.valueOf(m))==-1?0:mOptionsM.indexOf(String.valueOf(m)));
        if (mOptionsM.indexOf(String.valueOf(m)) == -1) {
            m = Integer.valueOf(mOptionsM.get(0));
        }
        mWheelView1.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                if (index >= 0 && index < mOptionsM.size()) {
                    return mOptionsM.get(index);
                }
                return "";
            }

            @Override
            public int getItemsCount() {
                return mOptionsM.size();
            }

            @Override
            public int indexOf(Object o) {
                return mOptionsM.indexOf(o);
            }
        });
        // Only m changes here. The second list does not depend on the minute.
        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index >= 0 && index < mOptionsM.size()) {
                    Log.d("CancelUserDialog", " onItemSelected:" + mOptionsM.get(index));
                    m = Integer.valueOf(mOptionsM.get(index));
                }
            }
        });
        // Opens at the row for s, or at row 0 when s is not in the list, the same way the hour
        // wheel does.
        mWheelView2.setCurrentItem(mOptionsS.indexOf(String.valueOf(s))==-1?0:mOptionsS.indexOf(String.valueOf(s)));
        mWheelView2.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                if (index >= 0 && index < mOptionsS.size()) {
                    return mOptionsS.get(index);
                }
                return "";
            }

            @Override
            public int getItemsCount() {
                return mOptionsS.size();
            }

            @Override
            public int indexOf(Object o) {
                return mOptionsS.indexOf(o);
            }
        });
        mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index >= 0 && index < mOptionsS.size()) {
                    Log.d("CancelUserDialog", " onItemSelected:" + mOptionsS.get(index));
                    s = Integer.valueOf(mOptionsS.get(index));
                }
            }
        });
    }
    /**
     * Passes the current h, m and s to the listener, if one is set. It does not dismiss the
     * dialog, so closing it is left to the caller.
     */
    private void initEvent() {
        mQuerenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickListener != null){
                    monClickListener.onConfirmClick(h,m,s);

                }
            }
        });
    }

    /**
     * Callback for the confirm tap, registered through setonClickListener.
     */
    public interface onClickListener {
        void onConfirmClick(int h, int m, int s);
    }
}
