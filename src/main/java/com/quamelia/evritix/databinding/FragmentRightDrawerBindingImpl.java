/*
 * Builds the concrete right drawer binding from an inflated root. The static table maps each view
 * id to a slot number. mapBindings walks the tree and fills a five-slot array, with the root in
 * slot 0. The constructor hands slots 1 to 4 to the parent's view fields and then marks the
 * binding dirty. A long dirty flag, guarded by this, records whether executeBindings still has to
 * run.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentRightDrawerBindingImpl extends FragmentRightDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the indexes read in the private constructor; for example,
        // the overlay layout lands in bindings[1].
        sViewsWithIds.put(R.id.right_drawer_left_side_overlay_layout, 1);
        sViewsWithIds.put(R.id.right_drawer_layout, 2);
        sViewsWithIds.put(R.id.right_drawer_tabLayout, 3);
        sViewsWithIds.put(R.id.right_drawer_viewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FragmentRightDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is slot 0 for the root plus the four mapped ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRightDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parameter order, so bindings[2] comes first. A view of
        // another type at that id would fail the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.quamelia.evritix.ui.view.components.NoSlideViewPager) bindings[4]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on root, so a
        // later bind on the same view finds it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag moves from all ones to 0x1 before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; requestRebind then schedules
                // executeBindings, which resets it to 0.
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
        // Both arguments are ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; hasPendingBindings then reports false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
