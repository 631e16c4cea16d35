/*
 * Data-binding adapters that tie the add/subtract stepper widgets to a view model. Value and bean
 * attributes push numbers or setup beans into the widget. Touch-stop and change attributes
 * register listeners that pass the widget's current number on to a BindingCommand.
 */
package com.lorririx.skyrccharge.binding.ncaddsubtractionbutton;

import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.view.AddSubtractionArrayButton;
import com.lorririx.skyrccharge.view.NcAddSubtractionButton;

public class ViewAdapter {
  @BindingAdapter(value = {"addSubtractionValue"}, requireAll = false)
  public static void setAddSubtraction(NcAddSubtractionButton stepperValue, float value) {
    stepperValue.setSelectNum(value);
  }

  @BindingAdapter(value = {"onTouchStop"}, requireAll = false)
  public static void setOnStopListener(NcAddSubtractionButton stepperValue, BindingCommand<Float> stopCommand) {
    stepperValue.setOnStopListener(new NcAddSubtractionButton.OnStopListener() {
      @Override
      public void onStop(float num) {
        stopCommand.execute(num);
      }
    });
  }

    /**
     * This uses the same "onTouchStop" attribute as setOnStopListener, and data binding picks the
     * adapter by the view's class, so this one serves AddSubtractionArrayButton.
     */
    @BindingAdapter(value = {"onTouchStop"}, requireAll = false)
  public static void setOnStopArrayListener(AddSubtractionArrayButton stepperValue, BindingCommand<Float> stopCommand) {
    stepperValue.setOnStopListener(new AddSubtractionArrayButton.OnStopListener() {
      @Override
      public void onStop(float num) {
        stopCommand.execute(num);
      }
    });
  }

  @BindingAdapter(value = {"subtractionBean"}, requireAll = false)
  public static void setSubtractionBean(NcAddSubtractionButton view, NcAddSubtractionButton.SubtractionBean bean) {
    // A null bean, such as one the view model has not filled yet, is skipped, so the widget keeps
    // its current setup.
    if (bean != null) {
      view.setInitNum(bean);
    }
  }

  @BindingAdapter(value = {"subtractionArrayBean"}, requireAll = false)
  public static void setSubtractionArrayBean(NcAddSubtractionButton view, NcAddSubtractionButton.SubtractionBean bean) {
    if (bean != null) {
      view.setInitArray(bean);
    }
  }

      @BindingAdapter(value = { "onTouchChange" }, requireAll = false)
    public static void setOnChangeListener(NcAddSubtractionButton stepperValue, BindingCommand<String> stopCommand) {
        // Unlike the stop listeners, this forwards the number as a String, so the bound command
        // must be BindingCommand<String>.
        stepperValue.setOnChangeListener(new NcAddSubtractionButton.OnChangeListener()
        {
            public void onChange(String num) {
                stopCommand.execute(num);
            }
        });
    }
}
