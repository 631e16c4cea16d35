/*
 * Binds the cover screen to a CoverViewModel: the observable version string goes into the text
 * view at slot 2, and the skip command goes onto the skip layout. Dirty bits are 0x1 for a version
 * change, 0x2 for a new view model and 0x4 for full invalidation. executeBindings copies and
 * clears those bits under the lock, moves the observer onto the current version object, and writes
 * only the views the set bits affect.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

public class CoverActivityBindingImpl extends CoverActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts in this screen.
        sIncludes = null;
        // Id-only views occupy indices 3 to 11. Indices 0 to 2 hold the root, the skip layout and
        // the version text, which carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advertising_video_rl, 3);
        sViewsWithIds.put(R.id.advertising_video, 4);
        sViewsWithIds.put(R.id.countdown_view, 5);
        sViewsWithIds.put(R.id.oem_rl, 6);
        sViewsWithIds.put(R.id.cover_line_rl, 7);
        sViewsWithIds.put(R.id.cover_line, 8);
        sViewsWithIds.put(R.id.cover_line_dot, 9);
        sViewsWithIds.put(R.id.cover_logo_lay, 10);
        sViewsWithIds.put(R.id.cover_logo, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CoverActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CoverActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the version string.
        super(bindingComponent, root, 1
            , (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.skipLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x6, so the next pass re-reads and rewrites
                // everything.
                mDirtyFlags = 0x4L;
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
        // Id 60 is the viewModel variable; any other id returns false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.cover.CoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.cover.CoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is also in both masks, so a new view model refreshes the version text and the
            // skip command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVer((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVer(com.lorririx.module_base.bean.ObservableString ViewModelVer, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the version dirty; other field ids return false and leave the
            // flags as they are.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so changes made during the pass trigger a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelVerGet = null;
        com.lorririx.skyrccharge.model.cover.CoverViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelVer = null;
        com.lorririx.module_base.command.BindingCommand viewModelSkipCommand = null;

        // 0x7 reacts to a version change, a new view model, or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ver
                    viewModelVer = viewModel.getVer();
                }


                // Moves observer slot 0 onto the current ObservableString. With a null view model
                // the slot is cleared and the text becomes null.
                updateRegistration(0, viewModelVer);


                if (viewModelVer != null) {
                    // read viewModel.ver.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVerGet = viewModelVer.get();
                }
        }
        // 0x6 leaves out flag 0, so a version change alone does not re-read the skip command.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.skipCommand
                    viewModelSkipCommand = viewModel.getSkipCommand();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelVerGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model passes a null command here.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.skipLl, viewModelSkipCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ver
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
