/*
 * Keeps the race history detail views in step with a HistoryDetailViewModel. The view model's
 * observable string fields are registered as local fields 0, 2, 3 and 4, and a change to one makes
 * onFieldChange set its bit in mDirtyFlags. executeBindings later takes and clears those bits
 * under the lock, rereads only the fields whose bits are set, and pushes the values into the
 * views. Edits in etRaceInfo flow back into viewModel.raceInfo through a text watcher, and taps on
 * btnCreateMatch reach createNewMatch through _internalCallbackOnClick. The included toolbar is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.dorbero.lab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorbero.lab.BR;

public class ActivityRacedHistoryDetailBindingImpl extends ActivityRacedHistoryDetailBinding implements com.dorbero.lab.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the count given to mapBindings; slot 0, the root LinearLayout,
        // includes the toolbar layout, whose binding lands at index 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"r_text_color_layout_toolbar"},
            new int[] {7},
            new int[] {com.dorbero.lab.R.layout.r_text_color_layout_toolbar});
        // Views that have ids but no binding expressions get indices 8 to 15, after the bound
        // views at 1 to 6 and the toolbar at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbero.lab.R.id.layout_session, 8);
        sViewsWithIds.put(com.dorbero.lab.R.id.btn_edit_session_name, 9);
        sViewsWithIds.put(com.dorbero.lab.R.id.iv_export, 10);
        sViewsWithIds.put(com.dorbero.lab.R.id.layout_race_time, 11);
        sViewsWithIds.put(com.dorbero.lab.R.id.rv_driver_list, 12);
        sViewsWithIds.put(com.dorbero.lab.R.id.cv_race_info, 13);
        sViewsWithIds.put(com.dorbero.lab.R.id.layout_match_create, 14);
        sViewsWithIds.put(com.dorbero.lab.R.id.tv_match_caution, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etRaceInfoandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever etRaceInfo's text changes, through the watcher installed on the initial
        // bind, and copies the current text into viewModel.raceInfo; if the view model or its
        // raceInfo field is null the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.raceInfo.get()
            //         is viewModel.getRaceInfo().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRaceInfo);
            // localize variables
            // viewModel
            com.dorbero.lab.model.history.HistoryDetailViewModel viewModel = mViewModel;
            // viewModel.raceInfo
            androidx.databinding.ObservableField<java.lang.String> viewModelRaceInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRaceInfo = viewModel.getRaceInfo();

                if (viewModelRaceInfo != null) {
                    // read viewModel.raceInfo.set((java.lang.String) callbackArg_0)
                    viewModelRaceInfo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll immediately narrows it to the
     * initial-bind bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityRacedHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-entry array laid out as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRacedHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, matching slots 0 to 4 in onFieldChange; each array
        // index used here must match the static tables, e.g. the toolbar binding at 7 and the root
        // at 0.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.dorbero.lab.databinding.RTextColorLayoutToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers the layout used to locate bound views, so app code
        // reading these tags sees null.
        this.btnCreateMatch.setTag(null);
        this.etRaceInfo.setTag(null);
        this.etSessionName.setTag(null);
        this.ivRotate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.tvFinishTime.setTag(null);
        this.tvRaceTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorbero.lab.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, no text or listener is set on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: every mask tested in executeBindings includes 0x40, so this
                // bit alone refreshes every view and also attaches the click and text listeners.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this screen too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id leaves state untouched and returns false,
        // telling the caller the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.history.HistoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbero.lab.model.history.HistoryDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model-dependent mask in executeBindings contains 0x20, so all fields are
            // reread on the next bind. The updateRegistration calls there move the observers from
            // the old view model's fields to the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes with the same lifecycle owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, with 1 belonging to the toolbar;
        // an unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinishTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.dorbero.lab.databinding.RTextColorLayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRaceInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSessionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRaceTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFinishTime(androidx.databinding.ObservableField<java.lang.String> ViewModelFinishTime, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the field
        // dirty; any other property id returns false. The four handlers below follow the same rule
        // for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RTextColorLayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelRaceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionName(androidx.databinding.ObservableField<java.lang.String> ViewModelSessionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceTotalTime(androidx.databinding.ObservableField<java.lang.String> ViewModelRaceTotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside the lock means a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFinishTimeGet = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelRotateClick = null;
        com.dorbero.lab.model.history.HistoryDetailViewModel viewModel = mViewModel;
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRaceInfo = null;
        java.lang.String viewModelRaceInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFinishTime = null;
        java.lang.String viewModelRaceTotalTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRaceTotalTime = null;
        java.lang.String viewModelSessionNameGet = null;
        com.lorririx.library.command.BindingCommand<java.lang.String> viewModelSessionNameClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSessionName = null;

        // 0x7d is every bit except the toolbar's 0x2, so a toolbar-only change skips all view
        // model reads and leaves only executeBindingsOn(toolbar) to do work.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Example: a new finishTime value sets 0x1, and 0x1 & 0x61 is non-zero while 0x1
            // masked with 0x60, 0x64, 0x68, 0x70 and 0x40 is zero, so only finishTime is reread
            // and only tvFinishTime is updated below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishTime
                        viewModelFinishTime = viewModel.getFinishTime();
                    }
                    // Called even when the field is null, so that after the view model is replaced
                    // or cleared, slot 0 stops listening to the old view model's field.
                    updateRegistration(0, viewModelFinishTime);


                    if (viewModelFinishTime != null) {
                        // read viewModel.finishTime.get()
                        viewModelFinishTimeGet = viewModelFinishTime.get();
                    }
            }
            // The commands and the toolbar view model are plain values, not observed, so they are
            // read again only on the initial bind or when the view model itself is replaced.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rotateClick
                        viewModelRotateClick = viewModel.getRotateClick();
                        // read viewModel.sessionNameClick
                        viewModelSessionNameClick = viewModel.getSessionNameClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.raceInfo
                        viewModelRaceInfo = viewModel.getRaceInfo();
                    }
                    updateRegistration(2, viewModelRaceInfo);


                    if (viewModelRaceInfo != null) {
                        // read viewModel.raceInfo.get()
                        viewModelRaceInfoGet = viewModelRaceInfo.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sessionName
                        viewModelSessionName = viewModel.getSessionName();
                    }
                    updateRegistration(3, viewModelSessionName);


                    if (viewModelSessionName != null) {
                        // read viewModel.sessionName.get()
                        viewModelSessionNameGet = viewModelSessionName.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.raceTotalTime
                        viewModelRaceTotalTime = viewModel.getRaceTotalTime();
                    }
                    updateRegistration(4, viewModelRaceTotalTime);


                    if (viewModelRaceTotalTime != null) {
                        // read viewModel.raceTotalTime.get()
                        viewModelRaceTotalTimeGet = viewModelRaceTotalTime.get();
                    }
            }
        }
        // Listeners are installed once and later binds leave them in place; the text watcher and
        // the click callback read mViewModel when they fire, so they follow later view model
        // swaps.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCreateMatch.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRaceInfo, null, null, null, etRaceInfoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // which keeps the two-way raceInfo binding from looping through the watcher and
            // resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRaceInfo, viewModelRaceInfoGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSessionName, viewModelSessionNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.lorririx.library.binding.edittext.ViewAdapter.addTextChangedListener(this.etSessionName, viewModelSessionNameClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.ivRotate, viewModelRotateClick);
            // When the view model is null this passes null, clearing the toolbar's view model as
            // well.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinishTime, viewModelFinishTimeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRaceTime, viewModelRaceTotalTimeGet);
        }
        // Runs the toolbar's own pending bindings in the same pass, after this screen's views are
        // updated.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // viewModel
        com.dorbero.lab.model.history.HistoryDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, as 1 is the only callback id created here; a tap before a view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.createNewMatch();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.finishTime
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.raceInfo
        flag 3 (0x8L): viewModel.sessionName
        flag 4 (0x10L): viewModel.raceTotalTime
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial bind
    flag mapping end*/
}
