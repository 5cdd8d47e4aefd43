/*
 * Declares the binding for the tab_menu layout. It exposes one public RecyclerView field,
 * menuList, and static factories that either inflate R.layout.tab_menu or attach to a view that
 * already exists. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). The component overloads hand off to
 * ViewDataBinding.inflateInternal or bind, which construct the concrete subclass.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class TabMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  /**
   * The subclass locates menuList before this runs, and _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected TabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
  }

  @NonNull
  public static TabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params, and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_menu, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TabMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabMenuBinding>inflateInternal(inflater, R.layout.tab_menu, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated view gets no layout params until it is added to one.
   */
  @NonNull
  public static TabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tab_menu, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabMenuBinding>inflateInternal(inflater, R.layout.tab_menu, null, false, component);
  }

  /**
   * Used when the tab_menu view was inflated without the binding; R.layout.tab_menu tells the base
   * bind which binding class to construct.
   */
  public static TabMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static TabMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabMenuBinding)bind(component, view, R.layout.tab_menu);
  }
}
