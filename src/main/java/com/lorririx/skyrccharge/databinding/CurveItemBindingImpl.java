/*
 * Connects each curve_item row to a CurveItemViewModel. A check box is shown only while isImport
 * is true. Six text views show title, name, cell, current, voltage and duration, and two image
 * views run the rename and delete commands when clicked. Seven observable fields of the view model
 * are registered as local fields 0 to 6; a change in one sets its own bit in mDirtyFlags, and
 * executeBindings then rereads and reapplies just that field's view. The check box listener and
 * the two click commands are plain fields, so they are reapplied only when the view model is
 * replaced or everything is invalidated.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds curve_item to a CurveItemViewModel: the saved curve's title and values, its import check
 * box and the rename and delete commands.
 */
@SuppressWarnings("unchecked")
public class CurveItemBindingImpl extends CurveItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the import check box: its visibility follows isImport and its checked-change events
     * go to checkedChangeListener.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Slot 8: a click runs reNameListener.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Slot 9: a click runs deleteListener.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CurveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root LinearLayout in 0 and the nine bound child views in 1 to 9, all
        // found through binding tags since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CurveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable fields, numbered as in onFieldChange: 0 isImport, 1 title, 2
        // name, 3 cell, 4 current, 5 voltage, 6 duration.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask in executeBindings (each mask is 0x180 plus at most
                // one field bit), so all ten view updates run.
                mDirtyFlags = 0x100L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.history.CurveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.history.CurveItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 also lies in every mask, so a new view model rereads all seven fields,
            // moves all seven registrations and rebinds the three commands.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind defers executeBindings, so several changes in a row are applied together
        // in one pass with all their bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler, and each handler sets the single dirty bit 1 <<
        // id, from 0x1 for isImport to 0x40 for duration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsImport((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelCell((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelDuration((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsImport(androidx.databinding.ObservableBoolean ViewModelIsImport, int fieldId) {
        // Only BR._all, the notification a whole-value set sends, counts as a change; other
        // property ids leave the flags untouched and return false, and the six handlers below
        // follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.lorririx.module_base.bean.ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.lorririx.module_base.bean.ObservableString ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCell(com.lorririx.module_base.bean.ObservableString ViewModelCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(com.lorririx.module_base.bean.ObservableString ViewModelCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(com.lorririx.module_base.bean.ObservableString ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        androidx.databinding.ObservableBoolean viewModelIsImport = null;
        boolean viewModelIsImportGet = false;
        com.lorririx.module_base.command.BindingCommand viewModelCheckedChangeListener = null;
        com.lorririx.module_base.bean.ObservableString viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelName = null;
        java.lang.String viewModelNameGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCell = null;
        java.lang.String viewModelCellGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCurrent = null;
        java.lang.String viewModelCurrentGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelVoltage = null;
        java.lang.String viewModelVoltageGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelDuration = null;
        java.lang.String viewModelDurationGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelReNameListener = null;
        com.lorririx.module_base.command.BindingCommand viewModelDeleteListener = null;
        com.lorririx.skyrccharge.model.history.CurveItemViewModel viewModel = mViewModel;
        // Mask 0x181 = 0x100 (invalidate) + 0x80 (view model) + 0x1 (isImport); each field block
        // below uses this pattern with its own bit.
        if ((dirtyFlags & 0x181L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isImport
                    viewModelIsImport = viewModel.isImport;
                }
                // Moves local field 0's listener to the current isImport object, or drops it when
                // the view model is null.
                updateRegistration(0, viewModelIsImport);


                if (viewModelIsImport != null) {
                    // read viewModel.isImport.get()
                    viewModelIsImportGet = viewModelIsImport.get();
                }
        }
        // Mask 0x180 has no field bit because checkedChangeListener is not observed; assigning a
        // new listener on the same view model does not reach the check box until the view model is
        // set again.
        if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checkedChangeListener
                    viewModelCheckedChangeListener = viewModel.checkedChangeListener;
                }
        }
        // Example: title.set(...) sets 0x2. Only this mask (0x182) and the matching update of
        // mboundView2 hit, so the other five texts and the commands are left as they are.
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cell
                    viewModelCell = viewModel.cell;
                }
                updateRegistration(3, viewModelCell);


                if (viewModelCell != null) {
                    // read viewModel.cell.get()
                    viewModelCellGet = viewModelCell.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.current
                    viewModelCurrent = viewModel.current;
                }
                updateRegistration(4, viewModelCurrent);


                if (viewModelCurrent != null) {
                    // read viewModel.current.get()
                    viewModelCurrentGet = viewModelCurrent.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.voltage
                    viewModelVoltage = viewModel.voltage;
                }
                updateRegistration(5, viewModelVoltage);


                if (viewModelVoltage != null) {
                    // read viewModel.voltage.get()
                    viewModelVoltageGet = viewModelVoltage.get();
                }
        }
        // Mask 0x1c0 = 0x100 + 0x80 + 0x40 (duration); 0x1a0 above is the same with 0x20 for
        // voltage, and 0x190 with 0x10 for current.
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.duration;
                }
                updateRegistration(6, viewModelDuration);


                if (viewModelDuration != null) {
                    // read viewModel.duration.get()
                    viewModelDurationGet = viewModelDuration.get();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.reNameListener
                    viewModelReNameListener = viewModel.reNameListener;
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deleteListener
                    viewModelDeleteListener = viewModel.deleteListener;
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Without a view model or an isImport object, viewModelIsImportGet keeps its default
            // false, so the check box is GONE and takes no space.
            this.mboundView1.setVisibility(viewModelIsImportGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The command goes to the module's checkbox ViewAdapter; with no view model, null is
            // passed.
            com.lorririx.module_base.binding.checkbox.ViewAdapter.setCheckedChanged(this.mboundView1, viewModelCheckedChangeListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Each text value stays null when the view model or its field is null, and setText is
            // given that null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCellGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The rename and delete commands are attached to the two images through the module's
            // view ViewAdapter, again only on the 0x180 bits.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelReNameListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelDeleteListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isImport
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.cell
        flag 4 (0x10L): viewModel.current
        flag 5 (0x20L): viewModel.voltage
        flag 6 (0x40L): viewModel.duration
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
