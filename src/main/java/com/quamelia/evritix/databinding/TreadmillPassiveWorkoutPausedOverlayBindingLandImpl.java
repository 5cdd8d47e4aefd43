/*
 * Wraps an inflated overlay view tree and one included instructions layout in a single binding.
 * mapBindings fills an 11-slot array, and the private constructor hands slots 1–10 to the base
 * class: nine views plus the included binding in slot 4. A two-bit dirty mask records pending
 * work. Bit 0x2 is set by invalidateAll, and bit 0x1 is set when the included binding reports a
 * change as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own state first and then pass the call to the
 * included binding, so the two stay in step.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class TreadmillPassiveWorkoutPausedOverlayBindingLandImpl extends TreadmillPassiveWorkoutPausedOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, and 1–10 are the values cast in the private constructor.
        // The include is attached to the root (index 0) and its binding goes into slot 4, which is
        // why 4 never appears in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"byod_tread_instructions_layout"},
            new int[] {4},
            new int[] {R.layout.byod_tread_instructions_layout});
        // Maps each view id to its slot in the bindings array. For example, R.id.cancel lands in
        // slot 1 and is cast to Button in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.is_phone_layout, 2);
        sViewsWithIds.put(R.id.passive_workout_instructions_guide, 3);
        sViewsWithIds.put(R.id.passive_workout_instructions_layout_btx, 5);
        sViewsWithIds.put(R.id.passive_workout_paused_linear_layout, 6);
        sViewsWithIds.put(R.id.passive_workout_paused_linear_layout_btx, 7);
        sViewsWithIds.put(R.id.passive_workout_paused_view_subtitle, 8);
        sViewsWithIds.put(R.id.passive_workout_paused_view_title, 9);
        sViewsWithIds.put(R.id.passive_workout_start_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public TreadmillPassiveWorkoutPausedOverlayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 11-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TreadmillPassiveWorkoutPausedOverlayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the included binding as
        // local field 0. Each cast must match the view type in the layout, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.quamelia.evritix.databinding.ByodTreadInstructionsLayoutBinding) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root view, kept privately because no base field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this as the container of the included binding before the first invalidateAll,
        // which reaches the included binding as well.
        setContainedBinding(this.passiveWorkoutInstructionsLayout);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2, so a pending 0x1 is folded into the full invalidation, then
     * invalidates the included binding so both rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.passiveWorkoutInstructionsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if either bit is set here or the included binding still has work. The lock guards only
     * this binding's mask, not the call on the included binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.passiveWorkoutInstructionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so nothing is stored, and the method returns true for
     * every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to the included binding so both observe one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.passiveWorkoutInstructionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding. Any other id falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassiveWorkoutInstructionsLayout((com.quamelia.evritix.databinding.ByodTreadInstructionsLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0 and returns true so a rebind follows. Any other field id
     * returns false and leaves the mask unchanged.
     */
    private boolean onChangePassiveWorkoutInstructionsLayout(com.quamelia.evritix.databinding.ByodTreadInstructionsLayoutBinding PassiveWorkoutInstructionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask under the lock before running the included binding's pending work, so a
     * change reported during that work sets a bit again instead of being wiped out. This binding
     * has no expressions of its own to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.passiveWorkoutInstructionsLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passiveWorkoutInstructionsLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
