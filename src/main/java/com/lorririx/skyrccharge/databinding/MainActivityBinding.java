/*
 * Declares the typed binding for the main_activity layout: public references to its views plus a
 * bindable MainViewModel that a concrete subclass sets through setViewModel. The static inflate
 * and bind factories all build or attach the binding for R.layout.main_activity. The overloads
 * without a component pass DataBindingUtil's default component, and the deprecated overloads
 * accept one explicitly.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorririx.module_base.view.CustomScrollViewPager;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.MainViewModel;
import com.lorririx.skyrccharge.view.TitleCustomRadioGroup;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final ImageView backIv;

    public final BottomNavigationView bottom;

    public final ImageView leftIv;

    public final ImageView programAdd;

    public final ImageView qrIv;

    public final TitleCustomRadioGroup radioGroup;

    public final CustomScrollViewPager viewpager;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The subclass passes views it has already located. The radio_group parameter is stored in
     * radioGroup, and _localFieldCount sizes the superclass's observer slots.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView backIv, BottomNavigationView bottom, ImageView leftIv,
                                  ImageView programAdd,
                                  ImageView qrIv,
                                  TitleCustomRadioGroup radio_group,
                                  CustomScrollViewPager viewpager
                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.bottom = bottom;
        this.leftIv = leftIv;
        this.programAdd = programAdd;
        this.qrIv = qrIv;
        this.radioGroup = radio_group;
        this.viewpager = viewpager;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated view is not attached and gets no
        // layout params from a parent.
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates main_activity, uses root for layout params, and adds the view to root only when
        // attachToRoot is true.
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a main_activity layout, because the result is cast to this
        // type.
        return (MainActivityBinding)bind(component, view, R.layout.main_activity);
    }
}
