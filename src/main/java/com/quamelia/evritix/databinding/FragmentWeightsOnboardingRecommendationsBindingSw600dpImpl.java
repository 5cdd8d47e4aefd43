/*
 * Wraps a layout whose root is a ConstraintLayout and passes twelve of its child views, found by
 * id, to the parent binding's constructor. It declares no variables and observes no fields. The
 * dirty-flag cycle only records that a first pass is due, and clears that mark when the pass runs.
 * The public constructor maps the view tree and the private one casts the mapped views. Then
 * invalidateAll and executeBindings take mDirtyFlags from pending to zero.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWeightsOnboardingRecommendationsBindingSw600dpImpl extends FragmentWeightsOnboardingRecommendationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 holds the root,
        // so the ids take slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weights_onboarding_exercise_video_player, 1);
        sViewsWithIds.put(R.id.weights_onboarding_pushup_group, 2);
        sViewsWithIds.put(R.id.weights_onboarding_pushup_radio_group, 3);
        sViewsWithIds.put(R.id.weights_onboarding_reps_radio_group, 4);
        sViewsWithIds.put(R.id.weights_onboarding_values_next_button, 5);
        sViewsWithIds.put(R.id.weights_onboarding_weight_group, 6);
        sViewsWithIds.put(R.id.weights_onboarding_weight_radio_button_1, 7);
        sViewsWithIds.put(R.id.weights_onboarding_weight_radio_button_2, 8);
        sViewsWithIds.put(R.id.weights_onboarding_weight_radio_button_3, 9);
        sViewsWithIds.put(R.id.weights_onboarding_weight_radio_button_4, 10);
        sViewsWithIds.put(R.id.weights_onboarding_weight_radio_group, 11);
        sViewsWithIds.put(R.id.weights_onboarding_weight_title, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWeightsOnboardingRecommendationsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at index 0 plus twelve id slots. It must stay one above
        // the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWeightsOnboardingRecommendationsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the view type found at
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that located the root during mapping, so it does not stay on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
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
        // With no observed fields there are no cases, so every change report returns false and
        // causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so a pass only clears the flags. After that,
            // hasPendingBindings reports false.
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
