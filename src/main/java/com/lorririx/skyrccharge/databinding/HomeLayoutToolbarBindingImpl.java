/*
 * Binds a toolbar layout of five image views and four text views to a nullable ToolbarViewModel.
 * The view model supplies thirteen observable values (texts, icon resources, an icon URL string
 * and visibilities) plus five click commands. Each observable is registered under a local field id
 * from 0 to 12, and a change to it sets one bit in mDirtyFlags. Replacing the model sets bit
 * 0x2000 and invalidateAll sets bit 0x4000. The base class's rebind request later runs
 * executeBindings, which takes the flags once and touches only the views whose mask bits are set.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The masks used below are built from mDirtyFlags: bits 0x1 to 0x1000 each stand for one
 * observable; 0x2000 means the model was replaced; 0x4000 means invalidateAll. Every mask ORs in
 * 0x6000 so that either event refreshes every view.
 */
public class HomeLayoutToolbarBindingImpl extends HomeLayoutToolbarBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings collects only tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Starts as all ones so a rebind requested before the constructor's invalidateAll still sees
     * pending work; invalidateAll then narrows it to 0x4000. Every read and write happens under
     * synchronized(this) because observable callbacks and executeBindings may run on different
     * threads.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 9 passed to mapBindings sizes the bindings array to indices 0 to 8, which must match the
     * highest index cast in the private constructor.
     */
    public HomeLayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeLayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the base class how many observable slots to keep, one per localFieldId 0 to
        // 12 handled in onFieldChange. Indices 0, 1, 2, 6 and 7 go to fields declared in the
        // superclass, and the rest are cast here.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find each view, so only the root keeps
        // a tag, set by setRootTag.
        this.backIv.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        // Forces a first full pass: without it no view would be filled until the model or one of
        // its observables changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier bits are replaced; 0x4000 alone still matches every
        // mask in executeBindings because each mask includes it.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x4000 from invalidateAll, counts as a pending binding.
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
            // Only variable id 53 is accepted, and the cast throws ClassCastException if another
            // type is passed under that id. Any other id returns false so the caller can tell the
            // variable was not handled.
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
        // The field is written outside the lock; executeBindings reads it once into a local, so
        // one pass uses a single model throughout.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x2000 is part of every mask, so a new model (or null) refreshes all views and
            // re-registers all thirteen observables.
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same id 53 as setVariable, so observers of this binding hear about the model
        // swap.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Unknown ids
        // fall through to false, meaning nothing is marked dirty.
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
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        // Each handler below reacts only to fieldId 0, the id an observable reports for a change
        // to its whole value; any other property id returns false and sets no bit. Example:
        // leftText fires with fieldId 0, so case 1 sets 0x2, and the next pass matches only masks
        // containing 0x2 (0x6002), updating just mboundView3's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable, int fieldId) {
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
        // The flags are copied and cleared in one locked step: a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarViewModelLeftTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftTextVisibleObservable = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon1 = null;
        java.lang.Integer toolbarViewModelRightIcon1Get = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable1 = null;
        int toolbarViewModelRightIconVisibleObservable1Get = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleSecondText = null;
        // Read once. When it is null every value below keeps its default: null strings, 0 for
        // ints, which View treats as VISIBLE, and null commands.
        com.lorririx.skyrccharge.view.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        int toolbarViewModelTitleSecondTextEmptyDataBindingIntVisibilityGoneViewVISIBLE = 0;
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        java.lang.String toolbarViewModelTitleTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        com.lorririx.module_base.command.BindingCommand toolbarViewModelRightIconOnClick1 = null;
        java.lang.String toolbarViewModelTitleSecondTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelLeftText = null;
        com.lorririx.module_base.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        int toolbarViewModelLeftTextVisibleObservableGet = 0;
        java.lang.Integer toolbarViewModelRightIconGet = null;
        com.lorririx.module_base.command.BindingCommand toolbarViewModelLeftTextOnClick = null;
        com.lorririx.module_base.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        int toolbarViewModelRightIconGetDataBindingSafeUnboxToolbarViewModelRightIconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelDevIcon = null;
        com.lorririx.module_base.command.BindingCommand toolbarViewModelBackOnClick1 = null;
        java.lang.String toolbarViewModelDevIconGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        int toolbarViewModelRightIcon1GetDataBindingSafeUnboxToolbarViewModelRightIconGet1 = 0;

        // 0x7fff covers bits 0x1 to 0x4000, so this block runs whenever anything at all is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Matches a change of this observable (0x1), a model swap (0x2000) or invalidateAll
            // (0x4000). The same test reappears below when the value is applied to its view.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // Reset to null so that, with no model, the following updateRegistration
                    // unregisters slot 0 from any observable left by a previous model.
                    toolbarViewModelRightIconVisibleObservable = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightIconVisibleObservable
                    toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                }
                // Registers slot 0 on the current observable, replacing any earlier one. Its later
                // changes arrive in onFieldChange with localFieldId 0, so this index must match
                // that switch case.
                updateRegistration(0, toolbarViewModelRightIconVisibleObservable);


                // A model may carry a null observable; the visibility then stays 0.
                if (toolbarViewModelRightIconVisibleObservable != null) {
                    // read toolbarViewModel.rightIconVisibleObservable.get()
                    toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    toolbarViewModelLeftText = null;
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
            if ((dirtyFlags & 0x6004L) != 0) {
                    toolbarViewModelRightIconVisibleObservable1 = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightIconVisibleObservable1
                    toolbarViewModelRightIconVisibleObservable1 = toolbarViewModel.rightIconVisibleObservable1;
                }
                updateRegistration(2, toolbarViewModelRightIconVisibleObservable1);


                if (toolbarViewModelRightIconVisibleObservable1 != null) {
                    // read toolbarViewModel.rightIconVisibleObservable1.get()
                    toolbarViewModelRightIconVisibleObservable1Get = toolbarViewModelRightIconVisibleObservable1.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    toolbarViewModelRightTextVisibleObservable = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightTextVisibleObservable
                    toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                }
                updateRegistration(3, toolbarViewModelRightTextVisibleObservable);


                if (toolbarViewModelRightTextVisibleObservable != null) {
                    // read toolbarViewModel.rightTextVisibleObservable.get()
                    toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                }
            }
            // Click commands are plain fields, not observables. They are read only on a model swap
            // or full invalidate, so assigning a new command to an existing model has no effect
            // until one of those happens.
            if ((dirtyFlags & 0x6000L) != 0) {



                    toolbarViewModelRightTextOnClick = null;
                    toolbarViewModelRightIconOnClick1 = null;
                    toolbarViewModelBackOnClick1 = null;
                    toolbarViewModelLeftTextOnClick = null;
                    toolbarViewModelRightIconOnClick = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightTextOnClick
                    toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                    // read toolbarViewModel.rightIconOnClick1
                    toolbarViewModelRightIconOnClick1 = toolbarViewModel.rightIconOnClick1;
                    // read toolbarViewModel.backOnClick1
                    toolbarViewModelBackOnClick1 = toolbarViewModel.backOnClick1;
                    // read toolbarViewModel.leftTextOnClick
                    toolbarViewModelLeftTextOnClick = toolbarViewModel.leftTextOnClick;
                    // read toolbarViewModel.rightIconOnClick
                    toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                }
            }
            // Besides the text, this block derives visibility: an empty or null second title gives
            // View.GONE, any other text View.VISIBLE. Example: "" gives GONE, "A" gives VISIBLE.
            if ((dirtyFlags & 0x6010L) != 0) {
                    toolbarViewModelTitleSecondText = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.titleSecondText
                    toolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                }
                updateRegistration(4, toolbarViewModelTitleSecondText);


                if (toolbarViewModelTitleSecondText != null) {
                    // read toolbarViewModel.titleSecondText.get()
                    toolbarViewModelTitleSecondTextGet = toolbarViewModelTitleSecondText.get();
                }


                // read android.text.TextUtils.isEmpty(toolbarViewModel.titleSecondText.get())
                boolean toolbarViewModelTitleSecondTextEmpty = android.text.TextUtils.isEmpty(toolbarViewModelTitleSecondTextGet);
                if ((dirtyFlags & 0x6010L) != 0) {
                    dirtyFlags |= toolbarViewModelTitleSecondTextEmpty ? 0x10000L : 0x8000L;
                }
                toolbarViewModelTitleSecondTextEmptyDataBindingIntVisibilityGoneViewVISIBLE = toolbarViewModelTitleSecondTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    toolbarViewModelDevIcon = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.devIcon
                    toolbarViewModelDevIcon = toolbarViewModel.devIcon;
                }
                updateRegistration(5, toolbarViewModelDevIcon);


                if (toolbarViewModelDevIcon != null) {
                    // read toolbarViewModel.devIcon.get()
                    toolbarViewModelDevIconGet = toolbarViewModelDevIcon.get();
                }
            }
            // safeUnbox turns a missing Integer into 0, so a null observable or null value passes
            // resource id 0 to setRes instead of throwing on unboxing.
            if ((dirtyFlags & 0x6040L) != 0) {
                    toolbarViewModelRightIcon1 = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightIcon1
                    toolbarViewModelRightIcon1 = toolbarViewModel.rightIcon1;
                }
                updateRegistration(6, toolbarViewModelRightIcon1);


                if (toolbarViewModelRightIcon1 != null) {
                    // read toolbarViewModel.rightIcon1.get()
                    toolbarViewModelRightIcon1Get = toolbarViewModelRightIcon1.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon1.get())
                toolbarViewModelRightIcon1GetDataBindingSafeUnboxToolbarViewModelRightIconGet1 = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIcon1Get);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    toolbarViewModelLeftIconVisibleObservable = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.leftIconVisibleObservable
                    toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                }
                updateRegistration(7, toolbarViewModelLeftIconVisibleObservable);


                if (toolbarViewModelLeftIconVisibleObservable != null) {
                    // read toolbarViewModel.leftIconVisibleObservable.get()
                    toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    toolbarViewModelTitleText = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.titleText
                    toolbarViewModelTitleText = toolbarViewModel.titleText;
                }
                updateRegistration(8, toolbarViewModelTitleText);


                if (toolbarViewModelTitleText != null) {
                    // read toolbarViewModel.titleText.get()
                    toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                }
            }
            // Same unboxing as rightIcon1: with no model or value, btn1 receives resource id 0.
            if ((dirtyFlags & 0x6200L) != 0) {
                    toolbarViewModelRightIcon = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightIcon
                    toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                }
                updateRegistration(9, toolbarViewModelRightIcon);


                if (toolbarViewModelRightIcon != null) {
                    // read toolbarViewModel.rightIcon.get()
                    toolbarViewModelRightIconGet = toolbarViewModelRightIcon.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon.get())
                toolbarViewModelRightIconGetDataBindingSafeUnboxToolbarViewModelRightIconGet = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIconGet);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    toolbarViewModelRightText = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.rightText
                    toolbarViewModelRightText = toolbarViewModel.rightText;
                }
                updateRegistration(10, toolbarViewModelRightText);


                if (toolbarViewModelRightText != null) {
                    // read toolbarViewModel.rightText.get()
                    toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    toolbarViewModelToolbarVisibleObservable = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.toolbarVisibleObservable
                    toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                }
                updateRegistration(11, toolbarViewModelToolbarVisibleObservable);


                if (toolbarViewModelToolbarVisibleObservable != null) {
                    // read toolbarViewModel.toolbarVisibleObservable.get()
                    toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                }
            }
            // 0x7000 is 0x1000 plus the two whole-refresh bits; it does not test bit 0x4000 twice.
            if ((dirtyFlags & 0x7000L) != 0) {
                    toolbarViewModelLeftTextVisibleObservable = null;
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.leftTextVisibleObservable
                    toolbarViewModelLeftTextVisibleObservable = toolbarViewModel.leftTextVisibleObservable;
                }
                updateRegistration(12, toolbarViewModelLeftTextVisibleObservable);


                if (toolbarViewModelLeftTextVisibleObservable != null) {
                    // read toolbarViewModel.leftTextVisibleObservable.get()
                    toolbarViewModelLeftTextVisibleObservableGet = toolbarViewModelLeftTextVisibleObservable.get();
                }
            }
        }
        // This second stage writes to views only what the first stage recomputed, using the same
        // masks, so unchanged views are left alone.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.backIv.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        // Rebinds all five click listeners together; a null command comes from a null model and is
        // passed to onClickCommand as is.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.backIv, toolbarViewModelBackOnClick1);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.btn2, toolbarViewModelRightIconOnClick1);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, toolbarViewModelLeftTextOnClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // btn1 takes both visibility (slot 0) and an image resource (slot 9), each refreshed
            // on its own bit, so a change to one does not reapply the other.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconGetDataBindingSafeUnboxToolbarViewModelRightIconGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.btn2.setVisibility(toolbarViewModelRightIconVisibleObservable1Get);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn2, toolbarViewModelRightIcon1GetDataBindingSafeUnboxToolbarViewModelRightIconGet1);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // devIcon is a String and goes to setImg, unlike the two right icons, which go to
            // setRes as integer resource ids.
            com.lorririx.library.binding.image.ViewAdapter.setImg(this.leftIv, toolbarViewModelDevIconGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // leftText and its visibility use separate bits (0x2 and 0x1000), so either may change
            // alone.
            this.mboundView3.setVisibility(toolbarViewModelLeftTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, toolbarViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, toolbarViewModelTitleSecondTextGet);
            // Text and visibility are set together, since both come from the same titleSecondText
            // value.
            this.mboundView5.setVisibility(toolbarViewModelTitleSecondTextEmptyDataBindingIntVisibilityGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.mboundView8.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // The toolbar root's visibility comes from its own observable, slot 11, bit 0x800.
            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
    }
}
