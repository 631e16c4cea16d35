/*
 * Binds a program-edit row to a ProgramEditItemViewModel: the stepper button, key label, inner
 * layout and root row are updated from the model. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * reruns only the view updates whose mask they hit. Two ObservableInt fields (second, textColor)
 * are watched through registrations that are renewed on every read. The other model fields are
 * read only when the model is replaced or everything is invalidated.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter;
import com.lorririx.skyrccharge.model.programedit.ProgramEditItemViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

public class ProgramItemBindingImpl extends ProgramItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without an id are found by their tag; this map adds item_edit_line by id and puts
        // it in slot 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_edit_line, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root, slots 1 to 3 are the tagged
        // views, and slot 4 is the id-mapped line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. Ids 0 (second) and 1 (textColor) are the
        // same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (AddSubtractionButton) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Tags used only to find the views during mapping are cleared once the views are stored in
        // fields.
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
                // This is a plain assignment, not an OR, so any pending bits are replaced by 0x8.
                // Every mask tested in executeBindings contains 0x8, so all three view groups
                // rerun.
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
        if (60 == variableId) {
            setViewModel((ProgramEditItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProgramEditItemViewModel ViewModel) {
        // Bit 0x4 is part of all three masks, so a new model, including null, refreshes every
        // bound view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecond((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecond(ObservableInt ViewModelSecond, int fieldId) {
        // Only fieldId 0 sets the bit; ObservableInt sends 0 as its whole-value change notice when
        // set changes the value, and any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(ObservableInt ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelTextColorGet = 0;
        int ViewModelSecondGet = 0;
        String ViewModelParameterGet = null;
        ObservableInt ViewModelSecond = null;
        boolean ViewModelHideGet = false;
        BindingCommand<Float> ViewModelListener = null;
        int viewModelHideViewGONEViewVISIBLE = 0;
        AddSubtractionButton.SubtractionBean ViewModelBean = null;
        ProgramEditItemViewModel ViewModel = mViewModel;
        ObservableInt ViewModelTextColor = null;


        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers second, the model and invalidate-all. For example, if only textColor
                // fired, the flags are 0x2: this block and the 0xc block are skipped and only the
                // 0xe work runs.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.second
                        ViewModelSecond = ViewModel.second;
                    }
                    // The listener is re-registered on each pass, and null is passed when there is
                    // no model, so callbacks follow whichever ObservableInt the current model
                    // holds.
                    updateRegistration(0, ViewModelSecond);
                    if (ViewModelSecond != null) {
                        // read ViewModel.second.get()
                        ViewModelSecondGet = ViewModelSecond.get();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.textColor
                        ViewModelTextColor = ViewModel.textColor;
                    }
                    updateRegistration(1, ViewModelTextColor);
                    if (ViewModelTextColor != null) {
                        // read ViewModel.textColor.get()
                        ViewModelTextColorGet = ViewModelTextColor.get();
                    }
            }
                // hide, listener, parameter and bean are plain fields with no listener. Changing
                // them inside the same model has no effect until setViewModel or invalidateAll
                // runs again.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.hide
                        ViewModelHideGet = ViewModel.hide;
                        // read ViewModel.listener
                        ViewModelListener = ViewModel.listener;
                        // read ViewModel.parameter
                        ViewModelParameterGet = ViewModel.parameter;
                        // read ViewModel.bean
                        ViewModelBean = ViewModel.bean;
                    }
                    if(ViewModelHideGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                    // read ViewModel.hide ? View.GONE : View.VISIBLE
                    viewModelHideViewGONEViewVISIBLE = ((ViewModelHideGet) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // With a null model, bean, listener and text are passed as null, and the row stays VISIBLE
        // because hide defaults to false.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.setSubtractionBean(this.itemEditBt, ViewModelBean);
            ViewAdapter.setOnStopListener(this.itemEditBt, ViewModelListener);
            TextViewBindingAdapter.setText(this.itemEditKey, ViewModelParameterGet);
            this.mboundView0.setVisibility(viewModelHideViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or null textColor passes 0 as the colour.
            ViewAdapter.setValueTextColor(this.itemEditBt, ViewModelTextColorGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int in second is handed straight to setVisibility, so it must hold one of View's
            // visibility constants. A missing model gives 0, which equals View.VISIBLE.
            this.itemEditRl.setVisibility(ViewModelSecondGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.second
        flag 1 (0x2L): viewModel.textColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null (invalidate all)
        flag 4 (0x10L): viewModel.hide ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.hide ? View.GONE : View.VISIBLE
    flag mapping end*/
}
