/*
 * Declares typed references to the title and subtitle of the view_workouts_no_content layout and
 * the static ways to obtain a binding for it. The inflate overloads without a component use
 * DataBindingUtil's default component and forward to the matching overload that takes one. That
 * overload calls inflateInternal with this layout's id. bind wraps a view that is already
 * inflated. A subclass supplies both text views through the constructor, which stores them in
 * final fields.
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

public abstract class ViewWorkoutsNoContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView workoutsNoContentSubtitle;

  @NonNull
  public final TextView workoutsNoContentTitle;

  protected ViewWorkoutsNoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView workoutsNoContentSubtitle, TextView workoutsNoContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workoutsNoContentSubtitle = workoutsNoContentSubtitle;
    this.workoutsNoContentTitle = workoutsNoContentTitle;
  }

  @NonNull
  public static ViewWorkoutsNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkoutsNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and may be null.
    return ViewDataBinding.<ViewWorkoutsNoContentBinding>inflateInternal(inflater, R.layout.view_workouts_no_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorkoutsNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkoutsNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result is detached until the caller adds it to a view hierarchy.
    return ViewDataBinding.<ViewWorkoutsNoContentBinding>inflateInternal(inflater, R.layout.view_workouts_no_content, null, false, component);
  }

  public static ViewWorkoutsNoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorkoutsNoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_workouts_no_content.
    return (ViewWorkoutsNoContentBinding)bind(component, view, R.layout.view_workouts_no_content);
  }
}
