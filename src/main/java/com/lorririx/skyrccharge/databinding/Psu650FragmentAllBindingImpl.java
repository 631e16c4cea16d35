/*
 * Keeps three text views and four included port cards in step with the view model by means of a
 * long of dirty bits. setViewModel, invalidateAll and the three onChange handlers only set bits
 * and ask for a rebind. executeBindings later takes and clears the bits under the lock, re-reads
 * just the values whose masks match, writes them to the views and then runs the cards' own
 * bindings. The model's three ObservableString fields occupy registration slots 0 to 2, which is
 * why the base gets a local field count of 3 and onFieldChange switches on those ids.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds psu650_fragment_all to the shared Psu650HomeViewModel: the total output power and one
 * port card for each of DC, C1, C2 and C3.
 */
@SuppressWarnings("unchecked")
public class Psu650FragmentAllBindingImpl extends Psu650FragmentAllBinding  {

    /**
     * There is one include group, on the root at index 0: the four psu650_port_card layouts fill
     * binding slots 4 to 7, and the 8 matches the size of the array that mapBindings builds below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"psu650_port_card", "psu650_port_card", "psu650_port_card", "psu650_port_card"},
            new int[] {4, 5, 6, 7},
            new int[] {com.lorririx.skyrccharge.R.layout.psu650_port_card, com.lorririx.skyrccharge.R.layout.psu650_port_card, com.lorririx.skyrccharge.R.layout.psu650_port_card, com.lorririx.skyrccharge.R.layout.psu650_port_card});
        // Null because slots 0 to 7 already cover every bound view, so no view is looked up by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Included card bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings call each of them, so the layout is expected to supply all four.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.Psu650PortCardBinding mboundView4;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.Psu650PortCardBinding mboundView5;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.Psu650PortCardBinding mboundView6;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.Psu650PortCardBinding mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public Psu650FragmentAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 8-slot array ordered by the layout's
        // binding indices, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Psu650FragmentAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: one each for totalPowerIntText,
        // totalPowerDecimalText and totalPowerUnitText.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to find this view while mapping; it is cleared once the view has
        // been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lorririx.skyrccharge.databinding.Psu650PortCardBinding) bindings[4];
        // Registers the included card as a child binding of this one.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.lorririx.skyrccharge.databinding.Psu650PortCardBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.lorririx.skyrccharge.databinding.Psu650PortCardBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.lorririx.skyrccharge.databinding.Psu650PortCardBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        // Stores this binding on the root view, so a later bind on the same root can find it
        // again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Setting mDirtyFlags to exactly 0x10 replaces the all-ones starting value. 0x10 lies in every
     * mask used in executeBindings (0x19, 0x1a, 0x1c and 0x18), so the next pass rewrites every
     * view. The cards are invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any card has work left. The cards are asked in the
     * order DC, C1, C2, C3, and only while no earlier one was pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id but BR.viewModel, so a generic caller can tell the variable is not
     * in this layout. For BR.viewModel the object is cast, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which every mask includes, so a new model, or null, makes the next pass
     * re-read all three texts and all four ports. notifyPropertyChanged then tells observers of
     * this binding that viewModel changed.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all four cards so they use the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base calls this when a registered observable reports a change. localFieldId is the slot
     * given to updateRegistration in executeBindings, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalPowerIntText((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTotalPowerDecimalText((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelTotalPowerUnitText((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1. A change under any other property id
     * returns false and leaves the flags untouched, while returning true tells the base that a
     * rebind is needed.
     */
    private boolean onChangeViewModelTotalPowerIntText(com.lorririx.module_base.bean.ObservableString ViewModelTotalPowerIntText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for slot 1, marking bit 0x2 so that only the decimal text is
     * refreshed.
     */
    private boolean onChangeViewModelTotalPowerDecimalText(com.lorririx.module_base.bean.ObservableString ViewModelTotalPowerDecimalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 works the same way, marking bit 0x4 for the unit text.
     */
    private boolean onChangeViewModelTotalPowerUnitText(com.lorririx.module_base.bean.ObservableString ViewModelTotalPowerUnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is read only when its mask meets the snapshot. For example, after only
     * totalPowerDecimalText changes the snapshot is 0x2. Then 0x2 & 0x19, 0x2 & 0x1c and 0x2 &
     * 0x18 are all 0, so only the 0x1a blocks run and just mboundView2 gets new text, while the
     * other views and cards keep their values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock the setters use, so a change that
        // arrives while views are being updated sets fresh bits for a later pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.module_base.bean.ObservableString viewModelTotalPowerIntText = null;
        java.lang.String viewModelTotalPowerIntTextGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTotalPowerDecimalText = null;
        java.lang.String viewModelTotalPowerDecimalTextGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTotalPowerUnitText = null;
        java.lang.String viewModelTotalPowerUnitTextGet = null;
        com.lorririx.skyrccharge.model.psu650.Psu650PortUi viewModelDcPort = null;
        com.lorririx.skyrccharge.model.psu650.Psu650PortUi viewModelC1Port = null;
        com.lorririx.skyrccharge.model.psu650.Psu650PortUi viewModelC2Port = null;
        com.lorririx.skyrccharge.model.psu650.Psu650PortUi viewModelC3Port = null;
        // The field is read once into a local so that every read below uses the same model, even
        // if setViewModel runs meanwhile.
        com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel viewModel = mViewModel;
        // 0x19 is the int-text bit 0x1 plus the model bit 0x8 and the invalidate bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalPowerIntText
                    viewModelTotalPowerIntText = viewModel.getTotalPowerIntText();
                }
                // Moves the slot-0 listener onto the current ObservableString, or drops it when
                // the model or the field is null, so a replaced observable no longer triggers
                // updates.
                updateRegistration(0, viewModelTotalPowerIntText);


                if (viewModelTotalPowerIntText != null) {
                    // read viewModel.totalPowerIntText.get()
                    viewModelTotalPowerIntTextGet = viewModelTotalPowerIntText.get();
                }
        }
        // 0x1a is 0x2 | 0x8 | 0x10, the mask for the decimal text.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalPowerDecimalText
                    viewModelTotalPowerDecimalText = viewModel.getTotalPowerDecimalText();
                }
                updateRegistration(1, viewModelTotalPowerDecimalText);


                if (viewModelTotalPowerDecimalText != null) {
                    // read viewModel.totalPowerDecimalText.get()
                    viewModelTotalPowerDecimalTextGet = viewModelTotalPowerDecimalText.get();
                }
        }
        // 0x1c is 0x4 | 0x8 | 0x10, the mask for the unit text.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalPowerUnitText
                    viewModelTotalPowerUnitText = viewModel.getTotalPowerUnitText();
                }
                updateRegistration(2, viewModelTotalPowerUnitText);


                if (viewModelTotalPowerUnitText != null) {
                    // read viewModel.totalPowerUnitText.get()
                    viewModelTotalPowerUnitTextGet = viewModelTotalPowerUnitText.get();
                }
        }
        // The ports are not registered in any slot, so 0x18 (a new model or a full invalidate) is
        // their only trigger for being read again.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dcPort
                    viewModelDcPort = viewModel.getDcPort();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.c1Port
                    viewModelC1Port = viewModel.getC1Port();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.c2Port
                    viewModelC2Port = viewModel.getC2Port();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.c3Port
                    viewModelC3Port = viewModel.getC3Port();
                }
        }
        // With a null model or a null field the local stays null, and null is what gets written to
        // the view.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTotalPowerIntTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalPowerDecimalTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalPowerUnitTextGet);
        }
        // The cards map to ports in this order: mboundView4 DC, mboundView5 C1, mboundView6 C2,
        // mboundView7 C3.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setPort(viewModelDcPort);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView5.setPort(viewModelC1Port);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView6.setPort(viewModelC2Port);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView7.setPort(viewModelC3Port);
        }
        // Runs after the setPort calls so each card applies its new port in this same pass instead
        // of waiting for its own rebind.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalPowerIntText
        flag 1 (0x2L): viewModel.totalPowerDecimalText
        flag 2 (0x4L): viewModel.totalPowerUnitText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
