/*
 * Declares the typed binding for the view_vay_debugger_menu layout: references to its eight debug
 * TextViews and one bindable WeightsWorkoutViewModel variable. Every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id,
 * and those return a concrete subclass of this abstract type. setWeightsWorkout is abstract, so
 * that subclass decides how the view model reaches the TextViews, while getWeightsWorkout simply
 * returns the stored field.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel;

public abstract class ViewVayDebuggerMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView vayDebugEnvironment;

  @NonNull
  public final TextView vayDebugExerciseId;

  @NonNull
  public final TextView vayDebugExerciseKey;

  @NonNull
  public final TextView vayDebugFeedback;

  @NonNull
  public final TextView vayDebugLatency;

  @NonNull
  public final TextView vayDebugPostitioning;

  @NonNull
  public final TextView vayDebugSessionId;

  @NonNull
  public final TextView vayDebugUserId;

  /**
   * Holds the view model most recently set. It is returned as-is by getWeightsWorkout and may be
   * null, as the getter's annotation allows.
   */
  @Bindable
  protected WeightsWorkoutViewModel mWeightsWorkout;

  /**
   * Receives the eight TextViews already located in the inflated layout and only stores them.
   * _localFieldCount tells the base class how many observed fields the subclass will register.
   */
  protected ViewVayDebuggerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vayDebugEnvironment, TextView vayDebugExerciseId, TextView vayDebugExerciseKey,
      TextView vayDebugFeedback, TextView vayDebugLatency, TextView vayDebugPostitioning,
      TextView vayDebugSessionId, TextView vayDebugUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vayDebugEnvironment = vayDebugEnvironment;
    this.vayDebugExerciseId = vayDebugExerciseId;
    this.vayDebugExerciseKey = vayDebugExerciseKey;
    this.vayDebugFeedback = vayDebugFeedback;
    this.vayDebugLatency = vayDebugLatency;
    this.vayDebugPostitioning = vayDebugPostitioning;
    this.vayDebugSessionId = vayDebugSessionId;
    this.vayDebugUserId = vayDebugUserId;
  }

  /**
   * Abstract, so the concrete binding can store the view model, mark itself dirty and schedule a
   * rebind.
   */
  public abstract void setWeightsWorkout(@Nullable WeightsWorkoutViewModel weightsWorkout);

  @Nullable
  public WeightsWorkoutViewModel getWeightsWorkout() {
    return mWeightsWorkout;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ViewVayDebuggerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to inflate the layout.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ViewVayDebuggerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVayDebuggerMenuBinding>inflateInternal(inflater, R.layout.view_vay_debugger_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVayDebuggerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to inflate the layout.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ViewVayDebuggerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVayDebuggerMenuBinding>inflateInternal(inflater, R.layout.view_vay_debugger_menu, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from view_vay_debugger_menu, using the default
   * component.
   */
  public static ViewVayDebuggerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to bind a view.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ViewVayDebuggerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is view_vay_debugger_menu.
    return (ViewVayDebuggerMenuBinding)bind(component, view, R.layout.view_vay_debugger_menu);
  }
}
