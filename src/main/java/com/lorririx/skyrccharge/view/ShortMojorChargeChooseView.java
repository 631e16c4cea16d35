/*
 * Wraps the layout_short_mojor_choose binding in a LinearLayout that holds up to three wheel
 * pickers and a next button. Callers fill the first two wheels through one of the setWheelOptions
 * variants. Each variant gives a wheel an ArrayWheelAdapter and a starting index, and every
 * variant hides the third wheel. Listeners and the next command are attached separately. Only the
 * indexed setWheelOptions keeps the lists in fields, and getCurrentValue needs those lists to turn
 * wheel positions back into strings.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.databinding.LayoutShortMojorChooseBinding;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

import java.util.ArrayList;

public class ShortMojorChargeChooseView extends LinearLayout {


    private LayoutShortMojorChooseBinding mBinding;
    private Context mContext;
    private OnItemSelectedListener onItemSelectedLeftListener;
    private OnItemSelectedListener onItemSelectedRightListener;
    private ArrayList<String> options1;
    private ArrayList<String> options2;

    public ShortMojorChargeChooseView(Context context) {
        this(context,null);
    }

    public ShortMojorChargeChooseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShortMojorChargeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // The binding is inflated detached and then added as this view's child. mBinding must
        // exist before any setter runs, which the constructors ensure by calling init.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_short_mojor_choose, null, false);
        View root = mBinding.getRoot();
        addView(root);

    }

    /**
     * Attaches the left listener to the first wheel and the right listener to the second; the
     * third wheel is wired only through setOnItemSelected3Listener.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedLeftListener, OnItemSelectedListener onItemSelectedRightListener) {
        this.onItemSelectedLeftListener = onItemSelectedLeftListener;
        this.onItemSelectedRightListener = onItemSelectedRightListener;
        mBinding.options1.setOnItemSelectedListener(onItemSelectedLeftListener);
        mBinding.options2.setOnItemSelectedListener(onItemSelectedRightListener);
    }
    public void setWheelOptions(ArrayList options1,
                                ArrayList<String> options2){

        // A null or empty first list leaves the first wheel's earlier adapter and position
        // untouched. A null or empty second list hides that wheel with GONE, so it takes no space.
        if (options1 != null && options1.size() != 0) {
            mBinding.options1.setAdapter(new ArrayWheelAdapter(options1, 4));
            mBinding.options1.setCurrentItem(0);
        }

        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));
            mBinding.options2.setCurrentItem(0);
            mBinding.options2.setVisibility(View.VISIBLE);
        } else {
            mBinding.options2.setVisibility(View.GONE);
        }
        mBinding.options3.setVisibility(View.GONE);
    }

    public void setWheelOptions(ArrayList options1,
                                ArrayList<String> options2, int index1, int index2) {

        // Only this overload records the lists, so getCurrentValue can resolve names only after it
        // has been called; the other setters leave the earlier lists, or null, in place.
        this.options1 = options1;
        this.options2 = options2;

        if (options1 != null && options1.size() != 0) {
            mBinding.options1.setAdapter(new ArrayWheelAdapter(options1, 4));
            mBinding.options1.setCurrentItem(index1);
        }

        // Here the second wheel is always given options2 and made visible, and index2 is applied
        // exactly as passed.
        mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));
        mBinding.options2.setCurrentItem(index2);
        mBinding.options2.setVisibility(VISIBLE);

        mBinding.options3.setVisibility(View.GONE);
    }


    /**
     * Same as the two-list setWheelOptions, except that an empty second list leaves that wheel
     * INVISIBLE, which keeps its space so the first wheel does not shift.
     */
    public void setWheelOptionsINVISIBLE(ArrayList options1,
                                         ArrayList<String> options2) {

        if (options1 != null && options1.size() != 0) {
            mBinding.options1.setAdapter(new ArrayWheelAdapter(options1, 4));
            mBinding.options1.setCurrentItem(0);
        }

        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));
            mBinding.options2.setCurrentItem(0);
            mBinding.options2.setVisibility(VISIBLE);
        } else {
            mBinding.options2.setVisibility(INVISIBLE);
        }

        mBinding.options3.setVisibility(View.GONE);
    }



    /**
     * Replaces only the second wheel's contents and resets it to the top; the other wheels keep
     * their state. Null or empty input hides it with INVISIBLE.
     */
    public void setOptions2(ArrayList<String> options2) {
        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setVisibility(VISIBLE);
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));
            mBinding.options2.setCurrentItem(0);
        } else {
            mBinding.options2.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows the next button and runs the command on each tap; each call replaces the earlier click
     * listener.
     */
    public void setNextClick(BindingCommand click){
        mBinding.majorNext.setVisibility(VISIBLE);
        mBinding.majorNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.execute();
            }
        });

    }
    public void setOnItemSelected1Listener(OnItemSelectedListener onItemSelectedListener){
        mBinding.options1.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setOnItemSelected2Listener(OnItemSelectedListener onItemSelectedListener){
        mBinding.options2.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setOnItemSelected3Listener(OnItemSelectedListener onItemSelectedListener){
        mBinding.options3.setOnItemSelectedListener(onItemSelectedListener);
    }

    /**
     * Returns the positions of all three wheels in order, including the hidden third one, so slot
     * 2 reflects whatever state that wheel last held.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = mBinding.options1.getCurrentItem();
        currentItems[1] = mBinding.options2.getCurrentItem();
        currentItems[2] = mBinding.options3.getCurrentItem();
        return currentItems;
    }

    /**
     * 前两列当前选中的值，未设置列表时为null
     */
    public String[] getCurrentValue() {

        String[] current = new String[2];

        // The size check stops a wheel position past the end of a stored list from throwing. For
        // example, a list of 3 with the wheel at 3 fails 3 > 3, so that slot stays null.
        if (options1 != null && options1.size() > mBinding.options1.getCurrentItem()){
            current[0] = options1.get(mBinding.options1.getCurrentItem());
        }
        if (options2 != null && options2.size() > mBinding.options2.getCurrentItem()){
            current[1] = options2.get(mBinding.options2.getCurrentItem());
        }

        return current;
    }
}
