/*
 * Binds the six views of the view_workout_rating layout, which is handled as an array of root
 * views rather than a single root. There is no id table, so mapBindings fills the six slots from
 * the views' binding tags across all roots. The private constructor then passes them, cast, to the
 * parent. Dirty state uses one lock-guarded long. It is set by invalidateAll, read by
 * hasPendingBindings, and cleared by executeBindings, which has no expressions to apply.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewWorkoutRatingBindingImpl extends ViewWorkoutRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewWorkoutRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots, one for each view passed to the parent. Slot indices 0 through 5 come from
        // the views' tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutRatingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root stands in as the binding's root view. For example, slot 0 becomes
        // notGreatTitle and slot 5 becomes iconAwesome.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[0]
            );
        // Each mapped view's tag is cleared once it has been collected, so the tag no longer
        // refers to a slot.
        this.awesomeTitle.setTag(null);
        this.goodTitle.setTag(null);
        this.iconAwesome.setTag(null);
        this.iconGood.setTag(null);
        this.iconNotGreat.setTag(null);
        this.notGreatTitle.setTag(null);
        // The binding is recorded on every root, so a lookup from any of them returns this
        // instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag marks everything dirty until executeBindings clears it.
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
        // No variables exist, so every id is reported as handled.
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
            // Clearing the flags is the whole rebind; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
