package com.lorririx.module_base.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorririx.module_base.R;
import com.lorririx.module_base.databinding.SDialogBinding;

import java.util.ArrayList;

/**
 * The charger app's alert: a title, a message or an inset view, and a row of buttons, built
 * through Builder. The row (clickLay) holds the cancel button first and then one button per item,
 * in the order they were added. Tapping a button does not close the dialog by itself, except the
 * cancel button without a listener.
 */
public class SDialog extends Dialog {

    //面板样式 底部，中间
    public enum DialogStyle {bottom, center}

    private TextView cancelTv;
    private TextView messageTv;
    private TextView titleTv;
    private LinearLayout clickLay;

    public SDialog(Context context, int theme) {
        super(context, theme);
    }

    public TextView getCancelTv() {
        return cancelTv;
    }

    public LinearLayout getClickLay() {
        return clickLay;
    }

    public void setMessage(String str) {
        messageTv.setText(str);
        messageTv.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String str) {
        titleTv.setText(str);
        titleTv.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
    }

    /**
     * Collects the options; call create last. Each create builds a new dialog.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View insetContent;
        private String cancelText;
        private OnCancelListener cancelListener;
        private int cancelColor;
        private OnItemClickListener itemListener;
        private final ArrayList<String> items = new ArrayList<>();
        private DialogStyle style = DialogStyle.center;

        public Builder(Context context) {
            this.context = context;
            cancelColor = context.getResources().getColor(R.color.text_gray);
        }

        /**
         * 设置面板样式，默认居中
         */
        public Builder setStyle(DialogStyle style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        /**
         * A view shown in the message area, below the message.
         */
        public Builder setInsetContent(View view) {
            this.insetContent = view;
            return this;
        }

        /**
         * 添加按钮，位置按添加顺序从 0 起
         */
        public Builder addItem(String item) {
            items.add(item);
            return this;
        }

        public Builder setItemListener(OnItemClickListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        /**
         * Shows the cancel button; a tap closes the dialog.
         */
        public Builder setCancel(String cancel) {
            this.cancelText = cancel;
            return this;
        }

        /**
         * Shows the cancel button; a tap calls the listener, which closes the dialog itself.
         */
        public Builder setCancel(String cancel, OnCancelListener cancelListener) {
            this.cancelText = cancel;
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Text color of the cancel button, a color resource.
         */
        public Builder setCancelColor(int colorRes) {
            this.cancelColor = context.getResources().getColor(colorRes);
            return this;
        }

        /**
         * 设置完后最后再调用
         */
        public SDialog create() {
            final SDialog dialog = new SDialog(context,
                    style == DialogStyle.bottom ? R.style.ActionSheetDialogStyle : R.style.SDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(context);
            SDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.s_dialog, null, false);

            dialog.titleTv = binding.title;
            dialog.messageTv = binding.message;
            dialog.cancelTv = binding.cancelBtn;
            dialog.clickLay = binding.clickLay;
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (insetContent != null) {
                binding.messageRl.addView(insetContent);
            }

            // Without setCancel there is no cancel button; the item buttons still follow it in
            // clickLay.
            if (cancelText == null) {
                binding.cancelBtn.setVisibility(View.GONE);
            } else {
                binding.cancelBtn.setText(cancelText);
            }
            binding.cancelBtn.setTextColor(cancelColor);
            binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.cancel(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            int itemColor = context.getResources().getColor(R.color.text_blue);
            for (int i = 0; i < items.size(); i++) {
                TextView tv = new TextView(context);
                tv.setText(items.get(i));
                tv.setTextSize(16);
                tv.setTextColor(itemColor);
                tv.setGravity(Gravity.CENTER);
                final int position = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.itemClick(dialog, position);
                        }
                    }
                });
                binding.clickLay.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }

            dialog.setContentView(binding.getRoot());
            dialog.getWindow().setGravity(style == DialogStyle.bottom ? Gravity.BOTTOM : Gravity.CENTER);
            return dialog;
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the item's index in the order the items were added.
         */
        void itemClick(SDialog dialog, int position);
    }

    public interface OnCancelListener {
        void cancel(SDialog dialog);
    }

    /**
     * A cancel listener under the name onClick.
     */
    public interface OnSClickListener extends OnCancelListener {
        void onClick(SDialog dialog);

        @Override
        default void cancel(SDialog dialog) {
            onClick(dialog);
        }
    }
}
