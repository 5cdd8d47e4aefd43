/*
 * Concrete binding for the eula acceptance dialog layout, which embeds layout_eula_buttons as a
 * child binding. mapBindings fills three slots: 0 holds the root ConstraintLayout, 1 the
 * description view and 2 the child binding, which is registered below as contained. Two dirty bits
 * are kept, 0x1 for a change reported by the child and 0x2 from invalidateAll. Invalidation,
 * pending checks, the lifecycle owner and rebinds are all passed on to the child as well.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentEulaAcceptanceDialogBindingImpl extends FragmentEulaAcceptanceDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Inside slot 0, the include named layout_eula_buttons goes to slot 2 and is inflated as
        // R.layout.layout_eula_buttons, so bindings[2] arrives as a binding, not a view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_eula_buttons"},
            new int[] {2},
            new int[] {R.layout.layout_eula_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEulaAcceptanceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEulaAcceptanceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so the child binding can be observed as field 0, which onFieldChange
        // routes below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.quamelia.evritix.databinding.LayoutEulaButtonsBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as observed local field 0, so its changes arrive through
        // onFieldChange with id 0.
        setContainedBinding(this.eulaButtonsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full refresh reaches the included buttons, not only
        // this layout.
        this.eulaButtonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a dirty child still counts as pending.
        if (this.eulaButtonsLayout.hasPendingBindings()) {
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
        // Passes the owner on so the child observes with the same lifecycle.
        this.eulaButtonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEulaButtonsLayout((com.quamelia.evritix.databinding.LayoutEulaButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEulaButtonsLayout(com.quamelia.evritix.databinding.LayoutEulaButtonsBinding EulaButtonsLayout, int fieldId) {
        // Only fieldId 0 is handled. For example, with flags at 0, a call with fieldId 0 sets them
        // to 0x1 and returns true, while any other fieldId returns false and leaves them alone.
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
        // Runs the child's pending bindings after this binding's flags are cleared; nothing else
        // here needs updating.
        executeBindingsOn(this.eulaButtonsLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eulaButtonsLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
