/*
 * Provides a typed binding for the fragment_metrics_settings_menu_dialog layout, exposing its tab
 * layout, view pager and frame layout as final fields. The static inflate and bind overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() to the overloads that do. Every
 * inflate path therefore ends in inflateInternal, and every bind path ends in the base bind, with
 * the same layout id. The constructor sets the fields once, and subclasses call it after they have
 * found the views.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.quamelia.evritix.R;

public abstract class FragmentMetricsSettingsMenuDialogBinding extends ViewDataBinding {
  /**
   * Declared non-null, but the constructor stores whatever view the subclass passes for this slot,
   * without checking it.
   */
  @NonNull
  public final TabLayout fragmentMetricsSettingsMenuDialogTabLayout;

  @NonNull
  public final ViewPager fragmentMetricsSettingsMenuDialogViewPager;

  @NonNull
  public final FrameLayout rootMetricsDialogLayout;

  /**
   * The base class first records the component, the root view and the number of observed fields,
   * then the three child views are stored. Callers must pass the views in the same order as these
   * parameters.
   */
  protected FragmentMetricsSettingsMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout fragmentMetricsSettingsMenuDialogTabLayout,
      ViewPager fragmentMetricsSettingsMenuDialogViewPager,
      FrameLayout rootMetricsDialogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMetricsSettingsMenuDialogTabLayout = fragmentMetricsSettingsMenuDialogTabLayout;
    this.fragmentMetricsSettingsMenuDialogViewPager = fragmentMetricsSettingsMenuDialogViewPager;
    this.rootMetricsDialogLayout = rootMetricsDialogLayout;
  }

  /**
   * When no component has been set, the default component is null. If attachToRoot is true, the
   * inflated root is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMetricsSettingsMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_metrics_settings_menu_dialog, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMetricsSettingsMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflation that has a parent ends here. The layout is inflated by its resource id and
    // the result is returned as this binding type.
    return ViewDataBinding.<FragmentMetricsSettingsMenuDialogBinding>inflateInternal(inflater, R.layout.fragment_metrics_settings_menu_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentMetricsSettingsMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_metrics_settings_menu_dialog, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMetricsSettingsMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMetricsSettingsMenuDialogBinding>inflateInternal(inflater, R.layout.fragment_metrics_settings_menu_dialog, null, false, component);
  }

  /**
   * view must be the root of this layout. If a binding already exists on that view, it is returned
   * instead of a new one being created.
   */
  public static FragmentMetricsSettingsMenuDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentMetricsSettingsMenuDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout tag matching this layout. A view inflated from a
    // different layout fails here or in the lookup before it.
    return (FragmentMetricsSettingsMenuDialogBinding)bind(component, view, R.layout.fragment_metrics_settings_menu_dialog);
  }
}
