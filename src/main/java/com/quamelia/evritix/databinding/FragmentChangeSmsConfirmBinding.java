/*
 * Declares the view fields of the SMS confirmation layout and the static entry points that create
 * a binding for it. The inflate overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. Each
 * field is final and set once in the constructor from objects a subclass maps out of the view
 * tree, and two of them are bindings of included layouts rather than views.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentChangeSmsConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changSmsConfirmTitle;

  @NonNull
  public final TextView changeSmsConfirmSubTitle;

  @NonNull
  public final Button confirmButton;

  /**
   * This is an included layout's binding, not a view, so its views are reached through that
   * binding.
   */
  @NonNull
  public final ErrorBarBinding errorBarChangeSmsConfirm;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final Button resendSmsButton;

  /**
   * Also the binding of an included layout, form_field, rather than a single input view.
   */
  @NonNull
  public final FormFieldBinding smsCode;

  protected FragmentChangeSmsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView changSmsConfirmTitle, TextView changeSmsConfirmSubTitle,
      Button confirmButton, ErrorBarBinding errorBarChangeSmsConfirm,
      ConstraintLayout outerLayout, Button resendSmsButton, FormFieldBinding smsCode) {
    // _localFieldCount sizes the superclass table of observed local fields. The subclass passes
    // the number of field ids it handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.changSmsConfirmTitle = changSmsConfirmTitle;
    this.changeSmsConfirmSubTitle = changeSmsConfirmSubTitle;
    this.confirmButton = confirmButton;
    this.errorBarChangeSmsConfirm = errorBarChangeSmsConfirm;
    this.outerLayout = outerLayout;
    this.resendSmsButton = resendSmsButton;
    this.smsCode = smsCode;
  }

  @NonNull
  public static FragmentChangeSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the instance created depends on DataBindingUtil's
    // default component at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // returned view stays detached.
    return ViewDataBinding.<FragmentChangeSmsConfirmBinding>inflateInternal(inflater, R.layout.fragment_change_sms_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent to resolve its XML layout params against.
    return ViewDataBinding.<FragmentChangeSmsConfirmBinding>inflateInternal(inflater, R.layout.fragment_change_sms_confirm, null, false, component);
  }

  public static FragmentChangeSmsConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeSmsConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_change_sms_confirm.
    return (FragmentChangeSmsConfirmBinding)bind(component, view, R.layout.fragment_change_sms_confirm);
  }
}
