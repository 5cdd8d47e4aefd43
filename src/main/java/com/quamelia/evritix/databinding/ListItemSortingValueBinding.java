/*
 * Gives typed access to the single title TextView of list_item_sorting_value. Static methods
 * inflate that layout or attach a binding to an existing view of it. Every overload without a
 * component argument supplies DataBindingUtil's default component. The versions that take one call
 * into ViewDataBinding with the fixed layout id.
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

public abstract class ListItemSortingValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight through to ViewDataBinding; the subclass in this document
   * passes 0.
   */
  protected ListItemSortingValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ListItemSortingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_sorting_value, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemSortingValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's component is passed through unchanged; the annotation allows null.
    return ViewDataBinding.<ListItemSortingValueBinding>inflateInternal(inflater, R.layout.list_item_sorting_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSortingValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_sorting_value, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemSortingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSortingValueBinding>inflateInternal(inflater, R.layout.list_item_sorting_value, null, false, component);
  }

  public static ListItemSortingValueBinding bind(@NonNull View view) {
    // bind does not inflate; it returns a binding over view, so view must already come from
    // list_item_sorting_value.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemSortingValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class, so the base lookup yields a
    // ListItemSortingValueBinding.
    return (ListItemSortingValueBinding)bind(component, view, R.layout.list_item_sorting_value);
  }
}
