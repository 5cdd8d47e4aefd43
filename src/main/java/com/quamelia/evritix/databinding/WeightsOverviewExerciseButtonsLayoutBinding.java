/*
 * Declares the typed handle for the layout weights_overview_exercise_buttons_layout, holding six
 * view references that a subclass supplies once, at construction. It also offers static factories
 * that either inflate that layout or bind a view that is already inflated. Each overload without a
 * component argument forwards to a sibling, passing DataBindingUtil's default component. Those
 * siblings call ViewDataBinding with the fixed layout id, so every path ends in the same library
 * call.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.RateWorkoutButton;

/**
 * Abstract, so callers hold this type while the library creates the concrete subclass; it declares
 * no bindable variables and only exposes views.
 */
public abstract class WeightsOverviewExerciseButtonsLayoutBinding extends ViewDataBinding {
  /**
   * Views are final and set once in the constructor, so callers read them directly instead of
   * searching by id.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LottieAnimationView favoriteAnimationView;

  @NonNull
  public final FrameLayout favoriteButtonLayout;

  /**
   * An app component; this binding only holds the reference and writes no data to it.
   */
  @NonNull
  public final RateWorkoutButton rateWorkoutButton;

  @NonNull
  public final Button shareButton;

  /**
   * The subclass finds and casts each view before calling this; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected WeightsOverviewExerciseButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton,
      Button deleteButton,
      LottieAnimationView favoriteAnimationView,
      FrameLayout favoriteButtonLayout,
      RateWorkoutButton rateWorkoutButton,
      Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.deleteButton = deleteButton;
    this.favoriteAnimationView = favoriteAnimationView;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.rateWorkoutButton = rateWorkoutButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public static WeightsOverviewExerciseButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, and may be null if none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.weights_overview_exercise_buttons_layout, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static WeightsOverviewExerciseButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with root null no parent layout params
    // apply.
    return ViewDataBinding.<WeightsOverviewExerciseButtonsLayoutBinding>inflateInternal(inflater, R.layout.weights_overview_exercise_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeightsOverviewExerciseButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.weights_overview_exercise_buttons_layout, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static WeightsOverviewExerciseButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<WeightsOverviewExerciseButtonsLayoutBinding>inflateInternal(inflater, R.layout.weights_overview_exercise_buttons_layout, null, false, component);
  }

  public static WeightsOverviewExerciseButtonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static WeightsOverviewExerciseButtonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, which is why the cast to this type
    // holds.
    return (WeightsOverviewExerciseButtonsLayoutBinding)bind(component, view, R.layout.weights_overview_exercise_buttons_layout);
  }
}
