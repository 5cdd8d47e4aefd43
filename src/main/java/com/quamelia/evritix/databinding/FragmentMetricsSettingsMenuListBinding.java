/*
 * Provides a typed binding for the fragment_metrics_settings_menu_list layout, exposing its single
 * RecyclerView. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take one. Those end in ViewDataBinding.inflateInternal or the
 * base bind, with this layout's resource id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentMetricsSettingsMenuListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found for this slot; it is not checked
   * for null.
   */
  @NonNull
  public final RecyclerView metricsSettingsMenuRecyclerView;

  /**
   * The base class records the component, the root and the observed-field count before the list
   * view is stored.
   */
  protected FragmentMetricsSettingsMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView metricsSettingsMenuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metricsSettingsMenuRecyclerView = metricsSettingsMenuRecyclerView;
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and the returned view stays
   * detached.
   */
  @NonNull
  public static FragmentMetricsSettingsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_metrics_settings_menu_list, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMetricsSettingsMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflation that has a parent ends here, keyed by this layout's resource id.
    return ViewDataBinding.<FragmentMetricsSettingsMenuListBinding>inflateInternal(inflater, R.layout.fragment_metrics_settings_menu_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the result has no layout parameters from a parent.
   */
  @NonNull
  public static FragmentMetricsSettingsMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_metrics_settings_menu_list, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMetricsSettingsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMetricsSettingsMenuListBinding>inflateInternal(inflater, R.layout.fragment_metrics_settings_menu_list, null, false, component);
  }

  /**
   * An existing binding on view is returned rather than replaced. view must be this layout's root.
   */
  public static FragmentMetricsSettingsMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentMetricsSettingsMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if view was not inflated from this layout.
    return (FragmentMetricsSettingsMenuListBinding)bind(component, view, R.layout.fragment_metrics_settings_menu_list);
  }
}
