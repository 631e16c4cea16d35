/*
 * Shows a titleless dialog with one text field and a confirm view that hands the typed name to a
 * registered onSimpleOnclickListener. onCreate runs in a fixed order: it sets the layout, looks up
 * the views, attaches the listeners, then applies the initial state, because each step uses the
 * fields the previous one filled. A text watcher keeps the confirm background in step with whether
 * the field has text. The string passed to the constructor only ever appears as the field's hint,
 * never as its text.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

/**
 * 修改名称弹窗
 */
public class ModifyNameDialog extends Dialog {
    private TextView mYesTv;
    private EditText mNameEt;
    /**
     * Shown only as a hint when non-empty, so confirming without typing sends nothing; the field
     * itself starts empty.
     */
    private String mContent;


    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public ModifyNameDialog(Context context, String Content) {
        super(context);
        this.mContent = Content;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onclickListener) {
        this.mOnSimpleOnclickListener = onclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An empty BitmapDrawable replaces the window's default background, so only the layout's
        // own shapes are drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.modify_name_dialog);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        // The field ends up with two watchers: the background toggler added earlier in initEvent,
        // which runs first, and this ByteLimitWatcher given the limit 24.
        mNameEt.addTextChangedListener(new ByteLimitWatcher(mNameEt, null, 24));
        //设置初始状态
        mYesTv.setBackgroundResource(R.drawable.shape_modify_name_normal_bg);
        //有内容时作为提示文字显示
        if (!TextUtils.isEmpty(mContent)) {
            mNameEt.setHint(mContent);
        }
    }

    private void initView() {
        mYesTv = (TextView) findViewById(R.id.yes_tv);
        mNameEt = (EditText) findViewById(R.id.name_et);
    }

    private void initEvent() {
        //确定按钮事件
        mYesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field makes the tap a no-op. Nothing here dismisses the dialog after
                // onConfirm runs.
                if (TextUtils.isEmpty(mNameEt.getText().toString())) {
                    return;
                }
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onConfirm(mNameEt.getText().toString());
                }
            }
        });
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The press background shows whenever the field holds at least one character.
                // Clearing the field restores the normal background that initData set at the
                // start.
                if (s!=null&&s.length()>0){
                    mYesTv.setBackgroundResource(R.drawable.shape_modify_name_press_bg);
                }else{
                    mYesTv.setBackgroundResource(R.drawable.shape_modify_name_normal_bg);
                }
            }
        });
    }

    /**
     * 自定义的监听接口
     */
    public interface onSimpleOnclickListener {
        /**
         * Receives the field text as typed, never empty, because the click handler returns early
         * on empty input.
         */
        void onConfirm(String name);

    }


}
