/*
 * Gives typed access to the video player screen's views, such as the player and subtitle views,
 * the playback buttons, the seek bar and their containers. It also exposes the binding of an
 * included tach_metric_bar layout rather than a plain view. Besides the view references, it
 * carries two bindable variables, a VolumeViewModel and a TachMetricViewModel. Their setters are
 * left to a subclass, which decides how a new value reaches the views. The inflate overloads build
 * a fragment_video_player tree, and the bind overloads wrap an existing one; the shorter overloads
 * forward DataBindingUtil's default component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer;
import com.quamelia.evritix.ui.view.components.CircleView;
import com.quamelia.evritix.ui.view.components.RoundedSubtitleView;
import com.quamelia.evritix.ui.view.components.seekbar.VideoPlayerProgressView;
import com.quamelia.evritix.viewmodel.TachMetricViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;

public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button endButton;

  @NonNull
  public final FrameLayout fragmentVideoPlayer;

  @NonNull
  public final FrameLayout fragmentVideoPlayerControls;

  @NonNull
  public final CircleView innerGestureView;

  @NonNull
  public final FrameLayout metricBarContainer;

  @NonNull
  public final MetricBarContainer modularVideoPlayerTachMetricBar;

  @NonNull
  public final View outerGestureView;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final View rootVideoPlayerOverlay;

  @NonNull
  public final RoundedSubtitleView roundedSubtitleView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final View topBar;

  @NonNull
  public final View videoPlayerMetricsSpacer;

  @NonNull
  public final RelativeLayout videoPlayerOverlay;

  @NonNull
  public final ConstraintLayout videoPlayerOverlayLayout;

  @NonNull
  public final VideoPlayerProgressView videoPlayerSeekBar;

  /**
   * This is a nested binding, not a view. The included layout's views and its own variables are
   * reached through it.
   */
  @NonNull
  public final TachMetricBarBinding videoPlayerTachMetricBar;

  @NonNull
  public final StyledPlayerView videoPlayerView;

  @NonNull
  public final FrameLayout videoPlayerWorkoutVideoTachContainer;

  @Bindable
  protected VolumeViewModel mVolume;

  @Bindable
  protected TachMetricViewModel mTachMetricBar;

  /**
   * The views arrive by position, so a subclass must pass them in exactly this order.
   * _localFieldCount sizes the table of observed fields, which includes the nested binding.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button endButton, FrameLayout fragmentVideoPlayer, FrameLayout fragmentVideoPlayerControls,
      CircleView innerGestureView, FrameLayout metricBarContainer,
      MetricBarContainer modularVideoPlayerTachMetricBar, View outerGestureView,
      ImageButton playPauseButton, View rootVideoPlayerOverlay,
      RoundedSubtitleView roundedSubtitleView, Button skipButton, View topBar,
      View videoPlayerMetricsSpacer, RelativeLayout videoPlayerOverlay,
      ConstraintLayout videoPlayerOverlayLayout, VideoPlayerProgressView videoPlayerSeekBar,
      TachMetricBarBinding videoPlayerTachMetricBar, StyledPlayerView videoPlayerView,
      FrameLayout videoPlayerWorkoutVideoTachContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endButton = endButton;
    this.fragmentVideoPlayer = fragmentVideoPlayer;
    this.fragmentVideoPlayerControls = fragmentVideoPlayerControls;
    this.innerGestureView = innerGestureView;
    this.metricBarContainer = metricBarContainer;
    this.modularVideoPlayerTachMetricBar = modularVideoPlayerTachMetricBar;
    this.outerGestureView = outerGestureView;
    this.playPauseButton = playPauseButton;
    this.rootVideoPlayerOverlay = rootVideoPlayerOverlay;
    this.roundedSubtitleView = roundedSubtitleView;
    this.skipButton = skipButton;
    this.topBar = topBar;
    this.videoPlayerMetricsSpacer = videoPlayerMetricsSpacer;
    this.videoPlayerOverlay = videoPlayerOverlay;
    this.videoPlayerOverlayLayout = videoPlayerOverlayLayout;
    this.videoPlayerSeekBar = videoPlayerSeekBar;
    this.videoPlayerTachMetricBar = videoPlayerTachMetricBar;
    this.videoPlayerView = videoPlayerView;
    this.videoPlayerWorkoutVideoTachContainer = videoPlayerWorkoutVideoTachContainer;
  }

  /**
   * Abstract, so each subclass decides whether storing a new volume also marks dirty state and
   * schedules a rebind.
   */
  public abstract void setVolume(@Nullable VolumeViewModel volume);

  @Nullable
  public VolumeViewModel getVolume() {
    // Returns null until a setter has stored a value.
    return mVolume;
  }

  /**
   * The subclass is responsible for getting the new model into the nested binding on the next
   * pass.
   */
  public abstract void setTachMetricBar(@Nullable TachMetricViewModel tachMetricBar);

  @Nullable
  public TachMetricViewModel getTachMetricBar() {
    return mTachMetricBar;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is also added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always binds fragment_video_player. This overload is
    // deprecated in favour of the three-argument form.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_video_player, because the layout id passed on
   * is fixed.
   */
  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
