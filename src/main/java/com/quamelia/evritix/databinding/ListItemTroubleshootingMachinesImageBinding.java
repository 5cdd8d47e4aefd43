/*
 * Binds the list_item_troubleshooting_machines_image layout without exposing any child views, so a
 * caller reaches only the root through the base class. The static overloads inflate that layout or
 * attach to an existing view of it. Those without a component pass
 * DataBindingUtil.getDefaultComponent() on. The rest give the fixed layout id to ViewDataBinding.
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

public abstract class ListItemTroubleshootingMachinesImageBinding extends ViewDataBinding {
  /**
   * No view fields exist, so the constructor only forwards the component, root and local field
   * count.
   */
  protected ListItemTroubleshootingMachinesImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemTroubleshootingMachinesImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_machines_image, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingMachinesImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTroubleshootingMachinesImageBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_machines_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTroubleshootingMachinesImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_machines_image, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingMachinesImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTroubleshootingMachinesImageBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_machines_image, null, false, component);
  }

  public static ListItemTroubleshootingMachinesImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemTroubleshootingMachinesImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of list_item_troubleshooting_machines_image.
    return (ListItemTroubleshootingMachinesImageBinding)bind(component, view, R.layout.list_item_troubleshooting_machines_image);
  }
}
