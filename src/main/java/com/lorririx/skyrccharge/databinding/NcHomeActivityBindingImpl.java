/*
 * Binds an NcHomeViewModel to a four-slot charger screen, with one LED image, one clip-loading
 * battery view and a block of texts per slot. Change listeners on the view model's observables
 * mark bits in two long dirty words, and executeBindings recomputes only the views those bits
 * reach. The bind runs in three passes. Each comparison ORs one of two marker bits into a local
 * copy of the dirty words, and the next pass tests those markers, so it evaluates a further
 * comparison only where the previous one failed. This turns LED integers into gray, yellow, green
 * or red drawables and charger status codes into a 0–4 mode for the battery view. Toolbar bindings
 * are handed to an included binding, and twelve click listeners pass taps to selectCharger with a
 * slot index from 0 to 3.
 */
package com.lorririx.skyrccharge.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.binding.customcliploading.ViewAdapter;
import com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * Holds every bound view, taken from the tag-indexed bindings array, plus the included toolbar
 * binding. It implements the click Listener interface, so each of the twelve listeners below
 * reports back to this object's _internalCallbackOnClick with its own id.
 */
public class NcHomeActivityBindingImpl extends NcHomeActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    /**
     * Declares one include: the root LinearLayout at index 0 contains new_layout_toolbar, whose
     * binding object lands at bindings[59]. The 60 passed here and to mapBindings is the total
     * number of slots, indices 0 to 59.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {59},
            new int[] {R.layout.new_layout_toolbar});
        // Null because no view is looked up by id alone; every field below is resolved from its
        // fixed position in the bindings array, so layout tag numbering and these indices must
        // stay in step.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NewLayoutToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * The RelativeLayouts at indices 1, 3, 5 and 7 are the first set of slot selectors, wired to
     * callback ids 1 to 4 and therefore to selectCharger(0) through selectCharger(3).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * TextViews 13 to 16 are a third set of slot selectors, wired to callback ids 9 to 12, which
     * again map in order to slots 0 to 3.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * mboundView17, 19, 21 and 23 are shown or hidden by whether slot 1 to 4's mode text is empty;
     * they never receive text from this binding.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * ImageViews 2, 4, 6 and 8 show the drawables chosen for LED 1 to 4; each one's own context is
     * used to load its drawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * TextViews 41 to 44 show each slot's internal-resistance text and 45 to 48 its ΔV text, in
     * slot order 1 to 4.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Button wired to the view model's truboClick command through the base module's onClickCommand
     * adapter whenever the view model is bound.
     */
    @NonNull
    private final android.widget.Button mboundView57;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each of these listeners carries a fixed id from 1 to 12 that the switch in
     * _internalCallbackOnClick uses to choose a slot; the field names' numbers do not match those
     * ids.
     */
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the root's tagged views into a 60-slot array, with index 59 holding the
     * included toolbar binding, and hands it to the private constructor.
     */
    public NcHomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 tells the base class how many local observable ids, 0 to 13, onFieldChange must
     * route. The casts read fixed array positions, so reordering them would bind the wrong views,
     * for example the battery views must stay at 9 to 12.
     */
    private NcHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[9]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[10]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[11]
            , (com.lorririx.skyrccharge.view.CustomClipLoading) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[58]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        // Clearing each tag removes the index marker the layout used so mapBindings could find the
        // view, leaving the tag free for other use once binding is set up.
        this.battery1bgIv.setTag(null);
        this.battery2bgIv.setTag(null);
        this.battery3bgIv.setTag(null);
        this.battery4bgIv.setTag(null);
        this.capacity1Tv.setTag(null);
        this.capacity2Tv.setTag(null);
        this.capacity3Tv.setTag(null);
        this.capacity4Tv.setTag(null);
        this.current1Tv.setTag(null);
        this.current2Tv.setTag(null);
        this.current3Tv.setTag(null);
        this.current4Tv.setTag(null);
        this.mainDetailBtn.setTag(null);
        // setContainedBinding ties the toolbar binding to this one, so it is run from this
        // binding's executeBindings through executeBindingsOn rather than on its own.
        this.mboundView0 = (NewLayoutToolbarBinding) bindings[59];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView57 = (android.widget.Button) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.status1Tv.setTag(null);
        this.status2Tv.setTag(null);
        this.status3Tv.setTag(null);
        this.status4Tv.setTag(null);
        this.temp1Tv.setTag(null);
        this.temp2Tv.setTag(null);
        this.temp3Tv.setTag(null);
        this.temp4Tv.setTag(null);
        this.time1Tv.setTag(null);
        this.time2Tv.setTag(null);
        this.time3Tv.setTag(null);
        this.time4Tv.setTag(null);
        this.type1Tv.setTag(null);
        this.type2Tv.setTag(null);
        this.type3Tv.setTag(null);
        this.type4Tv.setTag(null);
        this.voltage1Tv.setTag(null);
        this.voltage2Tv.setTag(null);
        this.voltage3Tv.setTag(null);
        this.voltage4Tv.setTag(null);
        // Tags the root view with this binding so the binding can be recovered from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 7);
        // Each listener wraps this object and an id; a tap calls _internalCallbackOnClick(id,
        // view). For example, the listener built with 5 is attached to battery1bgIv and selects
        // slot 0.
        mCallback37 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 6);
        mCallback35 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 11);
        mCallback42 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 10);
        mCallback44 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 12);
        mCallback40 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 8);
        mCallback41 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 9);
        // Runs after the field initializers, so it replaces their all-ones dirty values with just
        // 0x8000 and schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8000. Every change mask tested in the first pass of executeBindings includes
     * it, so this one bit forces every value to be recomputed. The second word is zeroed because
     * its bits only serve as branch markers during a bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included toolbar binding is invalidated as well, so its own views refresh on the
        // same rebind.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either dirty word has any bit set; both are read under the same
        // lock that the change handlers use when they set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Checked after the lock is released; a toolbar binding with its own pending work also
        // counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 60, the viewModel variable. Any other id returns false so the
     * caller learns the variable does not belong to this layout; an object of the wrong type for
     * id 60 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id of the viewModel variable
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x4000. Like 0x8000, that bit appears in every first-pass
     * change mask, so a new model is re-read in full and listeners move onto its observables. Null
     * is accepted: LEDs then read 0 and show gray, batteries are VISIBLE with mode 0, and texts
     * are null.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down to the toolbar binding, so LiveData inside it is
     * observed under the same lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by the local id that updateRegistration used. Each id sets dirty
     * bit 1<<id; for example, id 9 (led1) sets 0x200 and id 13 (slot 4's NcBean) sets 0x2000.
     * Returning true tells the base class to schedule a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBatteryVisibility2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLed4((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBatteryVisibility1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLed2((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceNcs1((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceNcs0((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 6 :
                return onChangeViewModelLed3((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceNcs2((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 9 :
                return onChangeViewModelLed1((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelBatteryVisibility4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 12 :
                return onChangeViewModelBatteryVisibility3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelDeviceNcs3((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id used for a whole-object change, marks the bit. A change reported
     * under any other property id returns false and schedules nothing; the same rule holds for
     * every handler below.
     */
    private boolean onChangeViewModelBatteryVisibility2(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0xc002, which runs the first LED 4 check and decides whether
     * mboundView8's image is reapplied.
     */
    private boolean onChangeViewModelLed4(androidx.databinding.ObservableInt ViewModelLed4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility1(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLed2(androidx.databinding.ObservableInt ViewModelLed2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * An NcBean slot is picked up here only on a whole-object notification; a notification naming
     * one property returns false, so that slot's texts are not re-read for it.
     */
    private boolean onChangeViewModelDeviceNcs1(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs0(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLed3(androidx.databinding.ObservableInt ViewModelLed3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in the device mask 0xe9b0 and in all four per-slot masks, so replacing the
     * MachineBean held by the ObservableField refreshes every slot at once.
     */
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs2(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLed1(androidx.databinding.ObservableInt ViewModelLed1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility4(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reaches the same masks as 0x80, for a whole-object change notified by the
     * MachineBean itself rather than by the field that holds it.
     */
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryVisibility3(androidx.databinding.ObservableBoolean ViewModelBatteryVisibility3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in 0xe9b0 and in slot 4's own mask 0xe880, so only slot 4's views and the
     * device chain re-read on this change.
     */
    private boolean onChangeViewModelDeviceNcs3(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copies start at zero and are filled under the lock below. Afterwards they also
        // serve as scratch space: each comparison ORs in one of two marker bits above 0xffff,
        // which later stages test to know which branch ran.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Snapshots and clears both words in one locked step, so a change that arrives during the
        // bind sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // mViewModel is read once into a local; every read below uses it, so a setViewModel during
        // the bind cannot mix two models in one pass.
        NcHomeViewModel viewModel = mViewModel;

        ObservableInt viewModelLed1 = null;
        ObservableInt viewModelLed2 = null;
        ObservableInt viewModelLed3 = null;
        ObservableInt viewModelLed4 = null;
        int led1Value = 0;
        int led2Value = 0;
        int led3Value = 0;
        int led4Value = 0;
        boolean led1Is0 = false;
        boolean led2Is0 = false;
        boolean led3Is0 = false;
        boolean led4Is0 = false;
        boolean led1Is1 = false;
        boolean led2Is1 = false;
        boolean led3Is1 = false;
        boolean led4Is1 = false;
        boolean led1Is2 = false;
        boolean led2Is2 = false;
        boolean led3Is2 = false;
        boolean led4Is2 = false;

        int battery1Visibility = 0;
        int battery2Visibility = 0;
        int battery3Visibility = 0;
        int battery4Visibility = 0;

        ObservableField<MachineBean> viewModelDevice = null;
        MachineBean viewModelDeviceGet = null;
        NcBean[] viewModelDeviceNcs = null;
        NcBean viewModelDeviceNcs0 = null;
        NcBean viewModelDeviceNcs1 = null;
        NcBean viewModelDeviceNcs2 = null;
        NcBean viewModelDeviceNcs3 = null;

        int ncs0ChargerStatu = 0;
        int ncs1ChargerStatu = 0;
        int ncs2ChargerStatu = 0;
        int ncs3ChargerStatu = 0;
        boolean ncs0Is5 = false;
        boolean ncs1Is5 = false;
        boolean ncs2Is5 = false;
        boolean ncs3Is5 = false;
        boolean ncs0Is6 = false;
        boolean ncs1Is6 = false;
        boolean ncs2Is6 = false;
        boolean ncs3Is6 = false;
        boolean ncs0Is2 = false;
        boolean ncs1Is2 = false;
        boolean ncs2Is2 = false;
        boolean ncs3Is2 = false;
        int ncs0ModeVisibility = 0;
        int ncs1ModeVisibility = 0;
        int ncs2ModeVisibility = 0;
        int ncs3ModeVisibility = 0;

        String ncs0CapacityStr = null;
        String ncs0ElectricityStr = null;
        String ncs0InResistanceStr = null;
        String ncs0DeltaVStr = null;
        String ncs0ChargerStatuStr = null;
        String ncs0TempStr = null;
        String ncs0DurationStr = null;
        String ncs0ModeStr = null;
        String ncs0VoltageStr = null;
        String ncs1CapacityStr = null;
        String ncs1ElectricityStr = null;
        String ncs1InResistanceStr = null;
        String ncs1DeltaVStr = null;
        String ncs1ChargerStatuStr = null;
        String ncs1TempStr = null;
        String ncs1DurationStr = null;
        String ncs1ModeStr = null;
        String ncs1VoltageStr = null;
        String ncs2CapacityStr = null;
        String ncs2ElectricityStr = null;
        String ncs2InResistanceStr = null;
        String ncs2DeltaVStr = null;
        String ncs2ChargerStatuStr = null;
        String ncs2TempStr = null;
        String ncs2DurationStr = null;
        String ncs2ModeStr = null;
        String ncs2VoltageStr = null;
        String ncs3CapacityStr = null;
        String ncs3ElectricityStr = null;
        String ncs3InResistanceStr = null;
        String ncs3DeltaVStr = null;
        String ncs3ChargerStatuStr = null;
        String ncs3TempStr = null;
        String ncs3DurationStr = null;
        String ncs3ModeStr = null;
        String ncs3VoltageStr = null;

        BindingCommand<Void> viewModelTruboClick = null;
        BindingCommand<Void> viewModelDetailClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Bits 0 to 15 are the real change bits and higher bits are only set inside this method,
        // so this block runs whenever anything observable changed or a full bind was asked for.
        if ((dirtyFlags & 0xffffL) != 0) {
            // ObservableBoolean true hides slot 2's battery view with INVISIBLE, which keeps its
            // space in the layout; false shows it. With a null view model the get is skipped and
            // the slot stays VISIBLE.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean viewModelBatteryVisibility2 = null;
                boolean viewModelBatteryVisibility2Get = false;
                if (viewModel != null) {
                    viewModelBatteryVisibility2 = viewModel.getBatteryVisibility2();
                }
                // updateRegistration moves the listener for local id 0 onto this object, or drops
                // it when the object is null, so a later change to it comes back through
                // onFieldChange with id 0.
                updateRegistration(0, viewModelBatteryVisibility2);
                if (viewModelBatteryVisibility2 != null) {
                    viewModelBatteryVisibility2Get = viewModelBatteryVisibility2.get();
                }
                if (viewModelBatteryVisibility2Get) {
                    dirtyFlags_1 |= 0x800L;
                } else {
                    dirtyFlags_1 |= 0x400L;
                }
                battery2Visibility = viewModelBatteryVisibility2Get ? View.INVISIBLE : View.VISIBLE;
            }
            // First of three checks for LED 4. Value 0 sets marker 0x8000000 in the second word
            // and anything else sets 0x4000000, which gates the value-1 check in the second pass.
            if ((dirtyFlags & 0xc002L) != 0) {
                if (viewModel != null) {
                    viewModelLed4 = viewModel.getLed4();
                }
                updateRegistration(1, viewModelLed4);
                if (viewModelLed4 != null) {
                    led4Value = viewModelLed4.get();
                }
                led4Is0 = led4Value == 0;
                if (led4Is0) {
                    dirtyFlags_1 |= 0x8000000L;
                } else {
                    dirtyFlags_1 |= 0x4000000L;
                }
            }
            // Same rule as slot 2: true gives INVISIBLE and false gives VISIBLE. The markers here
            // go into the second word because the low bits of the first word are already taken.
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableBoolean viewModelBatteryVisibility1 = null;
                boolean viewModelBatteryVisibility1Get = false;
                if (viewModel != null) {
                    viewModelBatteryVisibility1 = viewModel.getBatteryVisibility1();
                }
                updateRegistration(2, viewModelBatteryVisibility1);
                if (viewModelBatteryVisibility1 != null) {
                    viewModelBatteryVisibility1Get = viewModelBatteryVisibility1.get();
                }
                if (viewModelBatteryVisibility1Get) {
                    dirtyFlags_1 |= 0x800000L;
                } else {
                    dirtyFlags_1 |= 0x400000L;
                }
                battery1Visibility = viewModelBatteryVisibility1Get ? View.INVISIBLE : View.VISIBLE;
            }
            // LED 2's value-0 check. Marker 0x100000000 (not 0) later enables the value-1 check,
            // and the changed mask 0xc008 decides whether mboundView4 gets a new image.
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModel != null) {
                    viewModelLed2 = viewModel.getLed2();
                }
                updateRegistration(3, viewModelLed2);
                if (viewModelLed2 != null) {
                    led2Value = viewModelLed2.get();
                }
                led2Is0 = led2Value == 0;
                if (led2Is0) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            // LED 3's value-0 check. Marker 0x4000000000000 (not 0) feeds the second pass, and the
            // value-1 result goes into the second word.
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModel != null) {
                    viewModelLed3 = viewModel.getLed3();
                }
                updateRegistration(6, viewModelLed3);
                if (viewModelLed3 != null) {
                    led3Value = viewModelLed3.get();
                }
                led3Is0 = led3Value == 0;
                if (led3Is0) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            // The device chain is re-read if the view model, the device field, the MachineBean or
            // any of the four NcBean slots changed. A null at any step leaves the later values
            // null, so that slot's strings stay null and its status stays 0.
            if ((dirtyFlags & 0xe9b0L) != 0) {
                if (viewModel != null) {
                    viewModelDevice = viewModel.getDevice();
                }
                updateRegistration(7, viewModelDevice);
                if (viewModelDevice != null) {
                    viewModelDeviceGet = viewModelDevice.get();
                }
                // Registering the MachineBean itself under id 11 lets its own whole-object changes
                // reach onChangeViewModelDeviceGet, separately from the field that holds it under
                // id 7.
                updateRegistration(11, viewModelDeviceGet);
                if (viewModelDeviceGet != null) {
                    viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                }
                // getFromArray returns null for an index outside the array instead of throwing. If
                // the ncs array has only one entry, slot 2 gets null strings and status 0, which
                // makes its mode 0.
                if ((dirtyFlags & 0xc890L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                    }
                    updateRegistration(4, viewModelDeviceNcs1);
                    if (viewModelDeviceNcs1 != null) {
                        ncs1ChargerStatu = viewModelDeviceNcs1.getChargerStatu();
                        ncs1DeltaVStr = viewModelDeviceNcs1.getΔVStr();
                        ncs1CapacityStr = viewModelDeviceNcs1.getCapacityStr();
                        ncs1ModeStr = viewModelDeviceNcs1.getModeStr();
                        ncs1InResistanceStr = viewModelDeviceNcs1.getInResistanceStr();
                        ncs1ChargerStatuStr = viewModelDeviceNcs1.getChargerStatuStr();
                        ncs1VoltageStr = viewModelDeviceNcs1.getVoltageStr();
                        ncs1DurationStr = viewModelDeviceNcs1.getDurationStr();
                        ncs1ElectricityStr = viewModelDeviceNcs1.getElectricityStr();
                        ncs1TempStr = viewModelDeviceNcs1.getTempStr();
                    }
                    // Status 5 is tested first. Its markers 0x80000000 and 0x40000000 let the
                    // second pass test status 6 only when the status is not 5.
                    ncs1Is5 = ncs1ChargerStatu == 5;
                    boolean ncs1ModeStrEmpty = TextUtils.isEmpty(ncs1ModeStr);
                    if (ncs1Is5) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                    // The empty-mode markers are set here, but visibility is decided directly by
                    // the ternary that follows.
                    if (ncs1ModeStrEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                    // Null or empty mode text hides mboundView19 with INVISIBLE, keeping its
                    // space; for example, modeStr "" gives INVISIBLE and "NiMH" gives VISIBLE.
                    ncs1ModeVisibility = ncs1ModeStrEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                // Slot 1 uses mask 0xc8a0, which includes its own NcBean bit 0x20, and puts its
                // status-5 markers far up the first word at 0x80000000000 and 0x40000000000.
                if ((dirtyFlags & 0xc8a0L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                    }
                    updateRegistration(5, viewModelDeviceNcs0);
                    if (viewModelDeviceNcs0 != null) {
                        ncs0InResistanceStr = viewModelDeviceNcs0.getInResistanceStr();
                        ncs0ElectricityStr = viewModelDeviceNcs0.getElectricityStr();
                        ncs0CapacityStr = viewModelDeviceNcs0.getCapacityStr();
                        ncs0ChargerStatu = viewModelDeviceNcs0.getChargerStatu();
                        ncs0DeltaVStr = viewModelDeviceNcs0.getΔVStr();
                        ncs0ChargerStatuStr = viewModelDeviceNcs0.getChargerStatuStr();
                        ncs0TempStr = viewModelDeviceNcs0.getTempStr();
                        ncs0VoltageStr = viewModelDeviceNcs0.getVoltageStr();
                        ncs0DurationStr = viewModelDeviceNcs0.getDurationStr();
                        ncs0ModeStr = viewModelDeviceNcs0.getModeStr();
                    }
                    ncs0Is5 = ncs0ChargerStatu == 5;
                    boolean ncs0ModeStrEmpty = TextUtils.isEmpty(ncs0ModeStr);
                    if (ncs0Is5) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                    if (ncs0ModeStrEmpty) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                    ncs0ModeVisibility = ncs0ModeStrEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                // Slot 3 reads array index 2 under registration id 8. Its status-5 markers
                // 0x8000000000 and 0x4000000000 gate the status-6 check in the second pass.
                if ((dirtyFlags & 0xc980L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                    }
                    updateRegistration(8, viewModelDeviceNcs2);
                    if (viewModelDeviceNcs2 != null) {
                        ncs2TempStr = viewModelDeviceNcs2.getTempStr();
                        ncs2DurationStr = viewModelDeviceNcs2.getDurationStr();
                        ncs2DeltaVStr = viewModelDeviceNcs2.getΔVStr();
                        ncs2ChargerStatuStr = viewModelDeviceNcs2.getChargerStatuStr();
                        ncs2ElectricityStr = viewModelDeviceNcs2.getElectricityStr();
                        ncs2InResistanceStr = viewModelDeviceNcs2.getInResistanceStr();
                        ncs2VoltageStr = viewModelDeviceNcs2.getVoltageStr();
                        ncs2CapacityStr = viewModelDeviceNcs2.getCapacityStr();
                        ncs2ModeStr = viewModelDeviceNcs2.getModeStr();
                        ncs2ChargerStatu = viewModelDeviceNcs2.getChargerStatu();
                    }
                    boolean ncs2ModeStrEmpty = TextUtils.isEmpty(ncs2ModeStr);
                    ncs2Is5 = ncs2ChargerStatu == 5;
                    if (ncs2ModeStrEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                    if (ncs2Is5) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                    ncs2ModeVisibility = ncs2ModeStrEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                // Slot 4 reads array index 3 under registration id 13. Its mask 0xe880 includes
                // its own bit 0x2000, and its status-5 markers are 0x2000000 and 0x1000000.
                if ((dirtyFlags & 0xe880L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                    }
                    updateRegistration(13, viewModelDeviceNcs3);
                    if (viewModelDeviceNcs3 != null) {
                        ncs3DeltaVStr = viewModelDeviceNcs3.getΔVStr();
                        ncs3ModeStr = viewModelDeviceNcs3.getModeStr();
                        ncs3ChargerStatu = viewModelDeviceNcs3.getChargerStatu();
                        ncs3ElectricityStr = viewModelDeviceNcs3.getElectricityStr();
                        ncs3TempStr = viewModelDeviceNcs3.getTempStr();
                        ncs3CapacityStr = viewModelDeviceNcs3.getCapacityStr();
                        ncs3DurationStr = viewModelDeviceNcs3.getDurationStr();
                        ncs3ChargerStatuStr = viewModelDeviceNcs3.getChargerStatuStr();
                        ncs3VoltageStr = viewModelDeviceNcs3.getVoltageStr();
                        ncs3InResistanceStr = viewModelDeviceNcs3.getInResistanceStr();
                    }
                    boolean ncs3ModeStrEmpty = TextUtils.isEmpty(ncs3ModeStr);
                    ncs3Is5 = ncs3ChargerStatu == 5;
                    if (ncs3ModeStrEmpty) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                    if (ncs3Is5) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                    ncs3ModeVisibility = ncs3ModeStrEmpty ? View.INVISIBLE : View.VISIBLE;
                }
            }
            // The click commands and the toolbar model are not registered as observables. They
            // refresh only when the view model is replaced or everything is invalidated; a change
            // inside the view model alone does not rebind them.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModel != null) {
                    viewModelTruboClick = viewModel.getTruboClick();
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    viewModelDetailClick = viewModel.getDetailClick();
                }
            }
            // LED 1's value-0 check. Marker 0x100000 (not 0) enables the value-1 check, and
            // 0x200000 leaves the gray drawable as the only candidate.
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModel != null) {
                    viewModelLed1 = viewModel.getLed1();
                }
                updateRegistration(9, viewModelLed1);
                if (viewModelLed1 != null) {
                    led1Value = viewModelLed1.get();
                }
                led1Is0 = led1Value == 0;
                if (led1Is0) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Slot 4's battery visibility follows the same rule: true gives INVISIBLE and false
            // gives VISIBLE, with markers in the second word.
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableBoolean viewModelBatteryVisibility4 = null;
                boolean viewModelBatteryVisibility4Get = false;
                if (viewModel != null) {
                    viewModelBatteryVisibility4 = viewModel.getBatteryVisibility4();
                }
                updateRegistration(10, viewModelBatteryVisibility4);
                if (viewModelBatteryVisibility4 != null) {
                    viewModelBatteryVisibility4Get = viewModelBatteryVisibility4.get();
                }
                if (viewModelBatteryVisibility4Get) {
                    dirtyFlags_1 |= 0x2000000L;
                } else {
                    dirtyFlags_1 |= 0x1000000L;
                }
                battery4Visibility = viewModelBatteryVisibility4Get ? View.INVISIBLE : View.VISIBLE;
            }
            // Mask 0xd000 is 0x8000, 0x4000 and slot 3's visibility bit 0x1000; as before, true
            // means INVISIBLE.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableBoolean viewModelBatteryVisibility3 = null;
                boolean viewModelBatteryVisibility3Get = false;
                if (viewModel != null) {
                    viewModelBatteryVisibility3 = viewModel.getBatteryVisibility3();
                }
                updateRegistration(12, viewModelBatteryVisibility3);
                if (viewModelBatteryVisibility3 != null) {
                    viewModelBatteryVisibility3Get = viewModelBatteryVisibility3.get();
                }
                if (viewModelBatteryVisibility3Get) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
                battery3Visibility = viewModelBatteryVisibility3Get ? View.INVISIBLE : View.VISIBLE;
            }
        }

        // second pass: values that are only needed when the first check failed
        if ((dirtyFlags & 0x4044141100000L) != 0 || (dirtyFlags_1 & 0x4000000L) != 0) {
            // This pass is entered only if a first-pass 'not 0' or 'not 5' marker is set, meaning
            // some LED was non-zero or some slot's status was not 5. Each getter is called again
            // and registration repeated, because the locals from pass one may be null when their
            // first-pass block did not run.
            if ((dirtyFlags_1 & 0x4000000L) != 0) {
                if (viewModel != null) {
                    viewModelLed4 = viewModel.getLed4();
                }
                updateRegistration(1, viewModelLed4);
                if (viewModelLed4 != null) {
                    led4Value = viewModelLed4.get();
                }
                led4Is1 = led4Value == 1;
                if (led4Is1) {
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
            // Reached only for a non-zero LED 2. The value-1 result sets 0x20000000000 or
            // 0x10000000000; the latter feeds the value-2 check in the third pass.
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (viewModel != null) {
                    viewModelLed2 = viewModel.getLed2();
                }
                updateRegistration(3, viewModelLed2);
                if (viewModelLed2 != null) {
                    led2Value = viewModelLed2.get();
                }
                led2Is1 = led2Value == 1;
                if (led2Is1) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // Reached only for a non-zero LED 3. Its value-1 markers go into the second word at
            // 0x20000000 and 0x10000000.
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelLed3 = viewModel.getLed3();
                }
                updateRegistration(6, viewModelLed3);
                if (viewModelLed3 != null) {
                    led3Value = viewModelLed3.get();
                }
                led3Is1 = led3Value == 1;
                if (led3Is1) {
                    dirtyFlags_1 |= 0x20000000L;
                } else {
                    dirtyFlags_1 |= 0x10000000L;
                }
            }
            // Mask 0x44041000000 is the four slots' 'not 5' markers. The device chain is re-read
            // so the NcBean locals exist even when a slot only arrived here through those markers.
            if ((dirtyFlags & 0x44041000000L) != 0) {
                if (viewModel != null) {
                    viewModelDevice = viewModel.getDevice();
                }
                updateRegistration(7, viewModelDevice);
                if (viewModelDevice != null) {
                    viewModelDeviceGet = viewModelDevice.get();
                }
                updateRegistration(11, viewModelDeviceGet);
                if (viewModelDeviceGet != null) {
                    viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                }
                // Status 6 is tested only for a slot whose status was not 5. Only the status is
                // re-read because the texts were fetched in the first pass.
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                    }
                    updateRegistration(4, viewModelDeviceNcs1);
                    if (viewModelDeviceNcs1 != null) {
                        ncs1ChargerStatu = viewModelDeviceNcs1.getChargerStatu();
                    }
                    ncs1Is6 = ncs1ChargerStatu == 6;
                    if (ncs1Is6) {
                        dirtyFlags_1 |= 0x200L;
                    } else {
                        dirtyFlags_1 |= 0x100L;
                    }
                }
                // Slot 1's status-6 markers are 0x20000000000000 and 0x10000000000000; the latter
                // gates its status-2 check in the third pass.
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                    }
                    updateRegistration(5, viewModelDeviceNcs0);
                    if (viewModelDeviceNcs0 != null) {
                        ncs0ChargerStatu = viewModelDeviceNcs0.getChargerStatu();
                    }
                    ncs0Is6 = ncs0ChargerStatu == 6;
                    if (ncs0Is6) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                    }
                    updateRegistration(8, viewModelDeviceNcs2);
                    if (viewModelDeviceNcs2 != null) {
                        ncs2ChargerStatu = viewModelDeviceNcs2.getChargerStatu();
                    }
                    ncs2Is6 = ncs2ChargerStatu == 6;
                    if (ncs2Is6) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // Slot 4's status-6 markers go into the second word at 0x2000 and 0x1000; 0x1000
                // later gates both its status-2 check and its status-2 override.
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                    }
                    updateRegistration(13, viewModelDeviceNcs3);
                    if (viewModelDeviceNcs3 != null) {
                        ncs3ChargerStatu = viewModelDeviceNcs3.getChargerStatu();
                    }
                    ncs3Is6 = ncs3ChargerStatu == 6;
                    if (ncs3Is6) {
                        dirtyFlags_1 |= 0x2000L;
                    } else {
                        dirtyFlags_1 |= 0x1000L;
                    }
                }
            }
            // Reached only for a non-zero LED 1. The value-1 result sets 0x20000000 or 0x10000000,
            // and the latter enables both the value-2 check and the green-or-red choice.
            if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    viewModelLed1 = viewModel.getLed1();
                }
                updateRegistration(9, viewModelLed1);
                if (viewModelLed1 != null) {
                    led1Value = viewModelLed1.get();
                }
                led1Is1 = led1Value == 1;
                if (led1Is1) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }

        // third pass
        if ((dirtyFlags & 0x5010010010000000L) != 0 || (dirtyFlags_1 & 0x10001100L) != 0) {
            // This pass is entered only where a second-pass test failed: an LED that is not 1 or a
            // slot whose status is not 6. Here LED 4 is checked for 2, and its 'not 2' marker
            // 0x400000000000000 later lets the value-5 test count as green.
            if ((dirtyFlags & 0x4000000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelLed4 = viewModel.getLed4();
                }
                updateRegistration(1, viewModelLed4);
                if (viewModelLed4 != null) {
                    led4Value = viewModelLed4.get();
                }
                led4Is2 = led4Value == 2;
                if (led4Is2) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            // LED 2 reaches here only as neither 0 nor 1. Marker 0x100000000000 (not 2) is what
            // led2Green tests later.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (viewModel != null) {
                    viewModelLed2 = viewModel.getLed2();
                }
                updateRegistration(3, viewModelLed2);
                if (viewModelLed2 != null) {
                    led2Value = viewModelLed2.get();
                }
                led2Is2 = led2Value == 2;
                if (led2Is2) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            // LED 3's value-2 markers land in the second word at 0x8 and 0x4; 0x4 is what
            // led3Green tests.
            if ((dirtyFlags_1 & 0x10000000L) != 0) {
                if (viewModel != null) {
                    viewModelLed3 = viewModel.getLed3();
                }
                updateRegistration(6, viewModelLed3);
                if (viewModelLed3 != null) {
                    led3Value = viewModelLed3.get();
                }
                led3Is2 = led3Value == 2;
                if (led3Is2) {
                    dirtyFlags_1 |= 0x8L;
                } else {
                    dirtyFlags_1 |= 0x4L;
                }
            }
            // Mask 0x1010000000000000 with second-word 0x1100 is the four slots' 'not 6' markers,
            // so status 2 is tested only for a slot that is neither 5 nor 6.
            if ((dirtyFlags & 0x1010000000000000L) != 0 || (dirtyFlags_1 & 0x1100L) != 0) {
                if (viewModel != null) {
                    viewModelDevice = viewModel.getDevice();
                }
                updateRegistration(7, viewModelDevice);
                if (viewModelDevice != null) {
                    viewModelDeviceGet = viewModelDevice.get();
                }
                updateRegistration(11, viewModelDeviceGet);
                if (viewModelDeviceGet != null) {
                    viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                }
                // Slot 2's status-2 markers go into the second word at 0x20000 and 0x10000, and
                // 0x10000 gates its status-3 check below.
                if ((dirtyFlags_1 & 0x100L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                    }
                    updateRegistration(4, viewModelDeviceNcs1);
                    if (viewModelDeviceNcs1 != null) {
                        ncs1ChargerStatu = viewModelDeviceNcs1.getChargerStatu();
                    }
                    ncs1Is2 = ncs1ChargerStatu == 2;
                    if (ncs1Is2) {
                        dirtyFlags_1 |= 0x20000L;
                    } else {
                        dirtyFlags_1 |= 0x10000L;
                    }
                }
                // Slot 1's status-2 markers are 0x800000000000 and 0x400000000000; the latter
                // gates its status-3 check.
                if ((dirtyFlags & 0x10000000000000L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                    }
                    updateRegistration(5, viewModelDeviceNcs0);
                    if (viewModelDeviceNcs0 != null) {
                        ncs0ChargerStatu = viewModelDeviceNcs0.getChargerStatu();
                    }
                    ncs0Is2 = ncs0ChargerStatu == 2;
                    if (ncs0Is2) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x1000000000000000L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                    }
                    updateRegistration(8, viewModelDeviceNcs2);
                    if (viewModelDeviceNcs2 != null) {
                        ncs2ChargerStatu = viewModelDeviceNcs2.getChargerStatu();
                    }
                    ncs2Is2 = ncs2ChargerStatu == 2;
                    if (ncs2Is2) {
                        dirtyFlags_1 |= 0x8000L;
                    } else {
                        dirtyFlags_1 |= 0x4000L;
                    }
                }
                // Slot 4's status-2 markers are in the first word at 0x800000000 and 0x400000000,
                // while the markers that led here were in the second word.
                if ((dirtyFlags_1 & 0x1000L) != 0) {
                    if (viewModelDeviceNcs != null) {
                        viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                    }
                    updateRegistration(13, viewModelDeviceNcs3);
                    if (viewModelDeviceNcs3 != null) {
                        ncs3ChargerStatu = viewModelDeviceNcs3.getChargerStatu();
                    }
                    ncs3Is2 = ncs3ChargerStatu == 2;
                    if (ncs3Is2) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // LED 1 reaches here only as neither 0 nor 1. Marker 0x1000000000 (not 2) lets
            // led1Green test for 5.
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (viewModel != null) {
                    viewModelLed1 = viewModel.getLed1();
                }
                updateRegistration(9, viewModelLed1);
                if (viewModelLed1 != null) {
                    led1Value = viewModelLed1.get();
                }
                led1Is2 = led1Value == 2;
                if (led1Is2) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }

        // battery modes: status 5 -> 3, status 6 -> 4, status 2 -> 1, status 3 -> 2, otherwise 0
        int battery3StatusMode = 0;
        // Reached only when slot 3's status is neither 5, 6 nor 2. Status 3 gives mode 2 and
        // anything else 0; the override steps below leave this value in place when none of them
        // apply.
        if ((dirtyFlags_1 & 0x4000L) != 0) {
            boolean ncs2Is3 = ncs2ChargerStatu == 3;
            if (ncs2Is3) {
                dirtyFlags_1 |= 0x2L;
            } else {
                dirtyFlags_1 |= 0x1L;
            }
            battery3StatusMode = ncs2Is3 ? 2 : 0;
        }
        int battery1StatusMode = 0;
        // Same status-3 step for slot 1. For example, status 3 gives 2; the status-2 and status-6
        // steps below then keep it, and the final choice keeps it because the status is not 5.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            boolean ncs0Is3 = ncs0ChargerStatu == 3;
            if (ncs0Is3) {
                dirtyFlags_1 |= 0x200000L;
            } else {
                dirtyFlags_1 |= 0x100000L;
            }
            battery1StatusMode = ncs0Is3 ? 2 : 0;
        }
        // Marker 0x4 in the second word means LED 3 failed the 0, 1 and 2 checks, so this is true
        // only for value 5. LEDs 2, 4 and 1 below follow the same pattern with their own markers.
        boolean led3Green = (dirtyFlags_1 & 0x4L) != 0 && led3Value == 5;
        int battery4StatusMode = 0;
        if ((dirtyFlags & 0x400000000L) != 0) {
            boolean ncs3Is3 = ncs3ChargerStatu == 3;
            if (ncs3Is3) {
                dirtyFlags_1 |= 0x80L;
            } else {
                dirtyFlags_1 |= 0x40L;
            }
            battery4StatusMode = ncs3Is3 ? 2 : 0;
        }
        boolean led2Green = (dirtyFlags & 0x100000000000L) != 0 && led2Value == 5;
        boolean led4Green = (dirtyFlags & 0x400000000000000L) != 0 && led4Value == 5;
        boolean led1Green = (dirtyFlags & 0x1000000000L) != 0 && led1Value == 5;
        int battery2StatusMode = 0;
        if ((dirtyFlags_1 & 0x10000L) != 0) {
            boolean ncs1Is3 = ncs1ChargerStatu == 3;
            if (ncs1Is3) {
                dirtyFlags_1 |= 0x80000L;
            } else {
                dirtyFlags_1 |= 0x40000L;
            }
            battery2StatusMode = ncs1Is3 ? 2 : 0;
        }
        // The overrides run in a fixed order, and each else branch resets the mode to 0, so the
        // last step that applies decides. For example, status 2 gives 1 here, and the status-6
        // step keeps it because the status is not 6.
        if ((dirtyFlags_1 & 0x1000L) != 0) {
            if (ncs3Is2) {
                battery4StatusMode = 1;
            }
        } else {
            battery4StatusMode = 0;
        }

        // led drawables: 0 -> gray, 1 -> yellow, 2 or 5 -> green, otherwise red
        Drawable led1Drawable = null;
        // For an LED that is neither 0 nor 1, this picks green or red. For example, value 7 fails
        // every check and gives led_red_1, while value 5 sets led1Green and gives led_green_1.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (led1Is2) {
                led1Green = true;
            }
            if (led1Green) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            // AppCompatResources loads the drawable through the image view's own context, so
            // theme-dependent resources resolve for that view.
            led1Drawable = AppCompatResources.getDrawable(mboundView2.getContext(), led1Green ? R.drawable.led_green_1 : R.drawable.led_red_1);
        }
        Drawable led2Drawable = null;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (led2Is2) {
                led2Green = true;
            }
            if (led2Green) {
                dirtyFlags_1 |= 0x20L;
            } else {
                dirtyFlags_1 |= 0x10L;
            }
            led2Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), led2Green ? R.drawable.led_green_2 : R.drawable.led_red_2);
        }
        // Slot 1's status-2 override. The else branch covers status 6 as well as an unchanged
        // slot, and resets to 0 before the status-6 step can set 4.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (ncs0Is2) {
                battery1StatusMode = 1;
            }
        } else {
            battery1StatusMode = 0;
        }
        Drawable led4Drawable = null;
        if ((dirtyFlags & 0x4000000000000000L) != 0) {
            if (led4Is2) {
                led4Green = true;
            }
            if (led4Green) {
                dirtyFlags |= 0x80000000000000L;
            } else {
                dirtyFlags |= 0x40000000000000L;
            }
            // LED 4's green or red result is kept in led4Drawable and only copied into
            // led4ImageDrawable at the end if the value is not 0.
            led4Drawable = AppCompatResources.getDrawable(mboundView8.getContext(), led4Green ? R.drawable.led_green_4 : R.drawable.led_red_4);
        }
        Drawable led3Drawable = null;
        if ((dirtyFlags_1 & 0x10000000L) != 0) {
            if (led3Is2) {
                led3Green = true;
            }
            if (led3Green) {
                dirtyFlags_1 |= 0x80000000L;
            } else {
                dirtyFlags_1 |= 0x40000000L;
            }
            led3Drawable = AppCompatResources.getDrawable(mboundView6.getContext(), led3Green ? R.drawable.led_green_3 : R.drawable.led_red_3);
        }
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            if (ncs2Is2) {
                battery3StatusMode = 1;
            }
        } else {
            battery3StatusMode = 0;
        }
        // Slot 2's status-2 override uses marker 0x100 in the second word, the 'not 6' result from
        // the second pass.
        if ((dirtyFlags_1 & 0x100L) != 0) {
            if (ncs1Is2) {
                battery2StatusMode = 1;
            }
        } else {
            battery2StatusMode = 0;
        }
        // Yellow replaces whatever green or red step ran when the value is 1. The else branch runs
        // for value 0, or when LED 1 did not change, and clears the drawable before the gray step.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (led1Is1) {
                led1Drawable = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.led_yellow_1);
            }
        } else {
            led1Drawable = null;
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (led2Is1) {
                led2Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.led_yellow_2);
            }
        } else {
            led2Drawable = null;
        }
        // Status 6 gives mode 4 for slot 1. The else branch covers status 5 and an unchanged slot;
        // for status 5 the 0 here is ignored because the final choice picks 3.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            if (ncs0Is6) {
                battery1StatusMode = 4;
            }
        } else {
            battery1StatusMode = 0;
        }
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (ncs2Is6) {
                battery3StatusMode = 4;
            }
        } else {
            battery3StatusMode = 0;
        }
        if ((dirtyFlags_1 & 0x4000000L) != 0) {
            if (led4Is1) {
                led4Drawable = AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.led_yellow_4);
            }
        } else {
            led4Drawable = null;
        }
        // Slot 2's status-6 step tests marker 0x40000000 (not 5), so status 6 gives 4, while
        // status 5 resets to 0 and is then replaced by 3.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (ncs1Is6) {
                battery2StatusMode = 4;
            }
        } else {
            battery2StatusMode = 0;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (ncs3Is6) {
                battery4StatusMode = 4;
            }
        } else {
            battery4StatusMode = 0;
        }
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            if (led3Is1) {
                led3Drawable = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.led_yellow_3);
            }
        } else {
            led3Drawable = null;
        }
        // The gray step is last, so value 0 ends with led_gray_1. When LED 1 did not change, the
        // drawable ends null, but setImageDrawable is then skipped and the current image stays.
        boolean led1Changed = (dirtyFlags & 0xc200L) != 0;
        if (led1Changed) {
            if (led1Is0) {
                led1Drawable = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.led_gray_1);
            }
        } else {
            led1Drawable = null;
        }
        // The change masks are recomputed here so the mode and the text updates for a slot happen
        // under the same condition as its first-pass read.
        boolean ncs3Changed = (dirtyFlags & 0xe880L) != 0;
        // Status 5 beats every other mode. For example, status 5 gives 3 without using
        // battery4StatusMode, which was reset to 0 because its 'not 5' branches were skipped; an
        // unchanged slot gives 0, which is never applied.
        int battery4Mode = ncs3Changed ? (ncs3Is5 ? 3 : battery4StatusMode) : 0;
        boolean ncs1Changed = (dirtyFlags & 0xc890L) != 0;
        int battery2Mode = ncs1Changed ? (ncs1Is5 ? 3 : battery2StatusMode) : 0;
        boolean led2Changed = (dirtyFlags & 0xc008L) != 0;
        if (led2Changed) {
            if (led2Is0) {
                led2Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.led_gray_2);
            }
        } else {
            led2Drawable = null;
        }
        boolean ncs2Changed = (dirtyFlags & 0xc980L) != 0;
        int battery3Mode = ncs2Changed ? (ncs2Is5 ? 3 : battery3StatusMode) : 0;
        boolean ncs0Changed = (dirtyFlags & 0xc8a0L) != 0;
        int battery1Mode = ncs0Changed ? (ncs0Is5 ? 3 : battery1StatusMode) : 0;
        boolean led3Changed = (dirtyFlags & 0xc040L) != 0;
        if (led3Changed) {
            if (led3Is0) {
                led3Drawable = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.led_gray_3);
            }
        } else {
            led3Drawable = null;
        }
        boolean led4Changed = (dirtyFlags & 0xc002L) != 0;
        // LED 4 goes through a separate variable: gray for 0, otherwise the yellow, green or red
        // result. It stays null when LED 4 did not change, and then it is not applied.
        Drawable led4ImageDrawable = null;
        if (led4Changed) {
            if (led4Is0) {
                led4ImageDrawable = AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.led_gray_4);
            } else {
                led4ImageDrawable = led4Drawable;
            }
        }

        // Click listeners are attached only on a full invalidate. Replacing the view model does
        // not reattach them; they read mViewModel at click time instead.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.battery1bgIv.setOnClickListener(mCallback37);
            this.battery2bgIv.setOnClickListener(mCallback38);
            this.battery3bgIv.setOnClickListener(mCallback39);
            this.battery4bgIv.setOnClickListener(mCallback40);
            this.mboundView1.setOnClickListener(mCallback33);
            this.mboundView13.setOnClickListener(mCallback41);
            this.mboundView14.setOnClickListener(mCallback42);
            this.mboundView15.setOnClickListener(mCallback43);
            this.mboundView16.setOnClickListener(mCallback44);
            this.mboundView3.setOnClickListener(mCallback34);
            this.mboundView5.setOnClickListener(mCallback35);
            this.mboundView7.setOnClickListener(mCallback36);
        }
        // Mask 0xc004 matches the one that computed battery1Visibility, so the default of 0
        // (VISIBLE) is never applied unless the value was actually read.
        if ((dirtyFlags & 0xc004L) != 0) {
            this.battery1bgIv.setVisibility(battery1Visibility);
        }
        // All slot 1 texts, its battery mode and its mode-label visibility are pushed together
        // whenever any of its sources changed, so they always show values from one NcBean read.
        if (ncs0Changed) {
            // Hands the 0–4 mode to the CustomClipLoading battery view through the module's own
            // adapter; for example, status 6 on slot 1 arrives here as 4.
            ViewAdapter.setMode(this.battery1bgIv, battery1Mode);
            TextViewBindingAdapter.setText(this.capacity1Tv, ncs0CapacityStr);
            TextViewBindingAdapter.setText(this.current1Tv, ncs0ElectricityStr);
            this.mboundView17.setVisibility(ncs0ModeVisibility);
            TextViewBindingAdapter.setText(this.mboundView41, ncs0InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView45, ncs0DeltaVStr);
            TextViewBindingAdapter.setText(this.status1Tv, ncs0ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp1Tv, ncs0TempStr);
            TextViewBindingAdapter.setText(this.time1Tv, ncs0DurationStr);
            TextViewBindingAdapter.setText(this.type1Tv, ncs0ModeStr);
            TextViewBindingAdapter.setText(this.voltage1Tv, ncs0VoltageStr);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.battery2bgIv.setVisibility(battery2Visibility);
        }
        // Slot 2's views follow the same rule under mask 0xc890; its mode label is mboundView19,
        // and resistance and ΔV go to 42 and 46.
        if (ncs1Changed) {
            ViewAdapter.setMode(this.battery2bgIv, battery2Mode);
            TextViewBindingAdapter.setText(this.capacity2Tv, ncs1CapacityStr);
            TextViewBindingAdapter.setText(this.current2Tv, ncs1ElectricityStr);
            this.mboundView19.setVisibility(ncs1ModeVisibility);
            TextViewBindingAdapter.setText(this.mboundView42, ncs1InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView46, ncs1DeltaVStr);
            TextViewBindingAdapter.setText(this.status2Tv, ncs1ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp2Tv, ncs1TempStr);
            TextViewBindingAdapter.setText(this.time2Tv, ncs1DurationStr);
            TextViewBindingAdapter.setText(this.type2Tv, ncs1ModeStr);
            TextViewBindingAdapter.setText(this.voltage2Tv, ncs1VoltageStr);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.battery3bgIv.setVisibility(battery3Visibility);
        }
        // Slot 3's views update under mask 0xc980; its mode label is mboundView21, and resistance
        // and ΔV go to 43 and 47.
        if (ncs2Changed) {
            ViewAdapter.setMode(this.battery3bgIv, battery3Mode);
            TextViewBindingAdapter.setText(this.capacity3Tv, ncs2CapacityStr);
            TextViewBindingAdapter.setText(this.current3Tv, ncs2ElectricityStr);
            this.mboundView21.setVisibility(ncs2ModeVisibility);
            TextViewBindingAdapter.setText(this.mboundView43, ncs2InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView47, ncs2DeltaVStr);
            TextViewBindingAdapter.setText(this.status3Tv, ncs2ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp3Tv, ncs2TempStr);
            TextViewBindingAdapter.setText(this.time3Tv, ncs2DurationStr);
            TextViewBindingAdapter.setText(this.type3Tv, ncs2ModeStr);
            TextViewBindingAdapter.setText(this.voltage3Tv, ncs2VoltageStr);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.battery4bgIv.setVisibility(battery4Visibility);
        }
        // Slot 4's views update under mask 0xe880; its mode label is mboundView23, and resistance
        // and ΔV go to 44 and 48.
        if (ncs3Changed) {
            ViewAdapter.setMode(this.battery4bgIv, battery4Mode);
            TextViewBindingAdapter.setText(this.capacity4Tv, ncs3CapacityStr);
            TextViewBindingAdapter.setText(this.current4Tv, ncs3ElectricityStr);
            this.mboundView23.setVisibility(ncs3ModeVisibility);
            TextViewBindingAdapter.setText(this.mboundView44, ncs3InResistanceStr);
            TextViewBindingAdapter.setText(this.mboundView48, ncs3DeltaVStr);
            TextViewBindingAdapter.setText(this.status4Tv, ncs3ChargerStatuStr);
            TextViewBindingAdapter.setText(this.temp4Tv, ncs3TempStr);
            TextViewBindingAdapter.setText(this.time4Tv, ncs3DurationStr);
            TextViewBindingAdapter.setText(this.type4Tv, ncs3ModeStr);
            TextViewBindingAdapter.setText(this.voltage4Tv, ncs3VoltageStr);
        }
        // Runs only on a new view model or a full invalidate. It attaches the detail and trubo
        // commands through the base module's click-command adapter and passes the toolbar model
        // into the included binding.
        if ((dirtyFlags & 0xc000L) != 0) {
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, viewModelDetailClick);
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView57, viewModelTruboClick);
        }
        // Each LED image is set only when that LED's change mask was hit, so unchanged LEDs keep
        // their current drawable rather than receiving the null left in their variable.
        if (led1Changed) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, led1Drawable);
        }
        if (led2Changed) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, led2Drawable);
        }
        if (led3Changed) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, led3Drawable);
        }
        if (led4Changed) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, led4ImageDrawable);
        }
        // Runs the included toolbar binding's pending work after this layout's own, within the
        // same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 4 come from RelativeLayouts 1, 3, 5 and 7, ids 5 to 8 from the four battery
        // views and ids 9 to 12 from TextViews 13 to 16. Each group maps in order to slots 0 to 3;
        // for example, id 7 (battery3bgIv) calls selectCharger(2).
        switch(sourceId) {
            case 1: {
                // mViewModel is copied to a local and null-checked, so a tap while no view model
                // is set does nothing.
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(0);
                }
                break;
            }
            // Id 2 comes from RelativeLayout 3 and selects slot 1.
            case 2: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(1);
                }
                break;
            }
            case 3: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(2);
                }
                break;
            }
            // Id 4 comes from RelativeLayout 7 and selects the last slot, index 3.
            case 4: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(3);
                }
                break;
            }
            // Ids 5 to 8 come from the battery views and select the same slots as ids 1 to 4, so
            // tapping either part of a slot has the same effect.
            case 5: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(0);
                }
                break;
            }
            case 6: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(1);
                }
                break;
            }
            case 7: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(2);
                }
                break;
            }
            // Id 8 comes from battery4bgIv and selects slot 3.
            case 8: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(3);
                }
                break;
            }
            // Ids 9 to 12 come from TextViews 13 to 16 and again select slots 0 to 3 in order.
            case 9: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(0);
                }
                break;
            }
            case 10: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(1);
                }
                break;
            }
            case 11: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(2);
                }
                break;
            }
            // Id 12 comes from TextView 16 and selects slot 3.
            case 12: {
                com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectCharger(3);
                }
                break;
            }
            // Any id outside 1 to 12 is ignored.
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. invalidateAll and executeBindings only ever reset it to zero; during a
     * bind its local copy holds branch markers for battery visibility, LED 3 and 4, and slot 2 and
     * 4 status checks.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
