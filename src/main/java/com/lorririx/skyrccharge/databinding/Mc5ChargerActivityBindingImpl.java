/*
 * Binds an activity layout of setting rows, spinners and add/subtract buttons to an
 * Mc5ChargerViewModel. The constructor maps the inflated view tree into fields once. After that,
 * sixteen observables on the view model, plus calls to setViewModel and invalidateAll, only set
 * bits in two dirty-flag words under a lock and ask for a rebind. executeBindings later takes and
 * clears those bits and recomputes only the values the bits select: row visibilities, a program
 * name, a caption, a button background, and the click commands and stop listeners. An included
 * toolbar binding shares the lifecycle owner, is invalidated along with this binding and is bound
 * last in every pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mc5000.Mc5ChargerViewModel;
import com.lorririx.skyrccharge.view.NcAddSubtractionButton;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * Holds the container views that only this class touches. The named buttons, spinners, text views
 * and the mViewModel field belong to Mc5ChargerActivityBinding and are filled through the super
 * constructor.
 */
public class Mc5ChargerActivityBindingImpl extends Mc5ChargerActivityBinding  {

    /**
     * Describes the include tags in the layout so that mapBindings can build the nested toolbar
     * binding instead of returning a plain view for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 141 slots, numbered 0 to 140. The public constructor passes the
        // same count to mapBindings, so any added slot needs both numbers raised together.
        sIncludes = new ViewDataBinding.IncludedLayouts(141);
        // Slot 0, the root view, contains one include named layout_toolbar. Its binding is stored
        // in slot 134, which the private constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {134},
            new int[] {R.layout.layout_toolbar});
        // Views that have an id but no binding expression are found by id and placed in slots 135
        // to 140. The private constructor passes them to the superclass: 136 as the arrow
        // ImageView, 140 as the bottom LinearLayout, and 135, 137, 138 and 139 as the four
        // spinners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_program, 135);
        sViewsWithIds.put(R.id.arrow_iv, 136);
        sViewsWithIds.put(R.id.spinner_mode, 137);
        sViewsWithIds.put(R.id.task_spinner_mode, 138);
        sViewsWithIds.put(R.id.eneloop_spinner_mode, 139);
        sViewsWithIds.put(R.id.bottom_ll, 140);
    }
    /**
     * First dirty word. Bits 0 to 15 mark which watched observable changed, using the same numbers
     * as the local field ids in onFieldChange. Bit 16 (0x10000) marks a new view model and bit 17
     * (0x20000) a full invalidation. executeBindings also sets higher bits in its local copy to
     * record which branch of a conditional it took. The constructor's call to invalidateAll
     * overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. Only executeBindings sets bits in it, as extra branch markers within one
     * pass. invalidateAll resets it to zero, and no observable handler writes to it.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Binding of the included toolbar layout, taken from slot 134. It receives the view model's
     * toolbarViewModel and is executed at the end of every executeBindings pass.
     */
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    /**
     * Root RelativeLayout in slot 0. It is the parent that sIncludes names as holding the toolbar
     * include.
     */
    @NonNull
    private final RelativeLayout mboundView01;
    /**
     * Container in slot 1. A click on it runs the view model's changePlanName command, wired in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Visible only when the total battery type is 1 and the charge type is 1, 2 or 3. Any other
     * combination makes it GONE.
     */
    @NonNull
    private final LinearLayout mboundView101;
    /**
     * Like most RelativeLayout fields here, this row is shown or hidden together with other rows
     * in a group tied to one observable. The groups are listed in the apply blocks at the end of
     * executeBindings.
     */
    @NonNull
    private final RelativeLayout mboundView102;
    @NonNull
    private final RelativeLayout mboundView104;
    @NonNull
    private final RelativeLayout mboundView106;
    @NonNull
    private final RelativeLayout mboundView108;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final RelativeLayout mboundView110;
    @NonNull
    private final RelativeLayout mboundView112;
    @NonNull
    private final RelativeLayout mboundView114;
    @NonNull
    private final RelativeLayout mboundView116;
    @NonNull
    private final RelativeLayout mboundView118;
    @NonNull
    private final RelativeLayout mboundView120;
    @NonNull
    private final RelativeLayout mboundView122;
    @NonNull
    private final RelativeLayout mboundView124;
    @NonNull
    private final RelativeLayout mboundView126;
    @NonNull
    private final RelativeLayout mboundView128;
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final RelativeLayout mboundView130;
    /**
     * Image button whose background switches between two checkbox drawables as currentPosition
     * changes. A click on it runs changeMode.
     */
    @NonNull
    private final ImageButton mboundView132;
    @NonNull
    private final RelativeLayout mboundView15;
    @NonNull
    private final RelativeLayout mboundView17;
    @NonNull
    private final RelativeLayout mboundView19;
    @NonNull
    private final RelativeLayout mboundView21;
    @NonNull
    private final RelativeLayout mboundView23;
    @NonNull
    private final RelativeLayout mboundView25;
    @NonNull
    private final RelativeLayout mboundView27;
    @NonNull
    private final RelativeLayout mboundView29;
    /**
     * Set to INVISIBLE, not GONE, when planIndex is 0 or missing. It therefore keeps its space in
     * the layout while hidden.
     */
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView31;
    @NonNull
    private final RelativeLayout mboundView33;
    @NonNull
    private final RelativeLayout mboundView35;
    @NonNull
    private final RelativeLayout mboundView37;
    /**
     * Visible only when the total battery type is 1 and the charge type is 0.
     */
    @NonNull
    private final LinearLayout mboundView39;
    /**
     * mboundView4 and mboundView5 are shown alternately. mboundView4 shows when batteryTypeIndex
     * is 5, and mboundView5 shows for every other value, including a missing observable.
     */
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView40;
    @NonNull
    private final RelativeLayout mboundView42;
    @NonNull
    private final RelativeLayout mboundView44;
    @NonNull
    private final RelativeLayout mboundView46;
    @NonNull
    private final RelativeLayout mboundView48;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView50;
    @NonNull
    private final RelativeLayout mboundView52;
    @NonNull
    private final RelativeLayout mboundView54;
    @NonNull
    private final RelativeLayout mboundView56;
    @NonNull
    private final RelativeLayout mboundView58;
    /**
     * Caption whose text is either the nominal or the capacity string resource, chosen from both
     * type indexes in executeBindings.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RelativeLayout mboundView60;
    @NonNull
    private final RelativeLayout mboundView62;
    @NonNull
    private final RelativeLayout mboundView64;
    @NonNull
    private final RelativeLayout mboundView66;
    @NonNull
    private final RelativeLayout mboundView68;
    /**
     * Visible only when the total battery type is 1 and the charge type is 4.
     */
    @NonNull
    private final LinearLayout mboundView70;
    @NonNull
    private final RelativeLayout mboundView71;
    @NonNull
    private final RelativeLayout mboundView73;
    @NonNull
    private final RelativeLayout mboundView75;
    @NonNull
    private final RelativeLayout mboundView77;
    @NonNull
    private final RelativeLayout mboundView79;
    /**
     * Visible when the total battery type is 0 or 2 and GONE for any other total.
     */
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final RelativeLayout mboundView81;
    @NonNull
    private final RelativeLayout mboundView83;
    @NonNull
    private final RelativeLayout mboundView85;
    @NonNull
    private final RelativeLayout mboundView87;
    @NonNull
    private final RelativeLayout mboundView89;
    @NonNull
    private final RelativeLayout mboundView9;
    @NonNull
    private final RelativeLayout mboundView91;
    @NonNull
    private final RelativeLayout mboundView93;
    @NonNull
    private final RelativeLayout mboundView95;
    @NonNull
    private final RelativeLayout mboundView97;
    @NonNull
    private final RelativeLayout mboundView99;

    /**
     * Inflation entry point. mapBindings walks the inflated tree once and returns an array of
     * views and nested bindings indexed by slot number. It uses sIncludes for the toolbar include
     * and sViewsWithIds for the id-only views.
     */
    public Mc5ChargerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 141, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to the type the superclass field expects. A slot holding a different
     * view type throws ClassCastException here, so slot numbers and layout must stay in step.
     */
    private Mc5ChargerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots the base class keeps for updateRegistration. It
        // matches local field ids 0 to 15 handled in onFieldChange.
        super(bindingComponent, root, 16
            , (ImageView) bindings[136]
            , (Button) bindings[133]
            , (LinearLayout) bindings[140]
            , (NcAddSubtractionButton) bindings[7]
            , (NcAddSubtractionButton) bindings[10]
            , (NcAddSubtractionButton) bindings[41]
            , (NcAddSubtractionButton) bindings[74]
            , (NcAddSubtractionButton) bindings[103]
            , (NcAddSubtractionButton) bindings[26]
            , (NcAddSubtractionButton) bindings[65]
            , (NcAddSubtractionButton) bindings[98]
            , (NcAddSubtractionButton) bindings[129]
            , (NcAddSubtractionButton) bindings[34]
            , (NcAddSubtractionButton) bindings[47]
            , (NcAddSubtractionButton) bindings[90]
            , (NcAddSubtractionButton) bindings[107]
            , (NcAddSubtractionButton) bindings[18]
            , (NcAddSubtractionButton) bindings[59]
            , (NcAddSubtractionButton) bindings[80]
            , (NcAddSubtractionButton) bindings[121]
            , (NcAddSubtractionButton) bindings[16]
            , (NcAddSubtractionButton) bindings[57]
            , (NcAddSubtractionButton) bindings[78]
            , (NcAddSubtractionButton) bindings[119]
            , (NcAddSubtractionButton) bindings[12]
            , (NcAddSubtractionButton) bindings[43]
            , (NcAddSubtractionButton) bindings[76]
            , (NcAddSubtractionButton) bindings[105]
            , (NcAddSubtractionButton) bindings[22]
            , (NcAddSubtractionButton) bindings[61]
            , (NcAddSubtractionButton) bindings[84]
            , (NcAddSubtractionButton) bindings[117]
            , (NcAddSubtractionButton) bindings[28]
            , (NcAddSubtractionButton) bindings[67]
            , (NcAddSubtractionButton) bindings[86]
            , (NcAddSubtractionButton) bindings[123]
            , (NcAddSubtractionButton) bindings[36]
            , (NcAddSubtractionButton) bindings[49]
            , (NcAddSubtractionButton) bindings[92]
            , (NcAddSubtractionButton) bindings[109]
            , (Spinner) bindings[139]
            , (NcAddSubtractionButton) bindings[24]
            , (NcAddSubtractionButton) bindings[63]
            , (NcAddSubtractionButton) bindings[96]
            , (NcAddSubtractionButton) bindings[127]
            , (NcAddSubtractionButton) bindings[30]
            , (NcAddSubtractionButton) bindings[51]
            , (NcAddSubtractionButton) bindings[72]
            , (NcAddSubtractionButton) bindings[111]
            , (TextView) bindings[2]
            , (NcAddSubtractionButton) bindings[38]
            , (NcAddSubtractionButton) bindings[69]
            , (NcAddSubtractionButton) bindings[100]
            , (NcAddSubtractionButton) bindings[131]
            , (Spinner) bindings[137]
            , (Spinner) bindings[135]
            , (NcAddSubtractionButton) bindings[14]
            , (NcAddSubtractionButton) bindings[55]
            , (NcAddSubtractionButton) bindings[94]
            , (NcAddSubtractionButton) bindings[125]
            , (NcAddSubtractionButton) bindings[20]
            , (NcAddSubtractionButton) bindings[45]
            , (NcAddSubtractionButton) bindings[82]
            , (NcAddSubtractionButton) bindings[115]
            , (Spinner) bindings[138]
            , (NcAddSubtractionButton) bindings[32]
            , (NcAddSubtractionButton) bindings[53]
            , (NcAddSubtractionButton) bindings[88]
            , (NcAddSubtractionButton) bindings[113]
            );
        // Clearing each tag removes the marker the layout used to locate the view during
        // mapBindings, so the tag no longer carries binding data.
        this.batterysetOkBtn.setTag(null);
        this.capacityBt.setTag(null);
        this.chargeCurrentBt.setTag(null);
        this.chargeCurrentBt1.setTag(null);
        this.chargeCurrentBt2.setTag(null);
        this.chargeCurrentBt3.setTag(null);
        this.chargeEndCurrentBt.setTag(null);
        this.chargeEndCurrentBt1.setTag(null);
        this.chargeEndCurrentBt2.setTag(null);
        this.chargeEndCurrentBt3.setTag(null);
        this.chargingBreakTimeBt.setTag(null);
        this.chargingBreakTimeBt1.setTag(null);
        this.chargingBreakTimeBt2.setTag(null);
        this.chargingBreakTimeBt3.setTag(null);
        this.cycleCountBt.setTag(null);
        this.cycleCountBt1.setTag(null);
        this.cycleCountBt2.setTag(null);
        this.cycleCountBt3.setTag(null);
        this.cycleModeBt.setTag(null);
        this.cycleModeBt1.setTag(null);
        this.cycleModeBt2.setTag(null);
        this.cycleModeBt3.setTag(null);
        this.dischargeCurrentBt.setTag(null);
        this.dischargeCurrentBt1.setTag(null);
        this.dischargeCurrentBt2.setTag(null);
        this.dischargeCurrentBt3.setTag(null);
        this.dischargeCutOffVoltageBt.setTag(null);
        this.dischargeCutOffVoltageBt1.setTag(null);
        this.dischargeCutOffVoltageBt2.setTag(null);
        this.dischargeCutOffVoltageBt3.setTag(null);
        this.dischargeEndCurrentBt.setTag(null);
        this.dischargeEndCurrentBt1.setTag(null);
        this.dischargeEndCurrentBt2.setTag(null);
        this.dischargeEndCurrentBt3.setTag(null);
        this.dischargeRestTimeBt.setTag(null);
        this.dischargeRestTimeBt1.setTag(null);
        this.dischargeRestTimeBt2.setTag(null);
        this.dischargeRestTimeBt3.setTag(null);
        this.holdVolBt.setTag(null);
        this.holdVolBt1.setTag(null);
        this.holdVolBt2.setTag(null);
        this.holdVolBt3.setTag(null);
        // Slot 134 holds a binding object rather than a view, because sIncludes declared the
        // toolbar include at that slot.
        this.mboundView0 = (LayoutToolbarBinding) bindings[134];
        // Registers the toolbar binding as a child of this one with the base class.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView101 = (LinearLayout) bindings[101];
        this.mboundView101.setTag(null);
        this.mboundView102 = (RelativeLayout) bindings[102];
        this.mboundView102.setTag(null);
        this.mboundView104 = (RelativeLayout) bindings[104];
        this.mboundView104.setTag(null);
        this.mboundView106 = (RelativeLayout) bindings[106];
        this.mboundView106.setTag(null);
        this.mboundView108 = (RelativeLayout) bindings[108];
        this.mboundView108.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView110 = (RelativeLayout) bindings[110];
        this.mboundView110.setTag(null);
        this.mboundView112 = (RelativeLayout) bindings[112];
        this.mboundView112.setTag(null);
        this.mboundView114 = (RelativeLayout) bindings[114];
        this.mboundView114.setTag(null);
        this.mboundView116 = (RelativeLayout) bindings[116];
        this.mboundView116.setTag(null);
        this.mboundView118 = (RelativeLayout) bindings[118];
        this.mboundView118.setTag(null);
        this.mboundView120 = (RelativeLayout) bindings[120];
        this.mboundView120.setTag(null);
        this.mboundView122 = (RelativeLayout) bindings[122];
        this.mboundView122.setTag(null);
        this.mboundView124 = (RelativeLayout) bindings[124];
        this.mboundView124.setTag(null);
        this.mboundView126 = (RelativeLayout) bindings[126];
        this.mboundView126.setTag(null);
        this.mboundView128 = (RelativeLayout) bindings[128];
        this.mboundView128.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView130 = (RelativeLayout) bindings[130];
        this.mboundView130.setTag(null);
        this.mboundView132 = (ImageButton) bindings[132];
        this.mboundView132.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (RelativeLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (RelativeLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (RelativeLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (RelativeLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView44 = (RelativeLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (RelativeLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView48 = (RelativeLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (RelativeLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView52 = (RelativeLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView54 = (RelativeLayout) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView56 = (RelativeLayout) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView58 = (RelativeLayout) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (RelativeLayout) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView62 = (RelativeLayout) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView64 = (RelativeLayout) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView66 = (RelativeLayout) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView68 = (RelativeLayout) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView70 = (LinearLayout) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (RelativeLayout) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView73 = (RelativeLayout) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView75 = (RelativeLayout) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView77 = (RelativeLayout) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView79 = (RelativeLayout) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (RelativeLayout) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView83 = (RelativeLayout) bindings[83];
        this.mboundView83.setTag(null);
        this.mboundView85 = (RelativeLayout) bindings[85];
        this.mboundView85.setTag(null);
        this.mboundView87 = (RelativeLayout) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView89 = (RelativeLayout) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (RelativeLayout) bindings[91];
        this.mboundView91.setTag(null);
        this.mboundView93 = (RelativeLayout) bindings[93];
        this.mboundView93.setTag(null);
        this.mboundView95 = (RelativeLayout) bindings[95];
        this.mboundView95.setTag(null);
        this.mboundView97 = (RelativeLayout) bindings[97];
        this.mboundView97.setTag(null);
        this.mboundView99 = (RelativeLayout) bindings[99];
        this.mboundView99.setTag(null);
        this.negativeDeltaVoltageBt.setTag(null);
        this.negativeDeltaVoltageBt1.setTag(null);
        this.negativeDeltaVoltageBt2.setTag(null);
        this.negativeDeltaVoltageBt3.setTag(null);
        this.programName.setTag(null);
        this.protectionTimeBt.setTag(null);
        this.protectionTimeBt1.setTag(null);
        this.protectionTimeBt2.setTag(null);
        this.protectionTimeBt3.setTag(null);
        this.storageVoltageBt.setTag(null);
        this.storageVoltageBt1.setTag(null);
        this.storageVoltageBt2.setTag(null);
        this.storageVoltageBt3.setTag(null);
        this.targetVoltageBt.setTag(null);
        this.targetVoltageBt1.setTag(null);
        this.targetVoltageBt2.setTag(null);
        this.targetVoltageBt3.setTag(null);
        this.trickleBt.setTag(null);
        this.trickleBt1.setTag(null);
        this.trickleBt2.setTag(null);
        this.trickleBt3.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules a first full pass. If no view model is set by then, each row gets its default:
        // rows under inverted flags show, rows under plain flags are GONE, the plan image is
        // INVISIBLE, and every listener and command is bound as null.
        invalidateAll();
    }

    /**
     * Bit 17 is part of every update mask tested in executeBindings, so this one bit forces every
     * value to be recomputed and applied. The second word is cleared because its bits only matter
     * inside a single pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The toolbar binding is invalidated as well, so a full refresh also covers the include.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either dirty word is nonzero or the toolbar binding has pending work. The
     * words are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 60, the same id that setViewModel announces. Any other id returns
     * false and changes nothing. A value of another type for id 60 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((Mc5ChargerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 16, which every update mask includes. The next pass then reads
     * all observables, commands and listeners from the new model and moves each observable
     * registration over to it. Passing null unregisters the observables and binds defaults and
     * null listeners.
     */
    @Override
    public void setViewModel(@Nullable Mc5ChargerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells property-change callbacks registered on this binding that variable 60 now has a
        // new value.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar binding so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when a registered observable reports a change. localFieldId is the
     * slot passed to updateRegistration in executeBindings, so each cast relies on that slot
     * always holding the same observable type. Returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInStopVoltageVisibility((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCycleVisibility((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelChargeVisibility((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOutStopVoltageVisibility((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDischargeRestTimeVisibility((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelChargeRestTimeVisibility((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelInStopCurrent((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPlanIndex((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelCycleModeVisibility((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelTrickleVisibility((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelChargeTypeIndex((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelBatteryTotalTypeIndex((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelDeltaPeakVisibility((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelCurrentPosition((ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelBatteryTypeIndex((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelProgramName((ObservableString) object, fieldId);
        }
        // An id outside 0 to 15 is ignored and no rebind is requested.
        return false;
    }
    /**
     * Each handler below sets the dirty bit equal to 1 shifted left by its local field id: slot 0
     * sets 0x1, slot 7 sets 0x80, slot 15 sets 0x8000. It reacts only to fieldId 0, the id used
     * for a whole-value change; any other fieldId returns false without marking anything.
     */
    private boolean onChangeViewModelInStopVoltageVisibility(ObservableBoolean ViewModelInStopVoltageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCycleVisibility(ObservableBoolean ViewModelCycleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeVisibility(ObservableBoolean ViewModelChargeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutStopVoltageVisibility(ObservableBoolean ViewModelOutStopVoltageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDischargeRestTimeVisibility(ObservableBoolean ViewModelDischargeRestTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeRestTimeVisibility(ObservableBoolean ViewModelChargeRestTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInStopCurrent(ObservableBoolean ViewModelInStopCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * planIndex is one of the ObservableInt slots. Its bit, 0x80, later decides whether the plan
     * image's visibility is recomputed.
     */
    private boolean onChangeViewModelPlanIndex(ObservableInt ViewModelPlanIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCycleModeVisibility(ObservableBoolean ViewModelCycleModeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrickleVisibility(ObservableBoolean ViewModelTrickleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * chargeTypeIndex, slot 10, feeds both the chargeType row groups and the combined
     * total-and-charge visibilities, so its bit appears in several masks.
     */
    private boolean onChangeViewModelChargeTypeIndex(ObservableInt ViewModelChargeTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * batteryTotalTypeIndex, slot 11, has its bit 0x800 tested both alone (for the total-0-or-2
     * row) and combined with 0x400 (for the combined visibilities).
     */
    private boolean onChangeViewModelBatteryTotalTypeIndex(ObservableInt ViewModelBatteryTotalTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeltaPeakVisibility(ObservableBoolean ViewModelDeltaPeakVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPosition(ObservableInt ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryTypeIndex(ObservableInt ViewModelBatteryTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * programName uses ObservableString but is marked and rebound the same way as the primitive
     * observables. Its bit only refreshes the program name text.
     */
    private boolean onChangeViewModelProgramName(ObservableString ViewModelProgramName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    // Visibility values used below: 0 = VISIBLE, 4 = INVISIBLE, 8 = GONE.
    @Override
    protected void executeBindings() {
        // Computes new values only for the inputs whose bits are set, then writes each view group
        // whose bits are set, and finally runs the toolbar binding. All computation happens before
        // any view is touched.
        long dirtyFlags;
        long dirtyFlags_1;
        // Copies and clears both words under the lock. A change reported while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so that every getter in this pass uses the same model. A later
        // setViewModel sets bit 16 again and gets its own pass.
        Mc5ChargerViewModel viewModel = mViewModel;
        BindingCommand viewModelChangeSave;
        ObservableInt viewModelChargeTypeIndex;
        int batteryTotalTypeIsZero;
        int batteryTotalTypeIsOne;
        BindingCommand<Float> viewModelCycleCountListener;
        int batteryTypeIsFiveVisibility;
        BindingCommand<Float> viewModelOutStopCurrentListener;
        int batteryTypeNotFiveVisibility;
        int planIndexVisibility;
        BindingCommand<Float> viewModelInStopCurrentListener;
        int batteryTotalTypeIndexGet;
        String programNameGet;
        BindingCommand<Float> viewModelChargeEListener;
        BindingCommand<Float> viewModelOutStopVoltageListener;
        BindingCommand viewModelChangeMode;
        Drawable currentPositionDrawable;
        ToolbarViewModel viewModelToolbarViewModel;
        BindingCommand<Float> viewModelCycleModeListener;
        int chargeTypeIsZero;
        BindingCommand<Float> viewModelCapacityListener;
        BindingCommand<Void> viewModelChangePlanName;
        BindingCommand<Float> viewModelDischargeEListener;
        BindingCommand<Float> viewModelChargeRestTimeListener;
        int chargeTypeIndexGet;
        BindingCommand<Float> viewModelDischargeRestTimeListener;
        BindingCommand<Float> viewModelRestartVoltListener;
        BindingCommand<Float> viewModelDetalVListener;
        BindingCommand<Float> viewModelInTimeProtectListener;
        BindingCommand<Float> viewModelStorageVoltageListener;
        BindingCommand<Float> viewModelInStopVoltageListener;
        BindingCommand<Float> viewModelTrackListener;
        int chargeViewVisibility;
        int chargeTypeNotZeroVisibility;
        int chargeTypeZeroVisibility;
        int chargeRestTimeViewVisibility;
        int dischargeRestTimeViewVisibility;
        int deltaPeakViewVisibility;
        int trickleViewVisibility;
        int inStopVoltageViewVisibility;
        int outStopVoltageViewVisibility;
        int cycleModeViewVisibility;
        int cycleViewVisibility;
        int inStopCurrentViewVisibility;
        // 0x3ffff covers bits 0 to 17: every observable plus the view-model and invalidate-all
        // bits. If none is set, the else branch fills in defaults and every apply block below is
        // skipped.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each block ORs its own observable bit with 0x30000, covering a new view model or a
            // full invalidation. It therefore reruns when its observable changed, when the model
            // was replaced, or on invalidateAll.
            long inStopVoltageDirty = dirtyFlags & 0x30001L;
            if (inStopVoltageDirty != 0) {
                ObservableBoolean viewModelInStopVoltageVisibility;
                if (viewModel != null) {
                    viewModelInStopVoltageVisibility = viewModel.getInStopVoltageVisibility();
                } else {
                    viewModelInStopVoltageVisibility = null;
                }
                // Moves slot 0's listener to the current observable, or drops it when that is
                // null. Later changes then arrive in onFieldChange as local field 0.
                updateRegistration(0, viewModelInStopVoltageVisibility);
                boolean inStopVoltageVisibilityGet;
                if (viewModelInStopVoltageVisibility != null) {
                    inStopVoltageVisibilityGet = viewModelInStopVoltageVisibility.get();
                } else {
                    inStopVoltageVisibilityGet = false;
                }
                if (inStopVoltageDirty != 0) {
                    dirtyFlags |= inStopVoltageVisibilityGet ? 2199023255552L : 1099511627776L;
                }
                // Inverted rule: true hides the rows (GONE), and false shows them, which includes
                // a missing model or observable. The charge and outStopVoltage flags below follow
                // the same inverted rule.
                if (inStopVoltageVisibilityGet) {
                    inStopVoltageViewVisibility = 8;
                } else {
                    inStopVoltageViewVisibility = 0;
                }
            } else {
                inStopVoltageViewVisibility = 0;
            }
            long cycleDirty = dirtyFlags & 0x30002L;
            if (cycleDirty != 0) {
                ObservableBoolean viewModelCycleVisibility;
                if (viewModel != null) {
                    viewModelCycleVisibility = viewModel.getCycleVisibility();
                } else {
                    viewModelCycleVisibility = null;
                }
                updateRegistration(1, viewModelCycleVisibility);
                boolean cycleVisibilityGet;
                if (viewModelCycleVisibility != null) {
                    cycleVisibilityGet = viewModelCycleVisibility.get();
                } else {
                    cycleVisibilityGet = false;
                }
                if (cycleDirty != 0) {
                    dirtyFlags_1 |= cycleVisibilityGet ? 8L : 4L;
                }
                // Plain rule: the rows show only while the flag is true, so a missing model hides
                // them. dischargeRestTime, chargeRestTime, inStopCurrent, cycleMode, trickle and
                // deltaPeak use this rule too.
                if (!cycleVisibilityGet) {
                    cycleViewVisibility = 8;
                } else {
                    cycleViewVisibility = 0;
                }
            } else {
                cycleViewVisibility = 0;
            }
            long chargeDirty = dirtyFlags & 0x30004L;
            if (chargeDirty != 0) {
                ObservableBoolean viewModelChargeVisibility;
                if (viewModel != null) {
                    viewModelChargeVisibility = viewModel.getChargeVisibility();
                } else {
                    viewModelChargeVisibility = null;
                }
                updateRegistration(2, viewModelChargeVisibility);
                boolean chargeVisibilityGet;
                if (viewModelChargeVisibility != null) {
                    chargeVisibilityGet = viewModelChargeVisibility.get();
                } else {
                    chargeVisibilityGet = false;
                }
                if (chargeDirty != 0) {
                    dirtyFlags |= chargeVisibilityGet ? 34359738368L : 17179869184L;
                }
                // Inverted like inStopVoltage: chargeVisibility true hides its four rows.
                if (chargeVisibilityGet) {
                    chargeViewVisibility = 8;
                } else {
                    chargeViewVisibility = 0;
                }
            } else {
                chargeViewVisibility = 0;
            }
            long outStopVoltageDirty = dirtyFlags & 0x30008L;
            if (outStopVoltageDirty != 0) {
                ObservableBoolean viewModelOutStopVoltageVisibility;
                if (viewModel != null) {
                    viewModelOutStopVoltageVisibility = viewModel.getOutStopVoltageVisibility();
                } else {
                    viewModelOutStopVoltageVisibility = null;
                }
                updateRegistration(3, viewModelOutStopVoltageVisibility);
                boolean outStopVoltageVisibilityGet;
                if (viewModelOutStopVoltageVisibility != null) {
                    outStopVoltageVisibilityGet = viewModelOutStopVoltageVisibility.get();
                } else {
                    outStopVoltageVisibilityGet = false;
                }
                if (outStopVoltageDirty != 0) {
                    dirtyFlags |= outStopVoltageVisibilityGet ? 2147483648L : 1073741824L;
                }
                // Inverted like inStopVoltage: outStopVoltageVisibility true hides its four rows.
                if (outStopVoltageVisibilityGet) {
                    outStopVoltageViewVisibility = 8;
                } else {
                    outStopVoltageViewVisibility = 0;
                }
            } else {
                outStopVoltageViewVisibility = 0;
            }
            long dischargeRestTimeDirty = dirtyFlags & 0x30010L;
            if (dischargeRestTimeDirty != 0) {
                ObservableBoolean viewModelDischargeRestTimeVisibility;
                if (viewModel != null) {
                    viewModelDischargeRestTimeVisibility = viewModel.getDischargeRestTimeVisibility();
                } else {
                    viewModelDischargeRestTimeVisibility = null;
                }
                updateRegistration(4, viewModelDischargeRestTimeVisibility);
                boolean dischargeRestTimeVisibilityGet;
                if (viewModelDischargeRestTimeVisibility != null) {
                    dischargeRestTimeVisibilityGet = viewModelDischargeRestTimeVisibility.get();
                } else {
                    dischargeRestTimeVisibilityGet = false;
                }
                if (dischargeRestTimeDirty != 0) {
                    dirtyFlags |= dischargeRestTimeVisibilityGet ? 8388608L : 4194304L;
                }
                if (!dischargeRestTimeVisibilityGet) {
                    dischargeRestTimeViewVisibility = 8;
                } else {
                    dischargeRestTimeViewVisibility = 0;
                }
            } else {
                dischargeRestTimeViewVisibility = 0;
            }
            // Commands and listeners change only with the model itself, so they are read only on
            // bit 16 or 17. Without a model each one is null, and the apply block passes those
            // nulls to the adapters.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                viewModelChargeEListener = viewModel.getChargeEListener();
                viewModelChangeSave = viewModel.getChangeSave();
                viewModelCapacityListener = viewModel.getCapacityListener();
                viewModelChangePlanName = viewModel.getChangePlanName();
                viewModelRestartVoltListener = viewModel.getRestartVoltListener();
                viewModelCycleCountListener = viewModel.getCycleCountListener();
                viewModelTrackListener = viewModel.getTrackListener();
                viewModelInTimeProtectListener = viewModel.getInTimeProtectListener();
                viewModelDischargeRestTimeListener = viewModel.getDischargeRestTimeListener();
                viewModelDetalVListener = viewModel.getDetalVListener();
                viewModelOutStopVoltageListener = viewModel.getOutStopVoltageListener();
                viewModelInStopVoltageListener = viewModel.getInStopVoltageListener();
                viewModelChangeMode = viewModel.getChangeMode();
                viewModelDischargeEListener = viewModel.getDischargeEListener();
                // toolbarViewModel is read as a public field, not through a getter, and handed to
                // the toolbar binding in the apply block.
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelInStopCurrentListener = viewModel.getInStopCurrentListener();
                viewModelOutStopCurrentListener = viewModel.getOutStopCurrentListener();
                viewModelStorageVoltageListener = viewModel.getStorageVoltageListener();
                viewModelCycleModeListener = viewModel.getCycleModeListener();
                viewModelChargeRestTimeListener = viewModel.getChargeRestTimeListener();
            } else {
                viewModelToolbarViewModel = null;
                viewModelChargeEListener = null;
                viewModelChangeSave = null;
                viewModelCapacityListener = null;
                viewModelChangePlanName = null;
                viewModelRestartVoltListener = null;
                viewModelCycleCountListener = null;
                viewModelTrackListener = null;
                viewModelInTimeProtectListener = null;
                viewModelDischargeRestTimeListener = null;
                viewModelDetalVListener = null;
                viewModelOutStopVoltageListener = null;
                viewModelInStopVoltageListener = null;
                viewModelChangeMode = null;
                viewModelDischargeEListener = null;
                viewModelInStopCurrentListener = null;
                viewModelOutStopCurrentListener = null;
                viewModelStorageVoltageListener = null;
                viewModelCycleModeListener = null;
                viewModelChargeRestTimeListener = null;
            }
            // chargeRestTimeVisibility follows the plain rule: its rows show only while it is
            // true.
            long chargeRestTimeDirty = dirtyFlags & 0x30020L;
            if (chargeRestTimeDirty != 0) {
                ObservableBoolean viewModelChargeRestTimeVisibility;
                if (viewModel != null) {
                    viewModelChargeRestTimeVisibility = viewModel.getChargeRestTimeVisibility();
                } else {
                    viewModelChargeRestTimeVisibility = null;
                }
                updateRegistration(5, viewModelChargeRestTimeVisibility);
                boolean chargeRestTimeVisibilityGet;
                if (viewModelChargeRestTimeVisibility != null) {
                    chargeRestTimeVisibilityGet = viewModelChargeRestTimeVisibility.get();
                } else {
                    chargeRestTimeVisibilityGet = false;
                }
                if (chargeRestTimeDirty != 0) {
                    dirtyFlags |= chargeRestTimeVisibilityGet ? 9007199254740992L : 4503599627370496L;
                }
                if (!chargeRestTimeVisibilityGet) {
                    chargeRestTimeViewVisibility = 8;
                } else {
                    chargeRestTimeViewVisibility = 0;
                }
            } else {
                chargeRestTimeViewVisibility = 0;
            }
            // inStopCurrent follows the plain rule: its four rows show only while it is true.
            long inStopCurrentDirty = dirtyFlags & 0x30040L;
            if (inStopCurrentDirty != 0) {
                ObservableBoolean viewModelInStopCurrent;
                if (viewModel != null) {
                    viewModelInStopCurrent = viewModel.getInStopCurrent();
                } else {
                    viewModelInStopCurrent = null;
                }
                updateRegistration(6, viewModelInStopCurrent);
                boolean inStopCurrentGet;
                if (viewModelInStopCurrent != null) {
                    inStopCurrentGet = viewModelInStopCurrent.get();
                } else {
                    inStopCurrentGet = false;
                }
                if (inStopCurrentDirty != 0) {
                    dirtyFlags_1 |= inStopCurrentGet ? 2L : 1L;
                }
                if (!inStopCurrentGet) {
                    inStopCurrentViewVisibility = 8;
                } else {
                    inStopCurrentViewVisibility = 0;
                }
            } else {
                inStopCurrentViewVisibility = 0;
            }
            // planIndexIsZero is 1 unless the observable exists and holds a nonzero value, so a
            // missing observable counts as zero. Zero gives INVISIBLE (4) and any other value
            // VISIBLE; for example, planIndex 3 shows the image.
            long planIndexDirty = dirtyFlags & 0x30080L;
            if (planIndexDirty != 0) {
                ObservableInt viewModelPlanIndex;
                if (viewModel != null) {
                    viewModelPlanIndex = viewModel.getPlanIndex();
                } else {
                    viewModelPlanIndex = null;
                }
                updateRegistration(7, viewModelPlanIndex);
                int planIndexIsZero;
                if (viewModelPlanIndex != null && viewModelPlanIndex.get() != 0) {
                    planIndexIsZero = 0;
                } else {
                    planIndexIsZero = 1;
                }
                if (planIndexDirty != 0) {
                    dirtyFlags |= planIndexIsZero != 0 ? 35184372088832L : 17592186044416L;
                }
                if (planIndexIsZero != 0) {
                    planIndexVisibility = 4;
                } else {
                    planIndexVisibility = 0;
                }
            } else {
                planIndexVisibility = 0;
            }
            long cycleModeDirty = dirtyFlags & 0x30100L;
            if (cycleModeDirty != 0) {
                ObservableBoolean viewModelCycleModeVisibility;
                if (viewModel != null) {
                    viewModelCycleModeVisibility = viewModel.getCycleModeVisibility();
                } else {
                    viewModelCycleModeVisibility = null;
                }
                updateRegistration(8, viewModelCycleModeVisibility);
                boolean cycleModeVisibilityGet;
                if (viewModelCycleModeVisibility != null) {
                    cycleModeVisibilityGet = viewModelCycleModeVisibility.get();
                } else {
                    cycleModeVisibilityGet = false;
                }
                if (cycleModeDirty != 0) {
                    dirtyFlags_1 |= cycleModeVisibilityGet ? 8192L : 4096L;
                }
                if (!cycleModeVisibilityGet) {
                    cycleModeViewVisibility = 8;
                } else {
                    cycleModeViewVisibility = 0;
                }
            } else {
                cycleModeViewVisibility = 0;
            }
            long trickleDirty = dirtyFlags & 0x30200L;
            if (trickleDirty != 0) {
                ObservableBoolean viewModelTrickleVisibility;
                if (viewModel != null) {
                    viewModelTrickleVisibility = viewModel.getTrickleVisibility();
                } else {
                    viewModelTrickleVisibility = null;
                }
                updateRegistration(9, viewModelTrickleVisibility);
                boolean trickleVisibilityGet;
                if (viewModelTrickleVisibility != null) {
                    trickleVisibilityGet = viewModelTrickleVisibility.get();
                } else {
                    trickleVisibilityGet = false;
                }
                if (trickleDirty != 0) {
                    dirtyFlags |= trickleVisibilityGet ? 140737488355328L : 70368744177664L;
                }
                if (!trickleVisibilityGet) {
                    trickleViewVisibility = 8;
                } else {
                    trickleViewVisibility = 0;
                }
            } else {
                trickleViewVisibility = 0;
            }
            // viewModelChargeTypeIndex and chargeTypeIndexGet are declared at method scope because
            // the total-type logic further down may reuse them.
            long chargeTypeDirty = dirtyFlags & 0x30400L;
            if (chargeTypeDirty != 0) {
                if (viewModel != null) {
                    viewModelChargeTypeIndex = viewModel.getChargeTypeIndex();
                } else {
                    viewModelChargeTypeIndex = null;
                }
                updateRegistration(10, viewModelChargeTypeIndex);
                if (viewModelChargeTypeIndex != null) {
                    chargeTypeIndexGet = viewModelChargeTypeIndex.get();
                } else {
                    chargeTypeIndexGet = 0;
                }
                // Charge type 0 shows the chargeTypeZero rows and hides the chargeTypeNotZero
                // rows. Any other value, such as 2, swaps them. A missing observable counts as 0.
                if (chargeTypeIndexGet == 0) {
                    chargeTypeIsZero = 1;
                } else {
                    chargeTypeIsZero = 0;
                }
                if (chargeTypeDirty != 0) {
                    long chargeTypeFlags_1;
                    if (chargeTypeIsZero != 0) {
                        dirtyFlags |= 0x80000000000L;
                        chargeTypeFlags_1 = 2048L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        chargeTypeFlags_1 = 1024L;
                    }
                    dirtyFlags_1 |= chargeTypeFlags_1;
                }
                if (chargeTypeIsZero != 0) {
                    chargeTypeZeroVisibility = 0;
                } else {
                    chargeTypeZeroVisibility = 8;
                }
                if (chargeTypeIsZero != 0) {
                    chargeTypeNotZeroVisibility = 8;
                } else {
                    chargeTypeNotZeroVisibility = 0;
                }
            } else {
                chargeTypeIndexGet = 0;
                chargeTypeZeroVisibility = 0;
                viewModelChargeTypeIndex = null;
                chargeTypeIsZero = 0;
                chargeTypeNotZeroVisibility = 0;
            }
            // The mask includes the charge-type bit 0x400 as well as the total-type bit 0x800. A
            // charge-type change therefore also re-reads the total, which the combined
            // visibilities below need.
            if ((dirtyFlags & 0x30c00L) != 0) {
                ObservableInt viewModelBatteryTotalTypeIndex;
                if (viewModel != null) {
                    viewModelBatteryTotalTypeIndex = viewModel.getBatteryTotalTypeIndex();
                } else {
                    viewModelBatteryTotalTypeIndex = null;
                }
                updateRegistration(11, viewModelBatteryTotalTypeIndex);
                if (viewModelBatteryTotalTypeIndex != null) {
                    batteryTotalTypeIndexGet = viewModelBatteryTotalTypeIndex.get();
                } else {
                    batteryTotalTypeIndexGet = 0;
                }
                // Only totals 0 and 1 get flags here. A total such as 2 leaves both at 0 and is
                // detected separately through bit 20.
                if (batteryTotalTypeIndexGet == 0) {
                    batteryTotalTypeIsZero = 1;
                } else {
                    batteryTotalTypeIsZero = 0;
                }
                if (batteryTotalTypeIndexGet == 1) {
                    batteryTotalTypeIsOne = 1;
                } else {
                    batteryTotalTypeIsOne = 0;
                }
                // Only on a total-type change: total 0 sets bit 21 (0x200000) and any other total
                // sets bit 20 (0x100000). Bit 20 lets the check after this block look for total 2.
                if ((dirtyFlags & 0x30800L) != 0) {
                    if (batteryTotalTypeIsZero != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Bit 37 is set only for total 0. Together with the total-1 bits below, it decides
                // whether the charge-type comparisons after this block run.
                if ((dirtyFlags & 0x30c00L) != 0) {
                    dirtyFlags |= batteryTotalTypeIsZero != 0 ? 137438953472L : 68719476736L;
                }
                // Total 1 sets bits 25, 57 and 61 in the first word and 0x200 in the second. Any
                // other total sets the neighbouring bits 24, 56, 60 and 0x100. The later checks
                // test only the total-1 bits.
                if ((dirtyFlags & 0x30c00L) != 0) {
                    if (batteryTotalTypeIsOne != 0) {
                        dirtyFlags |= 0x2200000002000000L;
                        dirtyFlags_1 |= 0x200L;
                    } else {
                        dirtyFlags |= 0x1100000001000000L;
                        dirtyFlags_1 |= 0x100L;
                    }
                }
            } else {
                batteryTotalTypeIndexGet = 0;
                batteryTotalTypeIsZero = 0;
                batteryTotalTypeIsOne = 0;
            }
            // deltaPeakVisibility follows the plain rule: its four rows show only while it is
            // true.
            long deltaPeakDirty = dirtyFlags & 0x31000L;
            if (deltaPeakDirty != 0) {
                ObservableBoolean viewModelDeltaPeakVisibility;
                if (viewModel != null) {
                    viewModelDeltaPeakVisibility = viewModel.getDeltaPeakVisibility();
                } else {
                    viewModelDeltaPeakVisibility = null;
                }
                updateRegistration(12, viewModelDeltaPeakVisibility);
                boolean deltaPeakVisibilityGet;
                if (viewModelDeltaPeakVisibility != null) {
                    deltaPeakVisibilityGet = viewModelDeltaPeakVisibility.get();
                } else {
                    deltaPeakVisibilityGet = false;
                }
                if (deltaPeakDirty != 0) {
                    dirtyFlags |= deltaPeakVisibilityGet ? 562949953421312L : 281474976710656L;
                }
                if (!deltaPeakVisibilityGet) {
                    deltaPeakViewVisibility = 8;
                } else {
                    deltaPeakViewVisibility = 0;
                }
            } else {
                deltaPeakViewVisibility = 0;
            }
            // A missing observable counts as position 0. Position 0 selects checkbox1 and any
            // other value, such as 1, selects checkbox2.
            long currentPositionDirty = dirtyFlags & 0x32000L;
            if (currentPositionDirty != 0) {
                ObservableInt viewModelCurrentPosition;
                if (viewModel != null) {
                    viewModelCurrentPosition = viewModel.getCurrentPosition();
                } else {
                    viewModelCurrentPosition = null;
                }
                updateRegistration(13, viewModelCurrentPosition);
                int currentPositionIsZero;
                if (viewModelCurrentPosition != null && viewModelCurrentPosition.get() != 0) {
                    currentPositionIsZero = 0;
                } else {
                    currentPositionIsZero = 1;
                }
                if (currentPositionDirty != 0) {
                    dirtyFlags_1 |= currentPositionIsZero != 0 ? 128L : 64L;
                }
                // The drawable is loaded through AppCompatResources with the image button's own
                // context, so it resolves against that view's theme.
                currentPositionDrawable = AppCompatResources.getDrawable(mboundView132.getContext(),
                        currentPositionIsZero != 0 ? R.drawable.checkbox1 : R.drawable.checkbox2);
            } else {
                currentPositionDrawable = null;
            }
            long batteryTypeDirty = dirtyFlags & 0x34000L;
            if (batteryTypeDirty != 0) {
                ObservableInt viewModelBatteryTypeIndex;
                if (viewModel != null) {
                    viewModelBatteryTypeIndex = viewModel.getBatteryTypeIndex();
                } else {
                    viewModelBatteryTypeIndex = null;
                }
                updateRegistration(14, viewModelBatteryTypeIndex);
                int batteryTypeIsFive;
                // Only the exact value 5 counts. A missing observable or any other index selects
                // the not-five case, which shows mboundView5 and hides mboundView4.
                if (viewModelBatteryTypeIndex != null && viewModelBatteryTypeIndex.get() == 5) {
                    batteryTypeIsFive = 1;
                } else {
                    batteryTypeIsFive = 0;
                }
                if (batteryTypeDirty != 0) {
                    dirtyFlags |= batteryTypeIsFive != 0 ? -8646911284551352320L : 4899916394579099648L;
                }
                if (batteryTypeIsFive != 0) {
                    batteryTypeIsFiveVisibility = 0;
                } else {
                    batteryTypeIsFiveVisibility = 8;
                }
                if (batteryTypeIsFive != 0) {
                    batteryTypeNotFiveVisibility = 8;
                } else {
                    batteryTypeNotFiveVisibility = 0;
                }
            } else {
                batteryTypeIsFiveVisibility = 0;
                batteryTypeNotFiveVisibility = 0;
            }
            // The text is null when either the model or its programName observable is missing.
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableString viewModelProgramName;
                if (viewModel != null) {
                    viewModelProgramName = viewModel.getProgramName();
                } else {
                    viewModelProgramName = null;
                }
                updateRegistration(15, viewModelProgramName);
                if (viewModelProgramName != null) {
                    programNameGet = viewModelProgramName.get();
                } else {
                    programNameGet = null;
                }
            } else {
                programNameGet = null;
            }
        } else {
            viewModelOutStopCurrentListener = null;
            batteryTotalTypeIndexGet = 0;
            viewModelDischargeEListener = null;
            viewModelChargeRestTimeListener = null;
            viewModelCycleCountListener = null;
            viewModelInStopCurrentListener = null;
            viewModelCycleModeListener = null;
            viewModelCapacityListener = null;
            viewModelChargeEListener = null;
            viewModelDischargeRestTimeListener = null;
            viewModelOutStopVoltageListener = null;
            viewModelChangeSave = null;
            programNameGet = null;
            batteryTypeNotFiveVisibility = 0;
            batteryTypeIsFiveVisibility = 0;
            planIndexVisibility = 0;
            currentPositionDrawable = null;
            inStopCurrentViewVisibility = 0;
            cycleViewVisibility = 0;
            cycleModeViewVisibility = 0;
            outStopVoltageViewVisibility = 0;
            inStopVoltageViewVisibility = 0;
            trickleViewVisibility = 0;
            deltaPeakViewVisibility = 0;
            dischargeRestTimeViewVisibility = 0;
            chargeRestTimeViewVisibility = 0;
            chargeTypeZeroVisibility = 0;
            chargeViewVisibility = 0;
            viewModelTrackListener = null;
            viewModelInTimeProtectListener = null;
            viewModelDetalVListener = null;
            viewModelChangeMode = null;
            viewModelChangePlanName = null;
            viewModelToolbarViewModel = null;
            viewModelRestartVoltListener = null;
            chargeTypeIndexGet = 0;
            chargeTypeIsZero = 0;
            viewModelChargeTypeIndex = null;
            batteryTotalTypeIsZero = 0;
            batteryTotalTypeIsOne = 0;
            viewModelInStopVoltageListener = null;
            viewModelStorageVoltageListener = null;
            chargeTypeNotZeroVisibility = 0;
        }
        int batteryTotalTypeZeroOrTwo;
        // Set to 1 only when bit 20 (total not 0) is on and the total equals 2. For example, total
        // 2 gives 1 and total 3 gives 0.
        if ((dirtyFlags & 0x100000L) != 0 && batteryTotalTypeIndexGet == 2) {
            batteryTotalTypeZeroOrTwo = 1;
        } else {
            batteryTotalTypeZeroOrTwo = 0;
        }
        int chargeTypeIsOne;
        int chargeTypeIsFour;
        int chargeTypeIsTwo;
        // Runs the charge-type comparisons only when the total is 1 (bits 25, 57 or 61, or
        // second-word 0x200) or 0 (bit 37). For any other total, or when no total was read in this
        // pass, all three flags stay 0.
        if ((dirtyFlags & 0x2200002002000000L) == 0 && (dirtyFlags_1 & 0x200L) == 0) {
            chargeTypeIsFour = 0;
            chargeTypeIsTwo = 0;
            chargeTypeIsOne = 0;
        } else {
            // When only the total changed, the charge-type block above was skipped and
            // chargeTypeIndexGet still holds its default 0. The observable is therefore fetched
            // again, falling back to the earlier reference without a model, and re-registered in
            // slot 10.
            ObservableInt chargeTypeIndexObservable = viewModel != null ? viewModel.getChargeTypeIndex() : viewModelChargeTypeIndex;
            updateRegistration(10, chargeTypeIndexObservable);
            chargeTypeIndexGet = chargeTypeIndexObservable != null ? chargeTypeIndexObservable.get() : chargeTypeIndexGet;
            // Second-word bit 0x200 means total 1, so this flag is total 1 with charge 2.
            if ((dirtyFlags_1 & 0x200L) != 0 && chargeTypeIndexGet == 2) {
                chargeTypeIsTwo = 1;
            } else {
                chargeTypeIsTwo = 0;
            }
            // Bits 57 or 37 mean total 1 or total 0; in either case the charge type is compared
            // with 1. Under total 1 the result also sets bit 39 (charge 1) or bit 38 (any other
            // charge), and bit 38 is read after the layout block.
            if ((dirtyFlags & 0x200002000000000L) != 0) {
                if (chargeTypeIndexGet == 1) {
                    chargeTypeIsOne = 1;
                } else {
                    chargeTypeIsOne = 0;
                }
                if ((dirtyFlags & 0x200000000000000L) != 0) {
                    if (chargeTypeIsOne != 0) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            } else {
                chargeTypeIsOne = 0;
            }
            // Bit 25 means total 1, so this flag is total 1 with charge 4.
            if ((dirtyFlags & 0x2000000L) != 0 && chargeTypeIndexGet == 4) {
                chargeTypeIsFour = 1;
            } else {
                chargeTypeIsFour = 0;
            }
            // Bit 61 means total 1. chargeTypeIsZero is refreshed from the value just read, which
            // matters when only the total changed.
            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                if (chargeTypeIndexGet == 0) {
                    chargeTypeIsZero = 1;
                } else {
                    chargeTypeIsZero = 0;
                }
                if ((dirtyFlags & 0x30400L) != 0) {
                    dirtyFlags |= chargeTypeIsZero != 0 ? 8796093022208L : 4398046511104L;
                }
            }
        }
        // Total 0 forces the flag on, so the mboundView8 group shows for total 0 or 2 and is GONE
        // otherwise. For example, total 1 hides it and total 2 shows it.
        long totalTypeZeroDirty = dirtyFlags & 0x30800L;
        int totalTypeZeroOrTwoVisibility;
        if (totalTypeZeroDirty != 0) {
            if (batteryTotalTypeIsZero != 0) {
                batteryTotalTypeZeroOrTwo = 1;
            }
            if (totalTypeZeroDirty != 0) {
                dirtyFlags |= batteryTotalTypeZeroOrTwo != 0 ? 134217728L : 67108864L;
            }
            totalTypeZeroOrTwoVisibility = batteryTotalTypeZeroOrTwo != 0 ? 0 : 8;
        } else {
            totalTypeZeroOrTwoVisibility = 0;
        }
        // The combined visibilities depend on both types, so they are recomputed when either type,
        // the model or everything changed.
        long totalAndChargeTypeDirty = dirtyFlags & 0x30c00L;
        String capacityTitle;
        int totalZeroChargeOneVisibility;
        int totalOneChargeZeroVisibility;
        int totalOneChargeFourVisibility;
        int totalOneChargeTwoHiddenVisibility;
        if (totalAndChargeTypeDirty != 0) {
            // Each charge flag is kept only when the total matches. Here charge 4 counts only
            // under total 1, and chargeTypeIsZero below likewise.
            if (batteryTotalTypeIsOne == 0) {
                chargeTypeIsFour = 0;
            }
            // Total 0 with charge 1 gives 1. Total 1 with charge 1 gives 0, because the charge is
            // only kept under total 0.
            int totalZeroChargeOne = batteryTotalTypeIsZero != 0 ? chargeTypeIsOne : 0;
            if (batteryTotalTypeIsOne == 0) {
                chargeTypeIsZero = 0;
            }
            int totalOneChargeTwo;
            // Total 1 with charge 2. It hides its row group and selects the nominal caption.
            if (batteryTotalTypeIsOne != 0) {
                totalOneChargeTwo = chargeTypeIsTwo;
            } else {
                totalOneChargeTwo = 0;
            }
            if (totalAndChargeTypeDirty != 0) {
                dirtyFlags |= chargeTypeIsFour != 0 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x30c00L) != 0) {
                dirtyFlags |= chargeTypeIsZero != 0 ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x30c00L) != 0) {
                dirtyFlags |= totalOneChargeTwo != 0 ? 8590458880L : 4295229440L;
            }
            // Worked case, total 1 and charge 2: mboundView70 and mboundView39 are GONE, the
            // totalOneChargeTwoHidden rows are GONE, and the caption uses R.string.nominal. With
            // total 0 and charge 1, the totalZeroChargeOne rows show instead and the caption is
            // R.string.capacity.
            totalOneChargeFourVisibility = chargeTypeIsFour != 0 ? 0 : 8;
            totalZeroChargeOneVisibility = totalZeroChargeOne != 0 ? 0 : 8;
            totalOneChargeZeroVisibility = chargeTypeIsZero != 0 ? 0 : 8;
            totalOneChargeTwoHiddenVisibility = totalOneChargeTwo != 0 ? 8 : 0;
            // Resolved with mboundView6's resources, so the string follows that view's
            // configuration.
            capacityTitle = mboundView6.getResources().getString(totalOneChargeTwo != 0 ? R.string.nominal : R.string.capacity);
        } else {
            totalZeroChargeOneVisibility = 0;
            totalOneChargeTwoHiddenVisibility = 0;
            totalOneChargeFourVisibility = 0;
            capacityTitle = null;
            totalOneChargeZeroVisibility = 0;
        }
        // Bit 38 means total 1 with a charge other than 1. chargeTypeIsTwo is then set to whether
        // the charge equals 2.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            chargeTypeIsTwo = chargeTypeIndexGet == 2 ? 1 : 0;
        }
        // Bit 57 means total 1. Charge 1 also sets the flag, so after this block chargeTypeIsTwo
        // means charge 1 or 2 under total 1, and 0 otherwise. Bit 54 then marks neither 1 nor 2.
        long chargeTypeOneDirty = dirtyFlags & 0x200000000000000L;
        if (chargeTypeOneDirty != 0) {
            if (chargeTypeIsOne != 0) {
                chargeTypeIsTwo = 1;
            }
            if (chargeTypeOneDirty != 0) {
                dirtyFlags |= chargeTypeIsTwo != 0 ? 36028797018963968L : 18014398509481984L;
            }
        } else {
            chargeTypeIsTwo = 0;
        }
        // Charge 3 counts only when bit 54 says the charge was neither 1 nor 2. Under total 1, a
        // charge of 1 or 2 then forces the flag to 1; without total 1 it is 0. Charge 1, 2 or 3
        // under total 1 therefore gives 1, and charge 4 gives 0.
        int chargeTypeOneToThree = (dirtyFlags & 0x40000000000000L) != 0 && chargeTypeIndexGet == 3 ? 1 : 0;
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            if (chargeTypeIsTwo != 0) {
                chargeTypeOneToThree = 1;
            }
        } else {
            chargeTypeOneToThree = 0;
        }
        long layoutDirty = dirtyFlags & 0x30c00L;
        // mboundView101 shows only when the total is 1 and chargeTypeOneToThree is 1; otherwise it
        // is GONE. When neither type was dirty the value is 0, but it is not applied then.
        int totalOneChargeOneToThreeVisibility = layoutDirty != 0 ? (batteryTotalTypeIsOne == 0 ? 0 : chargeTypeOneToThree) != 0 ? 0 : 8 : 0;
        // Command and listener wiring reruns only when the model was replaced or everything was
        // invalidated. Buttons sharing a name stem, such as chargeCurrentBt to chargeCurrentBt3,
        // share one listener, and capacityBt has its own.
        if ((dirtyFlags & 0x30000L) != 0) {
            // Passes the changeSave command to the OK button through the base module's click
            // adapter.
            ViewAdapter.onClickCommand(this.batterysetOkBtn, viewModelChangeSave);
            // The project's add/subtract adapter receives one BindingCommand<Float> per button,
            // null when there is no model.
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.capacityBt, viewModelCapacityListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeCurrentBt, viewModelChargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeCurrentBt1, viewModelChargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeCurrentBt2, viewModelChargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeCurrentBt3, viewModelChargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeEndCurrentBt, viewModelInStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeEndCurrentBt1, viewModelInStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeEndCurrentBt2, viewModelInStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargeEndCurrentBt3, viewModelInStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargingBreakTimeBt, viewModelChargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargingBreakTimeBt1, viewModelChargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargingBreakTimeBt2, viewModelChargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.chargingBreakTimeBt3, viewModelChargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleCountBt, viewModelCycleCountListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleCountBt1, viewModelCycleCountListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleCountBt2, viewModelCycleCountListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleCountBt3, viewModelCycleCountListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleModeBt, viewModelCycleModeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleModeBt1, viewModelCycleModeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleModeBt2, viewModelCycleModeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.cycleModeBt3, viewModelCycleModeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCurrentBt, viewModelDischargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCurrentBt1, viewModelDischargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCurrentBt2, viewModelDischargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCurrentBt3, viewModelDischargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCutOffVoltageBt, viewModelOutStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCutOffVoltageBt1, viewModelOutStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCutOffVoltageBt2, viewModelOutStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeCutOffVoltageBt3, viewModelOutStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeEndCurrentBt, viewModelOutStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeEndCurrentBt1, viewModelOutStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeEndCurrentBt2, viewModelOutStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeEndCurrentBt3, viewModelOutStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeRestTimeBt, viewModelDischargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeRestTimeBt1, viewModelDischargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeRestTimeBt2, viewModelDischargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.dischargeRestTimeBt3, viewModelDischargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.holdVolBt, viewModelRestartVoltListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.holdVolBt1, viewModelRestartVoltListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.holdVolBt2, viewModelRestartVoltListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.holdVolBt3, viewModelRestartVoltListener);
            // Hands the toolbar model to the included binding before executeBindingsOn runs it at
            // the end of this pass.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            // The slot-1 container gets changePlanName and the image button gets changeMode. Both
            // are null without a model.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelChangePlanName);
            ViewAdapter.onClickCommand(this.mboundView132, viewModelChangeMode);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.negativeDeltaVoltageBt, viewModelDetalVListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.negativeDeltaVoltageBt1, viewModelDetalVListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.negativeDeltaVoltageBt2, viewModelDetalVListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.negativeDeltaVoltageBt3, viewModelDetalVListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.protectionTimeBt, viewModelInTimeProtectListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.protectionTimeBt1, viewModelInTimeProtectListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.protectionTimeBt2, viewModelInTimeProtectListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.protectionTimeBt3, viewModelInTimeProtectListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.storageVoltageBt, viewModelStorageVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.storageVoltageBt1, viewModelStorageVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.storageVoltageBt2, viewModelStorageVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.storageVoltageBt3, viewModelStorageVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.targetVoltageBt, viewModelInStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.targetVoltageBt1, viewModelInStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.targetVoltageBt2, viewModelInStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.targetVoltageBt3, viewModelInStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.trickleBt, viewModelTrackListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.trickleBt1, viewModelTrackListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.trickleBt2, viewModelTrackListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(this.trickleBt3, viewModelTrackListener);
        }
        // Views are written only for groups whose bits were dirty. An unchanged group keeps
        // whatever visibility it had from an earlier pass.
        if (layoutDirty != 0) {
            this.mboundView101.setVisibility(totalOneChargeOneToThreeVisibility);
            this.mboundView124.setVisibility(totalZeroChargeOneVisibility);
            this.mboundView13.setVisibility(totalZeroChargeOneVisibility);
            this.mboundView130.setVisibility(totalOneChargeTwoHiddenVisibility);
            this.mboundView37.setVisibility(totalOneChargeTwoHiddenVisibility);
            this.mboundView39.setVisibility(totalOneChargeZeroVisibility);
            this.mboundView54.setVisibility(totalZeroChargeOneVisibility);
            // capacityTitle is null only when this block is skipped, so this call never clears the
            // caption.
            TextViewBindingAdapter.setText(this.mboundView6, capacityTitle);
            this.mboundView68.setVisibility(totalOneChargeTwoHiddenVisibility);
            this.mboundView70.setVisibility(totalOneChargeFourVisibility);
            this.mboundView93.setVisibility(totalZeroChargeOneVisibility);
            this.mboundView99.setVisibility(totalOneChargeTwoHiddenVisibility);
        }
        // Rows hidden while chargeVisibility is true and shown otherwise.
        if ((dirtyFlags & 0x30004L) != 0) {
            this.mboundView102.setVisibility(chargeViewVisibility);
            this.mboundView40.setVisibility(chargeViewVisibility);
            this.mboundView73.setVisibility(chargeViewVisibility);
            this.mboundView9.setVisibility(chargeViewVisibility);
        }
        // Charge type 0 shows mboundView126, 23, 62 and 95 and hides the others in this list. Any
        // other charge type swaps the two sets.
        if ((dirtyFlags & 0x30400L) != 0) {
            this.mboundView104.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView11.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView122.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView126.setVisibility(chargeTypeZeroVisibility);
            this.mboundView23.setVisibility(chargeTypeZeroVisibility);
            this.mboundView27.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView42.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView62.setVisibility(chargeTypeZeroVisibility);
            this.mboundView66.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView75.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView85.setVisibility(chargeTypeNotZeroVisibility);
            this.mboundView95.setVisibility(chargeTypeZeroVisibility);
        }
        // Rows shown only while chargeRestTimeVisibility is true.
        if ((dirtyFlags & 0x30020L) != 0) {
            this.mboundView106.setVisibility(chargeRestTimeViewVisibility);
            this.mboundView33.setVisibility(chargeRestTimeViewVisibility);
            this.mboundView46.setVisibility(chargeRestTimeViewVisibility);
            this.mboundView89.setVisibility(chargeRestTimeViewVisibility);
        }
        // Rows shown only while dischargeRestTimeVisibility is true.
        if ((dirtyFlags & 0x30010L) != 0) {
            this.mboundView108.setVisibility(dischargeRestTimeViewVisibility);
            this.mboundView35.setVisibility(dischargeRestTimeViewVisibility);
            this.mboundView48.setVisibility(dischargeRestTimeViewVisibility);
            this.mboundView91.setVisibility(dischargeRestTimeViewVisibility);
        }
        // Rows shown only while deltaPeakVisibility is true.
        if ((dirtyFlags & 0x31000L) != 0) {
            this.mboundView110.setVisibility(deltaPeakViewVisibility);
            this.mboundView29.setVisibility(deltaPeakViewVisibility);
            this.mboundView50.setVisibility(deltaPeakViewVisibility);
            this.mboundView71.setVisibility(deltaPeakViewVisibility);
        }
        // Rows shown only while trickleVisibility is true.
        if ((dirtyFlags & 0x30200L) != 0) {
            this.mboundView112.setVisibility(trickleViewVisibility);
            this.mboundView31.setVisibility(trickleViewVisibility);
            this.mboundView52.setVisibility(trickleViewVisibility);
            this.mboundView87.setVisibility(trickleViewVisibility);
        }
        // Rows hidden while inStopVoltageVisibility is true.
        if ((dirtyFlags & 0x30001L) != 0) {
            this.mboundView114.setVisibility(inStopVoltageViewVisibility);
            this.mboundView19.setVisibility(inStopVoltageViewVisibility);
            this.mboundView44.setVisibility(inStopVoltageViewVisibility);
            this.mboundView81.setVisibility(inStopVoltageViewVisibility);
        }
        // Rows hidden while outStopVoltageVisibility is true.
        if ((dirtyFlags & 0x30008L) != 0) {
            this.mboundView116.setVisibility(outStopVoltageViewVisibility);
            this.mboundView21.setVisibility(outStopVoltageViewVisibility);
            this.mboundView60.setVisibility(outStopVoltageViewVisibility);
            this.mboundView83.setVisibility(outStopVoltageViewVisibility);
        }
        // Rows shown only while cycleModeVisibility is true.
        if ((dirtyFlags & 0x30100L) != 0) {
            this.mboundView118.setVisibility(cycleModeViewVisibility);
            this.mboundView15.setVisibility(cycleModeViewVisibility);
            this.mboundView56.setVisibility(cycleModeViewVisibility);
            this.mboundView77.setVisibility(cycleModeViewVisibility);
        }
        // Rows shown only while cycleVisibility is true.
        if ((dirtyFlags & 0x30002L) != 0) {
            this.mboundView120.setVisibility(cycleViewVisibility);
            this.mboundView17.setVisibility(cycleViewVisibility);
            this.mboundView58.setVisibility(cycleViewVisibility);
            this.mboundView79.setVisibility(cycleViewVisibility);
        }
        // Rows shown only while inStopCurrent is true.
        if ((dirtyFlags & 0x30040L) != 0) {
            this.mboundView128.setVisibility(inStopCurrentViewVisibility);
            this.mboundView25.setVisibility(inStopCurrentViewVisibility);
            this.mboundView64.setVisibility(inStopCurrentViewVisibility);
            this.mboundView97.setVisibility(inStopCurrentViewVisibility);
        }
        // The image button's background follows currentPosition: checkbox1 at 0 and checkbox2
        // otherwise.
        if ((dirtyFlags & 0x32000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView132, currentPositionDrawable);
        }
        // The plan image becomes INVISIBLE at planIndex 0 and VISIBLE otherwise.
        if ((dirtyFlags & 0x30080L) != 0) {
            this.mboundView3.setVisibility(planIndexVisibility);
        }
        // Exactly one of mboundView4 and mboundView5 is visible, chosen by whether
        // batteryTypeIndex equals 5.
        if ((dirtyFlags & 0x34000L) != 0) {
            this.mboundView4.setVisibility(batteryTypeIsFiveVisibility);
            this.mboundView5.setVisibility(batteryTypeNotFiveVisibility);
        }
        // Written only on a total-type, model or full change, matching the mask that computed the
        // value.
        if ((dirtyFlags & 0x30800L) != 0) {
            this.mboundView8.setVisibility(totalTypeZeroOrTwoVisibility);
        }
        // Sets the program name text, which may be null when the observable is missing.
        if ((dirtyFlags & 0x38000L) != 0) {
            TextViewBindingAdapter.setText(this.programName, programNameGet);
        }
        // Runs the toolbar binding last, after its view model was set above, so it binds with the
        // current model in this same pass.
        executeBindingsOn(mboundView0);
    }
}
