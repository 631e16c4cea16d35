/*
 * Keeps the settings screen's views in step with an Nc228SettingViewModel. It reads eleven
 * observable values into texts, alphas and one visibility, and wires ten clickable layouts and an
 * included toolbar to the view model. An observable change reaches onFieldChange, which sets one
 * bit in mDirtyFlags and returns true. A later executeBindings takes and clears those bits and
 * refreshes only the views whose mask matches. setViewModel and invalidateAll set bits that every
 * mask contains, so they force a full re-read. The included toolbar binding is invalidated, given
 * the lifecycle owner and executed along with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;

public class Nc228SettingActivityBindingImpl extends Nc228SettingActivityBinding  {

    /**
     * Describes which layouts are included under which parent view; mapBindings uses it to build
     * the nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 25 to match the bindings array that mapBindings fills, slots 0 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // layout_toolbar is included under the view in slot 0, and its binding lands in
        // bindings[20], which the constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {20},
            new int[] {R.layout.layout_toolbar});
        // Views found by id rather than by binding tag get slots 21 to 24; executeBindings never
        // updates them, they are only handed to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mode_tv, 21);
        sViewsWithIds.put(R.id.screen_off_tv, 22);
        sViewsWithIds.put(R.id.privacy_tv, 23);
        sViewsWithIds.put(R.id.terms_service_tv, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public Nc228SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and puts each tagged view, each id listed in
        // sViewsWithIds and the included toolbar binding into a 25-slot array before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private Nc228SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, ids 0 to 10, matching the updateRegistration calls
        // and the onFieldChange switch. The four id-only views and bindings[18] become base-class
        // fields; their place in this argument list, not their slot order, decides which field
        // each fills, so 23 comes before 22.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free for
        // other use once bound.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // verTv is the base-class field built from bindings[18]; it gets the same tag clearing and
        // later shows the firmware version text.
        this.verTv.setTag(null);
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[20];
        // Registers the toolbar binding as a child of this one, so it follows this binding's
        // rebinds.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x1000 and schedules the first
        // executeBindings, so every view is filled once before any observable fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x1000 is in every mask that executeBindings tests, so
                // this one bit already covers any bits that were pending.
                mDirtyFlags = 0x1000L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both here and in the toolbar binding, since executeBindings also
            // runs the child.
            if (mDirtyFlags != 0) {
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
        boolean variableSet = true;
        // 60 is the only variable id this binding takes, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable was
        // not used.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000_228.Nc228SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000_228.Nc228SettingViewModel ViewModel) {
        // A null model is allowed: every read then stays at its default, so texts are set to null,
        // commands to null, mboundView1 gets alpha 1.0, mboundView11 gets 0.5 and mboundView17
        // becomes INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every mask, so all eleven observables are re-read and re-registered
            // against the new model and every command is fetched again.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding so both observe with one
        // lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each case
        // casts to the type registered there; moving a slot number means changing both places, or
        // the cast fails.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndNotifyBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelLcd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelWorkMode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelFwVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelHaveNewVer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSleepTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelSystemBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelIsWorking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 9 :
                return onChangeViewModelNotifyBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelTempUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 sets the bit; any other id returns false, and
     * returning true is what makes the base class schedule a rebind. Bit 0x1 refreshes only
     * mboundView12's text.
     */
    private boolean onChangeViewModelEndNotifyBeep(com.lorririx.module_base.bean.ObservableString ViewModelEndNotifyBeep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLcd(com.lorririx.module_base.bean.ObservableString ViewModelLcd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkMode(com.lorririx.module_base.bean.ObservableString ViewModelWorkMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFwVersion(com.lorririx.module_base.bean.ObservableString ViewModelFwVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes the visibility of mboundView17.
     */
    private boolean onChangeViewModelHaveNewVer(androidx.databinding.ObservableBoolean ViewModelHaveNewVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepTime(com.lorririx.module_base.bean.ObservableString ViewModelSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemBeep(com.lorririx.module_base.bean.ObservableString ViewModelSystemBeep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes the alpha of mboundView1.
     */
    private boolean onChangeViewModelIsWorking(androidx.databinding.ObservableBoolean ViewModelIsWorking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * MachineBean is tracked like the observables; a change re-reads getNotifyBeep and recomputes
     * only the alpha of mboundView11, not any text.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives mboundView10's text, which is separate from the Info bit that drives
     * mboundView11's alpha.
     */
    private boolean onChangeViewModelNotifyBeep(com.lorririx.module_base.bean.ObservableString ViewModelNotifyBeep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempUnit(com.lorririx.module_base.bean.ObservableString ViewModelTempUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being set marks a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a null view model or null observable falls
        // through to those defaults when views are set below.
        java.lang.String viewModelEndNotifyBeepGet = null;
        com.lorririx.skyrccharge.model.nc3000_228.Nc228SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelLcdGet = null;
        java.lang.String viewModelWorkModeGet = null;
        int viewModelHaveNewVerViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelFwVersionGet = null;
        java.lang.String viewModelSleepTimeGet = null;
        BindingCommand<Void> ViewModelSystemBeepCammand = null;
        float viewModelIsWorkingFloat05Float10 = 0;
        com.lorririx.module_base.bean.ObservableString viewModelSystemBeep = null;
        java.lang.String viewModelTempUnitGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelEndNotifyBeep = null;
        BindingCommand<Void> ViewModelModeCammand = null;
        java.lang.String viewModelNotifyBeepGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTempUnit = null;
        com.lorririx.module_base.bean.ObservableString viewModelNotifyBeep = null;
        BindingCommand<Void> ViewModelChangePwdCammand = null;
        BindingCommand<Void> ViewModelNotifyBeepCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelWorkMode = null;
        com.lorririx.module_base.bean.ObservableString viewModelFwVersion = null;
        float viewModelInfoFloat10Float05 = 0;
        com.lorririx.module_base.bean.ObservableString viewModelLcd = null;
        androidx.databinding.ObservableBoolean viewModelIsWorking = null;
        boolean viewModelIsWorkingGet = false;
        androidx.databinding.ObservableBoolean viewModelHaveNewVer = null;
        boolean viewModelHaveNewVerGet = false;
        com.lorririx.module_base.bean.ObservableString viewModelSleepTime = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        int viewModelInfoNotifyBeep = 0;
        boolean viewModelInfoNotifyBeepOn = false;
        BindingCommand<Void> ViewModelEndNotifyBeepCammand = null;
        BindingCommand<Void> ViewModelFwVersionCammand = null;
        BindingCommand<Void> ViewModelLcdCammand = null;
        BindingCommand<Void> ViewModelFactoryResetCammand = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelSystemBeepGet = null;
        BindingCommand<Void> ViewModelTempUnitCammand = null;
        BindingCommand<Void> ViewModelSleepTimeCammand = null;

        // Skips all reads when none of bits 0 to 12 is set; the higher bits are only added to the
        // local copy inside the blocks.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block tests its own bit plus 0x1800 (model replaced or invalidate all).
            // Example: endNotifyBeep fires, giving 0x1; 0x1 & 0x1801 is nonzero but 0x1 & 0x1802
            // is zero, so only this read runs and only mboundView12's text is set below.
            if ((dirtyFlags & 0x1801L) != 0) {



                if (viewModel != null) {
                    // read viewModel.endNotifyBeep
                    viewModelEndNotifyBeep = viewModel.getEndNotifyBeep();
                }
                // Moves the slot-0 listener to the current observable, or drops it when null, so
                // an observable replaced in the model stops reporting and the new one reports into
                // onFieldChange case 0.
                updateRegistration(0, viewModelEndNotifyBeep);


                if (viewModelEndNotifyBeep != null) {
                    // read viewModel.endNotifyBeep.get()
                    viewModelEndNotifyBeepGet = viewModelEndNotifyBeep.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lcd
                    viewModelLcd = viewModel.getLcd();
                }
                // Slot 1 must match onFieldChange case 1, which casts to ObservableString.
                updateRegistration(1, viewModelLcd);


                if (viewModelLcd != null) {
                    // read viewModel.lcd.get()
                    viewModelLcdGet = viewModelLcd.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {



                if (viewModel != null) {
                    // read viewModel.workMode
                    viewModelWorkMode = viewModel.getWorkMode();
                }
                updateRegistration(2, viewModelWorkMode);


                if (viewModelWorkMode != null) {
                    // read viewModel.workMode.get()
                    viewModelWorkModeGet = viewModelWorkMode.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fwVersion
                    viewModelFwVersion = viewModel.getFwVersion();
                }
                updateRegistration(3, viewModelFwVersion);


                if (viewModelFwVersion != null) {
                    // read viewModel.fwVersion.get()
                    viewModelFwVersionGet = viewModelFwVersion.get();
                }
            }
            // Runs when haveNewVer changes or the model is replaced; a null model or null
            // observable leaves the flag false.
            if ((dirtyFlags & 0x1810L) != 0) {



                if (viewModel != null) {
                    // read viewModel.haveNewVer
                    viewModelHaveNewVer = viewModel.getHaveNewVer();
                }
                updateRegistration(4, viewModelHaveNewVer);


                if (viewModelHaveNewVer != null) {
                    // read viewModel.haveNewVer.get()
                    viewModelHaveNewVerGet = viewModelHaveNewVer.get();
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelHaveNewVerGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
                viewModelHaveNewVerViewVISIBLEViewINVISIBLE = ((viewModelHaveNewVerGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1820L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sleepTime
                    viewModelSleepTime = viewModel.getSleepTime();
                }
                updateRegistration(5, viewModelSleepTime);


                if (viewModelSleepTime != null) {
                    // read viewModel.sleepTime.get()
                    viewModelSleepTimeGet = viewModelSleepTime.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {



                if (viewModel != null) {
                    // read viewModel.SystemBeep
                    viewModelSystemBeep = viewModel.getSystemBeep();
                }
                updateRegistration(6, viewModelSystemBeep);


                if (viewModelSystemBeep != null) {
                    // read viewModel.SystemBeep.get()
                    viewModelSystemBeepGet = viewModelSystemBeep.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isWorking
                    viewModelIsWorking = viewModel.isWorking();
                }
                // Slot 7 must match onFieldChange case 7, which casts to ObservableBoolean, not
                // ObservableString.
                updateRegistration(7, viewModelIsWorking);


                if (viewModelIsWorking != null) {
                    // read viewModel.isWorking.get()
                    viewModelIsWorkingGet = viewModelIsWorking.get();
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelIsWorkingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.isWorking.get() ? 0.5f : 1.0f
                viewModelIsWorkingFloat05Float10 = ((viewModelIsWorkingGet) ? (0.5f) : (1.0f));
            }
            if ((dirtyFlags & 0x1900L) != 0) {



                if (viewModel != null) {
                    // read viewModel.Info
                    viewModelInfo = viewModel.getInfo();
                }
                // Registering the MachineBean itself means only a change of the whole bean,
                // reported as field id 0, reaches bit 0x100.
                updateRegistration(8, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.Info.getNotifyBeep()
                    viewModelInfoNotifyBeep = viewModelInfo.getNotifyBeep();
                }


                // read viewModel.Info != null && viewModel.Info.getNotifyBeep() != 0
                viewModelInfoNotifyBeepOn = ((viewModelInfo != null) && (viewModelInfoNotifyBeep != 0));
                if ((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelInfoNotifyBeepOn) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.Info != null && viewModel.Info.getNotifyBeep() != 0 ? 1.0f : 0.5f
                viewModelInfoFloat10Float05 = ((viewModelInfoNotifyBeepOn) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x1a00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.notifyBeep
                    viewModelNotifyBeep = viewModel.getNotifyBeep();
                }
                updateRegistration(9, viewModelNotifyBeep);


                if (viewModelNotifyBeep != null) {
                    // read viewModel.notifyBeep.get()
                    viewModelNotifyBeepGet = viewModelNotifyBeep.get();
                }
            }
            // Mask 0x1c00 is bit 0x400 plus 0x1800; it drives mboundView6's text only.
            if ((dirtyFlags & 0x1c00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tempUnit
                    viewModelTempUnit = viewModel.getTempUnit();
                }
                updateRegistration(10, viewModelTempUnit);


                if (viewModelTempUnit != null) {
                    // read viewModel.tempUnit.get()
                    viewModelTempUnitGet = viewModelTempUnit.get();
                }
            }
        }
        // Commands and the toolbar view model are plain values with no listener, so they are read
        // only when the model is replaced or everything is invalidated; replacing one inside the
        // model later shows no effect until setViewModel or invalidateAll.
        if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                // read viewModel.getModeCammand()
                ViewModelModeCammand = viewModel.getModeCammand();
                // read viewModel.getEndNotifyBeepCammand()
                ViewModelEndNotifyBeepCammand = viewModel.getEndNotifyBeepCammand();
                // read viewModel.getChangePwdCammand()
                ViewModelChangePwdCammand = viewModel.getChangePwdCammand();
                // read viewModel.getLcdCammand()
                ViewModelLcdCammand = viewModel.getLcdCammand();
                // read viewModel.getFwVersionCammand()
                ViewModelFwVersionCammand = viewModel.getFwVersionCammand();
                // read viewModel.getFactoryResetCammand()
                ViewModelFactoryResetCammand = viewModel.getFactoryResetCammand();
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                // read viewModel.getSleepTimeCammand()
                ViewModelSleepTimeCammand = viewModel.getSleepTimeCammand();
                // read viewModel.getTempUnitCammand()
                ViewModelTempUnitCammand = viewModel.getTempUnitCammand();
                // read viewModel.getSystemBeepCammand()
                ViewModelSystemBeepCammand = viewModel.getSystemBeepCammand();
                // read viewModel.getNotifyBeepCammand()
                ViewModelNotifyBeepCammand = viewModel.getNotifyBeepCammand();
        }
        // batch finished
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            // Each clickable layout is paired with one command here, after the toolbar binding has
            // been given its view model; with a null model every command passed is null.
            ViewAdapter.onClickCommand(this.mboundView1, ViewModelModeCammand);
            ViewAdapter.onClickCommand(this.mboundView11, ViewModelEndNotifyBeepCammand);
            ViewAdapter.onClickCommand(this.mboundView13, ViewModelChangePwdCammand);
            ViewAdapter.onClickCommand(this.mboundView14, ViewModelLcdCammand);
            ViewAdapter.onClickCommand(this.mboundView16, ViewModelFwVersionCammand);
            ViewAdapter.onClickCommand(this.mboundView19, ViewModelFactoryResetCammand);
            ViewAdapter.onClickCommand(this.mboundView3, ViewModelSleepTimeCammand);
            ViewAdapter.onClickCommand(this.mboundView5, ViewModelTempUnitCammand);
            ViewAdapter.onClickCommand(this.mboundView7, ViewModelSystemBeepCammand);
            ViewAdapter.onClickCommand(this.mboundView9, ViewModelNotifyBeepCammand);
        }
        // Runs for bit 0x80 or a model change, so the alpha is reset even if only the model object
        // changed.
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(viewModelIsWorkingFloat05Float10);
            }
        }
        // Mask 0x1a00 ties mboundView10's text to notifyBeep only.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelNotifyBeepGet);
        }
        // Mask 0x1900 ties mboundView11's alpha to Info, independent of the notifyBeep text above.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.mboundView11.setAlpha(viewModelInfoFloat10Float05);
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelEndNotifyBeepGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelLcdGet);
        }
        // Visibility changes only when haveNewVer fires or the model changes.
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            this.mboundView17.setVisibility(viewModelHaveNewVerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWorkModeGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSleepTimeGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTempUnitGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSystemBeepGet);
        }
        // Firmware version text goes to the base-class verTv, not to a local mboundView field.
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verTv, viewModelFwVersionGet);
        }
        // Runs the toolbar binding's pending work last, so it sees the toolbar view model set
        // earlier in this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endNotifyBeep
        flag 1 (0x2L): viewModel.lcd
        flag 2 (0x4L): viewModel.workMode
        flag 3 (0x8L): viewModel.fwVersion
        flag 4 (0x10L): viewModel.haveNewVer
        flag 5 (0x20L): viewModel.sleepTime
        flag 6 (0x40L): viewModel.SystemBeep
        flag 7 (0x80L): viewModel.isWorking
        flag 8 (0x100L): viewModel.Info
        flag 9 (0x200L): viewModel.notifyBeep
        flag 10 (0x400L): viewModel.tempUnit
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): viewModel.isWorking.get() ? 0.5f : 1.0f
        flag 14 (0x4000L): viewModel.isWorking.get() ? 0.5f : 1.0f
        flag 15 (0x8000L): viewModel.Info != null && viewModel.Info.getNotifyBeep() != 0 ? 1.0f : 0.5f
        flag 16 (0x10000L): viewModel.Info != null && viewModel.Info.getNotifyBeep() != 0 ? 1.0f : 0.5f
        flag 17 (0x20000L): viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
        flag 18 (0x40000L): viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
