/*
 * Binds a battery-charger settings view model to its screen layout and to an included toolbar
 * binding. It wires the view model's stop listeners and click commands to the controls, and shows
 * or hides rows by the charge mode index. It also sets a checkbox drawable from the current
 * position, an image's visibility from the plan index, and the program name text. Setters and
 * observable-field callbacks only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the views whose
 * mask matches. The included toolbar binding is invalidated, checked, given the lifecycle owner
 * and executed alongside this one at each step.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

/**
 * Tracks six dirty bits, listed in the flag mapping below. Bits 0–3 are the four observable
 * fields, bit 4 is the view model reference and bit 5 means everything. Each group of views is
 * refreshed only when one of its bits, or bits 4 or 5, is set.
 */
public class NcChargerActivityBindingImpl extends NcChargerActivityBinding  {

    /**
     * Describes the single included layout, so mapBindings can create its binding and place it
     * into the bindings array instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their fixed slots in the
     * bindings array, so they can still be handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count must equal the 45 passed to mapBindings and must cover every index read
        // from bindings, the highest being 44.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // The toolbar layout is included directly under the root (slot 0), and its binding object
        // is stored in slot 40 rather than a view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {40},
            new int[] {R.layout.layout_toolbar});
        // Slots 41–44 are the arrow image, the two spinners and the bottom layout; they only need
        // lookup by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner_program, 41);
        sViewsWithIds.put(R.id.arrow_iv, 42);
        sViewsWithIds.put(R.id.spinner_mode, 43);
        sViewsWithIds.put(R.id.bottom_ll, 44);
    }
    // views
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    /**
     * Image whose visibility follows the plan index: invisible for plan 0 or a missing index,
     * visible otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView31;
    @NonNull
    private final android.widget.RelativeLayout mboundView33;
    @NonNull
    private final android.widget.RelativeLayout mboundView36;
    /**
     * Image button that runs the view model's changeMode command and shows checkbox1 or checkbox2
     * as its background, depending on the current position.
     */
    @NonNull
    private final android.widget.ImageButton mboundView38;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /* flag mapping
        flag 0 (0x1L): viewModel.planIndex
        flag 1 (0x2L): viewModel.chargeModeIndex
        flag 2 (0x4L): viewModel.currentPosition
        flag 3 (0x8L): viewModel.programName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root once and fills a 45-slot array with views and the
     * toolbar binding. The private constructor then reads from that array by fixed index.
     */
    public NcChargerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Takes views out of the mapped array by fixed index. The indices must stay in step with the
     * layout's numbering, or the casts below fail with ClassCastException.
     */
    private NcChargerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding registers, matching local field
        // ids 0–3 used by updateRegistration and onFieldChange. The remaining arguments become the
        // superclass's named view fields in the order it declares them.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[42]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[18]
            , (android.widget.Button) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[5]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[9]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[35]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[22]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[32]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[30]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[7]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[11]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[17]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[13]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[24]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[20]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[26]
            , (android.widget.Spinner) bindings[43]
            , (android.widget.Spinner) bindings[41]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[15]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[34]
            , (com.lorririx.skyrccharge.view.NcAddSubtractionButton) bindings[37]
            );
        // Clearing the tags drops the markers mapBindings used to locate each bound view, leaving
        // the view tags free for other use.
        this.battTempBt.setTag(null);
        this.batterysetOkBtn.setTag(null);
        this.capacityBt.setTag(null);
        this.chargeCurrentBt.setTag(null);
        this.chargeEndCurrentBt.setTag(null);
        this.chargingBreakTimeBt.setTag(null);
        this.cycleCountBt.setTag(null);
        this.cycleModeBt.setTag(null);
        this.dischargeCapacityBt.setTag(null);
        this.dischargeCurrentBt.setTag(null);
        this.dischargeCutOffVoltageBt.setTag(null);
        this.dischargeEndCurrentBt.setTag(null);
        this.dischargeRestTimeBt.setTag(null);
        // Slot 40 holds the toolbar binding, not a view. Registering it as a contained binding
        // links it to this binding as a child.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[40];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView36 = (android.widget.RelativeLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.ImageButton) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.negativeDeltaVoltageBt.setTag(null);
        this.programName.setTag(null);
        this.protectionTimeBt.setTag(null);
        this.restartVoltageBt.setTag(null);
        this.targetVoltageBt.setTag(null);
        this.trickleBt.setTag(null);
        this.truboModeBt.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so every view gets its initial
        // state on the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and the included toolbar binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 5 alone already selects every block in
                // executeBindings; any pending bits are subsumed.
                mDirtyFlags = 0x20L;
        }
        // The toolbar binding keeps its own dirty state, so it must be invalidated separately to
        // refresh too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work left for either this binding or the included toolbar binding. The lock makes
     * the flag read consistent with writers on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 60, the id this binding uses for the view model, as the call to
     * notifyPropertyChanged(60) in setViewModel also shows. Any other id returns false so the
     * caller knows the variable was not taken; a wrong object type for id 60 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000.NcChargerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and sets bit 4, which selects every block in executeBindings because
     * each mask includes 0x10. A new or null view model therefore refreshes listeners,
     * visibilities, drawable and text, and re-registers the four observable fields.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000.NcChargerViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it after taking the flags,
        // so it sees at least this value on the pass triggered below.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the view model property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included toolbar binding observes lifecycle-aware data under the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback to the handler for the registering field: 0 plan index, 1 charge
     * mode index, 2 current position, 3 program name. These ids must match the updateRegistration
     * calls in executeBindings. An unknown id returns false, so no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Returns true only for a whole-value change (BR._all), after setting bit 0. The true result
     * tells the base class to schedule a rebind; other field ids are ignored.
     */
    private boolean onChangeViewModelPlanIndex(androidx.databinding.ObservableInt ViewModelPlanIndex, int fieldId) {
        // ObservableInt reports a change of its value with BR._all, so this branch is taken on
        // every set of the plan index.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 on a whole-value change of the charge mode index, which reruns the row-visibility
     * block.
     */
    private boolean onChangeViewModelChargeModeIndex(androidx.databinding.ObservableInt ViewModelChargeModeIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 on a whole-value change of the current position, which reruns the checkbox
     * drawable block.
     */
    private boolean onChangeViewModelCurrentPosition(androidx.databinding.ObservableInt ViewModelCurrentPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 on a whole-value change of the program name, which reruns only the text block.
     */
    private boolean onChangeViewModelProgramName(com.lorririx.module_base.bean.ObservableString ViewModelProgramName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one refresh pass. It snapshots the dirty bits, reads each value group whose mask
     * matches, then applies the values to views in a second set of blocks under the same masks.
     * Observables are re-registered on every read, so a field replaced in the view model is
     * tracked from then on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or a field is null: null
        // listeners and text, and all mode flags false.
        java.lang.String viewModelProgramNameGet = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelChargeEListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelTempProtectListener = null;
        com.lorririx.module_base.command.BindingCommand viewModelChangeSave = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelCapacityListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelChangePlanName = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelRestartVoltListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelCycleCountListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelTrackListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelInTimeProtectListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelDischargeRestTimeListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelDetalVListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelOutStopVoltageListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelInStopVoltageListener = null;
        com.lorririx.module_base.command.BindingCommand viewModelChangeMode = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelDischargeEListener = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelInStopCurrentListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelOutStopCurrentListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelDisChargeCapacityListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelTruboModeListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelCycleModeListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelChargeRestTimeListener = null;
        android.graphics.drawable.Drawable viewModelCurrentPositionDrawable = null;
        // Each flag is true only for its exact charge mode index. They stay false unless the 0x32
        // block runs.
        boolean chargeModeIs0 = false;
        boolean chargeModeIs1 = false;
        boolean chargeModeIs2 = false;
        boolean chargeModeIs3 = false;
        boolean chargeModeIs4 = false;
        boolean chargeModeIs5 = false;
        // Visibility values use the Android constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        int planIndexVisibility = 0;
        int visibleInMode4 = 0;
        int hiddenInMode5 = 0;
        int visibleInMode0 = 0;
        int hiddenInMode0 = 0;
        int visibleInMode3 = 0;
        int hiddenInMode1 = 0;
        int hiddenInMode0Or4 = 0;
        int hiddenInMode1Or2 = 0;
        int visibleInMode2Or3 = 0;
        int hiddenInMode2Or4 = 0;
        int hiddenInMode0Or1 = 0;
        int visibleInMode1Or3 = 0;
        int visibleInMode0345 = 0;
        com.lorririx.skyrccharge.model.nc3000.NcChargerViewModel viewModel = mViewModel;

        // 0x3f covers all six dirty bits, so the read phase is skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Listeners and commands are read only on a view model change or a full invalidation;
            // they are not observables and need no registration.
            if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model, every listener, command and the toolbar view model stay
                // null and are still handed to the views in the 0x30 block below.
                if (viewModel != null) {
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getChargeEListener()
                    viewModelChargeEListener = viewModel.getChargeEListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getTempProtectListener()
                    viewModelTempProtectListener = viewModel.getTempProtectListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getChangeSave()
                    viewModelChangeSave = viewModel.getChangeSave();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getCapacityListener()
                    viewModelCapacityListener = viewModel.getCapacityListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getChangePlanName()
                    viewModelChangePlanName = viewModel.getChangePlanName();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getRestartVoltListener()
                    viewModelRestartVoltListener = viewModel.getRestartVoltListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getCycleCountListener()
                    viewModelCycleCountListener = viewModel.getCycleCountListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getTrackListener()
                    viewModelTrackListener = viewModel.getTrackListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getInTimeProtectListener()
                    viewModelInTimeProtectListener = viewModel.getInTimeProtectListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getDischargeRestTimeListener()
                    viewModelDischargeRestTimeListener = viewModel.getDischargeRestTimeListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getDetalVListener()
                    viewModelDetalVListener = viewModel.getDetalVListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getOutStopVoltageListener()
                    viewModelOutStopVoltageListener = viewModel.getOutStopVoltageListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getInStopVoltageListener()
                    viewModelInStopVoltageListener = viewModel.getInStopVoltageListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getChangeMode()
                    viewModelChangeMode = viewModel.getChangeMode();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getDischargeEListener()
                    viewModelDischargeEListener = viewModel.getDischargeEListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getInStopCurrentListener()
                    viewModelInStopCurrentListener = viewModel.getInStopCurrentListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getOutStopCurrentListener()
                    viewModelOutStopCurrentListener = viewModel.getOutStopCurrentListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getDisChargeCapacityListener()
                    viewModelDisChargeCapacityListener = viewModel.getDisChargeCapacityListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getTruboModeListener()
                    viewModelTruboModeListener = viewModel.getTruboModeListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getCycleModeListener()
                    viewModelCycleModeListener = viewModel.getCycleModeListener();
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getChargeRestTimeListener()
                    viewModelChargeRestTimeListener = viewModel.getChargeRestTimeListener();
                }
            }
            // Plan index drives one image. For index 0 or a missing field the value is 4
            // (INVISIBLE, keeping its space); for any other index it is 0. Example: plan index 2
            // gives 0, so mboundView3 is shown.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableInt viewModelPlanIndex = null;

                if (viewModel != null) {
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getPlanIndex()
                    viewModelPlanIndex = viewModel.getPlanIndex();
                }
                // Binds local field id 0 to this observable so its changes reach onFieldChange
                // case 0. Passing null removes any earlier registration.
                updateRegistration(0, viewModelPlanIndex);

                // a missing plan index counts as plan 0
                boolean viewModelPlanIndexInt0 = viewModelPlanIndex == null || viewModelPlanIndex.get() == 0;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelPlanIndexInt0) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read getPlanIndex() == 0 ? 4 : 0
                planIndexVisibility = ((viewModelPlanIndexInt0) ? (4) : (0));
            }
            // Runs on a charge mode change, a view model change or a full invalidation, and
            // computes the six per-mode flags plus the single-mode visibility values.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableInt viewModelChargeModeIndex = null;
                // Starting at 0 means a missing charge mode index is treated as mode 0.
                int viewModelChargeModeIndexGet = 0;

                if (viewModel != null) {
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getChargeModeIndex()
                    viewModelChargeModeIndex = viewModel.getChargeModeIndex();
                }
                // Registers as local field id 1, so changing the mode later reruns this block
                // through onChangeViewModelChargeModeIndex.
                updateRegistration(1, viewModelChargeModeIndex);

                if (viewModelChargeModeIndex != null) {
                    // read androidx.databinding.ObservableInt.get()
                    viewModelChargeModeIndexGet = viewModelChargeModeIndex.get();
                }

                // Only indices 0–5 match. Any other index, such as 6, leaves all six flags false,
                // so every visibleIn value becomes 8 (GONE) and every hiddenIn value becomes 0
                // (VISIBLE).
                chargeModeIs4 = (viewModelChargeModeIndexGet) == (4);
                chargeModeIs2 = (viewModelChargeModeIndexGet) == (2);
                chargeModeIs5 = (viewModelChargeModeIndexGet) == (5);
                chargeModeIs0 = (viewModelChargeModeIndexGet) == (0);
                chargeModeIs3 = (viewModelChargeModeIndexGet) == (3);
                chargeModeIs1 = (viewModelChargeModeIndexGet) == (1);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (chargeModeIs4) {
                            dirtyFlags |= 0x8000000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (chargeModeIs2) {
                            dirtyFlags |= 0xa000000L;
                    } else {
                            dirtyFlags |= 0x5000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (chargeModeIs5) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (chargeModeIs0) {
                            dirtyFlags |= 0x800820208000L;
                    } else {
                            dirtyFlags |= 0x400410104000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (chargeModeIs3) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (chargeModeIs1) {
                            dirtyFlags |= 0x208000080000L;
                    } else {
                            dirtyFlags |= 0x104000040000L;
                    }
                }

                // read getChargeModeIndex() == 4 ? 0 : 8
                visibleInMode4 = ((chargeModeIs4) ? (0) : (8));
                // read getChargeModeIndex() == 5 ? 8 : 0
                hiddenInMode5 = ((chargeModeIs5) ? (8) : (0));
                // read getChargeModeIndex() == 0 ? 0 : 8
                visibleInMode0 = ((chargeModeIs0) ? (0) : (8));
                // read getChargeModeIndex() == 0 ? 8 : 0
                hiddenInMode0 = ((chargeModeIs0) ? (8) : (0));
                // read getChargeModeIndex() == 3 ? 0 : 8
                visibleInMode3 = ((chargeModeIs3) ? (0) : (8));
                // read getChargeModeIndex() == 1 ? 8 : 0
                hiddenInMode1 = ((chargeModeIs1) ? (8) : (0));
            }
            // Position 0 or a missing field selects checkbox1; any other position selects
            // checkbox2. The drawable is loaded with the image button's own context, so it
            // resolves against that view's theme.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableInt viewModelCurrentPosition = null;

                if (viewModel != null) {
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getCurrentPosition()
                    viewModelCurrentPosition = viewModel.getCurrentPosition();
                }
                // Registers as local field id 2, so changing the position later reruns this block
                // and the background update.
                updateRegistration(2, viewModelCurrentPosition);

                // a missing position counts as position 0
                boolean viewModelCurrentPositionInt0Equals = viewModelCurrentPosition == null || viewModelCurrentPosition.get() == 0;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelCurrentPositionInt0Equals) {
                            dirtyFlags |= 0x20000000000000L;
                    } else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }

                // read getCurrentPosition() == 0 ? @drawable/checkbox1 : @drawable/checkbox2
                viewModelCurrentPositionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView38.getContext(),
                        (viewModelCurrentPositionInt0Equals) ? (R.drawable.checkbox1) : (R.drawable.checkbox2));
            }
            // The text stays null when the view model or its program name field is missing;
            // setText then receives null.
            if ((dirtyFlags & 0x38L) != 0) {
                com.lorririx.module_base.bean.ObservableString viewModelProgramName = null;

                if (viewModel != null) {
                    // read com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl.mViewModel.getProgramName()
                    viewModelProgramName = viewModel.getProgramName();
                }
                // Registers as local field id 3, so changing the name later reruns only this block
                // and the text update.
                updateRegistration(3, viewModelProgramName);

                if (viewModelProgramName != null) {
                    // read androidx.databinding.ObservableField.get()
                    viewModelProgramNameGet = viewModelProgramName.get();
                }
            }
        }
        // Uses the same mask as the charge-mode block, so the six flags it combines are always
        // computed earlier in the same pass.
        if ((dirtyFlags & 0x32L) != 0) {
            // Each pair combines two mode flags into one visibility rule for a row. A mode outside
            // 0–5 makes all of them false.
            boolean chargeMode0Or1 = chargeModeIs0 || chargeModeIs1;
            boolean chargeMode0Or3 = chargeModeIs0 || chargeModeIs3;
            boolean chargeMode2Or4 = chargeModeIs2 || chargeModeIs4;
            boolean chargeMode2Or3 = chargeModeIs2 || chargeModeIs3;
            boolean chargeMode0Or4 = chargeModeIs0 || chargeModeIs4;
            boolean chargeMode1Or2 = chargeModeIs1 || chargeModeIs2;
            boolean chargeMode1Or3 = chargeModeIs1 || chargeModeIs3;
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode0Or1) {
                        dirtyFlags |= 0x20000000000L;
                } else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode0Or3) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode2Or4) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode2Or3) {
                        dirtyFlags |= 0x2000000000000L;
                } else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode0Or4) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode1Or2) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode1Or3) {
                        dirtyFlags |= 0x200000000L;
                } else {
                        dirtyFlags |= 0x100000000L;
                }
            }

            // A hiddenIn value is 8 when the mode is in its pair, a visibleIn value is 0 then.
            // Example: mode 4 gives hiddenInMode0Or4 = 8 and hiddenInMode2Or4 = 8, while
            // visibleInMode1Or3 is 8 and the rest are 0.
            hiddenInMode0Or4 = ((chargeMode0Or4) ? (8) : (0));
            hiddenInMode1Or2 = ((chargeMode1Or2) ? (8) : (0));
            visibleInMode2Or3 = ((chargeMode2Or3) ? (0) : (8));
            hiddenInMode2Or4 = ((chargeMode2Or4) ? (8) : (0));
            hiddenInMode0Or1 = ((chargeMode0Or1) ? (8) : (0));
            visibleInMode1Or3 = ((chargeMode1Or3) ? (0) : (8));

            // shown in charge modes 0, 3, 4 and 5
            boolean chargeMode034 = chargeModeIs4 || chargeMode0Or3;
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode034) {
                        dirtyFlags |= 0x80000000000L;
                } else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // Adds mode 5 to the 0/3/4 result. Only modes 1 and 2, or an index outside 0–5, leave
            // it false.
            boolean chargeMode0345 = chargeModeIs5 || chargeMode034;
            if ((dirtyFlags & 0x32L) != 0) {
                if (chargeMode0345) {
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // 0 (VISIBLE) for modes 0, 3, 4 and 5; 8 (GONE) for modes 1 and 2.
            visibleInMode0345 = ((chargeMode0345) ? (0) : (8));
        }
        // Rewires every control on a view model change or a full invalidation. Each
        // setOnStopListener call hands the view model's command for one setting to an add/subtract
        // button.
        if ((dirtyFlags & 0x30L) != 0) {
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(battTempBt, viewModelTempProtectListener);
            // The confirm button runs the view model's save command when clicked.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(batterysetOkBtn, viewModelChangeSave);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(capacityBt, viewModelCapacityListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(chargeCurrentBt, viewModelChargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(chargeEndCurrentBt, viewModelInStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(chargingBreakTimeBt, viewModelChargeRestTimeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(cycleCountBt, viewModelCycleCountListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(cycleModeBt, viewModelCycleModeListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(dischargeCapacityBt, viewModelDisChargeCapacityListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(dischargeCurrentBt, viewModelDischargeEListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(dischargeCutOffVoltageBt, viewModelOutStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(dischargeEndCurrentBt, viewModelOutStopCurrentListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(dischargeRestTimeBt, viewModelDischargeRestTimeListener);
            // Passes the toolbar view model to the included binding; the included binding applies
            // it when executeBindingsOn runs at the end of this pass.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            // Tapping the layout in slot 1 runs the command that changes the plan name.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(mboundView1, viewModelChangePlanName);
            // The same image button whose background follows the current position runs the
            // changeMode command when clicked.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(mboundView38, viewModelChangeMode);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(negativeDeltaVoltageBt, viewModelDetalVListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(protectionTimeBt, viewModelInTimeProtectListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(restartVoltageBt, viewModelRestartVoltListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(targetVoltageBt, viewModelInStopVoltageListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(trickleBt, viewModelTrackListener);
            com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopListener(truboModeBt, viewModelTruboModeListener);
        }
        // Applies the charge mode table. Example for mode 2: slots 10, 16, 21, 23, 29, 4 and 8 are
        // shown, and slots 12, 14, 19, 25, 27, 31, 33, 36 and 6 are GONE.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView10.setVisibility(hiddenInMode0);
            this.mboundView12.setVisibility(visibleInMode1Or3);
            this.mboundView14.setVisibility(hiddenInMode1Or2);
            this.mboundView16.setVisibility(hiddenInMode0Or4);
            this.mboundView19.setVisibility(hiddenInMode2Or4);
            this.mboundView21.setVisibility(hiddenInMode0Or1);
            // Slots 23 and 29 share one rule and are shown only in modes 2 and 3.
            this.mboundView23.setVisibility(visibleInMode2Or3);
            this.mboundView25.setVisibility(visibleInMode0);
            this.mboundView27.setVisibility(hiddenInMode1Or2);
            this.mboundView29.setVisibility(visibleInMode2Or3);
            this.mboundView31.setVisibility(visibleInMode3);
            // Slots 25 and 33 share the mode-0-only rule and are GONE in every other mode.
            this.mboundView33.setVisibility(visibleInMode0);
            // This row hides only in modes 1 and 2, using the combined value built from the mode-5
            // and 0/3/4 checks.
            this.mboundView36.setVisibility(visibleInMode0345);
            // The layout in slot 4 is the only row hidden just in mode 5.
            this.mboundView4.setVisibility(hiddenInMode5);
            // The row in slot 6 is shown only in mode 4.
            this.mboundView6.setVisibility(visibleInMode4);
            // The row in slot 8 is hidden only in mode 1.
            this.mboundView8.setVisibility(hiddenInMode1);
        }
        // Runs on a plan index, view model or full change, the same mask used to compute
        // planIndexVisibility.
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives either 4 or 0, so the image keeps its layout space while hidden.
            this.mboundView3.setVisibility(planIndexVisibility);
        }
        // The drawable was computed under the same 0x34 mask, so it is never the null default
        // here.
        if ((dirtyFlags & 0x34L) != 0) {
            // Replaces the image button's background; its click command is set separately in the
            // 0x30 block.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView38, viewModelCurrentPositionDrawable);
        }
        // Updates the program name text only on a name, view model or full change, so other
        // changes leave the text untouched.
        if ((dirtyFlags & 0x38L) != 0) {
            // viewModelProgramNameGet is null when the view model or its program name field is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, viewModelProgramNameGet);
        }
        // Runs any pending work in the included toolbar binding at the end of each pass, including
        // a toolbar view model set above.
        executeBindingsOn(mboundView0);
    }
}
