/*
 * Base binding for the biometric_consent_modal layout, exposing its close, primary and secondary
 * buttons as final fields that a subclass fills from its mapped views. The inflate overloads
 * inflate that layout from scratch, and the bind overloads attach to a view that was already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component. Every path ends in a ViewDataBinding call with R.layout.biometric_consent_modal.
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

public abstract class BiometricConsentModalBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button primaryBtn;

  @NonNull
  public final Button secondaryBtn;

  /**
   * Subclasses choose their own local field count; each button arrives already cast from the
   * subclass's mapped view array.
   */
  protected BiometricConsentModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeBtn,
      Button primaryBtn,
      Button secondaryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
  }

  @NonNull
  public static BiometricConsentModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.biometric_consent_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static BiometricConsentModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BiometricConsentModalBinding>inflateInternal(inflater, R.layout.biometric_consent_modal, root, attachToRoot, component);
  }

  @NonNull
  public static BiometricConsentModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.biometric_consent_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static BiometricConsentModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BiometricConsentModalBinding>inflateInternal(inflater, R.layout.biometric_consent_modal, null, false, component);
  }

  public static BiometricConsentModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static BiometricConsentModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view must have come from; the result is
    // cast down to this type.
    return (BiometricConsentModalBinding)bind(component, view, R.layout.biometric_consent_modal);
  }
}
