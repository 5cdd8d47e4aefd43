/*
 * Binds the entertainment-selection layout by finding its root and nineteen identified children by
 * id in one pass and handing them, cast to their widget types, to the parent's constructor. The
 * root is tagged with this binding so it can be found from the view, and the binding is marked
 * dirty. A lock-guarded flag word with one defined bit then records whether a rebind is pending.
 * The class binds no variables, observed fields or listeners, so executeBindings only clears that
 * bit and hasPendingBindings turns false.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentEntertainmentSelectionBindingImpl extends FragmentEntertainmentSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings resolves plain views only.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot for that id. The private constructor reads slots 1 to 19 in
        // exactly this order, so changes here and in the casts must match.
        sViewsWithIds.put(R.id.entertainment_back_button, 1);
        sViewsWithIds.put(R.id.entertainment_back_button_arrow, 2);
        sViewsWithIds.put(R.id.entertainment_cancel_button, 3);
        sViewsWithIds.put(R.id.entertainment_see_all_button, 4);
        sViewsWithIds.put(R.id.entertainment_selection_back_button, 5);
        sViewsWithIds.put(R.id.entertainment_selection_constraint_layout, 6);
        sViewsWithIds.put(R.id.entertainment_selection_etw_label, 7);
        sViewsWithIds.put(R.id.entertainment_selection_etw_layout, 8);
        sViewsWithIds.put(R.id.entertainment_selection_etw_recycler_view, 9);
        sViewsWithIds.put(R.id.entertainment_selection_radio_label, 10);
        sViewsWithIds.put(R.id.entertainment_selection_radio_recycler_view, 11);
        sViewsWithIds.put(R.id.entertainment_selection_skip_button, 12);
        sViewsWithIds.put(R.id.entertainment_selection_streaming_label, 13);
        sViewsWithIds.put(R.id.entertainment_selection_streaming_recycler_view, 14);
        sViewsWithIds.put(R.id.entertainment_selection_title, 15);
        sViewsWithIds.put(R.id.etw_entertainment_section_container, 16);
        sViewsWithIds.put(R.id.filters_button, 17);
        sViewsWithIds.put(R.id.gradient_divider, 18);
        sViewsWithIds.put(R.id.phone_entertainment_selection_skip_button, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEntertainmentSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover the root at index 0 plus nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentEntertainmentSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three RecyclerViews and several Buttons share types, so a misordered slot would still
        // cast but would fill the wrong parent field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.quamelia.evritix.ui.view.components.EntertainmentsFilterableContentView) bindings[16]
            , (com.quamelia.evritix.ui.view.components.BarFilterButton) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.Button) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's existing tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flag word with bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so any invalidation means one pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reads under the same lock as the writers and is true until executeBindings sets
            // the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered, so the empty switch falls through and false signals
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only zeroes the flags.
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
