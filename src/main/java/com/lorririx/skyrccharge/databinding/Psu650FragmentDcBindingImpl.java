/*
 * Keeps the views of a DC tab screen in step with the dcTab object of a Psu650HomeViewModel:
 * set-point texts, live readings with their units, protection values, a toggle, click handlers,
 * one visibility and three text colours. Each observable property that gets read is registered in
 * a numbered slot, and when one changes, onFieldChange sets the matching bit in mDirtyFlags and
 * the base ViewDataBinding schedules a rebind. executeBindings then takes and clears those bits
 * under the object lock, re-reads only the properties whose bits are set, and re-registers their
 * listeners. It writes only the views those bits affect. setViewModel and invalidateAll set high
 * bits that every mask in executeBindings includes, so either one refreshes every view.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.psu650.Psu650DcTabUi;
import com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel;

/**
 * Holds one final reference per bound view, indexed by the slot the view has in the bindings
 * array. Reads its data only through mViewModel and the dcTab object it returns, and tracks what
 * needs refreshing in the single mDirtyFlags bit set.
 */
public class Psu650FragmentDcBindingImpl extends Psu650FragmentDcBinding  {

    /**
     * Passed as null to mapBindings, so no included layouts are collected into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Also passed as null to mapBindings, so the array holds only the 18 tagged views and no extra
     * id-only views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Clickable row at slot 1; it runs the dcTab pickVoltageCurrentClick command, the same command
     * as mboundView3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows realtimeVoltageUnit next to the voltage reading in mboundView9.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows realtimeCurrentValue, and is one of the three readings whose text colour follows
     * outputActive.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows realtimeCurrentUnit beside the current reading in mboundView11.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Clickable row that runs pickProtectionClick; it contains no text binding of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Shows ocpValueText, refreshed on bit 0x400.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows ovpValueText, refreshed on bit 0x200.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Has no text binding; only its visibility changes, VISIBLE when modeCvVisible is true and
     * GONE otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Custom toggle bound twice: its checked state follows the enabled flag, and switchCommand is
     * attached through setMainTitlePort.
     */
    @NonNull
    private final com.lorririx.skyrccharge.view.toggleButton.ToggleButton mboundView17;
    /**
     * Shows setVoltageText.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Second clickable row for pickVoltageCurrentClick, so voltage and current share one picker
     * command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Shows setCurrentText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clickable row that runs pickPowerClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Shows setPowerText, refreshed on bit 0x1000.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows realtimePowerValue, and its colour follows outputActive.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows realtimePowerUnit beside mboundView7.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows realtimeVoltageValue, and its colour follows outputActive.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view tree and fills an array of 18 slots, one for each mboundView
     * field from 0 to 17; the layout must supply views of the cast types at those indices or the
     * private constructor fails with a ClassCastException.
     */
    public Psu650FragmentDcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private Psu650FragmentDcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed to the base class is the number of listener slots, 0 to 13, that
        // updateRegistration and onFieldChange use for the observable properties.
        super(bindingComponent, root, 14
            );
        // Each view is taken from its slot and its tag cleared, so the marker used to find it
        // during mapping does not stay on the view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings pass fills
        // every view even before any property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the single invalidateAll bit; that is enough because every
            // mask tested in executeBindings contains 0x8000, so pending lower bits are covered
            // anyway.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a change that arrived during a bind pass, counts
            // as pending work; the flags go back to zero only when executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 60 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id leaves everything untouched and returns false so the caller
        // knows this layout has no such variable.
        if (60 == variableId) {
            setViewModel((Psu650HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Psu650HomeViewModel ViewModel) {
        // The reference is stored before the lock is taken, and bit 0x4000 is then ORed in, so
        // earlier pending bits are kept. Because 0x4000 is part of every mask in executeBindings,
        // a new view model, or null, makes the next pass re-read every property and re-register
        // every slot.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners on this binding that variable 60 changed, then asks for a rebind so the
        // views pick up the new model.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets bit 1 shifted
        // left by that slot; for example slot 13, outputActive, sets 0x2000. A true return tells
        // the base class a rebind is needed, while an unknown slot returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDcTabRealtimeVoltageUnit((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelDcTabModeCvVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDcTabRealtimePowerValue((ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelDcTabRealtimePowerUnit((ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelDcTabEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDcTabRealtimeVoltageValue((ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelDcTabRealtimeCurrentUnit((ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelDcTabSetVoltageText((ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelDcTabRealtimeCurrentValue((ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelDcTabOvpValueText((ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelDcTabOcpValueText((ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelDcTabSetCurrentText((ObservableString) object, fieldId);
            case 12 :
                return onChangeViewModelDcTabSetPowerText((ObservableString) object, fieldId);
            case 13 :
                return onChangeViewModelDcTabOutputActive((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id used for a whole-object change, sets bit 0x1; other ids return false,
     * so the change does not trigger a rebind.
     */
    private boolean onChangeViewModelDcTabRealtimeVoltageUnit(ObservableString ViewModelDcTabRealtimeVoltageUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the visibility of mboundView16.
     */
    private boolean onChangeViewModelDcTabModeCvVisible(ObservableBoolean ViewModelDcTabModeCvVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the text of mboundView7 but not its colour, which depends on outputActive.
     */
    private boolean onChangeViewModelDcTabRealtimePowerValue(ObservableString ViewModelDcTabRealtimePowerValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes mboundView8.
     */
    private boolean onChangeViewModelDcTabRealtimePowerUnit(ObservableString ViewModelDcTabRealtimePowerUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates the toggle state of mboundView17 through setToggle.
     */
    private boolean onChangeViewModelDcTabEnabled(ObservableBoolean ViewModelDcTabEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the text of mboundView9.
     */
    private boolean onChangeViewModelDcTabRealtimeVoltageValue(ObservableString ViewModelDcTabRealtimeVoltageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes mboundView12.
     */
    private boolean onChangeViewModelDcTabRealtimeCurrentUnit(ObservableString ViewModelDcTabRealtimeCurrentUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes mboundView2.
     */
    private boolean onChangeViewModelDcTabSetVoltageText(ObservableString ViewModelDcTabSetVoltageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the text of mboundView11.
     */
    private boolean onChangeViewModelDcTabRealtimeCurrentValue(ObservableString ViewModelDcTabRealtimeCurrentValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes mboundView15.
     */
    private boolean onChangeViewModelDcTabOvpValueText(ObservableString ViewModelDcTabOvpValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes mboundView14.
     */
    private boolean onChangeViewModelDcTabOcpValueText(ObservableString ViewModelDcTabOcpValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes mboundView4.
     */
    private boolean onChangeViewModelDcTabSetCurrentText(ObservableString ViewModelDcTabSetCurrentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes mboundView6.
     */
    private boolean onChangeViewModelDcTabSetPowerText(ObservableString ViewModelDcTabSetPowerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 recolours mboundView7, mboundView9 and mboundView11 together.
     */
    private boolean onChangeViewModelDcTabOutputActive(ObservableBoolean ViewModelDcTabOutputActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a property that changes while the
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 unless the 0xc002 block runs, and it is only used under that same mask.
        int viewModelDcTabModeCvVisibleViewVISIBLEViewGONE = 0;
        ObservableString viewModelDcTabRealtimeVoltageUnit = null;
        java.lang.String viewModelDcTabRealtimeVoltageUnitGet = null;
        ObservableBoolean viewModelDcTabEnabled = null;
        boolean viewModelDcTabEnabledGet = false;
        ObservableString viewModelDcTabOvpValueText = null;
        java.lang.String viewModelDcTabOvpValueTextGet = null;
        ObservableBoolean viewModelDcTabOutputActive = null;
        boolean viewModelDcTabOutputActiveGet = false;
        ObservableString viewModelDcTabOcpValueText = null;
        java.lang.String viewModelDcTabOcpValueTextGet = null;
        ObservableString viewModelDcTabRealtimePowerValue = null;
        java.lang.String viewModelDcTabRealtimePowerValueGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelDcTabSwitchCommand = null;
        ObservableString viewModelDcTabRealtimePowerUnit = null;
        java.lang.String viewModelDcTabRealtimePowerUnitGet = null;
        ObservableString viewModelDcTabSetVoltageText = null;
        java.lang.String viewModelDcTabSetVoltageTextGet = null;
        ObservableString viewModelDcTabSetPowerText = null;
        java.lang.String viewModelDcTabSetPowerTextGet = null;
        ObservableString viewModelDcTabSetCurrentText = null;
        java.lang.String viewModelDcTabSetCurrentTextGet = null;
        ObservableBoolean viewModelDcTabModeCvVisible = null;
        boolean viewModelDcTabModeCvVisibleGet = false;
        com.lorririx.module_base.command.BindingCommand viewModelDcTabPickVoltageCurrentClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelDcTabPickPowerClick = null;
        ObservableString viewModelDcTabRealtimeVoltageValue = null;
        java.lang.String viewModelDcTabRealtimeVoltageValueGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelDcTabPickProtectionClick = null;
        ObservableString viewModelDcTabRealtimeCurrentValue = null;
        java.lang.String viewModelDcTabRealtimeCurrentValueGet = null;
        // The view model is read once into a local, so a setViewModel call during this pass cannot
        // mix values from two models.
        Psu650HomeViewModel viewModel = mViewModel;
        Psu650DcTabUi viewModelDcTab = null;
        ObservableString viewModelDcTabRealtimeCurrentUnit = null;
        java.lang.String viewModelDcTabRealtimeCurrentUnitGet = null;

        // 0xffff covers bits 0 to 15; if none is set, every later mask, being a subset, also fails
        // and the pass does nothing.
        if ((dirtyFlags & 0xffffL) != 0) {

                // With a null view model dcTab stays null, so texts are set to null, booleans read
                // false, mboundView16 becomes GONE and the three readings take the secondary text
                // colour.
                if (viewModel != null) {
                    // read ViewModel.dcTab
                    viewModelDcTab = viewModel.getDcTab();
                }

            // 0xc001 is bit 0 plus the viewModel and invalidateAll bits: the unit is re-read when
            // its own observable fires or when the whole binding must refresh.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.realtimeVoltageUnit
                    viewModelDcTabRealtimeVoltageUnit = viewModelDcTab.getRealtimeVoltageUnit();
                }
                // Re-points slot 0 at the current observable; passing null here drops the listener
                // on the previous one, so an old dcTab no longer triggers rebinds.
                updateRegistration(0, viewModelDcTabRealtimeVoltageUnit);
                if (viewModelDcTabRealtimeVoltageUnit != null) {
                    viewModelDcTabRealtimeVoltageUnitGet = viewModelDcTabRealtimeVoltageUnit.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.modeCvVisible
                    viewModelDcTabModeCvVisible = viewModelDcTab.getModeCvVisible();
                }
                // Slot 1 listens to modeCvVisible; its value only selects VISIBLE or GONE below.
                updateRegistration(1, viewModelDcTabModeCvVisible);
                if (viewModelDcTabModeCvVisible != null) {
                    viewModelDcTabModeCvVisibleGet = viewModelDcTabModeCvVisible.get();
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    dirtyFlags |= viewModelDcTabModeCvVisibleGet ? 0x80000L : 0x40000L;
                }
                // A true value gives View.VISIBLE; false, or a missing observable that leaves the
                // default false, gives View.GONE, which also removes the view from layout.
                viewModelDcTabModeCvVisibleViewVISIBLEViewGONE = viewModelDcTabModeCvVisibleGet ? View.VISIBLE : View.GONE;
            }
            // The four commands are not observables and have no listener slot, so they are read
            // again only when the view model changes or invalidateAll runs; replacing a command
            // inside dcTab later does not reach the views.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.pickVoltageCurrentClick
                    viewModelDcTabPickVoltageCurrentClick = viewModelDcTab.getPickVoltageCurrentClick();
                    // read ViewModel.dcTab.pickProtectionClick
                    viewModelDcTabPickProtectionClick = viewModelDcTab.getPickProtectionClick();
                    // read ViewModel.dcTab.pickPowerClick
                    viewModelDcTabPickPowerClick = viewModelDcTab.getPickPowerClick();
                    // read ViewModel.dcTab.switchCommand
                    viewModelDcTabSwitchCommand = viewModelDcTab.getSwitchCommand();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.realtimePowerValue
                    viewModelDcTabRealtimePowerValue = viewModelDcTab.getRealtimePowerValue();
                }
                // Slot 2 and the slots after it follow the same order: fetch the observable,
                // re-register it, then read its current value, with null when the observable is
                // missing.
                updateRegistration(2, viewModelDcTabRealtimePowerValue);
                if (viewModelDcTabRealtimePowerValue != null) {
                    viewModelDcTabRealtimePowerValueGet = viewModelDcTabRealtimePowerValue.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.realtimePowerUnit
                    viewModelDcTabRealtimePowerUnit = viewModelDcTab.getRealtimePowerUnit();
                }
                updateRegistration(3, viewModelDcTabRealtimePowerUnit);
                if (viewModelDcTabRealtimePowerUnit != null) {
                    viewModelDcTabRealtimePowerUnitGet = viewModelDcTabRealtimePowerUnit.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.enabled
                    viewModelDcTabEnabled = viewModelDcTab.getEnabled();
                }
                // Slot 4 reads the enabled flag; false is used when dcTab or the observable is
                // null.
                updateRegistration(4, viewModelDcTabEnabled);
                if (viewModelDcTabEnabled != null) {
                    viewModelDcTabEnabledGet = viewModelDcTabEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.realtimeVoltageValue
                    viewModelDcTabRealtimeVoltageValue = viewModelDcTab.getRealtimeVoltageValue();
                }
                updateRegistration(5, viewModelDcTabRealtimeVoltageValue);
                if (viewModelDcTabRealtimeVoltageValue != null) {
                    viewModelDcTabRealtimeVoltageValueGet = viewModelDcTabRealtimeVoltageValue.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.realtimeCurrentUnit
                    viewModelDcTabRealtimeCurrentUnit = viewModelDcTab.getRealtimeCurrentUnit();
                }
                updateRegistration(6, viewModelDcTabRealtimeCurrentUnit);
                if (viewModelDcTabRealtimeCurrentUnit != null) {
                    viewModelDcTabRealtimeCurrentUnitGet = viewModelDcTabRealtimeCurrentUnit.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.setVoltageText
                    viewModelDcTabSetVoltageText = viewModelDcTab.getSetVoltageText();
                }
                updateRegistration(7, viewModelDcTabSetVoltageText);
                if (viewModelDcTabSetVoltageText != null) {
                    viewModelDcTabSetVoltageTextGet = viewModelDcTabSetVoltageText.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.realtimeCurrentValue
                    viewModelDcTabRealtimeCurrentValue = viewModelDcTab.getRealtimeCurrentValue();
                }
                updateRegistration(8, viewModelDcTabRealtimeCurrentValue);
                if (viewModelDcTabRealtimeCurrentValue != null) {
                    viewModelDcTabRealtimeCurrentValueGet = viewModelDcTabRealtimeCurrentValue.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.ovpValueText
                    viewModelDcTabOvpValueText = viewModelDcTab.getOvpValueText();
                }
                updateRegistration(9, viewModelDcTabOvpValueText);
                if (viewModelDcTabOvpValueText != null) {
                    viewModelDcTabOvpValueTextGet = viewModelDcTabOvpValueText.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.ocpValueText
                    viewModelDcTabOcpValueText = viewModelDcTab.getOcpValueText();
                }
                updateRegistration(10, viewModelDcTabOcpValueText);
                if (viewModelDcTabOcpValueText != null) {
                    viewModelDcTabOcpValueTextGet = viewModelDcTabOcpValueText.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.setCurrentText
                    viewModelDcTabSetCurrentText = viewModelDcTab.getSetCurrentText();
                }
                updateRegistration(11, viewModelDcTabSetCurrentText);
                if (viewModelDcTabSetCurrentText != null) {
                    viewModelDcTabSetCurrentTextGet = viewModelDcTabSetCurrentText.get();
                }
            }
            // 0xd000 is 0x8000, 0x4000 and 0x1000, that is invalidateAll, viewModel and
            // setPowerText.
            if ((dirtyFlags & 0xd000L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.setPowerText
                    viewModelDcTabSetPowerText = viewModelDcTab.getSetPowerText();
                }
                updateRegistration(12, viewModelDcTabSetPowerText);
                if (viewModelDcTabSetPowerText != null) {
                    viewModelDcTabSetPowerTextGet = viewModelDcTabSetPowerText.get();
                }
            }
            // 0xe000 is 0x8000, 0x4000 and 0x2000; outputActive is the only property here whose
            // value feeds colours rather than text.
            if ((dirtyFlags & 0xe000L) != 0) {
                if (viewModelDcTab != null) {
                    // read ViewModel.dcTab.outputActive
                    viewModelDcTabOutputActive = viewModelDcTab.getOutputActive();
                }
                // Slot 13 is registered last; its boolean decides the colour of three readings
                // below.
                updateRegistration(13, viewModelDcTabOutputActive);
                if (viewModelDcTabOutputActive != null) {
                    viewModelDcTabOutputActiveGet = viewModelDcTabOutputActive.get();
                }
                if ((dirtyFlags & 0xe000L) != 0) {
                    dirtyFlags |= viewModelDcTabOutputActiveGet ? 0xa20000L : 0x510000L;
                }
            }
        }
        // Click handlers are set only when the view model is replaced or everything is
        // invalidated, matching when the commands were read above.
        if ((dirtyFlags & 0xc000L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDcTabPickVoltageCurrentClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelDcTabPickProtectionClick);
            // The toggle receives switchCommand here and its checked state separately on bit 0x10,
            // so the two can update at different times.
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.mboundView17, viewModelDcTabSwitchCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelDcTabPickVoltageCurrentClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelDcTabPickPowerClick);
        }
        // Each remaining block writes one view when its property bit, or either of the two refresh
        // bits, is set; views whose bits are clear keep their current content.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDcTabRealtimeVoltageUnitGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDcTabRealtimeCurrentValueGet);
        }
            // Worked case: outputActive true gives R.color.psu650_orange and false gives the
            // secondary text colour, applied to the current reading here and to the power and
            // voltage readings next; the unit labels keep their colour.
            if ((dirtyFlags & 0xe000L) != 0) {

                this.mboundView11.setTextColor(getColorFromResource(mboundView11, viewModelDcTabOutputActiveGet ? R.color.psu650_orange : com.lorririx.module_base.R.color.x_text_second_color));
            }
        if ((dirtyFlags & 0xe000L) != 0) {

            this.mboundView7.setTextColor(getColorFromResource(mboundView7, viewModelDcTabOutputActiveGet ? R.color.psu650_orange : com.lorririx.module_base.R.color.x_text_second_color));
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            this.mboundView9.setTextColor(getColorFromResource(mboundView9, viewModelDcTabOutputActiveGet ? R.color.psu650_orange : com.lorririx.module_base.R.color.x_text_second_color));
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDcTabRealtimeCurrentUnitGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDcTabOcpValueTextGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelDcTabOvpValueTextGet);
        }
        // Visibility is written from the value computed in the 0xc002 block, so both must keep the
        // same mask.
        if ((dirtyFlags & 0xc002L) != 0) {

                this.mboundView16.setVisibility(viewModelDcTabModeCvVisibleViewVISIBLEViewGONE);
        }
        // setToggle receives false when dcTab or its enabled observable is null.
        if ((dirtyFlags & 0xc010L) != 0) {

            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.mboundView17, viewModelDcTabEnabledGet);
        }
        // Set-point texts in mboundView2, mboundView4 and mboundView6 each refresh only on their
        // own bit or the two refresh bits.
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDcTabSetVoltageTextGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDcTabSetCurrentTextGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDcTabSetPowerTextGet);
        }
        // The text of mboundView7 is written here, while its colour was set earlier on the 0xe000
        // mask; the two are independent.
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDcTabRealtimePowerValueGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDcTabRealtimePowerUnitGet);
        }
        // The voltage reading gets its text last; mboundView9, like mboundView7, also had its
        // colour set in the outputActive block above.
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDcTabRealtimeVoltageValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dcTab.realtimeVoltageUnit
        flag 1 (0x2L): viewModel.dcTab.modeCvVisible
        flag 2 (0x4L): viewModel.dcTab.realtimePowerValue
        flag 3 (0x8L): viewModel.dcTab.realtimePowerUnit
        flag 4 (0x10L): viewModel.dcTab.enabled
        flag 5 (0x20L): viewModel.dcTab.realtimeVoltageValue
        flag 6 (0x40L): viewModel.dcTab.realtimeCurrentUnit
        flag 7 (0x80L): viewModel.dcTab.setVoltageText
        flag 8 (0x100L): viewModel.dcTab.realtimeCurrentValue
        flag 9 (0x200L): viewModel.dcTab.ovpValueText
        flag 10 (0x400L): viewModel.dcTab.ocpValueText
        flag 11 (0x800L): viewModel.dcTab.setCurrentText
        flag 12 (0x1000L): viewModel.dcTab.setPowerText
        flag 13 (0x2000L): viewModel.dcTab.outputActive
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidateAll
    flag mapping end*/
}
