/*
 * Gives typed access to the fragment_weights_workout_container layout, which exposes no child
 * views and no variables, so callers get only the root view and the base binding behavior. Each
 * inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. Every path
 * therefore ends in inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentWeightsWorkoutContainerBinding extends ViewDataBinding {
  /**
   * Only the concrete implementation calls this; the field count is how many observable fields
   * that subclass tracks.
   */
  protected FragmentWeightsWorkoutContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWeightsWorkoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_container, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsWorkoutContainerBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsWorkoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_container, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the root gets no parent layout parameters until a caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentWeightsWorkoutContainerBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_container, null, false, component);
  }

  public static FragmentWeightsWorkoutContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWeightsWorkoutContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to build for the given root
    // view.
    return (FragmentWeightsWorkoutContainerBinding)bind(component, view, R.layout.fragment_weights_workout_container);
  }
}
