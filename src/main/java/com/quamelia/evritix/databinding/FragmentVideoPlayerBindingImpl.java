/*
 * Builds the video player binding by finding its 19 view slots in one pass and linking the
 * included tach_metric_bar binding as a child. A long of dirty bits records what changed: 0x1 the
 * child binding, 0x2 the volume model, 0x4 a new tach metric model and 0x8 a full invalidation.
 * executeBindings takes and clears those bits under the lock. It pushes the tach metric model into
 * the child when 0x4 or 0x8 is set, then runs the child's own pending bindings. Invalidation,
 * pending checks and the lifecycle owner are also forwarded to the child.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 2, the FrameLayout that holds the include, gets one included layout named
        // tach_metric_bar. That layout's binding is stored in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"tach_metric_bar"},
            new int[] {4},
            new int[] {R.layout.tach_metric_bar});
        // The ids fill slots 3 and 5 to 18. Slots 0, 1 and 2 have no entry here and are reached
        // through their binding tags instead.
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
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * All bits are set at first, so a pass counts as pending before the constructor's
     * invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observed local fields: 0 is the child binding and 1 is the volume model,
        // matching the cases in onFieldChange. The casts follow the parent's parameter order, not
        // slot order.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.quamelia.evritix.ui.view.components.CircleView) bindings[10]
            , null
            , null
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
        // The root and the include container get private fields only so their mapping tags can be
        // cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootVideoPlayerOverlay.setTag(null);
        // Registers the child as a contained binding, so it is tied to this binding as its parent.
        setContainedBinding(this.videoPlayerTachMetricBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for executeBindings to push the current tach metric model,
                // since 0x8 & 0xc is nonzero.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its views are refreshed when this binding's pass runs
        // it.
        videoPlayerTachMetricBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, because executeBindings runs the child
        // as well.
        if (videoPlayerTachMetricBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: tachMetricBar, 14: volume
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

    public void setTachMetricBar(@Nullable com.quamelia.evritix.viewmodel.TachMetricViewModel TachMetricBar) {
        this.mTachMetricBar = TachMetricBar;
        synchronized(this) {
            // 0x4 marks the model as replaced. notifyPropertyChanged(9) then tells observers of
            // the tachMetricBar property, and requestRebind schedules the pass that pushes the
            // model to the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        // Only stores the reference. No bit is set and no rebind is requested, and executeBindings
        // never reads this value.
        this.mVolume = Volume;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes with the same owner as this binding.
        videoPlayerTachMetricBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed field fired. In each handler, fieldId 0, meaning the
        // whole object changed, sets that field's dirty bit and returns true so a rebind follows;
        // any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayerTachMetricBar((com.quamelia.evritix.databinding.TachMetricBarBinding) object, fieldId);
            case 1 :
                return onChangeVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayerTachMetricBar(com.quamelia.evritix.databinding.TachMetricBarBinding VideoPlayerTachMetricBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running meanwhile sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamelia.evritix.viewmodel.TachMetricViewModel tachMetricBar = mTachMetricBar;
        // For example, after setTachMetricBar the flags are 0x4, and 0x4 & 0xc is 0x4, so the
        // model is pushed. If only the volume fired, 0x2 & 0xc is 0 and the child keeps its
        // current model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.videoPlayerTachMetricBar.setTachMetricBar(tachMetricBar);
        }
        // Runs after the push, so the child applies the new model within this same pass.
        executeBindingsOn(videoPlayerTachMetricBar);
    }
}
