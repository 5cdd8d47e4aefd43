/*
 * Binds the change-SMS-code layout. It maps the inflated view tree into a slot array and passes
 * those slots to the superclass fields. It keeps a single long of dirty bits that decides whether
 * a rebind is pending. The layout has no expressions of its own, so all binding work goes to the
 * one included error bar binding, which follows this binding's invalidation, lifecycle owner and
 * execution.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentChangeSmsCodeBindingImpl extends FragmentChangeSmsCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: 0 is the root layout, 1 is the included error bar, and 2 to 6 are
        // the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0 is the parent that holds the include, and the error bar binding lands in slot 1,
        // inflated from R.layout.error_bar.
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {1},
            new int[] {R.layout.error_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_sms_code_title, 2);
        sViewsWithIds.put(R.id.change_sms_code_sub_title, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.phone_num_input, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }

    public FragmentChangeSmsCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object array of length 7, which the private
        // constructor then unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChangeSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single field id handled in onFieldChange.
        // Each cast must match the view type found at that slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quamelia.evritix.ui.view.components.PhoneNumInputView) bindings[5]
            );
        this.outerLayout.setTag(null);
        // Links the error bar to this binding, so the error bar's rebind requests are routed
        // through this one.
        setContainedBinding(this.errorBarChangeSmsCode);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 here before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which the flag mapping leaves unnamed. Bit 0 is set only by
                // onChangeErrorBarChangeSmsCode.
                mDirtyFlags = 0x2L;
        }
        errorBarChangeSmsCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock, while the child check below runs outside it. A
            // true result means either this binding or the error bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBarChangeSmsCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for every variable id and value, including null.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBarChangeSmsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBarChangeSmsCode((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBarChangeSmsCode(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarChangeSmsCode, int fieldId) {
        // Only field id 0 marks the bit. For example, with flags at 0, a field 0 change yields 0x1
        // and returns true, while field 5 returns false and leaves the flags unchanged.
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
            // Flags are cleared before the child runs, so any bit set while the child binds stays
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBarChangeSmsCode);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBarChangeSmsCode
        flag 1 (0x2L): null
    flag mapping end*/
}
