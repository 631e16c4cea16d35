/*
 * Shows a centered dialog for entering a four-digit code, under a caller-supplied title and a
 * prompt chosen by isEditStatus. onCreate inflates the layout, then looks up views, wires
 * listeners and fills text in that order, since the later steps use the views found first. A
 * complete four-digit entry is handed to the listener's onSelectClick. showErrorInfo reveals the
 * error row, which starts hidden. The cancel icon notifies onCancel and dismisses.
 */
package com.dorbero.lab.dialog;

import android.app.ActionBar;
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

import com.dorbero.lab.R;
import com.dorbero.lab.view.customview.NewVerificationCodeView;

public class PasswordDialog extends Dialog {

    private ImageView mCancelIv;
    private TextView mModeTv;
    private TextView mTitleTv;
    private LinearLayout mErrorLl;
    private NewVerificationCodeView mVerificationCodeView;

    private String title;
    private OnSelectClickListener onSelectClick;
    /**
     * True shows the set-code prompt, false the enter-code prompt.
     */
    private boolean isEditStatus;

    public PasswordDialog(Context context, int themeResId, String title, boolean isEditStatus) {
        super(context, themeResId);
        this.title = title;
        this.isEditStatus = isEditStatus;
    }

    /**
     * May stay null; every callback is null-checked, so cancel still dismisses without a listener.
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClick = onSelectClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.lap_password_dialog, null);
        // Inflating with a null parent drops the layout root's own params, so width and height are
        // given here through addContentView.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        addContentView(root, params);

        getWindow().setGravity(Gravity.CENTER);
        // Touching outside cancels without calling onCancel; only the cancel icon reports it.
        setCanceledOnTouchOutside(true);


        initView();
        initEvent();
        initData();
    }


    private void initData() {
        mTitleTv.setText(title);
        mModeTv.setText(getContext().getString(isEditStatus ? com.lorririx.library.R.string.set_pscode : com.lorririx.library.R.string.enter_pscode));
    }

    private void initView() {
        mCancelIv = findViewById(R.id.cancel_iv);
        mTitleTv = findViewById(R.id.title_tv);
        mModeTv = findViewById(R.id.mode_tv);
        mErrorLl = findViewById(R.id.error_ll);
        // INVISIBLE keeps the row's space, so showing it later does not shift the layout.
        mErrorLl.setVisibility(View.INVISIBLE);
        mVerificationCodeView = findViewById(R.id.verification_code_view);
    }


    private void initEvent() {
        mCancelIv.setOnClickListener(view -> {
            if(onSelectClick != null) {
                onSelectClick.onCancel();
            }
            dismiss();
        });

        mVerificationCodeView.setInputCompleteListener(new NewVerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String content = mVerificationCodeView.getInputContent();
                // Java's \d matches only 0-9, so "0123" is passed on while "12a4" or "123" is not.
                if (!TextUtils.isEmpty(content) && content.length() == 4 && content.matches("\\d{4}")) {
                    if (onSelectClick != null) {
                        onSelectClick.onSelectClick(content);
                    }
                } else {
                    // Any other content hides the error row again.
                    mErrorLl.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    /**
     * Call only after onCreate, since the code view is looked up there; the error appears only
     * while four characters are entered, so it does nothing once the input is cleared.
     */
    public void showErrorInfo() {
        if (!TextUtils.isEmpty(mVerificationCodeView.getInputContent()) && mVerificationCodeView.getInputContent().length() == 4) {
            mErrorLl.setVisibility(View.VISIBLE);
        }
    }


    public interface OnSelectClickListener {
        void onCancel();

        void onSelectClick(String password);
    }
}
