/*
 * Exposes eight views of the exercise_chart_list_item layout, among them two dividers, a round
 * title, the exercise name and labelled reps and weight values. It also offers static factories
 * that inflate the layout or wrap a tree already inflated from it. Overloads without a component
 * take DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding with R.layout.exercise_chart_list_item. The constructor stores whatever views a
 * subclass hands it.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

@SuppressWarnings("unchecked")
public abstract class ExerciseChartListItemBinding extends ViewDataBinding {
  /**
   * This field is typed as plain View, so only generic View calls work on it without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final TextView exerciseRepsActual;

  @NonNull
  public final TextView exerciseRepsLabel;

  @NonNull
  public final TextView exerciseWeightLabel;

  @NonNull
  public final TextView exerciseWeightsActual;

  @NonNull
  public final View roundHeaderDivider;

  /**
   * This is the only AppCompatTextView here; the other text fields are typed as TextView.
   */
  @NonNull
  public final AppCompatTextView roundsTitleTextView;

  /**
   * The parameters follow the alphabetical order of the fields, so a subclass must pass views in
   * exactly that order. Swapping two TextViews still compiles but assigns each view to the wrong
   * field.
   */
  protected ExerciseChartListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView exerciseName, TextView exerciseRepsActual,
      TextView exerciseRepsLabel, TextView exerciseWeightLabel, TextView exerciseWeightsActual,
      View roundHeaderDivider, AppCompatTextView roundsTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.exerciseName = exerciseName;
    this.exerciseRepsActual = exerciseRepsActual;
    this.exerciseRepsLabel = exerciseRepsLabel;
    this.exerciseWeightLabel = exerciseWeightLabel;
    this.exerciseWeightsActual = exerciseWeightsActual;
    this.roundHeaderDivider = roundHeaderDivider;
    this.roundsTitleTextView = roundsTitleTextView;
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot false only lends layout params.
   */
  @NonNull
  public static ExerciseChartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exercise_chart_list_item, root, attachToRoot, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ExerciseChartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ExerciseChartListItemBinding)ViewDataBinding.<ExerciseChartListItemBinding>inflateInternal(inflater, R.layout.exercise_chart_list_item, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root gets no layout params until a container adds it.
   */
  @NonNull
  public static ExerciseChartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exercise_chart_list_item, null, false, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ExerciseChartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ExerciseChartListItemBinding)ViewDataBinding.<ExerciseChartListItemBinding>inflateInternal(inflater, R.layout.exercise_chart_list_item, null, false, bindingComponent);
  }

  /**
   * If the view already carries a binding, that binding is returned instead of a new one.
   */
  public static ExerciseChartListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent) 
   */
  @Deprecated
  public static ExerciseChartListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ExerciseChartListItemBinding)bind(bindingComponent, view, R.layout.exercise_chart_list_item);
  }
}
