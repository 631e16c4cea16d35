/*
 * Declares the typed binding for the psu650_usbc_port_row layout. It exposes the row's leftTv and
 * powerGroup views and holds a bindable Psu650UsbCPortUi, whose setter is left abstract for a
 * concrete subclass. The static inflate and bind helpers create the binding through
 * ViewDataBinding, using the default DataBindingComponent unless one is passed.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.psu650.Psu650UsbCPortUi;

public abstract class Psu650UsbcPortRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftTv;

    @NonNull
    public final LinearLayout powerGroup;

    @Bindable
    protected Psu650UsbCPortUi mPort;

    protected Psu650UsbcPortRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView leftTv, LinearLayout powerGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTv = leftTv;
        this.powerGroup = powerGroup;
    }

    public abstract void setPort(@Nullable Psu650UsbCPortUi port);

    @Nullable
    public Psu650UsbCPortUi getPort() {
        return mPort;
    }

    /**
     * When attachToRoot is true the inflated row is added to root, as with LayoutInflater.
     */
    @NonNull
    public static Psu650UsbcPortRowBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static Psu650UsbcPortRowBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Psu650UsbcPortRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.psu650_usbc_port_row,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static Psu650UsbcPortRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static Psu650UsbcPortRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (Psu650UsbcPortRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.psu650_usbc_port_row,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from psu650_usbc_port_row; the cast assumes the view came from
     * that layout.
     */
    public static Psu650UsbcPortRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static Psu650UsbcPortRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (Psu650UsbcPortRowBinding) ViewDataBinding.bind(component, view, R.layout.psu650_usbc_port_row);
    }
}
