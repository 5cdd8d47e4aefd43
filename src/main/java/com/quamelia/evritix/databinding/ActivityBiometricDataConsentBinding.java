/*
 * Declares the typed view handles for the activity_biometric_data_consent layout and the static
 * factories that produce a binding for it. Each overload that takes no component supplies
 * DataBindingUtil's default component and forwards to the overload that does take one. That
 * overload passes the layout id to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind
 * with a cast to this type. A subclass passes every view into the constructor, so the final fields
 * are set once and never change.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ActivityBiometricDataConsentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton audioAccept;

  @NonNull
  public final RadioButton audioDecline;

  @NonNull
  public final Button biometricDataConsentBack;

  @NonNull
  public final Button biometricDataConsentNext;

  @NonNull
  public final FrameLayout biometricDataConsentNoConnectionContainer;

  @NonNull
  public final TextView biometricSubTitle;

  /**
   * This is a nested binding for an included layout, not a plain view, so the views inside the
   * error bar are reached through it.
   */
  @NonNull
  public final ErrorBarBinding errorBar;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final RadioButton videoAccept;

  @NonNull
  public final RadioButton videoDecline;

  /**
   * _localFieldCount goes to the base class unchanged and sets how many observed local field slots
   * this binding has.
   */
  protected ActivityBiometricDataConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton audioAccept,
      RadioButton audioDecline,
      Button biometricDataConsentBack,
      Button biometricDataConsentNext,
      FrameLayout biometricDataConsentNoConnectionContainer,
      TextView biometricSubTitle,
      ErrorBarBinding errorBar,
      RelativeLayout halContainer,
      RadioButton videoAccept,
      RadioButton videoDecline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAccept = audioAccept;
    this.audioDecline = audioDecline;
    this.biometricDataConsentBack = biometricDataConsentBack;
    this.biometricDataConsentNext = biometricDataConsentNext;
    this.biometricDataConsentNoConnectionContainer = biometricDataConsentNoConnectionContainer;
    this.biometricSubTitle = biometricSubTitle;
    this.errorBar = errorBar;
    this.halContainer = halContainer;
    this.videoAccept = videoAccept;
    this.videoDecline = videoDecline;
  }

  @NonNull
  public static ActivityBiometricDataConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflateInternal(inflater,
    // R.layout.activity_biometric_data_consent, parent, false, defaultComponent). The new view
    // takes layout params from parent but is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_biometric_data_consent, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityBiometricDataConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBiometricDataConsentBinding>inflateInternal(inflater, R.layout.activity_biometric_data_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBiometricDataConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the overload below inflates with a null root and attachToRoot false.
    // The caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_biometric_data_consent, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityBiometricDataConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBiometricDataConsentBinding>inflateInternal(inflater, R.layout.activity_biometric_data_consent, null, false, component);
  }

  public static ActivityBiometricDataConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityBiometricDataConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding that ViewDataBinding.bind returns for this layout id
    // is this class or a subclass of it.
    return (ActivityBiometricDataConsentBinding)bind(component, view, R.layout.activity_biometric_data_consent);
  }
}
