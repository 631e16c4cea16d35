/*
 * Base type for the list-row layout new_start_more_item. It exposes the row's add/subtract button,
 * key text view and container, and holds the NewStratMoreItemViewModel that a concrete subclass
 * renders. The static inflate and bind methods resolve that layout resource and return the binding
 * for it; the overloads without a component use DataBindingUtil's default component.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewStartMoreItemBinding extends ViewDataBinding {

    @NonNull
    public final com.lorririx.skyrccharge.view.AddSubtractionButton itemEditBt;
    @NonNull
    public final android.widget.TextView itemEditKey;
    @NonNull
    public final android.widget.LinearLayout itemEditRl;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel mViewModel;

    protected NewStartMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorririx.skyrccharge.view.AddSubtractionButton itemEditBt
        , android.widget.TextView itemEditKey
        , android.widget.LinearLayout itemEditRl
    ) {
        // The local field count comes from the subclass; the implementation shown passes 0 because
        // it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemEditBt = itemEditBt;
        this.itemEditKey = itemEditKey;
        this.itemEditRl = itemEditRl;
    }

    public abstract void setViewModel(@Nullable com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel ViewModel);

    @Nullable
    public com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewStartMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewStartMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with it false, root only
        // supplies layout parameters.
        return ViewDataBinding.<NewStartMoreItemBinding>inflateInternal(inflater, com.lorririx.skyrccharge.R.layout.new_start_more_item, root, attachToRoot, component);
    }
    @NonNull
    public static NewStartMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewStartMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<NewStartMoreItemBinding>inflateInternal(inflater, com.lorririx.skyrccharge.R.layout.new_start_more_item, null, false, component);
    }
    public static NewStartMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewStartMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from new_start_more_item.
        return (NewStartMoreItemBinding)bind(component, view, com.lorririx.skyrccharge.R.layout.new_start_more_item);
    }
}
