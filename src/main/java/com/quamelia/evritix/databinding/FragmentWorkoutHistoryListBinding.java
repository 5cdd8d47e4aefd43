/*
 * Exposes the workout history list layout's gradient view and RecyclerView as public fields and
 * provides static ways to inflate or bind it. Every inflate path ends in inflateInternal with
 * R.layout.fragment_workout_history_list, and every bind path ends in ViewDataBinding.bind.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the views to the protected constructor.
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

public abstract class FragmentWorkoutHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final View gradient;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observed children to track. Both views are held
   * as non-null fields.
   */
  protected FragmentWorkoutHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gradient,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradient = gradient;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWorkoutHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_history_list, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutHistoryListBinding>inflateInternal(inflater, R.layout.fragment_workout_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot set to false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_history_list, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root receives no layout params from a parent while inflating.
    return ViewDataBinding.<FragmentWorkoutHistoryListBinding>inflateInternal(inflater, R.layout.fragment_workout_history_list, null, false, component);
  }

  public static FragmentWorkoutHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWorkoutHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_workout_history_list layout for the cast to this type to
    // hold.
    return (FragmentWorkoutHistoryListBinding)bind(component, view, R.layout.fragment_workout_history_list);
  }
}
