/*
 * Keeps a program edit screen in step with a ProgramEditViewModel. It drives a name EditText,
 * model, type and cell-count texts, a label that switches between two strings by cell count, and a
 * RecyclerView filled from an observable list of item view models. It also binds click, focus and
 * text-change commands and an included toolbar. Five listener slots watch observables whose
 * changes set bits in mDirtyFlags, and setViewModel sets a bit that every mask contains.
 * executeBindings takes and clears the bits under lock, re-reads only the dirty expressions,
 * re-registers listeners, writes the views and runs the toolbar's bindings.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.skyrccharge.R;

public class ProgramEditActivityBindingImpl extends ProgramEditActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 to 7 come from bound views in the root, 8 is the
        // layout_toolbar include, and 9 and 10 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // item_edit_arrow and item_edit_line carry no expressions but are needed as base-class
        // fields. mapBindings therefore places them by id in slots 9 and 10, and the constructor
        // passes them up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_edit_arrow, 9);
        sViewsWithIds.put(R.id.item_edit_line, 10);
    }
    // views
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Slot 1 EditText that holds the program name. It receives both the name text and the focus
     * and text-change commands.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Slot 5 label that shows one of two strings, chosen by the cell count.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 7 list, which setReAdapters fills from the item list.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    public ProgramEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProgramEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives its six view fields in the order its constructor expects: slots
        // 9, 4, 10, 6, 3 and 2. The 5 is the number of observable listener slots.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Tags are cleared only on the four base-class views that executeBindings writes; the
        // arrow, the line and slot 6 keep theirs.
        this.itemEditCells.setTag(null);
        this.itemEditOperation.setTag(null);
        this.itemEditType.setTag(null);
        this.itemEditTypeRl.setTag(null);
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[8];
        // Makes the toolbar a child binding so that invalidation and pending-work checks reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask contains 0x40, so the next pass re-reads all expressions, resets the
                // list adapter and rebinds every command.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar is invalidated in the same call so that both refresh in one rebind.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any flag here is set or the included toolbar still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Variable id 60 is the only one accepted. Its value must be a ProgramEditViewModel or
        // null, or the cast throws ClassCastException; other ids return false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.programedit.ProgramEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.programedit.ProgramEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new model, or null, refreshes every view and every
            // listener registration.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 60 changed, before the rebind is
        // queued.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the toolbar binding follows the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 watches the item-list field, and slots 1 to 4 watch model, cell, name and type. Their
     * handlers set 0x1, 0x2, 0x4, 0x8 and 0x10 in that order. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.programedit.ProgramEditItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelModel((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelCell((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.programedit.ProgramEditItemViewModel>> ViewModelMDatas, int fieldId) {
        // As in the four string handlers, only fieldId 0 sets the bit. Any other id returns false,
        // so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(com.lorririx.module_base.bean.ObservableString ViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCell(com.lorririx.module_base.bean.ObservableString ViewModelCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.lorririx.module_base.bean.ObservableString ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(com.lorririx.module_base.bean.ObservableString ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes only the views whose masks are dirty. For example, a type change alone (0x10)
     * rewrites only itemEditType.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change that arrives during this
        // pass lands in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTypeGet = null;
        java.lang.String viewModelModelGet = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelNameFocusClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelNameClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelResClick = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.programedit.ProgramEditItemViewModel>> viewModelMDatas = null;
        com.lorririx.module_base.bean.ObservableString viewModelType = null;
        com.lorririx.module_base.bean.ObservableString viewModelModel = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelLayoutId = 0;
        int integerParseIntViewModelCellGet = 0;
        boolean integerParseIntViewModelCellGetInt1 = false;
        java.util.ArrayList<com.lorririx.skyrccharge.model.programedit.ProgramEditItemViewModel> viewModelMDatasGet = null;
        int viewModelBr = 0;
        java.lang.String viewModelNameGet = null;
        com.lorririx.skyrccharge.model.programedit.ProgramEditViewModel viewModel = mViewModel;
        java.lang.String mboundView5CellText = null;
        java.lang.String viewModelCellGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCell = null;
        com.lorririx.module_base.bean.ObservableString viewModelName = null;

        // 0x7f covers the seven stored flags; 0x80 and 0x100 are only ever set on the local copy
        // further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The list, br and layoutId are read together under 0x61, so the adapter is reset when
            // the list field fires, the model changes or everything is invalidated. With a null
            // model, br and layoutId stay 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mDatas
                        viewModelMDatas = viewModel.getMDatas();
                        // read viewModel.br
                        viewModelBr = viewModel.getBr();
                        // read viewModel.layoutId
                        viewModelLayoutId = viewModel.getLayoutId();
                    }
                    // Listener slot 0 follows the current list field. Passing null, when the model
                    // is null, unregisters it.
                    updateRegistration(0, viewModelMDatas);


                    if (viewModelMDatas != null) {
                        // read viewModel.mDatas.get()
                        viewModelMDatasGet = viewModelMDatas.get();
                    }
            }
            // The commands and toolbarViewModel come from plain getters, not observables. Only a
            // new model or invalidateAll, both inside 0x60, makes them re-read.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameClick
                        viewModelNameClick = viewModel.getNameClick();
                        // read viewModel.nameFocusClick
                        viewModelNameFocusClick = viewModel.getNameFocusClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.resClick
                        viewModelResClick = viewModel.getResClick();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    updateRegistration(1, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.get()
                        viewModelModelGet = viewModelModel.get();
                    }
            }
            // The cell string must parse as a decimal int: Integer.parseInt throws
            // NumberFormatException for null, empty or non-numeric text, and a null model or null
            // cell field yields null here. For example, "3" gives 3 > 1 and the label cells1,
            // while "1" or "0" gives the label cell.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cell
                        viewModelCell = viewModel.getCell();
                    }
                    updateRegistration(2, viewModelCell);


                    if (viewModelCell != null) {
                        // read viewModel.cell.get()
                        viewModelCellGet = viewModelCell.get();
                    }


                    // read Integer.parseInt(viewModel.cell.get())
                    integerParseIntViewModelCellGet = java.lang.Integer.parseInt(viewModelCellGet);


                    // read Integer.parseInt(viewModel.cell.get()) > 1
                    integerParseIntViewModelCellGetInt1 = (integerParseIntViewModelCellGet) > (1);
                // Records the branch taken as 0x100 for more than one cell and 0x80 otherwise.
                // This marks the local copy only; mDirtyFlags is left as cleared.
                if((dirtyFlags & 0x64L) != 0) {
                    if(integerParseIntViewModelCellGetInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Integer.parseInt(viewModel.cell.get()) > 1 ? R.string.cells1 : R.string.cell
                    mboundView5CellText = ((integerParseIntViewModelCellGetInt1) ? (mboundView5.getResources().getString(R.string.cells1)) : (mboundView5.getResources().getString(R.string.cell)));
            }
            // Slot 3 tracks the name field. Its text goes into the EditText only when this mask is
            // dirty.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // Slot 4 tracks the type field, which is shown in itemEditType.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(4, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
        }
        // itemEditCells shows the raw cell string, while mboundView5 shows the label chosen above.
        // Both share mask 0x64, so they always change together.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditCells, viewModelCellGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5CellText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditOperation, viewModelModelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditType, viewModelTypeGet);
        }
        // On a new model or a full invalidate, this rebinds the type row's click command, the
        // toolbar model and the EditText's focus and text-change commands. In the same pass, this
        // block runs before the name text is set under 0x68.
        if ((dirtyFlags & 0x60L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.itemEditTypeRl, viewModelResClick);
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.edittext.ViewAdapter.setFocusListener(this.mboundView1, viewModelNameFocusClick);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView1, viewModelNameClick);
        }
        // A name change alone (0x8) rewrites only this text and skips the command block above.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        // setReAdapters receives the list, item layout id and br read together under 0x61; with a
        // null model these are null, 0 and 0.
        if ((dirtyFlags & 0x61L) != 0) {

            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView7, viewModelMDatasGet, viewModelLayoutId, viewModelBr);
        }
        // Runs the toolbar's pending bindings last, after its model was set above, so the whole
        // screen is current when this pass returns.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel.model
        flag 2 (0x4L): viewModel.cell
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.type
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): Integer.parseInt(viewModel.cell.get()) > 1 == false
        flag 8 (0x100L): Integer.parseInt(viewModel.cell.get()) > 1 == true
    flag mapping end*/
}
