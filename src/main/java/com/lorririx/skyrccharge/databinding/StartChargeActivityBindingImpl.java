/*
 * Binds the start-charge screen's views to a StartChargeViewModel. setViewModel and the
 * per-property change handlers set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * snapshots and clears those bits, reads only the view-model properties whose bits are set, and
 * writes the results into the name and choice texts, the left image and the click commands. Each
 * observable it reads is re-registered under a local field id from 0 to 4, so a later change to it
 * comes back through onFieldChange and sets the matching bit. Every method that touches
 * mDirtyFlags does so under synchronized(this), and the constructor ends with invalidateAll so the
 * first pass reads everything.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class StartChargeActivityBindingImpl extends StartChargeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression are looked up only by id and stored at slots 9
        // to 13 of the bindings array. Slots 0 to 8 hold the views that take part in the binding
        // pass.
        sViewsWithIds.put(R.id.charge_hint1_ly, 9);
        sViewsWithIds.put(R.id.charge_hint_mode1, 10);
        sViewsWithIds.put(R.id.charge_hint_mode2, 11);
        sViewsWithIds.put(R.id.mojor_view, 12);
        sViewsWithIds.put(R.id.charge_start, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    public StartChargeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 14 slots, one more than
        // the highest index used here (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StartChargeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.lorririx.skyrccharge.view.MojorChoose4View) bindings[12]
            );
        // Clearing the tags removes the markers the layout used to find these views once the views
        // have been captured into fields.
        this.add.setTag(null);
        this.back.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x40, which is part of every mask tested in executeBindings, so
        // the first pass reads and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. Nothing is lost, because 0x40 alone
                // already enables every branch.
                mDirtyFlags = 0x40L;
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
        // 60: variable id of viewModel
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.startcharge.StartChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is inside every mask. For example, 0x20 & 0x62 is 0x20, so the next pass re-reads
     * every property from the new model and moves every listener registration to that model's
     * observables, or drops them when the model is null.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.startcharge.StartChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChoose3((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelChoose2((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 4 :
                return onChangeViewModelChoose1((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties changed
    private boolean onChangeViewModelImg(androidx.databinding.ObservableField<java.lang.String> ViewModelImg, int fieldId) {
        // Only fieldId 0, the whole-object change, marks img dirty (bit 0x1). A notification that
        // carries a specific property id returns false and leaves the view alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChoose3(com.lorririx.module_base.bean.ObservableString ViewModelChoose3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChoose2(com.lorririx.module_base.bean.ObservableString ViewModelChoose2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is set only for a whole-object change on the MachineBean. A notification for a
     * single property of the bean, such as its name, returns false here.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChoose1(com.lorririx.module_base.bean.ObservableString ViewModelChoose1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while this
            // pass runs therefore sets fresh bits and leads to another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoName = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        com.lorririx.skyrccharge.model.startcharge.StartChargeViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelChoose3 = null;
        java.lang.String viewModelChoose3Str = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelAddCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelBackCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImg = null;
        com.lorririx.module_base.bean.ObservableString viewModelChoose2 = null;
        com.lorririx.module_base.bean.ObservableString viewModelChoose1 = null;
        java.lang.String viewModelImgGet = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelStartCommand = null;
        java.lang.String viewModelChoose1Str = null;
        java.lang.String viewModelChoose2Str = null;

        // 0x7f spans all seven flags, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the img bit, the viewModel bit and the invalidate bit. If only choose2
            // changed, dirtyFlags is 0x4, and 0x4 & 0x61 is 0, so this block is skipped and only
            // the 0x64 block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.getImg();
                    }
                    // Moves the field-0 listener onto the img observable now in use, or removes it
                    // when img is null, so an img object that has been replaced stops dirtying
                    // this binding.
                    updateRegistration(0, viewModelImg);


                    if (viewModelImg != null) {
                        // read viewModel.img.get()
                        viewModelImgGet = viewModelImg.get();
                    }
            }
            // The three commands are not observable, so they are re-read only when the viewModel
            // is replaced or everything is invalidated (0x60).
            if (((dirtyFlags & 0x60L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.addCommand
                        viewModelAddCommand = viewModel.getAddCommand();
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.getBackCommand();
                        // read viewModel.startCommand
                        viewModelStartCommand = viewModel.getStartCommand();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.choose3
                        viewModelChoose3 = viewModel.getChoose3();
                    }
                    updateRegistration(1, viewModelChoose3);


                    if (viewModelChoose3 != null) {
                        // read viewModel.choose3.get()
                        viewModelChoose3Str = viewModelChoose3.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.choose2
                        viewModelChoose2 = viewModel.getChoose2();
                    }
                    updateRegistration(2, viewModelChoose2);


                    if (viewModelChoose2 != null) {
                        // read viewModel.choose2.get()
                        viewModelChoose2Str = viewModelChoose2.get();
                    }
            }
            // The bean itself is watched through field 3. Its name is read again only when bit
            // 0x8, 0x20 or 0x40 is set.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateRegistration(3, viewModelInfo);


                    if (viewModelInfo != null) {
                        // read viewModel.info.name
                        viewModelInfoName = viewModelInfo.getName();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.choose1
                        viewModelChoose1 = viewModel.getChoose1();
                    }
                    updateRegistration(4, viewModelChoose1);


                    if (viewModelChoose1 != null) {
                        // read viewModel.choose1.get()
                        viewModelChoose1Str = viewModelChoose1.get();
                    }
            }
        }
        // The write phase uses the same masks as the read phase. A local that stayed null because
        // its block was skipped is therefore never written to a view.
        if ((dirtyFlags & 0x60L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.add, viewModelAddCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.back, viewModelBackCommand);
            // The RelativeLayout at slot 8 receives the start command as its click handler. The
            // charge_start view at slot 13 is only held by id.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelStartCommand);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no viewModel or no img, a null string is passed to the image adapter.
            com.lorririx.library.binding.image.ViewAdapter.setImg(this.leftIv, viewModelImgGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The text is set to null when the viewModel or its info is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoName);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelChoose1Str);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelChoose2Str);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelChoose3Str);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.img
        flag 1 (0x2L): viewModel.choose3
        flag 2 (0x4L): viewModel.choose2
        flag 3 (0x8L): viewModel.info
        flag 4 (0x10L): viewModel.choose1
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
