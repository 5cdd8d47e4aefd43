/*
 * Gives typed access to the views of the list_item_workout_history layout, here one TextView in
 * the workoutDate field. It also provides static inflate and bind entry points. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those call ViewDataBinding with this layout's resource id, so every path ends in the same two
 * ViewDataBinding calls. Concrete subclasses supply the TextView through the protected
 * constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Abstract, so instances only come from a subclass constructor; the static methods return
 * whichever subclass ViewDataBinding produces for the layout.
 */
public abstract class ListItemWorkoutHistoryBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so a caller holding the binding always sees the same
   * view instance.
   */
  @NonNull
  public final TextView workoutDate;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; the
   * history item implementations pass 0 because they observe nothing.
   */
  protected ListItemWorkoutHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView workoutDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workoutDate = workoutDate;
  }

  @NonNull
  public static ListItemWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never install one can still inflate. Passing a
    // null root with attachToRoot false gives the same result as the one-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_workout_history, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with root null, no parent layout
    // parameters are applied to it.
    return ViewDataBinding.<ListItemWorkoutHistoryBinding>inflateInternal(inflater, R.layout.list_item_workout_history, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_workout_history, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ListItemWorkoutHistoryBinding>inflateInternal(inflater, R.layout.list_item_workout_history, null, false, component);
  }

  public static ListItemWorkoutHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemWorkoutHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_workout_history; ViewDataBinding.bind
    // is asked for exactly that layout id.
    return (ListItemWorkoutHistoryBinding)bind(component, view, R.layout.list_item_workout_history);
  }
}
