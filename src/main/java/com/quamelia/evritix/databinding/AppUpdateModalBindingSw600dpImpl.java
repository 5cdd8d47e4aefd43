/*
 * Binds the sw600dp variant of the app update modal layout, whose root is a FrameLayout. It fills
 * the same AppUpdateModalBinding fields from a smaller id map. This layout maps no close_button
 * id, so the superclass slot that AppUpdateModalBindingImpl fills with its close_button view
 * receives null here. Dirty-flag handling matches that class: invalidateAll sets the one flag and
 * requests a rebind, executeBindings clears it, and no variables or observed fields exist.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class AppUpdateModalBindingSw600dpImpl extends AppUpdateModalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes start at 1 because slot 0 is the FrameLayout root; with no close button, the
        // icon takes index 1 here.
        sViewsWithIds.put(R.id.app_update_icon, 1);
        sViewsWithIds.put(R.id.modal_title, 2);
        sViewsWithIds.put(R.id.modal_description, 3);
        sViewsWithIds.put(R.id.modal_secondary, 4);
        sViewsWithIds.put(R.id.modal_primary, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppUpdateModalBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppUpdateModalBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second view argument is null, so code that uses the close-button field must handle
        // null for this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        boolean variableSet = true;
            // Accepts any id and reports true while storing nothing.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins fully set so the binding counts as pending before the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
