/*
 * Keeps the NC228 charger settings screen in step with an Nc228ChargerViewModel through the
 * Android data binding library. setViewModel and the four observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits, reads
 * only the view model values whose bits are set, and pushes them to the views. The charge mode
 * index decides which of seventeen setting rows are shown, the plan index shows or hides one
 * image, the current position picks an image button's background, and the program name fills a
 * text view. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter;
import com.lorririx.skyrccharge.model.nc3000_228.Nc228ChargerViewModel;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

// Data binding implementation for the NC228 charger screen.
public class Nc228ChargerActivityBindingImpl extends Nc228ChargerActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 52 binding slots that mapBindings fills: slot 0 is the root RelativeLayout,
        // slots 1 to 44 are views with expressions, slot 45 is the included toolbar binding, and
        // slots 46 to 51 are plain id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Index 0 names the view that hosts the include; the toolbar layout's binding is stored in
        // slot 45 and read back in the constructor as mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {45},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // Views that carry an id but no binding expression; mapBindings stores them in slots 46 to
        // 51 so the superclass can hold them, and executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.spinner_program, 46);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.arrow_iv, 47);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.spinner_mode, 48);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.charge_battery2_tv, 49);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.charge3_tv, 50);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.bottom_ll, 51);
    }
    // Dirty bits: 0 planIndex, 1 chargeModeIndex, 2 currentPosition, 3 programName, 4 viewModel, 5 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * A second flag word that hasPendingBindings also checks; invalidateAll and executeBindings
     * only ever reset it to zero. Both words start with every bit set, but the constructor's call
     * to invalidateAll replaces that with 0x20 and zero before any pass runs.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    // views
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Root RelativeLayout from slot 0; the similarly named mboundView0 above is the toolbar's
     * included binding from slot 45, not a view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Clicking this row runs the view model's changePlanName command; its visibility is never
     * bound.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This and the other row layouts below, apart from the root and mboundView1, are shown or
     * hidden only from chargeModeIndex in executeBindings, and some share one computed value (32
     * follows 21, 38 follows 30).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView28;
    /**
     * Shown only while planIndex is non-zero; hidden with INVISIBLE, so it still takes up its
     * space in the layout.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView30;
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    @NonNull
    private final android.widget.RelativeLayout mboundView34;
    @NonNull
    private final android.widget.RelativeLayout mboundView36;
    @NonNull
    private final android.widget.RelativeLayout mboundView38;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView41;
    /**
     * Its background follows currentPosition and its click runs the view model's changeMode
     * command.
     */
    @NonNull
    private final android.widget.ImageButton mboundView43;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the inflated tree once and fills the 52-slot array from view tags, the
     * include table and sViewsWithIds; the private constructor then casts each slot to its view
     * type.
     */
    public Nc228ChargerActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to the superclass is the number of observable slots, matching local field ids 0
     * to 3 used by updateRegistration and onFieldChange.
     */
    private Nc228ChargerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[47]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[23]
            , (android.widget.Button) bindings[44]
            , (android.widget.LinearLayout) bindings[51]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[10]
            , (android.widget.TextView) bindings[49]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[11]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[12]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[14]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[40]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[25]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[37]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[35]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[7]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[9]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[16]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[20]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[18]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[27]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[29]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[31]
            , (android.widget.Spinner) bindings[48]
            , (android.widget.Spinner) bindings[46]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[22]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[39]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[42]
            );
        // Tags on bound views only serve to locate them during mapBindings; each is reset to null
        // once the view is held in a field.
        this.battTempBt.setTag(null);
        this.batterysetOkBtn.setTag(null);
        this.capacityBt.setTag(null);
        this.chargeBattery2Bt.setTag(null);
        this.chargeCurrent2Bt.setTag(null);
        this.chargeCurrent3Bt.setTag(null);
        this.chargeCurrentBt.setTag(null);
        this.chargeEndCurrentBt.setTag(null);
        this.chargingBreakTimeBt.setTag(null);
        this.cycleCountBt.setTag(null);
        this.cycleModeBt.setTag(null);
        this.dischargeCapacityBt.setTag(null);
        this.dischargeCurrent1Bt.setTag(null);
        this.dischargeCurrentBt.setTag(null);
        this.dischargeCutOffVoltageBt.setTag(null);
        this.dischargeEndCurrentBt.setTag(null);
        this.dischargeRestTimeBt.setTag(null);
        // The toolbar binding is cast from slot 45 and registered as a contained binding before
        // executeBindings ever hands it a toolbar view model.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[45];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.RelativeLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.RelativeLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.RelativeLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (android.widget.RelativeLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (android.widget.ImageButton) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.negativeDeltaVoltageBt.setTag(null);
        this.programName.setTag(null);
        this.protectionTimeBt.setTag(null);
        this.restartVoltageBt.setTag(null);
        this.targetVoltageBt.setTag(null);
        this.trickleBt.setTag(null);
        this.truboModeBt.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then swaps the
        // all-ones starting flags for bit 0x20 and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 5 (0x20) is enough: every mask in executeBindings (0x30, 0x31, 0x32,
        // 0x34, 0x38) includes it, so the next pass recomputes all values and rewires all
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x20L;
                mDirtyFlags_1 = 0x0L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately. requestRebind
        // then asks for a later executeBindings pass instead of binding right now.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if either flag word is non-zero or the included toolbar still
        // has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 60 is handled, the same id setViewModel reports to
        // notifyPropertyChanged; any other id returns false so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000_228.Nc228ChargerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000_228.Nc228ChargerViewModel ViewModel) {
        // The field is written before the bit is set, so a pass started by this call sees the new
        // model. A null model is accepted: executeBindings then passes null listeners and uses the
        // defaults (index 0, position 0, no text).
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 alone sends every mask in executeBindings through, because each of them
            // includes 0x10.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the included toolbar binding, which would not get it
        // otherwise.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for that observable; an unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlanIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelChargeModeIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelProgramName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0; a notice for any other field id returns false and changes
     * nothing. Returning true lets the base class request a rebind.
     */
    private boolean onChangeViewModelPlanIndex(androidx.databinding.ObservableInt ViewModelPlanIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same rule as for planIndex, but it marks bit 1, which every mode-driven visibility block in
     * executeBindings checks through mask 0x32.
     */
    private boolean onChangeViewModelChargeModeIndex(androidx.databinding.ObservableInt ViewModelChargeModeIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Marks bit 2, which only the checkbox background step (mask 0x34) reads.
     */
    private boolean onChangeViewModelCurrentPosition(androidx.databinding.ObservableInt ViewModelCurrentPosition, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Marks bit 3, which only the program name text step (mask 0x38) reads.
     */
    private boolean onChangeViewModelProgramName(com.lorririx.module_base.bean.ObservableString ViewModelProgramName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives while views are being updated therefore sets fresh bits and leads to another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        Nc228ChargerViewModel viewModel = mViewModel;
        java.lang.String viewModelProgramNameGet = null;
        BindingCommand<Float> viewModelChargeEListener = null;
        BindingCommand<Float> viewModelTempProtectListener = null;
        BindingCommand<Float> viewModelDetalVListener = null;
        BindingCommand viewModelChangeSave = null;
        BindingCommand<Float> viewModelCycleCountListener = null;
        BindingCommand<Float> viewModelTrackListener = null;
        BindingCommand<Float> viewModelInStopVoltageListener = null;
        BindingCommand<Float> viewModelDisChargeCapacityListener = null;
        BindingCommand<Float> viewModelTruboModeListener = null;
        BindingCommand<Float> viewModelInStopCurrentListener = null;
        BindingCommand<Void> viewModelChangePlanName = null;
        BindingCommand<Float> viewModelDischargeEListener = null;
        BindingCommand<Float> viewModelChargeRestTimeListener = null;
        BindingCommand<Float> viewModelChargeBattery2Listener = null;
        BindingCommand<Float> viewModelCapacityListener = null;
        BindingCommand<Float> viewModelDischargeRestTimeListener = null;
        BindingCommand<Float> viewModelInTimeProtectListener = null;
        BindingCommand<Float> viewModelChargeE2Listener = null;
        BindingCommand<Float> viewModelRestartVoltListener = null;
        BindingCommand<Float> viewModelDischargeE1Listener = null;
        BindingCommand<Float> viewModelOutStopCurrentListener = null;
        BindingCommand<Float> viewModelOutStopVoltageListener = null;
        BindingCommand viewModelChangeMode = null;
        BindingCommand<Float> viewModelCycleModeListener = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand<Float> viewModelChargeE3Listener = null;
        Drawable viewModelCurrentPositionCheckbox = null;
        boolean chargeModeIndexIs0 = false;
        boolean chargeModeIndexIs1 = false;
        boolean chargeModeIndexIs2 = false;
        boolean chargeModeIndexIs3 = false;
        boolean chargeModeIndexIs4 = false;
        boolean chargeModeIndexIs5 = false;
        boolean chargeModeIndexIs6 = false;
        int planIndexVisibility = 0;
        int chargeModeIndex4Visibility = 0;
        int chargeModeIndex5Visibility = 0;
        int chargeModeIndex3Visibility = 0;
        int chargeModeIndex6Visibility = 0;

        // Mask 0x3f covers bits 0 to 5; when none is set, every value read and view update is
        // skipped and only the toolbar is executed at the end.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners and the toolbar model are read only when the model changed or everything
            // was invalidated. With a null model they all stay null and are handed to the adapters
            // as null below.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelChargeEListener = viewModel.getChargeEListener();
                viewModelTempProtectListener = viewModel.getTempProtectListener();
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
                viewModelDischargeE1Listener = viewModel.getDischargeE1Listener();
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelInStopCurrentListener = viewModel.getInStopCurrentListener();
                viewModelOutStopCurrentListener = viewModel.getOutStopCurrentListener();
                viewModelDisChargeCapacityListener = viewModel.getDisChargeCapacityListener();
                viewModelChargeE2Listener = viewModel.getChargeE2Listener();
                viewModelTruboModeListener = viewModel.getTruboModeListener();
                viewModelChargeE3Listener = viewModel.getChargeE3Listener();
                viewModelCycleModeListener = viewModel.getCycleModeListener();
                viewModelChargeRestTimeListener = viewModel.getChargeRestTimeListener();
                viewModelChargeBattery2Listener = viewModel.getChargeBattery2Listener();
            }
            // Runs when planIndex changed or on a model or full invalidation (0x31 = bits 0, 4,
            // 5).
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt viewModelPlanIndex = null;
                if (viewModel != null) {
                    // read viewModel.planIndex
                    viewModelPlanIndex = viewModel.getPlanIndex();
                }
                // Moves slot 0's listener to the current ObservableInt, or drops it when that is
                // null, so later changes to it reach onChangeViewModelPlanIndex.
                updateRegistration(0, viewModelPlanIndex);

                // a missing plan index counts as 0
                boolean planIndexIs0 = viewModelPlanIndex == null || viewModelPlanIndex.get() == 0;
                // Example: planIndex 3 gives VISIBLE; 0 or a missing index gives INVISIBLE, unlike
                // the GONE used for the mode rows.
                dirtyFlags |= planIndexIs0 ? 549755813888L : 274877906944L;

                // read viewModel.planIndex.get() == 0 ? View.INVISIBLE : View.VISIBLE
                planIndexVisibility = planIndexIs0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt viewModelChargeModeIndex = null;
                if (viewModel != null) {
                    // read viewModel.chargeModeIndex
                    viewModelChargeModeIndex = viewModel.getChargeModeIndex();
                }
                // Slot 1 routes later changes of this ObservableInt to
                // onChangeViewModelChargeModeIndex.
                updateRegistration(1, viewModelChargeModeIndex);

                // Starts at 0, so a null view model or a null index selects the layout for mode 0.
                int chargeModeIndexGet = 0;
                if (viewModelChargeModeIndex != null) {
                    // read viewModel.chargeModeIndex.get()
                    chargeModeIndexGet = viewModelChargeModeIndex.get();
                }

                // For indices 0 to 6 exactly one of these seven flags is true. Any other value,
                // such as 7 or -1, leaves all seven false, and the rows then take the "else" side
                // of every test below.
                chargeModeIndexIs4 = chargeModeIndexGet == 4;
                chargeModeIndexIs2 = chargeModeIndexGet == 2;
                chargeModeIndexIs5 = chargeModeIndexGet == 5;
                chargeModeIndexIs0 = chargeModeIndexGet == 0;
                chargeModeIndexIs3 = chargeModeIndexGet == 3;
                chargeModeIndexIs6 = chargeModeIndexGet == 6;
                chargeModeIndexIs1 = chargeModeIndexGet == 1;
                dirtyFlags |= chargeModeIndexIs4 ? 576460752303423488L : 288230376151711744L;
                dirtyFlags |= chargeModeIndexIs2 ? 2181038080L : 1090519040L;
                dirtyFlags |= chargeModeIndexIs5 ? 2048L : 1024L;
                dirtyFlags |= chargeModeIndexIs0 ? 36028831380930560L : 18014415690465280L;
                dirtyFlags |= chargeModeIndexIs3 ? 8388608L : 4194304L;
                dirtyFlags |= chargeModeIndexIs6 ? Long.MIN_VALUE : 4611686018427387904L;
                dirtyFlags |= chargeModeIndexIs1 ? 9150135766351872L : 4575067883175936L;

                // read viewModel.chargeModeIndex.get() == 4 ? View.VISIBLE : View.GONE
                chargeModeIndex4Visibility = chargeModeIndexIs4 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.chargeModeIndex.get() == 5 ? View.GONE : View.VISIBLE
                chargeModeIndex5Visibility = chargeModeIndexIs5 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.chargeModeIndex.get() == 3 ? View.VISIBLE : View.GONE
                chargeModeIndex3Visibility = chargeModeIndexIs3 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.chargeModeIndex.get() == 6 ? View.VISIBLE : View.GONE
                chargeModeIndex6Visibility = chargeModeIndexIs6 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Runs when currentPosition changed or on a model or full invalidation (0x34 = bits 2,
            // 4, 5).
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt viewModelCurrentPosition = null;
                if (viewModel != null) {
                    // read viewModel.currentPosition
                    viewModelCurrentPosition = viewModel.getCurrentPosition();
                }
                // Slot 2 routes later changes of this ObservableInt to
                // onChangeViewModelCurrentPosition.
                updateRegistration(2, viewModelCurrentPosition);

                // a missing position counts as 0
                boolean currentPositionIs0 = viewModelCurrentPosition == null || viewModelCurrentPosition.get() == 0;
                // Example: position 0 or a missing position picks checkbox1; 1, 5 or -1 all pick
                // checkbox2. The drawable is loaded with mboundView43's context.
                dirtyFlags |= currentPositionIs0 ? 8589934592L : 4294967296L;

                // read viewModel.currentPosition.get() == 0 ? @drawable/checkbox1 : @drawable/checkbox2
                viewModelCurrentPositionCheckbox = AppCompatResources.getDrawable(mboundView43.getContext(),
                        currentPositionIs0 ? R.drawable.checkbox1 : R.drawable.checkbox2);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableString viewModelProgramName = null;
                if (viewModel != null) {
                    // read viewModel.programName
                    viewModelProgramName = viewModel.getProgramName();
                }
                // Slot 3 routes later changes of this ObservableString to
                // onChangeViewModelProgramName.
                updateRegistration(3, viewModelProgramName);

                // A null ObservableString leaves the text null, and null is what setText receives
                // below.
                if (viewModelProgramName != null) {
                    // read viewModel.programName.get()
                    viewModelProgramNameGet = viewModelProgramName.get();
                }
            }
        }

        int mboundView13Visibility = 0;
        int mboundView15Visibility = 0;
        int mboundView19Visibility = 0;
        int mboundView21Visibility = 0;
        int mboundView28Visibility = 0;
        int mboundView30Visibility = 0;
        int mboundView34Visibility = 0;
        boolean chargeModeIndex0Or1 = false;
        boolean chargeModeIndex0Or3 = false;
        boolean chargeModeIndex2Or3 = false;
        boolean chargeModeIndex1Or3 = false;
        // Pairs of mode flags drive the row visibilities. Four of them (0Or1, 0Or3, 2Or3, 1Or3)
        // are declared outside this block because the next blocks build three-way combinations
        // from them.
        if ((dirtyFlags & 0x32L) != 0) {
            chargeModeIndex0Or1 = chargeModeIndexIs0 || chargeModeIndexIs1;
            chargeModeIndex0Or3 = chargeModeIndexIs0 || chargeModeIndexIs3;
            boolean chargeModeIndex2Or4 = chargeModeIndexIs2 || chargeModeIndexIs4;
            chargeModeIndex2Or3 = chargeModeIndexIs2 || chargeModeIndexIs3;
            boolean chargeModeIndex0Or4 = chargeModeIndexIs0 || chargeModeIndexIs4;
            boolean chargeModeIndex1Or2 = chargeModeIndexIs1 || chargeModeIndexIs2;
            chargeModeIndex1Or3 = chargeModeIndexIs1 || chargeModeIndexIs3;
            boolean chargeModeIndex1Or6 = chargeModeIndexIs1 || chargeModeIndexIs6;
            boolean chargeModeIndex0Or6 = chargeModeIndexIs0 || chargeModeIndexIs6;
            dirtyFlags |= chargeModeIndex0Or3 ? 32768L : 16384L;
            dirtyFlags |= chargeModeIndex2Or4 ? 128L : 64L;
            dirtyFlags |= chargeModeIndex2Or3 ? 144678138029277184L : 72339069014638592L;
            dirtyFlags |= chargeModeIndex0Or4 ? 8192L : 4096L;
            dirtyFlags |= chargeModeIndex1Or2 ? 524288L : 262144L;
            dirtyFlags |= chargeModeIndex1Or3 ? 8796093022208L : 4398046511104L;
            dirtyFlags |= chargeModeIndex0Or6 ? 134217728L : 67108864L;

            // Worked for mode 2: 28 GONE, 34 VISIBLE, 19 VISIBLE, 21 GONE (and 32 with it), 13
            // VISIBLE, 15 VISIBLE, 30 GONE (and 38 with it).
            mboundView28Visibility = chargeModeIndex2Or4 ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView34Visibility = chargeModeIndex2Or3 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView19Visibility = chargeModeIndex0Or4 ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView21Visibility = chargeModeIndex1Or2 ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView13Visibility = chargeModeIndex1Or6 ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView15Visibility = chargeModeIndex0Or6 ? android.view.View.GONE : android.view.View.VISIBLE;
            // Always the opposite of mboundView15: shown exactly in modes 0 and 6, where 15 is
            // hidden.
            mboundView30Visibility = chargeModeIndex0Or6 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int mboundView17Visibility = 0;
        int mboundView24Visibility = 0;
        int mboundView26Visibility = 0;
        boolean chargeModeIndex0Or3Or4 = false;
        // These blocks must stay in this order and under the same 0x32 gate, since each reads
        // combinations computed by the one before it.
        if ((dirtyFlags & 0x32L) != 0) {
            chargeModeIndex0Or3Or4 = chargeModeIndex0Or3 || chargeModeIndexIs4;
            boolean chargeModeIndex1Or3Or6 = chargeModeIndex1Or3 || chargeModeIndexIs6;
            boolean chargeModeIndex2Or3Or6 = chargeModeIndex2Or3 || chargeModeIndexIs6;
            boolean chargeModeIndex0Or1Or6 = chargeModeIndex0Or1 || chargeModeIndexIs6;
            dirtyFlags |= chargeModeIndex0Or3Or4 ? 35184372088832L : 17592186044416L;
            dirtyFlags |= chargeModeIndex1Or3Or6 ? 536870912L : 268435456L;
            dirtyFlags |= chargeModeIndex2Or3Or6 ? 2251799813685248L : 1125899906842624L;
            dirtyFlags |= chargeModeIndex0Or1Or6 ? 2305843009213693952L : 1152921504606846976L;

            // Worked for mode 2: 17 GONE (not 1, 3 or 6), 24 VISIBLE (not 0, 1 or 6), 26 VISIBLE
            // (2 is in 2, 3 or 6).
            mboundView17Visibility = chargeModeIndex1Or3Or6 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView24Visibility = chargeModeIndex0Or1Or6 ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView26Visibility = chargeModeIndex2Or3Or6 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        boolean chargeModeIndex0Or3Or4Or5 = false;
        if ((dirtyFlags & 0x32L) != 0) {
            // Combines with the next block so that mboundView41 is shown for modes 0, 3, 4, 5 and
            // 6, and hidden for 1, 2 and any index outside 0 to 6.
            chargeModeIndex0Or3Or4Or5 = chargeModeIndex0Or3Or4 || chargeModeIndexIs5;
            dirtyFlags |= chargeModeIndex0Or3Or4Or5 ? 137438953472L : 68719476736L;
        }

        int mboundView41Visibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            boolean chargeModeIndex0Or3Or4Or5Or6 = chargeModeIndex0Or3Or4Or5 || chargeModeIndexIs6;
            dirtyFlags |= chargeModeIndex0Or3Or4Or5Or6 ? 512L : 256L;

            mboundView41Visibility = chargeModeIndex0Or3Or4Or5Or6 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Listeners and click commands are rewired only when the model was replaced or everything
        // was invalidated. Changes to the four observables alone never touch them.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.setOnStopListener(this.battTempBt, viewModelTempProtectListener);
            // The confirm button runs changeSave, which is a raw BindingCommand, unlike the
            // Float-typed stop listeners on the add/subtract buttons.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.batterysetOkBtn, viewModelChangeSave);
            ViewAdapter.setOnStopListener(this.capacityBt, viewModelCapacityListener);
            ViewAdapter.setOnStopListener(this.chargeBattery2Bt, viewModelChargeBattery2Listener);
            ViewAdapter.setOnStopListener(this.chargeCurrent2Bt, viewModelChargeE2Listener);
            ViewAdapter.setOnStopListener(this.chargeCurrent3Bt, viewModelChargeE3Listener);
            ViewAdapter.setOnStopListener(this.chargeCurrentBt, viewModelChargeEListener);
            ViewAdapter.setOnStopListener(this.chargeEndCurrentBt, viewModelInStopCurrentListener);
            ViewAdapter.setOnStopListener(this.chargingBreakTimeBt, viewModelChargeRestTimeListener);
            ViewAdapter.setOnStopListener(this.cycleCountBt, viewModelCycleCountListener);
            ViewAdapter.setOnStopListener(this.cycleModeBt, viewModelCycleModeListener);
            ViewAdapter.setOnStopListener(this.dischargeCapacityBt, viewModelDisChargeCapacityListener);
            ViewAdapter.setOnStopListener(this.dischargeCurrent1Bt, viewModelDischargeE1Listener);
            ViewAdapter.setOnStopListener(this.dischargeCurrentBt, viewModelDischargeEListener);
            ViewAdapter.setOnStopListener(this.dischargeCutOffVoltageBt, viewModelOutStopVoltageListener);
            ViewAdapter.setOnStopListener(this.dischargeEndCurrentBt, viewModelOutStopCurrentListener);
            ViewAdapter.setOnStopListener(this.dischargeRestTimeBt, viewModelDischargeRestTimeListener);
            // The toolbar receives its view model here, before executeBindingsOn at the end of the
            // method runs the toolbar's own pass.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelChangePlanName);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView43, viewModelChangeMode);
            ViewAdapter.setOnStopListener(this.negativeDeltaVoltageBt, viewModelDetalVListener);
            ViewAdapter.setOnStopListener(this.protectionTimeBt, viewModelInTimeProtectListener);
            ViewAdapter.setOnStopListener(this.restartVoltageBt, viewModelRestartVoltListener);
            ViewAdapter.setOnStopListener(this.targetVoltageBt, viewModelInStopVoltageListener);
            ViewAdapter.setOnStopListener(this.trickleBt, viewModelTrackListener);
            ViewAdapter.setOnStopListener(this.truboModeBt, viewModelTruboModeListener);
        }
        // With an out-of-range mode, such as 7, this shows 4, 13, 15, 19, 21, 24, 28 and 32 and
        // hides 6, 8, 17, 26, 30, 34, 36, 38 and 41.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView15.setVisibility(mboundView15Visibility);
            this.mboundView17.setVisibility(mboundView17Visibility);
            this.mboundView19.setVisibility(mboundView19Visibility);
            this.mboundView21.setVisibility(mboundView21Visibility);
            this.mboundView24.setVisibility(mboundView24Visibility);
            this.mboundView26.setVisibility(mboundView26Visibility);
            this.mboundView28.setVisibility(mboundView28Visibility);
            this.mboundView30.setVisibility(mboundView30Visibility);
            // mboundView32 reuses mboundView21's value, so both rows are hidden together in modes
            // 1 and 2.
            this.mboundView32.setVisibility(mboundView21Visibility);
            this.mboundView34.setVisibility(mboundView34Visibility);
            // mboundView36 appears only in mode 3.
            this.mboundView36.setVisibility(chargeModeIndex3Visibility);
            // mboundView38 reuses mboundView30's value, so it is shown only in modes 0 and 6.
            this.mboundView38.setVisibility(mboundView30Visibility);
            // mboundView4 is hidden only in mode 5.
            this.mboundView4.setVisibility(chargeModeIndex5Visibility);
            this.mboundView41.setVisibility(mboundView41Visibility);
            // mboundView6 appears only in mode 4 and mboundView8 only in mode 6.
            this.mboundView6.setVisibility(chargeModeIndex4Visibility);
            this.mboundView8.setVisibility(chargeModeIndex6Visibility);
        }
        // Applies the planIndex visibility worked out above; it runs only under the same 0x31 mask
        // that computed it.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView3.setVisibility(planIndexVisibility);
        }
        // ViewBindingAdapter sets the chosen checkbox drawable as the mode button's background.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView43, viewModelCurrentPositionCheckbox);
        }
        // The program name goes to the programName TextView through TextViewBindingAdapter, which
        // receives null when there is no ObservableString.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.programName, viewModelProgramNameGet);
        }
        executeBindingsOn(mboundView0);
    }

}
