/*
 * Implements the new-password binding over an eleven-slot view array. The root is slot 0 and the
 * outer layout is slot 1. The three included bindings fill slots 2 to 4, and the rest are found by
 * id in slots 5 to 10. Each include is an observed local field with its own dirty bit, and bit 3
 * marks the layout itself. Invalidation, pending checks, lifecycle and execution run over all
 * three children in the same order.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentNewPasswordBindingImpl extends FragmentNewPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root, the outer layout, three includes and six views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All three includes sit inside the outer layout at slot 1. In order, they are the error
        // bar in slot 2, the new password in slot 3 and the confirmation in slot 4. The parallel
        // arrays must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"error_bar", "form_field_password", "form_field_password"},
            new int[] {2, 3, 4},
            new int[] {R.layout.error_bar, R.layout.form_field_password, R.layout.form_field_password});
        // Views found by id fill slots 5 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_password_form, 5);
        sViewsWithIds.put(R.id.code_confirmation_header_bar, 6);
        sViewsWithIds.put(R.id.hal_container, 7);
        sViewsWithIds.put(R.id.skip, 8);
        sViewsWithIds.put(R.id.bottom_button, 9);
        sViewsWithIds.put(R.id.save_button, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 gives three local fields. The field ids do not follow slot order: 0 is errorBar, 1
        // is confirmNewPassword (slot 4) and 2 is newPassword (slot 3). Swapping bindings[3] and
        // bindings[4] would swap the two password fields.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[4]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            );
        setContainedBinding(this.confirmNewPassword);
        setContainedBinding(this.errorBar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.newPassword);
        // Frees the binding tag that mapBindings used to find the outer layout.
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the no-variable flag, sitting above the three child bits 0x1, 0x2
                // and 0x4.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated in slot order (error bar, new password, confirmation), and
        // the same order is used throughout this class.
        errorBar.invalidateAll();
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
        // The binding is pending if its own flags are set or any child is pending. The result does
        // not depend on the order of checks.
        if (errorBar.hasPendingBindings()) {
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
        // Each included binding gets the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        newPassword.setLifecycleOwner(lifecycleOwner);
        confirmNewPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a BR._all change in the newPassword binding arrives as local field 2, goes to
        // onChangeNewPassword, and sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
            case 1 :
                return onChangeConfirmNewPassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
            case 2 :
                return onChangeNewPassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBar, int fieldId) {
        // Only a whole-binding invalidation sets the error-bar bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmNewPassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding ConfirmNewPassword, int fieldId) {
        // Marks bit 0x2 for the confirmation field on a BR._all change. Other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding NewPassword, int fieldId) {
        // Marks bit 0x4 for the new-password field on a BR._all change. Other field ids return
        // false.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the children run, so a change raised during execution
            // causes a further pass.
            mDirtyFlags = 0;
        }
        // The children execute in slot order within this single pass.
        executeBindingsOn(errorBar);
        executeBindingsOn(newPassword);
        executeBindingsOn(confirmNewPassword);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id reports success and nothing is kept.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): confirmNewPassword
        flag 2 (0x4L): newPassword
        flag 3 (0x8L): null
    flag mapping end*/
}
