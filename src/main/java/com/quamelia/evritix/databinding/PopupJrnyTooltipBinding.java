/*
 * Gives typed access to the tooltip popup layout's two TextViews, plus the static calls that
 * produce a binding for it. Each short inflate or bind overload adds DataBindingUtil's default
 * component and forwards to the longer one. The longer one either inflates popup_jrny_tooltip
 * through inflateInternal or looks up the binding of an existing view, then casts it.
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

public abstract class PopupJrnyTooltipBinding extends ViewDataBinding {
  @NonNull
  public final TextView dismissPopupText;

  @NonNull
  public final TextView tooltipText;

  /**
   * dismissPopupText comes first, matching slot 1 in the subclass, then tooltipText from slot 2.
   */
  protected PopupJrnyTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dismissPopupText,
      TextView tooltipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissPopupText = dismissPopupText;
    this.tooltipText = tooltipText;
  }

  @NonNull
  public static PopupJrnyTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_jrny_tooltip, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupJrnyTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupJrnyTooltipBinding>inflateInternal(inflater, R.layout.popup_jrny_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static PopupJrnyTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_jrny_tooltip, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupJrnyTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters on the root are not resolved against any
    // container.
    return ViewDataBinding.<PopupJrnyTooltipBinding>inflateInternal(inflater, R.layout.popup_jrny_tooltip, null, false, component);
  }

  public static PopupJrnyTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static PopupJrnyTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id.
    return (PopupJrnyTooltipBinding)bind(component, view, R.layout.popup_jrny_tooltip);
  }
}
