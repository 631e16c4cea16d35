/*
 * Binds a layout of four channel image buttons and an included toolbar to a ScanSelectViewModel.
 * Each button sends a fixed channel number to the view model's select method, and the toolbar
 * binding receives the view model's toolbarViewModel. The constructor maps the inflated views into
 * an index array, casts them into fields, creates the four click callbacks and requests a full
 * rebind. setViewModel and invalidateAll only set bits in mDirtyFlags and schedule work.
 * executeBindings then takes those bits under the lock, applies the matching updates and runs the
 * toolbar binding's own pass last.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.generated.callback.OnClickListener;

public class ScanSelectActivityBindingImpl extends ScanSelectActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the array size given to mapBindings: index 0 is the root layout, 1 to
        // 4 the channel buttons, 5 the included toolbar binding and 6 the channel_device layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout is included directly under the root view (index 0), and its binding
        // object is stored in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.new_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // channel_device has an id but no bound expression, so it is found by id into slot 6 and
        // only exposed as a field.
        sViewsWithIds.put(R.id.channel_device, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding mboundView01;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback46;

    public ScanSelectActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-element array from sIncludes and
        // sViewsWithIds before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScanSelectActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: nothing in the view model is observed, so only
        // setViewModel and invalidateAll make this binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.channelA.setTag(null);
        this.channelB.setTag(null);
        this.channelC.setTag(null);
        this.channelD.setTag(null);
        this.mboundView01 = (com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding) bindings[5];
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 3);
        mCallback48 = new OnClickListener(this, 4);
        mCallback45 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 2);
        // The first pass must run with every bit set so that listeners and the toolbar model get
        // applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit: it alone makes executeBindings attach the
                // click listeners, and it also matches the 0x3 mask that pushes the toolbar model.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding keeps its own dirty flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as well, even when this binding's own flags
        // are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted. Any other id returns false and changes nothing, while a
        // value of the wrong type fails at the cast.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. It refreshes the toolbar model but does not reattach
            // listeners, because the callbacks read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included toolbar binding uses the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change notification can make this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel viewModel = mViewModel;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x3 covers a new view model (0x1) and full invalidation (0x2). With a null view model
        // the toolbar model stays null and is still pushed below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The pairing decides the channel each button sends: channelA to id 2 to select(1),
            // channelB to id 4 to select(2), channelC to id 1 to select(3), channelD to id 3 to
            // select(4).
            this.channelA.setOnClickListener(mCallback46);
            this.channelB.setOnClickListener(mCallback48);
            this.channelC.setOnClickListener(mCallback45);
            this.channelD.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings in the same pass, after its model has been set
        // above.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click happens and does nothing if it is null. The
        // source id fixed in the constructor chooses the number passed to select.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.select(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.select(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.select(4);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.select(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
