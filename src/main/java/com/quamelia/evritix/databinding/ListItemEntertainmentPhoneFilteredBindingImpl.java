/*
 * Builds the filtered entertainment binding from a view tree and handles rebinding with one dirty
 * bit, as the layout has no variables or expressions. The public constructor asks mapBindings for
 * an eleven-slot array. The private constructor casts ten slots into the base class fields and the
 * root slot into mboundView0, then tags the root and invalidates. Each later invalidateAll sets
 * the flag and requests a rebind, and executeBindings clears it, which is all hasPendingBindings
 * checks.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ListItemEntertainmentPhoneFilteredBindingImpl extends ListItemEntertainmentPhoneFilteredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids map to slots 1 through 10 in the same order as the casts below; for example,
        // results_summary maps to 9, which is cast to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_data, 1);
        sViewsWithIds.put(R.id.entertainment_choice_image_from_url, 2);
        sViewsWithIds.put(R.id.entertainment_choice_new_flag, 3);
        sViewsWithIds.put(R.id.entertainment_choice_secondary_text, 4);
        sViewsWithIds.put(R.id.entertainment_choice_text, 5);
        sViewsWithIds.put(R.id.entertainment_info_button, 6);
        sViewsWithIds.put(R.id.members_banner, 7);
        sViewsWithIds.put(R.id.results_count, 8);
        sViewsWithIds.put(R.id.results_summary, 9);
        sViewsWithIds.put(R.id.selected_filters, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemEntertainmentPhoneFilteredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemEntertainmentPhoneFilteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is registered, so onFieldChange never has a
        // case to handle.
        super(bindingComponent, root, 0
            , (com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The root is kept apart from the fields, and its tag is cleared before setRootTag puts
        // the binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock that invalidateAll and hasPendingBindings use, so all three
        // see one consistent value.
        synchronized(this) {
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
