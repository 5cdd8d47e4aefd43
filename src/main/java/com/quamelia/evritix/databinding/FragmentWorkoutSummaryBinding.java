/*
 * Holds the workout summary screen's views as public final fields, together with four view models,
 * and provides static inflate and bind entry points. A subclass receives the mapped views through
 * the protected constructor and implements the four setters. Those setters store each model in a
 * @Bindable field and schedule a rebind. The getters only return the stored field, so they reflect
 * the last setter call and are null before it. The inflate and bind methods work through the data
 * binding library for R.layout.fragment_workout_summary, so the concrete class returned depends on
 * which resource variant of that layout is used.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.musclesystem.HumanMuscleFormView;
import com.quamelia.evritix.ui.view.components.RateWorkoutButton;
import com.quamelia.evritix.ui.view.components.VerticalTextView;
import com.quamelia.evritix.viewmodel.RadioButtonViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel;

public abstract class FragmentWorkoutSummaryBinding extends ViewDataBinding {
  /**
   * This is the binding of the included app bar, not a view. The shown subclasses forward the
   * radio button, top bar and volume models to it during each binding pass.
   */
  @NonNull
  public final AppbarMenuBinding appBarTachometer;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomButtons;

  @NonNull
  public final VerticalTextView brickyardCalorieLabel;

  @NonNull
  public final View brickyardLayout;

  @NonNull
  public final VerticalTextView brickyardRightYAxisLabel;

  @NonNull
  public final TextView completedWorkoutTitleAndDatetime;

  @NonNull
  public final TextView completedWorkoutTitleSecondaryContentNameAndDatetime;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout continueConstraintLayout;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final LottieAnimationView favoriteAnimationView;

  @NonNull
  public final LinearLayout favoriteButtonLayout;

  @NonNull
  public final TextView favoriteTextView;

  @NonNull
  public final HumanMuscleFormView muscleSystemView;

  @NonNull
  public final RateWorkoutButton rateWorkoutButton;

  @NonNull
  public final RecyclerView recyclerViewCompletedWorkoutDetails;

  @NonNull
  public final AppCompatTextView shareButton;

  @NonNull
  public final View summaryScrollView;

  @NonNull
  public final LinearLayout weightsExerciseChartLayout;

  @NonNull
  public final RecyclerView weightsExerciseList;

  @NonNull
  public final LineChart workoutCompleteChart;

  @NonNull
  public final TextView workoutCompleteProfileText;

  @NonNull
  public final TextView workoutCompleteTitle;

  @NonNull
  public final LinearLayout workoutSummaryInfoLayout;

  @NonNull
  public final View workoutSummaryScrollView;

  /**
   * Only the subclass setters write these four fields, and the getters below read them back
   * unchanged.
   */
  @Bindable
  protected RadioButtonViewModel mRadioButtonViewModel;

  @Bindable
  protected TopBarViewModel mTopBar;

  @Bindable
  protected VolumeViewModel mVolume;

  @Bindable
  protected WorkoutDetailViewModel mViewModel;

  /**
   * _localFieldCount is how many local field ids the subclass may register for observation. The
   * shown subclasses pass 3, matching their onFieldChange cases 0 to 2. Each view argument is
   * stored exactly as given, in parameter order, with no check.
   */
  protected FragmentWorkoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarMenuBinding appBarTachometer,
      View background,
      View bottomButtons,
      VerticalTextView brickyardCalorieLabel,
      View brickyardLayout,
      VerticalTextView brickyardRightYAxisLabel,
      TextView completedWorkoutTitleAndDatetime,
      TextView completedWorkoutTitleSecondaryContentNameAndDatetime,
      Button continueButton,
      ConstraintLayout continueConstraintLayout,
      AppCompatTextView deleteButton,
      LottieAnimationView favoriteAnimationView,
      LinearLayout favoriteButtonLayout,
      TextView favoriteTextView,
      HumanMuscleFormView muscleSystemView,
      RateWorkoutButton rateWorkoutButton,
      RecyclerView recyclerViewCompletedWorkoutDetails,
      AppCompatTextView shareButton,
      View summaryScrollView,
      LinearLayout weightsExerciseChartLayout,
      RecyclerView weightsExerciseList,
      LineChart workoutCompleteChart,
      TextView workoutCompleteProfileText,
      TextView workoutCompleteTitle,
      LinearLayout workoutSummaryInfoLayout,
      View workoutSummaryScrollView) {
    // The base class receives the component, the root and the local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTachometer = appBarTachometer;
    this.background = background;
    this.bottomButtons = bottomButtons;
    this.brickyardCalorieLabel = brickyardCalorieLabel;
    this.brickyardLayout = brickyardLayout;
    this.brickyardRightYAxisLabel = brickyardRightYAxisLabel;
    this.completedWorkoutTitleAndDatetime = completedWorkoutTitleAndDatetime;
    this.completedWorkoutTitleSecondaryContentNameAndDatetime = completedWorkoutTitleSecondaryContentNameAndDatetime;
    this.continueButton = continueButton;
    this.continueConstraintLayout = continueConstraintLayout;
    this.deleteButton = deleteButton;
    this.favoriteAnimationView = favoriteAnimationView;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.favoriteTextView = favoriteTextView;
    this.muscleSystemView = muscleSystemView;
    this.rateWorkoutButton = rateWorkoutButton;
    this.recyclerViewCompletedWorkoutDetails = recyclerViewCompletedWorkoutDetails;
    this.shareButton = shareButton;
    this.summaryScrollView = summaryScrollView;
    this.weightsExerciseChartLayout = weightsExerciseChartLayout;
    this.weightsExerciseList = weightsExerciseList;
    this.workoutCompleteChart = workoutCompleteChart;
    this.workoutCompleteProfileText = workoutCompleteProfileText;
    this.workoutCompleteTitle = workoutCompleteTitle;
    this.workoutSummaryInfoLayout = workoutSummaryInfoLayout;
    this.workoutSummaryScrollView = workoutSummaryScrollView;
  }

  /**
   * The shown subclasses register the model under local field 0, set dirty bit 0x1 and request a
   * rebind. The views change on the next executeBindings pass, not during this call.
   */
  public abstract void setRadioButtonViewModel(@Nullable RadioButtonViewModel radioButtonViewModel);

  @Nullable
  public RadioButtonViewModel getRadioButtonViewModel() {
    return mRadioButtonViewModel;
  }

  /**
   * The shown subclasses do not observe this model. Only a new call or invalidateAll refreshes
   * what it feeds.
   */
  public abstract void setTopBar(@Nullable TopBarViewModel topBar);

  @Nullable
  public TopBarViewModel getTopBar() {
    return mTopBar;
  }

  /**
   * The shown subclasses observe this model under local field 2, so its own change notices also
   * trigger a rebind.
   */
  public abstract void setVolume(@Nullable VolumeViewModel volume);

  @Nullable
  public VolumeViewModel getVolume() {
    return mVolume;
  }

  /**
   * This model supplies the title, secondary content name and start time that the subclasses
   * combine into the two title texts.
   */
  public abstract void setViewModel(@Nullable WorkoutDetailViewModel viewModel);

  @Nullable
  public WorkoutDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_summary, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class that matches the resource
    // variant inflated, for example the sw600dp subclass on wide screens.
    return ViewDataBinding.<FragmentWorkoutSummaryBinding>inflateInternal(inflater, R.layout.fragment_workout_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout params are not applied until the view is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_summary, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is neither attached nor given a parent, so the caller must add binding.getRoot() to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentWorkoutSummaryBinding>inflateInternal(inflater, R.layout.fragment_workout_summary, null, false, component);
  }

  public static FragmentWorkoutSummaryBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWorkoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_workout_summary layout, so that the
    // library maps its tagged views into the right subclass before the cast.
    return (FragmentWorkoutSummaryBinding)bind(component, view, R.layout.fragment_workout_summary);
  }
}
