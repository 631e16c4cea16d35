/*
 * Concrete binding for new_start_charge_activity that pushes NewStartChargeViewModel values into
 * views: click commands onto add, back and mboundView8, an image string onto leftIv, and text from
 * info.name, choose1, choose2 and choose3 onto four text views. Its state is mDirtyFlags, a bit
 * set where bits 0–4 mark a changed observable of the model, bit 5 a new model and bit 6 a full
 * refresh. setViewModel, the change handlers and invalidateAll only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads just the parts they
 * select, re-registers observers on what it read, and writes the views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;

public class NewStartChargeActivityBindingImpl extends NewStartChargeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id get slots 9–17 of the bindings array; slots 0–8 hold the views this
     * class writes to or clears tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charge_cycle_ly, 9);
        sViewsWithIds.put(R.id.charge_cycle_mode1, 10);
        sViewsWithIds.put(R.id.charge_cycle_mode2, 11);
        sViewsWithIds.put(R.id.cycle_mojor_view, 12);
        sViewsWithIds.put(R.id.charge_hint1_ly, 13);
        sViewsWithIds.put(R.id.charge_hint_mode1, 14);
        sViewsWithIds.put(R.id.charge_hint_mode2, 15);
        sViewsWithIds.put(R.id.mojor_view, 16);
        sViewsWithIds.put(R.id.charge_start, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows info.name of the model.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows choose1's value.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows choose2's value.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows choose3's value.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Receives startCommand as its click handler.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * 18 is the bindings array size, slots 0–17; mapBindings walks root and fills the slots, using
     * sViewsWithIds for the id-only views.
     */
    public NewStartChargeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewStartChargeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of locally observed fields, matching registration ids 0–4 used by
        // updateRegistration and onFieldChange; the cast indexes must match the slot layout above.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.lorririx.skyrccharge.view.ShortMojorChooseView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.lorririx.skyrccharge.view.ShortMojorChooseView) bindings[16]
            );
        // These tags served only to locate the views while mapping, so they are cleared once the
        // views are captured.
        this.add.setTag(null);
        this.back.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        // Links root to this binding so a later lookup or bind on the same view finds this
        // instance.
        setRootTag(root);
        // Forces the first pass to write every view, since no model has been applied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than OR-ing; each mask in executeBindings (0x60, 0x61, 0x62,
                // 0x64, 0x68, 0x70) includes 0x40, so this bit alone makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; there are no included layouts whose pending state would
     * also need checking.
     */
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
        // 60 is the id this binding also raises in setViewModel; any other id returns false so the
        // caller knows the variable was not taken.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.startcharge.NewStartChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.startcharge.NewStartChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is in every read mask, so a new model causes all values to be re-read
            // and all observables re-registered against the new model's objects.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the viewModel property itself changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 img, 1 choose3, 2 choose2, 3 info,
        // 4 choose1; an unknown id reports no change.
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
    /**
     * Only fieldId 0, a whole-object change, sets bit 0 and returns true; a notice for any other
     * property id is ignored.
     */
    private boolean onChangeViewModelImg(androidx.databinding.ObservableField<java.lang.String> ViewModelImg, int fieldId) {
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
    /**
     * Same pattern as the handlers above, with bit 0x4, which leads executeBindings to refresh
     * mboundView6.
     */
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
     * A MachineBean that announces a single property by its own id, rather than 0, returns false
     * here, so mboundView2 is not refreshed for it.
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
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImgGet = null;
        BindingCommand<Void> viewModelAddCommand = null;
        java.lang.String viewModelChoose3Get = null;
        java.lang.String viewModelInfoName = null;
        BindingCommand<Void> viewModelBackCommand = null;
        BindingCommand<Void> viewModelStartCommand = null;
        com.lorririx.skyrccharge.model.startcharge.NewStartChargeViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelChoose1 = null;
        com.lorririx.module_base.bean.ObservableString viewModelChoose3 = null;
        java.lang.String viewModelChoose1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImg = null;
        java.lang.String viewModelChoose2Get = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        com.lorririx.module_base.bean.ObservableString viewModelChoose2 = null;

        // 0x7f covers all seven bits; each read below is guarded further by its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Entered when img changed (0x1), the model was replaced (0x20) or a full refresh is
            // due (0x40); with dirtyFlags 0x1 this block runs but the command block (0x60) does
            // not.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.img
                        viewModelImg = viewModel.getImg();
                    }
                    // Moves the listener in slot 0 to the img object just read, so later changes
                    // to it reach onFieldChange; with a null model the slot is registered with
                    // null.
                    updateRegistration(0, viewModelImg);


                    if (viewModelImg != null) {
                        // read ViewModel.img.get()
                        viewModelImgGet = viewModelImg.get();
                    }
            }
            // The commands are plain getters with no observer, so they are re-read only for a new
            // model or a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.backCommand
                        viewModelBackCommand = viewModel.getBackCommand();
                        // read ViewModel.addCommand
                        viewModelAddCommand = viewModel.getAddCommand();
                        // read ViewModel.startCommand
                        viewModelStartCommand = viewModel.getStartCommand();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.choose3
                        viewModelChoose3 = viewModel.getChoose3();
                    }
                    // Registering even when choose3 is null keeps slot 1 in step with the current
                    // model.
                    updateRegistration(1, viewModelChoose3);


                    if (viewModelChoose3 != null) {
                        // read ViewModel.choose3.get()
                        viewModelChoose3Get = viewModelChoose3.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.choose2
                        viewModelChoose2 = viewModel.getChoose2();
                    }
                    updateRegistration(2, viewModelChoose2);


                    if (viewModelChoose2 != null) {
                        // read ViewModel.choose2.get()
                        viewModelChoose2Get = viewModelChoose2.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    // Observes the MachineBean itself, so a whole-object change sets bit 3 and
                    // re-reads name.
                    updateRegistration(3, viewModelInfo);


                    if (viewModelInfo != null) {
                        // read ViewModel.info.name
                        viewModelInfoName = viewModelInfo.getName();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.choose1
                        viewModelChoose1 = viewModel.getChoose1();
                    }
                    updateRegistration(4, viewModelChoose1);


                    if (viewModelChoose1 != null) {
                        // read ViewModel.choose1.get()
                        viewModelChoose1Get = viewModelChoose1.get();
                    }
            }
        }
        // With a null model, the three commands stay null and are still passed to onClickCommand.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewAdapter.onClickCommand(this.add, viewModelAddCommand);
            ViewAdapter.onClickCommand(this.back, viewModelBackCommand);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelStartCommand);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives null when either the model or img is missing.
            com.lorririx.library.binding.image.ViewAdapter.setImg(this.leftIv, viewModelImgGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Writes info.name, or null when the model or info is absent; the mask 0x68 matches
            // the read block for info.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoName);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelChoose1Get);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelChoose2Get);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // choose3 goes to mboundView7, while choose1 and choose2 go to mboundView5 and
            // mboundView6 above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelChoose3Get);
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
