/*
 * Implements FragmentNoConnection2Binding. mapBindings walks the inflated tree once and fills a
 * fourteen-slot array: the root ConstraintLayout goes in slot 0 and thirteen id-mapped views go in
 * slots 1 to 13. Those thirteen views are cast and passed to the parent constructor in slot order.
 * The layout has no variables or observed fields, so invalidateAll, requestRebind and
 * executeBindings only set and clear mDirtyFlags. That flag is guarded by the instance lock.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentNoConnection2BindingImpl extends FragmentNoConnection2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot number. The constructor's casts rely on these numbers, so
        // changing a slot here means changing the matching cast and the parent constructor's
        // argument position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_buttons, 1);
        // Slot 2 is cast to Button. If this id's view stops being a Button, the cast throws during
        // construction.
        sViewsWithIds.put(R.id.no_connection2_dismiss_button, 2);
        sViewsWithIds.put(R.id.no_connection2_title, 3);
        sViewsWithIds.put(R.id.no_connection2_wifi_button, 4);
        sViewsWithIds.put(R.id.no_connection_image, 5);
        sViewsWithIds.put(R.id.no_connection_layout, 6);
        // Slot 7 is the only ConstraintLayout other than the root, which is in slot 0.
        sViewsWithIds.put(R.id.no_connection_modal, 7);
        sViewsWithIds.put(R.id.no_internet_connection, 8);
        sViewsWithIds.put(R.id.no_internet_connection_bullet_points, 9);
        sViewsWithIds.put(R.id.no_internet_msg_point1, 10);
        sViewsWithIds.put(R.id.no_internet_msg_point2, 11);
        sViewsWithIds.put(R.id.no_internet_msg_point3, 12);
        // 13 is the highest slot, so the array needs 14 entries.
        sViewsWithIds.put(R.id.no_network_connection_msg, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentNoConnection2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 entries cover the root at slot 0 and slots 1 to 13 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNoConnection2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order from 1 to 13. Their order has to match the parent
        // constructor's parameter order, or views would land in the wrong fields or fail to cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root that mapBindings found by its tag, not through the id map.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears that marker tag now that the lookup is done.
        this.mboundView0.setTag(null);
        // Makes this binding retrievable later from the root view through DataBindingUtil.
        setRootTag(root);
        // Schedules an initial rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag defined for this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variableId is treated as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole rebind is this reset; no view is updated.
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
