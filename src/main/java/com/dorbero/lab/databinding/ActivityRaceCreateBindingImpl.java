/*
 * Keeps a race-setup screen's views in step with an RTMatchEventCreateViewModel, and lets six
 * EditTexts write their text back into it. The view model's observable fields are watched under
 * local ids 0 to 14. A change notification sets bit 1 << id in mDirtyFlags, and setViewModel and
 * invalidateAll set the higher bits 0x8000 and 0x10000. executeBindings copies and clears those
 * bits under the object lock, then pushes only the values whose masks match into the views. The
 * constructor must map every view before invalidateAll schedules the first pass. The included
 * toolbar binding receives this binding's invalidation, lifecycle owner and execution.
 */
package com.dorbero.lab.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;
import com.dorbero.lab.model.races.RTMatchEventCreateViewModel;
import com.dorbero.lab.view.ToolbarViewModel;
import com.lorririx.library.binding.checkbox.ViewAdapter;
import com.lorririx.library.command.BindingCommand;
import com.lorririx.library.view.SwitchCompat;

/**
 * Besides the views the superclass exposes, holds the extra bound views, the inverse text
 * listeners and the dirty-bit state. Each bit in mDirtyFlags marks one source that changed, and
 * the masks in executeBindings pick which view updates a pass must redo.
 */
public class ActivityRaceCreateBindingImpl extends ActivityRaceCreateBinding {

    /**
     * Layout metadata shared by all instances, built once in the static block and handed to
     * mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 31 to match the number of binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The root at slot 0 includes the toolbar layout; its child binding is stored in slot 26
        // and later cast to RLayoutToolbar3Binding.
        sIncludes.setIncludes(0,
                new String[]{"r_layout_toolbar3"},
                new int[]{26},
                new int[]{R.layout.r_layout_toolbar3});
        // Views that have ids but no bound expressions get the trailing slots, so they are found
        // by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        // These four ids map to slots 27 to 30, and the private constructor casts those slots to
        // LinearLayout, RecyclerView, LinearLayout and FrameLayout respectively.
        sViewsWithIds.put(R.id.ll_driver_list_card, 27);
        sViewsWithIds.put(R.id.rv_driver_list, 28);
        sViewsWithIds.put(R.id.bottom_button_container, 29);
        sViewsWithIds.put(R.id.fl_btn_start_match, 30);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the bindings array; these views are updated
     * by executeBindings but are not exposed as superclass fields.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final LinearLayout mboundView21;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView8;
    /**
     * Two-way text listener for etCountdown: reads the EditText's current text and stores it in
     * countdown (local id 5, dirty bit 0x20). All six such listeners are attached only in a
     * full-invalidation pass of executeBindings.
     */
    private InverseBindingListener etCountdownandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.countdown.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCountdown);
            // localize variables for thread safety
            RTMatchEventCreateViewModel viewModel = mViewModel;
            // With no view model, or a null field, the typed text is dropped; nothing is buffered
            // for a later view model.
            if (viewModel != null) {
                ObservableField<String> viewModelCountdown = viewModel.getCountdown();
                if (viewModelCountdown != null) {
                    // Setting the field notifies its observers, which marks the field dirty; the
                    // setText that follows sees identical text and leaves the view alone, so the
                    // echo does not loop.
                    viewModelCountdown.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for etEditSession, writing into sessionName (local id 12, dirty bit 0x1000).
     */
    private InverseBindingListener etEditSessionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sessionName.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEditSession);
            // localize variables for thread safety
            RTMatchEventCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSessionName = viewModel.getSessionName();
                if (viewModelSessionName != null) {
                    viewModelSessionName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for etEndLapTime, writing into endLapTime (local id 13, dirty bit 0x2000).
     */
    private InverseBindingListener etEndLapTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endLapTime.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEndLapTime);
            // localize variables for thread safety
            RTMatchEventCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEndLapTime = viewModel.getEndLapTime();
                if (viewModelEndLapTime != null) {
                    viewModelEndLapTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for etMinLapTime, writing into minLapTime (local id 6, dirty bit 0x40).
     */
    private InverseBindingListener etMinLapTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.minLapTime.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMinLapTime);
            // localize variables for thread safety
            RTMatchEventCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMinLapTime = viewModel.getMinLapTime();
                if (viewModelMinLapTime != null) {
                    viewModelMinLapTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for etRaceDuration, writing into raceDuration (local id 9, dirty bit 0x200).
     */
    private InverseBindingListener etRaceDurationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.raceDuration.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRaceDuration);
            // localize variables for thread safety
            RTMatchEventCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRaceDuration = viewModel.getRaceDuration();
                if (viewModelRaceDuration != null) {
                    viewModelRaceDuration.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for etTrackLength, writing into trackLength (local id 1, dirty bit 0x2).
     */
    private InverseBindingListener etTrackLengthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.trackLength.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etTrackLength);
            // localize variables for thread safety
            RTMatchEventCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTrackLength = viewModel.getTrackLength();
                if (viewModelTrackLength != null) {
                    viewModelTrackLength.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the root view tree and fills a 31-slot array with the
     * tagged views, the included toolbar binding and the id-only views described by sIncludes and
     * sViewsWithIds.
     */
    public ActivityRaceCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityRaceCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observable local field ids, 0 to 14, that onFieldChange dispatches
        // on. The remaining arguments hand the exposed views to the superclass in its parameter
        // order.
        super(bindingComponent, root, 15
                , (LinearLayout) bindings[29]
                , (Button) bindings[23]
                , (LinearLayout) bindings[25]
                , (Button) bindings[24]
                , (EditText) bindings[13]
                , (EditText) bindings[2]
                , (EditText) bindings[12]
                , (EditText) bindings[14]
                , (EditText) bindings[9]
                , (EditText) bindings[11]
                , (FrameLayout) bindings[30]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[28]
                , (SwitchCompat) bindings[22]
                , (RLayoutToolbar3Binding) bindings[26]
        );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.btnAddDriver.setTag(null);
        this.btnShareMatch.setTag(null);
        this.btnStartMatch.setTag(null);
        this.etCountdown.setTag(null);
        this.etEditSession.setTag(null);
        this.etEndLapTime.setTag(null);
        this.etMinLapTime.setTag(null);
        this.etRaceDuration.setTag(null);
        this.etTrackLength.setTag(null);
        this.ivEditSession.setTag(null);
        this.ivRaceTypeHelp.setTag(null);
        // Views the superclass does not expose are kept in this class's own final fields, taken
        // from their matching slots.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.participantHeader.setTag(null);
        this.raceModeTv.setTag(null);
        this.raceTypeTv.setTag(null);
        this.switchParticipant.setTag(null);
        // Registers the included toolbar binding as contained by this one.
        setContainedBinding(this.toolbar);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the pass it schedules touches all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x10000 rather than ORing it, so any earlier bits are replaced. Every
            // update mask in executeBindings includes this bit, so the next pass redoes every
            // view, and the block gated on 0x10000 alone also attaches the text watchers and
            // writes the fixed labels.
            mDirtyFlags = 0x10000L;
        }
        // The included toolbar keeps its own dirty flags, so it is invalidated separately.
        toolbar.invalidateAll();
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's flags under the same lock that every writer of mDirtyFlags uses.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, since executeBindingsOn(toolbar) runs that work
        // from this binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RTMatchEventCreateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RTMatchEventCreateViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it once into a local, so a
        // single pass works against a single view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8000 means the view model was replaced. Every view-model mask in
            // executeBindings includes it (for example 0x18020 for countdown), so all dependent
            // views refresh and every field is registered again.
            mDirtyFlags |= 0x8000L;
        }
        // Lets observers of this binding's viewModel property know that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its observation follows the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id N maps to dirty bit 1 << N: for example, id 5 (countdown) sets 0x20 and
        // id 14 (partRole) sets 0x4000. The ids come from the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMatchedDriverCountText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTrackLength((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsNameEditStatus((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelReckonType((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelIsSelect((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelCountdown((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMinLapTime((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelDeviceOnline((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelIsFold1((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelRaceDuration((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelCurrentMatchType((ObservableField<Integer>) object, fieldId);
            case 11:
                return onChangeToolbar((RLayoutToolbar3Binding) object, fieldId);
            case 12:
                return onChangeViewModelSessionName((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelEndLapTime((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelPartRole((ObservableField<Integer>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelMatchedDriverCountText(ObservableField<String> ViewModelMatchedDriverCountText, int fieldId) {
        // Only whole-object change notifications (BR._all) mark the field dirty; any other
        // property id is ignored and returns false. Every handler below follows this rule with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTrackLength(ObservableField<String> ViewModelTrackLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNameEditStatus(ObservableBoolean ViewModelIsNameEditStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReckonType(ObservableField<Integer> ViewModelReckonType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelect(ObservableBoolean ViewModelIsSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountdown(ObservableField<String> ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMinLapTime(ObservableField<String> ViewModelMinLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceOnline(ObservableBoolean ViewModelDeviceOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFold1(ObservableField<Boolean> ViewModelIsFold1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRaceDuration(ObservableField<String> ViewModelRaceDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentMatchType(ObservableField<Integer> ViewModelCurrentMatchType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change reported by the included toolbar sets bit 0x800. The 0x1f7ff gate in
     * executeBindings leaves this bit out, so such a change alone does not trigger the view-model
     * reads.
     */
    private boolean onChangeToolbar(RLayoutToolbar3Binding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSessionName(ObservableField<String> ViewModelSessionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndLapTime(ObservableField<String> ViewModelEndLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartRole(ObservableField<Integer> ViewModelPartRole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so a concurrent setViewModel cannot swap the view model partway through the
        // pass.
        RTMatchEventCreateViewModel viewModel = mViewModel;
        boolean viewModelPartRoleGetInt0;
        String raceModeText;
        String reckonValueLabel;
        int selectedVisibility;
        BindingCommand<Boolean> viewModelSetCheckedChanged;
        int unselectedVisibility;
        Drawable foldArrowDrawable;
        String viewModelRaceDurationGet;
        String viewModelEndLapTimeGet;
        BindingCommand<Void> viewModelShareClick;
        String viewModelCountdownGet;
        String viewModelMinLapTimeGet;
        BindingCommand<Void> viewModelIsFold1Click;
        String raceTypeText;
        String startButtonText;
        String viewModelMatchedDriverCountTextGet;
        BindingCommand<Void> viewModelStartClick;
        String viewModelTrackLengthGet;
        BindingCommand<Void> viewModelEditNameClick;
        int foldContentVisibility;
        String viewModelSessionNameGet;
        ObservableBoolean viewModelDeviceOnline;
        BindingCommand<Void> viewModelRaceTypeHelpClick;
        ObservableBoolean viewModelIsSelect;
        BindingCommand<Void> viewModelAddNewDriver;
        boolean viewModelIsSelectGet;
        ToolbarViewModel viewModelToolbarViewModel;
        int ownerVisibility;
        boolean viewModelDeviceOnlineGet;

        // 0x1f7ff covers bits 0 to 16 except the toolbar bit 0x800. If none of them is set, the
        // else branch gives every value a default and no view-model block runs.
        if ((dirtyFlags & 0x1f7ffL) != 0L) {
            // Commands and the toolbar view model are fetched again only when the view model is
            // replaced or everything is invalidated (0x18000). With a null view model they are all
            // null, which clears the click handlers further down.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                viewModelAddNewDriver = viewModel.getAddNewDriver();
                viewModelShareClick = viewModel.getShareClick();
                viewModelIsFold1Click = viewModel.isFold1Click();
                viewModelSetCheckedChanged = viewModel.getSetCheckedChanged();
                viewModelEditNameClick = viewModel.getEditNameClick();
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelRaceTypeHelpClick = viewModel.getRaceTypeHelpClick();
                viewModelStartClick = viewModel.getStartClick();
            } else {
                viewModelAddNewDriver = null;
                viewModelToolbarViewModel = null;
                viewModelShareClick = null;
                viewModelIsFold1Click = null;
                viewModelSetCheckedChanged = null;
                viewModelEditNameClick = null;
                viewModelRaceTypeHelpClick = null;
                viewModelStartClick = null;
            }
            // Each observable block follows the same pattern. It fetches the field, then
            // re-registers it under its local id so later changes reach onFieldChange, then reads
            // its value. The result is null when either the view model or the field is null.
            if ((dirtyFlags & 0x18001L) != 0L) {
                // read viewModel.matchedDriverCountText
                ObservableField<String> viewModelMatchedDriverCountText;
                if (viewModel != null) {
                    viewModelMatchedDriverCountText = viewModel.getMatchedDriverCountText();
                } else {
                    viewModelMatchedDriverCountText = null;
                }
                // updateRegistration moves the listener for id 0 to the current field object, so
                // replacing the view model stops observation of the old field.
                updateRegistration(0, viewModelMatchedDriverCountText);
                if (viewModelMatchedDriverCountText != null) {
                    viewModelMatchedDriverCountTextGet = viewModelMatchedDriverCountText.get();
                } else {
                    viewModelMatchedDriverCountTextGet = null;
                }
            } else {
                viewModelMatchedDriverCountTextGet = null;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                // read viewModel.trackLength
                ObservableField<String> viewModelTrackLength;
                if (viewModel != null) {
                    viewModelTrackLength = viewModel.getTrackLength();
                } else {
                    viewModelTrackLength = null;
                }
                updateRegistration(1, viewModelTrackLength);
                if (viewModelTrackLength != null) {
                    viewModelTrackLengthGet = viewModelTrackLength.get();
                } else {
                    viewModelTrackLengthGet = null;
                }
            } else {
                viewModelTrackLengthGet = null;
            }
            // A null reckonType unboxes to 0, so a missing value is treated as by-time. For
            // example, 1 gives race_laps and reckon_by_lap, while 0 or null gives race_duration
            // and reckon_by_time. Any other number, such as 2, gives race_duration together with
            // reckon_by_lap.
            long reckonTypeDirty = dirtyFlags & 0x18008L;
            if (reckonTypeDirty != 0L) {
                // read viewModel.reckonType
                ObservableField<Integer> viewModelReckonType;
                if (viewModel != null) {
                    viewModelReckonType = viewModel.getReckonType();
                } else {
                    viewModelReckonType = null;
                }
                updateRegistration(3, viewModelReckonType);
                int viewModelReckonTypeGet = ViewDataBinding.safeUnbox(
                        viewModelReckonType != null ? viewModelReckonType.get() : null);
                boolean reckonByLaps = viewModelReckonTypeGet == 1;
                boolean reckonByTime = viewModelReckonTypeGet == 0;
                if (reckonTypeDirty != 0L) {
                    // Branch results are ORed into the local dirtyFlags only. mDirtyFlags was
                    // already cleared, so these extra bits last for this pass alone.
                    dirtyFlags |= reckonByLaps ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x18008L) != 0L) {
                    dirtyFlags |= reckonByTime ? 4194304L : 2097152L;
                }
                if (reckonByLaps) {
                    reckonValueLabel = mboundView8.getResources().getString(com.lorririx.library.R.string.race_laps);
                } else {
                    reckonValueLabel = mboundView8.getResources().getString(com.lorririx.library.R.string.race_duration);
                }
                if (reckonByTime) {
                    raceModeText = raceModeTv.getResources().getString(com.lorririx.library.R.string.reckon_by_time);
                } else {
                    raceModeText = raceModeTv.getResources().getString(com.lorririx.library.R.string.reckon_by_lap);
                }
            } else {
                raceModeText = null;
                reckonValueLabel = null;
            }
            // isSelect drives two opposite visibilities: true makes the selected group VISIBLE and
            // the unselected group GONE, and false does the reverse. A null field reads as false.
            long isSelectDirty = dirtyFlags & 0x18010L;
            if (isSelectDirty != 0L) {
                // read viewModel.isSelect
                if (viewModel != null) {
                    viewModelIsSelect = viewModel.isSelect();
                } else {
                    viewModelIsSelect = null;
                }
                updateRegistration(4, viewModelIsSelect);
                if (viewModelIsSelect != null) {
                    viewModelIsSelectGet = viewModelIsSelect.get();
                } else {
                    viewModelIsSelectGet = false;
                }
                if (isSelectDirty != 0L) {
                    if (viewModelIsSelectGet) {
                        dirtyFlags |= 0x1040000L;
                    } else {
                        dirtyFlags |= 0x820000L;
                    }
                }
                selectedVisibility = viewModelIsSelectGet ? View.VISIBLE : View.GONE;
                unselectedVisibility = viewModelIsSelectGet ? View.GONE : View.VISIBLE;
            } else {
                selectedVisibility = 0;
                viewModelIsSelect = null;
                viewModelIsSelectGet = false;
                unselectedVisibility = 0;
            }
            // countdown, minLapTime, raceDuration, endLapTime, sessionName and trackLength feed
            // EditTexts that also write back through the inverse listeners, so these reads
            // complete the two-way loop for each field.
            if ((dirtyFlags & 0x18020L) != 0L) {
                // read viewModel.countdown
                ObservableField<String> viewModelCountdown;
                if (viewModel != null) {
                    viewModelCountdown = viewModel.getCountdown();
                } else {
                    viewModelCountdown = null;
                }
                updateRegistration(5, viewModelCountdown);
                if (viewModelCountdown != null) {
                    viewModelCountdownGet = viewModelCountdown.get();
                } else {
                    viewModelCountdownGet = null;
                }
            } else {
                viewModelCountdownGet = null;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                // read viewModel.minLapTime
                ObservableField<String> viewModelMinLapTime;
                if (viewModel != null) {
                    viewModelMinLapTime = viewModel.getMinLapTime();
                } else {
                    viewModelMinLapTime = null;
                }
                updateRegistration(6, viewModelMinLapTime);
                if (viewModelMinLapTime != null) {
                    viewModelMinLapTimeGet = viewModelMinLapTime.get();
                } else {
                    viewModelMinLapTimeGet = null;
                }
            } else {
                viewModelMinLapTimeGet = null;
            }
            // A null deviceOnline field reads as false, which later leaves the participant switch
            // unclickable and disabled.
            if ((dirtyFlags & 0x18080L) != 0L) {
                // read viewModel.deviceOnline
                if (viewModel != null) {
                    viewModelDeviceOnline = viewModel.getDeviceOnline();
                } else {
                    viewModelDeviceOnline = null;
                }
                updateRegistration(7, viewModelDeviceOnline);
                if (viewModelDeviceOnline != null) {
                    viewModelDeviceOnlineGet = viewModelDeviceOnline.get();
                } else {
                    viewModelDeviceOnlineGet = false;
                }
            } else {
                viewModelDeviceOnlineGet = false;
                viewModelDeviceOnline = null;
            }
            // A null isFold1 unboxes to false. True shows the fold content with the up arrow,
            // while false or null hides the content (GONE) and shows the down arrow.
            long isFold1Dirty = dirtyFlags & 0x18100L;
            if (isFold1Dirty != 0L) {
                // read viewModel.isFold1
                ObservableField<Boolean> viewModelIsFold1;
                if (viewModel != null) {
                    viewModelIsFold1 = viewModel.isFold1();
                } else {
                    viewModelIsFold1 = null;
                }
                updateRegistration(8, viewModelIsFold1);
                boolean viewModelIsFold1Get = ViewDataBinding.safeUnbox(
                        viewModelIsFold1 != null ? viewModelIsFold1.get() : null);
                if (isFold1Dirty != 0L) {
                    dirtyFlags |= viewModelIsFold1Get ? 4398047559680L : 2199023779840L;
                }
                if (viewModelIsFold1Get) {
                    foldArrowDrawable = AppCompatResources.getDrawable(mboundView15.getContext(),
                            R.drawable.ic_top_arrow_small);
                } else {
                    foldArrowDrawable = AppCompatResources.getDrawable(mboundView15.getContext(),
                            R.drawable.ic_bottom_arrow_small);
                }
                foldContentVisibility = viewModelIsFold1Get ? View.VISIBLE : View.GONE;
            } else {
                foldArrowDrawable = null;
                foldContentVisibility = 0;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                // read viewModel.raceDuration
                ObservableField<String> viewModelRaceDuration;
                if (viewModel != null) {
                    viewModelRaceDuration = viewModel.getRaceDuration();
                } else {
                    viewModelRaceDuration = null;
                }
                updateRegistration(9, viewModelRaceDuration);
                if (viewModelRaceDuration != null) {
                    viewModelRaceDurationGet = viewModelRaceDuration.get();
                } else {
                    viewModelRaceDurationGet = null;
                }
            } else {
                viewModelRaceDurationGet = null;
            }
            // A currentMatchType of 2 selects race_parttern for raceTypeTv. Any other value,
            // including null unboxed to 0, selects qualifying_parttern.
            long currentMatchTypeDirty = dirtyFlags & 0x18400L;
            if (currentMatchTypeDirty != 0L) {
                // read viewModel.currentMatchType
                ObservableField<Integer> viewModelCurrentMatchType;
                if (viewModel != null) {
                    viewModelCurrentMatchType = viewModel.getCurrentMatchType();
                } else {
                    viewModelCurrentMatchType = null;
                }
                updateRegistration(10, viewModelCurrentMatchType);
                boolean viewModelCurrentMatchTypeGetInt2 = ViewDataBinding.safeUnbox(
                        viewModelCurrentMatchType != null ? viewModelCurrentMatchType.get() : null) == 2;
                if (currentMatchTypeDirty != 0L) {
                    dirtyFlags |= viewModelCurrentMatchTypeGetInt2 ? 17592186044416L : 8796093022208L;
                }
                if (viewModelCurrentMatchTypeGetInt2) {
                    raceTypeText = raceTypeTv.getResources().getString(com.lorririx.library.R.string.race_parttern);
                } else {
                    raceTypeText = raceTypeTv.getResources().getString(com.lorririx.library.R.string.qualifying_parttern);
                }
            } else {
                raceTypeText = null;
            }
            // The mask 0x19000 combines sessionName's own bit 0x1000 with the view-model bit and
            // the full-invalidation bit.
            if ((dirtyFlags & 0x19000L) != 0L) {
                // read viewModel.sessionName
                ObservableField<String> viewModelSessionName;
                if (viewModel != null) {
                    viewModelSessionName = viewModel.getSessionName();
                } else {
                    viewModelSessionName = null;
                }
                updateRegistration(12, viewModelSessionName);
                if (viewModelSessionName != null) {
                    viewModelSessionNameGet = viewModelSessionName.get();
                } else {
                    viewModelSessionNameGet = null;
                }
            } else {
                viewModelSessionNameGet = null;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                // read viewModel.endLapTime
                ObservableField<String> viewModelEndLapTime;
                if (viewModel != null) {
                    viewModelEndLapTime = viewModel.getEndLapTime();
                } else {
                    viewModelEndLapTime = null;
                }
                updateRegistration(13, viewModelEndLapTime);
                if (viewModelEndLapTime != null) {
                    viewModelEndLapTimeGet = viewModelEndLapTime.get();
                } else {
                    viewModelEndLapTimeGet = null;
                }
            } else {
                viewModelEndLapTimeGet = null;
            }
            // 0x1c094 adds the bits of isNameEditStatus (0x4), isSelect (0x10) and deviceOnline
            // (0x80) to partRole's own bit 0x4000, because each result below combines the role
            // with one of those fields.
            if ((dirtyFlags & 0x1c094L) != 0L) {
                // read viewModel.partRole; role 0 starts the event, any other role joins it
                ObservableField<Integer> viewModelPartRole;
                if (viewModel != null) {
                    viewModelPartRole = viewModel.getPartRole();
                } else {
                    viewModelPartRole = null;
                }
                updateRegistration(14, viewModelPartRole);
                // A null role unboxes to 0, so a missing role is treated as role 0.
                viewModelPartRoleGetInt0 = ViewDataBinding.safeUnbox(
                        viewModelPartRole != null ? viewModelPartRole.get() : null) == 0;
                // For role 0, bit 0x10000000 is set, which lets isNameEditStatus be read further
                // down. That field is read and registered under id 2 only for role 0.
                if ((dirtyFlags & 0x1c004L) != 0L) {
                    if (viewModelPartRoleGetInt0) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x1c000L) != 0L) {
                    dirtyFlags |= viewModelPartRoleGetInt0 ? 70373039144960L : 35186519572480L;
                }
                // For any other role, bit 0x800000000 is set, so isSelect is read again further
                // down for the participant header.
                if ((dirtyFlags & 0x1c010L) != 0L) {
                    if (viewModelPartRoleGetInt0) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // For role 0, bit 0x10000000000 is set, so deviceOnline is read again further down
                // for the editable state.
                if ((dirtyFlags & 0x1c080L) != 0L) {
                    if (viewModelPartRoleGetInt0) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // Role 0 shows the owner-only views and the start_match_event label. Any other
                // role hides those views (GONE) and shows join_match_event.
                if ((dirtyFlags & 0x1c000L) != 0L) {
                    if (viewModelPartRoleGetInt0) {
                        startButtonText = btnStartMatch.getResources().getString(com.lorririx.library.R.string.start_match_event);
                    } else {
                        startButtonText = btnStartMatch.getResources().getString(com.lorririx.library.R.string.join_match_event);
                    }
                    ownerVisibility = viewModelPartRoleGetInt0 ? View.VISIBLE : View.GONE;
                } else {
                    startButtonText = null;
                    ownerVisibility = 0;
                }
            } else {
                viewModelPartRoleGetInt0 = false;
                startButtonText = null;
                ownerVisibility = 0;
            }
        } else {
            // Nothing the view model feeds is dirty, so every value gets a default; the later
            // blocks, whose masks are also clear, leave the views untouched.
            unselectedVisibility = 0;
            ownerVisibility = 0;
            viewModelPartRoleGetInt0 = false;
            viewModelStartClick = null;
            viewModelEditNameClick = null;
            viewModelIsFold1Click = null;
            viewModelToolbarViewModel = null;
            selectedVisibility = 0;
            viewModelRaceTypeHelpClick = null;
            viewModelSetCheckedChanged = null;
            viewModelShareClick = null;
            viewModelAddNewDriver = null;
            raceTypeText = null;
            viewModelMatchedDriverCountTextGet = null;
            foldArrowDrawable = null;
            foldContentVisibility = 0;
            viewModelDeviceOnline = null;
            viewModelTrackLengthGet = null;
            viewModelIsSelect = null;
            viewModelRaceDurationGet = null;
            viewModelMinLapTimeGet = null;
            viewModelDeviceOnlineGet = false;
            viewModelEndLapTimeGet = null;
            viewModelSessionNameGet = null;
            viewModelCountdownGet = null;
            viewModelIsSelectGet = false;
            startButtonText = null;
            raceModeText = null;
            reckonValueLabel = null;
        }
        // showEditSession is first the negation of isNameEditStatus, and a null field reads as
        // false, so it starts true. The edit-session block further down then forces it to false
        // for roles other than 0.
        boolean showEditSession;
        if ((dirtyFlags & 0x10000000L) != 0L) {
            // read !viewModel.isNameEditStatus.get()
            ObservableBoolean viewModelIsNameEditStatus;
            if (viewModel != null) {
                viewModelIsNameEditStatus = viewModel.isNameEditStatus();
            } else {
                viewModelIsNameEditStatus = null;
            }
            updateRegistration(2, viewModelIsNameEditStatus);
            showEditSession = !(viewModelIsNameEditStatus != null ? viewModelIsNameEditStatus.get() : false);
        } else {
            showEditSession = false;
        }
        // The second read matters when only partRole changed. In that case the isSelect block
        // above was skipped and left viewModelIsSelectGet false, so without this read the header
        // would hide for those roles whatever the selection.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            ObservableBoolean isSelectField = viewModel != null ? viewModel.isSelect() : viewModelIsSelect;
            updateRegistration(4, isSelectField);
            if (isSelectField != null) {
                viewModelIsSelectGet = isSelectField.get();
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                dirtyFlags |= viewModelIsSelectGet ? 17039360L : 8519680L;
            }
        }
        // The second read matters when only partRole changed. In that case the deviceOnline block
        // above was skipped and left its value false, so role 0 would be treated as offline.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            ObservableBoolean deviceOnlineField = viewModel != null ? viewModel.getDeviceOnline() : viewModelDeviceOnline;
            updateRegistration(7, deviceOnlineField);
            if (deviceOnlineField != null) {
                viewModelDeviceOnlineGet = deviceOnlineField.get();
            }
        }
        // For example, role 0 with isNameEditStatus false makes ivEditSession VISIBLE. Role 0
        // while editing, or any other role, makes it GONE.
        long editSessionDirty = dirtyFlags & 0x1c004L;
        int editSessionVisibility;
        if (editSessionDirty != 0L) {
            if (!viewModelPartRoleGetInt0) {
                showEditSession = false;
            }
            if (editSessionDirty != 0L) {
                dirtyFlags |= showEditSession ? 1073741824L : 536870912L;
            }
            if (!showEditSession) {
                editSessionVisibility = View.GONE;
            } else {
                editSessionVisibility = View.VISIBLE;
            }
        } else {
            editSessionVisibility = 0;
        }
        // Role 0 always shows participantHeader; any other role shows it only while isSelect is
        // true.
        long participantHeaderDirty = dirtyFlags & 0x1c010L;
        int participantHeaderVisibility;
        if (participantHeaderDirty != 0L) {
            boolean showParticipantHeader;
            if (viewModelPartRoleGetInt0) {
                showParticipantHeader = true;
            } else {
                showParticipantHeader = viewModelIsSelectGet;
            }
            if (participantHeaderDirty != 0L) {
                dirtyFlags |= showParticipantHeader ? 17179869184L : 8589934592L;
            }
            participantHeaderVisibility = showParticipantHeader ? View.VISIBLE : View.GONE;
        } else {
            participantHeaderVisibility = 0;
        }
        // For example, role 0 while online gives editable true and alpha 1.0. Role 0 offline, or
        // any other role, gives false and 0.5. The 0.0 default never reaches a view, because the
        // views are updated only under this same mask.
        long editableDirty = dirtyFlags & 0x1c080L;
        float editAlpha;
        boolean editable;
        if (editableDirty != 0L) {
            // fields are editable only for role 0 while the device is online
            if (viewModelPartRoleGetInt0) {
                editable = viewModelDeviceOnlineGet;
            } else {
                editable = false;
            }
            if (editableDirty != 0L) {
                dirtyFlags |= editable ? 67108864L : 33554432L;
            }
            if (editable) {
                editAlpha = 1.0F;
            } else {
                editAlpha = 0.5F;
            }
        } else {
            editAlpha = 0.0F;
            editable = false;
        }
        // The switch's checked state is pushed from isSelect here, while its change command is
        // bound separately in the command block below.
        if ((dirtyFlags & 0x18010L) != 0L) {
            this.btnAddDriver.setVisibility(selectedVisibility);
            this.mboundView19.setVisibility(selectedVisibility);
            this.mboundView21.setVisibility(unselectedVisibility);
            ViewAdapter.setCheckedChanged(this.switchParticipant, Boolean.valueOf(viewModelIsSelectGet));
        }
        // Click commands are bound again only with a new view model or a full invalidation; null
        // commands are passed through when the view model is null.
        if ((dirtyFlags & 0x18000L) != 0L) {
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnAddDriver, viewModelAddNewDriver);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnShareMatch, viewModelShareClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnStartMatch, viewModelStartClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.ivEditSession, viewModelEditNameClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.ivRaceTypeHelp, viewModelRaceTypeHelpClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelIsFold1Click);
            ViewAdapter.setCheckedChanged(this.switchParticipant, viewModelSetCheckedChanged);
            // The toolbar receives its own view model from the parent view model's
            // toolbarViewModel field.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // ownerVisibility hides btnShareMatch and mboundView18 for roles other than 0, and the
        // start button's text follows the same role.
        if ((dirtyFlags & 0x1c000L) != 0L) {
            this.btnShareMatch.setVisibility(ownerVisibility);
            TextViewBindingAdapter.setText(this.btnStartMatch, startButtonText);
            this.mboundView18.setVisibility(ownerVisibility);
        }
        if ((dirtyFlags & 0x1c080L) != 0L) {
            // View.setAlpha exists from API level 11, so older builds skip only the fade and still
            // apply the enabled and focusable state.
            if (getBuildSdkInt() >= 11) {
                this.etCountdown.setAlpha(editAlpha);
                this.etEndLapTime.setAlpha(editAlpha);
                this.etMinLapTime.setAlpha(editAlpha);
                this.etRaceDuration.setAlpha(editAlpha);
                this.etTrackLength.setAlpha(editAlpha);
                this.raceModeTv.setAlpha(editAlpha);
                this.raceTypeTv.setAlpha(editAlpha);
            }
            // Disabled fields are also made non-focusable, so a read-only field cannot take
            // keyboard focus; raceModeTv and raceTypeTv only have enabled toggled.
            this.etCountdown.setEnabled(editable);
            this.etCountdown.setFocusable(editable);
            this.etCountdown.setFocusableInTouchMode(editable);
            this.etEditSession.setEnabled(editable);
            this.etEditSession.setFocusable(editable);
            this.etEditSession.setFocusableInTouchMode(editable);
            this.etEndLapTime.setEnabled(editable);
            this.etEndLapTime.setFocusable(editable);
            this.etEndLapTime.setFocusableInTouchMode(editable);
            this.etMinLapTime.setEnabled(editable);
            this.etMinLapTime.setFocusable(editable);
            this.etMinLapTime.setFocusableInTouchMode(editable);
            this.etRaceDuration.setEnabled(editable);
            this.etRaceDuration.setFocusable(editable);
            this.etRaceDuration.setFocusableInTouchMode(editable);
            this.etTrackLength.setEnabled(editable);
            this.etTrackLength.setFocusable(editable);
            this.etTrackLength.setFocusableInTouchMode(editable);
            this.raceModeTv.setEnabled(editable);
            this.raceTypeTv.setEnabled(editable);
        }
        // Each text setter runs only when its own field, the view model or everything changed, so
        // typing into one field does not rewrite the others.
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.etCountdown, viewModelCountdownGet);
        }
        // Bit 0x10000 alone gates this block. The watchers are attached, and the fixed labels
        // (each a string resource followed by a colon) are written, only on full invalidation and
        // not on each view model change.
        if ((dirtyFlags & 0x10000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etCountdown, null, null, null, etCountdownandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEditSession, null, null, null, etEditSessionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEndLapTime, null, null, null, etEndLapTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMinLapTime, null, null, null, etMinLapTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRaceDuration, null, null, null, etRaceDurationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etTrackLength, null, null, null, etTrackLengthandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.mboundView1,
                    this.mboundView1.getResources().getString(com.lorririx.library.R.string.race_name) + ":");
            TextViewBindingAdapter.setText(this.mboundView17,
                    this.mboundView17.getResources().getString(com.lorririx.library.R.string.match_player) + ":");
            TextViewBindingAdapter.setText(this.mboundView4,
                    this.mboundView4.getResources().getString(com.lorririx.library.R.string.match_event_type) + ":");
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            TextViewBindingAdapter.setText(this.etEditSession, viewModelSessionNameGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            TextViewBindingAdapter.setText(this.etEndLapTime, viewModelEndLapTimeGet);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(this.etMinLapTime, viewModelMinLapTimeGet);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            TextViewBindingAdapter.setText(this.etRaceDuration, viewModelRaceDurationGet);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.etTrackLength, viewModelTrackLengthGet);
        }
        // ivEditSession follows the role and name-edit result computed above, under the same
        // 0x1c004 mask.
        if ((dirtyFlags & 0x1c004L) != 0L) {
            this.ivEditSession.setVisibility(editSessionVisibility);
        }
        // The fold content and its arrow always change together, since both come from the same
        // isFold1 value.
        if ((dirtyFlags & 0x18100L) != 0L) {
            this.mboundView10.setVisibility(foldContentVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView15, foldArrowDrawable);
        }
        // mboundView20 shows matchedDriverCountText exactly as given, null included.
        if ((dirtyFlags & 0x18001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView20, viewModelMatchedDriverCountTextGet);
        }
        // The value label and the mode text both come from reckonType, so they are refreshed
        // together.
        if ((dirtyFlags & 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, reckonValueLabel);
            TextViewBindingAdapter.setText(this.raceModeTv, raceModeText);
        }
        if ((dirtyFlags & 0x1c010L) != 0L) {
            this.participantHeader.setVisibility(participantHeaderVisibility);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            TextViewBindingAdapter.setText(this.raceTypeTv, raceTypeText);
        }
        // The participant switch is clickable, enabled and focusable only while deviceOnline is
        // true; unlike the EditTexts, this does not depend on the role.
        if ((dirtyFlags & 0x18080L) != 0L) {
            this.switchParticipant.setClickable(viewModelDeviceOnlineGet);
            this.switchParticipant.setEnabled(viewModelDeviceOnlineGet);
            this.switchParticipant.setFocusable(viewModelDeviceOnlineGet);
        }
        // The toolbar's own pending work runs at the end of every pass.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
