/*
 * Builds the concrete metrics drawer binding from an inflated root. The static table assigns slots
 * 1 to 4 to the four view ids. mapBindings fills a five-slot array with the root in slot 0. The
 * constructor passes the slots to the parent in its parameter order and marks the binding dirty. A
 * long flag, guarded by this, records whether executeBindings is still pending.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentRightDrawerMetricsBindingImpl extends FragmentRightDrawerMetricsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor; for example, the
        // overlay layout is bindings[1].
        sViewsWithIds.put(R.id.right_drawer_metrics_left_side_overlay_layout, 1);
        sViewsWithIds.put(R.id.right_drawer_metrics_layout, 2);
        sViewsWithIds.put(R.id.right_drawer_metrics_tabLayout, 3);
        sViewsWithIds.put(R.id.right_drawer_metrics_viewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FragmentRightDrawerMetricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRightDrawerMetricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] comes first because the parent lists rightDrawerMetricsLayout before the
        // overlay layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.quamelia.evritix.ui.view.components.NoSlideMetricsViewPager) bindings[4]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding as the root's tag after clearing the old one, so bind on the same
        // root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag goes from its initial all ones to 0x1; requestRebind then schedules
                // executeBindings.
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
        // The local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, making hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
