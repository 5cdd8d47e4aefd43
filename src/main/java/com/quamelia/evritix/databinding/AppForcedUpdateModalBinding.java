/*
 * Typed holder for the app_forced_update_modal layout, with only a description TextView and a
 * primary Button. Both are set by a concrete subclass's constructor. Static inflate and bind
 * factories fill in DataBindingUtil's default component before reaching ViewDataBinding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class AppForcedUpdateModalBinding extends ViewDataBinding {
  /**
   * Set once through the constructor; the NonNull marking is not enforced at runtime.
   */
  @NonNull
  public final TextView modalDescription;

  @NonNull
  public final Button modalPrimary;

  /**
   * The description TextView comes before the primary Button, in the same order as the fields.
   */
  protected AppForcedUpdateModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modalDescription,
      Button modalPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalDescription = modalDescription;
    this.modalPrimary = modalPrimary;
  }

  @NonNull
  public static AppForcedUpdateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters only; with attachToRoot false the caller attaches
    // getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_forced_update_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AppForcedUpdateModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_forced_update_modal and casts the resulting binding to this type;
    // component may be null.
    return ViewDataBinding.<AppForcedUpdateModalBinding>inflateInternal(inflater, R.layout.app_forced_update_modal, root, attachToRoot, component);
  }

  @NonNull
  public static AppForcedUpdateModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) becomes inflate(inflater, default component), then inflateInternal
    // with a null parent and false, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_forced_update_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AppForcedUpdateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied.
    return ViewDataBinding.<AppForcedUpdateModalBinding>inflateInternal(inflater, R.layout.app_forced_update_modal, null, false, component);
  }

  public static AppForcedUpdateModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static AppForcedUpdateModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the top view of an app_forced_update_modal layout; the result is
    // cast to this type.
    return (AppForcedUpdateModalBinding)bind(component, view, R.layout.app_forced_update_modal);
  }
}
