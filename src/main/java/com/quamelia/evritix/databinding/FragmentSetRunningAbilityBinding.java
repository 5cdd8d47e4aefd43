/*
 * Provides static factories for the fragment_set_running_ability layout and exposes no child view,
 * so the binding's root view is the only handle on the inflated layout. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * component-taking version, which gives the layout id to ViewDataBinding.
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

public abstract class FragmentSetRunningAbilityBinding extends ViewDataBinding {
  /**
   * Only the base-class arguments are taken, as there are no view fields to assign.
   */
  protected FragmentSetRunningAbilityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSetRunningAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_set_running_ability, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSetRunningAbilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetRunningAbilityBinding>inflateInternal(inflater, R.layout.fragment_set_running_ability, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetRunningAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_set_running_ability, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSetRunningAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetRunningAbilityBinding>inflateInternal(inflater, R.layout.fragment_set_running_ability, null, false, component);
  }

  public static FragmentSetRunningAbilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentSetRunningAbilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_set_running_ability layout.
    return (FragmentSetRunningAbilityBinding)bind(component, view, R.layout.fragment_set_running_ability);
  }
}
