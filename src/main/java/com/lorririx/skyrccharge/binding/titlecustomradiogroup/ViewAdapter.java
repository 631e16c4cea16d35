/*
 * Adapters for two radio-group title widgets. They set how many entries are visible, which port is
 * checked, and a device-mode flag. They also forward a clicked port number to a BindingCommand.
 * Several overloads share the name setMainTitlePort, and data binding tells them apart by
 * attribute name and by view and parameter types.
 */
package com.lorririx.skyrccharge.binding.titlecustomradiogroup;

import android.content.Context;

import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.view.MixTitleRadioGroup;
import com.lorririx.skyrccharge.view.TitleCustomRadioGroup;

public class ViewAdapter {
    @BindingAdapter(value = {"initMainNum"}, requireAll = false)
    public static void setMainTitleNum(TitleCustomRadioGroup group, int num) {
        // setVisibleNum needs a Context, so it is taken from the group view itself rather than
        // passed in through binding.
        Context context = group.getContext();
        group.setVisibleNum(context, num);
    }

    @BindingAdapter(value = {"initMainNum"}, requireAll = false)
    public static void setMainTitleNum(MixTitleRadioGroup group, int num) {
        Context context = group.getContext();
        group.setVisibleNum(context, num);
    }


    @BindingAdapter(value = {"initMainPort"}, requireAll = false)
    public static void setMainTitlePort(TitleCustomRadioGroup group, int num) {
        group.setCheck(num);
    }

    @BindingAdapter(value = {"onPortRbClick"}, requireAll = false)
    public static void setMainTitlePort(TitleCustomRadioGroup group, final BindingCommand<Integer> clickCommand) {
        group.setOnPortRbClickListener(new TitleCustomRadioGroup.OnPortRbClickListener() {
            @Override
            public void OnPortRbClick(int num) {
                clickCommand.execute(num);
            }
        });
    }


    /**
     * The mix group uses its own attribute, "onMixPortRbClick", while "initMainNum" is shared by
     * both group types.
     */
    @BindingAdapter(value = {"onMixPortRbClick"}, requireAll = false)
    public static void setMainTitlePort(MixTitleRadioGroup group, final BindingCommand<Integer> clickCommand) {
        group.setOnPortRbClickListener(new MixTitleRadioGroup.OnPortRbClickListener() {
            @Override
            public void OnPortRbClick(int num) {
                clickCommand.execute(num);
            }
        });
    }

    @BindingAdapter(value = {"is201Device"}, requireAll = false)
    public static void is201Device(TitleCustomRadioGroup group, boolean is201Device) {
        group.set201Device(group.getContext(), is201Device);
    }

}
