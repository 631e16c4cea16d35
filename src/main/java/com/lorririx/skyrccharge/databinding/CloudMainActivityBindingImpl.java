/*
 * Binds cloud_main_activity: two observable ints on the view model, num and port, drive a title
 * TextView and the TitleCustomRadioGroup, and the add command is attached to the programAdd image.
 * Dirty bits in mDirtyFlags record which sources changed. The two onChange handlers, setViewModel
 * and invalidateAll set those bits and request a rebind. executeBindings consumes them under the
 * lock and updates only the affected views. Above a count of one the radio group is visible and
 * the title hidden, otherwise the reverse; both observables are re-registered in slots 0 and 1 on
 * each pass that reads them.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

public class CloudMainActivityBindingImpl extends CloudMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The viewpager and bottom bar carry ids but no expressions, so they are located by id and
        // placed at indices 4 and 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CloudMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, radio group 1, title 2, add image 3, then the two id-only views at 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CloudMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one each for the num and port observables registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.lorririx.skyrccharge.view.TitleCustomRadioGroup) bindings[1]
            , (com.lorririx.module_base.view.CustomScrollViewPager) bindings[4]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.programAdd.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which every mask in executeBindings (0xf, 0xd,
                // 0xe, 0xc) includes, so the next pass rewrites every bound view.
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
        // Id 3 is the only accepted variable; other ids return false without changing state.
        if (3 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.CloudMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.CloudMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit is in masks 0xd, 0xe and 0xc, so a new view model causes num,
            // port, the add command and the listener all to be reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the num observable and slot 1 the port observable, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPort((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableInt ViewModelNum, int fieldId) {
        // Only whole-object notifications mark num dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPort(androidx.databinding.ObservableInt ViewModelPort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Port changes set 0x2, which appears only in mask 0xe, so they refresh the
                    // port on the radio group and nothing else.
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
        int viewModelNumGet = 0;
        boolean viewModelNumGetMoreThanOne = false;
        int radioGroupVisibility = 0;
        int titleVisibility = 0;
        androidx.databinding.ObservableInt viewModelNum = null;
        int viewModelPortGet = 0;
        androidx.databinding.ObservableInt viewModelPort = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelAddCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Integer> viewModelListener = null;
        com.lorririx.skyrccharge.model.main.CloudMainViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers num, the view model and invalidate all; a port-only change (0x2) skips
            // the count and visibility work.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum = viewModel.getNum();
                    }
                    // Registering null when there is no view model drops the listener on any
                    // earlier num object.
                    updateRegistration(0, viewModelNum);


                    if (viewModelNum != null) {
                        // read viewModel.num.get()
                        viewModelNumGet = viewModelNum.get();
                    }


                    // read viewModel.num.get() > 1
                    viewModelNumGetMoreThanOne = (viewModelNumGet) > (1);


                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelNumGetMoreThanOne) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.num.get() > 1 ? 0 : 8
                    radioGroupVisibility = ((viewModelNumGetMoreThanOne) ? (0) : (8));
                    // read viewModel.num.get() > 1 ? 8 : 0
                    titleVisibility = ((viewModelNumGetMoreThanOne) ? (8) : (0));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.port
                        viewModelPort = viewModel.getPort();
                    }
                    // Like the num registration; with no view model, the port passed to the radio
                    // group is 0.
                    updateRegistration(1, viewModelPort);


                    if (viewModelPort != null) {
                        // read viewModel.port.get()
                        viewModelPortGet = viewModelPort.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // Without a view model, the add command and listener stay null and are still
                    // passed on, replacing any earlier handlers.
                    if (viewModel != null) {
                        // read viewModel.addCommand
                        viewModelAddCommand = viewModel.getAddCommand();
                        // read viewModel.listener
                        viewModelListener = viewModel.getListener();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a num of 2 gives true, so the title gets 8 (View.GONE) and the radio group
            // 0 (View.VISIBLE); a num of 1 or 0, or no view model, gives the reverse.
            this.mboundView2.setVisibility(titleVisibility);
            this.radioGroup.setVisibility(radioGroupVisibility);
            // Passes the raw count, which is 0 when num or the view model is missing.
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitleNum(this.radioGroup, viewModelNumGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.programAdd, viewModelAddCommand);
            // When the view model changes, the listener is set before the port value below,
            // because this block runs ahead of the 0xe block.
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on a port-only change as well as on a view model change or full invalidation,
            // without setting the listener again.
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelPortGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.num
        flag 1 (0x2L): viewModel.port
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.num.get() > 1 ? 0 : 8
        flag 5 (0x20L): viewModel.num.get() > 1 ? 0 : 8
        flag 6 (0x40L): viewModel.num.get() > 1 ? 8 : 0
        flag 7 (0x80L): viewModel.num.get() > 1 ? 8 : 0
    flag mapping end*/
}
