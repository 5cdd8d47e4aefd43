/*
 * Declares the binding for one NPS rating row, made of a RadioButton and its TextView label,
 * together with the static ways to obtain one. Every inflate overload ends in inflateInternal with
 * the workout_nps_raiting_item layout, and both bind overloads end in the library's bind with the
 * same layout id. The concrete subclass returned is therefore whichever one the data binding
 * library builds for that layout. The shorter overloads only fill in the default binding component
 * or a null, unattached parent.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class WorkoutNpsRaitingItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton ratingButton;

  @NonNull
  public final TextView ratingLabel;

  /**
   * Subclasses pass in the two views they found in the inflated hierarchy. The local field count
   * tells the base class how many observable fields they track.
   */
  protected WorkoutNpsRaitingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton ratingButton,
      TextView ratingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingButton = ratingButton;
    this.ratingLabel = ratingLabel;
  }

  @NonNull
  public static WorkoutNpsRaitingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.workout_nps_raiting_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static WorkoutNpsRaitingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutNpsRaitingItemBinding>inflateInternal(inflater, R.layout.workout_nps_raiting_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutNpsRaitingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.workout_nps_raiting_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static WorkoutNpsRaitingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached and its layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<WorkoutNpsRaitingItemBinding>inflateInternal(inflater, R.layout.workout_nps_raiting_item, null, false, component);
  }

  public static WorkoutNpsRaitingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static WorkoutNpsRaitingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a workout_nps_raiting_item layout, because the layout id
    // decides which binding class is built around it.
    return (WorkoutNpsRaitingItemBinding)bind(component, view, R.layout.workout_nps_raiting_item);
  }
}
