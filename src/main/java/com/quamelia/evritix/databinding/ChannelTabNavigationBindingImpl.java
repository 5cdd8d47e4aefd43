/*
 * Concrete binding for the channel_tab_navigation variant that holds channel_tab_phone, the
 * selected tab and the hamburger views. The public constructor has mapBindings walk the tree into
 * a five-slot array. The private constructor casts those slots into the base fields and passes
 * null for the four buttons and the LinearLayout this variant lacks. No variables are bound, so
 * one dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quamelia.evritix.R;

public class ChannelTabNavigationBindingImpl extends ChannelTabNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the tagged root,
        // which is why mapBindings is given 5 for four IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_tab_phone, 1);
        sViewsWithIds.put(R.id.channel_selected_tab, 2);
        sViewsWithIds.put(R.id.channel_hamburger_menu_container, 3);
        sViewsWithIds.put(R.id.channel_hamburger_view, 4);
    }

    public ChannelTabNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChannelTabNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (FrameLayout) bindings[3]
            , (LottieAnimationView) bindings[4]
            , null
            , null
            , (View) bindings[0]
            , (Button) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        // Clears the tag mapBindings used to find the root, then records this binding on that
        // view.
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
