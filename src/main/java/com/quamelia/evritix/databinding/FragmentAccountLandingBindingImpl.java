/*
 * Builds the concrete binding for the account landing layout by mapping 17 slots and handing them
 * to the abstract constructor. Slot 0 is the root ConstraintLayout, slot 1 is a LinearLayout that
 * hosts an included fragment_no_connection2 layout, and slot 2 is that include's binding object.
 * Slots 3 to 16 are the remaining ID'd views. The class has no variables of its own, so
 * invalidating, checking for pending work, setting the lifecycle owner and executing all forward
 * to the nested no-connection binding. This keeps the nested binding in step with this one.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentAccountLandingBindingImpl extends FragmentAccountLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 17 binding slots. setIncludes(1, ...) records that the view in slot 1
        // contains the include tagged fragment_no_connection2, whose binding object is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1
            , new String[] {"fragment_no_connection2"}
            , new int[] {2}
            , new int[] {R.layout.fragment_no_connection2});
        // These IDs start at 3 because slots 0 to 2 are already taken by the root, the include
        // host and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_landing_shifted_up_center, 3);
        sViewsWithIds.put(R.id.account_landing_circle, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.login_text, 6);
        sViewsWithIds.put(R.id.guest_text, 7);
        sViewsWithIds.put(R.id.create_profile, 8);
        sViewsWithIds.put(R.id.create_profile_text, 9);
        sViewsWithIds.put(R.id.account_landing_secret_factory_click_view, 10);
        sViewsWithIds.put(R.id.account_landing_enable_simulation_button, 11);
        sViewsWithIds.put(R.id.fragment_modal_view, 12);
        sViewsWithIds.put(R.id.hal_container, 13);
        sViewsWithIds.put(R.id.back_button, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.container, 16);
    }
    // included layouts
    @NonNull
    private final com.quamelia.evritix.databinding.FragmentNoConnection2Binding mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAccountLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the three slots 0 to 2 plus the fourteen IDs registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAccountLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.accountLandingContainer.setTag(null);
        // The LinearLayout in slot 1 is the include host, and like the root its tag is only used
        // during mapping.
        this.accountLandingNoConnectionContainer.setTag(null);
        this.mboundView2 = (com.quamelia.evritix.databinding.FragmentNoConnection2Binding) bindings[2];
        // Registers the nested binding as contained by this one, so its rebinds run through this
        // binding's pass.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the nested binding as well; without this, the included layout would not
        // rebind when a full refresh is requested here.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the nested binding is dirty, so callers waiting on
        // executePendingBindings see the included layout too.
        if (mboundView2.hasPendingBindings()) {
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
        // Forwards the owner so that any lifecycle-aware observers in the included layout follow
        // the same lifecycle as this fragment layout.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pass within this one, after this binding's own flags have been
        // cleared.
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
