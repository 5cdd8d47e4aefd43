/*
 * Declares the typed handle for the layout weights_video_workout_log_exercise_modal, whose views
 * are two buttons, a radio group and two CustomPicker views. It also holds one bindable variable
 * of type WeightsWorkoutLogExerciseData, which drives the views. Callers inflate or bind through
 * the static factories, then hand a data object to setLogExercise. The subclass stores that object
 * in mLogExercise and schedules a rebind. The getter reads the stored field back. Factory
 * overloads without a component forward to siblings that use DataBindingUtil's default component
 * and this layout's id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData;
import com.quamelia.evritix.ui.view.components.CustomPicker;

/**
 * Abstract, so the setter can be declared here while the subclass decides how a new value triggers
 * a rebind.
 */
public abstract class WeightsVideoWorkoutLogExerciseModalBinding extends ViewDataBinding {
  /**
   * The five views are set once in the constructor and never reassigned.
   */
  @NonNull
  public final Button weightsVideoWorkoutCancelButton;

  @NonNull
  public final RadioGroup weightsVideoWorkoutPushupRadioGroup;

  @NonNull
  public final CustomPicker weightsVideoWorkoutRepsPicker;

  @NonNull
  public final Button weightsVideoWorkoutSaveButton;

  @NonNull
  public final CustomPicker weightsVideoWorkoutWeightPicker;

  @Bindable
  protected WeightsWorkoutLogExerciseData mLogExercise;

  /**
   * View arguments must arrive already cast; _localFieldCount is the number of observable fields
   * the base class tracks.
   */
  protected WeightsVideoWorkoutLogExerciseModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button weightsVideoWorkoutCancelButton,
      RadioGroup weightsVideoWorkoutPushupRadioGroup,
      CustomPicker weightsVideoWorkoutRepsPicker,
      Button weightsVideoWorkoutSaveButton,
      CustomPicker weightsVideoWorkoutWeightPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightsVideoWorkoutCancelButton = weightsVideoWorkoutCancelButton;
    this.weightsVideoWorkoutPushupRadioGroup = weightsVideoWorkoutPushupRadioGroup;
    this.weightsVideoWorkoutRepsPicker = weightsVideoWorkoutRepsPicker;
    this.weightsVideoWorkoutSaveButton = weightsVideoWorkoutSaveButton;
    this.weightsVideoWorkoutWeightPicker = weightsVideoWorkoutWeightPicker;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setLogExercise(@Nullable WeightsWorkoutLogExerciseData logExercise);

  @Nullable
  public WeightsWorkoutLogExerciseData getLogExercise() {
    // Returns null until setLogExercise is called, and afterwards returns whatever was last
    // passed, including null.
    return mLogExercise;
  }

  @NonNull
  public static WeightsVideoWorkoutLogExerciseModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.weights_video_workout_log_exercise_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static WeightsVideoWorkoutLogExerciseModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<WeightsVideoWorkoutLogExerciseModalBinding>inflateInternal(inflater, R.layout.weights_video_workout_log_exercise_modal, root, attachToRoot, component);
  }

  @NonNull
  public static WeightsVideoWorkoutLogExerciseModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.weights_video_workout_log_exercise_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static WeightsVideoWorkoutLogExerciseModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<WeightsVideoWorkoutLogExerciseModalBinding>inflateInternal(inflater, R.layout.weights_video_workout_log_exercise_modal, null, false, component);
  }

  public static WeightsVideoWorkoutLogExerciseModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static WeightsVideoWorkoutLogExerciseModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or creates the binding for this layout id, so the cast matches.
    return (WeightsVideoWorkoutLogExerciseModalBinding)bind(component, view, R.layout.weights_video_workout_log_exercise_modal);
  }
}
