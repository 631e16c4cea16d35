/*
 * Binds one USB-C port row of a PSU650 screen to a Psu650UsbCPortUi, where each observable
 * property of the port sets a text, text colour, visibility or toggle state on a fixed view.
 * setPort, invalidateAll and the observable callbacks only set bits in mDirtyFlags under the lock
 * on this and ask for a rebind. executeBindings later takes and clears those bits, then reads and
 * writes only the parts whose bits are set. Bits 0 to 11 follow the port's observables, 0x1000 a
 * new port and 0x2000 a full refresh. Listener slots 0 to 11, registered through
 * updateRegistration, route later changes back through onFieldChange.
 */
package com.lorririx.skyrccharge.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.R;

/**
 * Extends the abstract row binding that holds the public leftTv and power group fields, and fills
 * in the port variable and all view updates.
 */
public class Psu650UsbcPortRowBindingImpl extends Psu650UsbcPortRowBinding  {

    /**
     * The row includes no other layouts, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The power group layout is the only view found by its id. It takes index 12 of the
        // 13-slot bindings array, and the other views are found by their tags at indexes 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.power_group, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.lorririx.skyrccharge.view.toggleButton.ToggleButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2000. It
     * is read and written only while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    public Psu650UsbcPortRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indexes 0 to 12, that the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Psu650UsbcPortRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable listener slots, matching cases 0 to 11 in
        // onFieldChange. bindings[6] becomes leftTv and bindings[12] becomes the power group
        // layout.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Every looked-up view gets its tag reset to null here, after the tags have served to
        // locate it in mapBindings.
        this.leftTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // This must come last, so that every view field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x2000 is part of every view mask (0x3xxx),
                // so the next executeBindings refreshes every view and re-registers all twelve
                // observables.
                mDirtyFlags = 0x2000L;
        }
        // The rebind is requested outside the lock, so the lock is held only while the flags
        // change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts. The derived bits above 0x2000 live only in executeBindings' local
            // copy, so a non-zero field means setPort, an observable change or an invalidation has
            // happened since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id of the port variable, and any other id returns false without touching
        // state. A non-null object of another type fails the cast with a ClassCastException.
        if (36 == variableId) {
            setPort((com.lorririx.skyrccharge.model.psu650.Psu650UsbCPortUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPort(@Nullable com.lorririx.skyrccharge.model.psu650.Psu650UsbCPortUi Port) {
        // Bit 0x1000 is in every mask, so replacing the port rebinds every view and moves every
        // listener slot onto the new port's observables through updateRegistration.
        this.mPort = Port;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells property listeners on this binding that variable 36 changed, before the views are
        // rebound.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Slots
        // are 0 current unit, 1 voltage value, 2 voltage unit, 3 label, 4 output active, 5 max
        // power line, 6 power unit, 7 power value, 8 is hot, 9 current value, 10 protocol text and
        // 11 enabled. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePortCurrentUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangePortVoltageValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangePortVoltageUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangePortLabelText((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangePortOutputActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePortMaxPowerLine((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangePortPowerUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangePortPowerValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangePortIsHot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePortCurrentValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangePortProtocolText((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangePortEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePortCurrentUnit(com.lorririx.module_base.bean.ObservableString PortCurrentUnit, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1 and returns true. A change reported with
        // any other property id returns false and leaves the current unit text (mboundView11) as
        // it is.
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the voltage value text in mboundView8.
     */
    private boolean onChangePortVoltageValue(com.lorririx.module_base.bean.ObservableString PortVoltageValue, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the voltage unit text in mboundView9.
     */
    private boolean onChangePortVoltageUnit(com.lorririx.module_base.bean.ObservableString PortVoltageUnit, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the label text in mboundView1.
     */
    private boolean onChangePortLabelText(com.lorririx.module_base.bean.ObservableString PortLabelText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 recolours the power, current and voltage values and recomputes whether the protocol
     * line is visible.
     */
    private boolean onChangePortOutputActive(androidx.databinding.ObservableBoolean PortOutputActive, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the text and visibility of leftTv.
     */
    private boolean onChangePortMaxPowerLine(com.lorririx.module_base.bean.ObservableString PortMaxPowerLine, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePortPowerUnit(com.lorririx.module_base.bean.ObservableString PortPowerUnit, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only the power value text in mboundView4, not its colour.
     */
    private boolean onChangePortPowerValue(com.lorririx.module_base.bean.ObservableString PortPowerValue, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes only the visibility of mboundView3.
     */
    private boolean onChangePortIsHot(androidx.databinding.ObservableBoolean PortIsHot, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePortCurrentValue(com.lorririx.module_base.bean.ObservableString PortCurrentValue, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the protocol text in mboundView7 and, through the 0x3410 mask, its
     * visibility as well.
     */
    private boolean onChangePortProtocolText(com.lorririx.module_base.bean.ObservableString PortProtocolText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes only the toggle state of mboundView2.
     */
    private boolean onChangePortEnabled(androidx.databinding.ObservableBoolean PortEnabled, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorririx.skyrccharge.model.psu650.Psu650UsbCPortUi Port = mPort;
        com.lorririx.module_base.bean.ObservableString PortCurrentUnit = null;
        java.lang.String PortCurrentUnitGet = null;
        com.lorririx.module_base.bean.ObservableString PortVoltageValue = null;
        java.lang.String PortVoltageValueGet = null;
        com.lorririx.module_base.bean.ObservableString PortVoltageUnit = null;
        java.lang.String PortVoltageUnitGet = null;
        com.lorririx.module_base.bean.ObservableString PortLabelText = null;
        java.lang.String PortLabelTextGet = null;
        androidx.databinding.ObservableBoolean PortOutputActive = null;
        boolean PortOutputActiveGet = false;
        int PortOutputActiveGetPowerValueColor = 0;
        int PortOutputActiveGetCurrentValueColor = 0;
        int PortOutputActiveGetVoltageValueColor = 0;
        com.lorririx.module_base.bean.ObservableString PortMaxPowerLine = null;
        java.lang.String PortMaxPowerLineGet = null;
        boolean PortMaxPowerLineGetEmpty = false;
        int PortMaxPowerLineGetEmptyViewGONEViewVISIBLE = 0;
        com.lorririx.module_base.bean.ObservableString PortPowerUnit = null;
        java.lang.String PortPowerUnitGet = null;
        com.lorririx.module_base.bean.ObservableString PortPowerValue = null;
        java.lang.String PortPowerValueGet = null;
        androidx.databinding.ObservableBoolean PortIsHot = null;
        boolean PortIsHotGet = false;
        int PortIsHotGetViewVISIBLEViewGONE = 0;
        com.lorririx.module_base.bean.ObservableString PortCurrentValue = null;
        java.lang.String PortCurrentValueGet = null;
        com.lorririx.module_base.bean.ObservableString PortProtocolText = null;
        java.lang.String PortProtocolTextGet = null;
        androidx.databinding.ObservableBoolean PortEnabled = null;
        boolean PortEnabledGet = false;
        com.lorririx.module_base.command.BindingCommand PortSwitchCommand = null;
        boolean PortProtocolTextGetNotEmpty = false;
        boolean protocolTextAndOutputActive = false;
        int protocolTextAndOutputActiveViewVISIBLEViewGONE = 0;

        // 0x3fff covers bits 0 to 13, every bit the field can hold. The higher bits are added only
        // to the local copy further down.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block runs on its own bit, 0x1000 or 0x2000. For example, a current unit change
            // sets 0x1, and 0x1 & 0x3001 is non-zero, so this block runs and only the mboundView11
            // text is rewritten.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (Port != null) {
                        // read Port.currentUnit
                        PortCurrentUnit = Port.getCurrentUnit();
                    }
                    // Ties listener slot 0 to the observable just read, so its later changes
                    // arrive as onFieldChange(0, ...). A null port leaves the observable null and
                    // the text null.
                    updateRegistration(0, PortCurrentUnit);


                    if (PortCurrentUnit != null) {
                        // read Port.currentUnit.get()
                        PortCurrentUnitGet = PortCurrentUnit.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (Port != null) {
                        // read Port.voltageValue
                        PortVoltageValue = Port.getVoltageValue();
                    }
                    updateRegistration(1, PortVoltageValue);


                    if (PortVoltageValue != null) {
                        // read Port.voltageValue.get()
                        PortVoltageValueGet = PortVoltageValue.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (Port != null) {
                        // read Port.voltageUnit
                        PortVoltageUnit = Port.getVoltageUnit();
                    }
                    updateRegistration(2, PortVoltageUnit);


                    if (PortVoltageUnit != null) {
                        // read Port.voltageUnit.get()
                        PortVoltageUnitGet = PortVoltageUnit.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (Port != null) {
                        // read Port.labelText
                        PortLabelText = Port.getLabelText();
                    }
                    updateRegistration(3, PortLabelText);


                    if (PortLabelText != null) {
                        // read Port.labelText.get()
                        PortLabelTextGet = PortLabelText.get();
                    }
            }
            // The mask includes 0x400 as well as 0x10 because the protocol line visibility depends
            // on both values, so a protocol text change re-reads outputActive too.
            if ((dirtyFlags & 0x3410L) != 0) {

                    if (Port != null) {
                        // read Port.outputActive
                        PortOutputActive = Port.getOutputActive();
                    }
                    updateRegistration(4, PortOutputActive);


                    if (PortOutputActive != null) {
                        // read Port.outputActive.get()
                        PortOutputActiveGet = PortOutputActive.get();
                    }
                // These higher bits only record which colour branch was taken. They live in the
                // local copy and no later check reads them.
                if((dirtyFlags & 0x3010L) != 0) {
                    if(PortOutputActiveGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // 0x2000000 is set only when the output is active. That bit alone triggers the
                // protocol text read at the block that follows this section, so an inactive output
                // skips that read.
                if((dirtyFlags & 0x3410L) != 0) {
                    if(PortOutputActiveGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Colours are recomputed only on an outputActive change, a new port or a full
                // refresh, and not on a protocol text change.
                if((dirtyFlags & 0x3010L) != 0) {
                    // read Port.outputActive.get() ? @color/psu650_blue : @color/x_text_second_color
                    PortOutputActiveGetPowerValueColor = ((PortOutputActiveGet) ? (getColorFromResource(mboundView4, R.color.psu650_blue)) : (getColorFromResource(mboundView4, com.lorririx.module_base.R.color.x_text_second_color)));
                    PortOutputActiveGetCurrentValueColor = ((PortOutputActiveGet) ? (getColorFromResource(mboundView10, R.color.psu650_blue)) : (getColorFromResource(mboundView10, com.lorririx.module_base.R.color.x_text_second_color)));
                    PortOutputActiveGetVoltageValueColor = ((PortOutputActiveGet) ? (getColorFromResource(mboundView8, R.color.psu650_blue)) : (getColorFromResource(mboundView8, com.lorririx.module_base.R.color.x_text_second_color)));
                }
            }
            // Mask 0x3020 drives both the text and the visibility of leftTv from the same max
            // power line value.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (Port != null) {
                        // read Port.maxPowerLine
                        PortMaxPowerLine = Port.getMaxPowerLine();
                    }
                    updateRegistration(5, PortMaxPowerLine);


                    if (PortMaxPowerLine != null) {
                        // read Port.maxPowerLine.get()
                        PortMaxPowerLineGet = PortMaxPowerLine.get();
                    }


                    // read TextUtils.isEmpty(Port.maxPowerLine.get())
                    PortMaxPowerLineGetEmpty = TextUtils.isEmpty(PortMaxPowerLineGet);
                if((dirtyFlags & 0x3020L) != 0) {
                    if(PortMaxPowerLineGetEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read TextUtils.isEmpty(Port.maxPowerLine.get()) ? View.GONE : View.VISIBLE
                    PortMaxPowerLineGetEmptyViewGONEViewVISIBLE = ((PortMaxPowerLineGetEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (Port != null) {
                        // read Port.powerUnit
                        PortPowerUnit = Port.getPowerUnit();
                    }
                    updateRegistration(6, PortPowerUnit);


                    if (PortPowerUnit != null) {
                        // read Port.powerUnit.get()
                        PortPowerUnitGet = PortPowerUnit.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (Port != null) {
                        // read Port.powerValue
                        PortPowerValue = Port.getPowerValue();
                    }
                    updateRegistration(7, PortPowerValue);


                    if (PortPowerValue != null) {
                        // read Port.powerValue.get()
                        PortPowerValueGet = PortPowerValue.get();
                    }
            }
            // With a null port or observable, isHot reads as false and mboundView3 is hidden.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (Port != null) {
                        // read Port.isHot
                        PortIsHot = Port.isHot();
                    }
                    updateRegistration(8, PortIsHot);


                    if (PortIsHot != null) {
                        // read Port.isHot.get()
                        PortIsHotGet = PortIsHot.get();
                    }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(PortIsHotGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read Port.isHot.get() ? View.VISIBLE : View.GONE
                    PortIsHotGetViewVISIBLEViewGONE = ((PortIsHotGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (Port != null) {
                        // read Port.currentValue
                        PortCurrentValue = Port.getCurrentValue();
                    }
                    updateRegistration(9, PortCurrentValue);


                    if (PortCurrentValue != null) {
                        // read Port.currentValue.get()
                        PortCurrentValueGet = PortCurrentValue.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (Port != null) {
                        // read Port.protocolText
                        PortProtocolText = Port.getProtocolText();
                    }
                    updateRegistration(10, PortProtocolText);


                    if (PortProtocolText != null) {
                        // read Port.protocolText.get()
                        PortProtocolTextGet = PortProtocolText.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (Port != null) {
                        // read Port.enabled
                        PortEnabled = Port.getEnabled();
                    }
                    updateRegistration(11, PortEnabled);


                    if (PortEnabled != null) {
                        // read Port.enabled.get()
                        PortEnabledGet = PortEnabled.get();
                    }
            }
                // The switch command is read only for a new port or a full refresh, because it has
                // no listener slot of its own.
                if ((dirtyFlags & 0x3000L) != 0) {

                        if (Port != null) {
                            // read Port.SwitchCommand
                            PortSwitchCommand = Port.getSwitchCommand();
                        }
                }
        }
        // The protocol text is read again here because an outputActive change alone sets only
        // 0x10, and the 0x3400 block would not have run. This read also keeps listener slot 10
        // registered to the current observable.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (Port != null) {
                    // read Port.protocolText
                    PortProtocolText = Port.getProtocolText();
                }
                updateRegistration(10, PortProtocolText);


                if (PortProtocolText != null) {
                    // read Port.protocolText.get()
                    PortProtocolTextGet = PortProtocolText.get();
                }


                // read !TextUtils.isEmpty(Port.protocolText.get())
                PortProtocolTextGetNotEmpty = !android.text.TextUtils.isEmpty(PortProtocolTextGet);
        }
        // Example: a port whose output is active with a non-empty protocol text. setPort sets
        // 0x1000, the outputActive block reads true and sets 0x2000000, and the not-empty check
        // gives true, so mboundView7 becomes VISIBLE. With the output inactive the result stays
        // false, whatever the text.
        if ((dirtyFlags & 0x3410L) != 0) {

                // read Port.outputActive.get() ? !TextUtils.isEmpty(Port.protocolText.get()) : false
                protocolTextAndOutputActive = ((PortOutputActiveGet) ? (PortProtocolTextGetNotEmpty) : (false));
            if((dirtyFlags & 0x3410L) != 0) {
                if(protocolTextAndOutputActive) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // the protocol line is only shown while the output is active and has a protocol text
                protocolTextAndOutputActiveViewVISIBLEViewGONE = ((protocolTextAndOutputActive) ? (View.VISIBLE) : (View.GONE));
        }
        // From here on the views are written. Each write is guarded by the same mask as its read,
        // so views whose data did not change keep their state.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTv, PortMaxPowerLineGet);
            this.leftTv.setVisibility(PortMaxPowerLineGetEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, PortLabelTextGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, PortCurrentValueGet);
        }
        // The three value texts share one colour rule based on outputActive.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mboundView10.setTextColor(PortOutputActiveGetCurrentValueColor);
            this.mboundView4.setTextColor(PortOutputActiveGetPowerValueColor);
            this.mboundView8.setTextColor(PortOutputActiveGetVoltageValueColor);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, PortCurrentUnitGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The toggle view receives the port's switch command. Its checked state is set
            // separately from enabled under mask 0x3800.
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.mboundView2, PortSwitchCommand);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.mboundView2, PortEnabledGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mboundView3.setVisibility(PortIsHotGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, PortPowerValueGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, PortPowerUnitGet);
        }
        // The protocol text is written even while the line is hidden. Its visibility is set on its
        // own under mask 0x3410.
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, PortProtocolTextGet);
        }
        if ((dirtyFlags & 0x3410L) != 0) {

            this.mboundView7.setVisibility(protocolTextAndOutputActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, PortVoltageValueGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, PortVoltageUnitGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Port.currentUnit
        flag 1 (0x2L): Port.voltageValue
        flag 2 (0x4L): Port.voltageUnit
        flag 3 (0x8L): Port.labelText
        flag 4 (0x10L): Port.outputActive
        flag 5 (0x20L): Port.maxPowerLine
        flag 6 (0x40L): Port.powerUnit
        flag 7 (0x80L): Port.powerValue
        flag 8 (0x100L): Port.isHot
        flag 9 (0x200L): Port.currentValue
        flag 10 (0x400L): Port.protocolText
        flag 11 (0x800L): Port.enabled
        flag 12 (0x1000L): Port
        flag 13 (0x2000L): null
        flag 14 (0x4000L): Port.isHot.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): Port.isHot.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): Port.outputActive.get() && !TextUtils.isEmpty(Port.protocolText.get()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): Port.outputActive.get() && !TextUtils.isEmpty(Port.protocolText.get()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): TextUtils.isEmpty(Port.maxPowerLine.get()) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): TextUtils.isEmpty(Port.maxPowerLine.get()) ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): Port.outputActive.get() ? @color/psu650_blue : @color/x_text_second_color
        flag 21 (0x200000L): Port.outputActive.get() ? @color/psu650_blue : @color/x_text_second_color
        flag 22 (0x400000L): Port.outputActive.get() ? @color/psu650_blue : @color/x_text_second_color
        flag 23 (0x800000L): Port.outputActive.get() ? @color/psu650_blue : @color/x_text_second_color
        flag 24 (0x1000000L): Port.outputActive.get() ? !TextUtils.isEmpty(Port.protocolText.get()) : false
        flag 25 (0x2000000L): Port.outputActive.get() ? !TextUtils.isEmpty(Port.protocolText.get()) : false
        flag 26 (0x4000000L): Port.outputActive.get() ? @color/psu650_blue : @color/x_text_second_color
        flag 27 (0x8000000L): Port.outputActive.get() ? @color/psu650_blue : @color/x_text_second_color
    flag mapping end*/
}
