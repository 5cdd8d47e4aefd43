/*
 * Base binding for the exercise info bar layout. It holds one bindable WeightsWorkoutViewModel and
 * exposes no view fields. The concrete class implements setWeightsWorkout and keeps its views
 * private. The static inflate and bind methods create or attach a binding for
 * R.layout.exercise_info_bar. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel;

public abstract class ExerciseInfoBarBinding extends ViewDataBinding {
  @Bindable
  protected WeightsWorkoutViewModel mWeightsWorkout;

  /**
   * The local field count sizes the base class's observer slots. The implementation passes 5.
   */
  protected ExerciseInfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mWeightsWorkout, because the getter reads that field
   * directly.
   */
  public abstract void setWeightsWorkout(@Nullable WeightsWorkoutViewModel weightsWorkout);

  @Nullable
  public WeightsWorkoutViewModel getWeightsWorkout() {
    return mWeightsWorkout;
  }

  @NonNull
  public static ExerciseInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exercise_info_bar, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ExerciseInfoBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.exercise_info_bar and returns its binding typed as ExerciseInfoBarBinding.
    return ViewDataBinding.<ExerciseInfoBarBinding>inflateInternal(inflater, R.layout.exercise_info_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ExerciseInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exercise_info_bar, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ExerciseInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach return the view detached.
    return ViewDataBinding.<ExerciseInfoBarBinding>inflateInternal(inflater, R.layout.exercise_info_bar, null, false, component);
  }

  public static ExerciseInfoBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ExerciseInfoBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view. The cast assumes it extends this
    // class.
    return (ExerciseInfoBarBinding)bind(component, view, R.layout.exercise_info_bar);
  }
}
