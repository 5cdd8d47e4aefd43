/*
 * Abstract binding for the ui_update_modal_item layout. It holds four TextViews and an ImageView
 * as non-null public fields, set once by the protected constructor from views a subclass has
 * already found in the tree. The static inflate and bind methods are the entry points. Each
 * overload without a component fetches DataBindingUtil's default component and forwards to its
 * deprecated twin, which passes R.layout.ui_update_modal_item on to ViewDataBinding.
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

public abstract class UiUpdateModalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView pageDescription;

  @NonNull
  public final TextView pageDescriptionBulletPoints;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView updatePageImage;

  protected UiUpdateModalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newLabel,
      TextView pageDescription,
      TextView pageDescriptionBulletPoints,
      TextView pageTitle,
      ImageView updatePageImage) {
    // The superclass uses _localFieldCount to size its table of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.newLabel = newLabel;
    this.pageDescription = pageDescription;
    this.pageDescriptionBulletPoints = pageDescriptionBulletPoints;
    this.pageTitle = pageTitle;
    this.updatePageImage = updatePageImage;
  }

  @NonNull
  public static UiUpdateModalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_update_modal_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static UiUpdateModalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With it false, root, if given,
    // only supplies layout parameters for the new view.
    return ViewDataBinding.<UiUpdateModalItemBinding>inflateInternal(inflater, R.layout.ui_update_modal_item, root, attachToRoot, component);
  }

  @NonNull
  public static UiUpdateModalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_update_modal_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static UiUpdateModalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<UiUpdateModalItemBinding>inflateInternal(inflater, R.layout.ui_update_modal_item, null, false, component);
  }

  public static UiUpdateModalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static UiUpdateModalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from ui_update_modal_item, because the result
    // is cast to this type.
    return (UiUpdateModalItemBinding)bind(component, view, R.layout.ui_update_modal_item);
  }
}
