/*
 * Connects an inflated manage-your-goals layout to the eleven view fields of its abstract binding.
 * A static table assigns each named view a slot from 1 to 11, and mapBindings fills a twelve-slot
 * array with the root at slot 0. The private constructor casts each slot to its declared type in
 * the same order. Nothing is observed and no variables exist, so the dirty flag only tracks the
 * one pending rebind.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentManageYourGoalsBindingImpl extends FragmentManageYourGoalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 11 in the alphabetical order of the id names. The private
        // constructor reads them in that same order, so an id added here needs a matching cast
        // there.
        sViewsWithIds.put(R.id.back_button_manage_goals, 1);
        sViewsWithIds.put(R.id.consistency_goal_container, 2);
        sViewsWithIds.put(R.id.distance_goal_container, 3);
        sViewsWithIds.put(R.id.fitness_goals_container, 4);
        sViewsWithIds.put(R.id.workout_distance_bottom_label, 5);
        sViewsWithIds.put(R.id.workout_distance_value, 6);
        sViewsWithIds.put(R.id.workout_time_consistency_bottom_label, 7);
        sViewsWithIds.put(R.id.workout_time_consistency_value, 8);
        sViewsWithIds.put(R.id.workout_time_goal_bottom_label, 9);
        sViewsWithIds.put(R.id.workout_time_goal_container, 10);
        sViewsWithIds.put(R.id.workout_time_goal_value, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentManageYourGoalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold eleven named views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentManageYourGoalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered, which is why
        // onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapBindings has read it, so only the binding
        // reference set by setRootTag stays on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock, because requestRebind and executeBindings may run on a
                // different thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set; the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Every field change is ignored because there are no observed fields to map.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does, because no view property depends on data.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
