/*
 * Exposes three views of the list_item_filter_photo_cell layout as public final fields: the plain
 * View linePhotoCell, the FallbackImageView icon and the title text. An inflate overload inflates
 * the layout and wraps it, and a bind overload wraps an already inflated view. Each overload
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and hands them to
 * the protected constructor, which stores them once.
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
import com.quamelia.evritix.ui.view.components.FallbackImageView;

public abstract class ListItemFilterPhotoCellBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View linePhotoCell;

  @NonNull
  public final FallbackImageView photoIcon;

  @NonNull
  public final TextView photoTitle;

  /**
   * Parameter order must match the order in which the subclass passes its located views; the
   * subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ListItemFilterPhotoCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View linePhotoCell,
      FallbackImageView photoIcon,
      TextView photoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePhotoCell = linePhotoCell;
    this.photoIcon = photoIcon;
    this.photoTitle = photoTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ListItemFilterPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_photo_cell, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterPhotoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_filter_photo_cell through the base class and returns the binding
    // it builds for that view tree.
    return ViewDataBinding.<ListItemFilterPhotoCellBinding>inflateInternal(inflater, R.layout.list_item_filter_photo_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilterPhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed: the returned root view stays unattached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_photo_cell, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFilterPhotoCellBinding>inflateInternal(inflater, R.layout.list_item_filter_photo_cell, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a recycled list row; nothing is
   * inflated.
   */
  public static ListItemFilterPhotoCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemFilterPhotoCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast narrows its general
    // return type.
    return (ListItemFilterPhotoCellBinding)bind(component, view, R.layout.list_item_filter_photo_cell);
  }
}
