/*
 * Declares the binding for view_machine_button and exposes its icon ImageView as machineIcon and
 * its label TextView as machineName. The static inflate and bind overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one. Those hand the layout id to ViewDataBinding, which builds the concrete binding and returns
 * it as this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ViewMachineButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView machineIcon;

  @NonNull
  public final TextView machineName;

  /**
   * The icon is assigned before the name, so subclasses must pass the ImageView first and the
   * TextView second.
   */
  protected ViewMachineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView machineIcon,
      TextView machineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.machineIcon = machineIcon;
    this.machineName = machineName;
  }

  @NonNull
  public static ViewMachineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only lets root supply layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_machine_button, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewMachineButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMachineButtonBinding>inflateInternal(inflater, R.layout.view_machine_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMachineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_machine_button, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewMachineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left unattached for the caller to place.
    return ViewDataBinding.<ViewMachineButtonBinding>inflateInternal(inflater, R.layout.view_machine_button, null, false, component);
  }

  public static ViewMachineButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewMachineButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library constructs for view, and the cast narrows
    // the result to this type.
    return (ViewMachineButtonBinding)bind(component, view, R.layout.view_machine_button);
  }
}
