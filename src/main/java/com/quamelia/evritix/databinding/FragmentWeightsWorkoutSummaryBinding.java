/*
 * Gives typed access to the fragment_weights_workout_summary layout: title and date text, action
 * buttons, a favorite animation, a rating button, tabs with a pager, an included app bar binding,
 * and four bindable view-model slots. The view fields are final and set once by the constructor.
 * The view-model slots are written only through abstract setters, which the implementation
 * overrides to mark the binding dirty and request a rebind; the getters return whatever was last
 * set, or null. Inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate, ending in inflateInternal or
 * ViewDataBinding.bind with this layout id.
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
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.RateWorkoutButton;
import com.quamelia.evritix.viewmodel.RadioButtonViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel;

public abstract class FragmentWeightsWorkoutSummaryBinding extends ViewDataBinding {
  /**
   * The nested binding for the included app bar layout; the implementation forwards three of its
   * own variables to it and rebinds it in the same pass.
   */
  @NonNull
  public final AppbarMenuBinding appBarTachometer;

  @NonNull
  public final TextView completedWorkoutTitleAndDatetime;

  @NonNull
  public final TextView completedWorkoutTitleSecondaryContentNameAndDatetime;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Typed to the animation view's own class, so callers reach its animation methods without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView favoriteAnimationView;

  @NonNull
  public final FrameLayout favoriteButtonLayout;

  @NonNull
  public final RateWorkoutButton rateWorkoutButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 weightsSummaryViewPager;

  @NonNull
  public final FrameLayout workoutSummaryInfoLayout;

  @Bindable
  protected RadioButtonViewModel mRadioButtonViewModel;

  @Bindable
  protected TopBarViewModel mTopBar;

  @Bindable
  protected WorkoutDetailViewModel mViewModel;

  @Bindable
  protected VolumeViewModel mVolume;

  /**
   * The implementation passes the included binding and eleven views found in the inflated tree, in
   * this parameter order.
   */
  protected FragmentWeightsWorkoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarMenuBinding appBarTachometer,
      TextView completedWorkoutTitleAndDatetime,
      TextView completedWorkoutTitleSecondaryContentNameAndDatetime,
      Button continueButton,
      Button deleteButton,
      LottieAnimationView favoriteAnimationView,
      FrameLayout favoriteButtonLayout,
      RateWorkoutButton rateWorkoutButton,
      Button shareButton,
      TabLayout tabLayout,
      ViewPager2 weightsSummaryViewPager,
      FrameLayout workoutSummaryInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTachometer = appBarTachometer;
    this.completedWorkoutTitleAndDatetime = completedWorkoutTitleAndDatetime;
    this.completedWorkoutTitleSecondaryContentNameAndDatetime = completedWorkoutTitleSecondaryContentNameAndDatetime;
    this.continueButton = continueButton;
    this.deleteButton = deleteButton;
    this.favoriteAnimationView = favoriteAnimationView;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.rateWorkoutButton = rateWorkoutButton;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.weightsSummaryViewPager = weightsSummaryViewPager;
    this.workoutSummaryInfoLayout = workoutSummaryInfoLayout;
  }

  /**
   * The implementation also marks this variable's dirty bit, notifies property listeners and
   * schedules a rebind when the value is set.
   */
  public abstract void setRadioButtonViewModel(@Nullable RadioButtonViewModel radioButtonViewModel);

  @Nullable
  public RadioButtonViewModel getRadioButtonViewModel() {
    // Returns the last value passed to the setter, or null before any call.
    return mRadioButtonViewModel;
  }

  public abstract void setTopBar(@Nullable TopBarViewModel topBar);

  @Nullable
  public TopBarViewModel getTopBar() {
    return mTopBar;
  }

  /**
   * Supplies the title, secondary name and start time shown in the two title text views.
   */
  public abstract void setViewModel(@Nullable WorkoutDetailViewModel viewModel);

  @Nullable
  public WorkoutDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVolume(@Nullable VolumeViewModel volume);

  @Nullable
  public VolumeViewModel getVolume() {
    return mVolume;
  }

  @NonNull
  public static FragmentWeightsWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_summary, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsWorkoutSummaryBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_summary, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the root gets no parent layout parameters until a caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentWeightsWorkoutSummaryBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_summary, null, false, component);
  }

  public static FragmentWeightsWorkoutSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWeightsWorkoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightsWorkoutSummaryBinding)bind(component, view, R.layout.fragment_weights_workout_summary);
  }
}
