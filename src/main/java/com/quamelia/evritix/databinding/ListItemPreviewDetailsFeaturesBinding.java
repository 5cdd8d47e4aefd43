/*
 * Typed access to the list_item_preview_details_features layout: two RecyclerViews, three group
 * views and, as stylesTag, the binding of an included list_item_preview_details_features_tag
 * layout. Where no component is given, the static inflate and bind methods fill in
 * DataBindingUtil.getDefaultComponent(). They pass this layout's id to ViewDataBinding, which
 * returns the concrete subclass. That subclass finds the views by id and hands them, along with
 * the nested binding, to the protected constructor, so stylesTag gives access to the included
 * layout's own views.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class ListItemPreviewDetailsFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final RecyclerView focusList;

  @NonNull
  public final View previewFeatureGroup;

  @NonNull
  public final View previewFocusGroup;

  @NonNull
  public final View previewStylesGroup;

  /**
   * A child binding rather than a plain view. Its own fields (title, description and the rest) are
   * reached through it, and the subclass keeps its binding cycle in step with this one.
   */
  @NonNull
  public final ListItemPreviewDetailsFeaturesTagBinding stylesTag;

  /**
   * The six arguments arrive in the same order as the fields. previewFeatureGroup,
   * previewFocusGroup and previewStylesGroup are typed only as View, so no widget-specific calls
   * are available on them here.
   */
  protected ListItemPreviewDetailsFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView featuresList,
      RecyclerView focusList,
      View previewFeatureGroup,
      View previewFocusGroup,
      View previewStylesGroup,
      ListItemPreviewDetailsFeaturesTagBinding stylesTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuresList = featuresList;
    this.focusList = focusList;
    this.previewFeatureGroup = previewFeatureGroup;
    this.previewFocusGroup = previewFocusGroup;
    this.previewStylesGroup = previewStylesGroup;
    this.stylesTag = stylesTag;
  }

  @NonNull
  public static ListItemPreviewDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_features, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. The returned binding owns a root view that already contains the included
    // tag layout.
    return ViewDataBinding.<ListItemPreviewDetailsFeaturesBinding>inflateInternal(inflater, R.layout.list_item_preview_details_features, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_features, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsFeaturesBinding>inflateInternal(inflater, R.layout.list_item_preview_details_features, null, false, component);
  }

  public static ListItemPreviewDetailsFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPreviewDetailsFeaturesBinding)bind(component, view, R.layout.list_item_preview_details_features);
  }
}
