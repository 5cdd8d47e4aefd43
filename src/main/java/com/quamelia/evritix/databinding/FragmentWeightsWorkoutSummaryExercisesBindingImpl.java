/*
 * Binds the exercises layout by taking the root, the included buttons binding and the exercise
 * list from the inflated views and passing them to its superclass. It holds no variables of its
 * own. Its rebind pass only clears its bits and then flushes the buttons binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to that child as well.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWeightsWorkoutSummaryExercisesBindingImpl extends FragmentWeightsWorkoutSummaryExercisesBinding  {

    /**
     * Slot 0, the root, includes weights_overview_exercise_buttons_layout. That include's binding
     * lands in bindings slot 1, which becomes buttonLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the included buttons binding and the exercise list.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"weights_overview_exercise_buttons_layout"},
            new int[] {1},
            new int[] {R.layout.weights_overview_exercise_buttons_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list's id maps to slot 2, the index the private constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.exercise_tab_weights_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWeightsWorkoutSummaryExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWeightsWorkoutSummaryExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the buttons binding, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.quamelia.evritix.databinding.WeightsOverviewExerciseButtonsLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.buttonLayout);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. executeBindings reads no bits, so this bit only keeps
                // hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        this.buttonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the buttons binding also counts as pending here.
        if (this.buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is returned in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The buttons binding shares this binding's lifecycle owner.
        this.buttonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonLayout((com.quamelia.evritix.databinding.WeightsOverviewExerciseButtonsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonLayout(com.quamelia.evritix.databinding.WeightsOverviewExerciseButtonsLayoutBinding ButtonLayout, int fieldId) {
        // A change reported with field id 0 sets bit 0x1 and returns true to ask for a rebind.
        // Other field ids return false.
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
        // Clears all bits without reading them, because no view here depends on them, and then
        // flushes the buttons binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.buttonLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
