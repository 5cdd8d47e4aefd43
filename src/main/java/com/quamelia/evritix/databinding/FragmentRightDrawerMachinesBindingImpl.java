/*
 * Builds the concrete machines drawer binding from an inflated root. A static table gives each of
 * the 26 view ids a slot from 1 to 26. mapBindings walks the tree and fills a 27-slot array with
 * the root in slot 0. The constructor then passes the slots, in the parent's parameter order, to
 * the field-holding parent. A long dirty flag, guarded by this, tracks whether executeBindings
 * still has to run; no variables or observable fields feed it.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentRightDrawerMachinesBindingImpl extends FragmentRightDrawerMachinesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order, unlike the parent's alphabetical parameters; for example,
        // bluetooth_error_action_button is slot 22 but the third argument.
        sViewsWithIds.put(R.id.machine_list_top_anchor, 1);
        sViewsWithIds.put(R.id.audio_player_container, 2);
        sViewsWithIds.put(R.id.audio_player_title_container_ll, 3);
        sViewsWithIds.put(R.id.btc_title_divider, 4);
        sViewsWithIds.put(R.id.btc_container_ll, 5);
        sViewsWithIds.put(R.id.btc_icon_iv, 6);
        sViewsWithIds.put(R.id.btc_not_connected_container_rl, 7);
        sViewsWithIds.put(R.id.btc_msg_tv, 8);
        sViewsWithIds.put(R.id.btc_enabled_lav, 9);
        sViewsWithIds.put(R.id.btc_connected_container_rl, 10);
        sViewsWithIds.put(R.id.btc_name_tv, 11);
        sViewsWithIds.put(R.id.btc_disconnect_tv, 12);
        sViewsWithIds.put(R.id.btc_content_divider, 13);
        sViewsWithIds.put(R.id.machine_list_container, 14);
        sViewsWithIds.put(R.id.connections_list, 15);
        sViewsWithIds.put(R.id.connections_list_shadow, 16);
        sViewsWithIds.put(R.id.no_machine_found_container, 17);
        sViewsWithIds.put(R.id.no_machine_found_message, 18);
        sViewsWithIds.put(R.id.machine_drawer_error_container, 19);
        sViewsWithIds.put(R.id.machine_drawer_error_title, 20);
        sViewsWithIds.put(R.id.machine_drawer_error_message, 21);
        sViewsWithIds.put(R.id.bluetooth_error_action_button, 22);
        sViewsWithIds.put(R.id.connect_drawer_buttons_layout, 23);
        sViewsWithIds.put(R.id.disconnect_button, 24);
        sViewsWithIds.put(R.id.connect_manage_wifi_layout, 25);
        sViewsWithIds.put(R.id.need_help, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public FragmentRightDrawerMachinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root in slot 0 plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentRightDrawerMachinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index picks the slot whose id matches the parameter, such as bindings[22] for the
        // button and bindings[1] for the top anchor. A view of a different type at that id fails
        // the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on root for
        // later bind lookups.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flag to all ones; this narrows it to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that writes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
