/*
 * Finds the views of the layout_mojor_choose2 picker and hands them to its base class: three
 * WheelView pickers, the wheel3 row and the major_next row. The layout has no variables or
 * expressions, so a binding pass only clears the dirty bits and setVariable turns down every id.
 * The views are located once, in the constructor, through the id table built in the static block.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds layout layout_mojor_choose2. It has no variables and no expressions: every view is looked
 * up by id.
 */
@SuppressWarnings("unchecked")
public class LayoutMojorChoose2BindingImpl extends LayoutMojorChoose2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot table for mapBindings: options1 to options3 take slots 1 to 3, wheel3 takes
        // slot 4 and major_next slot 5; slot 0 holds the root.
        sViewsWithIds.put(R.id.options1, 1);
        sViewsWithIds.put(R.id.options2, 2);
        sViewsWithIds.put(R.id.options3, 3);
        sViewsWithIds.put(R.id.wheel3, 4);
        sViewsWithIds.put(R.id.major_next, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutMojorChoose2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one more than the five ids, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMojorChoose2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: the LinearLayout in slot 5 (major_next) goes first, then the three
        // WheelViews, then the wheel3 LinearLayout in slot 4. Zero local fields because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[1]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[2]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once the root has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit so that hasPendingBindings reports true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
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
            // The layout declares no variables, so every id is refused.
            variableSet = false;
            return variableSet;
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
            // Only resets the bits, because no view depends on data.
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
