/*
 * Data binding adapter that passes each change in a CheckBox's checked state, whether made by the
 * user or in code, to a BindingCommand.
 */
package com.lorririx.module_base.binding.checkbox;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;

public class ViewAdapter {

    /**
     * The command gets the new checked state on every change.
     */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void setCheckedChanged(final CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        // Replaces any listener set earlier on the box, so only this command is told.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bindingCommand.execute(isChecked);
            }
        });
    }
}
