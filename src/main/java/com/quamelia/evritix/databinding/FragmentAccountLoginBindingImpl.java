/*
 * Creates the concrete binding for the account login layout by mapping 14 slots. Slot 0 is the
 * root container, slot 1 is the outer LinearLayout hosting two includes, slots 2 and 3 are the
 * error_bar and form_field_password bindings, and slots 4 to 13 are ID'd views. The two included
 * bindings are registered as observable local fields 0 and 1, and a change notification from
 * either sets its bit in mDirtyFlags. Invalidating, pending checks, lifecycle owner changes and
 * execution all forward to both nested bindings, so they refresh together with this binding.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentAccountLoginBindingImpl extends FragmentAccountLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 slots. Both includes live inside the view in slot 1, and their bindings
        // go to slots 2 and 3 in the listed order.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
            , new String[] {"error_bar", "form_field_password"}
            , new int[] {2, 3}
            , new int[] {R.layout.error_bar, R.layout.form_field_password});
        // These IDs start at slot 4, after the root, the include host and the two included
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hal_container, 4);
        sViewsWithIds.put(R.id.register, 5);
        sViewsWithIds.put(R.id.header_barrier, 6);
        sViewsWithIds.put(R.id.account_login_form, 7);
        sViewsWithIds.put(R.id.phone_number, 8);
        sViewsWithIds.put(R.id.forgot_password, 9);
        sViewsWithIds.put(R.id.eula, 10);
        sViewsWithIds.put(R.id.login, 11);
        sViewsWithIds.put(R.id.social_divider_row, 12);
        sViewsWithIds.put(R.id.wechat_login, 13);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the four slots 0 to 3 plus the ten IDs registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, numbered 0 for errorBar and 1 for password, which are the ids
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[2]
            , (com.quamelia.evritix.ui.view.components.AgreementCheckBoxView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.quamelia.evritix.databinding.FormFieldPasswordBinding) bindings[3]
            , (com.quamelia.evritix.ui.view.components.PhoneNumInputView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            );
        this.accountLoginContainer.setTag(null);
        // Links errorBar as a nested binding of this one, so it is driven by this binding's rebind
        // pass; password is linked the same way below.
        setContainedBinding(this.errorBar);
        this.outerLayout.setTag(null);
        setContainedBinding(this.password);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, flag 2, the binding's own refresh bit; bits 0x1 and 0x2 are set
                // only by change notifications from the included bindings.
                mDirtyFlags = 0x4L;
        }
        errorBar.invalidateAll();
        password.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the nested bindings in order and stops at the first one that is dirty; if neither
        // is dirty, nothing is pending.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (password.hasPendingBindings()) {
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
        // Both included layouts get the same owner as this one, so lifecycle-aware observers in
        // them start and stop together.
        errorBar.setLifecycleOwner(lifecycleOwner);
        password.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot assigned when the field was registered, and any id other than 0
        // or 1 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
            case 1 :
                return onChangePassword((com.quamelia.evritix.databinding.FormFieldPasswordBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeErrorBar(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBar, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind is requested. A fieldId of
        // 0 ORs in 0x1, for example changing 0x4 into 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(com.quamelia.evritix.databinding.FormFieldPasswordBinding Password, int fieldId) {
        // For example, a fieldId 0 notification arriving while the flags are 0x4 leaves them at
        // 0x6, so hasPendingBindings reports true until the next execution.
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
            // Flags are cleared under the lock before the nested passes run, so a notification
            // arriving during execution sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs errorBar's pass first and password's second, each within this binding's pass.
        executeBindingsOn(errorBar);
        executeBindingsOn(password);
    }
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): password
        flag 2 (0x4L): null
    flag mapping end*/
}
