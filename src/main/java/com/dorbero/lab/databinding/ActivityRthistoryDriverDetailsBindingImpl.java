/*
 * Connects one screen's views to a HistoryDriverDetailsViewModel. It writes lap-time, forecast and
 * speed-unit strings into text views, switches sections between VISIBLE and GONE from boolean
 * flags, picks an arrow drawable, and hands click commands to a view adapter. All shared state is
 * the mDirtyFlags bitmask, always read and changed while synchronized on this. setViewModel,
 * invalidateAll and the observable-field listeners (through onFieldChange) only set bits and
 * request a rebind. executeBindings later takes a snapshot of the bits, clears them, and refreshes
 * just the views whose bits are set. The constructor must end with invalidateAll so that the first
 * pass writes every view.
 */
package com.dorbero.lab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;

/**
 * Keeps 19 of the 40 views found by mapBindings in its own mboundView fields and passes the other
 * 21 to the parent constructor. Apart from mViewModel, which is inherited and assigned in
 * setViewModel, mDirtyFlags is the only mutable state.
 */
public class ActivityRthistoryDriverDetailsBindingImpl extends ActivityRthistoryDriverDetailsBinding  {

    /**
     * Null means the layout declares no included sub-layouts, so mapBindings receives nothing to
     * resolve for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Relates view ids to slots in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views with R.id.tv_rank, iv_rank_level, tv_driver_name, rv_normal_lap_list and
        // rv_fp_lap_list at slots 35 to 39. mapBindings then stores each view it finds by id at
        // that index, and all five go to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 35);
        sViewsWithIds.put(R.id.iv_rank_level, 36);
        sViewsWithIds.put(R.id.tv_driver_name, 37);
        sViewsWithIds.put(R.id.rv_normal_lap_list, 38);
        sViewsWithIds.put(R.id.rv_fp_lap_list, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the viewModel's backClick command whenever the viewModel or invalidate bit is set.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown or hidden together with mboundView14, mboundView17 and mboundView30, all from
     * showForecast.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Shows forecastLaps, the same string written to mboundView28.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Shows forecastTime, the same string written to mboundView29.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * VISIBLE only when isLandScape is false and isDetailedData is true, so it is the mirror of
     * layoutLandscapeStats for the portrait case.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Receives rotateClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows lab2Title.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows lab3Title.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Receives exportClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * A plain View, not a TextView, whose visibility follows showForecast like the three
     * LinearLayouts.
     */
    @NonNull
    private final android.view.View mboundView30;
    /**
     * Shows speedUnit.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * VISIBLE when isFreePractice is false and GONE when it is true, the reverse of layoutFpList.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Receives detailedDataClick.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Shows ic_top_arrow while isDetailedData is true and ic_bottom_arrow otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Bits 0x1 to 0x8000 each stand for the observable in listener slot 0 to 15. 0x10000 marks a
     * new viewModel and 0x20000 a full invalidation, so only the low 18 bits are ever stored. The
     * starting -1 is overwritten by the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an array of 40 slots, one per bound view. It
     * uses sViewsWithIds for the views it finds by id. The private constructor then takes the
     * views from that array.
     */
    public ActivityRthistoryDriverDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Casts views out of fixed array slots. Each cast must match the view type at that index, or
     * it throws ClassCastException.
     */
    private ActivityRthistoryDriverDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of listener slots, matching cases 0 to 15 in onFieldChange and the
        // slot numbers given to updateRegistration. The arguments that follow are positional, so
        // their order must match the parent constructor's parameters.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            );
        // mapBindings finds bound views through tags set in the layout. Once a view has been
        // located and stored, its tag is cleared here.
        this.btnSelectShadowRun.setTag(null);
        this.layoutFpList.setTag(null);
        this.layoutLandscapeStats.setTag(null);
        this.layoutNormalList.setTag(null);
        // Views that the parent has no field for are stored here, each cast from its own slot and
        // then untagged in the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // The landscape and portrait statistics views share values: each pair gets the same string
        // in executeBindings.
        this.tvAvg10ValueLandscape.setTag(null);
        this.tvAvg5ValueLandscape.setTag(null);
        this.tvAvgLapValue.setTag(null);
        this.tvAvgLapValueLandscape.setTag(null);
        this.tvBest10LapsValue.setTag(null);
        this.tvBest2LapsValue.setTag(null);
        this.tvBest2LapsValueLandscape.setTag(null);
        this.tvBest3LapsValue.setTag(null);
        this.tvBest3LapsValueLandscape.setTag(null);
        this.tvBest5LapsValue.setTag(null);
        this.tvBestLapValue.setTag(null);
        this.tvBestLapValueLandscape.setTag(null);
        // setRootTag ties the root view to this binding first. invalidateAll then sets the 0x20000
        // bit, which every block in executeBindings tests, so the first pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also called from the constructor, so it must not depend on a viewModel already being set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by 0x20000, which is part
                // of every mask in executeBindings, either directly or through the bits derived
                // from it, so the next pass redoes all work anyway.
                mDirtyFlags = 0x20000L;
        }
        // Only asks for a rebind. The bit stays set until executeBindings consumes it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, whether it comes from a field change, a new viewModel
        // or an invalidation. Only executeBindings resets the field to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by a BR id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing. A
        // non-null object of the wrong type makes the cast throw ClassCastException, while null
        // passes through as a cleared viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.history.HistoryDriverDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Public setter used directly or through setVariable.
     */
    @Override
    public void setViewModel(@Nullable com.dorbero.lab.model.history.HistoryDriverDetailsViewModel ViewModel) {
        // Even the same instance sets 0x10000. The next pass then re-reads every observable,
        // re-registers all listener slots and re-hands every click command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding that its viewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the listener slot that reported a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // slot n always sets bit 1<<n. For example, isLandScape uses slot 11 and sets 0x800. An
        // unknown slot falls through and returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBest3LapsTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelForecastTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFreePractice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLab2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLab3Title((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAvgLapTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelForecastLaps((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsDetailedData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSpeedUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelLab3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelBest2LapsTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsLandScape((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowShadowRun((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelBestLapTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelLab2Title((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowForecast((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * The true result tells the caller a rebind is needed.
     */
    private boolean onChangeViewModelBest3LapsTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBest3LapsTime, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other fieldId returns false,
        // leaves the flags alone and redraws nothing. Each handler below follows this rule with
        // its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastTime(androidx.databinding.ObservableField<java.lang.String> ViewModelForecastTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives three visibilities at once: layoutFpList, layoutNormalList and mboundView4.
     */
    private boolean onChangeViewModelIsFreePractice(androidx.databinding.ObservableBoolean ViewModelIsFreePractice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab2(androidx.databinding.ObservableField<java.lang.String> ViewModelLab2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab3Title(androidx.databinding.ObservableField<java.lang.String> ViewModelLab3Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvgLapTime(androidx.databinding.ObservableField<java.lang.String> ViewModelAvgLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastLaps(androidx.databinding.ObservableField<java.lang.String> ViewModelForecastLaps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the arrow drawable and is also part of the 0x30880 mask, so a change here
     * recomputes both landscape/portrait visibilities too.
     */
    private boolean onChangeViewModelIsDetailedData(androidx.databinding.ObservableBoolean ViewModelIsDetailedData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelSpeedUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab3(androidx.databinding.ObservableField<java.lang.String> ViewModelLab3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBest2LapsTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBest2LapsTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds only the two combined visibilities that also depend on isDetailedData.
     */
    private boolean onChangeViewModelIsLandScape(androidx.databinding.ObservableBoolean ViewModelIsLandScape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 only changes btnSelectShadowRun's visibility.
     */
    private boolean onChangeViewModelIsShowShadowRun(androidx.databinding.ObservableBoolean ViewModelIsShowShadowRun, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBestLapTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBestLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab2Title(androidx.databinding.ObservableField<java.lang.String> ViewModelLab2Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 sets four views to one shared visibility value.
     */
    private boolean onChangeViewModelShowForecast(androidx.databinding.ObservableBoolean ViewModelShowForecast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after requestRebind and turns the dirty bits into view updates.
     */
    @Override
    protected void executeBindings() {
        // A local copy of the flags that is extended during the pass. Bits above 0x20000 record
        // which branch of a condition was taken and are never written back to mDirtyFlags.
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a change that arrives during the
        // pass sets bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one viewModel even if setViewModel runs
        // meanwhile.
        com.dorbero.lab.model.history.HistoryDriverDetailsViewModel viewModel = mViewModel;
        // Locals start at null, false or 0. With a null viewModel or a null field, views therefore
        // get null text, a null click command, the false branch of each visibility and
        // ic_bottom_arrow.
        java.lang.String viewModelForecastTimeGet = null;
        java.lang.String viewModelSpeedUnitGet = null;
        androidx.databinding.ObservableBoolean viewModelIsFreePractice = null;
        android.graphics.drawable.Drawable viewModelIsDetailedDataIsTrueMboundView6AndroidDrawableIcTopArrowMboundView6AndroidDrawableIcBottomArrow = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelBackClick = null;
        java.lang.String viewModelLab3Get = null;
        androidx.databinding.ObservableBoolean viewModelIsLandScape = null;
        java.lang.String viewModelBestLapTimeGet = null;
        java.lang.String viewModelLab3TitleGet = null;
        java.lang.String viewModelLab2TitleGet = null;
        java.lang.String viewModelLab2Get = null;
        java.lang.String viewModelForecastLapsGet = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelExportClick = null;
        java.lang.String viewModelBest2LapsTimeGet = null;
        int viewModelShowForecastViewVISIBLEViewGONE = 0;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelSelShadowRunClick = null;
        androidx.databinding.ObservableBoolean viewModelIsShowShadowRun = null;
        androidx.databinding.ObservableBoolean viewModelIsDetailedData = null;
        java.lang.String viewModelAvgLapTimeGet = null;
        int viewModelIsFreePracticeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowForecast = null;
        int viewModelIsShowShadowRunViewVISIBLEViewGONE = 0;
        int viewModelIsFreePracticeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelBest3LapsTimeGet = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelRotateClick = null;
        androidx.databinding.ObservableBoolean viewModelIsDetailedData1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBest3LapsTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelForecastTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLab2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLab3Title = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvgLapTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelForecastLaps = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpeedUnit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLab3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBest2LapsTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBestLapTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLab2Title = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelDetailedDataClick = null;
        boolean viewModelIsFreePracticeGet = false;
        boolean viewModelIsFreePracticeGetViewModelIsFreePracticeGet = false;
        int viewModelIsFreePracticeGetViewModelIsFreePracticeGetViewVISIBLEViewGONE = 0;
        boolean viewModelIsDetailedDataGet = false;
        boolean viewModelIsLandScapeGet = false;
        boolean viewModelIsLandScapeGetViewModelIsLandScapeGet = false;
        boolean viewModelIsShowShadowRunGet = false;
        boolean viewModelShowForecastGet = false;
        boolean viewModelIsDetailedData1Get = false;
        boolean viewModelIsLandScapeGetViewModelIsDetailedData1Get = false;
        boolean viewModelIsLandScapeGetViewModelIsLandScapeGetViewModelIsDetailedData1Get = false;
        int viewModelIsLandScapeGetViewModelIsDetailedData1GetViewVISIBLEViewGONE = 0;
        int viewModelIsLandScapeGetViewModelIsLandScapeGetViewModelIsDetailedData1GetViewVISIBLEViewGONE = 0;

        // 0x3ffff covers all 18 stored bits. When none is set, the reading blocks are skipped. No
        // derived bit is set either, so the landscape blocks below are skipped and each write mask
        // also fails.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Runs when best3LapsTime changed (0x1), the viewModel was set (0x10000) or everything
            // was invalidated (0x20000). For example, dirtyFlags 0x1 matches and 0x2 does not.
            // Each field block below uses its own bit in the same way.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.best3LapsTime
                        viewModelBest3LapsTime = viewModel.getBest3LapsTime();
                    }
                    // Points listener slot 0 at the field just read, so later changes to that
                    // object come back through onFieldChange case 0. This happens even when the
                    // field or viewModel is null.
                    updateRegistration(0, viewModelBest3LapsTime);


                    // A null field leaves the text null, and that null is written to both best-3
                    // text views.
                    if (viewModelBest3LapsTime != null) {
                        // read viewModel.best3LapsTime.get()
                        viewModelBest3LapsTimeGet = viewModelBest3LapsTime.get();
                    }
            }
            // Forecast time goes to mboundView18 and mboundView29.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forecastTime
                        viewModelForecastTime = viewModel.getForecastTime();
                    }
                    // Listener slot 1.
                    updateRegistration(1, viewModelForecastTime);


                    if (viewModelForecastTime != null) {
                        // read viewModel.forecastTime.get()
                        viewModelForecastTimeGet = viewModelForecastTime.get();
                    }
            }
            // Click commands are read through plain getters with no listener. A command replaced
            // inside the same viewModel therefore reaches the views only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x30000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selShadowRunClick
                        viewModelSelShadowRunClick = viewModel.getSelShadowRunClick();
                        // read viewModel.rotateClick
                        viewModelRotateClick = viewModel.getRotateClick();
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.getBackClick();
                        // read viewModel.exportClick
                        viewModelExportClick = viewModel.getExportClick();
                        // read viewModel.detailedDataClick
                        viewModelDetailedDataClick = viewModel.getDetailedDataClick();
                    }
            }
            // The free-practice flag decides which lap list is shown.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFreePractice
                        viewModelIsFreePractice = viewModel.isFreePractice();
                    }
                    // Listener slot 2.
                    updateRegistration(2, viewModelIsFreePractice);


                    // A null field leaves the flag false.
                    if (viewModelIsFreePractice != null) {
                        // read viewModel.isFreePractice.get()
                        viewModelIsFreePracticeGet = viewModelIsFreePractice.get();
                    }
                // Repeats the enclosing mask, so it always holds here. It records the branch:
                // 0x2200000000 for true, 0x1100000000 for false.
                if((dirtyFlags & 0x30004L) != 0) {
                    if(viewModelIsFreePracticeGet) {
                            dirtyFlags |= 0x2200000000L;
                    }
                    else {
                            dirtyFlags |= 0x1100000000L;
                    }
                }


                    // read !viewModel.isFreePractice.get()
                    viewModelIsFreePracticeGetViewModelIsFreePracticeGet = !viewModelIsFreePracticeGet;
                // Records the negated flag in 0x80000000 or 0x40000000. From one boolean, true
                // gives layoutFpList VISIBLE, layoutNormalList GONE and mboundView4 GONE, while
                // false gives the reverse.
                if((dirtyFlags & 0x30004L) != 0) {
                    if(viewModelIsFreePracticeGetViewModelIsFreePracticeGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.isFreePractice.get() ? View.VISIBLE : View.GONE
                    viewModelIsFreePracticeViewVISIBLEViewGONE = ((viewModelIsFreePracticeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isFreePractice.get() ? View.GONE : View.VISIBLE
                    viewModelIsFreePracticeViewGONEViewVISIBLE = ((viewModelIsFreePracticeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !viewModel.isFreePractice.get() ? View.VISIBLE : View.GONE
                    viewModelIsFreePracticeGetViewModelIsFreePracticeGetViewVISIBLEViewGONE = ((viewModelIsFreePracticeGetViewModelIsFreePracticeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The lab2 string is written to tvAvg5ValueLandscape and tvBest5LapsValue.
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lab2
                        viewModelLab2 = viewModel.getLab2();
                    }
                    // Listener slot 3.
                    updateRegistration(3, viewModelLab2);


                    if (viewModelLab2 != null) {
                        // read viewModel.lab2.get()
                        viewModelLab2Get = viewModelLab2.get();
                    }
            }
            // The lab3Title string feeds mboundView26.
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lab3Title
                        viewModelLab3Title = viewModel.getLab3Title();
                    }
                    // Listener slot 4.
                    updateRegistration(4, viewModelLab3Title);


                    if (viewModelLab3Title != null) {
                        // read viewModel.lab3Title.get()
                        viewModelLab3TitleGet = viewModelLab3Title.get();
                    }
            }
            // The average lap time feeds tvAvgLapValue and its landscape twin.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avgLapTime
                        viewModelAvgLapTime = viewModel.getAvgLapTime();
                    }
                    // Listener slot 5.
                    updateRegistration(5, viewModelAvgLapTime);


                    if (viewModelAvgLapTime != null) {
                        // read viewModel.avgLapTime.get()
                        viewModelAvgLapTimeGet = viewModelAvgLapTime.get();
                    }
            }
            // Forecast laps feed mboundView16 and mboundView28.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forecastLaps
                        viewModelForecastLaps = viewModel.getForecastLaps();
                    }
                    // Listener slot 6.
                    updateRegistration(6, viewModelForecastLaps);


                    if (viewModelForecastLaps != null) {
                        // read viewModel.forecastLaps.get()
                        viewModelForecastLapsGet = viewModelForecastLaps.get();
                    }
            }
            // Reads isDetailedData for the arrow drawable only. The combined visibilities read it
            // again in the block under the 0x2800000 test.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDetailedData
                        viewModelIsDetailedData = viewModel.isDetailedData();
                    }
                    // Listener slot 7.
                    updateRegistration(7, viewModelIsDetailedData);


                    if (viewModelIsDetailedData != null) {
                        // read viewModel.isDetailedData.get()
                        viewModelIsDetailedDataGet = viewModelIsDetailedData.get();
                    }
                // Branch bits 0x20000000 for true and 0x10000000 for false. The drawable is then
                // loaded with AppCompatResources using mboundView6's context: ic_top_arrow for
                // true, ic_bottom_arrow for false, including when the viewModel or field is null.
                if((dirtyFlags & 0x30080L) != 0) {
                    if(viewModelIsDetailedDataGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.isDetailedData.get() ? @drawable/ic_top_arrow : @drawable/ic_bottom_arrow
                    viewModelIsDetailedDataIsTrueMboundView6AndroidDrawableIcTopArrowMboundView6AndroidDrawableIcBottomArrow = ((viewModelIsDetailedDataGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_top_arrow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_bottom_arrow)));
            }
            // Speed unit text for mboundView32.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedUnit
                        viewModelSpeedUnit = viewModel.getSpeedUnit();
                    }
                    // Listener slot 8.
                    updateRegistration(8, viewModelSpeedUnit);


                    if (viewModelSpeedUnit != null) {
                        // read viewModel.speedUnit.get()
                        viewModelSpeedUnitGet = viewModelSpeedUnit.get();
                    }
            }
            // The lab3 string is written to tvAvg10ValueLandscape and tvBest10LapsValue.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lab3
                        viewModelLab3 = viewModel.getLab3();
                    }
                    // Listener slot 9.
                    updateRegistration(9, viewModelLab3);


                    if (viewModelLab3 != null) {
                        // read viewModel.lab3.get()
                        viewModelLab3Get = viewModelLab3.get();
                    }
            }
            // The best-two-laps time feeds tvBest2LapsValue and its landscape twin.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.best2LapsTime
                        viewModelBest2LapsTime = viewModel.getBest2LapsTime();
                    }
                    // Listener slot 10.
                    updateRegistration(10, viewModelBest2LapsTime);


                    if (viewModelBest2LapsTime != null) {
                        // read viewModel.best2LapsTime.get()
                        viewModelBest2LapsTimeGet = viewModelBest2LapsTime.get();
                    }
            }
            // The mask includes isDetailedData's 0x80 as well as isLandScape's 0x800, because both
            // combined visibilities depend on the two flags together.
            if ((dirtyFlags & 0x30880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLandScape
                        viewModelIsLandScape = viewModel.isLandScape();
                    }
                    // Listener slot 11.
                    updateRegistration(11, viewModelIsLandScape);


                    if (viewModelIsLandScape != null) {
                        // read viewModel.isLandScape.get()
                        viewModelIsLandScapeGet = viewModelIsLandScape.get();
                    }
                // Sets 0x800000 when landscape is true and 0x400000 when false.
                if((dirtyFlags & 0x30880L) != 0) {
                    if(viewModelIsLandScapeGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read !viewModel.isLandScape.get()
                    viewModelIsLandScapeGetViewModelIsLandScapeGet = !viewModelIsLandScapeGet;
                // Sets 0x2000000 when landscape is false, 0x1000000 otherwise. Exactly one of
                // 0x800000 or 0x2000000 ends up set, which is what the 0x2800000 test below relies
                // on.
                if((dirtyFlags & 0x30880L) != 0) {
                    if(viewModelIsLandScapeGetViewModelIsLandScapeGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Shadow-run visibility only affects btnSelectShadowRun.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowShadowRun
                        viewModelIsShowShadowRun = viewModel.isShowShadowRun();
                    }
                    // Listener slot 12.
                    updateRegistration(12, viewModelIsShowShadowRun);


                    if (viewModelIsShowShadowRun != null) {
                        // read viewModel.isShowShadowRun.get()
                        viewModelIsShowShadowRunGet = viewModelIsShowShadowRun.get();
                    }
                // Branch bits 0x200000 for true and 0x100000 for false.
                if((dirtyFlags & 0x31000L) != 0) {
                    if(viewModelIsShowShadowRunGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.isShowShadowRun.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowShadowRunViewVISIBLEViewGONE = ((viewModelIsShowShadowRunGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The best lap time feeds tvBestLapValue and its landscape twin.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bestLapTime
                        viewModelBestLapTime = viewModel.getBestLapTime();
                    }
                    // Listener slot 13.
                    updateRegistration(13, viewModelBestLapTime);


                    if (viewModelBestLapTime != null) {
                        // read viewModel.bestLapTime.get()
                        viewModelBestLapTimeGet = viewModelBestLapTime.get();
                    }
            }
            // The lab2Title text for mboundView24.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lab2Title
                        viewModelLab2Title = viewModel.getLab2Title();
                    }
                    // Listener slot 14.
                    updateRegistration(14, viewModelLab2Title);


                    if (viewModelLab2Title != null) {
                        // read viewModel.lab2Title.get()
                        viewModelLab2TitleGet = viewModelLab2Title.get();
                    }
            }
            // The forecast flag controls four views at once.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showForecast
                        viewModelShowForecast = viewModel.getShowForecast();
                    }
                    // Listener slot 15.
                    updateRegistration(15, viewModelShowForecast);


                    if (viewModelShowForecast != null) {
                        // read viewModel.showForecast.get()
                        viewModelShowForecastGet = viewModelShowForecast.get();
                    }
                // Branch bits 0x800000000 for true and 0x400000000 for false.
                if((dirtyFlags & 0x38000L) != 0) {
                    if(viewModelShowForecastGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewModel.showForecast.get() ? View.VISIBLE : View.GONE
                    viewModelShowForecastViewVISIBLEViewGONE = ((viewModelShowForecastGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x2800000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDetailedData
                    viewModelIsDetailedData1 = viewModel.isDetailedData();
                }
                // Registers slot 7 again with the object read afresh, the same getter as the
                // earlier isDetailedData block.
                updateRegistration(7, viewModelIsDetailedData1);


                if (viewModelIsDetailedData1 != null) {
                    // read viewModel.isDetailedData.get()
                    viewModelIsDetailedData1Get = viewModelIsDetailedData1.get();
                }
            if((dirtyFlags & 0x30080L) != 0) {
                if(viewModelIsDetailedData1Get) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }

        // Same mask as the landscape block, so every value used here was computed in this pass.
        // For example, landscape false and detailed true give layoutLandscapeStats GONE and
        // mboundView19 VISIBLE. With detailed false, both are GONE whatever the orientation.
        if ((dirtyFlags & 0x30880L) != 0) {

                // read viewModel.isLandScape.get() && viewModel.isDetailedData.get()
                viewModelIsLandScapeGetViewModelIsDetailedData1Get = ((viewModelIsLandScapeGet) && (viewModelIsDetailedData1Get));
                // read !viewModel.isLandScape.get() && viewModel.isDetailedData.get()
                viewModelIsLandScapeGetViewModelIsLandScapeGetViewModelIsDetailedData1Get = ((viewModelIsLandScapeGetViewModelIsLandScapeGet) && (viewModelIsDetailedData1Get));
            // Branch bits for landscape && detailed: 0x8000000 or 0x4000000.
            if((dirtyFlags & 0x30880L) != 0) {
                if(viewModelIsLandScapeGetViewModelIsDetailedData1Get) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // Branch bits for not-landscape && detailed: 0x80000 or 0x40000.
            if((dirtyFlags & 0x30880L) != 0) {
                if(viewModelIsLandScapeGetViewModelIsLandScapeGetViewModelIsDetailedData1Get) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.isLandScape.get() && viewModel.isDetailedData.get() ? View.VISIBLE : View.GONE
                viewModelIsLandScapeGetViewModelIsDetailedData1GetViewVISIBLEViewGONE = ((viewModelIsLandScapeGetViewModelIsDetailedData1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.isLandScape.get() && viewModel.isDetailedData.get() ? View.VISIBLE : View.GONE
                viewModelIsLandScapeGetViewModelIsLandScapeGetViewModelIsDetailedData1GetViewVISIBLEViewGONE = ((viewModelIsLandScapeGetViewModelIsLandScapeGetViewModelIsDetailedData1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here on, views are written only for the bits set. Each write block reuses the mask
        // of the block that computed its value.
        if ((dirtyFlags & 0x31000L) != 0) {

            // GONE unless isShowShadowRun reads true.
            this.btnSelectShadowRun.setVisibility(viewModelIsShowShadowRunViewVISIBLEViewGONE);
        }
        // All five click commands are handed over together on the viewModel or invalidate bit. A
        // null viewModel passes null commands.
        if ((dirtyFlags & 0x30000L) != 0) {

            // Each call passes the view and its command to ViewAdapter.onClickCommand.
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnSelectShadowRun, viewModelSelShadowRunClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelRotateClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelExportClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelDetailedDataClick);
        }
        // The free-practice list and the normal list always get opposite visibilities, and
        // mboundView4 follows the normal list.
        if ((dirtyFlags & 0x30004L) != 0) {

            this.layoutFpList.setVisibility(viewModelIsFreePracticeViewVISIBLEViewGONE);
            this.layoutNormalList.setVisibility(viewModelIsFreePracticeGetViewModelIsFreePracticeGetViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsFreePracticeViewGONEViewVISIBLE);
        }
        // Both views depend on the same two flags, so at most one of them is VISIBLE.
        if ((dirtyFlags & 0x30880L) != 0) {

            this.layoutLandscapeStats.setVisibility(viewModelIsLandScapeGetViewModelIsDetailedData1GetViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(viewModelIsLandScapeGetViewModelIsLandScapeGetViewModelIsDetailedData1GetViewVISIBLEViewGONE);
        }
        // One shared value, so the four forecast views always appear or disappear together.
        if ((dirtyFlags & 0x38000L) != 0) {

            this.mboundView12.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
            this.mboundView30.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
        }
        // The same forecast-laps string goes to two text views.
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelForecastLapsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viewModelForecastLapsGet);
        }
        // The same forecast-time string goes to two text views.
        if ((dirtyFlags & 0x30002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelForecastTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelForecastTimeGet);
        }
        // The lab2Title bit or the viewModel/invalidate bits refresh mboundView24.
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelLab2TitleGet);
        }
        // The lab3Title bit refreshes mboundView26.
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, viewModelLab3TitleGet);
        }
        // The speedUnit bit refreshes mboundView32.
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelSpeedUnitGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelIsDetailedDataIsTrueMboundView6AndroidDrawableIcTopArrowMboundView6AndroidDrawableIcBottomArrow);
        }
        // The lab3 string fills both the landscape average-10 view and the best-10-laps view.
        if ((dirtyFlags & 0x30200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvg10ValueLandscape, viewModelLab3Get);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest10LapsValue, viewModelLab3Get);
        }
        // The lab2 string fills both the landscape average-5 view and the best-5-laps view.
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvg5ValueLandscape, viewModelLab2Get);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest5LapsValue, viewModelLab2Get);
        }
        // The average lap time goes to both orientations' views.
        if ((dirtyFlags & 0x30020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgLapValue, viewModelAvgLapTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgLapValueLandscape, viewModelAvgLapTimeGet);
        }
        // The best-two-laps time goes to both orientations' views.
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest2LapsValue, viewModelBest2LapsTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest2LapsValueLandscape, viewModelBest2LapsTimeGet);
        }
        // The best-three-laps time goes to both orientations' views.
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest3LapsValue, viewModelBest3LapsTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest3LapsValueLandscape, viewModelBest3LapsTimeGet);
        }
        // The best lap time goes to both orientations' views. This is the last write of the pass.
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestLapValue, viewModelBestLapTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestLapValueLandscape, viewModelBestLapTimeGet);
        }
    }
}
