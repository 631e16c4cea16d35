/*
 * Binds the history screen's layout to a HistoryViewModel. The list of HistoryItemViewModel rows
 * fills the LFRecyclerView, the editing flag switches which header controls show, and four click
 * commands are wired to header views. Setting the view model, or a change in either of its two
 * observables (mDatas, isEditing), ORs a bit into mDirtyFlags under a lock and asks for a rebind.
 * executeBindings later snapshots and clears those bits and refreshes only the views whose masks
 * they hit. The constructor must end with invalidateAll so that the first pass binds every view.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HistoryActivityBindingImpl extends HistoryActivityBinding {

    /**
     * Both are null because there are no included layouts and no id-only views to map, so every
     * view comes from its binding index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public HistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots, one per tagged view. Indices 0 to 5 go to the private
        // fields, and index 6 is the recycler view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Slot 0 is mDatas and slot 1 is isEditing,
        // matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (me.leefeng.lfrecyclerview.LFRecyclerView) bindings[6]
            );
        // Each captured view has its lookup tag cleared once it is stored, so the tags do not stay
        // on the views after mapping.
        this.lrRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to root, so a later bind on that view finds this instance.
        setRootTag(root);
        // This must be the last step: it marks everything dirty so the first pass sets every view
        // even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones field initializer with 0x8
                // alone, which is enough because every mask in executeBindings (0xf, 0xd, 0xc,
                // 0xe) contains it.
                mDirtyFlags = 0x8L;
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
        // Only variable id 60, the id setViewModel notifies with, belongs to this layout, and any
        // other id returns false. The cast is unchecked, so a different type under id 60 throws
        // ClassCastException.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.history.HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd, 0xc and 0xe, so swapping the view model refreshes every
            // view group and re-registers both observables against the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the list field, 1 for the
        // editing flag. Returning false requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel>> ViewModelMDatas, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 sets the bit and returns true. Other ids are
            // ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only mask 0xe, so toggling isEditing updates just the two visibilities and
     * leaves the list and click handlers alone.
     */
    private boolean onChangeViewModelIsEditing(androidx.databinding.ObservableBoolean ViewModelIsEditing, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use. A change arriving while this
        // pass runs then sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for a null view model: a null list, layout id 0, null commands
        // and editing false. Editing false leaves the select text visible and the edit bar
        // invisible.
        int viewModelIsEditingGetVisibleInvisible = 0;
        com.lorririx.skyrccharge.model.mix.history.HistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsEditing = null;
        int viewModelLayoutId = 0;
        int viewModelIsEditingGetInvisibleVisible = 0;
        java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel> viewModelMDatasGet = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelAllClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelFinishClick = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel>> viewModelMDatas = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelDeleteClick = null;
        boolean viewModelIsEditingGet = false;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSelectClick = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is mDatas (0x1) | viewModel (0x4) | all (0x8). The list and the layout id
            // are read together, so a list change also rereads getLayoutId.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.getLayoutId()
                    viewModelLayoutId = viewModel.getLayoutId();
                }
                // Registering on every run of this block keeps slot 0 attached to the mDatas
                // observable of the current view model.
                updateRegistration(0, viewModelMDatas);

                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
            }
            // Mask 0xc holds only the view-model and all bits. The commands have no observable, so
            // they are reread only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeleteClick()
                        viewModelDeleteClick = viewModel.getDeleteClick();
                        // read viewModel.getSelectClick()
                        viewModelSelectClick = viewModel.getSelectClick();
                        // read viewModel.getFinishClick()
                        viewModelFinishClick = viewModel.getFinishClick();
                        // read viewModel.getAllClick()
                        viewModelAllClick = viewModel.getAllClick();
                    }
            }
            // Example: isEditing flips, so the flags are 0x2. 0x2 & 0xd and 0x2 & 0xc are both 0,
            // so only this block and the visibility step run.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditing()
                    viewModelIsEditing = viewModel.isEditing();
                }
                updateRegistration(1, viewModelIsEditing);

                if (viewModelIsEditing != null) {
                    // read viewModel.isEditing().get()
                    viewModelIsEditingGet = viewModelIsEditing.get();
                }
                if(viewModelIsEditingGet) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }

                // read viewModel.isEditing().get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsEditingGetVisibleInvisible = ((viewModelIsEditingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.isEditing().get() ? View.INVISIBLE : View.VISIBLE
                viewModelIsEditingGetInvisibleVisible = ((viewModelIsEditingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for a list change or a new view model, passing the list, which may be null, and
            // the row layout id to the recycler adapter helper.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setLFReCyclerAdapters(this.lrRecyclerView, viewModelMDatasGet, viewModelLayoutId);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The finish, select, all and delete commands go to views 1, 2, 4 and 5.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelFinishClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSelectClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelAllClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelDeleteClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The two visibilities are opposites: editing shows the bar in mboundView3 and hides
            // the text in mboundView2. INVISIBLE keeps each view's space, so the header does not
            // shift.
            this.mboundView2.setVisibility(viewModelIsEditingGetInvisibleVisible);
            this.mboundView3.setVisibility(viewModelIsEditingGetVisibleInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel.isEditing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): viewModel.isEditing.get() branches
    flag mapping end*/
}
