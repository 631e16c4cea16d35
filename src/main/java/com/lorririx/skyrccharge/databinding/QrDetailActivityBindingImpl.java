/*
 * Keeps a program-detail screen in sync with a QrDetailViewModel: a close image, eleven text
 * fields, a recycler list of qr_detail_item rows and three command buttons. Eleven
 * ObservableString values and one ObservableField list each take a listener slot from 0 to 11 and
 * the dirty bit of the same index. Bit 12 marks a new view model and bit 13 a full invalidation. A
 * change notification or setViewModel sets bits and requests a rebind; executeBindings then clears
 * the bits, re-reads only the values whose mask matches, and pushes them to their views. The
 * commands and the close click are plain getters, refreshed only when bit 12 or 13 is set.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds qr_detail_activity to a QrDetailViewModel: the title bar, the program values, the list of
 * items and the start, edit and history commands.
 */
@SuppressWarnings("unchecked")
public class QrDetailActivityBindingImpl extends QrDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views: every view that takes a value is
        // found through the binding tag the layout put on it.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The close control, whose clicks run the view model's finishClick command.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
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
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public QrDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indexes 0 to 17, one per tagged view; index 1 is the title bar and index
        // 14 the list, both handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private QrDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve observable slots, one for each onFieldChange case from 0 to 11.
        super(bindingComponent, root, 12
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root LinearLayout, and slots 2 to 13 and 15 to 17 are the bound views held
        // privately; slots 1 and 14 went to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag the layout placed on that view for lookup.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        // The list and the title bar are superclass fields, so their tags are cleared here as
        // well.
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x2000 alone forces every block in executeBindings to
                // run, because each mask includes it. When called from the constructor, it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a pass is still due, whether it came from a field change, a new
            // view model or an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller learns this layout has
        // no such variable; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.qr.QrDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1000, which every mask in executeBindings includes. The next
     * pass therefore re-reads every value and re-points all twelve listener slots at the new
     * model's observables. notifyPropertyChanged tells listeners on this binding that viewModel
     * changed.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.qr.QrDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules the pass rather than running it, so several setter calls in a
        // row can share one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n sets
        // dirty bit 1<<n; for example, a change on the cycle observable arrives as slot 8 and sets
        // 0x100.
        switch (localFieldId) {
            case 0 :
                // The casts match what each slot was registered with: slots 0 to 10 hold
                // ObservableString and slot 11 holds the list field.
                return onChangeViewModelTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelBatterType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelBatterCells((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelOperationMode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelChargeCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelDiscCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelChargeVoltageCutOff((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelResetTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelCycle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelCycleMode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelTotalSize((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrDetailItemViewModel>>) object, fieldId);
        }
        // An unknown slot is not handled and returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelTitle(com.lorririx.module_base.bean.ObservableString ViewModelTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty and returns true; a
        // notification naming any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatterType(com.lorririx.module_base.bean.ObservableString ViewModelBatterType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatterCells(com.lorririx.module_base.bean.ObservableString ViewModelBatterCells, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperationMode(com.lorririx.module_base.bean.ObservableString ViewModelOperationMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeCurrent(com.lorririx.module_base.bean.ObservableString ViewModelChargeCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscCurrent(com.lorririx.module_base.bean.ObservableString ViewModelDiscCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeVoltageCutOff(com.lorririx.module_base.bean.ObservableString ViewModelChargeVoltageCutOff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetTime(com.lorririx.module_base.bean.ObservableString ViewModelResetTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCycle(com.lorririx.module_base.bean.ObservableString ViewModelCycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCycleMode(com.lorririx.module_base.bean.ObservableString ViewModelCycleMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalSize(com.lorririx.module_base.bean.ObservableString ViewModelTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrDetailItemViewModel>> ViewModelMDatas, int fieldId) {
        // The list slot follows the same rule: replacing the list through the field sets 0x800,
        // which re-sends it to the recycler helper, while changes made inside the ArrayList raise
        // no notification through this slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the pass sets a new
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so with a null view model or a null observable the matching
        // view receives null.
        com.lorririx.module_base.command.BindingCommand viewModelFinishClick = null;
        com.lorririx.module_base.bean.ObservableString viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelBatterType = null;
        java.lang.String viewModelBatterTypeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelBatterCells = null;
        java.lang.String viewModelBatterCellsGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelOperationMode = null;
        java.lang.String viewModelOperationModeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelChargeCurrent = null;
        java.lang.String viewModelChargeCurrentGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelDiscCurrent = null;
        java.lang.String viewModelDiscCurrentGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelChargeVoltageCutOff = null;
        java.lang.String viewModelChargeVoltageCutOffGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelResetTime = null;
        java.lang.String viewModelResetTimeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCycle = null;
        java.lang.String viewModelCycleGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCycleMode = null;
        java.lang.String viewModelCycleModeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTotalSize = null;
        java.lang.String viewModelTotalSizeGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrDetailItemViewModel>> viewModelMDatas = null;
        java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrDetailItemViewModel> viewModelMDatasGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelStartCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelEditCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelHistoryCommand = null;
        com.lorririx.skyrccharge.model.qr.QrDetailViewModel viewModel = mViewModel;
        // 0x3000 is bit 12 (new view model) or bit 13 (full invalidation), so the close click is
        // re-read only then; swapping it inside the view model later does not reach the image.
        if ((dirtyFlags & 0x3000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.finishClick
                    viewModelFinishClick = viewModel.getFinishClick();
                }
        }
        // Mask 0x3001 adds bit 0 to 0x3000. For example, when the title notifies,
        // onChangeViewModelTitle sets 0x1; 0x1 & 0x3001 is nonzero while every other mask gives 0,
        // so only this read and mboundView3's text run.
        if ((dirtyFlags & 0x3001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Points listener slot 0 at whichever title object the model holds now, so a
                // replaced ObservableString is watched instead of the old one.
                updateRegistration(0, viewModelTitle);


                // A null title object leaves the text null; otherwise get() supplies the string
                // shown in mboundView3.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Masks 0x3002 through 0x3800 repeat the title pattern for bits 1 to 11: read the
        // observable, re-point its listener slot, then take its value.
        if ((dirtyFlags & 0x3002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batterType
                    viewModelBatterType = viewModel.getBatterType();
                }
                updateRegistration(1, viewModelBatterType);


                if (viewModelBatterType != null) {
                    // read viewModel.batterType.get()
                    viewModelBatterTypeGet = viewModelBatterType.get();
                }
        }
        if ((dirtyFlags & 0x3004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batterCells
                    viewModelBatterCells = viewModel.getBatterCells();
                }
                updateRegistration(2, viewModelBatterCells);


                if (viewModelBatterCells != null) {
                    // read viewModel.batterCells.get()
                    viewModelBatterCellsGet = viewModelBatterCells.get();
                }
        }
        if ((dirtyFlags & 0x3008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.operationMode
                    viewModelOperationMode = viewModel.getOperationMode();
                }
                updateRegistration(3, viewModelOperationMode);


                if (viewModelOperationMode != null) {
                    // read viewModel.operationMode.get()
                    viewModelOperationModeGet = viewModelOperationMode.get();
                }
        }
        if ((dirtyFlags & 0x3010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.chargeCurrent
                    viewModelChargeCurrent = viewModel.getChargeCurrent();
                }
                updateRegistration(4, viewModelChargeCurrent);


                if (viewModelChargeCurrent != null) {
                    // read viewModel.chargeCurrent.get()
                    viewModelChargeCurrentGet = viewModelChargeCurrent.get();
                }
        }
        if ((dirtyFlags & 0x3020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.discCurrent
                    viewModelDiscCurrent = viewModel.getDiscCurrent();
                }
                updateRegistration(5, viewModelDiscCurrent);


                if (viewModelDiscCurrent != null) {
                    // read viewModel.discCurrent.get()
                    viewModelDiscCurrentGet = viewModelDiscCurrent.get();
                }
        }
        if ((dirtyFlags & 0x3040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.chargeVoltageCutOff
                    viewModelChargeVoltageCutOff = viewModel.getChargeVoltageCutOff();
                }
                updateRegistration(6, viewModelChargeVoltageCutOff);


                if (viewModelChargeVoltageCutOff != null) {
                    // read viewModel.chargeVoltageCutOff.get()
                    viewModelChargeVoltageCutOffGet = viewModelChargeVoltageCutOff.get();
                }
        }
        if ((dirtyFlags & 0x3080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.resetTime
                    viewModelResetTime = viewModel.getResetTime();
                }
                updateRegistration(7, viewModelResetTime);


                if (viewModelResetTime != null) {
                    // read viewModel.resetTime.get()
                    viewModelResetTimeGet = viewModelResetTime.get();
                }
        }
        // For example, a cycle change sets 0x100; 0x100 & 0x3100 is nonzero, so only this read and
        // mboundView11's text run, while the list and the commands are left alone.
        if ((dirtyFlags & 0x3100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cycle
                    viewModelCycle = viewModel.getCycle();
                }
                updateRegistration(8, viewModelCycle);


                if (viewModelCycle != null) {
                    // read viewModel.cycle.get()
                    viewModelCycleGet = viewModelCycle.get();
                }
        }
        if ((dirtyFlags & 0x3200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cycleMode
                    viewModelCycleMode = viewModel.getCycleMode();
                }
                updateRegistration(9, viewModelCycleMode);


                if (viewModelCycleMode != null) {
                    // read viewModel.cycleMode.get()
                    viewModelCycleModeGet = viewModelCycleMode.get();
                }
        }
        // totalSize at bit 10 feeds the last text field, mboundView13.
        if ((dirtyFlags & 0x3400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalSize
                    viewModelTotalSize = viewModel.getTotalSize();
                }
                updateRegistration(10, viewModelTotalSize);


                if (viewModelTotalSize != null) {
                    // read viewModel.totalSize.get()
                    viewModelTotalSizeGet = viewModelTotalSize.get();
                }
        }
        // The list uses bit 11 and slot 11, and its value is the ArrayList handed to the recycler.
        if ((dirtyFlags & 0x3800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                }
                // Re-registering slot 11 on the field returned by getMDatas lets a later set on
                // that field reach onChangeViewModelMDatas.
                updateRegistration(11, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
        }
        // The start, edit and history commands share mask 0x3000 with the close click, so they too
        // change only with a new view model or an invalidation.
        if ((dirtyFlags & 0x3000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.startCommand
                    viewModelStartCommand = viewModel.getStartCommand();
                }
        }
        if ((dirtyFlags & 0x3000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.editCommand
                    viewModelEditCommand = viewModel.getEditCommand();
                }
        }
        if ((dirtyFlags & 0x3000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.historyCommand
                    viewModelHistoryCommand = viewModel.getHistoryCommand();
                }
        }
        // All reads finish before any view is touched, and the writes below use the same masks, so
        // a view is rewritten only when its value was re-read.
        if ((dirtyFlags & 0x3000L) != 0) {

            // When the model is null a null command is passed on, and onClickCommand decides what
            // that means for the image.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelFinishClick);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // mboundView3 shows the title, and mboundView4 to mboundView13 show the other ten
            // strings in flag order, batterType through totalSize.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBatterTypeGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBatterCellsGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelOperationModeGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelChargeCurrentGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDiscCurrentGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelChargeVoltageCutOffGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelResetTimeGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCycleGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCycleModeGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelTotalSizeGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // Hands the list and the qr_detail_item row layout to the recycler helper whenever bit
            // 11, 12 or 13 is set; this includes a null list when the model or the field is null.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.recyclerView, viewModelMDatasGet, R.layout.qr_detail_item);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Buttons 15, 16 and 17 receive the start, edit and history commands in that order.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelStartCommand);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelEditCommand);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The history button is the last write; with no included layouts, no child bindings
            // remain to run after the views are set.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelHistoryCommand);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.batterType
        flag 2 (0x4L): viewModel.batterCells
        flag 3 (0x8L): viewModel.operationMode
        flag 4 (0x10L): viewModel.chargeCurrent
        flag 5 (0x20L): viewModel.discCurrent
        flag 6 (0x40L): viewModel.chargeVoltageCutOff
        flag 7 (0x80L): viewModel.resetTime
        flag 8 (0x100L): viewModel.cycle
        flag 9 (0x200L): viewModel.cycleMode
        flag 10 (0x400L): viewModel.totalSize
        flag 11 (0x800L): viewModel.mDatas
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
