/*
 * Shows the actions for one saved program as a dialog with the MyDialogStyle theme. The
 * constructor inflates main_dialog_program_more and wires all four buttons once. Each handler
 * reads the listener field at click time, so setListener may be called before or after the dialog
 * is shown.
 */
package com.lorririx.skyrccharge.model.main.program;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.databinding.MainDialogProgramMoreBinding;

/**
 * The actions for one saved program: start, edit or delete it. Each button closes the dialog and
 * then tells the listener; cancel only closes it.
 */
public class MoreDialog extends Dialog {
    private final MainDialogProgramMoreBinding binding;
    private OnMoreListener listener;

    public MoreDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // Inflated with no parent, so setContentView gives the view to the dialog's window, which
        // also sets its layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_dialog_program_more, null, false);
        setContentView(binding.getRoot());
        binding.windowStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback, so it is already going away when the
                // listener starts the program.
                dismiss();
                // With no listener set, the button only closes the dialog.
                if (listener != null) {
                    listener.start();
                }
            }
        });
        binding.windowEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as start: close first, then report.
                dismiss();
                if (listener != null) {
                    listener.edit();
                }
            }
        });
        binding.windowDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete reports only after the dialog has closed; any confirming step is left to
                // the listener.
                dismiss();
                if (listener != null) {
                    listener.delete();
                }
            }
        });
        binding.windowCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call replaces the previous listener, and passing null turns the callbacks off so the
     * buttons only close the dialog.
     */
    public void setListener(OnMoreListener listener) {
        this.listener = listener;
    }

    public interface OnMoreListener {
        void start();

        void edit();

        void delete();
    }
}
