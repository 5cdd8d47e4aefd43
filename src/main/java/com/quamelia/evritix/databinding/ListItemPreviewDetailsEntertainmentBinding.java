/*
 * Base binding type for the list_item_preview_details_entertainment layout, exposing seven views
 * as final fields: an ImageView and TextView pair each for etw, radio and streaming, plus a
 * TextView title. Inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * bind overloads wrap an existing view. Every overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent(). Only the constructor assigns the fields, and
 * ListItemPreviewDetailsEntertainmentBindingImpl calls it with the views found in its mapped
 * slots.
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

public abstract class ListItemPreviewDetailsEntertainmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView etwIcon;

  @NonNull
  public final TextView etwText;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final TextView radioText;

  @NonNull
  public final ImageView streamingIcon;

  @NonNull
  public final TextView streamingText;

  @NonNull
  public final TextView title;

  /**
   * The seven views arrive with the icon before the text for each pair, then title, matching slots
   * 1 to 7 in ListItemPreviewDetailsEntertainmentBindingImpl.
   */
  protected ListItemPreviewDetailsEntertainmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView etwIcon,
      TextView etwText,
      ImageView radioIcon,
      TextView radioText,
      ImageView streamingIcon,
      TextView streamingText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etwIcon = etwIcon;
    this.etwText = etwText;
    this.radioIcon = radioIcon;
    this.radioText = radioText;
    this.streamingIcon = streamingIcon;
    this.streamingText = streamingText;
    this.title = title;
  }

  @NonNull
  public static ListItemPreviewDetailsEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false keeps it detached but sized with
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_entertainment, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEntertainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsEntertainmentBinding>inflateInternal(inflater, R.layout.list_item_preview_details_entertainment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_entertainment, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsEntertainmentBinding>inflateInternal(inflater, R.layout.list_item_preview_details_entertainment, null, false, component);
  }

  public static ListItemPreviewDetailsEntertainmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsEntertainmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type; the cast fails if the view maps to a different one.
    return (ListItemPreviewDetailsEntertainmentBinding)bind(component, view, R.layout.list_item_preview_details_entertainment);
  }
}
