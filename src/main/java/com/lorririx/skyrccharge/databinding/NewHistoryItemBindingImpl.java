/*
 * Binds one charging-history list row to a NewHistoryItemViewModel. Setting the view model, or a
 * change in one of its eight observable members, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those bits, re-reads only the members whose bits are set,
 * and re-registers listeners on the current observables. It then writes text, text color, checked
 * state, visibility, translation, click commands and an icon onto the cached views. Every access
 * to mDirtyFlags is synchronized on the instance, so changes can arrive while a bind is in
 * progress without being lost.
 */
package com.lorririx.skyrccharge.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.checkbox.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel;

public class NewHistoryItemBindingImpl extends NewHistoryItemBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings locates all ten views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Row content that is shifted by translationX when the checkbox is shown.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Shows viewModel.type.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows viewModel.cell.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows viewModel.mode, with its text color chosen from viewModel.colorType.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows viewModel.time.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows viewModel.detailsStr.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Icon chosen by bean.recordId: phone when 0, network otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;

    public NewHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the array mapBindings fills; indices 0 to 9 are the ones cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The tags used to find views during mapping are cleared once each view is held in a
        // field.
        this.checkbox.setTag(null);
        this.itemEditRl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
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
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // The root is tagged with this binding first, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 (flag 9) lies inside every read mask in executeBindings (0x3ff and
                // each 0x3xx), so this one bit makes every branch run. Assigning instead of OR-ing
                // is safe for that reason.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including bits set by observable changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id this layout uses for its viewModel variable; it is also the id passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.history.NewHistoryItemViewModel ViewModel) {
        // Bit 0x100 is in every read mask, so replacing the model re-reads all members. With a
        // null model every read is skipped, and the views receive the locals' defaults: null text,
        // unchecked, GONE, no translation and the phone icon.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // handler sets the matching bit from 0x1 to 0x80, and a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDetailsStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelCell((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelColorType((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMode(com.lorririx.module_base.bean.ObservableString ViewModelMode, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, is treated as dirty; any other
        // property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(com.lorririx.module_base.bean.ObservableString ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShow(androidx.databinding.ObservableBoolean ViewModelIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsStr(com.lorririx.module_base.bean.ObservableString ViewModelDetailsStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCell(com.lorririx.module_base.bean.ObservableString ViewModelCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorType(androidx.databinding.ObservableInt ViewModelColorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(com.lorririx.module_base.bean.ObservableString ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that lands during the rest of
        // this method sets new bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a view receives when the model or one of its observables is
        // null, for example colorTypeGet 0 and isShowGet false.
        ObservableString viewModelMode = null;
        ObservableBoolean viewModelIsSelect = null;
        boolean viewModelIsSelectGet = false;
        ObservableBoolean viewModelIsShow = null;
        boolean viewModelIsShowGet = false;
        int viewModelIsShowVisibility = 0;
        int viewModelIsShowTranslationX = 0;
        ObservableString viewModelDetailsStr = null;
        ObservableString viewModelCell = null;
        ObservableInt viewModelColorType = null;
        int viewModelColorTypeGet = 0;
        boolean boolViewModelColorTypeGet0 = false;
        boolean boolViewModelColorTypeGet1 = false;
        int viewModelColorTypeTextColor = 0;
        ObservableString viewModelTime = null;
        NewHistoryItemViewModel viewModel = mViewModel;
        boolean boolViewModelBeanRecordId0 = false;
        Drawable viewModelBeanRecordIdDrawable = null;
        BindingCommand<Boolean> viewModelSetCheckedChanged = null;
        ChargingHistoryBean viewModelBean = null;
        BindingCommand<Void> viewModelConnectClick = null;
        int viewModelBeanRecordId = 0;
        ObservableString viewModelType = null;
        String viewModelDetailsStrGet = null;
        String viewModelModeGet = null;
        String viewModelCellGet = null;
        String viewModelTimeGet = null;
        String viewModelTypeGet = null;

        // 0x3ff covers flags 0 to 9. Bits above that are only set inside this block, so when none
        // of the low bits is set, no view is written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is mode's own bit plus the model-replaced and invalidate-all bits. The other
            // blocks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when that
                    // observable is null, so later changes come back as localFieldId 0.
                    updateRegistration(0, viewModelMode);


                    if (viewModelMode != null) {
                        // read viewModel.mode.get()
                        viewModelModeGet = viewModelMode.get();
                    }
            }
            // setCheckedChanged, bean and connectClick are plain values with no listener. They are
            // re-read only when the model is replaced or all bindings are invalidated, so a later
            // change to bean.recordId appears only after that.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setCheckedChanged
                        viewModelSetCheckedChanged = viewModel.getSetCheckedChanged();
                        // read viewModel.bean
                        viewModelBean = viewModel.getBean();
                        // read viewModel.connectClick
                        viewModelConnectClick = viewModel.getConnectClick();
                    }


                    // A null bean leaves recordId at 0, which selects the phone icon.
                    if (viewModelBean != null) {
                        // read viewModel.bean.recordId
                        viewModelBeanRecordId = viewModelBean.getRecordId();
                    }


                    // read viewModel.bean.recordId == 0
                    boolViewModelBeanRecordId0 = (viewModelBeanRecordId) == (0);
                if((dirtyFlags & 0x300L) != 0) {
                    if(boolViewModelBeanRecordId0) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.bean.recordId == 0 ? @drawable/ic_item_phone : @drawable/ic_item_network
                    viewModelBeanRecordIdDrawable = boolViewModelBeanRecordId0 ? AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_item_phone) : AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_item_network);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelect
                        viewModelIsSelect = viewModel.isSelect();
                    }
                    // A null isSelect leaves isSelectGet false, so the checkbox is unchecked.
                    updateRegistration(2, viewModelIsSelect);


                    if (viewModelIsSelect != null) {
                        // read viewModel.isSelect.get()
                        viewModelIsSelectGet = viewModelIsSelect.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShow
                        viewModelIsShow = viewModel.isShow();
                    }
                    updateRegistration(3, viewModelIsShow);


                    if (viewModelIsShow != null) {
                        // read viewModel.isShow.get()
                        viewModelIsShowGet = viewModelIsShow.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsShowGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowVisibility = (viewModelIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.isShow.get() ? 100 : 0
                    viewModelIsShowTranslationX = (viewModelIsShowGet) ? (100) : (0);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailsStr
                        viewModelDetailsStr = viewModel.getDetailsStr();
                    }
                    updateRegistration(4, viewModelDetailsStr);


                    if (viewModelDetailsStr != null) {
                        // read viewModel.detailsStr.get()
                        viewModelDetailsStrGet = viewModelDetailsStr.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cell
                        viewModelCell = viewModel.getCell();
                    }
                    updateRegistration(5, viewModelCell);


                    if (viewModelCell != null) {
                        // read viewModel.cell.get()
                        viewModelCellGet = viewModelCell.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colorType
                        viewModelColorType = viewModel.getColorType();
                    }
                    updateRegistration(6, viewModelColorType);


                    // A null colorType leaves colorTypeGet at 0, which selects red.
                    if (viewModelColorType != null) {
                        // read viewModel.colorType.get()
                        viewModelColorTypeGet = viewModelColorType.get();
                    }


                    // read viewModel.colorType.get() == 0
                    boolViewModelColorTypeGet0 = (viewModelColorTypeGet) == (0);
                // A nonzero colorType sets 0x40000 so that the next block picks green or orange. A
                // zero colorType sets 0x80000 and red is assigned further down.
                if((dirtyFlags & 0x340L) != 0) {
                    if(boolViewModelColorTypeGet0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(7, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
        }
        // Reached only when colorType is not 0. Example: 1 gives x_green, while 2 or -1 give
        // x_orange. The color is resolved against mboundView6.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read viewModel.colorType.get() == 1
                boolViewModelColorTypeGet1 = (viewModelColorTypeGet) == (1);
            if((dirtyFlags & 0x40000L) != 0) {
                if(boolViewModelColorTypeGet1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read viewModel.colorType.get() == 1 ? @color/x_green : @color/x_orange
                viewModelColorTypeTextColor = (boolViewModelColorTypeGet1) ? (getColorFromResource(mboundView6, com.lorririx.module_base.R.color.x_green)) : (getColorFromResource(mboundView6, com.lorririx.module_base.R.color.x_orange));
        }
        // Runs after the block above and overrides its result only when colorType is 0, giving
        // x_red. Otherwise the green or orange value is kept, so the order of the two blocks
        // matters.
        if ((dirtyFlags & 0x340L) != 0) {

                // read viewModel.colorType.get() == 0 ? @color/x_red : (viewModel.colorType.get() == 1 ? @color/x_green : @color/x_orange)
                if (boolViewModelColorTypeGet0) {
                    viewModelColorTypeTextColor = getColorFromResource(mboundView6, com.lorririx.module_base.R.color.x_red);
                }
        }
        // Each view is written only when the same mask used to read its value is dirty, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 0x304L) != 0) {
                // The library adapter calls setChecked only when the requested state differs from
                // the current one.
                CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsSelectGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // The checkbox visibility and the content shift come from the same isShow value,
                // so the two always change together.
                this.checkbox.setVisibility(viewModelIsShowVisibility);
                // translationX needs api 11
                if (getBuildSdkInt() >= 11) {
                    this.mboundView3.setTranslationX(viewModelIsShowTranslationX);
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // When both masks are dirty in one pass, the checked state above is applied before
                // this command is handed to the checkbox adapter.
                ViewAdapter.setCheckedChanged(this.checkbox, viewModelSetCheckedChanged);
                // The whole edit row forwards clicks through connectClick; a null model hands the
                // adapter a null command.
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.itemEditRl, viewModelConnectClick);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewModelBeanRecordIdDrawable);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelTypeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, viewModelCellGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // mode's text and its color are set in separate steps because they depend on
                // different flags: 0x1 for the text and 0x40 for the color.
                TextViewBindingAdapter.setText(this.mboundView6, viewModelModeGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                this.mboundView6.setTextColor(viewModelColorTypeTextColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView8, viewModelDetailsStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mode
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.isSelect
        flag 3 (0x8L): viewModel.isShow
        flag 4 (0x10L): viewModel.detailsStr
        flag 5 (0x20L): viewModel.cell
        flag 6 (0x40L): viewModel.colorType
        flag 7 (0x80L): viewModel.type
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.bean.recordId == 0 ? @drawable/ic_item_phone : @drawable/ic_item_network
        flag 11 (0x800L): viewModel.bean.recordId == 0 ? @drawable/ic_item_phone : @drawable/ic_item_network
        flag 12 (0x1000L): viewModel.isShow.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isShow.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isShow.get() ? 100 : 0
        flag 15 (0x8000L): viewModel.isShow.get() ? 100 : 0
        flag 16 (0x10000L): viewModel.colorType.get() == 1 ? @color/x_green : @color/x_orange
        flag 17 (0x20000L): viewModel.colorType.get() == 1 ? @color/x_green : @color/x_orange
        flag 18 (0x40000L): viewModel.colorType.get() == 0 ? @color/x_red : (viewModel.colorType.get() == 1 ? @color/x_green : @color/x_orange)
        flag 19 (0x80000L): viewModel.colorType.get() == 0 ? @color/x_red : (viewModel.colorType.get() == 1 ? @color/x_green : @color/x_orange)
    flag mapping end*/
}
