/*
 * Gives callers the entry points for the phone-number form-field layout, a binding with no typed
 * view references. Each inflate overload ends in inflateInternal with that layout, and each bind
 * overload ends in the base bind call. The variants without a component argument substitute
 * DataBindingUtil's default component, and the result is the layout's concrete binding cast to
 * this type.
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

public abstract class FormFieldPhoneNumberBinding extends ViewDataBinding {
  /**
   * Takes only the local field count, because the layout exposes no id-bearing views to callers.
   */
  protected FormFieldPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FormFieldPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_field_phone_number, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormFieldPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FormFieldPhoneNumberBinding>inflateInternal(inflater, R.layout.form_field_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FormFieldPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_field_phone_number, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormFieldPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FormFieldPhoneNumberBinding>inflateInternal(inflater, R.layout.form_field_phone_number, null, false, component);
  }

  public static FormFieldPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FormFieldPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormFieldPhoneNumberBinding)bind(component, view, R.layout.form_field_phone_number);
  }
}
