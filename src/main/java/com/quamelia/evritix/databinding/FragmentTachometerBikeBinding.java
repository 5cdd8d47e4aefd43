/*
 * Gives fragment code typed, final references to the views of the fragment_tachometer_bike layout,
 * among them the tachometer ring, needle, burn-rate chart, left and right progress bars and
 * workout overlays, plus three bindable view-model slots. Every static inflate and bind factory
 * ends in a ViewDataBinding call. That call either inflates the layout or maps an already inflated
 * view, and returns an instance of a concrete subclass. The subclass calls the protected
 * constructor, which stores each view in a field in one fixed argument order. The view-model
 * setters have no body here, so the subclass decides how a new model reaches the views; the
 * getters only read the protected fields.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer;
import com.quamelia.evritix.ui.view.components.CircleView;
import com.quamelia.evritix.ui.view.components.MaxIndicatorView;
import com.quamelia.evritix.ui.view.components.NeedleView;
import com.quamelia.evritix.ui.view.components.TachOuterRing;
import com.quamelia.evritix.ui.view.components.TachStartupView;
import com.quamelia.evritix.ui.view.components.TachView;
import com.quamelia.evritix.ui.view.components.VerticalTextView;
import com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView;
import com.quamelia.evritix.ui.view.components.brickyardchartview.ProgressLineChart;
import com.quamelia.evritix.viewmodel.RadioButtonViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;

/**
 * Cannot be created on its own because the three view-model setters are abstract; callers get a
 * subclass object from the factories at the bottom of the class.
 */
public abstract class FragmentTachometerBikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiGeneratedVoiceContainer;

  /**
   * A nested binding object for an included layout rather than a View; its own views are reached
   * through its fields, one level down from this binding.
   */
  @NonNull
  public final AppbarMenuBinding appBarTachometer;

  @NonNull
  public final VerticalTextView brickyardRightYAxisLabel;

  @NonNull
  public final ProgressLineChart burnRateChart;

  @NonNull
  public final LinearLayout burnRateChartContainer;

  @NonNull
  public final FrameLayout burnRateTop;

  @NonNull
  public final TextView calMin;

  @NonNull
  public final VerticalTextView calMinTextView;

  @NonNull
  public final TextView coreEngagementLabel;

  @NonNull
  public final TextView elapsedTimeLabel;

  @NonNull
  public final Button fitnessAssessmentSprintStartButton;

  @NonNull
  public final Button fitnessAssessmentStopButton;

  /**
   * There are twelve Guideline fields, counting innerGuideline further down, and all share one
   * type; they anchor other views inside ConstraintLayout parents and are easy to mix up when
   * editing the constructor's argument list.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomOuterRing;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftOuterRing;

  @NonNull
  public final Guideline guidelineNeedleBottom;

  @NonNull
  public final Guideline guidelineNeedleTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightOuterRing;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopNeedleTach;

  @NonNull
  public final Guideline guidelineTopOuterRing;

  @NonNull
  public final ImageView humanBodyImage;

  @NonNull
  public final Guideline innerGuideline;

  /**
   * The left and right progress groups mirror each other: each is a ProgressBar with a label
   * TextView and a percentage TextView, and progressBarDivider sits between the two groups.
   */
  @NonNull
  public final ProgressBar leftProgressBarBike;

  @NonNull
  public final TextView leftProgressLabel;

  @NonNull
  public final TextView leftProgressPercentage;

  @NonNull
  public final FrameLayout maskTachometerLayout;

  @NonNull
  public final MaxIndicatorView maxIndicatorView;

  @NonNull
  public final MetricBarContainer modularTachMetricBar;

  @NonNull
  public final NeedleView needleView;

  @NonNull
  public final View progressBarDivider;

  @NonNull
  public final ProgressBar rightProgressBarBike;

  @NonNull
  public final TextView rightProgressLabel;

  @NonNull
  public final TextView rightProgressPercentage;

  /**
   * Another nested binding, typed as the debug tools layout binding; like appBarTachometer, its
   * views live one level down.
   */
  @NonNull
  public final LayoutDebugToolsBinding speedControlLayout;

  @NonNull
  public final LottieAnimationView spinnerTachometer;

  @NonNull
  public final FrameLayout spinnerTachometerContainer;

  @NonNull
  public final LinearLayout sprintTimerContainer;

  @NonNull
  public final TextView tachBurnRateLabel;

  @NonNull
  public final ConstraintLayout tachInnerContainer;

  @NonNull
  public final LinearLayout tachLayout;

  @NonNull
  public final ConstraintLayout tachNeedleContainer;

  /**
   * Typed only as View, so callers get just the plain View API here; anything more specific needs
   * a cast, which throws ClassCastException if the layout's element is of another type.
   */
  @NonNull
  public final View tachNumbers;

  @NonNull
  public final RelativeLayout tachOuter;

  @NonNull
  public final ConstraintLayout tachOuterContainer;

  @NonNull
  public final ConstraintLayout tachOuterRingContainer;

  @NonNull
  public final TachOuterRing tachOuterRingView;

  @NonNull
  public final RelativeLayout tachScreenHalContainer;

  @NonNull
  public final TachStartupView tachStartupView;

  @NonNull
  public final TachView tachView;

  @NonNull
  public final ConstraintLayout upperBodyContainerBike;

  @NonNull
  public final FrameLayout workoutControls;

  @NonNull
  public final WorkoutControlsOverlayView workoutControlsOverlay;

  /**
   * workoutInnerGestureView is a CircleView, while workoutOuterGestureView below is a plain View,
   * so the two gesture areas expose different APIs.
   */
  @NonNull
  public final CircleView workoutInnerGestureView;

  @NonNull
  public final View workoutOuterGestureView;

  @NonNull
  public final RelativeLayout workoutOverlay;

  @NonNull
  public final ConstraintLayout workoutOverlayLayout;

  @NonNull
  public final FrameLayout workoutTachLayout;

  @Bindable
  protected RadioButtonViewModel mRadioButtonViewModel;

  @Bindable
  protected TopBarViewModel mTopBar;

  @Bindable
  protected VolumeViewModel mVolume;

  /**
   * Arguments follow the field declaration order exactly and are supplied by position. Many share
   * a type (twelve Guideline plus several TextView, FrameLayout and ConstraintLayout), so a
   * swapped pair still compiles but wires the wrong view to a field.
   */
  protected FragmentTachometerBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiGeneratedVoiceContainer,
      AppbarMenuBinding appBarTachometer,
      VerticalTextView brickyardRightYAxisLabel,
      ProgressLineChart burnRateChart,
      LinearLayout burnRateChartContainer,
      FrameLayout burnRateTop,
      TextView calMin,
      VerticalTextView calMinTextView,
      TextView coreEngagementLabel,
      TextView elapsedTimeLabel,
      Button fitnessAssessmentSprintStartButton,
      Button fitnessAssessmentStopButton,
      Guideline guidelineBottom,
      Guideline guidelineBottomOuterRing,
      Guideline guidelineLeft,
      Guideline guidelineLeftOuterRing,
      Guideline guidelineNeedleBottom,
      Guideline guidelineNeedleTop,
      Guideline guidelineRight,
      Guideline guidelineRightOuterRing,
      Guideline guidelineTop,
      Guideline guidelineTopNeedleTach,
      Guideline guidelineTopOuterRing,
      ImageView humanBodyImage,
      Guideline innerGuideline,
      ProgressBar leftProgressBarBike,
      TextView leftProgressLabel,
      TextView leftProgressPercentage,
      FrameLayout maskTachometerLayout,
      MaxIndicatorView maxIndicatorView,
      MetricBarContainer modularTachMetricBar,
      NeedleView needleView,
      View progressBarDivider,
      ProgressBar rightProgressBarBike,
      TextView rightProgressLabel,
      TextView rightProgressPercentage,
      LayoutDebugToolsBinding speedControlLayout,
      LottieAnimationView spinnerTachometer,
      FrameLayout spinnerTachometerContainer,
      LinearLayout sprintTimerContainer,
      TextView tachBurnRateLabel,
      ConstraintLayout tachInnerContainer,
      LinearLayout tachLayout,
      ConstraintLayout tachNeedleContainer,
      View tachNumbers,
      RelativeLayout tachOuter,
      ConstraintLayout tachOuterContainer,
      ConstraintLayout tachOuterRingContainer,
      TachOuterRing tachOuterRingView,
      RelativeLayout tachScreenHalContainer,
      TachStartupView tachStartupView,
      TachView tachView,
      ConstraintLayout upperBodyContainerBike,
      FrameLayout workoutControls,
      WorkoutControlsOverlayView workoutControlsOverlay,
      CircleView workoutInnerGestureView,
      View workoutOuterGestureView,
      RelativeLayout workoutOverlay,
      ConstraintLayout workoutOverlayLayout,
      FrameLayout workoutTachLayout) {
    // The base constructor must run first; _localFieldCount tells it how many observable local
    // fields the subclass will watch, and _bindingComponent supplies any binding adapters.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored as received, with no null check, so a missing view shows up only
    // when the field is first used.
    this.aiGeneratedVoiceContainer = aiGeneratedVoiceContainer;
    this.appBarTachometer = appBarTachometer;
    this.brickyardRightYAxisLabel = brickyardRightYAxisLabel;
    this.burnRateChart = burnRateChart;
    this.burnRateChartContainer = burnRateChartContainer;
    this.burnRateTop = burnRateTop;
    this.calMin = calMin;
    this.calMinTextView = calMinTextView;
    this.coreEngagementLabel = coreEngagementLabel;
    this.elapsedTimeLabel = elapsedTimeLabel;
    this.fitnessAssessmentSprintStartButton = fitnessAssessmentSprintStartButton;
    this.fitnessAssessmentStopButton = fitnessAssessmentStopButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomOuterRing = guidelineBottomOuterRing;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftOuterRing = guidelineLeftOuterRing;
    this.guidelineNeedleBottom = guidelineNeedleBottom;
    this.guidelineNeedleTop = guidelineNeedleTop;
    this.guidelineRight = guidelineRight;
    this.guidelineRightOuterRing = guidelineRightOuterRing;
    this.guidelineTop = guidelineTop;
    this.guidelineTopNeedleTach = guidelineTopNeedleTach;
    this.guidelineTopOuterRing = guidelineTopOuterRing;
    this.humanBodyImage = humanBodyImage;
    this.innerGuideline = innerGuideline;
    this.leftProgressBarBike = leftProgressBarBike;
    this.leftProgressLabel = leftProgressLabel;
    this.leftProgressPercentage = leftProgressPercentage;
    this.maskTachometerLayout = maskTachometerLayout;
    this.maxIndicatorView = maxIndicatorView;
    this.modularTachMetricBar = modularTachMetricBar;
    this.needleView = needleView;
    this.progressBarDivider = progressBarDivider;
    this.rightProgressBarBike = rightProgressBarBike;
    this.rightProgressLabel = rightProgressLabel;
    this.rightProgressPercentage = rightProgressPercentage;
    this.speedControlLayout = speedControlLayout;
    this.spinnerTachometer = spinnerTachometer;
    this.spinnerTachometerContainer = spinnerTachometerContainer;
    this.sprintTimerContainer = sprintTimerContainer;
    this.tachBurnRateLabel = tachBurnRateLabel;
    this.tachInnerContainer = tachInnerContainer;
    this.tachLayout = tachLayout;
    this.tachNeedleContainer = tachNeedleContainer;
    this.tachNumbers = tachNumbers;
    this.tachOuter = tachOuter;
    this.tachOuterContainer = tachOuterContainer;
    this.tachOuterRingContainer = tachOuterRingContainer;
    this.tachOuterRingView = tachOuterRingView;
    this.tachScreenHalContainer = tachScreenHalContainer;
    this.tachStartupView = tachStartupView;
    this.tachView = tachView;
    this.upperBodyContainerBike = upperBodyContainerBike;
    this.workoutControls = workoutControls;
    this.workoutControlsOverlay = workoutControlsOverlay;
    this.workoutInnerGestureView = workoutInnerGestureView;
    this.workoutOuterGestureView = workoutOuterGestureView;
    this.workoutOverlay = workoutOverlay;
    this.workoutOverlayLayout = workoutOverlayLayout;
    this.workoutTachLayout = workoutTachLayout;
  }

  /**
   * Abstract, so what happens when a model is assigned, including null, which the annotation
   * allows, lives entirely in the subclass.
   */
  public abstract void setRadioButtonViewModel(@Nullable RadioButtonViewModel radioButtonViewModel);

  @Nullable
  public RadioButtonViewModel getRadioButtonViewModel() {
    // Returns the field directly; nothing in this class writes it, so it reads null until a
    // subclass or code in this package assigns it.
    return mRadioButtonViewModel;
  }

  public abstract void setTopBar(@Nullable TopBarViewModel topBar);

  @Nullable
  public TopBarViewModel getTopBar() {
    // Reads mTopBar the same way and supplies no default, so a caller must be ready for null.
    return mTopBar;
  }

  public abstract void setVolume(@Nullable VolumeViewModel volume);

  @Nullable
  public VolumeViewModel getVolume() {
    // Also returns the raw field, which is null when no VolumeViewModel is stored.
    return mVolume;
  }

  @NonNull
  public static FragmentTachometerBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up DataBindingUtil's default component at call time; if none was registered that value
    // is null, and the binding then has no component to supply custom adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tachometer_bike, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTachometerBikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_tachometer_bike with the given parent. With
    // attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters. A null root gives neither.
    return ViewDataBinding.<FragmentTachometerBikeBinding>inflateInternal(inflater, R.layout.fragment_tachometer_bike, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTachometerBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default-component lookup as the three-argument form, but passes no parent at
    // all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tachometer_bike, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTachometerBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false means the layout's root view gets no
    // LayoutParams from its XML layout attributes until a container adds it.
    return ViewDataBinding.<FragmentTachometerBikeBinding>inflateInternal(inflater, R.layout.fragment_tachometer_bike, null, false, component);
  }

  public static FragmentTachometerBikeBinding bind(@NonNull View view) {
    // Maps an already inflated fragment_tachometer_bike view hierarchy, such as the fragment's
    // root, onto the fields instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentTachometerBikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for this view; the cast holds only when
    // the view really was inflated from this layout.
    return (FragmentTachometerBikeBinding)bind(component, view, R.layout.fragment_tachometer_bike);
  }
}
