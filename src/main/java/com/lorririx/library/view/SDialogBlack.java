/*
 * Provides a dialog with three layouts chosen through a nested Builder: a bottom action sheet, a
 * centred box, or an empty frame that holds only a view the caller supplies. Callers set the
 * title, message, cancel text, list items, listeners and style on the Builder, then call create.
 * create inflates a data-binding layout, fills in what was set, adds one clickable row per item
 * and wires the cancel button. For the bottom and centre styles, create also stores the cancel,
 * message and title views on the dialog, so its setters and getters can change them after
 * creation.
 */
package com.lorririx.library.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorririx.library.R;
import com.lorririx.library.databinding.DialogCustomBlackBottomBinding;
import com.lorririx.library.databinding.DialogCustomBlackCenterBinding;
import com.lorririx.library.databinding.LayoutBlackTextBinding;
import com.lorririx.library.utils.AppUtil;
import com.lorririx.library.utils.Utils;

import java.util.ArrayList;

public class SDialogBlack extends Dialog {

    //面板样式 底部，中间，空的
    public enum DialogStyle {bottom, center, empty}

    /**
     * cancelTv, messageTv and titleTv are assigned only by Builder.create for the bottom and
     * centre styles. With the empty style they stay null, so setMessage, setTitle and their
     * getters are meant for dialogs of those two styles.
     */
    private TextView cancelTv;
    private TextView messageTv;
    private TextView titleTv;
    private LinearLayout clickLay;

    public TextView getCancelTv() {
        return cancelTv;
    }

    public LinearLayout getClickLay() {
        return clickLay;
    }

    public void setMessage(String str) {
        messageTv.setText(str);
    }

    /**
     * A Spanned with link spans stays clickable because create gives the message view a
     * LinkMovementMethod.
     */
    public void setMessage(Spanned str) {
        messageTv.setText(str);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getMessageTv() {
        return messageTv;
    }

    public void setTitle(String str) {
        titleTv.setText(str);
    }

    public SDialogBlack(Context context) {
        super(context);
    }

    public SDialogBlack(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only collects options into fields; nothing is inflated until create, so the setters can be
     * called in any order.
     */
    public static class Builder {
        private Context context;
        private String title;
        private DialogInterface.OnCancelListener cancelListener;
        private String cancel_btnText = "取消";
        private String message;
        private View view;
        private int textSize = 16;
        private int bpPadding = 8;
        /**
         * These start as raw numbers, but create overwrites hight and textSize with AppUtil.dip2Px
         * results for 48 and 16 before any rows are built; hight becomes the height of each item
         * row.
         */
        private int hight = 48;
        private OnItemClickListener itemListener;
        private int itemColor,cancelColor;
        private ArrayList<String> items;
        private DialogStyle style;

        /**
         * Style defaults to centre, and the item and cancel colours are read from the library's
         * colour resources when the builder is made.
         */
        public Builder(Context context) {
            this.context = context;
            items = new ArrayList<>();
            style = DialogStyle.center;
            itemColor = context.getResources().getColor(R.color.dialog_item);
            cancelColor = context.getResources().getColor(R.color.dialog_cancel);
            style= DialogStyle.center;
        }

        /**
         * 设置面板样式，默认居中
         *
         * @param style
         * @return
         */
        public Builder setStyle(DialogStyle style) {
            this.style = style;
            return this;
        }


        /**
         * Set the Dialog title
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // The resource text is turned into a String, so any styling in it is dropped before it
            // reaches the message view.
            this.message = context
                    .getText(message).toString();
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        /**
         * 添加列表项
         *
         * @param item
         * @return
         */
        public Builder addItem(String item) {
            items.add(item);
            return this;
        }


        /**
         * 添加多个列表项
         *
         * @param item
         * @return
         */
        public Builder addItem(String... item) {
            // Appends in argument order; the positions reported to the item listener are indexes
            // into this combined list across all addItem calls.
            for (int i = 0; i < item.length; i++) {
                items.add(item[i]);
            }
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.view = v;
            return this;
        }

        /**
         * 设置列表点击事件
         *
         * @param itemListener
         * @return
         */
        public Builder setOnItemClickListener(OnItemClickListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }


        /**
         * 取消按钮显示
         *
         * @param cancel
         * @return
         */
        public Builder setCancel(String cancel) {
            // With only the text set, a tap on the cancel button dismisses the dialog.
            cancel_btnText = cancel;
            return this;
        }


        /**
         * 取消按钮显示
         *
         * @param cancel
         * @param cancelListener 点击取消按钮时执行，未设置时直接关闭 dialog
         * @return
         */
        public Builder setCancel(String cancel, DialogInterface.OnCancelListener cancelListener) {
            // When a listener is given, a tap calls its onCancel with the dialog and does not
            // dismiss it, so the listener must dismiss the dialog itself if needed. Any listener
            // set on the dialog through setOnCancelListener is not invoked by this button.
            cancel_btnText = cancel;
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * 设置完后最后再设置走这个
         *
         * @return
         */
        public SDialogBlack create() {
            SDialogBlack dialog = null;
            // Must run before addItem, which sizes every row with hight.
            hight = AppUtil.dip2Px(context, 48f);
            textSize = AppUtil.dip2Px(context, 16f);
            // The empty style uses only the view from setContentView; title, message, items and
            // cancel text are ignored, and no window gravity is set.
            if (style == DialogStyle.empty) {//空的，只可以设置一个view
                dialog = new SDialogBlack(context, R.style.CustomProgressDialog);
                dialog.addContentView(view, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                dialog = new SDialogBlack(context, style == DialogStyle.bottom ? R.style.ActionSheetDialogStyle : R.style.CustomProgressDialog);

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (style == DialogStyle.bottom) {
                    DialogCustomBlackBottomBinding binding = DataBindingUtil.inflate(inflater,R.layout.dialog_custom_black_bottom,null,false);
                    // Null or empty strings leave the text that the layout already has.
                    if (!TextUtils.isEmpty(title))
                        binding.title.setText(title);
                    if (!TextUtils.isEmpty(message))
                        binding.message.setText(message);
                    if (!TextUtils.isEmpty(cancel_btnText))
                        binding.cancelBtn.setText(cancel_btnText);

                    // set the content view
                    if (view != null)
                        binding.messageRl.addView(view);
                    // set the addItem layout
                    addItem(dialog, binding.layout_2);
                    // dialog is assigned more than once above, so the anonymous listener needs
                    // this effectively final copy.
                    SDialogBlack finalDialog = dialog;
                    binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // cancelListener is read from the builder at tap time, so a later
                            // setCancel on the same builder changes what an already created dialog
                            // does.
                            if (cancelListener != null)
                                cancelListener.onCancel(finalDialog);
                            else
                                finalDialog.dismiss();
                        }
                    });
                    dialog.addContentView(binding.getRoot(), new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.cancelTv = binding.cancelBtn;
                    dialog.messageTv = binding.message;
                    // Lets link spans placed in the message later, e.g. through
                    // setMessage(Spanned), respond to taps.
                    dialog.messageTv.setMovementMethod(LinkMovementMethod.getInstance());
                    dialog.titleTv = binding.title;
                } else {
                    DialogCustomBlackCenterBinding binding = DataBindingUtil.inflate(inflater,R.layout.dialog_custom_black_center,null,false);

                    if (!TextUtils.isEmpty(title))
                        binding.title.setText(title);
                    if (!TextUtils.isEmpty(message))
                        binding.message.setText(message);
                    if (!TextUtils.isEmpty(cancel_btnText))
                        binding.cancelBtn.setText(cancel_btnText);

                    // set the content view
                    if (view != null)
                        binding.messageRl.addView(view);
                    // set the addItem layout
                    if (items == null || items.size() == 0) {
                        // With no items the centre layout only recolours the cancel button; the
                        // bottom layout always calls addItem, which then adds nothing.
                        binding.cancelBtn.setTextColor(Utils.getContext().getColor( R.color.text_blue));
                    } else addItem(dialog, binding.layout_2);
                    SDialogBlack finalDialog = dialog;
                    binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cancelListener != null)
                                cancelListener.onCancel(finalDialog);
                            else
                                finalDialog.dismiss();
                        }
                    });
                    dialog.addContentView(binding.getRoot(), new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.cancelTv = binding.cancelBtn;
                    dialog.messageTv = binding.message;
                    dialog.messageTv.setMovementMethod(LinkMovementMethod.getInstance());
                    dialog.titleTv = binding.title;
                }
                // Anchors the window to the bottom of the screen for the action sheet and centres
                // it otherwise.
                dialog.getWindow().setGravity(style == DialogStyle.bottom ? Gravity.BOTTOM : Gravity.CENTER);
            }
            return dialog;
        }


        /**
         * Adds one row per item to layout, in list order; each row shows its text in blue at 18 sp
         * and has a click handler that reports its index.
         */
        private void addItem(SDialogBlack dialog, LinearLayout layout) {
            if (items != null && items.size() != 0) {
                int count = items.size();
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // One LayoutParams object is shared by all rows: full width, a fixed height of
                // hight and weight 1.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hight, 1);
                for (int i = 0; i < count; i++) {
                    LayoutBlackTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_black_text,null,false);
                    binding.tv.setText(items.get(i));
                    // TextView.setTextSize(float) takes scaled pixels, so this is 18 sp.
                    binding.tv.setTextSize(18);
                    binding.tv.setTextColor(Utils.getContext().getColor(R.color.text_blue));
                    // A copy of i, so each anonymous listener captures its own index. Example:
                    // items A, B and C report positions 0, 1 and 2.
                    int finalI = i;
                    binding.tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a row with no listener set does nothing. In either case the
                            // dialog is not dismissed here, so the listener decides whether to
                            // close it.
                            if (itemListener != null)
                                itemListener.itemClick(dialog, finalI);
                        }
                    });
                    binding.getRoot().setLayoutParams(params);
                    layout.addView(binding.getRoot());
                }
            }
        }
    }


    /**
     * position is the zero-based index of the tapped item, in the order the items were added.
     */
    public interface OnItemClickListener {
        void itemClick(SDialogBlack dialog, int position);
    }
}
