/*
 * Declares the abstract binding for the history_item layout. It holds the checkbox and the
 * itemEditRl row views and keeps the bound HistoryItemViewModel in mViewModel. Its inflate and
 * bind factories all route through ViewDataBinding, using the default binding component unless one
 * is passed.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel;

public abstract class HistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final LinearLayout itemEditRl;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It is null until a view
     * model is set.
     */
    @Bindable
    protected HistoryItemViewModel mViewModel;

    /**
     * _localFieldCount fixes how many observables the subclass may watch; HistoryItemBindingImpl
     * passes 10.
     */
    protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox
        , LinearLayout itemEditRl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.itemEditRl = itemEditRl;
    }
    public abstract void setViewModel(@Nullable HistoryItemViewModel viewModel);

    @Nullable
    public com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryItemBinding>inflateInternal(inflater, R.layout.history_item, root, attachToRoot, component);
    }
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the row view is created detached.
        return ViewDataBinding.<HistoryItemBinding>inflateInternal(inflater, R.layout.history_item, null, false, component);
    }
    @NonNull
    public static HistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated history_item view and casts the result to this type.
        return (HistoryItemBinding)bind(component, view, R.layout.history_item);
    }
}
