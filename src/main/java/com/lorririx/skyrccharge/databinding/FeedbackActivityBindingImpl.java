/*
 * Keeps the feedback screen's views and its included toolbar in step with a FeedbackViewModel by
 * tracking changes as bits in mDirtyFlags. setViewModel, invalidateAll and the two observable
 * callbacks set bits under the object's lock and request a rebind. Later, executeBindings takes
 * and clears the bits, re-reads the model values whose masks they touch, attaches text-change and
 * click commands through the ViewAdapter helpers, and finally runs the toolbar binding. Only the
 * e-mail error visibility and the attachment list are watched; the commands and the toolbar model
 * refresh when the view model changes or on a full invalidate. Invalidation, pending state and the
 * lifecycle owner are forwarded to the toolbar binding.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds feedback_activity to a FeedbackViewModel: the toolbar, the subject, description and
 * e-mail inputs, the e-mail error, the attached files and the file and submit commands.
 */
@SuppressWarnings("unchecked")
public class FeedbackActivityBindingImpl extends FeedbackActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots; slot 0, the root, includes layout_toolbar, whose binding goes into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // No id-only views, so every slot is filled from binding tags or from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Holds the included toolbar's binding, not a view; the root LinearLayout is mboundView01.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in 0, seven tagged views in 1 to 7, and the toolbar binding in 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables are watched, under local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.emailBtn.setTag(null);
        this.errorTv.setTag(null);
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[8];
        // Registers the toolbar binding as contained in this one, so the toolbar's rebind requests
        // go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask (0xc, 0xd, 0xe), so it forces a full re-read on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too; without this, executeBindingsOn would find nothing
        // pending there and would not reapply its values.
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
        // Pending work in the toolbar counts as pending for the whole screen.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.app.model.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: the next pass then gives the toolbar a null model, null commands and a null
     * list, and an error visibility of 0.
     */
    public void setViewModel(@Nullable com.lorririx.app.model.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new model re-reads all values and moves both
            // observable registrations to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes with the same lifecycle owner as this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the ones passed to updateRegistration: 0 is the e-mail error visibility, 1
        // is the attachment list; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailErrorVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDatas((androidx.databinding.ObservableArrayList<com.lorririx.app.model.feedback.FeedbackFileItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorVisible(androidx.databinding.ObservableInt ViewModelEmailErrorVisible, int fieldId) {
        // An ObservableInt set() arrives with BR._all; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableArrayList<com.lorririx.app.model.feedback.FeedbackFileItemViewModel> ViewModelDatas, int fieldId) {
        // Changes to the ObservableArrayList's contents also arrive with BR._all, so adding or
        // removing an attachment marks 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand viewModelSubjectChangeCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelTxtChangeCommand2 = null;
        com.lorririx.module_base.command.BindingCommand viewModelTxtChangeCommand = null;
        androidx.databinding.ObservableInt viewModelEmailErrorVisible = null;
        int viewModelEmailErrorVisibleGet = 0;
        androidx.databinding.ObservableArrayList<com.lorririx.app.model.feedback.FeedbackFileItemViewModel> viewModelDatas = null;
        com.lorririx.module_base.command.BindingCommand viewModelFileClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelClick = null;
        com.lorririx.app.model.feedback.FeedbackViewModel viewModel = mViewModel;
        // 0xc means the view model changed (0x4) or a full invalidate happened (0x8); the getters
        // and the public toolbarViewModel field are re-read only then.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.subjectChangeCommand
                    viewModelSubjectChangeCommand = viewModel.getSubjectChangeCommand();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.txtChangeCommand2
                    viewModelTxtChangeCommand2 = viewModel.getTxtChangeCommand2();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.txtChangeCommand
                    viewModelTxtChangeCommand = viewModel.getTxtChangeCommand();
                }
        }
        // 0xd adds the error bit 0x1. Example: a set on emailErrorVisible makes dirty 0x1, which
        // meets only 0xd, so only errorTv's visibility is reapplied.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.emailErrorVisible
                    viewModelEmailErrorVisible = viewModel.getEmailErrorVisible();
                }
                updateRegistration(0, viewModelEmailErrorVisible);


                // With a null model or observable the value stays 0, which is View.VISIBLE.
                if (viewModelEmailErrorVisible != null) {
                    // read viewModel.emailErrorVisible.get()
                    viewModelEmailErrorVisibleGet = viewModelEmailErrorVisible.get();
                }
        }
        // 0xe adds bit 0x2; the list itself is both watched and handed on, with no get() step.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.datas
                    viewModelDatas = viewModel.getDatas();
                }
                updateRegistration(1, viewModelDatas);
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.fileClick
                    viewModelFileClick = viewModel.getFileClick();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.click
                    viewModelClick = viewModel.getClick();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Gives the model to the included toolbar binding; its views change when
            // executeBindingsOn runs at the end.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView1, viewModelSubjectChangeCommand);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.mboundView2, viewModelTxtChangeCommand2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // emailBtn gets txtChangeCommand, while the two unnamed EditTexts in slots 1 and 2 get
            // the subject command and txtChangeCommand2.
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.emailBtn, viewModelTxtChangeCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.errorTv.setVisibility(viewModelEmailErrorVisibleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each attachment row uses feedback_file_item; the observable list itself is passed
            // in.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.mboundView5, viewModelDatas, R.layout.feedback_file_item);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The ImageView in slot 6 gets the file click command; the Button in slot 7 gets the
            // click command.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelFileClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelClick);
        }
        // Runs the toolbar's pending bindings after its model was set above, so the new toolbar
        // model shows in this same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailErrorVisible
        flag 1 (0x2L): viewModel.datas
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
