/*
 * Abstract binding for the activity_device_connection_lottie_container layout. It exposes a mirror
 * button, five Lottie animation views and a bindable AvailableDevicesViewModel slot. All inflate
 * and bind factories go through ViewDataBinding with the same layout id, and the concrete subclass
 * provides setAvailableDevices.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.AvailableDevicesViewModel;

public abstract class ActivityDeviceConnectionLottieContainerBinding extends ViewDataBinding {
  @NonNull
  public final Button mirror;

  @NonNull
  public final LottieAnimationView ringsAttemptingAnimation;

  @NonNull
  public final LottieAnimationView ringsConnectedAnimation;

  @NonNull
  public final LottieAnimationView ringsConnectedBigAnimation;

  @NonNull
  public final LottieAnimationView ringsLookingAnimation;

  @NonNull
  public final LottieAnimationView ringsNotConnectedAnimation;

  /**
   * Set only through the subclass's setAvailableDevices. It stays null until a model is given.
   */
  @Bindable
  protected AvailableDevicesViewModel mAvailableDevices;

  /**
   * Each view is assigned once to a final field, so the references stay fixed for the binding's
   * lifetime.
   */
  protected ActivityDeviceConnectionLottieContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mirror, LottieAnimationView ringsAttemptingAnimation,
      LottieAnimationView ringsConnectedAnimation, LottieAnimationView ringsConnectedBigAnimation,
      LottieAnimationView ringsLookingAnimation, LottieAnimationView ringsNotConnectedAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mirror = mirror;
    this.ringsAttemptingAnimation = ringsAttemptingAnimation;
    this.ringsConnectedAnimation = ringsConnectedAnimation;
    this.ringsConnectedBigAnimation = ringsConnectedBigAnimation;
    this.ringsLookingAnimation = ringsLookingAnimation;
    this.ringsNotConnectedAnimation = ringsNotConnectedAnimation;
  }

  /**
   * Returns the stored model as is, which may be null.
   */
  @Nullable
  public AvailableDevicesViewModel getAvailableDevices() {
    return mAvailableDevices;
  }

  public abstract void setAvailableDevices(@Nullable AvailableDevicesViewModel availableDevices);

  /**
   * Uses the default DataBindingUtil component and otherwise behaves like the four-argument
   * overload.
   */
  @NonNull
  public static ActivityDeviceConnectionLottieContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectionLottieContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectionLottieContainerBinding>inflateInternal(inflater, R.layout.activity_device_connection_lottie_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceConnectionLottieContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceConnectionLottieContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectionLottieContainerBinding>inflateInternal(inflater, R.layout.activity_device_connection_lottie_container, null, false, component);
  }

  /**
   * The view passed in should be the root of this layout, since binding is looked up by this
   * layout's id.
   */
  public static ActivityDeviceConnectionLottieContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectionLottieContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceConnectionLottieContainerBinding)bind(component, view, R.layout.activity_device_connection_lottie_container);
  }
}
