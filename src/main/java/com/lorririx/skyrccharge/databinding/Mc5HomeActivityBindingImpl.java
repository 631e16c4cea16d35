/*
 * Binds a four-slot charger home screen to an Mc5HomeViewModel. Each slot's text fields, battery
 * graphic mode, visibility and LED image come from the view model's observables and from the
 * NcBean entries of the current MachineBean. Observable changes reach onFieldChange, which only
 * sets bits in the dirty-flag words; setViewModel and invalidateAll also set bits and request a
 * rebind. executeBindings later snapshots and clears those words under the object's lock. It
 * recomputes only the expressions whose bits are set, re-registers listeners on the observables it
 * read, and writes the results into the views and the included toolbar binding. Clicks return
 * through _internalCallbackOnClick, which turns each of twelve source ids into a selectCharger
 * call for slot 0 to 3.
 */
package com.lorririx.skyrccharge.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.binding.customcliploading.ViewAdapter;
import com.lorririx.skyrccharge.generated.callback.OnClickListener;
import com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * Implements OnClickListener.Listener so the twelve OnClickListener instances built in the
 * constructor can pass clicks, each tagged with a fixed source id, back to
 * _internalCallbackOnClick on this object.
 */
public class Mc5HomeActivityBindingImpl extends Mc5HomeActivityBinding implements OnClickListener.Listener {

    /**
     * Describes the single include: the root element at index 0 contains new_layout_toolbar, and
     * that layout's binding object is stored at index 59 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings indices for views that carry an id but no binding expression, so
     * mapBindings still places them in the array at a fixed position.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 68 binding slots: index 0 is the root, 59 the included toolbar, and 61–67 the title
        // views captured by id only (60 is unused). The constructor's bindings[] indices must
        // match these numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(68);
        // The root at index 0 holds the toolbar include. mapBindings stores its
        // NewLayoutToolbarBinding at index 59, and the constructor reads it back from there as
        // mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {59},
            new int[] {R.layout.new_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each title TextView is located by id and stored at a fixed index from 61 to 67; the
        // constructor passes those entries to the superclass in the order its fields expect.
        sViewsWithIds.put(R.id.modetitle_tv, 61);
        sViewsWithIds.put(R.id.statustitle_tv, 62);
        sViewsWithIds.put(R.id.capacitytitle_tv, 63);
        sViewsWithIds.put(R.id.voltagetitle_tv, 64);
        sViewsWithIds.put(R.id.currenttitle_tv, 65);
        sViewsWithIds.put(R.id.timetitle_tv, 66);
        sViewsWithIds.put(R.id.temptitle_tv, 67);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Second word of the dirty-flag set, guarded by synchronized(this) like mDirtyFlags. The field
     * itself is only ever zeroed. executeBindings uses a local copy of it to record which branch
     * each derived test took once the first word runs out of bits.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    private final android.widget.LinearLayout mboundView01;
    /**
     * The RelativeLayouts at indices 1, 3, 5 and 7 are click targets, one per slot; in that order
     * they select charger 0, 1, 2 and 3.
     */
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The TextViews at indices 13 to 16 are also click targets and select chargers 0 to 3 in index
     * order.
     */
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Indices 41 to 44 show each slot's InResistanceStr value and 45 to 48 its ΔVStr value, with
     * slot 0 first in both runs.
     */
    private final android.widget.TextView mboundView41;
    private final android.widget.TextView mboundView42;
    private final android.widget.TextView mboundView43;
    private final android.widget.TextView mboundView44;
    private final android.widget.TextView mboundView45;
    private final android.widget.TextView mboundView46;
    private final android.widget.TextView mboundView47;
    private final android.widget.TextView mboundView48;
    private final android.widget.RelativeLayout mboundView5;
    private final android.widget.RelativeLayout mboundView7;
    // include
    private final com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Each listener has a fixed source id from 1 to 12, set in the constructor. The field suffix
     * equals that id plus 4, e.g. mCallback9 has id 5. Only the id decides which charger slot a
     * click selects.
     */
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the view tree under root using sIncludes and sViewsWithIds and fills a
     * 68-entry array of views plus the toolbar binding; the private constructor then unpacks it.
     */
    public Mc5HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * The cast arguments must follow the field order of Mc5HomeActivityBinding. A wrong index
     * stores the wrong view in a field, or throws ClassCastException at runtime if the types
     * differ.
     */
    private Mc5HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 given to the superclass is the number of local observable slots; it matches ids 0
        // to 13 used with updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 14
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[9]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[10]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[11]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[58]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[57]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[64]
            );
        // Clearing the tag removes the marker mapBindings used to find each bound view, so the tag
        // is free once setup is done.
        this.battery1bgIv.setTag(null);
        this.battery2bgIv.setTag(null);
        this.battery3bgIv.setTag(null);
        this.battery4bgIv.setTag(null);
        this.capacity1Tv.setTag(null);
        this.capacity2Tv.setTag(null);
        this.capacity3Tv.setTag(null);
        this.capacity4Tv.setTag(null);
        this.current1Tv.setTag(null);
        this.current2Tv.setTag(null);
        this.current3Tv.setTag(null);
        this.current4Tv.setTag(null);
        this.ledIv1.setTag(null);
        this.ledIv2.setTag(null);
        this.ledIv3.setTag(null);
        this.ledIv4.setTag(null);
        this.mainDetailBtn.setTag(null);
        // The toolbar binding is registered as contained in this one. hasPendingBindings,
        // invalidateAll, setLifecycleOwner and executeBindings also forward to it explicitly.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding) bindings[59];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mode1Tv.setTag(null);
        this.mode2Tv.setTag(null);
        this.mode3Tv.setTag(null);
        this.mode4Tv.setTag(null);
        this.status1Tv.setTag(null);
        this.status2Tv.setTag(null);
        this.status3Tv.setTag(null);
        this.status4Tv.setTag(null);
        this.temp1Tv.setTag(null);
        this.temp2Tv.setTag(null);
        this.temp3Tv.setTag(null);
        this.temp4Tv.setTag(null);
        this.time1Tv.setTag(null);
        this.time2Tv.setTag(null);
        this.time3Tv.setTag(null);
        this.time4Tv.setTag(null);
        this.type1Tv.setTag(null);
        this.type2Tv.setTag(null);
        this.type3Tv.setTag(null);
        this.type4Tv.setTag(null);
        this.usbBtn.setTag(null);
        this.voltage1Tv.setTag(null);
        this.voltage2Tv.setTag(null);
        this.voltage3Tv.setTag(null);
        this.voltage4Tv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 11);
        mCallback16 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 9);
        mCallback8 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 7);
        mCallback12 = new OnClickListener(this, 8);
        mCallback10 = new OnClickListener(this, 6);
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches the click
        // listeners, which are wired only under full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 15 (0x8000) is part of every mask tested in executeBindings, so setting it alone
        // forces every expression to be recomputed and every view to be written. The second word
        // is reset to zero.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
                mDirtyFlags_1 = 0L;
        }
        // The included toolbar is invalidated as well. requestRebind then schedules
        // executeBindings instead of running it immediately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the writers use, so a bit set concurrently is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted. Any other id returns false, so callers can tell the
        // variable is not part of this layout.
        if (60 == variableId) {
            // Only variable id 60 is handled. A value under that id that is not an
            // Mc5HomeViewModel throws ClassCastException here instead of returning false.
            setViewModel((com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel ViewModel) {
        // The field is written before the lock is taken. Bit 0x4000 then matches every
        // view-model-dependent mask in executeBindings, so all observables, commands and the
        // toolbar model are read again from the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Observers of this binding as an Observable are told that property 60 changed;
        // requestRebind then schedules the actual view update.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same owner, so lifecycle-aware observations inside it
        // follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration when the observable was last
        // read. Slot n maps to dirty bit 1L << n: slot 8, the slot 2 entry, maps to 0x100, and
        // slot 11, the MachineBean, maps to 0x800.
        switch (localFieldId) {
            case 0 :
                // Slot 0 sets bit 0x1. In executeBindings that bit belongs only to mask 0xc001, so
                // only battery2bgIv's visibility is recomputed and written.
                return onChangeViewModelBatteryVisibility2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLed4((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBatteryVisibility1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLed2((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                // Each NcBean is observed on its own slot. A change inside the entry at index 1
                // sets only 0x10, which falls in mask 0xc890 alone, so only the second slot's
                // texts and graphic mode are rebound.
                return onChangeViewModelDeviceNcs1((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceNcs0((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 6 :
                return onChangeViewModelLed3((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                // The unchecked cast holds because slot 7 is registered only with the
                // ObservableField returned by getDevice, in the first, second and third stages of
                // executeBindings.
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceNcs2((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 9 :
                return onChangeViewModelLed1((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelBatteryVisibility4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                // Slot 11 watches the MachineBean held in the device field, while slot 7 watches
                // the field itself. Replacing the bean and a change reported by the bean both
                // rebuild all four slots, since 0x80 and 0x800 are in every slot mask.
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 12 :
                return onChangeViewModelBatteryVisibility3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelDeviceNcs3((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
        }
        // Slot ids outside 0 to 13 are never registered by this binding, so false tells the caller
        // nothing was marked.
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility2(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility2, int fieldId) {
        // Only fieldId 0 marks the binding dirty. A notification for any other property id returns
        // false and sets no bit, and every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLed4(androidx.databinding.ObservableInt ViewModelLed4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility1(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLed2(androidx.databinding.ObservableInt ViewModelLed2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * NcBean entries follow the same rule: an entry must notify with id 0, or its slot's texts and
     * mode are not refreshed.
     */
    private boolean onChangeViewModelDeviceNcs1(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs0(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLed3(androidx.databinding.ObservableInt ViewModelLed3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the device field is set to another MachineBean. The next pass walks the chain
     * again and moves the slot 11 and entry registrations to the new bean and its array entries.
     */
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs2(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLed1(androidx.databinding.ObservableInt ViewModelLed1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility4(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears in every slot mask, so a whole-object notification from the bean refreshes
     * all four slots from its current ncs array.
     */
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility3(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs3(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0-13 track the observed fields, bit 14 the view model and bit 15 a full
        // invalidation; the higher bits of both words mark derived expressions.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and zeroing both words inside one lock means a change reported while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel is called while it runs.
        com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel viewModel = mViewModel;
        int nc1Status5;
        int nc0Status5;
        int nc2Status5;
        int nc3Status5;
        int led1Off;
        String nc2DurationStr;
        String nc2DeltaVStr;
        String nc2ChargerStatuStr;
        String nc2ElectricityStr;
        String nc2InResistanceStr;
        String nc2VoltageStr;
        String nc2CapacityStr;
        String nc2ModeStr;
        String nc2BatteryTypeStr;
        BindingCommand<Void> truboClick;
        String nc3DeltaVStr;
        String nc3ModeStr;
        String nc3ElectricityStr;
        String nc3TempStr;
        String nc3CapacityStr;
        String nc3BatteryTypeStr;
        String nc3DurationStr;
        String nc3ChargerStatuStr;
        String nc3VoltageStr;
        String nc3InResistanceStr;
        BindingCommand<Void> detailClick;
        String nc1VoltageStr;
        String nc1DurationStr;
        String nc1TempStr;
        ToolbarViewModel toolbarViewModel;
        int battery3Visibility;
        String nc1DeltaVStr;
        int battery4Visibility;
        String nc1CapacityStr;
        String nc2TempStr;
        int led3Off;
        int led2Off;
        int led4Off;
        String nc1BatteryTypeStr;
        String nc1ChargerStatuStr;
        String nc1InResistanceStr;
        String nc1ModeStr;
        String nc1ElectricityStr;
        String nc0VoltageStr;
        int battery2Visibility;
        String nc0BatteryTypeStr;
        ObservableInt led2;
        ObservableInt led3;
        ObservableField<MachineBean> device;
        MachineBean machine;
        NcBean nc1;
        String nc0DurationStr;
        NcBean nc0;
        NcBean nc2;
        NcBean nc3;
        ObservableInt led1;
        ObservableInt led4;
        String nc0CapacityStr;
        String nc0TempStr;
        String nc0ChargerStatuStr;
        String nc0DeltaVStr;
        String nc0ModeStr;
        String nc0ElectricityStr;
        String nc0InResistanceStr;
        int led4Value;
        int led2Value;
        int led3Value;
        NcBean[] ncs;
        int nc1Status;
        int nc0Status;
        int nc2Status;
        int nc3Status;
        int led1Value;
        int battery1Visibility;
        // First stage. Each input whose bit is set is read again and re-registered. Each test it
        // feeds records its outcome as a branch bit in the local flag words, and later stages use
        // those bits to decide which follow-up tests to run.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Mask 0xc001 is bit 0 for this observable, bit 14 for a replaced view model and bit
            // 15 for full invalidation. The pattern of an input's own bit plus 0xc000 recurs for
            // every input below.
            long battery2Dirty = dirtyFlags & 0xc001L;
            if (battery2Dirty != 0L) {
                ObservableBoolean batteryVisibility2;
                if (viewModel != null) {
                    batteryVisibility2 = viewModel.getBatteryVisibility2();
                } else {
                    batteryVisibility2 = null;
                }
                // Moves slot 0's listener to the observable just read, or removes it when that is
                // null, so later changes arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, batteryVisibility2);
                boolean batteryVisibility2Value;
                if (batteryVisibility2 != null) {
                    batteryVisibility2Value = batteryVisibility2.get();
                } else {
                    batteryVisibility2Value = false;
                }
                if (battery2Dirty != 0L) {
                    dirtyFlags_1 |= batteryVisibility2Value ? 128L : 64L;
                }
                // True maps to 4 (View.INVISIBLE) and false to 0 (View.VISIBLE). A null view model
                // or observable therefore leaves the battery graphic visible, and INVISIBLE keeps
                // its space in the layout.
                if (batteryVisibility2Value) {
                    battery2Visibility = 4;
                } else {
                    battery2Visibility = 0;
                }
            } else {
                battery2Visibility = 0;
            }
            long led4Dirty = dirtyFlags & 0xc002L;
            if (led4Dirty != 0L) {
                if (viewModel != null) {
                    led4 = viewModel.getLed4();
                } else {
                    led4 = null;
                }
                updateRegistration(1, led4);
                if (led4 != null) {
                    led4Value = led4.get();
                } else {
                    led4Value = 0;
                }
                // Value 0 means the LED shows gray. The branch bit set below is 0x200000000000
                // when off and 0x100000000000 otherwise, and only the second lets the next stage
                // test for yellow.
                if (led4Value == 0) {
                    led4Off = 1;
                } else {
                    led4Off = 0;
                }
                if (led4Dirty != 0L) {
                    if (led4Off != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                // These defaults are never applied to a view. Every later use is guarded by mask
                // 0xc002 or by a branch bit that is set only inside the branch above.
                led4 = null;
                led4Value = 0;
                led4Off = 0;
            }
            long battery1Dirty = dirtyFlags & 0xc004L;
            if (battery1Dirty != 0L) {
                ObservableBoolean batteryVisibility1;
                if (viewModel != null) {
                    batteryVisibility1 = viewModel.getBatteryVisibility1();
                } else {
                    batteryVisibility1 = null;
                }
                updateRegistration(2, batteryVisibility1);
                boolean batteryVisibility1Value;
                if (batteryVisibility1 != null) {
                    batteryVisibility1Value = batteryVisibility1.get();
                } else {
                    batteryVisibility1Value = false;
                }
                if (battery1Dirty != 0L) {
                    if (batteryVisibility1Value) {
                        dirtyFlags_1 |= 0x80000L;
                    } else {
                        dirtyFlags_1 |= 0x40000L;
                    }
                }
                if (batteryVisibility1Value) {
                    battery1Visibility = 4;
                } else {
                    battery1Visibility = 0;
                }
            } else {
                battery1Visibility = 0;
            }
            long led2Dirty = 0xc008L & dirtyFlags;
            if (led2Dirty != 0L) {
                if (viewModel != null) {
                    led2 = viewModel.getLed2();
                } else {
                    led2 = null;
                }
                updateRegistration(3, led2);
                if (led2 != null) {
                    led2Value = led2.get();
                } else {
                    led2Value = 0;
                }
                // Same off test as led4. Here bit 0x40000 means not off, and it later enables both
                // the yellow test and the yellow drawable step.
                if (led2Value == 0) {
                    led2Off = 1;
                } else {
                    led2Off = 0;
                }
                if (led2Dirty != 0L) {
                    if (led2Off != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                led2 = null;
                led2Value = 0;
                led2Off = 0;
            }
            long led3Dirty = dirtyFlags & 0xc040L;
            if (led3Dirty != 0L) {
                if (viewModel != null) {
                    led3 = viewModel.getLed3();
                } else {
                    led3 = null;
                }
                updateRegistration(6, led3);
                if (led3 != null) {
                    led3Value = led3.get();
                } else {
                    led3Value = 0;
                }
                if (led3Value == 0) {
                    led3Off = 1;
                } else {
                    led3Off = 0;
                }
                if (led3Dirty != 0L) {
                    if (led3Off != 0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                led3Value = 0;
                led3 = null;
                led3Off = 0;
            }
            // Mask 0xe9b0 is the union of the four slot masks 0xc890, 0xc8a0, 0xc980 and 0xe880.
            // The device chain is read once here and shared by whichever slots are dirty.
            if ((dirtyFlags & 0xe9b0L) != 0L) {
                if (viewModel != null) {
                    device = viewModel.getDevice();
                } else {
                    device = null;
                }
                updateRegistration(7, device);
                if (device != null) {
                    machine = device.get();
                } else {
                    machine = null;
                }
                // The bean gets its own registration at slot 11, so a change reported by the bean
                // reaches this block as well as a new bean placed in the field.
                updateRegistration(11, machine);
                if (machine != null) {
                    // ncs stays null when the view model, the field, the bean or the bean's array
                    // is null. Every slot then shows null texts with status 0, which gives mode 0.
                    ncs = machine.getNcs();
                } else {
                    ncs = null;
                }
                // Mask 0xc890 limits this slot's work to its own entry (bit 4), the bean (bit 11),
                // the device field (bit 7), the view model and full invalidation. For example, if
                // only the entry at index 2 changes, the flags are 0x100, this block is skipped
                // and this slot's views are left untouched.
                long nc1Dirty = dirtyFlags & 0xc890L;
                if (nc1Dirty != 0L) {
                    if (ncs != null) {
                        // getFromArray returns null for an index outside the array, so a machine
                        // with fewer than two entries leaves this slot blank instead of throwing.
                        nc1 = getFromArray(ncs, 1);
                    } else {
                        nc1 = null;
                    }
                    // Registering the entry itself at slot 4 means an update inside this NcBean
                    // alone rebinds this slot without touching the other three.
                    updateRegistration(4, nc1);
                    if (nc1 != null) {
                        nc1Status = nc1.getChargerStatu();
                        nc1DeltaVStr = nc1.getΔVStr();
                        nc1CapacityStr = nc1.getCapacityStr();
                        nc1ModeStr = nc1.getModeStr();
                        nc1InResistanceStr = nc1.getInResistanceStr();
                        nc1ChargerStatuStr = nc1.getChargerStatuStr();
                        nc1BatteryTypeStr = nc1.getBatteryTypeStr();
                        nc1VoltageStr = nc1.getVoltageStr();
                        nc1DurationStr = nc1.getDurationStr();
                        nc1ElectricityStr = nc1.getElectricityStr();
                        nc1TempStr = nc1.getTempStr();
                    } else {
                        nc1Status = 0;
                        nc1DeltaVStr = null;
                        nc1CapacityStr = null;
                        nc1ModeStr = null;
                        nc1InResistanceStr = null;
                        nc1ChargerStatuStr = null;
                        nc1BatteryTypeStr = null;
                        nc1VoltageStr = null;
                        nc1DurationStr = null;
                        nc1ElectricityStr = null;
                        nc1TempStr = null;
                    }
                    // Status 5 is tested first. Bit 0x20000000 records a match and 0x10000000 a
                    // miss, and only the miss lets the second stage test this slot for status 6.
                    if (nc1Status == 5) {
                        nc1Status5 = 1;
                    } else {
                        nc1Status5 = 0;
                    }
                    if (nc1Dirty != 0L) {
                        dirtyFlags |= nc1Status5 != 0 ? 536870912L : 268435456L;
                    }
                } else {
                    nc1Status5 = 0;
                    nc1 = null;
                    nc1Status = 0;
                    nc1DeltaVStr = null;
                    nc1CapacityStr = null;
                    nc1ModeStr = null;
                    nc1InResistanceStr = null;
                    nc1ChargerStatuStr = null;
                    nc1BatteryTypeStr = null;
                    nc1VoltageStr = null;
                    nc1DurationStr = null;
                    nc1ElectricityStr = null;
                    nc1TempStr = null;
                }
                // Slot 0 follows the same steps with mask 0xc8a0 and registration slot 5. Its
                // status-5 miss bit is 0x4000000000.
                long nc0Dirty = dirtyFlags & 0xc8a0L;
                if (nc0Dirty != 0L) {
                    if (ncs != null) {
                        nc0 = getFromArray(ncs, 0);
                    } else {
                        nc0 = null;
                    }
                    updateRegistration(5, nc0);
                    if (nc0 != null) {
                        nc0InResistanceStr = nc0.getInResistanceStr();
                        nc0ElectricityStr = nc0.getElectricityStr();
                        nc0BatteryTypeStr = nc0.getBatteryTypeStr();
                        nc0CapacityStr = nc0.getCapacityStr();
                        nc0Status = nc0.getChargerStatu();
                        nc0DeltaVStr = nc0.getΔVStr();
                        nc0ChargerStatuStr = nc0.getChargerStatuStr();
                        nc0TempStr = nc0.getTempStr();
                        nc0VoltageStr = nc0.getVoltageStr();
                        nc0DurationStr = nc0.getDurationStr();
                        nc0ModeStr = nc0.getModeStr();
                    } else {
                        nc0Status = 0;
                        nc0ElectricityStr = null;
                        nc0BatteryTypeStr = null;
                        nc0CapacityStr = null;
                        nc0DeltaVStr = null;
                        nc0ChargerStatuStr = null;
                        nc0TempStr = null;
                        nc0VoltageStr = null;
                        nc0DurationStr = null;
                        nc0ModeStr = null;
                        nc0InResistanceStr = null;
                    }
                    if (nc0Status == 5) {
                        nc0Status5 = 1;
                    } else {
                        nc0Status5 = 0;
                    }
                    if (nc0Dirty != 0L) {
                        dirtyFlags |= nc0Status5 != 0 ? 549755813888L : 274877906944L;
                    }
                } else {
                    nc0 = null;
                    nc0InResistanceStr = null;
                    nc0Status = 0;
                    nc0Status5 = 0;
                    nc0ElectricityStr = null;
                    nc0BatteryTypeStr = null;
                    nc0CapacityStr = null;
                    nc0DeltaVStr = null;
                    nc0ChargerStatuStr = null;
                    nc0TempStr = null;
                    nc0VoltageStr = null;
                    nc0DurationStr = null;
                    nc0ModeStr = null;
                }
                // Slot 2 uses mask 0xc980 and registration slot 8. Its status-5 miss bit is
                // 0x400000000.
                long nc2Dirty = dirtyFlags & 0xc980L;
                if (nc2Dirty != 0L) {
                    if (ncs != null) {
                        nc2 = getFromArray(ncs, 2);
                    } else {
                        nc2 = null;
                    }
                    updateRegistration(8, nc2);
                    if (nc2 != null) {
                        nc2TempStr = nc2.getTempStr();
                        nc2DurationStr = nc2.getDurationStr();
                        nc2DeltaVStr = nc2.getΔVStr();
                        nc2ChargerStatuStr = nc2.getChargerStatuStr();
                        nc2ElectricityStr = nc2.getElectricityStr();
                        nc2InResistanceStr = nc2.getInResistanceStr();
                        nc2VoltageStr = nc2.getVoltageStr();
                        nc2CapacityStr = nc2.getCapacityStr();
                        nc2ModeStr = nc2.getModeStr();
                        nc2Status = nc2.getChargerStatu();
                        nc2BatteryTypeStr = nc2.getBatteryTypeStr();
                    } else {
                        nc2Status = 0;
                        nc2DurationStr = null;
                        nc2DeltaVStr = null;
                        nc2ChargerStatuStr = null;
                        nc2ElectricityStr = null;
                        nc2InResistanceStr = null;
                        nc2VoltageStr = null;
                        nc2CapacityStr = null;
                        nc2ModeStr = null;
                        nc2BatteryTypeStr = null;
                        nc2TempStr = null;
                    }
                    if (nc2Status == 5) {
                        nc2Status5 = 1;
                    } else {
                        nc2Status5 = 0;
                    }
                    if (nc2Dirty != 0L) {
                        dirtyFlags |= nc2Status5 != 0 ? 34359738368L : 17179869184L;
                    }
                } else {
                    nc2 = null;
                    nc2TempStr = null;
                    nc2Status = 0;
                    nc2Status5 = 0;
                    nc2DurationStr = null;
                    nc2DeltaVStr = null;
                    nc2ChargerStatuStr = null;
                    nc2ElectricityStr = null;
                    nc2InResistanceStr = null;
                    nc2VoltageStr = null;
                    nc2CapacityStr = null;
                    nc2ModeStr = null;
                    nc2BatteryTypeStr = null;
                }
                // Slot 3 uses mask 0xe880, which includes its entry bit 0x2000. Its status-5 miss
                // bit is 0x1000000.
                long nc3Dirty = dirtyFlags & 0xe880L;
                if (nc3Dirty != 0L) {
                    if (ncs != null) {
                        nc3 = getFromArray(ncs, 3);
                    } else {
                        nc3 = null;
                    }
                    // Slot 3's entry is registered under slot 13, the last local observable slot.
                    updateRegistration(13, nc3);
                    if (nc3 != null) {
                        nc3DeltaVStr = nc3.getΔVStr();
                        nc3ModeStr = nc3.getModeStr();
                        nc3Status = nc3.getChargerStatu();
                        nc3ElectricityStr = nc3.getElectricityStr();
                        nc3TempStr = nc3.getTempStr();
                        nc3CapacityStr = nc3.getCapacityStr();
                        nc3BatteryTypeStr = nc3.getBatteryTypeStr();
                        nc3DurationStr = nc3.getDurationStr();
                        nc3ChargerStatuStr = nc3.getChargerStatuStr();
                        nc3VoltageStr = nc3.getVoltageStr();
                        nc3InResistanceStr = nc3.getInResistanceStr();
                    } else {
                        nc3Status = 0;
                        nc3DeltaVStr = null;
                        nc3ModeStr = null;
                        nc3ElectricityStr = null;
                        nc3TempStr = null;
                        nc3CapacityStr = null;
                        nc3BatteryTypeStr = null;
                        nc3DurationStr = null;
                        nc3ChargerStatuStr = null;
                        nc3VoltageStr = null;
                        nc3InResistanceStr = null;
                    }
                    if (nc3Status == 5) {
                        nc3Status5 = 1;
                    } else {
                        nc3Status5 = 0;
                    }
                    if (nc3Dirty != 0L) {
                        dirtyFlags |= nc3Status5 != 0 ? 33554432L : 16777216L;
                    }
                } else {
                    nc3DeltaVStr = null;
                    nc3ModeStr = null;
                    nc3ElectricityStr = null;
                    nc3TempStr = null;
                    nc3CapacityStr = null;
                    nc3BatteryTypeStr = null;
                    nc3DurationStr = null;
                    nc3ChargerStatuStr = null;
                    nc3VoltageStr = null;
                    nc3InResistanceStr = null;
                    nc3 = null;
                    nc3Status = 0;
                    nc3Status5 = 0;
                }
            } else {
                // None of the slot inputs is dirty, so every slot mask below is false and none of
                // these placeholder values reaches a view.
                ncs = null;
                nc0 = null;
                nc1 = null;
                nc2TempStr = null;
                machine = null;
                device = null;
                nc3Status = 0;
                nc1Status = 0;
                nc3Status5 = 0;
                nc1DeltaVStr = null;
                nc1CapacityStr = null;
                nc1ModeStr = null;
                nc1InResistanceStr = null;
                nc1ChargerStatuStr = null;
                nc1BatteryTypeStr = null;
                nc1VoltageStr = null;
                nc0Status = 0;
                nc1Status5 = 0;
                nc1DurationStr = null;
                nc0Status5 = 0;
                nc1ElectricityStr = null;
                nc1TempStr = null;
                nc0ElectricityStr = null;
                nc0BatteryTypeStr = null;
                nc0CapacityStr = null;
                nc0DeltaVStr = null;
                nc0ChargerStatuStr = null;
                nc0TempStr = null;
                nc0VoltageStr = null;
                nc2Status = 0;
                nc0DurationStr = null;
                nc0InResistanceStr = null;
                nc2Status5 = 0;
                nc0ModeStr = null;
                nc2DurationStr = null;
                nc2DeltaVStr = null;
                nc2ChargerStatuStr = null;
                nc2ElectricityStr = null;
                nc2InResistanceStr = null;
                nc2VoltageStr = null;
                nc2CapacityStr = null;
                nc2ModeStr = null;
                nc2BatteryTypeStr = null;
                nc2 = null;
                nc3DeltaVStr = null;
                nc3ModeStr = null;
                nc3ElectricityStr = null;
                nc3TempStr = null;
                nc3CapacityStr = null;
                nc3BatteryTypeStr = null;
                nc3DurationStr = null;
                nc3ChargerStatuStr = null;
                nc3VoltageStr = null;
                nc3InResistanceStr = null;
                nc3 = null;
            }
            // These three values are plain reads, not observables. They are picked up only when
            // the view model is replaced or everything is invalidated; changing them inside the
            // same instance does not reach the views until then.
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                // getPdWordClick feeds the usbBtn command, getDetailClick feeds mainDetailBtn, and
                // toolbarViewModel goes to the included toolbar; all three are applied at the end
                // of the pass.
                truboClick = viewModel.getPdWordClick();
                toolbarViewModel = viewModel.toolbarViewModel;
                detailClick = viewModel.getDetailClick();
            } else {
                toolbarViewModel = null;
                truboClick = null;
                detailClick = null;
            }
            long led1Dirty = dirtyFlags & 0xc200L;
            if (led1Dirty != 0L) {
                if (viewModel != null) {
                    led1 = viewModel.getLed1();
                } else {
                    led1 = null;
                }
                updateRegistration(9, led1);
                if (led1 != null) {
                    led1Value = led1.get();
                } else {
                    led1Value = 0;
                }
                if (led1Value == 0) {
                    led1Off = 1;
                } else {
                    led1Off = 0;
                }
                if (led1Dirty != 0L) {
                    if (led1Off != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                led1 = null;
                led1Value = 0;
                led1Off = 0;
            }
            long battery4Dirty = dirtyFlags & 0xc400L;
            if (battery4Dirty != 0L) {
                ObservableBoolean batteryVisibility4;
                if (viewModel != null) {
                    batteryVisibility4 = viewModel.getBatteryVisibility4();
                } else {
                    batteryVisibility4 = null;
                }
                updateRegistration(10, batteryVisibility4);
                boolean batteryVisibility4Value;
                if (batteryVisibility4 != null) {
                    batteryVisibility4Value = batteryVisibility4.get();
                } else {
                    batteryVisibility4Value = false;
                }
                if (battery4Dirty != 0L) {
                    if (batteryVisibility4Value) {
                        dirtyFlags_1 |= 0x200000L;
                    } else {
                        dirtyFlags_1 |= 0x100000L;
                    }
                }
                if (batteryVisibility4Value) {
                    battery4Visibility = 4;
                } else {
                    battery4Visibility = 0;
                }
            } else {
                battery4Visibility = 0;
            }
            // battery3 uses mask 0xd000, which is its own bit 12 plus bits 14 and 15.
            long battery3Dirty = dirtyFlags & 0xd000L;
            if (battery3Dirty != 0L) {
                ObservableBoolean batteryVisibility3;
                if (viewModel != null) {
                    batteryVisibility3 = viewModel.getBatteryVisibility3();
                } else {
                    batteryVisibility3 = null;
                }
                updateRegistration(12, batteryVisibility3);
                boolean batteryVisibility3Value;
                if (batteryVisibility3 != null) {
                    batteryVisibility3Value = batteryVisibility3.get();
                } else {
                    batteryVisibility3Value = false;
                }
                if (battery3Dirty != 0L) {
                    dirtyFlags |= batteryVisibility3Value ? 562949953421312L : 281474976710656L;
                }
                battery3Visibility = batteryVisibility3Value ? 4 : 0;
            } else {
                battery3Visibility = 0;
            }
        } else {
            // Reached when the snapshot holds no input bit, for example when an earlier pass
            // already consumed the flags. Every value takes a placeholder, and the view writes for
            // this layout are skipped; the toolbar still runs its own pending bindings.
            nc0VoltageStr = null;
            nc0ElectricityStr = null;
            nc0DeltaVStr = null;
            nc0CapacityStr = null;
            nc0ModeStr = null;
            battery2Visibility = 0;
            nc0InResistanceStr = null;
            nc0TempStr = null;
            nc0DurationStr = null;
            battery1Visibility = 0;
            nc0ChargerStatuStr = null;
            nc0BatteryTypeStr = null;
            led3 = null;
            led4Value = 0;
            led4Off = 0;
            led2Value = 0;
            led2Off = 0;
            led3Off = 0;
            led3Value = 0;
            nc3Status = 0;
            nc1Status = 0;
            nc3Status5 = 0;
            ncs = null;
            nc1 = null;
            machine = null;
            led4 = null;
            device = null;
            led2 = null;
            toolbarViewModel = null;
            nc0Status = 0;
            nc1Status5 = 0;
            battery4Visibility = 0;
            nc0Status5 = 0;
            nc2TempStr = null;
            battery3Visibility = 0;
            nc1VoltageStr = null;
            nc1BatteryTypeStr = null;
            nc1DurationStr = null;
            nc1TempStr = null;
            nc1ChargerStatuStr = null;
            nc1ModeStr = null;
            nc1DeltaVStr = null;
            nc2Status = 0;
            nc1InResistanceStr = null;
            nc1ElectricityStr = null;
            nc2Status5 = 0;
            nc1CapacityStr = null;
            nc2 = null;
            nc3 = null;
            nc0 = null;
            led1Off = 0;
            led1 = null;
            led1Value = 0;
            nc2DurationStr = null;
            nc2DeltaVStr = null;
            nc2ChargerStatuStr = null;
            nc2ElectricityStr = null;
            nc2InResistanceStr = null;
            nc2VoltageStr = null;
            nc2CapacityStr = null;
            nc2ModeStr = null;
            nc2BatteryTypeStr = null;
            truboClick = null;
            nc3DeltaVStr = null;
            nc3ModeStr = null;
            nc3ElectricityStr = null;
            nc3TempStr = null;
            nc3CapacityStr = null;
            nc3BatteryTypeStr = null;
            nc3DurationStr = null;
            nc3ChargerStatuStr = null;
            nc3VoltageStr = null;
            nc3InResistanceStr = null;
            detailClick = null;
        }
        int led4Yellow;
        int led2Yellow;
        int led3Yellow;
        int nc1Status6;
        int nc0Status6;
        int nc2Status6;
        int nc3Status6;
        int led1Yellow;
        // Second stage. LEDs that are not off are tested for value 1, and slots whose status is
        // not 5 are tested for status 6. Mask 0x104415140000 is the union of those eight miss
        // bits.
        if ((dirtyFlags & 0x104415140000L) != 0L) {
            long led4NotOff = dirtyFlags & 0x100000000000L;
            if (led4NotOff != 0L) {
                if (viewModel != null) {
                    led4 = viewModel.getLed4();
                }
                // The observable is fetched again from the view model, keeping the first-stage one
                // when there is none, and registered under the same slot 1, so the listener stays
                // on the same object.
                updateRegistration(1, led4);
                if (led4 != null) {
                    led4Value = led4.get();
                }
                // Value 1 selects the yellow drawable. A miss sets 0x1000000000000000, which lets
                // the third stage test led4 for value 2.
                if (led4Value == 1) {
                    led4Yellow = 1;
                } else {
                    led4Yellow = 0;
                }
                if (led4NotOff != 0L) {
                    if (led4Yellow != 0) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
            } else {
                led4Yellow = 0;
            }
            // Bit 0x40000 is led2's not-off bit from the first stage. The ternary keeps the
            // first-stage observable when there is no view model.
            long led2NotOff = dirtyFlags & 0x40000L;
            if (led2NotOff != 0L) {
                led2 = viewModel != null ? viewModel.getLed2() : led2;
                updateRegistration(3, led2);
                if (led2 != null) {
                    led2Value = led2.get();
                }
                if (led2Value == 1) {
                    led2Yellow = 1;
                } else {
                    led2Yellow = 0;
                }
                if (led2NotOff != 0L) {
                    if (led2Yellow != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                led2Yellow = 0;
            }
            long led3NotOff = dirtyFlags & 0x4000000L;
            if (led3NotOff != 0L) {
                if (viewModel != null) {
                    led3 = viewModel.getLed3();
                }
                updateRegistration(6, led3);
                if (led3 != null) {
                    led3Value = led3.get();
                }
                if (led3Value == 1) {
                    led3Yellow = 1;
                } else {
                    led3Yellow = 0;
                }
                if (led3NotOff != 0L) {
                    if (led3Yellow != 0) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
            } else {
                led3Yellow = 0;
            }
            // Mask 0x4411000000 is the union of the four status-5 miss bits. The device chain is
            // walked again only if some slot still needs its status-6 test.
            if ((dirtyFlags & 0x4411000000L) != 0L) {
                if (viewModel != null) {
                    device = viewModel.getDevice();
                }
                updateRegistration(7, device);
                if (device != null) {
                    machine = device.get();
                }
                updateRegistration(11, machine);
                if (machine != null) {
                    ncs = machine.getNcs();
                }
                long nc1NotStatus5 = dirtyFlags & 0x10000000L;
                if (nc1NotStatus5 != 0L) {
                    if (ncs != null) {
                        nc1 = getFromArray(ncs, 1);
                    }
                    updateRegistration(4, nc1);
                    if (nc1 != null) {
                        nc1Status = nc1.getChargerStatu();
                    }
                    // A status-6 match sets bit 32 in the second word and a miss sets 16. Bit 16
                    // later gates this slot's status-2 test and the step that picks mode 1 or the
                    // status-3 result.
                    if (nc1Status == 6) {
                        nc1Status6 = 1;
                    } else {
                        nc1Status6 = 0;
                    }
                    if (nc1NotStatus5 != 0L) {
                        dirtyFlags_1 |= nc1Status6 != 0 ? 32L : 16L;
                    }
                } else {
                    nc1Status6 = 0;
                }
                long nc0NotStatus5 = dirtyFlags & 0x4000000000L;
                if (nc0NotStatus5 != 0L) {
                    if (ncs != null) {
                        nc0 = getFromArray(ncs, 0);
                    }
                    updateRegistration(5, nc0);
                    if (nc0 != null) {
                        nc0Status = nc0.getChargerStatu();
                    }
                    if (nc0Status == 6) {
                        nc0Status6 = 1;
                    } else {
                        nc0Status6 = 0;
                    }
                    if (nc0NotStatus5 != 0L) {
                        // For slot 0, a match sets 0x8000000000000 and a miss sets
                        // 0x4000000000000. The miss gates the status-2 test and the step that
                        // assigns mode 1.
                        dirtyFlags |= nc0Status6 != 0 ? 2251799813685248L : 1125899906842624L;
                    }
                } else {
                    nc0Status6 = 0;
                }
                long nc2NotStatus5 = dirtyFlags & 0x400000000L;
                if (nc2NotStatus5 != 0L) {
                    if (ncs != null) {
                        nc2 = getFromArray(ncs, 2);
                    }
                    updateRegistration(8, nc2);
                    if (nc2 != null) {
                        nc2Status = nc2.getChargerStatu();
                    }
                    if (nc2Status == 6) {
                        nc2Status6 = 1;
                    } else {
                        nc2Status6 = 0;
                    }
                    if (nc2NotStatus5 != 0L) {
                        dirtyFlags |= nc2Status6 != 0 ? 576460752303423488L : 288230376151711744L;
                    }
                } else {
                    nc2Status6 = 0;
                }
                // Slot 3's status-6 outcome goes to the second word: 512 for a match and 256 for a
                // miss. The miss later gates its status-2 test and mode step.
                long nc3NotStatus5 = dirtyFlags & 0x1000000L;
                if (nc3NotStatus5 != 0L) {
                    if (ncs != null) {
                        nc3 = getFromArray(ncs, 3);
                    }
                    updateRegistration(13, nc3);
                    if (nc3 != null) {
                        nc3Status = nc3.getChargerStatu();
                    }
                    if (nc3Status == 6) {
                        nc3Status6 = 1;
                    } else {
                        nc3Status6 = 0;
                    }
                    if (nc3NotStatus5 != 0L) {
                        dirtyFlags_1 |= nc3Status6 != 0 ? 512L : 256L;
                    }
                } else {
                    nc3Status6 = 0;
                }
            } else {
                nc3Status6 = 0;
                nc2Status6 = 0;
                nc1Status6 = 0;
                nc0Status6 = 0;
            }
            // led1's not-off bit is 0x100000. A yellow match sets 0x2000000000 and a miss sets
            // 0x1000000000, which gates the value-2 test.
            long led1NotOff = dirtyFlags & 0x100000L;
            if (led1NotOff != 0L) {
                if (viewModel != null) {
                    led1 = viewModel.getLed1();
                }
                updateRegistration(9, led1);
                if (led1 != null) {
                    led1Value = led1.get();
                }
                if (led1Value == 1) {
                    led1Yellow = 1;
                } else {
                    led1Yellow = 0;
                }
                if (led1NotOff != 0L) {
                    if (led1Yellow != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                led1Yellow = 0;
            }
        } else {
            led1Yellow = 0;
            nc2Status6 = 0;
            nc1Status6 = 0;
            led2Yellow = 0;
            led4Yellow = 0;
            led3Yellow = 0;
            nc0Status6 = 0;
            nc3Status6 = 0;
        }
        int nc3Status2;
        int nc2Status2;
        int led3Is2;
        int led2Is2;
        int led1Is2;
        int nc1Status2;
        int nc0Status2;
        int led4Is2;
        // Third stage, skipped unless some LED is neither off nor yellow, or some slot's status is
        // neither 5 nor 6. Here LEDs are tested for value 2 and slots for status 2.
        if ((dirtyFlags & 0x1414001000010000L) == 0L && (dirtyFlags_1 & 0x110L) == 0L) {
            nc3Status2 = 0;
            nc2Status2 = 0;
            led3Is2 = 0;
            led2Is2 = 0;
            led1Is2 = 0;
            nc1Status2 = 0;
            nc0Status2 = 0;
            led4Is2 = 0;
        } else {
            long led4NotYellow = dirtyFlags & 0x1000000000000000L;
            if (led4NotYellow != 0L) {
                if (viewModel != null) {
                    led4 = viewModel.getLed4();
                }
                updateRegistration(1, led4);
                if (led4 != null) {
                    led4Value = led4.get();
                }
                if (led4Value == 2) {
                    led4Is2 = 1;
                } else {
                    led4Is2 = 0;
                }
                if (led4NotYellow != 0L) {
                    // Value 2 sets 0x200000000000000, and anything else sets 0x100000000000000,
                    // which is the bit the value-5 green test checks further down.
                    dirtyFlags |= led4Is2 != 0 ? 144115188075855872L : 72057594037927936L;
                }
            } else {
                led4Is2 = 0;
            }
            long led2NotYellow = dirtyFlags & 0x10000L;
            if (led2NotYellow != 0L) {
                ObservableInt led2Observable = viewModel != null ? viewModel.getLed2() : led2;
                updateRegistration(3, led2Observable);
                if (led2Observable != null) {
                    led2Value = led2Observable.get();
                }
                if (led2Value == 2) {
                    led2Is2 = 1;
                } else {
                    led2Is2 = 0;
                }
                if (led2NotYellow != 0L) {
                    dirtyFlags |= led2Is2 != 0 ? 8796093022208L : 4398046511104L;
                }
            } else {
                led2Is2 = 0;
            }
            long led3NotYellow = dirtyFlags & 0x10000000000000L;
            if (led3NotYellow != 0L) {
                ObservableInt led3Observable = viewModel != null ? viewModel.getLed3() : led3;
                updateRegistration(6, led3Observable);
                if (led3Observable != null) {
                    led3Value = led3Observable.get();
                }
                if (led3Value == 2) {
                    led3Is2 = 1;
                } else {
                    led3Is2 = 0;
                }
                if (led3NotYellow != 0L) {
                    // led3's value-2 outcome goes to the second word: 2 for a match and 1 for a
                    // miss. The miss later allows the value-5 green test.
                    dirtyFlags_1 |= led3Is2 != 0 ? 2L : 1L;
                }
            } else {
                led3Is2 = 0;
            }
            // The status-2 tests need the device chain again, so it is read only if at least one
            // status-6 miss bit is set: 0x404000000000000 in the first word or 0x110 in the
            // second.
            if ((dirtyFlags & 0x404000000000000L) == 0L && (dirtyFlags_1 & 0x110L) == 0L) {
                nc3Status2 = 0;
                nc2Status2 = 0;
                nc1Status2 = 0;
                nc0Status2 = 0;
            } else {
                ObservableField<MachineBean> deviceField = viewModel != null ? viewModel.getDevice() : device;
                updateRegistration(7, deviceField);
                // If the field is null, the bean from the first stage is kept. Each entry below
                // likewise falls back to its earlier value when ncs is null.
                MachineBean deviceBean = deviceField != null ? deviceField.get() : machine;
                updateRegistration(11, deviceBean);
                if (deviceBean != null) {
                    ncs = deviceBean.getNcs();
                }
                long nc1NotStatus6 = dirtyFlags_1 & 0x10L;
                if (nc1NotStatus6 != 0L) {
                    NcBean nc1Item = ncs != null ? getFromArray(ncs, 1) : nc1;
                    updateRegistration(4, nc1Item);
                    if (nc1Item != null) {
                        nc1Status = nc1Item.getChargerStatu();
                    }
                    // For the entry at index 1, a status-2 match sets 8192 in the second word and
                    // a miss sets 4096 (0x1000), which the fourth stage uses to test status 3.
                    if (nc1Status == 2) {
                        nc1Status2 = 1;
                    } else {
                        nc1Status2 = 0;
                    }
                    if (nc1NotStatus6 != 0L) {
                        dirtyFlags_1 |= nc1Status2 != 0 ? 8192L : 4096L;
                    }
                } else {
                    nc1Status2 = 0;
                }
                long nc0NotStatus6 = dirtyFlags & 0x4000000000000L;
                if (nc0NotStatus6 != 0L) {
                    NcBean nc0Item = ncs != null ? getFromArray(ncs, 0) : nc0;
                    updateRegistration(5, nc0Item);
                    if (nc0Item != null) {
                        nc0Status = nc0Item.getChargerStatu();
                    }
                    if (nc0Status == 2) {
                        nc0Status2 = 1;
                    } else {
                        nc0Status2 = 0;
                    }
                    if (nc0NotStatus6 != 0L) {
                        dirtyFlags |= nc0Status2 != 0 ? 140737488355328L : 70368744177664L;
                    }
                } else {
                    nc0Status2 = 0;
                }
                long nc2NotStatus6 = 0x400000000000000L & dirtyFlags;
                if (nc2NotStatus6 != 0L) {
                    NcBean nc2Item = ncs != null ? getFromArray(ncs, 2) : nc2;
                    updateRegistration(8, nc2Item);
                    if (nc2Item != null) {
                        nc2Status = nc2Item.getChargerStatu();
                    }
                    if (nc2Status == 2) {
                        nc2Status2 = 1;
                    } else {
                        nc2Status2 = 0;
                    }
                    if (nc2NotStatus6 != 0L) {
                        dirtyFlags_1 |= nc2Status2 != 0 ? 2048L : 1024L;
                    }
                } else {
                    nc2Status2 = 0;
                }
                long nc3NotStatus6 = dirtyFlags_1 & 0x100L;
                if (nc3NotStatus6 != 0L) {
                    NcBean nc3Item = ncs != null ? getFromArray(ncs, 3) : nc3;
                    updateRegistration(13, nc3Item);
                    if (nc3Item != null) {
                        nc3Status = nc3Item.getChargerStatu();
                    }
                    if (nc3Status == 2) {
                        nc3Status2 = 1;
                    } else {
                        nc3Status2 = 0;
                    }
                    if (nc3NotStatus6 != 0L) {
                        // For slot 3, a status-2 match sets 0x80000000 and a miss sets 0x40000000,
                        // which gates the status-3 test that follows.
                        dirtyFlags |= nc3Status2 != 0 ? 2147483648L : 1073741824L;
                    }
                } else {
                    nc3Status2 = 0;
                }
            }
            long led1NotYellow = dirtyFlags & 0x1000000000L;
            if (led1NotYellow != 0L) {
                ObservableInt led1Observable = viewModel != null ? viewModel.getLed1() : led1;
                updateRegistration(9, led1Observable);
                if (led1Observable != null) {
                    led1Value = led1Observable.get();
                }
                if (led1Value == 2) {
                    led1Is2 = 1;
                } else {
                    led1Is2 = 0;
                }
                if (led1NotYellow != 0L) {
                    dirtyFlags |= led1Is2 != 0 ? 8589934592L : 4294967296L;
                }
            } else {
                led1Is2 = 0;
            }
        }
        // Fourth stage. A slot whose status is none of 5, 6 or 2 is tested for status 3, which
        // gives mode 2; any other status leaves 0. The status tested here is the one read in the
        // earlier stages and is not read again.
        long nc2NotStatus2 = dirtyFlags_1 & 0x400L;
        int nc2ModeLow;
        if (nc2NotStatus2 != 0L) {
            int nc2Status3;
            if (nc2Status == 3) {
                nc2Status3 = 1;
            } else {
                nc2Status3 = 0;
            }
            if (nc2NotStatus2 != 0L) {
                dirtyFlags |= nc2Status3 != 0 ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if (nc2Status3 != 0) {
                nc2ModeLow = 2;
            } else {
                nc2ModeLow = 0;
            }
        } else {
            nc2ModeLow = 0;
        }
        // Slot 0's status-2 miss bit is 0x400000000000. Its status-3 outcome goes to the second
        // word at 0x20000 or 0x10000.
        long nc0NotStatus2 = dirtyFlags & 0x400000000000L;
        int nc0ModeLow;
        if (nc0NotStatus2 != 0L) {
            int nc0Status3;
            if (nc0Status == 3) {
                nc0Status3 = 1;
            } else {
                nc0Status3 = 0;
            }
            if (nc0NotStatus2 != 0L) {
                if (nc0Status3 != 0) {
                    dirtyFlags_1 |= 0x20000L;
                } else {
                    dirtyFlags_1 |= 0x10000L;
                }
            }
            if (nc0Status3 != 0) {
                nc0ModeLow = 2;
            } else {
                nc0ModeLow = 0;
            }
        } else {
            nc0ModeLow = 0;
        }
        // An LED that is not 2 turns green only when its value is 5. The test runs only if the
        // value-2 miss bit is set, so the value is already known to be neither 0, 1 nor 2.
        int led3Green;
        if ((dirtyFlags_1 & 1L) != 0L && led3Value == 5) {
            led3Green = 1;
        } else {
            led3Green = 0;
        }
        // Slot 3's status-3 test. It is gated by the status-2 miss bit 0x40000000, so statuses 5,
        // 6 and 2 never reach it.
        long nc3NotStatus2 = dirtyFlags & 0x40000000L;
        int nc3Mode;
        if (nc3NotStatus2 != 0L) {
            int nc3Status3;
            if (nc3Status == 3) {
                nc3Status3 = 1;
            } else {
                nc3Status3 = 0;
            }
            if (nc3NotStatus2 != 0L) {
                dirtyFlags_1 |= nc3Status3 != 0 ? 8L : 4L;
            }
            if (nc3Status3 != 0) {
                nc3Mode = 2;
            } else {
                nc3Mode = 0;
            }
        } else {
            nc3Mode = 0;
        }
        int led2Green;
        // Bit 0x40000000000 is led2's value-2 miss from the third stage; the same pattern holds
        // for led4 and led1 below.
        if ((dirtyFlags & 0x40000000000L) != 0L && led2Value == 5) {
            led2Green = 1;
        } else {
            led2Green = 0;
        }
        int led4Green;
        if ((dirtyFlags & 0x100000000000000L) != 0L && led4Value == 5) {
            led4Green = 1;
        } else {
            led4Green = 0;
        }
        int led1Green;
        if ((dirtyFlags & 0x100000000L) != 0L && led1Value == 5) {
            led1Green = 1;
        } else {
            led1Green = 0;
        }
        // Slot 1's status-3 test, gated by the second-word bit 0x1000 that its status-2 miss set.
        long nc1NotStatus2 = dirtyFlags_1 & 0x1000L;
        int nc1ModeLow;
        if (nc1NotStatus2 != 0L) {
            int nc1Status3;
            if (nc1Status == 3) {
                nc1Status3 = 1;
            } else {
                nc1Status3 = 0;
            }
            if (nc1NotStatus2 != 0L) {
                dirtyFlags_1 |= nc1Status3 != 0 ? 32768L : 16384L;
            }
            if (nc1Status3 != 0) {
                nc1ModeLow = 2;
            } else {
                nc1ModeLow = 0;
            }
        } else {
            nc1ModeLow = 0;
        }
        // Slot 3's mode is built in layers from lowest to highest priority: status 3 gave 2 above,
        // status 2 overrides with 1 here, and status 6 then gives 4 and status 5 gives 3 further
        // down. Each layer sits behind the miss bit of the test before it, so a slot ends with one
        // value; for example, status 6 yields 4 and status 4 yields 0.
        if ((dirtyFlags_1 & 0x100L) != 0L) {
            if (nc3Status2 != 0) {
                nc3Mode = 1;
            }
        } else {
            nc3Mode = 0;
        }
        // LED drawables are also built in layers. This step picks green for value 2 or 5 and red
        // for any other value not 0 or 1. The yellow step for value 1 and the gray step for value
        // 0 come later. Example: value 7 misses the tests for 0, 1, 2 and 5 and ends red.
        long led1ColorDirty = dirtyFlags & 0x1000000000L;
        Drawable led1Drawable;
        if (led1ColorDirty != 0L) {
            if (led1Is2 != 0) {
                led1Green = 1;
            }
            if (led1ColorDirty != 0L) {
                dirtyFlags |= led1Green != 0 ? 36028797018963968L : 18014398509481984L;
            }
            // Each drawable is loaded through AppCompatResources with the target view's own
            // context.
            Context context = ledIv1.getContext();
            led1Drawable = led1Green != 0 ? AppCompatResources.getDrawable(context, R.drawable.mc_led_green)
                    : AppCompatResources.getDrawable(context, R.drawable.mc_led_red);
        } else {
            led1Drawable = null;
        }
        long led2ColorDirty = dirtyFlags & 0x10000L;
        Drawable led2Drawable;
        if (led2ColorDirty != 0L) {
            if (led2Is2 != 0) {
                led2Green = 1;
            }
            if (led2ColorDirty != 0L) {
                dirtyFlags_1 |= led2Green != 0 ? 8388608L : 4194304L;
            }
            Context context = ledIv2.getContext();
            led2Drawable = led2Green != 0 ? AppCompatResources.getDrawable(context, R.drawable.mc_led_green)
                    : AppCompatResources.getDrawable(context, R.drawable.mc_led_red);
        } else {
            led2Drawable = null;
        }
        // Slot 0's status-2 layer runs only when its status-6 test missed. A status-2 match
        // replaces the status-3 result with 1.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (nc0Status2 != 0) {
                nc0ModeLow = 1;
            }
        } else {
            nc0ModeLow = 0;
        }
        // Same green/red step for led4, gated by its value-1 miss bit 0x1000000000000000.
        long led4ColorDirty = dirtyFlags & 0x1000000000000000L;
        Drawable led4Drawable;
        if (led4ColorDirty != 0L) {
            if (led4Is2 != 0) {
                led4Green = 1;
            }
            if (led4ColorDirty != 0L) {
                dirtyFlags |= led4Green != 0 ? 8388608L : 4194304L;
            }
            if (led4Green != 0) {
                led4Drawable = AppCompatResources.getDrawable(ledIv4.getContext(), R.drawable.mc_led_green);
            } else {
                led4Drawable = AppCompatResources.getDrawable(ledIv4.getContext(), R.drawable.mc_led_red);
            }
        } else {
            led4Drawable = null;
        }
        long led3ColorDirty = dirtyFlags & 0x10000000000000L;
        Drawable led3Drawable;
        if (led3ColorDirty != 0L) {
            if (led3Is2 != 0) {
                led3Green = 1;
            }
            if (led3ColorDirty != 0L) {
                dirtyFlags |= led3Green != 0 ? 2199023255552L : 1099511627776L;
            }
            led3Drawable = led3Green != 0 ? AppCompatResources.getDrawable(ledIv3.getContext(), R.drawable.mc_led_green)
                    : AppCompatResources.getDrawable(ledIv3.getContext(), R.drawable.mc_led_red);
        } else {
            led3Drawable = null;
        }
        // Slot 2's status-2 layer is gated by its status-6 miss bit 0x400000000000000.
        if ((0x400000000000000L & dirtyFlags) != 0L) {
            if (nc2Status2 != 0) {
                nc2ModeLow = 1;
            }
        } else {
            nc2ModeLow = 0;
        }
        // Slot 1's result when its status is neither 5 nor 6: status 2 gives 1, otherwise the
        // status-3 result from nc1ModeLow (2 or 0). It is 0 when the status-6 test was not
        // reached.
        int nc1Mode = (dirtyFlags_1 & 0x10L) != 0L ? nc1Status2 != 0 ? 1 : nc1ModeLow : 0;
        // The yellow drawable replaces the green/red choice only when led2 was not off. If bit
        // 0x40000 is clear the drawable resets to null, and the gray step below decides.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (led2Yellow != 0) {
                led2Drawable = AppCompatResources.getDrawable(ledIv2.getContext(), R.drawable.mc_led_yellow);
            }
        } else {
            led2Drawable = null;
        }
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (led1Yellow != 0) {
                led1Drawable = AppCompatResources.getDrawable(ledIv1.getContext(), R.drawable.mc_led_yellow);
            }
        } else {
            led1Drawable = null;
        }
        // A slot whose status is not 5 gets 4 for status 6 and its lower result otherwise. Mask
        // 0x4000000000 is slot 0's status-5 miss bit.
        int nc0Mode = (dirtyFlags & 0x4000000000L) != 0L ? nc0Status6 != 0 ? 4 : nc0ModeLow : 0;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (led3Yellow != 0) {
                led3Drawable = AppCompatResources.getDrawable(ledIv3.getContext(), R.drawable.mc_led_yellow);
            }
        } else {
            led3Drawable = null;
        }
        int nc2Mode = (dirtyFlags & 0x400000000L) != 0L ? nc2Status6 != 0 ? 4 : nc2ModeLow : 0;
        if ((0x100000000000L & dirtyFlags) != 0L) {
            if (led4Yellow != 0) {
                led4Drawable = AppCompatResources.getDrawable(ledIv4.getContext(), R.drawable.mc_led_yellow);
            }
        } else {
            led4Drawable = null;
        }
        // Slot 1's status-6 layer, gated by its status-5 miss bit 0x10000000.
        if ((0x10000000L & dirtyFlags) != 0L) {
            if (nc1Status6 != 0) {
                nc1Mode = 4;
            }
        } else {
            nc1Mode = 0;
        }
        if ((0x1000000L & dirtyFlags) != 0L) {
            if (nc3Status6 != 0) {
                nc3Mode = 4;
            }
        } else {
            nc3Mode = 0;
        }
        // Final LED layer. Mask 0xc008 is led2's own bit plus 0xc000, so value 0 replaces the
        // drawable with gray. When the mask misses, the drawable becomes null and the image write
        // below is skipped as well.
        long led2Bind = 0xc008L & dirtyFlags;
        if (led2Bind != 0L) {
            if (led2Off != 0) {
                led2Drawable = AppCompatResources.getDrawable(ledIv2.getContext(), R.drawable.mc_led_gray);
            }
        } else {
            led2Drawable = null;
        }
        long led1Bind = 0xc200L & dirtyFlags;
        if (led1Bind != 0L) {
            if (led1Off != 0) {
                led1Drawable = AppCompatResources.getDrawable(ledIv1.getContext(), R.drawable.mc_led_gray);
            }
        } else {
            led1Drawable = null;
        }
        // Highest mode layer for slot 3: status 5 gives 3, and the mask is the same as the
        // first-stage read, so the value always comes from this pass.
        long nc3Bind = 0xe880L & dirtyFlags;
        if (nc3Bind != 0L) {
            if (nc3Status5 != 0) {
                nc3Mode = 3;
            }
        } else {
            nc3Mode = 0;
        }
        long led3Bind = dirtyFlags & 0xc040L;
        if (led3Bind != 0L) {
            if (led3Off != 0) {
                led3Drawable = AppCompatResources.getDrawable(ledIv3.getContext(), R.drawable.mc_led_gray);
            }
        } else {
            led3Drawable = null;
        }
        long nc1Bind = dirtyFlags & 0xc890L;
        if (nc1Bind != 0L) {
            if (nc1Status5 != 0) {
                nc1Mode = 3;
            }
        } else {
            nc1Mode = 0;
        }
        long nc2Bind = dirtyFlags & 0xc980L;
        if (nc2Bind != 0L) {
            if (nc2Status5 != 0) {
                nc2Mode = 3;
            }
        } else {
            nc2Mode = 0;
        }
        // Worked example for slot 0 with status 5. The first stage sets the match bit, so no later
        // test for this slot runs and nc0Mode reaches this step as 0; the step then turns it into
        // 3.
        long nc0Bind = dirtyFlags & 0xc8a0L;
        if (nc0Bind != 0L) {
            if (nc0Status5 != 0) {
                nc0Mode = 3;
            }
        } else {
            nc0Mode = 0;
        }
        long led4Bind = dirtyFlags & 0xc002L;
        if (led4Bind != 0L) {
            if (led4Off != 0) {
                led4Drawable = AppCompatResources.getDrawable(ledIv4.getContext(), R.drawable.mc_led_gray);
            }
        } else {
            led4Drawable = null;
        }
        // batch finished

        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners are final and depend only on full invalidation, so they are attached once
            // after construction. Replacing the view model does not reattach them, because the
            // callbacks read mViewModel at click time.
            this.battery1bgIv.setOnClickListener(mCallback9);
            this.battery2bgIv.setOnClickListener(mCallback10);
            this.battery3bgIv.setOnClickListener(mCallback11);
            this.battery4bgIv.setOnClickListener(mCallback12);
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView14.setOnClickListener(mCallback14);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Visibility uses the same mask as its first-stage read, so the view is written only
            // when its own observable, the view model or full invalidation changed.
            this.battery1bgIv.setVisibility(battery1Visibility);
        }
        if (nc0Bind != 0L) {
            // setMode receives this slot's mode, one of 0 to 4 from the layered steps above. The
            // ten text views receive the entry's strings, or null when the slot has no entry.
            ViewAdapter.setMode(this.battery1bgIv, nc0Mode);
            TextViewBindingAdapter.setText(this.capacity1Tv, nc0CapacityStr);
            TextViewBindingAdapter.setText(this.current1Tv, nc0ElectricityStr);
            TextViewBindingAdapter.setText(this.mboundView41, nc0InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView45, nc0DeltaVStr);
            TextViewBindingAdapter.setText(this.mode1Tv, nc0ModeStr);
            TextViewBindingAdapter.setText(this.status1Tv, nc0ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp1Tv, nc0TempStr);
            TextViewBindingAdapter.setText(this.time1Tv, nc0DurationStr);
            TextViewBindingAdapter.setText(this.type1Tv, nc0BatteryTypeStr);
            TextViewBindingAdapter.setText(this.voltage1Tv, nc0VoltageStr);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.battery2bgIv.setVisibility(battery2Visibility);
        }
        if (nc1Bind != 0L) {
            ViewAdapter.setMode(this.battery2bgIv, nc1Mode);
            TextViewBindingAdapter.setText(this.capacity2Tv, nc1CapacityStr);
            TextViewBindingAdapter.setText(this.current2Tv, nc1ElectricityStr);
            TextViewBindingAdapter.setText(this.mboundView42, nc1InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView46, nc1DeltaVStr);
            TextViewBindingAdapter.setText(this.mode2Tv, nc1ModeStr);
            TextViewBindingAdapter.setText(this.status2Tv, nc1ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp2Tv, nc1TempStr);
            TextViewBindingAdapter.setText(this.time2Tv, nc1DurationStr);
            TextViewBindingAdapter.setText(this.type2Tv, nc1BatteryTypeStr);
            TextViewBindingAdapter.setText(this.voltage2Tv, nc1VoltageStr);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.battery3bgIv.setVisibility(battery3Visibility);
        }
        if (nc2Bind != 0L) {
            ViewAdapter.setMode(this.battery3bgIv, nc2Mode);
            TextViewBindingAdapter.setText(this.capacity3Tv, nc2CapacityStr);
            TextViewBindingAdapter.setText(this.current3Tv, nc2ElectricityStr);
            TextViewBindingAdapter.setText(this.mboundView43, nc2InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView47, nc2DeltaVStr);
            TextViewBindingAdapter.setText(this.mode3Tv, nc2ModeStr);
            TextViewBindingAdapter.setText(this.status3Tv, nc2ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp3Tv, nc2TempStr);
            TextViewBindingAdapter.setText(this.time3Tv, nc2DurationStr);
            TextViewBindingAdapter.setText(this.type3Tv, nc2BatteryTypeStr);
            TextViewBindingAdapter.setText(this.voltage3Tv, nc2VoltageStr);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.battery4bgIv.setVisibility(battery4Visibility);
        }
        if (nc3Bind != 0L) {
            ViewAdapter.setMode(this.battery4bgIv, nc3Mode);
            TextViewBindingAdapter.setText(this.capacity4Tv, nc3CapacityStr);
            TextViewBindingAdapter.setText(this.current4Tv, nc3ElectricityStr);
            TextViewBindingAdapter.setText(this.mboundView44, nc3InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView48, nc3DeltaVStr);
            TextViewBindingAdapter.setText(this.mode4Tv, nc3ModeStr);
            TextViewBindingAdapter.setText(this.status4Tv, nc3ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp4Tv, nc3TempStr);
            TextViewBindingAdapter.setText(this.time4Tv, nc3DurationStr);
            TextViewBindingAdapter.setText(this.type4Tv, nc3BatteryTypeStr);
            TextViewBindingAdapter.setText(this.voltage4Tv, nc3VoltageStr);
        }
        if (led1Bind != 0L) {
            // Whenever led1Bind is set, one of the layers above has chosen a drawable, because the
            // off, yellow, value-2 and value-5 tests together cover every value: 0 gray, 1 yellow,
            // 2 or 5 green, anything else red.
            ImageViewBindingAdapter.setImageDrawable(this.ledIv1, led1Drawable);
        }
        if (led2Bind != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ledIv2, led2Drawable);
        }
        if (led3Bind != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ledIv3, led3Drawable);
        }
        if (led4Bind != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ledIv4, led4Drawable);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The detail command, the toolbar model and the getPdWordClick command are applied
            // under the same 0xc000 mask that read them. They are null when the view model is
            // null.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, detailClick);
            this.mboundView0.setToolbarViewModel(toolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.usbBtn, truboClick);
        }
        // The included toolbar's pending bindings run after this layout's, within the same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 4 come from the slot layouts, 5 to 8 from the battery graphics and 9 to 12 from
        // the text views at indices 13 to 16. In every group the slot index is (id - 1) mod 4; for
        // example, id 10 selects charger 1.
        switch(sourceId) {
            case 1: {
                // The view model is read when the click happens, so clicks after setViewModel
                // reach the new instance. With a null view model the click does nothing.
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(0);
                }
                break;
            }
            case 2: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(1);
                }
                break;
            }
            case 3: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(2);
                }
                break;
            }
            case 4: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(3);
                }
                break;
            }
            case 5: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(0);
                }
                break;
            }
            case 6: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(1);
                }
                break;
            }
            case 7: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(2);
                }
                break;
            }
            case 8: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(3);
                }
                break;
            }
            case 9: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(0);
                }
                break;
            }
            case 10: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(1);
                }
                break;
            }
            case 11: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(2);
                }
                break;
            }
            case 12: {
                Mc5HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectCharger(3);
                }
                break;
            }
            // Any id outside 1 to 12 is ignored.
            default:
                break;
        }
    }
}
