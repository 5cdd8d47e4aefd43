/*
 * Typed view holder for the fragment_account_registration layout. It exposes the scrolling form,
 * its container, the phone-number input, the agreement checkbox, the buttons and an included error
 * bar. The error bar is held as its own ErrorBarBinding rather than as a view, so callers reach
 * its views through that nested binding. A subclass supplies all nine references through the
 * protected constructor. Callers obtain instances through the inflate overloads or, for an already
 * inflated view, through the bind overloads.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.AgreementCheckBoxView;
import com.quamelia.evritix.ui.view.components.PhoneNumInputView;

public abstract class FragmentAccountRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView accountRegisterForm;

  @NonNull
  public final FrameLayout accountRegistrationContainer;

  @NonNull
  public final Button codeConfirm;

  /**
   * A nested binding for the included error_bar layout, not a View; its root view is reached with
   * getRoot().
   */
  @NonNull
  public final ErrorBarBinding errorBarAccountRegister;

  @NonNull
  public final AgreementCheckBoxView eula;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final Button login;

  /**
   * A custom input view held as a plain field, so unlike the error bar it is not a nested binding.
   */
  @NonNull
  public final PhoneNumInputView phoneNumber;

  @NonNull
  public final ImageButton wechatLogin;

  /**
   * Takes nine references in a fixed order. codeConfirm and login are both Button, so exchanging
   * those two arguments still compiles but swaps what each field points to.
   */
  protected FragmentAccountRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView accountRegisterForm,
      FrameLayout accountRegistrationContainer,
      Button codeConfirm,
      ErrorBarBinding errorBarAccountRegister,
      AgreementCheckBoxView eula,
      RelativeLayout halContainer,
      Button login,
      PhoneNumInputView phoneNumber,
      ImageButton wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRegisterForm = accountRegisterForm;
    this.accountRegistrationContainer = accountRegistrationContainer;
    this.codeConfirm = codeConfirm;
    this.errorBarAccountRegister = errorBarAccountRegister;
    this.eula = eula;
    this.halContainer = halContainer;
    this.login = login;
    this.phoneNumber = phoneNumber;
    this.wechatLogin = wechatLogin;
  }

  @NonNull
  public static FragmentAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_registration, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentAccountRegistrationBinding>inflateInternal(inflater, R.layout.fragment_account_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_registration, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no parent's layout parameters are applied.
    return ViewDataBinding.<FragmentAccountRegistrationBinding>inflateInternal(inflater, R.layout.fragment_account_registration, null, false, component);
  }

  public static FragmentAccountRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentAccountRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_account_registration.
    return (FragmentAccountRegistrationBinding)bind(component, view, R.layout.fragment_account_registration);
  }
}
