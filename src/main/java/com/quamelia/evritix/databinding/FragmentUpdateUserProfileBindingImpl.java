/*
 * Binds the update-profile layout, wiring eight id-tagged views and the bindings of two included
 * layouts into the parent's fields. It also keeps those child bindings in step with this one. The
 * static tables tell mapBindings where each piece lands in an eleven-slot array: the root at slot
 * 0, the includes at slots 2 and 4, and plain views at the rest of slots 1 to 10. Two local fields
 * watch the child bindings, and a change reported by either sets a bit in mDirtyFlags through
 * onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach into both children, so a pass over this binding covers theirs.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentUpdateUserProfileBindingImpl extends FragmentUpdateUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the slot count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 is the root that contains both include tags. The names, target slots and layout
        // ids are parallel arrays, so the form_radio_select include's binding goes to slot 2 and
        // error_bar's goes to slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"form_radio_select", "error_bar"},
            new int[] {2, 4},
            new int[] {R.layout.form_radio_select, R.layout.error_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 4 are absent from this table because the includes occupy them.
        sViewsWithIds.put(R.id.birthday_update_profile, 1);
        sViewsWithIds.put(R.id.cancel_update_profile, 3);
        sViewsWithIds.put(R.id.gender_update_profile, 5);
        sViewsWithIds.put(R.id.height_update_profile, 6);
        sViewsWithIds.put(R.id.nick_name_update_profile, 7);
        sViewsWithIds.put(R.id.profile_update_image_profile, 8);
        sViewsWithIds.put(R.id.save, 9);
        sViewsWithIds.put(R.id.weight_update_profile, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentUpdateUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 tracks burnRateCalorieOrWattsUpdateProfile and field 1
        // tracks errorBarUpdateUserProfile, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.quamelia.evritix.ui.view.components.FormInputView) bindings[1]
            , (com.quamelia.evritix.databinding.FormRadioSelectBinding) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.quamelia.evritix.databinding.ErrorBarBinding) bindings[4]
            , (com.quamelia.evritix.ui.view.components.FormInputView) bindings[5]
            , (com.quamelia.evritix.ui.view.components.FormInputView) bindings[6]
            , (com.quamelia.evritix.ui.view.components.FormInputView) bindings[7]
            , (com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.quamelia.evritix.ui.view.components.FormInputView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child binding as contained in this one.
        setContainedBinding(this.burnRateCalorieOrWattsUpdateProfile);
        setContainedBinding(this.errorBarUpdateUserProfile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 2 only. The children keep separate flags, so each
                // gets its own invalidateAll next.
                mDirtyFlags = 0x4L;
        }
        this.burnRateCalorieOrWattsUpdateProfile.invalidateAll();
        this.errorBarUpdateUserProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clear own flags are not enough: a child with unapplied changes still makes the whole
        // binding pending.
        if (this.burnRateCalorieOrWattsUpdateProfile.hasPendingBindings()) {
            return true;
        }
        if (this.errorBarUpdateUserProfile.hasPendingBindings()) {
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
        // Forwarded so both children observe with the same lifecycle owner as this binding.
        this.burnRateCalorieOrWattsUpdateProfile.setLifecycleOwner(lifecycleOwner);
        this.errorBarUpdateUserProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child reported the change. Any id other than 0 or 1 falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBurnRateCalorieOrWattsUpdateProfile((com.quamelia.evritix.databinding.FormRadioSelectBinding) object, fieldId);
            case 1 :
                return onChangeErrorBarUpdateUserProfile((com.quamelia.evritix.databinding.ErrorBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBurnRateCalorieOrWattsUpdateProfile(com.quamelia.evritix.databinding.FormRadioSelectBinding BurnRateCalorieOrWattsUpdateProfile, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, flags of 0x4 after invalidateAll
        // become 0x4 | 0x1 = 0x5. Any other fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBarUpdateUserProfile(com.quamelia.evritix.databinding.ErrorBarBinding ErrorBarUpdateUserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2 the same way, so changes from both children combine, for
                    // example 0x1 | 0x2 = 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported
            // during their pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the radio-select child's pending bindings first, then the error bar's.
        executeBindingsOn(this.burnRateCalorieOrWattsUpdateProfile);
        executeBindingsOn(this.errorBarUpdateUserProfile);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): burnRateCalorieOrWattsUpdateProfile
        flag 1 (0x2L): errorBarUpdateUserProfile
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
