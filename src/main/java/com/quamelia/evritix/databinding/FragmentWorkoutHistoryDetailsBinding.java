/*
 * Gives typed access to the fifteen views of fragment_workout_history_details and holds the one
 * layout variable, a WorkoutDetailViewModel. One of the views is the nested SpinnerBinding of an
 * included layout. The static inflate and bind overloads create instances. The ones without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which
 * pass R.layout.fragment_workout_history_details to ViewDataBinding. The view model is read
 * through getWorkoutHistoryDetail and written only through the abstract setter. The subclass
 * implements that setter and turns each write into a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.musclesystem.HumanMuscleFormView;
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel;

public abstract class FragmentWorkoutHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView brickyardCalorieLabel;

  @NonNull
  public final TextView brickyardRightYAxisLabel;

  @NonNull
  public final View content;

  @NonNull
  public final Button favoriteButton;

  /**
   * Holds a whole child binding rather than a view, so code reaches the included layout's views
   * through this object.
   */
  @NonNull
  public final SpinnerBinding internalSpinner;

  @NonNull
  public final HumanMuscleFormView journalMuscleForm;

  @NonNull
  public final RecyclerView muscleEngagementList;

  @NonNull
  public final TextView pastWorkoutSubtitleDescription;

  @NonNull
  public final RecyclerView recyclerViewWorkoutHistoryDetails;

  @NonNull
  public final FrameLayout weightsContainer;

  @NonNull
  public final RecyclerView weightsExerciseList;

  @NonNull
  public final LineChart workoutChart;

  @NonNull
  public final TextView workoutChartTitle;

  @NonNull
  public final Button workoutDetailMenuButton;

  /**
   * Marked Bindable and protected so the subclass setter can write it while the getter stays here;
   * it is null until a model is set.
   */
  @Bindable
  protected WorkoutDetailViewModel mWorkoutHistoryDetail;

  /**
   * Parameter order matches the slot order the subclass casts from its bindings array. The
   * internalSpinner argument comes from the include slot rather than from a view id.
   */
  protected FragmentWorkoutHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      TextView brickyardCalorieLabel,
      TextView brickyardRightYAxisLabel,
      View content,
      Button favoriteButton,
      SpinnerBinding internalSpinner,
      HumanMuscleFormView journalMuscleForm,
      RecyclerView muscleEngagementList,
      TextView pastWorkoutSubtitleDescription,
      RecyclerView recyclerViewWorkoutHistoryDetails,
      FrameLayout weightsContainer,
      RecyclerView weightsExerciseList,
      LineChart workoutChart,
      TextView workoutChartTitle,
      Button workoutDetailMenuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.brickyardCalorieLabel = brickyardCalorieLabel;
    this.brickyardRightYAxisLabel = brickyardRightYAxisLabel;
    this.content = content;
    this.favoriteButton = favoriteButton;
    this.internalSpinner = internalSpinner;
    this.journalMuscleForm = journalMuscleForm;
    this.muscleEngagementList = muscleEngagementList;
    this.pastWorkoutSubtitleDescription = pastWorkoutSubtitleDescription;
    this.recyclerViewWorkoutHistoryDetails = recyclerViewWorkoutHistoryDetails;
    this.weightsContainer = weightsContainer;
    this.weightsExerciseList = weightsExerciseList;
    this.workoutChart = workoutChart;
    this.workoutChartTitle = workoutChartTitle;
    this.workoutDetailMenuButton = workoutDetailMenuButton;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   * Null is allowed and clears the bound title.
   */
  public abstract void setWorkoutHistoryDetail(@Nullable WorkoutDetailViewModel workoutHistoryDetail);

  @Nullable
  public WorkoutDetailViewModel getWorkoutHistoryDetail() {
    // Returns the last value passed to the setter, or null if none was set.
    return mWorkoutHistoryDetail;
  }

  @NonNull
  public static FragmentWorkoutHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the parent and attach flag are passed on as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_history_details, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it typed as this binding. With attachToRoot
    // false, root only lends layout parameters.
    return ViewDataBinding.<FragmentWorkoutHistoryDetailsBinding>inflateInternal(inflater, R.layout.fragment_workout_history_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching the root view is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_history_details, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentWorkoutHistoryDetailsBinding>inflateInternal(inflater, R.layout.fragment_workout_history_details, null, false, component);
  }

  public static FragmentWorkoutHistoryDetailsBinding bind(@NonNull View view) {
    // Resolves the default component first.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWorkoutHistoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root of fragment_workout_history_details, or the cast to this binding
    // type fails.
    return (FragmentWorkoutHistoryDetailsBinding)bind(component, view, R.layout.fragment_workout_history_details);
  }
}
