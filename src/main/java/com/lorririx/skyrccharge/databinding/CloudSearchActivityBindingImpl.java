/*
 * Binds a CloudSearchViewModel to the search screen. Its item list, item layout id and variable id
 * feed the RecyclerView adapter, and its nickname string fills the nickname text. Three commands
 * become click handlers: the icon command on the avatar, the scan command on the scan text, and
 * the setting command on both the nickname and setting texts. Changes set bits in mDirtyFlags
 * under the object lock, and executeBindings clears them, rereads only the groups whose mask
 * matches, then writes the views. The item list and the nickname are re-registered on each
 * matching pass so their changes return through onFieldChange.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class CloudSearchActivityBindingImpl extends CloudSearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // top_icon_ll has an id but no expression, so it goes to slot 6 and reaches the base class
        // only as topIconLl.
        sViewsWithIds.put(R.id.top_icon_ll, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CloudSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: the tagged views take 0 to 5, and topIconLl takes 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CloudSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches slot 0 (mDatas) and slot 1 (nickname) in onFieldChange. The
        // base receives the avatar, nickname, setting text and top icon from slots 2, 3, 1 and 6,
        // in that order.
        super(bindingComponent, root, 2
            , (com.lorririx.skyrccharge.view.CircularImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.avatarIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nicknameTv.setTag(null);
        this.settingTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask below, so it forces a full pass.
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
        // 3 is the viewModel id; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.CloudSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.CloudSearchViewModel ViewModel) {
        // A null view model is allowed: every read below is skipped and the views get null or
        // zero.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list and slot 1 the nickname. Other slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableArrayList<com.lorririx.skyrccharge.model.mix.CloudSearchItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableArrayList<com.lorririx.skyrccharge.model.mix.CloudSearchItemViewModel> ViewModelMDatas, int fieldId) {
        // Only the whole-object id 0 marks the list dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(com.lorririx.module_base.bean.ObservableString ViewModelNickname, int fieldId) {
        // Same rule for the nickname holder, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that lands during the
        // writes sets a fresh bit for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.model.mix.CloudSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.lorririx.skyrccharge.model.mix.CloudSearchItemViewModel> viewModelMDatas = null;
        int viewModelBr = 0;
        int viewModelLayoutId = 0;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelIconCommand = null;
        java.lang.String viewModelNicknameGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelNickname = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelScanCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSettingCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // List, layout id and variable id are read together because the adapter call needs all
            // three. Example: adding an item raises 0x1, and 0x1 & 0xd = 0x1, so the adapter call
            // repeats while the click handlers stay as they are.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.mDatas
                        viewModelMDatas = viewModel.mDatas;
                        // read viewModel.br
                        viewModelBr = viewModel.br;
                        // read viewModel.layoutId
                        viewModelLayoutId = viewModel.layoutId;
                    }

                    // Called even with a null list, so the listener on a replaced list is dropped.
                    updateRegistration(0, viewModelMDatas);
            }


            // Commands are plain fields, read only when the view model reference changes or on a
            // full pass. Replacing a command inside the same view model does not reach the views.
            if (((dirtyFlags & 0xcL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.iconCommand
                        viewModelIconCommand = viewModel.iconCommand;
                        // read viewModel.scanCommand
                        viewModelScanCommand = viewModel.scanCommand;
                        // read viewModel.settingCommand
                        viewModelSettingCommand = viewModel.settingCommand;
                    }
            }


            if (((dirtyFlags & 0xeL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(1, viewModelNickname);


                    // get() is read after registering, so the text matches the holder now being
                    // observed.
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // The setting command is attached to nicknameTv and settingTv alike, so a tap on either
        // runs it.
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.avatarIv, viewModelIconCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelScanCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.nicknameTv, viewModelSettingCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.settingTv, viewModelSettingCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Layout id and variable id reach the adapter as 0 when the view model is null.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView4, viewModelMDatas, viewModelLayoutId, viewModelBr);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null text when the view model or its nickname is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, viewModelNicknameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel.nickname
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
