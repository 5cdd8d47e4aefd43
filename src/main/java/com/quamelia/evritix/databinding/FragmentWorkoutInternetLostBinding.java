/*
 * Exposes the internet-lost layout's dismiss button and message label as public fields, with
 * static methods to create the binding. The inflate overloads all finish in inflateInternal with
 * R.layout.fragment_workout_internet_lost, optionally attaching to root. The bind overloads wrap a
 * view already inflated from that layout. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentWorkoutInternetLostBinding extends ViewDataBinding {
  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final TextView messageLabel;

  /**
   * Only subclasses construct this; they pass in the Button and TextView found in the inflated
   * layout.
   */
  protected FragmentWorkoutInternetLostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dismissBtn,
      TextView messageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissBtn = dismissBtn;
    this.messageLabel = messageLabel;
  }

  @NonNull
  public static FragmentWorkoutInternetLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_internet_lost, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutInternetLostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutInternetLostBinding>inflateInternal(inflater, R.layout.fragment_workout_internet_lost, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutInternetLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_internet_lost, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutInternetLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentWorkoutInternetLostBinding>inflateInternal(inflater, R.layout.fragment_workout_internet_lost, null, false, component);
  }

  public static FragmentWorkoutInternetLostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWorkoutInternetLostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_workout_internet_lost for the cast to this type to succeed.
    return (FragmentWorkoutInternetLostBinding)bind(component, view, R.layout.fragment_workout_internet_lost);
  }
}
