/*
 * Connects the weights-onboarding container layout to its binding. The static id table assigns ten
 * slots, mapBindings fills them from the root, and the private constructor passes slots 1 to 9 to
 * the base while keeping the slot-0 ConstraintLayout privately. No variables or observed fields
 * exist here, so the dirty flag only marks whether a pass is due, and executeBindings clears it
 * without touching any view.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.R;

public class FragmentWeightsOnboardingContainerBindingImpl extends FragmentWeightsOnboardingContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so null is passed on to mapBindings.
        sIncludes = null;
        // The ids map to slots 1 to 9 and slot 0 is not listed; slot 0 is later cast as the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weights_onboarding_back_button, 1);
        sViewsWithIds.put(R.id.weights_onboarding_title, 2);
        sViewsWithIds.put(R.id.weights_onboarding_skip_button, 3);
        sViewsWithIds.put(R.id.weights_progress_bar_1, 4);
        sViewsWithIds.put(R.id.weights_progress_bar_2, 5);
        sViewsWithIds.put(R.id.weights_progress_bar_3, 6);
        sViewsWithIds.put(R.id.weights_progress_bar_4, 7);
        sViewsWithIds.put(R.id.weights_progress_bar_5, 8);
        sViewsWithIds.put(R.id.weights_onboarding_container, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWeightsOnboardingContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWeightsOnboardingContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that was used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means only that the flag word is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, and no variable is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
