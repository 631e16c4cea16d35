/*
 * Connects the mc5_setting_activity views to a Mc5SettingViewModel: a toolbar included from
 * layout_toolbar, row containers that run a command when clicked, text views that show setting
 * values, and two views whose visibility follows boolean flags. Change tracking runs through one
 * bit mask, mDirtyFlags. setViewModel, invalidateAll and the handlers for the ten observable
 * fields set bits in it under the object lock, and executeBindings takes and clears the mask, then
 * rereads and reapplies only what those bits cover. The registrations made in executeBindings are
 * what route later observable changes back into onFieldChange, so values follow the view model
 * only after a first binding pass. The included toolbar binding is kept in step by forwarding
 * invalidation, pending checks, the lifecycle owner and execution to it.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds mc5_setting_activity to a Mc5SettingViewModel: the toolbar and one row for each setting,
 * showing its value and opening its dialog.
 */
@SuppressWarnings("unchecked")
public class Mc5SettingActivityBindingImpl extends Mc5SettingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds 22 entries. Slot 0, the root LinearLayout, hosts the one included
        // layout, layout_toolbar, whose binding is stored at index 21 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {21},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // No views are looked up by android:id alone, so mapBindings receives no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Each mboundViewN field from here on holds bindings[N]. In executeBindings the RelativeLayout
     * fields receive click commands, the TextView fields receive text, and mboundView8 and
     * mboundView19 also have their visibility switched.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    /**
     * Filled from bindings[21], the included toolbar; it receives viewModel.toolbarViewModel and
     * is driven alongside this binding.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public Mc5SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 22-entry array indexed the same way as
        // the mboundView fields; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private Mc5SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count. It matches slots 0 through 9 used by updateRegistration and
        // onFieldChange, one per observable field of the view model.
        super(bindingComponent, root, 10
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[21];
        // Registers the toolbar binding as a child of this one, so it is tied to this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding, once mapBindings has found
        // it; each view below gets the same treatment.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can later be recovered from that view. The
        // invalidateAll that follows schedules the first binding pass; until it runs, the views
        // show only the layout's own values.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, and every mask in executeBindings includes it through 0xc00,
                // so every value is reread and reapplied. This assignment also replaces the
                // all-ones starting value of mDirtyFlags, which is safe because 0x800 already
                // covers everything.
                mDirtyFlags = 0x800L;
        }
        // The toolbar binding keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, because observable callbacks may
        // update it from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included toolbar counts as pending for this binding too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows this
        // layout has no such variable, while a value of the wrong type for BR.viewModel fails at
        // the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc5000.Mc5SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc5000.Mc5SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 (0x400) is part of every mask in executeBindings. A new view model therefore
            // rereads all values and commands and moves each observable registration to the new
            // model's fields. For example, setViewModel(null) leads to cleared texts, null
            // commands and both toggled views GONE.
            mDirtyFlags |= 0x400L;
        }
        // Needed because mViewModel is @Bindable: observers of this binding hear that the variable
        // itself changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware sources used by the toolbar binding follow the same
        // owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and object is the observable that
        // fired. Each slot maps to one handler that sets its own bit, and unknown slots return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTempUnitStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTempSwitchStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelSystemBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowSleepTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSleepTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelNotifyBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelEndNotifyBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelLcd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelFwVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelHaveNewVer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTempUnitStr(com.lorririx.module_base.bean.ObservableString ViewModelTempUnitStr, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true, which makes the
        // library request a rebind. Notifications for any other property id are ignored, and the
        // nine handlers below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempSwitchStr(com.lorririx.module_base.bean.ObservableString ViewModelTempSwitchStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemBeep(com.lorririx.module_base.bean.ObservableString ViewModelSystemBeep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSleepTime(androidx.databinding.ObservableBoolean ViewModelIsShowSleepTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // isShowSleepTime is the only field behind bit 3. Mask 0xc08 in
                    // executeBindings reacts to it by switching mboundView8 between shown and
                    // GONE.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepTime(com.lorririx.module_base.bean.ObservableString ViewModelSleepTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifyBeep(com.lorririx.module_base.bean.ObservableString ViewModelNotifyBeep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndNotifyBeep(com.lorririx.module_base.bean.ObservableString ViewModelEndNotifyBeep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLcd(com.lorririx.module_base.bean.ObservableString ViewModelLcd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFwVersion(com.lorririx.module_base.bean.ObservableString ViewModelFwVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveNewVer(androidx.databinding.ObservableBoolean ViewModelHaveNewVer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 is only tested by mask 0xe00, so a haveNewVer change touches
                    // nothing but the mboundView19 visibility.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, and the reads below only overwrite them when the
        // view model or the observable is non-null. A missing source therefore ends up as null
        // text, a null click command or GONE visibility.
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand viewModelTempUnitCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelTempUnitStr = null;
        java.lang.String viewModelTempUnitStrGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelTempMaxCammand = null;
        com.lorririx.module_base.command.BindingCommand viewModelTempPortCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelTempSwitchStr = null;
        java.lang.String viewModelTempSwitchStrGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelSystemBeepCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelSystemBeep = null;
        java.lang.String viewModelSystemBeepGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelSleepTimeCammand = null;
        androidx.databinding.ObservableBoolean viewModelIsShowSleepTime = null;
        boolean viewModelIsShowSleepTimeGet = false;
        com.lorririx.module_base.bean.ObservableString viewModelSleepTime = null;
        java.lang.String viewModelSleepTimeGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelNotifyBeepCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelNotifyBeep = null;
        java.lang.String viewModelNotifyBeepGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelEndNotifyBeepCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelEndNotifyBeep = null;
        java.lang.String viewModelEndNotifyBeepGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelLcdCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelLcd = null;
        java.lang.String viewModelLcdGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelChangePwdCammand = null;
        com.lorririx.module_base.command.BindingCommand viewModelFwVersionCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelFwVersion = null;
        java.lang.String viewModelFwVersionGet = null;
        androidx.databinding.ObservableBoolean viewModelHaveNewVer = null;
        boolean viewModelHaveNewVerGet = false;
        com.lorririx.module_base.command.BindingCommand viewModelFactoryResetCammand = null;
        com.lorririx.skyrccharge.model.mc5000.Mc5SettingViewModel viewModel = mViewModel;
        // 0xc00 is bit 10 (new view model) or bit 11 (full invalidate). The toolbar view model and
        // all the commands are plain values with no registered observer, so they are reread only
        // on those two events.
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tempUnitCammand
                    viewModelTempUnitCammand = viewModel.getTempUnitCammand();
                }
        }
        // 0xc01 adds bit 0. A tempUnitStr notification with dirtyFlags 0x1 enters this block,
        // since 0x1 & 0xc01 = 0x1, but skips the 0xc00-only blocks, since 0x1 & 0xc00 = 0.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tempUnitStr
                    viewModelTempUnitStr = viewModel.getTempUnitStr();
                }
                // Points listener slot 0 at the current observable and drops any earlier one. With
                // null, the slot is only cleared, so later changes to a replaced field no longer
                // reach onFieldChange.
                updateRegistration(0, viewModelTempUnitStr);


                if (viewModelTempUnitStr != null) {
                    // read viewModel.tempUnitStr.get()
                    viewModelTempUnitStrGet = viewModelTempUnitStr.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tempMaxCammand
                    viewModelTempMaxCammand = viewModel.getTempMaxCammand();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tempPortCammand
                    viewModelTempPortCammand = viewModel.getTempPortCammand();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tempSwitchStr
                    viewModelTempSwitchStr = viewModel.getTempSwitchStr();
                }
                // Slot 1 follows tempSwitchStr the same way. Each observable keeps the slot number
                // that onFieldChange switches on.
                updateRegistration(1, viewModelTempSwitchStr);


                if (viewModelTempSwitchStr != null) {
                    // read viewModel.tempSwitchStr.get()
                    viewModelTempSwitchStrGet = viewModelTempSwitchStr.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.systemBeepCammand
                    viewModelSystemBeepCammand = viewModel.getSystemBeepCammand();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.systemBeep
                    viewModelSystemBeep = viewModel.getSystemBeep();
                }
                updateRegistration(2, viewModelSystemBeep);


                if (viewModelSystemBeep != null) {
                    // read viewModel.systemBeep.get()
                    viewModelSystemBeepGet = viewModelSystemBeep.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sleepTimeCammand
                    viewModelSleepTimeCammand = viewModel.getSleepTimeCammand();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowSleepTime
                    viewModelIsShowSleepTime = viewModel.isShowSleepTime();
                }
                // If isShowSleepTime() returns null, the slot is cleared and the read below leaves
                // false, which hides the sleep time row.
                updateRegistration(3, viewModelIsShowSleepTime);


                if (viewModelIsShowSleepTime != null) {
                    // read viewModel.isShowSleepTime.get()
                    viewModelIsShowSleepTimeGet = viewModelIsShowSleepTime.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sleepTime
                    viewModelSleepTime = viewModel.getSleepTime();
                }
                updateRegistration(4, viewModelSleepTime);


                if (viewModelSleepTime != null) {
                    // read viewModel.sleepTime.get()
                    viewModelSleepTimeGet = viewModelSleepTime.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.notifyBeepCammand
                    viewModelNotifyBeepCammand = viewModel.getNotifyBeepCammand();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.notifyBeep
                    viewModelNotifyBeep = viewModel.getNotifyBeep();
                }
                updateRegistration(5, viewModelNotifyBeep);


                if (viewModelNotifyBeep != null) {
                    // read viewModel.notifyBeep.get()
                    viewModelNotifyBeepGet = viewModelNotifyBeep.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.endNotifyBeepCammand
                    viewModelEndNotifyBeepCammand = viewModel.getEndNotifyBeepCammand();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.endNotifyBeep
                    viewModelEndNotifyBeep = viewModel.getEndNotifyBeep();
                }
                updateRegistration(6, viewModelEndNotifyBeep);


                if (viewModelEndNotifyBeep != null) {
                    // read viewModel.endNotifyBeep.get()
                    viewModelEndNotifyBeepGet = viewModelEndNotifyBeep.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lcdCammand
                    viewModelLcdCammand = viewModel.getLcdCammand();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lcd
                    viewModelLcd = viewModel.getLcd();
                }
                updateRegistration(7, viewModelLcd);


                if (viewModelLcd != null) {
                    // read viewModel.lcd.get()
                    viewModelLcdGet = viewModelLcd.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.changePwdCammand
                    viewModelChangePwdCammand = viewModel.getChangePwdCammand();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fwVersionCammand
                    viewModelFwVersionCammand = viewModel.getFwVersionCammand();
                }
        }
        // 0xd00 is 0xc00 plus 0x100 (fwVersion). For example, 0x100 & 0xd00 = 0x100, so a firmware
        // string change enters here while 0x100 & 0xe00 = 0 skips the haveNewVer block.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fwVersion
                    viewModelFwVersion = viewModel.getFwVersion();
                }
                updateRegistration(8, viewModelFwVersion);


                if (viewModelFwVersion != null) {
                    // read viewModel.fwVersion.get()
                    viewModelFwVersionGet = viewModelFwVersion.get();
                }
        }
        // 0xe00 is 0xc00 plus 0x200. For example, a haveNewVer change sets dirtyFlags to 0x200;
        // 0x200 & 0xe00 = 0x200 rereads the flag, and 0x200 & 0xc01 = 0 leaves the other blocks
        // alone.
        if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.haveNewVer
                    viewModelHaveNewVer = viewModel.getHaveNewVer();
                }
                updateRegistration(9, viewModelHaveNewVer);


                if (viewModelHaveNewVer != null) {
                    // read viewModel.haveNewVer.get()
                    viewModelHaveNewVerGet = viewModelHaveNewVer.get();
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.factoryResetCammand
                    viewModelFactoryResetCammand = viewModel.getFactoryResetCammand();
                }
        }
        // The apply phase uses the same masks as the read phase, so a view is touched only when
        // the value it shows was reread in this pass.
        if ((dirtyFlags & 0xc00L) != 0) {

            // Setting the variable on the child only marks it dirty; the values reach the toolbar
            // views when executeBindingsOn runs at the end of this method.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Hands the row and its command to the module's click adapter; the command is null
            // when there is no view model.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelTempUnitCammand);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The library setter returns early when the text content is unchanged, so reapplying
            // the same string does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTempUnitStrGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelTempMaxCammand);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelTempPortCammand);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTempSwitchStrGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelSystemBeepCammand);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSystemBeepGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelSleepTimeCammand);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // mboundView8 carries both the sleep time click command and this visibility. GONE also
            // removes the row from layout, and a false or missing flag hides it.
            this.mboundView8.setVisibility(viewModelIsShowSleepTimeGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSleepTimeGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelNotifyBeepCammand);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelNotifyBeepGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelEndNotifyBeepCammand);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelEndNotifyBeepGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelLcdCammand);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelLcdGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelChangePwdCammand);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelFwVersionCammand);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelFwVersionGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Shown only while haveNewVer holds true. GONE, rather than INVISIBLE, lets the layout
            // reclaim the space.
            this.mboundView19.setVisibility(viewModelHaveNewVerGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView20, viewModelFactoryResetCammand);
        }
        // Runs the toolbar's pending bindings after this pass, so the toolbarViewModel set above
        // is applied in the same frame rather than waiting for the child's own scheduling.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tempUnitStr
        flag 1 (0x2L): viewModel.tempSwitchStr
        flag 2 (0x4L): viewModel.systemBeep
        flag 3 (0x8L): viewModel.isShowSleepTime
        flag 4 (0x10L): viewModel.sleepTime
        flag 5 (0x20L): viewModel.notifyBeep
        flag 6 (0x40L): viewModel.endNotifyBeep
        flag 7 (0x80L): viewModel.lcd
        flag 8 (0x100L): viewModel.fwVersion
        flag 9 (0x200L): viewModel.haveNewVer
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
