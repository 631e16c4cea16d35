/*
 * Binds a DarkModeViewModel to the dark mode screen, which has two clickable rows each with a
 * checkbox image, a follow-system ToggleButton and an included toolbar. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and reapplies only the groups of views whose inputs changed. The darkMode and
 * isFollowSystem ObservableBooleans are watched through local field slots 0 and 1, and are
 * registered again on each pass that reads them. The included toolbar binding is invalidated with
 * this binding, given the same lifecycle owner, and executed at the end of each pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.app.model.setting.dark_mode.DarkModeViewModel;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.view.ToolbarViewModel;
import com.lorririx.skyrccharge.view.toggleButton.ToggleButton;

public class DarkModeActivityBindingImpl extends DarkModeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the root at index 0 includes layout_toolbar, and that include's
        // binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {7}
            , new int[] {R.layout.layout_toolbar});
        // No view is looked up by id, so the bindings array is filled from the layout's binding
        // tags and the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @Nullable
    private final LayoutToolbarBinding mboundView7;

    public DarkModeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 8-slot array, indexed as set out in
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DarkModeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are tracked (darkMode in 0, isFollowSystem in 1). Array slot
        // 1 is the ToggleButton that the parent class keeps as systemProtectTemMode.
        super(bindingComponent, root, 2
            , (ToggleButton) bindings[1]
            );
        this.mboundView7 = (LayoutToolbarBinding) bindings[7];
        // Links the toolbar include to this binding as its container.
        setContainedBinding(this.mboundView7);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were only needed to find the views during mapping, so each one is cleared once
        // its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.systemProtectTemMode.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with only the rebind-all bit. Every mask
                // tested in executeBindings (0xc, 0xd, 0xe) contains 0x8, so all view groups
                // refresh.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include counts as pending here too.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id of the viewModel variable
        if (60 == variableId) {
            setViewModel((DarkModeViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false tells the caller that
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DarkModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model reapplies the click commands, the
            // icons, the visibility and the toggle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar include observes with the same owner.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // darkMode, 1 for isFollowSystem.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDarkMode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsFollowSystem((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDarkMode(ObservableBoolean ViewModelDarkMode, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the darkMode bit. Returning true
        // has the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFollowSystem(ObservableBoolean ViewModelIsFollowSystem, int fieldId) {
        // Same rule for isFollowSystem, which sets bit 0x2.
        if (fieldId == 0) {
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
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DarkModeViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand<Void> viewModelDarkModeClick = null;
        BindingCommand<Void> viewModelNormalModeClick = null;
        BindingCommand<Boolean> viewModelSwitchChangeListener = null;
        ObservableBoolean viewModelDarkMode = null;
        boolean viewModelDarkModeGet = false;
        Drawable viewModelDarkModeNormalModeIcon = null;
        Drawable viewModelDarkModeDarkModeIcon = null;
        ObservableBoolean viewModelIsFollowSystem = null;
        boolean viewModelIsFollowSystemGet = false;
        int viewModelIsFollowSystemVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc matches only a new view model or a full rebind. The commands and the
            // toolbar model are plain fields with no observer.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.darkModeClick
                    viewModelDarkModeClick = viewModel.getDarkModeClick();
                    // read viewModel.switchChangeListener
                    viewModelSwitchChangeListener = viewModel.getSwitchChangeListener();
                    // read viewModel.normalModeClick
                    viewModelNormalModeClick = viewModel.getNormalModeClick();
                }
            }
            // Mask 0xd matches darkMode, a new view model, or a full rebind. For example,
            // darkMode.set(true) sets only 0x1, so this block and the icon update below run while
            // the command and visibility blocks are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.darkMode
                    viewModelDarkMode = viewModel.getDarkMode();
                }
                // Runs even when viewModelDarkMode is null, which removes any listener an earlier
                // view model left on slot 0.
                updateRegistration(0, viewModelDarkMode);


                if (viewModelDarkMode != null) {
                    // read viewModel.darkMode.get()
                    viewModelDarkModeGet = viewModelDarkMode.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelDarkModeGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.darkMode.get() ? @drawable/ic_checkbox_normal : @drawable/ic_checkbox_checked
                viewModelDarkModeNormalModeIcon = ((viewModelDarkModeGet) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_checkbox_normal)) : (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_checkbox_checked)));
                // read viewModel.darkMode.get() ? @drawable/ic_checkbox_checked : @drawable/ic_checkbox_normal
                viewModelDarkModeDarkModeIcon = AppCompatResources.getDrawable(mboundView6.getContext(), ((viewModelDarkModeGet) ? (R.drawable.ic_checkbox_checked) : (R.drawable.ic_checkbox_normal)));
            }
            // Mask 0xe matches isFollowSystem, a new view model, or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFollowSystem
                    viewModelIsFollowSystem = viewModel.isFollowSystem();
                }
                // As with slot 0, a null observable here removes the earlier registration.
                updateRegistration(1, viewModelIsFollowSystem);


                if (viewModelIsFollowSystem != null) {
                    // read viewModel.isFollowSystem.get()
                    viewModelIsFollowSystemGet = viewModelIsFollowSystem.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsFollowSystemGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.isFollowSystem.get() ? View.INVISIBLE : View.VISIBLE
                viewModelIsFollowSystemVisibility = ((viewModelIsFollowSystemGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }

        // Clicks on row 3 run normalModeClick and clicks on row 5 run darkModeClick, and the
        // toggle gets switchChangeListener. With a null view model, all of these receive null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView7.setToolbarViewModel(viewModelToolbarViewModel);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelNormalModeClick);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelDarkModeClick);
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemProtectTemMode, viewModelSwitchChangeListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When follow-system is on, container 2 is hidden with INVISIBLE, which keeps its
            // space in the layout, and the toggle is turned on. With a null view model the flag
            // reads false, so the container shows and the toggle is off.
            this.mboundView2.setVisibility(viewModelIsFollowSystemVisibility);
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemProtectTemMode, viewModelIsFollowSystemGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When darkMode is true, view 6 shows the checked image and view 4 the unchecked one,
            // and when it is false the reverse. A missing view model or observable counts as
            // false, which checks view 4.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelDarkModeNormalModeIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelDarkModeDarkModeIcon);
        }
        // The toolbar include is executed after this binding's own views on every pass.
        executeBindingsOn(mboundView7);
    }
    // dirty flags: 0x1 darkMode, 0x2 isFollowSystem, 0x4 viewModel, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
