/*
 * Declares the typed view fields for the Bluetooth metrics settings layout and the static
 * factories that create its binding. The fields are two app list views, one for heart rate devices
 * and one for headphones, and a RecyclerView. Inflate overloads go through inflateInternal with
 * R.layout.fragment_metrics_settings_menu_bluetooth. Bind overloads wrap a view that is already
 * inflated. Forms without a component use DataBindingUtil's default. The protected constructor
 * stores the views that a concrete subclass supplies.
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
import com.quamelia.evritix.ui.view.components.BleHeadphonesListView;
import com.quamelia.evritix.ui.view.components.BleHeartRateDevicesListView;

public abstract class FragmentMetricsSettingsMenuBluetoothBinding extends ViewDataBinding {
  /**
   * Typed as the app's own list view classes, so callers can use their methods without casting;
   * this binding only holds them.
   */
  @NonNull
  public final BleHeartRateDevicesListView bleConnectionsList;

  @NonNull
  public final BleHeadphonesListView bleHeadphonesList;

  @NonNull
  public final RecyclerView nestedScroll;

  /**
   * Views arrive in the order of slots 1 to 3 of the subclass's bindings array.
   */
  protected FragmentMetricsSettingsMenuBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BleHeartRateDevicesListView bleConnectionsList,
      BleHeadphonesListView bleHeadphonesList,
      RecyclerView nestedScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleConnectionsList = bleConnectionsList;
    this.bleHeadphonesList = bleHeadphonesList;
    this.nestedScroll = nestedScroll;
  }

  @NonNull
  public static FragmentMetricsSettingsMenuBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root contributes only layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_metrics_settings_menu_bluetooth, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMetricsSettingsMenuBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is created; the type argument only fixes the return
    // type.
    return ViewDataBinding.<FragmentMetricsSettingsMenuBluetoothBinding>inflateInternal(inflater, R.layout.fragment_metrics_settings_menu_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMetricsSettingsMenuBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_metrics_settings_menu_bluetooth, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMetricsSettingsMenuBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root and attach flag are fixed to null and false, which is the form the one-argument
    // overload relies on.
    return ViewDataBinding.<FragmentMetricsSettingsMenuBluetoothBinding>inflateInternal(inflater, R.layout.fragment_metrics_settings_menu_bluetooth, null, false, component);
  }

  public static FragmentMetricsSettingsMenuBluetoothBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this creates or finds its binding using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentMetricsSettingsMenuBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for the layout id to this type.
    return (FragmentMetricsSettingsMenuBluetoothBinding)bind(component, view, R.layout.fragment_metrics_settings_menu_bluetooth);
  }
}
