/*
 * Base binding for the form_code_confirmation layout. It exposes two nested bindings for layouts
 * included there, a FormFieldBinding and an ErrorBarBinding, plus one TextView found by id. Static
 * inflate and bind overloads without a component substitute DataBindingUtil.getDefaultComponent().
 * They forward to the overloads that pass R.layout.form_code_confirmation to ViewDataBinding and
 * cast the result to this type.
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

import com.quamelia.evritix.R;

public abstract class FormCodeConfirmationBinding extends ViewDataBinding {
  /**
   * A whole binding object rather than a view, so its own input, inputLayout and label are reached
   * through it.
   */
  @NonNull
  public final FormFieldBinding confirmationCode;

  /**
   * Nested binding of the included error_bar layout, tied to this one by the subclass through
   * setContainedBinding.
   */
  @NonNull
  public final ErrorBarBinding errorBar;

  @NonNull
  public final TextView getConfirmationCodeText;

  protected FormCodeConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormFieldBinding confirmationCode,
      ErrorBarBinding errorBar,
      TextView getConfirmationCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationCode = confirmationCode;
    this.errorBar = errorBar;
    this.getConfirmationCodeText = getConfirmationCodeText;
  }

  @NonNull
  public static FormCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_code_confirmation, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated layout joins root only when attachToRoot is true.
    return ViewDataBinding.<FormCodeConfirmationBinding>inflateInternal(inflater, R.layout.form_code_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FormCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_code_confirmation, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the returned root detached.
    return ViewDataBinding.<FormCodeConfirmationBinding>inflateInternal(inflater, R.layout.form_code_confirmation, null, false, component);
  }

  public static FormCodeConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FormCodeConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's layout is form_code_confirmation.
    return (FormCodeConfirmationBinding)bind(component, view, R.layout.form_code_confirmation);
  }
}
