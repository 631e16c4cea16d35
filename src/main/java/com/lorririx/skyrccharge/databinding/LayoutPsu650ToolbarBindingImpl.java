/*
 * Keeps the toolbar layout's views in step with a ToolbarViewModel: thirteen observable fields of
 * the model drive text, icon resources, visibility and alpha, and five click commands are attached
 * to icons and text views. Each observed field owns one bit of mDirtyFlags, 0x1 through 0x1000 in
 * the order of the local ids 0 to 12 used by onFieldChange; the model variable owns 0x2000 and a
 * full refresh owns 0x4000. Setters and field listeners only set bits and request a rebind, and
 * executeBindings later takes and clears the bits, re-reads the matching fields, renews listener
 * registrations and writes only the views whose bits were set. After construction every access to
 * mDirtyFlags is made under the instance lock, so a change that arrives during a rebind stays set
 * for the next pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

public class LayoutPsu650ToolbarBindingImpl extends LayoutPsu650ToolbarBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are found by id rather than by a binding slot: left_iv1 goes to slot 8
        // of the bindings array, after the views at slots 0 to 7 that carry bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_iv1, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Maps the root's views into a nine-slot array and passes it to the private constructor.
     */
    public LayoutPsu650ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPsu650ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, one per local field id 0 to 12 in onFieldChange.
        // Array slots map to btn1 at 5, btn2 at 6, leftIv at 1, leftIv1 at 8 and toolbar at 0.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The tags of the views carrying bound values are reset to null once each view has been
        // taken from the array, while leftIv1 is left as it is.
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding, so a later bind call on the same root can find this
        // object.
        setRootTag(root);
        // The field initializer leaves mDirtyFlags at all ones, and this call replaces that with
        // 0x4000. The first executeBindings then writes every view, even if no model is ever set.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing because 0x4000 is part of every section mask in executeBindings,
     * so any other pending bits would add nothing to a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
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
        if (53 == variableId) {
            setToolbarViewModel((com.lorririx.skyrccharge.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarViewModel(@Nullable com.lorririx.skyrccharge.view.ToolbarViewModel ToolbarViewModel) {
        // Stores the model before setting the bit, so a rebind triggered by the bit reads the new
        // model. Bit 0x2000 is in every section mask, so a new model re-reads all thirteen
        // observables and the five commands.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Informs property-change callbacks registered on this binding, using the same id 53 that
        // setVariable accepts.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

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
                return onChangeToolbarViewModelIsAlpha((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id reported when an ObservableField or ObservableInt value is set, marks
     * the bit. Returning true makes the base class request a rebind, and other field ids are
     * ignored and return false. Every handler below follows this pattern with its own bit.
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
     * Bit 0x2 is the second right icon's visibility.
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
     * Bit 0x4 is the second right icon's image resource.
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
     * Bit 0x8 is the back icon's visibility.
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
     * Bit 0x10 is the title text.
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
     * Bit 0x20 is the first right icon's image resource.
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
     * Bit 0x40 is the right text.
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
     * Bit 0x80 is the left text's visibility.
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
     * Bit 0x100 is the first right icon's visibility.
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
     * Bit 0x200 is the right text's visibility.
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
     * Bit 0x400 is the second title, whose text and visibility are both derived from one read.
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
     * Bit 0x800 selects the right text's alpha.
     */
    private boolean onChangeToolbarViewModelIsAlpha(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the visibility of the whole toolbar.
     */
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving after this
            // point sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model field is read once, so the whole pass works on a single object even if the
        // setter runs meanwhile.
        com.lorririx.skyrccharge.view.ToolbarViewModel ToolbarViewModel = mToolbarViewModel;
        // Every value starts as null, 0 or false. A section that runs with a null model or a null
        // observable leaves its value at that default, and the default is then written to the
        // view.
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText = null;
        androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable1 = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightTextOnClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1 = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightIconOnClick1 = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelLeftTextOnClick = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelBackOnClick = null;
        androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText = null;
        androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable = null;
        java.lang.String ToolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText = null;
        com.lorririx.module_base.command.BindingCommand ToolbarViewModelRightIconOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText = null;
        java.lang.String ToolbarViewModelLeftTextGet = null;
        java.lang.String ToolbarViewModelTitleSecondTextGet = null;
        java.lang.Integer ToolbarViewModelRightIcon1Get = null;
        int ToolbarViewModelRightIcon1GetUnboxed = 0;
        java.lang.Integer ToolbarViewModelRightIconGet = null;
        int ToolbarViewModelRightIconGetUnboxed = 0;
        int ToolbarViewModelRightIconVisibleObservable1Get = 0;
        boolean ToolbarViewModelTitleSecondTextGetEmpty = false;
        int ToolbarViewModelTitleSecondTextGetEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable = null;
        int ToolbarViewModelToolbarVisibleObservableGet = 0;
        androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable = null;
        int ToolbarViewModelRightTextVisibleObservableGet = 0;
        androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable = null;
        int ToolbarViewModelLeftIconVisibleObservableGet = 0;
        int ToolbarViewModelLeftTextVisibleObservableGet = 0;
        int ToolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsAlpha = null;
        java.lang.Boolean ToolbarViewModelIsAlphaGet = null;
        boolean ToolbarViewModelIsAlphaGetUnboxed = false;
        java.lang.String ToolbarViewModelTitleTextGet = null;
        float ToolbarViewModelIsAlphaGetFloat1fFloat03f = 0f;

        // 0x7fff covers the thirteen field bits plus 0x2000 and 0x4000.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each section runs when its own bit, the model bit 0x2000 or the refresh bit 0x4000
            // is set. Example: after leftText changes only 0x1 is set, so only this section and
            // the setText on mboundView2 run.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.leftText
                        ToolbarViewModelLeftText = ToolbarViewModel.leftText;
                    }
                    // Registers a listener under local id 0 on the current observable. Passing a
                    // different object, or null when the model is null, drops the listener on the
                    // previous one, so a replaced model no longer causes rebinds.
                    updateRegistration(0, ToolbarViewModelLeftText);


                    if (ToolbarViewModelLeftText != null) {
                        // read ToolbarViewModel.leftText.get()
                        ToolbarViewModelLeftTextGet = ToolbarViewModelLeftText.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable1
                        ToolbarViewModelRightIconVisibleObservable1 = ToolbarViewModel.rightIconVisibleObservable1;
                    }
                    updateRegistration(1, ToolbarViewModelRightIconVisibleObservable1);


                    // With no model or no observable the value stays 0, which equals View.VISIBLE,
                    // so btn2 is shown.
                    if (ToolbarViewModelRightIconVisibleObservable1 != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable1.get()
                        ToolbarViewModelRightIconVisibleObservable1Get = ToolbarViewModelRightIconVisibleObservable1.get();
                    }
            }
            // The commands are plain fields, not observables, so they are never registered. They
            // are re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {



                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextOnClick
                        ToolbarViewModelRightTextOnClick = ToolbarViewModel.rightTextOnClick;
                        // read ToolbarViewModel.rightIconOnClick1
                        ToolbarViewModelRightIconOnClick1 = ToolbarViewModel.rightIconOnClick1;
                        // read ToolbarViewModel.leftTextOnClick
                        ToolbarViewModelLeftTextOnClick = ToolbarViewModel.leftTextOnClick;
                        // read ToolbarViewModel.backOnClick
                        ToolbarViewModelBackOnClick = ToolbarViewModel.backOnClick;
                        // read ToolbarViewModel.rightIconOnClick
                        ToolbarViewModelRightIconOnClick = ToolbarViewModel.rightIconOnClick;
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.rightIcon1
                        ToolbarViewModelRightIcon1 = ToolbarViewModel.rightIcon1;
                    }
                    updateRegistration(2, ToolbarViewModelRightIcon1);


                    if (ToolbarViewModelRightIcon1 != null) {
                        // read ToolbarViewModel.rightIcon1.get()
                        ToolbarViewModelRightIcon1Get = ToolbarViewModelRightIcon1.get();
                    }


                    // read safeUnbox(ToolbarViewModel.rightIcon1.get())
                    ToolbarViewModelRightIcon1GetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ToolbarViewModelRightIcon1Get);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable
                        ToolbarViewModelLeftIconVisibleObservable = ToolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(3, ToolbarViewModelLeftIconVisibleObservable);


                    if (ToolbarViewModelLeftIconVisibleObservable != null) {
                        // read ToolbarViewModel.leftIconVisibleObservable.get()
                        ToolbarViewModelLeftIconVisibleObservableGet = ToolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.titleText
                        ToolbarViewModelTitleText = ToolbarViewModel.titleText;
                    }
                    updateRegistration(4, ToolbarViewModelTitleText);


                    if (ToolbarViewModelTitleText != null) {
                        // read ToolbarViewModel.titleText.get()
                        ToolbarViewModelTitleTextGet = ToolbarViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.rightIcon
                        ToolbarViewModelRightIcon = ToolbarViewModel.rightIcon;
                    }
                    updateRegistration(5, ToolbarViewModelRightIcon);


                    if (ToolbarViewModelRightIcon != null) {
                        // read ToolbarViewModel.rightIcon.get()
                        ToolbarViewModelRightIconGet = ToolbarViewModelRightIcon.get();
                    }


                    // read safeUnbox(ToolbarViewModel.rightIcon.get())
                    ToolbarViewModelRightIconGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ToolbarViewModelRightIconGet);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.rightText
                        ToolbarViewModelRightText = ToolbarViewModel.rightText;
                    }
                    updateRegistration(6, ToolbarViewModelRightText);


                    if (ToolbarViewModelRightText != null) {
                        // read ToolbarViewModel.rightText.get()
                        ToolbarViewModelRightTextGet = ToolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.leftTextVisibleObservable
                        ToolbarViewModelLeftTextVisibleObservable = ToolbarViewModel.leftTextVisibleObservable;
                    }
                    updateRegistration(7, ToolbarViewModelLeftTextVisibleObservable);


                    if (ToolbarViewModelLeftTextVisibleObservable != null) {
                        // read ToolbarViewModel.leftTextVisibleObservable.get()
                        ToolbarViewModelLeftTextVisibleObservableGet = ToolbarViewModelLeftTextVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable
                        ToolbarViewModelRightIconVisibleObservable = ToolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(8, ToolbarViewModelRightIconVisibleObservable);


                    if (ToolbarViewModelRightIconVisibleObservable != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable.get()
                        ToolbarViewModelRightIconVisibleObservableGet = ToolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable
                        ToolbarViewModelRightTextVisibleObservable = ToolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(9, ToolbarViewModelRightTextVisibleObservable);


                    if (ToolbarViewModelRightTextVisibleObservable != null) {
                        // read ToolbarViewModel.rightTextVisibleObservable.get()
                        ToolbarViewModelRightTextVisibleObservableGet = ToolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.titleSecondText
                        ToolbarViewModelTitleSecondText = ToolbarViewModel.titleSecondText;
                    }
                    updateRegistration(10, ToolbarViewModelTitleSecondText);


                    if (ToolbarViewModelTitleSecondText != null) {
                        // read ToolbarViewModel.titleSecondText.get()
                        ToolbarViewModelTitleSecondTextGet = ToolbarViewModelTitleSecondText.get();
                    }


                    // read TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get())
                    ToolbarViewModelTitleSecondTextGetEmpty = android.text.TextUtils.isEmpty(ToolbarViewModelTitleSecondTextGet);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(ToolbarViewModelTitleSecondTextGetEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
                    ToolbarViewModelTitleSecondTextGetEmptyViewGONEViewVISIBLE = ((ToolbarViewModelTitleSecondTextGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.isAlpha
                        ToolbarViewModelIsAlpha = ToolbarViewModel.isAlpha;
                    }
                    updateRegistration(11, ToolbarViewModelIsAlpha);


                    if (ToolbarViewModelIsAlpha != null) {
                        // read ToolbarViewModel.isAlpha.get()
                        ToolbarViewModelIsAlphaGet = ToolbarViewModelIsAlpha.get();
                    }


                    // read safeUnbox(ToolbarViewModel.isAlpha.get())
                    ToolbarViewModelIsAlphaGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ToolbarViewModelIsAlphaGet);
                if((dirtyFlags & 0x6800L) != 0) {
                    if(ToolbarViewModelIsAlphaGetUnboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(ToolbarViewModel.isAlpha.get()) ? 1f : 0.3f
                    ToolbarViewModelIsAlphaGetFloat1fFloat03f = ((ToolbarViewModelIsAlphaGetUnboxed) ? (1f) : (0.3f));
            }
            // Mask 0x7000 is this field's bit 0x1000 combined with 0x2000 and 0x4000, the same
            // rule as every other section.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (ToolbarViewModel != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable
                        ToolbarViewModelToolbarVisibleObservable = ToolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(12, ToolbarViewModelToolbarVisibleObservable);


                    if (ToolbarViewModelToolbarVisibleObservable != null) {
                        // read ToolbarViewModel.toolbarVisibleObservable.get()
                        ToolbarViewModelToolbarVisibleObservableGet = ToolbarViewModelToolbarVisibleObservable.get();
                    }
            }
        }
        // The write phase reuses each section's mask, so a view is touched only when its value was
        // just computed above.
        if ((dirtyFlags & 0x6100L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the model has to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.btn1.setVisibility(ToolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Attaches click commands to five targets: right icon, second right icon, back icon,
            // left text and right text. With a null model, each of them receives null.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.btn1, ToolbarViewModelRightIconOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.btn2, ToolbarViewModelRightIconOnClick1);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.leftIv, ToolbarViewModelBackOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, ToolbarViewModelLeftTextOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, ToolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Receives 0 when the rightIcon field is null or holds null.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, ToolbarViewModelRightIconGetUnboxed);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.btn2.setVisibility(ToolbarViewModelRightIconVisibleObservable1Get);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn2, ToolbarViewModelRightIcon1GetUnboxed);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.leftIv.setVisibility(ToolbarViewModelLeftIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ToolbarViewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.mboundView2.setVisibility(ToolbarViewModelLeftTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ToolbarViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ToolbarViewModelTitleSecondTextGet);
            // Text and visibility are written together because both come from the single
            // titleSecondText read in its section.
            this.mboundView4.setVisibility(ToolbarViewModelTitleSecondTextGetEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ToolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // View.setAlpha exists only from API level 11, so older builds skip the alpha write.
            if (getBuildSdkInt() >= 11) {
                this.mboundView7.setAlpha(ToolbarViewModelIsAlphaGetFloat1fFloat03f);
            }
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mboundView7.setVisibility(ToolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // The toolbar's own visibility. With no model this is 0, which keeps the toolbar
            // VISIBLE.
            this.toolbar.setVisibility(ToolbarViewModelToolbarVisibleObservableGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
