/*
 * Declares the typed view fields shared by the variants of the workout video tachometer layout,
 * plus static factories that inflate or bind that layout. Each variant subclass resolves its views
 * and passes them in one fixed order to the protected constructor, which stores them in final
 * fields. The inflate and bind overloads that take no component fill in the default data binding
 * component. They then delegate to the library with this layout's id, and the library builds the
 * subclass that matches the inflated variant.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer;
import com.quamelia.evritix.ui.view.components.BurnRateTargetZoneView;

public abstract class FragmentWorkoutVideoTachometerBinding extends ViewDataBinding {
  @NonNull
  public final Guideline burnRateMax;

  @NonNull
  public final Guideline burnRateMin;

  @NonNull
  public final FrameLayout burnRateTarget;

  @NonNull
  public final View containerBurnRateLine;

  @NonNull
  public final TextView elapsedTimeLabel;

  /**
   * Null in the default variant, which passes no metric container; the Land and Sw600dp variants
   * map one.
   */
  @Nullable
  public final LinearLayout metricContainer;

  /**
   * Only the default variant maps this metric bar; the Land and Sw600dp variants pass null.
   */
  @Nullable
  public final MetricBarContainer modularTachMetricBar;

  @NonNull
  public final TextView sprintLabel;

  @NonNull
  public final LinearLayout sprintTimerContainer;

  @NonNull
  public final ConstraintLayout targetContainer;

  @NonNull
  public final BurnRateTargetZoneView workoutVideoBurnRate;

  /**
   * Only the default variant maps this label; the other two pass null.
   */
  @Nullable
  public final TextView workoutVideoBurnRateCalMinLabelText;

  /**
   * Mapped in the Land and Sw600dp variants but null in the default one.
   */
  @Nullable
  public final TextView workoutVideoBurnRateCalMinText;

  @NonNull
  public final ConstraintLayout workoutVideoBurnRateContainer;

  /**
   * Null in the default variant and mapped in the other two.
   */
  @Nullable
  public final ConstraintLayout workoutVideoBurnRateLayout;

  @Nullable
  public final View workoutVideoPeakIndicator;

  @NonNull
  public final ConstraintLayout workoutVideoPeakIndicatorContainer;

  @Nullable
  public final ConstraintLayout workoutVideoPeakIndicatorLayout;

  @Nullable
  public final View workoutVideoTachNeedle;

  @Nullable
  public final ConstraintLayout workoutVideoTachNeedleLayout;

  @Nullable
  public final View workoutVideoTachNumbers;

  /**
   * The subclasses' casts must follow this parameter order exactly. Several parameters share a
   * type, so a swap would still compile but would bind the wrong view. _localFieldCount is the
   * number of observed slots the subclass needs, which is 0 for each tachometer variant here.
   */
  protected FragmentWorkoutVideoTachometerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline burnRateMax, Guideline burnRateMin,
      FrameLayout burnRateTarget, View containerBurnRateLine, TextView elapsedTimeLabel,
      LinearLayout metricContainer, MetricBarContainer modularTachMetricBar, TextView sprintLabel,
      LinearLayout sprintTimerContainer, ConstraintLayout targetContainer,
      BurnRateTargetZoneView workoutVideoBurnRate, TextView workoutVideoBurnRateCalMinLabelText,
      TextView workoutVideoBurnRateCalMinText, ConstraintLayout workoutVideoBurnRateContainer,
      ConstraintLayout workoutVideoBurnRateLayout, View workoutVideoPeakIndicator,
      ConstraintLayout workoutVideoPeakIndicatorContainer,
      ConstraintLayout workoutVideoPeakIndicatorLayout, View workoutVideoTachNeedle,
      ConstraintLayout workoutVideoTachNeedleLayout, View workoutVideoTachNumbers) {
    // The base class is set up first; only then are the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.burnRateMax = burnRateMax;
    this.burnRateMin = burnRateMin;
    this.burnRateTarget = burnRateTarget;
    this.containerBurnRateLine = containerBurnRateLine;
    this.elapsedTimeLabel = elapsedTimeLabel;
    this.metricContainer = metricContainer;
    this.modularTachMetricBar = modularTachMetricBar;
    this.sprintLabel = sprintLabel;
    this.sprintTimerContainer = sprintTimerContainer;
    this.targetContainer = targetContainer;
    this.workoutVideoBurnRate = workoutVideoBurnRate;
    this.workoutVideoBurnRateCalMinLabelText = workoutVideoBurnRateCalMinLabelText;
    this.workoutVideoBurnRateCalMinText = workoutVideoBurnRateCalMinText;
    this.workoutVideoBurnRateContainer = workoutVideoBurnRateContainer;
    this.workoutVideoBurnRateLayout = workoutVideoBurnRateLayout;
    this.workoutVideoPeakIndicator = workoutVideoPeakIndicator;
    this.workoutVideoPeakIndicatorContainer = workoutVideoPeakIndicatorContainer;
    this.workoutVideoPeakIndicatorLayout = workoutVideoPeakIndicatorLayout;
    this.workoutVideoTachNeedle = workoutVideoTachNeedle;
    this.workoutVideoTachNeedleLayout = workoutVideoTachNeedleLayout;
    this.workoutVideoTachNumbers = workoutVideoTachNumbers;
  }

  @NonNull
  public static FragmentWorkoutVideoTachometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutVideoTachometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters. If it is true, the inflated
    // view is also added to root.
    return ViewDataBinding.<FragmentWorkoutVideoTachometerBinding>inflateInternal(inflater, R.layout.fragment_workout_video_tachometer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutVideoTachometerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by routing through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutVideoTachometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentWorkoutVideoTachometerBinding>inflateInternal(inflater, R.layout.fragment_workout_video_tachometer, null, false, component);
  }

  public static FragmentWorkoutVideoTachometerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutVideoTachometerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this base type.
    return (FragmentWorkoutVideoTachometerBinding)bind(component, view, R.layout.fragment_workout_video_tachometer);
  }
}
