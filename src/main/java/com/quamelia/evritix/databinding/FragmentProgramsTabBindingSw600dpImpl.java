/*
 * Binding for the sw600dp variant of the programs tab layout, which adds a resultBracketsTitle
 * view to the default arrangement. The same two includes sit in slots 3 and 4, under containers in
 * slots 1 and 2. Eleven id-mapped views fill slots 5 to 15, so every later slot is one higher than
 * in the default variant. The error screen include is kept in the private mboundView2, and the
 * public genericErrorScreen receives null. Both includes are invalidated, checked, given the
 * lifecycle owner and executed along with this binding.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentProgramsTabBindingSw600dpImpl extends FragmentProgramsTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots, one more than the default variant, because resultBracketsTitle takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_no_connection2"},
            new int[] {3},
            new int[] {R.layout.fragment_no_connection2});
        sIncludes.setIncludes(2, 
            new String[] {"generic_error_screen"},
            new int[] {4},
            new int[] {R.layout.generic_error_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filtersHeader, 5);
        sViewsWithIds.put(R.id.filtersTitleResult, 6);
        // Placing this id in slot 7 pushes clearFiltersTitle to 8 and each later view one higher;
        // for example workout_programs_main_layout moves from 14 to 15, matching the cast on
        // bindings[15] below.
        sViewsWithIds.put(R.id.resultBracketsTitle, 7);
        sViewsWithIds.put(R.id.clearFiltersTitle, 8);
        sViewsWithIds.put(R.id.sortingHeaderTitle, 9);
        sViewsWithIds.put(R.id.sortingIcon, 10);
        sViewsWithIds.put(R.id.baseCategoriesContainer, 11);
        sViewsWithIds.put(R.id.categories_list, 12);
        sViewsWithIds.put(R.id.programs_no_content_container, 13);
        sViewsWithIds.put(R.id.errors_container, 14);
        sViewsWithIds.put(R.id.workout_programs_main_layout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.quamelia.evritix.databinding.FragmentNoConnection2Binding mboundView1;
    @Nullable
    private final com.quamelia.evritix.databinding.GenericErrorScreenBinding mboundView2;

    public FragmentProgramsTabBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProgramsTabBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the shifted slots; null goes to the public genericErrorScreen, and the
        // error screen include in slot 4 is assigned to mboundView2 below instead.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.quamelia.evritix.databinding.GenericErrorScreenBinding) null
            , (com.quamelia.evritix.ui.view.components.nocontent.WorkoutsNoContentView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quamelia.evritix.databinding.FragmentNoConnection2Binding) bindings[3];
        setContainedBinding(this.mboundView1);
        // This private field is this class's only reference to the error screen include, so
        // invalidation, pending checks, lifecycle and execution all reach it through mboundView2.
        this.mboundView2 = (com.quamelia.evritix.databinding.GenericErrorScreenBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.workoutProgramsGenericErrorContainer.setTag(null);
        this.workoutProgramsNoConnectionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks this binding itself; the includes are invalidated directly below
                // rather than through flag bits.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes are held only in private fields here, so this override is the only way
        // they receive the lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is typed as the error screen binding; on a whole-object change, field id
        // 0, onChangeGenericErrorScreen sets bit 0 and returns true so a rebind is requested, and
        // any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeGenericErrorScreen((com.quamelia.evritix.databinding.GenericErrorScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenericErrorScreen(com.quamelia.evritix.databinding.GenericErrorScreenBinding GenericErrorScreen, int fieldId) {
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
        // Zeroing the flags, then running the no-connection and error screen includes in the same
        // order as invalidateAll, completes the pass; nothing else is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GenericErrorScreen
        flag 1 (0x2L): null
    flag mapping end*/
}
