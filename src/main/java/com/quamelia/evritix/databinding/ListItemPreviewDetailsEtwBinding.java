/*
 * Exposes the four value TextViews of the list_item_preview_details_etw layout (country, region,
 * scenery, season) as public final fields. bind and both short inflate forms add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component. Those
 * overloads pass this layout's id to ViewDataBinding, which inflates or attaches and returns the
 * concrete subclass, cast to this type. The subclass reaches the fields only through the protected
 * constructor, after finding the views by id.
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

public abstract class ListItemPreviewDetailsEtwBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryValue;

  @NonNull
  public final TextView regionValue;

  @NonNull
  public final TextView sceneryValue;

  @NonNull
  public final TextView seasonValue;

  /**
   * The subclass passes the four TextViews by position, so swapping two arguments would silently
   * swap which field holds which view.
   */
  protected ListItemPreviewDetailsEtwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryValue,
      TextView regionValue,
      TextView sceneryValue,
      TextView seasonValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryValue = countryValue;
    this.regionValue = regionValue;
    this.sceneryValue = sceneryValue;
    this.seasonValue = seasonValue;
  }

  @NonNull
  public static ListItemPreviewDetailsEtwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_etw, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEtwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; then nothing is attached and no layout parameters are taken from a parent.
    return ViewDataBinding.<ListItemPreviewDetailsEtwBinding>inflateInternal(inflater, R.layout.list_item_preview_details_etw, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsEtwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_etw, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEtwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsEtwBinding>inflateInternal(inflater, R.layout.list_item_preview_details_etw, null, false, component);
  }

  public static ListItemPreviewDetailsEtwBinding bind(@NonNull View view) {
    // Used when the view already exists; no inflation takes place here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsEtwBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPreviewDetailsEtwBinding)bind(component, view, R.layout.list_item_preview_details_etw);
  }
}
