/*
 * Holds the views and included bindings of the change-password layout and provides the static ways
 * to create or attach a binding for it. The three password inputs are bindings of the same
 * included layout type and are told apart only by field. The error bar is a separate included
 * binding. The constructor only stores what a subclass passes, after the superclass has been set
 * up with the component, root and local field count.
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

public abstract class FragmentChangeUserPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeUserPasswordTitle;

  /**
   * All three password fields share one binding type. Passing them in the wrong constructor
   * position still compiles but swaps which input a caller reads.
   */
  @NonNull
  public final FormFieldPasswordBinding confirmNewPassword;

  @NonNull
  public final ErrorBarBinding errorBarPasswordChange;

  @NonNull
  public final FormFieldPasswordBinding newPassword;

  @NonNull
  public final FormFieldPasswordBinding oldPassword;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final Button saveButton;

  /**
   * Parameters are ordered by field name, not by position in the layout, so a subclass must match
   * each argument to the field of that name.
   */
  protected FragmentChangeUserPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView changeUserPasswordTitle,
      FormFieldPasswordBinding confirmNewPassword, ErrorBarBinding errorBarPasswordChange,
      FormFieldPasswordBinding newPassword, FormFieldPasswordBinding oldPassword,
      ConstraintLayout outerLayout, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.changeUserPasswordTitle = changeUserPasswordTitle;
    this.confirmNewPassword = confirmNewPassword;
    this.errorBarPasswordChange = errorBarPasswordChange;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.outerLayout = outerLayout;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_change_user_password and returns the binding
    // typed as this class.
    return ViewDataBinding.<FragmentChangeUserPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_user_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent keeps the new root detached, and its XML layout params have no parent to
    // resolve against.
    return ViewDataBinding.<FragmentChangeUserPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_user_password, null, false, component);
  }

  public static FragmentChangeUserPasswordBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeUserPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to fragment_change_user_password.
    return (FragmentChangeUserPasswordBinding)bind(component, view, R.layout.fragment_change_user_password);
  }
}
