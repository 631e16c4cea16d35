/*
 * Keeps a toolbar layout's views in step with a ToolbarViewModel. The view model is attached
 * through setVariable or setToolbarViewModel, and each of its thirteen observable fields owns one
 * bit in a dirty mask. When a registered observable reports a change, onFieldChange sets that bit
 * and requests a rebind. executeBindings then takes and clears the mask under the instance lock,
 * re-reads only the fields whose bits (or the whole-model and invalidate-all bits) are set, and
 * writes the values into the views. Click commands are plain fields, so they are re-read only when
 * the model is replaced or everything is invalidated.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * The image views and the toolbar root reach the superclass through the super call, while the four
 * text views are held only here; mToolbarViewModel is inherited and read once per binding pass.
 */
public class NewLayoutToolbarBindingImpl extends NewLayoutToolbarBinding  {

    /**
     * Both tables stay null, so mapBindings works from the root alone with no included layouts and
     * no extra id-only views.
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
    private final android.widget.TextView mboundView3;
    /**
     * Slot 4 holds the title text view; like the other text views it is never reassigned after
     * construction.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4000. Bits 0 to 12 match the localFieldId values in
     * onFieldChange, bit 13 (0x2000) marks a new view model reference and bit 14 (0x4000) marks
     * everything stale.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings collects the nine bound views of the inflated tree into
     * slots 0 to 8, then the private constructor casts each slot to its view type.
     */
    public NewLayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewLayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots the base class keeps for updateRegistration,
        // matching ids 0 to 12 in onFieldChange. The array order fixes toolbar at 0, leftIv at 1,
        // backIv at 2, btn1 at 6 and btn2 at 7.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Each bound view's tag is cleared once mapBindings has located the view through it.
        this.backIv.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.leftIv.setTag(null);
        // Slot 3 is the left text, 5 the second title and 8 the right text; executeBindings writes
        // to these fields by slot, so the order here must match the layout.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Runs last, after every view field is set, because it schedules the first pass that
        // writes to all of them; without it the views would stay unbound until some value changed.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 14 alone instead of OR-ing it in. That is enough because every
     * group test in executeBindings includes 0x4000; for example 0x4000 & 0x6001 is nonzero, so
     * every field is re-read and every view rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Scheduling happens outside the lock, so the lock is never held while the rebind is
        // requested.
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings zeroes the mask; the very first
     * pass counts as pending as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the framework. Only id 53, the same id setToolbarViewModel announces,
     * is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 13 is set, so a pass triggered by that bit reads the new
     * model. Because every group mask contains 0x2000, the pass re-reads all fields and moves each
     * observable registration to the new model. Passing null drops all registrations and leaves
     * the views with default values.
     */
    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Announces the change of variable 53 to anyone observing this binding, then requests a
        // rebind.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered under localFieldId changes. Id n goes
     * to the handler that sets bit 1 << n, and the cast relies on the type registered under that
     * id in executeBindings, so slot numbers there and here must stay in sync. Returns true only
     * when a bit was set, which lets the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightIconVisibleObservable1((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelTitleSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelDevIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightIcon1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelLeftTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Ids outside 0 to 12 never mark anything dirty.
        return false;
    }
    /**
     * Every handler below has this shape. fieldId 0 is the whole-value change that ObservableInt
     * and ObservableField send on set, so only that id sets the bit. Any other id returns false
     * and causes no rebind. This bit (0x1) drives btn1's visibility.
     */
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the left text view's text.
     */
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives btn2's visibility, separate from btn2's icon bit 0x40.
     */
    private boolean onChangeToolbarViewModelRightIconVisibleObservable1(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rewrites both the text and the visibility of the second title.
     */
    private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelDevIcon(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelDevIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads the Integer icon for btn2.
     */
    private boolean onChangeToolbarViewModelRightIcon1(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 controls the visibility of the whole toolbar root.
     */
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the highest observable bit, which is why the left-text visibility group tests
     * 0x7000.
     */
    private boolean onChangeToolbarViewModelLeftTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it in one locked step, so a change that arrives while the views
     * are being written sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default (0, null or false). When the model or one of its fields
        // is null, the value stays at that default, so visibility becomes 0 (View.VISIBLE), text
        // becomes null and icon resources become 0.
        int ToolbarViewModelRightIconResJavaLangIntegerGet = 0;
        int ToolbarViewModelRightIcon1ResJavaLangIntegerGet = 0;
        int ToolbarViewModelRightTextVisibleObservableGet = 0;
        int ToolbarViewModelRightIconVisibleObservableGet1 = 0;
        java.lang.String titleSecondStringValue1 = null;
        boolean titleSecondStringValueIsEmpty = false;
        int ToolbarViewModelLeftTextVisibleObservableGet = 0;
        java.lang.Integer toolbarViewModelRightIcon1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        int ToolbarViewModelRightIconVisibleObservableGet = 0;
        int ToolbarViewModelLeftIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelDevIcon = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText = null;
        com.lorririx.module_base.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1 = null;
        java.lang.String toolbarViewModelRightTextJavaLangStringGet = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightIconOnClick1 = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightIconOnClick = null;
        com.lorririx.module_base.command.BindingCommand toolbarViewModelBackOnClick = null;
        int ToolbarViewModelToolbarVisibleObservableGet = 0;
        java.lang.String ToolbarViewModelDevIconJavaLangStringGet = null;
        java.lang.String toolbarViewModelLeftTextJavaLangStringGet = null;
        int toolbarViewModelTitleSecondTextJavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable = null;
        java.lang.String toolbarViewModelTitleTextJavaLangStringGet = null;
        androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable = null;
        androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable = null;
        androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable1 = null;
        androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelLeftTextOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText = null;
        androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable = null;
        // The field is read once, so the whole pass works on a single model reference even if
        // setToolbarViewModel runs during it.
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;

        // 0x7fff covers bits 0 to 14. When none of them is set nothing is read, and every write
        // below is skipped as well, since each write test also lies within those bits.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each group tests 0x6000 plus its own bit, so it runs when the model was replaced,
            // when everything was invalidated, or when only this observable changed. For example,
            // if only rightText changes, the mask is 0x400, so only the 0x6400 group and the
            // matching setText run.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        ToolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    // Moves the listener in slot 0 to the current observable, or drops it when the
                    // observable is null. This runs before get() even for a null model, so an old
                    // model's observable stops reporting after a swap.
                    updateRegistration(0, ToolbarViewModelRightIconVisibleObservable);


                    if (ToolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        ToolbarViewModelRightIconVisibleObservableGet = ToolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            // leftText is a String field. A null value is passed to setText as null, with no
            // unboxing step.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftText
                        ToolbarViewModelLeftText = toolbarViewModel.leftText;
                    }
                    updateRegistration(1, ToolbarViewModelLeftText);


                    if (ToolbarViewModelLeftText != null) {
                        // read toolbarViewModel.leftText.get()
                        toolbarViewModelLeftTextJavaLangStringGet = ToolbarViewModelLeftText.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable1
                        ToolbarViewModelRightIconVisibleObservable1 = toolbarViewModel.rightIconVisibleObservable1;
                    }
                    updateRegistration(2, ToolbarViewModelRightIconVisibleObservable1);


                    if (ToolbarViewModelRightIconVisibleObservable1 != null) {
                        // read toolbarViewModel.rightIconVisibleObservable1.get()
                        ToolbarViewModelRightIconVisibleObservableGet1 = ToolbarViewModelRightIconVisibleObservable1.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        ToolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(3, ToolbarViewModelRightTextVisibleObservable);


                    if (ToolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        ToolbarViewModelRightTextVisibleObservableGet = ToolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            // Click commands have no bit of their own because they are not observables; assigning
            // a new command on the same model shows up only after setToolbarViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextOnClick
                        toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                        // read toolbarViewModel.rightIconOnClick1
                        ToolbarViewModelRightIconOnClick1 = toolbarViewModel.rightIconOnClick1;
                        // read toolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        // read toolbarViewModel.leftTextOnClick
                        ToolbarViewModelLeftTextOnClick = toolbarViewModel.leftTextOnClick;
                        // read toolbarViewModel.rightIconOnClick
                        ToolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    }
            }
            // titleSecondText feeds the second title's text and its visibility. TextUtils.isEmpty
            // treats null and "" alike, so an empty or missing value gives View.GONE and any
            // non-empty value gives View.VISIBLE.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleSecondText
                        ToolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                    }
                    updateRegistration(4, ToolbarViewModelTitleSecondText);


                    if (ToolbarViewModelTitleSecondText != null) {
                        // read toolbarViewModel.titleSecondText.get()
                        titleSecondStringValue1 = ToolbarViewModelTitleSecondText.get();
                    }


                    // read TextUtils.isEmpty(toolbarViewModel.titleSecondText.get())
                    titleSecondStringValueIsEmpty = android.text.TextUtils.isEmpty(titleSecondStringValue1);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(titleSecondStringValueIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
                    toolbarViewModelTitleSecondTextJavaLangStringIsEmptyViewGONEViewVISIBLE = ((titleSecondStringValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // devIcon is a String handed to setImg for leftIv, not a resource id.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.devIcon
                        ToolbarViewModelDevIcon = toolbarViewModel.devIcon;
                    }
                    updateRegistration(5, ToolbarViewModelDevIcon);


                    if (ToolbarViewModelDevIcon != null) {
                        // read toolbarViewModel.devIcon.get()
                        ToolbarViewModelDevIconJavaLangStringGet = ToolbarViewModelDevIcon.get();
                    }
            }
            // safeUnbox turns a null Integer into 0 instead of throwing, so a model without a
            // second icon passes 0 to setRes.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon1
                        ToolbarViewModelRightIcon1 = toolbarViewModel.rightIcon1;
                    }
                    updateRegistration(6, ToolbarViewModelRightIcon1);


                    if (ToolbarViewModelRightIcon1 != null) {
                        // read toolbarViewModel.rightIcon1.get()
                        toolbarViewModelRightIcon1 = ToolbarViewModelRightIcon1.get();
                    }


                    // read safeUnbox(toolbarViewModel.rightIcon1.get())
                    ToolbarViewModelRightIcon1ResJavaLangIntegerGet = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIcon1);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIconVisibleObservable
                        ToolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(7, ToolbarViewModelLeftIconVisibleObservable);


                    if (ToolbarViewModelLeftIconVisibleObservable != null) {
                        // read toolbarViewModel.leftIconVisibleObservable.get()
                        ToolbarViewModelLeftIconVisibleObservableGet = ToolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            // A null titleText reaches setText as null.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(8, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read toolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextJavaLangStringGet = toolbarViewModelTitleText.get();
                    }
            }
            // Same unboxing as for rightIcon1, with the null check on the field written inline; a
            // missing field or a null value both give 0.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    updateRegistration(9, toolbarViewModelRightIcon);


                    // read safeUnbox(toolbarViewModel.rightIcon.get())
                    ToolbarViewModelRightIconResJavaLangIntegerGet = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIcon != null ? toolbarViewModelRightIcon.get() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        ToolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(10, ToolbarViewModelRightText);


                    if (ToolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextJavaLangStringGet = ToolbarViewModelRightText.get();
                    }
            }
            // The toolbar visibility is read like the other ObservableInt values: a null
            // observable leaves 0 (View.VISIBLE).
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarVisibleObservable
                        ToolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(11, ToolbarViewModelToolbarVisibleObservable);


                    if (ToolbarViewModelToolbarVisibleObservable != null) {
                        // read toolbarViewModel.toolbarVisibleObservable.get()
                        ToolbarViewModelToolbarVisibleObservableGet = ToolbarViewModelToolbarVisibleObservable.get();
                    }
            }
            // The left-text visibility sits in bit 12, so its mask is 0x7000 (0x1000 | 0x2000 |
            // 0x4000).
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftTextVisibleObservable
                        ToolbarViewModelLeftTextVisibleObservable = toolbarViewModel.leftTextVisibleObservable;
                    }
                    updateRegistration(12, ToolbarViewModelLeftTextVisibleObservable);


                    if (ToolbarViewModelLeftTextVisibleObservable != null) {
                        // read toolbarViewModel.leftTextVisibleObservable.get()
                        ToolbarViewModelLeftTextVisibleObservableGet = ToolbarViewModelLeftTextVisibleObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6080L) != 0) {
            // Visibility observables hold raw View visibility values that go straight to
            // setVisibility, so they are expected to hold View.VISIBLE, INVISIBLE or GONE.
            this.backIv.setVisibility(ToolbarViewModelLeftIconVisibleObservableGet);
        }
        // Commands are attached whenever the model is replaced or invalidated, including when they
        // are null, so a null model passes null commands to every clickable view.
        if ((dirtyFlags & 0x6000L) != 0) {
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.backIv, toolbarViewModelBackOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.btn1, ToolbarViewModelRightIconOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.btn2, ToolbarViewModelRightIconOnClick1);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, ToolbarViewModelLeftTextOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.btn1.setVisibility(ToolbarViewModelRightIconVisibleObservableGet);
        }
        // Icon image and visibility are separate groups, so a change in rightIcon rewrites btn1's
        // image without touching its visibility.
        if ((dirtyFlags & 0x6200L) != 0) {
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, ToolbarViewModelRightIconResJavaLangIntegerGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.btn2.setVisibility(ToolbarViewModelRightIconVisibleObservableGet1);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn2, ToolbarViewModelRightIcon1ResJavaLangIntegerGet);
        }
        // leftIv has no visibility binding and no click command; only devIcon changes it.
        if ((dirtyFlags & 0x6020L) != 0) {
            com.lorririx.library.binding.image.ViewAdapter.setImg(this.leftIv, ToolbarViewModelDevIconJavaLangStringGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelLeftTextJavaLangStringGet);
        }
        // The left text's visibility and its text use different bits, so either can change alone.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.mboundView3.setVisibility(ToolbarViewModelLeftTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toolbarViewModelTitleTextJavaLangStringGet);
        }
        // Text and visibility share one test because both come from titleSecondText, so they
        // always update together.
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, titleSecondStringValue1);
            this.mboundView5.setVisibility(toolbarViewModelTitleSecondTextJavaLangStringIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, toolbarViewModelRightTextJavaLangStringGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView8.setVisibility(ToolbarViewModelRightTextVisibleObservableGet);
        }
        // Hiding the toolbar root hides every child updated above, whatever their own visibility
        // values are.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.toolbar.setVisibility(ToolbarViewModelToolbarVisibleObservableGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.rightIconVisibleObservable
        flag 1 (0x2L): toolbarViewModel.leftText
        flag 2 (0x4L): toolbarViewModel.rightIconVisibleObservable1
        flag 3 (0x8L): toolbarViewModel.rightTextVisibleObservable
        flag 4 (0x10L): toolbarViewModel.titleSecondText
        flag 5 (0x20L): toolbarViewModel.devIcon
        flag 6 (0x40L): toolbarViewModel.rightIcon1
        flag 7 (0x80L): toolbarViewModel.leftIconVisibleObservable
        flag 8 (0x100L): toolbarViewModel.titleText
        flag 9 (0x200L): toolbarViewModel.rightIcon
        flag 10 (0x400L): toolbarViewModel.rightText
        flag 11 (0x800L): toolbarViewModel.toolbarVisibleObservable
        flag 12 (0x1000L): toolbarViewModel.leftTextVisibleObservable
        flag 13 (0x2000L): toolbarViewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
