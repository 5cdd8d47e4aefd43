/*
 * Concrete binding for emergency_stop_removed_modal. The public constructor has mapBindings fill a
 * five-slot array from the view tree. The private constructor casts slot 0 to the ConstraintLayout
 * root and slots 1 to 4 to the views listed in the static block. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class EmergencyStopRemovedModalBindingImpl extends EmergencyStopRemovedModalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor. The detail message
        // is slot 3 and the title slot 2, which is not their field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_alert_icon, 1);
        sViewsWithIds.put(R.id.modal_title_text_view, 2);
        sViewsWithIds.put(R.id.detail_message_text_view, 3);
        sViewsWithIds.put(R.id.primary_button, 4);
    }

    public EmergencyStopRemovedModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmergencyStopRemovedModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[4]
            );
        // Clears the tag mapBindings used to find the root before recording this binding on it.
        this.constraintLayoutEmergencyStopRemovedModal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so a check from another thread sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind here, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
