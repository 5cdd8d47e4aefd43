/*
 * Maps a 56-slot tachometer layout onto typed view fields and keeps two included bindings, an
 * app-bar menu and a debug-tools layout, in step with it. The public constructor resolves the
 * views once through mapBindings, passes them to the base class and then invalidates everything.
 * Setters and observable callbacks OR bits into mDirtyFlags under this object's lock.
 * executeBindings later snapshots those bits, sends only the changed view models to the app-bar
 * binding, and then runs both included bindings. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed on to the two included bindings.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTachometerBikeBindingSw600dpImpl extends FragmentTachometerBikeBinding  {

    /**
     * Describes the layouts included inside slot 1; only mapBindings in the public constructor
     * reads it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 56 is the total slot count and must equal the count passed to mapBindings, since slots
        // run from 0 to 55.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        // The two included layouts sit inside the view at slot 1 and fill slots 2 and 3. The three
        // arrays are parallel, so the name, slot and layout at the same position belong together.
        sIncludes.setIncludes(1, 
            new String[] {"appbar_menu", "layout_debug_tools"},
            new int[] {2, 3},
            new int[] {com.quamelia.evritix.R.layout.appbar_menu,
                com.quamelia.evritix.R.layout.layout_debug_tools});
        // Slots 4 through 55 follow, and 0 and 1 stay free for the tagged views, so each id here
        // needs a slot that no other entry uses.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamelia.evritix.R.id.mask_tachometer_layout, 4);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_layout, 5);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer, 6);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_container, 7);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineTop, 8);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineBottom, 9);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineNeedleTop, 10);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineNeedleBottom, 11);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineTopOuterRing, 12);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineBottomOuterRing, 13);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineLeft, 14);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineLeftOuterRing, 15);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_inner_container, 16);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_view, 17);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_startup_view, 18);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_numbers, 19);
        sViewsWithIds.put(com.quamelia.evritix.R.id.inner_guideline, 20);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_ring_container, 21);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_ring_view, 22);
        sViewsWithIds.put(com.quamelia.evritix.R.id.max_indicator_view, 23);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_needle_container, 24);
        sViewsWithIds.put(com.quamelia.evritix.R.id.needle_view, 25);
        sViewsWithIds.put(com.quamelia.evritix.R.id.sprint_timer_container, 26);
        sViewsWithIds.put(com.quamelia.evritix.R.id.elapsed_time_label, 27);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_screen_hal_container, 28);
        sViewsWithIds.put(com.quamelia.evritix.R.id.ai_generated_voice_container, 29);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_burn_rate_label, 30);
        sViewsWithIds.put(com.quamelia.evritix.R.id.cal_min, 31);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_chart_container, 32);
        sViewsWithIds.put(com.quamelia.evritix.R.id.cal_min_text_view, 33);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_chart, 34);
        sViewsWithIds.put(com.quamelia.evritix.R.id.brickyard_right_y_axis_label, 35);
        sViewsWithIds.put(com.quamelia.evritix.R.id.upper_body_container_bike, 36);
        sViewsWithIds.put(com.quamelia.evritix.R.id.human_body_image, 37);
        sViewsWithIds.put(com.quamelia.evritix.R.id.left_progress_bar_bike, 38);
        sViewsWithIds.put(com.quamelia.evritix.R.id.left_progress_percentage, 39);
        sViewsWithIds.put(com.quamelia.evritix.R.id.left_progress_label, 40);
        sViewsWithIds.put(com.quamelia.evritix.R.id.progress_bar_divider, 41);
        sViewsWithIds.put(com.quamelia.evritix.R.id.core_engagement_label, 42);
        sViewsWithIds.put(com.quamelia.evritix.R.id.right_progress_bar_bike, 43);
        sViewsWithIds.put(com.quamelia.evritix.R.id.right_progress_percentage, 44);
        sViewsWithIds.put(com.quamelia.evritix.R.id.right_progress_label, 45);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_outer_gesture_view, 46);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_inner_gesture_view, 47);
        sViewsWithIds.put(com.quamelia.evritix.R.id.modular_tach_metric_bar, 48);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_overlay_layout, 49);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_overlay, 50);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_controls_overlay, 51);
        sViewsWithIds.put(com.quamelia.evritix.R.id.spinner_tachometer_container, 52);
        sViewsWithIds.put(com.quamelia.evritix.R.id.spinner_tachometer, 53);
        sViewsWithIds.put(com.quamelia.evritix.R.id.fitness_assessment_sprint_start_button, 54);
        sViewsWithIds.put(com.quamelia.evritix.R.id.fitness_assessment_stop_button, 55);
    }

    public FragmentTachometerBikeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view hierarchy once and returns an Object array filled by slot,
        // which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout declares for that slot, or construction fails
     * with ClassCastException.
     */
    private FragmentTachometerBikeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local field ids, matching cases 0 to 3 in
        // onFieldChange. Each null argument stands for a base-class view field that has no view in
        // this layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[29]
            , (com.quamelia.evritix.databinding.AppbarMenuBinding) bindings[2]
            , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[35]
            , (com.quamelia.evritix.ui.view.components.brickyardchartview.ProgressLineChart) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , null
            , (android.widget.TextView) bindings[31]
            , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.FrameLayout) bindings[4]
            , (com.quamelia.evritix.ui.view.components.MaxIndicatorView) bindings[23]
            , (com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer) bindings[48]
            , (com.quamelia.evritix.ui.view.components.NeedleView) bindings[25]
            , (android.view.View) bindings[41]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (com.quamelia.evritix.databinding.LayoutDebugToolsBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[53]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.quamelia.evritix.ui.view.components.TachOuterRing) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.quamelia.evritix.ui.view.components.TachStartupView) bindings[18]
            , (com.quamelia.evritix.ui.view.components.TachView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[1]
            , (com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView) bindings[51]
            , (com.quamelia.evritix.ui.view.components.CircleView) bindings[47]
            , (android.view.View) bindings[46]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Marks both included bindings as contained in this one; from here on invalidateAll,
        // setLifecycleOwner and executeBindings drive them as well.
        setContainedBinding(this.appBarTachometer);
        setContainedBinding(this.speedControlLayout);
        // Clears the view tags that the mapping step relied on, since nothing reads them once the
        // bindings array is built.
        this.workoutControls.setTag(null);
        this.workoutTachLayout.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Must run last, after every field is assigned, because it touches appBarTachometer and
        // speedControlLayout and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning flag 5 alone replaces any bits set earlier. Flag 5 is part of all three masks
        // in executeBindings (0x20 & 0x22, 0x20 & 0x30 and 0x20 & 0x28 are all nonzero), so the
        // next pass sends the radio button, top bar and volume models to the app bar.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Called after the lock is released, so this binding's lock is not held while the children
        // take their own.
        appBarTachometer.invalidateAll();
        speedControlLayout.invalidateAll();
        // Schedules executeBindings instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, and any nonzero bit counts as pending, including the
        // 0x1 and 0x4 set when an included binding changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no own flags, work queued inside an included binding still counts, so a caller
        // waiting on this binding also waits for its children.
        if (appBarTachometer.hasPendingBindings()) {
            return true;
        }
        if (speedControlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable ids 8, 11 and 14 and casts the value to the matching view model type.
     * A value of another type throws ClassCastException, while null is passed through to the
     * setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setRadioButtonViewModel((com.quamelia.evritix.viewmodel.RadioButtonViewModel) variable);
        }
        else if (11 == variableId) {
            setTopBar((com.quamelia.evritix.viewmodel.TopBarViewModel) variable);
        }
        else if (14 == variableId) {
            setVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, and
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadioButtonViewModel(@Nullable com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel) {
        // Registers the new model under local field id 1, so its change callbacks arrive in
        // onFieldChange. Passing null ends observation of the previous model.
        updateRegistration(1, RadioButtonViewModel);
        this.mRadioButtonViewModel = RadioButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding learn that the variable changed. requestRebind then
        // queues the pass that sends the model to the app bar.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTopBar(@Nullable com.quamelia.evritix.viewmodel.TopBarViewModel TopBar) {
        // Unlike the other two setters, this one makes no registration, so changes inside the
        // top-bar model never reach onFieldChange. Only another call to this setter sets flag
        // 0x10.
        this.mTopBar = TopBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        // Local field id 3 routes volume callbacks to onChangeVolume, which sets the same 0x8 bit
        // as this setter.
        updateRegistration(3, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the owner to both included bindings so that any lifecycle-aware data they bind uses
     * the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarTachometer.setLifecycleOwner(lifecycleOwner);
        speedControlLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId names the registered object that reported a change: 0 debug tools, 1 radio
     * button model, 2 app bar, 3 volume. Returning true tells the base class that a rebind is
     * needed, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpeedControlLayout((com.quamelia.evritix.databinding.LayoutDebugToolsBinding) object, fieldId);
            case 1 :
                return onChangeRadioButtonViewModel((com.quamelia.evritix.viewmodel.RadioButtonViewModel) object, fieldId);
            case 2 :
                return onChangeAppBarTachometer((com.quamelia.evritix.databinding.AppbarMenuBinding) object, fieldId);
            case 3 :
                return onChangeVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with fieldId 0 sets a bit, and any other field id returns false without a
     * rebind. executeBindings tests no mask for 0x1, so the bit only makes the binding pending,
     * and the next pass then runs the children.
     */
    private boolean onChangeSpeedControlLayout(com.quamelia.evritix.databinding.LayoutDebugToolsBinding SpeedControlLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which together with the 0x20 reset bit makes up mask 0x22, the test that sends
     * this model to the app bar.
     */
    private boolean onChangeRadioButtonViewModel(com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings never tests bit 0x4. Like 0x1, it only causes a rebind that reaches the
     * included bindings.
     */
    private boolean onChangeAppBarTachometer(com.quamelia.evritix.databinding.AppbarMenuBinding AppBarTachometer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes up mask 0x28 with the reset bit, so a volume change sends the model to the app
     * bar again.
     */
    private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives while binding
        // runs sets fresh bits for the next pass and is not wiped out unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals. If a setter runs during this pass, its new dirty bit
        // makes a later pass send the newer value.
        com.quamelia.evritix.viewmodel.RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
        com.quamelia.evritix.viewmodel.TopBarViewModel topBar = mTopBar;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;
        // Example: after only setTopBar, dirtyFlags is 0x10. Then 0x10 & 0x22 and 0x10 & 0x28 are
        // both 0, so only the 0x30 test passes and only setTopBar reaches the app bar.
        if ((dirtyFlags & 0x22L) != 0) {
            this.appBarTachometer.setRadioButtonViewModel(radioButtonViewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.appBarTachometer.setTopBar(topBar);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.appBarTachometer.setVolume(volume);
        }
        // Runs on every pass, whatever the flags, and only after the app bar has received its
        // models, so the included bindings bind with this pass's values.
        executeBindingsOn(appBarTachometer);
        executeBindingsOn(speedControlLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speedControlLayout
        flag 1 (0x2L): radioButtonViewModel
        flag 2 (0x4L): appBarTachometer
        flag 3 (0x8L): volume
        flag 4 (0x10L): topBar
        flag 5 (0x20L): null
    flag mapping end*/
}
