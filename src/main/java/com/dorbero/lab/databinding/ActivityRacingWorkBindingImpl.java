package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityRacingWorkBindingImpl extends ActivityRacingWorkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.session_info_layout, 1);
        sViewsWithIds.put(R.id.tv_race_time, 2);
        sViewsWithIds.put(R.id.caution_label, 3);
        sViewsWithIds.put(R.id.normal_header_layout, 4);
        sViewsWithIds.put(R.id.fixed_header, 5);
        sViewsWithIds.put(R.id.tv_forecast_header, 6);
        sViewsWithIds.put(R.id.header_scroll_view, 7);
        sViewsWithIds.put(R.id.normal_content_layout, 8);
        sViewsWithIds.put(R.id.rv_fixed_list, 9);
        sViewsWithIds.put(R.id.content_scroll_view, 10);
        sViewsWithIds.put(R.id.rv_rank_list, 11);
        sViewsWithIds.put(R.id.free_practice_header_layout, 12);
        sViewsWithIds.put(R.id.free_practice_content_layout, 13);
        sViewsWithIds.put(R.id.rv_free_practice_list, 14);
        sViewsWithIds.put(R.id.normal_time_layout, 15);
        sViewsWithIds.put(R.id.btn_stop_portrait, 16);
        sViewsWithIds.put(R.id.btn_stop_landscape, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRacingWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRacingWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.work.WorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbero.lab.model.work.WorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            mDirtyFlags = 0;
        }
        com.dorbero.lab.model.work.WorkViewModel viewModel = mViewModel;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelBtnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnClick
                    viewModelBtnClick = viewModel.getBtnClick();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnStopLandscape, viewModelBtnClick);
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnStopPortrait, viewModelBtnClick);
        }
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
