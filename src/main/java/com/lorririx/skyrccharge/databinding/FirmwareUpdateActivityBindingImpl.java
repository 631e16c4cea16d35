/*
 * Binds the firmware update screen's views to a FirmwareUpdateViewModel, so that observable fields
 * drive the texts, a progress bar, a button and a scroll view. Each observable the screen reads
 * gets a local field id from 0 to 11 and a matching dirty bit. onFieldChange sets that bit when
 * the observable notifies, setViewModel sets bit 12 and invalidateAll sets bit 13, and each then
 * leads to a rebind. executeBindings takes and clears the dirty mask under the lock. It re-reads
 * and re-registers only the fields whose bits are set, then writes only to the views those fields
 * feed. The included toolbar binding is kept in step: invalidation, lifecycle owner and execution
 * are all passed on to it.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding with a single variable, the view model. Every view update runs through the
 * dirty-bit mask, which is shared by the change callbacks and executeBindings and is guarded by
 * synchronizing on this.
 */
public class FirmwareUpdateActivityBindingImpl extends FirmwareUpdateActivityBinding  {

    /**
     * Slot 1 of the 14-slot bindings array, the LinearLayout later passed to the superclass, holds
     * an included layout_toolbar whose binding is stored in slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // These three views are found by resource id rather than by binding tag, and land in slots
        // 11, 12 and 13. Those slots are passed to the superclass as the first three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.content_rl, 11);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.content_tv, 12);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.bottom_ui_ll, 13);
    }
    // views
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView1;
    /**
     * The slot 2, 3, 4 and 9 text views have no field in the superclass and are only reachable
     * through this class. Slot 9 acts as the update button, taking a background, a text and a
     * click command.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view and fills a 14-entry array, indices 0 to 13, from binding
     * tags and the id table above; it also binds the included toolbar into slot 10.
     */
    public FirmwareUpdateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed up is the number of local field ids, 0 to 11, that executeBindings can
     * register listeners under.
     */
    private FirmwareUpdateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The toolbar binding is registered as a child of this binding, so the overrides below can
        // forward invalidation and execution to it.
        this.mboundView1 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[10];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the tag that mapBindings used to find each view, now that the view is held in a
        // field.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.progressTv.setTag(null);
        this.roomLl.setTag(null);
        this.tipSv.setTag(null);
        this.topUiLl.setTag(null);
        this.updateTip.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first bind; until it runs, no view reflects the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, because bit 0x2000 alone is enough.
                // Every block mask in executeBindings includes 0x2000 (0x3002, 0x3004 and so on),
                // so all fields are re-read. The isUpdateDone block is reached through 0x40000,
                // which the isSuccess block sets.
                mDirtyFlags = 0x2000L;
        }
        // Invalidates the toolbar too, so a full rebind of this screen also refreshes its included
        // view.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when either this binding's own mask is non-zero or the toolbar child has work
        // left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60: view model variable id
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.update.FirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.update.FirmwareUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners on this binding that its view model property (id 60) changed,
        // separately from scheduling the rebind on the next line.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdateDone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelButtonTextTip((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentVer((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelUpdateBtnColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUpdateTip((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelPId((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelProcess((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelProcessStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowProcess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelNewVer((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification that the observable field types send on set,
     * marks bit 0x1. Any other fieldId is ignored and returns false. The handlers that follow
     * repeat this pattern, each with its own bit from the flag mapping.
     */
    private boolean onChangeViewModelIsUpdateDone(androidx.databinding.ObservableBoolean ViewModelIsUpdateDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTextTip(com.lorririx.module_base.bean.ObservableString ViewModelButtonTextTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentVer(com.lorririx.module_base.bean.ObservableString ViewModelCurrentVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateBtnColor(androidx.databinding.ObservableBoolean ViewModelUpdateBtnColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds three masks: 0x3011 (re-read isSuccess and recolour the tip), 0x3010
     * (progress bar shadow) and, indirectly, the isUpdateDone read through 0x40000.
     */
    private boolean onChangeViewModelIsSuccess(androidx.databinding.ObservableBoolean ViewModelIsSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateTip(com.lorririx.module_base.bean.ObservableString ViewModelUpdateTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPId(com.lorririx.module_base.bean.ObservableString ViewModelPId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProcess(androidx.databinding.ObservableInt ViewModelProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProcessStr(com.lorririx.module_base.bean.ObservableString ViewModelProcessStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowProcess(androidx.databinding.ObservableBoolean ViewModelIsShowProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewVer(com.lorririx.module_base.bean.ObservableString ViewModelNewVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the MachineBean, only a notification with fieldId 0 marks bit 0x800. A change announced
     * with a specific property id does not refresh the tipSv visibility.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextTipGet = null;
        java.lang.String viewModelCurrentVerGet = null;
        androidx.databinding.ObservableBoolean viewModelIsUpdateDone = null;
        boolean viewModelIsUpdateDoneGet = false;
        androidx.databinding.ObservableBoolean viewModelUpdateBtnColor = null;
        boolean viewModelUpdateBtnColorGet = false;
        android.graphics.drawable.Drawable viewModelUpdateBtnColorIsTrueViewModelUpdateBtnColorBgDrawableShapeDcGreyMboundView9AndroidDrawableShapeNewBlueButton = null;
        int viewModelIsUpdateDoneTextColor = 0;
        int updateTipTextColor = 0;
        com.lorririx.module_base.bean.ObservableString viewModelButtonTextTip = null;
        com.lorririx.module_base.bean.ObservableString viewModelCurrentVer = null;
        androidx.databinding.ObservableBoolean viewModelIsSuccess = null;
        boolean viewModelIsSuccessGet = false;
        boolean viewModelIsSuccessFalse = false;
        com.lorririx.module_base.bean.ObservableString viewModelUpdateTip = null;
        java.lang.String viewModelUpdateTipGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowProcess = null;
        boolean viewModelIsShowProcessGet = false;
        int viewModelIsShowProcessViewVISIBLEViewINVISIBLE = 0;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        boolean viewModelInfoVersionBeannull = false;
        int viewModelInfoVersionBeannullViewGONEViewVISIBLE = 0;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelOnClickUpdate = null;
        com.lorririx.skyrccharge.model.update.FirmwareUpdateViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelProcessStr = null;
        java.lang.String viewModelProcessStrGet = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.bean.ObservableString viewModelNewVer = null;
        java.lang.String viewModelNewVerGet = null;
        androidx.databinding.ObservableInt viewModelProcess = null;
        int viewModelProcessGet = 0;
        com.lorririx.module_base.bean.ObservableString viewModelPId = null;
        java.lang.String viewModelPIdGet = null;

        // 0x3fff covers bits 0 to 13, meaning any field, the view model, or invalidate-all. When
        // none of these is set, all reads in this section are skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Each block's mask is that field's own bit OR-ed with 0x3000. Here 0x2 combines
                // with 0x1000 and 0x2000, so a new view model or an invalidateAll also re-reads
                // this field.
                if ((dirtyFlags & 0x3002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonTextTip
                            viewModelButtonTextTip = viewModel.getButtonTextTip();
                        }
                        // Registration happens even when the view model is null. Passing null
                        // under id 1 drops the earlier listener, and the button text then becomes
                        // null.
                        updateRegistration(1, viewModelButtonTextTip);


                        if (viewModelButtonTextTip != null) {
                            // read viewModel.buttonTextTip.get()
                            viewModelButtonTextTipGet = viewModelButtonTextTip.get();
                        }
                }
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentVer
                            viewModelCurrentVer = viewModel.getCurrentVer();
                        }
                        updateRegistration(2, viewModelCurrentVer);


                        if (viewModelCurrentVer != null) {
                            // read viewModel.currentVer.get()
                            viewModelCurrentVerGet = viewModelCurrentVer.get();
                        }
                }
                // The toolbar view model and the click command are plain properties with no
                // listener. They are re-read only when the whole view model changes or everything
                // is invalidated.
                if ((dirtyFlags & 0x3000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolbarViewModel
                            viewModelToolbarViewModel = viewModel.toolbarViewModel;
                            // read viewModel.getOnClickUpdate
                            viewModelOnClickUpdate = viewModel.getOnClickUpdate();
                        }
                }
                // The button background depends on updateBtnColor. If it is true, the grey
                // module_base shape is used; if false or missing, the blue shape is used. So a
                // null observable gives a blue button.
                if ((dirtyFlags & 0x3008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.updateBtnColor
                            viewModelUpdateBtnColor = viewModel.getUpdateBtnColor();
                        }
                        updateRegistration(3, viewModelUpdateBtnColor);


                        if (viewModelUpdateBtnColor != null) {
                            // read viewModel.updateBtnColor.get()
                            viewModelUpdateBtnColorGet = viewModelUpdateBtnColor.get();
                        }
                        if((dirtyFlags & 0x3008L) != 0) {
                            if(viewModelUpdateBtnColorGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read viewModel.updateBtnColor.get() ? R.drawable.shape_dc_grey_button : R.drawable.shape_new_blue_button
                        viewModelUpdateBtnColorIsTrueViewModelUpdateBtnColorBgDrawableShapeDcGreyMboundView9AndroidDrawableShapeNewBlueButton = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), viewModelUpdateBtnColorGet ? com.lorririx.module_base.R.drawable.shape_dc_grey_button : com.lorririx.skyrccharge.R.drawable.shape_new_blue_button);
                }
                // The mask includes 0x1 (isUpdateDone) as well as 0x10 (isSuccess), because the
                // tip colour depends on both. A change to isUpdateDone alone therefore also
                // re-reads isSuccess, so the colour can be worked out again.
                if ((dirtyFlags & 0x3011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSuccess
                            viewModelIsSuccess = viewModel.isSuccess();
                        }
                        updateRegistration(4, viewModelIsSuccess);


                        if (viewModelIsSuccess != null) {
                            // read viewModel.isSuccess.get()
                            viewModelIsSuccessGet = viewModelIsSuccess.get();
                        }
                        // read !viewModel.isSuccess.get()
                        viewModelIsSuccessFalse = !viewModelIsSuccessGet;
                        // A true isSuccess sets 0x40000 in the local mask, and that bit alone
                        // gates the isUpdateDone read below. When isSuccess is false, 0x80000 is
                        // set instead, and isUpdateDone is neither read nor re-registered on this
                        // pass.
                        if((dirtyFlags & 0x3011L) != 0) {
                            if(viewModelIsSuccessFalse) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x3020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.updateTip
                            viewModelUpdateTip = viewModel.getUpdateTip();
                        }
                        updateRegistration(5, viewModelUpdateTip);


                        if (viewModelUpdateTip != null) {
                            // read viewModel.updateTip.get()
                            viewModelUpdateTipGet = viewModelUpdateTip.get();
                        }
                }
                if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pId
                            viewModelPId = viewModel.getPId();
                        }
                        updateRegistration(6, viewModelPId);


                        if (viewModelPId != null) {
                            // read viewModel.pId.get()
                            viewModelPIdGet = viewModelPId.get();
                        }
                }
                if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.process
                            viewModelProcess = viewModel.getProcess();
                        }
                        updateRegistration(7, viewModelProcess);


                        if (viewModelProcess != null) {
                            // read viewModel.process.get()
                            viewModelProcessGet = viewModelProcess.get();
                        }
                }
                if ((dirtyFlags & 0x3100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.processStr
                            viewModelProcessStr = viewModel.getProcessStr();
                        }
                        updateRegistration(8, viewModelProcessStr);


                        if (viewModelProcessStr != null) {
                            // read viewModel.processStr.get()
                            viewModelProcessStrGet = viewModelProcessStr.get();
                        }
                }
                // A hidden progress bar uses INVISIBLE, not GONE, so it still takes up its space
                // in the layout.
                if ((dirtyFlags & 0x3200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowProcess
                            viewModelIsShowProcess = viewModel.isShowProcess();
                        }
                        updateRegistration(9, viewModelIsShowProcess);


                        if (viewModelIsShowProcess != null) {
                            // read viewModel.isShowProcess.get()
                            viewModelIsShowProcessGet = viewModelIsShowProcess.get();
                        }
                        if((dirtyFlags & 0x3200L) != 0) {
                            if(viewModelIsShowProcessGet) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                        // read viewModel.isShowProcess.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelIsShowProcessViewVISIBLEViewINVISIBLE = (viewModelIsShowProcessGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                if ((dirtyFlags & 0x3400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newVer
                            viewModelNewVer = viewModel.getNewVer();
                        }
                        updateRegistration(10, viewModelNewVer);


                        if (viewModelNewVer != null) {
                            // read viewModel.newVer.get()
                            viewModelNewVerGet = viewModelNewVer.get();
                        }
                }
                // tipSv is GONE when the view model, its info or the info's versionBean is null.
                // Otherwise it is VISIBLE.
                if ((dirtyFlags & 0x3800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.info
                            viewModelInfo = viewModel.getInfo();
                        }
                        updateRegistration(11, viewModelInfo);


                        // read viewModel.info.versionBean == null
                        viewModelInfoVersionBeannull = (viewModelInfo != null ? viewModelInfo.getVersionBean() : null) == null;
                        if((dirtyFlags & 0x3800L) != 0) {
                            if(viewModelInfoVersionBeannull) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read viewModel.info.versionBean == null ? View.GONE : View.VISIBLE
                        viewModelInfoVersionBeannullViewGONEViewVISIBLE = ((viewModelInfoVersionBeannull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

                // This block runs only when isSuccess was read as true in this same pass, because
                // 0x40000 never comes from the stored mask.
                if ((dirtyFlags & 0x40000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isUpdateDone
                            viewModelIsUpdateDone = viewModel.isUpdateDone();
                        }
                        updateRegistration(0, viewModelIsUpdateDone);


                        if (viewModelIsUpdateDone != null) {
                            // read viewModel.isUpdateDone.get()
                            viewModelIsUpdateDoneGet = viewModelIsUpdateDone.get();
                        }
                        // The colour is resolved through updateTip's context. A true isUpdateDone
                        // gives colorBlueButtonBg; false or a null observable gives
                        // x_text_color_black.
                        if((dirtyFlags & 0x40000L) != 0) {
                            if(viewModelIsUpdateDoneGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }


                        // read viewModel.isUpdateDone.get() ? @color/colorBlueButtonBg : @color/x_text_color_black
                        viewModelIsUpdateDoneTextColor = viewModelIsUpdateDoneGet ? getColorFromResource(updateTip, com.lorririx.module_base.R.color.colorBlueButtonBg) : getColorFromResource(updateTip, com.lorririx.module_base.R.color.x_text_color_black);
                }
                // Worked case: with isSuccess false the colour is red, whatever isUpdateDone
                // holds. With isSuccess true and isUpdateDone true it is colorBlueButtonBg, and
                // with isSuccess true and isUpdateDone false it is x_text_color_black.
                if ((dirtyFlags & 0x3011L) != 0) {

                        // read !viewModel.isSuccess.get() ? @color/red : (isUpdateDone color)
                        updateTipTextColor = viewModelIsSuccessFalse ? getColorFromResource(updateTip, com.dorbero.lab.R.color.red) : viewModelIsUpdateDoneTextColor;
                }

        // The toolbar view model is handed over before executeBindingsOn at the end runs the
        // toolbar's bindings, so the toolbar shows it in this same pass.
        if ((dirtyFlags & 0x3000L) != 0) {
            mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelOnClickUpdate);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPIdGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrentVerGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNewVerGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, viewModelUpdateBtnColorIsTrueViewModelUpdateBtnColorBgDrawableShapeDcGreyMboundView9AndroidDrawableShapeNewBlueButton);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelButtonTextTipGet);
        }
        // The bar and its percentage label always share one visibility, because both take the same
        // computed value.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.progressBar.setVisibility(viewModelIsShowProcessViewVISIBLEViewINVISIBLE);
            this.progressTv.setVisibility(viewModelIsShowProcessViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            com.lorririx.module_base.binding.progressbar.ViewAdapter.setProgress(this.progressBar, viewModelProcessGet);
        }
        // The mask is 0x3010, not 0x3011. A change to isUpdateDone alone leaves the shadow
        // untouched, even though isSuccess was re-read above.
        if((dirtyFlags & 0x3010L) != 0) {
            com.lorririx.module_base.binding.progressbar.ViewAdapter.shadowColor(this.progressBar, viewModelIsSuccessGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, viewModelProcessStrGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.tipSv.setVisibility(viewModelInfoVersionBeannullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTip, viewModelUpdateTipGet);
        }
        // The text colour is written on 0x3011, so a change in either isSuccess or isUpdateDone
        // recolours the tip.
        if((dirtyFlags & 0x3011L) != 0) {
            this.updateTip.setTextColor(updateTipTextColor);
        }
        // Runs the toolbar's pending bindings right away, after its view model has been set above,
        // rather than waiting for its own scheduled pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUpdateDone
        flag 1 (0x2L): viewModel.buttonTextTip
        flag 2 (0x4L): viewModel.currentVer
        flag 3 (0x8L): viewModel.updateBtnColor
        flag 4 (0x10L): viewModel.isSuccess
        flag 5 (0x20L): viewModel.updateTip
        flag 6 (0x40L): viewModel.pId
        flag 7 (0x80L): viewModel.process
        flag 8 (0x100L): viewModel.processStr
        flag 9 (0x200L): viewModel.isShowProcess
        flag 10 (0x400L): viewModel.newVer
        flag 11 (0x800L): viewModel.info
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.updateBtnColor.get() is false
        flag 15 (0x8000L): viewModel.updateBtnColor.get() is true
        flag 16 (0x10000L): viewModel.info.versionBean != null
        flag 17 (0x20000L): viewModel.info.versionBean == null
        flag 18 (0x40000L): viewModel.isSuccess.get() is true
        flag 19 (0x80000L): viewModel.isSuccess.get() is false
        flag 20 (0x100000L): viewModel.isShowProcess.get() is false
        flag 21 (0x200000L): viewModel.isShowProcess.get() is true
        flag 22 (0x400000L): viewModel.isUpdateDone.get() is false
        flag 23 (0x800000L): viewModel.isUpdateDone.get() is true
    flag mapping end*/
}
