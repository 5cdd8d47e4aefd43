/*
 * Locates the recommendation card's sixteen views in one pass over the inflated tree and passes
 * them, cast to their declared types, to the parent constructor. The ConstraintLayout root is kept
 * in a separate field. sViewsWithIds maps each id to a slot in the array that mapBindings fills,
 * with slot 0 reserved for the root. A single dirty-flag word, read and written under the instance
 * lock, tracks whether a rebind is pending. invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ListItemRecommendationCardBindingImpl extends ListItemRecommendationCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the cast indices in the private constructor. For example,
        // R.id.favorite_image_button maps to 8, and bindings[8] is cast to LottieAnimationView.
        sViewsWithIds.put(R.id.brickyard, 1);
        sViewsWithIds.put(R.id.brickyard_background, 2);
        sViewsWithIds.put(R.id.complete_marker, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.description_label, 5);
        sViewsWithIds.put(R.id.duration, 6);
        sViewsWithIds.put(R.id.duration_label, 7);
        sViewsWithIds.put(R.id.favorite_image_button, 8);
        sViewsWithIds.put(R.id.label, 9);
        // This id is written in camel case while the rest use underscores. The table must use the
        // exact name the layout declares, or the lookup will not compile.
        sViewsWithIds.put(R.id.labelContainer, 10);
        sViewsWithIds.put(R.id.members_banner, 11);
        sViewsWithIds.put(R.id.new_flag, 12);
        sViewsWithIds.put(R.id.thumbnail, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.tooltip_icon, 15);
        sViewsWithIds.put(R.id.tooltip_label, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemRecommendationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root in slot 0 plus sixteen views in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemRecommendationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. If the view at an id is a
        // different class, the cast throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.quamelia.evritix.ui.view.components.FallbackImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on the root so
        // that DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 1 and asks for the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flags hold 1, so this reports true until executeBindings has
            // run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are only reset to 0. The lock pairs with invalidateAll and
            // hasPendingBindings so the 64-bit value is never read half-written.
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
