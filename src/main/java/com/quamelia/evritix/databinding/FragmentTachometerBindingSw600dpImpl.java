/*
 * Binds the tachometer fragment layout to its views, three view models and three nested layout
 * bindings. Two static tables assign every view and include to one of 56 slots, and mapBindings
 * fills those slots from the root view for the constructor to hand to the superclass. The long
 * mDirtyFlags holds one bit per input: setters and onFieldChange set bits, and executeBindings
 * copies and clears the mask under a lock. It then pushes the view models into the app bar binding
 * and runs the nested bindings. invalidateAll sets the single bit 0x40, which satisfies every test
 * in executeBindings.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quamelia.evritix.R;

/**
 * The local field count of 5 passed to the superclass covers ids 0 to 4 in onFieldChange: three
 * nested bindings and two observed view models. TopBarViewModel is stored but never registered.
 */
@SuppressWarnings("unchecked")
public class FragmentTachometerBindingSw600dpImpl extends FragmentTachometerBinding {

    /**
     * Describes which views host included layouts and which binding slots the included bindings
     * occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 56 to match the slot count given to mapBindings, so every index used below fits.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The view in slot 1 hosts the appbar_menu include, and that include's binding lands in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"appbar_menu"},
            new int[] {3},
            new int[] {R.layout.appbar_menu});
        // The view in slot 2 hosts two includes, whose bindings go to slots 4 and 5 in the order
        // the arrays list them.
        sIncludes.setIncludes(2, 
            new String[] {"treadmill_passive_workout_paused_overlay", "layout_debug_tools"},
            new int[] {4, 5},
            new int[] {R.layout.treadmill_passive_workout_paused_overlay, R.layout.layout_debug_tools});
        // Maps each view id to its slot, 6 through 55. Slots 0 to 2 are the tagged views and 3 to
        // 5 the included bindings, so none of them appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mask_tachometer_layout, 6);
        sViewsWithIds.put(R.id.tach_layout, 7);
        sViewsWithIds.put(R.id.upper_body_container, 8);
        sViewsWithIds.put(R.id.gauge_level_frame, 9);
        sViewsWithIds.put(R.id.gauge_upperbody, 10);
        sViewsWithIds.put(R.id.upperbody_label, 11);
        sViewsWithIds.put(R.id.upperbody_position_label, 12);
        sViewsWithIds.put(R.id.human_form, 13);
        sViewsWithIds.put(R.id.human_position1, 14);
        sViewsWithIds.put(R.id.human_position2, 15);
        sViewsWithIds.put(R.id.tach_outer, 16);
        sViewsWithIds.put(R.id.tach_outer_container, 17);
        sViewsWithIds.put(R.id.guidelineTop, 18);
        sViewsWithIds.put(R.id.guidelineBottom, 19);
        sViewsWithIds.put(R.id.guidelineNeedleTop, 20);
        sViewsWithIds.put(R.id.guidelineNeedleBottom, 21);
        sViewsWithIds.put(R.id.guidelineTopOuterRing, 22);
        sViewsWithIds.put(R.id.guidelineBottomOuterRing, 23);
        sViewsWithIds.put(R.id.guidelineLeft, 24);
        sViewsWithIds.put(R.id.guidelineLeftOuterRing, 25);
        sViewsWithIds.put(R.id.tach_inner_container, 26);
        sViewsWithIds.put(R.id.tach_view, 27);
        sViewsWithIds.put(R.id.tach_startup_view, 28);
        sViewsWithIds.put(R.id.tach_numbers, 29);
        sViewsWithIds.put(R.id.inner_guideline, 30);
        sViewsWithIds.put(R.id.tach_outer_ring_container, 31);
        sViewsWithIds.put(R.id.tach_outer_ring_view, 32);
        sViewsWithIds.put(R.id.max_indicator_view, 33);
        sViewsWithIds.put(R.id.tach_needle_container, 34);
        sViewsWithIds.put(R.id.needle_view, 35);
        sViewsWithIds.put(R.id.sprint_timer_container, 36);
        sViewsWithIds.put(R.id.elapsed_time_label, 37);
        sViewsWithIds.put(R.id.tach_screen_hal_container, 38);
        sViewsWithIds.put(R.id.ai_generated_voice_container, 39);
        sViewsWithIds.put(R.id.tach_burn_rate_label, 40);
        sViewsWithIds.put(R.id.cal_min, 41);
        sViewsWithIds.put(R.id.burn_rate_chart_container, 42);
        sViewsWithIds.put(R.id.cal_min_text_view, 43);
        sViewsWithIds.put(R.id.burn_rate_chart, 44);
        sViewsWithIds.put(R.id.brickyard_right_y_axis_label, 45);
        sViewsWithIds.put(R.id.workout_outer_gesture_view, 46);
        sViewsWithIds.put(R.id.workout_inner_gesture_view, 47);
        sViewsWithIds.put(R.id.modular_tach_metric_bar, 48);
        sViewsWithIds.put(R.id.workout_overlay, 49);
        sViewsWithIds.put(R.id.workout_controls_overlay, 50);
        sViewsWithIds.put(R.id.spinner_tachometer_container, 51);
        sViewsWithIds.put(R.id.spinner_tachometer, 52);
        sViewsWithIds.put(R.id.countdown_view, 53);
        sViewsWithIds.put(R.id.fitness_assessment_sprint_start_button, 54);
        sViewsWithIds.put(R.id.fitness_assessment_stop_button, 55);
    }
    /**
     * Bit meanings follow the flag mapping at the end of the class. The constructor's
     * invalidateAll replaces this all-ones start value with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view once and fills a 56-slot array using sIncludes and
     * sViewsWithIds.
     */
    public FragmentTachometerBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view or binding type the superclass expects, in its fixed parameter
     * order. A null is passed wherever this layout supplies no view for a parameter.
     */
    private FragmentTachometerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[39]
            , (com.quamelia.evritix.databinding.AppbarMenuBinding) bindings[3]
            , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[45]
            , (com.quamelia.evritix.ui.view.components.brickyardchartview.ProgressLineChart) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , null
            , (android.widget.TextView) bindings[41]
            , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[43]
            , (com.quamelia.evritix.ui.view.components.CountdownResumeView) bindings[53]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[55]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.quamelia.evritix.ui.view.components.MaxIndicatorView) bindings[33]
            , (com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer) bindings[48]
            , (com.quamelia.evritix.ui.view.components.NeedleView) bindings[35]
            , (com.quamelia.evritix.databinding.LayoutDebugToolsBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[52]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.view.View) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.quamelia.evritix.ui.view.components.TachOuterRing) bindings[32]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.quamelia.evritix.ui.view.components.TachStartupView) bindings[28]
            , (com.quamelia.evritix.ui.view.components.TachView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView) bindings[50]
            , (com.quamelia.evritix.ui.view.components.CircleView) bindings[47]
            , (android.view.View) bindings[46]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Links the three nested bindings to this one so they rebind as part of this binding.
        setContainedBinding(this.appBarTachometer);
        setContainedBinding(this.layoutPassiveWorkoutPausedOverlay);
        setContainedBinding(this.speedControlLayout);
        // Clears the layout tags on these views now that mapBindings has found them through those
        // tags.
        this.workoutControls.setTag(null);
        this.workoutOverlayLayout.setTag(null);
        this.workoutTachLayout.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the mask, leaving only bit 0x40. That bit matches all three
        // masks tested in executeBindings (0x42, 0x60, 0x50).
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Each nested binding is invalidated too, because executeBindings only pushes view models
        // into the app bar binding and leaves the nested views to their own flags.
        appBarTachometer.invalidateAll();
        layoutPassiveWorkoutPausedOverlay.invalidateAll();
        speedControlLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask has any bit set or if any of the three nested bindings
     * still has pending work. It checks its own mask first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Routes the numeric variable ids 8, 11 and 14 to their typed setters. Any other id returns
     * false without changing state, so an id of 9 leaves the mask as it was.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadioButtonViewModel(@Nullable com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel) {
        // Registers the new model as observed object 1, so its later change events reach
        // onChangeRadioButtonViewModel. This happens before the field is stored and bit 0x2 is
        // set.
        updateRegistration(1, RadioButtonViewModel);
        this.mRadioButtonViewModel = RadioButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * The top bar model is not registered for change events. Only a new call to this setter sets
     * bit 0x20 and causes it to be pushed again.
     */
    @Override
    public void setTopBar(@Nullable com.quamelia.evritix.viewmodel.TopBarViewModel TopBar) {
        this.mTopBar = TopBar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        // Observes the model as local field 4 so its changes set bit 0x10 through onChangeVolume.
        updateRegistration(4, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the owner down to each nested binding so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarTachometer.setLifecycleOwner(lifecycleOwner);
        layoutPassiveWorkoutPausedOverlay.setLifecycleOwner(lifecycleOwner);
        speedControlLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from observed object localFieldId to its handler. A true return means a
     * bit was set; an unknown id returns false.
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
                return onChangeLayoutPassiveWorkoutPausedOverlay((com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) object, fieldId);
            case 4 :
                return onChangeVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit (here 0x1). Any other property id of the same object returns false
     * and leaves the mask unchanged.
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
     * Sets bit 0x2, the same bit setRadioButtonViewModel uses, so the model is pushed to the app
     * bar again on the next pass.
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
     * Marks bit 0x4 for a fieldId 0 change in the app bar binding.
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
     * Marks bit 0x8 for a fieldId 0 change in the paused overlay binding.
     */
    private boolean onChangeLayoutPassiveWorkoutPausedOverlay(com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding LayoutPassiveWorkoutPausedOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, shared with setVolume, so both a new model and a change in the current one
     * lead to the same push.
     */
    private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it in one locked step. A change that arrives
        // during the pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamelia.evritix.viewmodel.RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
        com.quamelia.evritix.viewmodel.TopBarViewModel topBar = mTopBar;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;

        // 0x42 is the radio model bit 0x2 plus the full-invalidate bit 0x40. After only
        // setRadioButtonViewModel the mask is 0x2, so this branch runs and the next two do not.
        if ((dirtyFlags & 0x42L) != 0) {
                this.appBarTachometer.setRadioButtonViewModel(radioButtonViewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.appBarTachometer.setTopBar(topBar);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                this.appBarTachometer.setVolume(volume);
        }
        // The nested bindings run after the view models have been pushed into them, so they bind
        // the new values in this same pass.
        executeBindingsOn(appBarTachometer);
        executeBindingsOn(layoutPassiveWorkoutPausedOverlay);
        executeBindingsOn(speedControlLayout);
    }
    /* flag mapping
        flag 0 (0x1L): speedControlLayout
        flag 1 (0x2L): radioButtonViewModel
        flag 2 (0x4L): appBarTachometer
        flag 3 (0x8L): layoutPassiveWorkoutPausedOverlay
        flag 4 (0x10L): volume
        flag 5 (0x20L): topBar
        flag 6 (0x40L): null
    flag mapping end*/
}
