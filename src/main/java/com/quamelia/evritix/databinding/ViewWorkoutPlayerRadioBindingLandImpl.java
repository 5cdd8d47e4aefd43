/*
 * Maps the 13 views of the landscape radio layout, passes them to the shared base class, and
 * drives the included feedfm_player_controls binding, its only tracked observable. Each rebind
 * clears this binding's flags and then runs the child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner cascade to the child too.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.R;

/**
 * Landscape variant of [ViewWorkoutPlayerRadioBinding]; unlike the portrait one it also binds
 * the radio description text view.
 */
public class ViewWorkoutPlayerRadioBindingLandImpl extends ViewWorkoutPlayerRadioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: the portrait 12 plus slot 12. Slot 1 again hosts the include, whose binding
        // lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"feedfm_player_controls"},
            new int[] {2},
            new int[] {com.quamelia.evritix.R.layout.feedfm_player_controls});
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
        // The one extra ID mapping, which fills the base class's nullable radioDescr slot.
        sViewsWithIds.put(R.id.radio_descr, 12);
    }

    /**
     * Root and include parent, held so their tags can be cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    /**
     * -1L has every bit set, so hasPendingBindings is true until the constructor's invalidateAll
     * overwrites it with 0x2. Bit 0x1 marks a change in the controls binding.
     */
    private long mDirtyFlags = -1L;

    public ViewWorkoutPlayerRadioBindingLandImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills the 13-slot array from binding tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewWorkoutPlayerRadioBindingLandImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 1 covers the controls binding. Slot 12 goes to radioDescr, where the
        // portrait variant passes null.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (com.quamelia.evritix.databinding.FeedfmPlayerControlsBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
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
        // Links radioControls to this binding before the first invalidation, so the child's rebind
        // requests run through this one.
        setContainedBinding(this.radioControls);
        setRootTag(root);
        // Runs last, after every view and the child link are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The child is invalidated right after, so the first rebind also refreshes the
                // controls.
                mDirtyFlags = 0x2L;
        }
        radioControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then the child, so work waiting on either side
        // counts.
        synchronized (this) {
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
     * No variables are bound; every id returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData inside the controls binding observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        radioControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the controls binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRadioControls(
                        (com.quamelia.evritix.databinding.FeedfmPlayerControlsBinding) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeRadioControls(
            com.quamelia.evritix.databinding.FeedfmPlayerControlsBinding radioControls,
            int fieldId
    ) {
        // Only a whole-binding change (fieldId 0) sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing happens under the lock before the child runs, so a change during the child pass
        // leaves a fresh bit for the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // All view work is the child's; this binding writes no views of its own.
        executeBindingsOn(radioControls);
    }
}
