/*
 * Builds and returns a two-column wheel picker from the pickerview library, driven by a custom
 * layout's finish and cancel labels. The caller supplies both option lists, the preselected
 * indices and the two column titles. The picker is built first and then given its lists, and
 * showing it is left to the caller. Pressing finish hands the chosen indices to the supplied
 * OnOptionsSelectListener and closes the picker, while cancel only closes it.
 */
package com.lorririx.skyrccharge.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorririx.skyrccharge.R;

import java.util.ArrayList;

public class TimePickerUtil {
    /**
     * Holds the most recently built picker. The finish and cancel listeners read this shared field
     * when clicked, so they act on whichever picker showDialog built last.
     */
    private static OptionsPickerView optionsPickerView;

    public static OptionsPickerView showDialog(Context context, int preNum1, int preNum2,
                                               ArrayList<String> firstList, ArrayList<String> secondList, String title1, String title2, OnOptionsSelectListener onOptionsSelectListener) {
        optionsPickerView = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .isDialog(false)
                .setSelectOptions(preNum1, preNum2)
                .setContentTextSize(16)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .setTextColorCenter(ContextCompat.getColor(context, com.lorririx.module_base.R.color.black))
                .setTextColorOut(ContextCompat.getColor(context, com.lorririx.module_base.R.color.black))
                .setDividerColor(ContextCompat.getColor(context, com.lorririx.module_base.R.color.black))
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {


                    @Override
                    public void customLayout(View v) {
                        //自定义布局中按钮的监听

                        final TextView finishTv = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView cancelTv = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView title1Tv = (TextView) v.findViewById(R.id.title1_tv);
                        final TextView title2Tv = (TextView) v.findViewById(R.id.title2_tv);

                        title1Tv.setText(title1);
                        title2Tv.setText(title2);


                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点确定返回当前选中的选项
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }

                        });
                    }

                })
                .build();
        // The lists are attached only after build(). setNPicker sets independent, non-linked
        // columns, and the null third list leaves just two.
        optionsPickerView.setNPicker(firstList, secondList, null);
        return optionsPickerView;
    }

}
