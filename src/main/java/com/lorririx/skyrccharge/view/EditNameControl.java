/*
 * Opens a rename dialog with a 20-character text field, then on confirm copies the entered text
 * into an optional TextView and passes it to an optional listener. The caller constructs it, may
 * register a listener, then calls showDialog, which returns the same instance. Cancel closes the
 * dialog and discards the input. The title is a string resource id handed to CustomDialog.Builder.
 */
package com.lorririx.skyrccharge.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

public class EditNameControl {

    private Activity mContext;
    private TextView mTextView;
    private String mEditName;
    /**
     * Public, so it can be set directly as well as through onEditNameListener; it is read only
     * when confirm is pressed.
     */
    public EditNameListener mEditNameListener;
    private String mHintName;
    private int mTitle;

    public EditNameControl(Activity context, TextView textView, String editName, int title) {
        this.mContext = context;
        this.mTextView = textView;
        this.mEditName = editName;
        this.mTitle = title;
    }

    public EditNameControl(Activity context, TextView textView, String mHintName, String editName, int title) {
        this.mContext = context;
        this.mTextView = textView;
        // The exact text "Barcode Name" opens the field empty. editName must be non-null here, or
        // equals throws NullPointerException.
        if (editName.equals("Barcode Name")) mEditName = "";
        else this.mEditName = editName;
        this.mHintName = mHintName;
        this.mTitle = title;
    }

    public EditNameControl showDialog() {
        // The throwaway RelativeLayout only lets the inflater resolve layout params; with
        // attachToRoot false, the view is not added to it.
        View view = mContext.getLayoutInflater().inflate(R.layout.dialog_edit_text, new RelativeLayout(mContext), false);
        CustomEditText nameEt = view.findViewById(R.id.dialog_edit_text_name);
        nameEt.setText(mEditName);
        if (!TextUtils.isEmpty(mHintName))
            nameEt.setHint(mHintName);
        // Puts the cursor after the prefilled name.
        if (!TextUtils.isEmpty(mEditName))
            nameEt.setSelection(mEditName.length());

        nameEt.setLimitLength(20);
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle(mTitle);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The text is read after dismiss, and the field still holds it. An empty entry is
                // passed on as an empty string.
                String name = nameEt.getText().toString();
                if (mTextView != null) {
                    mTextView.setText(name);
                }
                if (mEditNameListener != null) {
                    mEditNameListener.editName(name);
                }

            }
        });
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        return this;
    }

    public void onEditNameListener(EditNameListener editNameListener) {
        this.mEditNameListener = editNameListener;
    }

    public interface EditNameListener {
        void editName(String editName);
    }
}
