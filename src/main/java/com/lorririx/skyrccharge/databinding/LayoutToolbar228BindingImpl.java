/*
 * Binds a toolbar layout's views to one ToolbarViewModel and keeps them current through a 64-bit
 * dirty-flag set. Bits 0–13 each stand for one observable field of the view model, bit 14 for the
 * view-model reference itself and bit 15 for a full refresh. Change callbacks routed through
 * onFieldChange set bits 0–13, setToolbarViewModel sets bit 14 and invalidateAll sets bit 15; each
 * of these ends in a rebind request. executeBindings then takes and clears the flags, reads only
 * the fields whose bits (or bit 14 or 15) are set, and re-registers listeners on those fields. It
 * then pushes text, visibility, image resources, alpha and click commands into the views. All
 * reads and writes of the flags happen under the instance lock, so callbacks from other threads
 * can mark work while a pass is running.
 */
package com.lorririx.skyrccharge.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.skyrccharge.BR;

/**
 * Holds the five views that have no field in LayoutToolbar228Binding; btn1, btn2 and toolbar come
 * from that superclass through the constructor.
 */
public class LayoutToolbar228BindingImpl extends LayoutToolbar228Binding {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id outside the tagged, bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Left text view: it shows leftText, its visibility follows leftTextVisibleObservable, and
     * clicks run leftTextOnClick.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Title view that shows titleText.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Second title view: it shows titleSecondText and is GONE whenever that text is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Right text view: it shows rightText, its visibility follows rightTextVisibleObservable, its
     * alpha follows isAlpha, and clicks run rightTextOnClick.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    // minimum SDK level for View.setAlpha
    private static final int ANDROID_OS_BUILD_VERSION_CODES_HONEYCOMB = 11;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8000
     * before any pass. Only read or written while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolbar228BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an array of 8 view slots from the inflated root: slot 0 is the
        // toolbar, slots 1–4 and 7 are the mboundView fields, and slots 5 and 6 are btn1 and btn2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutToolbar228BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 14 is the number of observable slots this binding can listen to, one for each
        // localFieldId 0–13 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Each view's tag is cleared once the view has been captured in a field.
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
        // Attaches this binding to the root view so the root can be mapped back to it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 rather than OR-ing it in. Bit 15 is inside every mask that executeBindings
     * tests (0xc0xx, 0xd000 and 0xe000 all contain 0x8000), so any other pending bits add nothing
     * once it is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, whether it came from a field change, a new view
     * model or invalidateAll.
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
     * Only variable id 53, the same id that setToolbarViewModel notifies, is accepted. The value
     * is cast to ToolbarViewModel, so an object of another type under id 53 throws
     * ClassCastException. Any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setToolbarViewModel((com.lorririx.skyrccharge.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored outside the lock and bit 14 is set inside it. Bit 14 is in every
     * read mask, so the next pass re-reads all fields and re-registers listeners on the new
     * model's observables. With null, every read is skipped and the views get defaults: null text,
     * visibility 0 (View.VISIBLE), image resource 0 and alpha 0.3f.
     */
    @Override
    public void setToolbarViewModel(@Nullable com.lorririx.skyrccharge.view.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index that executeBindings passed to updateRegistration, so case N
     * maps to the observable read under dirty bit 1<<N. A true return tells the base class to
     * schedule a rebind. An unknown id returns false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeToolbarViewModelIsRightIconAlpha((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelIsAlpha((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableInt report a set() as a change of BR._all. Only that id marks
     * bit 0x1, which makes the next pass re-read leftText into the left text view. Any other id is
     * ignored and returns false.
     */
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2; the next pass re-reads rightIconVisibleObservable1 into btn2's visibility.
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
     * Marks bit 0x4; the next pass re-reads rightIcon1 and sets it as btn2's image resource.
     */
    private boolean onChangeToolbarViewModelRightIcon1(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8; the next pass re-reads leftIconVisibleObservable into the back image's
     * visibility.
     */
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10; the next pass re-reads titleText into the title view.
     */
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20; the next pass re-reads rightIcon and sets it as btn1's image resource.
     */
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40; the next pass re-reads rightText into the right text view.
     */
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80; the next pass re-reads leftTextVisibleObservable into the left text view's
     * visibility.
     */
    private boolean onChangeToolbarViewModelLeftTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100; the next pass re-reads rightIconVisibleObservable into btn1's visibility.
     */
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200; the next pass re-reads rightTextVisibleObservable into the right text
     * view's visibility.
     */
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x400; the next pass re-reads titleSecondText and recomputes both the text and the
     * visibility of the second title.
     */
    private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x800; the next pass recomputes btn2's alpha from isRightIconAlpha.
     */
    private boolean onChangeToolbarViewModelIsRightIconAlpha(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsRightIconAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1000; the next pass recomputes the right text view's alpha from isAlpha.
     */
    private boolean onChangeToolbarViewModelIsAlpha(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2000; the next pass re-reads toolbarVisibleObservable into the toolbar's
     * visibility.
     */
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first phase reads every value whose bits are set into locals. The
     * second phase writes them to views, testing the same masks again, so a view is only written
     * with a value computed in this same pass.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during the
        // pass sets fresh bits in mDirtyFlags and causes another pass, so it is not lost. Bits
        // 16–21 are set only on this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ToolbarViewModelLeftTextGet = null;
        int ToolbarViewModelLeftIconVisibleObservableGet = 0;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelLeftTextOnClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIcon1Get = 0;
        androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightTextOnClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIconGet = 0;
        java.lang.String ToolbarViewModelTitleTextGet = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightIconOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText = null;
        java.lang.String ToolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsRightIconAlpha = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsRightIconAlphaGet = false;
        androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable1 = null;
        int ToolbarViewModelRightIconVisibleObservableGet1 = 0;
        androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable = null;
        int ToolbarViewModelLeftTextVisibleObservableGet = 0;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightIconOnClick1 = null;
        // The view model is read once, so one pass sees a single model even if setToolbarViewModel
        // runs concurrently.
        com.lorririx.skyrccharge.view.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        float androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsRightIconAlphaFloatFloat0ValueF = 0;
        float androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaFloatFloat0ValueF = 0;
        androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable = null;
        int ToolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelBackOnClick = null;
        androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable = null;
        int ToolbarViewModelRightTextVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText = null;
        java.lang.String ToolbarViewModelTitleSecondTextGet = null;
        int ToolbarViewModelTitleSecondTextIsEmptyToolbarViewModelTitleSecondTextGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsAlpha = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaGet = false;
        androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable = null;
        int ToolbarViewModelToolbarVisibleObservableGet = 0;

        // 0xffff covers bits 0–15, every bit that can arrive from outside this method.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is bit 0 (leftText changed), bit 14 (new view model) or bit 15 (full
            // refresh). For example, after setToolbarViewModel the flags are 0x4000, 0x4000 &
            // 0xc001 is nonzero, so this block runs.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftText
                        ToolbarViewModelLeftText = toolbarViewModel.leftText;
                    }
                    // Runs even when the view model is null, so the listener on the old leftText
                    // is dropped. The field read here is registered in slot 0, which routes its
                    // later changes to case 0 of onFieldChange.
                    updateRegistration(0, ToolbarViewModelLeftText);


                    // A null field leaves the text null, and the view is then given null text.
                    if (ToolbarViewModelLeftText != null) {
                        // read ToolbarViewModel.leftText.get()
                        ToolbarViewModelLeftTextGet = ToolbarViewModelLeftText.get();
                    }
            }
            // Same read-and-register pattern for slot 1; a null field leaves btn2's visibility at
            // 0.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable1
                        ToolbarViewModelRightIconVisibleObservable1 = toolbarViewModel.rightIconVisibleObservable1;
                    }
                    updateRegistration(1, ToolbarViewModelRightIconVisibleObservable1);


                    if (ToolbarViewModelRightIconVisibleObservable1 != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable1.get()
                        ToolbarViewModelRightIconVisibleObservableGet1 = ToolbarViewModelRightIconVisibleObservable1.get();
                    }
            }
        // The click commands are plain fields, not observables, and have no bit of their own. They
        // are picked up only when the view model is set or everything is invalidated.
        if ((dirtyFlags & 0xc000L) != 0) {



                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightTextOnClick
                    ToolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                    // read ToolbarViewModel.rightIconOnClick1
                    ToolbarViewModelRightIconOnClick1 = toolbarViewModel.rightIconOnClick1;
                    // read ToolbarViewModel.leftTextOnClick
                    ToolbarViewModelLeftTextOnClick = toolbarViewModel.leftTextOnClick;
                    // read ToolbarViewModel.backOnClick
                    ToolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                    // read ToolbarViewModel.rightIconOnClick
                    ToolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                }
        }
            // safeUnbox turns a null Integer, whether from a null field or a null value, into 0,
            // so btn2 is then given resource 0.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIcon1
                        ToolbarViewModelRightIcon1 = toolbarViewModel.rightIcon1;
                    }
                    updateRegistration(2, ToolbarViewModelRightIcon1);


                    // read ViewDataBinding.safeUnbox(ToolbarViewModel.rightIcon1.get())
                    androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIcon1Get = androidx.databinding.ViewDataBinding.safeUnbox(ToolbarViewModelRightIcon1 != null ? ToolbarViewModelRightIcon1.get() : null);
            }
            // Slot 3: the back image's visibility. It defaults to 0 when the field or the model is
            // null.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable
                        ToolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(3, ToolbarViewModelLeftIconVisibleObservable);


                    if (ToolbarViewModelLeftIconVisibleObservable != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable.get()
                        ToolbarViewModelLeftIconVisibleObservableGet = ToolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            // Slot 4: the title text. It stays null when the field is null.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.titleText
                        ToolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(4, ToolbarViewModelTitleText);


                    if (ToolbarViewModelTitleText != null) {
                        // read ToolbarViewModel.titleText.get()
                        ToolbarViewModelTitleTextGet = ToolbarViewModelTitleText.get();
                    }
            }
            // Slot 5 mirrors slot 2 for btn1. A null rightIcon or a null value unboxes to resource
            // 0.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIcon
                        ToolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    updateRegistration(5, ToolbarViewModelRightIcon);


                    // read ViewDataBinding.safeUnbox(ToolbarViewModel.rightIcon.get())
                    androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIconGet = androidx.databinding.ViewDataBinding.safeUnbox(ToolbarViewModelRightIcon != null ? ToolbarViewModelRightIcon.get() : null);
            }
            // Slot 6: the right text. It stays null when the field is null.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightText
                        ToolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(6, ToolbarViewModelRightText);


                    if (ToolbarViewModelRightText != null) {
                        // read ToolbarViewModel.rightText.get()
                        ToolbarViewModelRightTextGet = ToolbarViewModelRightText.get();
                    }
            }
            // Slot 7: the left text view's visibility.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftTextVisibleObservable
                        ToolbarViewModelLeftTextVisibleObservable = toolbarViewModel.leftTextVisibleObservable;
                    }
                    updateRegistration(7, ToolbarViewModelLeftTextVisibleObservable);


                    if (ToolbarViewModelLeftTextVisibleObservable != null) {
                        // read ToolbarViewModel.leftTextVisibleObservable.get()
                        ToolbarViewModelLeftTextVisibleObservableGet = ToolbarViewModelLeftTextVisibleObservable.get();
                    }
            }
            // Slot 8: btn1's visibility.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable
                        ToolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(8, ToolbarViewModelRightIconVisibleObservable);


                    if (ToolbarViewModelRightIconVisibleObservable != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable.get()
                        ToolbarViewModelRightIconVisibleObservableGet = ToolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            // Slot 9: the right text view's visibility.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable
                        ToolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(9, ToolbarViewModelRightTextVisibleObservable);


                    if (ToolbarViewModelRightTextVisibleObservable != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable.get()
                        ToolbarViewModelRightTextVisibleObservableGet = ToolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            // The second title is hidden when its text is null or "" (TextUtils.isEmpty) and shown
            // otherwise. For example, "" gives View.GONE, and "5V" gives View.VISIBLE with text
            // "5V".
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.titleSecondText
                        ToolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                    }
                    updateRegistration(10, ToolbarViewModelTitleSecondText);


                    if (ToolbarViewModelTitleSecondText != null) {
                        // read ToolbarViewModel.titleSecondText.get()
                        ToolbarViewModelTitleSecondTextGet = ToolbarViewModelTitleSecondText.get();
                    }
                    // read TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get())
                boolean ToolbarViewModelTitleSecondTextIsEmptyToolbarViewModelTitleSecondTextGet = android.text.TextUtils.isEmpty(ToolbarViewModelTitleSecondTextGet);
                // Records the chosen branch on the local copy: bit 19 for empty and bit 18 for
                // non-empty. These bits never reach mDirtyFlags.
                if((dirtyFlags & 0xc400L) != 0) {
                    if(ToolbarViewModelTitleSecondTextIsEmptyToolbarViewModelTitleSecondTextGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
                    ToolbarViewModelTitleSecondTextIsEmptyToolbarViewModelTitleSecondTextGetViewGONEViewVISIBLE = ((ToolbarViewModelTitleSecondTextIsEmptyToolbarViewModelTitleSecondTextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 11: btn2's alpha. A null field or null value unboxes to false.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.isRightIconAlpha
                        ToolbarViewModelIsRightIconAlpha = toolbarViewModel.isRightIconAlpha;
                    }
                    updateRegistration(11, ToolbarViewModelIsRightIconAlpha);


                    // read ViewDataBinding.safeUnbox(ToolbarViewModel.isRightIconAlpha.get())
                    androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsRightIconAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(ToolbarViewModelIsRightIconAlpha != null ? ToolbarViewModelIsRightIconAlpha.get() : null);
                // Records the branch in local bit 21 (true) or bit 20 (false).
                if((dirtyFlags & 0xc800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsRightIconAlphaGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // true gives full opacity 1f. false or null gives 0.3f, so btn2 shows dimmed while
                // its flag is unset.
                androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsRightIconAlphaFloatFloat0ValueF = ((androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsRightIconAlphaGet) ? 1f : 0.3f);
            }
            // 0xd000 is bit 12 (isAlpha), bit 14 or bit 15. Slot 12 follows the same pattern as
            // slot 11, but for the right text view.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.isAlpha
                        ToolbarViewModelIsAlpha = toolbarViewModel.isAlpha;
                    }
                    updateRegistration(12, ToolbarViewModelIsAlpha);


                    // read ViewDataBinding.safeUnbox(ToolbarViewModel.isAlpha.get())
                androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(ToolbarViewModelIsAlpha != null ? ToolbarViewModelIsAlpha.get() : null);
                // Records the branch in local bit 17 (true) or bit 16 (false).
                if((dirtyFlags & 0xd000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // For example, isAlpha false or null gives 0.3f for the right text view, and true
                // gives 1f.
                androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaFloatFloat0ValueF = ((androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaGet) ? 1f : 0.3f);
            }
            // 0xe000 is bit 13 (toolbarVisibleObservable), bit 14 or bit 15. A null field leaves
            // the toolbar's visibility at 0.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable
                        ToolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(13, ToolbarViewModelToolbarVisibleObservable);


                    if (ToolbarViewModelToolbarVisibleObservable != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable.get()
                        ToolbarViewModelToolbarVisibleObservableGet = ToolbarViewModelToolbarVisibleObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc100L) != 0) {

            // The apply phase starts here, and each write is guarded by the same mask as its read
            // above. btn1 takes its visibility from rightIconVisibleObservable, not the suffixed
            // one.
            this.btn1.setVisibility(ToolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // All five click commands are rebound together whenever bit 14 or 15 is set. btn1 runs
            // rightIconOnClick, btn2 runs rightIconOnClick1, the back image runs backOnClick, and
            // the two side texts run leftTextOnClick and rightTextOnClick.
            ViewAdapter.onClickCommand(this.btn1, ToolbarViewModelRightIconOnClick);
            ViewAdapter.onClickCommand(this.btn2, ToolbarViewModelRightIconOnClick1);
            ViewAdapter.onClickCommand(this.mboundView1, ToolbarViewModelBackOnClick);
            ViewAdapter.onClickCommand(this.mboundView2, ToolbarViewModelLeftTextOnClick);
            ViewAdapter.onClickCommand(this.mboundView7, ToolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // btn1's image comes from rightIcon. The value is 0 when the field or its value is
            // null.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIconGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Alpha is only written when the build SDK level is at least 11. Below that, btn2
            // keeps whatever alpha it has.
            if (getBuildSdkInt() >= ANDROID_OS_BUILD_VERSION_CODES_HONEYCOMB) {
                this.btn2.setAlpha(androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsRightIconAlphaFloatFloat0ValueF);
            }
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // btn2 uses the suffixed set: rightIconVisibleObservable1 here and rightIcon1 below.
            this.btn2.setVisibility(ToolbarViewModelRightIconVisibleObservableGet1);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // btn2's image comes from rightIcon1. The value is 0 when the field or its value is
            // null.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn2, androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIcon1Get);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // The back image's visibility comes from leftIconVisibleObservable.
            this.mboundView1.setVisibility(ToolbarViewModelLeftIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The left text is written through the standard TextView adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ToolbarViewModelLeftTextGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The left text view's visibility comes from leftTextVisibleObservable.
            this.mboundView2.setVisibility(ToolbarViewModelLeftTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // The title view shows titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ToolbarViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // Text and visibility of the second title are written together under one mask, so an
            // empty string is both set as text and hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ToolbarViewModelTitleSecondTextGet);
            this.mboundView4.setVisibility(ToolbarViewModelTitleSecondTextIsEmptyToolbarViewModelTitleSecondTextGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // The right text view shows rightText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ToolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // The right text view's alpha follows isAlpha, with the same SDK check as btn2.
            if (getBuildSdkInt() >= ANDROID_OS_BUILD_VERSION_CODES_HONEYCOMB) {
                this.mboundView7.setAlpha(androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelIsAlphaFloatFloat0ValueF);
            }
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // The right text view's visibility is written after its alpha; the two are
            // independent, so the order does not matter.
            this.mboundView7.setVisibility(ToolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // The whole toolbar's visibility comes from toolbarVisibleObservable. This also hides
            // every child view, whatever their own visibility values are.
            this.toolbar.setVisibility(ToolbarViewModelToolbarVisibleObservableGet);
        }
    }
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
        flag 11 (0x800L): toolbarViewModel.isRightIconAlpha
        flag 12 (0x1000L): toolbarViewModel.isAlpha
        flag 13 (0x2000L): toolbarViewModel.toolbarVisibleObservable
        flag 14 (0x4000L): toolbarViewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): toolbarViewModel.isAlpha.get()?1.0f:0.3f
        flag 17 (0x20000L): toolbarViewModel.isAlpha.get()?1.0f:0.3f
        flag 18 (0x40000L): TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): toolbarViewModel.isRightIconAlpha.get()?1.0f:0.3f
        flag 21 (0x200000L): toolbarViewModel.isRightIconAlpha.get()?1.0f:0.3f
    flag mapping end*/
}
