/*
 * Concrete binding for the account registration layout, which includes an error_bar layout.
 * Construction maps ten slots, hands slots 1 to 9 to the superclass and registers the error bar as
 * a contained binding. It forwards invalidation, pending-binding checks, the lifecycle owner and
 * binding passes to that error bar. Two dirty flags are kept: 0x2 for a full rebind and 0x1 for a
 * change the error bar reports.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentAccountRegistrationBindingImpl extends FragmentAccountRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root, in slot 0, includes error_bar, whose binding is stored in slot 4. That is why
        // slot 4 is missing from the id map below.
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {4},
            new int[] {R.layout.error_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_register_form, 1);
        sViewsWithIds.put(R.id.account_registration_container, 2);
        sViewsWithIds.put(R.id.code_confirm, 3);
        sViewsWithIds.put(R.id.eula, 5);
        sViewsWithIds.put(R.id.hal_container, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.phone_number, 8);
        sViewsWithIds.put(R.id.wechat_login, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAccountRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, eight mapped ids and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0, which onFieldChange maps to the
        // included error bar.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[4]
            , (com.quamelia.evritix.ui.view.components.AgreementCheckBoxView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.quamelia.evritix.ui.view.components.PhoneNumInputView) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the error bar, so a rebind the error bar requests is
        // forwarded to this binding.
        setContainedBinding(this.errorBarAccountRegister);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and overwrites the all-ones initial value. The error
                // bar is invalidated too, so both refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        this.errorBarAccountRegister.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (this.errorBarAccountRegister.hasPendingBindings()) {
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
        // Forwarded so that the included layout observes its data under the same lifecycle owner.
        this.errorBarAccountRegister.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBarAccountRegister((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBarAccountRegister(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarAccountRegister, int fieldId) {
        // fieldId 0 means the error bar as a whole changed. It sets flag 0x1 and returns true so
        // that a rebind is requested; any other field id is ignored.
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
        // Runs the error bar's pending bindings as part of this pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(this.errorBarAccountRegister);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBarAccountRegister
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
