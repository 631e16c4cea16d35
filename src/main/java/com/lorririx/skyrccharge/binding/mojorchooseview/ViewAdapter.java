/*
 * Binding adapters that feed wheel options, a selected position, a next-click command and the
 * is201 flag into five MojorChoose view types. The same attribute names, titleNum and nextClick,
 * are registered for several views, and data binding picks the adapter by the view's class. As a
 * result, MojorChooseView gets three raw ArrayLists, while the newer views get a List of
 * BatteryModule.
 */
package com.lorririx.skyrccharge.binding.mojorchooseview;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.view.MojorChoose3View;
import com.lorririx.skyrccharge.view.MojorChooseChargeView;
import com.lorririx.skyrccharge.view.MojorChooseNewView;
import com.lorririx.skyrccharge.view.MojorChooseProgramView;
import com.lorririx.skyrccharge.view.MojorChooseView;

import java.util.ArrayList;
import java.util.List;

public class ViewAdapter {

    /**
     * With requireAll false, any attribute left out arrives as null, so any of the three lists may be null.
     */
    @androidx.databinding.BindingAdapter(value = {"titleNum", "unit", "iCeil"}, requireAll = false)
    public static void setMainTitleNum(MojorChooseView wheelView, ArrayList titleNum, ArrayList unit, ArrayList iCeil) {
        wheelView.setWheelOptions( titleNum, unit, iCeil );
    }

    /**
     * Overloads that share a Java name do not clash, because adapter lookup uses the attribute and
     * the view type, not the method name.
     */
    @androidx.databinding.BindingAdapter(value = {"nextClick"}, requireAll = false)
    public static void setMainTitleNum(MojorChooseView wheelView, BindingCommand nextClick) {
        wheelView.setNextClick( nextClick );
    }

    /**
     * On this view titleNum takes BatteryModule items instead of the untyped ArrayList that
     * MojorChooseView receives.
     */
    @androidx.databinding.BindingAdapter(value = {"titleNum"}, requireAll = false)
    public static void setMainTitleNum(MojorChooseNewView wheelView, List<BatteryModule> modules) {
        wheelView.setWheelOptions( modules );
    }
    
    /**
     * With requireAll false, any of initPosition, cells or Mode left out arrives as the int
     * default 0, and the view still receives all three in one call.
     */
    @androidx.databinding.BindingAdapter(value = {"initPosition", "cells", "Mode"}, requireAll = false)
    public static void setSelectedByPosition(MojorChooseNewView wheelView, int typePosition, int cells, int mode) {
        wheelView.setSelectedByTypePosition( typePosition, cells, mode );
    }

    @androidx.databinding.BindingAdapter(value = {"nextClick"}, requireAll = false)
    public static void setMainTitleNum(MojorChooseNewView wheelView, BindingCommand nextClick) {
        wheelView.setNextClick( nextClick );
    }

    /**
     * Named setMainTitleNum3 rather than overloading setMainTitleNum; the method name plays no
     * part in adapter lookup.
     */
    @androidx.databinding.BindingAdapter(value = {"titleNum"}, requireAll = false)
    public static void setMainTitleNum3(MojorChoose3View wheelView, List<BatteryModule> modules) {
        wheelView.setWheelOptions( modules );
    }

    @androidx.databinding.BindingAdapter(value = {"is201"}, requireAll = false)
    public static void is201Device(MojorChooseNewView view, Boolean is201) {
        // The boxed Boolean can be null when the expression yields null; null counts as false
        // here.
        view.setIs201Device(is201 != null && is201);
    }

    @androidx.databinding.BindingAdapter(value = {"titleNum"}, requireAll = false)
    public static void setMainTitleNum(MojorChooseChargeView wheelView, List<BatteryModule> modules) {
        wheelView.setWheelOptions( modules );
    }

    @androidx.databinding.BindingAdapter(value = {"titleNum"}, requireAll = false)
    public static void setMainTitleNum(MojorChooseProgramView wheelView, List<BatteryModule> modules) {
        wheelView.setWheelOptions( modules );
    }

    @androidx.databinding.BindingAdapter(value = {"nextClick"}, requireAll = false)
    public static void setMainTitleNum(MojorChooseProgramView wheelView, BindingCommand nextClick) {
        wheelView.setNextClick( nextClick );
    }

    @androidx.databinding.BindingAdapter(value = {"is201"}, requireAll = false)
    public static void is201Device(MojorChooseProgramView view, Boolean is201) {
        // Passes the Boolean on as is, including null, so null handling rests with
        // MojorChooseProgramView's setIs201Device.
        view.setIs201Device(is201);
    }
}
