/*
 * Base binding for the bluetooth_headphones_alert layout, holding its single continue button as a
 * final field that a subclass supplies. The static inflate overloads create the layout, and the
 * bind overloads wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component, and all of them reach ViewDataBinding with
 * R.layout.bluetooth_headphones_alert.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class BluetoothHeadphonesAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  /**
   * The subclass passes the button already cast from its mapped view array, along with its own
   * local field count.
   */
  protected BluetoothHeadphonesAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }

  @NonNull
  public static BluetoothHeadphonesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bluetooth_headphones_alert, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static BluetoothHeadphonesAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BluetoothHeadphonesAlertBinding>inflateInternal(inflater, R.layout.bluetooth_headphones_alert, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothHeadphonesAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so root-level layout attributes are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bluetooth_headphones_alert, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static BluetoothHeadphonesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BluetoothHeadphonesAlertBinding>inflateInternal(inflater, R.layout.bluetooth_headphones_alert, null, false, component);
  }

  public static BluetoothHeadphonesAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static BluetoothHeadphonesAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library check which layout the view belongs to before the
    // cast to this type.
    return (BluetoothHeadphonesAlertBinding)bind(component, view, R.layout.bluetooth_headphones_alert);
  }
}
