/*
 * Holds the three views of a troubleshooting tip row as final fields, set once by the protected
 * constructor: a bullet TextView, a plain View and the tip TextView. The inflate overloads create
 * a fresh tree from R.layout.list_item_troubleshooting_tip, and the bind overloads attach to a
 * tree that already exists. Every short overload fills in DataBindingUtil's default component and
 * delegates. As a result, every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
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

public abstract class ListItemTroubleshootingTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView troubleshootingTipBullet;

  /**
   * Typed only as View, so callers reach TextView methods on it only through a cast.
   */
  @NonNull
  public final View troubleshootingTipIndent;

  @NonNull
  public final TextView troubleshootingTipText;

  /**
   * A concrete subclass must pass the views in this order: bullet, indent, text; swapping the two
   * TextViews would compile but bind the wrong views.
   */
  protected ListItemTroubleshootingTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView troubleshootingTipBullet,
      View troubleshootingTipIndent,
      TextView troubleshootingTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.troubleshootingTipBullet = troubleshootingTipBullet;
    this.troubleshootingTipIndent = troubleshootingTipIndent;
    this.troubleshootingTipText = troubleshootingTipText;
  }

  @NonNull
  public static ListItemTroubleshootingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_tip, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root, and the binding, not root, is returned.
    return ViewDataBinding.<ListItemTroubleshootingTipBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTroubleshootingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_tip, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false keep the tree detached; the caller must add getRoot() to a parent.
    return ViewDataBinding.<ListItemTroubleshootingTipBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_tip, null, false, component);
  }

  public static ListItemTroubleshootingTipBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemTroubleshootingTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id, and the cast narrows the result to this binding type.
    return (ListItemTroubleshootingTipBinding)bind(component, view, R.layout.list_item_troubleshooting_tip);
  }
}
