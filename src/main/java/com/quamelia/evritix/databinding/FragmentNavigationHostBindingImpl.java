/*
 * Implements the navigation-host binding over a five-slot view array. The top-tab bar is included
 * in the root (slot 0) and lands in slot 2. The no-connection layout is included inside the
 * container at slot 1 and lands in slot 3. The fragment container is found by id at slot 4.
 * Invalidation, pending checks, lifecycle and execution are forwarded to both included bindings.
 * Only the navigation bar is mapped as an observed local field.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentNavigationHostBindingImpl extends FragmentNavigationHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the no-connection container, the two included bindings and the
        // fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The top-tab navigation layout included in the root goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_top_tab_navigation"},
            new int[] {2},
            new int[] {R.layout.fragment_top_tab_navigation});
        // The no-connection layout included inside slot 1 goes to slot 3. The superclass has no
        // field for it, so this class keeps it privately.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_no_connection2"},
            new int[] {3},
            new int[] {R.layout.fragment_no_connection2});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container has no binding tag, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.journal_nav_host_fragment_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.quamelia.evritix.databinding.FragmentNoConnection2Binding mboundView1;

    public FragmentNavigationHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNavigationHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, and onFieldChange maps field 0 to
        // journalNavigationBar. The three casts follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        setContainedBinding(this.journalNavigationBar);
        this.journalNoConnectionContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included no-connection binding is kept here, because the public fields expose only
        // its container at slot 1.
        this.mboundView1 = (com.quamelia.evritix.databinding.FragmentNoConnection2Binding) bindings[3];
        // Links the child's rebind requests to this binding, just as was done for the navigation
        // bar.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the no-variable flag. Bit 0 belongs to the navigation bar.
                mDirtyFlags = 0x2L;
        }
        journalNavigationBar.invalidateAll();
        mboundView1.invalidateAll();
        // The two children are invalidated before the rebind is requested, so the scheduled pass
        // finds work in all three bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding reports pending work if its own flags or either child's flags are set. The
        // order of these checks does not change the result.
        if (journalNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        journalNavigationBar.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the navigation bar has a local field id. No case maps changes in the no-connection
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeJournalNavigationBar((com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJournalNavigationBar(com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding JournalNavigationBar, int fieldId) {
        // Only BR._all sets bit 0. Changes to single properties are ignored.
        if (fieldId == BR._all) {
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
            // Flags are cleared first, so changes made while the children execute schedule a new
            // pass.
            mDirtyFlags = 0;
        }
        // The navigation bar executes first, then the no-connection layout, both within this pass.
        executeBindingsOn(journalNavigationBar);
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): journalNavigationBar
        flag 1 (0x2L): null
    flag mapping end*/
}
