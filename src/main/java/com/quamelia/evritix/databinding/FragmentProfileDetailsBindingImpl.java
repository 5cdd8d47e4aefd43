/*
 * Concrete binding for fragment_profile_details that shows the user's full name from the bound
 * UserDetailsViewModel in an unnamed TextView. setVariable routes the userDetails id to
 * setUserDetails. That method stores the model, sets dirty bit 0x1, notifies listeners and
 * schedules a rebind. invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the
 * flags under the lock, then recomputes the text when either bit is set.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentProfileDetailsBindingImpl extends FragmentProfileDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold the identified views. Slot 0 is the root and slot 5 an untagged-id
        // text view.
        sViewsWithIds.put(R.id.console_update_container, 1);
        sViewsWithIds.put(R.id.large_profile_image, 2);
        sViewsWithIds.put(R.id.outer_layout, 3);
        sViewsWithIds.put(R.id.recycler_view_profile_menu, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This TextView has no id entry, so mapBindings finds it by its binding tag and it exists only
     * as this private field.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProfileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, four id views at 1 to 4 and the bound TextView at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag used to locate the view is cleared once the view is held here.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to recompute every expression, regardless of bit
                // 0x1.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the userDetails id is accepted. Any other id returns false and nothing is stored.
        if (BR.userDetails == variableId) {
            setUserDetails((com.quamelia.evritix.viewmodel.UserDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserDetails(@Nullable com.quamelia.evritix.viewmodel.UserDetailsViewModel UserDetails) {
        this.mUserDetails = UserDetails;
        synchronized(this) {
            // Bit 0x1 marks only the model as changed.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners registered on this binding that the userDetails property changed.
        notifyPropertyChanged(BR.userDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes made while the views update
            // then set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamelia.evritix.viewmodel.UserDetailsViewModel userDetails = mUserDetails;
        // setUserDetails sets 0x1 and invalidateAll sets 0x2, and the mask 0x3 catches either. For
        // example, dirty 0x1 gives 0x1 & 0x3 = 1, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model yields null text rather than a crash, so the TextView is cleared.
            java.lang.String userDetailsFullName = userDetails != null ? userDetails.getFullName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userDetailsFullName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDetails
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
