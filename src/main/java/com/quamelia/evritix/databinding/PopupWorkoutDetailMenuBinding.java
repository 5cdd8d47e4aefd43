/*
 * Gives typed access to the popup_workout_detail_menu layout and its two buttons, whose ids are
 * delete_workout_button and rate_workout_button. A caller gets an instance either by inflating the
 * layout with one of the inflate overloads or by wrapping an existing view with bind. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. ViewDataBinding then resolves the concrete subclass for
 * this layout id and returns it cast to this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class PopupWorkoutDetailMenuBinding extends ViewDataBinding {
  /**
   * Both buttons are final and are set only in the constructor, delete first and then rate. A
   * subclass must pass them in that order, or the two fields swap, and since both are Buttons no
   * cast would catch it.
   */
  @NonNull
  public final Button deleteWorkoutButton;

  @NonNull
  public final Button rateWorkoutButton;

  protected PopupWorkoutDetailMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteWorkoutButton,
      Button rateWorkoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteWorkoutButton = deleteWorkoutButton;
    this.rateWorkoutButton = rateWorkoutButton;
  }

  @NonNull
  public static PopupWorkoutDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_workout_detail_menu, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupWorkoutDetailMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWorkoutDetailMenuBinding>inflateInternal(inflater, R.layout.popup_workout_detail_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWorkoutDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_workout_detail_menu, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupWorkoutDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWorkoutDetailMenuBinding>inflateInternal(inflater, R.layout.popup_workout_detail_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The view must
   * come from popup_workout_detail_menu, because the lookup is keyed by that layout id.
   */
  public static PopupWorkoutDetailMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static PopupWorkoutDetailMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupWorkoutDetailMenuBinding)bind(component, view, R.layout.popup_workout_detail_menu);
  }
}
