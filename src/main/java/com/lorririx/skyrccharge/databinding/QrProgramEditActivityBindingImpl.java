/*
 * Binds a QrProgramEditViewModel to the QR program edit screen. The constructor collects the
 * layout's views and an included toolbar binding. Setters and observable callbacks record what
 * changed as bits in mDirtyFlags, and executeBindings later reads only the affected view-model
 * values and writes them into the views. Six observables are tracked under local field ids 0 to 5
 * (mDatas, model, cell, isNewCode, name, type), each with its own dirty bit; bit 0x40 marks a new
 * view model and bit 0x80 a full invalidation. The included toolbar binding is kept in step
 * through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.skyrccharge.R;

public class QrProgramEditActivityBindingImpl extends QrProgramEditActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 17 must match the count passed to mapBindings in the public constructor. Slot
        // 11 receives the toolbar layout included under the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {11},
            new int[] {R.layout.layout_toolbar});
        // Views found by resource id rather than by tag, mapped to the slots the private
        // constructor reads. For example, item_edit_arrow1 lands in bindings[12] and is the first
        // view passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_edit_arrow1, 12);
        sViewsWithIds.put(R.id.item_edit_arrow2, 13);
        sViewsWithIds.put(R.id.mode_tv, 14);
        sViewsWithIds.put(R.id.item_edit_arrow3, 15);
        sViewsWithIds.put(R.id.item_edit_line, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // included toolbar layout
    @Nullable
    private final LayoutToolbarBinding mboundView0;

    /**
     * Maps the inflated view tree into a 17-slot array, then hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public QrProgramEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private QrProgramEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields and matches ids 0 to 5 in onFieldChange.
        // The remaining arguments are the views the superclass exposes, taken from fixed slots of
        // the bindings array.
        super(bindingComponent, root, 6
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (View) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LayoutToolbarBinding) bindings[11];
        // Links the toolbar binding to this one as its container; executeBindings later rebinds it
        // through executeBindingsOn.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Each view's layout tag is cleared once the view has been captured into its field.
        this.mboundView01.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.settingName.setTag(null);
        // invalidateAll comes last so the first binding pass sees every field assigned. The 0x80
        // it sets is part of every mask tested in executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x80 is enough for a full rebind because every mask in
                // executeBindings includes 0x80. The toolbar is invalidated as well so it rebinds
                // in the same pass.
                mDirtyFlags = 128L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or if the included toolbar still has
     * pending bindings.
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
        // Only variable id 60 is routed to setViewModel. Any other id changes nothing and returns
        // false so the caller knows the variable was not applied.
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.qr.QrProgramEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which every mask in executeBindings includes, so all values are re-read from
     * the new model. With a null model every read is skipped, and the text setters receive null.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.qr.QrProgramEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property 60 is announced to this binding's listeners before the rebind is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelModel((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelCell((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelIsNewCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, sets bit 0x1; other property ids return
     * false. The five handlers below follow the same rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel>> ViewModelMDatas, int fieldId) {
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
    private boolean onChangeViewModelIsNewCode(androidx.databinding.ObservableBoolean ViewModelIsNewCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.lorririx.module_base.bean.ObservableString ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(com.lorririx.module_base.bean.ObservableString ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        java.lang.String viewModelTypeGet = null;
        java.lang.String viewModelModelGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel>> viewModelMDatas = null;
        com.lorririx.module_base.command.BindingCommand viewModelSwitchClick = null;
        java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel> viewModelMDatasGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCell = null;
        int viewModelBr = 0;
        com.lorririx.module_base.bean.ObservableString viewModelModel = null;
        java.lang.String viewModelCellGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelType = null;
        com.lorririx.module_base.bean.ObservableString viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsNewCode = null;
        com.lorririx.skyrccharge.model.qr.QrProgramEditViewModel viewModel = mViewModel;
        boolean viewModelIsNewCodeGet = false;
        int viewModelLayoutId = 0;
        com.lorririx.module_base.command.BindingCommand viewModelNameClick = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelIsNewCodeViewVISIBLEViewGONE = 0;

        // 0xff covers bits 0 to 7. When none of them is set, nothing is read and every local stays
        // null, 0 or false.
        if ((dirtyFlags & 0xffL) != 0) {


            // mDatas, the item layout id and br are read together because all three feed the
            // RecyclerView adapter.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mDatas
                        viewModelMDatas = viewModel.getMDatas();
                        viewModelBr = viewModel.getBr();
                        viewModelLayoutId = viewModel.getLayoutId();
                    }
                    // Registering under local field id 0 routes later mDatas changes to
                    // onFieldChange case 0. With a null model, null is passed here, as in the
                    // later updateRegistration calls.
                    updateRegistration(0, viewModelMDatas);


                    if (viewModelMDatas != null) {
                        // read viewModel.mDatas.get()
                        viewModelMDatasGet = viewModelMDatas.get();
                    }
            }
            // The click commands and the toolbar view model are plain reads, not observables, so
            // they refresh only on a new model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.nameClick
                        viewModelNameClick = viewModel.getNameClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.resClick
                        viewModelSwitchClick = viewModel.getResClick();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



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
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cell
                        viewModelCell = viewModel.getCell();
                    }
                    updateRegistration(2, viewModelCell);


                    if (viewModelCell != null) {
                        // read viewModel.cell.get()
                        viewModelCellGet = viewModelCell.get();
                    }
            }
            // isNewCode drives mboundView1's visibility. True gives View.VISIBLE; false, a null
            // observable or a null model give View.GONE, because the local value defaults to
            // false.
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isNewCode
                        viewModelIsNewCode = viewModel.isNewCode();
                    }
                    updateRegistration(3, viewModelIsNewCode);


                    if (viewModelIsNewCode != null) {
                        // read viewModel.isNewCode.get()
                        viewModelIsNewCodeGet = viewModelIsNewCode.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsNewCodeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isNewCode.get() ? View.VISIBLE : View.GONE
                    viewModelIsNewCodeViewVISIBLEViewGONE = ((viewModelIsNewCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(5, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // All view writes come after all reads, and each write is guarded by the same mask as
            // its read. mboundView2 gets nameClick, while mboundView4, mboundView6 and mboundView8
            // all share the resClick command.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelNameClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSwitchClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelSwitchClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelSwitchClick);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView1.setVisibility(viewModelIsNewCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The list, its item layout id and br go to the RecyclerView adapter helper together.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView10, viewModelMDatasGet, viewModelLayoutId, viewModelBr);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // type, cell, model and name go to mboundView5, mboundView7, mboundView9 and
            // settingName; a null observable yields null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTypeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCellGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelModelGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingName, viewModelNameGet);
        }
        // The toolbar is rebound last, after its toolbar view model may have been replaced above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel.model
        flag 2 (0x4L): viewModel.cell
        flag 3 (0x8L): viewModel.isNewCode
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.type
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isNewCode.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isNewCode.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
