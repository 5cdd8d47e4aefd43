/*
 * Binding for the view_change_service layout, which exposes no view fields, so only the root is
 * reachable through getRoot. Its static factories either inflate the layout or attach to a view
 * inflated from it. All of them resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.view_change_service, and the overloads without a component argument use
 * DataBindingUtil's default component.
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

@SuppressWarnings("unchecked")
public abstract class ViewChangeServiceBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight through; ViewChangeServiceBindingImpl passes 0.
   */
  protected ViewChangeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; root receives the inflated view only if it is non-null and
   * attachToRoot is true.
   */
  @NonNull
  public static ViewChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChangeServiceBinding>inflateInternal(inflater, R.layout.view_change_service, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ViewChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChangeServiceBinding>inflateInternal(inflater, R.layout.view_change_service, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view came from view_change_service.
   */
  public static ViewChangeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChangeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChangeServiceBinding)bind(component, view, R.layout.view_change_service);
  }
}
