/*
 * A bottom-anchored dialog that shows a non-cyclic wheel of string options; tapping the confirm
 * text hands the chosen number to a listener. onCreate inflates the layout, then runs initView,
 * initData and initEvent in that order, because the later steps use the views found first. The
 * options, the starting value and the int flag come from the five-argument constructor. The chosen
 * value is kept in mSelectValue as a float: it starts from the parsed current value and is
 * replaced each time the wheel settles on an option.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.util.ArrayList;

//自定义滚轮dialog
public class WheelViewDialog extends Dialog {

    private TextView mQuerenTv;
    private WheelView mWheelView;
    private ArrayList<String> mOptionsItems;
    /**
     * May stay null; confirm taps are then ignored.
     */
    private onClickListener monClickListener;
    /**
     * When true, values are handled as whole numbers but are still delivered as a float.
     */
    private boolean isInt;
    /**
     * The value that onConfirmClick receives.
     */
    private float mSelectValue;
    private String mCurValue;

    public WheelViewDialog(Context context) {
        super(context);
    }

    public WheelViewDialog(Context context, int themeResId, String curValue, boolean isInt, ArrayList<String> optionsItems) {
        super(context, themeResId);
        this.mCurValue =curValue;
        this.isInt = isInt;
        this.mOptionsItems = optionsItems;
    }

    /**
     * The listener is read when the confirm text is tapped, so it can be set before or after the
     * dialog is shown.
     */
    public void setonClickListener(onClickListener listener){
        this.monClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.wheel_view_dialog, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                             RelativeLayout.LayoutParams.WRAP_CONTENT);

        addContentView(view, params);

        getWindow().setGravity(Gravity.BOTTOM);

        setCanceledOnTouchOutside(true);

        initView();

        initData();

        initEvent();

    }

    private void initView(){
        mQuerenTv = findViewById(R.id.queren_tv);
        mWheelView = findViewById(R.id.wheel_view);
    }

    private void initData(){
        mWheelView.setCyclic(false);
        mWheelView.setTextColorCenter(getContext().getColor(com.lorririx.module_base.R.color.x_text_color_black));
        mWheelView.setTextColorOut(getContext().getColor(com.lorririx.module_base.R.color.neutral_gray_color));

        // A null or empty current value is treated as "0", so parsing and the index lookup always
        // get text.
        if(TextUtils.isEmpty(mCurValue)){

            mCurValue = "0";
        }

        if(isInt){
            // The (int) cast truncates toward zero, so a parsed 12.7 becomes 12.
            mSelectValue = (int)StaticUtils.str2Float(mCurValue);
        } else {

            mSelectValue = StaticUtils.str2Float(mCurValue);
        }

        // The lookup compares strings exactly, so "5" does not match an option "5.0". An unmatched
        // value selects index 0, while mSelectValue keeps the parsed current value until the user
        // scrolls.
        int curIndex = mOptionsItems.indexOf(mCurValue) != -1 ? mOptionsItems.indexOf(mCurValue) : 0;
        mWheelView.setCurrentItem(curIndex);

        mWheelView.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                // An out-of-range index yields an empty string instead of throwing.
                if(index >= 0 && index < mOptionsItems.size()){
                    return mOptionsItems.get(index);
                } else {

                    return "";
                }

            }

            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public int indexOf(Object o) {
                return mOptionsItems.indexOf(o);
            }
        });

        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(index >= 0 && index < mOptionsItems.size()){
                    Log.d("CancelUserDialog", " onItemSelected:"+mOptionsItems.get(index));

                    if(isInt){
                        // With isInt set, each option must parse as a whole number;
                        // Integer.valueOf throws NumberFormatException for text such as "2.5". For
                        // example, "3" gives 3.0f.
                        mSelectValue = Integer.valueOf(mOptionsItems.get(index));
                    } else {
                        mSelectValue = Float.valueOf(mOptionsItems.get(index));
                    }
                }
            }
        });
    }

    private void initEvent(){
        mQuerenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap does not dismiss the dialog; only the listener is called.
                if(monClickListener != null){
                    monClickListener.onConfirmClick(mSelectValue);
                }
            }
        });
    }

    public interface onClickListener{

        void onConfirmClick(float mSelectValue);
    }

}
