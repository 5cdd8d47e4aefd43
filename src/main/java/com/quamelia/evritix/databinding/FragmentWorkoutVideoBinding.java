/*
 * Declares the view fields that every workout video layout variant shares, and the static entry
 * points that create or attach a binding for R.layout.fragment_workout_video. The inflate
 * overloads end in inflateInternal and the bind overloads in ViewDataBinding.bind, using the
 * default component when none is given; the result is cast to this abstract type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.CountdownResumeView;

public abstract class FragmentWorkoutVideoBinding extends ViewDataBinding {
  /**
   * Nullable because a variant can lack this view; FragmentWorkoutVideoBindingImpl passes null
   * here.
   */
  @Nullable
  public final CountdownResumeView countdownView;

  /**
   * Holds the binding of an included layout rather than a view, so its own bindings run through
   * the containing binding.
   */
  @NonNull
  public final TreadmillPassiveWorkoutPausedOverlayBinding layoutPausedOverlay;

  @NonNull
  public final LottieAnimationView localSpinner;

  @NonNull
  public final Button mockTreadmillStartButton;

  @NonNull
  public final Button mockTreadmillStopButton;

  @NonNull
  public final FrameLayout workoutVideoPlayerContainer;

  @NonNull
  public final FrameLayout workoutVideoTachContainer;

    /**
     * Only stores the references; _localFieldCount sets how many observable slots the base class
     * reserves.
     */
    protected FragmentWorkoutVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quamelia.evritix.ui.view.components.CountdownResumeView countdownView
        , com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding layoutPausedOverlay
        , com.airbnb.lottie.LottieAnimationView localSpinner
        , android.widget.Button mockTreadmillStartButton
        , android.widget.Button mockTreadmillStopButton
        , android.widget.FrameLayout workoutVideoPlayerContainer
        , android.widget.FrameLayout workoutVideoTachContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.layoutPausedOverlay = layoutPausedOverlay;
        this.localSpinner = localSpinner;
        this.mockTreadmillStartButton = mockTreadmillStartButton;
        this.mockTreadmillStopButton = mockTreadmillStopButton;
        this.workoutVideoPlayerContainer = workoutVideoPlayerContainer;
        this.workoutVideoTachContainer = workoutVideoTachContainer;
    }

  @NonNull
  public static FragmentWorkoutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentWorkoutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWorkoutVideoBinding)inflateInternal(inflater, R.layout.fragment_workout_video, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentWorkoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentWorkoutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentWorkoutVideoBinding)inflateInternal(inflater, R.layout.fragment_workout_video, null, false, component);
  }
  @NonNull
  public static FragmentWorkoutVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentWorkoutVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkoutVideoBinding)bind(component, view, R.layout.fragment_workout_video);
  }
}
