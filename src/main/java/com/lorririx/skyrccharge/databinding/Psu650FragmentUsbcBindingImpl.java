/*
 * Keeps three included psu650_usbc_port_row bindings pointed at the model's USB-C port objects.
 * setViewModel and invalidateAll only set dirty bits and request a rebind. executeBindings takes
 * the bits, reads usbcC1 to usbcC3 from the model, passes each to its row and then runs the rows'
 * pending bindings. Nothing on the model is observed here, so the rows are updated only when the
 * model is replaced or the whole binding is invalidated.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds psu650_fragment_usbc to the shared Psu650HomeViewModel: one row for each USB-C port, C1
 * to C3.
 */
@SuppressWarnings("unchecked")
public class Psu650FragmentUsbcBindingImpl extends Psu650FragmentUsbcBinding  {

    /**
     * Root index 0 includes the same row layout three times, at binding slots 1 to 3 of a 4-slot
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"psu650_usbc_port_row", "psu650_usbc_port_row", "psu650_usbc_port_row"},
            new int[] {1, 2, 3},
            new int[] {com.lorririx.skyrccharge.R.layout.psu650_usbc_port_row, com.lorririx.skyrccharge.R.layout.psu650_usbc_port_row, com.lorririx.skyrccharge.R.layout.psu650_usbc_port_row});
        // Null because slots 0 to 3 cover every bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row bindings for C1, C2 and C3 in that order, matching the setPort calls in executeBindings.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.Psu650UsbcPortRowBinding mboundView1;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.Psu650UsbcPortRowBinding mboundView2;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.Psu650UsbcPortRowBinding mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public Psu650FragmentUsbcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Psu650FragmentUsbcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because this layout registers nothing, so onFieldChange never has a
        // slot to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lorririx.skyrccharge.databinding.Psu650UsbcPortRowBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.lorririx.skyrccharge.databinding.Psu650UsbcPortRowBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.lorririx.skyrccharge.databinding.Psu650UsbcPortRowBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x2 is the invalidate bit and falls within mask 0x3, so the next pass re-reads all three
     * ports; each row is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has bits set or any row still has work. The rows are checked
     * only until one reports pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 also lies in mask 0x3, so replacing the model, even with null, sends all three ports
     * again.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each row so that all of them share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With no registered observables the switch has no cases, and every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * For example, after setViewModel the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so all three
     * getters run and each row gets setPort. A null model leaves the three locals null, and null
     * is passed to each row.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use, so a setViewModel
        // during this pass sets a new bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.model.psu650.Psu650UsbCPortUi viewModelUsbcC1 = null;
        com.lorririx.skyrccharge.model.psu650.Psu650UsbCPortUi viewModelUsbcC2 = null;
        com.lorririx.skyrccharge.model.psu650.Psu650UsbCPortUi viewModelUsbcC3 = null;
        com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.usbcC1
                    viewModelUsbcC1 = viewModel.getUsbcC1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.usbcC2
                    viewModelUsbcC2 = viewModel.getUsbcC2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.usbcC3
                    viewModelUsbcC3 = viewModel.getUsbcC3();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setPort(viewModelUsbcC1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setPort(viewModelUsbcC2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setPort(viewModelUsbcC3);
        }
        // Runs last so each row applies the port it just received within this pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
