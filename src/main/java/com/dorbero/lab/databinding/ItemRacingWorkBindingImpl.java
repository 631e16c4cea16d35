/*
 * Binds one racing row. A DriverDisplayData item supplies ten strings for ten text views, a click
 * listener goes on the row's root, and two booleans decide whether the forecast-laps view and the
 * average-speed view are visible or gone. Every setter sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, computes only the values whose
 * masks match, then applies each matching value. Every mask includes the full-refresh bit 0x10
 * that invalidateAll sets.
 */
package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemRacingWorkBindingImpl extends ItemRacingWorkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id here; every slot holds a view that carries a binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRacingWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10, with slot 0 as the root LinearLayout and slots 1 to
        // 10 as text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRacingWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is passed to the base class, because every view in this row is bound and kept
        // private to this class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used below (0x11, 0x12, 0x14, 0x18, 0x1d). After
                // invalidateAll, the next pass therefore rewrites every text, the listener and
                // both visibilities.
                mDirtyFlags = 0x10L;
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
        if (BR.item == variableId) {
            setItem((com.dorbero.lab.model.work.WorkViewModel.DriverDisplayData) variable);
        }
        else if (BR.onItemClick == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.showAverageSpeed == variableId) {
            // The boolean cast unboxes the Object. A null value for these two ids throws
            // NullPointerException, and a value that is not a Boolean throws ClassCastException.
            setShowAverageSpeed((boolean) variable);
        }
        else if (BR.showForecast == variableId) {
            setShowForecast((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorbero.lab.model.work.WorkViewModel.DriverDisplayData Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is tested only by masks 0x11 and 0x1d, so a new item refreshes the ten texts but
            // not the listener or the visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // 0x2 appears only in mask 0x12. Changing just the listener skips all value
            // computation, since 0x1d & 0x2 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClick);
        super.requestRebind();
    }

    public void setShowAverageSpeed(boolean ShowAverageSpeed) {
        this.mShowAverageSpeed = ShowAverageSpeed;
        synchronized(this) {
            // 0x4 feeds mask 0x14, which drives only the average-speed visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showAverageSpeed);
        super.requestRebind();
    }

    public void setShowForecast(boolean ShowForecast) {
        this.mShowForecast = ShowForecast;
        synchronized(this) {
            // 0x8 feeds mask 0x18. For example, setShowForecast(true) alone gives flags 0x8: 0x1d
            // & 0x8 is nonzero, so the block runs; 0x11 & 0x8 is 0, so no item getter is called;
            // and 0x18 & 0x8 produces VISIBLE for the forecast view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showForecast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called while this pass runs leaves its bit
            // for the following pass.
            mDirtyFlags = 0;
        }
        com.dorbero.lab.model.work.WorkViewModel.DriverDisplayData item = mItem;
        android.view.View.OnClickListener onItemClick = mOnItemClick;
        boolean showAverageSpeed = mShowAverageSpeed;
        boolean showForecast = mShowForecast;
        java.lang.String itemDriverName = null;
        java.lang.String itemLaps = null;
        java.lang.String itemTotalTime = null;
        java.lang.String itemBestLapTime = null;
        java.lang.String itemLastLapTime = null;
        java.lang.String itemAvgLapTime = null;
        java.lang.String itemAvg5Time = null;
        java.lang.String itemAvg10Time = null;
        java.lang.String itemForecastLaps = null;
        java.lang.String itemAvgSpeed = null;
        // These start at 0, the value of View.VISIBLE, but each is applied only under the same
        // mask that recomputed it.
        int showForecastViewVISIBLEViewGONE = 0;
        int showAverageSpeedViewVISIBLEViewGONE = 0;

        // Mask 0x1d gathers every bit that feeds a computed value: the item, the two booleans and
        // full refresh. The listener bit 0x2 is left out because the listener needs no
        // computation.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                    // A null item leaves all ten strings null, and each text view then receives
                    // null.
                    if (item != null) {
                        // read item.driverName
                        itemDriverName = item.getDriverName();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.laps
                        itemLaps = item.getLaps();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.totalTime
                        itemTotalTime = item.getTotalTime();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.bestLapTime
                        itemBestLapTime = item.getBestLapTime();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.lastLapTime
                        itemLastLapTime = item.getLastLapTime();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.avgLapTime
                        itemAvgLapTime = item.getAvgLapTime();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.avg5Time
                        itemAvg5Time = item.getAvg5Time();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.avg10Time
                        itemAvg10Time = item.getAvg10Time();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.forecastLaps
                        itemForecastLaps = item.getForecastLaps();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.avgSpeed
                        itemAvgSpeed = item.getAvgSpeed();
                    }
            }
            // The forecast visibility is derived only when showForecast or full refresh is dirty.
            // True gives View.VISIBLE; false gives View.GONE, which also removes the view from
            // layout.
            if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(showForecast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read showForecast ? View.VISIBLE : View.GONE
                showForecastViewVISIBLEViewGONE = ((showForecast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The same rule applies to the average-speed visibility under mask 0x14.
            if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(showAverageSpeed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read showAverageSpeed ? View.VISIBLE : View.GONE
                showAverageSpeedViewVISIBLEViewGONE = ((showAverageSpeed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDriverName);
        }
        // Slot numbers do not follow the getter order: view 10 shows avg10Time, view 7
        // forecastLaps, view 8 avgSpeed and view 9 avg5Time.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemAvg10Time);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLaps);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTotalTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBestLapTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemLastLapTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemAvgLapTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemForecastLaps);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemAvgSpeed);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemAvg5Time);
        }
        // The forecast visibility targets view 7, the view holding forecastLaps, so hiding it
        // hides that value.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(showForecastViewVISIBLEViewGONE);
        }
        // The average-speed visibility targets view 8, which holds avgSpeed, under mask 0x14 only.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(showAverageSpeedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): showAverageSpeed
        flag 3 (0x8L): showForecast
        flag 4 (0x10L): null
        flag 5 (0x20L): showForecast ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showForecast ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showAverageSpeed ? View.VISIBLE : View.GONE
        flag 8 (0x100L): showAverageSpeed ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
