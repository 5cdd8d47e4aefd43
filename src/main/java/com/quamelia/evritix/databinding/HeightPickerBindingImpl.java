/*
 * Binds the height picker layout under a LinearLayout root, mapping its two group layouts and
 * three pickers by id and passing them to HeightPickerBinding. With no variables to apply, it only
 * tracks a single dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class HeightPickerBindingImpl extends HeightPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five ids take slots 1 to 5 in the order listed, and slot 0 holds the root.
        sViewsWithIds.put(R.id.imperial_layout, 1);
        sViewsWithIds.put(R.id.feet_picker, 2);
        sViewsWithIds.put(R.id.inch_picker, 3);
        sViewsWithIds.put(R.id.metric_layout, 4);
        sViewsWithIds.put(R.id.centimeter_picker, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public HeightPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HeightPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both group layouts are filled from slots 1 and 4 here, so the Nullable fields get views
        // whenever the inflated layout contains those ids.
        super(bindingComponent, root, 0
                , (android.widget.NumberPicker) bindings[5]
                , (android.widget.NumberPicker) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.NumberPicker) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; nothing is stored because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The constructor's invalidateAll call overwrites this all-ones start value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
