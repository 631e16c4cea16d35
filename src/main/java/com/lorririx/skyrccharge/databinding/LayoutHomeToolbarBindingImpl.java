/*
 * Connects a toolbar layout to a ToolbarViewModel. It holds the eight views found in the layout
 * and listens to thirteen observable fields of the model. Their values become text, visibility,
 * alpha, image resources and click handlers on those views. Each observable owns one bit of
 * mDirtyFlags, the model reference owns 0x2000 and a full refresh owns 0x4000. Change callbacks
 * and setters only raise bits and ask for a rebind. executeBindings later takes and clears the
 * bits under the same lock and updates just the views whose bits are set.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * The super constructor receives the Toolbar and the two right-side image views; the other four
 * bound views are kept privately here, so all eight views end up as fields.
 */
public class LayoutHomeToolbarBindingImpl extends LayoutHomeToolbarBinding  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings collects only the views tagged for binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills an array of 8 slots, indexed by each view's
     * binding tag, which the private constructor then unpacks.
     */
    public LayoutHomeToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHomeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the Toolbar, slots 5 and 6 are the image views btn1 and btn2, and slots 1 to 4
        // and 7 are the rest. The 13 passed up is the number of observable listener slots,
        // matching cases 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clearing each tag removes the binding marker that mapBindings relied on, leaving the
        // view's tag free once the views are held in fields.
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Sets bit 0x4000, which is part of every update mask, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    /**
     * Requests a full refresh, for example after the model's click commands were reassigned, since
     * those are not observable.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the single 0x4000 bit already selects every
                // branch in executeBindings and any pending per-field bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether raised by a field callback, a new model or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is chosen by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 53 is handled, the same id setToolbarViewModel reports. Any other id returns
        // false to signal that nothing was set. A value of the wrong type with id 53 fails at the
        // cast.
        if (53 == variableId) {
            setToolbarViewModel((com.lorririx.skyrccharge.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.lorririx.skyrccharge.view.ToolbarViewModel ToolbarViewModel) {
        // The model is stored before bit 0x2000 is raised, and executeBindings reads
        // mToolbarViewModel only after taking the flags, so a pass that sees the bit also sees the
        // new instance. A null model is accepted: every observable slot is then re-registered with
        // null. Views get null text, visibility 0 (VISIBLE), resource 0 and alpha 0.3f.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners of this binding that property 53 changed, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n
        // raises bit 1L << n. For example, slot 10 (titleSecondText) raises 0x400. A true result
        // makes the base class schedule a rebind; an unknown slot returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable1((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightIcon1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelLeftTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelTitleSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeToolbarViewModelIsAlpha((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        // fieldId 0 is the id ObservableField and ObservableInt report when set() changes the
        // value; any other id is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the second right icon's visibility, distinct from slot 8, which drives btn1.
     */
    private boolean onChangeToolbarViewModelRightIconVisibleObservable1(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds btn2's image resource; slot 5 holds btn1's.
     */
    private boolean onChangeToolbarViewModelRightIcon1(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelIsAlpha(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 uses 0x1000, the highest field bit, leaving 0x2000 for the model reference and
     * 0x4000 for a full refresh.
     */
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // raises a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model field is read once, and everything below uses this local, so one pass never
        // mixes two model instances.
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        // Each slot has a holder and an extracted value, both starting at null, 0 or false. Every
        // view update below uses exactly the same mask as the branch that computes its value, so
        // these defaults reach a view only when that branch ran and found nothing.
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelLeftText1 = null;
        java.lang.String toolbarViewModelLeftTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable1 = null;
        int toolbarViewModelRightIconVisibleObservable1Get = 0;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon1 = null;
        int toolbarViewModelRightIcon1AndroidxDatabindingViewDataBindingSafeUnbox = 0;
        androidx.databinding.ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        java.lang.String toolbarViewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        int toolbarViewModelRightIconAndroidxDatabindingViewDataBindingSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText1 = null;
        java.lang.String toolbarViewModelRightText = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftTextVisibleObservable = null;
        int toolbarViewModelLeftTextVisibleObservableGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleSecondText1 = null;
        java.lang.String toolbarViewModelTitleSecondText = null;
        boolean toolbarViewModelTitleSecondTextIsEmpty = false;
        int toolbarViewModelTitleSecondTextIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarViewModelIsAlpha = null;
        boolean toolbarViewModelIsAlphaAndroidxDatabindingViewDataBindingSafeUnbox1 = false;
        float toolbarViewModelIsAlphaAndroidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaMFLOAT = 0;
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        BindingCommand toolbarViewModelRightTextOnClick = null;
        BindingCommand toolbarViewModelRightIconOnClick1 = null;
        BindingCommand toolbarViewModelBackOnClick = null;
        BindingCommand toolbarViewModelLeftTextOnClick = null;
        BindingCommand toolbarViewModelRightIconOnClick = null;

        // 0x7fff covers bits 0 to 14. With none set, the read phase is skipped, and every write
        // condition below is false as well.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is one field bit plus 0x6000, so a branch runs when its own observable
            // fired, the model was replaced or everything was invalidated. For example, titleText
            // firing gives 0x10: only the 0x6010 branch passes, and only mboundView3's text is
            // rewritten.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftText
                        toolbarViewModelLeftText1 = toolbarViewModel.leftText;
                    }
                    // Moves the slot 0 listener onto the current holder, dropping the one on any
                    // previous holder; a null holder just removes the old listener. Without this,
                    // an old model's leftText would keep raising bit 0x1.
                    updateRegistration(0, toolbarViewModelLeftText1);


                    if (toolbarViewModelLeftText1 != null) {
                        // read toolbarViewModel.leftText.get()
                        toolbarViewModelLeftTextGet = toolbarViewModelLeftText1.get();
                    }
            }
            // Slot 1 feeds btn2's visibility below.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable1
                        toolbarViewModelRightIconVisibleObservable1 = toolbarViewModel.rightIconVisibleObservable1;
                    }
                    updateRegistration(1, toolbarViewModelRightIconVisibleObservable1);


                    if (toolbarViewModelRightIconVisibleObservable1 != null) {
                        // read toolbarViewModel.rightIconVisibleObservable1.get()
                        toolbarViewModelRightIconVisibleObservable1Get = toolbarViewModelRightIconVisibleObservable1.get();
                    }
            }
            // The five click commands are plain fields, not observables. They are reread only when
            // the model is replaced or everything is invalidated, so reassigning one on the same
            // model reaches the views only after one of those happens.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextOnClick
                        toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                        // read toolbarViewModel.rightIconOnClick1
                        toolbarViewModelRightIconOnClick1 = toolbarViewModel.rightIconOnClick1;
                        // read toolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        // read toolbarViewModel.leftTextOnClick
                        toolbarViewModelLeftTextOnClick = toolbarViewModel.leftTextOnClick;
                        // read toolbarViewModel.rightIconOnClick
                        toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    }
            }
            // The icon is held as an Integer; safeUnbox turns a null holder or a null value into 0
            // before setRes receives it.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon1
                        toolbarViewModelRightIcon1 = toolbarViewModel.rightIcon1;
                    }
                    updateRegistration(2, toolbarViewModelRightIcon1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon1.get())
                    toolbarViewModelRightIcon1AndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIcon1 != null ? toolbarViewModelRightIcon1.get() : null);
            }
            // Slot 3 drives the visibility of mboundView1, the image view that gets the back
            // command.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIconVisibleObservable
                        toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(3, toolbarViewModelLeftIconVisibleObservable);


                    if (toolbarViewModelLeftIconVisibleObservable != null) {
                        // read toolbarViewModel.leftIconVisibleObservable.get()
                        toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            // Slot 4 supplies the title text of mboundView3; a null holder leaves the text null.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(4, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read toolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            // Same unboxing as slot 2, for btn1's image resource.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    updateRegistration(5, toolbarViewModelRightIcon);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon.get())
                    toolbarViewModelRightIconAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIcon != null ? toolbarViewModelRightIcon.get() : null);
            }
            // Slot 6 supplies mboundView7's text; its visibility and alpha come from slots 9 and
            // 11.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText1 = toolbarViewModel.rightText;
                    }
                    updateRegistration(6, toolbarViewModelRightText1);


                    if (toolbarViewModelRightText1 != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightText = toolbarViewModelRightText1.get();
                    }
            }
            // Slot 7 controls whether mboundView2, the left text, is shown.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftTextVisibleObservable
                        toolbarViewModelLeftTextVisibleObservable = toolbarViewModel.leftTextVisibleObservable;
                    }
                    updateRegistration(7, toolbarViewModelLeftTextVisibleObservable);


                    if (toolbarViewModelLeftTextVisibleObservable != null) {
                        // read toolbarViewModel.leftTextVisibleObservable.get()
                        toolbarViewModelLeftTextVisibleObservableGet = toolbarViewModelLeftTextVisibleObservable.get();
                    }
            }
            // Slot 8 is btn1's visibility; btn1 also takes its image from slot 5 and its click
            // from rightIconOnClick.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(8, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            // Slot 9 is mboundView7's visibility, applied after its alpha in the write phase.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(9, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            // TextUtils.isEmpty is true for both null and "". So a missing model, a null holder or
            // empty text hides mboundView4 with GONE, and any other text, such as "5V", makes it
            // VISIBLE.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleSecondText
                        toolbarViewModelTitleSecondText1 = toolbarViewModel.titleSecondText;
                    }
                    updateRegistration(10, toolbarViewModelTitleSecondText1);


                    if (toolbarViewModelTitleSecondText1 != null) {
                        // read toolbarViewModel.titleSecondText.get()
                        toolbarViewModelTitleSecondText = toolbarViewModelTitleSecondText1.get();
                    }


                    // read android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get())
                    toolbarViewModelTitleSecondTextIsEmpty = android.text.TextUtils.isEmpty(toolbarViewModelTitleSecondText);
                // Notes in the local flags which side of the isEmpty choice was taken; only this
                // local copy changes, never mDirtyFlags.
                if((dirtyFlags & 0x6400L) != 0) {
                    if(toolbarViewModelTitleSecondTextIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
                    toolbarViewModelTitleSecondTextIsEmptyViewGONEViewVISIBLE = ((toolbarViewModelTitleSecondTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A false or null isAlpha (safeUnbox gives false for null) yields alpha 0.3f for
            // mboundView7; true gives 1.0f.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.isAlpha
                        toolbarViewModelIsAlpha = toolbarViewModel.isAlpha;
                    }
                    updateRegistration(11, toolbarViewModelIsAlpha);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.isAlpha.get())
                    toolbarViewModelIsAlphaAndroidxDatabindingViewDataBindingSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelIsAlpha != null ? toolbarViewModelIsAlpha.get() : null);
                // As in the title branch, the chosen side is noted only in bits of the local copy.
                if((dirtyFlags & 0x6800L) != 0) {
                    if(toolbarViewModelIsAlphaAndroidxDatabindingViewDataBindingSafeUnbox1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.isAlpha.get()) ? 1.0f : 0.3f
                    toolbarViewModelIsAlphaAndroidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaMFLOAT = ((toolbarViewModelIsAlphaAndroidxDatabindingViewDataBindingSafeUnbox1) ? (1.0f) : (0.3f));
            }
            // The ObservableInt goes straight into setVisibility, so it is expected to hold
            // View.VISIBLE, INVISIBLE or GONE. A null holder leaves 0, which shows the toolbar.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarVisibleObservable
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(12, toolbarViewModelToolbarVisibleObservable);


                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        // read toolbarViewModel.toolbarVisibleObservable.get()
                        toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        // All five click bindings share the 0x6000 mask: rightIconOnClick goes to btn1,
        // rightIconOnClick1 to btn2, backOnClick to mboundView1, leftTextOnClick to mboundView2
        // and rightTextOnClick to mboundView7.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            ViewAdapter.onClickCommand(this.btn2, toolbarViewModelRightIconOnClick1);
            ViewAdapter.onClickCommand(this.mboundView1, toolbarViewModelBackOnClick);
            ViewAdapter.onClickCommand(this.mboundView2, toolbarViewModelLeftTextOnClick);
            ViewAdapter.onClickCommand(this.mboundView7, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconAndroidxDatabindingViewDataBindingSafeUnbox);
        }
        // btn2's visibility comes from slot 1, not slot 8, so the two right icons can be shown
        // independently.
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            this.btn2.setVisibility(toolbarViewModelRightIconVisibleObservable1Get);
        }
        // btn2's image uses the unboxed slot 2 value, which is 0 when the model supplies none.
        if ((dirtyFlags & 0x6004L) != 0) {
            // api target 1

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn2, toolbarViewModelRightIcon1AndroidxDatabindingViewDataBindingSafeUnbox);
        }
        // mboundView1, the back image view, is shown or hidden by slot 3 alone.
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
        // current one, so unchanged text causes no extra layout.
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolbarViewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(toolbarViewModelLeftTextVisibleObservableGet);
        }
        // mboundView3 gets the main title from slot 4.
        if ((dirtyFlags & 0x6010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelTitleTextGet);
        }
        // Text and visibility of mboundView4 come from the same read, so hiding on empty text and
        // showing non-empty text always agree.
        if ((dirtyFlags & 0x6400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toolbarViewModelTitleSecondText);
            this.mboundView4.setVisibility(toolbarViewModelTitleSecondTextIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, toolbarViewModelRightText);
        }
        // View.setAlpha exists only from API 11, so the update is guarded by the build level the
        // binding reports; below it, mboundView7 keeps the alpha set in the layout.
        if ((dirtyFlags & 0x6800L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11

            this.mboundView7.setAlpha(toolbarViewModelIsAlphaAndroidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaMFLOAT);
        }
        // mboundView7 takes alpha, text and visibility from three separate slots, each updated
        // independently.
        if ((dirtyFlags & 0x6200L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        // Hiding the Toolbar root hides every child, whatever visibility the other slots gave
        // them.
        if ((dirtyFlags & 0x7000L) != 0) {
            // api target 1

            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.leftText
        flag 1 (0x2L): toolbarViewModel.rightIconVisibleObservable1
        flag 2 (0x4L): toolbarViewModel.rightIcon1
        flag 3 (0x8L): toolbarViewModel.leftIconVisibleObservable
        flag 4 (0x10L): toolbarViewModel.titleText
        flag 5 (0x20L): toolbarViewModel.rightIcon
        flag 6 (0x40L): toolbarViewModel.rightText
        flag 7 (0x80L): toolbarViewModel.leftTextVisibleObservable
        flag 8 (0x100L): toolbarViewModel.rightIconVisibleObservable
        flag 9 (0x200L): toolbarViewModel.rightTextVisibleObservable
        flag 10 (0x400L): toolbarViewModel.titleSecondText
        flag 11 (0x800L): toolbarViewModel.isAlpha
        flag 12 (0x1000L): toolbarViewModel.toolbarVisibleObservable
        flag 13 (0x2000L): toolbarViewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.isAlpha.get()) ? 1.0f : 0.3f
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.isAlpha.get()) ? 1.0f : 0.3f
        flag 17 (0x20000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
