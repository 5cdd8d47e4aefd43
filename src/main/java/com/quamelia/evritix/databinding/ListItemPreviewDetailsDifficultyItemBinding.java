/*
 * Base binding type for the list_item_preview_details_difficulty_item layout, exposing its
 * ImageView icon and TextView text as final fields set once in the constructor. Static factories
 * either inflate the layout through ViewDataBinding.inflateInternal or wrap an already inflated
 * view through bind. Each overload without a component argument forwards to the one with it,
 * passing DataBindingUtil.getDefaultComponent(). ListItemPreviewDetailsDifficultyItemBindingImpl
 * fills the fields from the views it maps, so callers reach them without findViewById.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemPreviewDetailsDifficultyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * The local field count sizes the base class's table of observed fields;
   * ListItemPreviewDetailsDifficultyItemBindingImpl passes 0.
   */
  protected ListItemPreviewDetailsDifficultyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ListItemPreviewDetailsDifficultyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only lends its layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_difficulty_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsDifficultyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsDifficultyItemBinding>inflateInternal(inflater, R.layout.list_item_preview_details_difficulty_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsDifficultyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root are not applied until the
    // view is placed in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_difficulty_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsDifficultyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsDifficultyItemBinding>inflateInternal(inflater, R.layout.list_item_preview_details_difficulty_item, null, false, component);
  }

  public static ListItemPreviewDetailsDifficultyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsDifficultyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the cast fails
    // if a different binding type comes back.
    return (ListItemPreviewDetailsDifficultyItemBinding)bind(component, view, R.layout.list_item_preview_details_difficulty_item);
  }
}
