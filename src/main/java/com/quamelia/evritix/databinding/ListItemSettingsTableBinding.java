/*
 * Holds typed references to two TextViews of the list_item_settings_table layout, detailOption and
 * detailValue. Static methods inflate that layout or bind an existing view of it. Overloads
 * without a component forward with DataBindingUtil's default component. Those that take one pass
 * the fixed layout id to ViewDataBinding, which builds the binding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemSettingsTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailOption;

  @NonNull
  public final TextView detailValue;

  /**
   * Called by subclasses with the two TextViews they located; both fields are final and marked
   * non-null.
   */
  protected ListItemSettingsTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailOption,
      TextView detailValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailOption = detailOption;
    this.detailValue = detailValue;
  }

  @NonNull
  public static ListItemSettingsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then attachToRoot has nothing to attach to, and the row is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_settings_table, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemSettingsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsTableBinding>inflateInternal(inflater, R.layout.list_item_settings_table, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as passing a null root and false to the three-argument inflate: both end in
    // inflateInternal with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_settings_table, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemSettingsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingsTableBinding>inflateInternal(inflater, R.layout.list_item_settings_table, null, false, component);
  }

  public static ListItemSettingsTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemSettingsTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under this layout id; view should be the root of
    // list_item_settings_table for the cast to hold.
    return (ListItemSettingsTableBinding)bind(component, view, R.layout.list_item_settings_table);
  }
}
