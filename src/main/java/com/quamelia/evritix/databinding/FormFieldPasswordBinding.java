/*
 * Base binding for the form_field_password layout. It exposes five views: a TextView named button,
 * the input as a UserInteractionEditText, a TextInputLayout, a label and a second TextView. Like
 * FormFieldBinding it offers inflate and bind factories, here keyed to
 * R.layout.form_field_password, that fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. It shares the input, inputLayout and label types with FormFieldBinding but
 * is not its subtype, so code written against FormFieldBinding cannot take this binding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.UserInteractionEditText;

public abstract class FormFieldPasswordBinding extends ViewDataBinding {
  /**
   * Declared as TextView rather than Button, so only TextView members are reachable without a
   * cast.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final UserInteractionEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView textView;

  /**
   * Fields are assigned once from values the concrete subclass passes in.
   */
  protected FormFieldPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      UserInteractionEditText input,
      TextInputLayout inputLayout,
      TextView label,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
    this.textView = textView;
  }

  @NonNull
  public static FormFieldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_field_password, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormFieldPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated layout joins root only when attachToRoot is true.
    return ViewDataBinding.<FormFieldPasswordBinding>inflateInternal(inflater, R.layout.form_field_password, root, attachToRoot, component);
  }

  @NonNull
  public static FormFieldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_field_password, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormFieldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the returned root detached.
    return ViewDataBinding.<FormFieldPasswordBinding>inflateInternal(inflater, R.layout.form_field_password, null, false, component);
  }

  public static FormFieldPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FormFieldPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from form_field_password.
    return (FormFieldPasswordBinding)bind(component, view, R.layout.form_field_password);
  }
}
