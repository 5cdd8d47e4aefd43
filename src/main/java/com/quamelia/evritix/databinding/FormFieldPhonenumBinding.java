/*
 * Typed view holder for the form_field_phonenum layout, exposing its input field, the
 * TextInputLayout around it and the label. The concrete subclass passes the three views in after
 * mapBindings has found them. Callers obtain an instance through the static inflate overloads,
 * which inflate the layout, or the bind overloads, which wrap a view already inflated from it.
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

public abstract class FormFieldPhonenumBinding extends ViewDataBinding {
  @NonNull
  public final UserInteractionEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label;

  /**
   * Receives views the subclass has already located. The references are final, so they stay fixed
   * for the life of the binding.
   */
  protected FormFieldPhonenumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserInteractionEditText input,
      TextInputLayout inputLayout,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
  }

  @NonNull
  public static FormFieldPhonenumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which the deprecated overload below then
    // receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_field_phonenum, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormFieldPhonenumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormFieldPhonenumBinding>inflateInternal(inflater, R.layout.form_field_phonenum, root, attachToRoot, component);
  }

  @NonNull
  public static FormFieldPhonenumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_field_phonenum, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormFieldPhonenumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormFieldPhonenumBinding>inflateInternal(inflater, R.layout.form_field_phonenum, null, false, component);
  }

  /**
   * Binds a view that was already inflated, using the default component.
   */
  public static FormFieldPhonenumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FormFieldPhonenumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from form_field_phonenum.
    return (FormFieldPhonenumBinding)bind(component, view, R.layout.form_field_phonenum);
  }
}
