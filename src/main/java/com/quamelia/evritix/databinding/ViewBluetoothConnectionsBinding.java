/*
 * Exposes the RecyclerView of the view_bluetooth_connections layout as devicesList and offers
 * static ways to get a binding for that layout. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its sibling. That sibling passes the
 * layout id to ViewDataBinding, which inflates or binds the views and returns the matching
 * concrete binding.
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

public abstract class ViewBluetoothConnectionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devicesList;

  protected ViewBluetoothConnectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView devicesList) {
    // _localFieldCount sets how many observable fields the base class tracks;
    // ViewBluetoothConnectionsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesList = devicesList;
  }

  @NonNull
  public static ViewBluetoothConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new view to root, while false uses root
    // only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_bluetooth_connections, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewBluetoothConnectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBluetoothConnectionsBinding>inflateInternal(inflater, R.layout.view_bluetooth_connections, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBluetoothConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_bluetooth_connections, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewBluetoothConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ViewBluetoothConnectionsBinding>inflateInternal(inflater, R.layout.view_bluetooth_connections, null, false, component);
  }

  public static ViewBluetoothConnectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewBluetoothConnectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast narrows
    // the result to this type.
    return (ViewBluetoothConnectionsBinding)bind(component, view, R.layout.view_bluetooth_connections);
  }
}
