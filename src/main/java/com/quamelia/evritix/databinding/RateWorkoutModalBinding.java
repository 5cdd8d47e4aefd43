/*
 * Gives typed access to the rate_workout_modal layout. It exposes a close image, a content panel,
 * three text views, two buttons, and two rating widgets from this app's components package. The
 * protected constructor fills the nine final fields in the same order as its parameters. Both
 * concrete subclasses shown extend this class and fill these fields from identical slot indices,
 * so callers can use any instance through this type alone. The inflate and bind overloads follow
 * the same pattern as the other bindings: the ones without a component argument supply the default
 * component and delegate to the ones that take it.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.IntensityRatingView;
import com.quamelia.evritix.ui.view.components.WorkoutRatingView;

public abstract class RateWorkoutModalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final TextView description;

  @NonNull
  public final IntensityRatingView intensityRating;

  @NonNull
  public final TextView intensitySectionTitle;

  @NonNull
  public final Button modalPrimary;

  @NonNull
  public final Button modalSecondary;

  @NonNull
  public final WorkoutRatingView rating;

  @NonNull
  public final TextView workoutSectionTitle;

  /**
   * The nine views arrive by position. Where neighbouring types differ, a wrong order fails at the
   * subclass's cast. The three TextViews and the two Buttons, however, can be swapped with no
   * error, so the parameter order and the subclasses' slot tables must change together.
   */
  protected RateWorkoutModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      ConstraintLayout contentPanel,
      TextView description,
      IntensityRatingView intensityRating,
      TextView intensitySectionTitle,
      Button modalPrimary,
      Button modalSecondary,
      WorkoutRatingView rating,
      TextView workoutSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentPanel = contentPanel;
    this.description = description;
    this.intensityRating = intensityRating;
    this.intensitySectionTitle = intensitySectionTitle;
    this.modalPrimary = modalPrimary;
    this.modalSecondary = modalSecondary;
    this.rating = rating;
    this.workoutSectionTitle = workoutSectionTitle;
  }

  @NonNull
  public static RateWorkoutModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rate_workout_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static RateWorkoutModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is whichever subclass ViewDataBinding maps to this layout. Its fields
    // are the same in either case, so callers should rely only on this type.
    return ViewDataBinding.<RateWorkoutModalBinding>inflateInternal(inflater, R.layout.rate_workout_modal, root, attachToRoot, component);
  }

  @NonNull
  public static RateWorkoutModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rate_workout_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static RateWorkoutModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateWorkoutModalBinding>inflateInternal(inflater, R.layout.rate_workout_modal, null, false, component);
  }

  public static RateWorkoutModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static RateWorkoutModalBinding bind(@NonNull View view, @Nullable Object component) {
    return (RateWorkoutModalBinding)bind(component, view, R.layout.rate_workout_modal);
  }
}
