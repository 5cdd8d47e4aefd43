/*
 * Gives typed access to list_tab_menu_item, whose single accessible view is the tabMenuItem
 * TextView. The static inflate and bind overloads without a component forward DataBindingUtil's
 * default component to the overloads that take one. Those use this layout's resource id with
 * ViewDataBinding, so each creation path ends in a single ViewDataBinding call.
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

/**
 * Abstract; the concrete binding passes the TextView found at construction to the protected
 * constructor.
 */
public abstract class ListTabMenuItemBinding extends ViewDataBinding {
  /**
   * The implementation fills this from the tab_menu_item view; it is final and never null after
   * construction.
   */
  @NonNull
  public final TextView tabMenuItem;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field table; the implementation passes 0.
   */
  protected ListTabMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabMenuItem = tabMenuItem;
  }

  @NonNull
  public static ListTabMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_tab_menu_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListTabMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters when present; attachToRoot decides whether the inflated view
    // is added to it.
    return ViewDataBinding.<ListTabMenuItemBinding>inflateInternal(inflater, R.layout.list_tab_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListTabMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_tab_menu_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListTabMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must add to a parent.
    return ViewDataBinding.<ListTabMenuItemBinding>inflateInternal(inflater, R.layout.list_tab_menu_item, null, false, component);
  }

  public static ListTabMenuItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListTabMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result to this type.
    return (ListTabMenuItemBinding)bind(component, view, R.layout.list_tab_menu_item);
  }
}
