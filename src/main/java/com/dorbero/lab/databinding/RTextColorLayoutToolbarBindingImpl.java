/*
 * Drives a toolbar layout from a ToolbarViewModel. The layout has a left icon, a title, right-hand
 * text and a right-hand icon, each with an image or text, a visibility and a click command, plus
 * the visibility of the whole toolbar. Eight observable fields of the model are registered in
 * slots 0 to 7. A change in any one of them sets its own dirty bit, and executeBindings re-reads
 * and reapplies only the views tied to that bit. Replacing the model (bit 0x100) or invalidating
 * (bit 0x200) refreshes everything, including the click commands, which are plain fields and never
 * observed.
 */
package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RTextColorLayoutToolbarBindingImpl extends RTextColorLayoutToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id, so all five views are located through
        // binding tags, with the Toolbar itself as the root.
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RTextColorLayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 Toolbar root, 1 left ImageView, 2 title TextView, 3 right TextView, 4
        // btn1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RTextColorLayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, one per ObservableField or ObservableInt read in executeBindings.
        // Slot numbers must match both the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The binding tags were only needed for lookup; clearing them leaves each view's tag free
        // for other use.
        this.toolbar.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.btn1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 drops any pending bits. Because every mask tested in
                // executeBindings includes 0x300, 0x200 still makes every view rebind and every
                // slot re-register.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding here, so any set bit alone decides whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the toolbarViewModel id is accepted; a value of another type throws
        // ClassCastException at the cast.
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.dorbero.lab.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarViewModel(@Nullable com.dorbero.lab.view.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x100 is also in every mask, so a new model re-reads all eight observables.
            // Their registrations move from the old model's fields to the new one's.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each cast relies on that slot only
        // ever holding the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelLeftIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftIcon, int fieldId) {
        // Any notification with field id BR._all sets bit 0x1. For example, leftIcon.set(x) on an
        // ObservableField notifies with id 0, which is BR._all, and only the left image resource
        // is then rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        // Bit 0x2 gates only the left image's visibility (mask 0x302).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        // Bit 0x4 gates only the title text (mask 0x304).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        // Bit 0x8 gates only the right text (mask 0x308).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        // Bit 0x10 gates only the right text's visibility (mask 0x310).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        // Bit 0x20 gates only btn1's image resource (mask 0x320).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        // Bit 0x40 gates only btn1's visibility (mask 0x340).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        // Bit 0x80 gates only the visibility of the whole toolbar (mask 0x380).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared together under the lock, so a change that arrives during
            // the view writes sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.dorbero.lab.view.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        // Defaults are used when the model or a field is null: null text and commands, and 0 for
        // unboxed icons and visibilities. 0 equals View.VISIBLE, so missing visibility fields
        // leave views shown.
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftIcon = null;
        java.lang.Integer toolbarViewModelLeftIconGet = null;
        int toolbarViewModelLeftIconGetSafeUnbox = 0;
        androidx.databinding.ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        java.lang.String toolbarViewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        java.lang.Integer toolbarViewModelRightIconGet = null;
        int toolbarViewModelRightIconGetSafeUnbox = 0;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        com.lorririx.library.command.BindingCommand toolbarViewModelBackOnClick = null;
        com.lorririx.library.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        com.lorririx.library.command.BindingCommand toolbarViewModelRightIconOnClick = null;

        // 0x3ff covers all ten bits. When none is set, nothing happens, because each later block
        // tests a subset of these bits.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Worked case: only leftIcon changed, so dirtyFlags = 0x1. 0x1 & 0x301 is nonzero and
            // this block runs. Every other mask (0x302 through 0x380, and 0x300) gives zero, so
            // only setRes on the left image runs below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIcon
                        toolbarViewModelLeftIcon = toolbarViewModel.leftIcon;
                    }
                    // Called even when the field is null, so a model swap drops the listener on
                    // the old observable. Passing the same object again keeps the existing
                    // registration.
                    updateRegistration(0, toolbarViewModelLeftIcon);


                    // A null field and a null Integer stored in it both become 0 after safeUnbox,
                    // so setRes then receives resource id 0.
                    if (toolbarViewModelLeftIcon != null) {
                        // read toolbarViewModel.leftIcon.get()
                        toolbarViewModelLeftIconGet = toolbarViewModelLeftIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.leftIcon.get())
                    toolbarViewModelLeftIconGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelLeftIconGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftIconVisibleObservable
                        toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(1, toolbarViewModelLeftIconVisibleObservable);


                    // ObservableInt.get returns a primitive int, so no unboxing step is needed,
                    // and a null field leaves the default 0.
                    if (toolbarViewModelLeftIconVisibleObservable != null) {
                        // read toolbarViewModel.leftIconVisibleObservable.get()
                        toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(2, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read toolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(3, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(4, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    // Same pattern as slot 0: re-register on every pass through this block, then
                    // unbox with a null-to-0 rule.
                    updateRegistration(5, toolbarViewModelRightIcon);


                    if (toolbarViewModelRightIcon != null) {
                        // read toolbarViewModel.rightIcon.get()
                        toolbarViewModelRightIconGet = toolbarViewModelRightIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModel.rightIcon.get())
                    toolbarViewModelRightIconGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelRightIconGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(6, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarVisibleObservable
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    // Slot 7 observes the visibility of the whole toolbar. It is applied to the
                    // root view below, so it can hide the entire layout.
                    updateRegistration(7, toolbarViewModelToolbarVisibleObservable);


                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        // read toolbarViewModel.toolbarVisibleObservable.get()
                        toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
            // The three click commands have no registration and sit under mask 0x300 only.
            // Reassigning them on the model has no effect until setToolbarViewModel or
            // invalidateAll runs.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                    }
            }
            if ((dirtyFlags & 0x300L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextOnClick
                        toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                    }
            }
            if ((dirtyFlags & 0x300L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconOnClick
                        toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.mboundView1, toolbarViewModelLeftIconGetSafeUnbox);
        }
        // The int is passed straight to setVisibility, so the model's observable must hold View
        // visibility values such as VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        // TextViewBindingAdapter.setText leaves a TextView untouched when its text is unchanged,
        // so reapplying an equal title causes no relayout from the text.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolbarViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        // btn1 receives the right icon through the same setRes adapter as the left image, again
        // with 0 when the value is missing.
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconGetSafeUnbox);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        // toolbar is the root view here, so this visibility applies to everything in the layout.
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
        // mboundView1 is the left ImageView whose image and visibility are set above, so
        // backOnClick handles taps on the left icon.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView1, toolbarViewModelBackOnClick);
        }
        // mboundView3 is the right TextView, so rightTextOnClick is tied to the same view that
        // shows rightText.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView3, toolbarViewModelRightTextOnClick);
        }
        // btn1 is the right icon view, so rightIconOnClick handles taps on the image set from
        // rightIcon.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.leftIcon
        flag 1 (0x2L): toolbarViewModel.leftIconVisibleObservable
        flag 2 (0x4L): toolbarViewModel.titleText
        flag 3 (0x8L): toolbarViewModel.rightText
        flag 4 (0x10L): toolbarViewModel.rightTextVisibleObservable
        flag 5 (0x20L): toolbarViewModel.rightIcon
        flag 6 (0x40L): toolbarViewModel.rightIconVisibleObservable
        flag 7 (0x80L): toolbarViewModel.toolbarVisibleObservable
        flag 8 (0x100L): toolbarViewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
