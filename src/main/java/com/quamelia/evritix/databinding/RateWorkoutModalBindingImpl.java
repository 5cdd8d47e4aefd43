/*
 * Concrete binding for rate_workout_modal. It maps nine view ids to slots 1 to 9 of a ten-slot
 * array, keeps slot 0 as a private root field, and passes the rest to the parent constructor in
 * slot order. No variables or observables exist for this layout. Because of that, each binding
 * pass only clears the one-bit dirty mask that the constructor set through invalidateAll, and
 * hasPendingBindings reports whether that mask is still nonzero.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class RateWorkoutModalBindingImpl extends RateWorkoutModalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the slot equal to its position in the parent constructor. Slots 1 to 9 hold
        // the nine exposed views and slot 0 holds the root, so mapBindings is sized 10. Adding a
        // view means extending this table, the count and the constructor casts together.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.content_panel, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.intensity_rating, 4);
        sViewsWithIds.put(R.id.intensity_section_title, 5);
        sViewsWithIds.put(R.id.modal_primary, 6);
        sViewsWithIds.put(R.id.modal_secondary, 7);
        sViewsWithIds.put(R.id.rating, 8);
        sViewsWithIds.put(R.id.workout_section_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public RateWorkoutModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RateWorkoutModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.quamelia.evritix.ui.view.components.IntensityRatingView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.quamelia.evritix.ui.view.components.WorkoutRatingView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout depends on data, so a pass only clears the mask. For example,
            // right after construction the mask is 0x1, and it becomes 0 here.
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
