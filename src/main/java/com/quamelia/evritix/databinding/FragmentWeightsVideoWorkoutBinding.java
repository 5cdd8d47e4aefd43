/*
 * Exposes the views of the video weights workout layout and four observable view-model variables,
 * and supplies the same inflate and bind factories as the other binding classes in this package.
 * Some fields hold nested binding objects rather than views, so the views in those sections are
 * reached through the nested binding's own fields. Each variable has a protected @Bindable field,
 * a getter that returns it and an abstract setter, which leaves storing a model and reacting to it
 * to the concrete subclass. The factories route through DataBindingUtil's default component to
 * ViewDataBinding with R.layout.fragment_weights_video_workout.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.HPECameraView;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel;
import com.quamelia.evritix.ui.view.components.CountdownResumeView;
import com.quamelia.evritix.ui.view.components.RoundedSubtitleView;
import com.quamelia.evritix.ui.view.components.SpinningRectangleView;
import com.quamelia.evritix.viewmodel.VolumeViewModel;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel;

public abstract class FragmentWeightsVideoWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final HPECameraView formCoachView;

  @NonNull
  public final LottieAnimationView lowConnectivityAlert;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RoundedSubtitleView roundedSubtitleView;

  @NonNull
  public final SpinningRectangleView spinningBorder;

  @NonNull
  public final ImageView vayDebugIcon;

  /**
   * A nested binding, not a view: the debugger menu's views are reached as vayDebugMenuView
   * followed by one of its fields, and the same holds for every other field typed as a Binding
   * class.
   */
  @NonNull
  public final ViewVayDebuggerMenuBinding vayDebugMenuView;

  @NonNull
  public final WeightsMetricBarBinding videoPlayerMetricBar;

  @NonNull
  public final StyledPlayerView videoPlayerView;

  @NonNull
  public final CountdownResumeView weightsCountdownView;

  @NonNull
  public final View weightsMetricBarDivider;

  @NonNull
  public final Guideline weightsMetricBarGuideline;

  @NonNull
  public final ViewWeightsPauseOverlayBinding weightsPauseOverlay;

  @NonNull
  public final WeightsVideoWorkoutLogExerciseModalBinding weightsVideoWorkoutExerciseInput;

  @NonNull
  public final Button weightsVideoWorkoutLogExercisesButton;

  @NonNull
  public final View weightsVideoWorkoutLogExercisesButtonContainer;

  @NonNull
  public final View weightsVideoWorkoutLogExercisesContainer;

  @NonNull
  public final Group weightsVideoWorkoutLogExercisesGroup;

  @NonNull
  public final ExerciseInfoBarBinding weightsVideoWorkoutLogExercisesInfoBar;

  @NonNull
  public final RecyclerView weightsVideoWorkoutLogExercisesRecyclerView;

  @NonNull
  public final ImageView weightsVideoWorkoutMicrophoneIcon;

  @NonNull
  public final TextView weightsVideoWorkoutVaText;

  @NonNull
  public final Group weightsVideoWorkoutVaTextGroup;

  @Bindable
  protected VolumeViewModel mVolume;

  @Bindable
  protected WeightsWorkoutMetricViewModel mWeightsMetricBar;

  @Bindable
  protected WeightsWorkoutViewModel mWeightsWorkout;

  @Bindable
  protected WeightsWorkoutLogExerciseData mLogExercise;

  /**
   * Views must arrive in this exact parameter order; several parameters share a type (View, Group,
   * ImageView, TextView), so a swapped pair still compiles but stores one view in another's field.
   */
  protected FragmentWeightsVideoWorkoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HPECameraView formCoachView, LottieAnimationView lowConnectivityAlert,
      ConstraintLayout mainContainer, RoundedSubtitleView roundedSubtitleView,
      SpinningRectangleView spinningBorder, ImageView vayDebugIcon,
      ViewVayDebuggerMenuBinding vayDebugMenuView, WeightsMetricBarBinding videoPlayerMetricBar,
      StyledPlayerView videoPlayerView, CountdownResumeView weightsCountdownView,
      View weightsMetricBarDivider, Guideline weightsMetricBarGuideline,
      ViewWeightsPauseOverlayBinding weightsPauseOverlay,
      WeightsVideoWorkoutLogExerciseModalBinding weightsVideoWorkoutExerciseInput,
      Button weightsVideoWorkoutLogExercisesButton,
      View weightsVideoWorkoutLogExercisesButtonContainer,
      View weightsVideoWorkoutLogExercisesContainer, Group weightsVideoWorkoutLogExercisesGroup,
      ExerciseInfoBarBinding weightsVideoWorkoutLogExercisesInfoBar,
      RecyclerView weightsVideoWorkoutLogExercisesRecyclerView,
      ImageView weightsVideoWorkoutMicrophoneIcon, TextView weightsVideoWorkoutVaText,
      Group weightsVideoWorkoutVaTextGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formCoachView = formCoachView;
    this.lowConnectivityAlert = lowConnectivityAlert;
    this.mainContainer = mainContainer;
    this.roundedSubtitleView = roundedSubtitleView;
    this.spinningBorder = spinningBorder;
    this.vayDebugIcon = vayDebugIcon;
    this.vayDebugMenuView = vayDebugMenuView;
    this.videoPlayerMetricBar = videoPlayerMetricBar;
    this.videoPlayerView = videoPlayerView;
    this.weightsCountdownView = weightsCountdownView;
    this.weightsMetricBarDivider = weightsMetricBarDivider;
    this.weightsMetricBarGuideline = weightsMetricBarGuideline;
    this.weightsPauseOverlay = weightsPauseOverlay;
    this.weightsVideoWorkoutExerciseInput = weightsVideoWorkoutExerciseInput;
    this.weightsVideoWorkoutLogExercisesButton = weightsVideoWorkoutLogExercisesButton;
    this.weightsVideoWorkoutLogExercisesButtonContainer = weightsVideoWorkoutLogExercisesButtonContainer;
    this.weightsVideoWorkoutLogExercisesContainer = weightsVideoWorkoutLogExercisesContainer;
    this.weightsVideoWorkoutLogExercisesGroup = weightsVideoWorkoutLogExercisesGroup;
    this.weightsVideoWorkoutLogExercisesInfoBar = weightsVideoWorkoutLogExercisesInfoBar;
    this.weightsVideoWorkoutLogExercisesRecyclerView = weightsVideoWorkoutLogExercisesRecyclerView;
    this.weightsVideoWorkoutMicrophoneIcon = weightsVideoWorkoutMicrophoneIcon;
    this.weightsVideoWorkoutVaText = weightsVideoWorkoutVaText;
    this.weightsVideoWorkoutVaTextGroup = weightsVideoWorkoutVaTextGroup;
  }

  @Nullable
  public VolumeViewModel getVolume() {
    // Returns the last stored value, which stays null until a setter assigns the field.
    return mVolume;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and which views it
   * refreshes; the annotation permits null.
   */
  public abstract void setVolume(@Nullable VolumeViewModel volume);

  @Nullable
  public WeightsWorkoutMetricViewModel getWeightsMetricBar() {
    return mWeightsMetricBar;
  }

  public abstract void setWeightsMetricBar(@Nullable WeightsWorkoutMetricViewModel weightsMetricBar);

  @Nullable
  public WeightsWorkoutViewModel getWeightsWorkout() {
    return mWeightsWorkout;
  }

  public abstract void setWeightsWorkout(@Nullable WeightsWorkoutViewModel weightsWorkout);

  @Nullable
  public WeightsWorkoutLogExerciseData getLogExercise() {
    // Null until setLogExercise assigns a value.
    return mLogExercise;
  }

  public abstract void setLogExercise(@Nullable WeightsWorkoutLogExerciseData logExercise);

  @NonNull
  public static FragmentWeightsVideoWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the default component so that callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightsVideoWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaches it only when attachToParent is
    // true, and returns the binding created for the layout's root.
    return ViewDataBinding.<FragmentWeightsVideoWorkoutBinding>inflateInternal(  inflater, R.layout.fragment_weights_video_workout, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWeightsVideoWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightsVideoWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against a container and the caller must add the root view itself.
    return ViewDataBinding.<FragmentWeightsVideoWorkoutBinding>inflateInternal(inflater, R.layout.fragment_weights_video_workout, null, false, component);
  }

  @NonNull
  public static FragmentWeightsVideoWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightsVideoWorkoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of the video workout layout; the layout id tells
    // ViewDataBinding.bind which binding to produce.
    return (FragmentWeightsVideoWorkoutBinding)bind(component, view, R.layout.fragment_weights_video_workout);
  }
}
