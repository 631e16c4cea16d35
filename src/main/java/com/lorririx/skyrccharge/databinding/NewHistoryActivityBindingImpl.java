/*
 * Binds a history view model to eight views and a recycler list, updating only the views whose
 * inputs changed. Four observables from the view model are watched in numbered listener slots.
 * Each change ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, and runs each block only when its mask overlaps them. Replacing the view
 * model sets 0x10 and invalidateAll sets 0x20; both bits are in every mask, so either one makes
 * the next pass refresh all views and re-register all four slots.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.binding.recycler.ViewAdapter;

public class NewHistoryActivityBindingImpl extends NewHistoryActivityBinding  {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to map; it fills
     * only the tagged view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * executeBindings drives these views. Views 1 to 5 follow the isEditing flag for visibility,
     * view 3 also gets the upload drawable, and views 1, 2, 3, 4, 6 and 7 each receive one click
     * command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * mapBindings walks the view tree from root and returns an array of 9 views indexed by their
     * tags, which the private constructor then casts into fields.
     */
    public NewHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange; bindings[8]
        // is the list stored in the superclass as lrRecyclerView.
        super(bindingComponent, root, 4
            , (me.leefeng.lfrecyclerview.LFRecyclerView) bindings[8]);
        // Each tag is reset to null once its view is captured, so the lookup markers do not remain
        // on the views.
        this.lrRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same root
        // can find it.
        setRootTag(root);
        // The field initializer runs before this body, so invalidateAll replaces the all-ones
        // starting value of mDirtyFlags with 0x20 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so every block runs on the
                // next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A single set bit counts as pending, whether it came from a field change, a new view
            // model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only variable id accepted; any other id returns false, so the caller knows the
        // variable is not part of this layout.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.history.NewHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.history.NewHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model as replaced. notifyPropertyChanged reports id 60 to
            // listeners on this binding, and requestRebind schedules the pass that reads the new
            // model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Slot 0
        // (mDatas) sets bit 0x1, slot 1 (isEditing) sets 0x2, slot 2 (isEditing again) sets 0x4
        // and slot 3 (isGuestMode) sets 0x8. An unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditing1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsGuestMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel>> ViewModelMDatas, int fieldId) {
        // Only fieldId 0, the whole-value change that observable fields report, marks the bit; any
        // other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditing(androidx.databinding.ObservableBoolean ViewModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, the bit behind the visibility of views 1, 2, 4 and 5, and leaves view 3 to slot 1.
     */
    private boolean onChangeViewModelIsEditing1(androidx.databinding.ObservableBoolean ViewModelIsEditing1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which only the guest-mode drawable block (mask 0x38) reacts to.
     */
    private boolean onChangeViewModelIsGuestMode(androidx.databinding.ObservableBoolean ViewModelIsGuestMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEditingGet = false;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel>> viewModelMDatas = null;
        android.graphics.drawable.Drawable viewModelIsGuestModeBooleanAndroidGraphicsDrawableDrawableViewModelIsGuestModeBooleanR_drawable_allowed_uploadViewModelIsGuestModeBooleanR_drawable_not_allowed_upload = null;
        com.lorririx.skyrccharge.model.mix.history.NewHistoryViewModel viewModel = mViewModel;
        boolean viewModelIsEditingGetJavaLangObjectViewModelIsEditingGetIntJavaLangObjectViewModelIsEditingGetInt8 = false;
        androidx.databinding.ObservableBoolean viewModelIsEditing1 = null;
        java.util.ArrayList<com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel> viewModelMDatasGet = null;
        androidx.databinding.ObservableBoolean viewModelIsEditing = null;
        androidx.databinding.ObservableBoolean viewModelIsGuestMode = null;
        boolean viewModelIsGuestModeGet = false;
        int viewModelMDatasGetLayoutId = 0;

        // Mask 0x31 covers a mDatas change (0x1), a new view model (0x10) and full invalidation
        // (0x20). Example: if only isGuestMode fired, dirtyFlags is 0x8, and 0x8 & 0x31 is 0, so
        // the list is left as it is.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.layoutId
                    viewModelMDatasGetLayoutId = viewModel.getLayoutId();
                }
                // The registration is updated even when viewModel is null and viewModelMDatas
                // stays null, so slot 0 always tracks the current model's observable.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
        }
        // Slot 1 reads isEditing() for mboundView3's visibility only.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditing
                    viewModelIsEditing = viewModel.isEditing();
                }
                updateRegistration(1, viewModelIsEditing);


                if (viewModelIsEditing != null) {
                    // read viewModel.isEditing.get()
                    viewModelIsEditingGet = viewModelIsEditing.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelIsEditingGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Slot 2 reads isEditing() again under its own bit, 0x4. This lets views 1, 2, 4 and 5
        // refresh separately from view 3.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditing
                    viewModelIsEditing1 = viewModel.isEditing();
                }
                updateRegistration(2, viewModelIsEditing1);


                if (viewModelIsEditing1 != null) {
                    // read viewModel.isEditing.get()
                    viewModelIsEditingGetJavaLangObjectViewModelIsEditingGetIntJavaLangObjectViewModelIsEditingGetInt8 = viewModelIsEditing1.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelIsEditingGetJavaLangObjectViewModelIsEditingGetIntJavaLangObjectViewModelIsEditingGetInt8) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        com.lorririx.module_base.command.BindingCommand selectClick = null;
        com.lorririx.module_base.command.BindingCommand finishClick = null;
        com.lorririx.module_base.command.BindingCommand deleteClick = null;
        com.lorririx.module_base.command.BindingCommand updateClick = null;
        com.lorririx.module_base.command.BindingCommand cancelClick = null;
        com.lorririx.module_base.command.BindingCommand allClick = null;
        // If the view model or its observable is null, viewModelIsGuestModeGet stays false, so the
        // allowed_upload drawable is chosen.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isGuestMode
                    viewModelIsGuestMode = viewModel.isGuestMode();
                }
                updateRegistration(3, viewModelIsGuestMode);


                if (viewModelIsGuestMode != null) {
                    // read viewModel.isGuestMode.get()
                    viewModelIsGuestModeGet = viewModelIsGuestMode.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsGuestModeGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // AppCompatResources loads the drawable with mboundView3's context, so vector
            // resources also load on older platform versions.
            if((dirtyFlags & 0x38L) != 0) {
                    // read viewModelIsGuestModeGet ? @drawable/not_allowed_upload : @drawable/allowed_upload
                    viewModelIsGuestModeBooleanAndroidGraphicsDrawableDrawableViewModelIsGuestModeBooleanR_drawable_allowed_uploadViewModelIsGuestModeBooleanR_drawable_not_allowed_upload = ((viewModelIsGuestModeGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.not_allowed_upload)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.allowed_upload)));
            }
        }
        // The six commands are plain values, not observables, so they are read again only when the
        // view model is replaced or everything is invalidated. If the view model is null, all six
        // stay null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectClick
                    selectClick = viewModel.getSelectClick();
                    // read viewModel.finishClick
                    finishClick = viewModel.getFinishClick();
                    // read viewModel.deleteClick
                    deleteClick = viewModel.getDeleteClick();
                    // read viewModel.updateClick
                    updateClick = viewModel.getUpdateClick();
                    // read viewModel.cancelClick
                    cancelClick = viewModel.getCancelClick();
                    // read viewModel.allClick
                    allClick = viewModel.getAllClick();
                }
        }

        // If editing is true, view 1 is GONE, view 2 VISIBLE, view 4 INVISIBLE (it keeps its
        // space) and view 5 VISIBLE. If it is false, view 1 is VISIBLE, view 2 GONE, view 4
        // VISIBLE and view 5 INVISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(((viewModelIsEditingGetJavaLangObjectViewModelIsEditingGetIntJavaLangObjectViewModelIsEditingGetInt8) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.mboundView2.setVisibility(((viewModelIsEditingGetJavaLangObjectViewModelIsEditingGetIntJavaLangObjectViewModelIsEditingGetInt8) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView4.setVisibility(((viewModelIsEditingGetJavaLangObjectViewModelIsEditingGetIntJavaLangObjectViewModelIsEditingGetInt8) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
            this.mboundView5.setVisibility(((viewModelIsEditingGetJavaLangObjectViewModelIsEditingGetIntJavaLangObjectViewModelIsEditingGetInt8) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The list and layout id are passed as read; when the view model or mDatas is absent
            // they arrive as null and 0.
            ViewAdapter.setLFReCyclerAdapters(this.lrRecyclerView, viewModelMDatasGet, viewModelMDatasGetLayoutId);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The commands map to views as follows: finish to 1, cancel to 2, update to 3, select
            // to 4, all to 6 and delete to 7. After a null view model, each view receives a null
            // command.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, finishClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, cancelClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, updateClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView4, selectClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView6, allClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, deleteClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIsGuestModeBooleanAndroidGraphicsDrawableDrawableViewModelIsGuestModeBooleanR_drawable_allowed_uploadViewModelIsGuestModeBooleanR_drawable_not_allowed_upload);
        }
        // View 3 is hidden while slot 1's editing flag is true and shown otherwise; this is
        // separate from its drawable, which follows guest mode.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(((viewModelIsEditingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
