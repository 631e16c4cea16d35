/*
 * Keeps the feedback_file_item views in step with a FeedbackFileItemViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads path, removeClick and mBvm.fileClick, and pushes them to
 * the views. Whether path is null decides which side shows. No observable field is registered, so
 * a change inside the view model appears only after setViewModel or invalidateAll runs again.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds feedback_file_item to a FeedbackFileItemViewModel: an attached file shows its picture and
 * the cancel that takes it off the list; the add-file entry (no path) shows the add picture, whose
 * click opens the screen's file picker.
 */
@SuppressWarnings("unchecked")
public class FeedbackFileItemBindingImpl extends FeedbackFileItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_cancel is found by id, into slot 3 of the bindings array. Slots 0 to 2 hold the
        // root and the two pictures, which mapBindings finds by their tags.
        sViewsWithIds.put(R.id.iv_cancel, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FeedbackFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each view numbered 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedbackFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links root to this binding so a later bind on the same view returns it. The
        // invalidateAll that follows schedules the first full bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate flag and falls inside the 0x3 mask in
                // executeBindings, so every expression is redone even if no view model was ever
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setViewModel or invalidateAll, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id accepted. Any other id returns false and changes nothing,
        // which tells a caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.app.model.feedback.FeedbackFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.app.model.feedback.FeedbackFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as changed, and OR keeps bits already pending.
            // requestRebind schedules executeBindings rather than running it at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so no field change ever asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setViewModel that lands during this
            // pass sets its bit in the fresh field and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPath = null;
        boolean viewModelPathJavaLangObjectNull = false;
        com.lorririx.module_base.command.BindingCommand viewModelRemoveClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelMBvmFileClick = null;
        com.lorririx.app.model.feedback.FeedbackFileItemViewModel viewModel = mViewModel;
        // The mask 0x3 covers both flags, so a new view model and a full invalidate take the same
        // path.
        if ((dirtyFlags & 0x3L) != 0) {


                // A non-null view model must have a non-null mBvm, since getFileClick is called on
                // it. A null view model leaves all three values null, so the item shows the add
                // entry and null commands go to the click adapter.
                if (viewModel != null) {
                    // read viewModel.path
                    viewModelPath = viewModel.getPath();
                    // read viewModel.removeClick
                    viewModelRemoveClick = viewModel.getRemoveClick();
                    // read viewModel.mBvm.fileClick
                    viewModelMBvmFileClick = viewModel.mBvm.getFileClick();
                }
                // read viewModel.path == null
                viewModelPathJavaLangObjectNull = (viewModelPath) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // the attached file's picture and its cancel
            com.lorririx.library.binding.image.ViewAdapter.setImg(this.mboundView1, viewModelPath);
            this.mboundView1.setVisibility((viewModelPathJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Uses the same condition as the picture, so the cancel never shows without a file
            // beside it.
            this.ivCancel.setVisibility((viewModelPathJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.ivCancel, viewModelRemoveClick);
            // the add-file entry
            this.mboundView2.setVisibility((viewModelPathJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The add picture is clickable only while it is visible, because it is GONE whenever a
            // path is set.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelMBvmFileClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
