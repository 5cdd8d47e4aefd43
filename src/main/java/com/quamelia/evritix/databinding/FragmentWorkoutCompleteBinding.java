/*
 * Gives typed access to the twelve views of the fragment_workout_complete layout. These include
 * two FrameLayouts, the custom AnimatedIntensityRatingView, AnimatedWorkoutRatingView and
 * IndicatorDotsView, a skip Button, a Guideline, three TextViews, a LottieAnimationView and a
 * plain burst View. Callers get an instance only through the static inflate or bind overloads.
 * Overloads without a component argument resolve DataBindingUtil.getDefaultComponent() and pass
 * through to the deprecated overloads, which name R.layout.fragment_workout_complete to
 * ViewDataBinding. The subclass provides all twelve views to the protected constructor in one
 * call, and the final fields never change afterwards.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.AnimatedIntensityRatingView;
import com.quamelia.evritix.ui.view.components.AnimatedWorkoutRatingView;
import com.quamelia.evritix.ui.view.components.IndicatorDotsView;

public abstract class FragmentWorkoutCompleteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AnimatedIntensityRatingView intensityRating;

  @NonNull
  public final IndicatorDotsView pageIndicator;

  @NonNull
  public final FrameLayout ratingContainer;

  @NonNull
  public final Button skip;

  /**
   * A ConstraintLayout Guideline is still a View in the tree, so it gets a field like the visible
   * widgets.
   */
  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final View workoutCompleteBurst;

  @NonNull
  public final TextView workoutCompleteFooterMessage;

  @NonNull
  public final TextView workoutCompleteRatingMessage;

  @NonNull
  public final TextView workoutCompleteTitle;

  /**
   * The Lottie view type comes from the Lottie library import, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final LottieAnimationView workoutCompleteTrophy;

  @NonNull
  public final AnimatedWorkoutRatingView workoutRating;

  /**
   * The twelve view parameters follow the order in which the subclass reads slots 1 to 12. The
   * local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentWorkoutCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout,
      AnimatedIntensityRatingView intensityRating,
      IndicatorDotsView pageIndicator,
      FrameLayout ratingContainer,
      Button skip,
      Guideline titleGuideline,
      View workoutCompleteBurst,
      TextView workoutCompleteFooterMessage,
      TextView workoutCompleteRatingMessage,
      TextView workoutCompleteTitle,
      LottieAnimationView workoutCompleteTrophy,
      AnimatedWorkoutRatingView workoutRating) {
    // The super call must come first; the view fields are assigned right after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.intensityRating = intensityRating;
    this.pageIndicator = pageIndicator;
    this.ratingContainer = ratingContainer;
    this.skip = skip;
    this.titleGuideline = titleGuideline;
    this.workoutCompleteBurst = workoutCompleteBurst;
    this.workoutCompleteFooterMessage = workoutCompleteFooterMessage;
    this.workoutCompleteRatingMessage = workoutCompleteRatingMessage;
    this.workoutCompleteTitle = workoutCompleteTitle;
    this.workoutCompleteTrophy = workoutCompleteTrophy;
    this.workoutRating = workoutRating;
  }

  @NonNull
  public static FragmentWorkoutCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_complete, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_workout_complete and returns the binding typed as
    // this class. If attachToRoot is false, the caller decides where the root view goes.
    return ViewDataBinding.<FragmentWorkoutCompleteBinding>inflateInternal(inflater, R.layout.fragment_workout_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root view has no layout parameters from a container until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_complete, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentWorkoutCompleteBinding>inflateInternal(inflater, R.layout.fragment_workout_complete, null, false, component);
  }

  public static FragmentWorkoutCompleteBinding bind(@NonNull View view) {
    // Looks up the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWorkoutCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view. The cast fails if the
    // view belongs to another layout.
    return (FragmentWorkoutCompleteBinding)bind(component, view, R.layout.fragment_workout_complete);
  }
}
