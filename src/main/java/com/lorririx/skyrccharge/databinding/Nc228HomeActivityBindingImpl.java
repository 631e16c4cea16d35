package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds nc_228_home_activity to a Nc228HomeViewModel: the toolbar, the eight battery slots (shown
 * per slot, a tap selects the slot), the detail and turbo buttons.
 */
@SuppressWarnings("unchecked")
public class Nc228HomeActivityBindingImpl extends Nc228HomeActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {11},
            new int[] {com.lorririx.skyrccharge.R.layout.new_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batt_bg, 12);
        sViewsWithIds.put(R.id.batt_mid_bg, 13);
        sViewsWithIds.put(R.id.batt_bottom_bg, 14);
        sViewsWithIds.put(R.id.btn_ll, 15);
        sViewsWithIds.put(R.id.light_ll, 16);
        sViewsWithIds.put(R.id.ll_bg, 17);
        sViewsWithIds.put(R.id.tip_tv, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.Button mboundView10;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    // Inverse Binding Event Handlers

    public Nc228HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private Nc228HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[1]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[2]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[3]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[4]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[5]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[6]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[7]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        this.battery1bgIv.setTag(null);
        this.battery2bgIv.setTag(null);
        this.battery3bgIv.setTag(null);
        this.battery4bgIv.setTag(null);
        this.battery5bgIv.setTag(null);
        this.battery6bgIv.setTag(null);
        this.battery7bgIv.setTag(null);
        this.battery8bgIv.setTag(null);
        this.mainDetailBtn.setTag(null);
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding) bindings[11];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        mCallback102 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback103 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        mCallback104 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 5);
        mCallback105 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 6);
        mCallback106 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 7);
        mCallback107 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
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
                return onChangeViewModelBatteryVisibility1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBatteryVisibility2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBatteryVisibility3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBatteryVisibility4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBatteryVisibility5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBatteryVisibility6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBatteryVisibility7((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelBatteryVisibility8((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility1(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility2(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility3(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility4(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility5(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility6(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility7(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility8(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility1 = null;
        boolean viewModelBatteryVisibility1Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility2 = null;
        boolean viewModelBatteryVisibility2Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility3 = null;
        boolean viewModelBatteryVisibility3Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility4 = null;
        boolean viewModelBatteryVisibility4Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility5 = null;
        boolean viewModelBatteryVisibility5Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility6 = null;
        boolean viewModelBatteryVisibility6Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility7 = null;
        boolean viewModelBatteryVisibility7Get = false;
        androidx.databinding.ObservableBoolean viewModelBatteryVisibility8 = null;
        boolean viewModelBatteryVisibility8Get = false;
        com.lorririx.module_base.command.BindingCommand viewModelDetailClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelTruboClick = null;
        com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility1
                    viewModelBatteryVisibility1 = viewModel.getBatteryVisibility1();
                }
                updateRegistration(0, viewModelBatteryVisibility1);


                if (viewModelBatteryVisibility1 != null) {
                    // read viewModel.batteryVisibility1.get()
                    viewModelBatteryVisibility1Get = viewModelBatteryVisibility1.get();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility2
                    viewModelBatteryVisibility2 = viewModel.getBatteryVisibility2();
                }
                updateRegistration(1, viewModelBatteryVisibility2);


                if (viewModelBatteryVisibility2 != null) {
                    // read viewModel.batteryVisibility2.get()
                    viewModelBatteryVisibility2Get = viewModelBatteryVisibility2.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility3
                    viewModelBatteryVisibility3 = viewModel.getBatteryVisibility3();
                }
                updateRegistration(2, viewModelBatteryVisibility3);


                if (viewModelBatteryVisibility3 != null) {
                    // read viewModel.batteryVisibility3.get()
                    viewModelBatteryVisibility3Get = viewModelBatteryVisibility3.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility4
                    viewModelBatteryVisibility4 = viewModel.getBatteryVisibility4();
                }
                updateRegistration(3, viewModelBatteryVisibility4);


                if (viewModelBatteryVisibility4 != null) {
                    // read viewModel.batteryVisibility4.get()
                    viewModelBatteryVisibility4Get = viewModelBatteryVisibility4.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility5
                    viewModelBatteryVisibility5 = viewModel.getBatteryVisibility5();
                }
                updateRegistration(4, viewModelBatteryVisibility5);


                if (viewModelBatteryVisibility5 != null) {
                    // read viewModel.batteryVisibility5.get()
                    viewModelBatteryVisibility5Get = viewModelBatteryVisibility5.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility6
                    viewModelBatteryVisibility6 = viewModel.getBatteryVisibility6();
                }
                updateRegistration(5, viewModelBatteryVisibility6);


                if (viewModelBatteryVisibility6 != null) {
                    // read viewModel.batteryVisibility6.get()
                    viewModelBatteryVisibility6Get = viewModelBatteryVisibility6.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility7
                    viewModelBatteryVisibility7 = viewModel.getBatteryVisibility7();
                }
                updateRegistration(6, viewModelBatteryVisibility7);


                if (viewModelBatteryVisibility7 != null) {
                    // read viewModel.batteryVisibility7.get()
                    viewModelBatteryVisibility7Get = viewModelBatteryVisibility7.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {


                if (viewModel != null) {
                    // read viewModel.batteryVisibility8
                    viewModelBatteryVisibility8 = viewModel.getBatteryVisibility8();
                }
                updateRegistration(7, viewModelBatteryVisibility8);


                if (viewModelBatteryVisibility8 != null) {
                    // read viewModel.batteryVisibility8.get()
                    viewModelBatteryVisibility8Get = viewModelBatteryVisibility8.get();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.detailClick
                    viewModelDetailClick = viewModel.getDetailClick();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.truboClick
                    viewModelTruboClick = viewModel.getTruboClick();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.battery1bgIv.setVisibility(viewModelBatteryVisibility1Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery1bgIv.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.battery2bgIv.setVisibility(viewModelBatteryVisibility2Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery2bgIv.setOnClickListener(mCallback101);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.battery3bgIv.setVisibility(viewModelBatteryVisibility3Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery3bgIv.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.battery4bgIv.setVisibility(viewModelBatteryVisibility4Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery4bgIv.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.battery5bgIv.setVisibility(viewModelBatteryVisibility5Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery5bgIv.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.battery6bgIv.setVisibility(viewModelBatteryVisibility6Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery6bgIv.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.battery7bgIv.setVisibility(viewModelBatteryVisibility7Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery7bgIv.setOnClickListener(mCallback106);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.battery8bgIv.setVisibility(viewModelBatteryVisibility8Get ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery8bgIv.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, viewModelDetailClick);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelTruboClick);
        }
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(6);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCharger(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.batteryVisibility1
        flag 1 (0x2L): viewModel.batteryVisibility2
        flag 2 (0x4L): viewModel.batteryVisibility3
        flag 3 (0x8L): viewModel.batteryVisibility4
        flag 4 (0x10L): viewModel.batteryVisibility5
        flag 5 (0x20L): viewModel.batteryVisibility6
        flag 6 (0x40L): viewModel.batteryVisibility7
        flag 7 (0x80L): viewModel.batteryVisibility8
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
