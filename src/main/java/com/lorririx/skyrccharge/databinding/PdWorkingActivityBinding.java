/*
 * Base type for the pd_working_activity layout. It maps no views as fields and only holds a
 * PdWorkingViewModel for a concrete subclass to bind. The static inflate and bind methods load or
 * attach that layout resource and return its binding; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PdWorkingActivityBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it may be null until
     * one is set.
     */
    @Bindable
    protected com.lorririx.skyrccharge.model.mc5000.PdWorkingViewModel mViewModel;

    protected PdWorkingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count comes from the concrete subclass and tells the base class how many
        // observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Concrete subclasses store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc5000.PdWorkingViewModel ViewModel);

    @Nullable
    public com.lorririx.skyrccharge.model.mc5000.PdWorkingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PdWorkingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdWorkingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with it false, root only
        // supplies layout parameters.
        return ViewDataBinding.<PdWorkingActivityBinding>inflateInternal(inflater, com.lorririx.skyrccharge.R.layout.pd_working_activity, root, attachToRoot, component);
    }
    @NonNull
    public static PdWorkingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdWorkingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout parameters and stays
        // detached.
        return ViewDataBinding.<PdWorkingActivityBinding>inflateInternal(inflater, com.lorririx.skyrccharge.R.layout.pd_working_activity, null, false, component);
    }
    public static PdWorkingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdWorkingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from pd_working_activity.
        return (PdWorkingActivityBinding)bind(component, view, com.lorririx.skyrccharge.R.layout.pd_working_activity);
    }
}
