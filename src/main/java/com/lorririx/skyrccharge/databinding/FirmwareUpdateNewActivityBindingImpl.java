/*
 * Binds a firmware-update screen layout to a view model. The screen shows five texts (an id,
 * current and new version, a tip and progress text), a progress bar, two buttons with backgrounds
 * chosen by booleans, a pair of views with opposite visibility, four click commands and an
 * included toolbar. A new view model or a change in any observed field sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears that mask. It re-reads only the
 * view-model members whose bits are set, re-registers listeners on them and pushes the results
 * into the views. The included toolbar binding is invalidated, given a lifecycle owner and
 * executed together with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;

/**
 * Holds the views found by mapBindings plus one 64-bit dirty mask. Bits 0–12 stand for the
 * observed view-model fields, 0x2000 for the view model itself and 0x4000 for a full refresh.
 * Higher bits are only set on the local copy inside executeBindings.
 */
public class FirmwareUpdateNewActivityBindingImpl extends FirmwareUpdateNewActivityBinding {

    /**
     * The bindings array has 15 slots. Slot 1, the LinearLayout, includes layout_toolbar, and that
     * binding is stored in slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * content_rl has an id but no expressions. It gets slot 14 so the constructor can hand it to
     * the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {13},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_rl, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding for the included toolbar. Its view model is set from this view model's
     * toolbarViewModel field, and its pending work runs at the end of executeBindings.
     */
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView11;
    /**
     * Button view. Its text, background and click command all come from the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown when isClick is false. It is always the opposite of mboundView6 and sends bottomClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Sends topClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Its background switches between grey and red, and it sends onClickRepair.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array using sIncludes and
     * sViewsWithIds. The private constructor then reads the views out of those slots.
     */
    public FirmwareUpdateNewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FirmwareUpdateNewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed-field slots, matching localFieldId 0 through 12 in
        // onFieldChange. The superclass receives content_rl (slot 14), the progress bar (slot 11)
        // and two text views (slots 10 and 9), which are later used as progressBar, progressTv and
        // updateTip.
        super(bindingComponent, root, 13
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. Every bound view below gets the
        // same treatment once the array has been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[13];
        // Registers the toolbar as a contained binding of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.progressTv.setTag(null);
        this.updateTip.setTag(null);
        // Attaches this binding to the root view so the root can be mapped back to it.
        setRootTag(root);
        // Overwrites the all-ones initial mask with the full-refresh bit. The first
        // executeBindings therefore reads every value and registers every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here. 0x4000 is in every block mask (0x6xxx,
                // 0x7000, 0x7fff), so this one bit makes every section of executeBindings run.
                mDirtyFlags = 0x4000L;
        }
        // The toolbar's own bindings are refreshed as well, because its values do not pass through
        // this binding's mask.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.update.FirmwareUpdateNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.update.FirmwareUpdateNewViewModel ViewModel) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every block mask, so swapping the model re-reads all members. That
            // includes the command and toolbar block, which is gated only by 0x6000.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar binding is given the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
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
                return onChangeViewModelOkBtnColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPId((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelProcess((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelProcessStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelIsClick((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowProcess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelNewVer((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateDone(androidx.databinding.ObservableBoolean ViewModelIsUpdateDone, int fieldId) {
        // Only fieldId 0 marks the mask, setting 0x1 for isUpdateDone. Any other fieldId returns
        // false and leaves the mask untouched. Each handler below follows this pattern with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTextTip(ObservableString ViewModelButtonTextTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentVer(ObservableString ViewModelCurrentVer, int fieldId) {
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
    private boolean onChangeViewModelOkBtnColor(androidx.databinding.ObservableBoolean ViewModelOkBtnColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPId(com.lorririx.module_base.bean.ObservableString ViewModelPId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only int-valued field. Its bit 0x100 gates the progress-bar update.
     */
    private boolean onChangeViewModelProcess(androidx.databinding.ObservableInt ViewModelProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProcessStr(com.lorririx.module_base.bean.ObservableString ViewModelProcessStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClick(androidx.databinding.ObservableBoolean ViewModelIsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowProcess(androidx.databinding.ObservableBoolean ViewModelIsShowProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewVer(com.lorririx.module_base.bean.ObservableString ViewModelNewVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals hold what this pass reads. When the view model or a member is null they
        // keep their defaults (null, false or 0), and those defaults are what the views receive.
        long dirtyFlags = 0;
        int ViewModelProcessInt0 = 0;
        java.lang.String ViewModelButtonTextTipGet = null;
        java.lang.String ViewModelUpdateTipGet = null;
        java.lang.String ViewModelCurrentVerGet = null;
        java.lang.String ViewModelNewVerGet = null;
        java.lang.String ViewModelPIdGet = null;
        java.lang.String ViewModelProcessStrGet = null;
        boolean ViewModelUpdateBtnColorGetBoolean1 = false;
        boolean ViewModelOkBtnColorGetBoolean1 = false;
        boolean ViewModelIsClickGetBoolean1 = false;
        boolean ViewModelIsShowProcessGetBoolean1 = false;
        boolean ViewModelIsSuccessGetBoolean1 = false;
        boolean ViewModelIsSuccess1ViewModelIsSuccessGetBoolean0 = false;
        boolean ViewModelIsUpdateDoneGetBoolean0 = false;
        android.graphics.drawable.Drawable ViewModelOkBtnColorViewMboundView12AndroidDrawableShapeNewBlueButtonViewMboundView12AndroidDrawableShapeDcGreyButton = null;
        android.graphics.drawable.Drawable ViewModelUpdateBtnColorViewMboundView8AndroidDrawableShapeDcGreyButtonViewMboundView8AndroidDrawableShapeRedButton = null;
        int ViewModelIsClickViewMboundView5AndroidVisibilityGONEViewMboundView5AndroidVisibilityVISIBLE = 0;
        int ViewModelIsClickViewMboundView6AndroidVisibilityVISIBLEViewMboundView6AndroidVisibilityGONE = 0;
        int ViewModelIsShowProcessViewProgressTvAndroidVisibilityVISIBLEViewProgressTvAndroidVisibilityGONE = 0;
        int ViewModelIsUpdateDoneViewUpdateTipAndroidColorColorBlueButtonBgViewUpdateTipAndroidColorXTextColorBlack = 0;
        int ViewModelIsSuccessViewUpdateTipAndroidColorRedViewModelIsUpdateDoneColor = 0;
        androidx.databinding.ObservableInt ViewModelProcess = null;
        androidx.databinding.ObservableBoolean ViewModelIsSuccess = null;
        androidx.databinding.ObservableBoolean ViewModelIsUpdateDone = null;
        androidx.databinding.ObservableBoolean ViewModelUpdateBtnColor = null;
        androidx.databinding.ObservableBoolean ViewModelIsShowProcess = null;
        androidx.databinding.ObservableBoolean ViewModelIsClick = null;
        androidx.databinding.ObservableBoolean ViewModelOkBtnColor = null;
        com.lorririx.module_base.bean.ObservableString ViewModelButtonTextTip = null;
        com.lorririx.module_base.bean.ObservableString ViewModelPId = null;
        com.lorririx.module_base.bean.ObservableString ViewModelNewVer = null;
        com.lorririx.module_base.bean.ObservableString ViewModelUpdateTip = null;
        com.lorririx.module_base.bean.ObservableString ViewModelCurrentVer = null;
        com.lorririx.module_base.bean.ObservableString ViewModelProcessStr = null;
        BindingCommand<Void> ViewModelOnClickRepair = null;
        BindingCommand<Void> ViewModelTopClick = null;
        BindingCommand<Void> ViewModelBottomClick = null;
        BindingCommand<Void> ViewModelOnClickUpdate = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel ViewModelToolbarViewModel = null;
        com.lorririx.skyrccharge.model.update.FirmwareUpdateNewViewModel ViewModel = mViewModel;

        // The mask is copied and cleared under the lock. A change that arrives during the pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7fff covers bits 0–14, that is every observed field plus the view-model and
        // full-refresh bits. If none is set, the member reads below are skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6002 combines full refresh, view model and buttonTextTip (0x2). Each block follows
            // the same steps: read the member from the current model, register it under its slot
            // so later changes reach onFieldChange, then read its value.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.buttonTextTip
                        ViewModelButtonTextTip = ViewModel.getButtonTextTip();
                    }
                    // Points slot 1 at the current object, so after a model swap the listener
                    // follows the new field. A null model passes null here.
                    updateRegistration(1, ViewModelButtonTextTip);


                    if (ViewModelButtonTextTip != null) {
                        // read viewModel.buttonTextTip.get()
                        ViewModelButtonTextTipGet = ViewModelButtonTextTip.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.currentVer
                        ViewModelCurrentVer = ViewModel.getCurrentVer();
                    }
                    updateRegistration(2, ViewModelCurrentVer);


                    if (ViewModelCurrentVer != null) {
                        // read viewModel.currentVer.get()
                        ViewModelCurrentVerGet = ViewModelCurrentVer.get();
                    }
            }
            // These members are plain reads and are not observed. They refresh only on a new view
            // model or a full refresh, never when a single field changes.
            if ((dirtyFlags & 0x6000L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.onClickRepair
                        ViewModelOnClickRepair = ViewModel.getOnClickRepair();
                        // read viewModel.toolbarViewModel
                        ViewModelToolbarViewModel = ViewModel.toolbarViewModel;
                        // read viewModel.topClick
                        ViewModelTopClick = ViewModel.getTopClick();
                        // read viewModel.onClickUpdate
                        ViewModelOnClickUpdate = ViewModel.getOnClickUpdate();
                        // read viewModel.bottomClick
                        ViewModelBottomClick = ViewModel.getBottomClick();
                    }
            }
            // updateBtnColor is slot 3, bit 0x8. Its boolean chooses the background of
            // mboundView8.
            if ((dirtyFlags & 0x6008L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.updateBtnColor
                        ViewModelUpdateBtnColor = ViewModel.getUpdateBtnColor();
                    }
                    updateRegistration(3, ViewModelUpdateBtnColor);


                    if (ViewModelUpdateBtnColor != null) {
                        // read viewModel.updateBtnColor.get()
                        ViewModelUpdateBtnColorGetBoolean1 = ViewModelUpdateBtnColor.get();
                    }
                if((dirtyFlags & 0x6008L) != 0) {
                    // Example: a true value takes the first branch here, and below it selects the
                    // grey drawable. False selects the red one. Both are resolved with
                    // mboundView8's context.
                    if(ViewModelUpdateBtnColorGetBoolean1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.updateBtnColor.get() ? @drawable/shape_dc_grey_button : @drawable/shape_red_button
                    ViewModelUpdateBtnColorViewMboundView8AndroidDrawableShapeDcGreyButtonViewMboundView8AndroidDrawableShapeRedButton = ((ViewModelUpdateBtnColorGetBoolean1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), com.lorririx.module_base.R.drawable.shape_dc_grey_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.shape_red_button)));
            }
            // 0x6011 also includes the isUpdateDone bit 0x1, because the tip colour depends on
            // both fields. So isSuccess is re-read even when only isUpdateDone changed.
            if ((dirtyFlags & 0x6011L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.isSuccess
                        ViewModelIsSuccess = ViewModel.isSuccess();
                    }
                    updateRegistration(4, ViewModelIsSuccess);


                    if (ViewModelIsSuccess != null) {
                        // read viewModel.isSuccess.get()
                        ViewModelIsSuccessGetBoolean1 = ViewModelIsSuccess.get();
                    }
                    // read !viewModel.isSuccess.get()
                    ViewModelIsSuccess1ViewModelIsSuccessGetBoolean0 = !ViewModelIsSuccessGetBoolean1;
                // The negated value picks the branch. If isSuccess is false, 0x400000 (red) is
                // set. If it is true, 0x200000 is set, and that bit is the only trigger for
                // reading isUpdateDone below.
                if((dirtyFlags & 0x6011L) != 0) {
                    if(ViewModelIsSuccess1ViewModelIsSuccessGetBoolean0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.updateTip
                        ViewModelUpdateTip = ViewModel.getUpdateTip();
                    }
                    updateRegistration(5, ViewModelUpdateTip);


                    if (ViewModelUpdateTip != null) {
                        // read viewModel.updateTip.get()
                        ViewModelUpdateTipGet = ViewModelUpdateTip.get();
                    }
            }
            // okBtnColor is slot 6, bit 0x40. True gives mboundView12 the blue drawable and false
            // the grey one, resolved with mboundView12's context.
            if ((dirtyFlags & 0x6040L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.okBtnColor
                        ViewModelOkBtnColor = ViewModel.getOkBtnColor();
                    }
                    updateRegistration(6, ViewModelOkBtnColor);


                    if (ViewModelOkBtnColor != null) {
                        // read viewModel.okBtnColor.get()
                        ViewModelOkBtnColorGetBoolean1 = ViewModelOkBtnColor.get();
                    }
                if((dirtyFlags & 0x6040L) != 0) {
                    if(ViewModelOkBtnColorGetBoolean1) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.okBtnColor.get() ? @drawable/shape_new_blue_button : @drawable/shape_dc_grey_button
                    ViewModelOkBtnColorViewMboundView12AndroidDrawableShapeNewBlueButtonViewMboundView12AndroidDrawableShapeDcGreyButton = ((ViewModelOkBtnColorGetBoolean1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.shape_new_blue_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), com.lorririx.module_base.R.drawable.shape_dc_grey_button)));
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.PId
                        ViewModelPId = ViewModel.getPId();
                    }
                    updateRegistration(7, ViewModelPId);


                    if (ViewModelPId != null) {
                        // read viewModel.PId.get()
                        ViewModelPIdGet = ViewModelPId.get();
                    }
            }
            // The ObservableInt value defaults to 0 when the model or the field is null. A null
            // model therefore resets the progress bar to 0.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.process
                        ViewModelProcess = ViewModel.getProcess();
                    }
                    updateRegistration(8, ViewModelProcess);


                    if (ViewModelProcess != null) {
                        // read viewModel.process.get()
                        ViewModelProcessInt0 = ViewModelProcess.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.processStr
                        ViewModelProcessStr = ViewModel.getProcessStr();
                    }
                    updateRegistration(9, ViewModelProcessStr);


                    if (ViewModelProcessStr != null) {
                        // read viewModel.processStr.get()
                        ViewModelProcessStrGet = ViewModelProcessStr.get();
                    }
            }
            // isClick drives two visibilities at once. True makes mboundView5 GONE (8) and
            // mboundView6 VISIBLE (0), and false swaps them, so exactly one of the two is shown.
            if ((dirtyFlags & 0x6400L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.isClick
                        ViewModelIsClick = ViewModel.isClick();
                    }
                    updateRegistration(10, ViewModelIsClick);


                    if (ViewModelIsClick != null) {
                        // read viewModel.isClick.get()
                        ViewModelIsClickGetBoolean1 = ViewModelIsClick.get();
                    }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(ViewModelIsClickGetBoolean1) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isClick.get() ? 8 : 0
                    ViewModelIsClickViewMboundView5AndroidVisibilityGONEViewMboundView5AndroidVisibilityVISIBLE = ((ViewModelIsClickGetBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isClick.get() ? 0 : 8
                    ViewModelIsClickViewMboundView6AndroidVisibilityVISIBLEViewMboundView6AndroidVisibilityGONE = ((ViewModelIsClickGetBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowProcess true shows progressTv (0), and false hides it with GONE (8), which
            // also frees its space.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isShowProcess
                        ViewModelIsShowProcess = ViewModel.isShowProcess();
                    }
                    updateRegistration(11, ViewModelIsShowProcess);


                    if (ViewModelIsShowProcess != null) {
                        // read viewModel.isShowProcess.get()
                        ViewModelIsShowProcessGetBoolean1 = ViewModelIsShowProcess.get();
                    }
                if((dirtyFlags & 0x6800L) != 0) {
                    if(ViewModelIsShowProcessGetBoolean1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isShowProcess.get() ? 0 : 8
                    ViewModelIsShowProcessViewProgressTvAndroidVisibilityVISIBLEViewProgressTvAndroidVisibilityGONE = ((ViewModelIsShowProcessGetBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x7000 is bits 12–14: newVer (0x1000) plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.newVer
                        ViewModelNewVer = ViewModel.getNewVer();
                    }
                    updateRegistration(12, ViewModelNewVer);


                    if (ViewModelNewVer != null) {
                        // read viewModel.newVer.get()
                        ViewModelNewVerGet = ViewModelNewVer.get();
                    }
            }
        }

        // Gated only by 0x200000, which is set above when isSuccess is true. isUpdateDone is read
        // and registered in slot 0 only on that branch. When isSuccess is false, its earlier
        // registration is left as it was.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.isUpdateDone
                    ViewModelIsUpdateDone = ViewModel.isUpdateDone();
                }
                updateRegistration(0, ViewModelIsUpdateDone);


                if (ViewModelIsUpdateDone != null) {
                    // read viewModel.isUpdateDone.get()
                    ViewModelIsUpdateDoneGetBoolean0 = ViewModelIsUpdateDone.get();
                }
            if((dirtyFlags & 0x200000L) != 0) {
                // The chosen colour is resolved against updateTip. True gives colorBlueButtonBg
                // and false gives x_text_color_black3.
                if(ViewModelIsUpdateDoneGetBoolean0) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read viewModel.isUpdateDone.get() ? @color/colorBlueButtonBg : @color/x_text_color_black3
                ViewModelIsUpdateDoneViewUpdateTipAndroidColorColorBlueButtonBgViewUpdateTipAndroidColorXTextColorBlack = ((ViewModelIsUpdateDoneGetBoolean0) ? (getColorFromResource(updateTip, com.lorririx.module_base.R.color.colorBlueButtonBg)) : (getColorFromResource(updateTip, com.lorririx.module_base.R.color.x_text_color_black3)));
        }

        // Worked cases: isSuccess false gives red. isSuccess true with isUpdateDone true gives
        // colorBlueButtonBg. isSuccess true with isUpdateDone false gives x_text_color_black3.
        if ((dirtyFlags & 0x6011L) != 0) {

                // read !viewModel.isSuccess.get() ? @color/red : (update done colour)
                ViewModelIsSuccessViewUpdateTipAndroidColorRedViewModelIsUpdateDoneColor = ((ViewModelIsSuccess1ViewModelIsSuccessGetBoolean0) ? (getColorFromResource(updateTip, com.dorbero.lab.R.color.red)) : (ViewModelIsUpdateDoneViewUpdateTipAndroidColorColorBlueButtonBgViewUpdateTipAndroidColorXTextColorBlack));
        }
        // Attaches click commands: update on mboundView12, bottom on mboundView5, top on
        // mboundView7 and repair on mboundView8. With a null model each receives null. The toolbar
        // receives the view model's toolbarViewModel field.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.mboundView11.setToolbarViewModel(ViewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView12, ViewModelOnClickUpdate);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, ViewModelBottomClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, ViewModelTopClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, ViewModelOnClickRepair);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Sets the drawable chosen above from okBtnColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, ViewModelOkBtnColorViewMboundView12AndroidDrawableShapeNewBlueButtonViewMboundView12AndroidDrawableShapeDcGreyButton);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Shares mboundView12 with the okBtnColor background and the update command. Only the
            // text changes on bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ViewModelButtonTextTipGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelPIdGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelCurrentVerGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelNewVerGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView5.setVisibility(ViewModelIsClickViewMboundView5AndroidVisibilityGONEViewMboundView5AndroidVisibilityVISIBLE);
            this.mboundView6.setVisibility(ViewModelIsClickViewMboundView6AndroidVisibilityVISIBLEViewMboundView6AndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, ViewModelUpdateBtnColorViewMboundView8AndroidDrawableShapeDcGreyButtonViewMboundView8AndroidDrawableShapeRedButton);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Passes the value read above to the module's progress-bar adapter. With a null model
            // the value is 0.
            com.lorririx.module_base.binding.progressbar.ViewAdapter.setProgress(this.progressBar, ViewModelProcessInt0);
        }
        // Gated by the isSuccess bit alone (0x6010), unlike the tip colour, which also reacts to
        // isUpdateDone.
        if ((dirtyFlags & 0x6010L) != 0) {

            com.lorririx.module_base.binding.progressbar.ViewAdapter.shadowColor(this.progressBar, ViewModelIsSuccessGetBoolean1);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, ViewModelProcessStrGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.progressTv.setVisibility(ViewModelIsShowProcessViewProgressTvAndroidVisibilityVISIBLEViewProgressTvAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTip, ViewModelUpdateTipGet);
        }
        // The tip colour is reapplied whenever isSuccess or isUpdateDone changes, using the value
        // combined just above.
        if ((dirtyFlags & 0x6011L) != 0) {

            this.updateTip.setTextColor(ViewModelIsSuccessViewUpdateTipAndroidColorRedViewModelIsUpdateDoneColor);
        }
        // Runs the toolbar's pending bindings after this layout's values are set, including the
        // toolbar view model assigned earlier in this pass.
        executeBindingsOn(mboundView11);
    }
    /**
     * The all-ones starting value is replaced by 0x4000 in the constructor's invalidateAll. Every
     * method here reads or writes this field inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
