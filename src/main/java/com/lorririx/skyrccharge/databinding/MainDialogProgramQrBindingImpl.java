/*
 * Builds the concrete binding for main_dialog_program_qr. mapBindings walks the root into an
 * eight-slot array: slot 0 is the root RelativeLayout, and slots 1 to 7 are the seven views listed
 * in sViewsWithIds. The private constructor casts each slot to its type and passes them to the
 * superclass, links the root to this binding, and calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this. With no variables
 * or expressions, setVariable rejects every id and a binding pass only clears the flags.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds layout main_dialog_program_qr. It has no variables and no expressions: QrDialog fills the
 * views itself.
 */
@SuppressWarnings("unchecked")
public class MainDialogProgramQrBindingImpl extends MainDialogProgramQrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the mapping, not the superclass order. For example,
        // window_qrcode_rl is slot 1 and window_cancel is slot 7.
        sViewsWithIds.put(R.id.window_qrcode_rl, 1);
        sViewsWithIds.put(R.id.window_qrcode, 2);
        sViewsWithIds.put(R.id.window_battery_id, 3);
        sViewsWithIds.put(R.id.window_type, 4);
        sViewsWithIds.put(R.id.window_operation, 5);
        sViewsWithIds.put(R.id.window_save, 6);
        sViewsWithIds.put(R.id.window_cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MainDialogProgramQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainDialogProgramQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. The casts reorder the slots into the superclass order:
        // bindings[3] becomes windowBatteryId, bindings[7] windowCancel, and bindings[2] the
        // ImageView windowQrcode. A cast to the wrong type here would fail at run time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings already read. setRootTag then links root to this
        // binding for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag in the mapping, to mark one pending pass.
                mDirtyFlags = 0x1L;
        }
        // Queues a binding pass for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so flag changes from another
        // thread are visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variableId, because the layout has no variables.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock so that hasPendingBindings turns false. No view
        // changes, because there are no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
