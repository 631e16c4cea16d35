/*
 * Binds the home screen layout to a HomeViewModel by giving each observable the view model exposes
 * its own bit in a dirty-flag mask. Listeners registered through updateRegistration set that bit
 * when the observable changes, and requestRebind schedules executeBindings. executeBindings takes
 * and clears the mask under the lock, reads only the values whose bits are set, and then pushes
 * them into a RecyclerView, three TextViews and the battery chooser view. Setting the view model
 * sets bit 0x400 and invalidateAll sets 0x800, and every input mask includes both bits, so either
 * one forces all values to be reread. The device-type flags are read as a chain, and each one is
 * read only when the earlier ones did not decide the result.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.home.HomeViewModel;

/**
 * Bit layout of mDirtyFlags: 0x1 through 0x200 are one bit per observable, in the order of the
 * onFieldChange cases, 0x400 is a new view model and 0x800 is a full invalidate. Bits 0x1000 to
 * 0x20000 are only set on the local copy inside executeBindings, where they record which branch of
 * a derived value was taken.
 */
public class MainFragmentHomeBindingImpl extends MainFragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Layout ids of views that have an id but no binding expression, mapped to slots 6 to 9 of
        // the bindings array; slots 0 to 5 are the views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal_ui_ll, 6);
        sViewsWithIds.put(R.id.major_hint_ly, 7);
        sViewsWithIds.put(R.id.dc_ui_ll, 8);
        sViewsWithIds.put(R.id.set_mojor_view, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public MainFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 10 views, found either by
        // binding tag or through sViewsWithIds, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given to the superclass is the number of observable slots, matching local field
        // ids 0 to 9 in onFieldChange; the cast views are handed to the base class, which exposes
        // them as fields.
        super(bindingComponent, root, 10
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (com.lorririx.skyrccharge.view.MojorChooseNewView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (com.lorririx.skyrccharge.view.ShortMojorChargeChooseView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the view
        // keeps no binding tag once it is wired up.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mojorView.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind, so the views show view-model values only after that pass has run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces every pending bit, including the all-ones
            // starting value, with 0x800. Every input mask in executeBindings contains 0x800, so
            // this single bit forces every value to be reread.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x800 set during construction, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 60 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false, telling the caller this layout has no
        // such variable.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.home.HomeViewModel ViewModel) {
        // The field is written before the bit is set, so the pass started by requestRebind reads
        // the new model; a null model is allowed and leaves every read value at its default.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateRegistration in executeBindings, so
        // each case maps one registered observable to its dirty bit: id 0 to 0x1, id 1 to 0x2, and
        // so on up to id 9 to 0x200.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.home.HomeItemViewMode>>) object, fieldId);
            case 1:
                return onChangeViewModelIs230Device((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelPowerValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3:
                return onChangeViewModelCurrentBatteryTypePosition((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelIsSupportRegenerativeModeFor232Type((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelCurrentBatteryModelValue((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelCurrentBatteryCells((androidx.databinding.ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 8:
                return onChangeViewModelPercentageValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9:
                return onChangeViewModelIs201Device((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.home.HomeItemViewMode>> ViewModelMDatas, int fieldId) {
        // Only fieldId 0, meaning the observable as a whole changed, marks the bit; returning true
        // makes the base class request a rebind, while any other fieldId returns false and
        // triggers none.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds only the 0xe12 group, so a change here recomputes the whole device-type chain
     * instead of updating one view directly.
     */
    private boolean onChangeViewModelIs230Device(androidx.databinding.ObservableBoolean ViewModelIs230Device, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPowerValue(com.lorririx.module_base.bean.ObservableString ViewModelPowerValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentBatteryTypePosition(androidx.databinding.ObservableInt ViewModelCurrentBatteryTypePosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSupportRegenerativeModeFor232Type(androidx.databinding.ObservableBoolean ViewModelIsSupportRegenerativeModeFor232Type, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentBatteryModelValue(androidx.databinding.ObservableInt ViewModelCurrentBatteryModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentBatteryCells(androidx.databinding.ObservableInt ViewModelCurrentBatteryCells, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The MachineBean is registered as an observable itself; its change sets 0x80, which rereads
     * info, its DC flag and its battery list together.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPercentageValue(com.lorririx.module_base.bean.ObservableString ViewModelPercentageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIs201Device(androidx.databinding.ObservableBoolean ViewModelIs201Device, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default of null, 0 or false, so the views still receive a value
        // when the view model or one of its observables is null.
        java.util.ArrayList<com.lorririx.skyrccharge.model.main.home.HomeItemViewMode> viewModelMDatasGet = null;
        int viewModelLayoutId = 0;
        androidx.databinding.ObservableBoolean viewModelIs230Device = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelNextCommand = null;
        boolean viewModelIs230Device_GET_ = false;
        com.lorririx.module_base.bean.ObservableString viewModelPowerValue = null;
        androidx.databinding.ObservableBoolean viewModelIsSupportRegenerativeModeFor232Type = null;
        androidx.databinding.ObservableInt viewModelCurrentBatteryTypePosition = null;
        boolean viewModelIsSupportRegenerativeModeFor232TypeGET = false;
        java.lang.String viewModelPowerValueGet = null;
        androidx.databinding.ObservableInt viewModelCurrentBatteryModelValue = null;
        com.lorririx.module_base.bean.ObservableString viewModelPercentageValue = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.home.HomeItemViewMode>> viewModelMDatas = null;
        int viewModelCurrentBatteryTypePositionGet = 0;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        com.lorririx.skyrccharge.bean.DcInfo viewModelInfoDcInfo = null;
        com.lorririx.skyrccharge.modules.DeviceModule viewModelInfoDeviceModule = null;
        int viewModelInfoDcInfoIsDC = 0;
        java.util.List viewModelInfoDeviceModuleBatterys = null;
        boolean viewModelIsDc = false;
        int viewModelIsDcVisibility = 0;
        androidx.databinding.ObservableInt viewModelCurrentBatteryCells = null;
        androidx.databinding.ObservableBoolean viewModelIs201Device = null;
        int viewModelCurrentBatteryModelValueGet = 0;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelStartCommand = null;
        java.lang.String viewModelPercentageValueGet = null;
        int viewModelCurrentBatteryCellsGet = 0;
        boolean viewModelIs201Device_GET_ = false;
        boolean viewModelIs201DeviceOrIs230Device = false;
        boolean viewModelShowRegenerativeMode = false;

        HomeViewModel viewModel = mViewModel;

        // 0xfff covers all twelve input bits, and each inner block tests its own bits plus 0xc00,
        // the view-model and invalidate bits.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc01 rereads the data list and the layout id together because the RecyclerView
            // adapter call needs both.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                }
                // Registration runs even when the observable is null, which replaces the listener
                // held in slot 0, so only the current list object can set bit 0x1.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.powerValue
                    viewModelPowerValue = viewModel.getPowerValue();
                }
                updateRegistration(2, viewModelPowerValue);


                if (viewModelPowerValue != null) {
                    // read viewModel.powerValue.get()
                    viewModelPowerValueGet = viewModelPowerValue.get();
                }
            }
            // 0xc68 joins bits 0x8, 0x20 and 0x40 because setSelectedByPosition takes position,
            // cells and model value in one call, so a change to any one of them rereads all three.
            if ((dirtyFlags & 0xc68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentBatteryTypePosition
                    viewModelCurrentBatteryTypePosition = viewModel.getCurrentBatteryTypePosition();
                    // read viewModel.currentBatteryModelValue
                    viewModelCurrentBatteryModelValue = viewModel.getCurrentBatteryModelValue();
                    // read viewModel.currentBatteryCells
                    viewModelCurrentBatteryCells = viewModel.getCurrentBatteryCells();
                }
                updateRegistration(3, viewModelCurrentBatteryTypePosition);
                updateRegistration(5, viewModelCurrentBatteryModelValue);
                updateRegistration(6, viewModelCurrentBatteryCells);


                if (viewModelCurrentBatteryTypePosition != null) {
                    // read viewModel.currentBatteryTypePosition.get()
                    viewModelCurrentBatteryTypePositionGet = viewModelCurrentBatteryTypePosition.get();
                }
                if (viewModelCurrentBatteryModelValue != null) {
                    // read viewModel.currentBatteryModelValue.get()
                    viewModelCurrentBatteryModelValueGet = viewModelCurrentBatteryModelValue.get();
                }
                if (viewModelCurrentBatteryCells != null) {
                    // read viewModel.currentBatteryCells.get()
                    viewModelCurrentBatteryCellsGet = viewModelCurrentBatteryCells.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                updateRegistration(7, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.dcInfo
                    viewModelInfoDcInfo = viewModelInfo.getDcInfo();
                    // read viewModel.info.deviceModule
                    viewModelInfoDeviceModule = viewModelInfo.getDeviceModule();
                }
                if (viewModelInfoDcInfo != null) {
                    // read viewModel.info.dcInfo.isDC
                    viewModelInfoDcInfoIsDC = viewModelInfoDcInfo.getIsDC();
                }
                if (viewModelInfoDeviceModule != null) {
                    // read viewModel.info.deviceModule.batterys
                    viewModelInfoDeviceModuleBatterys = viewModelInfoDeviceModule.getBatterys();
                }

                // read viewModel.info.dcInfo.isDC == 1
                viewModelIsDc = viewModelInfoDcInfoIsDC == 1;

                // Bits 0x20000 and 0x10000 only record, on the local copy, which side of the DC
                // test was taken, and they are never written back to mDirtyFlags. Example:
                // getIsDC() returns 1, so viewModelIsDc is true and 0x20000 is set; a null info
                // leaves isDC at 0, so 0x10000 is set and the text stays VISIBLE.
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModelIsDc) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // the percentage text is hidden on DC devices
                viewModelIsDcVisibility = ((viewModelIsDc) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The two commands are not observables, so they are reread only when the view model is
            // replaced or all bindings are invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextCommand
                    viewModelNextCommand = viewModel.getNextCommand();
                    // read viewModel.startCommand
                    viewModelStartCommand = viewModel.getStartCommand();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.percentageValue
                    viewModelPercentageValue = viewModel.getPercentageValue();
                }
                updateRegistration(8, viewModelPercentageValue);


                if (viewModelPercentageValue != null) {
                    // read viewModel.percentageValue.get()
                    viewModelPercentageValueGet = viewModelPercentageValue.get();
                }
            }
            // 0xe12 joins the three device-type bits 0x2, 0x10 and 0x200 with 0xc00 because all
            // three feed the single boolean passed to setIs201Device.
            if ((dirtyFlags & 0xe12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.is201Device
                    viewModelIs201Device = viewModel.is201Device();
                }
                updateRegistration(9, viewModelIs201Device);


                if (viewModelIs201Device != null) {
                    // read viewModel.is201Device.get()
                    viewModelIs201Device_GET_ = viewModelIs201Device.get();
                }

                // 0x8000 marks a 201 device and 0x4000 a non-201 device; only the 0x4000 branch
                // goes on to read is230Device below.
                if ((dirtyFlags & 0xe12L) != 0) {
                    if (viewModelIs201Device_GET_) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // is230Device is only read when the device is not a 201 device
        if ((dirtyFlags & 0x4000L) != 0) {

            if (viewModel != null) {
                // read viewModel.is230Device
                viewModelIs230Device = viewModel.is230Device();
            }
            // Example: is201Device is false, so 0x4000 was set and is230Device is now read and
            // registered in slot 1.
            updateRegistration(1, viewModelIs230Device);


            if (viewModelIs230Device != null) {
                // read viewModel.is230Device.get()
                viewModelIs230Device_GET_ = viewModelIs230Device.get();
            }
        }
        if ((dirtyFlags & 0xe12L) != 0) {

            // This works like a short-circuit OR: when is201Device is true, the value of
            // is230Device is not needed and viewModelIs230Device_GET_ keeps its default of false.
            viewModelIs201DeviceOrIs230Device = ((viewModelIs201Device_GET_) ? (true) : (viewModelIs230Device_GET_));

            if ((dirtyFlags & 0xe12L) != 0) {
                if (viewModelIs201DeviceOrIs230Device) {
                    // 0x1000 is set only when neither flag is true, and it is the only path that
                    // reads the regenerative-mode flag below.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // the regenerative mode flag is only read for devices that are neither 201 nor 230
        if ((dirtyFlags & 0x1000L) != 0) {

            if (viewModel != null) {
                // read viewModel.isSupportRegenerativeModeFor232Type
                viewModelIsSupportRegenerativeModeFor232Type = viewModel.isSupportRegenerativeModeFor232Type();
            }
            updateRegistration(4, viewModelIsSupportRegenerativeModeFor232Type);


            if (viewModelIsSupportRegenerativeModeFor232Type != null) {
                // read viewModel.isSupportRegenerativeModeFor232Type.get()
                viewModelIsSupportRegenerativeModeFor232TypeGET = viewModelIsSupportRegenerativeModeFor232Type.get();
            }
        }
        if ((dirtyFlags & 0xe12L) != 0) {

            // Worked case: is201 false, is230 false and regenerative support true sets 0x4000 and
            // then 0x1000, so all three flags are read and the result is true. With is201 true
            // alone the result is true and the other two flags are never read.
            viewModelShowRegenerativeMode = ((viewModelIs201DeviceOrIs230Device) ? (true) : (viewModelIsSupportRegenerativeModeFor232TypeGET));
        }

        // In this second phase each view is updated under the same mask used to read its inputs,
        // so a view is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0xc01L) != 0) {

            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.mboundView2, viewModelMDatasGet, viewModelLayoutId);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPowerValueGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPercentageValueGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Visibility and the battery list share bit 0x80 because both values come from info.
            this.mboundView4.setVisibility(viewModelIsDcVisibility);
            com.lorririx.skyrccharge.binding.mojorchooseview.ViewAdapter.setMainTitleNum(this.mojorView, viewModelInfoDeviceModuleBatterys);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelStartCommand);
            // The start command becomes the click handler of the third TextView, while the next
            // command reaches the chooser through the setMainTitleNum adapter form that takes a
            // command.
            com.lorririx.skyrccharge.binding.mojorchooseview.ViewAdapter.setMainTitleNum(this.mojorView, viewModelNextCommand);
        }
        if ((dirtyFlags & 0xe12L) != 0) {

            // The value passed is the combined device-type result, so it is true for 201 and 230
            // devices as well as for devices that report regenerative support.
            this.mojorView.setIs201Device(viewModelShowRegenerativeMode);
        }
        if ((dirtyFlags & 0xc68L) != 0) {

            com.lorririx.skyrccharge.binding.mojorchooseview.ViewAdapter.setSelectedByPosition(this.mojorView, viewModelCurrentBatteryTypePositionGet, viewModelCurrentBatteryCellsGet, viewModelCurrentBatteryModelValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
