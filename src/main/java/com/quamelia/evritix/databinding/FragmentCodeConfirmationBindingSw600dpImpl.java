/*
 * Concrete binding for fragment_code_confirmation that maps, links and tracks views exactly as
 * FragmentCodeConfirmationBindingImpl does. The constructor fills six slots from the tree, two of
 * them holding bindings for included layouts, and links those bindings as children of this one.
 * Parent calls fan out to the children: invalidation, pending checks, lifecycle owner and
 * execution. Each child is an observed field whose whole-object change sets a bit in mDirtyFlags:
 * 0x1 for the form, 0x2 for the bottom buttons, 0x4 for a full invalidate.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentCodeConfirmationBindingSw600dpImpl extends FragmentCodeConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds two includes; by array position, form_code_confirmation goes to
        // slot 3 and layout_code_confirmation_bottom_buttons to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"form_code_confirmation", "layout_code_confirmation_bottom_buttons"},
            new int[] {3, 5},
            new int[] {R.layout.form_code_confirmation, R.layout.layout_code_confirmation_bottom_buttons});
        // Slots 1, 2 and 4 go to views found by id, filling the gaps the includes leave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.container_view, 2);
        sViewsWithIds.put(R.id.hal_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCodeConfirmationBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must cover slot 5, the bottom-buttons include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCodeConfirmationBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per included binding, numbered 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (com.quamelia.evritix.databinding.FormCodeConfirmationBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.quamelia.evritix.databinding.LayoutCodeConfirmationBottomButtonsBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the children to this binding means their rebind requests are routed through it.
        setContainedBinding(this.formCodeConfirmation);
        setContainedBinding(this.layoutCodeConfirmationBottomButtons);
        setRootTag(root);
        // Runs after the children are linked, since invalidateAll calls into both of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than adds to existing bits, so child bits 0x1 and 0x2 are
                // dropped while both children are fully invalidated below.
                mDirtyFlags = 0x4L;
        }
        this.formCodeConfirmation.invalidateAll();
        this.layoutCodeConfirmationBottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding makes the whole binding pending.
        if (this.formCodeConfirmation.hasPendingBindings()) {
            return true;
        }
        if (this.layoutCodeConfirmationBottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.formCodeConfirmation.setLifecycleOwner(lifecycleOwner);
        this.layoutCodeConfirmationBottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 and 1 return false with no flag change.
        switch (localFieldId) {
            case 0 :
                return onChangeFormCodeConfirmation((com.quamelia.evritix.databinding.FormCodeConfirmationBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCodeConfirmationBottomButtons((com.quamelia.evritix.databinding.LayoutCodeConfirmationBottomButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormCodeConfirmation(com.quamelia.evritix.databinding.FormCodeConfirmationBinding FormCodeConfirmation, int fieldId) {
        // Only fieldId 0 sets 0x1; for example fieldId 2 returns false and mDirtyFlags is
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCodeConfirmationBottomButtons(com.quamelia.evritix.databinding.LayoutCodeConfirmationBottomButtonsBinding LayoutCodeConfirmationBottomButtons, int fieldId) {
        // Mirrors the form handler with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting first means a child change raised during the two passes below leaves a
            // fresh bit set.
            mDirtyFlags = 0;
        }
        // Each included binding is executed as part of this pass, form before bottom buttons.
        executeBindingsOn(this.formCodeConfirmation);
        executeBindingsOn(this.layoutCodeConfirmationBottomButtons);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formCodeConfirmation
        flag 1 (0x2L): layoutCodeConfirmationBottomButtons
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
