/*
 * Binds a CloudHomeViewModel to the home screen views. The device type decides which entry row is
 * shown, the battery list and a command go to the mojorView, the view model's top animation plays
 * on the scan line image, and the scan row gets its click. Each change source sets one bit in
 * mDirtyFlags under the object lock. executeBindings swaps the flags for zero, rereads only the
 * values whose mask matches and then writes the views. The info bean and the animation holder are
 * re-registered on every matching pass, so their later changes come back through onFieldChange.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.binding.mojorchooseview.ViewAdapter;
import com.lorririx.skyrccharge.model.main.home.CloudHomeViewModel;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.DeviceModule;

import java.util.List;

public class CloudMainFragmentHomeBindingImpl extends CloudMainFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression: major_hint_ly is placed in slot 5 of the bindings
     * array so the super constructor can receive it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.major_hint_ly, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills a 6-slot array, indexes 0 to 5, which the private
     * constructor unpacks by position.
     */
    public CloudMainFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CloudMainFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is info and 1 is mTopAnimation in
        // onFieldChange. Each cast relies on the slot order, so moving a view in the layout means
        // changing its index here.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorririx.skyrccharge.view.MojorChooseNewView) bindings[1]
            );
        this.homeAnalyzerLl.setTag(null);
        this.homeScanLine.setTag(null);
        this.homeScanLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mojorView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the first executeBindings touches
        // them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass, since every mask in executeBindings
                // (0xc, 0xd, 0xe) contains it.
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
        // Id 3 is the viewModel variable, the same id that setViewModel notifies. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.home.CloudHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.home.CloudHomeViewModel ViewModel) {
        // Null is accepted: executeBindings then hides the analyzer row, shows the scan row and
        // passes null commands, list and animation.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new view model refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other slot returns false,
        // which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 1 :
                return onChangeViewModelMTopAnimation((androidx.databinding.ObservableField<android.view.animation.Animation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        // Only field id 0, the whole-object change, marks info dirty. A notify for a single bean
        // property returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTopAnimation(androidx.databinding.ObservableField<android.view.animation.Animation> ViewModelMTopAnimation, int fieldId) {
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
        CloudHomeViewModel viewModel = mViewModel;
        BindingCommand<Void> viewModelScanCommand = null;
        BindingCommand<Void> viewModelNextCommand = null;
        int homeAnalyzerLlVisibility = 0;
        int homeScanLlVisibility = 0;
        Animation viewModelMTopAnimationGet = null;
        List<BatteryModule> viewModelInfoDeviceModuleBatterys = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Commands depend only on the view model reference: 0x4 (new view model) or 0x8 (full
            // pass). An info change alone (0x1) does not reread them.
            if (((dirtyFlags & 0xcL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getScanCommand()
                        viewModelScanCommand = viewModel.getScanCommand();
                        // read viewModel.getNextCommand()
                        viewModelNextCommand = viewModel.getNextCommand();
                    }
            }

            // Example: after the bean changes, dirtyFlags is 0x1, and 0x1 & 0xd = 0x1. Visibility
            // and the battery list are recomputed, while the commands and the animation are not.
            if (((dirtyFlags & 0xdL) != 0)) {
                    MachineBean viewModelInfo = null;
                    DeviceType viewModelInfoDeviceType = null;
                    DeviceModule viewModelInfoDeviceModule = null;

                    if (viewModel != null) {
                        // read viewModel.getInfo()
                        viewModelInfo = viewModel.getInfo();
                    }
                    // Called even when viewModelInfo is null, so the listener on a replaced bean
                    // is dropped and slot 0 follows the current one.
                    updateRegistration(0, viewModelInfo);

                    if (viewModelInfo != null) {
                        // read viewModel.getInfo().getDeviceType()
                        viewModelInfoDeviceType = viewModelInfo.getDeviceType();
                        // read viewModel.getInfo().getDeviceModule()
                        viewModelInfoDeviceModule = viewModelInfo.getDeviceModule();
                    }

                    // The enum is compared by reference. A null view model, null info or null type
                    // all count as not d200nex, so the scan row shows.
                    boolean isD200nex = viewModelInfoDeviceType == DeviceType.d200nex;
                    if (isD200nex) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }

                    // With no device module, batterys stays null and that null is passed to
                    // setMainTitleNum.
                    if (viewModelInfoDeviceModule != null) {
                        // read viewModel.getInfo().getDeviceModule().getBatterys()
                        viewModelInfoDeviceModuleBatterys = viewModelInfoDeviceModule.getBatterys();
                    }

                    // the analyzer entry is shown only for the d200nex, the scan entry for every other device
                    homeAnalyzerLlVisibility = isD200nex ? View.VISIBLE : View.GONE;
                    homeScanLlVisibility = isD200nex ? View.GONE : View.VISIBLE;
            }

            if (((dirtyFlags & 0xeL) != 0)) {
                    ObservableField<Animation> viewModelMTopAnimation = null;

                    if (viewModel != null) {
                        // read viewModel.getMTopAnimation()
                        viewModelMTopAnimation = viewModel.getMTopAnimation();
                    }
                    // Registers the holder in slot 1, so its set() reaches
                    // onChangeViewModelMTopAnimation and raises bit 0x2.
                    updateRegistration(1, viewModelMTopAnimation);

                    if (viewModelMTopAnimation != null) {
                        // read viewModel.getMTopAnimation().get()
                        viewModelMTopAnimationGet = viewModelMTopAnimation.get();
                    }
            }
        }
        // Writes come after all reads and use the same masks, so a view is set only when a value
        // it shows was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.homeAnalyzerLl.setVisibility(homeAnalyzerLlVisibility);
            this.homeScanLl.setVisibility(homeScanLlVisibility);
            ViewAdapter.setMainTitleNum(this.mojorView, viewModelInfoDeviceModuleBatterys);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.lorririx.module_base.binding.view.ViewAdapter.setAnimal(this.homeScanLine, viewModelMTopAnimationGet);
        }
        // The click wiring and the second mojorView call both depend on the view model bit. They
        // are redone only when a view model is set or on a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.homeScanLl, viewModelScanCommand);
            ViewAdapter.setMainTitleNum(this.mojorView, viewModelNextCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel.mTopAnimation
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 6 (0x40L): device is not a d200nex
        flag 5 (0x20L), flag 7 (0x80L): device is a d200nex
    flag mapping end*/
}
