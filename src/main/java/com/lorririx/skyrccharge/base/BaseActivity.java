package com.lorririx.skyrccharge.base;

import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.base.BaseViewModel;
import com.lorririx.module_base.base.SuperBaseActivity;

/**
 * Base of the charger app's screens: SuperBaseActivity of module_base, which inflates the layout
 * of initLyaoutId, binds the view model of the second type argument to initVariableId and routes
 * its UI events.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends SuperBaseActivity<V, VM> {

    public VM getViewModel() {
        return viewModel;
    }
}
