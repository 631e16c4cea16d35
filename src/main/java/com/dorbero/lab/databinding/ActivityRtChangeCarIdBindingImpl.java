/*
 * Keeps the car-ID change screen's views in step with an RTChangCarIDViewModel through one long of
 * dirty bits. Observable fields of the view model are registered under local ids 1 to 6, and each
 * change notice sets the matching bit in mDirtyFlags through onFieldChange. setViewModel and
 * invalidateAll set bits 7 and 8. executeBindings takes and clears those bits, reads only the
 * values whose bits are set, and writes text, visibility and click commands onto the views before
 * binding the included toolbar. Text typed into etCarId flows the other way, through an inverse
 * listener into viewModel.inputCarId.
 */
package com.dorbero.lab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;

public class ActivityRtChangeCarIdBindingImpl extends ActivityRtChangeCarIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 11 slots: 0 to 8 hold the views mapBindings finds by their
        // binding tags, 9 holds the toolbar included under root slot 0, and 10 holds tv_tip, which
        // is found by its id instead.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"r_layout_toolbar"},
            new int[] {9},
            new int[] {R.layout.r_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // listeners
    private InverseBindingListener etCarIdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etCarId's text changes once setTextWatcher has attached this listener, and
        // stores the current text in viewModel.inputCarId. It does nothing when the view model or
        // that field is null, so an edit made with no view model reaches no model, and the next
        // bind overwrites the EditText with inputCarId's value.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.inputCarId
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCarId);
            // viewModel.inputCarId != null
            boolean viewModelInputCarIdJavaLangObjectNull = false;
            // viewModel
            com.dorbero.lab.model.setting.RTChangCarIDViewModel viewModel = mViewModel;
            // viewModel.inputCarId
            com.lorririx.module_base.bean.ObservableString viewModelInputCarId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputCarId = viewModel.getInputCarId();

                viewModelInputCarIdJavaLangObjectNull = (viewModelInputCarId) != (null);
                if (viewModelInputCarIdJavaLangObjectNull) {




                    // If this set notifies the binding, bit 0x8 comes back and etCarId is rebound
                    // with the same string (see the setText step in executeBindings).
                    viewModelInputCarId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRtChangeCarIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the 11-slot array that the private
        // constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRtChangeCarIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding may register, matching local ids 0 to 6
        // in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorbero.lab.databinding.RLayoutToolbarBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding markers that mapBindings used to find each of these views.
        this.btnConfirm.setTag(null);
        this.etCarId.setTag(null);
        this.fwVerView.setTag(null);
        this.mangerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newVerIv.setTag(null);
        this.notDetectedView.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding and executeBindings runs it.
        setContainedBinding(this.toolbar);
        this.tvCurrentCarId.setTag(null);
        this.tvFirmwareVersion.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 (0x100) is in every mask that executeBindings checks, so this one bit
                // forces a full re-read of the view model. It is also the only bit that installs
                // etCarId's text watcher. It replaces the all-ones start value rather than OR-ing
                // into it.
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or the toolbar reports pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so callers can tell it was not applied; a value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.setting.RTChangCarIDViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorbero.lab.model.setting.RTChangCarIDViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is in every mask of executeBindings, so a new view model refreshes
            // every view and re-registers every observable. Unlike bit 8, it does not reinstall
            // the text watcher, which stays attached from the first bind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar follows the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n; for example, id 3 (inputCarId) sets 0x8. Returning true
        // makes the base class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dorbero.lab.databinding.RLayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasNewFirmware((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelInputCarId((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelIsExist((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentCarId((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelFirmwareVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RLayoutToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object notice (BR._all) marks the toolbar dirty; a notice for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNewFirmware(androidx.databinding.ObservableBoolean ViewModelHasNewFirmware, int fieldId) {
        // The same rule holds for every handler below: only BR._all sets the bit, here 0x2 for
        // hasNewFirmware.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmStr(com.lorririx.module_base.bean.ObservableString ViewModelConfirmStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCarId(com.lorririx.module_base.bean.ObservableString ViewModelInputCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExist(androidx.databinding.ObservableBoolean ViewModelIsExist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCarId(com.lorririx.module_base.bean.ObservableString ViewModelCurrentCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersion(com.lorririx.module_base.bean.ObservableString ViewModelFirmwareVersion, int fieldId) {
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
            // Taking the bits and zeroing them under the lock means a notice that arrives while
            // the views are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelHasNewFirmware = null;
        com.lorririx.module_base.bean.ObservableString viewModelConfirmStr = null;
        com.lorririx.library.command.BindingCommand viewModelFirmwareClick = null;
        java.lang.String viewModelFirmwareVersionGet = null;
        com.lorririx.library.command.BindingCommand viewModelOkClick = null;
        com.dorbero.lab.model.setting.RTChangCarIDViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelInputCarId = null;
        int viewModelIsExistViewVISIBLEViewGONE = 0;
        int viewModelIsExistViewGONEViewVISIBLE = 0;
        boolean viewModelIsExistGet = false;
        com.lorririx.module_base.bean.ObservableString viewModelCurrentCarId = null;
        androidx.databinding.ObservableBoolean viewModelIsExist = null;
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelInputCarIdGet = null;
        boolean viewModelHasNewFirmwareGet = false;
        java.lang.String viewModelConfirmStrGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelFirmwareVersion = null;
        java.lang.String viewModelCurrentCarIdGet = null;
        int viewModelHasNewFirmwareViewVISIBLEViewINVISIBLE = 0;

        // 0x1fe covers bits 1 to 8. A change flagged only by the toolbar bit (0x1) skips every
        // read here and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x1feL) != 0) {


            // Each mask is one field's bit plus 0x180. For example, 0x182 re-reads hasNewFirmware
            // when it notifies (0x2), when setViewModel runs (0x80) or after invalidateAll
            // (0x100).
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNewFirmware
                        viewModelHasNewFirmware = viewModel.getHasNewFirmware();
                    }
                    // Moves the listener for local id 1 onto the current field and off any earlier
                    // one. With a null view model the null argument only unregisters, and the
                    // value stays false.
                    updateRegistration(1, viewModelHasNewFirmware);


                    if ((dirtyFlags & 0x182L) != 0) {
                        if(viewModelHasNewFirmware != null) {
                            // read viewModel.hasNewFirmware.get()
                            viewModelHasNewFirmwareGet = viewModelHasNewFirmware.get();
                        }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelHasNewFirmwareGet) {
                                // These branch bits go only into the local copy of the flags and
                                // record which side of the ternary was taken; mDirtyFlags is not
                                // changed.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.hasNewFirmware.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelHasNewFirmwareViewVISIBLEViewINVISIBLE = ((viewModelHasNewFirmwareGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmStr
                        viewModelConfirmStr = viewModel.getConfirmStr();
                    }
                    updateRegistration(2, viewModelConfirmStr);


                    if ((dirtyFlags & 0x184L) != 0) {
                        if(viewModelConfirmStr != null) {
                            // read viewModel.confirmStr.get()
                            viewModelConfirmStrGet = viewModelConfirmStr.get();
                        }
                    }
            }
            // okClick, firmwareClick and toolbarViewModel are plain values, not observables. They
            // are read only when the view model is set or everything is invalidated, so replacing
            // them inside the view model later has no effect until then.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmwareClick
                        viewModelFirmwareClick = viewModel.getFirmwareClick();
                    }


                    // read viewModel.okClick
                    if (viewModel != null) {
                        viewModelOkClick = viewModel.getOkClick();
                    }


                    // read viewModel.toolbarViewModel
                    if (viewModel != null) {
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputCarId
                        viewModelInputCarId = viewModel.getInputCarId();
                    }
                    // Local id 3 is the field the inverse listener writes, so a typed edit can
                    // come back here as bit 0x8.
                    updateRegistration(3, viewModelInputCarId);


                    if ((dirtyFlags & 0x188L) != 0) {
                        if(viewModelInputCarId != null) {
                            // read viewModel.inputCarId.get()
                            viewModelInputCarIdGet = viewModelInputCarId.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExist
                        viewModelIsExist = viewModel.isExist();
                    }
                    updateRegistration(4, viewModelIsExist);


                    if ((dirtyFlags & 0x190L) != 0) {
                        if(viewModelIsExist != null) {
                            // read viewModel.isExist.get()
                            viewModelIsExistGet = viewModelIsExist.get();
                        }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewModelIsExistGet) {
                                // 0x1400 sets bits 10 and 12 and 0xa00 sets bits 9 and 11: one bit
                                // for each of the two ternaries below, noting the branch each
                                // took.
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xa00L;
                        }
                    }


                        // read viewModel.isExist.get() ? View.VISIBLE : View.GONE
                        viewModelIsExistViewVISIBLEViewGONE = ((viewModelIsExistGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isExist.get() ? View.GONE : View.VISIBLE
                        viewModelIsExistViewGONEViewVISIBLE = ((viewModelIsExistGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCarId
                        viewModelCurrentCarId = viewModel.getCurrentCarId();
                    }
                    updateRegistration(5, viewModelCurrentCarId);


                    if ((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelCurrentCarId != null) {
                            // read viewModel.currentCarId.get()
                            viewModelCurrentCarIdGet = viewModelCurrentCarId.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                    }
                    updateRegistration(6, viewModelFirmwareVersion);


                    if ((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelFirmwareVersion != null) {
                            // read viewModel.firmwareVersion.get()
                            viewModelFirmwareVersionGet = viewModelFirmwareVersion.get();
                        }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // Clicks on btnConfirm and fwVerView go to the view model's commands; with no view
            // model, null commands are passed.
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnConfirm, viewModelOkClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.fwVerView, viewModelFirmwareClick);
            // The toolbar gets its view model here, before executeBindingsOn at the end binds it,
            // so it uses the new value in the same pass.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when the text is unchanged,
            // which keeps the cursor in place when the inverse listener's own write comes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCarId, viewModelInputCarIdGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only when bit 8 is set, that is, on the first bind and after invalidateAll. In
            // the first pass it runs after the setText above, so the initial text is not written
            // back into inputCarId.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCarId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCarIdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mangerView.setVisibility(viewModelIsExistViewVISIBLEViewGONE);
            this.notDetectedView.setVisibility(viewModelIsExistViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, viewModelConfirmStrGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.newVerIv.setVisibility(viewModelHasNewFirmwareViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentCarId, viewModelCurrentCarIdGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersion, viewModelFirmwareVersionGet);
        }
        // Runs the toolbar's own pending bindings last, after its view model was set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.hasNewFirmware
        flag 2 (0x4L): viewModel.confirmStr
        flag 3 (0x8L): viewModel.inputCarId
        flag 4 (0x10L): viewModel.isExist
        flag 5 (0x20L): viewModel.currentCarId
        flag 6 (0x40L): viewModel.firmwareVersion
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flags 9-12 (0x200L-0x1000L): branches of viewModel.isExist.get()
        flags 13-14 (0x2000L-0x4000L): branches of viewModel.hasNewFirmware.get()
    flag mapping end*/
}
