/*
 * Binds the program-select screen to a ProgramSelectViewModel, driving the chooser view and an
 * included toolbar binding. Four observables are watched: is230Device, info, the MachineBean
 * inside info, and is201Device. Their callbacks and setViewModel only set bits in mDirtyFlags.
 * executeBindings reads the bits once, walks model to info to device module to battery list,
 * combines the two device flags, and pushes the results to the chooser. The toolbar binding is a
 * contained child, so invalidation, pending checks, lifecycle owner and execution are all
 * forwarded to it.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.binding.mojorchooseview.ViewAdapter;
import com.lorririx.skyrccharge.model.programselect.ProgramSelectViewModel;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.view.MojorChooseProgramView;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

import java.util.List;

public class ProgramSelectActivityBindingImpl extends ProgramSelectActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four slots match the mapBindings size. The include hangs off the root (index 0), and
        // its LayoutToolbarBinding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // major_hint_ly has no binding expression, so it is found by id into slot 3.
        sViewsWithIds.put(R.id.major_hint_ly, 3);
    }
    // views
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ProgramSelectActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgramSelectActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots: 0 is230Device, 1 info, 2 the MachineBean inside info,
        // and 3 is201Device.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[3]
            , (MojorChooseProgramView) bindings[1]
            );
        this.mboundView0 = (LayoutToolbarBinding) bindings[2];
        // Registering the toolbar binding as contained makes it a child of this binding rather
        // than a separate root.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mojorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated too, so a full reset also refreshes the child's
        // views.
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
        // The screen counts as pending if either this binding or the toolbar child has unapplied
        // changes.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((ProgramSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProgramSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed down so the included layout observes under the same
        // owner as this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIs230Device((ObservableBoolean) object, fieldId);
            case 1 :
                // The casts rely on each slot receiving only the type registered for it in
                // executeBindings.
                return onChangeViewModelInfo((ObservableField<MachineBean>) object, fieldId);
            case 2 :
                // Slot 2 registers the MachineBean itself, so a change notice from the bean sets
                // 0x4 and refreshes the battery list even when info still holds the same object.
                return onChangeViewModelInfoGet((MachineBean) object, fieldId);
            case 3 :
                return onChangeViewModelIs201Device((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIs230Device(ObservableBoolean ViewModelIs230Device, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInfo(ObservableField<MachineBean> ViewModelInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInfoGet(MachineBean ViewModelInfoGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Each callback only reacts to fieldId 0, the whole-object notice, and sets the
                // bit named in the flag mapping.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIs201Device(ObservableBoolean ViewModelIs201Device, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIs230DeviceGet = false;
        List<BatteryModule> viewModelInfoGetBatterys = null;
        DeviceModule viewModelInfoGetDeviceModule = null;
        ProgramSelectViewModel ViewModel = mViewModel;
        boolean viewModelIs201DeviceGet = false;
        ObservableBoolean ViewModelIs230Device = null;
        boolean flag = false;
        ObservableBoolean ViewModelIs201Device = null;
        ObservableField<MachineBean> ViewModelInfo = null;
        BindingCommand<Void> ViewModelGetNextCommand = null;
        ToolbarViewModel ViewModelToolbarViewModel = null;
        MachineBean ViewModelInfoGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x30 is the model bit plus invalidate-all; toolbarViewModel and nextCommand are
                // not observed and change only with a new model.
                if ((dirtyFlags & 0x30L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.toolbarViewModel
                        ViewModelToolbarViewModel = ViewModel.toolbarViewModel;
                        // read ViewModel.nextCommand
                        ViewModelGetNextCommand = ViewModel.getNextCommand();
                    }
            }


                // 0x36 reruns the chain when info, its bean, the model or everything changes. A
                // null at any step (model, info, bean, device module) leaves the battery list
                // null.
                if ((dirtyFlags & 0x36L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.info
                    ViewModelInfo = ViewModel.getInfo();
                }
                updateRegistration(1, ViewModelInfo);


                if (ViewModelInfo != null) {
                        // read ViewModel.info.get()
                        ViewModelInfoGet = ViewModelInfo.get();
                    }
                // Registration is renewed on the bean now inside info, so when info is set to a
                // new bean, later notices come from the new one.
                updateRegistration(2, ViewModelInfoGet);


                    if (ViewModelInfoGet != null) {
                    // read ViewModel.info.get().deviceModule
                    viewModelInfoGetDeviceModule = ViewModelInfoGet.getDeviceModule();
                    }


                    if (viewModelInfoGetDeviceModule != null) {
                        // read ViewModel.info.get().deviceModule.getBatterys()
                        viewModelInfoGetBatterys = viewModelInfoGetDeviceModule.getBatterys();
                    }
                }


                // 0x39 includes the is230Device bit 0x1. A change to is230Device alone therefore
                // still rereads is201Device, which decides whether is230Device is needed.
                if ((dirtyFlags & 0x39L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.is201Device
                    ViewModelIs201Device = ViewModel.is201Device();
                }
                updateRegistration(3, ViewModelIs201Device);
                if (ViewModelIs201Device != null) {
                    // read ViewModel.is201Device.get()
                    viewModelIs201DeviceGet = ViewModelIs201Device.get();
                }


                    // These bits exist only in the local copy and decide whether the is230Device
                    // block below runs.
                    if(viewModelIs201DeviceGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }

                }
        }
        // is230Device is only read when is201Device is false
        if ((dirtyFlags & 0x40L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.is230Device
                    ViewModelIs230Device = ViewModel.is230Device();
                }
                // When is201Device is true this block is skipped, so is230Device's registration is
                // not renewed during that pass.
                updateRegistration(0, ViewModelIs230Device);
                if (ViewModelIs230Device != null) {
                    // read ViewModel.is230Device.get()
                    viewModelIs230DeviceGet = ViewModelIs230Device.get();
                }
        }
            // For example, is201Device false and is230Device true sets 0x40, the block above reads
            // true, and flag becomes true. With is201Device true, flag is true without reading
            // is230Device.
            if ((dirtyFlags & 0x39L) != 0) {

                    // read ViewModel.is201Device.get() ? true : ViewModel.is230Device.get()
                    flag = ((viewModelIs201DeviceGet) ? (true) :
                        viewModelIs230DeviceGet);
            }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setToolbarViewModel(ViewModelToolbarViewModel);
            // Two different setMainTitleNum overloads are used: this one takes the next command,
            // and the one below takes the battery list.
            ViewAdapter.setMainTitleNum(this.mojorView, ViewModelGetNextCommand);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            ViewAdapter.setMainTitleNum(this.mojorView, viewModelInfoGetBatterys);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // The chooser gets true when the device is either a 201 or a 230 device, and false
            // when there is no model.
            this.mojorView.setIs201Device(flag);
        }
        // The toolbar child's pending changes are applied in the same pass, after this binding's
        // own views.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.is230Device
        flag 1 (0x2L): ViewModel.info
        flag 2 (0x4L): ViewModel.info.get()
        flag 3 (0x8L): ViewModel.is201Device
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): null (invalidate all)
        flag 6 (0x40L): ViewModel.is201Device.get() ? true : ViewModel.is230Device.get()
        flag 7 (0x80L): ViewModel.is201Device.get() ? true : ViewModel.is230Device.get()
    flag mapping end*/
}
