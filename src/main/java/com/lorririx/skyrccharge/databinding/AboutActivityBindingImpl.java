/*
 * Concrete binding for about_activity that maps the layout's 7 views, including an included
 * layout_toolbar binding, and pushes AboutViewModel values into them. A 3-bit dirty mask records
 * what changed: 0x1 for the version ObservableString, 0x2 for the view model reference, 0x4 for a
 * full invalidation. setViewModel and the version change callback set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock and updates click commands,
 * toolbar model and version text only for the bits set. Last, it runs the toolbar's pending
 * bindings.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 is the size of the array mapBindings fills. Index 4 holds the toolbar included under
        // the root at index 0, and indexes 5 and 6 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_tv, 5);
        sViewsWithIds.put(R.id.feedback_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AboutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the version string as local field 0. Array slots: 3 feedback row, 6
        // feedback text, 1 version row, 5 version text.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.feedbackRl.setTag(null);
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[4];
        // Attaches the toolbar binding as a child of this one; executeBindingsOn later drives its
        // updates.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.versionRl.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone makes both 0x4 & 0x6 and 0x4 & 0x7 non-zero,
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also reports pending work when only the included toolbar has some.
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
        // 60 is the viewModel variable id also passed to notifyPropertyChanged; any other id
        // returns false as not handled.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside both 0x6 and 0x7, so a new model re-reads the commands, the
            // toolbar model and the version text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner to the toolbar binding as well.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the version ObservableString registered by
                // updateRegistration(0, ...) in executeBindings; other ids return false.
                return onChangeViewModelVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(com.lorririx.module_base.bean.ObservableString ViewModelVersion, int fieldId) {
        // Only a BR._all notification marks the version dirty; any other field id returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock leaves any change made during this pass as
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionGet = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand<Void> feedbackCammand = null;
        com.lorririx.module_base.command.BindingCommand<Void> versionCammand = null;
        com.lorririx.skyrccharge.model.mix.AboutViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelVersion = null;

        // A version-only change skips this block because 0x1 & 0x6 is 0, so the commands are not
        // re-read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.versionCammand
                    versionCammand = viewModel.getVersionCammand();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.feedbackCammand
                    feedbackCammand = viewModel.getFeedbackCammand();
                }
        }

        // 0x7 includes the version bit, so the text is re-read for a version change, a new model
        // or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
                // Moves the version listener to the current ObservableString; with a null model it
                // registers null and no string is observed.
                updateRegistration(0, viewModelVersion);


                if (viewModelVersion != null) {
                    // read viewModel.version.get()
                    viewModelVersionGet = viewModelVersion.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the commands and toolbar model stay null, and those nulls are
            // still handed to the adapters and the toolbar.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.feedbackRl, feedbackCammand);
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.versionRl, versionCammand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelVersionGet may be null when the model or its version is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVersionGet);
        }
        // Runs after the toolbar model above is set, so the toolbar binds the new value in the
        // same pass.
        executeBindingsOn(mboundView0);
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.version
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
// flag mapping end
