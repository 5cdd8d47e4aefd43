/*
 * Binds the weight_picker layout: a root ConstraintLayout holding a number picker and a units
 * label, with no data variables. mapBindings fills three slots from the root. The ids in
 * sViewsWithIds set slots 1 and 2, and slot 0 holds the root. The parent receives the picker and
 * the label, and this class keeps the root in a private field. One lock-guarded long marks a
 * pending rebind; invalidateAll sets it and executeBindings clears it.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class WeightPickerBindingImpl extends WeightPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 must agree with the casts in the private constructor and stay below the
        // size 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.np_weight_picker_spinner, 1);
        sViewsWithIds.put(R.id.tv_weight_units, 2);
    }
    /**
     * The root layout from slot 0, kept here because the parent exposes only the picker and the
     * label.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public WeightPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WeightPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NumberPicker) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root, so it must be a ConstraintLayout or this cast fails.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding so later lookups from that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit covers everything; any non-zero value means a rebind is
                // pending.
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
        // No variables exist, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
