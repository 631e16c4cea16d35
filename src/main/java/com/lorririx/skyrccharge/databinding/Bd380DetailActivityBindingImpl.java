/*
 * Keeps the views of a detail screen in step with a BD380DetailViewModel. Each of thirty
 * observable values on the model is tracked under its own local id, and a change to one of them
 * sets one bit so that the next executeBindings pass rereads and reapplies only that value.
 * setViewModel and invalidateAll set bits 30 and 31, which re-run every read and reattach the four
 * click commands. Most values become plain text, and several also hide a neighbouring view when
 * they are empty. The integer mode picks the header's title, colour and unit through a chain of
 * comparisons. Flags change under the object's lock, and executeBindings snapshots and clears them
 * before it touches any view.
 */
package com.lorririx.skyrccharge.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380.BD380DetailViewModel;

/**
 * mDirtyFlags uses one bit per observable local id (bits 0 to 29), bit 30 for a new view model and
 * bit 31 for invalidate-all. After construction, the bits above 31 and all of mDirtyFlags_1 are
 * set only on the local copies inside executeBindings, where they record which side of each empty
 * or mode comparison was taken.
 */
public class Bd380DetailActivityBindingImpl extends Bd380DetailActivityBinding {

    /**
     * No included layouts are declared, so mapBindings has nothing to splice into the slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are found by their id rather than by a binding tag; only the toolbar is
        // found this way.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar fills slot 46, the last of the 47 slots that the public constructor asks
        // mapBindings to fill.
        sViewsWithIds.put(R.id.toolbar, 46);
    }
    /**
     * Root layout at slot 0. Each mboundViewN field holds the view found at slot N that the
     * superclass does not already receive; slots 2, 5, 11, 28, 29, 39, 45 and 46 go to the
     * superclass constructor instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the titleImg string through the library image ViewAdapter.setImg whenever bit 29,
     * 30 or 31 is dirty.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the unit text chosen from mode: the string resources a, v1, w or r1.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows voltageTitle; it is refreshed by bit 11.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows currentTitle; it is refreshed by bit 2.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows the voltage value; its neighbour mboundView15 is hidden when that value is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Visibility follows voltage: INVISIBLE when the value is null or empty, VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Shows the current value; mboundView17 beside it tracks whether that value is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Visibility follows the current value, using the same empty test as the other value and
     * visibility pairs.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows powerTitle, refreshed by bit 24.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows capacityTitle, refreshed by bit 9.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows the power value; its visibility partner is mboundView21.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Visibility follows power, driven by bit 27.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Shows the capacity value; its visibility partner is mboundView23.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Visibility follows capacity, driven by bit 4.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Shows cutoffVoltageTitle (lower-case o), refreshed by bit 7.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows dischargeTimeTitle, refreshed by bit 12.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Shows cutOffVoltage (upper-case O), a separate observable from cutoffVoltageTitle, refreshed
     * by bit 20.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Visibility follows cutOffVoltage.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Shows the view model's title text, refreshed by bit 5.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows resistanceTitle, refreshed by bit 10.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Shows the energy value; its visibility partner is mboundView32.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Visibility follows energy, driven by bit 15.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * Shows the resistance value, refreshed by bit 1; unlike the other values, it has no
     * visibility partner.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Shows resistanceUnit, refreshed by bit 28.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Shows intTempTitle, refreshed by bit 19.
     */
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * Shows extTempTitle, refreshed by bit 21.
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * Shows intTempC; its visibility partner is mboundView38.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    /**
     * Visibility follows intTempC, driven by bit 22.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Clickable image that receives analyzerClick; it has no observable behind it, so it is
     * rewired only on bits 30 and 31.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Visibility follows intTempF, whose text goes to the superclass view detailsInttempValue1
     * rather than to a field of this class.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Shows outTempC; its visibility partner is mboundView42.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    /**
     * Visibility follows outTempC, driven by bit 16.
     */
    @NonNull
    private final android.widget.TextView mboundView42;
    /**
     * Shows outTempF; its visibility partner is mboundView44.
     */
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * Visibility follows outTempF, driven by bit 23.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    /**
     * Its background becomes a colour drawable built from the mode colour: ccColor, cvColor,
     * cpColor or crColor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Shows the mode title: cc_mode, cv_mode, cp_mode or cr_mode.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows captialSet, refreshed by bit 26.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows setValue, an ObservableField<String> rather than an ObservableString, refreshed by bit
     * 25.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root's view tree and returns a 47-element array in which each tagged
     * view sits at its slot number and the toolbar sits at slot 46 through sViewsWithIds.
     */
    public Bd380DetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor so the fields can be assigned from the filled
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the superclass's named views and this class's mboundView fields,
     * then marks everything dirty.
     */
    private Bd380DetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 30 is the number of observable local fields (ids 0 to 29), which must match the ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 30
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[46]
            );
        // Clearing the tag removes the layout's binding tag from each captured view, so the tag's
        // string is not left on the view once the binding owns it.
        this.backIv.setTag(null);
        this.detailsDurationValue.setTag(null);
        this.detailsFuelOrExtTemp.setTag(null);
        this.detailsInttempValue1.setTag(null);
        this.detailsOperation.setTag(null);
        this.detailsStop.setTag(null);
        this.editIv.setTag(null);
        // Slot 0 is cast to LinearLayout; if the layout's root type changed, this cast would fail
        // at construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the root view to this binding so the data binding library can find the binding from
        // the view again.
        setRootTag(root);
        // Without this, the first pending-bindings pass would find no dirty bits and leave every
        // view empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the field-change handlers and setViewModel, so a concurrent change
        // cannot be lost between the two writes.
        synchronized(this) {
                // Bit 31 alone is enough: every read block and every setter block in
                // executeBindings includes 0xc0000000 in its mask, so this one bit re-runs all of
                // them. The second word starts empty because its bits are only ever set locally
                // during a pass.
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either flag word is nonzero, checked under the lock so a
        // half-written state is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 60, the one routed to setViewModel; any other id is
        // ignored and reported as not set.
        boolean variableSet = true;
        if (60 == variableId) {
            // A value of another type would throw ClassCastException here, and null is accepted
            // and clears the view model.
            setViewModel((com.lorririx.skyrccharge.model.bd380.BD380DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.bd380.BD380DetailViewModel ViewModel) {
        // The field is written before the lock is taken, so the dirty bit set next refers to the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 30 alone makes executeBindings reread all thirty observables from the new model
            // and re-register listeners on them, and also rewire the four click commands.
            mDirtyFlags |= 0x40000000L;
        }
        // Lets observers of this binding know that variable id 60 has changed.
        notifyPropertyChanged(60);
        // Triggers a rebind through the superclass so the new model shows on the next frame.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here match the first argument of each updateRegistration call in
        // executeBindings; for example, 8 is mode and 29 is titleImg. Any other id is not handled
        // and returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOperation((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelResistance((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelEnergyTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelCapacity((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelTimeRemaining((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelCutoffVoltageTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelMode((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelCapacityTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelResistanceTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelVoltageTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 12 :
                return onChangeViewModelDischargeTimeTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 13 :
                return onChangeViewModelIntTempF((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 14 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 15 :
                return onChangeViewModelEnergy((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 16 :
                return onChangeViewModelOutTempC((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 17 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 18 :
                return onChangeViewModelStopTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 19 :
                return onChangeViewModelIntTempTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 20 :
                return onChangeViewModelCutOffVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 21 :
                return onChangeViewModelExtTempTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 22 :
                return onChangeViewModelIntTempC((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 23 :
                return onChangeViewModelOutTempF((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 24 :
                return onChangeViewModelPowerTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 25 :
                // The cast to ObservableField<String> is unchecked at runtime; only the class
                // ObservableField is checked.
                return onChangeViewModelSetValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelCaptialSet((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 27 :
                return onChangeViewModelPower((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 28 :
                return onChangeViewModelResistanceUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 29 :
                // titleImg also uses ObservableField<String>; its handler sets bit 29.
                return onChangeViewModelTitleImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same rule: a fieldId of 0, which is what these observables report
     * when their value is set, sets bit 1 << localFieldId and returns true so that a rebind is
     * requested. Any other fieldId is ignored. Here that is bit 0 (0x1), which refreshes
     * detailsOperation.
     */
    private boolean onChangeViewModelOperation(com.lorririx.module_base.bean.ObservableString ViewModelOperation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) rereads resistance into mboundView33.
     */
    private boolean onChangeViewModelResistance(com.lorririx.module_base.bean.ObservableString ViewModelResistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) rereads currentTitle into mboundView13.
     */
    private boolean onChangeViewModelCurrentTitle(com.lorririx.module_base.bean.ObservableString ViewModelCurrentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) rereads energyTitle into detailsFuelOrExtTemp.
     */
    private boolean onChangeViewModelEnergyTitle(com.lorririx.module_base.bean.ObservableString ViewModelEnergyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) rereads capacity into mboundView22 and recomputes the visibility of
     * mboundView23.
     */
    private boolean onChangeViewModelCapacity(com.lorririx.module_base.bean.ObservableString ViewModelCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) rereads title into mboundView3.
     */
    private boolean onChangeViewModelTitle(com.lorririx.module_base.bean.ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) rereads timeRemaining into detailsDurationValue.
     */
    private boolean onChangeViewModelTimeRemaining(com.lorririx.module_base.bean.ObservableString ViewModelTimeRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) rereads cutoffVoltageTitle into mboundView24.
     */
    private boolean onChangeViewModelCutoffVoltageTitle(com.lorririx.module_base.bean.ObservableString ViewModelCutoffVoltageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the only trigger, apart from bits 30 and 31, for the whole mode chain: it
     * recomputes the unit in mboundView10, the colour of mboundView6 and the title in mboundView7.
     */
    private boolean onChangeViewModelMode(androidx.databinding.ObservableInt ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) rereads capacityTitle into mboundView19.
     */
    private boolean onChangeViewModelCapacityTitle(com.lorririx.module_base.bean.ObservableString ViewModelCapacityTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) rereads resistanceTitle into mboundView30.
     */
    private boolean onChangeViewModelResistanceTitle(com.lorririx.module_base.bean.ObservableString ViewModelResistanceTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) rereads voltageTitle into mboundView12.
     */
    private boolean onChangeViewModelVoltageTitle(com.lorririx.module_base.bean.ObservableString ViewModelVoltageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) rereads dischargeTimeTitle into mboundView25.
     */
    private boolean onChangeViewModelDischargeTimeTitle(com.lorririx.module_base.bean.ObservableString ViewModelDischargeTimeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) rereads intTempF into detailsInttempValue1 and sets the visibility of
     * mboundView40.
     */
    private boolean onChangeViewModelIntTempF(com.lorririx.module_base.bean.ObservableString ViewModelIntTempF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) rereads current into mboundView16, with mboundView17's visibility.
     */
    private boolean onChangeViewModelCurrent(com.lorririx.module_base.bean.ObservableString ViewModelCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) rereads energy into mboundView31, with mboundView32's visibility.
     */
    private boolean onChangeViewModelEnergy(com.lorririx.module_base.bean.ObservableString ViewModelEnergy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) rereads outTempC into mboundView41, with mboundView42's visibility.
     */
    private boolean onChangeViewModelOutTempC(com.lorririx.module_base.bean.ObservableString ViewModelOutTempC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) rereads voltage into mboundView14, with mboundView15's visibility.
     */
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) rereads stopTitle into the text of detailsStop; the click command on that
     * view is not affected.
     */
    private boolean onChangeViewModelStopTitle(com.lorririx.module_base.bean.ObservableString ViewModelStopTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) rereads intTempTitle into mboundView35.
     */
    private boolean onChangeViewModelIntTempTitle(com.lorririx.module_base.bean.ObservableString ViewModelIntTempTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) rereads cutOffVoltage into mboundView26, with mboundView27's visibility.
     */
    private boolean onChangeViewModelCutOffVoltage(com.lorririx.module_base.bean.ObservableString ViewModelCutOffVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) rereads extTempTitle into mboundView36.
     */
    private boolean onChangeViewModelExtTempTitle(com.lorririx.module_base.bean.ObservableString ViewModelExtTempTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) rereads intTempC into mboundView37, with mboundView38's visibility.
     */
    private boolean onChangeViewModelIntTempC(com.lorririx.module_base.bean.ObservableString ViewModelIntTempC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) rereads outTempF into mboundView43, with mboundView44's visibility.
     */
    private boolean onChangeViewModelOutTempF(com.lorririx.module_base.bean.ObservableString ViewModelOutTempF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) rereads powerTitle into mboundView18.
     */
    private boolean onChangeViewModelPowerTitle(com.lorririx.module_base.bean.ObservableString ViewModelPowerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) rereads setValue into mboundView9.
     */
    private boolean onChangeViewModelSetValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) rereads captialSet into mboundView8.
     */
    private boolean onChangeViewModelCaptialSet(com.lorririx.module_base.bean.ObservableString ViewModelCaptialSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000) rereads power into mboundView20, with mboundView21's visibility.
     */
    private boolean onChangeViewModelPower(com.lorririx.module_base.bean.ObservableString ViewModelPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000) rereads resistanceUnit into mboundView34.
     */
    private boolean onChangeViewModelResistanceUnit(com.lorririx.module_base.bean.ObservableString ViewModelResistanceUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000) rereads titleImg and passes it to setImg for mboundView1.
     */
    private boolean onChangeViewModelTitleImg(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on local copies so that bits added while the views are being updated are not lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copy and clear happen together under the lock. A change that arrives after this point
        // sets fresh bits and a fresh rebind request, so it is applied on the next pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so one pass uses a single model even if setViewModel runs meanwhile. A null
        // model leaves every value below at its null, zero or false default.
        BD380DetailViewModel viewModel = mViewModel;
        ObservableString viewModelOperation = null;
        String viewModelOperationGet = null;
        ObservableString viewModelResistance = null;
        String viewModelResistanceGet = null;
        ObservableString viewModelCurrentTitle = null;
        String viewModelCurrentTitleGet = null;
        ObservableString viewModelEnergyTitle = null;
        String viewModelEnergyTitleGet = null;
        BindingCommand<Void> viewModelAnalyzerClickCommand = null;
        BindingCommand<Void> viewModelEditClick = null;
        BindingCommand<Void> viewModelStopCammand = null;
        BindingCommand<Void> viewModelGoHomeClick = null;
        ObservableString viewModelCapacity = null;
        String viewModelCapacityGet = null;
        boolean capacityEmpty = false;
        int capacityVisibility = 0;
        ObservableString viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableString viewModelTimeRemaining = null;
        String viewModelTimeRemainingGet = null;
        ObservableString viewModelCutoffVoltageTitle = null;
        String viewModelCutoffVoltageTitleGet = null;
        ObservableInt viewModelMode = null;
        int viewModelModeGet = 0;
        boolean viewModelModeGetInt2 = false;
        boolean viewModelModeGetInt1 = false;
        boolean viewModelModeGetInt0 = false;
        ObservableString viewModelCapacityTitle = null;
        String viewModelCapacityTitleGet = null;
        ObservableString viewModelResistanceTitle = null;
        String viewModelResistanceTitleGet = null;
        ObservableString viewModelVoltageTitle = null;
        String viewModelVoltageTitleGet = null;
        ObservableString viewModelDischargeTimeTitle = null;
        String viewModelDischargeTimeTitleGet = null;
        ObservableString viewModelIntTempF = null;
        String viewModelIntTempFGet = null;
        boolean intTempFEmpty = false;
        int intTempFVisibility = 0;
        ObservableString viewModelCurrent = null;
        String viewModelCurrentGet = null;
        boolean currentEmpty = false;
        int currentVisibility = 0;
        ObservableString viewModelEnergy = null;
        String viewModelEnergyGet = null;
        boolean energyEmpty = false;
        int energyVisibility = 0;
        ObservableString viewModelOutTempC = null;
        String viewModelOutTempCGet = null;
        boolean outTempCEmpty = false;
        int outTempCVisibility = 0;
        ObservableString viewModelVoltage = null;
        String viewModelVoltageGet = null;
        boolean voltageEmpty = false;
        int voltageVisibility = 0;
        ObservableString viewModelStopTitle = null;
        String viewModelStopTitleGet = null;
        ObservableString viewModelIntTempTitle = null;
        String viewModelIntTempTitleGet = null;
        ObservableString viewModelCutOffVoltage = null;
        String viewModelCutOffVoltageGet = null;
        boolean cutOffVoltageEmpty = false;
        int cutOffVoltageVisibility = 0;
        ObservableString viewModelExtTempTitle = null;
        String viewModelExtTempTitleGet = null;
        ObservableString viewModelIntTempC = null;
        String viewModelIntTempCGet = null;
        boolean intTempCEmpty = false;
        int intTempCVisibility = 0;
        ObservableString viewModelOutTempF = null;
        String viewModelOutTempFGet = null;
        boolean outTempFEmpty = false;
        int outTempFVisibility = 0;
        ObservableString viewModelPowerTitle = null;
        String viewModelPowerTitleGet = null;
        ObservableField<String> viewModelSetValue = null;
        String viewModelSetValueGet = null;
        ObservableString viewModelCaptialSet = null;
        String viewModelCaptialSetGet = null;
        ObservableString viewModelPower = null;
        String viewModelPowerGet = null;
        boolean powerEmpty = false;
        int powerVisibility = 0;
        ObservableString viewModelResistanceUnit = null;
        String viewModelResistanceUnitGet = null;
        ObservableField<String> viewModelTitleImg = null;
        String viewModelTitleImgGet = null;
        String modeText = null;
        String unitText = null;
        int modeColor = 0;
        String modeTitle = null;

        // The bits above 31 are never set on entry, so this skips all model reads when nothing in
        // bits 0 to 31 is dirty.
        if ((dirtyFlags & 0xffffffffL) != 0) {


            // The pattern for each observable: its mask is its own bit plus bits 30 and 31. For
            // example, operation at bit 0 gives 0xc0000001, so the block runs on its own change,
            // on a new model or on invalidate-all.
            if ((dirtyFlags & 0xc0000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operation
                        viewModelOperation = viewModel.getOperation();
                    }
                    // Moves this binding's listener for local id 0 onto whatever observable the
                    // model now returns, detaching it from the previous one. With null, it only
                    // detaches, so later changes to the old object are ignored.
                    updateRegistration(0, viewModelOperation);


                    // With no observable, the value stays null and the text view is cleared.
                    if (viewModelOperation != null) {
                        // read viewModel.operation.get()
                        viewModelOperationGet = viewModelOperation.get();
                    }
            }
            // resistance: bit 1, registered as id 1.
            if ((dirtyFlags & 0xc0000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resistance
                        viewModelResistance = viewModel.getResistance();
                    }
                    updateRegistration(1, viewModelResistance);


                    if (viewModelResistance != null) {
                        // read viewModel.resistance.get()
                        viewModelResistanceGet = viewModelResistance.get();
                    }
            }
            // currentTitle: bit 2, registered as id 2.
            if ((dirtyFlags & 0xc0000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTitle
                        viewModelCurrentTitle = viewModel.getCurrentTitle();
                    }
                    updateRegistration(2, viewModelCurrentTitle);


                    if (viewModelCurrentTitle != null) {
                        // read viewModel.currentTitle.get()
                        viewModelCurrentTitleGet = viewModelCurrentTitle.get();
                    }
            }
            // energyTitle: bit 3, registered as id 3.
            if ((dirtyFlags & 0xc0000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.energyTitle
                        viewModelEnergyTitle = viewModel.getEnergyTitle();
                    }
                    updateRegistration(3, viewModelEnergyTitle);


                    if (viewModelEnergyTitle != null) {
                        // read viewModel.energyTitle.get()
                        viewModelEnergyTitleGet = viewModelEnergyTitle.get();
                    }
            }
            // The four click commands have no observable behind them and no local id, so they are
            // read only when the model changes or everything is invalidated. Replacing a command
            // object inside the same model would not reach the views until then.
            if ((dirtyFlags & 0xc0000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.analyzerClick
                        viewModelAnalyzerClickCommand = viewModel.getAnalyzerClick();
                    }
                    if (viewModel != null) {
                        // read viewModel.editClick
                        viewModelEditClick = viewModel.getEditClick();
                    }
                    if (viewModel != null) {
                        // read viewModel.stopCammand
                        viewModelStopCammand = viewModel.getStopCammand();
                    }
                    if (viewModel != null) {
                        // read viewModel.goHomeClick
                        viewModelGoHomeClick = viewModel.getGoHomeClick();
                    }
            }
            // capacity: bit 4, registered as id 4. Besides the text, it derives the visibility of
            // its partner view.
            if ((dirtyFlags & 0xc0000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capacity
                        viewModelCapacity = viewModel.getCapacity();
                    }
                    updateRegistration(4, viewModelCapacity);


                    if (viewModelCapacity != null) {
                        // read viewModel.capacity.get()
                        viewModelCapacityGet = viewModelCapacity.get();
                    }
                    // TextUtils.isEmpty is true for both null and a zero-length string, so a
                    // missing observable or a null model also counts as empty.
                    capacityEmpty = TextUtils.isEmpty(viewModelCapacityGet);
                if ((dirtyFlags & 0xc0000010L) != 0) {
                    if (capacityEmpty) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                    // INVISIBLE keeps the partner's space in the layout, so hiding it does not
                    // shift the surrounding views. For example, with capacity "", mboundView23
                    // becomes INVISIBLE.
                    capacityVisibility = capacityEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // title: bit 5, registered as id 5.
            if ((dirtyFlags & 0xc0000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // timeRemaining: bit 6, registered as id 6.
            if ((dirtyFlags & 0xc0000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeRemaining
                        viewModelTimeRemaining = viewModel.getTimeRemaining();
                    }
                    updateRegistration(6, viewModelTimeRemaining);


                    if (viewModelTimeRemaining != null) {
                        // read viewModel.timeRemaining.get()
                        viewModelTimeRemainingGet = viewModelTimeRemaining.get();
                    }
            }
            // cutoffVoltageTitle: bit 7, registered as id 7.
            if ((dirtyFlags & 0xc0000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cutoffVoltageTitle
                        viewModelCutoffVoltageTitle = viewModel.getCutoffVoltageTitle();
                    }
                    updateRegistration(7, viewModelCutoffVoltageTitle);


                    if (viewModelCutoffVoltageTitle != null) {
                        // read viewModel.cutoffVoltageTitle.get()
                        viewModelCutoffVoltageTitleGet = viewModelCutoffVoltageTitle.get();
                    }
            }
            // mode: bit 8, registered as id 8. This block only records which side of the first
            // comparison applies; the header's text and colour are chosen further down.
            if ((dirtyFlags & 0xc0000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
                    updateRegistration(8, viewModelMode);


                    // A missing mode observable leaves the value at 0, which the chain below
                    // treats like mode 0.
                    if (viewModelMode != null) {
                        // read viewModel.mode.get()
                        viewModelModeGet = viewModelMode.get();
                    }
                    // read viewModel.mode.get() > 2
                    viewModelModeGetInt2 = viewModelModeGet > 2;
                // This repeats the outer mask, and dirtyFlags has only gained bits since then, so
                // it holds whenever this point is reached.
                if ((dirtyFlags & 0xc0000100L) != 0) {
                    if (viewModelModeGetInt2) {
                            dirtyFlags |= 0x2008000000000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            // For mode <= 2, bits 38 and 48 and bit 2 of the second word are set.
                            // They later ask for the text, the colour and the unit to be chosen by
                            // the next comparison, mode > 1.
                            dirtyFlags |= 0x1004000000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }
            }
            // capacityTitle: bit 9, registered as id 9.
            if ((dirtyFlags & 0xc0000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capacityTitle
                        viewModelCapacityTitle = viewModel.getCapacityTitle();
                    }
                    updateRegistration(9, viewModelCapacityTitle);


                    if (viewModelCapacityTitle != null) {
                        // read viewModel.capacityTitle.get()
                        viewModelCapacityTitleGet = viewModelCapacityTitle.get();
                    }
            }
            // resistanceTitle: bit 10, registered as id 10.
            if ((dirtyFlags & 0xc0000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resistanceTitle
                        viewModelResistanceTitle = viewModel.getResistanceTitle();
                    }
                    updateRegistration(10, viewModelResistanceTitle);


                    if (viewModelResistanceTitle != null) {
                        // read viewModel.resistanceTitle.get()
                        viewModelResistanceTitleGet = viewModelResistanceTitle.get();
                    }
            }
            // voltageTitle: bit 11, registered as id 11.
            if ((dirtyFlags & 0xc0000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltageTitle
                        viewModelVoltageTitle = viewModel.getVoltageTitle();
                    }
                    updateRegistration(11, viewModelVoltageTitle);


                    if (viewModelVoltageTitle != null) {
                        // read viewModel.voltageTitle.get()
                        viewModelVoltageTitleGet = viewModelVoltageTitle.get();
                    }
            }
            // dischargeTimeTitle: bit 12, registered as id 12.
            if ((dirtyFlags & 0xc0001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dischargeTimeTitle
                        viewModelDischargeTimeTitle = viewModel.getDischargeTimeTitle();
                    }
                    updateRegistration(12, viewModelDischargeTimeTitle);


                    if (viewModelDischargeTimeTitle != null) {
                        // read viewModel.dischargeTimeTitle.get()
                        viewModelDischargeTimeTitleGet = viewModelDischargeTimeTitle.get();
                    }
            }
            // intTempF: bit 13, registered as id 13. Its empty result drives mboundView40, not the
            // text view itself.
            if ((dirtyFlags & 0xc0002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intTempF
                        viewModelIntTempF = viewModel.getIntTempF();
                    }
                    updateRegistration(13, viewModelIntTempF);


                    if (viewModelIntTempF != null) {
                        // read viewModel.intTempF.get()
                        viewModelIntTempFGet = viewModelIntTempF.get();
                    }
                    intTempFEmpty = TextUtils.isEmpty(viewModelIntTempFGet);
                if ((dirtyFlags & 0xc0002000L) != 0) {
                    if (intTempFEmpty) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                    intTempFVisibility = intTempFEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // current: bit 14, registered as id 14.
            if ((dirtyFlags & 0xc0004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.current
                        viewModelCurrent = viewModel.getCurrent();
                    }
                    updateRegistration(14, viewModelCurrent);


                    if (viewModelCurrent != null) {
                        // read viewModel.current.get()
                        viewModelCurrentGet = viewModelCurrent.get();
                    }
                    currentEmpty = TextUtils.isEmpty(viewModelCurrentGet);
                if ((dirtyFlags & 0xc0004000L) != 0) {
                    if (currentEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    currentVisibility = currentEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // energy: bit 15, registered as id 15.
            if ((dirtyFlags & 0xc0008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.energy
                        viewModelEnergy = viewModel.getEnergy();
                    }
                    updateRegistration(15, viewModelEnergy);


                    if (viewModelEnergy != null) {
                        // read viewModel.energy.get()
                        viewModelEnergyGet = viewModelEnergy.get();
                    }
                    energyEmpty = TextUtils.isEmpty(viewModelEnergyGet);
                if ((dirtyFlags & 0xc0008000L) != 0) {
                    if (energyEmpty) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                    energyVisibility = energyEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // outTempC: bit 16, registered as id 16.
            if ((dirtyFlags & 0xc0010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outTempC
                        viewModelOutTempC = viewModel.getOutTempC();
                    }
                    updateRegistration(16, viewModelOutTempC);


                    if (viewModelOutTempC != null) {
                        // read viewModel.outTempC.get()
                        viewModelOutTempCGet = viewModelOutTempC.get();
                    }
                    outTempCEmpty = TextUtils.isEmpty(viewModelOutTempCGet);
                if ((dirtyFlags & 0xc0010000L) != 0) {
                    if (outTempCEmpty) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                    outTempCVisibility = outTempCEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // voltage: bit 17, registered as id 17.
            if ((dirtyFlags & 0xc0020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltage
                        viewModelVoltage = viewModel.getVoltage();
                    }
                    updateRegistration(17, viewModelVoltage);


                    if (viewModelVoltage != null) {
                        // read viewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
                    voltageEmpty = TextUtils.isEmpty(viewModelVoltageGet);
                if ((dirtyFlags & 0xc0020000L) != 0) {
                    if (voltageEmpty) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    voltageVisibility = voltageEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // stopTitle: bit 18, registered as id 18.
            if ((dirtyFlags & 0xc0040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopTitle
                        viewModelStopTitle = viewModel.getStopTitle();
                    }
                    updateRegistration(18, viewModelStopTitle);


                    if (viewModelStopTitle != null) {
                        // read viewModel.stopTitle.get()
                        viewModelStopTitleGet = viewModelStopTitle.get();
                    }
            }
            // intTempTitle: bit 19, registered as id 19.
            if ((dirtyFlags & 0xc0080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intTempTitle
                        viewModelIntTempTitle = viewModel.getIntTempTitle();
                    }
                    updateRegistration(19, viewModelIntTempTitle);


                    if (viewModelIntTempTitle != null) {
                        // read viewModel.intTempTitle.get()
                        viewModelIntTempTitleGet = viewModelIntTempTitle.get();
                    }
            }
            // cutOffVoltage: bit 20, registered as id 20.
            if ((dirtyFlags & 0xc0100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cutOffVoltage
                        viewModelCutOffVoltage = viewModel.getCutOffVoltage();
                    }
                    updateRegistration(20, viewModelCutOffVoltage);


                    if (viewModelCutOffVoltage != null) {
                        // read viewModel.cutOffVoltage.get()
                        viewModelCutOffVoltageGet = viewModelCutOffVoltage.get();
                    }
                    cutOffVoltageEmpty = TextUtils.isEmpty(viewModelCutOffVoltageGet);
                if ((dirtyFlags & 0xc0100000L) != 0) {
                    if (cutOffVoltageEmpty) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
                    cutOffVoltageVisibility = cutOffVoltageEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // extTempTitle: bit 21, registered as id 21.
            if ((dirtyFlags & 0xc0200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extTempTitle
                        viewModelExtTempTitle = viewModel.getExtTempTitle();
                    }
                    updateRegistration(21, viewModelExtTempTitle);


                    if (viewModelExtTempTitle != null) {
                        // read viewModel.extTempTitle.get()
                        viewModelExtTempTitleGet = viewModelExtTempTitle.get();
                    }
            }
            // intTempC: bit 22, registered as id 22.
            if ((dirtyFlags & 0xc0400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intTempC
                        viewModelIntTempC = viewModel.getIntTempC();
                    }
                    updateRegistration(22, viewModelIntTempC);


                    if (viewModelIntTempC != null) {
                        // read viewModel.intTempC.get()
                        viewModelIntTempCGet = viewModelIntTempC.get();
                    }
                    intTempCEmpty = TextUtils.isEmpty(viewModelIntTempCGet);
                if ((dirtyFlags & 0xc0400000L) != 0) {
                    if (intTempCEmpty) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                    intTempCVisibility = intTempCEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // outTempF: bit 23, registered as id 23.
            if ((dirtyFlags & 0xc0800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outTempF
                        viewModelOutTempF = viewModel.getOutTempF();
                    }
                    updateRegistration(23, viewModelOutTempF);


                    if (viewModelOutTempF != null) {
                        // read viewModel.outTempF.get()
                        viewModelOutTempFGet = viewModelOutTempF.get();
                    }
                    outTempFEmpty = TextUtils.isEmpty(viewModelOutTempFGet);
                if ((dirtyFlags & 0xc0800000L) != 0) {
                    if (outTempFEmpty) {
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10L;
                    }
                }
                    outTempFVisibility = outTempFEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // powerTitle: bit 24, registered as id 24. The mask 0xc1000000 is bit 24 plus bits 30
            // and 31.
            if ((dirtyFlags & 0xc1000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.powerTitle
                        viewModelPowerTitle = viewModel.getPowerTitle();
                    }
                    updateRegistration(24, viewModelPowerTitle);


                    if (viewModelPowerTitle != null) {
                        // read viewModel.powerTitle.get()
                        viewModelPowerTitleGet = viewModelPowerTitle.get();
                    }
            }
            // setValue: bit 25, registered as id 25.
            if ((dirtyFlags & 0xc2000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setValue
                        viewModelSetValue = viewModel.getSetValue();
                    }
                    updateRegistration(25, viewModelSetValue);


                    if (viewModelSetValue != null) {
                        // read viewModel.setValue.get()
                        viewModelSetValueGet = viewModelSetValue.get();
                    }
            }
            // captialSet: bit 26, registered as id 26.
            if ((dirtyFlags & 0xc4000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captialSet
                        viewModelCaptialSet = viewModel.getCaptialSet();
                    }
                    updateRegistration(26, viewModelCaptialSet);


                    if (viewModelCaptialSet != null) {
                        // read viewModel.captialSet.get()
                        viewModelCaptialSetGet = viewModelCaptialSet.get();
                    }
            }
            // power: bit 27, registered as id 27.
            if ((dirtyFlags & 0xc8000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.power
                        viewModelPower = viewModel.getPower();
                    }
                    updateRegistration(27, viewModelPower);


                    if (viewModelPower != null) {
                        // read viewModel.power.get()
                        viewModelPowerGet = viewModelPower.get();
                    }
                    powerEmpty = TextUtils.isEmpty(viewModelPowerGet);
                if ((dirtyFlags & 0xc8000000L) != 0) {
                    if (powerEmpty) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    powerVisibility = powerEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // resistanceUnit: bit 28; 0xd0000000 is bit 28 plus bits 30 and 31.
            if ((dirtyFlags & 0xd0000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resistanceUnit
                        viewModelResistanceUnit = viewModel.getResistanceUnit();
                    }
                    updateRegistration(28, viewModelResistanceUnit);


                    if (viewModelResistanceUnit != null) {
                        // read viewModel.resistanceUnit.get()
                        viewModelResistanceUnitGet = viewModelResistanceUnit.get();
                    }
            }
            // titleImg: bit 29; 0xe0000000 is bit 29 plus bits 30 and 31.
            if ((dirtyFlags & 0xe0000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleImg
                        viewModelTitleImg = viewModel.getTitleImg();
                    }
                    updateRegistration(29, viewModelTitleImg);


                    if (viewModelTitleImg != null) {
                        // read viewModel.titleImg.get()
                        viewModelTitleImgGet = viewModelTitleImg.get();
                    }
            }
        }
        // mode <= 2: decide between the CP values and the lower modes
        if ((dirtyFlags & 0x1004000000000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {

                // Reads mode again through the same getter and registers it under the same id 8,
                // so the value compared here is the one read in the mode block above.
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                updateRegistration(8, viewModelMode);
                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeGet = viewModelMode.get();
                }
                // read viewModel.mode.get() > 1
                viewModelModeGetInt1 = viewModelModeGet > 1;
            // Bit 38 asks for the mode text. When mode > 1, bit 51 is recorded; otherwise bit 50,
            // which later makes the next block pick cv_mode or cc_mode.
            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (viewModelModeGetInt1) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            // Bit 48 asks for the colour. When mode is not above 1, bit 52 is recorded, and the
            // next block uses it to pick cvColor or ccColor.
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (viewModelModeGetInt1) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            // Bit 2 of the second word asks for the unit. When mode is not above 1, bit 62 is
            // recorded, and the next block uses it to pick v1 or a.
            if ((dirtyFlags_1 & 0x4L) != 0) {
                if (viewModelModeGetInt1) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
        }
        // mode <= 1: decide between the CV and CC values
        if ((dirtyFlags & 0x4014000000000000L) != 0) {

                // read viewModel.mode.get() > 0
                viewModelModeGetInt0 = viewModelModeGet > 0;
            if ((dirtyFlags & 0x4000000000000000L) != 0) {
                if (viewModelModeGetInt0) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (viewModelModeGetInt0) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (viewModelModeGetInt0) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // Reached only when mode <= 1. For example, mode 1 gives R.string.v1, and mode 0 or
            // any negative value gives R.string.a.
            if ((dirtyFlags & 0x4000000000000000L) != 0) {
                    unitText = viewModelModeGetInt0 ? mboundView10.getResources().getString(R.string.v1) : mboundView10.getResources().getString(R.string.a);
            }
            // Mode 1 gets cvColor; mode 0 or below gets ccColor. The colour is resolved against
            // mboundView6's resources.
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                    modeColor = viewModelModeGetInt0 ? getColorFromResource(mboundView6, com.lorririx.module_base.R.color.cvColor) : getColorFromResource(mboundView6, com.lorririx.module_base.R.color.ccColor);
            }
            // Mode 1 gives cv_mode and mode 0 or below gives cc_mode; this value may be
            // overwritten below for mode 2 or passed over in favour of cr_mode.
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                    modeText = mboundView7.getResources().getString(viewModelModeGetInt0 ? R.string.cv_mode : R.string.cc_mode);
            }
        }
        // Trace for mode 2: mode > 2 is false, so bit 38 is set, and mode > 1 is true, so cp_mode
        // is chosen. For mode 0 or 1, the cc or cv text from the block above stays.
        if ((dirtyFlags & 0x4000000000L) != 0) {
                if (viewModelModeGetInt1) {
                    modeText = mboundView7.getResources().getString(R.string.cp_mode);
                }
        }
        else {
                // With mode above 2, or mode not dirty, the text is cleared. The header still gets
                // cr_mode below, and nothing is applied when mode is not dirty.
                modeText = null;
        }
        // Mode 2 gets cpColor; modes 0 and 1 keep the colour chosen above.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (viewModelModeGetInt1) {
                    modeColor = getColorFromResource(mboundView6, com.lorririx.module_base.R.color.cpColor);
                }
        }
        else {
                // Mode above 2 starts from 0 here and is given crColor in the next step.
                modeColor = 0;
        }
        // Mode 2 gets the unit R.string.w; modes 0 and 1 keep a or v1 from above.
        if ((dirtyFlags_1 & 0x4L) != 0) {
                if (viewModelModeGetInt1) {
                    unitText = mboundView10.getResources().getString(R.string.w);
                }
        }
        else {
                unitText = null;
        }
        // mode > 2 overrides with the CR values
        if ((dirtyFlags & 0xc0000100L) != 0) {
                // Mode above 2 always shows cr_mode; otherwise the header takes the text resolved
                // above. For example, mode 7 gives cr_mode with crColor and unit r1.
                modeTitle = viewModelModeGetInt2 ? mboundView7.getResources().getString(R.string.cr_mode) : modeText;
                if (viewModelModeGetInt2) {
                    modeColor = getColorFromResource(mboundView6, com.lorririx.module_base.R.color.crColor);
                }
                if (viewModelModeGetInt2) {
                    unitText = mboundView10.getResources().getString(R.string.r1);
                }
        }
        else {
                // These resets take effect only on paper: the setter for mboundView10 and
                // mboundView6 uses the same mask, so nothing is applied when mode is not dirty.
                unitText = null;
                modeColor = 0;
        }
        // Attaches the commands through the module ViewAdapter: backIv gets goHomeClick,
        // detailsStop gets stopCammand, editIv gets editClick and mboundView4 gets analyzerClick.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            ViewAdapter.onClickCommand(this.backIv, viewModelGoHomeClick);
            ViewAdapter.onClickCommand(this.detailsStop, viewModelStopCammand);
            ViewAdapter.onClickCommand(this.editIv, viewModelEditClick);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelAnalyzerClickCommand);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the new text matches the
        // current one, so unchanged values do not trigger a relayout.
        if ((dirtyFlags & 0xc0000040L) != 0) {
            TextViewBindingAdapter.setText(this.detailsDurationValue, viewModelTimeRemainingGet);
        }
        // The energy title goes to detailsFuelOrExtTemp, a view held by the superclass.
        if ((dirtyFlags & 0xc0000008L) != 0) {
            TextViewBindingAdapter.setText(this.detailsFuelOrExtTemp, viewModelEnergyTitleGet);
        }
        // The intTempF text and mboundView40's visibility share one mask, so they always change
        // together.
        if ((dirtyFlags & 0xc0002000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsInttempValue1, viewModelIntTempFGet);
            this.mboundView40.setVisibility(intTempFVisibility);
        }
        // operation text goes to detailsOperation.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            TextViewBindingAdapter.setText(this.detailsOperation, viewModelOperationGet);
        }
        // detailsStop's text comes from stopTitle, while its click was wired above from
        // stopCammand; each follows a different dirty bit.
        if ((dirtyFlags & 0xc0040000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsStop, viewModelStopTitleGet);
        }
        // The image view is handed the titleImg string unchanged; it may be null when the model or
        // the field is missing.
        if ((dirtyFlags & 0xe0000000L) != 0) {
            com.lorririx.library.binding.image.ViewAdapter.setImg(this.mboundView1, viewModelTitleImgGet);
        }
        // All three header views update together under the mode mask.
        // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable, so the
        // background is a flat colour.
        if ((dirtyFlags & 0xc0000100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, unitText);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(modeColor));
            TextViewBindingAdapter.setText(this.mboundView7, modeTitle);
        }
        // The remaining blocks each pair one observable's mask with its target views; the masks
        // must stay equal to the ones used when the value was read, or a view would receive a null
        // that was never read.
        if ((dirtyFlags & 0xc0000800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelVoltageTitleGet);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCurrentTitleGet);
        }
        // The voltage text and mboundView15's visibility share one mask.
        if ((dirtyFlags & 0xc0020000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelVoltageGet);
            this.mboundView15.setVisibility(voltageVisibility);
        }
        // The current text and mboundView17's visibility share one mask.
        if ((dirtyFlags & 0xc0004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelCurrentGet);
            this.mboundView17.setVisibility(currentVisibility);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelPowerTitleGet);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelCapacityTitleGet);
        }
        // The power text and mboundView21's visibility share one mask.
        if ((dirtyFlags & 0xc8000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, viewModelPowerGet);
            this.mboundView21.setVisibility(powerVisibility);
        }
        // The capacity text and mboundView23's visibility share one mask.
        if ((dirtyFlags & 0xc0000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, viewModelCapacityGet);
            this.mboundView23.setVisibility(capacityVisibility);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, viewModelCutoffVoltageTitleGet);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, viewModelDischargeTimeTitleGet);
        }
        // The cutOffVoltage text and mboundView27's visibility share one mask.
        if ((dirtyFlags & 0xc0100000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, viewModelCutOffVoltageGet);
            this.mboundView27.setVisibility(cutOffVoltageVisibility);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, viewModelResistanceTitleGet);
        }
        // The energy text and mboundView32's visibility share one mask.
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, viewModelEnergyGet);
            this.mboundView32.setVisibility(energyVisibility);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, viewModelResistanceGet);
        }
        // The unit text uses the 0xd0000000 mask of resistanceUnit, separate from the resistance
        // value above it.
        if ((dirtyFlags & 0xd0000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView34, viewModelResistanceUnitGet);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView35, viewModelIntTempTitleGet);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, viewModelExtTempTitleGet);
        }
        // The intTempC text and mboundView38's visibility share one mask.
        if ((dirtyFlags & 0xc0400000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView37, viewModelIntTempCGet);
            this.mboundView38.setVisibility(intTempCVisibility);
        }
        // The outTempC text and mboundView42's visibility share one mask.
        if ((dirtyFlags & 0xc0010000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView41, viewModelOutTempCGet);
            this.mboundView42.setVisibility(outTempCVisibility);
        }
        // The outTempF text and mboundView44's visibility share one mask.
        if ((dirtyFlags & 0xc0800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView43, viewModelOutTempFGet);
            this.mboundView44.setVisibility(outTempFVisibility);
        }
        // captialSet goes to mboundView8.
        if ((dirtyFlags & 0xc4000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelCaptialSetGet);
        }
        // setValue goes to mboundView9.
        if ((dirtyFlags & 0xc2000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSetValueGet);
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces this with bit 31 alone
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Starts all-ones and is zeroed by invalidateAll in the constructor; afterwards, only the
     * local copy in executeBindings carries its mode and empty bits.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
