/*
 * Binds one device-list row's views to a DeviceItemViewModel, so that the row's texts, images,
 * visibilities, alpha, background and click handlers follow the view model and its observable
 * fields. A new view model or a change to an observable sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits and re-reads only the expressions
 * whose bits are set. It also re-registers listeners on the observables it read and writes the
 * results into the views. Bits 0x1 to 0x40 stand for the seven observables in listener slots 0 to
 * 6, 0x80 for the view model and 0x100 for a full refresh, so either of the last two redoes
 * everything.
 */
package com.lorririx.skyrccharge.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.library.binding.image.ViewAdapter;
import com.lorririx.module_base.R;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.model.devices.DeviceItemViewModel;

import java.util.ArrayList;

public class DeviceItemBindingImpl extends DeviceItemBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * every view here comes from the bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Row container that receives the online or offline background and both click commands.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shows viewModel.name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows viewModel.localName.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Hidden when the machine bean's tempBeans list is null or empty, and dimmed to 0.4 alpha in
     * offline style.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Visible only while isLabShare is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * mapBindings fills an array of 8 slots, indices 0 to 7, one per bound view, and hands it to
     * the private constructor.
     */
    public DeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable listener slots, matching localFieldId 0 to 6 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        // Each setTag(null) clears the marker that mapBindings used to locate that view.
        this.bleIv.setTag(null);
        this.devIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then replaces the field's
        // initial -1 with 0x100 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the full-refresh bit and appears in every mask in executeBindings, so the
            // next pass recomputes and rewrites everything; assigning instead of OR-ing drops
            // other pending bits, which 0x100 already covers.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit that invalidateAll, setViewModel or an observable change set and
            // executeBindings has not yet consumed counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the same variable id that setViewModel reports through notifyPropertyChanged; any
        // other id returns false and changes nothing, while an object of the wrong type for id 60
        // fails the cast with ClassCastException.
        if (60 == variableId) {
            setViewModel((DeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceItemViewModel ViewModel) {
        // executeBindings reads this field once into a local; 0x80 is part of every group mask
        // there, so a new view model, or null, makes the next pass re-read every property and move
        // each listener onto the new observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each case casts to
        // the type registered in that slot; an unknown slot returns false, meaning the change was
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocalName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTipImage((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMachineBean((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 3 :
                return onChangeViewModelIsOfflineItemStyle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsLabShare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDevImage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocalName(com.lorririx.module_base.bean.ObservableString ViewModelLocalName, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the slot dirty; a change reported under any
        // other property id returns false and leaves the views alone. The handlers below follow
        // the same pattern with bits 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipImage(androidx.databinding.ObservableInt ViewModelTipImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMachineBean(com.lorririx.skyrccharge.bean.MachineBean ViewModelMachineBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOfflineItemStyle(androidx.databinding.ObservableBoolean ViewModelIsOfflineItemStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLabShare(androidx.databinding.ObservableBoolean ViewModelIsLabShare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevImage(com.lorririx.module_base.bean.ObservableString ViewModelDevImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.lorririx.module_base.bean.ObservableString ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every expression below uses the same view model even if setViewModel runs
        // meanwhile.
        DeviceItemViewModel viewModel = mViewModel;
        // These defaults are what the views get when the view model or an observable is null:
        // texts null, tempBeans counted as empty so mboundView5 is GONE, isLabShare false so
        // mboundView6 is GONE, tip image 0 so bleIv is GONE, and offline style false so alpha is
        // 1.0 with the online background.
        String viewModelLocalNameGet = null;
        int viewModelTipImageGet = 0;
        BindingCommand<View> viewModelClickLongCommand = null;
        ObservableInt viewModelTipImage = null;
        float viewModelIsOfflineItemStyleFloat04Float10 = 0.0f;
        Drawable viewModelIsOfflineItemStyleDrawableShapeOfflineItemBgDrawableShapeOnlineItemBg = null;
        BindingCommand<Void> viewModelClickCommand = null;
        String viewModelDevImageGet = null;
        String viewModelNameGet = null;
        int viewModelMachineBeanTempBeansEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelIsLabShareNot = false;
        int viewModelIsLabShareViewVISIBLEViewGONE = 0;
        boolean viewModelTipImageGetInt0Not = false;
        int viewModelIsLabShareNotTipImageViewVISIBLEViewGONE = 0;

        // 0x1ff covers every bit from 0x1 to 0x100, so any dirty bit enters the reading phase;
        // each inner block masks its own observable bit plus 0x80 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Click commands are not observed, so they are re-read only when the view model is
                // replaced or on a full refresh.
                if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickLongCommand
                        viewModelClickLongCommand = viewModel.getClickLongCommand();
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    ObservableString viewModelLocalName = null;
                    if (viewModel != null) {
                        // read viewModel.localName
                        viewModelLocalName = viewModel.getLocalName();
                    }
                    // Attaches slot 0 to the observable just read, replacing any earlier one, so a
                    // later localName change reaches onFieldChange with localFieldId 0; a null
                    // observable leaves the slot without a listener.
                    updateRegistration(0, viewModelLocalName);

                    if (viewModelLocalName != null) {
                        // read viewModel.localName.get()
                        viewModelLocalNameGet = viewModelLocalName.get();
                    }
                }
                // The tip image id is read under this mask because setRes on bleIv needs it
                // whenever 0x182 is set.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tipImage
                        viewModelTipImage = viewModel.getTipImage();
                    }
                    updateRegistration(1, viewModelTipImage);

                    if (viewModelTipImage != null) {
                        // read viewModel.tipImage.get()
                        viewModelTipImageGet = viewModelTipImage.get();
                    }
                }
                // Example: a bean with three TempBean entries gives VISIBLE, and a null bean, a
                // null list or an empty list gives GONE. Only a whole-object change on the bean in
                // slot 2 triggers this, because this binding does not observe the list itself.
                if ((dirtyFlags & 0x184L) != 0) {
                    MachineBean viewModelMachineBean = null;
                    ArrayList<TempBean> viewModelMachineBeanTempBeans = null;
                    if (viewModel != null) {
                        // read viewModel.machineBean
                        viewModelMachineBean = viewModel.getMachineBean();
                    }
                    updateRegistration(2, viewModelMachineBean);

                    if (viewModelMachineBean != null) {
                        // read viewModel.machineBean.tempBeans
                        viewModelMachineBeanTempBeans = viewModelMachineBean.getTempBeans();
                    }

                    // read viewModel.machineBean.tempBeans == null || viewModel.machineBean.tempBeans.size() == 0
                    boolean viewModelMachineBeanTempBeansEmpty = viewModelMachineBeanTempBeans == null || viewModelMachineBeanTempBeans.size() == 0;

                    if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelMachineBeanTempBeansEmpty) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModelMachineBeanTempBeansEmpty ? GONE : VISIBLE
                    viewModelMachineBeanTempBeansEmptyViewGONEViewVISIBLE = ((viewModelMachineBeanTempBeansEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // Offline style chooses both background and alpha: true gives
                // shape_offline_item_bg and 0.4f, while false or a null observable gives
                // shape_online_item_bg and 1.0f.
                if ((dirtyFlags & 0x188L) != 0) {
                    ObservableBoolean viewModelIsOfflineItemStyle = null;
                    boolean viewModelIsOfflineItemStyleGet = false;
                    if (viewModel != null) {
                        // read viewModel.isOfflineItemStyle
                        viewModelIsOfflineItemStyle = viewModel.isOfflineItemStyle();
                    }
                    updateRegistration(3, viewModelIsOfflineItemStyle);

                    if (viewModelIsOfflineItemStyle != null) {
                        // read viewModel.isOfflineItemStyle.get()
                        viewModelIsOfflineItemStyleGet = viewModelIsOfflineItemStyle.get();
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModelIsOfflineItemStyleGet) {
                            dirtyFlags |= 0x14000L;
                        }
                        else {
                            dirtyFlags |= 0xa000L;
                        }
                    }

                    // read viewModel.isOfflineItemStyle.get() ? shape_offline_item_bg : shape_online_item_bg
                    viewModelIsOfflineItemStyleDrawableShapeOfflineItemBgDrawableShapeOnlineItemBg = AppCompatResources.getDrawable(mboundView1.getContext(),
                            (viewModelIsOfflineItemStyleGet) ? (R.drawable.shape_offline_item_bg) : (R.drawable.shape_online_item_bg));
                    // read viewModel.isOfflineItemStyle.get() ? 0.4f : 1.0f
                    viewModelIsOfflineItemStyleFloat04Float10 = ((viewModelIsOfflineItemStyleGet) ? (0.4f) : (1.0f));
                }
                // The mask includes tipImage's 0x2 because bleIv's visibility depends on both
                // isLabShare and tipImage, so a change to the tip image alone also re-reads
                // isLabShare here.
                if ((dirtyFlags & 0x192L) != 0) {
                    ObservableBoolean viewModelIsLabShare = null;
                    boolean viewModelIsLabShareGet = false;
                    if (viewModel != null) {
                        // read viewModel.isLabShare
                        viewModelIsLabShare = viewModel.isLabShare();
                    }
                    updateRegistration(4, viewModelIsLabShare);

                    if (viewModelIsLabShare != null) {
                        // read viewModel.isLabShare.get()
                        viewModelIsLabShareGet = viewModelIsLabShare.get();
                    }
                    if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModelIsLabShareGet) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                    }

                    // read !viewModel.isLabShare.get()
                    viewModelIsLabShareNot = !viewModelIsLabShareGet;
                    // Setting 0x100000 when the item is not lab shared enables the tip-image check
                    // after this block; when it is lab shared, that check is skipped and bleIv
                    // ends up GONE.
                    if ((dirtyFlags & 0x192L) != 0) {
                        if (viewModelIsLabShareNot) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    // mboundView6 depends only on isLabShare, so its value uses the narrower mask
                    // 0x190 and ignores tip image changes.
                    if ((dirtyFlags & 0x190L) != 0) {
                        // read viewModel.isLabShare.get() ? VISIBLE : GONE
                        viewModelIsLabShareViewVISIBLEViewGONE = ((viewModelIsLabShareGet) ? (View.VISIBLE) : (View.GONE));
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableString viewModelDevImage = null;
                    if (viewModel != null) {
                        // read viewModel.devImage
                        viewModelDevImage = viewModel.getDevImage();
                    }
                    updateRegistration(5, viewModelDevImage);

                    if (viewModelDevImage != null) {
                        // read viewModel.devImage.get()
                        viewModelDevImageGet = viewModelDevImage.get();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    ObservableString viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(6, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
        }
        // tip image is only read when the item is not lab shared
        if ((dirtyFlags & 0x100000L) != 0) {
                // This read matters when only isLabShare changed (bit 0x10): the 0x182 block above
                // was skipped, so the tip image must be fetched here to decide bleIv's visibility.
                // When 0x2 was also set, it reads the same value again.
                if (viewModel != null) {
                    // read viewModel.tipImage
                    viewModelTipImage = viewModel.getTipImage();
                }
                updateRegistration(1, viewModelTipImage);

                if (viewModelTipImage != null) {
                    // read viewModel.tipImage.get()
                    viewModelTipImageGet = viewModelTipImage.get();
                }
                // read viewModel.tipImage.get() != 0
                viewModelTipImageGetInt0Not = viewModelTipImageGet != 0;
        }
        // Example: not lab shared with tip image 5 gives VISIBLE and with tip image 0 gives GONE;
        // lab shared gives GONE whatever the tip image, because the ternary then never reads
        // viewModelTipImageGetInt0Not.
        if ((dirtyFlags & 0x192L) != 0) {

                // read !viewModel.isLabShare.get() && viewModel.tipImage.get() != 0
                boolean viewModelIsLabShareNotTipImage = ((viewModelIsLabShareNot) ? (viewModelTipImageGetInt0Not) : (false));
                if ((dirtyFlags & 0x192L) != 0) {
                    if (viewModelIsLabShareNotTipImage) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                viewModelIsLabShareNotTipImageViewVISIBLEViewGONE = ((viewModelIsLabShareNotTipImage) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x192L) != 0) {
            // api target 1

            this.bleIv.setVisibility(viewModelIsLabShareNotTipImageViewVISIBLEViewGONE);
        }
        // The image resource is set only when tipImage, the view model or a full refresh is dirty,
        // so a lab-share change alone updates bleIv's visibility without resetting its image.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            ViewAdapter.setRes(this.bleIv, viewModelTipImageGet);
        }
        // devIv and mboundView5 share the same alpha, so an offline row dims both images together.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            com.lorririx.skyrccharge.binding.image.ViewAdapter.setAlpha(this.devIv, viewModelIsOfflineItemStyleFloat04Float10);
            com.lorririx.skyrccharge.binding.image.ViewAdapter.setAlpha(this.mboundView5, viewModelIsOfflineItemStyleFloat04Float10);
                // View.setBackground exists from API 16; on older builds the background is left as
                // it was.
                if(getBuildSdkInt() >= 16) {

                    mboundView1.setBackground(viewModelIsOfflineItemStyleDrawableShapeOfflineItemBgDrawableShapeOnlineItemBg);
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            ViewAdapter.setImg(this.devIv, viewModelDevImageGet);
        }
        // Both commands are attached to the row container under the same 0x180 mask they were read
        // under, so they are rebound only for a new view model or a full refresh.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClickCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onLongClickCommand1(this.mboundView1, viewModelClickLongCommand);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, viewModelLocalNameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelMachineBeanTempBeansEmptyViewGONEViewVISIBLE);
        }
        // The mask leaves out 0x2, so a tip image change never touches mboundView6.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(viewModelIsLabShareViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
