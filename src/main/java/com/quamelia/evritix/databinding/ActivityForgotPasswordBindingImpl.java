/*
 * Fills the forgot-password binding from a ConstraintLayout root. The root holds nine views found
 * by id and four included layouts whose bindings sit at slots 3 to 6. The constructor maps
 * everything into a 14-slot array, passes slots 1 to 13 to the base class, registers the four
 * includes as contained bindings, then requests a full rebind. A five-bit flag word, read and
 * written only under the instance lock, tracks one bit per include plus a full-rebind bit. Every
 * override passes its work to the four includes in one fixed order: code, error bar, confirm, new.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Names, slot indexes and layouts match by position, so form_field goes to slot 3,
        // error_bar to 4, and the two form_field_password entries to 5 and 6. All four sit under
        // index 0, the root.
        sIncludes.setIncludes(0, 
            new String[] {"form_field", "error_bar", "form_field_password", "form_field_password"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.form_field, R.layout.error_bar, R.layout.form_field_password, R.layout.form_field_password});
        // The id map fills only the slots the includes do not use: 1, 2 and 7 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forgot_back, 1);
        sViewsWithIds.put(R.id.forgot_cancel, 2);
        sViewsWithIds.put(R.id.forgot_password_no_connection_container, 7);
        sViewsWithIds.put(R.id.forgot_screen_hal_container, 8);
        sViewsWithIds.put(R.id.form_subtitle, 9);
        sViewsWithIds.put(R.id.form_title, 10);
        sViewsWithIds.put(R.id.nextButton, 11);
        sViewsWithIds.put(R.id.phone_number, 12);
        sViewsWithIds.put(R.id.resend_confirmation_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots = the root at 0 + four includes + nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, ids 0 to 3. They line up with the onFieldChange cases:
        // forgotCode 0, forgotErrorBar 1, forgotPasswordConfirm 2, forgotPasswordNew 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.quamelia.evritix.databinding.FormFieldBinding) bindings[3]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[4]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[5]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.quamelia.evritix.ui.view.components.PhoneNumInputView) bindings[12]
            , (com.quamelia.evritix.ui.view.components.ResendConfirmationCodeButton) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each include is registered as contained in this binding.
        setContainedBinding(this.forgotCode);
        setContainedBinding(this.forgotErrorBar);
        setContainedBinding(this.forgotPasswordConfirm);
        setContainedBinding(this.forgotPasswordNew);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is the full-rebind flag. Assigning it clears bits 0 to 3 because
                // every include is invalidated just below anyway.
                mDirtyFlags = 0x10L;
        }
        this.forgotCode.invalidateAll();
        this.forgotErrorBar.invalidateAll();
        this.forgotPasswordConfirm.invalidateAll();
        this.forgotPasswordNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first pending include. If every include and this binding's own flags are
        // clear, it returns false.
        if (this.forgotCode.hasPendingBindings()) {
            return true;
        }
        if (this.forgotErrorBar.hasPendingBindings()) {
            return true;
        }
        if (this.forgotPasswordConfirm.hasPendingBindings()) {
            return true;
        }
        if (this.forgotPasswordNew.hasPendingBindings()) {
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
        // All four includes get the same owner, so every part of the screen observes data under
        // one lifecycle.
        this.forgotCode.setLifecycleOwner(lifecycleOwner);
        this.forgotErrorBar.setLifecycleOwner(lifecycleOwner);
        this.forgotPasswordConfirm.setLifecycleOwner(lifecycleOwner);
        this.forgotPasswordNew.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is sent to the handler for its include, and an id outside 0 to 3
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeForgotCode((com.quamelia.evritix.databinding.FormFieldBinding) object, fieldId);
            case 1 :
                return onChangeForgotErrorBar((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
            case 2 :
                return onChangeForgotPasswordConfirm((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
            case 3 :
                return onChangeForgotPasswordNew((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotCode(com.quamelia.evritix.databinding.FormFieldBinding ForgotCode, int fieldId) {
        // Only field id 0 of an include counts as a change. Each handler ORs in its own bit.
        // Example: a change to forgotCode gives 0x1, and a later change to forgotPasswordConfirm
        // adds 0x4, giving 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgotErrorBar(com.quamelia.evritix.databinding.ErrorBarBinding ForgotErrorBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgotPasswordConfirm(com.quamelia.evritix.databinding.FormFieldPasswordBinding ForgotPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgotPasswordNew(com.quamelia.evritix.databinding.FormFieldPasswordBinding ForgotPasswordNew, int fieldId) {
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
            // Flags are reset before the includes execute, so a change reported while they run
            // leaves a fresh bit set and the binding still pending.
            mDirtyFlags = 0;
        }
        // The includes execute in the same order they were registered and invalidated.
        executeBindingsOn(this.forgotCode);
        executeBindingsOn(this.forgotErrorBar);
        executeBindingsOn(this.forgotPasswordConfirm);
        executeBindingsOn(this.forgotPasswordNew);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotCode
        flag 1 (0x2L): forgotErrorBar
        flag 2 (0x4L): forgotPasswordConfirm
        flag 3 (0x8L): forgotPasswordNew
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
