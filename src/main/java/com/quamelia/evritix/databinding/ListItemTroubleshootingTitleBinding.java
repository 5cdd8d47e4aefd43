/*
 * Exposes the single title TextView of the troubleshooting title layout through a final field that
 * the protected constructor sets once. Callers get an instance either by inflating
 * R.layout.list_item_troubleshooting_title through an inflate overload or by wrapping an existing
 * tree through bind. The overloads without a component add DataBindingUtil's default component and
 * forward to the component-taking forms, which call ViewDataBinding.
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

public abstract class ListItemTroubleshootingTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView troubleshootingTipsTitle;

  /**
   * The subclass passes its observed-field count and the mapped title view; the count goes to
   * ViewDataBinding unchanged.
   */
  protected ListItemTroubleshootingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView troubleshootingTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.troubleshootingTipsTitle = troubleshootingTipsTitle;
  }

  @NonNull
  public static ListItemTroubleshootingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_title, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, false only borrows root's layout parameters when
    // root is not null; either way the binding is returned.
    return ViewDataBinding.<ListItemTroubleshootingTitleBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTroubleshootingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_title, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() in a container.
    return ViewDataBinding.<ListItemTroubleshootingTitleBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_title, null, false, component);
  }

  public static ListItemTroubleshootingTitleBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemTroubleshootingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the title layout id, and the result is narrowed to this type.
    return (ListItemTroubleshootingTitleBinding)bind(component, view, R.layout.list_item_troubleshooting_title);
  }
}
