/*
 * Keeps a firmware update screen in sync with a FirmwareUpdateViewModel: version and id texts, a
 * progress bar with its label, a tip whose colour follows the result, two buttons whose
 * backgrounds follow flags, click commands, and an included toolbar. Each observable the view
 * model exposes is registered under a local id; a change sets that id's bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the object lock, reads
 * only the observables those bits cover, and writes only the views they affect. Bit 0x4000 marks a
 * new view model and 0x8000 a full refresh, and every mask includes both. Dirty flags are shared
 * across threads, so every access to them goes through synchronized(this).
 */
package com.dorbero.lab.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;
import com.dorbero.lab.model.update.FirmwareUpdateViewModel;
import com.dorbero.lab.view.ToolbarViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;

/**
 * Binding for the firmware update layout with 15 binding slots, 14 observed view-model fields and
 * one included toolbar binding. Bits 0x1 through 0x2000 of mDirtyFlags stand for local field ids 0
 * through 13 (bit = 1 << id), 0x4000 for setViewModel and 0x8000 for invalidateAll. Bits from
 * 0x10000 up are set only on the local copy inside executeBindings, to record which branch a
 * boolean took.
 */
public class LapFirmwareUpdateActivityBindingImpl extends LapFirmwareUpdateActivityBinding  {

    /**
     * Slot layout for the included toolbar: the layout is placed inside the view in slot 1
     * (headerLayout), and its binding goes in slot 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id rather than by binding tag; content_rl is placed
     * in slot 14 and handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 to 12 hold tagged views, 13 holds the toolbar binding and 14 holds the
        // view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"r_layout_toolbar"},
            new int[] {13},
            new int[] {com.dorbero.lab.R.layout.r_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbero.lab.R.id.content_rl, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Parent of the included toolbar, as set in the static includes.
     */
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    /**
     * Child binding for the toolbar. It is invalidated, given the lifecycle owner and executed
     * together with this binding, so its pending work never lags behind this one.
     */
    @NonNull
    private final com.dorbero.lab.databinding.RLayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.TextView updateButton;
    @NonNull
    private final android.widget.TextView pIdText;
    @NonNull
    private final android.widget.TextView currentVerText;
    @NonNull
    private final android.widget.TextView newVerText;
    @NonNull
    private final android.widget.ImageView bottomIcon;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.ImageView topIcon;
    @NonNull
    private final android.widget.TextView repairButton;

    /**
     * Starts as all ones, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces the value with 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once with mapBindings to fill the 15 slots, then passes the
     * array to the private constructor.
     */
    public LapFirmwareUpdateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The count 14 given to the superclass is the number of local observable ids (0 to 13) that
     * onFieldChange dispatches on. Slots 14, 11, 10 and 9 go to the superclass, which holds
     * progressBar, progressTv and updateTip.
     */
    private LapFirmwareUpdateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags were needed only so mapBindings could find each view; clearing them leaves the
        // tag free on these views.
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.toolbarBinding = (com.dorbero.lab.databinding.RLayoutToolbarBinding) bindings[13];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.updateButton = (android.widget.TextView) bindings[12];
        this.updateButton.setTag(null);
        this.pIdText = (android.widget.TextView) bindings[2];
        this.pIdText.setTag(null);
        this.currentVerText = (android.widget.TextView) bindings[3];
        this.currentVerText.setTag(null);
        this.newVerText = (android.widget.TextView) bindings[4];
        this.newVerText.setTag(null);
        this.bottomIcon = (android.widget.ImageView) bindings[5];
        this.bottomIcon.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.topIcon = (android.widget.ImageView) bindings[7];
        this.topIcon.setTag(null);
        this.repairButton = (android.widget.TextView) bindings[8];
        this.repairButton.setTag(null);
        this.progressBar.setTag(null);
        this.progressTv.setTag(null);
        this.updateTip.setTag(null);
        // Links the binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings pass to write every view, because 0x8000 is part of
        // every mask there.
        invalidateAll();
    }

    /**
     * Sets only the 0x8000 bit, which all masks in executeBindings include, so the next pass
     * rereads every observable and rewrites every view. The toolbar binding is invalidated as
     * well, then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set here or the included toolbar binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles only BR.viewModel. Any other id returns false, so the caller learns that this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.update.FirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x4000. Every read in executeBindings is masked with
     * 0x4000, so all observables are fetched again from the new instance and their listeners move
     * to it. A null view model leaves texts and commands null and booleans false.
     */
    @Override
    public void setViewModel(@Nullable com.dorbero.lab.model.update.FirmwareUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to the toolbar binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration for that
     * observable. Each case casts to the type it registered and sets the matching bit. An id
     * outside 0 to 13 returns false, so no rebind follows.
     */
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
                return onChangeViewModelOkBtnColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPId((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelIsDialogSkip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelProcess((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelProcessStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelIsClick((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowProcess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelNewVer((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1: reaches the updateTip colour through mask 0xc011, which rereads isSuccess and then
     * isUpdateDone. Like every handler below, it reacts only to BR._all, the whole-value change
     * notice; other field ids return false and leave the flags alone.
     */
    private boolean onChangeViewModelIsUpdateDone(androidx.databinding.ObservableBoolean ViewModelIsUpdateDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2: refreshes the update button text (mask 0xc002).
     */
    private boolean onChangeViewModelButtonTextTip(com.lorririx.module_base.bean.ObservableString ViewModelButtonTextTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4: refreshes currentVerText (mask 0xc004).
     */
    private boolean onChangeViewModelCurrentVer(com.lorririx.module_base.bean.ObservableString ViewModelCurrentVer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8: recomputes the repair button background (mask 0xc008).
     */
    private boolean onChangeViewModelUpdateBtnColor(androidx.databinding.ObservableBoolean ViewModelUpdateBtnColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10: re-evaluates the updateTip colour (mask 0xc011) and the progress bar shadow colour
     * (mask 0xc010).
     */
    private boolean onChangeViewModelIsSuccess(androidx.databinding.ObservableBoolean ViewModelIsSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20: refreshes the updateTip text (mask 0xc020).
     */
    private boolean onChangeViewModelUpdateTip(com.lorririx.module_base.bean.ObservableString ViewModelUpdateTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40: recomputes the update button background (mask 0xc040).
     */
    private boolean onChangeViewModelOkBtnColor(androidx.databinding.ObservableBoolean ViewModelOkBtnColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80: refreshes pIdText (mask 0xc080).
     */
    private boolean onChangeViewModelPId(com.lorririx.module_base.bean.ObservableString ViewModelPId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100: re-evaluates the bottomIcon and bottomLayout visibility (mask 0xc900).
     */
    private boolean onChangeViewModelIsDialogSkip(androidx.databinding.ObservableBoolean ViewModelIsDialogSkip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200: pushes the new value to the progress bar (mask 0xc200).
     */
    private boolean onChangeViewModelProcess(androidx.databinding.ObservableInt ViewModelProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400: refreshes the progressTv text (mask 0xc400).
     */
    private boolean onChangeViewModelProcessStr(com.lorririx.module_base.bean.ObservableString ViewModelProcessStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800: part of mask 0xc900, so a change to isClick alone also rereads isDialogSkip,
     * because the bottom visibility depends on both.
     */
    private boolean onChangeViewModelIsClick(androidx.databinding.ObservableBoolean ViewModelIsClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000: recomputes progressTv visibility (mask 0xd000).
     */
    private boolean onChangeViewModelIsShowProcess(androidx.databinding.ObservableBoolean ViewModelIsShowProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000: refreshes newVerText (mask 0xe000).
     */
    private boolean onChangeViewModelNewVer(com.lorririx.module_base.bean.ObservableString ViewModelNewVer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first read the values the dirty bits call for, then write only the views
     * whose masks match. Every locally computed value starts as null, 0 or false, so a missing
     * view model or observable comes out as empty text, no command, progress 0 or a false flag.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass, rather than being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirmwareUpdateViewModel viewModel = this.mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        String viewModelPIdGet = null;
        int progressTvVisibility = 0;
        Drawable updateButtonBackground = null;
        boolean viewModelIsSuccessNot = false;
        BindingCommand<Void> viewModelOnClickRepair = null;
        String viewModelNewVerGet = null;
        String viewModelProcessStrGet = null;
        boolean viewModelIsSuccessGet = false;
        String viewModelCurrentVerGet = null;
        BindingCommand<Void> viewModelTopClick = null;
        String viewModelUpdateTipGet = null;
        String viewModelButtonTextTipGet = null;
        BindingCommand<Void> viewModelOnClickUpdate = null;
        boolean viewModelIsDialogSkipGet = false;
        BindingCommand<Void> viewModelBottomClick = null;
        Drawable repairButtonBackground = null;
        int viewModelProcessGet = 0;

        // Skips all reads when none of the low 16 bits is set. Only those bits are ever stored in
        // mDirtyFlags.
        if ((dirtyFlags & 0xffffL) != 0) {
            if ((dirtyFlags & 0xc002L) != 0) {
                // read viewModel.buttonTextTip
                ObservableString viewModelButtonTextTip = viewModel != null ? viewModel.getButtonTextTip() : null;
                // Listens to the current observable under id 1. Handing over a different object
                // moves the listener, and null removes it, so a replaced view model stops driving
                // this view.
                updateRegistration(1, viewModelButtonTextTip);
                if (viewModelButtonTextTip != null) {
                    viewModelButtonTextTipGet = viewModelButtonTextTip.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                // read viewModel.currentVer
                ObservableString viewModelCurrentVer = viewModel != null ? viewModel.getCurrentVer() : null;
                updateRegistration(2, viewModelCurrentVer);
                if (viewModelCurrentVer != null) {
                    viewModelCurrentVerGet = viewModelCurrentVer.get();
                }
            }
            // The toolbar view model and the four click commands are not observable, so they are
            // reread only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                viewModelOnClickRepair = viewModel.getOnClickRepair();
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelTopClick = viewModel.getTopClick();
                viewModelOnClickUpdate = viewModel.getOnClickUpdate();
                viewModelBottomClick = viewModel.getBottomClick();
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                // read viewModel.updateBtnColor
                ObservableBoolean viewModelUpdateBtnColor = viewModel != null ? viewModel.getUpdateBtnColor() : null;
                updateRegistration(3, viewModelUpdateBtnColor);
                boolean viewModelUpdateBtnColorGet = false;
                if (viewModelUpdateBtnColor != null) {
                    viewModelUpdateBtnColorGet = viewModelUpdateBtnColor.get();
                }
                if (viewModelUpdateBtnColorGet) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
                // When updateBtnColor is true the repair button gets the grey shape, otherwise the
                // red one. The drawable is resolved through AppCompatResources with the button's
                // own context.
                repairButtonBackground = AppCompatResources.getDrawable(repairButton.getContext(), viewModelUpdateBtnColorGet ? com.lorririx.module_base.R.drawable.shape_dc_grey_button : R.drawable.shape_red_button);
            }
            // isUpdateDone's bit 0x1 is in this mask because the tip colour needs isSuccess first.
            // The branch taken is recorded in the local copy of the flags.
            if ((dirtyFlags & 0xc011L) != 0) {
                // read viewModel.isSuccess
                ObservableBoolean viewModelIsSuccess = viewModel != null ? viewModel.isSuccess() : null;
                updateRegistration(4, viewModelIsSuccess);
                if (viewModelIsSuccess != null) {
                    viewModelIsSuccessGet = viewModelIsSuccess.get();
                }
                viewModelIsSuccessNot = !viewModelIsSuccessGet;
                if (viewModelIsSuccessNot) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    // Marks isSuccess as true; only this marker lets isUpdateDone be read further
                    // down.
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                // read viewModel.updateTip
                ObservableString viewModelUpdateTip = viewModel != null ? viewModel.getUpdateTip() : null;
                updateRegistration(5, viewModelUpdateTip);
                if (viewModelUpdateTip != null) {
                    viewModelUpdateTipGet = viewModelUpdateTip.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                // read viewModel.okBtnColor
                ObservableBoolean viewModelOkBtnColor = viewModel != null ? viewModel.getOkBtnColor() : null;
                updateRegistration(6, viewModelOkBtnColor);
                boolean viewModelOkBtnColorGet = false;
                if (viewModelOkBtnColor != null) {
                    viewModelOkBtnColorGet = viewModelOkBtnColor.get();
                }
                if (viewModelOkBtnColorGet) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
                // When okBtnColor is true the update button gets the blue shape, otherwise the
                // grey one.
                updateButtonBackground = AppCompatResources.getDrawable(updateButton.getContext(), viewModelOkBtnColorGet ? R.drawable.shape_new_blue_button : com.lorririx.module_base.R.drawable.shape_dc_grey_button);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                // read viewModel.pId
                ObservableString viewModelPId = viewModel != null ? viewModel.getPId() : null;
                updateRegistration(7, viewModelPId);
                if (viewModelPId != null) {
                    viewModelPIdGet = viewModelPId.get();
                }
            }
            // Fires on a change to isDialogSkip, on a change to isClick, or on a new view model,
            // because both bottom views depend on these two flags.
            if ((dirtyFlags & 0xc900L) != 0) {
                // read viewModel.isDialogSkip
                ObservableBoolean viewModelIsDialogSkip = viewModel != null ? viewModel.isDialogSkip() : null;
                updateRegistration(8, viewModelIsDialogSkip);
                if (viewModelIsDialogSkip != null) {
                    viewModelIsDialogSkipGet = viewModelIsDialogSkip.get();
                }
                if (viewModelIsDialogSkipGet) {
                    dirtyFlags |= 0x20020000L;
                }
                else {
                    // Sets the two markers that make isClick be read below: 0x10000 guards
                    // bottomIcon and 0x10000000 guards bottomLayout.
                    dirtyFlags |= 0x10010000L;
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                // read viewModel.process
                ObservableInt viewModelProcess = viewModel != null ? viewModel.getProcess() : null;
                updateRegistration(9, viewModelProcess);
                if (viewModelProcess != null) {
                    viewModelProcessGet = viewModelProcess.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                // read viewModel.processStr
                ObservableString viewModelProcessStr = viewModel != null ? viewModel.getProcessStr() : null;
                updateRegistration(10, viewModelProcessStr);
                if (viewModelProcessStr != null) {
                    viewModelProcessStrGet = viewModelProcessStr.get();
                }
            }
            // Mask 0xd000 covers isShowProcess, a new view model and full invalidation. progressTv
            // is shown only while the flag is true, otherwise GONE.
            if ((dirtyFlags & 0xd000L) != 0) {
                // read viewModel.isShowProcess
                ObservableBoolean viewModelIsShowProcess = viewModel != null ? viewModel.isShowProcess() : null;
                updateRegistration(12, viewModelIsShowProcess);
                boolean viewModelIsShowProcessGet = false;
                if (viewModelIsShowProcess != null) {
                    viewModelIsShowProcessGet = viewModelIsShowProcess.get();
                }
                if (viewModelIsShowProcessGet) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                // read viewModel.isShowProcess.get() ? View.VISIBLE : View.GONE
                progressTvVisibility = viewModelIsShowProcessGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0xe000 covers the newVer bit together with the view model and invalidate-all
            // bits.
            if ((dirtyFlags & 0xe000L) != 0) {
                // read viewModel.newVer
                ObservableString viewModelNewVer = viewModel != null ? viewModel.getNewVer() : null;
                updateRegistration(13, viewModelNewVer);
                if (viewModelNewVer != null) {
                    viewModelNewVerGet = viewModelNewVer.get();
                }
            }
        }

        // isUpdateDone is only read while isSuccess is true
        int updateTipTextColor = 0;
        // Reached only when isSuccess was just read as true. For example, isSuccess true with
        // isUpdateDone true gives colorBlueButtonBg, and with isUpdateDone false it gives white.
        if ((dirtyFlags & 0x40000000L) != 0) {
            ObservableBoolean viewModelIsUpdateDone = viewModel != null ? viewModel.isUpdateDone() : null;
            updateRegistration(0, viewModelIsUpdateDone);
            boolean viewModelIsUpdateDoneGet = false;
            if (viewModelIsUpdateDone != null) {
                viewModelIsUpdateDoneGet = viewModelIsUpdateDone.get();
            }
            if (viewModelIsUpdateDoneGet) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
            updateTipTextColor = viewModelIsUpdateDoneGet ? getColorFromResource(this.updateTip, com.lorririx.module_base.R.color.colorBlueButtonBg) : getColorFromResource(this.updateTip, R.color.white);
        }

        // isClick is only read while isDialogSkip is false
        int bottomIconVisibility = 0;
        int bottomLayoutVisibility = 0;
        // Reached only when isDialogSkip was just read as false.
        if ((dirtyFlags & 0x10010000L) != 0) {
            ObservableBoolean viewModelIsClick = viewModel != null ? viewModel.isClick() : null;
            updateRegistration(11, viewModelIsClick);
            boolean viewModelIsClickGet = false;
            if (viewModelIsClick != null) {
                viewModelIsClickGet = viewModelIsClick.get();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= viewModelIsClickGet ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= viewModelIsClickGet ? 0x8000000L : 0x4000000L;
            }
            // With isDialogSkip false, isClick true hides bottomIcon and keeps bottomLayout
            // visible. isClick false does the opposite: the icon is visible and the layout is
            // GONE.
            bottomIconVisibility = ((dirtyFlags & 0x10000L) != 0 && viewModelIsClickGet) ? View.GONE : View.VISIBLE;
            bottomLayoutVisibility = ((dirtyFlags & 0x10000000L) != 0 && !viewModelIsClickGet) ? View.GONE : View.VISIBLE;
        }
        // isDialogSkip true overrides both views to GONE. In the else case the same mask guards
        // the setVisibility calls below, so the zeros assigned there are never applied.
        if ((dirtyFlags & 0xc900L) != 0) {
            if (viewModelIsDialogSkipGet) {
                bottomIconVisibility = View.GONE;
                bottomLayoutVisibility = View.GONE;
            }
        }
        else {
            bottomIconVisibility = 0;
            bottomLayoutVisibility = 0;
        }
        // A failed result (isSuccess false) paints the tip red and replaces the default of 0. When
        // the mask does not match, the colour is never applied, because the setTextColor call
        // below uses the same mask.
        if ((dirtyFlags & 0xc011L) != 0) {
            if (viewModelIsSuccessNot) {
                updateTipTextColor = getColorFromResource(this.updateTip, R.color.red);
            }
        }
        else {
            updateTipTextColor = 0;
        }

        // The toolbar view model and the four click commands are attached only when the view model
        // changes or everything is invalidated.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
            ViewAdapter.onClickCommand(this.updateButton, viewModelOnClickUpdate);
            ViewAdapter.onClickCommand(this.bottomIcon, viewModelBottomClick);
            ViewAdapter.onClickCommand(this.topIcon, viewModelTopClick);
            ViewAdapter.onClickCommand(this.repairButton, viewModelOnClickRepair);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewBindingAdapter.setBackground(this.updateButton, updateButtonBackground);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.updateButton, viewModelButtonTextTipGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.pIdText, viewModelPIdGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.currentVerText, viewModelCurrentVerGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.newVerText, viewModelNewVerGet);
        }
        if ((dirtyFlags & 0xc900L) != 0) {
            this.bottomIcon.setVisibility(bottomIconVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewBindingAdapter.setBackground(this.repairButton, repairButtonBackground);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            com.lorririx.module_base.binding.progressbar.ViewAdapter.setProgress(this.progressBar, viewModelProcessGet);
        }
        // The shadow depends only on isSuccess. Mask 0xc010 leaves out the isUpdateDone bit,
        // unlike the tip colour.
        if ((dirtyFlags & 0xc010L) != 0) {
            com.lorririx.module_base.binding.progressbar.ViewAdapter.shadowColor(this.progressBar, viewModelIsSuccessGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.progressTv, viewModelProcessStrGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.progressTv.setVisibility(progressTvVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.updateTip, viewModelUpdateTipGet);
        }
        // Applies the colour worked out from both isSuccess and isUpdateDone: red on failure,
        // otherwise blue or white depending on isUpdateDone.
        if ((dirtyFlags & 0xc011L) != 0) {
            this.updateTip.setTextColor(updateTipTextColor);
        }
        // Runs the toolbar binding's own pending work in this same pass, after its toolbar view
        // model may have just been set above.
        executeBindingsOn(toolbarBinding);
    }
}
