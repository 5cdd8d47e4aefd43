/*
 * Binds the default variant of the tachometer layout, whose root is a RelativeLayout. The
 * constructor maps the inflated tree into nineteen slots, passes the typed views to the base class
 * and requests a first pass. The layout has no variables, includes or observed fields. Its single
 * dirty bit only records that a pass is due, and executeBindings just clears it.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWorkoutVideoTachometerBindingImpl extends FragmentWorkoutVideoTachometerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This variant has no include tags, so there is no include table.
        sIncludes = null;
        // Ids map to slots 1 to 18; slot 0 is the root, which mapBindings fills without an id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_peak_indicator_container, 1);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_peak_indicator_layout, 2);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_peak_indicator, 3);
        sViewsWithIds.put(com.quamelia.evritix.R.id.container_burn_rate_line, 4);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_burn_rate_container, 5);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_burn_rate, 6);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_tach_needle_layout, 7);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_tach_needle, 8);
        sViewsWithIds.put(com.quamelia.evritix.R.id.targetContainer, 9);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_min, 10);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_max, 11);
        sViewsWithIds.put(com.quamelia.evritix.R.id.burn_rate_target, 12);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_tach_numbers, 13);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_burn_rate_cal_min_label_text, 14);
        sViewsWithIds.put(com.quamelia.evritix.R.id.sprint_timer_container, 15);
        sViewsWithIds.put(com.quamelia.evritix.R.id.sprint_label, 16);
        sViewsWithIds.put(com.quamelia.evritix.R.id.elapsed_time_label, 17);
        sViewsWithIds.put(com.quamelia.evritix.R.id.modular_tach_metric_bar, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWorkoutVideoTachometerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root plus the 18 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutVideoTachometerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is zero local fields because nothing is observed. The three views this variant
        // lacks (metric container, calories-per-minute text and burn rate layout) are passed as
        // null. The burn rate line comes from slot 4, so here it is a child rather than the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) null
            , (com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.quamelia.evritix.ui.view.components.BurnRateTargetZoneView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[13]
            );
        // Slot 0 is the root; the base class has no field for it, so it is kept privately.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped, leaving the tag free for the binding
        // reference set next.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single pending bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only flag, and the scheduled pass clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly when the flag is nonzero; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; this layout has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
