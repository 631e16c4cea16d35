/*
 * Concrete binding for advert_activity that attaches click commands from an AdvertViewModel to
 * three of its views. mapBindings gathers the layout's views into a seven-slot array, and the
 * private constructor hands those views to the parent in a fixed slot order. Changes are recorded
 * in mDirtyFlags: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings then snapshots
 * and clears the flags under the lock, reads the web and skip commands, and attaches them. No
 * observable fields are tracked, so only a new model or a full invalidation causes work.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class AdvertActivityBindingImpl extends AdvertActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 4 to 6 of the bindings
        // array. Slots 0 to 3 hold the root and the views found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advertising_video, 4);
        sViewsWithIds.put(R.id.advertising_video_img, 5);
        sViewsWithIds.put(R.id.countdown_view, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvertActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, three tagged views at 1 to 3, and the three id-only views at
        // 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdvertActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices cast here must match the layout, or the casts fail. The local field
        // count is 0 because nothing observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.advertisingImg.setTag(null);
        this.advertisingVideoRl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipLl.setTag(null);
        // Links the binding to its root view so that a later bind on that view can return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the views get their commands on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with the single
                // invalidate flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so any set flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only id this binding maps, and it goes to setViewModel. Any other id returns
        // false so the caller knows the layout has no such variable.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.advert.AdvertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.advert.AdvertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new model first. requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is ever registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while binding
        // sets a new flag and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.model.advert.AdvertViewModel viewModel = mViewModel;
        // 0x3 covers both a new model (0x1) and a full invalidation (0x2); either one re-reads
        // both commands.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.getWebCommand()
            com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelWebCommand = null;
            // read viewModel.getSkipCommand()
            com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSkipCommand = null;



            // With a null model both commands stay null, and null is what the click adapters
            // receive.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWebCommand = viewModel.getWebCommand();
                viewModelSkipCommand = viewModel.getSkipCommand();
            }

        if((dirtyFlags & 0x3L) != 0) {
            // The web command goes to both the image and the video container, and the skip command
            // goes to skipLl. advertisingVideo and countdownView receive nothing here.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.advertisingImg, viewModelWebCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.advertisingVideoRl, viewModelWebCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.skipLl, viewModelSkipCommand);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
