/*
 * Binds the bike tachometer screen. Two static tables, one for included layouts and one for view
 * ids, place each view in a 59-slot array, and the constructors cast those slots into the base
 * class's view fields. Three view-model setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and passes only the changed
 * models on to the included app bar binding. The two included bindings (app bar menu and debug
 * tools) also take part in this binding's lifecycle owner, invalidation and pending-binding
 * checks.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTachometerBikeBindingImpl extends FragmentTachometerBikeBinding  {

    /**
     * Describes which layouts are included and where their bindings land in the view array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 59 must equal the count passed to mapBindings in the public constructor, or
        // indices 57 and 58 would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        // The included layouts sit inside the view at index 1. The three arrays are parallel: tag
        // name, target slot (2 or 3) and layout resource, so reordering one without the others
        // puts the wrong binding in a slot.
        sIncludes.setIncludes(1, 
            new String[] {"appbar_menu", "layout_debug_tools"},
            new int[] {2, 3},
            new int[] {com.quamelia.evritix.R.layout.appbar_menu,
                com.quamelia.evritix.R.layout.layout_debug_tools});
        // Maps view resource ids to array slots 4 to 58. Slots 0 to 3 are not listed here; they
        // come from the root, the include container and the two included bindings.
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
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineRight, 16);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineRightOuterRing, 17);
        sViewsWithIds.put(com.quamelia.evritix.R.id.guidelineTopNeedleTach, 18);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_inner_container, 19);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_view, 20);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_startup_view, 21);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_numbers, 22);
        sViewsWithIds.put(com.quamelia.evritix.R.id.inner_guideline, 23);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_ring_container, 24);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_outer_ring_view, 25);
        sViewsWithIds.put(com.quamelia.evritix.R.id.max_indicator_view, 26);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_needle_container, 27);
        sViewsWithIds.put(com.quamelia.evritix.R.id.needle_view, 28);
        sViewsWithIds.put(com.quamelia.evritix.R.id.sprint_timer_container, 29);
        sViewsWithIds.put(com.quamelia.evritix.R.id.elapsed_time_label, 30);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_screen_hal_container, 31);
        sViewsWithIds.put(com.quamelia.evritix.R.id.ai_generated_voice_container, 32);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_top, 33);
        sViewsWithIds.put(com.quamelia.evritix.R.id.tach_burn_rate_label, 34);
        sViewsWithIds.put(com.quamelia.evritix.R.id.cal_min, 35);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_chart_container, 36);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_chart, 37);
        sViewsWithIds.put(com.quamelia.evritix.R.id.brickyard_right_y_axis_label, 38);
        sViewsWithIds.put(com.quamelia.evritix.R.id.upper_body_container_bike, 39);
        sViewsWithIds.put(com.quamelia.evritix.R.id.human_body_image, 40);
        sViewsWithIds.put(com.quamelia.evritix.R.id.left_progress_bar_bike, 41);
        sViewsWithIds.put(com.quamelia.evritix.R.id.left_progress_percentage, 42);
        sViewsWithIds.put(com.quamelia.evritix.R.id.left_progress_label, 43);
        sViewsWithIds.put(com.quamelia.evritix.R.id.progress_bar_divider, 44);
        sViewsWithIds.put(com.quamelia.evritix.R.id.core_engagement_label, 45);
        sViewsWithIds.put(com.quamelia.evritix.R.id.right_progress_bar_bike, 46);
        sViewsWithIds.put(com.quamelia.evritix.R.id.right_progress_percentage, 47);
        sViewsWithIds.put(com.quamelia.evritix.R.id.right_progress_label, 48);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_outer_gesture_view, 49);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_inner_gesture_view, 50);
        sViewsWithIds.put(com.quamelia.evritix.R.id.modular_tach_metric_bar, 51);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_overlay_layout, 52);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_overlay, 53);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_controls_overlay, 54);
        sViewsWithIds.put(com.quamelia.evritix.R.id.spinner_tachometer_container, 55);
        sViewsWithIds.put(com.quamelia.evritix.R.id.spinner_tachometer, 56);
        sViewsWithIds.put(com.quamelia.evritix.R.id.fitness_assessment_sprint_start_button, 57);
        sViewsWithIds.put(com.quamelia.evritix.R.id.fitness_assessment_stop_button, 58);
    }

    /**
     * mapBindings walks the root's view tree once and uses both tables to fill a 59-entry array.
     * The private constructor then consumes that array.
     */
    public FragmentTachometerBikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the number of observable local fields, which matches localFieldId 0 to 3 in
     * onFieldChange. Each slot is cast to the type its base-class parameter expects, so the
     * argument order must follow that constructor's parameter order exactly.
     */
    private FragmentTachometerBikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[32]
            , (com.quamelia.evritix.databinding.AppbarMenuBinding) bindings[2]
            , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[38]
            , (com.quamelia.evritix.ui.view.components.brickyardchartview.ProgressLineChart) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , null
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.FrameLayout) bindings[4]
            , (com.quamelia.evritix.ui.view.components.MaxIndicatorView) bindings[26]
            , (com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer) bindings[51]
            , (com.quamelia.evritix.ui.view.components.NeedleView) bindings[28]
            , (android.view.View) bindings[44]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (com.quamelia.evritix.databinding.LayoutDebugToolsBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[56]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.quamelia.evritix.ui.view.components.TachOuterRing) bindings[25]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.quamelia.evritix.ui.view.components.TachStartupView) bindings[21]
            , (com.quamelia.evritix.ui.view.components.TachView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[1]
            , (com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView) bindings[54]
            , (com.quamelia.evritix.ui.view.components.CircleView) bindings[50]
            , (android.view.View) bindings[49]
            , (android.widget.RelativeLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Registers both included bindings as children of this one, so their changes and rebinds
        // are tied to this binding.
        setContainedBinding(this.appBarTachometer);
        setContainedBinding(this.speedControlLayout);
        // Clears the tags the binding framework used to find these views while mapping, leaving
        // the tag free for other use.
        this.workoutControls.setTag(null);
        this.workoutTachLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Forces a full first bind, so every view model is forwarded to the app bar on the first
        // pass even if no setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        appBarTachometer.invalidateAll();
        speedControlLayout.invalidateAll();
        requestRebind();
    }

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
        if (speedControlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
        updateRegistration(1, RadioButtonViewModel);
        this.mRadioButtonViewModel = RadioButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding under id 8, the same id setVariable accepts for this
        // model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTopBar(@Nullable com.quamelia.evritix.viewmodel.TopBarViewModel TopBar) {
        this.mTopBar = TopBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        // Observes the model as local field 3, linking its change callbacks to bit 0x8 through
        // onChangeVolume.
        updateRegistration(3, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarTachometer.setLifecycleOwner(lifecycleOwner);
        speedControlLayout.setLifecycleOwner(lifecycleOwner);
    }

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
    private boolean onChangeSpeedControlLayout(com.quamelia.evritix.databinding.LayoutDebugToolsBinding SpeedControlLayout, int fieldId) {
        // Reacts only to fieldId 0, a change to the whole object; changes to single properties
        // return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioButtonViewModel(com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel, int fieldId) {
        // Same rule as above: a whole-object change to the radio button model sets bit 0x2, the
        // same bit its setter uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarTachometer(com.quamelia.evritix.databinding.AppbarMenuBinding AppBarTachometer, int fieldId) {
        // Sets bit 0x4 only for a whole-object change of the app bar binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
        // Sets bit 0x8 only for a whole-object change, the same bit setVolume sets.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a model set concurrently is either
        // picked up now or flagged again for the next pass.
        com.quamelia.evritix.viewmodel.RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
        com.quamelia.evritix.viewmodel.TopBarViewModel topBar = mTopBar;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;

        // 0x22 is the radio button bit 0x2 plus the full-invalidate bit 0x20. For example, flags
        // 0x8 from setVolume alone give 0x8 & 0x22 = 0, so this call is skipped.
        if ((dirtyFlags & 0x22L) != 0) {
            appBarTachometer.setRadioButtonViewModel(radioButtonViewModel);
        }
        // 0x30 is the top bar bit 0x10 plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            appBarTachometer.setTopBar(topBar);
        }
        // 0x28 is the volume bit 0x8 plus 0x20. With flags 0x8, 0x8 & 0x28 = 0x8, so only volume
        // is forwarded.
        if ((dirtyFlags & 0x28L) != 0) {
            appBarTachometer.setVolume(volume);
        }
        // The children's pending bindings run after the values are forwarded, so they apply the
        // new models in this same pass.
        executeBindingsOn(appBarTachometer);
        executeBindingsOn(speedControlLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speedControlLayout
        flag 1 (0x2L): RadioButtonViewModel
        flag 2 (0x4L): appBarTachometer
        flag 3 (0x8L): Volume
        flag 4 (0x10L): topBar
        flag 5 (0x20L): null
    flag mapping end*/
}
