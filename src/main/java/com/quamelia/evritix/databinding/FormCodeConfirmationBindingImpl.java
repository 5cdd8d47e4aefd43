/*
 * Backs a layout that embeds two other binding layouts. The constructor maps the root, the two
 * included layouts and one id-tagged TextView into a four-slot array. It then registers both child
 * bindings as contained so they rebind through this one. Invalidation, pending-binding checks,
 * lifecycle owner changes and binding execution are passed down to both children. A three-bit
 * dirty flag records which child signalled a whole-object change and whether everything was
 * invalidated.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FormCodeConfirmationBindingImpl extends FormCodeConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four entries, one per slot in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the root holding the include tags; the form_field and error_bar includes fill
        // slots 1 and 2 as bindings of those two layouts.
        sIncludes.setIncludes(0, 
            new String[] {"form_field", "error_bar"},
            new int[] {1, 2},
            new int[] {R.layout.form_field, R.layout.error_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the TextView needs an id entry; the includes are placed through sIncludes.
        sViewsWithIds.put(R.id.get_confirmation_code_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FormCodeConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FormCodeConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: confirmationCode is field 0 and errorBar field 1, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.quamelia.evritix.databinding.FormFieldBinding) bindings[1]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes confirmationCode a child of this binding so its rebind requests go through this
        // one.
        setContainedBinding(this.confirmationCode);
        setContainedBinding(this.errorBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the whole-binding mark; bits 0x1L and 0x2L are kept for child
                // change notices.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so their flags are set before this binding's rebind runs.
        this.confirmationCode.invalidateAll();
        this.errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts even when this binding's own flags are zero.
        if (this.confirmationCode.hasPendingBindings()) {
            return true;
        }
        if (this.errorBar.hasPendingBindings()) {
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
        // Passed to each child so both included layouts follow the same lifecycle owner.
        this.confirmationCode.setLifecycleOwner(lifecycleOwner);
        this.errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmationCode((com.quamelia.evritix.databinding.FormFieldBinding) object, fieldId);
            case 1 :
                return onChangeErrorBar((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmationCode(com.quamelia.evritix.databinding.FormFieldBinding ConfirmationCode, int fieldId) {
        // fieldId 0 means the whole child changed: flags 0 become 0x1L and true is returned, while
        // any other fieldId leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBar(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, after the flags are cleared.
        executeBindingsOn(this.confirmationCode);
        executeBindingsOn(this.errorBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmationCode
        flag 1 (0x2L): errorBar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
