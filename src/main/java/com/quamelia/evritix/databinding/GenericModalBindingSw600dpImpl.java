/*
 * Binds the sw600dp variant of the generic modal, whose root is a LinearLayout holding an
 * icon-title container and no close button. Nine ids plus the root fill a ten-slot array from
 * mapBindings. The constructor passes these views to GenericModalBinding and then marks a full
 * rebind, which executeBindings simply clears.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class GenericModalBindingSw600dpImpl extends GenericModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers differ from the RelativeLayout variant: modal_primary is slot 9 here and
        // slot 10 there. Each variant's super call must therefore read its own table.
        sViewsWithIds.put(R.id.icon_title_container, 1);
        sViewsWithIds.put(R.id.modal_icon, 2);
        sViewsWithIds.put(R.id.modal_title, 3);
        sViewsWithIds.put(R.id.modal_error_code, 4);
        sViewsWithIds.put(R.id.modal_description, 5);
        sViewsWithIds.put(R.id.modal_international_description, 6);
        sViewsWithIds.put(R.id.button_container, 7);
        sViewsWithIds.put(R.id.modal_secondary, 8);
        sViewsWithIds.put(R.id.modal_primary, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public GenericModalBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GenericModalBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // closeButton and closeButtonContainer receive null because this variant maps neither id,
        // so those fields hold null for this layout.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , null
                , null
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
     * The constructor's invalidateAll call replaces this all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
