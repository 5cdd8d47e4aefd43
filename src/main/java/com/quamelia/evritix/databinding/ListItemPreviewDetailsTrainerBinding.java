/*
 * Gives typed access to the icon and name views of the list_item_preview_details_trainer layout,
 * either by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload passes the layout id to ViewDataBinding's
 * inflateInternal or bind. The two public fields are final and are set only by the protected
 * constructor, which subclasses call with the views they located.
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

public abstract class ListItemPreviewDetailsTrainerBinding extends ViewDataBinding {
  @NonNull
  public final FallbackImageView icon;

  @NonNull
  public final TextView name;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The subclass passes 0.
   */
  protected ListItemPreviewDetailsTrainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FallbackImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor stores whatever it is given, so the @NonNull promise on icon and name holds
    // only if the caller found both views.
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static ListItemPreviewDetailsTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater build LayoutParams for that
    // parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_trainer, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsTrainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsTrainerBinding>inflateInternal(inflater, R.layout.list_item_preview_details_trainer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached, and the layout_ attributes on its
    // XML root are not turned into LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_trainer, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsTrainerBinding>inflateInternal(inflater, R.layout.list_item_preview_details_trainer, null, false, component);
  }

  public static ListItemPreviewDetailsTrainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsTrainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the result is cast to
    // this type.
    return (ListItemPreviewDetailsTrainerBinding)bind(component, view, R.layout.list_item_preview_details_trainer);
  }
}
