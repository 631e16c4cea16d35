package com.lorririx.skyrccharge.model.main.program;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorririx.skyrccharge.R;

/**
 * The actions for one saved program: start, edit or delete it. Each button closes the dialog and
 * then tells the listener; cancel only closes it.
 */
public class MoreDialog extends Dialog {
    private OnMoreListener listener;

    public MoreDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.main_dialog_program_more, null, false);
        setContentView(view);
        view.findViewById(R.id.window_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.start();
                }
            }
        });
        view.findViewById(R.id.window_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.edit();
                }
            }
        });
        view.findViewById(R.id.window_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.delete();
                }
            }
        });
        view.findViewById(R.id.window_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(OnMoreListener listener) {
        this.listener = listener;
    }

    public interface OnMoreListener {
        void start();

        void edit();

        void delete();
    }
}
