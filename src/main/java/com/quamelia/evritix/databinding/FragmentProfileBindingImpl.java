/*
 * Concrete binding for fragment_profile that owns one included binding for fragment_no_connection2
 * and keeps it in step with itself. The constructor maps the hierarchy with an include table,
 * links the child through setContainedBinding, tags the root and invalidates both bindings. Dirty
 * bit 0x1 is set when the child reports a change and bit 0x2 on full invalidation.
 * hasPendingBindings checks this binding's flags and then the child's. executeBindings clears its
 * own flags and then runs the child's pending bindings. setLifecycleOwner passes the owner down to
 * the child as well.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records that the root in slot 0 contains one include of fragment_no_connection2, tagged
        // by that name, whose binding goes into slot 1. The size 4 matches the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_no_connection2"},
            new int[] {1},
            new int[] {R.layout.fragment_no_connection2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 1 is taken by the included layout.
        sViewsWithIds.put(R.id.profile_container, 2);
        sViewsWithIds.put(R.id.profile_no_connection_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange handles it as id 0 for the included
        // binding.
        super(bindingComponent, root, 1
            , (com.quamelia.evritix.databinding.FragmentNoConnection2Binding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container, so a rebind requested by the
        // child is routed through this binding.
        setContainedBinding(this.layoutFragmentNoConnection2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-invalidate bit. Flag 0x1 is kept for changes reported by
                // the included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its views refresh on the same pass.
        this.layoutFragmentNoConnection2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child also counts as pending for this binding.
        if (this.layoutFragmentNoConnection2.hasPendingBindings()) {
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
        // Forwards the owner so the included layout's observers follow the same lifecycle.
        this.layoutFragmentNoConnection2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFragmentNoConnection2((com.quamelia.evritix.databinding.FragmentNoConnection2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFragmentNoConnection2(com.quamelia.evritix.databinding.FragmentNoConnection2Binding LayoutFragmentNoConnection2, int fieldId) {
        // Only fieldId 0, the notification for the whole object, sets flag 0x1. Other property ids
        // return false and leave the flags untouched.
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
            // The flags are reset without being read, since no expression here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings right after, so parent and child update in
        // one pass.
        executeBindingsOn(this.layoutFragmentNoConnection2);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFragmentNoConnection2
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
