/*
 * Binds one curve-history list row: a SwipeItemLayout root with six TextViews and a CheckBox,
 * filled from a BD380CurveItemViewModel. Four observable strings supply the texts of views 3 to 6.
 * An observable boolean shows or hides the CheckBox, and three command fields become click
 * handlers on views 1, 2 and 7. Each observable is watched through its own local slot; a change
 * sets one dirty bit, and executeBindings reruns only the blocks whose mask includes that bit.
 * Replacing the view model or invalidating sets a bit present in every mask, so every value and
 * listener is refreshed.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Bd380CurveItemBindingImpl extends Bd380CurveItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id lookups; all eight views come from the bindings
        // array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;

    public Bd380CurveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the SwipeItemLayout root, 1 to 6 are the TextViews and 7 is the
        // CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Bd380CurveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, in order title, name, duration, value and isImport,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.lorririx.skyrccharge.view.SwipeItemLayout) bindings[0]
            );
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        // The root is held in the inherited swipeLayout field, so its tag is cleared through that
        // field.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the invalidate-all bit before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside 0x7f and every per-block mask, so the next pass rereads all
                // values and rebinds all listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included layouts, so this binding's own flags alone decide the answer.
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
        // Any other variable id is rejected by returning false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every block mask (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so a new view
            // model refreshes all views and rebinds the listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1
        // name, 2 duration, 3 value, 4 isImport; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelDuration((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelIsImport((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.lorririx.module_base.bean.ObservableString ViewModelTitle, int fieldId) {
        // Each handler accepts only fieldId 0 and sets the bit for its own field; any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.lorririx.module_base.bean.ObservableString ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(com.lorririx.module_base.bean.ObservableString ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(com.lorririx.module_base.bean.ObservableString ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImport(androidx.databinding.ObservableBoolean ViewModelIsImport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is only inside the 0x70 mask, so an isImport change touches just the
                    // CheckBox visibility.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change made during this pass sets new
            // bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelReNameListener = null;
        java.lang.String viewModelValueGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTitle = null;
        int viewModelIsImportGetViewVISIBLEViewGONE = 0;
        com.lorririx.module_base.command.BindingCommand<Boolean> viewModelCheckedChangeListener = null;
        java.lang.String viewModelNameGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelName = null;
        com.lorririx.module_base.bean.ObservableString viewModelValue = null;
        com.lorririx.module_base.bean.ObservableString viewModelDuration = null;
        java.lang.String viewModelDurationGet = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelDeleteListener = null;
        boolean viewModelIsImportGet = false;
        androidx.databinding.ObservableBoolean viewModelIsImport = null;

        // 0x7f covers every change bit from 0x1 through 0x40; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The listener fields are not observed, so they are reread only when the view model is
            // replaced or everything is invalidated; swapping a listener on the same view model
            // needs one of those.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reNameListener
                        viewModelReNameListener = viewModel.reNameListener;
                        // read viewModel.checkedChangeListener
                        viewModelCheckedChangeListener = viewModel.checkedChangeListener;
                        // read viewModel.deleteListener
                        viewModelDeleteListener = viewModel.deleteListener;
                    }
            }
            // Example: only the title changed, so the flags are 0x1; 0x1 & 0x61 is non-zero and
            // this block runs, while 0x1 masked with 0x62, 0x64, 0x68 or 0x70 is zero, so only the
            // title text is rebound.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Called even with null, so the listener moves off a replaced view model's
                    // field or is dropped; the same holds for the other four slots below.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.duration;
                    }
                    updateRegistration(2, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.value;
                    }
                    updateRegistration(3, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isImport
                        viewModelIsImport = viewModel.isImport;
                    }
                    updateRegistration(4, viewModelIsImport);


                    // With no view model or no isImport field, the flag stays false and the
                    // CheckBox ends up hidden.
                    if (viewModelIsImport != null) {
                        // read viewModel.isImport.get()
                        viewModelIsImportGet = viewModelIsImport.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsImportGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isImport.get() ? View.VISIBLE : View.GONE
                    viewModelIsImportGetViewVISIBLEViewGONE = ((viewModelIsImportGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Clicks on views 1 and 2 run the rename and delete commands; the CheckBox gets the
            // checked-change command through the check adapter.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelReNameListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelDeleteListener);
            com.lorririx.skyrccharge.binding.check.ViewAdapter.setOnClickListener(this.mboundView7, viewModelCheckedChangeListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Title goes to view 3, and name goes to view 4 below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // View 5 shows value and view 6 shows duration, even though duration's block is read
            // before value's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelValueGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // GONE rather than INVISIBLE, so a hidden CheckBox also gives up its space in the row.
            this.mboundView7.setVisibility(viewModelIsImportGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.duration
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel.isImport
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.isImport.get() is false
        flag 8 (0x100L): viewModel.isImport.get() is true
    flag mapping end*/
}
