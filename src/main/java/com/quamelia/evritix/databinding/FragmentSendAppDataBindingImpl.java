/*
 * Builds the send-app-data binding from a view tree. A static table assigns nine view ids to slots
 * 1 to 9, the public constructor runs mapBindings over the root with room for ten entries, and the
 * private constructor casts slots 1 to 9 into the base fields in order and keeps slot 0 as the
 * root ConstraintLayout. The dirty flag starts with every bit set, invalidateAll narrows it to 0x1
 * and requests a rebind, and executeBindings clears it, since no view value is bound from data.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentSendAppDataBindingImpl extends FragmentSendAppDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.collect_internal_files, 2);
        sViewsWithIds.put(R.id.collect_preferences, 3);
        sViewsWithIds.put(R.id.collect_realm_data, 4);
        sViewsWithIds.put(R.id.collect_vi_files, 5);
        sViewsWithIds.put(R.id.collect_workout_analytics, 6);
        sViewsWithIds.put(R.id.dump_logs, 7);
        sViewsWithIds.put(R.id.send_button, 8);
        // The slot given to each id decides which constructor argument it fills, so renumbering
        // these entries moves views between fields.
        sViewsWithIds.put(R.id.status_text, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSendAppDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is slot 0 for the root plus nine id slots; traced through, R.id.status_text goes to
        // bindings[9] and becomes statusText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSendAppDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CompoundButton) bindings[2]
            , (android.widget.CompoundButton) bindings[3]
            , (android.widget.CompoundButton) bindings[4]
            , (android.widget.CompoundButton) bindings[5]
            , (android.widget.CompoundButton) bindings[6]
            , (android.widget.CompoundButton) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view after mapBindings has read it.
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so the id and value are dropped and true comes back for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count is 0, so no change report ever
        // asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
