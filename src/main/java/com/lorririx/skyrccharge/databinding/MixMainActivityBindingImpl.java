/*
 * Binds a MixMainViewModel to a layout that has a text view, a title radio group, an inner
 * RelativeLayout and a view pager. Each change is recorded as a bit in mDirtyFlags: setViewModel
 * sets 0x4, invalidateAll sets 0x8, and the observable language and isOEM fields set 0x1 and 0x2
 * through onFieldChange once updateRegistration has subscribed to them. Every writer changes the
 * flags under the object lock and then requests a rebind. executeBindings takes and clears the
 * whole flag set in one step, reads the view model, and updates only the views whose masks match.
 * The text shows the language string and runs the language command on click, the radio group gets
 * the listener, and the RelativeLayout is hidden while isOEM is true.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

public class MixMainActivityBindingImpl extends MixMainActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is looked up by id, into slot 4 of the bindings array; the other four
        // views are found by the layout's binding tags.
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public MixMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 5 views indexed by slot, which the
        // private constructor then casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MixMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, local ids 0
        // (language) and 1 (isOEM), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.lorririx.skyrccharge.view.MixTitleRadioGroup) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.lorririx.module_base.view.CustomScrollViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed to find the views, so they are cleared once each view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.radioGroup.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings pass sees every flag and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is part of every mask tested in executeBindings (0xd, 0xe, 0xc), so
                // this assignment forces every view to refresh even though it overwrites any bits
                // already pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return false
                || mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model. Any other id returns false, which tells the caller this
        // binding has no such variable.
        if (3 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.MixMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.MixMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also part of every mask, so swapping the view model refreshes all views,
            // including the plain listener and command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // language, 1 for isOEM.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelIsOEM((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguage(com.lorririx.module_base.bean.ObservableString ViewModelLanguage, int fieldId) {
        // Only a whole-object change (BR._all) marks language dirty and returns true to ask for a
        // rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOEM(androidx.databinding.ObservableBoolean ViewModelIsOEM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLanguageGet = null;
        boolean viewModelIsOEMGet = false;
        com.lorririx.skyrccharge.model.mix.MixMainViewModel viewModel = mViewModel;
        int viewModelIsOEM1115 = 0;
        com.lorririx.module_base.bean.ObservableString viewModelLanguage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOEMGet = false;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelGetLanguageCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Integer> viewModelGetListener = null;
        androidx.databinding.ObservableBoolean viewModelIsOEM = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers language (0x1), view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.language
                        viewModelLanguage = viewModel.getLanguage();
                    }
                    // This moves the listener in slot 0 onto the current language object, or drops
                    // it when that object is null, so later set() calls on a replaced object no
                    // longer dirty this binding.
                    updateRegistration(0, viewModelLanguage);


                    if (viewModelLanguage != null) {
                        // read viewModel.language.get()
                        viewModelLanguageGet = viewModelLanguage.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOEM
                        viewModelIsOEM = viewModel.isOEM();
                    }
                    updateRegistration(1, viewModelIsOEM);


                    if (viewModelIsOEM != null) {
                        // read viewModel.isOEM.get()
                        viewModelIsOEMGet = viewModelIsOEM.get();
                    }
                // Bits 0x20 and 0x10 record in the local copy which branch of the visibility
                // choice applies: true or false.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsOEMGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOEMGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOEMGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOEM.get())
                    viewModelIsOEM1115 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsOEMGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The listener and the language command are plain getters, not observables, so they
            // are re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getListener()
                        viewModelGetListener = viewModel.getListener();
                        // read viewModel.getLanguageCommand()
                        viewModelGetLanguageCommand = viewModel.getLanguageCommand();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(viewModelIsOEM1115);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelGetListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.text, viewModelGetLanguageCommand);
        }
        // When language or the view model is null, viewModelLanguageGet stays null and that null
        // is passed to setText.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelLanguageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.language
        flag 1 (0x2L): viewModel.isOEM
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isOEM.get() ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): viewModel.isOEM.get() ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
