/*
 * Builds the biometric-consent binding from a ConstraintLayout root: nine views found by id, plus
 * an included error_bar layout whose binding is stored at slot 7. The constructor maps the views,
 * passes ten of them to the base class, makes errorBar a contained binding and requests a full
 * rebind. The instance keeps a two-bit flag word under its lock. Every lifecycle call it overrides
 * (invalidate, pending check, owner, execute) is passed on to errorBar too.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ActivityBiometricDataConsentBindingSw600dpImpl extends ActivityBiometricDataConsentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument, 0, is the index of the parent view the include sits under (the
        // root). Slot 7 receives the error_bar binding, so the SparseIntArray below leaves 7 out.
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {7},
            new int[] {R.layout.error_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audio_accept, 1);
        sViewsWithIds.put(R.id.audio_decline, 2);
        sViewsWithIds.put(R.id.biometric_data_consent_back, 3);
        sViewsWithIds.put(R.id.biometric_data_consent_next, 4);
        sViewsWithIds.put(R.id.biometric_data_consent_no_connection_container, 5);
        sViewsWithIds.put(R.id.biometric_sub_title, 6);
        sViewsWithIds.put(R.id.hal_container, 8);
        sViewsWithIds.put(R.id.video_accept, 9);
        sViewsWithIds.put(R.id.video_decline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBiometricDataConsentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 is the root and indexes 1 through 10 are the views and the include
        // listed in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBiometricDataConsentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 matches the single case in onFieldChange, local field 0 for errorBar.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks errorBar as contained by this binding.
        setContainedBinding(this.errorBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for everything stale. Plain assignment also wipes bit 0x1, since a
                // full rebind covers the include as well.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so both are stale when the rebind is
        // scheduled.
        this.errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero. A pending include still makes the
        // whole binding pending.
        if (this.errorBar.hasPendingBindings()) {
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
        // Keeps the include on the same lifecycle owner as this binding.
        this.errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBar, int fieldId) {
        // Field id 0 is the only change that counts: it ORs in 0x1 and reports true. Other ids
        // return false.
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
            // The flag reset happens under the lock before errorBar runs. The flag is a long, so
            // holding the lock keeps its read and write whole across threads.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.errorBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
