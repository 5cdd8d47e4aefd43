/*
 * Builds the concrete binding for fragment_workout_complete. The static table gives each of the
 * twelve view ids a slot from 1 to 12 in the array that mapBindings fills from the root view. The
 * private constructor casts each slot to its declared widget type in parent-constructor order and
 * keeps slot 0 as the root ConstraintLayout. No variables or observed fields exist, so the rebind
 * cycle only sets one dirty flag in invalidateAll and clears it in executeBindings.
 * hasPendingBindings reads the flag in between.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWorkoutCompleteBindingImpl extends FragmentWorkoutCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with the array slot that the constructor later casts. For
        // example, R.id.skip lands in slot 5 and becomes the Button field skip.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.intensity_rating, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.rating_container, 4);
        sViewsWithIds.put(R.id.skip, 5);
        sViewsWithIds.put(R.id.title_guideline, 6);
        sViewsWithIds.put(R.id.workout_complete_burst, 7);
        sViewsWithIds.put(R.id.workout_complete_footer_message, 8);
        sViewsWithIds.put(R.id.workout_complete_rating_message, 9);
        sViewsWithIds.put(R.id.workout_complete_title, 10);
        sViewsWithIds.put(R.id.workout_complete_trophy, 11);
        // Slot 12 is the highest, which is why mapBindings is asked for thirteen entries.
        sViewsWithIds.put(R.id.workout_rating, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWorkoutCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers the root at slot 0 and the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so ViewDataBinding tracks no observables for this layout.
        // The casts run in slot order, and a view whose type differs from its cast fails here with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.quamelia.evritix.ui.view.components.AnimatedIntensityRatingView) bindings[2]
            , (com.quamelia.evritix.ui.view.components.IndicatorDotsView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.quamelia.evritix.ui.view.components.AnimatedWorkoutRatingView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removing the root's tag leaves it free for setRootTag, which records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 is defined; setting it is enough to make hasPendingBindings true.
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
            // There are no variable fields, so the argument is discarded and every id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local field ids exist, so no observable can set the dirty flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a bound value, so a rebind does nothing but reset the flags.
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
