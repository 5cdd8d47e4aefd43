/*
 * Concrete binding for byod_tread_instructions_layout that finds thirteen views by resource id and
 * passes them in slot order to the base class, keeping only the root ConstraintLayout private. The
 * layout binds no variables or observables. The single dirty flag therefore only records that a
 * pass is owed, and executeBindings clears it. The slot numbers in sViewsWithIds and the indexes
 * read in the private constructor must stay in step.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ByodTreadInstructionsLayoutBindingImpl extends ByodTreadInstructionsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; ids map to slots 1 through 13 in the same order as the base constructor's
        // parameters, with slot 0 left for the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.console_icon, 1);
        sViewsWithIds.put(R.id.console_icon_instructions1, 2);
        sViewsWithIds.put(R.id.console_icon_instructions2, 3);
        sViewsWithIds.put(R.id.console_icon_instructions3, 4);
        sViewsWithIds.put(R.id.console_icon_instructions4, 5);
        sViewsWithIds.put(R.id.vi_instructions1, 6);
        sViewsWithIds.put(R.id.vi_instructions2, 7);
        sViewsWithIds.put(R.id.vi_instructions3, 8);
        sViewsWithIds.put(R.id.vi_instructions4, 9);
        sViewsWithIds.put(R.id.vi_instructions_number1, 10);
        sViewsWithIds.put(R.id.vi_instructions_number2, 11);
        sViewsWithIds.put(R.id.vi_instructions_number3, 12);
        sViewsWithIds.put(R.id.vi_instructions_number4, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ByodTreadInstructionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13; a smaller size would leave no room for
        // vi_instructions_number4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ByodTreadInstructionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; each cast must match the base field type, including TextView at
        // slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lone flag for the whole layout; hasPendingBindings is true until
                // executeBindings resets it.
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
        // No variables exist, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so a pass only clears the flags.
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
