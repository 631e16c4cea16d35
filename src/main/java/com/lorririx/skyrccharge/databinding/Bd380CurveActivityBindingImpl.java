/*
 * Keeps the views of the BD380 curve screen in step with a BD380CurveViewModel: fourteen
 * observable fields of the model feed text views and a mode spinner's selection, and the model's
 * back command becomes the click action of an image. Each observable owns one bit of a long dirty
 * mask (bits 0–13), bit 14 marks a replaced view model and bit 15 a full invalidation.
 * setViewModel, invalidateAll and the per-field change handlers only set bits and ask for a
 * rebind. executeBindings later takes and clears the mask under the object lock, re-reads only the
 * values whose bits are set, moves listeners onto the observables it read, and writes those values
 * to their views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

/**
 * Concrete binding for one inflated layout root; the id-bearing views and the mViewModel field it
 * reads come from the superclass, while views reached only through binding expressions are kept in
 * the private fields below.
 */
public class Bd380CurveActivityBindingImpl extends Bd380CurveActivityBinding {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to array slots after the 16 slots
     * (0–15) taken by tagged views, which makes 19 slots in all, the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_rl, 16);
        sViewsWithIds.put(R.id.lay, 17);
        sViewsWithIds.put(R.id.curveView, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * The back image: it shows no text and instead gets the model's back command as its click
     * handler.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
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
     * Walks the inflated tree once, filling a 19-slot array with tagged views by their tag index
     * and id-only views by sViewsWithIds, then hands that array to the private constructor.
     */
    public Bd380CurveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private Bd380CurveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields (ids 0–13) the base class keeps listeners
        // for; the casts take the id-bearing views from their slots: curveView 18,
        // detailsOperation 4, lay 17, rootRl 0, spinnerMode 3, title_rl 16.
        super(bindingComponent, root, 14
            , (com.lorririx.skyrccharge.view.CurveView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // The tag on each captured view was only the marker mapBindings used to find it, so it is
        // cleared once the view is held in a field.
        this.detailsOperation.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        this.rootRl.setTag(null);
        this.spinnerMode.setTag(null);
        // Stores this binding on the root view so a later lookup or bind on the same root finds
        // this instance.
        setRootTag(root);
        // Must come last: it replaces the all-ones starting mask with bit 15 alone, so the first
        // executeBindings pass reads every field, registers every listener and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: every mask tested in executeBindings contains 0x8000,
                // so this bit alone forces all reads and writes and any other pending bits would
                // add nothing.
                mDirtyFlags = 0x8000L;
        }
        // The view updates happen later in executeBindings, run by the base class; this call only
        // asks for that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits whose rebind was already requested but
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the generated id of the viewModel variable, the same id passed to
        // notifyPropertyChanged below. Any other id returns false so the caller learns this layout
        // has no such variable; an object of the wrong type for id 60 fails the cast with a
        // ClassCastException.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.bd380.BD380CurveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.bd380.BD380CurveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 14 is needed: every field mask includes 0x4000, so the next pass re-reads
            // all fourteen observables and the back command from the new model and moves listeners
            // off the old model's observables.
            mDirtyFlags |= 0x4000L;
        }
        // Tells anything observing this binding's viewModel property that the property changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id that executeBindings passed to updateRegistration back to its
        // observable; ids outside 0–13 are ignored and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalWh((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelOperation((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelComplete((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelCurveModeIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDuration((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelCapacity((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelStatus((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelWorkStatus((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 12 :
                return onChangeViewModelLiveData((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 13 :
                return onChangeViewModelPower((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalWh(com.lorririx.module_base.bean.ObservableString ViewModelTotalWh, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how these single-value
        // observables report a new value; only then is the field's bit set, e.g. a totalWh change
        // ORs 0x1 into the mask. Returning true tells the base class the binding needs a rebind,
        // while other property ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperation(com.lorririx.module_base.bean.ObservableString ViewModelOperation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComplete(com.lorririx.module_base.bean.ObservableString ViewModelComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(com.lorririx.module_base.bean.ObservableString ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurveModeIndex(androidx.databinding.ObservableInt ViewModelCurveModeIndex, int fieldId) {
        // Same pattern for the spinner index, an ObservableInt, which owns bit 5 (0x20).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(com.lorririx.module_base.bean.ObservableString ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCapacity(com.lorririx.module_base.bean.ObservableString ViewModelCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(com.lorririx.module_base.bean.ObservableString ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkStatus(com.lorririx.module_base.bean.ObservableString ViewModelWorkStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.lorririx.module_base.bean.ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(com.lorririx.module_base.bean.ObservableString ViewModelCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(com.lorririx.module_base.bean.ObservableString ViewModelLiveData, int fieldId) {
        // live_data owns bit 12 (0x1000), which is why its masks in executeBindings are 0xd000
        // rather than the 0xc0.. form.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPower(com.lorririx.module_base.bean.ObservableString ViewModelPower, int fieldId) {
        // power owns bit 13 (0x2000), tested through the mask 0xe000.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use: a change that arrives while
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or one of its observables is null: every text stays null
        // and the spinner index stays 0.
        java.lang.String viewModelTotalWhGet = null;
        java.lang.String viewModelOperationGet = null;
        java.lang.String viewModelVoltageGet = null;
        java.lang.String viewModelCompleteGet = null;
        java.lang.String viewModelTimeGet = null;
        // Read once into a local so the whole pass works from one model even if setViewModel runs
        // on another thread meanwhile.
        com.lorririx.skyrccharge.model.bd380.BD380CurveViewModel viewModel = mViewModel;
        java.lang.String viewModelDurationGet = null;
        java.lang.String viewModelCapacityGet = null;
        int viewModelCurveModeIndexGet = 0;
        com.lorririx.module_base.command.BindingCommand viewModelBackCommand = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelWorkStatusGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCurrent = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelCurveModeIndex = null;
        com.lorririx.module_base.bean.ObservableString viewModelCapacity = null;
        com.lorririx.module_base.bean.ObservableString viewModelTitle = null;
        java.lang.String viewModelCurrentGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTotalWh = null;
        com.lorririx.module_base.bean.ObservableString viewModelOperation = null;
        com.lorririx.module_base.bean.ObservableString viewModelVoltage = null;
        com.lorririx.module_base.bean.ObservableString viewModelComplete = null;
        com.lorririx.module_base.bean.ObservableString viewModelTime = null;
        com.lorririx.module_base.bean.ObservableString viewModelDuration = null;
        com.lorririx.module_base.bean.ObservableString viewModelStatus = null;
        java.lang.String viewModelPowerGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelWorkStatus = null;
        java.lang.String viewModelLiveDataGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelLiveData = null;
        com.lorririx.module_base.bean.ObservableString viewModelPower = null;

        // 0xffff covers bits 0–15, i.e. every flag this binding defines, so a clear mask skips all
        // reads.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block runs when its own bit, bit 14 or bit 15 is set. Example: if only voltage
            // changed the mask is 0x4; 0x4 & 0xc001 is 0, so totalWh is skipped, while 0x4 &
            // 0xc004 is 0x4, so only voltage is re-read and only mboundView6 is rewritten further
            // down.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalWh
                        viewModelTotalWh = viewModel.getTotalWh();
                    }
                    // Moves local field 0's listener onto the observable just read, or drops it
                    // when that is null, so a replaced model's old totalWh no longer reports
                    // changes to this binding.
                    updateRegistration(0, viewModelTotalWh);


                    if (viewModelTotalWh != null) {
                        // read viewModel.totalWh.get()
                        viewModelTotalWhGet = viewModelTotalWh.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operation
                        viewModelOperation = viewModel.getOperation();
                    }
                    updateRegistration(1, viewModelOperation);


                    if (viewModelOperation != null) {
                        // read viewModel.operation.get()
                        viewModelOperationGet = viewModelOperation.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltage
                        viewModelVoltage = viewModel.getVoltage();
                    }
                    updateRegistration(2, viewModelVoltage);


                    if (viewModelVoltage != null) {
                        // read viewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.complete
                        viewModelComplete = viewModel.getComplete();
                    }
                    updateRegistration(3, viewModelComplete);


                    if (viewModelComplete != null) {
                        // read viewModel.complete.get()
                        viewModelCompleteGet = viewModelComplete.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(4, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // The back command is not observable and has no bit of its own, so it is re-read only
            // when the model is replaced or everything is invalidated (0xc000).
            if (((dirtyFlags & 0xc000L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.getBackCommand();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.curveModeIndex
                        viewModelCurveModeIndex = viewModel.getCurveModeIndex();
                    }
                    updateRegistration(5, viewModelCurveModeIndex);


                    // get() on the ObservableInt gives a primitive, so the index stays at its
                    // default 0 when the observable is missing.
                    if (viewModelCurveModeIndex != null) {
                        // read viewModel.curveModeIndex.get()
                        viewModelCurveModeIndexGet = viewModelCurveModeIndex.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateRegistration(6, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capacity
                        viewModelCapacity = viewModel.getCapacity();
                    }
                    updateRegistration(7, viewModelCapacity);


                    if (viewModelCapacity != null) {
                        // read viewModel.capacity.get()
                        viewModelCapacityGet = viewModelCapacity.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(8, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workStatus
                        viewModelWorkStatus = viewModel.getWorkStatus();
                    }
                    updateRegistration(9, viewModelWorkStatus);


                    if (viewModelWorkStatus != null) {
                        // read viewModel.workStatus.get()
                        viewModelWorkStatusGet = viewModelWorkStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(10, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.current
                        viewModelCurrent = viewModel.getCurrent();
                    }
                    updateRegistration(11, viewModelCurrent);


                    if (viewModelCurrent != null) {
                        // read viewModel.current.get()
                        viewModelCurrentGet = viewModelCurrent.get();
                    }
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000: full invalidation, a new model, or live_data's
            // own bit 12.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.live_data
                        viewModelLiveData = viewModel.getLive_data();
                    }
                    updateRegistration(12, viewModelLiveData);


                    if (viewModelLiveData != null) {
                        // read viewModel.live_data.get()
                        viewModelLiveDataGet = viewModelLiveData.get();
                    }
            }
            // 0xe000 likewise joins bits 15 and 14 with power's bit 13.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.power
                        viewModelPower = viewModel.getPower();
                    }
                    updateRegistration(13, viewModelPower);


                    if (viewModelPower != null) {
                        // read viewModel.power.get()
                        viewModelPowerGet = viewModelPower.get();
                    }
            }
        }
        // The writes below test the same masks as the reads above, so a view is touched only when
        // its value was just read; the operation text goes to detailsOperation.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsOperation, viewModelOperationGet);
        }
        // Title goes to mboundView1, then capacity, totalWh, duration, time, status and workStatus
        // go to mboundView10 through mboundView15 in that order.
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCapacityGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTotalWhGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDurationGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelWorkStatusGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // Rebinds the back image's click to the current command, which is null when there is
            // no model.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelBackCommand);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // live_data, voltage, current, power and complete go to mboundView5 through
            // mboundView9 in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLiveDataGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPowerGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCompleteGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Selects the spinner entry at the model's curveModeIndex, or 0 when the model or the
            // observable is null.
            com.lorririx.skyrccharge.binding.spinner.ViewAdapter.setSelection(this.spinnerMode, viewModelCurveModeIndexGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalWh
        flag 1 (0x2L): viewModel.operation
        flag 2 (0x4L): viewModel.voltage
        flag 3 (0x8L): viewModel.complete
        flag 4 (0x10L): viewModel.time
        flag 5 (0x20L): viewModel.curveModeIndex
        flag 6 (0x40L): viewModel.duration
        flag 7 (0x80L): viewModel.capacity
        flag 8 (0x100L): viewModel.status
        flag 9 (0x200L): viewModel.workStatus
        flag 10 (0x400L): viewModel.title
        flag 11 (0x800L): viewModel.current
        flag 12 (0x1000L): viewModel.live_data
        flag 13 (0x2000L): viewModel.power
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag mapping end
    */
}
