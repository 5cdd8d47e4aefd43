/*
 * Gives typed access to the views of the activity_device_connection layout and to the
 * AvailableDevicesViewModel the layout reads from. The fields cover text views, buttons, layout
 * groups, three MachineSelectionButton views and a nested binding for an included layout. A caller
 * inflates or binds through the static factories, then passes a model to setAvailableDevices,
 * which a subclass implements to store it and schedule a rebind; getAvailableDevices returns the
 * stored reference. Every factory overload ends in ViewDataBinding with the fixed
 * activity_device_connection layout id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.MachineSelectionButton;
import com.quamelia.evritix.viewmodel.AvailableDevicesViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityDeviceConnectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView connectYourMachine;

  @NonNull
  public final TextView connectYourMachineDisabledScreen;

  @NonNull
  public final TextView deviceConnectionPermissionErrorMessage;

  @NonNull
  public final TextView deviceConnectionScanErrorMessage;

  @NonNull
  public final LinearLayout deviceNoConnectionContainer;

  @NonNull
  public final ImageButton disabledBluetoothImage;

  @NonNull
  public final LinearLayout disabledBluetoothLayout;

  @NonNull
  public final Button donePairBluetooth;

  @NonNull
  public final Group enabledBluetoothLayout;

  @NonNull
  public final Group foundDevicesGroup;

  @NonNull
  public final FrameLayout fragmentModalView;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final TextView lookingForMachines;

  /**
   * This is the binding of an included layout rather than a plain view; the subclass forwards the
   * model and the lifecycle owner to it.
   */
  @NonNull
  public final ActivityDeviceConnectionLottieContainerBinding lottieContainer;

  @NonNull
  public final TextView lowerLeft;

  @NonNull
  public final TextView lowerRight;

  @NonNull
  public final TextView middleLeft;

  @NonNull
  public final TextView middleRight;

  @NonNull
  public final MachineSelectionButton modalityCenterIcon;

  @NonNull
  public final MachineSelectionButton modalityLeftIcon;

  @NonNull
  public final MachineSelectionButton modalityRightIcon;

  @NonNull
  public final ImageView ringBackgroundImage;

  @NonNull
  public final Button skip;

  @NonNull
  public final TextView whichMachine;

  @Bindable
  protected AvailableDevicesViewModel mAvailableDevices;

  /**
   * Subclasses pass each view found in the inflated tree in exactly this parameter order, and each
   * argument is stored once in its final field.
   */
  protected ActivityDeviceConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottom, TextView connectYourMachine,
      TextView connectYourMachineDisabledScreen, TextView deviceConnectionPermissionErrorMessage,
      TextView deviceConnectionScanErrorMessage, LinearLayout deviceNoConnectionContainer,
      ImageButton disabledBluetoothImage, LinearLayout disabledBluetoothLayout,
      Button donePairBluetooth, Group enabledBluetoothLayout, Group foundDevicesGroup,
      FrameLayout fragmentModalView, RelativeLayout halContainer, TextView lookingForMachines,
      ActivityDeviceConnectionLottieContainerBinding lottieContainer, TextView lowerLeft,
      TextView lowerRight, TextView middleLeft, TextView middleRight,
      MachineSelectionButton modalityCenterIcon, MachineSelectionButton modalityLeftIcon,
      MachineSelectionButton modalityRightIcon, ImageView ringBackgroundImage, Button skip,
      TextView whichMachine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.connectYourMachine = connectYourMachine;
    this.connectYourMachineDisabledScreen = connectYourMachineDisabledScreen;
    this.deviceConnectionPermissionErrorMessage = deviceConnectionPermissionErrorMessage;
    this.deviceConnectionScanErrorMessage = deviceConnectionScanErrorMessage;
    this.deviceNoConnectionContainer = deviceNoConnectionContainer;
    this.disabledBluetoothImage = disabledBluetoothImage;
    this.disabledBluetoothLayout = disabledBluetoothLayout;
    this.donePairBluetooth = donePairBluetooth;
    this.enabledBluetoothLayout = enabledBluetoothLayout;
    this.foundDevicesGroup = foundDevicesGroup;
    this.fragmentModalView = fragmentModalView;
    this.halContainer = halContainer;
    this.lookingForMachines = lookingForMachines;
    this.lottieContainer = lottieContainer;
    this.lowerLeft = lowerLeft;
    this.lowerRight = lowerRight;
    this.middleLeft = middleLeft;
    this.middleRight = middleRight;
    this.modalityCenterIcon = modalityCenterIcon;
    this.modalityLeftIcon = modalityLeftIcon;
    this.modalityRightIcon = modalityRightIcon;
    this.ringBackgroundImage = ringBackgroundImage;
    this.skip = skip;
    this.whichMachine = whichMachine;
  }

  /**
   * Implementations store the model and request a rebind, so the next pass reads the new values.
   */
  public abstract void setAvailableDevices(@Nullable AvailableDevicesViewModel availableDevices);

  /**
   * Returns the stored reference itself, or null before any model has been set.
   */
  @Nullable
  public AvailableDevicesViewModel getAvailableDevices() {
    return mAvailableDevices;
  }

  @NonNull
  public static ActivityDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<ActivityDeviceConnectionBinding>inflateInternal(inflater, R.layout.activity_device_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and produces a tree that is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the caller to add the root view to a hierarchy.
    return ViewDataBinding.<ActivityDeviceConnectionBinding>inflateInternal(inflater, R.layout.activity_device_connection, null, false, component);
  }

  @NonNull
  public static ActivityDeviceConnectionBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an
    // activity_device_connection layout.
    return (ActivityDeviceConnectionBinding)bind(component, view, R.layout.activity_device_connection);
  }
}
