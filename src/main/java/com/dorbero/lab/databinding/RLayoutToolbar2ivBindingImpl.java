/*
 * Keeps the views of a toolbar layout in step with a ToolbarViewModel, covering visibility, text,
 * icon resources and click commands. Setting the model, calling invalidateAll, or a change in any
 * of eleven observable fields sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, then refreshes only the views whose masks
 * match. Each observable is watched through a numbered slot via updateRegistration, and
 * onFieldChange maps slot i back to dirty bit 1<<i. Every read and write of mDirtyFlags happens
 * inside synchronized(this), while the view updates run outside it.
 */
package com.dorbero.lab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.BR;

/**
 * Concrete binding for this toolbar layout. The base class supplies btn1, btn2, toolbar and
 * mToolbarViewModel, and this class owns the remaining unnamed views and all dirty-flag
 * bookkeeping.
 */
public class RLayoutToolbar2ivBindingImpl extends RLayoutToolbar2ivBinding {

    /**
     * Both lookup tables stay null because the layout declares no included layouts and no views
     * known only by id, so mapBindings fills the array from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views that carry bound expressions but no id are held here instead of in the base class.
     * Index 1 is the left icon bound to backOnClick, 2 is the title, 3 is the second title and 6
     * is the right-hand text.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks root and collects exactly 7 views into an array indexed by binding
     * position. The private constructor then unpacks that array, so the count 7 and the indices
     * used below must agree.
     */
    public RLayoutToolbar2ivBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RLayoutToolbar2ivBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding can watch, matching ids 0 to 10 in
        // onFieldChange. The base-class views come from array positions 4, 5 and 0.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The tags only served to locate each view during mapping, so they are reset to null once
        // the view has been captured.
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links this binding to root so later lookups on that view find it.
        // invalidateAll then replaces the all-ones starting value of mDirtyFlags with 0x1000 and
        // schedules the first rebind, in which every section of executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed, because 0x1000 alone is enough. Every mask in
        // executeBindings includes that bit, which makes any finer bits still pending redundant.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x1000 from invalidateAll, so this stays true from
        // construction until the first executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.toolbarViewModel is accepted. Any other id leaves the binding untouched and
        // returns false, telling the caller this layout has no such variable. A non-null value of
        // another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.dorbero.lab.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.dorbero.lab.view.ToolbarViewModel ToolbarViewModel) {
        // Bit 0x800 is part of every mask in executeBindings. Replacing the model, even with null,
        // therefore re-reads all eleven observables and all four click commands on the next pass.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged informs listeners on this binding that the @Bindable property
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so case i marks bit 1<<i.
        // For example, a change in slot 9 (rightText) sets 0x200. A true result tells the base
        // class to schedule a rebind, and unknown slots fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable1((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelLeftIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelTitleSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelRightIcon1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this one reacts only to BR._all, the id these observables report
     * when their value is set. Any other field id returns false, so no rebind is requested.
     */
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This observable is separate from slot 0: it drives btn2 rather than btn1, and so it keeps
     * its own bit 0x2.
     */
    private boolean onChangeToolbarViewModelRightIconVisibleObservable1(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the visibility of the right-hand text; the text itself has its own bit
     * 0x200.
     */
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * leftIcon holds a resource id as an Integer that may be null, and its bit 0x8 drives the
     * image on mboundView1.
     */
    private boolean onChangeToolbarViewModelLeftIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both the text and the visibility of mboundView3, because the visibility is
     * derived from the same string.
     */
    private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * rightIcon1, at slot 5, feeds btn2's image, while rightIcon, at slot 8, feeds btn1. The slot
     * numbering does not follow the button order.
     */
    private boolean onChangeToolbarViewModelRightIcon1(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 controls whether the left icon, mboundView1, is shown.
     */
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 controls the visibility of the Toolbar root itself, so a change here can hide the
     * whole layout.
     */
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing the flags under the lock means a change arriving during
        // this pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // toolbarViewModel
        com.dorbero.lab.view.ToolbarViewModel toolbarViewModel = null;
        // toolbarViewModel.rightTextOnClick
        com.lorririx.library.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        // toolbarViewModel.rightIconOnClick
        com.lorririx.library.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        // toolbarViewModel.rightIconVisibleObservable
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        // toolbarViewModel.rightIconOnClick1
        com.lorririx.library.command.BindingCommand toolbarViewModelRightIconOnClick1 = null;
        // toolbarViewModel.rightIconVisibleObservable1
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable1 = null;
        // toolbarViewModel.rightIconVisibleObservable1.get()
        int toolbarViewModelRightIconVisibleObservable1Get = 0;
        // toolbarViewModel.rightTextVisibleObservable
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        // toolbarViewModel.rightTextVisibleObservable.get()
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        // toolbarViewModel.leftIcon
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftIcon = null;
        // toolbarViewModel.titleSecondText.get()
        java.lang.String toolbarViewModelTitleSecondTextGet = null;
        // toolbarViewModel.rightIcon1
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon1 = null;
        // toolbarViewModel.rightIconVisibleObservable.get()
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        // toolbarViewModel.leftIconVisibleObservable.get()
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        // toolbarViewModel.backOnClick
        com.lorririx.library.command.BindingCommand toolbarViewModelBackOnClick = null;
        // toolbarViewModel.titleText
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        // toolbarViewModel.rightIcon
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        // toolbarViewModel.rightText.get()
        java.lang.String toolbarViewModelRightTextGet = null;
        // android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get())
        boolean javaLangObjectNull1AndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet = false;
        // android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
        int toolbarViewModelTitleSecondTextVisibility = 0;
        // toolbarViewModel.toolbarVisibleObservable
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon.get())
        int toolbarViewModelRightIconGet1 = 0;
        // toolbarViewModel.rightIcon.get()
        java.lang.Integer toolbarViewModelRightIconGet = null;
        // toolbarViewModel.rightIcon1.get()
        java.lang.Integer toolbarViewModelRightIcon1Get = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon1.get())
        int toolbarViewModelRightIcon1Get1 = 0;
        // toolbarViewModel.leftIconVisibleObservable
        androidx.databinding.ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        // toolbarViewModel.leftIcon.get()
        java.lang.Integer toolbarViewModelLeftIconGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.leftIcon.get())
        int toolbarViewModelLeftIconGet1 = 0;
        // toolbarViewModel.titleSecondText
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleSecondText = null;
        // toolbarViewModel.toolbarVisibleObservable.get()
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        // toolbarViewModel.titleText.get()
        java.lang.String toolbarViewModelTitleTextGet = null;
        // toolbarViewModel.rightText
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;

        // Every local starts at null or 0, and that is what the views receive when the model is
        // null. Visibility 0 equals View.VISIBLE, icon resources unbox to 0, and texts become
        // null.
        toolbarViewModel = mToolbarViewModel;
        // 0x1fff covers bits 0 through 12: the eleven observables plus the new-model bit and the
        // invalidateAll bit.
        if ((dirtyFlags & 0x1fff) != 0) {


            // Each mask is a field's own bit plus 0x800 (new model) and 0x1000 (invalidateAll).
            // For example, 0x1801 = 0x1000 | 0x800 | 0x1, so this block runs when
            // rightIconVisibleObservable fires, when the model is replaced, or on a full refresh.
            if ((dirtyFlags & 0x1801) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    // updateRegistration moves the slot-0 listener onto the current observable and
                    // off any previous one. A null observable, as with a null model, simply drops
                    // the listener. Slot numbers here must match the cases in onFieldChange.
                    updateRegistration(0, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1802) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable1
                        toolbarViewModelRightIconVisibleObservable1 = toolbarViewModel.rightIconVisibleObservable1;
                    }
                    // Slot 1 must stay paired with bit 0x2 in
                    // onChangeToolbarViewModelRightIconVisibleObservable1.
                    updateRegistration(1, toolbarViewModelRightIconVisibleObservable1);


                    if (toolbarViewModelRightIconVisibleObservable1 != null) {
                        // read toolbarViewModel.rightIconVisibleObservable1.get()
                        toolbarViewModelRightIconVisibleObservable1Get = toolbarViewModelRightIconVisibleObservable1.get();
                    }
            }
            if ((dirtyFlags & 0x1804) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(2, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1808) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIcon
                        toolbarViewModelLeftIcon = toolbarViewModel.leftIcon;
                    }
                    updateRegistration(3, toolbarViewModelLeftIcon);


                    // If either the ObservableField or the Integer inside it is null,
                    // toolbarViewModelLeftIconGet stays null, and safeUnbox then yields 0, so
                    // setRes receives a plain int on this path.
                    if (toolbarViewModelLeftIcon != null) {
                        // read toolbarViewModel.leftIcon.get()
                        toolbarViewModelLeftIconGet = toolbarViewModelLeftIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.leftIcon.get())
                    toolbarViewModelLeftIconGet1 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelLeftIconGet);
            }
            // Mask 0x1800 has no field bit because the BindingCommand fields are plain references,
            // not observables. The four click handlers are therefore re-read only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextOnClick
                        toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                        // read toolbarViewModel.rightIconOnClick1
                        toolbarViewModelRightIconOnClick1 = toolbarViewModel.rightIconOnClick1;
                        // read toolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        // read toolbarViewModel.rightIconOnClick
                        toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    }
            }
            if ((dirtyFlags & 0x1810) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleSecondText
                        toolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                    }
                    updateRegistration(4, toolbarViewModelTitleSecondText);


                    // TextUtils.isEmpty is true for both null and "". A missing model, a null
                    // value or an empty string all hide mboundView3 with View.GONE, while a value
                    // such as "Details" shows it with View.VISIBLE.
                    if (toolbarViewModelTitleSecondText != null) {
                        // read toolbarViewModel.titleSecondText.get()
                        toolbarViewModelTitleSecondTextGet = toolbarViewModelTitleSecondText.get();
                    }


                    // read android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get())
                    javaLangObjectNull1AndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet = android.text.TextUtils.isEmpty(toolbarViewModelTitleSecondTextGet);
                if((dirtyFlags & 0x1810) != 0) {
                    if(javaLangObjectNull1AndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
                    toolbarViewModelTitleSecondTextVisibility = ((javaLangObjectNull1AndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1820) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon1
                        toolbarViewModelRightIcon1 = toolbarViewModel.rightIcon1;
                    }
                    // Slot 5 pairs with bit 0x20, and the unboxed value goes to btn2's image.
                    updateRegistration(5, toolbarViewModelRightIcon1);


                    if (toolbarViewModelRightIcon1 != null) {
                        // read toolbarViewModel.rightIcon1.get()
                        toolbarViewModelRightIcon1Get = toolbarViewModelRightIcon1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon1.get())
                    toolbarViewModelRightIcon1Get1 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIcon1Get);
            }
            if ((dirtyFlags & 0x1840) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIconVisibleObservable
                        toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    // Slot 6 pairs with bit 0x40, which drives the visibility of the left icon.
                    updateRegistration(6, toolbarViewModelLeftIconVisibleObservable);


                    if (toolbarViewModelLeftIconVisibleObservable != null) {
                        // read toolbarViewModel.leftIconVisibleObservable.get()
                        toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1880) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    // Slot 7 pairs with bit 0x80, and the title string may be null, which clears
                    // mboundView2.
                    updateRegistration(7, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read toolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x1900) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    // Slot 8 pairs with bit 0x100, and the unboxed value goes to btn1's image.
                    updateRegistration(8, toolbarViewModelRightIcon);


                    if (toolbarViewModelRightIcon != null) {
                        // read toolbarViewModel.rightIcon.get()
                        toolbarViewModelRightIconGet = toolbarViewModelRightIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon.get())
                    toolbarViewModelRightIconGet1 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIconGet);
            }
            // 0x1a00 = 0x1000 | 0x800 | 0x200, the rightText bit.
            if ((dirtyFlags & 0x1a00) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(9, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            // 0x1c00 = 0x1000 | 0x800 | 0x400, for slot 10, the last one.
            if ((dirtyFlags & 0x1c00) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarVisibleObservable
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(10, toolbarViewModelToolbarVisibleObservable);


                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        // read toolbarViewModel.toolbarVisibleObservable.get()
                        toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
        }
        // View updates reuse the same masks as the reads above, so a view is touched only when the
        // value it shows was re-read in this pass.
        if ((dirtyFlags & 0x1801) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the model is expected to
            // hold View.VISIBLE, View.INVISIBLE or View.GONE. The 0 produced by a null model shows
            // the button.
            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1800) != 0) {

            // onClickCommand hands each view its BindingCommand, and with a null model all four
            // views receive null.
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btn2, toolbarViewModelRightIconOnClick1);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView1, toolbarViewModelBackOnClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView6, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x1900) != 0) {

            // setRes receives the unboxed resource id, which is 0 when the rightIcon field or its
            // value is null.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconGet1);
        }
        if ((dirtyFlags & 0x1802) != 0) {

            this.btn2.setVisibility(toolbarViewModelRightIconVisibleObservable1Get);
        }
        if ((dirtyFlags & 0x1820) != 0) {

            // btn2's image comes from rightIcon1 (bit 0x20), not from rightIcon.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn2, toolbarViewModelRightIcon1Get1);
        }
        if ((dirtyFlags & 0x1840) != 0) {

            this.mboundView1.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1808) != 0) {

            // The back icon's image follows leftIcon, and its visibility follows a separate
            // observable with bit 0x40.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.mboundView1, toolbarViewModelLeftIconGet1);
        }
        if ((dirtyFlags & 0x1880) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolbarViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x1810) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelTitleSecondTextGet);
            // The text and the visibility come from the same titleSecondText read, so they agree
            // after every rebind.
            this.mboundView3.setVisibility(toolbarViewModelTitleSecondTextVisibility);
        }
        if ((dirtyFlags & 0x1a00) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x1804) != 0) {

            // This visibility is independent of the rightText value, so an empty rightText is not
            // hidden unless rightTextVisibleObservable says so.
            this.mboundView6.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1c00) != 0) {

            // Hiding the Toolbar root hides every view above along with it.
            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.rightIconVisibleObservable
        flag 1 (0x2L): toolbarViewModel.rightIconVisibleObservable1
        flag 2 (0x4L): toolbarViewModel.rightTextVisibleObservable
        flag 3 (0x8L): toolbarViewModel.leftIcon
        flag 4 (0x10L): toolbarViewModel.titleSecondText
        flag 5 (0x20L): toolbarViewModel.rightIcon1
        flag 6 (0x40L): toolbarViewModel.leftIconVisibleObservable
        flag 7 (0x80L): toolbarViewModel.titleText
        flag 8 (0x100L): toolbarViewModel.rightIcon
        flag 9 (0x200L): toolbarViewModel.rightText
        flag 10 (0x400L): toolbarViewModel.toolbarVisibleObservable
        flag 11 (0x800L): toolbarViewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) is false
        flag 14 (0x4000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) is true
    flag mapping end*/
}
