/*
 * Binds a MatchEventViewModel to the fragment_match_event layout. The add button's icon follows
 * isNetworkAvailable and its visibility follows isSharedDeviceMac, while the add button and the
 * search image view receive the model's addClick and searchClick commands. Both ObservableBooleans
 * are registered as local fields 0 and 1, so their changes come back through onFieldChange, set a
 * dirty bit and request a rebind. executeBindings takes and clears mDirtyFlags, recomputes only
 * the values whose input bits are set, and applies each result under the same mask. setViewModel
 * and invalidateAll set bits that fall inside every mask, so either one refreshes all three
 * outputs.
 */
package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentMatchEventBindingImpl extends FragmentMatchEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map.
        sIncludes = null;
        // Only et_search and rv_race_list are looked up by id, into slots 3 and 4. Slots 0 to 2
        // (the root, the search image and the add button) are found through binding tags, which
        // the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.rv_race_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view has no id, so it is reached only through slot 1. It receives the search click
     * command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMatchEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMatchEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two observed ObservableBooleans: id 0 is
        // isSharedDeviceMac and id 1 is isNetworkAvailable. The add button comes from slot 2.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.fabAddRace.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 falls inside masks 0xd, 0xe and 0xc, so the next pass recomputes
                // visibility, icon and click commands.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.dorbero.lab.model.main.fragment.MatchEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbero.lab.model.main.fragment.MatchEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is also in all three masks, so replacing the model re-reads every value and
            // moves both observable registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot ids here must match the first argument given to updateRegistration in
                // executeBindings.
                return onChangeViewModelIsSharedDeviceMac((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsNetworkAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSharedDeviceMac(androidx.databinding.ObservableBoolean ViewModelIsSharedDeviceMac, int fieldId) {
        // Only whole-object notifications from the ObservableBoolean set a bit. Other field ids
        // return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNetworkAvailable(androidx.databinding.ObservableBoolean ViewModelIsNetworkAvailable, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsSharedDeviceMac = null;
        boolean viewModelIsSharedDeviceMacGet = false;
        int viewModelIsSharedDeviceMacViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsNetworkAvailable = null;
        boolean viewModelIsNetworkAvailableGet = false;
        android.graphics.drawable.Drawable viewModelIsNetworkAvailableFabAddRaceAndroidDrawableIcFabAddRaceFabAddRaceAndroidDrawableIcFabAddRaceOffline = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelAddClick = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelSearchClick = null;
        com.dorbero.lab.model.main.fragment.MatchEventViewModel viewModel = mViewModel;

        // 0xf covers flags 0 to 3, which are all the inputs. If none of them is set, every value
        // keeps its default and nothing below is applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0, 2 and 3. For example, a change to isSharedDeviceMac gives 0x1 & 0xd
            // = 1, so this block runs, while a change to isNetworkAvailable alone gives 0x2 & 0xd
            // = 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSharedDeviceMac
                        viewModelIsSharedDeviceMac = viewModel.isSharedDeviceMac();
                    }
                    // Moves the listener in slot 0 onto the current observable and drops the one
                    // on any earlier object. A null value unregisters it.
                    updateRegistration(0, viewModelIsSharedDeviceMac);


                    // A null model or observable leaves the value false, which maps to VISIBLE.
                    // The ternary below gives GONE only when the value is true.
                    if (viewModelIsSharedDeviceMac != null) {
                        // read viewModel.isSharedDeviceMac.get()
                        viewModelIsSharedDeviceMacGet = viewModelIsSharedDeviceMac.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSharedDeviceMacGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isSharedDeviceMac.get() ? View.GONE : View.VISIBLE
                    viewModelIsSharedDeviceMacViewGONEViewVISIBLE = ((viewModelIsSharedDeviceMacGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is flags 1, 2 and 3. A true value picks ic_fab_add_race, and a false or missing
            // value picks ic_fab_add_race_offline. The drawable is loaded through
            // AppCompatResources with the button's own context.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNetworkAvailable
                        viewModelIsNetworkAvailable = viewModel.isNetworkAvailable();
                    }
                    // Slot 1 follows isNetworkAvailable in the same way slot 0 follows
                    // isSharedDeviceMac.
                    updateRegistration(1, viewModelIsNetworkAvailable);


                    if (viewModelIsNetworkAvailable != null) {
                        // read viewModel.isNetworkAvailable.get()
                        viewModelIsNetworkAvailableGet = viewModelIsNetworkAvailable.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsNetworkAvailableGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isNetworkAvailable.get() ? @drawable/ic_fab_add_race : @drawable/ic_fab_add_race_offline
                    viewModelIsNetworkAvailableFabAddRaceAndroidDrawableIcFabAddRaceFabAddRaceAndroidDrawableIcFabAddRaceOffline = ((viewModelIsNetworkAvailableGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(fabAddRace.getContext(), R.drawable.ic_fab_add_race)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(fabAddRace.getContext(), R.drawable.ic_fab_add_race_offline)));
            }
            // The commands come from plain getters and are not observed. They refresh only when
            // the model is replaced or everything is invalidated (0xc is flags 2 and 3), not when
            // either boolean changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null model, both commands stay null and are passed to onClickCommand
                    // as null.
                    if (viewModel != null) {
                        // read viewModel.addClick
                        viewModelAddClick = viewModel.getAddClick();
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.getSearchClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.fabAddRace, viewModelAddClick);
            // The search command goes to the id-less image view in slot 1, not to the EditText.
            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSearchClick);
        }
        // This uses the same mask as the computation, so the icon is set only when it was just
        // recomputed. For example, a change to isSharedDeviceMac alone (0x1) leaves the icon
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fabAddRace, viewModelIsNetworkAvailableFabAddRaceAndroidDrawableIcFabAddRaceFabAddRaceAndroidDrawableIcFabAddRaceOffline);
        }
        // Visibility is applied last and only when flags 0, 2 or 3 are set. It overrides nothing
        // else on the button.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.fabAddRace.setVisibility(viewModelIsSharedDeviceMacViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSharedDeviceMac
        flag 1 (0x2L): viewModel.isNetworkAvailable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isSharedDeviceMac.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isSharedDeviceMac.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isNetworkAvailable.get() ? @drawable/ic_fab_add_race : @drawable/ic_fab_add_race_offline
        flag 7 (0x80L): viewModel.isNetworkAvailable.get() ? @drawable/ic_fab_add_race : @drawable/ic_fab_add_race_offline
    flag mapping end*/
    //end
}
