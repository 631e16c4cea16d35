/*
 * Keeps the temp_port_set_activity screen in step with a TempPortSetViewModel: two probe rows
 * whose visibility and name come from observables, four clickable rows that each run a set-port
 * command and show a port observable's text, and an included toolbar fed the view model's
 * toolbarViewModel. Each of the eight observables owns one dirty bit, set by its onChange handler
 * when it reports a change; setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings
 * takes and clears the bits, rereads only values whose mask matches, re-registers those
 * observables and updates their views. It then runs the toolbar binding's pending work.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds temp_port_set_activity to a TempPortSetViewModel: the toolbar, the two probe rows and the
 * port each of the four charger ports reads its temperature from.
 */
@SuppressWarnings("unchecked")
public class TempPortSetActivityBindingImpl extends TempPortSetActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots: thirteen tagged views plus the included toolbar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Declares that the view in slot 0, the root, holds one include of layout_toolbar whose
        // binding is placed in slot 13.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {13},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // No views are looked up by id, so only tagged views and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * mboundView1 and mboundView3 are the two probe rows shown or hidden by temp1Visibility and
     * temp2Visibility, and mboundView2 and mboundView4 show their names. mboundView5, 7, 9 and 11
     * are the four clickable port rows, and mboundView6, 8, 10 and 12 show their texts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * The included toolbar's binding; despite its name it comes from slot 13, while the root
     * LinearLayout is mboundView01.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TempPortSetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array: tagged views at 0 to 12 and the
        // toolbar binding at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TempPortSetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one per watched observable; their ids 0 to 7 are the slots used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[13];
        // Makes this binding the toolbar's containing binding, so a rebind the toolbar requests is
        // forwarded here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag, used only by mapBindings, is cleared once the view is captured.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit, and every mask in executeBindings includes it, so
                // one pass rewrites all views.
                mDirtyFlags = 0x200L;
        }
        // The toolbar binding keeps its own dirty flags and must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included toolbar binding has some left.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc5000.TempPortSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc5000.TempPortSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any observable bits already pending. Every mask in executeBindings includes
            // 0x100, so the next pass rereads every value from the new view model.
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged informs listeners of this binding's viewModel property;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding is given the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case
        // casts to the type registered in that slot and maps it to one dirty bit; a true result
        // means a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTemp1Visibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTempName1((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelTemp2Visibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTempName2((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelPort1((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelPort2((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelPort3((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelPort4((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    /**
     * Only a whole-object change reported as BR._all sets bit 0x1; any other field id is ignored
     * and returns false. The same rule holds for the seven handlers below.
     */
    private boolean onChangeViewModelTemp1Visibility(androidx.databinding.ObservableBoolean ViewModelTemp1Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads executeBindings to reread tempName1 and reset the first probe name in
     * mboundView2.
     */
    private boolean onChangeViewModelTempName1(com.lorririx.module_base.bean.ObservableString ViewModelTempName1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the second probe row's visibility, mboundView3.
     */
    private boolean onChangeViewModelTemp2Visibility(androidx.databinding.ObservableBoolean ViewModelTemp2Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the second probe name, mboundView4.
     */
    private boolean onChangeViewModelTempName2(com.lorririx.module_base.bean.ObservableString ViewModelTempName2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x10, 0x20, 0x40 and 0x80 belong to port1 to port4 and refresh mboundView6, 8, 10 and
     * 12 respectively. The click commands are not reread on these bits.
     */
    private boolean onChangeViewModelPort1(com.lorririx.module_base.bean.ObservableString ViewModelPort1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPort2(com.lorririx.module_base.bean.ObservableString ViewModelPort2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPort3(com.lorririx.module_base.bean.ObservableString ViewModelPort3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPort4(com.lorririx.module_base.bean.ObservableString ViewModelPort4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change reported while views are
            // updating sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null or false, so a missing view model or observable leaves the probe
        // rows GONE and the texts null.
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableBoolean viewModelTemp1Visibility = null;
        boolean viewModelTemp1VisibilityGet = false;
        com.lorririx.module_base.bean.ObservableString viewModelTempName1 = null;
        java.lang.String viewModelTempName1Get = null;
        androidx.databinding.ObservableBoolean viewModelTemp2Visibility = null;
        boolean viewModelTemp2VisibilityGet = false;
        com.lorririx.module_base.bean.ObservableString viewModelTempName2 = null;
        java.lang.String viewModelTempName2Get = null;
        com.lorririx.module_base.command.BindingCommand viewModelSetPort1Cammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelPort1 = null;
        java.lang.String viewModelPort1Get = null;
        com.lorririx.module_base.command.BindingCommand viewModelSetPort2Cammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelPort2 = null;
        java.lang.String viewModelPort2Get = null;
        com.lorririx.module_base.command.BindingCommand viewModelSetPort3Cammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelPort3 = null;
        java.lang.String viewModelPort3Get = null;
        com.lorririx.module_base.command.BindingCommand viewModelSetPort4Cammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelPort4 = null;
        java.lang.String viewModelPort4Get = null;
        com.lorririx.skyrccharge.model.mc5000.TempPortSetViewModel viewModel = mViewModel;
        // Mask 0x300 means a new view model or a full rebind. The toolbar view model and the four
        // commands are plain reads with no observable, so they are refreshed only then.
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // Mask 0x301 is viewModel, full rebind or temp1Visibility. Example: after
        // onChangeViewModelTemp1Visibility, dirtyFlags is 0x1, and 0x1 & 0x301 is nonzero, so this
        // block runs. Because 0x1 & 0x300 is zero, the toolbar and command blocks are skipped.
        if ((dirtyFlags & 0x301L) != 0) {


                if (viewModel != null) {
                    // read viewModel.temp1Visibility
                    viewModelTemp1Visibility = viewModel.getTemp1Visibility();
                }
                // Points listener slot 0 at the current temp1Visibility, which is null when there
                // is no view model, so its later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelTemp1Visibility);


                // A null observable leaves the value false, which hides the first probe row.
                if (viewModelTemp1Visibility != null) {
                    // read viewModel.temp1Visibility.get()
                    viewModelTemp1VisibilityGet = viewModelTemp1Visibility.get();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tempName1
                    viewModelTempName1 = viewModel.getTempName1();
                }
                // Slot 1 follows tempName1; each slot id here must match its onFieldChange case
                // and dirty bit.
                updateRegistration(1, viewModelTempName1);


                if (viewModelTempName1 != null) {
                    // read viewModel.tempName1.get()
                    viewModelTempName1Get = viewModelTempName1.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.temp2Visibility
                    viewModelTemp2Visibility = viewModel.getTemp2Visibility();
                }
                updateRegistration(2, viewModelTemp2Visibility);


                if (viewModelTemp2Visibility != null) {
                    // read viewModel.temp2Visibility.get()
                    viewModelTemp2VisibilityGet = viewModelTemp2Visibility.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tempName2
                    viewModelTempName2 = viewModel.getTempName2();
                }
                updateRegistration(3, viewModelTempName2);


                if (viewModelTempName2 != null) {
                    // read viewModel.tempName2.get()
                    viewModelTempName2Get = viewModelTempName2.get();
                }
        }
        // setPort1Cammand is read only under 0x300, so giving the same view model a new command
        // object is not picked up until setViewModel or invalidateAll runs.
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.setPort1Cammand
                    viewModelSetPort1Cammand = viewModel.getSetPort1Cammand();
                }
        }
        // Mask 0x310 is viewModel, full rebind or port1, and slot 4 is re-registered below. port2,
        // port3 and port4 follow with bits 0x20, 0x40 and 0x80 and slots 5, 6 and 7.
        if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.port1
                    viewModelPort1 = viewModel.getPort1();
                }
                updateRegistration(4, viewModelPort1);


                if (viewModelPort1 != null) {
                    // read viewModel.port1.get()
                    viewModelPort1Get = viewModelPort1.get();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.setPort2Cammand
                    viewModelSetPort2Cammand = viewModel.getSetPort2Cammand();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.port2
                    viewModelPort2 = viewModel.getPort2();
                }
                updateRegistration(5, viewModelPort2);


                if (viewModelPort2 != null) {
                    // read viewModel.port2.get()
                    viewModelPort2Get = viewModelPort2.get();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.setPort3Cammand
                    viewModelSetPort3Cammand = viewModel.getSetPort3Cammand();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.port3
                    viewModelPort3 = viewModel.getPort3();
                }
                updateRegistration(6, viewModelPort3);


                if (viewModelPort3 != null) {
                    // read viewModel.port3.get()
                    viewModelPort3Get = viewModelPort3.get();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.setPort4Cammand
                    viewModelSetPort4Cammand = viewModel.getSetPort4Cammand();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {


                if (viewModel != null) {
                    // read viewModel.port4
                    viewModelPort4 = viewModel.getPort4();
                }
                updateRegistration(7, viewModelPort4);


                if (viewModelPort4 != null) {
                    // read viewModel.port4.get()
                    viewModelPort4Get = viewModelPort4.get();
                }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // whose value did not change is not touched.
        if ((dirtyFlags & 0x300L) != 0) {

            // Hands the toolbar view model to the included binding, which applies it when
            // executeBindingsOn runs below.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // True shows the first probe row. False, including a missing observable, makes it GONE
            // so it takes no space.
            this.mboundView1.setVisibility(viewModelTemp1VisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTempName1Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView3.setVisibility(viewModelTemp2VisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTempName2Get);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The shared ViewAdapter ties a click on the first port row to setPort1Cammand; rows
            // 7, 9 and 11 get the other three commands the same way.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSetPort1Cammand);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The first port text follows port1. Example: a port1 change sets 0x10, and 0x10 &
            // 0x310 is nonzero, so among the port views only this setText runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPort1Get);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelSetPort2Cammand);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPort2Get);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelSetPort3Cammand);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPort3Get);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelSetPort4Cammand);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPort4Get);
        }
        // Runs the toolbar binding's pending work after setToolbarViewModel above, so the toolbar
        // applies the new value in this same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.temp1Visibility
        flag 1 (0x2L): viewModel.tempName1
        flag 2 (0x4L): viewModel.temp2Visibility
        flag 3 (0x8L): viewModel.tempName2
        flag 4 (0x10L): viewModel.port1
        flag 5 (0x20L): viewModel.port2
        flag 6 (0x40L): viewModel.port3
        flag 7 (0x80L): viewModel.port4
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
