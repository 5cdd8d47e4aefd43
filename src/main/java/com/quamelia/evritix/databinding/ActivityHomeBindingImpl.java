/*
 * Concrete binding for activity_home that puts the mapped views into the ActivityHomeBinding
 * fields and forwards three view models into the included app bar. A 64-bit dirty mask records
 * what changed. Setters and child-change callbacks OR bits into it, invalidateAll resets it to a
 * single full-refresh bit, and executeBindings snapshots and clears it. The binding pass then
 * pushes only the affected view models before running the three included bindings in the same
 * pass. The mask is read and written under synchronized(this), so bits set by concurrent setters
 * are not lost.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total. Index 0 is the root ConstraintLayout, and its included children
        // take indices 8, 9 and 10, in the same order as the layout names and resources listed
        // next to them.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_menu", "fragment_top_tab_navigation", "generic_error_screen"},
            new int[] {8, 9, 10},
            new int[] {R.layout.appbar_menu, R.layout.fragment_top_tab_navigation, R.layout.generic_error_screen});
        // Views found by id fill indices 1 to 7. The private constructor casts each index to the
        // type of the matching parameter, so changing an index here means changing the cast there
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_navigation, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.fragment_modal_view, 3);
        sViewsWithIds.put(R.id.modality_picker_bar_fragment, 4);
        sViewsWithIds.put(R.id.modals_container, 5);
        sViewsWithIds.put(R.id.workout_submenu, 6);
        sViewsWithIds.put(R.id.workout_submenu_underline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills the 11-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches localFieldIds 0 to 2, which onFieldChange dispatches to the three
        // includes.
        super(bindingComponent, root, 3
            , (com.quamelia.evritix.databinding.AppbarMenuBinding) bindings[8]
            , (com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.quamelia.evritix.databinding.GenericErrorScreenBinding) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that was used to find this view during mapping; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        // Registering each include makes this binding its parent, so rebind requests and
        // pending-state checks involve all of them together.
        setContainedBinding(this.appBar);
        setContainedBinding(this.workoutsNavigationBar);
        setContainedBinding(this.genericErrorScreen);
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-refresh bit 0x40. This makes the first
        // pass push every view model, even while all three are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending partial bits are covered by 0x40,
                // which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, so its own views are refreshed and not just the
        // variables forwarded to it.
        this.appBar.invalidateAll();
        this.workoutsNavigationBar.invalidateAll();
        this.genericErrorScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first under the lock, then asks each include in turn. A pending
            // include is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.workoutsNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (this.genericErrorScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id falls through to false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.radioButtonViewModel == variableId) {
            setRadioButtonViewModel((com.quamelia.evritix.viewmodel.RadioButtonViewModel) variable);
        }
        else if (BR.topBar == variableId) {
            setTopBar((com.quamelia.evritix.viewmodel.TopBarViewModel) variable);
        }
        else if (BR.volume == variableId) {
            setVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRadioButtonViewModel(@Nullable com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel) {
        // Example: after this call, the 0x8 bit is set, and executeBindings matches it with the
        // mask 0x48 and calls appBar.setRadioButtonViewModel.
        this.mRadioButtonViewModel = RadioButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property observers of this binding are notified first, and then the view update is
        // scheduled.
        notifyPropertyChanged(BR.radioButtonViewModel);
        super.requestRebind();
    }

    public void setTopBar(@Nullable com.quamelia.evritix.viewmodel.TopBarViewModel TopBar) {
        this.mTopBar = TopBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.topBar);
        super.requestRebind();
    }

    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.volume);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so lifecycle-aware observation inside them follows this
        // binding's owner.
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.workoutsNavigationBar.setLifecycleOwner(lifecycleOwner);
        this.genericErrorScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the order of the contained bindings: 0 is the app bar, 1 is the top tab
        // navigation and 2 is the error screen. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.quamelia.evritix.databinding.AppbarMenuBinding) object, fieldId);
            case 1 :
                return onChangeWorkoutsNavigationBar((com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding) object, fieldId);
            case 2 :
                return onChangeGenericErrorScreen((com.quamelia.evritix.databinding.GenericErrorScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.quamelia.evritix.databinding.AppbarMenuBinding AppBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. A true result makes ViewDataBinding
        // request a rebind; a false result leaves the change without effect.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorkoutsNavigationBar(com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding WorkoutsNavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGenericErrorScreen(com.quamelia.evritix.databinding.GenericErrorScreenBinding GenericErrorScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask in one locked step. A setter that runs during this
            // pass therefore sets a fresh bit for the next pass instead of having it wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the snapshot. A value changed in between is applied now and
        // then again on the next pass.
        com.quamelia.evritix.viewmodel.RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
        com.quamelia.evritix.viewmodel.TopBarViewModel topBar = mTopBar;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;
        // 0x48 is the radio-button bit 0x8 plus the full-refresh bit 0x40. After invalidateAll
        // (0x40), all three branches run; after setVolume alone (0x20), only the 0x60 branch runs.
        if ((dirtyFlags & 0x48L) != 0) {
            this.appBar.setRadioButtonViewModel(radioButtonViewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.appBar.setTopBar(topBar);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.appBar.setVolume(volume);
        }
        // The includes run after they receive the new values, so they show them within this pass.
        // The bits 0x1 to 0x4 select no branch here and are simply cleared.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.workoutsNavigationBar);
        executeBindingsOn(this.genericErrorScreen);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): workoutsNavigationBar
        flag 2 (0x4L): genericErrorScreen
        flag 3 (0x8L): radioButtonViewModel
        flag 4 (0x10L): topBar
        flag 5 (0x20L): volume
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
