/*
 * Collects title, content view and button settings in the Builder, then builds a new dialog from
 * custom_dialog in create(). Each button is wired only when it has a listener, so a dialog with no
 * listeners has no buttons and can only be left with the back key or its theme's cancel rules.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

/**
 * A dialog with a title, a content view given by the caller and up to two buttons, built with
 * {@link Builder}. A button without a listener is hidden.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unset values stay 0 or null: title 0 hides the title, and button text 0 keeps the layout's
     * own text.
     */
    public static class Builder {
        private final Context context;
        private int title;
        private View contentView;
        private int positiveText;
        private int negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The buttons call their listener with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE;
         * closing the dialog is up to the listener.
         */
        public CustomDialog create() {
            // Themed with the base module's CustomDialog style.
            final CustomDialog dialog = new CustomDialog(context, com.lorririx.module_base.R.style.CustomDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
            dialog.setContentView(layout);
            TextView titleTv = layout.findViewById(R.id.title_tv);
            if (title != 0) {
                titleTv.setText(title);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            if (contentView != null) {
                LinearLayout content = layout.findViewById(R.id.content_ll);
                // Drops whatever the layout places in content_ll before adding the caller's view.
                // Android throws if that view already has a parent, so calling create() twice with
                // the same view fails.
                content.removeAllViews();
                content.addView(contentView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // confirm_tv is the positive button and cancel_tv the negative one.
            bindButton(dialog, layout.findViewById(R.id.confirm_tv), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, layout.findViewById(R.id.cancel_tv), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final CustomDialog dialog, TextView button, int text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // A hidden button also keeps the text it has, since its text is never set.
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            if (text != 0) {
                button.setText(text);
            }
            // The listener gets the dialog and which, as with a platform AlertDialog, so one
            // listener can serve both buttons.
            button.setOnClickListener(v -> listener.onClick(dialog, which));
        }
    }
}
