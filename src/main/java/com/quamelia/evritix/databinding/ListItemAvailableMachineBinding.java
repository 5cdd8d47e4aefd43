/*
 * Exposes the available-machine list item's four views as public final fields, one of them a
 * LottieAnimationView from the Lottie library. Static factories either inflate
 * list_item_available_machine or bind a view already inflated from it. Each overload without a
 * component fills in DataBindingUtil's default and calls the one taking a component, which alone
 * names the layout id. A concrete subclass resolves the views and hands them to the protected
 * constructor.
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
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;

public abstract class ListItemAvailableMachineBinding extends ViewDataBinding {
  /**
   * Typed as LottieAnimationView, so callers can drive the animation directly without a cast.
   */
  @NonNull
  public final LottieAnimationView machineConnectingAnim;

  @NonNull
  public final ImageView machineIcon;

  @NonNull
  public final TextView machineName;

  @NonNull
  public final TextView machineState;

  /**
   * Arguments are assigned by position: animation, icon, name, state. The name and state both take
   * TextView, so passing them in swapped order compiles but mixes them up.
   */
  protected ListItemAvailableMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView machineConnectingAnim,
      ImageView machineIcon,
      TextView machineName,
      TextView machineState) {
    // ViewDataBinding takes the root and the observed-field count first, before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.machineConnectingAnim = machineConnectingAnim;
    this.machineIcon = machineIcon;
    this.machineName = machineName;
    this.machineState = machineState;
  }

  @NonNull
  public static ListItemAvailableMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root with attachToRoot false only supplies layout params; with true the item view is
    // attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_available_machine, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemAvailableMachineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this line or its twin below, so list_item_available_machine is
    // the only layout these factories build.
    return ViewDataBinding.<ListItemAvailableMachineBinding>inflateInternal(inflater, R.layout.list_item_available_machine, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAvailableMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the item is returned unattached, with no parent-derived
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_available_machine, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemAvailableMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAvailableMachineBinding>inflateInternal(inflater, R.layout.list_item_available_machine, null, false, component);
  }

  public static ListItemAvailableMachineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemAvailableMachineBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from list_item_available_machine for the cast to hold; its existing
    // views are wrapped, not recreated.
    return (ListItemAvailableMachineBinding)bind(component, view, R.layout.list_item_available_machine);
  }
}
