/*
 * Holds the views of the fragment_account_login layout as public final fields set once by a
 * concrete subclass. Two of these fields, errorBar and password, are binding objects for included
 * layouts rather than Views. The static inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * inflateInternal with R.layout.fragment_account_login. bind wraps views that already exist.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.AgreementCheckBoxView;
import com.quamelia.evritix.ui.view.components.PhoneNumInputView;

public abstract class FragmentAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountLoginContainer;

  @NonNull
  public final ScrollView accountLoginForm;

  /**
   * This is the binding of the included error_bar layout; its views are reached through this
   * object, and the subclass tracks it as observable field 0.
   */
  @NonNull
  public final ErrorBarBinding errorBar;

  /**
   * AgreementCheckBoxView and PhoneNumInputView are app-specific view classes, so their behaviour
   * lives in those classes rather than here.
   */
  @NonNull
  public final AgreementCheckBoxView eula;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final RelativeLayout halContainer;

  /**
   * A ConstraintLayout Barrier, a layout helper that is not drawn and positions views relative to
   * the referenced ones.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout outerLayout;

  /**
   * This is the binding of the included form_field_password layout, tracked by the subclass as
   * observable field 1.
   */
  @NonNull
  public final FormFieldPasswordBinding password;

  @NonNull
  public final PhoneNumInputView phoneNumber;

  @NonNull
  public final Button register;

  @NonNull
  public final LinearLayout socialDividerRow;

  @NonNull
  public final ImageButton wechatLogin;

  /**
   * Subclasses must pass arguments in this order. _localFieldCount is 2 in both shown
   * implementations, one for each included binding.
   */
  protected FragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountLoginContainer, ScrollView accountLoginForm,
      ErrorBarBinding errorBar, AgreementCheckBoxView eula, Button forgotPassword,
      RelativeLayout halContainer, Barrier headerBarrier, Button login, LinearLayout outerLayout,
      FormFieldPasswordBinding password, PhoneNumInputView phoneNumber, Button register,
      LinearLayout socialDividerRow, ImageButton wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLoginContainer = accountLoginContainer;
    this.accountLoginForm = accountLoginForm;
    this.errorBar = errorBar;
    this.eula = eula;
    this.forgotPassword = forgotPassword;
    this.halContainer = halContainer;
    this.headerBarrier = headerBarrier;
    this.login = login;
    this.outerLayout = outerLayout;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.register = register;
    this.socialDividerRow = socialDividerRow;
    this.wechatLogin = wechatLogin;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app installs one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root has no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, null, false, component);
  }

  /**
   * The view must already be the root of an inflated fragment_account_login layout.
   */
  public static FragmentAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the binding class registered for this layout id, which the cast narrows
    // to this abstract type.
    return (FragmentAccountLoginBinding)bind(component, view, R.layout.fragment_account_login);
  }
}
