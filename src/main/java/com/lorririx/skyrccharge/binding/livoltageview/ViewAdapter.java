/*
 * Binding adapters that forward status, text, discharge state and grid values from layout
 * attributes to a LiVoltageView, with each attribute applied on its own.
 */
package com.lorririx.skyrccharge.binding.livoltageview;

import androidx.databinding.BindingAdapter;

import com.lorririx.skyrccharge.view.LiVoltageView;

public class ViewAdapter {

    @BindingAdapter(value = {"statu"}, requireAll = false)
    public static void setStatu(LiVoltageView view, int statu) {
        view.setStatu( statu );
    }

    @BindingAdapter(value = {"text"}, requireAll = false)
    public static void setText(LiVoltageView view, String text) {
        view.setText(text);
    }

    /**
     * Takes the channel's charging status, where 1 is discharging (as DetailViewModel reads it).
     */
    @BindingAdapter(value = {"isDischarge"}, requireAll = false)
    public static void isDischarge(LiVoltageView view, int chargingStatu) {
        // Any value other than 1, including 0 or negative codes, turns the discharge display off.
        view.setDischarge(chargingStatu == 1);
    }

    @BindingAdapter(value = {"grid"}, requireAll = false)
    public static void setGrid(LiVoltageView view, int i) {
        view.setGrid(i);
    }
}
