/*
 * Keeps the views of a live readout screen in step with a PdWorkingViewModel. Five observable
 * strings (voltage, current, power, runtime seconds and energy) fill five TextViews, and the
 * model's toolbarViewModel goes to an included toolbar binding. Change notifications and
 * setViewModel only set bits in mDirtyFlags and queue a rebind. executeBindings later takes and
 * clears those bits under the object's lock, re-reads only the expressions whose masks overlap
 * them, re-registers listeners on the observables, then writes the views. The included toolbar
 * binding is invalidated, queried, given the lifecycle owner and executed together with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class PdWorkingActivityBindingImpl extends PdWorkingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the view at index 0 contains one include, layout_toolbar, whose
        // binding goes into slot 6 of the 7-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // Null because no view is looked up by id alone; all seven slots come from bound views and
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Root LinearLayout from slot 0; like the other bound views, its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Slots 1 to 5 are the TextViews that executeBindings writes: slot 1 shows power, 2 voltage, 3
     * current, 4 energy and 5 runtime seconds.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks root and fills a 7-element array, with indices 0 to 5 for the root and the
     * TextViews and 6 for the toolbar binding; the private constructor then casts these element by
     * element.
     */
    public PdWorkingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PdWorkingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable listener slots. It matches local field ids 0
        // to 4, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[6];
        // Registers the toolbar as a child binding so that its pending work is tracked with this
        // one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Queues the first full bind. No view shows a model value until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x40, so the next pass refreshes all five
                // texts and the toolbar (for example, 0x40 & 0x61 is non-zero). Plain assignment
                // drops narrower flags, which this bit already covers.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar is invalidated as well, so its own bindings are redone in the same
        // rebind.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has any flag set or the included toolbar still has work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 60 is accepted; it is routed to setViewModel, and its value must be a
     * PdWorkingViewModel or null, or the cast throws ClassCastException. Any other id returns
     * false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc5000.PdWorkingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc5000.PdWorkingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask contains 0x20, so all expressions are re-read from the new model. This
            // also happens when the new model is null, which then clears every text.
            mDirtyFlags |= 0x20L;
        }
        // Announces the change of variable 60 to anyone observing this binding, before the rebind
        // is queued.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included toolbar so that both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs when an observable registered through updateRegistration fires. localFieldId is the
     * slot used at registration (0 voltage through 4 energy), and the result says whether a rebind
     * is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelPower((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelRuntimeSeconds((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelEnergy((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit, from 0x1 for voltage to 0x10 for energy, and only when
     * fieldId is 0. Any other field id returns false and schedules nothing.
     */
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(com.lorririx.module_base.bean.ObservableString ViewModelCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPower(com.lorririx.module_base.bean.ObservableString ViewModelPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRuntimeSeconds(com.lorririx.module_base.bean.ObservableString ViewModelRuntimeSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnergy(com.lorririx.module_base.bean.ObservableString ViewModelEnergy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. An observable is read only when its mask is dirty, so
     * a change to current alone (0x2) re-reads and rewrites only the current text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a notification that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEnergyGet = null;
        java.lang.String viewModelPowerGet = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelCurrentGet = null;
        java.lang.String viewModelVoltageGet = null;
        java.lang.String viewModelRuntimeSecondsGet = null;
        com.lorririx.skyrccharge.model.mc5000.PdWorkingViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelCurrent = null;
        com.lorririx.module_base.bean.ObservableString viewModelPower = null;
        com.lorririx.module_base.bean.ObservableString viewModelRuntimeSeconds = null;
        com.lorririx.module_base.bean.ObservableString viewModelEnergy = null;
        com.lorririx.module_base.bean.ObservableString viewModelVoltage = null;

        // 0x7f covers all seven flags. With none set, nothing is read and only the toolbar's
        // bindings run.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the voltage bit plus the model and invalidate bits. For example, after
            // setViewModel the flags are 0x20, and 0x20 & 0x61 = 0x20, so voltage is re-read even
            // though it never fired.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltage
                        viewModelVoltage = viewModel.getVoltage();
                    }
                    // Moves listener slot 0 to the current voltage observable and drops the
                    // listener on any earlier one. With a null model, null is registered and the
                    // slot stops listening.
                    updateRegistration(0, viewModelVoltage);


                    // A null model or null observable leaves the string null, and setText then
                    // shows empty text.
                    if (viewModelVoltage != null) {
                        // read viewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.current
                        viewModelCurrent = viewModel.getCurrent();
                    }
                    updateRegistration(1, viewModelCurrent);


                    if (viewModelCurrent != null) {
                        // read viewModel.current.get()
                        viewModelCurrentGet = viewModelCurrent.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.power
                        viewModelPower = viewModel.getPower();
                    }
                    updateRegistration(2, viewModelPower);


                    if (viewModelPower != null) {
                        // read viewModel.power.get()
                        viewModelPowerGet = viewModelPower.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.runtimeSeconds
                        viewModelRuntimeSeconds = viewModel.getRuntimeSeconds();
                    }
                    updateRegistration(3, viewModelRuntimeSeconds);


                    if (viewModelRuntimeSeconds != null) {
                        // read viewModel.runtimeSeconds.get()
                        viewModelRuntimeSecondsGet = viewModelRuntimeSeconds.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.energy
                        viewModelEnergy = viewModel.getEnergy();
                    }
                    updateRegistration(4, viewModelEnergy);


                    if (viewModelEnergy != null) {
                        // read viewModel.energy.get()
                        viewModelEnergyGet = viewModelEnergy.get();
                    }
            }
            // toolbarViewModel is a plain field, not an observable, so it is re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        // The writes use the same masks as the reads, so each view is set only when the value
        // computed above is fresh.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Slot 1 gets power and slot 2 gets voltage, so the TextView order differs from the
            // listener-slot order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPowerGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEnergyGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRuntimeSecondsGet);
        }
        // Runs the toolbar's pending bindings after its model was set above, so the toolbar is
        // current when this pass ends.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voltage
        flag 1 (0x2L): viewModel.current
        flag 2 (0x4L): viewModel.power
        flag 3 (0x8L): viewModel.runtimeSeconds
        flag 4 (0x10L): viewModel.energy
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
