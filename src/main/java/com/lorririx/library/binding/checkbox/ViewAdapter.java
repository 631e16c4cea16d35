/*
 * Binds CheckBox and the library's SwitchCompat to data binding in both directions.
 * "onCheckedChangedCommand" forwards each change of checked state to a BindingCommand, and
 * "checkedChanged" pushes a Boolean into the widget. Each attribute has one overload per view
 * type.
 */
package com.lorririx.library.binding.checkbox;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

import com.lorririx.library.command.BindingCommand;
import com.lorririx.library.view.SwitchCompat;

public class ViewAdapter {

    @BindingAdapter(value = "onCheckedChangedCommand")
    public static void setCheckedChanged(final CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener fires for user taps and also when the checkedChanged adapter
                // changes the state. A command that writes the same value back receives it again.
                bindingCommand.execute(isChecked);
            }
        });
    }

    @BindingAdapter(value = "checkedChanged")
    public static void setCheckedChanged(final CheckBox checkBox, final Boolean isCheck) {
        // A null value leaves the box in its current state.
        if(isCheck == null) return;
        checkBox.setChecked(isCheck);
    }

    @BindingAdapter(value = "onCheckedChangedCommand")
    public static void setCheckedChanged(final SwitchCompat checkBox, final BindingCommand<Boolean> bindingCommand) {
        checkBox.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchCompat buttonView, boolean isChecked) {
                bindingCommand.execute(isChecked);
            }
        });
    }

    @BindingAdapter(value = "checkedChanged")
    public static void setCheckedChanged(final SwitchCompat checkBox, final Boolean isCheck) {
        // As in the CheckBox overload, a null value leaves the switch as it is.
        if(isCheck == null) return;
        checkBox.setChecked(isCheck,false);
    }
}
