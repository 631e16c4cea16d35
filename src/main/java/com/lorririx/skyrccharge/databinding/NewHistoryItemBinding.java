/*
 * Declares the abstract binding for the new_history_item layout. It exposes the layout's checkbox
 * and edit container as fields and holds a view model that getViewModel returns. Its static
 * inflate and bind factories build the binding, and fall back to the default component from
 * DataBindingUtil when none is given.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel;

public abstract class NewHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final RelativeLayout itemEditRl;
    /**
     * Read back by getViewModel; nothing in this class assigns it, so it stays null until a
     * subclass's setViewModel sets it.
     */
    @Bindable
    protected NewHistoryItemViewModel mViewModel;
    protected NewHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox,
        RelativeLayout itemEditRl) {
        // _localFieldCount is the number of observable slots the concrete binding watches, passed
        // on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.itemEditRl = itemEditRl;
    }
    public abstract void setViewModel(@Nullable NewHistoryItemViewModel viewModel);
    @Nullable
    public NewHistoryItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @NonNull
    @Deprecated
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates new_history_item and returns its binding; the view is added to
        // root only when attachToRoot is true.
        return ViewDataBinding.<NewHistoryItemBinding>inflateInternal(inflater, R.layout.new_history_item, root, attachToRoot, component);
    }
    @NonNull
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @NonNull
    @Deprecated
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view is not attached, and its root layout parameters are
        // not resolved against a parent.
        return ViewDataBinding.<NewHistoryItemBinding>inflateInternal(inflater, R.layout.new_history_item, null, false, component);
    }
    public static NewHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static NewHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated new_history_item layout, because the cast
        // assumes the returned binding is of this class.
        return (NewHistoryItemBinding)bind(component, view, R.layout.new_history_item);
    }
}
