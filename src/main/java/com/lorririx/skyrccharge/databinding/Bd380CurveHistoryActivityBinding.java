/*
 * Abstract binding type for the BD380 curve history layout: it holds the bindable
 * BD380CurveHistoryViewModel and offers static inflate and bind helpers that all resolve to
 * R.layout.bd380_curve_history_activity. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. A concrete
 * subclass supplies setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryViewModel;

/**
 * Entry point for DataBindingUtil static methods to inflate and bind to views.
 */
public abstract class Bd380CurveHistoryActivityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BD380CurveHistoryViewModel mViewModel;

    // methods
    protected Bd380CurveHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount tells the base class how many observable fields the subclass will track
        // with listeners.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryViewModel ViewModel);

    @Nullable
    public com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryViewModel getViewModel() {
        // Returns whatever model is stored in mViewModel, or null if none has been stored.
        return mViewModel;
    }

    // static methods
    @NonNull
    public static Bd380CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Bd380CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<Bd380CurveHistoryActivityBinding>inflateInternal(inflater, R.layout.bd380_curve_history_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Bd380CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Bd380CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<Bd380CurveHistoryActivityBinding>inflateInternal(inflater, R.layout.bd380_curve_history_activity, null, false, bindingComponent);
    }
    @NonNull
    public static Bd380CurveHistoryActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Bd380CurveHistoryActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (Bd380CurveHistoryActivityBinding)bind(bindingComponent, view, R.layout.bd380_curve_history_activity);
    }
}
