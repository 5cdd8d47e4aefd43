/*
 * Binds the music-player fragment layout to typed view fields. The static tables tell mapBindings
 * which slot of a 16-element array each view goes into. Tagged views fill slots 0 to 2. The
 * included player-controls layout fills slot 4, and views found by id fill slots 3 and 5 to 15.
 * The private constructor casts those slots into the superclass fields, frees the tags it used,
 * and links the included binding. The layout declares no variables, so a rebind only forwards to
 * the player-controls binding.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentMusicPlayerBindingImpl extends FragmentMusicPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 must equal the slot count passed to mapBindings below, because every index used
        // in the constructor must fall inside that array.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits inside the container at slot 2 and lands in slot 4. The three arrays
        // are parallel, holding the include name, the target slot and the layout, so they must
        // stay the same length.
        sIncludes.setIncludes(2, 
            new String[] {"view_player_controls"},
            new int[] {4},
            new int[] {R.layout.view_player_controls});
        // Views with no binding tag are located by resource id, and each id maps to a fixed slot
        // number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.network_error, 3);
        sViewsWithIds.put(R.id.playlist_topbar, 5);
        sViewsWithIds.put(R.id.playlist_nav_icon, 6);
        sViewsWithIds.put(R.id.playlist_title, 7);
        sViewsWithIds.put(R.id.active_source_title, 8);
        sViewsWithIds.put(R.id.close_playlist, 9);
        sViewsWithIds.put(R.id.playlist_header_panel, 10);
        sViewsWithIds.put(R.id.playlist_back, 11);
        sViewsWithIds.put(R.id.playlist_mode_title, 12);
        sViewsWithIds.put(R.id.music_sources_list_wrapper, 13);
        sViewsWithIds.put(R.id.music_sources_top_divider, 14);
        sViewsWithIds.put(R.id.music_sources_list, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMusicPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMusicPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is radioPlayerControls, as
        // onFieldChange shows. Each cast index must match the superclass parameter order. For
        // example, putting bindings[9] where a TextView is expected throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.quamelia.evritix.databinding.ViewPlayerControlsBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find this view, which leaves the view's
        // tag free for other use.
        this.content.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes rebind requests from the player-controls binding go through this binding instead
        // of scheduling their own pass.
        setContainedBinding(this.radioPlayerControls);
        this.rootContainer.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // Sets the dirty flags so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2), the no-variable flag, is set. Any nonzero value is enough to
                // make hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        radioPlayerControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding has no dirty flags, it is still pending while the included controls have
        // work queued.
        if (radioPlayerControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that observers inside the included layout follow the same
        // lifecycle.
        radioPlayerControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id falls through and returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRadioPlayerControls((com.quamelia.evritix.databinding.ViewPlayerControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioPlayerControls(com.quamelia.evritix.databinding.ViewPlayerControlsBinding RadioPlayerControls, int fieldId) {
        // Only a whole-binding invalidation (BR._all) sets bit 0. A change to a single property of
        // the child returns false, because this layout reads none of them.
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
            // Flags are cleared before the child runs, so a change made during execution sets
            // fresh flags and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(radioPlayerControls);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioPlayerControls
        flag 1 (0x2L): null
    flag mapping end*/
}
