/*
 * Binds the add/edit-driver screen layout to an AddEditDriverViewModel. Visibility and text of
 * panels, tabs and labels follow seventeen observable view-model fields, and three EditTexts write
 * what the user types back into three of those fields. A change anywhere only sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, re-reads only the fields whose bits (or the view-model or initial-binding bits) are set,
 * and pushes the results into the views. The included toolbar binding is kept in step: it is
 * invalidated with this one, shares its lifecycle owner, receives the view model's
 * toolbarViewModel, and runs its own bindings last.
 */
package com.dorbero.lab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbero.lab.BR;
import com.lorririx.module_base.bean.ObservableString;

/**
 * Holds the bound views and one dirty-bit word. Bits 0–17 each stand for one observed field and
 * match the localFieldId cases in onFieldChange. Bit 18 (0x40000) marks a new view model and bit
 * 19 (0x80000) marks the initial binding. Bits above 19 are only ever set on the local copy inside
 * executeBindings, as the flag mapping at the end lists.
 */
public class ActivityAddEditDriverBindingImpl extends ActivityAddEditDriverBinding  {

    /**
     * Describes the included layout for mapBindings: within the root view at slot 0,
     * r_layout_toolbar is included and its binding is stored at slot 16 of the 21-slot bindings
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression. mapBindings places them at slots 17–20 so
     * they can still be handed to the base class in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the bindings array and must match the value passed to mapBindings in
        // the public constructor. Slots 0–15 are tagged views, 16 is the toolbar include, and
        // 17–20 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"r_layout_toolbar"},
            new int[] {16},
            new int[] {com.dorbero.lab.R.layout.r_layout_toolbar});
        // Each id is paired with the slot its view occupies. For example, connect_id_box ends up
        // at slot 20 and becomes the first view passed to super in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbero.lab.R.id.tab_bar, 17);
        sViewsWithIds.put(com.dorbero.lab.R.id.tab_manual, 18);
        sViewsWithIds.put(com.dorbero.lab.R.id.tab_connect, 19);
        sViewsWithIds.put(com.dorbero.lab.R.id.connect_id_box, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10 and mboundView11 are always given opposite visibilities from connectDetected:
     * 10 is shown when it is false and 11 when it is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * mboundView6 and mboundView7 are the same kind of pair, driven by inductiveIdentified: 6 is
     * visible when it is false and 7 when it is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shows inductiveCarId as plain text and has no listener that writes back to the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etConnectCarIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etConnectCarId once setTextWatcher attaches this listener.
        // It copies the current text into viewModel.connectInputCarId, which makes the binding
        // two-way.
        @Override
        public void onChange() {
            // Inverse of viewModel.connectInputCarId.get()
            //         is viewModel.connectInputCarId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConnectCarId);
            // localize variables for thread safety
            // viewModel.connectInputCarId
            ObservableString viewModelConnectInputCarId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorbero.lab.model.editdriver.AddEditDriverViewModel viewModel = mViewModel;
            // viewModel.connectInputCarId != null
            boolean viewModelConnectInputCarIdJavaLangObjectNull = false;



            // mViewModel is read once into a local so the null check and the use see the same
            // object. With no view model, or a null connectInputCarId, the typed text is dropped
            // and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConnectInputCarId = viewModel.getConnectInputCarId();

                viewModelConnectInputCarIdJavaLangObjectNull = (viewModelConnectInputCarId) != (null);
                if (viewModelConnectInputCarIdJavaLangObjectNull) {




                    // If this ObservableString reports the change, onFieldChange case 5 sets 0x20
                    // and the next executeBindings passes the same string back to
                    // TextViewBindingAdapter.setText. That adapter leaves the view alone when the
                    // text is unchanged, so the round trip does not loop or move the cursor.
                    viewModelConnectInputCarId.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etDriverNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way path as the connect-car-id listener, but from etDriverName into
        // viewModel.driverName. A change reported back arrives as local field 15 (0x8000).
        @Override
        public void onChange() {
            // Inverse of viewModel.driverName.get()
            //         is viewModel.driverName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDriverName);
            // localize variables for thread safety
            // viewModel.driverName != null
            boolean viewModelDriverNameJavaLangObjectNull = false;
            // viewModel.driverName
            ObservableString viewModelDriverName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorbero.lab.model.editdriver.AddEditDriverViewModel viewModel = mViewModel;



            // Nothing is written while no view model is set or while driverName is null. Typing
            // into the field then changes only the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDriverName = viewModel.getDriverName();

                viewModelDriverNameJavaLangObjectNull = (viewModelDriverName) != (null);
                if (viewModelDriverNameJavaLangObjectNull) {




                    // The cast is to String because getTextString returns the EditText content as
                    // a String.
                    viewModelDriverName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etManualCarIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path from etManualCarId into viewModel.manualCarId. A reported change comes back
        // through local field 13 (0x2000).
        @Override
        public void onChange() {
            // Inverse of viewModel.manualCarId.get()
            //         is viewModel.manualCarId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etManualCarId);
            // localize variables for thread safety
            // viewModel.manualCarId != null
            boolean viewModelManualCarIdJavaLangObjectNull = false;
            // viewModel
            com.dorbero.lab.model.editdriver.AddEditDriverViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.manualCarId
            ObservableString viewModelManualCarId = null;



            // The same double null guard applies: with no view model, or a null manualCarId, the
            // input stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelManualCarId = viewModel.getManualCarId();

                viewModelManualCarIdJavaLangObjectNull = (viewModelManualCarId) != (null);
                if (viewModelManualCarIdJavaLangObjectNull) {




                    // This is the only write the listener makes. Re-display happens in a later
                    // executeBindings pass, not here.
                    viewModelManualCarId.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Long Polling Version
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root view and fills a 21-slot array, using sIncludes for the
     * toolbar and sViewsWithIds for the id-only views. The array is then split into fields by the
     * private constructor.
     */
    public ActivityAddEditDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The order of casts must follow the slot numbers that mapBindings assigns. A view at the
     * wrong index would fail its cast with ClassCastException.
     */
    private ActivityAddEditDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local field ids this binding can observe, which are 0–17 in
        // onFieldChange. It must grow if another observed field is added.
        super(bindingComponent, root, 18
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (com.dorbero.lab.databinding.RLayoutToolbarBinding) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Each bound view's tag is cleared once the view is held in a field. These are the tags
        // that mapBindings used to locate the views.
        this.etConnectCarId.setTag(null);
        this.etDriverName.setTag(null);
        this.etManualCarId.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.panelConnect.setTag(null);
        this.panelInductive.setTag(null);
        this.panelManual.setTag(null);
        this.tabInductive.setTag(null);
        // Links the included toolbar binding to this binding as its container, so the two are
        // treated as one tree.
        setContainedBinding(this.toolbar);
        this.tvConnectCurrentOnly.setTag(null);
        this.tvConnectNewOnly.setTag(null);
        this.tvConnectOldArrow.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks the initial-binding bit. The first executeBindings then fills every view and
        // attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 19 is part of every read and write mask
                // that matters in executeBindings. Any other pending bits are covered by it.
                mDirtyFlags = 0x80000L;
        }
        // The toolbar has its own dirty state, so it must be invalidated separately to refresh
        // fully.
        toolbar.invalidateAll();
        // Only schedules a rebind. The views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word means at least one observed field, the view model, or the initial
            // binding is still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check sits outside the lock because the toolbar guards its own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable accepted. Any other id returns false and changes nothing.
        // A value of the wrong type for viewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.editdriver.AddEditDriverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbero.lab.model.editdriver.AddEditDriverViewModel ViewModel) {
        // The field is assigned before the bit is set. By the time a rebind sees 0x40000, it reads
        // the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40000 is included in every read mask, so a new view model makes the next pass
            // re-read all seventeen fields and re-register each listener on the new observables.
            mDirtyFlags |= 0x40000L;
        }
        // Lets anything observing this binding know that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner to the included toolbar binding as well as keeping it here.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration for that
        // observable. Each case sets bit 1 << localFieldId; for example, case 5,
        // connectInputCarId, sets 0x20. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowConnectCurrentOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelConnectEditing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelConnectCurrentCarId((ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelShowManualPanel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelInductiveCarId((ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelConnectInputCarId((ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelConnectDetected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelInductiveIdentified((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShowConnectOldArrow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelConnectNewDisplayText((ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelInductiveSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeToolbar((com.dorbero.lab.databinding.RLayoutToolbarBinding) object, fieldId);
            case 12 :
                return onChangeViewModelShowInductivePanel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelManualCarId((ObservableString) object, fieldId);
            case 14 :
                return onChangeViewModelShowConnectPanel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelDriverName((ObservableString) object, fieldId);
            case 16 :
                return onChangeViewModelShowConnectNewOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelConnectOldArrowText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowConnectCurrentOnly(androidx.databinding.ObservableBoolean ViewModelShowConnectCurrentOnly, int fieldId) {
        // An ObservableBoolean or ObservableField reports a set() with BR._all, so that is the
        // only id acted on. Any other fieldId returns false and marks nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The bit is set under the same lock that executeBindings uses to take its
                    // snapshot, so a change is never lost between the snapshot and the clear.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later decides whether etConnectCarId is shown.
     */
    private boolean onChangeViewModelConnectEditing(androidx.databinding.ObservableBoolean ViewModelConnectEditing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later refreshes the text of tvConnectCurrentOnly.
     */
    private boolean onChangeViewModelConnectCurrentCarId(ObservableString ViewModelConnectCurrentCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later refreshes the visibility of panelManual.
     */
    private boolean onChangeViewModelShowManualPanel(androidx.databinding.ObservableBoolean ViewModelShowManualPanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later refreshes the text of mboundView8.
     */
    private boolean onChangeViewModelInductiveCarId(ObservableString ViewModelInductiveCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later pushes connectInputCarId back into etConnectCarId.
     */
    private boolean onChangeViewModelConnectInputCarId(ObservableString ViewModelConnectInputCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later swaps the visibilities of mboundView10 and mboundView11.
     */
    private boolean onChangeViewModelConnectDetected(androidx.databinding.ObservableBoolean ViewModelConnectDetected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later swaps the visibilities of mboundView6 and mboundView7.
     */
    private boolean onChangeViewModelInductiveIdentified(androidx.databinding.ObservableBoolean ViewModelInductiveIdentified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 later refreshes the visibility of tvConnectOldArrow.
     */
    private boolean onChangeViewModelShowConnectOldArrow(androidx.databinding.ObservableBoolean ViewModelShowConnectOldArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 later refreshes the text of tvConnectNewOnly.
     */
    private boolean onChangeViewModelConnectNewDisplayText(ObservableString ViewModelConnectNewDisplayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 later decides whether tabInductive is shown.
     */
    private boolean onChangeViewModelInductiveSupported(androidx.databinding.ObservableBoolean ViewModelInductiveSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is left out of the read mask 0xff7ff and is not tested by any write block. A
     * toolbar change alone therefore updates none of this layout's views and only leads to
     * executeBindingsOn(toolbar) at the end.
     */
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RLayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 later refreshes the visibility of panelInductive.
     */
    private boolean onChangeViewModelShowInductivePanel(androidx.databinding.ObservableBoolean ViewModelShowInductivePanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 later pushes manualCarId back into etManualCarId.
     */
    private boolean onChangeViewModelManualCarId(ObservableString ViewModelManualCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 later refreshes the visibility of panelConnect.
     */
    private boolean onChangeViewModelShowConnectPanel(androidx.databinding.ObservableBoolean ViewModelShowConnectPanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 later pushes driverName back into etDriverName.
     */
    private boolean onChangeViewModelDriverName(ObservableString ViewModelDriverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 later refreshes the visibility of tvConnectNewOnly.
     */
    private boolean onChangeViewModelShowConnectNewOnly(androidx.databinding.ObservableBoolean ViewModelShowConnectNewOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 later refreshes the text of tvConnectOldArrow.
     */
    private boolean onChangeViewModelConnectOldArrowText(ObservableString ViewModelConnectOldArrowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The work runs in two phases. First it reads every needed value from the view model into
        // locals, then it writes those locals into the views. Each phase is filtered by the same
        // per-field masks.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change reported during this pass sets fresh bits
            // and triggers another pass, instead of being wiped out by this one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.dorbero.lab.model.editdriver.AddEditDriverViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.toolbarViewModel
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;
        // viewModel.showConnectCurrentOnly
        androidx.databinding.ObservableBoolean viewModelShowConnectCurrentOnly = null;
        // viewModel.showConnectCurrentOnly != null
        boolean viewModelShowConnectCurrentOnlyJavaLangObjectNull = false;
        // viewModel.showConnectCurrentOnly.get()
        boolean viewModelShowConnectCurrentOnlyGet = false;
        // viewModel.showConnectCurrentOnly.get() ? View.VISIBLE : View.GONE
        int viewModelShowConnectCurrentOnlyViewVISIBLEViewGONE = 0;
        // viewModel.connectEditing
        androidx.databinding.ObservableBoolean viewModelConnectEditing = null;
        // viewModel.connectEditing != null
        boolean viewModelConnectEditingJavaLangObjectNull = false;
        // viewModel.connectEditing.get()
        boolean viewModelConnectEditingGet = false;
        // viewModel.connectEditing.get() ? View.VISIBLE : View.GONE
        int viewModelConnectEditingViewVISIBLEViewGONE = 0;
        // viewModel.connectCurrentCarId
        ObservableString viewModelConnectCurrentCarId = null;
        // viewModel.connectCurrentCarId != null
        boolean viewModelConnectCurrentCarIdJavaLangObjectNull = false;
        // viewModel.connectCurrentCarId.get()
        java.lang.String viewModelConnectCurrentCarIdGet = null;
        // viewModel.showManualPanel
        androidx.databinding.ObservableBoolean viewModelShowManualPanel = null;
        // viewModel.showManualPanel != null
        boolean viewModelShowManualPanelJavaLangObjectNull = false;
        // viewModel.showManualPanel.get()
        boolean viewModelShowManualPanelGet = false;
        // viewModel.showManualPanel.get() ? View.VISIBLE : View.GONE
        int viewModelShowManualPanelViewVISIBLEViewGONE = 0;
        // viewModel.inductiveCarId
        ObservableString viewModelInductiveCarId = null;
        // viewModel.inductiveCarId != null
        boolean viewModelInductiveCarIdJavaLangObjectNull = false;
        // viewModel.inductiveCarId.get()
        java.lang.String viewModelInductiveCarIdGet = null;
        // viewModel.connectInputCarId
        ObservableString viewModelConnectInputCarId = null;
        // viewModel.connectInputCarId != null
        boolean viewModelConnectInputCarIdJavaLangObjectNull = false;
        // viewModel.connectInputCarId.get()
        java.lang.String viewModelConnectInputCarIdGet = null;
        // viewModel.connectDetected
        androidx.databinding.ObservableBoolean viewModelConnectDetected = null;
        // viewModel.connectDetected != null
        boolean viewModelConnectDetectedJavaLangObjectNull = false;
        // viewModel.connectDetected.get()
        boolean viewModelConnectDetectedGet = false;
        // viewModel.connectDetected.get() ? View.VISIBLE : View.GONE
        int viewModelConnectDetectedViewVISIBLEViewGONE = 0;
        // viewModel.connectDetected.get() ? View.GONE : View.VISIBLE
        int viewModelConnectDetectedViewGONEViewVISIBLE = 0;
        // viewModel.inductiveIdentified
        androidx.databinding.ObservableBoolean viewModelInductiveIdentified = null;
        // viewModel.inductiveIdentified != null
        boolean viewModelInductiveIdentifiedJavaLangObjectNull = false;
        // viewModel.inductiveIdentified.get()
        boolean viewModelInductiveIdentifiedGet = false;
        // viewModel.inductiveIdentified.get() ? View.GONE : View.VISIBLE
        int viewModelInductiveIdentifiedViewGONEViewVISIBLE = 0;
        // viewModel.inductiveIdentified.get() ? View.VISIBLE : View.GONE
        int viewModelInductiveIdentifiedViewVISIBLEViewGONE = 0;
        // viewModel.showConnectOldArrow
        androidx.databinding.ObservableBoolean viewModelShowConnectOldArrow = null;
        // viewModel.showConnectOldArrow != null
        boolean viewModelShowConnectOldArrowJavaLangObjectNull = false;
        // viewModel.showConnectOldArrow.get()
        boolean viewModelShowConnectOldArrowGet = false;
        // viewModel.showConnectOldArrow.get() ? View.VISIBLE : View.GONE
        int viewModelShowConnectOldArrowViewVISIBLEViewGONE = 0;
        // viewModel.connectNewDisplayText
        ObservableString viewModelConnectNewDisplayText = null;
        // viewModel.connectNewDisplayText != null
        boolean viewModelConnectNewDisplayTextJavaLangObjectNull = false;
        // viewModel.connectNewDisplayText.get()
        java.lang.String viewModelConnectNewDisplayTextGet = null;
        // viewModel.inductiveSupported
        androidx.databinding.ObservableBoolean viewModelInductiveSupported = null;
        // viewModel.inductiveSupported != null
        boolean viewModelInductiveSupportedJavaLangObjectNull = false;
        // viewModel.inductiveSupported.get()
        boolean viewModelInductiveSupportedGet = false;
        // viewModel.inductiveSupported.get() ? View.VISIBLE : View.GONE
        int viewModelInductiveSupportedViewVISIBLEViewGONE = 0;
        // viewModel.showInductivePanel
        androidx.databinding.ObservableBoolean viewModelShowInductivePanel = null;
        // viewModel.showInductivePanel != null
        boolean viewModelShowInductivePanelJavaLangObjectNull = false;
        // viewModel.showInductivePanel.get()
        boolean viewModelShowInductivePanelGet = false;
        // viewModel.showInductivePanel.get() ? View.VISIBLE : View.GONE
        int viewModelShowInductivePanelViewVISIBLEViewGONE = 0;
        // viewModel.manualCarId
        ObservableString viewModelManualCarId = null;
        // viewModel.manualCarId != null
        boolean viewModelManualCarIdJavaLangObjectNull = false;
        // viewModel.manualCarId.get()
        java.lang.String viewModelManualCarIdGet = null;
        // viewModel.showConnectPanel
        androidx.databinding.ObservableBoolean viewModelShowConnectPanel = null;
        // viewModel.showConnectPanel != null
        boolean viewModelShowConnectPanelJavaLangObjectNull = false;
        // viewModel.showConnectPanel.get()
        boolean viewModelShowConnectPanelGet = false;
        // viewModel.showConnectPanel.get() ? View.VISIBLE : View.GONE
        int viewModelShowConnectPanelViewVISIBLEViewGONE = 0;
        // viewModel.driverName
        ObservableString viewModelDriverName = null;
        // viewModel.driverName != null
        boolean viewModelDriverNameJavaLangObjectNull = false;
        // viewModel.driverName.get()
        java.lang.String viewModelDriverNameGet = null;
        // viewModel.showConnectNewOnly
        androidx.databinding.ObservableBoolean viewModelShowConnectNewOnly = null;
        // viewModel.showConnectNewOnly != null
        boolean viewModelShowConnectNewOnlyJavaLangObjectNull = false;
        // viewModel.showConnectNewOnly.get()
        boolean viewModelShowConnectNewOnlyGet = false;
        // viewModel.showConnectNewOnly.get() ? View.VISIBLE : View.GONE
        int viewModelShowConnectNewOnlyViewVISIBLEViewGONE = 0;
        // viewModel.connectOldArrowText
        ObservableString viewModelConnectOldArrowText = null;
        // viewModel.connectOldArrowText != null
        boolean viewModelConnectOldArrowTextJavaLangObjectNull = false;
        // viewModel.connectOldArrowText.get()
        java.lang.String viewModelConnectOldArrowTextGet = null;

        // 0xff7ff covers bits 0–19 except bit 11, the toolbar. A pass started only by a toolbar
        // change skips every read below.
        if ((dirtyFlags & 0xff7ffL) != 0) {


            // Each read mask is 0xc0000 plus one field bit. Here 0xc0001 is 0x80000 (initial) |
            // 0x40000 (new view model) | 0x1 (showConnectCurrentOnly), so the field is re-read on
            // any of those three.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectCurrentOnly
                        viewModelShowConnectCurrentOnly = viewModel.getShowConnectCurrentOnly();
                    }
                    // Points listener slot 0 at the observable now held by the view model. When
                    // the view model is null this passes null, which removes the old listener so a
                    // replaced view model no longer triggers this binding.
                    updateRegistration(0, viewModelShowConnectCurrentOnly);


                    // read viewModel.showConnectCurrentOnly != null
                    viewModelShowConnectCurrentOnlyJavaLangObjectNull = (viewModelShowConnectCurrentOnly) != (null);
                    // A null observable leaves the value at false, which resolves to GONE below.
                    if (viewModelShowConnectCurrentOnlyJavaLangObjectNull) {
                        // read viewModel.showConnectCurrentOnly.get()
                        viewModelShowConnectCurrentOnlyGet = viewModelShowConnectCurrentOnly.get();
                    }
                // Sets the branch bit (23 if true, 22 if false) on the local copy only.
                // mDirtyFlags is never given bits above 19.
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(viewModelShowConnectCurrentOnlyGet) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                    // For example, get() returning true gives View.VISIBLE, while false or a
                    // missing view model gives View.GONE for tvConnectCurrentOnly.
                    viewModelShowConnectCurrentOnlyViewVISIBLEViewGONE = ((viewModelShowConnectCurrentOnlyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc0002 = initial | view model | connectEditing. The result later decides whether
            // etConnectCarId is visible.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectEditing
                        viewModelConnectEditing = viewModel.getConnectEditing();
                    }
                    // Re-registers slot 1 on the current connectEditing observable, or clears the
                    // slot if there is none.
                    updateRegistration(1, viewModelConnectEditing);


                    // read viewModel.connectEditing != null
                    viewModelConnectEditingJavaLangObjectNull = (viewModelConnectEditing) != (null);
                    if (viewModelConnectEditingJavaLangObjectNull) {
                        // read viewModel.connectEditing.get()
                        viewModelConnectEditingGet = viewModelConnectEditing.get();
                    }
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(viewModelConnectEditingGet) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                    viewModelConnectEditingViewVISIBLEViewGONE = ((viewModelConnectEditingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text values follow the same pattern but need no branch bits. A null observable
            // leaves the string null for setText.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectCurrentCarId
                        viewModelConnectCurrentCarId = viewModel.getConnectCurrentCarId();
                    }
                    updateRegistration(2, viewModelConnectCurrentCarId);


                    // read viewModel.connectCurrentCarId != null
                    viewModelConnectCurrentCarIdJavaLangObjectNull = (viewModelConnectCurrentCarId) != (null);
                    if (viewModelConnectCurrentCarIdJavaLangObjectNull) {
                        // read viewModel.connectCurrentCarId.get()
                        viewModelConnectCurrentCarIdGet = viewModelConnectCurrentCarId.get();
                    }
            }
            // toolbarViewModel is read only on the initial pass or when a new view model is set
            // (0xc0000). Because it is read as a plain field with no listener, reassigning it on
            // the same view model is not picked up until setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc0000L) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
            }
            // 0xc0008 = initial | view model | showManualPanel. It drives panelManual.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showManualPanel
                        viewModelShowManualPanel = viewModel.getShowManualPanel();
                    }
                    updateRegistration(3, viewModelShowManualPanel);


                    // read viewModel.showManualPanel != null
                    viewModelShowManualPanelJavaLangObjectNull = (viewModelShowManualPanel) != (null);
                    if (viewModelShowManualPanelJavaLangObjectNull) {
                        // read viewModel.showManualPanel.get()
                        viewModelShowManualPanelGet = viewModelShowManualPanel.get();
                    }
                if((dirtyFlags & 0xc0008L) != 0) {
                    if(viewModelShowManualPanelGet) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                    viewModelShowManualPanelViewVISIBLEViewGONE = ((viewModelShowManualPanelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc0010 = initial | view model | inductiveCarId. It drives the text of mboundView8.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inductiveCarId
                        viewModelInductiveCarId = viewModel.getInductiveCarId();
                    }
                    updateRegistration(4, viewModelInductiveCarId);


                    // read viewModel.inductiveCarId != null
                    viewModelInductiveCarIdJavaLangObjectNull = (viewModelInductiveCarId) != (null);
                    if (viewModelInductiveCarIdJavaLangObjectNull) {
                        // read viewModel.inductiveCarId.get()
                        viewModelInductiveCarIdGet = viewModelInductiveCarId.get();
                    }
            }
            // 0xc0020 = initial | view model | connectInputCarId. It feeds etConnectCarId, the
            // same field its inverse listener writes to.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectInputCarId
                        viewModelConnectInputCarId = viewModel.getConnectInputCarId();
                    }
                    updateRegistration(5, viewModelConnectInputCarId);


                    // read viewModel.connectInputCarId != null
                    viewModelConnectInputCarIdJavaLangObjectNull = (viewModelConnectInputCarId) != (null);
                    if (viewModelConnectInputCarIdJavaLangObjectNull) {
                        // read viewModel.connectInputCarId.get()
                        viewModelConnectInputCarIdGet = viewModelConnectInputCarId.get();
                    }
            }
            // 0xc0040 = initial | view model | connectDetected. One boolean feeds two opposite
            // visibilities.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectDetected
                        viewModelConnectDetected = viewModel.getConnectDetected();
                    }
                    updateRegistration(6, viewModelConnectDetected);


                    // read viewModel.connectDetected != null
                    viewModelConnectDetectedJavaLangObjectNull = (viewModelConnectDetected) != (null);
                    if (viewModelConnectDetectedJavaLangObjectNull) {
                        // read viewModel.connectDetected.get()
                        viewModelConnectDetectedGet = viewModelConnectDetected.get();
                    }
                if((dirtyFlags & 0xc0040L) != 0) {
                    if(viewModelConnectDetectedGet) {
                        // 0x200200000 sets bits 21 and 33 together. The flag mapping lists both as
                        // connectDetected being true, and 0x100100000 is the matching false pair.
                        dirtyFlags |= 0x200200000L;
                    }
                    else {
                        dirtyFlags |= 0x100100000L;
                    }
                }
                    // With connectDetected true, mboundView11 gets VISIBLE and mboundView10 gets
                    // GONE. With it false or missing, the reverse applies, so a screen with no
                    // view model shows mboundView10.
                    viewModelConnectDetectedViewVISIBLEViewGONE = ((viewModelConnectDetectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelConnectDetectedViewGONEViewVISIBLE = ((viewModelConnectDetectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xc0080 = initial | view model | inductiveIdentified. It works the same way as
            // connectDetected, but for the mboundView6/mboundView7 pair.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inductiveIdentified
                        viewModelInductiveIdentified = viewModel.getInductiveIdentified();
                    }
                    updateRegistration(7, viewModelInductiveIdentified);


                    // read viewModel.inductiveIdentified != null
                    viewModelInductiveIdentifiedJavaLangObjectNull = (viewModelInductiveIdentified) != (null);
                    if (viewModelInductiveIdentifiedJavaLangObjectNull) {
                        // read viewModel.inductiveIdentified.get()
                        viewModelInductiveIdentifiedGet = viewModelInductiveIdentified.get();
                    }
                if((dirtyFlags & 0xc0080L) != 0) {
                    if(viewModelInductiveIdentifiedGet) {
                        // Sets bits 25 and 41, both mapped to inductiveIdentified being true.
                        // 0x10001000000 is the false pair, bits 24 and 40.
                        dirtyFlags |= 0x20002000000L;
                    }
                    else {
                        dirtyFlags |= 0x10001000000L;
                    }
                }
                    // True hides mboundView6 and shows mboundView7. False, or no view model, shows
                    // mboundView6 and hides mboundView7.
                    viewModelInductiveIdentifiedViewGONEViewVISIBLE = ((viewModelInductiveIdentifiedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewModelInductiveIdentifiedViewVISIBLEViewGONE = ((viewModelInductiveIdentifiedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc0100 = initial | view model | showConnectOldArrow. It drives the visibility of
            // tvConnectOldArrow.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectOldArrow
                        viewModelShowConnectOldArrow = viewModel.getShowConnectOldArrow();
                    }
                    updateRegistration(8, viewModelShowConnectOldArrow);


                    // read viewModel.showConnectOldArrow != null
                    viewModelShowConnectOldArrowJavaLangObjectNull = (viewModelShowConnectOldArrow) != (null);
                    if (viewModelShowConnectOldArrowJavaLangObjectNull) {
                        // read viewModel.showConnectOldArrow.get()
                        viewModelShowConnectOldArrowGet = viewModelShowConnectOldArrow.get();
                    }
                if((dirtyFlags & 0xc0100L) != 0) {
                    if(viewModelShowConnectOldArrowGet) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                    viewModelShowConnectOldArrowViewVISIBLEViewGONE = ((viewModelShowConnectOldArrowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc0200 = initial | view model | connectNewDisplayText. It drives the text of
            // tvConnectNewOnly.
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectNewDisplayText
                        viewModelConnectNewDisplayText = viewModel.getConnectNewDisplayText();
                    }
                    updateRegistration(9, viewModelConnectNewDisplayText);


                    // read viewModel.connectNewDisplayText != null
                    viewModelConnectNewDisplayTextJavaLangObjectNull = (viewModelConnectNewDisplayText) != (null);
                    if (viewModelConnectNewDisplayTextJavaLangObjectNull) {
                        // read viewModel.connectNewDisplayText.get()
                        viewModelConnectNewDisplayTextGet = viewModelConnectNewDisplayText.get();
                    }
            }
            // 0xc0400 = initial | view model | inductiveSupported. When it is false, tabInductive
            // is removed from the layout with GONE.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inductiveSupported
                        viewModelInductiveSupported = viewModel.getInductiveSupported();
                    }
                    updateRegistration(10, viewModelInductiveSupported);


                    // read viewModel.inductiveSupported != null
                    viewModelInductiveSupportedJavaLangObjectNull = (viewModelInductiveSupported) != (null);
                    if (viewModelInductiveSupportedJavaLangObjectNull) {
                        // read viewModel.inductiveSupported.get()
                        viewModelInductiveSupportedGet = viewModelInductiveSupported.get();
                    }
                if((dirtyFlags & 0xc0400L) != 0) {
                    if(viewModelInductiveSupportedGet) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                    viewModelInductiveSupportedViewVISIBLEViewGONE = ((viewModelInductiveSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc1000 = initial | view model | showInductivePanel. Bit 0x800 is skipped in this
            // sequence because it belongs to the toolbar.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showInductivePanel
                        viewModelShowInductivePanel = viewModel.getShowInductivePanel();
                    }
                    updateRegistration(12, viewModelShowInductivePanel);


                    // read viewModel.showInductivePanel != null
                    viewModelShowInductivePanelJavaLangObjectNull = (viewModelShowInductivePanel) != (null);
                    if (viewModelShowInductivePanelJavaLangObjectNull) {
                        // read viewModel.showInductivePanel.get()
                        viewModelShowInductivePanelGet = viewModelShowInductivePanel.get();
                    }
                if((dirtyFlags & 0xc1000L) != 0) {
                    if(viewModelShowInductivePanelGet) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                    viewModelShowInductivePanelViewVISIBLEViewGONE = ((viewModelShowInductivePanelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2000 = initial | view model | manualCarId. It feeds etManualCarId.
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualCarId
                        viewModelManualCarId = viewModel.getManualCarId();
                    }
                    updateRegistration(13, viewModelManualCarId);


                    // read viewModel.manualCarId != null
                    viewModelManualCarIdJavaLangObjectNull = (viewModelManualCarId) != (null);
                    if (viewModelManualCarIdJavaLangObjectNull) {
                        // read viewModel.manualCarId.get()
                        viewModelManualCarIdGet = viewModelManualCarId.get();
                    }
            }
            // 0xc4000 = initial | view model | showConnectPanel. It drives panelConnect.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectPanel
                        viewModelShowConnectPanel = viewModel.getShowConnectPanel();
                    }
                    updateRegistration(14, viewModelShowConnectPanel);


                    // read viewModel.showConnectPanel != null
                    viewModelShowConnectPanelJavaLangObjectNull = (viewModelShowConnectPanel) != (null);
                    if (viewModelShowConnectPanelJavaLangObjectNull) {
                        // read viewModel.showConnectPanel.get()
                        viewModelShowConnectPanelGet = viewModelShowConnectPanel.get();
                    }
                if((dirtyFlags & 0xc4000L) != 0) {
                    if(viewModelShowConnectPanelGet) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                    viewModelShowConnectPanelViewVISIBLEViewGONE = ((viewModelShowConnectPanelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc8000 = initial | view model | driverName. It feeds etDriverName.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverName
                        viewModelDriverName = viewModel.getDriverName();
                    }
                    updateRegistration(15, viewModelDriverName);


                    // read viewModel.driverName != null
                    viewModelDriverNameJavaLangObjectNull = (viewModelDriverName) != (null);
                    if (viewModelDriverNameJavaLangObjectNull) {
                        // read viewModel.driverName.get()
                        viewModelDriverNameGet = viewModelDriverName.get();
                    }
            }
            // 0xd0000 = 0x80000 | 0x40000 | 0x10000, the same three-part mask for
            // showConnectNewOnly.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectNewOnly
                        viewModelShowConnectNewOnly = viewModel.getShowConnectNewOnly();
                    }
                    updateRegistration(16, viewModelShowConnectNewOnly);


                    // read viewModel.showConnectNewOnly != null
                    viewModelShowConnectNewOnlyJavaLangObjectNull = (viewModelShowConnectNewOnly) != (null);
                    if (viewModelShowConnectNewOnlyJavaLangObjectNull) {
                        // read viewModel.showConnectNewOnly.get()
                        viewModelShowConnectNewOnlyGet = viewModelShowConnectNewOnly.get();
                    }
                if((dirtyFlags & 0xd0000L) != 0) {
                    if(viewModelShowConnectNewOnlyGet) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                    viewModelShowConnectNewOnlyViewVISIBLEViewGONE = ((viewModelShowConnectNewOnlyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0000 = 0x80000 | 0x40000 | 0x20000, for connectOldArrowText.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectOldArrowText
                        viewModelConnectOldArrowText = viewModel.getConnectOldArrowText();
                    }
                    updateRegistration(17, viewModelConnectOldArrowText);


                    // read viewModel.connectOldArrowText != null
                    viewModelConnectOldArrowTextJavaLangObjectNull = (viewModelConnectOldArrowText) != (null);
                    if (viewModelConnectOldArrowTextJavaLangObjectNull) {
                        // read viewModel.connectOldArrowText.get()
                        viewModelConnectOldArrowTextGet = viewModelConnectOldArrowText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0020L) != 0) {

            // On the first pass this runs before the text watchers are attached below, so filling
            // etConnectCarId with the view model's value does not echo back through the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConnectCarId, viewModelConnectInputCarIdGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // Shown only while connectEditing is true. Otherwise the EditText is GONE and takes no
            // space.
            this.etConnectCarId.setVisibility(viewModelConnectEditingViewVISIBLEViewGONE);
        }
        // The watchers are attached only on the initial pass. That is enough because each listener
        // reads mViewModel at the moment of the change, so a later setViewModel needs no new
        // watcher.
        if ((dirtyFlags & 0x80000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConnectCarId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConnectCarIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDriverName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDriverNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etManualCarId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etManualCarIdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            // Runs on the initial pass, on a new view model, or when driverName reports a change.
            // An edit typed by the user comes back here unchanged and leaves the view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDriverName, viewModelDriverNameGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            // Same rule for etManualCarId, keyed on bit 0x2000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etManualCarId, viewModelManualCarIdGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            // Both views use the single connectDetected read, so exactly one of the pair is
            // visible after this pass.
            this.mboundView10.setVisibility(viewModelConnectDetectedViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(viewModelConnectDetectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            // mboundView6 and mboundView7 are set in the same block, so they never disagree within
            // one pass.
            this.mboundView6.setVisibility(viewModelInductiveIdentifiedViewGONEViewVISIBLE);

            this.mboundView7.setVisibility(viewModelInductiveIdentifiedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            // Text of mboundView8 follows inductiveCarId. A null view model passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelInductiveCarIdGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // The three panels (connect, inductive, manual) each follow their own boolean. Nothing
            // in this binding keeps them exclusive of each other.
            this.panelConnect.setVisibility(viewModelShowConnectPanelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.panelInductive.setVisibility(viewModelShowInductivePanelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.panelManual.setVisibility(viewModelShowManualPanelViewVISIBLEViewGONE);
        }
        // tabInductive is the only tab bound here. The other tabs and tab_bar sit in id-only slots
        // with no expressions.
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.tabInductive.setVisibility(viewModelInductiveSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {

            // When no view model is set, this hands the toolbar a null toolbarViewModel.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // Text and visibility of tvConnectCurrentOnly come from two separate fields,
            // connectCurrentCarId and showConnectCurrentOnly, and refresh independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectCurrentOnly, viewModelConnectCurrentCarIdGet);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.tvConnectCurrentOnly.setVisibility(viewModelShowConnectCurrentOnlyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // tvConnectNewOnly gets its text from connectNewDisplayText, while its visibility
            // comes from showConnectNewOnly in the next block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectNewOnly, viewModelConnectNewDisplayTextGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            this.tvConnectNewOnly.setVisibility(viewModelShowConnectNewOnlyViewVISIBLEViewGONE);
        }
        // tvConnectOldArrow gets its text from connectOldArrowText, while showConnectOldArrow
        // controls its visibility just below.
        if ((dirtyFlags & 0xe0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectOldArrow, viewModelConnectOldArrowTextGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            this.tvConnectOldArrow.setVisibility(viewModelShowConnectOldArrowViewVISIBLEViewGONE);
        }
        // The toolbar's pending bindings run last, so it already holds the toolbarViewModel set
        // above. This is also the only effect of a toolbar-only change.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showConnectCurrentOnly
        flag 1 (0x2L): viewModel.connectEditing
        flag 2 (0x4L): viewModel.connectCurrentCarId
        flag 3 (0x8L): viewModel.showManualPanel
        flag 4 (0x10L): viewModel.inductiveCarId
        flag 5 (0x20L): viewModel.connectInputCarId
        flag 6 (0x40L): viewModel.connectDetected
        flag 7 (0x80L): viewModel.inductiveIdentified
        flag 8 (0x100L): viewModel.showConnectOldArrow
        flag 9 (0x200L): viewModel.connectNewDisplayText
        flag 10 (0x400L): viewModel.inductiveSupported
        flag 11 (0x800L): toolbar
        flag 12 (0x1000L): viewModel.showInductivePanel
        flag 13 (0x2000L): viewModel.manualCarId
        flag 14 (0x4000L): viewModel.showConnectPanel
        flag 15 (0x8000L): viewModel.driverName
        flag 16 (0x10000L): viewModel.showConnectNewOnly
        flag 17 (0x20000L): viewModel.connectOldArrowText
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): initial binding
        flag 20 (0x100000L): !viewModel.connectDetected.get()
        flag 21 (0x200000L): viewModel.connectDetected.get()
        flag 22 (0x400000L): !viewModel.showConnectCurrentOnly.get()
        flag 23 (0x800000L): viewModel.showConnectCurrentOnly.get()
        flag 24 (0x1000000L): !viewModel.inductiveIdentified.get()
        flag 25 (0x2000000L): viewModel.inductiveIdentified.get()
        flag 26 (0x4000000L): !viewModel.connectEditing.get()
        flag 27 (0x8000000L): viewModel.connectEditing.get()
        flag 28 (0x10000000L): !viewModel.showConnectNewOnly.get()
        flag 29 (0x20000000L): viewModel.showConnectNewOnly.get()
        flag 30 (0x40000000L): !viewModel.showManualPanel.get()
        flag 31 (0x80000000L): viewModel.showManualPanel.get()
        flag 32 (0x100000000L): !viewModel.connectDetected.get()
        flag 33 (0x200000000L): viewModel.connectDetected.get()
        flag 34 (0x400000000L): !viewModel.showConnectOldArrow.get()
        flag 35 (0x800000000L): viewModel.showConnectOldArrow.get()
        flag 36 (0x1000000000L): !viewModel.showInductivePanel.get()
        flag 37 (0x2000000000L): viewModel.showInductivePanel.get()
        flag 38 (0x4000000000L): !viewModel.showConnectPanel.get()
        flag 39 (0x8000000000L): viewModel.showConnectPanel.get()
        flag 40 (0x10000000000L): !viewModel.inductiveIdentified.get()
        flag 41 (0x20000000000L): viewModel.inductiveIdentified.get()
        flag 42 (0x40000000000L): !viewModel.inductiveSupported.get()
        flag 43 (0x80000000000L): viewModel.inductiveSupported.get()
    flag mapping end*/
}
