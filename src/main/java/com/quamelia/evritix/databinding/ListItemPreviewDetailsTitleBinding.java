/*
 * Declares the view fields and entry points for the preview title item: three TextViews for
 * description, subtitle and title, plus a plain View named watchedIc. Each inflate overload
 * resolves to inflateInternal with the list_item_preview_details_title layout, and each bind
 * overload resolves to ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the four views to the protected
 * constructor, which keeps them in final fields.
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
 * The public fields let callers set text and visibility on these views directly.
 */
public abstract class ListItemPreviewDetailsTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView previewDescription;

  @NonNull
  public final TextView previewSubtitle;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final View watchedIc;

  protected ListItemPreviewDetailsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView previewDescription,
      TextView previewSubtitle,
      TextView previewTitle,
      View watchedIc) {
    // The base constructor runs before the four views are stored, and the fields are never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.previewDescription = previewDescription;
    this.previewSubtitle = previewSubtitle;
    this.previewTitle = previewTitle;
    this.watchedIc = watchedIc;
  }

  @NonNull
  public static ListItemPreviewDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_title, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the title layout and returns it as this binding type.
    return ViewDataBinding.<ListItemPreviewDetailsTitleBinding>inflateInternal(inflater, R.layout.list_item_preview_details_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_title, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves attaching the root view to the caller.
    return ViewDataBinding.<ListItemPreviewDetailsTitleBinding>inflateInternal(inflater, R.layout.list_item_preview_details_title, null, false, component);
  }

  public static ListItemPreviewDetailsTitleBinding bind(@NonNull View view) {
    // Binds an already inflated title view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from list_item_preview_details_title.
    return (ListItemPreviewDetailsTitleBinding)bind(component, view, R.layout.list_item_preview_details_title);
  }
}
