/*
 * Keeps the racing-work screen's texts, visibilities, text colour, alpha and two stop buttons in
 * step with a WorkViewModel. setViewModel and invalidateAll set high flag bits, and each observed
 * field of the model sets its own low bit through onFieldChange; a requested rebind then runs
 * executeBindings, which takes and clears the flags and refreshes only the views whose mask meets
 * a set bit. The updateRegistration calls inside executeBindings subscribe to whatever observables
 * the current model holds, under local ids 0 to 13. Every read and write of the flags happens
 * under the binding's own lock.
 */
package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityRacingWorkBindingImpl extends ActivityRacingWorkBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots absent from this table (0, 2, 3 and 18 to 24) belong to the root and to the views
        // with binding expressions, which mapBindings finds by their layout tags instead of by id.
        sViewsWithIds.put(R.id.session_info_layout, 1);
        sViewsWithIds.put(R.id.normal_header_layout, 4);
        sViewsWithIds.put(R.id.fixed_header, 5);
        sViewsWithIds.put(R.id.tv_forecast_header, 6);
        sViewsWithIds.put(R.id.header_scroll_view, 7);
        sViewsWithIds.put(R.id.normal_content_layout, 8);
        sViewsWithIds.put(R.id.rv_fixed_list, 9);
        sViewsWithIds.put(R.id.content_scroll_view, 10);
        sViewsWithIds.put(R.id.rv_rank_list, 11);
        sViewsWithIds.put(R.id.free_practice_header_layout, 12);
        sViewsWithIds.put(R.id.free_practice_content_layout, 13);
        sViewsWithIds.put(R.id.rv_free_practice_list, 14);
        sViewsWithIds.put(R.id.normal_time_layout, 15);
        sViewsWithIds.put(R.id.btn_stop_portrait, 16);
        sViewsWithIds.put(R.id.btn_stop_landscape, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView18 to 24 are expression-bound TextViews with no public field in the superclass;
     * 19, 20 and 24 each take both a text and a visibility in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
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
    @NonNull
    private final android.widget.TextView mboundView24;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRacingWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: index 0 for the root LinearLayout and 1 to 24 for the numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRacingWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed local fields, matching ids 0 to 13 used by onFieldChange
        // and the registration calls.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag that mapBindings used to find each expression-bound view leaves those
        // views with no tag once binding is set up.
        this.cautionLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.tvRaceTime.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can hand it back for that view
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is flag 15, and every mask in executeBindings includes it, so the pass
                // after construction or after any later invalidateAll refreshes all views, even
                // while no view model is set.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the 16 flag bits counts, whether set by a field change, a new view model or a
            // full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; a value of another type makes the cast throw
        // ClassCastException, and other ids return false to tell the caller this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.work.WorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets flag 14 (0x4000), which every mask in executeBindings includes, so
     * all views are recomputed. A null model is accepted: the next pass drops every registration,
     * clears the texts, hides mboundView19, 20 and 24, turns the race time red and sets its alpha
     * to 0.
     */
    public void setViewModel(@Nullable com.dorbero.lab.model.work.WorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Lets anything observing this binding's own properties learn that viewModel changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones given to the registration calls in executeBindings; an unknown id
        // falls through to false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCarId((com.lorririx.library.base.SingleLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCarId((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRaceTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRaceTimeGreenColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRaceTimeAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowTimeLeft((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCautionSpannable((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 9 :
                return onChangeViewModelAverage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAverage5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAverage10((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSpeedUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsShowAvgSpeed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one low flag bit, here 0x1 for the session name, only when the whole
     * observable reports a change (BR._all), and returns true so the base binding schedules a
     * rebind that touches only the views tied to that bit.
     */
    private boolean onChangeViewModelSessionName(androidx.databinding.ObservableField<java.lang.String> ViewModelSessionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * carId is registered as LiveData rather than as an Observable, but its changes still land
     * here under local id 1 and set bit 0x2.
     */
    private boolean onChangeViewModelCarId(com.lorririx.library.base.SingleLiveData<java.lang.String> ViewModelCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCarId(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceTime(androidx.databinding.ObservableField<java.lang.String> ViewModelRaceTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the text colour of tvRaceTime; the text itself uses bit 0x8 and the
     * alpha bit 0x20.
     */
    private boolean onChangeViewModelRaceTimeGreenColor(androidx.databinding.ObservableBoolean ViewModelRaceTimeGreenColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceTimeAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelRaceTimeAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeLeft(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTimeLeft(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowTimeLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the caution label, which receives a Spanned so any styling in the model's
     * text is kept.
     */
    private boolean onChangeViewModelCautionSpannable(androidx.databinding.ObservableField<android.text.Spanned> ViewModelCautionSpannable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAverage(androidx.databinding.ObservableField<java.lang.String> ViewModelAverage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAverage5(androidx.databinding.ObservableField<java.lang.String> ViewModelAverage5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAverage10(androidx.databinding.ObservableField<java.lang.String> ViewModelAverage10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelSpeedUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives only mboundView24's visibility; that view's text comes from the speed unit
     * under bit 0x1000.
     */
    private boolean onChangeViewModelIsShowAvgSpeed(androidx.databinding.ObservableBoolean ViewModelIsShowAvgSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so that a change arriving while views are
        // updated sets a fresh bit and leads to another rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.dorbero.lab.model.work.WorkViewModel viewModel = mViewModel;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelBtnClick = null;
        java.lang.String viewModelSessionNameGet = null;
        java.lang.String viewModelCarIdGetValue = null;
        int viewModelShowCarIdViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRaceTimeGet = null;
        int viewModelRaceTimeGreenColorTvRaceTimeAndroidColorRtGreenColorTvRaceTimeAndroidColorRtTextRedColor = 0;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelRaceTimeAlphaGet = 0f;
        java.lang.String viewModelTimeLeftGet = null;
        int viewModelShowTimeLeftViewVISIBLEViewGONE = 0;
        android.text.Spanned viewModelCautionSpannableGet = null;
        java.lang.String viewModelAverageGet = null;
        java.lang.String viewModelAverage5Get = null;
        java.lang.String viewModelAverage10Get = null;
        java.lang.String viewModelSpeedUnitGet = null;
        int viewModelIsShowAvgSpeedViewVISIBLEViewGONE = 0;

        // 0xffff covers all 16 flags; the blocks below only read the model and compute values, and
        // every view write follows after them.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Mask 0xc001 is flag 15 (full refresh), flag 14 (new model) and flag 0 (session
            // name). Example: when only average5 has changed, dirtyFlags is 0x400; 0x400 & 0xc001
            // is 0, so this block is skipped, and of all the blocks only the 0xc400 one runs.
            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSessionName = null;

                    if (viewModel != null) {
                        // read viewModel.sessionName
                        viewModelSessionName = viewModel.getSessionName();
                    }
                    // Registering under id 0 moves the listener to the current observable, or
                    // drops it when the model or its field is null, so an old model's field stops
                    // triggering this binding.
                    updateRegistration(0, viewModelSessionName);

                    if (viewModelSessionName != null) {
                        // read viewModel.sessionName.get()
                        viewModelSessionNameGet = viewModelSessionName.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                com.lorririx.library.base.SingleLiveData<java.lang.String> viewModelCarId = null;

                    if (viewModel != null) {
                        // read viewModel.carId
                        viewModelCarId = viewModel.getCarId();
                    }
                    // carId is a SingleLiveData, so it goes through the LiveData registration; the
                    // text then shows whatever getValue returns at this moment.
                    updateLiveDataRegistration(1, viewModelCarId);

                    if (viewModelCarId != null) {
                        // read viewModel.carId.getValue()
                        viewModelCarIdGetValue = viewModelCarId.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCarId = null;

                    if (viewModel != null) {
                        // read viewModel.showCarId
                        viewModelShowCarId = viewModel.getShowCarId();
                    }
                    // safeUnbox turns a missing model, field or value into false, so mboundView19
                    // is GONE unless showCarId holds true.
                    updateRegistration(2, viewModelShowCarId);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCarId.get()) ? View.VISIBLE : View.GONE
                    viewModelShowCarIdViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCarId != null ? viewModelShowCarId.get() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRaceTime = null;

                    if (viewModel != null) {
                        // read viewModel.raceTime
                        viewModelRaceTime = viewModel.getRaceTime();
                    }
                    updateRegistration(3, viewModelRaceTime);

                    if (viewModelRaceTime != null) {
                        // read viewModel.raceTime.get()
                        viewModelRaceTimeGet = viewModelRaceTime.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                androidx.databinding.ObservableBoolean viewModelRaceTimeGreenColor = null;

                    if (viewModel != null) {
                        // read viewModel.raceTimeGreenColor
                        viewModelRaceTimeGreenColor = viewModel.getRaceTimeGreenColor();
                    }
                    // A null observable counts as false, so the race time takes the red colour;
                    // getColorFromResource resolves each colour through tvRaceTime's context.
                    updateRegistration(4, viewModelRaceTimeGreenColor);

                    // read viewModel.raceTimeGreenColor.get() ? @android:color/rt_green_color : @android:color/rt_text_red_color
                    viewModelRaceTimeGreenColorTvRaceTimeAndroidColorRtGreenColorTvRaceTimeAndroidColorRtTextRedColor = ((viewModelRaceTimeGreenColor != null && viewModelRaceTimeGreenColor.get()) ? (getColorFromResource(tvRaceTime, R.color.rt_green_color)) : (getColorFromResource(tvRaceTime, R.color.rt_text_red_color)));
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> viewModelRaceTimeAlpha = null;

                    if (viewModel != null) {
                        // read viewModel.raceTimeAlpha
                        viewModelRaceTimeAlpha = viewModel.getRaceTimeAlpha();
                    }
                    // safeUnbox maps a missing Float to 0f, so with no raceTimeAlpha value
                    // tvRaceTime is made fully transparent rather than left at its default alpha
                    // of 1.
                    updateRegistration(5, viewModelRaceTimeAlpha);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.raceTimeAlpha.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRaceTimeAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRaceTimeAlpha != null ? viewModelRaceTimeAlpha.get() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTimeLeft = null;

                    if (viewModel != null) {
                        // read viewModel.timeLeft
                        viewModelTimeLeft = viewModel.getTimeLeft();
                    }
                    updateRegistration(6, viewModelTimeLeft);

                    if (viewModelTimeLeft != null) {
                        // read viewModel.timeLeft.get()
                        viewModelTimeLeftGet = viewModelTimeLeft.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowTimeLeft = null;

                    if (viewModel != null) {
                        // read viewModel.showTimeLeft
                        viewModelShowTimeLeft = viewModel.getShowTimeLeft();
                    }
                    // Same rule as showCarId: only a stored true makes mboundView20 VISIBLE, and
                    // null gives GONE.
                    updateRegistration(7, viewModelShowTimeLeft);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTimeLeft.get()) ? View.VISIBLE : View.GONE
                    viewModelShowTimeLeftViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTimeLeft != null ? viewModelShowTimeLeft.get() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                androidx.databinding.ObservableField<android.text.Spanned> viewModelCautionSpannable = null;

                    if (viewModel != null) {
                        // read viewModel.cautionSpannable
                        viewModelCautionSpannable = viewModel.getCautionSpannable();
                    }
                    updateRegistration(8, viewModelCautionSpannable);

                    if (viewModelCautionSpannable != null) {
                        // read viewModel.cautionSpannable.get()
                        viewModelCautionSpannableGet = viewModelCautionSpannable.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAverage = null;

                    if (viewModel != null) {
                        // read viewModel.average
                        viewModelAverage = viewModel.getAverage();
                    }
                    updateRegistration(9, viewModelAverage);

                    if (viewModelAverage != null) {
                        // read viewModel.average.get()
                        viewModelAverageGet = viewModelAverage.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAverage5 = null;

                    if (viewModel != null) {
                        // read viewModel.average5
                        viewModelAverage5 = viewModel.getAverage5();
                    }
                    updateRegistration(10, viewModelAverage5);

                    if (viewModelAverage5 != null) {
                        // read viewModel.average5.get()
                        viewModelAverage5Get = viewModelAverage5.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAverage10 = null;

                    if (viewModel != null) {
                        // read viewModel.average10
                        viewModelAverage10 = viewModel.getAverage10();
                    }
                    updateRegistration(11, viewModelAverage10);

                    if (viewModelAverage10 != null) {
                        // read viewModel.average10.get()
                        viewModelAverage10Get = viewModelAverage10.get();
                    }
            }
            // Mask 0xd000 is flags 15, 14 and 12 (0x8000 + 0x4000 + 0x1000); the speed unit text
            // goes to mboundView24.
            if ((dirtyFlags & 0xd000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSpeedUnit = null;

                    if (viewModel != null) {
                        // read viewModel.speedUnit
                        viewModelSpeedUnit = viewModel.getSpeedUnit();
                    }
                    updateRegistration(12, viewModelSpeedUnit);

                    if (viewModelSpeedUnit != null) {
                        // read viewModel.speedUnit.get()
                        viewModelSpeedUnitGet = viewModelSpeedUnit.get();
                    }
            }
            // Mask 0xe000 adds flag 13 to the two high bits; the result sets mboundView24's
            // visibility apart from its text.
            if ((dirtyFlags & 0xe000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsShowAvgSpeed = null;

                    if (viewModel != null) {
                        // read viewModel.isShowAvgSpeed
                        viewModelIsShowAvgSpeed = viewModel.isShowAvgSpeed();
                    }
                    updateRegistration(13, viewModelIsShowAvgSpeed);

                    // read viewModel.isShowAvgSpeed.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowAvgSpeedViewVISIBLEViewGONE = ((viewModelIsShowAvgSpeed != null && viewModelIsShowAvgSpeed.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // btnClick is read without any registration, so it is re-read only when flag 14 or 15
            // is set, not when the model replaces its command.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnClick
                        viewModelBtnClick = viewModel.getBtnClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc000L) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnStopLandscape, viewModelBtnClick);
            // Both stop buttons, portrait and landscape, get the same command, so either one fires
            // it; a null model yields a null command here.
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnStopPortrait, viewModelBtnClick);
        }
        // Each view write is guarded by the same mask as the block that computed its value, so a
        // skipped block never writes its default null or 0 over a view.
        if ((dirtyFlags & 0xc100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cautionLabel, viewModelCautionSpannableGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelSessionNameGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelCarIdGetValue);
        }
        // mboundView19 takes its text and its visibility under different bits (0x2 and 0x4), so
        // either can change without touching the other.
        if ((dirtyFlags & 0xc004L) != 0) {
            // api target 1

            this.mboundView19.setVisibility(viewModelShowCarIdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelTimeLeftGet);
        }
        // As with mboundView19, text (bit 0x40) and visibility (bit 0x80) of mboundView20 update
        // on their own.
        if ((dirtyFlags & 0xc080L) != 0) {
            // api target 1

            this.mboundView20.setVisibility(viewModelShowTimeLeftViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelAverageGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelAverage5Get);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelAverage10Get);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelSpeedUnitGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // api target 1

            this.mboundView24.setVisibility(viewModelIsShowAvgSpeedViewVISIBLEViewGONE);
        }
        // tvRaceTime takes its text, colour and alpha from three separate fields under bits 0x8,
        // 0x10 and 0x20.
        if ((dirtyFlags & 0xc008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRaceTime, viewModelRaceTimeGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // api target 1

            this.tvRaceTime.setTextColor(viewModelRaceTimeGreenColorTvRaceTimeAndroidColorRtGreenColorTvRaceTimeAndroidColorRtTextRedColor);
        }
        // View.setAlpha exists only from API 11, so on older builds the call is skipped and the
        // view keeps its alpha as it was.
        if ((dirtyFlags & 0xc020L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.tvRaceTime.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelRaceTimeAlphaGet);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sessionName
        flag 1 (0x2L): viewModel.carId
        flag 2 (0x4L): viewModel.showCarId
        flag 3 (0x8L): viewModel.raceTime
        flag 4 (0x10L): viewModel.raceTimeGreenColor
        flag 5 (0x20L): viewModel.raceTimeAlpha
        flag 6 (0x40L): viewModel.timeLeft
        flag 7 (0x80L): viewModel.showTimeLeft
        flag 8 (0x100L): viewModel.cautionSpannable
        flag 9 (0x200L): viewModel.average
        flag 10 (0x400L): viewModel.average5
        flag 11 (0x800L): viewModel.average10
        flag 12 (0x1000L): viewModel.speedUnit
        flag 13 (0x2000L): viewModel.isShowAvgSpeed
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
    //end
}
