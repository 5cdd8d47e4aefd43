/*
 * Binds the SMS confirmation layout by mapping its view tree into eight slots and handing them to
 * the superclass fields. It tracks three dirty bits in one long: bit 0 for the error bar binding,
 * bit 1 for the form field binding and bit 2 for a full invalidation. The layout has no
 * expressions of its own, so invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to the two included bindings, error bar first each time.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentChangeSmsConfirmBindingImpl extends FragmentChangeSmsConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the error bar, 2 the form field, and 3 to 7 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included directly under slot 0. The three arrays pair each include name
        // with its slot and layout id by position.
        sIncludes.setIncludes(0, 
            new String[] {"error_bar", "form_field"},
            new int[] {1, 2},
            new int[] {R.layout.error_bar, R.layout.form_field});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chang_sms_confirm_title, 3);
        sViewsWithIds.put(R.id.change_sms_confirm_sub_title, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
        sViewsWithIds.put(R.id.resend_sms_button, 7);
    }

    public FragmentChangeSmsConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 8 in one pass over root, and the private
        // constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChangeSmsConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 matches ids 0 and 1 in onFieldChange. Slot order differs from
        // parameter order: for example, the title comes from slot 3 and back from slot 5.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (com.quamelia.evritix.databinding.FormFieldBinding) bindings[2]
            );
        this.outerLayout.setTag(null);
        setContainedBinding(this.errorBarChangeSmsConfirm);
        setContainedBinding(this.smsCode);
        setRootTag(root);
        // Called last, after both includes are linked, so their own invalidateAll runs with this
        // binding already set as their container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, one above the two per-include bits, which keeps a full
                // invalidation distinct from an include change.
                mDirtyFlags = 0x4L;
        }
        errorBarChangeSmsConfirm.invalidateAll();
        smsCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order executeBindings runs them, and the first child
        // with work ends the check.
        if (errorBarChangeSmsConfirm.hasPendingBindings()) {
            return true;
        }
        if (smsCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for any id and value.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBarChangeSmsConfirm.setLifecycleOwner(lifecycleOwner);
        smsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the error bar and 1 is the form field. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBarChangeSmsConfirm((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
            case 1 :
                return onChangeSmsCode((com.quamelia.evritix.databinding.FormFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBarChangeSmsConfirm(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarChangeSmsConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsCode(com.quamelia.evritix.databinding.FormFieldBinding SmsCode, int fieldId) {
        // Example: flags at 0x1 with fieldId 0 become 0x3 and the method returns true. A nonzero
        // fieldId returns false without touching the flags.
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
            // The flags are reset under the lock, and then the children bind outside it. A bit set
            // after the reset therefore survives until the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBarChangeSmsConfirm);
        executeBindingsOn(smsCode);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBarChangeSmsConfirm
        flag 1 (0x2L): smsCode
        flag 2 (0x4L): null
    flag mapping end*/
}
