/*
 * Keeps the curve detail layout in step with a CurveDetailViewModel through a 12-bit dirty mask.
 * Setting the view model, or a change in any of its ten observables, sets a bit and schedules a
 * rebind. executeBindings then snapshots and clears the mask, rereads only the values whose bits
 * are set, and re-registers listeners on the observables it read. It writes the duration text,
 * eight legend colours, the visibility of the last four legends, the repick command and the
 * toolbar view model. Taps on the eight legends go through numbered callbacks to clickItem with
 * indexes 0 to 7. The included toolbar binding is invalidated, checked and executed along with
 * this one.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds curve_detail_activity to a CurveDetailViewModel: the toolbar, the charge duration, the
 * colour of each port legend and the repick command. The chart is filled by the activity.
 */
@SuppressWarnings("unchecked")
public class CurveDetailActivityBindingImpl extends CurveDetailActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: layout_toolbar sits in the root view (index 0), and
     * its binding lands in slot 11 of the 13-slot array built by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover indexes 0 to 12, which matches the count given to mapBindings in
        // the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {11},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The chart is the only view located by its id alone; its slot, 12, is past the tagged
        // views and the include.
        sViewsWithIds.put(R.id.record_barchart, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Slot 1 shows durationStr. Slots 2 to 9 are the eight port legends, coloured by portColor1 to
     * portColor8 and clickable. Slot 10 is the repick button.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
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
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Binding of the included toolbar from slot 11. Full refreshes, pending checks, lifecycle
     * changes and execution are all forwarded to it.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback8 send clicks on legend views 2 to 9 back to
     * _internalCallbackOnClick, with source ids 1 to 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers

    public CurveDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 13 slots: 0 is the root layout, 1 to 10 are
        // the tagged views, 11 is the toolbar include and 12 is the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CurveDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields match the observable ids 0 to 9 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 10
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[11];
        // Marks the toolbar binding as contained in this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find that view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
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
        // Stores this binding on the root view so that a later bind() on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 8);
        // The mDirtyFlags field starts as all ones, and invalidateAll replaces that with only the
        // full-refresh bit. The first executeBindings still runs every block, including listener
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 (0x800) alone triggers every block in executeBindings, since each mask
                // includes it. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x800L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. With a clear mask, the answer depends only
            // on the toolbar binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled. Any other id changes nothing and returns false, so callers
        // can tell that the variable does not belong to this layout. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.curve.CurveDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.curve.CurveDetailViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 (0x400) is in every mask except the listener-only 0x800 block. For example,
            // 0x400 & 0xc02 is nonzero while 0x400 & 0x800 is zero. A new view model therefore
            // rereads every value and moves every registration, while the click listeners stay
            // attached because they read mViewModel at tap time.
            mDirtyFlags |= 0x400L;
        }
        // Observers of this binding are told first. The views themselves change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is the duration
        // text, 1 to 8 are the port colours and 9 is the is100228Type flag. Unknown ids return
        // false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDurationStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelPortColor1((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPortColor2((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPortColor3((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPortColor4((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPortColor5((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPortColor6((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelPortColor7((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelPortColor8((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelIs100228Type((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDurationStr(com.lorririx.module_base.bean.ObservableString ViewModelDurationStr, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks bit 0. Any other property id
        // returns false and leaves the mask unchanged, and each handler below follows the same
        // pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Port colour n owns bit n, so portColor1 marks 0x2 and portColor8 marks 0x100.
     */
    private boolean onChangeViewModelPortColor1(androidx.databinding.ObservableInt ViewModelPortColor1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortColor2(androidx.databinding.ObservableInt ViewModelPortColor2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortColor3(androidx.databinding.ObservableInt ViewModelPortColor3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortColor4(androidx.databinding.ObservableInt ViewModelPortColor4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortColor5(androidx.databinding.ObservableInt ViewModelPortColor5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortColor6(androidx.databinding.ObservableInt ViewModelPortColor6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortColor7(androidx.databinding.ObservableInt ViewModelPortColor7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortColor8(androidx.databinding.ObservableInt ViewModelPortColor8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) drives both the flag's value and the visibility of legend views 6 to 9.
     */
    private boolean onChangeViewModelIs100228Type(androidx.databinding.ObservableBoolean ViewModelIs100228Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives during this
            // pass sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.bean.ObservableString viewModelDurationStr = null;
        java.lang.String viewModelDurationStrGet = null;
        androidx.databinding.ObservableInt viewModelPortColor1 = null;
        int viewModelPortColor1Get = 0;
        androidx.databinding.ObservableInt viewModelPortColor2 = null;
        int viewModelPortColor2Get = 0;
        androidx.databinding.ObservableInt viewModelPortColor3 = null;
        int viewModelPortColor3Get = 0;
        androidx.databinding.ObservableInt viewModelPortColor4 = null;
        int viewModelPortColor4Get = 0;
        androidx.databinding.ObservableInt viewModelPortColor5 = null;
        int viewModelPortColor5Get = 0;
        androidx.databinding.ObservableInt viewModelPortColor6 = null;
        int viewModelPortColor6Get = 0;
        androidx.databinding.ObservableInt viewModelPortColor7 = null;
        int viewModelPortColor7Get = 0;
        androidx.databinding.ObservableInt viewModelPortColor8 = null;
        int viewModelPortColor8Get = 0;
        com.lorririx.module_base.command.BindingCommand viewModelRepickClick = null;
        // Every read below goes through this one copy of mViewModel. With no view model, each
        // value keeps the default set here: null text, colour 0 and hidden legends.
        com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIs100228Type = null;
        boolean viewModelIs100228TypeGet = false;
        int viewModelIs100228TypeViewVISIBLEViewGONE = 0;
        // 0xc00 means the view model was replaced (bit 10) or a full refresh was requested (bit
        // 11). The toolbar view model and the repick command have no observable of their own, so
        // they are reread only in that case.
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xc01L) != 0) {


                if (viewModel != null) {
                    // read viewModel.durationStr
                    viewModelDurationStr = viewModel.getDurationStr();
                }
                // Moves the listener for field 0 to the current observable, or drops it when there
                // is none, so a replaced view model's old field no longer reaches this binding.
                updateRegistration(0, viewModelDurationStr);


                // The text stays null when the view model or its ObservableString is absent.
                if (viewModelDurationStr != null) {
                    // read viewModel.durationStr.get()
                    viewModelDurationStrGet = viewModelDurationStr.get();
                }
        }
        // Each observable block runs on its own bit or on bit 10 or 11. For example, a change to
        // portColor2 marks 0x4, and 0x4 & 0xc04 is nonzero, so only that colour is reread here and
        // reapplied later.
        if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor1
                    viewModelPortColor1 = viewModel.getPortColor1();
                }
                updateRegistration(1, viewModelPortColor1);


                if (viewModelPortColor1 != null) {
                    // read viewModel.portColor1.get()
                    viewModelPortColor1Get = viewModelPortColor1.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor2
                    viewModelPortColor2 = viewModel.getPortColor2();
                }
                updateRegistration(2, viewModelPortColor2);


                if (viewModelPortColor2 != null) {
                    // read viewModel.portColor2.get()
                    viewModelPortColor2Get = viewModelPortColor2.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor3
                    viewModelPortColor3 = viewModel.getPortColor3();
                }
                updateRegistration(3, viewModelPortColor3);


                if (viewModelPortColor3 != null) {
                    // read viewModel.portColor3.get()
                    viewModelPortColor3Get = viewModelPortColor3.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor4
                    viewModelPortColor4 = viewModel.getPortColor4();
                }
                updateRegistration(4, viewModelPortColor4);


                if (viewModelPortColor4 != null) {
                    // read viewModel.portColor4.get()
                    viewModelPortColor4Get = viewModelPortColor4.get();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor5
                    viewModelPortColor5 = viewModel.getPortColor5();
                }
                updateRegistration(5, viewModelPortColor5);


                if (viewModelPortColor5 != null) {
                    // read viewModel.portColor5.get()
                    viewModelPortColor5Get = viewModelPortColor5.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor6
                    viewModelPortColor6 = viewModel.getPortColor6();
                }
                updateRegistration(6, viewModelPortColor6);


                if (viewModelPortColor6 != null) {
                    // read viewModel.portColor6.get()
                    viewModelPortColor6Get = viewModelPortColor6.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor7
                    viewModelPortColor7 = viewModel.getPortColor7();
                }
                updateRegistration(7, viewModelPortColor7);


                if (viewModelPortColor7 != null) {
                    // read viewModel.portColor7.get()
                    viewModelPortColor7Get = viewModelPortColor7.get();
                }
        }
        // Bit 8 (0x100) combined with bits 10 and 11 gives 0xd00.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.portColor8
                    viewModelPortColor8 = viewModel.getPortColor8();
                }
                updateRegistration(8, viewModelPortColor8);


                if (viewModelPortColor8 != null) {
                    // read viewModel.portColor8.get()
                    viewModelPortColor8Get = viewModelPortColor8.get();
                }
        }
        // Read under the same condition as the toolbar view model, because the command is a plain
        // value with no change notification.
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.repickClick
                    viewModelRepickClick = viewModel.getRepickClick();
                }
        }
        // 0xe00 combines bit 9 with bits 10 and 11.
        if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.is100228Type
                    viewModelIs100228Type = viewModel.is100228Type();
                }
                updateRegistration(9, viewModelIs100228Type);


                // If the observable is null, the value stays false and the result below is
                // View.GONE.
                if (viewModelIs100228Type != null) {
                    // read viewModel.is100228Type.get()
                    viewModelIs100228TypeGet = viewModelIs100228Type.get();
                }
                // read viewModel.is100228Type.get() ? View.VISIBLE : View.GONE
                viewModelIs100228TypeViewVISIBLEViewGONE = ((viewModelIs100228TypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The toolbar receives the view model's toolbarViewModel, or null when no view model
            // is set.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Legend views 6 to 9, which show ports 5 to 8, share one visibility: VISIBLE only
            // while is100228Type holds true.
            this.mboundView6.setVisibility(viewModelIs100228TypeViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelIs100228TypeViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelIs100228TypeViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIs100228TypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The callbacks are fixed objects, so they are attached only on a full refresh;
            // swapping the view model does not need them set again.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDurationStrGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Colour ints are applied as given, so the default 0 draws fully transparent text.
            this.mboundView2.setTextColor(viewModelPortColor1Get);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView3.setTextColor(viewModelPortColor2Get);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView4.setTextColor(viewModelPortColor3Get);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView5.setTextColor(viewModelPortColor4Get);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView6.setTextColor(viewModelPortColor5Get);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView7.setTextColor(viewModelPortColor6Get);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.mboundView8.setTextColor(viewModelPortColor7Get);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Runs for the same 0xd00 condition under which portColor8 was reread.
            this.mboundView9.setTextColor(viewModelPortColor8Get);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Ties the repick button to the command; the command is passed as null when no view
            // model is set.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelRepickClick);
        }
        // The toolbar's pending work runs after this binding, so it sees the toolbar view model
        // that was just set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor, and id n calls
        // clickItem(n - 1). For example, the second legend (view 3) uses callback 2 and calls
        // clickItem(1).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(6);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.curve.CurveDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.durationStr
        flag 1 (0x2L): viewModel.portColor1
        flag 2 (0x4L): viewModel.portColor2
        flag 3 (0x8L): viewModel.portColor3
        flag 4 (0x10L): viewModel.portColor4
        flag 5 (0x20L): viewModel.portColor5
        flag 6 (0x40L): viewModel.portColor6
        flag 7 (0x80L): viewModel.portColor7
        flag 8 (0x100L): viewModel.portColor8
        flag 9 (0x200L): viewModel.is100228Type
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
