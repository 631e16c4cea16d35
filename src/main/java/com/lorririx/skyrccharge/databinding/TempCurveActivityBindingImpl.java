/*
 * Binds the temperature-curve layout to a TempCurveViewModel. Two text views show the battery type
 * and the operation mode, and the mode text is colored by the view model's colorType. The phases
 * container is shown or hidden by capacityCurve, and the toolbar include receives the view model's
 * toolbar model. Four observables are registered as local fields 0 to 3 while bindings run. Their
 * change callbacks, setViewModel and invalidateAll OR bits into mDirtyFlags under a lock and
 * request a rebind, and executeBindings then refreshes only the affected expressions and finally
 * runs the include's bindings.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class TempCurveActivityBindingImpl extends TempCurveActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root is 0, the bound views are 1-3, the toolbar include is 4, and the
        // id-only views recyclerView and chart_view are 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.chart_view, 6);
    }
    // views
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Slot 1 shows batterType; slot 2 shows operationMode and takes its text color from colorType.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TempCurveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TempCurveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are operationMode, capacityCurve, batterType and colorType, in that
        // slot order.
        super(bindingComponent, root, 4
            , (com.github.aachartmodel.aainfographics.aachartcreator.AAChartView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[4];
        // Registers the toolbar as a contained binding so that invalidation, lifecycle owner and
        // execution can be forwarded to it.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the lookup tags left on the bound views now that they are held in fields.
        this.phasesContainer.setTag(null);
        this.rootRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every block mask below (0x31, 0x32, 0x30, 0x34,
                // 0x38) contains it, so every expression is recomputed.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when only the included toolbar binding has changes.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is handled, the same id the system-setting binding uses for its view
        // model; other ids return false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.cover.TempCurveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.cover.TempCurveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model as replaced and is part of every block mask, so a new view
            // model re-reads all four observables and the toolbar model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the updateRegistration slots in executeBindings, and each handler sets only
        // its own bit. For example, a batterType change sets 0x4, which only masks 0x34 and 0x3f
        // contain, so only mboundView1 is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOperationMode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelCapacityCurve((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBatterType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelColorType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOperationMode(com.lorririx.module_base.bean.ObservableString ViewModelOperationMode, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCapacityCurve(androidx.databinding.ObservableBoolean ViewModelCapacityCurve, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatterType(com.lorririx.module_base.bean.ObservableString ViewModelBatterType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorType(androidx.databinding.ObservableInt ViewModelColorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an update arriving in the middle of a pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColorTypeGetColorFromResourceColorOrangeColorRedViewModelColorTypeInt0BooleanTrueViewModelColorTypeInt0BooleanFalse = 0;
        java.lang.String viewModelOperationModeGet = null;
        int viewModelCapacityCurveGetBooleanTrueInt0Int8 = 0;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableInt viewModelColorType = null;
        java.lang.String viewModelBatterTypeGet = null;
        com.lorririx.skyrccharge.model.cover.TempCurveViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelCapacityCurve = null;
        boolean viewModelCapacityCurveGetBoolean = false;
        com.lorririx.module_base.bean.ObservableString viewModelOperationMode = null;
        boolean viewModelColorTypeInt0Boolean = false;
        int viewModelColorTypeGetColorFromResourceColorOrangeColorRedViewModelColorTypeInt0Boolean = 0;
        boolean viewModelColorTypeGetInt0Boolean = false;
        com.lorririx.module_base.bean.ObservableString viewModelBatterType = null;
        int viewModelColorTypeGetInt0 = 0;

        // 0x3f is the union of the six source bits, so all reads are skipped when nothing relevant
        // is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = operationMode (0x1) | view model (0x10) | full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.operationMode
                        viewModelOperationMode = viewModel.getOperationMode();
                    }
                    // Re-registering slot 0 moves observation to whichever ObservableString the
                    // current view model returns.
                    updateRegistration(0, viewModelOperationMode);


                    if (viewModelOperationMode != null) {
                        // read viewModel.operationMode.get()
                        viewModelOperationModeGet = viewModelOperationMode.get();
                    }
            }
            // 0x32 = capacityCurve | view model | full refresh. A true value maps to View.VISIBLE;
            // false, or a missing view model or field, maps to View.GONE.
            if((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.capacityCurve
                        viewModelCapacityCurve = viewModel.getCapacityCurve();
                    }
                    updateRegistration(1, viewModelCapacityCurve);


                    if (viewModelCapacityCurve != null) {
                        // read viewModel.capacityCurve.get()
                        viewModelCapacityCurveGetBoolean = viewModelCapacityCurve.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelCapacityCurveGetBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.capacityCurve.get() ? View.VISIBLE : View.GONE
                viewModelCapacityCurveGetBooleanTrueInt0Int8 = ((viewModelCapacityCurveGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The toolbar model is a plain field, not an observable, so it is re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            // 0x34 = batterType | view model | full refresh.
            if((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.batterType
                        viewModelBatterType = viewModel.getBatterType();
                    }
                    updateRegistration(2, viewModelBatterType);


                    if (viewModelBatterType != null) {
                        // read viewModel.batterType.get()
                        viewModelBatterTypeGet = viewModelBatterType.get();
                    }
            }
            // 0x38 = colorType | view model | full refresh. Both equality tests are computed here,
            // and the result of the == 0 test decides which derived bit is added to the local
            // dirtyFlags.
            if((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.colorType
                        viewModelColorType = viewModel.getColorType();
                    }
                    updateRegistration(3, viewModelColorType);


                    if (viewModelColorType != null) {
                        // read viewModel.colorType.get()
                        viewModelColorTypeGetInt0 = viewModelColorType.get();
                    }


                    // read viewModel.colorType.get() == 1
                    viewModelColorTypeInt0Boolean = viewModelColorTypeGetInt0 == 1;
                    // read viewModel.colorType.get() == 0
                    viewModelColorTypeGetInt0Boolean = viewModelColorTypeGetInt0 == 0;
                // 0x40 is added only when colorType is not 0, so the green-or-orange lookup below
                // is skipped when red is chosen anyway.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelColorTypeGetInt0Boolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBatterTypeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOperationModeGet);
        }
        // Runs only when this pass set 0x40: colorType 1 resolves x_green, and any other non-zero
        // value, such as 2 or -1, resolves x_orange, both through mboundView2's resources.
        if ((dirtyFlags & 0x40L) != 0) {

                // read viewModel.colorType.get() == 1 ? x_green : x_orange
                viewModelColorTypeGetColorFromResourceColorOrangeColorRedViewModelColorTypeInt0Boolean = ((viewModelColorTypeInt0Boolean) ? (getColorFromResource(mboundView2, com.lorririx.module_base.R.color.x_green)) : (getColorFromResource(mboundView2, com.lorririx.module_base.R.color.x_orange)));
        }
        // Final color: colorType 0 gives x_red, otherwise the value computed above. A null view
        // model or field leaves colorType at 0, so the text turns red.
        if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.colorType.get() == 0 ? x_red : (viewModel.colorType.get() == 1 ? x_green : x_orange)
                viewModelColorTypeGetColorFromResourceColorOrangeColorRedViewModelColorTypeInt0BooleanTrueViewModelColorTypeInt0BooleanFalse = ((viewModelColorTypeGetInt0Boolean) ? (getColorFromResource(mboundView2, com.lorririx.module_base.R.color.x_red)) : (viewModelColorTypeGetColorFromResourceColorOrangeColorRedViewModelColorTypeInt0Boolean));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setTextColor(viewModelColorTypeGetColorFromResourceColorOrangeColorRedViewModelColorTypeInt0BooleanTrueViewModelColorTypeInt0BooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only phasesContainer's visibility follows capacityCurve; no binding here touches the
            // chart or the list.
            this.phasesContainer.setVisibility(viewModelCapacityCurveGetBooleanTrueInt0Int8);
        }
        // Runs the include's pending bindings last, after its toolbar model has been set above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.operationMode
        flag 1 (0x2L): viewModel.capacityCurve
        flag 2 (0x4L): viewModel.batterType
        flag 3 (0x8L): viewModel.colorType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.colorType.get() == 0 ? x_red : ...
        flag 7 (0x80L): viewModel.colorType.get() == 0 ? x_red : ...
        flag 8 (0x100L): viewModel.colorType.get() == 1 ? x_green : x_orange
        flag 9 (0x200L): viewModel.colorType.get() == 1 ? x_green : x_orange
        flag 10 (0x400L): viewModel.capacityCurve.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.capacityCurve.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
