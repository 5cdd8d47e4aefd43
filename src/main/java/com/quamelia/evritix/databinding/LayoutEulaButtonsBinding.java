/*
 * Exposes an accept Button, a decline Button and their ConstraintLayout container from
 * layout_eula_buttons. Static factories inflate that layout or bind an existing view. Each
 * overload ends in ViewDataBinding.inflateInternal or bind with the same layout id, and the
 * shorter ones supply DataBindingUtil's default component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class LayoutEulaButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ConstraintLayout healthConsentButtonsLayout;

  /**
   * The concrete subclass calls this with the views it resolved. The container it passes is the
   * layout's root view.
   */
  protected LayoutEulaButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, ConstraintLayout healthConsentButtonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.healthConsentButtonsLayout = healthConsentButtonsLayout;
  }

  @NonNull
  public static LayoutEulaButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only given root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEulaButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEulaButtonsBinding>inflateInternal(inflater, R.layout.layout_eula_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEulaButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEulaButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent and without attaching.
    return ViewDataBinding.<LayoutEulaButtonsBinding>inflateInternal(inflater, R.layout.layout_eula_buttons, null, false, component);
  }

  @NonNull
  public static LayoutEulaButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEulaButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated layout_eula_buttons. The cast relies on the base lookup
    // returning a binding made for that id.
    return (LayoutEulaButtonsBinding)bind(component, view, R.layout.layout_eula_buttons);
  }
}
