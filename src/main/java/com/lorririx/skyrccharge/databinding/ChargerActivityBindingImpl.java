/*
 * Connects the charger screen's views to a ChargerViewModel and keeps them current. The
 * constructor pulls the views out of the inflated tree into an 11-slot array and then calls
 * invalidateAll to schedule a complete first pass. Setting a view model, or a change in one of
 * three observed objects (currentPosition, info, info.setting), sets bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and re-reads only the values the set
 * bits call for. It also moves its observers onto the current objects, then writes texts, click
 * commands and the mode button background. The included toolbar binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

public class ChargerActivityBindingImpl extends ChargerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. The toolbar layout is included inside root slot 0, and its binding
        // is stored at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // These views have ids but no expressions. They are mapped to indices 7 to 10 so the
        // private constructor can cast them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheel_View_ll, 7);
        sViewsWithIds.put(R.id.wheelView1, 8);
        sViewsWithIds.put(R.id.wheelView2, 9);
        sViewsWithIds.put(R.id.wheelView3, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;

    public ChargerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-element array. Its index positions must
        // match sIncludes, sViewsWithIds and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChargerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed field slots, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[8]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[9]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings finds bound views by their layout tags. Once the views are held in fields,
        // those tags are reset to null.
        this.batterysetOkBtn.setTag(null);
        this.chargeValueTitleTv.setTag(null);
        this.chargeValueTv.setTag(null);
        // Index 6 holds the toolbar binding as declared in sIncludes. setContainedBinding makes it
        // a child of this binding.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.workModeTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and each mask used in executeBindings (0x1f, 0x18, 0x19, 0x1e)
                // includes it. Plain assignment is enough because this one bit already forces
                // every read and write.
                mDirtyFlags = 0x10L;
        }
        // The toolbar binding keeps its own dirty state, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding's flags or the included toolbar's bindings are
            // outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 60 is the viewModel variable, the same id passed to notifyPropertyChanged. Any other
        // id is reported as not handled by returning false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.charger.ChargerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.charger.ChargerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) lies in masks 0x18, 0x19 and 0x1e. A new view model therefore refreshes
            // commands, toolbar, mode background and all setting texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included toolbar binding as well.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // currentPosition, 1 for info, 2 for info.setting.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 2 :
                return onChangeViewModelInfoSetting((com.lorririx.skyrccharge.bean.SetBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPosition(androidx.databinding.ObservableInt ViewModelCurrentPosition, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the position dirty. Returning true lets the base class request a
            // rebind, while any other fieldId returns false and changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInfoSetting(com.lorririx.skyrccharge.bean.SetBean ViewModelInfoSetting, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change arriving during the pass
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoSettingSetValue = null;
        java.lang.String viewModelInfoSettingSetValueTitle = null;
        androidx.databinding.ObservableInt viewModelCurrentPosition = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        boolean javaLangIntegerViewModelCurrentPositionInt4 = false;
        com.lorririx.module_base.command.BindingCommand viewModelChangeSave = null;
        int viewModelCurrentPositionGet = 0;
        java.lang.String viewModelWorkModeInfoSettingGetIndexStringWorkModeIndex = null;
        com.lorririx.skyrccharge.model.charger.ChargerViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable topmRnsCheckbox = null;
        int viewModelInfoSettingCapacity = 0;
        int viewModelInfoSettingChargeE = 0;
        com.lorririx.module_base.command.BindingCommand viewModelChangeMode = null;
        com.lorririx.skyrccharge.bean.SetBean viewModelInfoSetting = null;
        int workModeIndex = 0;
        int viewModelInfoSettingDischargeE = 0;
        int viewModelInfoSettingModel = 0;

        // 0x1f covers flags 0 to 4, meaning any observed change, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Commands and the toolbar view model depend only on the view model reference, so only
            // flags 3 and 4 (0x18) re-read them.
            if ((dirtyFlags & 0x18L) != 0) {

                // With a null view model these stay null, so the click commands and the toolbar
                // view model are set to null.
                if (viewModel != null) {
                    // read viewModel.changeSave
                    viewModelChangeSave = viewModel.changeSave;
                    // read viewModel.changeMode
                    viewModelChangeMode = viewModel.getChangeMode();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
            }

            // 0x19 reacts to a currentPosition change, a new view model, or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPosition
                    viewModelCurrentPosition = viewModel.getCurrentPosition();
                }


                // Moves observer slot 0 onto the current ObservableInt, or clears it when null.
                // Later changes then arrive in onFieldChange with id 0.
                updateRegistration(0, viewModelCurrentPosition);


                // Example: position 4 selects checkbox1 as the mode button background. Any other
                // value, including 0 when there is no view model, selects checkbox2.
                if (viewModelCurrentPosition != null) {
                    // read viewModel.currentPosition.get()
                    viewModelCurrentPositionGet = viewModelCurrentPosition.get();
                }


                // read viewModel.currentPosition.get() == 4
                javaLangIntegerViewModelCurrentPositionInt4 = viewModelCurrentPositionGet == 4;
                if((dirtyFlags & 0x19L) != 0) {
                    if(javaLangIntegerViewModelCurrentPositionInt4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read javaLangIntegerViewModelCurrentPositionInt4 ? @drawable/checkbox1 : @drawable/checkbox2
                topmRnsCheckbox = javaLangIntegerViewModelCurrentPositionInt4 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.checkbox1) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.checkbox2);
            }
        }
        // 0x1e leaves out flag 0, so a position change alone does not re-read info or setting.
        if ((dirtyFlags & 0x1eL) != 0) {


                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // info and its setting are observed in chained slots 1 and 2. Replacing info
                // re-reads setting and moves slot 2 onto the new object.
                updateRegistration(1, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.setting
                    viewModelInfoSetting = viewModelInfo.getSetting();
                }


                updateRegistration(2, viewModelInfoSetting);


                // With no setting, every value stays 0. Model 0 then gives workModeIndex -1, so
                // workModeTv receives null.
                if (viewModelInfoSetting != null) {
                    // read viewModel.info.setting.chargeE
                    viewModelInfoSettingChargeE = viewModelInfoSetting.getChargeE();
                    // read viewModel.info.setting.capacity
                    viewModelInfoSettingCapacity = viewModelInfoSetting.getCapacity();
                    // read viewModel.info.setting.dischargeE
                    viewModelInfoSettingDischargeE = viewModelInfoSetting.getDischargeE();
                    // read viewModel.info.setting.model
                    viewModelInfoSettingModel = viewModelInfoSetting.getModel();
                }
                // read viewModel.info.setting.model - 1
                workModeIndex = viewModelInfoSettingModel - 1;


                // Example: model 1 gives index 0. The same index is used for the title, the value
                // and the batterymode entry.
                if (viewModel != null) {
                    // read viewModel.setValueTitle(viewModel.info.setting.model - 1)
                    viewModelInfoSettingSetValueTitle = viewModel.setValueTitle(workModeIndex);
                }
                if (viewModel != null) {
                    // read viewModel.setValue(viewModel.info.setting.model - 1, viewModel.info.setting.chargeE, viewModel.info.setting.dischargeE, viewModel.info.setting.capacity)
                    viewModelInfoSettingSetValue = viewModel.setValue(workModeIndex, viewModelInfoSettingChargeE, viewModelInfoSettingDischargeE, viewModelInfoSettingCapacity);
                }

                // read @array/batterymode[workModeIndex], null when out of range
                viewModelWorkModeInfoSettingGetIndexStringWorkModeIndex = getFromArray(workModeTv.getResources().getStringArray(R.array.batterymode), workModeIndex);
        }
        // Applies the commands and toolbar view model read under the same 0x18 mask.
        if ((dirtyFlags & 0x18L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.batterysetOkBtn, viewModelChangeSave);
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelChangeMode);
        }
        // The three texts share mask 0x1e with the reads above, so they are only written when
        // those values were recomputed.
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeValueTitleTv, viewModelInfoSettingSetValueTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeValueTv, viewModelInfoSettingSetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workModeTv, viewModelWorkModeInfoSettingGetIndexStringWorkModeIndex);
        }
        // Uses the drawable chosen under mask 0x19.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, topmRnsCheckbox);
        }
        // Runs after setToolbarViewModel, so the toolbar applies the new view model in this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPosition
        flag 1 (0x2L): viewModel.info
        flag 2 (0x4L): viewModel.info.setting
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.currentPosition.get() != 4
        flag 6 (0x40L): viewModel.currentPosition.get() == 4
    flag mapping end*/
}
