/*
 * Binds the main screen layout to a MainViewModel through a bit mask of dirty flags. Bits 0x1 to
 * 0x10 mark the five observed view-model fields (num, port, img, machine, isShowCreateQrCodeUI),
 * 0x20 marks a new view model, and 0x40 marks a full invalidation. setViewModel, onFieldChange and
 * invalidateAll only set bits under a lock and request a rebind. executeBindings later takes and
 * clears the mask, reads only the values whose bits are set, re-registers the observables it
 * reads, and pushes the results into the title text, image, click commands, QR icon visibility and
 * radio group.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    /**
     * Slots 7 and 8 of the bindings array hold the viewpager and bottom views, found by id, and
     * mapBindings is asked for 9 slots in all. Slots 0 to 6 are filled from the layout's tagged
     * views, whose tags the constructor then clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;

    /**
     * Starts with every bit set so hasPendingBindings is true before the constructor runs;
     * invalidateAll then narrows the mask to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the five observable slots (0 to 4) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lorririx.skyrccharge.view.TitleCustomRadioGroup) bindings[6]
            , (com.lorririx.module_base.view.CustomScrollViewPager) bindings[7]
            );
        this.backIv.setTag(null);
        this.leftIv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.programAdd.setTag(null);
        this.qrIv.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first executeBindings pass fills every view even though no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is written from observable callbacks and read by executeBindings, so every
        // access to it goes through this same lock.
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Id 60 is the one setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, and the variable is dropped.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask executeBindings tests, so a new view model causes all
            // bound values to be read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 num, 1
        // port, 2 img, 3 machine, 4 isShowCreateQrCodeUI.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPort((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMachine((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowCreateQrCodeUI((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableInt ViewModelNum, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPort(androidx.databinding.ObservableInt ViewModelPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg(androidx.databinding.ObservableField<java.lang.String> ViewModelImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMachine(com.lorririx.skyrccharge.bean.MachineBean ViewModelMachine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCreateQrCodeUI(androidx.databinding.ObservableBoolean ViewModelIsShowCreateQrCodeUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a change that arrives while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelNum = null;
        androidx.databinding.ObservableInt viewModelPort = null;
        java.lang.String viewModelMachineName = null;
        java.lang.String viewModelImg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImg1 = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelMachine = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelCreateQrCode = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelAddCommand = null;
        com.lorririx.skyrccharge.model.main.MainViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand<java.lang.Integer> viewModelListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelBackCommand = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCreateQrCodeUI = null;
        int viewModelNumGet = 0;
        boolean viewModelNumGetInt1 = false;
        int viewModelPortGet = 0;
        boolean viewModelIsShowCreateQrCodeUIGet = false;
        int viewModelIsShowCreateQrCodeUIViewVISIBLEViewGONE = 0;
        boolean viewModelNumGetInt1ViewModelPageInt2 = false;
        int radioGroupVisibility = 0;

        // 0x7f covers all seven request bits. When none is set, every value stays at its default
        // and only the later blocks keyed on derived bits can run.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is num (0x1), a new view model (0x20) or full invalidation (0x40). The same
            // pattern holds for 0x62 port, 0x64 img, 0x68 machine and 0x70 isShowCreateQrCodeUI.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum = viewModel.getNum();
                    }
                    // The slot is re-pointed even when viewModelNum is null, so an observable from
                    // an earlier view model no longer marks bit 0x1.
                    updateRegistration(0, viewModelNum);


                    // With no view model or no num observable, viewModelNumGet stays 0, so
                    // viewModelNumGetInt1 is false and the radio group will be hidden.
                    if (viewModelNum != null) {
                        // read viewModel.num.get()
                        viewModelNumGet = viewModelNum.get();
                    }


                    // read viewModel.num.get() > 1
                    viewModelNumGetInt1 = (viewModelNumGet) > (1);
                    if ((dirtyFlags & 0x61L) != 0) {
                            if (viewModelNumGetInt1) {
                                // Bit 0x1000 gates the page check below, so getPage is called only
                                // when num is greater than 1.
                                dirtyFlags |= 0x1000L;
                            } else {
                                dirtyFlags |= 0x800L;
                            }
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.port
                        viewModelPort = viewModel.getPort();
                    }
                    updateRegistration(1, viewModelPort);


                    if (viewModelPort != null) {
                        // read viewModel.port.get()
                        viewModelPortGet = viewModelPort.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg1 = viewModel.getImg();
                    }
                    updateRegistration(2, viewModelImg1);


                    if (viewModelImg1 != null) {
                        // read viewModel.img.get()
                        viewModelImg = viewModelImg1.get();
                    }
            }
            // The four commands are plain getters, not observables. They are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.createQrCode
                        viewModelCreateQrCode = viewModel.getCreateQrCode();
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.getBackCommand();
                        // read viewModel.addCommand
                        viewModelAddCommand = viewModel.getAddCommand();
                        // read viewModel.listener
                        viewModelListener = viewModel.getListener();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.machine
                        viewModelMachine = viewModel.getMachine();
                    }
                    updateRegistration(3, viewModelMachine);


                    if (viewModelMachine != null) {
                        // read viewModel.machine.name
                        viewModelMachineName = viewModelMachine.getName();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowCreateQrCodeUI
                        viewModelIsShowCreateQrCodeUI = viewModel.isShowCreateQrCodeUI();
                    }
                    updateRegistration(4, viewModelIsShowCreateQrCodeUI);


                    if (viewModelIsShowCreateQrCodeUI != null) {
                        // read viewModel.isShowCreateQrCodeUI.get()
                        viewModelIsShowCreateQrCodeUIGet = viewModelIsShowCreateQrCodeUI.get();
                    }
                    if ((dirtyFlags & 0x70L) != 0) {
                            if (viewModelIsShowCreateQrCodeUIGet) {
                                dirtyFlags |= 0x100L;
                            } else {
                                dirtyFlags |= 0x80L;
                            }
                    }


                    // read viewModel.isShowCreateQrCodeUI.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowCreateQrCodeUIViewVISIBLEViewGONE = ((viewModelIsShowCreateQrCodeUIGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // page is not registered as an observable, so a change to it alone is not noticed. It is
        // re-read only when num, the view model or a full invalidation triggers this pass.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read viewModel.page != 2
            viewModelNumGetInt1ViewModelPageInt2 = viewModel == null || viewModel.getPage() != 2;
        }
        // For example, num 3 on page 1 gives VISIBLE, num 3 on page 2 gives GONE, and num 1 gives
        // GONE whatever the page. A null view model with num above 1 cannot occur because num
        // would read as 0.
        if ((dirtyFlags & 0x61L) != 0) {
            // the radio group is shown only for more than one port and not on page 2
            if (!viewModelNumGetInt1) {
                viewModelNumGetInt1ViewModelPageInt2 = false;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelNumGetInt1ViewModelPageInt2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
            }
            radioGroupVisibility = ((viewModelNumGetInt1ViewModelPageInt2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // When the view model is null, null commands are passed, which replaces any earlier
            // click handlers with the adapter's handling of null.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.backIv, viewModelBackCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.programAdd, viewModelAddCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.qrIv, viewModelCreateQrCode);
            // This setMainTitlePort overload takes the listener command. The one further down
            // takes the port number.
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // viewModelImg may be null when the view model, the img field or its value is missing.
            // It is passed to setImg as is.
            com.lorririx.library.binding.image.ViewAdapter.setImg(this.leftIv, viewModelImg);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMachineName);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.qrIv.setVisibility(viewModelIsShowCreateQrCodeUIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.radioGroup.setVisibility(radioGroupVisibility);
            // The num value goes to the radio group on the same mask as its visibility, so the
            // shown state and the count change together.
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitleNum(this.radioGroup, viewModelNumGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelPortGet);
        }
    }
}
