/*
 * Base binding type for the list_item_preview_details_effort layout, holding its TextView
 * description, ProgressBar effortSpinner and RecyclerView list in final fields filled by the
 * constructor. Callers get an instance either by inflating the layout through
 * ViewDataBinding.inflateInternal or by binding an existing view. Each convenience overload
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the overload that takes a
 * component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class ListItemPreviewDetailsEffortBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar effortSpinner;

  @NonNull
  public final RecyclerView list;

  /**
   * Arguments arrive in the order ListItemPreviewDetailsEffortBindingImpl casts them: description,
   * effortSpinner and list, from slots 1 to 3.
   */
  protected ListItemPreviewDetailsEffortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      ProgressBar effortSpinner,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.effortSpinner = effortSpinner;
    this.list = list;
  }

  @NonNull
  public static ListItemPreviewDetailsEffortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false with a non-null root gives correct layout parameters while leaving the add to
    // the caller, such as a RecyclerView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_effort, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEffortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsEffortBinding>inflateInternal(inflater, R.layout.list_item_preview_details_effort, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsEffortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_effort, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEffortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsEffortBinding>inflateInternal(inflater, R.layout.list_item_preview_details_effort, null, false, component);
  }

  public static ListItemPreviewDetailsEffortBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsEffortBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type; a mismatch surfaces as a ClassCastException on the
    // cast.
    return (ListItemPreviewDetailsEffortBinding)bind(component, view, R.layout.list_item_preview_details_effort);
  }
}
