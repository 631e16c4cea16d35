/*
 * Shows a bottom sheet where the user picks a value from "1" to "4" on a non-cyclic wheel, under a
 * title and port label given by the caller. curValue keeps the value the dialog opened with, and
 * selectValue follows the wheel as it scrolls. OK reports selectValue through onOkClick only when
 * it differs from curValue, then closes. The cancel icon calls onCancel, if a listener is set, and
 * closes.
 */
package com.lorririx.skyrccharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lorririx.skyrccharge.R;

import java.util.ArrayList;

public class SetTempPortDialog extends Dialog {
    private TextView mOkTv;
    private ImageView mCancelIv;
    private WheelView mWheelView;
    private ArrayList<String> mOptionsItems;
    private String tempName;
    private String portName;
    /**
     * Compared with selectValue on OK to decide whether the listener needs to hear about a change.
     */
    private String curValue;
    private TextView mPortTv;
    private TextView mTitleTv;
    /**
     * Starts as the constructor value, is replaced in initData by the option the wheel first
     * shows, then follows each wheel selection.
     */
    private String selectValue;
    private OnSelectClickListener onSelectClick;
    public SetTempPortDialog(@NonNull Context context, int themeResId, String title, String name, String value) {
        super(context, themeResId);
        this.tempName=title;
        this.portName=name;
        this.curValue=value;
        this.selectValue=value;
    }
    public void setOnSelectClickListener(OnSelectClickListener listener){
        this.onSelectClick=listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView=getLayoutInflater().inflate(R.layout.set_temp_port_dialog,null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        addContentView(dialogView, params);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initView();
        // initView must run before initData, which writes into the title, port and wheel views.
        initData();
        initEvent();
    }

    private void initData() {
        mTitleTv.setText(tempName);
        mPortTv.setText(portName);
        mOptionsItems=new ArrayList<>();
        // The bounds give exactly four options, "1" through "4", stored as strings so they compare
        // directly with curValue.
        for (int i=1;i<5;i++){
            mOptionsItems.add(i+"");
        }

        mWheelView.setCyclic(false);
        mWheelView.setTextColorCenter(getContext().getColor(com.lorririx.module_base.R.color.x_text_color_black));
        mWheelView.setTextColorOut(getContext().getColor(com.lorririx.module_base.R.color.neutral_gray_color));
        // A curValue not in the list, such as "5", shows index 0 ("1"). selectValue is set to the
        // shown option, so OK without scrolling reports it.
        int selectPosition=mOptionsItems.indexOf(curValue)!=-1?mOptionsItems.indexOf(curValue):0;
        selectValue=mOptionsItems.get(selectPosition);
        mWheelView.setCurrentItem(selectPosition);
        mWheelView.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                // An index past either end returns an empty string, so it draws a blank item
                // instead of throwing.
                if (index<0||index>=mOptionsItems.size()){
                    return "";
                }
                return mOptionsItems.get(index);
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
                // An index outside the option list is ignored and leaves selectValue as it was.
                if (index<0||index>=mOptionsItems.size()){
                    return;
                }
                Log.d("CancelUserDialog"," onItemSelected:"+mOptionsItems.get(index));
                selectValue=mOptionsItems.get(index);
            }
        });
    }

    private void initView() {
        mOkTv=findViewById(R.id.ok_tv);
        mCancelIv=findViewById(R.id.cancel_iv);
        mWheelView=findViewById(R.id.wheel_view);
        mPortTv=findViewById(R.id.port_tv);
        mTitleTv=findViewById(R.id.title_tv);


    }

    private void initEvent() {
        mOkTv.setOnClickListener(view -> {
            // Example: opened with "2", pressing OK on "2" closes without a callback, while OK on
            // "3" calls onOkClick("3"); opened with "5", the wheel shows "1" and OK calls
            // onOkClick("1").
            if (selectValue.equals(curValue)){
                dismiss();
                return;
            }
            if (onSelectClick!=null){
                onSelectClick.onOkClick(selectValue);
            }
            dismiss();
        });
        mCancelIv.setOnClickListener(view -> {
            if (onSelectClick!=null){
                onSelectClick.onCancel();
            }
            dismiss();
        });
    }

    public interface OnSelectClickListener{
        void onCancel();
        void onOkClick(String value);
    }
}
