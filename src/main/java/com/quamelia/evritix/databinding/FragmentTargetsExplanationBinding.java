/*
 * Declares the typed binding for the targets explanation layout: seven final references to its
 * close container, texts and buttons, set once by a subclass constructor. Static inflate and bind
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_targets_explanation and return the resulting binding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentTargetsExplanationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButtonContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView hint;

  @NonNull
  public final Button startIFA;

  @NonNull
  public final Button startWorkout;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass the views in this exact order, and _localFieldCount tells the base class how
   * many observed objects to track.
   */
  protected FragmentTargetsExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeButtonContainer, TextView description, TextView description2, TextView hint,
      Button startIFA, Button startWorkout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonContainer = closeButtonContainer;
    this.description = description;
    this.description2 = description2;
    this.hint = hint;
    this.startIFA = startIFA;
    this.startWorkout = startWorkout;
    this.title = title;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTargetsExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the actual inflation for every inflate overload; the returned binding wraps the newly
   * inflated view tree.
   */
  @NonNull
  @Deprecated
  public static FragmentTargetsExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_targets_explanation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentTargetsExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetsExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTargetsExplanationBinding>inflateInternal(inflater, R.layout.fragment_targets_explanation, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentTargetsExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetsExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTargetsExplanationBinding)bind(component, view, R.layout.fragment_targets_explanation);
  }
}
