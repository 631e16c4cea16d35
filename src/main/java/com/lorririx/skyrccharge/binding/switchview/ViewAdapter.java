/*
 * Binds a SwitchCompat both ways: it sets the checked state from the view model and, on click,
 * sends the new checked state to a command.
 */
package com.lorririx.skyrccharge.binding.switchview;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;

public class ViewAdapter {

    @BindingAdapter(value = {"openSwitchListener"}, requireAll = false)
    public static void setOnClickListener(final SwitchCompat switchCompat, final BindingCommand<Boolean> clickCommand) {

        switchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles its state before the click listener runs, so isChecked()
                // already holds the value after the click.
                clickCommand.execute(switchCompat.isChecked());
            }
        });

    }

    @BindingAdapter(value = {"setChecked"}, requireAll = false)
    public static void setChecked(final SwitchCompat switchCompat, final boolean isChecked) {
        switchCompat.setChecked(isChecked);

    }

}
