/*
 * Typed holder for the app_update_modal layout: an icon, a close ImageView, a title and a
 * description TextView, and primary and secondary Buttons. All six are fixed by a concrete
 * subclass's constructor. Static inflate and bind factories resolve DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind, keyed by R.layout.app_update_modal.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class AppUpdateModalBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never again; NonNull documents intent, it does not check
   * anything.
   */
  @NonNull
  public final ImageView appUpdateIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView modalDescription;

  @NonNull
  public final Button modalPrimary;

  @NonNull
  public final Button modalSecondary;

  @NonNull
  public final TextView modalTitle;

  /**
   * Arguments follow field order. The two ImageViews, the two TextViews and the two Buttons each
   * share a type, so a swap within a pair compiles but wires the wrong view.
   */
  protected AppUpdateModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appUpdateIcon,
      ImageView closeButton,
      TextView modalDescription,
      Button modalPrimary,
      Button modalSecondary,
      TextView modalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appUpdateIcon = appUpdateIcon;
    this.closeButton = closeButton;
    this.modalDescription = modalDescription;
    this.modalPrimary = modalPrimary;
    this.modalSecondary = modalSecondary;
    this.modalTitle = modalTitle;
  }

  @NonNull
  public static AppUpdateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes layout parameters and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_update_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AppUpdateModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_update_modal and returns its binding cast to this type; component may
    // be null.
    return ViewDataBinding.<AppUpdateModalBinding>inflateInternal(inflater, R.layout.app_update_modal, root, attachToRoot, component);
  }

  @NonNull
  public static AppUpdateModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) becomes inflate(inflater, default component), then
    // inflateInternal(inflater, R.layout.app_update_modal, null, false, component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_update_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AppUpdateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout parameters from one are applied and the tree stays
    // detached.
    return ViewDataBinding.<AppUpdateModalBinding>inflateInternal(inflater, R.layout.app_update_modal, null, false, component);
  }

  public static AppUpdateModalBinding bind(@NonNull View view) {
    // Resolves the default component, then binds through the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static AppUpdateModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of an inflated app_update_modal layout; the base result is
    // cast to this type.
    return (AppUpdateModalBinding)bind(component, view, R.layout.app_update_modal);
  }
}
