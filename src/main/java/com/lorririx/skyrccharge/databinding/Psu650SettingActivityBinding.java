/*
 * Declares the binding for the settings screen layout: nine TextViews taken from the layout and a
 * bindable view model. Every static inflate and bind method goes to the psu650_setting_activity
 * layout, and the shorter overloads pass DataBindingUtil's default component. A subclass supplies
 * setViewModel, and getViewModel returns whatever was last stored in mViewModel, which is null
 * until one is set.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.psu650.Psu650SettingViewModel;

/**
 * PSU650 setting activity binding.
 */
public abstract class Psu650SettingActivityBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor, from views the subclass finds in
     * the layout.
     */
    @NonNull
    public final TextView psu650VerTv;
    @NonNull
    public final TextView tvBacklightLabel;
    @NonNull
    public final TextView tvFanModeLabel;
    @NonNull
    public final TextView tvFwVersionLabel;
    @NonNull
    public final TextView tvKeySoundLabel;
    @NonNull
    public final TextView tvLanguageLabel;
    @NonNull
    public final TextView tvNameLabel;
    @NonNull
    public final TextView tvScreenOffLabel;
    @NonNull
    public final TextView tvSystemSoundLabel;

    /**
     * Protected so the subclass's setViewModel can store the model here before rebinding.
     */
    @Bindable
    protected Psu650SettingViewModel mViewModel;

    /**
     * localFieldCount is the number of observables the subclass tracks.
     */
    protected Psu650SettingActivityBinding(Object bindingComponent, View root, int localFieldCount,
            TextView psu650VerTv,
            TextView tvBacklightLabel,
            TextView tvFanModeLabel,
            TextView tvFwVersionLabel,
            TextView tvKeySoundLabel,
            TextView tvLanguageLabel,
            TextView tvNameLabel,
            TextView tvScreenOffLabel,
            TextView tvSystemSoundLabel) {
        super(bindingComponent, root, localFieldCount);
        this.psu650VerTv = psu650VerTv;
        this.tvBacklightLabel = tvBacklightLabel;
        this.tvFanModeLabel = tvFanModeLabel;
        this.tvFwVersionLabel = tvFwVersionLabel;
        this.tvKeySoundLabel = tvKeySoundLabel;
        this.tvLanguageLabel = tvLanguageLabel;
        this.tvNameLabel = tvNameLabel;
        this.tvScreenOffLabel = tvScreenOffLabel;
        this.tvSystemSoundLabel = tvSystemSoundLabel;
    }

    @NonNull
    public static Psu650SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Psu650SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Psu650SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<Psu650SettingActivityBinding>inflateInternal(inflater, R.layout.psu650_setting_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static Psu650SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view gets no layout params from a
        // parent.
        return ViewDataBinding.<Psu650SettingActivityBinding>inflateInternal(inflater, R.layout.psu650_setting_activity, null, false, component);
    }

    public static Psu650SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Psu650SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the cast to hold.
        return (Psu650SettingActivityBinding) bind(component, view, R.layout.psu650_setting_activity);
    }

    public abstract void setViewModel(@Nullable Psu650SettingViewModel viewModel);

    @Nullable
    public Psu650SettingViewModel getViewModel() {
        return mViewModel;
    }

}
