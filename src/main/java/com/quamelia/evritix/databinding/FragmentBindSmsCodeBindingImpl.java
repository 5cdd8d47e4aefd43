/*
 * Supplies the concrete binding for the SMS-code screen, including the error_bar layout nested
 * inside it. The nested ErrorBarBinding is registered as local field 0. Its changes reach this
 * binding through onFieldChange and set bit 0x1, while invalidateAll sets the full-rebind bit 0x2.
 * Requests are passed down: invalidateAll, hasPendingBindings and setLifecycleOwner also act on
 * the nested binding. executeBindings clears this binding's flags and then runs the nested
 * binding's pending pass, so both update together.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentBindSmsCodeBindingImpl extends FragmentBindSmsCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the bindings array. Only index 0, the root, has includes, and it has
        // the error_bar layout placed at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {3},
            new int[] {R.layout.error_bar});
        // Slot 3 is absent here because the include is resolved through sIncludes, not by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.phone_num_input, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBindSmsCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBindSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included ErrorBarBinding at bindings[3] is
        // watched for changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[3]
            , (com.quamelia.evritix.ui.view.components.PhoneNumInputView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This registers the included binding as a child of this one. It must run before
        // invalidateAll so the child's rebind requests go through this binding.
        setContainedBinding(this.errorBarBindSmsCode);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-rebind bit. Bit 0x1 is kept for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh covers the error bar's own
        // bindings.
        this.errorBarBindSmsCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (this.errorBarBindSmsCode.hasPendingBindings()) {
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
        // Forwards the owner so LiveData used by the included binding follows the same lifecycle.
        this.errorBarBindSmsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the ErrorBarBinding registered in the constructor.
            case 0 :
                return onChangeErrorBarBindSmsCode((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBarBindSmsCode(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarBindSmsCode, int fieldId) {
        // Only a field id of 0 on the child marks this binding dirty. Other ids return false and
        // schedule no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps a full-rebind bit that is already set. For example, 0x2 becomes
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared even though nothing reads 0x1 here. The child's change is
            // handled by running the child's own pass below.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass as part of this pass, after the flags are
        // reset.
        executeBindingsOn(this.errorBarBindSmsCode);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBarBindSmsCode
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
