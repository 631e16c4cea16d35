/*
 * Connects the regenerative discharge screen's views to a RegenerativeDischargeViewModel and keeps
 * them current. Seven observables (num, port, img, continueAt, choose2, info, choose1) each get a
 * listener slot and a dirty bit. setViewModel sets bit 0x80 and invalidateAll sets 0x100, and both
 * bits are in every mask. executeBindings snapshots the bits, rereads only the dirty values and
 * re-points each listener. It then writes the radio group, image, four text views and three click
 * handlers. requestRebind schedules that pass after any change.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class RegenerativeDischargeActivityBindingImpl extends RegenerativeDischargeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three views have ids but no expressions and sit at slots 10 to 12, so chargeHint1Ly,
     * chargeHintMode2 and mojorView are located but never written or re-tagged here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charge_hint1_ly, 10);
        sViewsWithIds.put(R.id.charge_hint_mode2, 11);
        sViewsWithIds.put(R.id.mojor_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unnamed bound views: mboundView2 shows the machine name, mboundView6 and mboundView7 show
     * choose1 and choose2, and mboundView8 gets the start command as its click handler.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * mapBindings fills 13 slots: 0 to 9 from binding tags in the layout and 10 to 12 from
     * sViewsWithIds.
     */
    public RegenerativeDischargeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegenerativeDischargeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots; each slot number must agree between its updateRegistration call and
        // its case in onFieldChange, for example info uses 5 and continueAt 3.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.lorririx.skyrccharge.view.MojorChoose2View) bindings[12]
            , (com.lorririx.skyrccharge.view.TitleCustomRadioGroup) bindings[5]
            );
        // Bound views drop their slot tags once resolved; setRootTag links the root back to this
        // binding.
        this.add.setTag(null);
        this.back.setTag(null);
        this.chargeStart.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        // The first pass after this full invalidation writes every view, with 0 or null where no
        // view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value; 0x100 alone passes every mask in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 routes to setViewModel; any other id returns false and the value is dropped.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.regenerative.RegenerativeDischargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.regenerative.RegenerativeDischargeViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model rereads everything and moves every
            // listener off the old observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n always sets bit 1 << n, so adding an observable needs a matching case, handler,
        // mask bit and updateRegistration index together.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPort((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContinueAt((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelChoose2((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 6 :
                return onChangeViewModelChoose1((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableInt ViewModelNum, int fieldId) {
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
     * continueAt, choose1 and choose2 are ObservableString values; as with the others, only
     * fieldId 0 marks the field dirty and any other id returns false.
     */
    private boolean onChangeViewModelContinueAt(com.lorririx.module_base.bean.ObservableString ViewModelContinueAt, int fieldId) {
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
    private boolean onChangeViewModelChoose2(com.lorririx.module_base.bean.ObservableString ViewModelChoose2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A MachineBean notification for a single property carries a nonzero fieldId and is ignored,
     * so only a whole-object notification refreshes mboundView2.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelChoose1(com.lorririx.module_base.bean.ObservableString ViewModelChoose1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a change that arrives mid-pass sets new bits and
        // causes another pass rather than being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNumGet = 0;
        int viewModelPortGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelImg = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelAddCommand = null;
        androidx.databinding.ObservableInt viewModelPort = null;
        com.lorririx.module_base.bean.ObservableString viewModelContinueAt = null;
        java.lang.String viewModelChoose2Get = null;
        com.lorririx.module_base.bean.ObservableString viewModelChoose2 = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelBackCommand = null;
        com.lorririx.module_base.bean.ObservableString viewModelChoose1 = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelStartCommand = null;
        java.lang.String viewModelChoose1Get = null;
        com.lorririx.skyrccharge.model.regenerative.RegenerativeDischargeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelNum = null;
        java.lang.String viewModelInfoName = null;
        java.lang.String viewModelContinueAtGet = null;
        java.lang.String viewModelImgGet = null;

        // 0x1ff covers all nine bits; with none set, nothing is reread.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a new view model sets 0x80, which passes every mask below, so every block
            // runs; a change to choose2 alone gives 0x10, which passes only 0x190 and updates
            // mboundView7.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum = viewModel.getNum();
                    }
                    // Registering before the null check drops the old listener when num becomes
                    // null; the radio group then gets 0.
                    updateRegistration(0, viewModelNum);


                    if (viewModelNum != null) {
                        // read viewModel.num.get()
                        viewModelNumGet = viewModelNum.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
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
            if ((dirtyFlags & 0x184L) != 0) {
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
            // Only the name is read from info; no other MachineBean value reaches these views.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateRegistration(5, viewModelInfo);


                    if (viewModelInfo != null) {
                        // read viewModel.info.name
                        viewModelInfoName = viewModelInfo.getName();
                    }
            }
            // The commands have no listener, so they are reread only when the view model is
            // replaced or everything is invalid.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addCommand
                        viewModelAddCommand = viewModel.getAddCommand();
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.getBackCommand();
                        // read viewModel.startCommand
                        viewModelStartCommand = viewModel.getStartCommand();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.continueAt
                        viewModelContinueAt = viewModel.getContinueAt();
                    }
                    updateRegistration(3, viewModelContinueAt);


                    if (viewModelContinueAt != null) {
                        // read viewModel.continueAt.get()
                        viewModelContinueAtGet = viewModelContinueAt.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.choose2
                        viewModelChoose2 = viewModel.getChoose2();
                    }
                    updateRegistration(4, viewModelChoose2);


                    if (viewModelChoose2 != null) {
                        // read viewModel.choose2.get()
                        viewModelChoose2Get = viewModelChoose2.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.choose1
                        viewModelChoose1 = viewModel.getChoose1();
                    }
                    updateRegistration(6, viewModelChoose1);


                    if (viewModelChoose1 != null) {
                        // read viewModel.choose1.get()
                        viewModelChoose1Get = viewModelChoose1.get();
                    }
            }
        }
        // Writes use the same masks as the reads above, so each view is set only from a value just
        // reread.
        if ((dirtyFlags & 0x180L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.add, viewModelAddCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.back, viewModelBackCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelStartCommand);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // chargeStart shows continueAt and gets null when the view model or continueAt is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStart, viewModelContinueAtGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.lorririx.library.binding.image.ViewAdapter.setImg(this.leftIv, viewModelImgGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoName);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelChoose1Get);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelChoose2Get);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // num and port reach the same radio group through separate adapters, so either can
            // update without the other.
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitleNum(this.radioGroup, viewModelNumGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelPortGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.num
        flag 1 (0x2L): viewModel.port
        flag 2 (0x4L): viewModel.img
        flag 3 (0x8L): viewModel.continueAt
        flag 4 (0x10L): viewModel.choose2
        flag 5 (0x20L): viewModel.info
        flag 6 (0x40L): viewModel.choose1
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
