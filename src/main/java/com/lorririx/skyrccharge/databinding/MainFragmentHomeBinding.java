/*
 * Holds the views and view-model field for the main_fragment_home layout, leaving setViewModel to
 * a subclass. The static inflate and bind helpers either pass the default DataBindingComponent or
 * forward an Object component to ViewDataBinding's inflateInternal or bind with
 * R.layout.main_fragment_home. The five view fields are set once in the constructor, and
 * mViewModel is the value getViewModel returns.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.home.HomeViewModel;
import com.lorririx.skyrccharge.view.MojorChooseNewView;
import com.lorririx.skyrccharge.view.ShortMojorChargeChooseView;

public abstract class MainFragmentHomeBinding extends ViewDataBinding {

    public final LinearLayout dcUiLl;
    public final LinearLayout majorHintLy;
    public final MojorChooseNewView mojorView;
    public final LinearLayout normalUiLl;
    public final ShortMojorChargeChooseView setMojorView;
    /**
     * Written by the subclass's setViewModel and read back unchanged by getViewModel. It stays
     * null until a view model is set.
     */
    @Bindable protected HomeViewModel mViewModel;

    protected MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      ,LinearLayout dcUiLl,LinearLayout majorHintLy,MojorChooseNewView mojorView,LinearLayout normalUiLl,ShortMojorChargeChooseView setMojorView
                                      ) {
        // _localFieldCount is the number of observable slots the subclass will register. The five
        // views are taken from the caller already resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.dcUiLl = dcUiLl;
        this.majorHintLy = majorHintLy;
        this.mojorView = mojorView;
        this.normalUiLl = normalUiLl;
        this.setMojorView = setMojorView;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil currently holds, so a component set
        // there later affects bindings inflated afterwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.main_fragment_home, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.main_fragment_home, null, false, component)
     */
    @NonNull
    @Deprecated
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, null, false, component);
    }
    public static MainFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static MainFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the base bind can match the view against main_fragment_home
        // before the result is cast to this type.
        return (MainFragmentHomeBinding)bind(component, view, R.layout.main_fragment_home);
    }
}
