/*
 * Declares the binding type for the fragment_weights_onboarding_video layout, with static ways to
 * obtain one. The layout can be inflated with or without a parent, or a view that is already
 * inflated can be bound. The shorter overloads fill in the default binding component from
 * DataBindingUtil. They then delegate to the longer ones, which call into ViewDataBinding with the
 * layout id.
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

public abstract class FragmentWeightsOnboardingVideoBinding extends ViewDataBinding {
  /**
   * The local field count goes straight up to ViewDataBinding. It is the number of observed fields
   * the concrete binding tracks.
   */
  protected FragmentWeightsOnboardingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWeightsOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_onboarding_video, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsOnboardingVideoBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_onboarding_video, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsOnboardingVideoBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_video, null, false, component);
  }

  public static FragmentWeightsOnboardingVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWeightsOnboardingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call gets the layout id so it can build the matching binding. Its result is cast to
    // this type.
    return (FragmentWeightsOnboardingVideoBinding)bind(component, view, R.layout.fragment_weights_onboarding_video);
  }
}
