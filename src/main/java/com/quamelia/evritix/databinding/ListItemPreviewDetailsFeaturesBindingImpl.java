/*
 * Builds the features binding and ties it to the nested tag binding so the two rebind together.
 * The include table tells mapBindings to bind the tag layout found under the root into slot 6, and
 * the constructor registers that child with setContainedBinding as observed field 0. Dirty state
 * lives in mDirtyFlags with two bits: 0x2L marks a full invalidation and 0x1L a change reported by
 * the child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach
 * stylesTag, so calling them on this binding also covers the included layout.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ListItemPreviewDetailsFeaturesBindingImpl extends ListItemPreviewDetailsFeaturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: the root, five id views and the included binding. setIncludes(0, ...) says the
        // include sits inside the view at slot 0 and lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_preview_details_features_tag"},
            new int[] {6},
            new int[] {R.layout.list_item_preview_details_features_tag});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.featuresList, 1);
        sViewsWithIds.put(R.id.focusList, 2);
        sViewsWithIds.put(R.id.preview_feature_group, 3);
        sViewsWithIds.put(R.id.preview_focus_group, 4);
        sViewsWithIds.put(R.id.preview_styles_group, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemPreviewDetailsFeaturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemPreviewDetailsFeaturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the child binding, watched as field 0 through setContainedBinding below.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesTagBinding) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.stylesTag);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1, not bit 0, marks a full invalidation; bit 0 is kept for child changes,
                // per the mapping at the end.
                mDirtyFlags = 0x2L;
        }
        this.stylesTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; pending work in the child still
        // counts.
        if (this.stylesTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stylesTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStylesTag((com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesTagBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a change with fieldId 0 sets bit 0x1L and returns true so ViewDataBinding schedules
     * a rebind. Any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeStylesTag(com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesTagBinding StylesTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared; this layout
        // writes no views of its own.
        executeBindingsOn(this.stylesTag);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stylesTag
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
