/*
 * Typed access to the list_item_preview_details_features_tag layout: a group view plus title,
 * description and additional-info TextViews. It works on its own and also as the stylesTag child
 * inside the features binding, where the parent's include mapping creates it instead of these
 * static methods. The short inflate and bind forms supply DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking forms, which give ViewDataBinding this layout's id and cast
 * the result.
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

public abstract class ListItemPreviewDetailsFeaturesTagBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only generic View calls, such as setting visibility, apply without a
   * cast.
   */
  @NonNull
  public final View additionalInfoGroup;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Each field is assigned once here and is final, so a binding never points at different views
   * later.
   */
  protected ListItemPreviewDetailsFeaturesTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View additionalInfoGroup,
      TextView additionalInfoText,
      TextView description,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoGroup = additionalInfoGroup;
    this.additionalInfoText = additionalInfoText;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static ListItemPreviewDetailsFeaturesTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_features_tag, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsFeaturesTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ListItemPreviewDetailsFeaturesTagBinding>inflateInternal(inflater, R.layout.list_item_preview_details_features_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsFeaturesTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_features_tag, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsFeaturesTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsFeaturesTagBinding>inflateInternal(inflater, R.layout.list_item_preview_details_features_tag, null, false, component);
  }

  public static ListItemPreviewDetailsFeaturesTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsFeaturesTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast narrows the
    // general ViewDataBinding result.
    return (ListItemPreviewDetailsFeaturesTagBinding)bind(component, view, R.layout.list_item_preview_details_features_tag);
  }
}
