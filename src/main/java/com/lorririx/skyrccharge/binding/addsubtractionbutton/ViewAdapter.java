/*
 * Data-binding adapters that let layouts drive AddSubtractionButton and AddSubtractionArrayButton
 * through app: attributes. Value attributes push a number, bean or colour into the view. Event
 * attributes wrap a BindingCommand as the view's listener, so each value the view reports reaches
 * the command's execute. Each adapter takes a single attribute, so each attribute is applied on
 * its own.
 */
package com.lorririx.skyrccharge.binding.addsubtractionbutton;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.view.AddSubtractionArrayButton;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

public class ViewAdapter {

    @androidx.databinding.BindingAdapter(value = {"app:isOpen"}, requireAll = false)
    public static void setAddSubtraction(AddSubtractionButton view, float selectNum){
        view.setSelectNum(selectNum);
    }

    @androidx.databinding.BindingAdapter(value = {"app:onStop"}, requireAll = false)
    public static void setOnStopListener(AddSubtractionButton view, final BindingCommand<Float> bindingCommand){
        view.setOnStopListener(bindingCommand::execute  );
    }

    @androidx.databinding.BindingAdapter(value = {"app:onStopArray"}, requireAll = false)
    public static void setOnStopArrayListener(AddSubtractionArrayButton view, final BindingCommand<Float> bindingCommand){
        view.setOnStopListener(bindingCommand::execute);
    }

    @androidx.databinding.BindingAdapter(value = {"app:setBean"}, requireAll = false)
    public static void setSubtractionBean(AddSubtractionButton view, AddSubtractionButton.SubtractionBean bean){
        // A null bean is ignored, so the view keeps its current initial values instead of being
        // reset.
        if (bean != null)
            view.setInitNum( bean );
    }

    @androidx.databinding.BindingAdapter(value = {"app:setBeanArray"}, requireAll = false)
    public static void setSubtractionArrayBean(AddSubtractionButton view, AddSubtractionButton.SubtractionBean bean){
        // This adapter targets AddSubtractionButton rather than the array variant and applies the
        // bean through setInitArray; a null bean leaves the view unchanged.
        if (bean != null)
            view.setInitArray( bean );
    }

    @androidx.databinding.BindingAdapter(value = {"app:onChange"}, requireAll = false)
    public static void setOnChangeListener(AddSubtractionButton view, final BindingCommand<String> bindingCommand){
        // Change events carry a String to a BindingCommand<String>, unlike the Float commands used
        // by onStop and onStopArray.
        view.setOnChangeListener(bindingCommand::execute);
    }

    @androidx.databinding.BindingAdapter(value = {"app:valueColor"}, requireAll = false)
    public static void setValueTextColor(AddSubtractionButton view, int color){
        view.setValueTextColor( color );
    }

}
