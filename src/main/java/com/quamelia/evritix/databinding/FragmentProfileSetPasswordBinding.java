/*
 * Declares the typed view handles for the set-password fragment layout and the static entry points
 * that create them. Each inflate overload without a component falls through to the one taking
 * DataBindingUtil's default component, which calls inflateInternal with
 * fragment_profile_set_password; the bind overloads do the same through ViewDataBinding.bind on an
 * existing view. Subclasses pass already-mapped views into the protected constructor, which stores
 * each once in a final field. The two password fields and the error bar are bindings of included
 * layouts rather than plain views.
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

public abstract class FragmentProfileSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FormFieldPasswordBinding confirmNewPassword;

  @NonNull
  public final ErrorBarBinding errorBarPasswordChange;

  @NonNull
  public final FormFieldPasswordBinding newPassword;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView setPasswordSubTitle;

  @NonNull
  public final TextView setPasswordTitle;

  /**
   * Passes the component, root and number of observed local fields to ViewDataBinding, then stores
   * each view; a subclass's super call must list views in this parameter order, or handles of the
   * same type receive each other's views.
   */
  protected FragmentProfileSetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, FormFieldPasswordBinding confirmNewPassword,
      ErrorBarBinding errorBarPasswordChange, FormFieldPasswordBinding newPassword,
      ConstraintLayout outerLayout, Button saveButton, TextView setPasswordSubTitle,
      TextView setPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirmNewPassword = confirmNewPassword;
    this.errorBarPasswordChange = errorBarPasswordChange;
    this.newPassword = newPassword;
    this.outerLayout = outerLayout;
    this.saveButton = saveButton;
    this.setPasswordSubTitle = setPasswordSubTitle;
    this.setPasswordTitle = setPasswordTitle;
  }

  @NonNull
  public static FragmentProfileSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component has been set on DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_profile_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the returned root is detached, and the inflater
    // does not apply the layout parameters written on its root element.
    return ViewDataBinding.<FragmentProfileSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_profile_set_password, null, false, component);
  }

  public static FragmentProfileSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileSetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the implementation from the layout id and the root view's tag;
    // the cast fails if the view was not inflated from fragment_profile_set_password.
    return (FragmentProfileSetPasswordBinding)bind(component, view, R.layout.fragment_profile_set_password);
  }
}
