/*
 * Binds the default fragment_preview layout. It finds the root and sixteen views by id in one walk
 * of the view tree and passes them to the base class. The layout has no variables or expressions,
 * so no listener is registered and executeBindings only clears the dirty flag. mDirtyFlags uses
 * the single bit 0x1 to mark a full invalidation. The constructor calls invalidateAll after the
 * fields are set, so the first scheduled pass sees a complete binding.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentPreviewBindingImpl extends FragmentPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so mapBindings creates no child bindings.
        sIncludes = null;
        // Each id maps to the slot that the constructor casts, from header at 1 to title at 16.
        // Slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.new_tag, 2);
        sViewsWithIds.put(R.id.preview_change_left_button, 3);
        sViewsWithIds.put(R.id.preview_change_right_button, 4);
        sViewsWithIds.put(R.id.preview_close_button_second, 5);
        sViewsWithIds.put(R.id.preview_details_list_view, 6);
        sViewsWithIds.put(R.id.preview_favorite_button, 7);
        sViewsWithIds.put(R.id.preview_favorite_button_second, 8);
        sViewsWithIds.put(R.id.preview_image, 9);
        sViewsWithIds.put(R.id.preview_launch, 10);
        sViewsWithIds.put(R.id.preview_launch_text, 11);
        sViewsWithIds.put(R.id.preview_main_layout, 12);
        sViewsWithIds.put(R.id.preview_preview_button, 13);
        sViewsWithIds.put(R.id.preview_start_or_go_button, 14);
        sViewsWithIds.put(R.id.preview_unlock_membership, 15);
        sViewsWithIds.put(R.id.title, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots, the root plus the sixteen views mapped by id. Adding an id to the
        // map requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed slots, onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.quamelia.evritix.ui.view.components.FallbackImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single invalidate-all bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true between invalidateAll and the next executeBindings, since no other
            // method here sets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every slot id falls through to false and never requests
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. With no expressions, no view is written.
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
