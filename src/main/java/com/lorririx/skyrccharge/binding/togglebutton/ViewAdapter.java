/*
 * Binds a ToggleButton's state, its toggle callback and its on-state colour from the view model.
 */
package com.lorririx.skyrccharge.binding.togglebutton;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.view.toggleButton.ToggleButton;

public class ViewAdapter {
    @BindingAdapter(value = {"initToggle"}, requireAll = false)
    public static void setToggle(ToggleButton group, boolean num) {
        // Calling setToggle only when the state differs means a rebind that carries the current
        // value does not re-run it.
        if (group.isClicked() != num ){
            group.setToggle(num);
        }
        
    }


    @BindingAdapter(value = {"onToggleClick"}, requireAll = false)
    public static void setMainTitlePort(ToggleButton group, final BindingCommand<Boolean> clickCommand) {
        group.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean num) {
                clickCommand.execute(num);
            }
        });
    }

    @BindingAdapter(value = {"onColorRes"}, requireAll = false)
    public static void setOnColorRes(ToggleButton group, int color) {
        // 0 is never a valid Android resource id, so an unset attribute (default 0) keeps the
        // widget's own colour; otherwise the colour resource is resolved through the view's
        // context.
        if (color != 0){
            group.setOnColor(ContextCompat.getColor(group.getContext(), color));
        }
    }
}
