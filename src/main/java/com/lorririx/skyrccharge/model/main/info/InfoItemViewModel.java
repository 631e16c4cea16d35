/*
 * Holds one bindable row of the info screen: a value text set by the constructor, an empty hint, a
 * background colour and a flag marking the main row.
 */
package com.lorririx.skyrccharge.model.main.info;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.lorririx.module_base.R;
import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.bean.ObservableString;

public class InfoItemViewModel extends BaseItemViewModel<InfoViewModel> {
    public InfoItemViewModel(InfoViewModel infoViewModel, String name) {
        super(infoViewModel);
    this.value.set(name);
}

    public ObservableString hint = new ObservableString("");
    public ObservableString value = new ObservableString("");
    /**
     * Holds a colour resource id, not a colour value, and starts as the module_base transparency
     * colour.
     */
    public ObservableInt res = new ObservableInt(R.color.transparency);
    public ObservableBoolean isMainItem = new ObservableBoolean(false);
}
