/*
 * Binds a fragment layout of 39 view slots to an RTMainViewModel. The constructor collects the
 * views once. Each executeBindings pass then reads the view model's observables and writes text,
 * colours, drawables, visibility, enabled state and click commands to the views. Twenty
 * observables are registered under local ids 0-19. A change in one of them reaches onFieldChange,
 * which sets the matching bit in mDirtyFlags and so schedules another pass. setViewModel sets bit
 * 20 and invalidateAll sets bit 21, and executeBindings masks include both bits, except the
 * text-watcher mask, which includes only bit 21. Ten EditTexts carry InverseBindingListeners that
 * write typed text back into the view model, so those fields are two-way.
 */
package com.dorbero.lab.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.model.main.fragment.RTMainViewModel;
import com.dorbero.lab.view.RotatingWheelView;
import com.lorririx.ble.bean.BleDevice;
import com.lorririx.library.binding.battery.ViewAdapter;
import com.lorririx.library.command.BindingCommand;
import com.lorririx.library.view.BatteryView;

public class FragmentRtMainBindingImpl extends FragmentRtMainBinding  {

    /**
     * Null, so mapBindings is given no included sub-layouts to resolve and every slot is a view of
     * this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four layout ids to slots 35-38 of the 39-slot bindings array. These views are found by
     * id rather than by a binding tag, and the private constructor passes them to the base class;
     * none of them is written in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mode_rl, 35);
        sViewsWithIds.put(R.id.view1, 36);
        sViewsWithIds.put(R.id.dev_log_iv, 37);
        sViewsWithIds.put(R.id.top_navigation, 38);
    }
    // listeners
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the EditText in slot 11 changes. It reads the current text and stores it
            // in the view model's race-duration field, and it does nothing when the view model or
            // that field is null. Storing the text fires that field's change (local id 10, bit
            // 0x400), so the next pass writes the same text back into mboundView11.
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // round trip does not reset what the user is typing.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView11);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRaceDuration = viewModel.getRaceDuration();
                if (viewModelRaceDuration != null) {
                    viewModelRaceDuration.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView12 into the end-lap-time field. The resulting change sets bit
     * 0x4000, and the next pass writes the value back to mboundView12 only.
     */
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView12);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEndLapTime = viewModel.getEndLapTime();
                if (viewModelEndLapTime != null) {
                    viewModelEndLapTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView13 into the countdown field. The resulting change sets bit
     * 0x40, and that text is written back to mboundView13 at the countdown write step.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView13);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCountdown = viewModel.getCountdown();
                if (viewModelCountdown != null) {
                    viewModelCountdown.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * One of two listeners that feed the min-lap-time field; mboundView28 is the other. Whichever
     * EditText was edited last decides the stored value, and the write step then copies it into
     * both views.
     */
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView14);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMinLapTime = viewModel.getMinLapTime();
                if (viewModelMinLapTime != null) {
                    viewModelMinLapTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView25 into the race-info field. That EditText's visibility is
     * driven separately, by the show-race-info flag.
     */
    private InverseBindingListener mboundView25androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView25);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRaceInfo = viewModel.getRaceInfo();
                if (viewModelRaceInfo != null) {
                    viewModelRaceInfo.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView27 into the free-match-name field, which only mboundView27
     * displays.
     */
    private InverseBindingListener mboundView27androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView27);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelFreeMatchName = viewModel.getFreeMatchName();
                if (viewModelFreeMatchName != null) {
                    viewModelFreeMatchName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Second writer of the min-lap-time field. For example, typing "41.2" into mboundView28 sets
     * the field, which marks bit 0x80, and the next pass sets "41.2" on both mboundView14 and
     * mboundView28.
     */
    private InverseBindingListener mboundView28androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView28);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMinLapTime = viewModel.getMinLapTime();
                if (viewModelMinLapTime != null) {
                    viewModelMinLapTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes mboundView29's text into the track-length field, which it shares with mboundView9.
     * After the change sets bit 0x1, both EditTexts show the new value.
     */
    private InverseBindingListener mboundView29androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView29);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTrackLength = viewModel.getTrackLength();
                if (viewModelTrackLength != null) {
                    viewModelTrackLength.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView7 into the race-name field. The change sets bit 0x200, and the
     * name is written back to mboundView7.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRaceName = viewModel.getRaceName();
                if (viewModelRaceName != null) {
                    viewModelRaceName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Second writer of the track-length field, alongside mboundView29. The last edit wins and is
     * mirrored into both views.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            RTMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTrackLength = viewModel.getTrackLength();
                if (viewModelTrackLength != null) {
                    viewModelTrackLength.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags: bits 0-19 follow the observed fields, bit 20 the view model, bit 21 a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. The all-ones starting values of both words are replaced by invalidateAll
     * at the end of the constructor. During a pass, branch bits are set only in local copies of
     * these words, so bits from one pass never carry into the next.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Views bound only by this class; the number in each name is the view's slot in the bindings
     * array. Each field is final and is assigned once in the private constructor, so the listeners
     * above always see the same EditText.
     */
    private final TextView mboundView10;
    private final EditText mboundView11;
    private final EditText mboundView12;
    private final EditText mboundView13;
    private final EditText mboundView14;
    private final LinearLayout mboundView15;
    private final ImageView mboundView16;
    private final TextView mboundView17;
    private final ImageView mboundView18;
    private final TextView mboundView19;
    private final LinearLayout mboundView20;
    private final ImageView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView23;
    private final TextView mboundView24;
    private final EditText mboundView25;
    private final LinearLayout mboundView26;
    private final EditText mboundView27;
    private final EditText mboundView28;
    private final EditText mboundView29;
    private final ImageView mboundView3;
    private final LinearLayout mboundView30;
    private final ImageView mboundView31;
    private final TextView mboundView32;
    private final ImageView mboundView33;
    private final TextView mboundView34;
    private final LinearLayout mboundView6;
    private final EditText mboundView7;
    private final EditText mboundView9;

    /**
     * mapBindings walks the root view and fills a 39-element array, tagged views by their binding
     * index and the views in sViewsWithIds by their mapped slot. The result goes to the private
     * constructor.
     */
    public FragmentRtMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentRtMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable slots this binding tracks, matching local ids 0-19 in
        // onFieldChange. The views after it are the ones the base class keeps as fields, among
        // them batteryView, ivModeHelp, raceModeTv, tvBatteryLevel and wheelView.
        super(bindingComponent, root, 20
            , (BatteryView) bindings[5]
            , (ImageView) bindings[37]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[35]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[38]
            , (TextView) bindings[4]
            , (View) bindings[36]
            , (RotatingWheelView) bindings[1]
            );
        // Each view is cast from its slot and its tag is cleared, since mapBindings has already
        // used the tag to find it. A cast fails at construction if the layout puts a different
        // view type in that slot.
        this.batteryView.setTag(null);
        this.ivModeHelp.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (EditText) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (EditText) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (EditText) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (EditText) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.raceModeTv.setTag(null);
        this.tvBatteryLevel.setTag(null);
        this.wheelView.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Called last, after every view field is assigned, so the first executeBindings pass can
        // safely touch all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this binding guards both dirty words; the field-change handlers,
        // setViewModel, hasPendingBindings and executeBindings all take it.
        synchronized(this) {
                // Replaces rather than ORs, leaving only bit 21. That bit is enough to recompute
                // and rewrite everything, including the one-time attachment of the text watchers.
                mDirtyFlags = 0x200000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set in either word, for example after a field
        // change that has not yet been bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only the viewModel variable and returns false for any other id. The cast throws
        // if a non-RTMainViewModel object is passed under that id.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RTMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RTMainViewModel ViewModel) {
        // Sets bit 20 but not bit 21, so the text watchers are not attached again. That is enough
        // because each listener reads mViewModel when it fires, so typed text goes to the newly
        // set model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that the viewModel property changed, then requests a
        // pass so the views pick up the new model's values.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local id, and each handler sets the bit whose position equals that id. For
        // example, id 9 (race name) sets 0x200 and id 19 (shadow-run status text) sets 0x80000.
        // The casts rely on registering each id with the matching observable in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackLength((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((ObservableField<Device>) object, fieldId);
            case 2 :
                return onChangeViewModelReckonType((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceDevice((BleDevice) object, fieldId);
            case 4 :
                return onChangeViewModelDriverStatusText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBattery((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCountdown((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelMinLapTime((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceOnline((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelRaceName((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelRaceDuration((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelCurrentMatchType((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelDeviceGet((Device) object, fieldId);
            case 13 :
                return onChangeViewModelRaceInfo((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelEndLapTime((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelShadowRunEnabled((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelFreeMatchName((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelDriverUnlimited((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelShowRaceInfo((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelShadowRunStatusText((ObservableField<String>) object, fieldId);
        }
        // Unknown ids return false, which tells the caller that nothing needs rebinding.
        return false;
    }
    /**
     * Every handler below follows this shape: it marks its bit under the lock only when fieldId
     * equals BR._all and returns true, which makes the base class request a rebind. Any other
     * fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelTrackLength(ObservableField<String> ViewModelTrackLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2. Bits 0x2, 0x8 and 0x1000 together form mask 0x30100a, so a change anywhere along
     * the view model to Device to BleDevice chain recomputes the Bluetooth state.
     */
    private boolean onChangeViewModelDevice(ObservableField<Device> ViewModelDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReckonType(ObservableField<Integer> ViewModelReckonType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 tracks the BleDevice inside the current Device, so a change in its connect state
     * alone is enough to refresh the battery online look and the Bluetooth icon.
     */
    private boolean onChangeViewModelDeviceDevice(BleDevice ViewModelDeviceDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDriverStatusText(ObservableField<String> ViewModelDriverStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery(ObservableField<Integer> ViewModelBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdown(ObservableField<String> ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinLapTime(ObservableField<String> ViewModelMinLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears in three masks: 0x300100 (enabled state and colours), 0x308100 (shadow-run
     * colour) and 0x320100 (driver-status colours). A single online toggle therefore refreshes all
     * three groups.
     */
    private boolean onChangeViewModelDeviceOnline(ObservableBoolean ViewModelDeviceOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceName(ObservableField<String> ViewModelRaceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceDuration(ObservableField<String> ViewModelRaceDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMatchType(ObservableField<Integer> ViewModelCurrentMatchType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 tracks the Device value itself, registered under id 12, as opposed to the
     * ObservableField that holds it (id 1).
     */
    private boolean onChangeViewModelDeviceGet(Device ViewModelDeviceGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceInfo(ObservableField<String> ViewModelRaceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndLapTime(ObservableField<String> ViewModelEndLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is part of mask 0x308100, so toggling shadow-run recomputes the online block's
     * branch bits and the text colour of mboundView23.
     */
    private boolean onChangeViewModelShadowRunEnabled(ObservableBoolean ViewModelShadowRunEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreeMatchName(ObservableField<String> ViewModelFreeMatchName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives two masks: 0x320000 picks the driver icon, and 0x320100 decides the
     * colours of the driver-status texts.
     */
    private boolean onChangeViewModelDriverUnlimited(ObservableBoolean ViewModelDriverUnlimited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRaceInfo(ObservableBoolean ViewModelShowRaceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShadowRunStatusText(ObservableField<String> ViewModelShadowRunStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Local copies; the branch bits set later in this method go only into these copies.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The flags are copied and zeroed together under the lock. A change that arrives while the
        // views are being written then sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so one pass uses a single view model even if setViewModel runs at the same
        // time.
        RTMainViewModel viewModel = mViewModel;
        BindingCommand<Void> bleClick;
        BindingCommand<Void> shadowRunClick;
        BindingCommand<Void> modeHelpClick;
        BindingCommand<Void> raceModeClick;
        BindingCommand<Void> showRaceInfoClick;
        BindingCommand<Void> startClick;
        BindingCommand<Void> editDriverClick;
        String trackLengthText;
        boolean bluetoothConnected;
        Drawable bluetoothDrawable;
        String raceLabel;
        String reckonLabel;
        String driverStatus;
        int batteryLevel;
        String batteryText;
        String countdownText;
        String minLapTimeText;
        ObservableBoolean deviceOnline;
        boolean deviceOnlineValue;
        int view32TextColor;
        int view22TextColor;
        Drawable view20Background;
        int view16Tint;
        int view31Tint;
        int view18Tint;
        int view21Tint;
        Drawable view15Background;
        int view33Tint;
        int view17TextColor;
        Drawable view30Background;
        String raceNameText;
        String raceDurationText;
        int matchType;
        int view26Visibility;
        int view6Visibility;
        String raceInfoText;
        String endLapTimeText;
        String freeMatchNameText;
        boolean driverUnlimitedValue;
        Drawable view33Drawable;
        Drawable view18Drawable;
        int raceInfoVisibility;
        Drawable raceInfoArrow;
        String shadowRunStatus;

        // 0x3fffff covers bits 0-21, that is every field bit plus the view-model and full-rebind
        // bits. If none is set, the else branch zeroes all values, and no write below runs because
        // each write mask lies inside this range.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // Each block uses mask 0x300000 plus its own field bit, so it runs on its own change,
            // on a new view model or on a full rebind. updateRegistration(0, ...) listens to the
            // current field and drops the previous one, and passing null just removes the
            // listener.
            if ((dirtyFlags & 0x300001L) != 0) {
                ObservableField<String> trackLength = viewModel != null ? viewModel.getTrackLength() : null;
                updateRegistration(0, trackLength);
                trackLengthText = trackLength != null ? trackLength.get() : null;
            } else {
                trackLengthText = null;
            }

            // Registers three levels, the field (id 1), its Device (id 12) and the Device's
            // BleDevice (id 3). A null anywhere gives nulls below it and bluetoothConnected false.
            // The flag is true only when getConnectState() returns 3; for example, a state of 2
            // selects the offline icon.
            if ((dirtyFlags & 0x30100aL) != 0) {
                ObservableField<Device> device = viewModel != null ? viewModel.getDevice() : null;
                updateRegistration(1, device);
                Device deviceValue = device != null ? device.get() : null;
                updateRegistration(12, deviceValue);
                BleDevice bleDevice = deviceValue != null ? deviceValue.getDevice() : null;
                updateRegistration(3, bleDevice);
                bluetoothConnected = bleDevice != null && bleDevice.getConnectState() == 3;
                dirtyFlags |= bluetoothConnected ? 0x80000000L : 0x40000000L;
                // The drawable is loaded with mboundView3's context and set on that view at the
                // Bluetooth write step.
                bluetoothDrawable = bluetoothConnected
                        ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_bluetooth_online)
                        : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_bluetooth_offline);
            } else {
                bluetoothDrawable = null;
                bluetoothConnected = false;
            }

            // The commands are read only when the view model changes or on a full rebind, because
            // they are not observables and raise no field changes. With a null view model all
            // seven stay null and are bound as null.
            if ((dirtyFlags & 0x300000L) != 0 && viewModel != null) {
                bleClick = viewModel.getBleClick();
                shadowRunClick = viewModel.getShadowRunClick();
                modeHelpClick = viewModel.getModeHelpClick();
                raceModeClick = viewModel.getRaceModeClick();
                showRaceInfoClick = viewModel.getShowRaceInfoClick();
                startClick = viewModel.getStartClick();
                editDriverClick = viewModel.getEditDriverClick();
            } else {
                bleClick = null;
                shadowRunClick = null;
                modeHelpClick = null;
                raceModeClick = null;
                showRaceInfoClick = null;
                startClick = null;
                editDriverClick = null;
            }

            // safeUnbox turns a null Integer into 0. For example, a reckon type of 1 selects
            // race_laps and reckon_by_lap; 0 selects race_duration and reckon_by_time; and 2
            // selects race_duration and reckon_by_lap.
            if ((dirtyFlags & 0x300004L) != 0) {
                ObservableField<Integer> reckonType = viewModel != null ? viewModel.getReckonType() : null;
                updateRegistration(2, reckonType);
                int reckonTypeValue = ViewDataBinding.safeUnbox(reckonType != null ? reckonType.get() : null);
                boolean reckonTypeIsOne = reckonTypeValue == 1;
                boolean reckonTypeIsZero = reckonTypeValue == 0;
                dirtyFlags |= reckonTypeIsOne ? 0x800000L : 0x400000L;
                if ((dirtyFlags & 0x300004L) != 0) {
                    dirtyFlags |= reckonTypeIsZero ? 0x20000000L : 0x10000000L;
                }
                raceLabel = mboundView10.getResources().getString(reckonTypeIsOne
                        ? com.lorririx.library.R.string.race_laps : com.lorririx.library.R.string.race_duration);
                reckonLabel = raceModeTv.getResources().getString(reckonTypeIsZero
                        ? com.lorririx.library.R.string.reckon_by_time : com.lorririx.library.R.string.reckon_by_lap);
            } else {
                reckonLabel = null;
                raceLabel = null;
            }

            if ((dirtyFlags & 0x300010L) != 0) {
                ObservableField<String> driverStatusText = viewModel != null ? viewModel.getDriverStatusText() : null;
                updateRegistration(4, driverStatusText);
                driverStatus = driverStatusText != null ? driverStatusText.get() : null;
            } else {
                driverStatus = null;
            }

            // safeUnbox gives the battery view a primitive level, with 0 when the value is null.
            // The text joins the boxed value with a percent sign, so 80 becomes "80%".
            if ((dirtyFlags & 0x300020L) != 0) {
                ObservableField<Integer> battery = viewModel != null ? viewModel.getBattery() : null;
                updateRegistration(5, battery);
                Integer batteryValue = battery != null ? battery.get() : null;
                batteryLevel = ViewDataBinding.safeUnbox(batteryValue);
                batteryText = batteryValue + "%";
            } else {
                batteryText = null;
                batteryLevel = 0;
            }

            if ((dirtyFlags & 0x300040L) != 0) {
                ObservableField<String> countdown = viewModel != null ? viewModel.getCountdown() : null;
                updateRegistration(6, countdown);
                countdownText = countdown != null ? countdown.get() : null;
            } else {
                countdownText = null;
            }

            if ((dirtyFlags & 0x300080L) != 0) {
                ObservableField<String> minLapTime = viewModel != null ? viewModel.getMinLapTime() : null;
                updateRegistration(7, minLapTime);
                minLapTimeText = minLapTime != null ? minLapTime.get() : null;
            } else {
                minLapTimeText = null;
            }

            // Mask 0x308100 runs this block on online, shadow-run, view-model or full-rebind
            // changes. It sets branch bits in the local words that the later blocks test, so their
            // results depend on the online value read here.
            if ((dirtyFlags & 0x308100L) != 0) {
                deviceOnline = viewModel != null ? viewModel.getDeviceOnline() : null;
                updateRegistration(8, deviceOnline);
                deviceOnlineValue = deviceOnline != null && deviceOnline.get();
                if ((dirtyFlags_1 & 0x4L) != 0) {
                    dirtyFlags |= deviceOnlineValue ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    dirtyFlags |= deviceOnlineValue ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x308100L) != 0) {
                    // Bit 41 (0x20000000000) is set only when the device is online. It is the only
                    // condition under which the shadow-run flag is read further down.
                    dirtyFlags |= deviceOnlineValue ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x300100L) != 0) {
                    if (deviceOnlineValue) {
                        dirtyFlags |= 0xaaa2800000000000L;
                        dirtyFlags_1 |= 0x282L;
                    } else {
                        dirtyFlags |= 0x5551400000000000L;
                        dirtyFlags_1 |= 0x141L;
                    }
                }
                // Mask 0x300100 excludes the shadow-run bit, so toggling shadow-run alone leaves
                // these eleven values untouched. One colour and one background are chosen from the
                // online state: green colour and green circle when online, normal colour and
                // offline circle otherwise.
                if ((dirtyFlags & 0x300100L) != 0) {
                    int stateColor = deviceOnlineValue ? R.color.rt_fluorescent_green_color : R.color.rt_text_normal_color;
                    int stateBackground = deviceOnlineValue ? R.drawable.rt_circle_fluorescent_green_bg : R.drawable.rt_circle_offline_bg;
                    view32TextColor = getColorFromResource(mboundView32, stateColor);
                    view22TextColor = getColorFromResource(mboundView22, stateColor);
                    view20Background = AppCompatResources.getDrawable(mboundView20.getContext(), stateBackground);
                    view16Tint = getColorFromResource(mboundView16, stateColor);
                    view31Tint = getColorFromResource(mboundView31, stateColor);
                    view18Tint = getColorFromResource(mboundView18, stateColor);
                    view21Tint = getColorFromResource(mboundView21, stateColor);
                    view15Background = AppCompatResources.getDrawable(mboundView15.getContext(), stateBackground);
                    view33Tint = getColorFromResource(mboundView33, stateColor);
                    view17TextColor = getColorFromResource(mboundView17, stateColor);
                    view30Background = AppCompatResources.getDrawable(mboundView30.getContext(), stateBackground);
                } else {
                    view32TextColor = 0;
                    view22TextColor = 0;
                    view20Background = null;
                    view16Tint = 0;
                    view31Tint = 0;
                    view18Tint = 0;
                    view21Tint = 0;
                    view15Background = null;
                    view33Tint = 0;
                    view17TextColor = 0;
                    view30Background = null;
                }
            } else {
                view30Background = null;
                deviceOnlineValue = false;
                deviceOnline = null;
                view32TextColor = 0;
                view22TextColor = 0;
                view20Background = null;
                view16Tint = 0;
                view31Tint = 0;
                view18Tint = 0;
                view21Tint = 0;
                view15Background = null;
                view33Tint = 0;
                view17TextColor = 0;
            }

            // The string blocks that follow (race name, duration, race info, end lap time, free
            // match name) share one pattern. Each re-registers its field, reads it, and gives null
            // when the view model or field is null.
            if ((dirtyFlags & 0x300200L) != 0) {
                ObservableField<String> raceName = viewModel != null ? viewModel.getRaceName() : null;
                updateRegistration(9, raceName);
                raceNameText = raceName != null ? raceName.get() : null;
            } else {
                raceNameText = null;
            }

            if ((dirtyFlags & 0x300400L) != 0) {
                ObservableField<String> raceDuration = viewModel != null ? viewModel.getRaceDuration() : null;
                updateRegistration(10, raceDuration);
                raceDurationText = raceDuration != null ? raceDuration.get() : null;
            } else {
                raceDurationText = null;
            }

            // safeUnbox makes a null match type 0. A type of 3 shows mboundView26 and hides
            // mboundView6; any other value, including 0, does the reverse. The same number is
            // passed to the wheel view.
            if ((dirtyFlags & 0x300800L) != 0) {
                ObservableField<Integer> currentMatchType = viewModel != null ? viewModel.getCurrentMatchType() : null;
                updateRegistration(11, currentMatchType);
                matchType = ViewDataBinding.safeUnbox(currentMatchType != null ? currentMatchType.get() : null);
                boolean matchTypeIsThree = matchType == 3;
                dirtyFlags |= matchTypeIsThree ? 0x808000000L : 0x404000000L;
                view26Visibility = matchTypeIsThree ? View.VISIBLE : View.GONE;
                view6Visibility = matchTypeIsThree ? View.GONE : View.VISIBLE;
            } else {
                matchType = 0;
                view26Visibility = 0;
                view6Visibility = 0;
            }

            if ((dirtyFlags & 0x302000L) != 0) {
                ObservableField<String> raceInfo = viewModel != null ? viewModel.getRaceInfo() : null;
                updateRegistration(13, raceInfo);
                raceInfoText = raceInfo != null ? raceInfo.get() : null;
            } else {
                raceInfoText = null;
            }

            if ((dirtyFlags & 0x304000L) != 0) {
                ObservableField<String> endLapTime = viewModel != null ? viewModel.getEndLapTime() : null;
                updateRegistration(14, endLapTime);
                endLapTimeText = endLapTime != null ? endLapTime.get() : null;
            } else {
                endLapTimeText = null;
            }

            if ((dirtyFlags & 0x310000L) != 0) {
                ObservableField<String> freeMatchName = viewModel != null ? viewModel.getFreeMatchName() : null;
                updateRegistration(16, freeMatchName);
                freeMatchNameText = freeMatchName != null ? freeMatchName.get() : null;
            } else {
                freeMatchNameText = null;
            }

            // When the drivers are limited, this sets bit 36 (0x1000000000) and word-1 bit 2
            // (0x4); when unlimited, bit 37 and word-1 bit 3. The limited pair is what later lets
            // the driver-status colours follow the online state.
            if ((dirtyFlags & 0x320100L) != 0) {
                ObservableBoolean driverUnlimited = viewModel != null ? viewModel.getDriverUnlimited() : null;
                updateRegistration(17, driverUnlimited);
                driverUnlimitedValue = driverUnlimited != null && driverUnlimited.get();
                if ((dirtyFlags & 0x320000L) != 0) {
                    if (driverUnlimitedValue) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags_1 |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x320100L) != 0) {
                    if (driverUnlimitedValue) {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags_1 |= 0x8L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags_1 |= 0x4L;
                    }
                }
                // One icon resource, ic_unlimited or ic_drivers, is loaded separately for
                // mboundView33 and mboundView18, each with its own view's context.
                if ((dirtyFlags & 0x320000L) != 0) {
                    int driversIcon = driverUnlimitedValue ? R.drawable.ic_unlimited : R.drawable.ic_drivers;
                    view33Drawable = AppCompatResources.getDrawable(mboundView33.getContext(), driversIcon);
                    view18Drawable = AppCompatResources.getDrawable(mboundView18.getContext(), driversIcon);
                } else {
                    view18Drawable = null;
                    view33Drawable = null;
                }
            } else {
                view33Drawable = null;
                view18Drawable = null;
                driverUnlimitedValue = false;
            }

            // When true, the race-info EditText becomes visible and the arrow on mboundView24
            // becomes the top arrow; when false, the EditText is GONE and the bottom arrow is
            // shown.
            if ((dirtyFlags & 0x340000L) != 0) {
                ObservableBoolean showRaceInfo = viewModel != null ? viewModel.getShowRaceInfo() : null;
                updateRegistration(18, showRaceInfo);
                boolean showRaceInfoValue = showRaceInfo != null && showRaceInfo.get();
                dirtyFlags |= showRaceInfoValue ? 0x8080000000000L : 0x4040000000000L;
                raceInfoVisibility = showRaceInfoValue ? View.VISIBLE : View.GONE;
                raceInfoArrow = showRaceInfoValue
                        ? AppCompatResources.getDrawable(mboundView24.getContext(), R.drawable.ic_top_arrow_small)
                        : AppCompatResources.getDrawable(mboundView24.getContext(), R.drawable.ic_bottom_arrow_small);
            } else {
                raceInfoArrow = null;
                raceInfoVisibility = 0;
            }

            // Re-registers the shadow-run status text (id 19) and reads it for mboundView23. The
            // colour of that view is decided separately, from the online and shadow-run flags.
            if ((dirtyFlags & 0x380000L) != 0) {
                ObservableField<String> shadowRunStatusText = viewModel != null ? viewModel.getShadowRunStatusText() : null;
                updateRegistration(19, shadowRunStatusText);
                shadowRunStatus = shadowRunStatusText != null ? shadowRunStatusText.get() : null;
            } else {
                shadowRunStatus = null;
            }
        } else {
            raceLabel = null;
            startClick = null;
            batteryText = null;
            showRaceInfoClick = null;
            raceModeClick = null;
            modeHelpClick = null;
            shadowRunClick = null;
            bluetoothConnected = false;
            bluetoothDrawable = null;
            editDriverClick = null;
            bleClick = null;
            batteryLevel = 0;
            freeMatchNameText = null;
            matchType = 0;
            raceInfoText = null;
            deviceOnlineValue = false;
            raceInfoVisibility = 0;
            raceInfoArrow = null;
            shadowRunStatus = null;
            view33Drawable = null;
            view18Drawable = null;
            deviceOnline = null;
            minLapTimeText = null;
            countdownText = null;
            endLapTimeText = null;
            raceDurationText = null;
            view30Background = null;
            reckonLabel = null;
            driverUnlimitedValue = false;
            view16Tint = 0;
            view31Tint = 0;
            view18Tint = 0;
            view21Tint = 0;
            view33Tint = 0;
            raceNameText = null;
            view26Visibility = 0;
            view6Visibility = 0;
            trackLengthText = null;
            driverStatus = null;
            view32TextColor = 0;
            view22TextColor = 0;
            view20Background = null;
            view15Background = null;
            view17TextColor = 0;
        }

        // driver status colours follow the online state only while the drivers are limited
        int view19TextColor;
        int view34TextColor;
        // Runs only when the driver block marked the drivers as limited (bit 36 or word-1 bit 2).
        // It then sets colours for mboundView19 and mboundView34 from the online state; otherwise
        // both stay 0 until the override below.
        if ((dirtyFlags & 0x1000000000L) == 0 && (dirtyFlags_1 & 0x4L) == 0) {
            view34TextColor = 0;
            view19TextColor = 0;
        } else {
            // Fetches the online flag again and re-registers id 8. A null view model falls back to
            // the value from the earlier block, and deviceOnlineValue keeps its earlier value when
            // no observable is available.
            ObservableBoolean online = viewModel != null ? viewModel.getDeviceOnline() : deviceOnline;
            updateRegistration(8, online);
            if (online != null) {
                deviceOnlineValue = online.get();
            }
            if ((dirtyFlags_1 & 0x4L) != 0) {
                dirtyFlags |= deviceOnlineValue ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                dirtyFlags |= deviceOnlineValue ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x308100L) != 0) {
                dirtyFlags |= deviceOnlineValue ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                if (deviceOnlineValue) {
                    dirtyFlags |= 0xaaa2800000000000L;
                    dirtyFlags_1 |= 0x282L;
                } else {
                    dirtyFlags |= 0x5551400000000000L;
                    dirtyFlags_1 |= 0x141L;
                }
            }
            // Green when online and normal otherwise. For example, with limited drivers and the
            // device online, both driver-status texts turn green.
            int stateColor = deviceOnlineValue ? R.color.rt_fluorescent_green_color : R.color.rt_text_normal_color;
            if ((dirtyFlags_1 & 0x4L) != 0) {
                view34TextColor = getColorFromResource(mboundView34, stateColor);
            } else {
                view34TextColor = 0;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                view19TextColor = getColorFromResource(mboundView19, stateColor);
            } else {
                view19TextColor = 0;
            }
        }
        // Unlimited drivers force the normal colour onto both driver-status texts, whatever the
        // online state. When the mask is not hit, the zeros set here are not written, because the
        // colour write uses the same 0x320100 mask.
        if ((dirtyFlags & 0x320100L) != 0) {
            if (driverUnlimitedValue) {
                view19TextColor = getColorFromResource(mboundView19, R.color.rt_text_normal_color);
            }
            if (driverUnlimitedValue) {
                view34TextColor = getColorFromResource(mboundView34, R.color.rt_text_normal_color);
            }
        } else {
            view34TextColor = 0;
            view19TextColor = 0;
        }

        boolean shadowRunActive;
        // Read only when bit 41 was set, that is when the device is online. Otherwise
        // shadowRunActive stays false without touching the observable, and id 15 is not
        // re-registered in this pass.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            ObservableBoolean shadowRunEnabled = viewModel != null ? viewModel.getShadowRunEnabled() : null;
            updateRegistration(15, shadowRunEnabled);
            shadowRunActive = shadowRunEnabled != null && shadowRunEnabled.get();
        } else {
            shadowRunActive = false;
        }
        int view23TextColor;
        // Offline always wins. For example, online with shadow-run on gives green for
        // mboundView23; online with shadow-run off, or offline with shadow-run on, gives the
        // normal colour.
        if ((dirtyFlags & 0x308100L) != 0) {
            if (!deviceOnlineValue) {
                shadowRunActive = false;
            }
            dirtyFlags |= shadowRunActive ? 0x200000000000L : 0x100000000000L;
            view23TextColor = getColorFromResource(this.mboundView23,
                    shadowRunActive ? R.color.rt_fluorescent_green_color : R.color.rt_text_normal_color);
        } else {
            view23TextColor = 0;
        }

        // From here on, values are written to the views. Each write is guarded by the same mask as
        // the block that computed its value, so a view changes only when one of its inputs did.
        if ((dirtyFlags & 0x30100aL) != 0) {
            ViewAdapter.isOnline(this.batteryView, bluetoothConnected);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, bluetoothDrawable);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            ViewAdapter.setBatteryLevel(this.batteryView, batteryLevel);
            TextViewBindingAdapter.setText(this.tvBatteryLevel, batteryText);
        }
        // Rebinds every click command whenever the view model changes. mboundView15 and
        // mboundView30 share the edit-driver command, and the wheel view takes the start command
        // through its own adapter.
        if ((dirtyFlags & 0x300000L) != 0) {
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.ivModeHelp, modeHelpClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView15, editDriverClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView20, shadowRunClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView24, showRaceInfoClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView3, bleClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView30, editDriverClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.raceModeTv, raceModeClick);
            com.dorbero.lab.binding.rotating.ViewAdapter.onClickCommand(this.wheelView, startClick);
        }
        // Writes both reckon-type labels together, since the same reckon-type value selects them.
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, raceLabel);
            TextViewBindingAdapter.setText(this.raceModeTv, reckonLabel);
        }
        // When the device is offline, every input here is disabled, together with the race-mode
        // text and the wheel view. The online state also sets the backgrounds, text colours and
        // tints computed in the online block.
        if ((dirtyFlags & 0x300100L) != 0) {
            this.mboundView11.setEnabled(deviceOnlineValue);
            this.mboundView12.setEnabled(deviceOnlineValue);
            this.mboundView13.setEnabled(deviceOnlineValue);
            this.mboundView14.setEnabled(deviceOnlineValue);
            ViewBindingAdapter.setBackground(this.mboundView15, view15Background);
            this.mboundView17.setTextColor(view17TextColor);
            ViewBindingAdapter.setBackground(this.mboundView20, view20Background);
            this.mboundView22.setTextColor(view22TextColor);
            this.mboundView27.setEnabled(deviceOnlineValue);
            this.mboundView28.setEnabled(deviceOnlineValue);
            this.mboundView29.setEnabled(deviceOnlineValue);
            ViewBindingAdapter.setBackground(this.mboundView30, view30Background);
            this.mboundView32.setTextColor(view32TextColor);
            this.mboundView7.setEnabled(deviceOnlineValue);
            this.mboundView9.setEnabled(deviceOnlineValue);
            this.raceModeTv.setEnabled(deviceOnlineValue);
            com.dorbero.lab.binding.rotating.ViewAdapter.setDeviceOnline(this.wheelView, deviceOnlineValue);
            // setImageTintList exists only from API 21, so on older systems the five icons keep
            // their untinted look while the other online changes still apply.
            if(getBuildSdkInt() >= 21) {
                this.mboundView16.setImageTintList(Converters.convertColorToColorStateList(view16Tint));
                this.mboundView18.setImageTintList(Converters.convertColorToColorStateList(view18Tint));
                this.mboundView21.setImageTintList(Converters.convertColorToColorStateList(view21Tint));
                this.mboundView31.setImageTintList(Converters.convertColorToColorStateList(view31Tint));
                this.mboundView33.setImageTintList(Converters.convertColorToColorStateList(view33Tint));
            }
        }
        // The duration text goes into mboundView11, the same EditText whose listener writes back
        // to this field.
        if ((dirtyFlags & 0x300400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, raceDurationText);
        }
        // Bit 21 is set only by invalidateAll, so the ten text watchers are attached on the first
        // pass and on full rebinds, not when the view model is replaced.
        if ((dirtyFlags & 0x200000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, null, null, mboundView14androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView25, null, null, null, mboundView25androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView27, null, null, null, mboundView27androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView28, null, null, null, mboundView28androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView29, null, null, null, mboundView29androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, endLapTimeText);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, countdownText);
        }
        // A single min-lap-time value fills both of its EditTexts, so they show the same text
        // after every change.
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, minLapTimeText);
            TextViewBindingAdapter.setText(this.mboundView28, minLapTimeText);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView18, view18Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView33, view33Drawable);
        }
        // The driver-status text is mirrored into both mboundView19 and mboundView34. Their
        // colours are set in a separate write, because colour depends on other flags.
        if ((dirtyFlags & 0x300010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, driverStatus);
            TextViewBindingAdapter.setText(this.mboundView34, driverStatus);
        }
        // Applies the colours chosen from the online and unlimited flags. A 0 reaches a view only
        // if that view's colour was not computed in this pass.
        if ((dirtyFlags & 0x320100L) != 0) {
            this.mboundView19.setTextColor(view19TextColor);
            this.mboundView34.setTextColor(view34TextColor);
        }
        // Writes the shadow-run status text. Its colour is written under mask 0x308100, so a
        // shadow-run toggle alone changes the colour but not the text.
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, shadowRunStatus);
        }
        // Applies the colour chosen by the online and shadow-run rule above.
        if ((dirtyFlags & 0x308100L) != 0) {
            this.mboundView23.setTextColor(view23TextColor);
        }
        // The arrow and the race-info visibility change together on the show-race-info flag.
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.mboundView24, raceInfoArrow);
            this.mboundView25.setVisibility(raceInfoVisibility);
        }
        // Race-info text is written under its own mask, so it updates even while the EditText is
        // hidden.
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, raceInfoText);
        }
        // mboundView26 and mboundView6 are shown alternately by match type, and the wheel view
        // gets the raw type value.
        if ((dirtyFlags & 0x300800L) != 0) {
            this.mboundView26.setVisibility(view26Visibility);
            this.mboundView6.setVisibility(view6Visibility);
            com.dorbero.lab.binding.rotating.ViewAdapter.setMode(this.wheelView, matchType);
        }
        // Only mboundView27 displays the free-match name.
        if ((dirtyFlags & 0x310000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, freeMatchNameText);
        }
        // Track length fills both of its EditTexts, matching the two listeners that write to it.
        if ((dirtyFlags & 0x300001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView29, trackLengthText);
            TextViewBindingAdapter.setText(this.mboundView9, trackLengthText);
        }
        // Race name is the last write; it is shown in mboundView7 alone.
        if ((dirtyFlags & 0x300200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, raceNameText);
        }
    }
}
