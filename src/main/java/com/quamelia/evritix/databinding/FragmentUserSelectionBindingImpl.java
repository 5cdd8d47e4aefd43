/*
 * Builds the user-selection binding by finding every view of the layout in one pass and handing
 * the results to the parent constructor. A static table maps each view id to a slot in a 14-entry
 * array, and slot 0 holds the root, which becomes screen. The binding has no variables and no
 * observed fields. Its dirty flags therefore only record that a first pass is due, and
 * executeBindings just clears them.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentUserSelectionBindingImpl extends FragmentUserSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table fills slots 1 to 13 by id. sIncludes is null because this layout contains no
        // included binding layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hal_container, 1);
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.optionsList, 5);
        sViewsWithIds.put(R.id.guest_text, 6);
        sViewsWithIds.put(R.id.no_connection_container, 7);
        sViewsWithIds.put(R.id.no_connection2_title, 8);
        sViewsWithIds.put(R.id.no_connection_image, 9);
        sViewsWithIds.put(R.id.no_connection_layout, 10);
        sViewsWithIds.put(R.id.no_network_connection_msg, 11);
        sViewsWithIds.put(R.id.bottom_buttons, 12);
        sViewsWithIds.put(R.id.no_connection2_wifi_button, 13);
    }
    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 14 entries, indexed by the slot numbers in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUserSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. The casts follow the parent's parameter order, not slot
        // order. For example, bindings[12] becomes bottomButtons and bindings[0], the root,
        // becomes screen.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag the root carried for mapping, then stores this binding on the root so
        // bind and DataBindingUtil.getBinding can find it later.
        this.screen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it and then requesting a rebind
                // schedules one pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no change marks anything dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views. Clearing the flags makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
