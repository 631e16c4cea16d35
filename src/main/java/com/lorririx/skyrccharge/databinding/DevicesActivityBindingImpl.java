/*
 * Keeps the devices screen's views in step with a DevicesViewModel by tracking changes as bits in
 * mDirtyFlags. setViewModel, invalidateAll and the three observable callbacks only set bits under
 * the object's lock and ask for a rebind. Later, executeBindings takes and clears those bits,
 * re-reads only the model values whose masks they touch, and pushes the values to the views
 * through the ViewAdapter binding helpers. The do-not-disturb flag, the device list holder and the
 * dimming flag are the watched observables, and each one is re-registered on every pass that reads
 * it. Click commands and the toggle's change listener are reapplied only when the view model is
 * replaced or on a full invalidate.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds devices_activity to a DevicesViewModel: the device list, the scan, QR and setting
 * commands, the do-not-disturb toggle and the dimmed background behind a device's menu.
 */
@SuppressWarnings("unchecked")
public class DevicesActivityBindingImpl extends DevicesActivityBinding  {

    /**
     * Null because the layout pulls in no other layouts through include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that carry an id but no binding expression; mapBindings uses this map to place
     * them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 come after the seven tagged views in slots 0 to 6, which is why the array
        // size below is 9.
        sViewsWithIds.put(R.id.banner_iv, 7);
        sViewsWithIds.put(R.id.xbanner, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These bound views are reachable only through this class; the superclass exposes the other
     * bound views as public fields.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DevicesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: seven tagged views in 0 to 6, plus the two id-only views in 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DevicesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can watch, matching local field ids 0 to 2
        // used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[3]
            , (com.lorririx.skyrccharge.view.CircularImageView) bindings[4]
            , (com.stx.xhb.androidx.XBanner) bindings[8]
            );
        // Clears the binding tag the layout left on each bound view so the tag is free for other
        // use; the id-only views in slots 7 and 8 are not touched here.
        this.addIv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rv.setTag(null);
        this.systemProtectTemMode.setTag(null);
        this.userIconIv.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x10 is part of every mask in
                // executeBindings (0x18, 0x19, 0x1a, 0x1c); this one bit makes the next pass
                // re-read and reapply everything.
                mDirtyFlags = 0x10L;
        }
        // The view updates happen later in executeBindings, not in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet pushed to the views; the lock pairs with the
            // take-and-clear step in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable is not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.devices.DevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then reads nothing: every command becomes null, the dimming view
     * becomes GONE, the toggle is set to false and the list helper receives a null list.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.devices.DevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model re-reads all of its values, and the
            // updateRegistration calls move the watch from the old observables to the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the ones passed to updateRegistration: 0 is do-not-disturb, 1 is the device
        // list holder, 2 is the dimming flag; an unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDoNotDisturb((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.devices.DeviceItemViewModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDialogBg((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDoNotDisturb(androidx.databinding.ObservableBoolean ViewModelIsDoNotDisturb, int fieldId) {
        // ObservableBoolean and ObservableField report a set() with BR._all, so this is the path a
        // change takes; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.devices.DeviceItemViewModel>> ViewModelMDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only the list: a new list set into the holder re-runs the adapter
                    // helper without touching the commands or the toggle.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDialogBg(androidx.databinding.ObservableBoolean ViewModelIsDialogBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: flipping the dimming flag makes dirty 0x4, which meets mask 0x1c
                    // but not 0x18, 0x19 or 0x1a, so the next pass only re-reads the flag and
                    // resets the dimming view's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so a change that arrives while
            // the views are updating sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.module_base.command.BindingCommand viewModelScanQRCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelSettingCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelScanCommand = null;
        androidx.databinding.ObservableBoolean viewModelIsDialogBg = null;
        boolean viewModelIsDialogBgGet = false;
        int viewModelIsDialogBgViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsDoNotDisturb = null;
        boolean viewModelIsDoNotDisturbGet = false;
        com.lorririx.module_base.command.BindingCommand viewModelSwitchChangeListener = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.devices.DeviceItemViewModel>> viewModelMDatas = null;
        java.util.ArrayList<com.lorririx.skyrccharge.model.devices.DeviceItemViewModel> viewModelMDatasGet = null;
        com.lorririx.skyrccharge.model.devices.DevicesViewModel viewModel = mViewModel;
        // 0x18 means the view model changed (0x8) or a full invalidate happened (0x10); the
        // commands are plain getters rather than observables, so only these two bits refresh them.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.scanQRCommand
                    viewModelScanQRCommand = viewModel.getScanQRCommand();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.settingCommand
                    viewModelSettingCommand = viewModel.getSettingCommand();
                    // read viewModel.scanCommand
                    viewModelScanCommand = viewModel.getScanCommand();
                }
        }
        // 0x1c adds the dimming flag's own bit 0x4 to the model and invalidate bits.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDialogBg
                    viewModelIsDialogBg = viewModel.isDialogBg();
                }
                // Registering on every read keeps the watch on whichever ObservableBoolean the
                // current model returns; with a null model the value is null and the old
                // registration is dropped.
                updateRegistration(2, viewModelIsDialogBg);


                // With a null model or observable the value stays false, so the dimming view falls
                // back to GONE instead of keeping its last state.
                if (viewModelIsDialogBg != null) {
                    // read viewModel.isDialogBg.get()
                    viewModelIsDialogBgGet = viewModelIsDialogBg.get();
                }
                // read viewModel.isDialogBg.get() ? View.VISIBLE : View.GONE
                viewModelIsDialogBgViewVISIBLEViewGONE = ((viewModelIsDialogBgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 adds the do-not-disturb bit 0x1.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDoNotDisturb
                    viewModelIsDoNotDisturb = viewModel.isDoNotDisturb();
                }
                updateRegistration(0, viewModelIsDoNotDisturb);


                if (viewModelIsDoNotDisturb != null) {
                    // read viewModel.isDoNotDisturb.get()
                    viewModelIsDoNotDisturbGet = viewModelIsDoNotDisturb.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.switchChangeListener
                    viewModelSwitchChangeListener = viewModel.getSwitchChangeListener();
                }
        }
        // 0x1a adds the list holder's bit 0x2; the holder is watched, not the ArrayList inside it,
        // so only a set() on the holder triggers this read.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                }
                updateRegistration(1, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
        }
        // From here the values read above are applied; each block uses the same mask as its read,
        // so a view is touched only when its source changed.
        if ((dirtyFlags & 0x18L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.addIv, viewModelScanQRCommand);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.userIconIv, viewModelSettingCommand);
            // The ImageView in slot 5 gets the scan command, while addIv gets the QR scan command.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelScanCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView6.setVisibility(viewModelIsDialogBgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The toggle's state comes only from isDoNotDisturb, under mask 0x19.
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemProtectTemMode, viewModelIsDoNotDisturbGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The toggle's change-listener command is set separately from its state, under mask
            // 0x18.
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemProtectTemMode, viewModelSwitchChangeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each row uses the device_item layout; the helper receives the ArrayList taken from
            // the holder, or null.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.rv, viewModelMDatasGet, R.layout.device_item);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDoNotDisturb
        flag 1 (0x2L): viewModel.mDatas
        flag 2 (0x4L): viewModel.isDialogBg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
