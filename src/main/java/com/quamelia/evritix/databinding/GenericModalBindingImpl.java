/*
 * Binds the variant of the generic modal whose root is a RelativeLayout, with a close button and
 * no icon-title container. The constructor maps the ten id views plus the root into an eleven-slot
 * array and passes them to GenericModalBinding. It then marks a full rebind. With no variables,
 * executeBindings only clears the dirty flags.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class GenericModalBindingImpl extends GenericModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers set each view's place in the array that mapBindings returns. Slot 0 is the
        // root, so the ids take slots 1 to 10.
        sViewsWithIds.put(R.id.close_button_container, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.modal_icon, 3);
        sViewsWithIds.put(R.id.modal_title, 4);
        sViewsWithIds.put(R.id.modal_error_code, 5);
        sViewsWithIds.put(R.id.modal_description, 6);
        sViewsWithIds.put(R.id.modal_international_description, 7);
        sViewsWithIds.put(R.id.button_container, 8);
        sViewsWithIds.put(R.id.modal_secondary, 9);
        sViewsWithIds.put(R.id.modal_primary, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public GenericModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GenericModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconTitleContainer receives null because this variant maps no icon_title_container id.
        // Every other view is cast from the slot given in sViewsWithIds, for example modalPrimary
        // from slot 10.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , null
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        // The root is cast to RelativeLayout to match this variant's layout, and its tag is
        // cleared before setRootTag ties it to this binding.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
