/*
 * Declares the binding type for the list_item_log_exercises layout, which exposes no child views
 * as fields, so callers reach the layout only through the root. The inflate overloads fill in the
 * default component and, where omitted, a null parent, then all call inflateInternal with this
 * layout. The bind overloads wrap an existing view and cast the result to this type.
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

public abstract class ListItemLogExercisesBinding extends ViewDataBinding {
  protected ListItemLogExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is passed straight to ViewDataBinding; the implementations in this package
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemLogExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_log_exercises, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemLogExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLogExercisesBinding>inflateInternal(inflater, R.layout.list_item_log_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLogExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_log_exercises, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemLogExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLogExercisesBinding>inflateInternal(inflater, R.layout.list_item_log_exercises, null, false, component);
  }

  public static ListItemLogExercisesBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemLogExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemLogExercisesBinding)bind(component, view, R.layout.list_item_log_exercises);
  }
}
