/*
 * Supplies the concrete binding for the SMS-confirm screen, with two included layouts: an error
 * bar and a form field. Each included binding is a watched local field. A change on field id 0 in
 * the error bar sets bit 0x1, and one in the form field sets bit 0x2. invalidateAll sets the
 * full-rebind bit 0x4. invalidateAll, hasPendingBindings and setLifecycleOwner are each applied to
 * this binding and then to both children, in the same order. executeBindings resets the flags and
 * then runs each child's pending pass, so a single pass here refreshes the whole tree.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentBindSmsConfirmBindingImpl extends FragmentBindSmsConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the bindings array. The root at index 0 includes error_bar at slot 4
        // and form_field at slot 6, and the two arrays below are paired by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar", "form_field"},
            new int[] {4, 6},
            new int[] {R.layout.error_bar, R.layout.form_field});
        // Slots 4 and 6 are missing from this id map because sIncludes fills them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.bind_sms_confirm_sub_title, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.resend_sms_button, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBindSmsConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus four id-mapped views plus two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBindSmsConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves local field 0 for the error bar and 1 for the SMS code
        // form field, matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.quamelia.evritix.databinding.FormFieldBinding) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both children are registered before invalidateAll so their rebind requests go through
        // this binding.
        setContainedBinding(this.errorBarBindSmsConfirm);
        setContainedBinding(this.smsCode);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-rebind bit. 0x1 and 0x2 stay reserved for changes in the
                // two children.
                mDirtyFlags = 0x4L;
        }
        this.errorBarBindSmsConfirm.invalidateAll();
        // Both included bindings are invalidated along with this one, so every layer rebinds on
        // the next pass.
        this.smsCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is checked in turn. Any pending work in either one makes the whole binding
        // pending.
        if (this.errorBarBindSmsConfirm.hasPendingBindings()) {
            return true;
        }
        if (this.smsCode.hasPendingBindings()) {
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
        // Each included binding gets the same owner, so LiveData inside them follows this
        // binding's lifecycle.
        this.errorBarBindSmsConfirm.setLifecycleOwner(lifecycleOwner);
        this.smsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the order of the setContainedBinding calls in the constructor:
        // 0 for the error bar, 1 for smsCode.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBarBindSmsConfirm((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
            case 1 :
                return onChangeSmsCode((com.quamelia.evritix.databinding.FormFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBarBindSmsConfirm(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarBindSmsConfirm, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsCode(com.quamelia.evritix.databinding.FormFieldBinding SmsCode, int fieldId) {
        // Example: with flags at 0, a field id 0 change from smsCode sets them to 0x2.
        // hasPendingBindings then returns true until the next executeBindings.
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
            // Clears all three bits at once. Bits 0x1 and 0x2 are not read, because the child
            // passes below do the work.
            mDirtyFlags = 0;
        }
        // The error bar's pass runs first, then the form field's. Each runs only what that child
        // has pending.
        executeBindingsOn(this.errorBarBindSmsConfirm);
        executeBindingsOn(this.smsCode);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBarBindSmsConfirm
        flag 1 (0x2L): smsCode
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
