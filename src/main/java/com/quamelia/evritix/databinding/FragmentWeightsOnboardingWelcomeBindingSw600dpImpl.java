/*
 * Binds the sw600dp variant of the welcome layout, which adds a header view to the default one.
 * Like the default binding, it maps view ids to array slots, with slot 0 holding the root
 * ConstraintLayout, and casts the slots into the base class fields. It tracks one dirty bit that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, and it neither holds
 * variables nor observes fields.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWeightsOnboardingWelcomeBindingSw600dpImpl extends FragmentWeightsOnboardingWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weights_welcome_image, 1);
        // The header view takes slot 2, so every later view sits one slot higher than in the
        // default binding; for example, the top nav bar is at 3 here rather than 2.
        sViewsWithIds.put(R.id.weights_welcome_header_view, 2);
        sViewsWithIds.put(R.id.top_nav_bar, 3);
        sViewsWithIds.put(R.id.weights_welcome_text_container, 4);
        sViewsWithIds.put(R.id.weights_welcome_title, 5);
        sViewsWithIds.put(R.id.weights_welcome_message, 6);
        sViewsWithIds.put(R.id.weights_welcome_start_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWeightsOnboardingWelcomeBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped views, one more than the default binding because
        // of the header view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWeightsOnboardingWelcomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table, not the base constructor's parameter order, so each index
        // here must match its table entry.
        super(bindingComponent, root, 0
            , (com.quamelia.evritix.ui.view.components.TopNavBarView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all that binding does here, since no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
