/*
 * Keeps the eight-slot charger home screen in step with a Nc228HomeViewModel through androidx data
 * binding. Observable changes arrive in onFieldChange, which routes each one to a small handler
 * that sets a single bit in mDirtyFlags and returns true. The library then schedules
 * executeBindings, which takes and clears those bits and rereads only the view-model values whose
 * masks match. Those values fill five text views per slot from device.get().ncs[i], pick an LED
 * drawable per slot, show or hide each battery view, and pass the toolbar view model to the
 * included toolbar binding. Taps on the battery views come back through _internalCallbackOnClick
 * as selectCharger with the slot index.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds nc_228_home_activity to a Nc228HomeViewModel: the toolbar, the eight battery slots (shown
 * per slot, a tap selects the slot), the detail and turbo buttons.
 */
@SuppressWarnings("unchecked")
public class Nc228HomeActivityBindingImpl extends Nc228HomeActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    /**
     * Records which layouts are included and where their bindings sit in the mapped array;
     * mapBindings reads it to build the included toolbar binding instead of treating it as a plain
     * view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings still stores them at fixed
     * indices so the constructor can pass them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 67 to match the 67 slots that the public constructor asks mapBindings to fill.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(67);
        // The include sits under the root (index 0), and its binding is stored at bindings[11],
        // which the constructor later casts to NewLayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {11},
            new int[] {com.lorririx.skyrccharge.R.layout.new_layout_toolbar});
        // Indices 12 to 18 are the id-only views; 12, 13, 14 go to the superclass as ImageViews,
        // 15 to 17 as LinearLayouts and 18 as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batt_bg, 12);
        sViewsWithIds.put(R.id.batt_mid_bg, 13);
        sViewsWithIds.put(R.id.batt_bottom_bg, 14);
        sViewsWithIds.put(R.id.btn_ll, 15);
        sViewsWithIds.put(R.id.light_ll, 16);
        sViewsWithIds.put(R.id.ll_bg, 17);
        sViewsWithIds.put(R.id.tip_tv, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Button at bindings[10]; executeBindings attaches the view model's truboClick command to it.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * mboundView19 through mboundView58 come in runs of five per slot: charger status, voltage,
     * electricity, capacity and duration text for ncs[0], then ncs[1], and so on up to ncs[7].
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Start of the ncs[1] run, bindings[24] to bindings[28].
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Start of the ncs[3] run, written when the 0xc230000 mask matches.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * Start of the ncs[5] run, written when the 0xc830000 mask matches.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    /**
     * Start of the ncs[7] run, the last text group, written when the 0xe030000 mask matches.
     */
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.TextView mboundView58;
    /**
     * mboundView59 through mboundView66 show the LED image for led1 through led8, in that order.
     */
    @NonNull
    private final android.widget.ImageView mboundView59;
    @NonNull
    private final android.widget.ImageView mboundView60;
    @NonNull
    private final android.widget.ImageView mboundView61;
    @NonNull
    private final android.widget.ImageView mboundView62;
    @NonNull
    private final android.widget.ImageView mboundView63;
    @NonNull
    private final android.widget.ImageView mboundView64;
    @NonNull
    private final android.widget.ImageView mboundView65;
    @NonNull
    private final android.widget.ImageView mboundView66;
    /**
     * Binding of the included toolbar; this class forwards invalidation, pending checks, lifecycle
     * owner and each binding pass to it.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Each mCallback field wraps this binding with a source id from 1 to 8; a click reaches
     * _internalCallbackOnClick with that id, which selects charger id minus one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Source id 8, attached to battery8bgIv, ends up as selectCharger(7).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    // Inverse Binding Event Handlers

    public Nc228HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 67 views and include
        // bindings, using sIncludes and sViewsWithIds to place the ones without expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings; every index used below must agree with the layout, or
     * the casts fail with ClassCastException.
     */
    private Nc228HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 passed here is the number of observable slots (0 to 25) that updateRegistration
        // and onFieldChange use; adding an observed value means raising it and adding a matching
        // case and bit.
        super(bindingComponent, root, 26
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[1]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[2]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[3]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[4]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[5]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[6]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[7]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // mapBindings has already found these views, so the lookup tag is cleared and the view's
        // tag is free for other use.
        this.battery1bgIv.setTag(null);
        this.battery2bgIv.setTag(null);
        this.battery3bgIv.setTag(null);
        this.battery4bgIv.setTag(null);
        this.battery5bgIv.setTag(null);
        this.battery6bgIv.setTag(null);
        this.battery7bgIv.setTag(null);
        this.battery8bgIv.setTag(null);
        this.mainDetailBtn.setTag(null);
        // Must be assigned before invalidateAll at the end of the constructor, which calls
        // mboundView0.invalidateAll().
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding) bindings[11];
        // Registers the toolbar binding as a child of this one, so it rebinds under this binding's
        // control.
        setContainedBinding(this.mboundView0);
        // Root LinearLayout; only its tag is cleared, and it takes part in no expression.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        // The forty slot text views, each one's lookup tag cleared just like the battery views.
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
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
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
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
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
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        // The eight LED image views; their drawables come from the ledN values in executeBindings.
        this.mboundView59 = (android.widget.ImageView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView60 = (android.widget.ImageView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.ImageView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.ImageView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.ImageView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.ImageView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.ImageView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.ImageView) bindings[66];
        this.mboundView66.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback100 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        // Source ids run 1 to 8 in step with battery1bgIv to battery8bgIv; the switch in
        // _internalCallbackOnClick relies on this order.
        mCallback101 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        mCallback102 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback103 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        mCallback104 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 5);
        mCallback105 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 6);
        mCallback106 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 7);
        mCallback107 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 8);
        // Overwrites the all-ones initial mDirtyFlags with bit 27 alone; since every mask in
        // executeBindings contains bit 27, the first pass fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and the toolbar on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 27 alone covers every mask, so no other bit needs
                // to stay set.
                mDirtyFlags = 0x8000000L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it at once, so several
        // invalidations made in a row are handled by a single pass.
        requestRebind();
    }

    /**
     * Reports true while this binding or the toolbar binding still has bits waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 27 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the child guards its own flags.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by code that knows only the variable id; only BR.viewModel is accepted
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model; null is allowed and makes the next pass clear the texts, show every
     * battery view, turn every LED gray and drop the click commands.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 26 belongs to every mask in executeBindings except the listener one, so a new
            // view model rereads every value without attaching the battery listeners again.
            mDirtyFlags |= 0x4000000L;
        }
        // Lets anything observing this binding as an Observable learn that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; views update when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Sets the owner on this binding and on the toolbar binding, so both follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included toolbar would not get the owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered with updateRegistration reports a change; localFieldId
     * is the slot number that was passed there, and the returned boolean says whether a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots 0 to 7 are the eight battery-visibility ObservableBooleans, set up in
            // executeBindings in the same order.
            case 0 :
                return onChangeViewModelBatteryVisibility1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBatteryVisibility2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBatteryVisibility3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBatteryVisibility4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBatteryVisibility5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBatteryVisibility6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBatteryVisibility7((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelBatteryVisibility8((androidx.databinding.ObservableBoolean) object, fieldId);
            // Slots 8 to 15 are the led1 to led8 ObservableInts.
            case 8 :
                return onChangeViewModelLed1((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelLed2((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelLed3((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelLed4((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelLed5((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelLed6((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelLed7((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelLed8((androidx.databinding.ObservableInt) object, fieldId);
            // Slot 16 is the device ObservableField itself, so replacing its whole MachineBean
            // lands here.
            case 16 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
            // Slot 17 is the MachineBean held in that field, so a change reported by the bean
            // itself lands here.
            case 17 :
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            // Slots 18 to 25 are the NcBean entries ncs[0] to ncs[7].
            case 18 :
                return onChangeViewModelDeviceNcs0((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 19 :
                return onChangeViewModelDeviceNcs1((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 20 :
                return onChangeViewModelDeviceNcs2((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 21 :
                return onChangeViewModelDeviceNcs3((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 22 :
                return onChangeViewModelDeviceNcs4((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 23 :
                return onChangeViewModelDeviceNcs5((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 24 :
                return onChangeViewModelDeviceNcs6((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 25 :
                return onChangeViewModelDeviceNcs7((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    /**
     * Each handler below follows one pattern: only a whole-object change (BR._all) sets its bit
     * and returns true, while a change to any other property id returns false and sets nothing. A
     * set() on these ObservableBoolean and ObservableInt values reports BR._all.
     */
    private boolean onChangeViewModelBatteryVisibility1(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for battery slot 2; mask 0xc000002 in executeBindings picks it up.
     */
    private boolean onChangeViewModelBatteryVisibility2(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for battery slot 3; mask 0xc000004 rereads it and updates battery3bgIv.
     */
    private boolean onChangeViewModelBatteryVisibility3(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for battery slot 4, read under mask 0xc000008.
     */
    private boolean onChangeViewModelBatteryVisibility4(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for battery slot 5, read under mask 0xc000010.
     */
    private boolean onChangeViewModelBatteryVisibility5(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for battery slot 6, read under mask 0xc000020.
     */
    private boolean onChangeViewModelBatteryVisibility6(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for battery slot 7, read under mask 0xc000040.
     */
    private boolean onChangeViewModelBatteryVisibility7(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 for battery slot 8, read under mask 0xc000080.
     */
    private boolean onChangeViewModelBatteryVisibility8(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 for led1. For example, led1 set to 2 arrives here, the mask 0xc000100 matches, and
     * mboundView59 gets the green drawable on the next pass.
     */
    private boolean onChangeViewModelLed1(androidx.databinding.ObservableInt ViewModelLed1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 for led2, which drives mboundView60.
     */
    private boolean onChangeViewModelLed2(androidx.databinding.ObservableInt ViewModelLed2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 for led3, which drives mboundView61.
     */
    private boolean onChangeViewModelLed3(androidx.databinding.ObservableInt ViewModelLed3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 for led4, which drives mboundView62.
     */
    private boolean onChangeViewModelLed4(androidx.databinding.ObservableInt ViewModelLed4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 for led5, which drives mboundView63.
     */
    private boolean onChangeViewModelLed5(androidx.databinding.ObservableInt ViewModelLed5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 for led6, which drives mboundView64.
     */
    private boolean onChangeViewModelLed6(androidx.databinding.ObservableInt ViewModelLed6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 for led7, which drives mboundView65.
     */
    private boolean onChangeViewModelLed7(androidx.databinding.ObservableInt ViewModelLed7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 for led8, which drives mboundView66.
     */
    private boolean onChangeViewModelLed8(androidx.databinding.ObservableInt ViewModelLed8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000; every per-slot text mask contains it, so a new MachineBean in the device field
     * rewrites all forty slot texts.
     */
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000, also part of every per-slot text mask, so a whole-object change on the
     * MachineBean rereads the ncs array and all eight slots.
     */
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 touches only the ncs[0] texts, because just the 0xc070000 mask contains it.
     */
    private boolean onChangeViewModelDeviceNcs0(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000, contained only in the ncs[1] mask 0xc0b0000.
     */
    private boolean onChangeViewModelDeviceNcs1(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000, contained only in the ncs[2] mask 0xc130000.
     */
    private boolean onChangeViewModelDeviceNcs2(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000, contained only in the ncs[3] mask 0xc230000.
     */
    private boolean onChangeViewModelDeviceNcs3(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000, contained only in the ncs[4] mask 0xc430000.
     */
    private boolean onChangeViewModelDeviceNcs4(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000, contained only in the ncs[5] mask 0xc830000.
     */
    private boolean onChangeViewModelDeviceNcs5(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000, contained only in the ncs[6] mask 0xd030000.
     */
    private boolean onChangeViewModelDeviceNcs6(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000, contained only in the ncs[7] mask 0xe030000.
     */
    private boolean onChangeViewModelDeviceNcs7(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads from the view model every value whose mask matches the
     * bit snapshot and re-registers its observables, then it writes to the views under the same
     * masks. A value whose block is skipped keeps its default below, but its view is not written
     * either, because read and write use the same mask.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or a link in the chain is
        // null: no text, false visibility (so the battery view stays VISIBLE), 0 for LEDs (gray)
        // and null commands.
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility1 = null;
        boolean viewModelBatteryVisibility1Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility2 = null;
        boolean viewModelBatteryVisibility2Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility3 = null;
        boolean viewModelBatteryVisibility3Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility4 = null;
        boolean viewModelBatteryVisibility4Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility5 = null;
        boolean viewModelBatteryVisibility5Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility6 = null;
        boolean viewModelBatteryVisibility6Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility7 = null;
        boolean viewModelBatteryVisibility7Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility8 = null;
        boolean viewModelBatteryVisibility8Get = false;
        com.lorririx.module_base.command.BindingCommand viewModelDetailClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelTruboClick = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs at the same time.
        com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelLed1 = null;
        int viewModelLed1Get = 0;
        android.graphics.drawable.Drawable viewModelLed1Drawable = null;
        androidx.databinding.ObservableInt viewModelLed2 = null;
        int viewModelLed2Get = 0;
        android.graphics.drawable.Drawable viewModelLed2Drawable = null;
        androidx.databinding.ObservableInt viewModelLed3 = null;
        int viewModelLed3Get = 0;
        android.graphics.drawable.Drawable viewModelLed3Drawable = null;
        androidx.databinding.ObservableInt viewModelLed4 = null;
        int viewModelLed4Get = 0;
        android.graphics.drawable.Drawable viewModelLed4Drawable = null;
        androidx.databinding.ObservableInt viewModelLed5 = null;
        int viewModelLed5Get = 0;
        android.graphics.drawable.Drawable viewModelLed5Drawable = null;
        androidx.databinding.ObservableInt viewModelLed6 = null;
        int viewModelLed6Get = 0;
        android.graphics.drawable.Drawable viewModelLed6Drawable = null;
        androidx.databinding.ObservableInt viewModelLed7 = null;
        int viewModelLed7Get = 0;
        android.graphics.drawable.Drawable viewModelLed7Drawable = null;
        androidx.databinding.ObservableInt viewModelLed8 = null;
        int viewModelLed8Get = 0;
        android.graphics.drawable.Drawable viewModelLed8Drawable = null;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> viewModelDevice = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelDeviceGet = null;
        com.lorririx.skyrccharge.bean.NcBean[] viewModelDeviceNcs = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs0 = null;
        java.lang.String viewModelDeviceNcs0ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs0VoltageStr = null;
        java.lang.String viewModelDeviceNcs0ElectricityStr = null;
        java.lang.String viewModelDeviceNcs0CapacityStr = null;
        java.lang.String viewModelDeviceNcs0DurationStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs1 = null;
        java.lang.String viewModelDeviceNcs1ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs1VoltageStr = null;
        java.lang.String viewModelDeviceNcs1ElectricityStr = null;
        java.lang.String viewModelDeviceNcs1CapacityStr = null;
        java.lang.String viewModelDeviceNcs1DurationStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs2 = null;
        java.lang.String viewModelDeviceNcs2ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs2VoltageStr = null;
        java.lang.String viewModelDeviceNcs2ElectricityStr = null;
        java.lang.String viewModelDeviceNcs2CapacityStr = null;
        java.lang.String viewModelDeviceNcs2DurationStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs3 = null;
        java.lang.String viewModelDeviceNcs3ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs3VoltageStr = null;
        java.lang.String viewModelDeviceNcs3ElectricityStr = null;
        java.lang.String viewModelDeviceNcs3CapacityStr = null;
        java.lang.String viewModelDeviceNcs3DurationStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs4 = null;
        java.lang.String viewModelDeviceNcs4ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs4VoltageStr = null;
        java.lang.String viewModelDeviceNcs4ElectricityStr = null;
        java.lang.String viewModelDeviceNcs4CapacityStr = null;
        java.lang.String viewModelDeviceNcs4DurationStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs5 = null;
        java.lang.String viewModelDeviceNcs5ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs5VoltageStr = null;
        java.lang.String viewModelDeviceNcs5ElectricityStr = null;
        java.lang.String viewModelDeviceNcs5CapacityStr = null;
        java.lang.String viewModelDeviceNcs5DurationStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs6 = null;
        java.lang.String viewModelDeviceNcs6ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs6VoltageStr = null;
        java.lang.String viewModelDeviceNcs6ElectricityStr = null;
        java.lang.String viewModelDeviceNcs6CapacityStr = null;
        java.lang.String viewModelDeviceNcs6DurationStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs7 = null;
        java.lang.String viewModelDeviceNcs7ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs7VoltageStr = null;
        java.lang.String viewModelDeviceNcs7ElectricityStr = null;
        java.lang.String viewModelDeviceNcs7CapacityStr = null;
        java.lang.String viewModelDeviceNcs7DurationStr = null;
        // Mask 0xc000000 is bits 26 and 27: a new view model or a full invalidate.
        if ((dirtyFlags & 0xc000000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // Reads the first visibility observable and its value when its own bit, the view-model bit
        // or the invalidate bit is set.
        if ((dirtyFlags & 0xc000001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility1
                    viewModelBatteryVisibility1 = viewModel.getBatteryVisibility1();
                }
                // Moves slot 0's listener to the current observable; with null the old observable
                // is just unregistered, so the binding stops hearing a replaced view model.
                updateRegistration(0, viewModelBatteryVisibility1);


                // A null observable leaves the value false, which later shows battery1bgIv.
                if (viewModelBatteryVisibility1 != null) {
                    // read viewModel.batteryVisibility1.get()
                    viewModelBatteryVisibility1Get = viewModelBatteryVisibility1.get();
                }
        }
        // Same pattern for battery slot 2, registered in observable slot 1.
        if ((dirtyFlags & 0xc000002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility2
                    viewModelBatteryVisibility2 = viewModel.getBatteryVisibility2();
                }
                updateRegistration(1, viewModelBatteryVisibility2);


                if (viewModelBatteryVisibility2 != null) {
                    // read viewModel.batteryVisibility2.get()
                    viewModelBatteryVisibility2Get = viewModelBatteryVisibility2.get();
                }
        }
        // Same pattern for battery slot 3, registered in observable slot 2.
        if ((dirtyFlags & 0xc000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility3
                    viewModelBatteryVisibility3 = viewModel.getBatteryVisibility3();
                }
                updateRegistration(2, viewModelBatteryVisibility3);


                if (viewModelBatteryVisibility3 != null) {
                    // read viewModel.batteryVisibility3.get()
                    viewModelBatteryVisibility3Get = viewModelBatteryVisibility3.get();
                }
        }
        // Same pattern for battery slot 4, registered in observable slot 3.
        if ((dirtyFlags & 0xc000008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility4
                    viewModelBatteryVisibility4 = viewModel.getBatteryVisibility4();
                }
                updateRegistration(3, viewModelBatteryVisibility4);


                if (viewModelBatteryVisibility4 != null) {
                    // read viewModel.batteryVisibility4.get()
                    viewModelBatteryVisibility4Get = viewModelBatteryVisibility4.get();
                }
        }
        // Same pattern for battery slot 5, registered in observable slot 4.
        if ((dirtyFlags & 0xc000010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility5
                    viewModelBatteryVisibility5 = viewModel.getBatteryVisibility5();
                }
                updateRegistration(4, viewModelBatteryVisibility5);


                if (viewModelBatteryVisibility5 != null) {
                    // read viewModel.batteryVisibility5.get()
                    viewModelBatteryVisibility5Get = viewModelBatteryVisibility5.get();
                }
        }
        // Same pattern for battery slot 6, registered in observable slot 5.
        if ((dirtyFlags & 0xc000020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility6
                    viewModelBatteryVisibility6 = viewModel.getBatteryVisibility6();
                }
                updateRegistration(5, viewModelBatteryVisibility6);


                if (viewModelBatteryVisibility6 != null) {
                    // read viewModel.batteryVisibility6.get()
                    viewModelBatteryVisibility6Get = viewModelBatteryVisibility6.get();
                }
        }
        // Same pattern for battery slot 7, registered in observable slot 6.
        if ((dirtyFlags & 0xc000040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility7
                    viewModelBatteryVisibility7 = viewModel.getBatteryVisibility7();
                }
                updateRegistration(6, viewModelBatteryVisibility7);


                if (viewModelBatteryVisibility7 != null) {
                    // read viewModel.batteryVisibility7.get()
                    viewModelBatteryVisibility7Get = viewModelBatteryVisibility7.get();
                }
        }
        // Same pattern for battery slot 8, registered in observable slot 7.
        if ((dirtyFlags & 0xc000080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility8
                    viewModelBatteryVisibility8 = viewModel.getBatteryVisibility8();
                }
                updateRegistration(7, viewModelBatteryVisibility8);


                if (viewModelBatteryVisibility8 != null) {
                    // read viewModel.batteryVisibility8.get()
                    viewModelBatteryVisibility8Get = viewModelBatteryVisibility8.get();
                }
        }
        // The detail command is a plain getter with no observable behind it, so it is reread only
        // for a new view model or a full invalidate.
        if ((dirtyFlags & 0xc000000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.detailClick
                    viewModelDetailClick = viewModel.getDetailClick();
                }
        }
        // The truboClick command follows the same rule; changing the command inside the view model
        // later is not seen until one of those two bits is set.
        if ((dirtyFlags & 0xc000000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.truboClick
                    viewModelTruboClick = viewModel.getTruboClick();
                }
        }
        // Reads led1 and resolves its drawable in the same block, so the image lookup runs only
        // when the LED or the view model changed.
        if ((dirtyFlags & 0xc000100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led1
                    viewModelLed1 = viewModel.getLed1();
                }
                // Slot 8 follows the current led1 observable so its later set() calls come back
                // through onChangeViewModelLed1.
                updateRegistration(8, viewModelLed1);


                // With a null view model or observable the value stays 0 and the gray drawable is
                // picked; a value of 3 or 4 falls to the red drawable.
                if (viewModelLed1 != null) {
                    // read viewModel.led1.get()
                    viewModelLed1Get = viewModelLed1.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView59.getContext(),
                        viewModelLed1Get == 0 ? R.drawable.led_gray_228_1 : viewModelLed1Get == 1 ? R.drawable.led_yellow_228_1
                        : (viewModelLed1Get == 2 || viewModelLed1Get == 5) ? R.drawable.led_green_228_1 : R.drawable.led_red_228_1);
        }
        // Same steps for led2 into slot 9, using the led_*_228_2 drawables resolved against
        // mboundView60's context.
        if ((dirtyFlags & 0xc000200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led2
                    viewModelLed2 = viewModel.getLed2();
                }
                updateRegistration(9, viewModelLed2);


                if (viewModelLed2 != null) {
                    // read viewModel.led2.get()
                    viewModelLed2Get = viewModelLed2.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed2Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView60.getContext(),
                        viewModelLed2Get == 0 ? R.drawable.led_gray_228_2 : viewModelLed2Get == 1 ? R.drawable.led_yellow_228_2
                        : (viewModelLed2Get == 2 || viewModelLed2Get == 5) ? R.drawable.led_green_228_2 : R.drawable.led_red_228_2);
        }
        // Same steps for led3 into slot 10, using the led_*_228_3 drawables.
        if ((dirtyFlags & 0xc000400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led3
                    viewModelLed3 = viewModel.getLed3();
                }
                updateRegistration(10, viewModelLed3);


                if (viewModelLed3 != null) {
                    // read viewModel.led3.get()
                    viewModelLed3Get = viewModelLed3.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed3Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView61.getContext(),
                        viewModelLed3Get == 0 ? R.drawable.led_gray_228_3 : viewModelLed3Get == 1 ? R.drawable.led_yellow_228_3
                        : (viewModelLed3Get == 2 || viewModelLed3Get == 5) ? R.drawable.led_green_228_3 : R.drawable.led_red_228_3);
        }
        // Same steps for led4 into slot 11, using the led_*_228_4 drawables.
        if ((dirtyFlags & 0xc000800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led4
                    viewModelLed4 = viewModel.getLed4();
                }
                updateRegistration(11, viewModelLed4);


                if (viewModelLed4 != null) {
                    // read viewModel.led4.get()
                    viewModelLed4Get = viewModelLed4.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed4Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView62.getContext(),
                        viewModelLed4Get == 0 ? R.drawable.led_gray_228_4 : viewModelLed4Get == 1 ? R.drawable.led_yellow_228_4
                        : (viewModelLed4Get == 2 || viewModelLed4Get == 5) ? R.drawable.led_green_228_4 : R.drawable.led_red_228_4);
        }
        // Same steps for led5 into slot 12, using the led_*_228_5 drawables.
        if ((dirtyFlags & 0xc001000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led5
                    viewModelLed5 = viewModel.getLed5();
                }
                updateRegistration(12, viewModelLed5);


                if (viewModelLed5 != null) {
                    // read viewModel.led5.get()
                    viewModelLed5Get = viewModelLed5.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed5Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView63.getContext(),
                        viewModelLed5Get == 0 ? R.drawable.led_gray_228_5 : viewModelLed5Get == 1 ? R.drawable.led_yellow_228_5
                        : (viewModelLed5Get == 2 || viewModelLed5Get == 5) ? R.drawable.led_green_228_5 : R.drawable.led_red_228_5);
        }
        // Same steps for led6 into slot 13, using the led_*_228_6 drawables.
        if ((dirtyFlags & 0xc002000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led6
                    viewModelLed6 = viewModel.getLed6();
                }
                updateRegistration(13, viewModelLed6);


                if (viewModelLed6 != null) {
                    // read viewModel.led6.get()
                    viewModelLed6Get = viewModelLed6.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed6Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView64.getContext(),
                        viewModelLed6Get == 0 ? R.drawable.led_gray_228_6 : viewModelLed6Get == 1 ? R.drawable.led_yellow_228_6
                        : (viewModelLed6Get == 2 || viewModelLed6Get == 5) ? R.drawable.led_green_228_6 : R.drawable.led_red_228_6);
        }
        // Same steps for led7 into slot 14, using the led_*_228_7 drawables.
        if ((dirtyFlags & 0xc004000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led7
                    viewModelLed7 = viewModel.getLed7();
                }
                updateRegistration(14, viewModelLed7);


                if (viewModelLed7 != null) {
                    // read viewModel.led7.get()
                    viewModelLed7Get = viewModelLed7.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed7Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView65.getContext(),
                        viewModelLed7Get == 0 ? R.drawable.led_gray_228_7 : viewModelLed7Get == 1 ? R.drawable.led_yellow_228_7
                        : (viewModelLed7Get == 2 || viewModelLed7Get == 5) ? R.drawable.led_green_228_7 : R.drawable.led_red_228_7);
        }
        // Same steps for led8 into slot 15, using the led_*_228_8 drawables.
        if ((dirtyFlags & 0xc008000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.led8
                    viewModelLed8 = viewModel.getLed8();
                }
                updateRegistration(15, viewModelLed8);


                if (viewModelLed8 != null) {
                    // read viewModel.led8.get()
                    viewModelLed8Get = viewModelLed8.get();
                }
                // led 0 is gray, 1 yellow, 2 or 5 green, any other red
                viewModelLed8Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView66.getContext(),
                        viewModelLed8Get == 0 ? R.drawable.led_gray_228_8 : viewModelLed8Get == 1 ? R.drawable.led_yellow_228_8
                        : (viewModelLed8Get == 2 || viewModelLed8Get == 5) ? R.drawable.led_green_228_8 : R.drawable.led_red_228_8);
        }
        // Mask 0xfff0000 covers bits 16 to 27, so a change anywhere along viewModel, device, its
        // MachineBean or any ncs entry walks the chain again down to the ncs array before the
        // per-slot checks below.
        if ((dirtyFlags & 0xfff0000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Re-registered even when only one NcBean changed, which keeps slot 16 on the
                // current field object.
                updateRegistration(16, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.get()
                    viewModelDeviceGet = viewModelDevice.get();
                }
                // Slot 17 follows whatever MachineBean the field holds now; a swapped bean drops
                // the old one's listener.
                updateRegistration(17, viewModelDeviceGet);


                // A null MachineBean leaves the array null, so every slot reads null and its texts
                // are cleared.
                if (viewModelDeviceGet != null) {
                    // read viewModel.device.get().ncs
                    viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                }
            // Mask 0xc070000 is bits 16, 17, 18, 26 and 27: ncs[0] is reread when the field, the
            // bean, that entry, the view model or a full invalidate changed, but not when only
            // ncs[1] changed.
            if ((dirtyFlags & 0xc070000L) != 0) {

                    // getFromArray returns null for an index past the end, so a device with fewer
                    // than eight entries shows empty texts in the missing slots instead of
                    // throwing.
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[0]
                        viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                    }
                    // Slot 18 follows the NcBean now at index 0; if a new array puts another
                    // object there, the old one's listener is dropped.
                    updateRegistration(18, viewModelDeviceNcs0);


                    // All five strings are read together, so a change to one field of the bean
                    // rewrites all five text views of that slot.
                    if (viewModelDeviceNcs0 != null) {
                        // read viewModel.device.get().ncs[0].chargerStatuStr
                        viewModelDeviceNcs0ChargerStatuStr = viewModelDeviceNcs0.getChargerStatuStr();
                        // read viewModel.device.get().ncs[0].voltageStr
                        viewModelDeviceNcs0VoltageStr = viewModelDeviceNcs0.getVoltageStr();
                        // read viewModel.device.get().ncs[0].electricityStr
                        viewModelDeviceNcs0ElectricityStr = viewModelDeviceNcs0.getElectricityStr();
                        // read viewModel.device.get().ncs[0].capacityStr
                        viewModelDeviceNcs0CapacityStr = viewModelDeviceNcs0.getCapacityStr();
                        // read viewModel.device.get().ncs[0].durationStr
                        viewModelDeviceNcs0DurationStr = viewModelDeviceNcs0.getDurationStr();
                    }
            }
            // Mask 0xc0b0000 swaps bit 18 for bit 19, so only ncs[1] changes and the shared chain
            // bits reach this block.
            if ((dirtyFlags & 0xc0b0000L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[1]
                        viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                    }
                    updateRegistration(19, viewModelDeviceNcs1);


                    if (viewModelDeviceNcs1 != null) {
                        // read viewModel.device.get().ncs[1].chargerStatuStr
                        viewModelDeviceNcs1ChargerStatuStr = viewModelDeviceNcs1.getChargerStatuStr();
                        // read viewModel.device.get().ncs[1].voltageStr
                        viewModelDeviceNcs1VoltageStr = viewModelDeviceNcs1.getVoltageStr();
                        // read viewModel.device.get().ncs[1].electricityStr
                        viewModelDeviceNcs1ElectricityStr = viewModelDeviceNcs1.getElectricityStr();
                        // read viewModel.device.get().ncs[1].capacityStr
                        viewModelDeviceNcs1CapacityStr = viewModelDeviceNcs1.getCapacityStr();
                        // read viewModel.device.get().ncs[1].durationStr
                        viewModelDeviceNcs1DurationStr = viewModelDeviceNcs1.getDurationStr();
                    }
            }
            // Index 2, bit 20 with the shared bits 16, 17, 26 and 27.
            if ((dirtyFlags & 0xc130000L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[2]
                        viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                    }
                    updateRegistration(20, viewModelDeviceNcs2);


                    if (viewModelDeviceNcs2 != null) {
                        // read viewModel.device.get().ncs[2].chargerStatuStr
                        viewModelDeviceNcs2ChargerStatuStr = viewModelDeviceNcs2.getChargerStatuStr();
                        // read viewModel.device.get().ncs[2].voltageStr
                        viewModelDeviceNcs2VoltageStr = viewModelDeviceNcs2.getVoltageStr();
                        // read viewModel.device.get().ncs[2].electricityStr
                        viewModelDeviceNcs2ElectricityStr = viewModelDeviceNcs2.getElectricityStr();
                        // read viewModel.device.get().ncs[2].capacityStr
                        viewModelDeviceNcs2CapacityStr = viewModelDeviceNcs2.getCapacityStr();
                        // read viewModel.device.get().ncs[2].durationStr
                        viewModelDeviceNcs2DurationStr = viewModelDeviceNcs2.getDurationStr();
                    }
            }
            // Index 3, bit 21. For example, a whole-object change on ncs[3] sets only 0x200000,
            // which matches this mask and 0xfff0000 but none of the other slot masks.
            if ((dirtyFlags & 0xc230000L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[3]
                        viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                    }
                    updateRegistration(21, viewModelDeviceNcs3);


                    if (viewModelDeviceNcs3 != null) {
                        // read viewModel.device.get().ncs[3].chargerStatuStr
                        viewModelDeviceNcs3ChargerStatuStr = viewModelDeviceNcs3.getChargerStatuStr();
                        // read viewModel.device.get().ncs[3].voltageStr
                        viewModelDeviceNcs3VoltageStr = viewModelDeviceNcs3.getVoltageStr();
                        // read viewModel.device.get().ncs[3].electricityStr
                        viewModelDeviceNcs3ElectricityStr = viewModelDeviceNcs3.getElectricityStr();
                        // read viewModel.device.get().ncs[3].capacityStr
                        viewModelDeviceNcs3CapacityStr = viewModelDeviceNcs3.getCapacityStr();
                        // read viewModel.device.get().ncs[3].durationStr
                        viewModelDeviceNcs3DurationStr = viewModelDeviceNcs3.getDurationStr();
                    }
            }
            // Index 4, bit 22 with the shared chain bits.
            if ((dirtyFlags & 0xc430000L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[4]
                        viewModelDeviceNcs4 = getFromArray(viewModelDeviceNcs, 4);
                    }
                    updateRegistration(22, viewModelDeviceNcs4);


                    if (viewModelDeviceNcs4 != null) {
                        // read viewModel.device.get().ncs[4].chargerStatuStr
                        viewModelDeviceNcs4ChargerStatuStr = viewModelDeviceNcs4.getChargerStatuStr();
                        // read viewModel.device.get().ncs[4].voltageStr
                        viewModelDeviceNcs4VoltageStr = viewModelDeviceNcs4.getVoltageStr();
                        // read viewModel.device.get().ncs[4].electricityStr
                        viewModelDeviceNcs4ElectricityStr = viewModelDeviceNcs4.getElectricityStr();
                        // read viewModel.device.get().ncs[4].capacityStr
                        viewModelDeviceNcs4CapacityStr = viewModelDeviceNcs4.getCapacityStr();
                        // read viewModel.device.get().ncs[4].durationStr
                        viewModelDeviceNcs4DurationStr = viewModelDeviceNcs4.getDurationStr();
                    }
            }
            // Index 5, bit 23 with the shared chain bits.
            if ((dirtyFlags & 0xc830000L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[5]
                        viewModelDeviceNcs5 = getFromArray(viewModelDeviceNcs, 5);
                    }
                    updateRegistration(23, viewModelDeviceNcs5);


                    if (viewModelDeviceNcs5 != null) {
                        // read viewModel.device.get().ncs[5].chargerStatuStr
                        viewModelDeviceNcs5ChargerStatuStr = viewModelDeviceNcs5.getChargerStatuStr();
                        // read viewModel.device.get().ncs[5].voltageStr
                        viewModelDeviceNcs5VoltageStr = viewModelDeviceNcs5.getVoltageStr();
                        // read viewModel.device.get().ncs[5].electricityStr
                        viewModelDeviceNcs5ElectricityStr = viewModelDeviceNcs5.getElectricityStr();
                        // read viewModel.device.get().ncs[5].capacityStr
                        viewModelDeviceNcs5CapacityStr = viewModelDeviceNcs5.getCapacityStr();
                        // read viewModel.device.get().ncs[5].durationStr
                        viewModelDeviceNcs5DurationStr = viewModelDeviceNcs5.getDurationStr();
                    }
            }
            // 0xd030000 decodes to bits 16, 17, 24, 26 and 27: index 6's own bit plus the shared
            // ones.
            if ((dirtyFlags & 0xd030000L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[6]
                        viewModelDeviceNcs6 = getFromArray(viewModelDeviceNcs, 6);
                    }
                    updateRegistration(24, viewModelDeviceNcs6);


                    if (viewModelDeviceNcs6 != null) {
                        // read viewModel.device.get().ncs[6].chargerStatuStr
                        viewModelDeviceNcs6ChargerStatuStr = viewModelDeviceNcs6.getChargerStatuStr();
                        // read viewModel.device.get().ncs[6].voltageStr
                        viewModelDeviceNcs6VoltageStr = viewModelDeviceNcs6.getVoltageStr();
                        // read viewModel.device.get().ncs[6].electricityStr
                        viewModelDeviceNcs6ElectricityStr = viewModelDeviceNcs6.getElectricityStr();
                        // read viewModel.device.get().ncs[6].capacityStr
                        viewModelDeviceNcs6CapacityStr = viewModelDeviceNcs6.getCapacityStr();
                        // read viewModel.device.get().ncs[6].durationStr
                        viewModelDeviceNcs6DurationStr = viewModelDeviceNcs6.getDurationStr();
                    }
            }
            // 0xe030000 decodes to bits 16, 17, 25, 26 and 27 for index 7.
            if ((dirtyFlags & 0xe030000L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[7]
                        viewModelDeviceNcs7 = getFromArray(viewModelDeviceNcs, 7);
                    }
                    updateRegistration(25, viewModelDeviceNcs7);


                    if (viewModelDeviceNcs7 != null) {
                        // read viewModel.device.get().ncs[7].chargerStatuStr
                        viewModelDeviceNcs7ChargerStatuStr = viewModelDeviceNcs7.getChargerStatuStr();
                        // read viewModel.device.get().ncs[7].voltageStr
                        viewModelDeviceNcs7VoltageStr = viewModelDeviceNcs7.getVoltageStr();
                        // read viewModel.device.get().ncs[7].electricityStr
                        viewModelDeviceNcs7ElectricityStr = viewModelDeviceNcs7.getElectricityStr();
                        // read viewModel.device.get().ncs[7].capacityStr
                        viewModelDeviceNcs7CapacityStr = viewModelDeviceNcs7.getCapacityStr();
                        // read viewModel.device.get().ncs[7].durationStr
                        viewModelDeviceNcs7DurationStr = viewModelDeviceNcs7.getDurationStr();
                    }
            }
        }
        // Hands the toolbar its view model, which becomes null when this binding's view model is
        // null.
        if ((dirtyFlags & 0xc000000L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Writes the five ncs[0] strings under the same mask that read them, so null strings from
        // a missing bean clear the texts.
        if ((dirtyFlags & 0xc070000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelDeviceNcs0ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelDeviceNcs0VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelDeviceNcs0ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelDeviceNcs0CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelDeviceNcs0DurationStr);
        }
        // ncs[1] texts go to mboundView24 through mboundView28.
        if ((dirtyFlags & 0xc0b0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelDeviceNcs1ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelDeviceNcs1VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, viewModelDeviceNcs1ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelDeviceNcs1CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viewModelDeviceNcs1DurationStr);
        }
        // ncs[2] texts go to mboundView29 through mboundView33.
        if ((dirtyFlags & 0xc130000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelDeviceNcs2ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, viewModelDeviceNcs2VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, viewModelDeviceNcs2ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelDeviceNcs2CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, viewModelDeviceNcs2DurationStr);
        }
        // ncs[3] texts go to mboundView34 through mboundView38.
        if ((dirtyFlags & 0xc230000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, viewModelDeviceNcs3ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, viewModelDeviceNcs3VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, viewModelDeviceNcs3ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, viewModelDeviceNcs3CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, viewModelDeviceNcs3DurationStr);
        }
        // ncs[4] texts go to mboundView39 through mboundView43.
        if ((dirtyFlags & 0xc430000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, viewModelDeviceNcs4ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, viewModelDeviceNcs4VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, viewModelDeviceNcs4ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, viewModelDeviceNcs4CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, viewModelDeviceNcs4DurationStr);
        }
        // ncs[5] texts go to mboundView44 through mboundView48.
        if ((dirtyFlags & 0xc830000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, viewModelDeviceNcs5ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, viewModelDeviceNcs5VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, viewModelDeviceNcs5ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, viewModelDeviceNcs5CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, viewModelDeviceNcs5DurationStr);
        }
        // ncs[6] texts go to mboundView49 through mboundView53.
        if ((dirtyFlags & 0xd030000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView49, viewModelDeviceNcs6ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView50, viewModelDeviceNcs6VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, viewModelDeviceNcs6ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView52, viewModelDeviceNcs6CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, viewModelDeviceNcs6DurationStr);
        }
        // ncs[7] texts go to mboundView54 through mboundView58.
        if ((dirtyFlags & 0xe030000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView54, viewModelDeviceNcs7ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView55, viewModelDeviceNcs7VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView56, viewModelDeviceNcs7ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView57, viewModelDeviceNcs7CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView58, viewModelDeviceNcs7DurationStr);
        }
        // LED images are written under the same per-LED masks that resolved the drawables, so a
        // drawable is never applied without being computed in this pass.
        if ((dirtyFlags & 0xc000100L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView59, viewModelLed1Drawable);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView60, viewModelLed2Drawable);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView61, viewModelLed3Drawable);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView62, viewModelLed4Drawable);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView63, viewModelLed5Drawable);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView64, viewModelLed6Drawable);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView65, viewModelLed7Drawable);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView66, viewModelLed8Drawable);
        }
        // Visibility is written before the listener below, but neither step depends on the other.
        if ((dirtyFlags & 0xc000001L) != 0) {

            // True hides the view with INVISIBLE, which keeps its space in the layout, and false
            // shows it, so the slot layout does not shift when a battery view is hidden.
            this.battery1bgIv.setVisibility(viewModelBatteryVisibility1Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        // Only bit 27 attaches the click listener, so it happens on the first pass and after
        // invalidateAll; the listener reads mViewModel at tap time, so a new view model needs no
        // new listener.
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery1bgIv.setOnClickListener(mCallback100);
        }
        // Battery slot 2 follows the same write-then-attach order with mCallback101.
        if ((dirtyFlags & 0xc000002L) != 0) {

            this.battery2bgIv.setVisibility(viewModelBatteryVisibility2Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery2bgIv.setOnClickListener(mCallback101);
        }
        // Battery slot 3 with mCallback102.
        if ((dirtyFlags & 0xc000004L) != 0) {

            this.battery3bgIv.setVisibility(viewModelBatteryVisibility3Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery3bgIv.setOnClickListener(mCallback102);
        }
        // Battery slot 4 with mCallback103.
        if ((dirtyFlags & 0xc000008L) != 0) {

            this.battery4bgIv.setVisibility(viewModelBatteryVisibility4Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery4bgIv.setOnClickListener(mCallback103);
        }
        // Battery slot 5 with mCallback104.
        if ((dirtyFlags & 0xc000010L) != 0) {

            this.battery5bgIv.setVisibility(viewModelBatteryVisibility5Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery5bgIv.setOnClickListener(mCallback104);
        }
        // Battery slot 6 with mCallback105.
        if ((dirtyFlags & 0xc000020L) != 0) {

            this.battery6bgIv.setVisibility(viewModelBatteryVisibility6Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery6bgIv.setOnClickListener(mCallback105);
        }
        // Battery slot 7 with mCallback106.
        if ((dirtyFlags & 0xc000040L) != 0) {

            this.battery7bgIv.setVisibility(viewModelBatteryVisibility7Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery7bgIv.setOnClickListener(mCallback106);
        }
        // Battery slot 8 with mCallback107.
        if ((dirtyFlags & 0xc000080L) != 0) {

            this.battery8bgIv.setVisibility(viewModelBatteryVisibility8Get ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.battery8bgIv.setOnClickListener(mCallback107);
        }
        // The detail button gets its command through the shared ViewAdapter binding, which
        // receives null when the view model is null.
        if ((dirtyFlags & 0xc000000L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, viewModelDetailClick);
        }
        if ((dirtyFlags & 0xc000000L) != 0) {

            // mboundView10 is the button that takes the truboClick command.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelTruboClick);
        }
        // Runs the toolbar's own pending bindings last, after its view model was set above, so it
        // binds the new value in the same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Turns the source id given to each listener in the constructor into a zero-based slot
        // index: id 1 calls selectCharger(0), and so on up to id 8, which calls selectCharger(7).
        switch(sourceId) {
            // Each case reads mViewModel into a local once, so a setViewModel on another thread
            // cannot swap it between the null check and the call.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the tap does nothing.
                if (viewModelJavaLangObjectNull) {


                    // battery1bgIv maps to index 0.
                    viewModel.selectCharger(0);
                }
                break;
            }
            // Source id 2 from mCallback101, attached to battery2bgIv.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // battery2bgIv maps to index 1.
                    viewModel.selectCharger(1);
                }
                break;
            }
            // Source id 3 from mCallback102.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // battery3bgIv maps to index 2.
                    viewModel.selectCharger(2);
                }
                break;
            }
            // Source id 4 from mCallback103.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // battery4bgIv maps to index 3.
                    viewModel.selectCharger(3);
                }
                break;
            }
            // Source id 5 from mCallback104.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // battery5bgIv maps to index 4.
                    viewModel.selectCharger(4);
                }
                break;
            }
            // Source id 6 from mCallback105.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // battery6bgIv maps to index 5.
                    viewModel.selectCharger(5);
                }
                break;
            }
            // Source id 7 from mCallback106.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // battery7bgIv maps to index 6.
                    viewModel.selectCharger(6);
                }
                break;
            }
            // Source id 8 from mCallback107, the last battery view.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // battery8bgIv maps to index 7, the highest index used.
                    viewModel.selectCharger(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.batteryVisibility1
        flag 1 (0x2L): viewModel.batteryVisibility2
        flag 2 (0x4L): viewModel.batteryVisibility3
        flag 3 (0x8L): viewModel.batteryVisibility4
        flag 4 (0x10L): viewModel.batteryVisibility5
        flag 5 (0x20L): viewModel.batteryVisibility6
        flag 6 (0x40L): viewModel.batteryVisibility7
        flag 7 (0x80L): viewModel.batteryVisibility8
        flag 8 (0x100L): viewModel.led1
        flag 9 (0x200L): viewModel.led2
        flag 10 (0x400L): viewModel.led3
        flag 11 (0x800L): viewModel.led4
        flag 12 (0x1000L): viewModel.led5
        flag 13 (0x2000L): viewModel.led6
        flag 14 (0x4000L): viewModel.led7
        flag 15 (0x8000L): viewModel.led8
        flag 16 (0x10000L): viewModel.device
        flag 17 (0x20000L): viewModel.device.get()
        flag 18 (0x40000L): viewModel.device.get().ncs[0]
        flag 19 (0x80000L): viewModel.device.get().ncs[1]
        flag 20 (0x100000L): viewModel.device.get().ncs[2]
        flag 21 (0x200000L): viewModel.device.get().ncs[3]
        flag 22 (0x400000L): viewModel.device.get().ncs[4]
        flag 23 (0x800000L): viewModel.device.get().ncs[5]
        flag 24 (0x1000000L): viewModel.device.get().ncs[6]
        flag 25 (0x2000000L): viewModel.device.get().ncs[7]
        flag 26 (0x4000000L): viewModel
        flag 27 (0x8000000L): null
    flag mapping end*/
    //end
}
