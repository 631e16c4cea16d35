/*
 * Keeps the curve_activity views in step with a CurveViewModel through a dirty-bit mask.
 * setViewModel and invalidateAll set high bits, while change callbacks from the thirteen watched
 * ObservableString properties arrive in onFieldChange and each set one low bit. executeBindings
 * later takes and clears the mask and refreshes only the views whose bits are set. Thirteen
 * TextViews show the property strings, and five views receive click commands whose getters are
 * read only when the model is replaced or everything is invalidated.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds curve_activity to a CurveViewModel: the back button, the live values of the port and the
 * new, append, save and open commands. The chart and the mode spinner are driven by the activity.
 */
@SuppressWarnings("unchecked")
public class CurveActivityBindingImpl extends CurveActivityBinding  {

    /**
     * There are no included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no expression are found by id and stored at the given index of
     * the bindings array: curveView at 23 and spinner_mode at 24. The views at indexes 0 to 22 are
     * located through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.curveView, 23);
        sViewsWithIds.put(R.id.spinner_mode, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * N is the view's index in the bindings array; mboundView1 and views 15, 18, 21 and 22 take
     * click commands, and views 2 to 14 show texts.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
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
    /**
     * LinearLayouts 15, 18, 21 and 22 receive the new, append, save and open commands; the icon
     * and label views at 16–17 and 19–20 get no command of their own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CurveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, one slot more than the highest index in use (24,
        // for spinner_mode).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CurveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots that updateRegistration may use, indexes 0 to 12 in
        // executeBindings and onFieldChange; the parent's views are taken from their fixed indexes
        // in the bindings array.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.lorririx.skyrccharge.view.CurveView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[24]
            );
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // it, so the tag no longer holds layout data.
        this.appendTestIv.setTag(null);
        this.appendTestTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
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
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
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
        this.newTestIv.setTag(null);
        this.newTestTv.setTag(null);
        // Tags the root with this binding, so a later bind or getBinding on the same view finds
        // this object instead of mapping the layout again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens inside synchronized(this), so bit updates
        // from change callbacks and the clearing in executeBindings cannot overwrite each other.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; there are no child bindings to ask, so the mask
        // alone decides.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell that this layout does not declare the variable. A value of
        // the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.cover.CurveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.cover.CurveViewModel ViewModel) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // model. Flag 13 (0x2000) is part of every mask in executeBindings, so replacing the model
        // rereads all properties and commands; notifyPropertyChanged tells listeners of this
        // binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and case n
        // sets bit 1<<n of the mask; for example a change to the observable registered at 6
        // (voltage) sets 0x40. Returning true makes the base class schedule a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelOperation((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelPower((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelCapacity((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelDuration((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelTotalWh((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelWorkStatus((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 12 :
                return onChangeViewModelStatus((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.lorririx.module_base.bean.ObservableString ViewModelTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty; a callback with any
        // other field id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.lorririx.module_base.bean.ObservableString ViewModelName, int fieldId) {
        // Name uses bit 1 (0x2); the 0x6002 blocks reread it and write mboundView3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperation(com.lorririx.module_base.bean.ObservableString ViewModelOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Type uses bit 3 (0x8); it is read and shown on mboundView5 under the mask 0x6008.
     */
    private boolean onChangeViewModelType(com.lorririx.module_base.bean.ObservableString ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(com.lorririx.module_base.bean.ObservableString ViewModelCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPower(com.lorririx.module_base.bean.ObservableString ViewModelPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCapacity(com.lorririx.module_base.bean.ObservableString ViewModelCapacity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Duration owns bit 8 (0x100); masks are per property, so a duration change rewrites
     * mboundView10 and nothing else.
     */
    private boolean onChangeViewModelDuration(com.lorririx.module_base.bean.ObservableString ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * totalWh uses bit 9 (0x200); its blocks test 0x6200 and write mboundView11.
     */
    private boolean onChangeViewModelTotalWh(com.lorririx.module_base.bean.ObservableString ViewModelTotalWh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkStatus(com.lorririx.module_base.bean.ObservableString ViewModelWorkStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Time uses bit 11 (0x800), which gives the mask 0x6800 and the target mboundView13.
     */
    private boolean onChangeViewModelTime(com.lorririx.module_base.bean.ObservableString ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(com.lorririx.module_base.bean.ObservableString ViewModelStatus, int fieldId) {
        // Status owns bit 12 (0x1000), so its blocks test 0x7000, which is that bit joined with
        // the model and invalidate bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a callback that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null; with a null viewModel every read is skipped, and the apply blocks
        // below set null texts and null commands.
        com.lorririx.module_base.command.BindingCommand viewModelBackCommand = null;
        com.lorririx.module_base.bean.ObservableString viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelName = null;
        java.lang.String viewModelNameGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelOperation = null;
        java.lang.String viewModelOperationGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelType = null;
        java.lang.String viewModelTypeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCurrent = null;
        java.lang.String viewModelCurrentGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelPower = null;
        java.lang.String viewModelPowerGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelVoltage = null;
        java.lang.String viewModelVoltageGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCapacity = null;
        java.lang.String viewModelCapacityGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelDuration = null;
        java.lang.String viewModelDurationGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTotalWh = null;
        java.lang.String viewModelTotalWhGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelWorkStatus = null;
        java.lang.String viewModelWorkStatusGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelStatus = null;
        java.lang.String viewModelStatusGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelNewTestCammand = null;
        com.lorririx.module_base.command.BindingCommand viewModelAppendTestCammand = null;
        com.lorririx.module_base.command.BindingCommand viewModelSaveCammand = null;
        com.lorririx.module_base.command.BindingCommand viewModelOpenCammand = null;
        // The model is read once into a local, so the whole pass works on one reference even if
        // setViewModel is called again meanwhile.
        com.lorririx.skyrccharge.model.cover.CurveViewModel viewModel = mViewModel;
        // Masks of the form 0x6000 | bit run when the model is replaced (0x2000), on invalidateAll
        // (0x4000) or when that one property changes. The commands use the bare 0x6000 because
        // they are plain getters with nothing registered.
        if ((dirtyFlags & 0x6000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.getBackCommand();
                }
        }
        if ((dirtyFlags & 0x6001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // updateRegistration(0, …) points slot 0 at the current title observable: a new
                // instance gets a listener and the old one loses it, and null clears the slot, so
                // later onFieldChange calls with id 0 come only from this object.
                updateRegistration(0, viewModelTitle);


                // get() is called only after a null check, so a model without a title leaves
                // viewModelTitleGet null, which then clears the text.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x6002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Each updateRegistration index must match the case with the same number in
                // onFieldChange; swapping two would mark the wrong bit and refresh the wrong view.
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x6004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.operation
                    viewModelOperation = viewModel.getOperation();
                }
                updateRegistration(2, viewModelOperation);


                if (viewModelOperation != null) {
                    // read viewModel.operation.get()
                    viewModelOperationGet = viewModelOperation.get();
                }
        }
        if ((dirtyFlags & 0x6008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                updateRegistration(3, viewModelType);


                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }
        }
        if ((dirtyFlags & 0x6010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.current
                    viewModelCurrent = viewModel.getCurrent();
                }
                updateRegistration(4, viewModelCurrent);


                if (viewModelCurrent != null) {
                    // read viewModel.current.get()
                    viewModelCurrentGet = viewModelCurrent.get();
                }
        }
        // Example: power notifies, onChangeViewModelPower sets 0x20, and in the next pass only the
        // 0x6020 blocks run, refreshing mboundView7 while the other twelve texts stay as they are.
        if ((dirtyFlags & 0x6020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.power
                    viewModelPower = viewModel.getPower();
                }
                updateRegistration(5, viewModelPower);


                if (viewModelPower != null) {
                    // read viewModel.power.get()
                    viewModelPowerGet = viewModelPower.get();
                }
        }
        if ((dirtyFlags & 0x6040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.voltage
                    viewModelVoltage = viewModel.getVoltage();
                }
                updateRegistration(6, viewModelVoltage);


                if (viewModelVoltage != null) {
                    // read viewModel.voltage.get()
                    viewModelVoltageGet = viewModelVoltage.get();
                }
        }
        if ((dirtyFlags & 0x6080L) != 0) {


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
        if ((dirtyFlags & 0x6100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
                updateRegistration(8, viewModelDuration);


                if (viewModelDuration != null) {
                    // read viewModel.duration.get()
                    viewModelDurationGet = viewModelDuration.get();
                }
        }
        if ((dirtyFlags & 0x6200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalWh
                    viewModelTotalWh = viewModel.getTotalWh();
                }
                updateRegistration(9, viewModelTotalWh);


                if (viewModelTotalWh != null) {
                    // read viewModel.totalWh.get()
                    viewModelTotalWhGet = viewModelTotalWh.get();
                }
        }
        if ((dirtyFlags & 0x6400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.workStatus
                    viewModelWorkStatus = viewModel.getWorkStatus();
                }
                updateRegistration(10, viewModelWorkStatus);


                if (viewModelWorkStatus != null) {
                    // read viewModel.workStatus.get()
                    viewModelWorkStatusGet = viewModelWorkStatus.get();
                }
        }
        // Example: time and status both change before a frame, giving 0x1800; 0x1800 & 0x6800 and
        // 0x1800 & 0x7000 are nonzero, so both texts update in one pass, while 0x1800 & 0x6000 is
        // 0 and the commands are left alone.
        if ((dirtyFlags & 0x6800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(11, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
        }
        // 0x7000 is 0x4000 | 0x2000 | 0x1000: the status bit together with the invalidate and
        // model bits.
        if ((dirtyFlags & 0x7000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateRegistration(12, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
        }
        // The four command getters are read only on model replacement or full invalidation; if the
        // model swaps a command object without setViewModel being called, the views are not given
        // the new one until the next replacement or invalidateAll.
        if ((dirtyFlags & 0x6000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.newTestCammand
                    viewModelNewTestCammand = viewModel.getNewTestCammand();
                }
        }
        if ((dirtyFlags & 0x6000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.appendTestCammand
                    viewModelAppendTestCammand = viewModel.getAppendTestCammand();
                }
        }
        if ((dirtyFlags & 0x6000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.saveCammand
                    viewModelSaveCammand = viewModel.getSaveCammand();
                }
        }
        if ((dirtyFlags & 0x6000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.openCammand
                    viewModelOpenCammand = viewModel.getOpenCammand();
                }
        }
        // Values are applied only after all reads, under the same masks as the reads, so each view
        // is written exactly when its value was refreshed in this pass.
        if ((dirtyFlags & 0x6000L) != 0) {

            // ViewAdapter.onClickCommand attaches viewModelBackCommand to mboundView1; with a null
            // model it is passed null.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackCommand);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so unchanged values do not reset the view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Texts follow the flag order: the property with bit k goes to mboundView(k+2), so
            // voltage, bit 6, lands in mboundView8, and status, bit 12, in mboundView14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOperationGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTypeGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPowerGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCapacityGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTotalWhGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelWorkStatusGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // These four click bindings are written in the same pass as the command reads above; a
            // pass started only by a property bit, such as 0x40, skips them and leaves the
            // listeners in place.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelNewTestCammand);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelAppendTestCammand);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelSaveCammand);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelOpenCammand);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.operation
        flag 3 (0x8L): viewModel.type
        flag 4 (0x10L): viewModel.current
        flag 5 (0x20L): viewModel.power
        flag 6 (0x40L): viewModel.voltage
        flag 7 (0x80L): viewModel.capacity
        flag 8 (0x100L): viewModel.duration
        flag 9 (0x200L): viewModel.totalWh
        flag 10 (0x400L): viewModel.workStatus
        flag 11 (0x800L): viewModel.time
        flag 12 (0x1000L): viewModel.status
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
    //end
}
