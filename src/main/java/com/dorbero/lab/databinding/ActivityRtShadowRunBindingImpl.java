/*
 * Keeps the shadow-run screen's switch, button and included toolbar in step with an
 * RTShadowRunViewModel. Three observables of the view model are registered under local ids 1 to 3,
 * and their change notices set bits in mDirtyFlags through onFieldChange. setViewModel and
 * invalidateAll set bits 4 and 5. executeBindings takes and clears those bits, re-reads only the
 * affected values, applies them to the views and then binds the toolbar. The RecyclerView is
 * located but given no bound values.
 */
package com.dorbero.lab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;

public class ActivityRtShadowRunBindingImpl extends ActivityRtShadowRunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has five slots: 0 to 2 for tagged views, 3 for the toolbar included under root
        // slot 0, and 4 for rv_shadow_run_list. That list is found by id, which is why it gets no
        // setTag(null) below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"r_layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.r_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_shadow_run_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRtShadowRunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRtShadowRunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lorririx.library.view.SwitchCompat) bindings[1]
            , (com.dorbero.lab.databinding.RLayoutToolbarBinding) bindings[3]
            );
        this.btnSelectMatchEvent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchEnable.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is in every mask of executeBindings (0x30, 0x32, 0x34, 0x38), so
                // this alone forces every value to be re-read. It overwrites the all-ones start
                // value.
                mDirtyFlags = 0x20L;
        }
        // The toolbar's bits are kept separately, so it is invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a viewModel of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.shadowrun.RTShadowRunViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorbero.lab.model.shadowrun.RTShadowRunViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is also in every mask, so a new view model refreshes all views and
            // re-registers all three observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n; for example, id 2 (enableSwitchClickable) sets 0x4.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dorbero.lab.databinding.RLayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsFromShareDevice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableSwitchClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShadowEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RLayoutToolbarBinding Toolbar, int fieldId) {
        // Only whole-object notices (BR._all) set a bit, here and in the three handlers below; any
        // other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFromShareDevice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFromShareDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableSwitchClickable(androidx.databinding.ObservableBoolean ViewModelEnableSwitchClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShadowEnabled(androidx.databinding.ObservableBoolean ViewModelShadowEnabled, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so notices arriving during the pass set new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFromShareDevice = null;
        int viewModelIsFromShareDeviceViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelEnableSwitchClickable = null;
        boolean viewModelShadowEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelShadowEnabled = null;
        com.dorbero.lab.model.shadowrun.RTShadowRunViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromShareDeviceGet = false;
        com.lorririx.library.command.BindingCommand viewModelSelectMatchEventClick = null;
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.library.command.BindingCommand viewModelEnableChanged = null;
        boolean viewModelEnableSwitchClickableGet = false;

        // 0x3e covers bits 1 to 5, so a change flagged only by the toolbar bit skips all of these
        // reads.
        if ((dirtyFlags & 0x3eL) != 0) {

                // The two commands and toolbarViewModel are plain values, read only when the view
                // model changes or everything is invalidated. Swapping them inside the view model
                // afterwards is not picked up until then.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectMatchEventClick
                        viewModelSelectMatchEventClick = viewModel.getSelectMatchEventClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.enableChanged
                        viewModelEnableChanged = viewModel.getEnableChanged();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFromShareDevice
                            viewModelIsFromShareDevice = viewModel.isFromShareDevice();
                        }
                        // Moves the listener onto the current field, or only unregisters when the
                        // view model is null.
                        updateRegistration(1, viewModelIsFromShareDevice);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromShareDevice.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromShareDeviceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFromShareDevice != null ? viewModelIsFromShareDevice.get() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromShareDeviceGet) {
                                // Branch bits go only into the local flags copy and record which
                                // side of the ternary below was taken.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromShareDevice.get()) ? View.GONE : View.VISIBLE
                        viewModelIsFromShareDeviceViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromShareDeviceGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enableSwitchClickable
                            viewModelEnableSwitchClickable = viewModel.getEnableSwitchClickable();
                        }
                        updateRegistration(2, viewModelEnableSwitchClickable);


                        // Stays false when the view model or field is missing, which leaves the
                        // switch disabled when it is applied below.
                        if (viewModelEnableSwitchClickable != null) {
                            // read viewModel.enableSwitchClickable.get()
                            viewModelEnableSwitchClickableGet = viewModelEnableSwitchClickable.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shadowEnabled
                            viewModelShadowEnabled = viewModel.getShadowEnabled();
                        }
                        updateRegistration(3, viewModelShadowEnabled);


                        if (viewModelShadowEnabled != null) {
                            // read viewModel.shadowEnabled.get()
                            viewModelShadowEnabledGet = viewModelShadowEnabled.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Button clicks and switch check changes go to the view model's commands. In a full
            // bind these are attached before the shadowEnabled value is applied further down.
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnSelectMatchEvent, viewModelSelectMatchEventClick);
            com.lorririx.library.binding.checkbox.ViewAdapter.setCheckedChanged(this.switchEnable, viewModelEnableChanged);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The button is GONE for a shared device and VISIBLE otherwise, including when no view
            // model is set.
            this.btnSelectMatchEvent.setVisibility(viewModelIsFromShareDeviceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.switchEnable.setEnabled(viewModelEnableSwitchClickableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This overload receives the shadowEnabled value itself rather than a command; the
            // value is false when the view model or field is missing.
            com.lorririx.library.binding.checkbox.ViewAdapter.setCheckedChanged(this.switchEnable, viewModelShadowEnabledGet);
        }
        // Binds the toolbar last, after it received its view model above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isFromShareDevice
        flag 2 (0x4L): viewModel.enableSwitchClickable
        flag 3 (0x8L): viewModel.shadowEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromShareDevice.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromShareDevice.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
