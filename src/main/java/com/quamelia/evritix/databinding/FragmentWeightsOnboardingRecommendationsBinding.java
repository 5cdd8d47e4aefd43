/*
 * Exposes the weights-onboarding layout's views as public final fields: a video player, three
 * radio groups, two group containers, a title, four weight option views and a next button. Static
 * factories either inflate R.layout.fragment_weights_onboarding_recommendations or bind a view
 * already inflated from it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one, which calls
 * ViewDataBinding's inflateInternal or bind. A subclass constructor supplies all twelve fields at
 * once, already cast. Since the fields are final, they keep those references for the binding's
 * lifetime.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.quamelia.evritix.R;

public abstract class FragmentWeightsOnboardingRecommendationsBinding extends ViewDataBinding {
  /**
   * A StyledPlayerView from the ExoPlayer UI library. The binding only holds the reference, so
   * attaching a player to it is up to the caller.
   */
  @NonNull
  public final StyledPlayerView weightsOnboardingExerciseVideoPlayer;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are reachable without a
   * cast. weightsOnboardingWeightGroup is declared the same way.
   */
  @NonNull
  public final View weightsOnboardingPushupGroup;

  /**
   * One of three RadioGroup fields, along with the reps and weight groups. Each exposes the
   * standard checked-id API.
   */
  @NonNull
  public final RadioGroup weightsOnboardingPushupRadioGroup;

  @NonNull
  public final RadioGroup weightsOnboardingRepsRadioGroup;

  @NonNull
  public final Button weightsOnboardingValuesNextButton;

  @NonNull
  public final View weightsOnboardingWeightGroup;

  /**
   * Typed as TextView, so only TextView members are reachable through this field and the next
   * three without a cast.
   */
  @NonNull
  public final TextView weightsOnboardingWeightRadioButton1;

  @NonNull
  public final TextView weightsOnboardingWeightRadioButton2;

  @NonNull
  public final TextView weightsOnboardingWeightRadioButton3;

  @NonNull
  public final TextView weightsOnboardingWeightRadioButton4;

  @NonNull
  public final RadioGroup weightsOnboardingWeightRadioGroup;

  /**
   * The weight section's title, typed as TextView.
   */
  @NonNull
  public final TextView weightsOnboardingWeightTitle;

  /**
   * Twelve view arguments follow _localFieldCount in declaration order. The subclass passes them
   * from binding slots 1 to 12, so a reorder here needs the same reorder there.
   */
  protected FragmentWeightsOnboardingRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView weightsOnboardingExerciseVideoPlayer,
      View weightsOnboardingPushupGroup,
      RadioGroup weightsOnboardingPushupRadioGroup,
      RadioGroup weightsOnboardingRepsRadioGroup,
      Button weightsOnboardingValuesNextButton,
      View weightsOnboardingWeightGroup,
      TextView weightsOnboardingWeightRadioButton1,
      TextView weightsOnboardingWeightRadioButton2,
      TextView weightsOnboardingWeightRadioButton3,
      TextView weightsOnboardingWeightRadioButton4,
      RadioGroup weightsOnboardingWeightRadioGroup,
      TextView weightsOnboardingWeightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightsOnboardingExerciseVideoPlayer = weightsOnboardingExerciseVideoPlayer;
    this.weightsOnboardingPushupGroup = weightsOnboardingPushupGroup;
    this.weightsOnboardingPushupRadioGroup = weightsOnboardingPushupRadioGroup;
    this.weightsOnboardingRepsRadioGroup = weightsOnboardingRepsRadioGroup;
    this.weightsOnboardingValuesNextButton = weightsOnboardingValuesNextButton;
    this.weightsOnboardingWeightGroup = weightsOnboardingWeightGroup;
    this.weightsOnboardingWeightRadioButton1 = weightsOnboardingWeightRadioButton1;
    this.weightsOnboardingWeightRadioButton2 = weightsOnboardingWeightRadioButton2;
    this.weightsOnboardingWeightRadioButton3 = weightsOnboardingWeightRadioButton3;
    this.weightsOnboardingWeightRadioButton4 = weightsOnboardingWeightRadioButton4;
    this.weightsOnboardingWeightRadioGroup = weightsOnboardingWeightRadioGroup;
    this.weightsOnboardingWeightTitle = weightsOnboardingWeightTitle;
  }

  @NonNull
  public static FragmentWeightsOnboardingRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. To supply a different one, call the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_onboarding_recommendations, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsOnboardingRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentWeightsOnboardingRecommendationsBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_recommendations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_onboarding_recommendations, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsOnboardingRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<FragmentWeightsOnboardingRecommendationsBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_recommendations, null, false, component);
  }

  public static FragmentWeightsOnboardingRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWeightsOnboardingRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind treats the view as this layout, then casts the
    // returned binding to this abstract type.
    return (FragmentWeightsOnboardingRecommendationsBinding)bind(component, view, R.layout.fragment_weights_onboarding_recommendations);
  }
}
