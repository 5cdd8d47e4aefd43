/*
 * Concrete binding for the channel_tab_navigation variant that holds the library, explore,
 * favorites and learn buttons and the explore layout. mapBindings fills a six-slot array from the
 * tree. The private constructor casts the slots into the base fields and passes null for the
 * hamburger container, hamburger view, selected tab and channelTabPhone. No variables are bound,
 * so the dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ChannelTabNavigationBindingSw600dpImpl extends ChannelTabNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this ID order, so the indexes in the private constructor must change
        // with it. Slot 0 is the tagged root, giving 6 in mapBindings.
        sViewsWithIds.put(R.id.channel_library, 1);
        sViewsWithIds.put(R.id.channel_explore_the_world_layout, 2);
        sViewsWithIds.put(R.id.channel_explore_the_world, 3);
        sViewsWithIds.put(R.id.channel_favorites, 4);
        sViewsWithIds.put(R.id.channel_learn, 5);
    }

    public ChannelTabNavigationBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChannelTabNavigationBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LinearLayout) bindings[2]
            , (Button) bindings[4]
            , null
            , null
            , (Button) bindings[5]
            , (Button) bindings[1]
            , (View) bindings[0]
            , null
            , null
            );
        // The root is also channelNavigationBar, so clearing its mapping tag and then setting the
        // root tag both act on the same view.
        this.channelNavigationBar.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
