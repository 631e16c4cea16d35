/*
 * Binds a ToolbarViewModel onto the views of a toolbar layout: titles, left and right texts and
 * icons, a connection-status row, click commands and the visibility of each part. Setters and
 * observable callbacks only set bits in the shared mDirtyFlags mask under the instance lock and
 * ask for a rebind. executeBindings later takes and clears that mask, reads only the model fields
 * whose bits are set, re-registers listeners on them and writes the values to the views. Bits 0x1
 * to 0x1000 belong to registration slots 0 to 12, 0x2000 marks a new model and 0x4000 a full
 * refresh, and every block's mask contains both of the last two. The constructor ends with
 * invalidateAll so that the first pass writes every view.
 */
package com.dorbero.lab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;

public class RHomeLayoutToolbarBindingImpl extends RHomeLayoutToolbarBinding  {

    /**
     * Set to null in the static block because this layout binds no included layouts, so
     * mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array; the left brand layout is placed at index
     * 11, which the constructor hands to the superclass as its LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_brand_ll, 11);
    }
    /**
     * These views are reached only by index in the bindings array (3 to 8 and 10). They receive
     * values in executeBindings but are not exposed to callers.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the view tree under root and fills a 12-slot array, indices 0 to 11, with
     * the views it finds. The array is then handed to the private constructor.
     */
    public RHomeLayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RHomeLayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here is the number of observable slots, 0 to 12, that onFieldChange and
        // updateRegistration share. A view of the wrong type at any index fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clearing each tag removes the marker that was used to place the view in the bindings
        // array, so the view no longer carries it.
        this.btn1.setTag(null);
        this.leftIv.setTag(null);
        this.leftIv1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Must come after every view field above is assigned, because it marks all blocks dirty
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 14. Every mask tested in executeBindings includes
                // 0x4000, so this one bit makes the next pass re-read and rewrite every view, and
                // older pending bits need not be kept.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before it
        // runs are merged into one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit, for example one set by a field change not yet bound, is
     * still waiting for executeBindings to clear it.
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
     * Returns false for any variable id other than toolbarViewModel, so the caller can tell that
     * the id does not belong to this layout. A value of the wrong type for that id fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.dorbero.lab.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets flag 13 (0x2000), which every model-reading block in
     * executeBindings also tests. As a result, all fields are read again from the new model and
     * listeners move to its observables; a null model leaves the views with the default values.
     */
    @Override
    public void setToolbarViewModel(@Nullable com.dorbero.lab.view.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies callbacks that watch this binding's own toolbarViewModel property, separately
        // from the view update that follows.
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    /**
     * Called when the observable registered under slot localFieldId changes. Slot n maps to dirty
     * bit 1<<n; for example, slot 12 (toolbarVisibleObservable) sets 0x1000. A true result lets
     * the base class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number here must match the first argument of the updateRegistration call for
        // the same field in executeBindings, because the casts rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelConnectStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelConnectStatusDot((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelLeftIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelTitleSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeToolbarViewModelLeftIcon1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, it reacts only to BR._all, the id that ObservableField and
     * ObservableInt send when set. Any other property id returns false without marking anything
     * dirty.
     */
    private boolean onChangeToolbarViewModelConnectStatusText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelConnectStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelConnectStatusDot(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelConnectStatusDot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIcon1(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftIcon1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last slot: bit 0x1000 drives only the visibility of the whole Toolbar.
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

    /**
     * Each model field is read only if its own bit, 0x2000 or 0x4000 is in the snapshot, and each
     * view is then written under the same mask as the field it shows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A change that arrives while the views
        // are being written therefore sets fresh bits and schedules another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null: 0 for ints
        // and unboxed resource ids, false for checks, and null for strings and commands.
        int toolbarViewModelConnectStatusDotGetAndroidxDatabindingObservableFieldValueInt0 = 0;
        com.dorbero.lab.view.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        java.lang.String toolbarViewModelConnectStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelConnectStatusText = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        int toolbarViewModelLeftIconGetAndroidxDatabindingObservableFieldValueInt0 = 0;
        java.lang.Integer toolbarViewModelLeftIconGet = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftIcon = null;
        int toolbarViewModelRightIconGetAndroidxDatabindingObservableFieldValueInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelConnectStatusDot = null;
        java.lang.String toolbarViewModelTitleSecondTextGet = null;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        boolean toolbarViewModelConnectStatusTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelConnectStatusTextGet = false;
        int toolbarViewModelConnectStatusTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelConnectStatusTextGetViewVISIBLEViewGONE = 0;
        java.lang.Integer toolbarViewModelRightIconGet = null;
        com.lorririx.library.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        java.lang.Integer toolbarViewModelLeftIcon1Get = null;
        com.lorririx.library.command.BindingCommand toolbarViewModelBackOnClick = null;
        boolean toolbarViewModelTitleSecondTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet = false;
        com.lorririx.library.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        java.lang.Integer toolbarViewModelConnectStatusDotGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        int toolbarViewModelLeftIcon1GetAndroidxDatabindingObservableFieldValueInt0 = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        java.lang.String toolbarViewModelLeftTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelLeftText = null;
        int toolbarViewModelTitleSecondTextGetViewVISIBLEViewGONE = 0;
        java.lang.String toolbarViewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleSecondText = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftIcon1 = null;

        // 0x7fff covers bits 0 to 14. Every mask below falls inside it, so with none of these bits
        // set nothing is read and no view is written.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Mask 0x6001 is the connectStatusText bit 0x1 plus the new-model bit 0x2000 plus the
            // full-refresh bit 0x4000. Every field block below follows this pattern with its own
            // low bit.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With a null model the local observable stays null, and the registration
                    // below then drops the listener from slot 0.
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.connectStatusText
                        toolbarViewModelConnectStatusText = toolbarViewModel.connectStatusText;
                    }
                    // Called even when the observable is null, so a listener left on a previous
                    // model's field is removed; when the observable differs from the last one,
                    // slot 0 moves its listener to it.
                    updateRegistration(0, toolbarViewModelConnectStatusText);


                    // A null observable leaves the text null, which TextUtils.isEmpty treats as
                    // empty.
                    if (toolbarViewModelConnectStatusText != null) {
                        // read toolbarViewModel.connectStatusText.get()
                        toolbarViewModelConnectStatusTextGet = toolbarViewModelConnectStatusText.get();
                    }


                    // read android.text.TextUtils.isEmpty(toolbarViewModel.connectStatusText.get())
                    toolbarViewModelConnectStatusTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelConnectStatusTextGet = android.text.TextUtils.isEmpty(toolbarViewModelConnectStatusTextGet);
                // Null and empty text both count as empty, so the status row mboundView4 gets
                // View.GONE; for example, null or "" gives GONE, while any non-empty text gives
                // VISIBLE.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(toolbarViewModelConnectStatusTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelConnectStatusTextGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read android.text.TextUtils.isEmpty(toolbarViewModel.connectStatusText.get()) ? View.GONE : View.VISIBLE
                    toolbarViewModelConnectStatusTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelConnectStatusTextGetViewVISIBLEViewGONE = ((toolbarViewModelConnectStatusTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelConnectStatusTextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // leftText has no visibility of its own here; null text is passed as-is to the left
            // TextView.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftText
                        toolbarViewModelLeftText = toolbarViewModel.leftText;
                    }
                    updateRegistration(1, toolbarViewModelLeftText);


                    if (toolbarViewModelLeftText != null) {
                        // read toolbarViewModel.leftText.get()
                        toolbarViewModelLeftTextGet = toolbarViewModelLeftText.get();
                    }
            }
            // Click commands are plain fields, not observables, so they are read only when the
            // model is replaced or everything is invalidated. Changing them on the same model has
            // no effect until one of those happens.
            if ((dirtyFlags & 0x6000L) != 0) {



                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextOnClick
                        toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                        // read toolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        // read toolbarViewModel.rightIconOnClick
                        toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    }
            }
            // Resource ids come from ObservableField<Integer>, and safeUnbox turns a null value
            // into 0; for example, a field set to null passes 0 to setRes for the status dot.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.connectStatusDot
                        toolbarViewModelConnectStatusDot = toolbarViewModel.connectStatusDot;
                    }
                    updateRegistration(2, toolbarViewModelConnectStatusDot);


                    if (toolbarViewModelConnectStatusDot != null) {
                        // read toolbarViewModel.connectStatusDot.get()
                        toolbarViewModelConnectStatusDotGet = toolbarViewModelConnectStatusDot.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.connectStatusDot.get())
                    toolbarViewModelConnectStatusDotGetAndroidxDatabindingObservableFieldValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelConnectStatusDotGet);
            }
            // ObservableInt values are passed as-is to setVisibility, so the model must store
            // View.VISIBLE, View.INVISIBLE or View.GONE in them. With a null model this stays 0,
            // which is View.VISIBLE.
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
            // The title text has no visibility rule of its own and is set even when null.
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
            // Same unboxing as the status dot: a null right icon becomes resource id 0 for btn1.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    updateRegistration(5, toolbarViewModelRightIcon);


                    if (toolbarViewModelRightIcon != null) {
                        // read toolbarViewModel.rightIcon.get()
                        toolbarViewModelRightIconGet = toolbarViewModelRightIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon.get())
                    toolbarViewModelRightIconGetAndroidxDatabindingObservableFieldValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIconGet);
            }
            // Slot 6 feeds the text of the right-hand TextView mboundView10.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(6, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            // Slot 7 controls only the visibility of btn1; its image comes from slot 5.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(7, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            // Slot 8 controls only the visibility of mboundView10; its text comes from slot 6.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(8, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            // Slot 9 sets the image of leftIv, whose visibility comes separately from slot 3.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIcon
                        toolbarViewModelLeftIcon = toolbarViewModel.leftIcon;
                    }
                    updateRegistration(9, toolbarViewModelLeftIcon);


                    if (toolbarViewModelLeftIcon != null) {
                        // read toolbarViewModel.leftIcon.get()
                        toolbarViewModelLeftIconGet = toolbarViewModelLeftIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.leftIcon.get())
                    toolbarViewModelLeftIconGetAndroidxDatabindingObservableFieldValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelLeftIconGet);
            }
            // Same empty rule as connectStatusText: a null or empty second title hides mboundView8
            // with View.GONE, and its text is set as well.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleSecondText
                        toolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                    }
                    updateRegistration(10, toolbarViewModelTitleSecondText);


                    if (toolbarViewModelTitleSecondText != null) {
                        // read toolbarViewModel.titleSecondText.get()
                        toolbarViewModelTitleSecondTextGet = toolbarViewModelTitleSecondText.get();
                    }


                    // read android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get())
                    toolbarViewModelTitleSecondTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet = android.text.TextUtils.isEmpty(toolbarViewModelTitleSecondTextGet);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(toolbarViewModelTitleSecondTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
                    toolbarViewModelTitleSecondTextGetViewVISIBLEViewGONE = ((toolbarViewModelTitleSecondTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelTitleSecondTextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 11 sets only the image of leftIv1; that view gets no visibility or click
            // binding here.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIcon1
                        toolbarViewModelLeftIcon1 = toolbarViewModel.leftIcon1;
                    }
                    updateRegistration(11, toolbarViewModelLeftIcon1);


                    if (toolbarViewModelLeftIcon1 != null) {
                        // read toolbarViewModel.leftIcon1.get()
                        toolbarViewModelLeftIcon1Get = toolbarViewModelLeftIcon1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.leftIcon1.get())
                    toolbarViewModelLeftIcon1GetAndroidxDatabindingObservableFieldValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelLeftIcon1Get);
            }
            // Mask 0x7000 is 0x1000 plus the model and refresh bits. This is the last slot, 12,
            // matching the 13 slots declared in the constructor.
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
        // View writes follow. Each one repeats its read block's mask, so a view is touched only
        // when the value read for it was refreshed in this pass.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Sets each command as a click handler: btn1 runs rightIconOnClick, leftIv runs
            // backOnClick, and the right-hand text mboundView10 runs rightTextOnClick. With a null
            // model all three receive null.
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.leftIv, toolbarViewModelBackOnClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView10, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // btn1 takes its image from bit 0x20 and its visibility from bit 0x80, so a change to
            // one does not rewrite the other.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconGetAndroidxDatabindingObservableFieldValueInt0);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.leftIv.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.leftIv, toolbarViewModelLeftIconGetAndroidxDatabindingObservableFieldValueInt0);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.leftIv1, toolbarViewModelLeftIcon1GetAndroidxDatabindingObservableFieldValueInt0);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // mboundView10 gets its text from rightText, its visibility from
            // rightTextVisibleObservable and its click from rightTextOnClick, each under its own
            // mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.mboundView10.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // connectStatusText drives two views in one block: the LinearLayout mboundView4 is
            // shown or hidden, and the TextView mboundView6 gets the text itself.
            this.mboundView4.setVisibility(toolbarViewModelConnectStatusTextGetAndroidTextTextUtilsIsEmptyToolbarViewModelConnectStatusTextGetViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, toolbarViewModelConnectStatusTextGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The status dot image changes independently of the status text, under bit 0x4.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.mboundView5, toolbarViewModelConnectStatusDotGetAndroidxDatabindingObservableFieldValueInt0);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, toolbarViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, toolbarViewModelTitleSecondTextGet);
            // The text is written even when the view is about to be hidden, so an empty second
            // title still clears the previous text of mboundView8.
            this.mboundView8.setVisibility(toolbarViewModelTitleSecondTextGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Shows or hides the whole Toolbar root; with a null model it receives 0, which is
            // View.VISIBLE.
            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.connectStatusText
        flag 1 (0x2L): toolbarViewModel.leftText
        flag 2 (0x4L): toolbarViewModel.connectStatusDot
        flag 3 (0x8L): toolbarViewModel.leftIconVisibleObservable
        flag 4 (0x10L): toolbarViewModel.titleText
        flag 5 (0x20L): toolbarViewModel.rightIcon
        flag 6 (0x40L): toolbarViewModel.rightText
        flag 7 (0x80L): toolbarViewModel.rightIconVisibleObservable
        flag 8 (0x100L): toolbarViewModel.rightTextVisibleObservable
        flag 9 (0x200L): toolbarViewModel.leftIcon
        flag 10 (0x400L): toolbarViewModel.titleSecondText
        flag 11 (0x800L): toolbarViewModel.leftIcon1
        flag 12 (0x1000L): toolbarViewModel.toolbarVisibleObservable
        flag 13 (0x2000L): toolbarViewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): android.text.TextUtils.isEmpty(toolbarViewModel.connectStatusText.get()) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): android.text.TextUtils.isEmpty(toolbarViewModel.connectStatusText.get()) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
