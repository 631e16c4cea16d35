/*
 * Connects a settings screen's views to a view model. The constructor maps the inflated layout
 * into an array of views, keeps the needed ones as fields, and nests a toolbar binding as a child.
 * Ten observable view-model values are watched, and each change sets one bit in mDirtyFlags.
 * Setting a new view model or calling invalidateAll sets a broader bit. Each rebind takes and
 * clears those bits under the object's lock, re-reads only the values whose bits are set, and then
 * writes text, visibility, alpha and click commands into the matching views before flushing the
 * toolbar's own bindings.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.R;

public class NcSettingActivityBindingImpl extends NcSettingActivityBinding {

    /**
     * Root layout index 0 includes one layout_toolbar, which goes into binding slot 18. The 22 is
     * the total number of slots mapBindings fills for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {18},
            new int[] {R.layout.layout_toolbar});
        // These views have ids but no binding expressions. They are mapped to slots 19 to 21 so
        // they can be passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screen_off_tv, 19);
        sViewsWithIds.put(R.id.privacy_tv, 20);
        sViewsWithIds.put(R.id.terms_service_tv, 21);
    }
    // views
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Each mboundViewN field holds the view from slot N. The exception is mboundView0, which holds
     * the included toolbar binding from slot 18, while mboundView01 holds the root LinearLayout
     * from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    /**
     * A plain View whose visibility follows haveNewVer: VISIBLE when true, INVISIBLE when false.
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * A row that only receives the factory-reset click command and has no text or visibility
     * binding.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the root view and fills a 22-element array indexed by slot. The private
     * constructor then casts each slot to its view type.
     */
    public NcSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NcSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, which matches localFieldIds 0 to 9 used by
        // updateRegistration and onFieldChange. The four TextViews from slots 20, 19, 21 and 16
        // are handed to the base class's public fields in that order.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            );
        // setContainedBinding registers the toolbar as a child binding, so it is tied to this
        // binding instead of being rebound on its own.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[18];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        // Each bound view in this constructor gets the same treatment.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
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
        this.verTv.setTag(null);
        // Storing this binding on the root view lets the binding be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty so the first frame binds every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is needed here because every mask tested in executeBindings
                // includes it, so one bit re-runs all the blocks. The assignment replaces any
                // earlier bits, which those blocks would have covered anyway.
                mDirtyFlags = 0x800L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or if the nested toolbar
            // still has work to do.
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
        // 60 is the variable id this binding accepts for its view model, and it is the same id
        // passed to notifyPropertyChanged below. Any other id returns false and changes nothing.
        // An object of the wrong type fails with a ClassCastException.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000.NcSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. In that case every read in executeBindings is skipped, and the views get the
     * default values traced there.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000.NcSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is included in every block mask, so a new view model makes every value and
            // command be read again.
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of the bindable viewModel property on this binding see the change.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding needs the same lifecycle owner to observe LiveData, so it is
        // forwarded.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // slot N sets dirty bit 1<<N. Returning true tells the framework to schedule a rebind,
        // while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFwVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelHaveNewVer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSleepTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelSystemBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelEndNotifyBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowSleepTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 7 :
                return onChangeViewModelLcd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelNotifyBeep((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelTempUnit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFwVersion(com.lorririx.module_base.bean.ObservableString ViewModelFwVersion, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the bit. A change reported with any other
        // property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveNewVer(androidx.databinding.ObservableBoolean ViewModelHaveNewVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepTime(com.lorririx.module_base.bean.ObservableString ViewModelSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemBeep(com.lorririx.module_base.bean.ObservableString ViewModelSystemBeep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndNotifyBeep(com.lorririx.module_base.bean.ObservableString ViewModelEndNotifyBeep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSleepTime(androidx.databinding.ObservableBoolean ViewModelIsShowSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * For MachineBean, notifications for single properties arrive with their own ids, not 0. Those
     * are ignored here, so info is only re-read when the whole object signals a change.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLcd(com.lorririx.module_base.bean.ObservableString ViewModelLcd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifyBeep(com.lorririx.module_base.bean.ObservableString ViewModelNotifyBeep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempUnit(com.lorririx.module_base.bean.ObservableString ViewModelTempUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and reset while holding the lock. Any change that arrives
        // during the binding pass then sets new bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model is null: null text, INVISIBLE
        // for the new-version marker, GONE for the sleep-time row, and alpha 0.5, because a
        // missing info counts as notifyBeep 0.
        java.lang.String viewModelFwVersionGet = null;
        java.lang.String viewModelSleepTimeGet = null;
        int viewModelHaveNewVerGetViewVISIBLEViewINVISIBLE = 0;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        boolean viewModelHaveNewVerGet = false;
        boolean viewModelIsShowSleepTimeGet = false;
        boolean viewModelInfoNotifyBeepBoolean0Boolean1Float05f10f = false;
        com.lorririx.skyrccharge.model.nc3000.NcSettingViewModel viewModel = mViewModel;
        int viewModelIsShowSleepTimeGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLcdGet = null;
        java.lang.String viewModelNotifyBeepGet = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelLcdCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelEndNotifyBeepCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelEndNotifyBeep = null;
        java.lang.String viewModelSystemBeepGet = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelFwVersionCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelFactoryResetCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSleepTimeCammand = null;
        float viewModelInfoNotifyBeepBoolean0Boolean1Float05f1011 = 0;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelChangePwdCammand = null;
        java.lang.String viewModelTempUnitGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelFwVersion = null;
        androidx.databinding.ObservableBoolean viewModelHaveNewVer = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelTempUnitCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSystemBeepCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelSleepTime = null;
        com.lorririx.module_base.bean.ObservableString viewModelSystemBeep = null;
        com.lorririx.module_base.bean.ObservableString viewModelNotifyBeep = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelNotifyBeepCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelTempUnit = null;
        java.lang.String viewModelEndNotifyBeepGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelLcd = null;
        androidx.databinding.ObservableBoolean viewModelIsShowSleepTime = null;
        int viewModelInfoNotifyBeep = 0;

        // 0xfff covers bits 0 to 11, the only bits that can be stored in mDirtyFlags. Bits 12 to
        // 17 are only ever added to the local copy.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block's mask is its own bit plus 0x400 (new view model) and 0x800
            // (invalidateAll). For example, a fwVersion change sets 0x1, and 0x1 & 0xc01 is
            // non-zero, so only this block and the verTv text update run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fwVersion
                        viewModelFwVersion = viewModel.getFwVersion();
                    }
                    // Re-registering slot 0 moves the listener to whatever observable is current.
                    // It still runs when the view model is null, which drops the listener on the
                    // old object so the old object no longer triggers rebinds.
                    updateRegistration(0, viewModelFwVersion);


                    if (viewModelFwVersion != null) {
                        // read viewModel.fwVersion.get()
                        viewModelFwVersionGet = viewModelFwVersion.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveNewVer
                        viewModelHaveNewVer = viewModel.getHaveNewVer();
                    }
                    updateRegistration(1, viewModelHaveNewVer);


                    if (viewModelHaveNewVer != null) {
                        // read viewModel.haveNewVer.get()
                        viewModelHaveNewVerGet = viewModelHaveNewVer.get();
                    }
                // Bits 0x8000 and 0x4000 only record in the local copy which branch was taken.
                // They never reach mDirtyFlags.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelHaveNewVerGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModelHaveNewVerGet ? View.VISIBLE : View.INVISIBLE
                    viewModelHaveNewVerGetViewVISIBLEViewINVISIBLE = ((viewModelHaveNewVerGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Commands and the toolbar view model are not observed. They are re-read only when the
            // view model is replaced or everything is invalidated, so replacing them inside an
            // existing view model does not update the views.
            if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTempUnitCammand()
                    viewModelTempUnitCammand = viewModel.getTempUnitCammand();
                    // read viewModel.getSystemBeepCammand()
                    viewModelSystemBeepCammand = viewModel.getSystemBeepCammand();
                    // read viewModel.getFwVersionCammand()
                    viewModelFwVersionCammand = viewModel.getFwVersionCammand();
                    // read viewModel.getSleepTimeCammand()
                    viewModelSleepTimeCammand = viewModel.getSleepTimeCammand();
                    // read viewModel.getLcdCammand()
                    viewModelLcdCammand = viewModel.getLcdCammand();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.getEndNotifyBeepCammand()
                    viewModelEndNotifyBeepCammand = viewModel.getEndNotifyBeepCammand();
                    // read viewModel.getFactoryResetCammand()
                    viewModelFactoryResetCammand = viewModel.getFactoryResetCammand();
                    // read viewModel.getNotifyBeepCammand()
                    viewModelNotifyBeepCammand = viewModel.getNotifyBeepCammand();
                    // read viewModel.getChangePwdCammand()
                    viewModelChangePwdCammand = viewModel.getChangePwdCammand();
                }
            }
            // Same pattern as fwVersion, using slot 2, bit 0x4 and the sleep-time text.
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sleepTime
                        viewModelSleepTime = viewModel.getSleepTime();
                    }
                    updateRegistration(2, viewModelSleepTime);


                    if (viewModelSleepTime != null) {
                        // read viewModel.sleepTime.get()
                        viewModelSleepTimeGet = viewModelSleepTime.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.systemBeep
                        viewModelSystemBeep = viewModel.getSystemBeep();
                    }
                    updateRegistration(3, viewModelSystemBeep);


                    if (viewModelSystemBeep != null) {
                        // read viewModel.systemBeep.get()
                        viewModelSystemBeepGet = viewModelSystemBeep.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.endNotifyBeep
                        viewModelEndNotifyBeep = viewModel.getEndNotifyBeep();
                    }
                    updateRegistration(4, viewModelEndNotifyBeep);


                    if (viewModelEndNotifyBeep != null) {
                        // read viewModel.endNotifyBeep.get()
                        viewModelEndNotifyBeepGet = viewModelEndNotifyBeep.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                    // A null observable leaves the value false, so the row is hidden with GONE and
                    // takes no space in the layout.
                    if (viewModel != null) {
                        // read viewModel.isShowSleepTime
                        viewModelIsShowSleepTime = viewModel.isShowSleepTime();
                    }
                    updateRegistration(5, viewModelIsShowSleepTime);


                    if (viewModelIsShowSleepTime != null) {
                        // read viewModel.isShowSleepTime.get()
                        viewModelIsShowSleepTimeGet = viewModelIsShowSleepTime.get();
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelIsShowSleepTimeGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModelIsShowSleepTimeGet ? View.VISIBLE : View.GONE
                    viewModelIsShowSleepTimeGetViewVISIBLEViewGONE = ((viewModelIsShowSleepTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The info bean is registered in slot 6 like the observable fields, so its
            // whole-object change notifications set bit 0x40.
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateRegistration(6, viewModelInfo);


                    // If info is null, notifyBeep stays 0, which later gives an alpha of 0.5.
                    if (viewModelInfo != null) {
                        // read viewModel.info.getNotifyBeep()
                        viewModelInfoNotifyBeep = viewModelInfo.getNotifyBeep();
                    }


                    // read viewModel.info.notifyBeep == 0
                    viewModelInfoNotifyBeepBoolean0Boolean1Float05f10f = (viewModelInfoNotifyBeep) == (0);
                // For example, notifyBeep 0 makes the flag true and the alpha 0.5f, which dims the
                // end-notify row. Any other value, such as 2, gives 1.0f.
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelInfoNotifyBeepBoolean0Boolean1Float05f10f) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.info.notifyBeep == 0 ?  0.5f : 1.0f
                    viewModelInfoNotifyBeepBoolean0Boolean1Float05f1011 = ((viewModelInfoNotifyBeepBoolean0Boolean1Float05f10f) ? (0.5f) : (1.0f));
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
            // 0xd00 is 0x100 plus 0xc00, so it covers notifyBeep changes, a new view model, or
            // invalidateAll.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.notifyBeep
                        viewModelNotifyBeep = viewModel.getNotifyBeep();
                    }
                    updateRegistration(8, viewModelNotifyBeep);


                    if (viewModelNotifyBeep != null) {
                        // read viewModel.notifyBeep.get()
                        viewModelNotifyBeepGet = viewModelNotifyBeep.get();
                    }
            }
            // 0xe00 is 0x200 plus 0xc00, the tempUnit slot.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tempUnit
                        viewModelTempUnit = viewModel.getTempUnit();
                    }
                    updateRegistration(9, viewModelTempUnit);


                    if (viewModelTempUnit != null) {
                        // read viewModel.tempUnit.get()
                        viewModelTempUnitGet = viewModelTempUnit.get();
                    }
            }
        }
        // The apply phase starts here and writes each computed value only when its mask matches.
        // The toolbar gets its view model, and each setting row gets its click command. The
        // commands are null when the view model is null.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSleepTimeCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelChangePwdCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelLcdCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelFwVersionCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelFactoryResetCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelTempUnitCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSystemBeepCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelNotifyBeepCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelEndNotifyBeepCammand);
        }
        // The sleep-time row, mboundView1, is shown or removed according to isShowSleepTime.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView1.setVisibility(viewModelIsShowSleepTimeGetViewVISIBLEViewGONE);
        }
        // Text targets are mboundView10 for endNotifyBeep, 13 for lcd, 2 for sleepTime, 4 for
        // tempUnit, 6 for systemBeep, 8 for notifyBeep, and verTv for fwVersion.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelEndNotifyBeepGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelLcdGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // INVISIBLE, unlike GONE, keeps the marker's space in the layout when no new version
            // exists.
            this.mboundView15.setVisibility(viewModelHaveNewVerGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSleepTimeGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTempUnitGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSystemBeepGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelNotifyBeepGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // View.setAlpha only exists from API 11, so the alpha is skipped on older builds.
            if (getBuildSdkInt() >= 11) {

                this.mboundView9.setAlpha(viewModelInfoNotifyBeepBoolean0Boolean1Float05f1011);
            }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verTv, viewModelFwVersionGet);
        }
        // Runs the toolbar's pending bindings right away, so the view model set on it above is
        // applied in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fwVersion
        flag 1 (0x2L): viewModel.haveNewVer
        flag 2 (0x4L): viewModel.sleepTime
        flag 3 (0x8L): viewModel.systemBeep
        flag 4 (0x10L): viewModel.endNotifyBeep
        flag 5 (0x20L): viewModel.isShowSleepTime
        flag 6 (0x40L): viewModel.info
        flag 7 (0x80L): viewModel.lcd
        flag 8 (0x100L): viewModel.notifyBeep
        flag 9 (0x200L): viewModel.tempUnit
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.info.notifyBeep == 0 ?  0.5f : 1.0f
        flag 13 (0x2000L): viewModel.info.notifyBeep == 0 ?  0.5f : 1.0f
        flag 14 (0x4000L): viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): viewModel.isShowSleepTime.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isShowSleepTime.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
