/*
 * Declares the typed handles for the activity_forgot_password layout: plain buttons and text
 * views, two custom views, and four nested bindings for included form layouts. Overloads without a
 * component fall back to DataBindingUtil's default component. The rest pass
 * R.layout.activity_forgot_password to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * subclass passes every handle into the constructor once, and the fields are final.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.PhoneNumInputView;
import com.quamelia.evritix.ui.view.components.ResendConfirmationCodeButton;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button forgotBack;

  @NonNull
  public final Button forgotCancel;

  /**
   * This field and the next three are bindings of included layouts, not views, so the controls
   * inside them are reached through each binding's own fields.
   */
  @NonNull
  public final FormFieldBinding forgotCode;

  @NonNull
  public final ErrorBarBinding forgotErrorBar;

  @NonNull
  public final FormFieldPasswordBinding forgotPasswordConfirm;

  /**
   * forgotPasswordNew and forgotPasswordConfirm have the same binding type but are separate
   * instances, each bound to its own include.
   */
  @NonNull
  public final FormFieldPasswordBinding forgotPasswordNew;

  @NonNull
  public final FrameLayout forgotPasswordNoConnectionContainer;

  @NonNull
  public final RelativeLayout forgotScreenHalContainer;

  @NonNull
  public final TextView formSubtitle;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final Button nextButton;

  /**
   * The two view types from ui.view.components are held here like any other view, and the binding
   * does no extra work on them.
   */
  @NonNull
  public final PhoneNumInputView phoneNumber;

  @NonNull
  public final ResendConfirmationCodeButton resendConfirmationLayout;

  /**
   * The thirteen handles follow _localFieldCount in the order the subclass passes them. Reordering
   * this list requires the same change in every subclass.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button forgotBack,
      Button forgotCancel,
      FormFieldBinding forgotCode,
      ErrorBarBinding forgotErrorBar,
      FormFieldPasswordBinding forgotPasswordConfirm,
      FormFieldPasswordBinding forgotPasswordNew,
      FrameLayout forgotPasswordNoConnectionContainer,
      RelativeLayout forgotScreenHalContainer,
      TextView formSubtitle,
      TextView formTitle,
      Button nextButton,
      PhoneNumInputView phoneNumber,
      ResendConfirmationCodeButton resendConfirmationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotBack = forgotBack;
    this.forgotCancel = forgotCancel;
    this.forgotCode = forgotCode;
    this.forgotErrorBar = forgotErrorBar;
    this.forgotPasswordConfirm = forgotPasswordConfirm;
    this.forgotPasswordNew = forgotPasswordNew;
    this.forgotPasswordNoConnectionContainer = forgotPasswordNoConnectionContainer;
    this.forgotScreenHalContainer = forgotScreenHalContainer;
    this.formSubtitle = formSubtitle;
    this.formTitle = formTitle;
    this.nextButton = nextButton;
    this.phoneNumber = phoneNumber;
    this.resendConfirmationLayout = resendConfirmationLayout;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, true) becomes inflateInternal(inflater,
    // R.layout.activity_forgot_password, parent, true, defaultComponent), which attaches the new
    // view to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the overload below inflates detached (null root, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding returned for this layout id is this class or a
    // subclass.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
