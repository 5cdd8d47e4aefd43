/*
 * Binds the views of the animated workout-rating layout to typed fields; the layout has no data
 * variables. The public constructor has mapBindings fill a ten-slot array from the root, placing
 * each id-matched view at its fixed index. The private constructor casts each slot to its view
 * type and passes it to the parent. A single long of dirty flags, read and written under the
 * instance lock, records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it because there is nothing to evaluate.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.InvalidateOnResizeImageView;

public class ViewWorkoutRatingAnimatedBindingImpl extends ViewWorkoutRatingAnimatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot index. A number changed here must also change in the
        // matching cast in the private constructor, and the size passed to mapBindings must stay
        // above the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_great_title, 1);
        sViewsWithIds.put(R.id.good_title, 2);
        sViewsWithIds.put(R.id.awesome_title, 3);
        sViewsWithIds.put(R.id.icon_not_great_container, 4);
        sViewsWithIds.put(R.id.icon_not_great, 5);
        sViewsWithIds.put(R.id.icon_good_container, 6);
        sViewsWithIds.put(R.id.icon_good, 7);
        sViewsWithIds.put(R.id.icon_awesome_container, 8);
        sViewsWithIds.put(R.id.icon_awesome, 9);
    }

    public ViewWorkoutRatingAnimatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 10 because slot 0 holds the root container and ids fill slots 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutRatingAnimatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order, not slot order. For
        // example, slot 3, mapped from awesome_title, comes first, and slot 1 comes ninth.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (InvalidateOnResizeImageView) bindings[9]
            , (FrameLayout) bindings[8]
            , (InvalidateOnResizeImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (InvalidateOnResizeImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // The container's tag is cleared once it has been mapped. setRootTag then stores this
        // binding on the root, so later lookups from that view return this instance.
        this.ratingsContainer.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first scheduled pass run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any non-zero value makes
                // hasPendingBindings report true.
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
        // The layout declares no variables, so no id is matched and true is returned for every
        // call.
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
            // There are no expressions to apply, so a rebind only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
