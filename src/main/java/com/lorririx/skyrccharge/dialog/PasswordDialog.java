/*
 * Shows a centered dialog for a four-digit passcode, with the caller's title and a prompt for
 * either setting or entering a code, chosen by isEditStatus. The VerificationCodeView reports when
 * input is complete. A value of exactly four digits goes to the listener, and anything else hides
 * the error row. The host checks the code and calls showErrorInfo when it is wrong, which shows
 * the error row only if four characters are still entered. The cancel icon notifies the listener,
 * if one is set, and closes the dialog.
 */
package com.lorririx.skyrccharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.view.customview.VerificationCodeView;

public class PasswordDialog extends Dialog {
    private ImageView mCancelIv;
    private TextView mTitleTv;
    private TextView mModeTv;
    private LinearLayout mErrorLl;
    private VerificationCodeView mVerificationCodeView;
    private String title;
    /**
     * True picks the "set" prompt text and false the "enter" prompt; it changes only the label,
     * not how input is checked.
     */
    private boolean isEditStatus;
    private OnSelectClickListener onSelectClick;

    public PasswordDialog(@NonNull Context context, int themeResId, String title, boolean isEditStatus) {
        super(context, themeResId);
        this.title=title;
        this.isEditStatus=isEditStatus;
    }

    public void setOnSelectClickListener(OnSelectClickListener listener){
        this.onSelectClick=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView=getLayoutInflater().inflate(R.layout.app_password_dialog,null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        addContentView(dialogView, params);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // Views are looked up first because initEvent and initData both use the fields that
        // initView assigns.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        mTitleTv.setText(title);
        mModeTv.setText(MyApp.getInstance().getString(isEditStatus?R.string.set_pscode:R.string.enter_pscode));
    }


    private void initView() {
        mCancelIv=findViewById(R.id.cancel_iv);
        mTitleTv=findViewById(R.id.title_tv);
        mModeTv=findViewById(R.id.mode_tv);
        mErrorLl=findViewById(R.id.error_ll);
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when the
        // error is shown later.
        mErrorLl.setVisibility(View.INVISIBLE);
        mVerificationCodeView=findViewById(R.id.verification_code_view);
    }

    private void initEvent() {
        mCancelIv.setOnClickListener(view -> {
            if (onSelectClick!=null){
                onSelectClick.onCancel();
            }
            dismiss();
        });
        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String value=mVerificationCodeView.getInputContent();
                // Example: "1234" reaches the listener; "12a4" fails the regex and "123" fails the
                // length check, so each only hides the error row.
                if (!TextUtils.isEmpty(value)&&value.length()==4&&value.matches("\\d{4}")){
                    if (onSelectClick!=null){
                        onSelectClick.onSelectClick(value);
                    }
                }else {
                    mErrorLl.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    public void showErrorInfo() {
        // Returns without showing the error when the field is empty or does not hold exactly four
        // characters.
        if (TextUtils.isEmpty(mVerificationCodeView.getInputContent())||mVerificationCodeView.getInputContent().length()!=4){
            return;
        }
        mErrorLl.setVisibility(View.VISIBLE);
    }


    public interface OnSelectClickListener{
        void onCancel();
        void onSelectClick(String pswValue);
    }
}
