/*
 * Base binding type for the list_item_preview_details_effort_item layout, exposing four views as
 * final fields: TextViews duration, mph and title and a ProgressBar loading. inflate creates the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view inflated earlier. In both
 * groups, the overload without a component argument calls the other one with
 * DataBindingUtil.getDefaultComponent(). Only the constructor fills the fields;
 * ListItemPreviewDetailsEffortItemBindingImpl calls it with the views it maps.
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

import com.quamelia.evritix.R;

public abstract class ListItemPreviewDetailsEffortItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView mph;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is duration, loading, mph, title, the same order as slots 1 to 4 in
   * ListItemPreviewDetailsEffortItemBindingImpl.
   */
  protected ListItemPreviewDetailsEffortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration,
      ProgressBar loading,
      TextView mph,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.loading = loading;
    this.mph = mph;
    this.title = title;
  }

  @NonNull
  public static ListItemPreviewDetailsEffortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_effort_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEffortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsEffortItemBinding>inflateInternal(inflater, R.layout.list_item_preview_details_effort_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsEffortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false), since both reach inflateInternal with a null
    // parent, false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_effort_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEffortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsEffortItemBinding>inflateInternal(inflater, R.layout.list_item_preview_details_effort_item, null, false, component);
  }

  public static ListItemPreviewDetailsEffortItemBinding bind(@NonNull View view) {
    // For a row view inflated elsewhere, for example by LayoutInflater directly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsEffortItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout can yield another binding type, which fails this cast.
    return (ListItemPreviewDetailsEffortItemBinding)bind(component, view, R.layout.list_item_preview_details_effort_item);
  }
}
