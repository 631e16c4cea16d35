/*
 * Keeps a layout of sixteen mapped views and an included toolbar in step with a
 * BD380HomeViewModel, and turns taps on four mode buttons into slecteMode calls. Observable fields
 * of the model report changes through onFieldChange, which sets one bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits, reads only the affected
 * values, and writes them to the views. The integer mode drives the background, text color and
 * text of tvCc, tvCp, tvCr and tvCv, and the unit label and set-value color. All of this state is
 * shared through mDirtyFlags under the object's lock, and through mViewModel, which setViewModel
 * replaces.
 */
package com.lorririx.skyrccharge.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.generated.callback.OnClickListener;
import com.lorririx.skyrccharge.model.bd380.BD380HomeViewModel;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * Binds one BD380HomeViewModel to its layout and is itself the target of its four click listeners
 * through OnClickListener.Listener. Every update, whether a model swap, a field change or a full
 * invalidation, goes through mDirtyFlags and executeBindings.
 */
public class Bd380HomeActivityBindingImpl extends Bd380HomeActivityBinding implements OnClickListener.Listener {

    /**
     * Describes the single include. Root position 0 holds a new_layout_toolbar layout, whose
     * binding lands in slot 15 of the bindings array and is kept in toolbarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 16 matches the slot count passed to mapBindings in the public constructor, so
        // slot 15 for the toolbar is in range.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {15},
            new int[] {R.layout.new_layout_toolbar});
        // Null tells mapBindings there are no views to collect by id alone, so every slot comes
        // from a tagged view or the include.
        sViewsWithIds = null;
    }
    // views
    private final NewLayoutToolbarBinding toolbarBinding;
    /**
     * These views are taken from fixed slots of the bindings array in the private constructor. The
     * four mode TextViews are not stored here; they are handed to the base class and used below as
     * tvCc, tvCp, tvCr and tvCv.
     */
    private final LinearLayout contentLayout;
    private final TextView modeText;
    private final TextView cutOffVoltageText;
    private final TextView dischargeTimeText;
    private final TextView timeText;
    private final LinearLayout startLayout;
    private final TextView startText;
    private final TextView captialText;
    private final TextView setValueText;
    private final TextView unitText;
    private final TextView voltageCutText;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * Collects the tagged views under root into a 16-slot array before delegating, so the private
     * constructor can cast each slot to the type it expects.
     */
    public Bd380HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Bd380HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding can register, matching localFieldId
        // cases 0 through 16 in onFieldChange. The TextViews in slots 2, 4, 5 and 3 go to the base
        // class, which holds them in its tv fields.
        super(bindingComponent, root, 17
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.toolbarBinding = (NewLayoutToolbarBinding) bindings[15];
        // Links the toolbar include to this binding as its container, so the two bindings are
        // driven together.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been mapped. This removes the marker mapBindings
        // used to find it.
        this.contentLayout.setTag(null);
        this.modeText = (TextView) bindings[1];
        this.modeText.setTag(null);
        this.cutOffVoltageText = (TextView) bindings[10];
        this.cutOffVoltageText.setTag(null);
        this.dischargeTimeText = (TextView) bindings[11];
        this.dischargeTimeText.setTag(null);
        this.timeText = (TextView) bindings[12];
        this.timeText.setTag(null);
        this.startLayout = (LinearLayout) bindings[13];
        this.startLayout.setTag(null);
        this.startText = (TextView) bindings[14];
        this.startText.setTag(null);
        this.captialText = (TextView) bindings[6];
        this.captialText.setTag(null);
        this.setValueText = (TextView) bindings[7];
        this.setValueText.setTag(null);
        this.unitText = (TextView) bindings[8];
        this.unitText.setTag(null);
        this.voltageCutText = (TextView) bindings[9];
        this.voltageCutText.setTag(null);
        this.tvCc.setTag(null);
        this.tvCp.setTag(null);
        this.tvCr.setTag(null);
        this.tvCv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Must come after the callbacks are created, because the first binding pass it schedules
        // attaches them to the mode buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40000 is flag 18. Every gate in executeBindings that contains 0x60000 fires on it, so
        // the next pass refreshes every view and attaches the click listeners. Assigning the flag,
        // rather than OR-ing it, drops any single-field bits, which this full refresh already
        // covers.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The toolbar include keeps its own flags, so it has to be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any flag is set here or in the toolbar include. It returns false
        // only when both are clean.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 60 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // left alone, and returning false tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (60 == variableId) {
            // The cast throws ClassCastException if the object is not a BD380HomeViewModel.
            setViewModel((BD380HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BD380HomeViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new model. Flag 17 (0x20000) is part of every read gate, so a model swap
        // re-reads and re-registers every observable. Passing null makes the next pass clear the
        // texts, because each read then yields null, while mode falls back to 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the toolbar include observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Each
        // case marks the matching bit from the flag map at the end of the class. A slot outside 0
        // to 16 returns false, which means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttrCp((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelCutOffVoltageValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStartStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelMode((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAttrCc((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 6 :
                return onChangeViewModelAttrCpSelect((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 7 :
                return onChangeViewModelDischargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAttrCr((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 9 :
                return onChangeViewModelAttrCv((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 10 :
                return onChangeViewModelAttrCvSelect((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 11 :
                return onChangeViewModelAttrCrSelect((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 12 :
                return onChangeViewModelSetValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelCaptialSet((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelModeStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 15 :
                return onChangeViewModelVoltageCutVol((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelAttrCcSelect((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * All seventeen handlers have this shape. Only fieldId 0 raises the bit, and it does so under
     * the same lock executeBindings holds when it takes and clears the flags, so a change that
     * arrives during a pass is kept for the next one. Any other field id returns false and changes
     * nothing.
     */
    private boolean onChangeViewModelAttrCp(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCutOffVoltageValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCutOffVoltageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartStr(com.lorririx.module_base.bean.ObservableString ViewModelStartStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The mode bit (0x10) feeds the styles of all four mode buttons and the unit label. It
     * therefore appears in more gates of executeBindings than any other single field bit.
     */
    private boolean onChangeViewModelMode(androidx.databinding.ObservableInt ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttrCc(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttrCpSelect(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCpSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDischargeTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDischargeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttrCr(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttrCv(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttrCvSelect(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCvSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttrCrSelect(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCrSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSetValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptialSet(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptialSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModeStr(com.lorririx.module_base.bean.ObservableString ViewModelModeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltageCutVol(androidx.databinding.ObservableField<java.lang.String> ViewModelVoltageCutVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttrCcSelect(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAttrCcSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets this pass own exactly the changes seen
        // so far. Later changes set fresh bits and request another pass. The local copy gains
        // extra high branch bits during this pass, and those bits never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works on one model even if setViewModel runs
        // in the meantime.
        BD380HomeViewModel viewModel = mViewModel;
        boolean isModeCv = false;
        boolean isModeCc = false;
        boolean isModeCp = false;
        boolean isModeCr = false;
        boolean modeAboveCp = false;
        int modeValue = 0;
        ObservableInt mode = null;
        int tvCvTextColor = 0;
        int tvCpTextColor = 0;
        int tvCcTextColor = 0;
        int tvCrTextColor = 0;
        Drawable tvCrBackground = null;
        Drawable tvCpBackground = null;
        Drawable tvCvBackground = null;
        Drawable tvCcBackground = null;
        ToolbarViewModel toolbarViewModel = null;
        BindingCommand<Void> setChange = null;
        BindingCommand<Void> cutOffVoltageChange = null;
        BindingCommand<Void> startCommand = null;
        BindingCommand<Void> timeChange = null;
        String setValueGet = null;
        String voltageCutVolGet = null;
        String modeStrGet = null;
        String startStrGet = null;
        String cutOffVoltageValueGet = null;
        String dischargeTimeGet = null;
        String timeValueGet = null;
        String captialSetGet = null;

        // 0x7ffff covers flags 0 to 18. Each block below tests a narrower mask that pairs its own
        // field bits with 0x60000, meaning the model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableField<String> cutOffVoltageValue = null;
                if (viewModel != null) {
                    // read ViewModel.cutOffVoltageValue
                    cutOffVoltageValue = viewModel.getCutOffVoltageValue();
                }
                // Registering slot 1 keeps a listener on the observable currently returned by the
                // model, so a later set comes back through onFieldChange case 1. With no model,
                // the slot is registered with null.
                updateRegistration(1, cutOffVoltageValue);
                if (cutOffVoltageValue != null) {
                    // read ViewModel.cutOffVoltageValue.get()
                    cutOffVoltageValueGet = cutOffVoltageValue.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableField<String> timeValue = null;
                if (viewModel != null) {
                    // read ViewModel.timeValue
                    timeValue = viewModel.getTimeValue();
                }
                updateRegistration(2, timeValue);
                if (timeValue != null) {
                    // read ViewModel.timeValue.get()
                    timeValueGet = timeValue.get();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableString startStr = null;
                if (viewModel != null) {
                    // read ViewModel.startStr
                    startStr = viewModel.getStartStr();
                }
                updateRegistration(3, startStr);
                if (startStr != null) {
                    // read ViewModel.startStr.get()
                    startStrGet = startStr.get();
                }
            }
            // 0x70f71 joins the mode bit with the text bits of all four buttons (0, 5, 6, 8, 9,
            // 10, 11 and 16). Choosing between a button's plain text and its select text needs the
            // current mode even when only a text changed.
            if ((dirtyFlags & 0x70f71L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mode
                    mode = viewModel.getMode();
                }
                updateRegistration(4, mode);
                if (mode != null) {
                    // read ViewModel.mode.get()
                    modeValue = mode.get();
                }

                // The tvCr group covers mode, attrCr and attrCrSelect. Mode 3 selects it, giving
                // white text and cr_press_bg. Any other value gives crColor and bd380_normal_bg.
                if ((dirtyFlags & 0x60910L) != 0) {
                    // read ViewModel.mode.get() == 3
                    isModeCr = modeValue == 3;
                    if ((dirtyFlags & 0x60010L) != 0) {
                        dirtyFlags |= isModeCr ? 288511851128422400L : 144255925564211200L;
                    }
                    if ((dirtyFlags & 0x60910L) != 0) {
                        // The bit added here decides which of attrCr or attrCrSelect the second
                        // tier reads. Only the text that will be shown is fetched and observed.
                        dirtyFlags |= isModeCr ? 72057594037927936L : 36028797018963968L;
                    }
                    if ((dirtyFlags & 0x60010L) != 0) {
                        tvCrTextColor = getColorFromResource(tvCr,
                                isModeCr ? com.dorbero.lab.R.color.white : com.lorririx.module_base.R.color.crColor);
                        tvCrBackground = AppCompatResources.getDrawable(tvCr.getContext(),
                                isModeCr ? R.drawable.cr_press_bg : R.drawable.bd380_normal_bg);
                    }
                }
                // Colors and drawables are recomputed only for a real mode change, a model swap or
                // a full refresh. A change to a text alone leaves the styling as it is.
                long modeDirty = dirtyFlags & 0x60010L;
                if (modeDirty != 0) {
                    // read ViewModel.mode.get() > 2
                    modeAboveCp = modeValue > 2;
                    if (modeDirty != 0) {
                        if (modeAboveCp) {
                            dirtyFlags |= 0x1004400000000000L;
                        }
                        else {
                            dirtyFlags |= 0x802200000000000L;
                        }
                    }
                }
                // The tvCc group covers mode, attrCc and attrCcSelect. Mode 0 selects it, giving
                // white text and cc_press_bg; otherwise it uses ccColor and bd380_normal_bg.
                if ((dirtyFlags & 0x70030L) != 0) {
                    // read ViewModel.mode.get() == 0
                    isModeCc = modeValue == 0;
                    if ((dirtyFlags & 0x60010L) != 0) {
                        dirtyFlags |= isModeCc ? 68723671040L : 34361835520L;
                    }
                    if ((dirtyFlags & 0x70030L) != 0) {
                        // 0x10000000000 later gates the read of attrCcSelect and 0x8000000000 the
                        // read of attrCc, so only the text chosen for tvCc is registered.
                        if (isModeCc) {
                            dirtyFlags |= 0x10000000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x60010L) != 0) {
                        tvCcTextColor = isModeCc ? getColorFromResource(tvCc, com.dorbero.lab.R.color.white)
                                : getColorFromResource(tvCc, com.lorririx.module_base.R.color.ccColor);
                        tvCcBackground = AppCompatResources.getDrawable(tvCc.getContext(),
                                isModeCc ? R.drawable.cc_press_bg : R.drawable.bd380_normal_bg);
                    }
                }
                // The tvCp group covers attrCp, mode and attrCpSelect, and mode 2 selects it.
                // 0x10000000 later gates the read of attrCpSelect and 0x8000000 the read of
                // attrCp.
                if ((dirtyFlags & 0x60051L) != 0) {
                    // read ViewModel.mode.get() == 2
                    isModeCp = modeValue == 2;
                    if ((dirtyFlags & 0x60010L) != 0) {
                        dirtyFlags |= isModeCp ? 17825792L : 8912896L;
                    }
                    if ((dirtyFlags & 0x60051L) != 0) {
                        if (isModeCp) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x60010L) != 0) {
                        tvCpTextColor = getColorFromResource(tvCp,
                                isModeCp ? com.dorbero.lab.R.color.white : com.lorririx.module_base.R.color.cpColor);
                        if (isModeCp) {
                            tvCpBackground = AppCompatResources.getDrawable(tvCp.getContext(), R.drawable.cp_press_bg);
                        }
                        else {
                            tvCpBackground = AppCompatResources.getDrawable(tvCp.getContext(), R.drawable.bd380_normal_bg);
                        }
                    }
                }
                // The tvCv group covers mode, attrCv and attrCvSelect, and mode 1 selects it. The
                // first constant set here gates the read of attrCvSelect (0x4000000) and the
                // second the read of attrCv (0x2000000).
                long cvDirty = dirtyFlags & 0x60610L;
                if (cvDirty != 0) {
                    // read ViewModel.mode.get() == 1
                    isModeCv = modeValue == 1;
                    if (cvDirty != 0) {
                        dirtyFlags |= isModeCv ? 67108864L : 33554432L;
                    }
                    if ((dirtyFlags & 0x60010L) != 0) {
                        dirtyFlags |= isModeCv ? 4672924418048L : 2336462209024L;
                    }
                    if ((dirtyFlags & 0x60010L) != 0) {
                        tvCvTextColor = getColorFromResource(tvCv,
                                isModeCv ? com.dorbero.lab.R.color.white : com.lorririx.module_base.R.color.cvColor);
                        if (isModeCv) {
                            tvCvBackground = AppCompatResources.getDrawable(tvCv.getContext(), R.drawable.cv_press_bg);
                        }
                        else {
                            tvCvBackground = AppCompatResources.getDrawable(tvCv.getContext(), R.drawable.bd380_normal_bg);
                        }
                    }
                }
            }
            // The commands and the toolbar model come from plain getters, not observables. They
            // are re-read only on a model swap or a full refresh, and stay null when there is no
            // model.
            if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
                cutOffVoltageChange = viewModel.getCutOffVoltageChange();
                timeChange = viewModel.getTimeChange();
                toolbarViewModel = viewModel.toolbarViewModel;
                startCommand = viewModel.getStartCommand();
                setChange = viewModel.getSetChange();
            }
            // The plain text fields follow one pattern: each pairs its own field bit with 0x60000,
            // registers its slot and reads the current value into a local.
            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableField<String> dischargeTime = null;
                if (viewModel != null) {
                    // read ViewModel.dischargeTime
                    dischargeTime = viewModel.getDischargeTime();
                }
                updateRegistration(7, dischargeTime);
                if (dischargeTime != null) {
                    // read ViewModel.dischargeTime.get()
                    dischargeTimeGet = dischargeTime.get();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                ObservableField<String> setValue = null;
                if (viewModel != null) {
                    // read ViewModel.setValue
                    setValue = viewModel.getSetValue();
                }
                updateRegistration(12, setValue);
                if (setValue != null) {
                    // read ViewModel.setValue.get()
                    setValueGet = setValue.get();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableField<String> captialSet = null;
                if (viewModel != null) {
                    // read ViewModel.captialSet
                    captialSet = viewModel.getCaptialSet();
                }
                updateRegistration(13, captialSet);
                if (captialSet != null) {
                    // read ViewModel.captialSet.get()
                    captialSetGet = captialSet.get();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableString modeStr = null;
                if (viewModel != null) {
                    // read ViewModel.modeStr
                    modeStr = viewModel.getModeStr();
                }
                updateRegistration(14, modeStr);
                if (modeStr != null) {
                    // read ViewModel.modeStr.get()
                    modeStrGet = modeStr.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                ObservableField<String> voltageCutVol = null;
                if (viewModel != null) {
                    // read ViewModel.voltageCutVol
                    voltageCutVol = viewModel.getVoltageCutVol();
                }
                updateRegistration(15, voltageCutVol);
                if (voltageCutVol != null) {
                    // read ViewModel.voltageCutVol.get()
                    voltageCutVolGet = voltageCutVol.get();
                }
            }
        }

        // This second tier is driven by the branch bits added above, not by mDirtyFlags. It reads
        // only the button texts that the mode choice will show.
        SpannableString attrCpGet = null;
        boolean modeAboveCv = false;
        SpannableString attrCcGet = null;
        SpannableString attrCpSelectGet = null;
        SpannableString attrCrGet = null;
        SpannableString attrCvSelectGet = null;
        SpannableString attrCcSelectGet = null;
        SpannableString attrCrSelectGet = null;
        SpannableString tvCvText = null;
        // The mask is the union of every branch bit tested inside this block, so the block is
        // skipped when the first tier chose no branch.
        if ((dirtyFlags & 0x98221801e000000L) != 0) {
            // Set only when mode is not 2, so the plain attrCp text is read for an unselected
            // tvCp.
            if ((dirtyFlags & 0x8000000L) != 0) {
                ObservableField<SpannableString> attrCp = null;
                if (viewModel != null) {
                    // read ViewModel.attrCp
                    attrCp = viewModel.getAttrCp();
                }
                updateRegistration(0, attrCp);
                if (attrCp != null) {
                    attrCpGet = attrCp.get();
                }
            }
            if ((dirtyFlags & 0x802200000000000L) != 0) {
                // Reads mode again under slot 4 so modeValue is current on this path. If there is
                // no model, it falls back to the local read in the first tier.
                ObservableInt unitMode = viewModel != null ? viewModel.getMode() : mode;
                updateRegistration(4, unitMode);
                if (unitMode != null) {
                    modeValue = unitMode.get();
                }
                // read ViewModel.mode.get() > 1
                modeAboveCv = modeValue > 1;
                if ((dirtyFlags & 0x800000000000000L) != 0) {
                    if (modeAboveCv) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0) {
                    if (modeAboveCv) {
                        dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x200000000000L) != 0) {
                    if (modeAboveCv) {
                        dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                ObservableField<SpannableString> attrCc = null;
                if (viewModel != null) {
                    // read ViewModel.attrCc
                    attrCc = viewModel.getAttrCc();
                }
                updateRegistration(5, attrCc);
                if (attrCc != null) {
                    attrCcGet = attrCc.get();
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                ObservableField<SpannableString> attrCpSelect = null;
                if (viewModel != null) {
                    // read ViewModel.attrCpSelect
                    attrCpSelect = viewModel.getAttrCpSelect();
                }
                updateRegistration(6, attrCpSelect);
                if (attrCpSelect != null) {
                    attrCpSelectGet = attrCpSelect.get();
                }
            }
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                ObservableField<SpannableString> attrCr = null;
                if (viewModel != null) {
                    // read ViewModel.attrCr
                    attrCr = viewModel.getAttrCr();
                }
                updateRegistration(8, attrCr);
                if (attrCr != null) {
                    attrCrGet = attrCr.get();
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                ObservableField<SpannableString> attrCv = null;
                if (viewModel != null) {
                    // read ViewModel.attrCv
                    attrCv = viewModel.getAttrCv();
                }
                updateRegistration(9, attrCv);
                if (attrCv != null) {
                    // tvCvText takes the plain attrCv value directly. The selection step below
                    // replaces it only when tvCv is the selected mode.
                    tvCvText = attrCv.get();
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                ObservableField<SpannableString> attrCvSelect = null;
                if (viewModel != null) {
                    // read ViewModel.attrCvSelect
                    attrCvSelect = viewModel.getAttrCvSelect();
                }
                updateRegistration(10, attrCvSelect);
                if (attrCvSelect != null) {
                    attrCvSelectGet = attrCvSelect.get();
                }
            }
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                ObservableField<SpannableString> attrCrSelect = null;
                if (viewModel != null) {
                    // read ViewModel.attrCrSelect
                    attrCrSelect = viewModel.getAttrCrSelect();
                }
                updateRegistration(11, attrCrSelect);
                if (attrCrSelect != null) {
                    attrCrSelectGet = attrCrSelect.get();
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                ObservableField<SpannableString> attrCcSelect = null;
                if (viewModel != null) {
                    // read ViewModel.attrCcSelect
                    attrCcSelect = viewModel.getAttrCcSelect();
                }
                updateRegistration(16, attrCcSelect);
                if (attrCcSelect != null) {
                    attrCcSelectGet = attrCcSelect.get();
                }
            }
        }

        // the selected mode shows its "select" text, the others their plain text
        if ((dirtyFlags & 0x60610L) != 0) {
            if (isModeCv) {
                tvCvText = attrCvSelectGet;
            }
        }
        else {
            tvCvText = null;
        }
        SpannableString tvCpText = null;
        if ((dirtyFlags & 0x60051L) != 0) {
            tvCpText = isModeCp ? attrCpSelectGet : attrCpGet;
        }
        SpannableString tvCcText = null;
        if ((dirtyFlags & 0x70030L) != 0) {
            tvCcText = !isModeCc ? attrCcGet : attrCcSelectGet;
        }
        SpannableString tvCrText = null;
        if ((dirtyFlags & 0x60910L) != 0) {
            tvCrText = !isModeCr ? attrCrGet : attrCrSelectGet;
        }

        int unitColor = 0;
        int setValueColor = 0;
        String unitString = null;
        // This third tier is reached only when mode is 1 or less. Mode 1 gives modeAboveCc true,
        // which yields cvColor for both fields and the v1 unit. Mode 0 or below yields ccColor and
        // the a unit.
        if ((dirtyFlags & 0x28000080000000L) != 0) {
            // read ViewModel.mode.get() > 0
            boolean modeAboveCc = modeValue > 0;
            if ((dirtyFlags & 0x80000000L) != 0) {
                dirtyFlags |= modeAboveCc ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                dirtyFlags |= modeAboveCc ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x20000000000000L) != 0) {
                dirtyFlags |= modeAboveCc ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (modeAboveCc) {
                    setValueColor = getColorFromResource(setValueText, com.lorririx.module_base.R.color.cvColor);
                }
                else {
                    setValueColor = getColorFromResource(setValueText, com.lorririx.module_base.R.color.ccColor);
                }
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                if (modeAboveCc) {
                    unitString = unitText.getResources().getString(R.string.v1);
                }
                else {
                    unitString = unitText.getResources().getString(R.string.a);
                }
            }
            if ((dirtyFlags & 0x20000000000000L) != 0) {
                if (modeAboveCc) {
                    unitColor = getColorFromResource(unitText, com.lorririx.module_base.R.color.cvColor);
                }
                else {
                    unitColor = getColorFromResource(unitText, com.lorririx.module_base.R.color.ccColor);
                }
            }
        }
        // On the mode-2 path this sets cpColor. When the second tier was not reached, because mode
        // is above 2 or mode did not change, this value and the two below are reset. The final
        // merge then supplies crColor and r1, or applies nothing.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            if (modeAboveCv) {
                setValueColor = getColorFromResource(setValueText, com.lorririx.module_base.R.color.cpColor);
            }
        }
        else {
            setValueColor = 0;
        }
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (modeAboveCv) {
                unitString = unitText.getResources().getString(R.string.w);
            }
        }
        else {
            unitString = null;
        }
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (modeAboveCv) {
                unitColor = getColorFromResource(unitText, com.lorririx.module_base.R.color.cpColor);
            }
        }
        else {
            unitColor = 0;
        }
        // Final merge: a mode above 2 wins with crColor and r1, and otherwise the lower tiers'
        // values stand. Traced through: 0 gives a/ccColor, 1 gives v1/cvColor, 2 gives w/cpColor,
        // and 3 or more gives r1/crColor.
        long modeChangedFlags = dirtyFlags & 0x60010L;
        int setValueTextColor = 0;
        int unitTextColor = 0;
        if (modeChangedFlags != 0) {
            unitTextColor = modeAboveCp ? getColorFromResource(unitText, com.lorririx.module_base.R.color.crColor) : unitColor;
            if (modeAboveCp) {
                unitString = unitText.getResources().getString(R.string.r1);
            }
            setValueTextColor = modeAboveCp ? getColorFromResource(setValueText, com.lorririx.module_base.R.color.crColor) : setValueColor;
        }
        else {
            unitString = null;
        }

        // batch finished
        if ((dirtyFlags & 0x60000L) != 0) {
            this.toolbarBinding.setToolbarViewModel(toolbarViewModel);
            ViewAdapter.onClickCommand(this.cutOffVoltageText, cutOffVoltageChange);
            ViewAdapter.onClickCommand(this.timeText, timeChange);
            ViewAdapter.onClickCommand(this.startLayout, startCommand);
            ViewAdapter.onClickCommand(this.setValueText, setChange);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.modeText, modeStrGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            com.lorririx.skyrccharge.binding.textview.ViewAdapter.setUnderline(this.cutOffVoltageText, cutOffVoltageValueGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.dischargeTimeText, dischargeTimeGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            com.lorririx.skyrccharge.binding.textview.ViewAdapter.setUnderline(this.timeText, timeValueGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.startText, startStrGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.captialText, captialSetGet);
        }
        // All styling shares the mode gate, so the four buttons, the unit label and the set-value
        // color are always updated together.
        if (modeChangedFlags != 0) {
            this.setValueText.setTextColor(setValueTextColor);
            TextViewBindingAdapter.setText(this.unitText, unitString);
            this.unitText.setTextColor(unitTextColor);
            ViewBindingAdapter.setBackground(this.tvCc, tvCcBackground);
            this.tvCc.setTextColor(tvCcTextColor);
            ViewBindingAdapter.setBackground(this.tvCp, tvCpBackground);
            this.tvCp.setTextColor(tvCpTextColor);
            ViewBindingAdapter.setBackground(this.tvCr, tvCrBackground);
            this.tvCr.setTextColor(tvCrTextColor);
            ViewBindingAdapter.setBackground(this.tvCv, tvCvBackground);
            this.tvCv.setTextColor(tvCvTextColor);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            com.lorririx.skyrccharge.binding.textview.ViewAdapter.setUnderline(this.setValueText, setValueGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.voltageCutText, voltageCutVolGet);
        }
        // The listener objects never change, so they are attached only under the invalidateAll
        // flag that the constructor sets.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.tvCc.setOnClickListener(mCallback1);
            this.tvCp.setOnClickListener(mCallback3);
            this.tvCr.setOnClickListener(mCallback4);
            this.tvCv.setOnClickListener(mCallback2);
        }
        // Each button's text is set under its group gate, so a change to either of its texts, or
        // to mode, refreshes it.
        if ((dirtyFlags & 0x70030L) != 0) {
            TextViewBindingAdapter.setText(this.tvCc, tvCcText);
        }
        if ((dirtyFlags & 0x60051L) != 0) {
            TextViewBindingAdapter.setText(this.tvCp, tvCpText);
        }
        if ((dirtyFlags & 0x60910L) != 0) {
            TextViewBindingAdapter.setText(this.tvCr, tvCrText);
        }
        if ((dirtyFlags & 0x60610L) != 0) {
            TextViewBindingAdapter.setText(this.tvCv, tvCvText);
        }
        // Runs the toolbar's pending bindings after its view model was set earlier in this pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids match those given to the OnClickListener instances in the constructor. An
        // id outside 1 to 4 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BD380HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // slecteMode receives 0 to 3, the same values executeBindings uses to choose
                    // the selected button: 0 tvCc, 1 tvCv, 2 tvCp and 3 tvCr. If no model is set,
                    // the tap does nothing.
                    viewModel.slecteMode(0);
                }
                break;
            }
            case 2: {
                BD380HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.slecteMode(1);
                }
                break;
            }
            case 3: {
                BD380HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.slecteMode(2);
                }
                break;
            }
            case 4: {
                BD380HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.slecteMode(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.attrCp
        flag 1 (0x2L): viewModel.cutOffVoltageValue
        flag 2 (0x4L): viewModel.timeValue
        flag 3 (0x8L): viewModel.startStr
        flag 4 (0x10L): viewModel.mode
        flag 5 (0x20L): viewModel.attrCc
        flag 6 (0x40L): viewModel.attrCpSelect
        flag 7 (0x80L): viewModel.dischargeTime
        flag 8 (0x100L): viewModel.attrCr
        flag 9 (0x200L): viewModel.attrCv
        flag 10 (0x400L): viewModel.attrCvSelect
        flag 11 (0x800L): viewModel.attrCrSelect
        flag 12 (0x1000L): viewModel.setValue
        flag 13 (0x2000L): viewModel.captialSet
        flag 14 (0x4000L): viewModel.modeStr
        flag 15 (0x8000L): viewModel.voltageCutVol
        flag 16 (0x10000L): viewModel.attrCcSelect
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): invalidateAll
    flag mapping end*/
}
