/*
 * Binds one info list item's views to an InfoItemViewModel. Each of the view model's four
 * observable fields (hint, isMainItem, res, value) owns a bit in mDirtyFlags. Observer callbacks
 * and setters raise bits, and requestRebind later runs executeBindings. That method copies and
 * clears the bits, then updates only the views whose masks intersect them. The hint text goes to
 * two TextViews, value to itemInfoTv2 and res to the ImageView, while isMainItem picks the root
 * background and which of two views is shown; setViewModel and invalidateAll raise bits that every
 * mask contains, so they refresh everything.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.R;
import com.lorririx.module_base.bean.ObservableString;

public class MainItemInfoBindingImpl extends MainItemInfoBinding  {

    /**
     * There are no included layouts and no views that have only an id, so mapBindings collects
     * just the views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views 0 to 4 of the bindings array are kept here; index 5 is handed to the superclass as
     * itemInfoTv2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MainItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array that mapBindings fills, one slot for each bound view
        // index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: slots 0 to 3 hold hint, isMainItem, res and value,
        // the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags only served to locate the views in mapBindings, so they are cleared
        // once the views are stored.
        this.itemInfoTv2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with the invalidate-all bit, so
        // the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in each of the masks 0x31, 0x32, 0x34 and 0x38, so every
                // section of executeBindings runs again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including the invalidate-all bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable does not belong here.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.info.InfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.info.InfoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every section mask, so a new view model makes all four observables
            // be read again and registered against the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each cast matches the
        // observable stored in that slot; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelIsMainItem((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRes((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelValue((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableString ViewModelHint, int fieldId) {
        // Only a whole-object notification (BR._all) raises the hint bit; other property ids
        // return false and trigger no rebind, and the three handlers below follow the same rule.
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMainItem(ObservableBoolean ViewModelIsMainItem, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRes(ObservableInt ViewModelRes, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(ObservableString ViewModelValue, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated raises a fresh bit and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableString viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        ObservableBoolean viewModelIsMainItem = null;
        boolean viewModelIsMainItemGet = false;
        int viewModelIsMainItemViewGONEViewVISIBLE = 0;
        int viewModelIsMainItemViewVISIBLEViewGONE = 0;
        int viewModelIsMainItemColorXWhiteBgColorTransparency = 0;
        ObservableInt viewModelRes = null;
        int viewModelResGet = 0;
        ObservableString viewModelValue = null;
        java.lang.String viewModelValueGet = null;
        com.lorririx.skyrccharge.model.main.info.InfoItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the hint bit 0x1 plus the view-model bit 0x10 plus invalidate-all 0x20; for
            // example, a value change alone (0x8) skips this section.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                    // Registers the current hint in slot 0, or drops the old registration when it
                    // is null, so later hint changes reach onChangeViewModelHint.
                    updateRegistration(0, viewModelHint);
                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMainItem
                        viewModelIsMainItem = viewModel.isMainItem;
                    }
                    updateRegistration(1, viewModelIsMainItem);
                    if (viewModelIsMainItem != null) {
                        // read viewModel.isMainItem.get()
                        viewModelIsMainItemGet = viewModelIsMainItem.get();
                    }
                // With no view model or a null isMainItem the flag stays false: the root gets the
                // transparency color, mboundView1 is visible and mboundView4 is GONE. When the
                // flag is true the root gets x_white_bg, mboundView1 is GONE and mboundView4 is
                // visible.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsMainItemGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isMainItem.get() ? @color/x_white_bg : @color/transparency
                    viewModelIsMainItemColorXWhiteBgColorTransparency = ((viewModelIsMainItemGet) ? (getColorFromResource(mboundView0, R.color.x_white_bg)) : (getColorFromResource(mboundView0, R.color.transparency)));
                    // read viewModel.isMainItem.get() ? View.GONE : View.VISIBLE
                    viewModelIsMainItemViewGONEViewVISIBLE = ((viewModelIsMainItemGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isMainItem.get() ? View.VISIBLE : View.GONE
                    viewModelIsMainItemViewVISIBLEViewGONE = ((viewModelIsMainItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 covers res, the view model and invalidate-all; when res or the view model is
            // null, viewModelResGet keeps 0.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.res
                        viewModelRes = viewModel.res;
                    }
                    updateRegistration(2, viewModelRes);
                    if (viewModelRes != null) {
                        // read viewModel.res.get()
                        viewModelResGet = viewModelRes.get();
                    }
            }
            // 0x38 covers value, the view model and invalidate-all; when value is missing, null is
            // later written to itemInfoTv2.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.value;
                    }
                    updateRegistration(3, viewModelValue);
                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
            }
        }
        // mboundView3 and mboundView4 receive the same hint, and the isMainItem section below
        // decides whether mboundView4 is shown.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelHintGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelHintGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv2, viewModelValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The color int chosen from isMainItem is turned into a drawable by Converters before
            // it becomes the root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsMainItemColorXWhiteBgColorTransparency));
            this.mboundView1.setVisibility(viewModelIsMainItemViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelIsMainItemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setRes receives the int read from res, which is 0 when res or the view model is
            // null.
            com.lorririx.library.binding.image.ViewAdapter.setRes(this.mboundView2, viewModelResGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.isMainItem
        flag 2 (0x4L): viewModel.res
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flags 6-11 (0x40L-0x800L): branches of viewModel.isMainItem.get()
    flag mapping end*/
}
