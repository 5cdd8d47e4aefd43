/*
 * Binds the Sw600dp overview layout with the same six slots, bits and pass-through behavior as
 * FragmentWeightsWorkoutSummaryOverviewBindingImpl. It hands the root, the buttons binding, the
 * muscle view, a content view and two RecyclerViews to its superclass. A rebind only clears its
 * bits and flushes the buttons binding, since no variables are kept here.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWeightsWorkoutSummaryOverviewBindingSw600dpImpl extends FragmentWeightsWorkoutSummaryOverviewBinding  {

    /**
     * The root in slot 0 includes weights_overview_exercise_buttons_layout. Its binding is put in
     * bindings slot 1 and read as buttonLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, buttons binding at 1, and the id-mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"weights_overview_exercise_buttons_layout"},
            new int[] {1},
            new int[] {R.layout.weights_overview_exercise_buttons_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the constructor casts: 2 muscle view, 3 content view, 4
        // details list, 5 engagement list.
        sViewsWithIds.put(R.id.muscle_system_view, 2);
        sViewsWithIds.put(R.id.overview_tab_content, 3);
        sViewsWithIds.put(R.id.recycler_view_completed_workout_details, 4);
        sViewsWithIds.put(R.id.recycler_view_muscle_engagement, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWeightsWorkoutSummaryOverviewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWeightsWorkoutSummaryOverviewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, index 0, which is the buttons binding.
        super(bindingComponent, root, 1
            , (com.quamelia.evritix.databinding.WeightsOverviewExerciseButtonsLayoutBinding) bindings[1]
            , (com.quamelia.evritix.ui.musclesystem.HumanMuscleFormView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.buttonLayout);
        setRootTag(root);
        // Sets only the 0x2 full-refresh bit, which replaces the all-ones starting value, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never checks 0x2. The bit only marks work as pending until the
                // pass resets the flags to zero.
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
        // An unflushed change in the buttons binding also counts as pending here.
        if (this.buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept for any id, and the method returns true every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to the buttons binding, so both observe with the same lifecycle.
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
        // A change with field id 0 sets bit 0x1 and returns true so a rebind follows. Any other
        // field id returns false.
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
        // The bits are reset without being read, because nothing here depends on them. The buttons
        // binding is then flushed in this same pass.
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
