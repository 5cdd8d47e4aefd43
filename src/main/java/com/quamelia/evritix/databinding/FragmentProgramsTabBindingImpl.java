/*
 * Default-configuration binding for the programs tab, with no expressions of its own and two
 * included layouts. Slot 1, the no-connection container, includes fragment_no_connection2 into
 * slot 3. Slot 2, the generic error container, includes generic_error_screen into slot 4, and
 * slots 5 to 14 receive views by id. resultBracketsTitle is absent and passed as null. Both
 * includes follow this binding's invalidation, pending checks, lifecycle owner and execution, but
 * only the error screen is an observed local field.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentProgramsTabBindingImpl extends FragmentProgramsTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: the root, two containers, two includes and ten views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_no_connection2"},
            new int[] {3},
            new int[] {R.layout.fragment_no_connection2});
        sIncludes.setIncludes(2, 
            new String[] {"generic_error_screen"},
            new int[] {4},
            new int[] {R.layout.generic_error_screen});
        // Each id maps to a fixed slot, and the constructor casts by slot number, so changing an
        // entry here means changing the matching cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filtersHeader, 5);
        sViewsWithIds.put(R.id.filtersTitleResult, 6);
        sViewsWithIds.put(R.id.clearFiltersTitle, 7);
        sViewsWithIds.put(R.id.sortingHeaderTitle, 8);
        sViewsWithIds.put(R.id.sortingIcon, 9);
        sViewsWithIds.put(R.id.baseCategoriesContainer, 10);
        sViewsWithIds.put(R.id.categories_list, 11);
        sViewsWithIds.put(R.id.programs_no_content_container, 12);
        sViewsWithIds.put(R.id.errors_container, 13);
        sViewsWithIds.put(R.id.workout_programs_main_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.quamelia.evritix.databinding.FragmentNoConnection2Binding mboundView1;

    public FragmentProgramsTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProgramsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only genericErrorScreen, observed as field 0; the
        // no-connection include is contained but not observed.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.quamelia.evritix.databinding.GenericErrorScreenBinding) bindings[4]
            , (com.quamelia.evritix.ui.view.components.nocontent.WorkoutsNoContentView) bindings[12]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            );
        setContainedBinding(this.genericErrorScreen);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 holds the no-connection include's binding, kept only in this private field rather
        // than as a public handle.
        this.mboundView1 = (com.quamelia.evritix.databinding.FragmentNoConnection2Binding) bindings[3];
        setContainedBinding(this.mboundView1);
        // Clears the tags that the mapping step used to find the two containers, as was done for
        // the root.
        this.workoutProgramsGenericErrorContainer.setTag(null);
        this.workoutProgramsNoConnectionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks this binding itself; bit 0 is set only by
                // onChangeGenericErrorScreen.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        genericErrorScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks run in order: own flags, then the no-connection include, then the error screen;
        // the first with work returns true.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (genericErrorScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        genericErrorScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGenericErrorScreen((com.quamelia.evritix.databinding.GenericErrorScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenericErrorScreen(com.quamelia.evritix.databinding.GenericErrorScreenBinding GenericErrorScreen, int fieldId) {
        // Only a whole-object change, field id 0, sets bit 0 and returns true, which makes the
        // library request a rebind; other ids return false.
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
        synchronized(this) {
            // Nothing is bound directly, so zeroing the flags and running both includes is the
            // whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(genericErrorScreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GenericErrorScreen
        flag 1 (0x2L): null
    flag mapping end*/
}
