/*
 * Offers typed access to the troubleshootingTipsSectionHeader TextView in
 * list_item_troubleshooting_section. Static methods inflate that layout or bind an existing view
 * of it. Overloads without a component forward with DataBindingUtil.getDefaultComponent(). The
 * component-taking ones pass the layout id to ViewDataBinding, which creates and returns the
 * binding.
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

public abstract class ListItemTroubleshootingSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView troubleshootingTipsSectionHeader;

  /**
   * Protected, so only subclasses create instances; they supply the header TextView, which stays
   * fixed in a final field.
   */
  protected ListItemTroubleshootingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView troubleshootingTipsSectionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.troubleshootingTipsSectionHeader = troubleshootingTipsSectionHeader;
  }

  @NonNull
  public static ListItemTroubleshootingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root can be null; with a non-null root and attachToRoot false, the row gets layout
    // parameters from root without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_section, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTroubleshootingSectionBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTroubleshootingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_section, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTroubleshootingSectionBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_section, null, false, component);
  }

  public static ListItemTroubleshootingSectionBinding bind(@NonNull View view) {
    // Use on a view that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemTroubleshootingSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the cast is valid only for views inflated from
    // list_item_troubleshooting_section.
    return (ListItemTroubleshootingSectionBinding)bind(component, view, R.layout.list_item_troubleshooting_section);
  }
}
