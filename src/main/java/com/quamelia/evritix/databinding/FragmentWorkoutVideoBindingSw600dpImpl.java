/*
 * Holds the views of the Sw600dp workout video layout and drives its included paused overlay as a
 * child binding. The constructor maps the layout into eight slots, passes the typed views to the
 * base class, adopts the overlay and marks everything dirty. Dirty bits, guarded by this object's
 * lock, record an overlay change (bit 0) or a full rebind (bit 1). executeBindings clears them and
 * then runs the overlay's own pending work.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWorkoutVideoBindingSw600dpImpl extends FragmentWorkoutVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has the same eight slots as the bindings array. The entry for slot 0
        // says the root holds the overlay include, which lands in slot 1 and is inflated from its
        // own layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"treadmill_passive_workout_paused_overlay"},
            new int[] {1},
            new int[] {com.quamelia.evritix.R.layout.treadmill_passive_workout_paused_overlay});
        // Maps view ids to slots 2 through 7; for example the countdown view is stored at index 6
        // and is the first view passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_player_container, 2);
        sViewsWithIds.put(com.quamelia.evritix.R.id.workout_video_tach_container, 3);
        sViewsWithIds.put(com.quamelia.evritix.R.id.mock_treadmill_start_button, 4);
        sViewsWithIds.put(com.quamelia.evritix.R.id.mock_treadmill_stop_button, 5);
        sViewsWithIds.put(com.quamelia.evritix.R.id.countdown_view, 6);
        sViewsWithIds.put(com.quamelia.evritix.R.id.local_spinner, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWorkoutVideoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are the root, the include and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutVideoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, which the overlay uses. The casts
        // follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.quamelia.evritix.ui.view.components.CountdownResumeView) bindings[6]
            , (com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // With this binding as the overlay's container, the overlay's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutPausedOverlay);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a full-rebind request, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: a full rebind covers a pending overlay change, so bit 0 can be
        // dropped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The overlay keeps its own dirty state, so it has to be invalidated separately.
        layoutPausedOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay counts as pending here because executeBindings runs it.
        if (layoutPausedOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the overlay observes with the same lifecycle as this binding.
        layoutPausedOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and every id is reported as
        // handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the overlay, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPausedOverlay((com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPausedOverlay(com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding LayoutPausedOverlay, int fieldId) {
        // Only field id 0 marks the overlay dirty. For example, fieldId 0 sets bit 0x1 and returns
        // true, while fieldId 5 returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the work, so a change that arrives during the pass sets fresh
        // bits and is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the overlay's pending bindings inside this pass instead of on a separate schedule.
        executeBindingsOn(layoutPausedOverlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPausedOverlay
        flag 1 (0x2L): null
    flag mapping end*/
}
