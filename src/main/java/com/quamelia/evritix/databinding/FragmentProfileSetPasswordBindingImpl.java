/*
 * Concrete binding for the set-password layout, which binds no expressions of its own but hosts
 * three included layouts. Static tables tell mapBindings that the root in slot 0 includes an error
 * bar and two password fields in slots 1 to 3, and that four plain views go in slots 4 to 7. Each
 * included binding is registered as contained and observed as a local field. A whole-object change
 * in one sets its dirty bit; executeBindings clears the bits and re-executes all three children in
 * the order invalidateAll uses.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentProfileSetPasswordBindingImpl extends FragmentProfileSetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the slot count; setIncludes on slot 0 pairs each included layout name
        // with its target slot and layout resource, so the first form_field_password lands in slot
        // 2 and the second in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar", "form_field_password", "form_field_password"},
            new int[] {1, 2, 3},
            new int[] {R.layout.error_bar, R.layout.form_field_password, R.layout.form_field_password});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_password_title, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.set_password_sub_title, 6);
        sViewsWithIds.put(R.id.save_button, 7);
    }

    public FragmentProfileSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one observed field per include; slot 2, the first password
        // include, becomes newPassword, and slot 3 becomes confirmNewPassword.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[3]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[1]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Links each included binding to this one, so that rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.confirmNewPassword);
        setContainedBinding(this.errorBarPasswordChange);
        setContainedBinding(this.newPassword);
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks this binding itself; child bits 0 to 2 stay clear because each child
                // is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        errorBarPasswordChange.invalidateAll();
        newPassword.invalidateAll();
        confirmNewPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work keeps the whole binding pending even when this
        // binding's flags are zero.
        if (errorBarPasswordChange.hasPendingBindings()) {
            return true;
        }
        if (newPassword.hasPendingBindings()) {
            return true;
        }
        if (confirmNewPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives every included binding the same lifecycle owner, so observation inside them starts
        // and stops together with this binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorBarPasswordChange.setLifecycleOwner(lifecycleOwner);
        newPassword.setLifecycleOwner(lifecycleOwner);
        confirmNewPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 follow the flag mapping: 0 is confirmNewPassword, 1 the error bar and 2
        // newPassword; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmNewPassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
            case 1 :
                return onChangeErrorBarPasswordChange((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
            case 2 :
                return onChangeNewPassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmNewPassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding ConfirmNewPassword, int fieldId) {
        // Field id 0 is the data binding library's id for a change of all properties; any other
        // property change leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBarPasswordChange(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarPasswordChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding NewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed under the lock before the children run, so a change arriving during
            // the pass sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Children run in the same order as in invalidateAll: error bar, new password, confirm
        // password.
        executeBindingsOn(errorBarPasswordChange);
        executeBindingsOn(newPassword);
        executeBindingsOn(confirmNewPassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ConfirmNewPassword
        flag 1 (0x2L): ErrorBarPasswordChange
        flag 2 (0x4L): NewPassword
        flag 3 (0x8L): null
    flag mapping end*/
}
