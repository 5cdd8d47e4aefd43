/*
 * Concrete binding for activity_pair_user_four. It maps sixteen slots, the root plus fifteen views
 * with ids, into the base fields and has nothing to bind afterward. With no variables and no
 * observed fields, the dirty mask only carries a full-refresh bit. invalidateAll sets that bit and
 * executeBindings clears it, so hasPendingBindings reports true between those two calls.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ActivityPairUserFourBindingImpl extends ActivityPairUserFourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout has no included layouts; every slot comes from an id.
        sIncludes = null;
        // Indices 1 to 15 must match the casts in the private constructor, and index 0 is kept for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connected_device, 1);
        sViewsWithIds.put(R.id.hal_container, 2);
        sViewsWithIds.put(R.id.pair_user_skip, 3);
        sViewsWithIds.put(R.id.user_four_button, 4);
        sViewsWithIds.put(R.id.user_four_initials, 5);
        sViewsWithIds.put(R.id.user_four_name, 6);
        sViewsWithIds.put(R.id.user_one_button, 7);
        sViewsWithIds.put(R.id.user_one_initials, 8);
        sViewsWithIds.put(R.id.user_one_name, 9);
        sViewsWithIds.put(R.id.user_three_button, 10);
        sViewsWithIds.put(R.id.user_three_initials, 11);
        sViewsWithIds.put(R.id.user_three_name, 12);
        sViewsWithIds.put(R.id.user_two_button, 13);
        sViewsWithIds.put(R.id.user_two_initials, 14);
        sViewsWithIds.put(R.id.user_two_name, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPairUserFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: index 0 for the root and indices 1 to 15 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPairUserFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never receives an id to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial mask to 0x1 and schedules one pass, which clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has only the one full-refresh bit, so an assignment and an OR would
                // give the same result.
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
        // No variables are declared, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every call returns false and
        // asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push, so clearing the mask under the lock is the whole pass and
        // ends the pending state.
        synchronized(this) {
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
