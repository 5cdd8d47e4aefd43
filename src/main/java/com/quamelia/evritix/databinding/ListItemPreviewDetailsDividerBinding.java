/*
 * Base binding type for the list_item_preview_details_divider layout, giving callers its single
 * View named line as a final field. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component forwards to its partner with
 * DataBindingUtil.getDefaultComponent().
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemPreviewDetailsDividerBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  protected ListItemPreviewDetailsDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line) {
    // The count goes to ViewDataBinding; ListItemPreviewDetailsDividerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
  }

  @NonNull
  public static ListItemPreviewDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the default, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_divider, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<ListItemPreviewDetailsDividerBinding>inflateInternal(inflater, R.layout.list_item_preview_details_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_divider, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are fixed here, so the row is never attached and its root layout_
    // attributes are dropped.
    return ViewDataBinding.<ListItemPreviewDetailsDividerBinding>inflateInternal(inflater, R.layout.list_item_preview_details_divider, null, false, component);
  }

  public static ListItemPreviewDetailsDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a ClassCastException if the view's layout resolves to another binding type.
    return (ListItemPreviewDetailsDividerBinding)bind(component, view, R.layout.list_item_preview_details_divider);
  }
}
