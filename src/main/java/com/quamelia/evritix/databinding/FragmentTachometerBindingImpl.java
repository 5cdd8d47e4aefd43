/*
 * Binds the tachometer fragment's inflated view tree to three view models. It pulls 58 views,
 * including three nested layout bindings, into a single array and hands them to the superclass. A
 * 64-bit dirty mask records which inputs changed: setters, change callbacks from observed objects,
 * and invalidateAll each set bits. executeBindings consumes that mask and passes the radio button,
 * top bar and volume models down to the app bar's nested binding. It then runs the pending
 * bindings of all three nested layouts, so they always apply after the parent has passed values
 * down.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.viewmodel.RadioButtonViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;

public class FragmentTachometerBindingImpl extends FragmentTachometerBinding  {

    /**
     * Describes the three nested layouts. Slot 1 holds appbar_menu, whose binding lands at array
     * index 3. Slot 2 holds two layouts, at indices 4 and 5. The 58 is the size of the bindings
     * array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array, covering indices 6 to 57. Indices 0 to
     * 5 are absent because they are either views reached without an id or nested layout bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(1, 
            new String[] {"appbar_menu"},
            new int[] {3},
            new int[] {com.quamelia.evritix.R.layout.appbar_menu});
        sIncludes.setIncludes(2, 
            new String[] {"treadmill_passive_workout_paused_overlay", "layout_debug_tools"},
            new int[] {4, 5},
            new int[] {com.quamelia.evritix.R.layout.treadmill_passive_workout_paused_overlay,
                com.quamelia.evritix.R.layout.layout_debug_tools});
        // If an id is added or reordered here, the matching bindings[n] cast in the private
        // constructor must be changed to the same index. Otherwise the cast will hit the wrong
        // view or throw.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamelia.evritix.R.id.mask_tachometer_layout, 6);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_layout, 7);
        sViewsWithIds.put(com.quamelia.evritix.R.id.upper_body_container, 8);
        sViewsWithIds.put(com.quamelia.evritix.R.id.gauge_level_frame, 9);
        sViewsWithIds.put(com.quamelia.evritix.R.id.gauge_upperbody, 10);
        sViewsWithIds.put(com.quamelia.evritix.R.id.upperbody_label, 11);
        sViewsWithIds.put(com.quamelia.evritix.R.id.upperbody_position_label, 12);
        sViewsWithIds.put(com.quamelia.evritix.R.id.human_form, 13);
        sViewsWithIds.put(com.quamelia.evritix.R.id.human_position1, 14);
        sViewsWithIds.put(com.quamelia.evritix.R.id.human_position2, 15);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer, 16);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_container, 17);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineTop, 18);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineBottom, 19);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineNeedleTop, 20);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineNeedleBottom, 21);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineTopOuterRing, 22);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineBottomOuterRing, 23);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineLeft, 24);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineLeftOuterRing, 25);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineRight, 26);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineRightOuterRing, 27);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineTopNeedleTach, 28);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_inner_container, 29);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_view, 30);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_startup_view, 31);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_numbers, 32);
        sViewsWithIds.put(com.quamelia.evritix.R.id.inner_guideline, 33);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_ring_container, 34);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_ring_view, 35);
        sViewsWithIds.put(com.quamelia.evritix.R.id.max_indicator_view, 36);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_needle_container, 37);
        sViewsWithIds.put(com.quamelia.evritix.R.id.needle_view, 38);
        sViewsWithIds.put(com.quamelia.evritix.R.id.sprint_timer_container, 39);
        sViewsWithIds.put(com.quamelia.evritix.R.id.elapsed_time_label, 40);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_screen_hal_container, 41);
        sViewsWithIds.put(com.quamelia.evritix.R.id.ai_generated_voice_container, 42);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_top, 43);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_burn_rate_label, 44);
        sViewsWithIds.put(com.quamelia.evritix.R.id.cal_min, 45);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_chart_container, 46);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_chart, 47);
        sViewsWithIds.put(com.quamelia.evritix.R.id.brickyard_right_y_axis_label, 48);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_outer_gesture_view, 49);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_inner_gesture_view, 50);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_overlay, 51);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_controls_overlay, 52);
        sViewsWithIds.put(com.quamelia.evritix.R.id.modular_tach_metric_bar, 53);
        sViewsWithIds.put(com.quamelia.evritix.R.id.spinner_tachometer_container, 54);
        sViewsWithIds.put(com.quamelia.evritix.R.id.spinner_tachometer, 55);
        sViewsWithIds.put(com.quamelia.evritix.R.id.fitness_assessment_sprint_start_button, 56);
        sViewsWithIds.put(com.quamelia.evritix.R.id.fitness_assessment_stop_button, 57);
    }
    /**
     * Bit meanings: 0x1 speedControlLayout, 0x2 radio button model, 0x4 app bar, 0x8 paused
     * overlay, 0x10 volume model, 0x20 top bar model, 0x40 full invalidation. Starting at -1 sets
     * every bit, so the first executeBindings pushes all values.
     */
    private long mDirtyFlags = -1L;

    public FragmentTachometerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 58-slot array from the root, using the include and id tables built above,
        // before the private constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private FragmentTachometerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, that onFieldChange dispatches
        // on. The two null arguments leave those superclass fields unset.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[42]
            , (com.quamelia.evritix.databinding.AppbarMenuBinding) bindings[3]
            , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[48]
            , (com.quamelia.evritix.ui.view.components.brickyardchartview.ProgressLineChart) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.TextView) bindings[45]
            , null
            , null
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[57]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.quamelia.evritix.ui.view.components.MaxIndicatorView) bindings[36]
            , (com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer) bindings[53]
            , (com.quamelia.evritix.ui.view.components.NeedleView) bindings[38]
            , (com.quamelia.evritix.databinding.LayoutDebugToolsBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[55]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.view.View) bindings[32]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.quamelia.evritix.ui.view.components.TachOuterRing) bindings[35]
            , (android.widget.RelativeLayout) bindings[41]
            , (com.quamelia.evritix.ui.view.components.TachStartupView) bindings[31]
            , (com.quamelia.evritix.ui.view.components.TachView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView) bindings[52]
            , (com.quamelia.evritix.ui.view.components.CircleView) bindings[50]
            , (android.view.View) bindings[49]
            , (android.widget.RelativeLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Registers the three nested bindings as contained, so changes inside them are reported
        // back here.
        setContainedBinding(this.appBarTachometer);
        setContainedBinding(this.layoutPassiveWorkoutPausedOverlay);
        setContainedBinding(this.speedControlLayout);
        // Clears the tags on these three views once mapBindings has run.
        this.workoutControls.setTag(null);
        this.workoutOverlayLayout.setTag(null);
        this.workoutTachLayout.setTag(null);
        setRootTag(root);
        // Runs at the end of construction, so a binding is scheduled as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any bits set earlier are replaced by 0x40. Every mask
                // in executeBindings includes 0x40, so this one bit still forces all three values
                // down to the app bar.
                mDirtyFlags = 0x40L;
        }
        // The nested layouts are invalidated as well. Without this, a full refresh would only
        // reach this binding's own forwarding step.
        appBarTachometer.invalidateAll();
        layoutPassiveWorkoutPausedOverlay.invalidateAll();
        speedControlLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's mask first, under the same lock the setters use. Only if it is
            // clear does it ask each nested binding in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarTachometer.hasPendingBindings()) {
            return true;
        }
        if (layoutPassiveWorkoutPausedOverlay.hasPendingBindings()) {
            return true;
        }
        if (speedControlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Casts without checking: an object of the wrong type for ids 8, 11 or 14 throws
        // ClassCastException. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (8 == variableId) {
            setRadioButtonViewModel((RadioButtonViewModel) variable);
        }
        else if (11 == variableId) {
            setTopBar((TopBarViewModel) variable);
        }
        else if (14 == variableId) {
            setVolume((VolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRadioButtonViewModel(@Nullable RadioButtonViewModel RadioButtonViewModel) {
        // Observes the new model as local field 1, so its change notifications return through
        // onFieldChange case 1. Passing null stops observing the previous model.
        updateRegistration(1, RadioButtonViewModel);
        this.mRadioButtonViewModel = RadioButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that variable 8 changed, and then schedules a rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTopBar(@Nullable TopBarViewModel TopBar) {
        // Unlike the other two setters, this one does not call updateRegistration, so only
        // assigning a new top bar model sets bit 0x20.
        this.mTopBar = TopBar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVolume(@Nullable VolumeViewModel Volume) {
        // Registers the volume model as local field 4, whose change callbacks set bit 0x10, the
        // same bit this setter sets.
        updateRegistration(4, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass receives the owner first. Each nested binding then gets the same owner so
        // that lifecycle-aware sources inside them follow this fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBarTachometer.setLifecycleOwner(lifecycleOwner);
        layoutPassiveWorkoutPausedOverlay.setLifecycleOwner(lifecycleOwner);
        speedControlLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to the superclass constructor's
        // count of five. Returning false tells the caller that nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSpeedControlLayout((com.quamelia.evritix.databinding.LayoutDebugToolsBinding) object, fieldId);
            case 1 :
                return onChangeRadioButtonViewModel((RadioButtonViewModel) object, fieldId);
            case 2 :
                return onChangeAppBarTachometer((com.quamelia.evritix.databinding.AppbarMenuBinding) object, fieldId);
            case 3 :
                return onChangeLayoutPassiveWorkoutPausedOverlay((com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) object, fieldId);
            case 4 :
                return onChangeVolume((VolumeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeedControlLayout(com.quamelia.evritix.databinding.LayoutDebugToolsBinding SpeedControlLayout, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false. Setting bit
        // 0x1 makes hasPendingBindings report true, but executeBindings does not test this bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRadioButtonViewModel(RadioButtonViewModel RadioButtonViewModel, int fieldId) {
        // Field id 0 sets bit 0x2, the same bit setRadioButtonViewModel sets, so the next pass
        // hands the model to the app bar again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppBarTachometer(com.quamelia.evritix.databinding.AppbarMenuBinding AppBarTachometer, int fieldId) {
        // Sets bit 0x4. No mask in executeBindings tests it; the app bar's own work runs through
        // executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutPassiveWorkoutPausedOverlay(com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding LayoutPassiveWorkoutPausedOverlay, int fieldId) {
        // Sets bit 0x8 for the paused overlay. As with 0x4, no mask tests it; the overlay's own
        // bindings run through executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVolume(VolumeViewModel Volume, int fieldId) {
        // Field id 0 sets bit 0x10, which the 0x50 mask tests, so the volume model is passed to
        // the app bar again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each model field once, so every check below uses the same values even if a setter
        // runs in the meantime.
        com.quamelia.evritix.viewmodel.RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
        com.quamelia.evritix.viewmodel.TopBarViewModel topBar = mTopBar;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;
        // 0x42 is the radio bit 0x2 plus full invalidation 0x40. For example, after
        // setRadioButtonViewModel alone the mask is 0x2: this check passes, while 0x2 & 0x60 and
        // 0x2 & 0x50 are both zero, so only this value is forwarded.
        if ((dirtyFlags & 0x42L) != 0) {
            this.appBarTachometer.setRadioButtonViewModel(radioButtonViewModel);
        }
        // 0x60 combines the top bar bit 0x20 with 0x40. After invalidateAll the mask is 0x40, so
        // this check and its two neighbours all pass.
        if ((dirtyFlags & 0x60L) != 0) {
            this.appBarTachometer.setTopBar(topBar);
        }
        // 0x50 combines the volume bit 0x10 with 0x40. A volume change sets only 0x10, so of the
        // three values only the volume is sent down.
        if ((dirtyFlags & 0x50L) != 0) {
            this.appBarTachometer.setVolume(volume);
        }
        // Runs after the values are forwarded, so the app bar binds using the models just passed
        // to it. The two other nested layouts run after it, in this order.
        executeBindingsOn(appBarTachometer);
        executeBindingsOn(layoutPassiveWorkoutPausedOverlay);
        executeBindingsOn(speedControlLayout);
    }
}
