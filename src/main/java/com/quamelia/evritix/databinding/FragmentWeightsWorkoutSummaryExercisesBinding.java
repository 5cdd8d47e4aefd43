/*
 * Declares the view fields of the fragment_weights_workout_summary_exercises layout and the static
 * ways to get a binding for it. Every inflate overload ends in inflateInternal with that layout.
 * Every bind overload ends in ViewDataBinding.bind with the same layout. Callers receive whichever
 * implementation the data binding library creates for it, and the fields are final once the
 * constructor sets them.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentWeightsWorkoutSummaryExercisesBinding extends ViewDataBinding {
  /**
   * The included buttons layout's binding. Views inside that include are reached through this
   * field.
   */
  @NonNull
  public final WeightsOverviewExerciseButtonsLayoutBinding buttonLayout;

  /**
   * The exercise list in the layout. This binding sets no adapter or data on it.
   */
  @NonNull
  public final RecyclerView exerciseTabWeightsList;

  /**
   * Subclasses pass in the views they located and the count of locally observed fields, which
   * ViewDataBinding uses for its field observers.
   */
  protected FragmentWeightsWorkoutSummaryExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightsOverviewExerciseButtonsLayoutBinding buttonLayout,
      RecyclerView exerciseTabWeightsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.exerciseTabWeightsList = exerciseTabWeightsList;
  }

  @NonNull
  public static FragmentWeightsWorkoutSummaryExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_summary_exercises, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutSummaryExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsWorkoutSummaryExercisesBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_summary_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsWorkoutSummaryExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout root gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_summary_exercises, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutSummaryExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsWorkoutSummaryExercisesBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_summary_exercises, null, false, component);
  }

  public static FragmentWeightsWorkoutSummaryExercisesBinding bind(@NonNull View view) {
    // Binds a view hierarchy that was already inflated. The cast below expects the view to come
    // from fragment_weights_workout_summary_exercises.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWeightsWorkoutSummaryExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightsWorkoutSummaryExercisesBinding)bind(component, view, R.layout.fragment_weights_workout_summary_exercises);
  }
}
