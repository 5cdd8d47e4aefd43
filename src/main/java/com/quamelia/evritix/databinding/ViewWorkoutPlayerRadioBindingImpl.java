/*
 * Binds the portrait workout player radio layout, which has no expressions of its own. Its only
 * tracked observable is the included player controls binding. Each rebind clears this binding's
 * flags and runs that child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the child as well, so the pair is invalidated, checked and
 * observed together.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.R;

public class ViewWorkoutPlayerRadioBindingImpl extends ViewWorkoutPlayerRadioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 12 slots. Slot 1, a LinearLayout, hosts the feedfm_player_controls
        // include, and that include's binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"feedfm_player_controls"},
            new int[] {2},
            new int[] {com.quamelia.evritix.R.layout.feedfm_player_controls});
        // Slots 3–11 are found by view ID; slots 0 and 1 are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_song, 3);
        sViewsWithIds.put(R.id.text_view_artist, 4);
        sViewsWithIds.put(R.id.progress_bar_feedfm, 5);
        sViewsWithIds.put(R.id.text_view_song_progress, 6);
        sViewsWithIds.put(R.id.text_view_song_duration, 7);
        sViewsWithIds.put(R.id.stations_container, 8);
        sViewsWithIds.put(R.id.image_view_station_back, 9);
        sViewsWithIds.put(R.id.text_view_station_name, 10);
        sViewsWithIds.put(R.id.image_view_station_next, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Parent of the included controls, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ViewWorkoutPlayerRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: root, include parent, include binding and nine ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutPlayerRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the controls binding, tracked as local id 0. The radio description slot
        // is passed as null because this layout maps no such view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (com.quamelia.evritix.databinding.FeedfmPlayerControlsBinding) bindings[2]
            , null
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links radioControls to this binding as its containing binding before the first
        // invalidation.
        setContainedBinding(this.radioControls);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The child is invalidated right after, so one
                // call refreshes both bindings.
                mDirtyFlags = 0x2L;
        }
        radioControls.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the included controls still has work waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (radioControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The owner is passed on so LiveData inside the included controls observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        radioControls.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the controls binding, is handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioControls((com.quamelia.evritix.databinding.FeedfmPlayerControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioControls(com.quamelia.evritix.databinding.FeedfmPlayerControlsBinding RadioControls, int fieldId) {
        // Only a whole-binding change (fieldId 0) sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared but not read, since no view here depends on them. executeBindingsOn
     * then runs the child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(radioControls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioControls
    flag mapping end*/
}
