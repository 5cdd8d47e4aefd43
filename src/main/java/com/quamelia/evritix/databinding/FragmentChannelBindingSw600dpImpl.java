/*
 * Concrete binding for fragment_channel with the same slot mapping, view casts and flag handling
 * as FragmentChannelBindingImpl. The constructor fills a twelve-slot array from the tree, passes
 * slots 1 to 11 to FragmentChannelBinding, and keeps slot 0 as the root. Since there are no
 * variables or observed fields, mDirtyFlags is the only state: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings resets it to zero.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentChannelBindingSw600dpImpl extends FragmentChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids to array slots, numbered 1 to 11 in the order the constructor casts them; slot 0
        // belongs to the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baseCategoriesContainer, 1);
        sViewsWithIds.put(R.id.categories_list, 2);
        sViewsWithIds.put(R.id.channel_no_content_container, 3);
        sViewsWithIds.put(R.id.clearFiltersTitle, 4);
        sViewsWithIds.put(R.id.errors_container, 5);
        sViewsWithIds.put(R.id.filtersHeader, 6);
        sViewsWithIds.put(R.id.filtersTitleResult, 7);
        sViewsWithIds.put(R.id.no_content_alert, 8);
        sViewsWithIds.put(R.id.resultBracketsTitle, 9);
        sViewsWithIds.put(R.id.sortingHeaderTitle, 10);
        sViewsWithIds.put(R.id.sortingIcon, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentChannelBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 12 covers slots 0 through 11; a shorter one would leave no room for
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChannelBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base class observes nothing for this binding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView) bindings[2]
            , (com.quamelia.evritix.ui.view.components.nocontent.WorkoutsNoContentView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping has already used the root's tag to place it at index 0, so the tag is cleared
        // here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction leaves a pending rebind, so hasPendingBindings
        // reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; assignment also overwrites the all-ones initial value.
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
        // Returns true whatever variableId is given, without storing the variable.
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
            // Only resets the flag; no view is written during the pass.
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
