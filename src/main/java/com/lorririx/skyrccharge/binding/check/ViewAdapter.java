package com.lorririx.skyrccharge.binding.check;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;

public class ViewAdapter {
    /**
     * Each click hands the box's new checked state to the command (password visibility, auto
     * login, row selection).
     */
    @BindingAdapter(value = {"onCheckClickCommand"}, requireAll = false)
    public static void setOnClickListener(final CheckBox checkBox, final BindingCommand<Boolean> clickCommand) {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute(checkBox.isChecked());
                }
            }
        });
    }
}
