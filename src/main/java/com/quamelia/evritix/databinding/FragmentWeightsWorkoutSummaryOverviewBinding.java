/*
 * Declares the view fields of the fragment_weights_workout_summary_overview layout and the static
 * ways to get a binding for it. Each inflate overload goes through inflateInternal with that
 * layout, and each bind overload through ViewDataBinding.bind with the same layout. Callers get
 * whichever implementation the data binding library creates. The five fields are final after
 * construction.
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
import com.quamelia.evritix.ui.musclesystem.HumanMuscleFormView;

public abstract class FragmentWeightsWorkoutSummaryOverviewBinding extends ViewDataBinding {
  /**
   * Binding of the included buttons layout. Its inner views are reached through it.
   */
  @NonNull
  public final WeightsOverviewExerciseButtonsLayoutBinding buttonLayout;

  /**
   * The custom muscle view in the layout. This binding passes it no data.
   */
  @NonNull
  public final HumanMuscleFormView muscleSystemView;

  /**
   * Held as a plain View, so callers only get View methods without a cast.
   */
  @NonNull
  public final View overviewTabContent;

  /**
   * List of completed workout details. This binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerViewCompletedWorkoutDetails;

  /**
   * List of muscle engagement entries. This binding also leaves its adapter unset.
   */
  @NonNull
  public final RecyclerView recyclerViewMuscleEngagement;

  /**
   * Subclasses pass in the located views in this order, plus the count of locally observed fields
   * for ViewDataBinding's field observers.
   */
  protected FragmentWeightsWorkoutSummaryOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightsOverviewExerciseButtonsLayoutBinding buttonLayout,
      HumanMuscleFormView muscleSystemView,
      View overviewTabContent,
      RecyclerView recyclerViewCompletedWorkoutDetails,
      RecyclerView recyclerViewMuscleEngagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.muscleSystemView = muscleSystemView;
    this.overviewTabContent = overviewTabContent;
    this.recyclerViewCompletedWorkoutDetails = recyclerViewCompletedWorkoutDetails;
    this.recyclerViewMuscleEngagement = recyclerViewMuscleEngagement;
  }

  @NonNull
  public static FragmentWeightsWorkoutSummaryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_summary_overview, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutSummaryOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsWorkoutSummaryOverviewBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_summary_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsWorkoutSummaryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_summary_overview, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutSummaryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsWorkoutSummaryOverviewBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_summary_overview, null, false, component);
  }

  public static FragmentWeightsWorkoutSummaryOverviewBinding bind(@NonNull View view) {
    // Binds a hierarchy that was already inflated. The cast in the overload below expects it to
    // come from fragment_weights_workout_summary_overview.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWeightsWorkoutSummaryOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightsWorkoutSummaryOverviewBinding)bind(component, view, R.layout.fragment_weights_workout_summary_overview);
  }
}
