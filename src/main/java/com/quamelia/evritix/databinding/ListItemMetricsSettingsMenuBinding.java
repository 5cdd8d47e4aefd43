/*
 * Declares the binding type for the list_item_metrics_settings_menu layout, exposing a name
 * TextView and a SwitchCompat as final fields fixed at construction. The inflate overloads differ
 * only in what they fill in: the default component when none is given, and a null, unattached
 * parent in the forms without a ViewGroup. Each one ends in inflateInternal with this layout. The
 * bind overloads wrap an already inflated view and cast the result to this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemMetricsSettingsMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView metricName;

  @NonNull
  public final SwitchCompat metricSwitch;

  protected ListItemMetricsSettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView metricName,
      SwitchCompat metricSwitch) {
    // The local field count is forwarded to ViewDataBinding; the implementation in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.metricName = metricName;
    this.metricSwitch = metricSwitch;
  }

  @NonNull
  public static ListItemMetricsSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; it becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_metrics_settings_menu, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemMetricsSettingsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMetricsSettingsMenuBinding>inflateInternal(inflater, R.layout.list_item_metrics_settings_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMetricsSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment of the returned root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_metrics_settings_menu, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemMetricsSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMetricsSettingsMenuBinding>inflateInternal(inflater, R.layout.list_item_metrics_settings_menu, null, false, component);
  }

  public static ListItemMetricsSettingsMenuBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemMetricsSettingsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is tied to this layout id, so the binding returned is the one made for
    // list_item_metrics_settings_menu.
    return (ListItemMetricsSettingsMenuBinding)bind(component, view, R.layout.list_item_metrics_settings_menu);
  }
}
