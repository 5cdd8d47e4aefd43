/*
 * Binds the change-password layout by mapping its view tree into eight slots. Three slots hold the
 * old, new and confirm password bindings, and one holds the error bar binding. Four of the five
 * dirty bits stand for those included bindings, and the fifth marks a full invalidation. Every
 * public operation is forwarded to the includes in one fixed order: error bar, old, new, confirm.
 * onFieldChange numbers the includes in a different order, so the bit for each include must be
 * read from its handler, not from its slot or call position.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentChangeUserPasswordBindingImpl extends FragmentChangeUserPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 error bar, 2 old, 3 new, 4 confirm password, 5 title, 6 back, 7 save
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The same layout id is used three times, so only the slot number tells the password
        // inputs apart.
        sIncludes.setIncludes(0, 
            new String[] {"error_bar", "form_field_password", "form_field_password", "form_field_password"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.error_bar, R.layout.form_field_password, R.layout.form_field_password, R.layout.form_field_password});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_user_password_title, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.save_button, 7);
    }

    public FragmentChangeUserPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChangeUserPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 matches ids 0 to 3 in onFieldChange. Slot 4 becomes
        // confirmNewPassword and slot 2 becomes oldPassword, as in the slot list above.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[4]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[1]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[3]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            );
        this.outerLayout.setTag(null);
        // All four includes are linked before invalidateAll, so their rebind requests already go
        // through this binding.
        setContainedBinding(this.confirmNewPassword);
        setContainedBinding(this.errorBarPasswordChange);
        setContainedBinding(this.newPassword);
        setContainedBinding(this.oldPassword);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, above the four include bits 0x1 to 0x8.
                mDirtyFlags = 0x10L;
        }
        errorBarPasswordChange.invalidateAll();
        oldPassword.invalidateAll();
        newPassword.invalidateAll();
        confirmNewPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any of the five sources has work: own flags first, then each
        // include in forwarding order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBarPasswordChange.hasPendingBindings()) {
            return true;
        }
        if (oldPassword.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for every variable id, including on a null value.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner set on this binding is passed to each include, in the same order as the other
        // forwarding methods.
        super.setLifecycleOwner(lifecycleOwner);
        errorBarPasswordChange.setLifecycleOwner(lifecycleOwner);
        oldPassword.setLifecycleOwner(lifecycleOwner);
        newPassword.setLifecycleOwner(lifecycleOwner);
        confirmNewPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids run oldPassword 0, confirm 1, error bar 2, new 3, unlike the slots. For
        // example, id 3 with fieldId 0 sets 0x8 for newPassword.
        switch (localFieldId) {
            case 0 :
                return onChangeOldPassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
            case 1 :
                return onChangeConfirmNewPassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
            case 2 :
                return onChangeErrorBarPasswordChange((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
            case 3 :
                return onChangeNewPassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOldPassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding OldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmNewPassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding ConfirmNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBarPasswordChange(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarPasswordChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding NewPassword, int fieldId) {
        // Example: flags at 0x10 with a fieldId 0 change become 0x18 and the method returns true.
        // Any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the four children bind one after another, so no bit is left
            // recording which include caused the pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBarPasswordChange);
        executeBindingsOn(oldPassword);
        executeBindingsOn(newPassword);
        executeBindingsOn(confirmNewPassword);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oldPassword
        flag 1 (0x2L): confirmNewPassword
        flag 2 (0x4L): errorBarPasswordChange
        flag 3 (0x8L): newPassword
        flag 4 (0x10L): null
    flag mapping end*/
}
