/*
 * Concrete binding for analyzer_activity that keeps a device image, a device name, a port title
 * and a battery list in step with an AnalyzerViewModel, and wires the back and start commands. The
 * model's img, info and portTitle are watched through local slots 0 to 2. When one of them
 * changes, onFieldChange sets its dirty bit, and setViewModel and invalidateAll set bits 0x8 and
 * 0x10. executeBindings snapshots and clears the flags, re-reads only the values whose mask
 * intersects them, moves the listeners to the current observables, and then applies each group of
 * values to its views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class AnalyzerActivityBindingImpl extends AnalyzerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions and occupy slots 7 to 9. Slots 0 to 6 hold
        // the root and the tagged views.
        sViewsWithIds.put(R.id.title_rl, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.charge_start, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public AnalyzerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine views, four of them kept privately as mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AnalyzerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the slots for img, info and portTitle that updateRegistration
        // uses later.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.lorririx.skyrccharge.view.MojorChoose3View) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.back.setTag(null);
        this.devIv.setTag(null);
        // mboundView2 shows the device name, mboundView3 shows the port title and mboundView6
        // carries the start command.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mojorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit; every mask in executeBindings includes 0x10, so a full
                // invalidation re-reads and re-applies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only id handled, and it routes to setViewModel. Other ids report false without
        // any change.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.analyzer.AnalyzerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.analyzer.AnalyzerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every mask, so a new model refreshes all four groups of bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slots in executeBindings: 0 for img, 1
        // for info and 2 for portTitle. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 2 :
                return onChangeViewModelPortTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImg(androidx.databinding.ObservableField<java.lang.String> viewModelImg, int fieldId) {
        // Only fieldId 0 marks img dirty. Other property ids on the field return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean viewModelInfo, int fieldId) {
        // Only fieldId 0 marks info dirty. A change reported for one named property of the bean is
        // ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortTitle(androidx.databinding.ObservableField<java.lang.String> viewModelPortTitle, int fieldId) {
        // Only fieldId 0 marks portTitle dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a field change that arrives mid-pass set its bit again
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lorririx.skyrccharge.modules.BatteryModule> javaUtilListBatterys = null;
        java.lang.String viewModelPortTitleGet = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelBackCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelStartCommand = null;
        java.lang.String viewModelInfoName = null;
        com.lorririx.skyrccharge.modules.DeviceModule viewModelInfoDeviceModule = null;
        java.lang.String viewModelImgGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImg = null;
        com.lorririx.skyrccharge.model.analyzer.AnalyzerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPortTitle = null;
        // 0x1f is the union of all five bits, so any flag enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is img, model or invalidate. For example, a new model gives 0x8 & 0x19 = 0x8,
            // so img is re-read; a portTitle change alone gives 0x4 & 0x19 = 0, so img is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.getImg();
                    }
                    // Moves the slot 0 listener to the current field, or drops it when the model
                    // or its img is null, so changes to a replaced field no longer mark this
                    // binding dirty.
                    updateRegistration(0, viewModelImg);


                if (viewModelImg != null) {
                    // read viewModel.img.get()
                    viewModelImgGet = viewModelImg.get();
                }
            }
            // 0x1a is info, model or invalidate. A change to info refreshes both the name and the
            // battery list.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateRegistration(1, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.name
                    viewModelInfoName = viewModelInfo.getName();
                    // read viewModel.info.deviceModule
                    viewModelInfoDeviceModule = viewModelInfo.getDeviceModule();
                }


                // When the bean or its device module is null, the list stays null and the chooser
                // view receives null.
                if (viewModelInfoDeviceModule != null) {
                    // read viewModel.info.deviceModule.batterys
                    javaUtilListBatterys = viewModelInfoDeviceModule.getBatterys();
                }
            }
            // 0x18 is model or invalidate only. The commands are not observed, so swapping them
            // inside the same model shows up only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.getBackCommand();
                        // read viewModel.startCommand
                        viewModelStartCommand = viewModel.getStartCommand();
                    }
            }
            // 0x1c is portTitle, model or invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.portTitle
                        viewModelPortTitle = viewModel.getPortTitle();
                    }
                    updateRegistration(2, viewModelPortTitle);


                if (viewModelPortTitle != null) {
                    // read viewModel.portTitle.get()
                    viewModelPortTitleGet = viewModelPortTitle.get();
                }
            }
        }
        // Each apply block uses the same mask as its read block, so values computed above are
        // never applied without having been read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            com.lorririx.library.binding.image.ViewAdapter.setImg(this.devIv, viewModelImgGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.back, viewModelBackCommand);
            // The start command goes to the mboundView6 container, not to the chargeStart text
            // view.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelStartCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPortTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoName);
            // The battery list from the device module drives MojorChoose3View through the
            // chooser's binding adapter.
            com.lorririx.skyrccharge.binding.mojorchooseview.ViewAdapter.setMainTitleNum3(this.mojorView, javaUtilListBatterys);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.img
        flag 1 (0x2L): viewModel.info
        flag 2 (0x4L): viewModel.portTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
