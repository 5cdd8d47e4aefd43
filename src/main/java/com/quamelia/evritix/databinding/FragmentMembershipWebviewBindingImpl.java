/*
 * Binds the membership web view layout, which nests an included spinner layout that has its own
 * binding. The include table puts the spinner binding in slot 2 of a four-slot array, beside the
 * close button at 1 and the web view at 3. The constructor registers the spinner as a contained
 * binding and observes it as local field 0. Invalidation, the pending check, the lifecycle owner
 * and rebinds are each passed on to the spinner after this binding does its own part. A change
 * reported by the spinner sets dirty bit 0.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentMembershipWebviewBindingImpl extends FragmentMembershipWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the bindings array. setIncludes at index 0 means the include sits under
        // the root view, and it places the spinner layout's binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"spinner"},
            new int[] {2},
            new int[] {R.layout.spinner});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is missing from this table because it belongs to the include above.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMembershipWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observer slot, used for the spinner
        // binding as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.quamelia.evritix.databinding.SpinnerBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the spinner binding to this one, so the spinner can report its changes back here.
        setContainedBinding(this.internalSpinner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind; bit 0 is kept for spinner changes, as the flag
                // mapping below records.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are refreshed together with this
        // binding's.
        this.internalSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; if they are clear, pending work in the spinner still makes
        // this return true.
        if (this.internalSpinner.hasPendingBindings()) {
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
        // Passed on so the spinner binding uses the same lifecycle owner as this one.
        this.internalSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the spinner binding registered in the constructor.
                return onChangeInternalSpinner((com.quamelia.evritix.databinding.SpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInternalSpinner(com.quamelia.evritix.databinding.SpinnerBinding InternalSpinner, int fieldId) {
        // Only field id 0 sets bit 0 and returns true. Any other id changes nothing and returns
        // false.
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
        // Runs the spinner binding's pending work right after this binding clears its own flags.
        executeBindingsOn(this.internalSpinner);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): internalSpinner
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
