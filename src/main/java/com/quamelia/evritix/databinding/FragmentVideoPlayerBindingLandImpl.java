/*
 * Binds the landscape video-player layout. A static table maps view ids to slots in a 20-entry
 * array, mapBindings fills that array from the inflated tree, and the private constructor passes
 * those views to the base class, with the included metric-bar layout kept as a nested binding. All
 * state is one dirty-flag word. setTachMetricBar and the two change callbacks set bits in it,
 * invalidateAll resets it to 0x8, and executeBindings snapshots and clears it, pushing the view
 * model into the nested binding only when bit 0x4 or 0x8 is set. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also act on the nested binding, so the two stay in step.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.R;

public class FragmentVideoPlayerBindingLandImpl extends FragmentVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 20 slots later passed to mapBindings. setIncludes(2, ...) declares
        // that the tach_metric_bar layout sits inside the view at slot 2 and that its binding
        // object goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"tach_metric_bar"},
            new int[] {4},
            new int[] {R.layout.tach_metric_bar});
        // Slots 3 and 5 to 19 are located through this id map, while slots 0, 1, 2 and 4 are not
        // listed here; each slot number must match the cast index used in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.fragment_video_player, 5);
        sViewsWithIds.put(R.id.video_player_view, 6);
        sViewsWithIds.put(R.id.rounded_subtitle_view, 7);
        sViewsWithIds.put(R.id.fragment_video_player_controls, 8);
        sViewsWithIds.put(R.id.outer_gesture_view, 9);
        sViewsWithIds.put(R.id.inner_gesture_view, 10);
        sViewsWithIds.put(R.id.video_player_overlay_layout, 11);
        sViewsWithIds.put(R.id.video_player_overlay, 12);
        sViewsWithIds.put(R.id.play_pause_button, 13);
        sViewsWithIds.put(R.id.end_button, 14);
        sViewsWithIds.put(R.id.video_player_seek_bar, 15);
        sViewsWithIds.put(R.id.video_player_metrics_spacer, 16);
        sViewsWithIds.put(R.id.video_player_workout_video_tach_container, 17);
        sViewsWithIds.put(R.id.skip_button, 18);
        sViewsWithIds.put(R.id.modular_video_player_tach_metric_bar, 19);
    }
    /**
     * Root FrameLayout taken from slot 0; it is not one of the views handed to the base class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVideoPlayerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the filled array, which is then consumed by the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed objects handled in onFieldChange
        // (ids 0 and 1). Each cast must agree with the view type in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.quamelia.evritix.ui.view.components.CircleView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer) bindings[19]
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[13]
            , (android.view.View) bindings[1]
            , (com.quamelia.evritix.ui.view.components.RoundedSubtitleView) bindings[7]
            , (android.widget.Button) bindings[18]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.quamelia.evritix.ui.view.components.seekbar.VideoPlayerProgressView) bindings[15]
            , (com.quamelia.evritix.databinding.TachMetricBarBinding) bindings[4]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[6]
            , (android.widget.FrameLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags on these three views removes the markers that were used to locate
        // them, so the tags do not stay on the live views.
        this.mboundView0.setTag(null);
        this.metricBarContainer.setTag(null);
        this.rootVideoPlayerOverlay.setTag(null);
        // Registers the included metric-bar binding as a child of this binding.
        setContainedBinding(this.videoPlayerTachMetricBar);
        setRootTag(root);
        // Runs last, after every field is assigned, so that the first executeBindings pass pushes
        // the current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so earlier bits are dropped; 0x8 alone is
                // enough because executeBindings tests the mask 0xc.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so a full refresh also covers the included
        // layout.
        videoPlayerTachMetricBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that the writers use, so a bit set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here as well.
        if (videoPlayerTachMetricBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 9 goes to the metric-bar view model and id 14 to the volume view model; any other id
        // returns false, so the caller knows the variable was not taken. A value of the wrong type
        // throws a ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setTachMetricBar((com.quamelia.evritix.viewmodel.TachMetricViewModel) variable);
        }
        else if (14 == variableId) {
            setVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTachMetricBar(@Nullable com.quamelia.evritix.viewmodel.TachMetricViewModel TachMetricBar) {
        this.mTachMetricBar = TachMetricBar;
        synchronized(this) {
            // Worked case: with flags at 0, this leaves 0x4, and 0x4 & 0xc is nonzero, so the next
            // executeBindings forwards the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 9 that setVariable dispatches on.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        this.mVolume = Volume;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe LiveData with the same lifecycle
        // as this binding.
        videoPlayerTachMetricBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the nested binding and 1 is the volume view model; an unknown id returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayerTachMetricBar((com.quamelia.evritix.databinding.TachMetricBarBinding) object, fieldId);
            case 1 :
                return onChangeVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayerTachMetricBar(com.quamelia.evritix.databinding.TachMetricBarBinding VideoPlayerTachMetricBar, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            // Returning true after setting bit 0x1 asks the framework to rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
        // Only whole-object changes (field id 0) set bit 0x2; a change to a single property
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quamelia.evritix.viewmodel.TachMetricViewModel tachMetricBar = mTachMetricBar;
        // The mask 0xc combines bit 0x4 (view model set) with bit 0x8 (invalidateAll). Bits 0x1
        // and 0x2 alone fail this test, and those passes only run the nested binding.
        if ((dirtyFlags & 0xcL) != 0) {

            this.videoPlayerTachMetricBar.setTachMetricBar(tachMetricBar);
        }
        // Runs on every pass whatever the flags, so the included layout applies its own pending
        // changes.
        executeBindingsOn(videoPlayerTachMetricBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayerTachMetricBar
        flag 1 (0x2L): volume
        flag 2 (0x4L): tachMetricBar
        flag 3 (0x8L): null
    flag mapping end*/
}
