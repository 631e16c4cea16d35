/*
 * Binds one port's UI model to a card of ten views: a label, a second text, a toggle, and value
 * and unit texts for power, voltage and current. Each observable property of the port is
 * registered under a local field id from 0 to 9, and a change to it sets the matching bit in
 * mDirtyFlags. Setting the port sets bit 0x400, and invalidateAll sets 0x800. executeBindings
 * takes and clears those bits, re-reads only the properties whose masks overlap them, re-registers
 * listeners on the objects it read, and then writes the results into the views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.R;

/**
 * Concrete binding for the port card; every bound view is reached by its position in the array
 * built by mapBindings.
 */
public class Psu650PortCardBindingImpl extends Psu650PortCardBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no extra views that need lookup
     * by id, so only the ten tagged views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Roles by index: 0 is the root, 1 is the label (text and color), 2 shows or hides with the DC
     * state, 3 is the toggle, 4 and 5 are power value and unit, 6 and 7 are voltage value and
     * unit, 8 and 9 are current value and unit.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.lorririx.skyrccharge.view.toggleButton.ToggleButton mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root and fills a 10-slot array from the views' binding tags; that
     * count must match the ten mboundView fields read below.
     */
    public Psu650PortCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the local field count, one slot for each observable registered
     * through updateRegistration with ids 0 to 9.
     */
    private Psu650PortCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            );
        // Each tag is cleared once the view is captured, so the binding tags used by mapBindings
        // do not stay on the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view; without it the
        // views keep their layout defaults until some property changes.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 rather than adding to them. Every mask in executeBindings
     * contains 0x800, so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings; there are no child bindings to
     * check as well.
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
     * Only variable id 36 is accepted. Any other id returns false, so the caller learns that this
     * layout has no such variable. An object of another type fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: id of the "port" variable
        if (36 == variableId) {
            setPort((com.lorririx.skyrccharge.model.psu650.Psu650PortUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is in every mask, so a new port, or null, re-reads every property and moves every
     * listener registration onto the new port's observables. notifyPropertyChanged informs
     * observers of this binding, and requestRebind schedules the pass.
     */
    public void setPort(@Nullable com.lorririx.skyrccharge.model.psu650.Psu650PortUi Port) {
        this.mPort = Port;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that executeBindings gave to updateRegistration for that observable;
     * ids outside 0 to 9 are ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePortOutputActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePortPowerUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangePortPowerValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangePortCurrentUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangePortVoltageValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangePortCurrentValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangePortVoltageUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangePortToggleOnColorRes((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangePortEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePortLabelText((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's whole value changed. The handler marks its own bit, here
     * 0x1, which refreshes only mboundView4's text color, and returns true so that a rebind is
     * requested. Other field ids are ignored.
     */
    private boolean onChangePortOutputActive(androidx.databinding.ObservableBoolean PortOutputActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only mboundView5's text.
     */
    private boolean onChangePortPowerUnit(com.lorririx.module_base.bean.ObservableString PortPowerUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only mboundView4's text, not its color.
     */
    private boolean onChangePortPowerValue(com.lorririx.module_base.bean.ObservableString PortPowerValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only mboundView9's text.
     */
    private boolean onChangePortCurrentUnit(com.lorririx.module_base.bean.ObservableString PortCurrentUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only mboundView6's text.
     */
    private boolean onChangePortVoltageValue(com.lorririx.module_base.bean.ObservableString PortVoltageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only mboundView8's text.
     */
    private boolean onChangePortCurrentValue(com.lorririx.module_base.bean.ObservableString PortCurrentValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only mboundView7's text.
     */
    private boolean onChangePortVoltageUnit(com.lorririx.module_base.bean.ObservableString PortVoltageUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only the toggle's on-color.
     */
    private boolean onChangePortToggleOnColorRes(androidx.databinding.ObservableInt PortToggleOnColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes both the toggle state and mboundView2's visibility, because that
     * visibility also depends on enabled.
     */
    private boolean onChangePortEnabled(androidx.databinding.ObservableBoolean PortEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes only mboundView1's text.
     */
    private boolean onChangePortLabelText(com.lorririx.module_base.bean.ObservableString PortLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in when the port or one of its observables is null: empty text, a
        // color resource of 0 for the toggle, false for toggle and visibility, and a null command.
        int PortToggleOnColorResGet = 0;
        java.lang.String PortPowerUnitGet = null;
        boolean PortDcPort = false;
        java.lang.String PortLabelTextGet = null;
        java.lang.String PortCurrentValueGet = null;
        androidx.databinding.ObservableBoolean PortOutputActive = null;
        java.lang.String PortPowerValueGet = null;
        int PortDcPortTvPortLabelColorPortLabelTv = 0;
        java.lang.String PortCurrentUnitGet = null;
        boolean PortOutputActiveGet = false;
        com.lorririx.skyrccharge.model.psu650.Psu650PortUi Port = mPort;
        androidx.databinding.ObservableInt PortToggleOnColorRes = null;
        java.lang.String PortVoltageValueGet = null;
        int PortOutputActivePortValueTvColorValue = 0;
        java.lang.String PortVoltageUnitGet = null;
        com.lorririx.module_base.bean.ObservableString PortPowerUnit = null;
        com.lorririx.module_base.bean.ObservableString PortPowerValue = null;
        com.lorririx.module_base.bean.ObservableString PortCurrentUnit = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> PortSwitchCommand = null;
        androidx.databinding.ObservableBoolean PortEnabled = null;
        boolean PortEnabledGet = false;
        boolean PortDcPortPortEnabledGet = false;
        int PortDcPortPortEnabledGetVisibility = 0;
        com.lorririx.module_base.bean.ObservableString PortLabelText = null;
        com.lorririx.module_base.bean.ObservableString PortCurrentValue = null;
        com.lorririx.module_base.bean.ObservableString PortVoltageValue = null;
        com.lorririx.module_base.bean.ObservableString PortVoltageUnit = null;

        // 0xfff covers the twelve bits that the handlers, setPort and invalidateAll can set.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Runs for bit 0x1 or for a port change or full refresh. Example: outputActive flips,
            // so 0x1 & 0xc01 is not 0 and this block runs, while the unit and value blocks below
            // are skipped.
            if((dirtyFlags & 0xc01L) != 0) {

                    if (Port != null) {
                        // read Port.outputActive
                        PortOutputActive = Port.getOutputActive();
                    }
                    // Moves listener id 0 to the current observable, or drops it when null, so a
                    // later change on it reaches onFieldChange case 0.
                    updateRegistration(0, PortOutputActive);


                    if (PortOutputActive != null) {
                        // read Port.outputActive.get()
                        PortOutputActiveGet = PortOutputActive.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(PortOutputActiveGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read PortOutputActive.get() ? @color/x_text_color_black3 : @color/x_text_second_color
                    PortOutputActivePortValueTvColorValue = PortOutputActiveGet ? getColorFromResource(mboundView4, R.color.x_text_color_black3) : getColorFromResource(mboundView4, R.color.x_text_second_color);
            }
            // Each of the following blocks repeats the same pattern for one property: fetch the
            // observable, register it under its id, and read its value if it is present.
            if((dirtyFlags & 0xc02L) != 0) {

                    if (Port != null) {
                        // read Port.powerUnit
                        PortPowerUnit = Port.getPowerUnit();
                    }
                    updateRegistration(1, PortPowerUnit);


                    if (PortPowerUnit != null) {
                        // read Port.powerUnit.get()
                        PortPowerUnitGet = PortPowerUnit.get();
                    }
            }
            if((dirtyFlags & 0xc04L) != 0) {

                    if (Port != null) {
                        // read Port.powerValue
                        PortPowerValue = Port.getPowerValue();
                    }
                    updateRegistration(2, PortPowerValue);


                    if (PortPowerValue != null) {
                        // read Port.powerValue.get()
                        PortPowerValueGet = PortPowerValue.get();
                    }
            }
            if((dirtyFlags & 0xc08L) != 0) {

                    if (Port != null) {
                        // read Port.currentUnit
                        PortCurrentUnit = Port.getCurrentUnit();
                    }
                    updateRegistration(3, PortCurrentUnit);


                    if (PortCurrentUnit != null) {
                        // read Port.currentUnit.get()
                        PortCurrentUnitGet = PortCurrentUnit.get();
                    }
            }
            if((dirtyFlags & 0xc10L) != 0) {

                    if (Port != null) {
                        // read Port.voltageValue
                        PortVoltageValue = Port.getVoltageValue();
                    }
                    updateRegistration(4, PortVoltageValue);


                    if (PortVoltageValue != null) {
                        // read Port.voltageValue.get()
                        PortVoltageValueGet = PortVoltageValue.get();
                    }
            }
            // dcPort and switchCommand are plain values with no listener, so they are read only
            // when the port is replaced or everything is invalidated. A DC port gets the
            // psu650_orange label color and any other port gets psu650_blue.
            if((dirtyFlags & 0xc00L) != 0) {

                    if (Port != null) {
                        // read Port.dcPort
                        PortDcPort = Port.isDcPort();
                        // read Port.switchCommand
                        PortSwitchCommand = Port.getSwitchCommand();
                    }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(PortDcPort) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read Port.dcPort ? @color/psu650_orange : @color/psu650_blue
                    PortDcPortTvPortLabelColorPortLabelTv = PortDcPort ? getColorFromResource(mboundView1, com.lorririx.skyrccharge.R.color.psu650_orange) : getColorFromResource(mboundView1, com.lorririx.skyrccharge.R.color.psu650_blue);
            }
            if((dirtyFlags & 0xc20L) != 0) {

                    if (Port != null) {
                        // read Port.currentValue
                        PortCurrentValue = Port.getCurrentValue();
                    }
                    updateRegistration(5, PortCurrentValue);


                    if (PortCurrentValue != null) {
                        // read Port.currentValue.get()
                        PortCurrentValueGet = PortCurrentValue.get();
                    }
            }
            if((dirtyFlags & 0xc40L) != 0) {

                    if (Port != null) {
                        // read Port.voltageUnit
                        PortVoltageUnit = Port.getVoltageUnit();
                    }
                    updateRegistration(6, PortVoltageUnit);


                    if (PortVoltageUnit != null) {
                        // read Port.voltageUnit.get()
                        PortVoltageUnitGet = PortVoltageUnit.get();
                    }
            }
            if((dirtyFlags & 0xc80L) != 0) {

                    if (Port != null) {
                        // read Port.toggleOnColorRes
                        PortToggleOnColorRes = Port.getToggleOnColorRes();
                    }
                    updateRegistration(7, PortToggleOnColorRes);


                    if (PortToggleOnColorRes != null) {
                        // read Port.toggleOnColorRes.get()
                        PortToggleOnColorResGet = PortToggleOnColorRes.get();
                    }
            }
            // A change to enabled alone (0x100) does not enter the 0xc00 block, so dcPort is read
            // again here, because the visibility computed below needs both values.
            if((dirtyFlags & 0xd00L) != 0) {

                    if (Port != null) {
                        // read Port.enabled
                        PortEnabled = Port.getEnabled();
                        // read Port.dcPort
                        PortDcPort = Port.isDcPort();
                    }
                    updateRegistration(8, PortEnabled);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(PortDcPort) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                if (PortEnabled != null) {
                    // read Port.enabled.get()
                    PortEnabledGet = PortEnabled.get();
                }
            }
            if((dirtyFlags & 0xe00L) != 0) {

                    if (Port != null) {
                        // read Port.labelText
                        PortLabelText = Port.getLabelText();
                    }
                    // Registering id 9 ties label text changes to onFieldChange case 9.
                    updateRegistration(9, PortLabelText);


                    if (PortLabelText != null) {
                        // read Port.labelText.get()
                        PortLabelTextGet = PortLabelText.get();
                    }
            }
        }
        // mboundView2 is shown only for a DC port that is enabled. Example: dcPort true and
        // enabled false give GONE, and a port that is not DC is GONE whatever enabled holds.
        if ((dirtyFlags & 0xd00L) != 0) {

                // read Port.dcPort ? Port.enabled.get() : false
                PortDcPortPortEnabledGet = ((PortDcPort) ? (PortEnabledGet) : (false));
            if((dirtyFlags & 0xd00L) != 0) {
                if(PortDcPortPortEnabledGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read (Port.dcPort ? Port.enabled.get() : false) ? View.VISIBLE : View.GONE
                PortDcPortPortEnabledGetVisibility = ((PortDcPortPortEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here on each view is written only when its mask overlaps the taken flags. For
        // example, a current value change (0x20) touches only mboundView8.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, PortLabelTextGet);
        }
        // The label color and the toggle's command change only with the port or a full refresh,
        // which matches when they were read above.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView1.setTextColor(PortDcPortTvPortLabelColorPortLabelTv);
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.mboundView3, PortSwitchCommand);
        }
        // The toggle follows enabled for every kind of port, while mboundView2 also depends on
        // dcPort.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView2.setVisibility(PortDcPortPortEnabledGetVisibility);
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.mboundView3, PortEnabledGet);
        }
        // The resource id is handed to the toggle's adapter as read, and 0 when the observable is
        // absent.
        if ((dirtyFlags & 0xc80L) != 0) {

            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setOnColorRes(this.mboundView3, PortToggleOnColorResGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, PortPowerValueGet);
        }
        // The color chosen from outputActive was resolved against mboundView4's context in the
        // block above.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView4.setTextColor(PortOutputActivePortValueTvColorValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, PortPowerUnitGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, PortVoltageValueGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, PortVoltageUnitGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, PortCurrentValueGet);
        }
        // The current unit is the last field written; its bit 0x8 was tested together with 0xc00
        // so a port change also refreshes it.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, PortCurrentUnitGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): port.outputActive
        flag 1 (0x2L): port.powerUnit
        flag 2 (0x4L): port.powerValue
        flag 3 (0x8L): port.currentUnit
        flag 4 (0x10L): port.voltageValue
        flag 5 (0x20L): port.currentValue
        flag 6 (0x40L): port.voltageUnit
        flag 7 (0x80L): port.toggleOnColorRes
        flag 8 (0x100L): port.enabled
        flag 9 (0x200L): port.labelText
        flag 10 (0x400L): port
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): port.outputActive == true ? @color/x_text_color_black3 : @color/x_text_second_color
        flag 13 (0x2000L): port.outputActive == true ? @color/x_text_color_black3 : @color/x_text_second_color
        flag 14 (0x4000L): port.dcPort ? @color/psu650_orange : @color/psu650_blue
        flag 15 (0x8000L): port.dcPort ? @color/psu650_orange : @color/psu650_blue
        flag 16 (0x10000L): port.dcPort ? port.enabled.get() : false
        flag 17 (0x20000L): port.dcPort ? port.enabled.get() : false
        flag 18 (0x40000L): (port.dcPort ? port.enabled.get() : false) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): (port.dcPort ? port.enabled.get() : false) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
