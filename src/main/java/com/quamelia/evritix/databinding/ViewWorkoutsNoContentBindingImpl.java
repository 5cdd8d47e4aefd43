/*
 * Binds the two text views of the view_workouts_no_content layout, which is handled as an array of
 * roots with no id table. mapBindings fills two slots from the views' binding tags. The private
 * constructor casts them and passes them up in the order subtitle, then title. The lock-guarded
 * dirty long starts non-zero and is reset to 1 by invalidateAll. executeBindings clears it, since
 * the layout has no variables or expressions.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewWorkoutsNoContentBindingImpl extends ViewWorkoutsNoContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewWorkoutsNoContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: index 0 is the title and index 1 is the subtitle.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutsNoContentBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root. Slot 1 is passed first because the parent
        // takes the subtitle before the title.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        this.workoutsNoContentSubtitle.setTag(null);
        this.workoutsNoContentTitle.setTag(null);
        // Recording the binding on all roots lets a lookup from any of them return this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit stands for every binding; a non-zero value means a rebind is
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
        // No variables are declared, so true is returned for any id and value.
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
            // Nothing is evaluated; resetting the flags only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
