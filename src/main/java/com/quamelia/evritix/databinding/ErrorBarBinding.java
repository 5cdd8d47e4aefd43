/*
 * Exposes the icon and label of the error_bar layout, with static factories that inflate it or
 * wrap an already inflated tree. The root view has no field here; ErrorBarBindingImpl keeps it
 * privately. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding with R.layout.error_bar.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

@SuppressWarnings("unchecked")
public abstract class ErrorBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorLabel;

  /**
   * ErrorBarBindingImpl calls this with bindings[1] and bindings[2], and passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected ErrorBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorIcon, TextView errorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorLabel = errorLabel;
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot false only lends layout params.
   */
  @NonNull
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.error_bar, root, attachToRoot, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ErrorBarBinding)ViewDataBinding.<ErrorBarBinding>inflateInternal(inflater, R.layout.error_bar, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the bar's root gets no layout params until a container adds it.
   */
  @NonNull
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.error_bar, null, false, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ErrorBarBinding)ViewDataBinding.<ErrorBarBinding>inflateInternal(inflater, R.layout.error_bar, null, false, bindingComponent);
  }

  /**
   * If the view already carries a binding, that binding is returned instead of a new one.
   */
  public static ErrorBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent) 
   */
  @Deprecated
  public static ErrorBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ErrorBarBinding)bind(bindingComponent, view, R.layout.error_bar);
  }
}
