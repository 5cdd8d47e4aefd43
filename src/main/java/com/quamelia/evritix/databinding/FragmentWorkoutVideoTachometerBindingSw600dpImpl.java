/*
 * Binds the Sw600dp variant of the tachometer layout, using the same slot mapping as the Land
 * variant; its root view is also the burn rate line container. The constructor maps nineteen
 * slots, passes the typed views to the base class and requests a first pass. With no variables,
 * includes or observed fields, the one dirty bit just marks a due pass, and executeBindings clears
 * it.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWorkoutVideoTachometerBindingSw600dpImpl extends FragmentWorkoutVideoTachometerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This variant has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 come from ids; for example, the burn rate view is at 10 and the tach
        // numbers are at 17.
        sViewsWithIds.put(com.quamelia.evritix.R.id.sprint_timer_container, 1);
        sViewsWithIds.put(com.quamelia.evritix.R.id.sprint_label, 2);
        sViewsWithIds.put(com.quamelia.evritix.R.id.elapsed_time_label, 3);
        sViewsWithIds.put(com.quamelia.evritix.R.id.metric_container, 4);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_peak_indicator_container, 5);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_peak_indicator_layout, 6);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_peak_indicator, 7);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_burn_rate_layout, 8);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_burn_rate_container, 9);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_burn_rate, 10);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_tach_needle_layout, 11);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_tach_needle, 12);
        sViewsWithIds.put(com.quamelia.evritix.R.id.targetContainer, 13);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_min, 14);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_max, 15);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_target, 16);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_tach_numbers, 17);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_burn_rate_cal_min_text, 18);
    }

    public FragmentWorkoutVideoTachometerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutVideoTachometerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes containerBurnRateLine. The metric bar and the calories label
        // are passed as null. The metric container comes from slot 4 and the calories text from
        // slot 18.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer) null
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.quamelia.evritix.ui.view.components.BurnRateTargetZoneView) bindings[10]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[17]
            );
        // The root is the line container, so its tag is cleared through that field.
        this.containerBurnRateLine.setTag(null);
        // Stores this binding on the root, so it can be retrieved from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only flag, and schedules a pass to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly when the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
