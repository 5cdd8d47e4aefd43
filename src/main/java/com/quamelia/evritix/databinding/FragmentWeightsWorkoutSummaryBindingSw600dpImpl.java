/*
 * Binds the Sw600dp layout of the weights workout summary screen. It finds the root, the included
 * app bar binding and eleven id-mapped views, and passes them to its superclass. Four view models
 * are forwarded to the app bar binding, and the workout title, secondary name and start time are
 * written into two text views. Each setter sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock, pushes only the values whose
 * bits are set, and then flushes the app bar binding.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentWeightsWorkoutSummaryBindingSw600dpImpl extends FragmentWeightsWorkoutSummaryBinding  {

    /**
     * Slot 0, the root, includes appbar_menu, and that include's binding is stored in bindings
     * slot 1, which the private constructor reads as appBarTachometer.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. mapBindings uses it to place each view
     * it finds, so these numbers must match the indexes read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 for the root ConstraintLayout, 1 for the included app bar binding, and
        // 2 to 12 for the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_menu"},
            new int[] {1},
            new int[] {R.layout.appbar_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.completed_workout_title_and_datetime, 2);
        sViewsWithIds.put(R.id.completed_workout_title_secondary_content_name_and_datetime, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
        sViewsWithIds.put(R.id.delete_button, 5);
        sViewsWithIds.put(R.id.favorite_animation_view, 6);
        sViewsWithIds.put(R.id.favorite_button_layout, 7);
        sViewsWithIds.put(R.id.rate_workout_button, 8);
        sViewsWithIds.put(R.id.share_button, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.weights_summary_view_pager, 11);
        sViewsWithIds.put(R.id.workout_summary_info_layout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWeightsWorkoutSummaryBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 13-entry array filled according to the
        // two tables above. The private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWeightsWorkoutSummaryBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields. Local field 0 is the included app bar
        // binding, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.quamelia.evritix.databinding.AppbarMenuBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.quamelia.evritix.ui.view.components.RateWorkoutButton) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the layout put on the root. setRootTag below then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        // Makes the app bar binding a child of this one, so it takes part in this binding's rebind
        // cycle.
        setContainedBinding(this.appBarTachometer);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by the full-refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is the full-refresh bit, and every mask in
                // executeBindings (0x22, 0x24, 0x28, 0x30) contains it, so all four branches run
                // on the next pass, even for null variables.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so a full refresh also reaches the app bar's own
        // views.
        this.appBarTachometer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is still set here or if the app bar binding has unflushed
        // changes of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarTachometer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter. A value of the wrong type fails the cast
        // with ClassCastException. Unknown ids return false, so the caller can tell that nothing
        // was applied.
        boolean variableSet = true;
        if (BR.radioButtonViewModel == variableId) {
            setRadioButtonViewModel((com.quamelia.evritix.viewmodel.RadioButtonViewModel) variable);
        }
        else if (BR.topBar == variableId) {
            setTopBar((com.quamelia.evritix.viewmodel.TopBarViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.quamelia.evritix.viewmodel.WorkoutDetailViewModel) variable);
        }
        else if (BR.volume == variableId) {
            setVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit under the lock, notifies property observers
     * and schedules a rebind. The views change only later, in executeBindings. For example,
     * setTopBar sets 0x4, which mask 0x24 matches to forward topBar to the app bar.
     */
    public void setRadioButtonViewModel(@Nullable com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel) {
        this.mRadioButtonViewModel = RadioButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.radioButtonViewModel);
        super.requestRebind();
    }

    public void setTopBar(@Nullable com.quamelia.evritix.viewmodel.TopBarViewModel TopBar) {
        this.mTopBar = TopBar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.topBar);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.quamelia.evritix.viewmodel.WorkoutDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.volume);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar binding gets the same lifecycle owner, so anything it observes follows the
        // same lifecycle as this binding.
        this.appBarTachometer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar binding, is handled. Any other id returns false, meaning
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarTachometer((com.quamelia.evritix.databinding.AppbarMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarTachometer(com.quamelia.evritix.databinding.AppbarMenuBinding AppBarTachometer, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
        // property of the app bar binding returns false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all the branches below see the same values.
        com.quamelia.evritix.viewmodel.RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
        com.quamelia.evritix.viewmodel.TopBarViewModel topBar = mTopBar;
        com.quamelia.evritix.viewmodel.WorkoutDetailViewModel viewModel = mViewModel;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;
        // Each mask pairs one variable's bit with 0x20, so a branch runs when that variable
        // changed or after invalidateAll. Here 0x2 is radioButtonViewModel.
        if ((dirtyFlags & 0x22L) != 0) {
            this.appBarTachometer.setRadioButtonViewModel(radioButtonViewModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.appBarTachometer.setTopBar(topBar);
        }
        // Bit 0x8 is viewModel, and only the two text views depend on it. A null viewModel leaves
        // all three strings null.
        if ((dirtyFlags & 0x28L) != 0) {
            java.lang.String viewModelWorkoutTitle = viewModel != null ? viewModel.getWorkoutTitle() : null;
            java.lang.String viewModelSecondary = viewModel != null ? viewModel.getWorkoutSecondaryContentName() : null;
            java.lang.String viewModelDateTime = viewModel != null ? viewModel.getFormattedStartDateTime() : null;
            // The separator is space_string, connecting_string and space_string joined together,
            // read from the text view's resources on each pass.
            java.lang.String spacer = this.completedWorkoutTitleAndDatetime.getResources().getString(R.string.space_string) + this.completedWorkoutTitleAndDatetime.getResources().getString(R.string.connecting_string) + this.completedWorkoutTitleAndDatetime.getResources().getString(R.string.space_string);
            // The title and secondary name are upper-cased with toUpperCase(), which uses the
            // default locale. The date and time text is used exactly as returned.
            java.lang.String titleUpper = viewModelWorkoutTitle != null ? viewModelWorkoutTitle.toUpperCase() : null;
            java.lang.String secondaryUpper = viewModelSecondary != null ? viewModelSecondary.toUpperCase() : null;
            // Shows title, separator and date. With title "Legs", separator S and date text D, the
            // result is "LEGS" + S + D. Java string concatenation writes any null part as the text
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedWorkoutTitleAndDatetime, titleUpper + spacer + viewModelDateTime);
            // Puts the secondary name between two separators. With secondary name "Bench", the
            // result is "LEGS" + S + "BENCH" + S + D.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedWorkoutTitleSecondaryContentNameAndDatetime, titleUpper + spacer + secondaryUpper + spacer + viewModelDateTime);
        }
        // Bit 0x10 is volume.
        if ((dirtyFlags & 0x30L) != 0) {
            this.appBarTachometer.setVolume(volume);
        }
        // Flushes the app bar binding after the setters above, so it shows the new values in this
        // same pass.
        executeBindingsOn(this.appBarTachometer);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarTachometer
        flag 1 (0x2L): radioButtonViewModel
        flag 2 (0x4L): topBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): volume
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
