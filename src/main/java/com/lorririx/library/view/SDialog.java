/*
 * Dialog whose Builder inflates the centered dialog layout and hides its title. It fills the
 * message and cancel button from the collected options, then adds the view as content of a new
 * dialog placed at screen center. The cancel button either hands the dialog to the caller's
 * listener or dismisses it.
 */
package com.lorririx.library.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorririx.library.R;

/**
 * The lap timer's light alert: a message and one cancel button in the middle of the screen, built
 * through Builder. SDialogBlack is its dark counterpart.
 */
public class SDialog extends Dialog {

    /**
     * theme is the style of the dialog window; Builder passes SDialogStyle.
     */
    public SDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the options; call create last. Each create builds a new dialog.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String cancelText;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // message is a string resource id, resolved right away with the builder's context.
            this.message = context.getString(message);
            return this;
        }

        /**
         * 取消按钮显示
         *
         * @param cancelListener 点击取消按钮时执行，未设置时直接关闭 dialog
         */
        public Builder setCancel(String cancel, DialogInterface.OnCancelListener cancelListener) {
            this.cancelText = cancel;
            this.cancelListener = cancelListener;
            return this;
        }

        public SDialog create() {
            final SDialog dialog = new SDialog(context, R.style.SDialogStyle);
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_custom_center, null, false);
            TextView title = root.findViewById(R.id.title);
            TextView messageTv = root.findViewById(R.id.message);
            TextView cancelBtn = root.findViewById(R.id.cancel_btn);
            title.setVisibility(View.GONE);
            // A null or empty message or cancel text leaves whatever text the layout itself
            // defines.
            if (!TextUtils.isEmpty(message)) {
                messageTv.setText(message);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                cancelBtn.setText(cancelText);
            }
            cancelBtn.setTextColor(context.getColor(R.color.text_blue));
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        // With a listener set, the click does not dismiss; the listener gets the
                        // dialog and must dismiss it itself to close it.
                        cancelListener.onCancel(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Width fills the dialog window and height wraps the content.
            dialog.addContentView(root, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Centers the dialog window both vertically and horizontally.
            dialog.getWindow().setGravity(Gravity.CENTER);
            return dialog;
        }
    }
}
