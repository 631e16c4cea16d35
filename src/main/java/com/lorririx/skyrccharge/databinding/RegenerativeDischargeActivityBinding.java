/*
 * Declares what other code sees of the regenerative discharge screen binding: the views it may
 * touch, the nullable view model slot, and static factories that inflate or bind
 * R.layout.regenerative_discharge_activity. Reading the view model and writing the views is done
 * by RegenerativeDischargeActivityBindingImpl, which these factories obtain through the data
 * binding library.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.regenerative.RegenerativeDischargeViewModel;
import com.lorririx.skyrccharge.view.MojorChoose2View;
import com.lorririx.skyrccharge.view.TitleCustomRadioGroup;

@SuppressWarnings("unused")
public abstract class RegenerativeDischargeActivityBinding extends ViewDataBinding {

    @Bindable
    protected RegenerativeDischargeViewModel mViewModel;

    /**
     * localFieldCount is how many observables the subclass can watch at once; the views come from
     * the subclass's bindings array and are stored unchanged.
     */
    protected RegenerativeDischargeActivityBinding(Object _bindingComponent, View root,
                                                   int localFieldCount, ImageView add, ImageView back, LinearLayout chargeHint1Ly, TextView chargeHintMode2, TextView chargeStart,
                                                   ImageView leftIv, MojorChoose2View mojorView, TitleCustomRadioGroup radioGroup
                                                   ) {
        super(_bindingComponent, root, localFieldCount);
        this.add = add;
        this.back = back;
        this.chargeHint1Ly = chargeHint1Ly;
        this.chargeHintMode2 = chargeHintMode2;
        this.chargeStart = chargeStart;
        this.leftIv = leftIv;
        this.mojorView = mojorView;
        this.radioGroup = radioGroup;
        
    }

    /**
    * The Bindable field .
    * @return The viewModel.
    */
    @Nullable
    public RegenerativeDischargeViewModel getViewModel() {
        return mViewModel;
    }

    /**
    * Use it for the init of ViewModel.
    * @param viewModel The viewModel to set.
    */
    public abstract void setViewModel(@Nullable RegenerativeDischargeViewModel viewModel);

/**
 * The View like Button, TextView or ImageView or so on.
 */
@NonNull
    public final ImageView add;

@NonNull
    public final ImageView back;

/**
 * chargeHint1Ly, chargeHintMode2 and mojorView are only located by id and no expression writes to
 * them, so their content is left to callers.
 */
@NonNull
    public final LinearLayout chargeHint1Ly;

@NonNull
    public final TextView chargeHintMode2;

@NonNull
    public final TextView chargeStart;

@NonNull
    public final ImageView leftIv;

@NonNull
    public final MojorChoose2View mojorView;

@NonNull
    public final TitleCustomRadioGroup radioGroup;

    /**
     * Inflates and binds the layout for a RegenerativeDischargeActivityBinding from the {@link ViewGroup}.
     */
    @NonNull
    public static RegenerativeDischargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so adapters set through DataBindingUtil.setDefaultComponent
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegenerativeDischargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root,
        // when false root only supplies layout parameters.
        return ViewDataBinding.<RegenerativeDischargeActivityBinding>inflateInternal(inflater, R.layout.regenerative_discharge_activity, root, attachToRoot, component);
    }

    /**
     * Inflates and binds the layout for a RegenerativeDischargeActivityBinding.
     */
    @NonNull
    public static RegenerativeDischargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegenerativeDischargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout's root gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.regenerative_discharge_activity, null, false, component);
    }

    public static RegenerativeDischargeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link androidx.databinding.DataBindingUtil#setDefaultComponent(androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static RegenerativeDischargeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from regenerative_discharge_activity.
        return (RegenerativeDischargeActivityBinding)bind(component, view, R.layout.regenerative_discharge_activity);
    }
}
