/*
 * Declares the binding type for the apps-and-services layout, exposing its back Button and its
 * RecyclerView as final public fields. The static inflate overloads inflate
 * R.layout.fragment_apps_and_services through ViewDataBinding.inflateInternal. The bind overloads
 * wrap an existing view by casting the base bind result. The overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentAppsAndServicesBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView list;

  /**
   * A subclass calls this with the views it located. The fields cannot be reassigned afterwards.
   */
  protected FragmentAppsAndServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.list = list;
  }

  @NonNull
  public static FragmentAppsAndServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false is the caller's way to inflate without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_apps_and_services, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAppsAndServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppsAndServicesBinding>inflateInternal(inflater, R.layout.fragment_apps_and_services, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppsAndServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, as if root were null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_apps_and_services, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAppsAndServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppsAndServicesBinding>inflateInternal(inflater, R.layout.fragment_apps_and_services, null, false, component);
  }

  /**
   * Valid only for a view inflated from fragment_apps_and_services, because the layout id below
   * drives the lookup.
   */
  public static FragmentAppsAndServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentAppsAndServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this abstract type, whose concrete form is
    // FragmentAppsAndServicesBindingImpl.
    return (FragmentAppsAndServicesBinding)bind(component, view, R.layout.fragment_apps_and_services);
  }
}
