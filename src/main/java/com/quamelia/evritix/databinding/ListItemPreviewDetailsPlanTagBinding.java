/*
 * Declares the single-view binding for a plan tag item, a TextView named tag. The inflate
 * overloads all resolve to inflateInternal with the list_item_preview_details_plan_tag layout. The
 * bind overloads resolve to ViewDataBinding.bind with that same id, and those without a component
 * use DataBindingUtil.getDefaultComponent(). The protected constructor takes the view from a
 * subclass and keeps it in a final field.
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
 * Exposes the tag's TextView so callers can set its text directly.
 */
public abstract class ListItemPreviewDetailsPlanTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  protected ListItemPreviewDetailsPlanTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag) {
    // The base is built first, then the TextView is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  @NonNull
  public static ListItemPreviewDetailsPlanTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_plan_tag, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsPlanTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly.
    return ViewDataBinding.<ListItemPreviewDetailsPlanTagBinding>inflateInternal(inflater, R.layout.list_item_preview_details_plan_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsPlanTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_plan_tag, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsPlanTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attach false: the caller adds the view to a parent.
    return ViewDataBinding.<ListItemPreviewDetailsPlanTagBinding>inflateInternal(inflater, R.layout.list_item_preview_details_plan_tag, null, false, component);
  }

  public static ListItemPreviewDetailsPlanTagBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsPlanTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_preview_details_plan_tag.
    return (ListItemPreviewDetailsPlanTagBinding)bind(component, view, R.layout.list_item_preview_details_plan_tag);
  }
}
