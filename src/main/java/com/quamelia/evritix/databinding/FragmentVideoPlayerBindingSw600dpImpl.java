/*
 * Binds the large-screen (sw600dp) video-player layout. mapBindings fills a 20-slot array using
 * the id table and the include declaration, and the constructor passes most slots to the base
 * class but keeps the slot-2 FrameLayout privately, with null going to the base in its place. A
 * single dirty-flag word tracks the metric-bar view model, the nested metric-bar binding and the
 * volume view model. executeBindings clears that word under a lock and forwards the view model to
 * the nested binding when bit 0x4 or 0x8 is present. Invalidation, pending checks and lifecycle
 * ownership are all passed on to the nested binding.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.R;

public class FragmentVideoPlayerBindingSw600dpImpl extends FragmentVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 here must equal the slot count given to mapBindings. The include entry puts the
        // tach_metric_bar layout inside slot 2 and stores its binding at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"tach_metric_bar"},
            new int[] {4},
            new int[] {R.layout.tach_metric_bar});
        // Maps layout ids to slot indices 3 and 5 to 19, while 0, 1, 2 and 4 are absent from this
        // map. Each index must match its cast in the private constructor.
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
     * Root FrameLayout from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * FrameLayout from slot 2 that hosts the included metric bar; it is kept here because the base
     * class receives null for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentVideoPlayerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings is the only source of views for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the nested binding (id 0) and the volume view model
        // (id 1). The fifth argument is null, so any code reading that base field for this layout
        // gets null.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.quamelia.evritix.ui.view.components.CircleView) bindings[10]
            , null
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
        // Clearing these tags removes the markers used to find the views, so they are not left on
        // the live views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootVideoPlayerOverlay.setTag(null);
        // Makes the included binding a child, so that executeBindingsOn and related calls reach
        // it.
        setContainedBinding(this.videoPlayerTachMetricBar);
        setRootTag(root);
        // Called after all fields are set, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so 0x8 is the only bit left set; that still
                // triggers forwarding because 0x8 & 0xc is nonzero.
                mDirtyFlags = 0x8L;
        }
        // Also refreshes the included layout.
        videoPlayerTachMetricBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with every writer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (videoPlayerTachMetricBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts id 9 (metric-bar view model) and id 14 (volume view model); other ids return
        // false. A value of the wrong type throws a ClassCastException.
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
            // Worked case: after this OR the flags hold at least 0x4, and 0x4 & 0xc = 0x4, so the
            // next pass calls setTachMetricBar on the nested binding.
            mDirtyFlags |= 0x4L;
        }
        // Notifies under id 9, the same id that setVariable uses for this view model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        this.mVolume = Volume;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so any LiveData it observes follows this
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayerTachMetricBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local observed-field id; anything other than 0 or 1 returns false and
        // does not rebind.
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
            // Bit 0x1 records the nested-binding change, and returning true asks the framework for
            // a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
        // Reacts only when field id is 0, i.e. a whole-object change; a property-level change
        // returns false.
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
        // Swapping the flags to 0 inside the lock means a flag set during this pass survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quamelia.evritix.viewmodel.TachMetricViewModel tachMetricBar = mTachMetricBar;
        // True when bit 0x4 (view model assigned) or bit 0x8 (full invalidate) is set; for
        // example, a pass triggered only by 0x2 skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

            this.videoPlayerTachMetricBar.setTachMetricBar(tachMetricBar);
        }
        // The nested binding runs its own pending bindings on every pass, whatever bits were set
        // here.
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
