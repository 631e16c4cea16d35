/*
 * Connects the regenerative charge screen's views to a RegenerativeChargeViewModel and keeps them
 * current. setViewModel and the observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and rereads only the view-model values
 * whose bits are set. It then moves its change listeners onto the current observables and pushes
 * the values into the radio group, image, name text, battery chooser and click handlers. Bits 0x10
 * (view model replaced) and 0x20 (everything invalid) are in every mask, so either one forces a
 * full pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class RegenerativeChargeActivityBindingImpl extends RegenerativeChargeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no expression to their slot in the bindings array;
     * major_hint_ly goes to slot 8, which the constructor hands up as a LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.major_hint_ly, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed views that have expressions are held privately: mboundView2 shows the machine name,
     * and mboundView7 gets the start command as its click handler.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    /**
     * mapBindings walks the root's hierarchy once and fills a 9-slot array, indexed by each view's
     * binding tag or by sViewsWithIds, which the private constructor then unpacks.
     */
    public RegenerativeChargeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of observable slots, matching local ids 0 to 3 used by
     * updateRegistration and onFieldChange.
     */
    private RegenerativeChargeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lorririx.skyrccharge.view.MojorChooseChargeView) bindings[6]
            , (com.lorririx.skyrccharge.view.TitleCustomRadioGroup) bindings[5]
            );
        // Bound views drop their slot tags once mapBindings has read them; setRootTag then ties
        // the root to this binding so it can be found from the view.
        this.add.setTag(null);
        this.back.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mojorView.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        // A full invalidation up front makes the first executeBindings run every block even with
        // no view model set, so views start with 0 or null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value; bit 0x20
                // alone passes every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from observable callbacks not yet
            // applied.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted and routed to setViewModel; any other id returns false
        // and the value is ignored.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.regenerative.RegenerativeChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.regenerative.RegenerativeChargeViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new view model rereads all values and moves each
            // listener off the old observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 num, 1 port, 2 img, 3 info), and
        // slot n always sets bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPort((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableInt ViewModelNum, int fieldId) {
        // Only fieldId 0, a whole-object change, is acted on; any other property id returns false
        // and schedules no rebind.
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
    private boolean onChangeViewModelPort(androidx.databinding.ObservableInt ViewModelPort, int fieldId) {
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
    private boolean onChangeViewModelImg(androidx.databinding.ObservableField<java.lang.String> ViewModelImg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A MachineBean notification for one bindable property carries a nonzero fieldId and is
     * ignored, so only a whole-object notification refreshes the name and battery list.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change that lands while binding runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lorririx.skyrccharge.modules.BatteryModule> viewModelInfoDeviceModuleBatterys = null;
        com.lorririx.skyrccharge.model.regenerative.RegenerativeChargeViewModel viewModel = mViewModel;
        int viewModelNumGet = 0;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        int viewModelPortGet = 0;
        java.lang.String viewModelInfoName = null;
        androidx.databinding.ObservableInt viewModelPort = null;
        androidx.databinding.ObservableInt viewModelNum = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelAddCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelStartCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelBackCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImg = null;
        java.lang.String viewModelImgGet = null;
        com.lorririx.skyrccharge.modules.DeviceModule viewModelInfoDeviceModule = null;

        // 0x3f is the union of all six bits, so no reads happen when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after only num changes, dirtyFlags is 0x1; 0x1 & 0x31 is nonzero but 0x1 &
            // 0x32 is 0, so only num is reread and only setMainTitleNum runs below.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum = viewModel.getNum();
                    }
                    // Registering before the null check drops the old listener when the view model
                    // or its num is null; the radio group then receives 0.
                    updateRegistration(0, viewModelNum);


                    if (viewModelNum != null) {
                        // read viewModel.num.get()
                        viewModelNumGet = viewModelNum.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.port
                        viewModelPort = viewModel.getPort();
                    }
                    updateRegistration(1, viewModelPort);


                    if (viewModelPort != null) {
                        // read viewModel.port.get()
                        viewModelPortGet = viewModelPort.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.getImg();
                    }
                    updateRegistration(2, viewModelImg);


                    if (viewModelImg != null) {
                        // read viewModel.img.get()
                        viewModelImgGet = viewModelImg.get();
                    }
            }
            // The commands are plain values with no listener, so they are reread only when the
            // view model is replaced or everything is invalid.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addCommand
                        viewModelAddCommand = viewModel.getAddCommand();
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.getBackCommand();
                        // read viewModel.startCommand
                        viewModelStartCommand = viewModel.getStartCommand();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateRegistration(3, viewModelInfo);


                    // The name and battery list stay null unless info, and for the list its device
                    // module, is present; a null list is still passed to the chooser view.
                    if (viewModelInfo != null) {
                        // read viewModel.info.name
                        viewModelInfoName = viewModelInfo.getName();
                        // read viewModel.info.getDeviceModule()
                        viewModelInfoDeviceModule = viewModelInfo.getDeviceModule();
                    }
                    if (viewModelInfoDeviceModule != null) {
                        // read viewModel.info.getDeviceModule().getBatterys()
                        viewModelInfoDeviceModuleBatterys = viewModelInfoDeviceModule.getBatterys();
                    }
            }
        }
        // Each view is written under the same mask that guarded its read, so no view is set from a
        // local left at its default.
        if ((dirtyFlags & 0x30L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.add, viewModelAddCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.back, viewModelBackCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelStartCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.lorririx.library.binding.image.ViewAdapter.setImg(this.leftIv, viewModelImgGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoName);
            com.lorririx.skyrccharge.binding.mojorchooseview.ViewAdapter.setMainTitleNum(this.mojorView, viewModelInfoDeviceModuleBatterys);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitleNum(this.radioGroup, viewModelNumGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelPortGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.num
        flag 1 (0x2L): viewModel.port
        flag 2 (0x4L): viewModel.img
        flag 3 (0x8L): viewModel.info
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
