/*
 * Binds a QrProgramEditItemViewModel to one qr_program_item row: a key label, an
 * AddSubtractionButton set up from the model's bean, listener and text colour, and the visibility
 * of the row and of itemEditRl. Two ObservableInt fields, second and textColor, are watched under
 * local field ids 0 and 1 and mark bits 0x1 and 0x2. Replacing the model sets 0x4, and
 * invalidateAll sets 0x8. executeBindings turns those bits into the values to re-read and the
 * views to update.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

public class QrProgramItemBindingImpl extends QrProgramItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only item_edit_line is found by id, in slot 4; slots 0 to 3 come from tags. sIncludes is
        // null because nothing is included.
        sViewsWithIds.put(R.id.item_edit_line, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QrProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QrProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observables, second and textColor, that onFieldChange handles.
        super(bindingComponent, root, 2
            , (AddSubtractionButton) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Tags used to locate the bound views are cleared once the views are captured.
        this.itemEditBt.setTag(null);
        this.itemEditKey.setTag(null);
        this.itemEditRl.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests, so a full rebind follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 is applied; other ids leave state untouched and return false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of every mask in executeBindings, so swapping the model re-reads all of its
     * values.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecond((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecond(androidx.databinding.ObservableInt ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int viewModelSecondGet = 0;
        java.lang.String viewModelParameter = null;
        int viewModelTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelTextColor = null;
        int viewModelHideViewVISIBLEViewGONE = 0;
        com.lorririx.skyrccharge.view.AddSubtractionButton.SubtractionBean viewModelBean = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelListener = null;
        androidx.databinding.ObservableInt viewModelSecond = null;
        com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel viewModel = mViewModel;
        boolean viewModelHide = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.second
                        viewModelSecond = viewModel.second;
                    }
                    updateRegistration(0, viewModelSecond);


                    if (viewModelSecond != null) {
                        // read viewModel.second.get()
                        viewModelSecondGet = viewModelSecond.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    updateRegistration(1, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            // hide, parameter, bean and listener are plain fields, so nothing is registered for
            // them. hide true makes the whole row GONE; false or a null model leaves it VISIBLE,
            // since the local value defaults to false.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hide
                        viewModelHide = viewModel.hide;
                        // read viewModel.parameter
                        viewModelParameter = viewModel.parameter;
                        // read viewModel.bean
                        viewModelBean = viewModel.bean;
                        // read viewModel.listener
                        viewModelListener = viewModel.listener;
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelHide) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.hide ? View.GONE : View.VISIBLE
                    viewModelHideViewVISIBLEViewGONE = ((viewModelHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // A null textColor observable or a null model passes 0.
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setValueTextColor(this.itemEditBt, viewModelTextColorGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setSubtractionBean(this.itemEditBt, viewModelBean);
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.itemEditBt, viewModelListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditKey, viewModelParameter);
            this.mboundView0.setVisibility(viewModelHideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The integer held in second is used directly as itemEditRl's visibility. A null model
            // or observable passes 0, which equals View.VISIBLE.
            this.itemEditRl.setVisibility(viewModelSecondGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.second
        flag 1 (0x2L): viewModel.textColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hide ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.hide ? View.GONE : View.VISIBLE
    flag mapping end*/
}
