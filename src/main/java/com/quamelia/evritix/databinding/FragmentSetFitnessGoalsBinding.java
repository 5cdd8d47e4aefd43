/*
 * Offers static factories for the fragment_set_fitness_goals layout but names no child view, so
 * callers reach the layout only through the binding's root view. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * versions, which pass the layout id to ViewDataBinding for inflation or binding.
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

public abstract class FragmentSetFitnessGoalsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the class exposes no view fields.
   */
  protected FragmentSetFitnessGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSetFitnessGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_set_fitness_goals, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSetFitnessGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetFitnessGoalsBinding>inflateInternal(inflater, R.layout.fragment_set_fitness_goals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetFitnessGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_set_fitness_goals, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSetFitnessGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetFitnessGoalsBinding>inflateInternal(inflater, R.layout.fragment_set_fitness_goals, null, false, component);
  }

  public static FragmentSetFitnessGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentSetFitnessGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_set_fitness_goals layout.
    return (FragmentSetFitnessGoalsBinding)bind(component, view, R.layout.fragment_set_fitness_goals);
  }
}
