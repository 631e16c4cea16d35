/*
 * Binds one free-practice row. A DriverDisplayData item fills four text views with driver name,
 * laps, best lap time and last lap time, and a click listener is attached to the row's root. Each
 * setter records its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the bits, calls the item's getters only when the item bit or the full-refresh bit is set,
 * and touches the listener only when its own bit or the full-refresh bit is set.
 */
package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemFreePracticeWorkBindingImpl extends ItemFreePracticeWorkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the shadow icon is found by id, into slot 5. Slots 0 to 4 are the root and the four
        // text views bound to the item, so mapBindings below needs six slots.
        sViewsWithIds.put(R.id.iv_shadow_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemFreePracticeWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFreePracticeWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The shadow icon is the only view exposed on the base class; the root and the text views
        // stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside both mask 0x5 and mask 0x6, so the
                // next pass rewrites the four texts and the listener.
                mDirtyFlags = 0x4L;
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
        // Recognises item and onItemClick; any other id returns false without changing anything.
        if (BR.item == variableId) {
            setItem((com.dorbero.lab.model.work.WorkViewModel.DriverDisplayData) variable);
        }
        else if (BR.onItemClick == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorbero.lab.model.work.WorkViewModel.DriverDisplayData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item changes set 0x1, which only mask 0x5 tests, so a new item rewrites the texts
            // but does not reapply the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // 0x2 is tested only by mask 0x6. Setting just the listener leaves the flags at 0x2,
            // and 0x5 & 0x2 is 0, so none of the four texts is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClick);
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
            // Clearing inside the lock means a setter called while this pass runs leaves its bit
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorbero.lab.model.work.WorkViewModel.DriverDisplayData item = mItem;
        android.view.View.OnClickListener onItemClick = mOnItemClick;
        java.lang.String itemDriverName = null;
        java.lang.String itemLaps = null;
        java.lang.String itemBestLapTime = null;
        java.lang.String itemLastLapTime = null;

        // Mask 0x5 combines the item bit and the full-refresh bit. Every getter below is guarded
        // by it, because each of them depends on the item.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null item every string stays null, and each of the four text views is
                    // then given null.
                    if (item != null) {
                        // read item.driverName
                        itemDriverName = item.getDriverName();
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.laps
                        itemLaps = item.getLaps();
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.bestLapTime
                        itemBestLapTime = item.getBestLapTime();
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.lastLapTime
                        itemLastLapTime = item.getLastLapTime();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onItemClick);
        }
        // The four text writes use the same mask as the reads above, so a text is only written in
        // a pass where it was freshly read.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDriverName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLaps);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBestLapTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemLastLapTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
