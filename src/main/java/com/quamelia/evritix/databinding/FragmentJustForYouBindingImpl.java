/*
 * Binds the "just for you" layout, which has one include and no bound expressions, so its work is
 * locating views and keeping the included error binding in step. The constructor fills a 10-slot
 * array, hands the nine views to the parent, registers the include as a contained binding and runs
 * invalidateAll. Invalidation, lifecycle owner and pending checks are forwarded to the included
 * binding. A change reported by the include raises a local dirty bit, and executeBindings clears
 * the flags and then runs the include's own bindings.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentJustForYouBindingImpl extends FragmentJustForYouBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the root (slot 0) and its binding is stored in slot 1, which is
        // why the parent receives bindings[1] as the included binding.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_screen"},
            new int[] {1},
            new int[] {R.layout.generic_error_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 come from ids; slots 0 and 1 are the root and the include.
        sViewsWithIds.put(R.id.globalScroll, 2);
        sViewsWithIds.put(R.id.jfy_generic_error_container, 3);
        sViewsWithIds.put(R.id.jfy_no_connection_container, 4);
        sViewsWithIds.put(R.id.jfy_no_content_container, 5);
        sViewsWithIds.put(R.id.just_for_you_change_time_btn, 6);
        sViewsWithIds.put(R.id.just_for_you_content_recycler_view, 7);
        sViewsWithIds.put(R.id.just_for_you_time_label, 8);
        sViewsWithIds.put(R.id.just_for_you_time_seekbar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentJustForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9; a new id at slot 10 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentJustForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which onFieldChange maps to the
        // included binding.
        super(bindingComponent, root, 1
            , (com.quamelia.evritix.databinding.GenericErrorScreenBinding) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.quamelia.evritix.ui.view.components.nocontent.JFYNoContentView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.quamelia.evritix.ui.view.components.JrnySeekBar) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include to this binding so it binds together with this parent.
        setContainedBinding(this.genericErrorInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "all" flag; bit 0x1 is kept for changes from the include.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included screen rebinds in the same pass.
        this.genericErrorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding even when its own flags
        // are zero.
        if (this.genericErrorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and any id still returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding can observe lifecycle-aware data the same
        // way.
        this.genericErrorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered through the constructor's field
            // count of 1.
            case 0 :
                return onChangeGenericErrorInclude((com.quamelia.evritix.databinding.GenericErrorScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenericErrorInclude(com.quamelia.evritix.databinding.GenericErrorScreenBinding GenericErrorInclude, int fieldId) {
        // Only field id 0 marks this binding dirty; other field ids return false and are ignored.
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
        // No view here has an expression, so clearing the flags is all the local work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now so they are not left waiting for a later frame.
        executeBindingsOn(this.genericErrorInclude);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genericErrorInclude
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
