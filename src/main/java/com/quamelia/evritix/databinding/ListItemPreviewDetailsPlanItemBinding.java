/*
 * Declares the view fields and entry points for one plan row: four TextViews, read as duration,
 * item count, rounds and title. Each inflate overload resolves to inflateInternal with the
 * list_item_preview_details_plan_item layout, and each bind overload resolves to
 * ViewDataBinding.bind with the same id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the four views to the protected
 * constructor, which stores them in final fields after the base constructor runs.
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
 * Callers read the public fields to fill in the row's texts directly; the binding itself sets no
 * text.
 */
public abstract class ListItemPreviewDetailsPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView items;

  @NonNull
  public final TextView rounds;

  @NonNull
  public final TextView title;

  protected ListItemPreviewDetailsPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration,
      TextView items,
      TextView rounds,
      TextView title) {
    // The base constructor runs first; the four views are then stored once and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.items = items;
    this.rounds = rounds;
    this.title = title;
  }

  @NonNull
  public static ListItemPreviewDetailsPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_plan_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding typed through the explicit
    // type argument.
    return ViewDataBinding.<ListItemPreviewDetailsPlanItemBinding>inflateInternal(inflater, R.layout.list_item_preview_details_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_plan_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the caller must add the returned root view itself.
    return ViewDataBinding.<ListItemPreviewDetailsPlanItemBinding>inflateInternal(inflater, R.layout.list_item_preview_details_plan_item, null, false, component);
  }

  public static ListItemPreviewDetailsPlanItemBinding bind(@NonNull View view) {
    // Builds or looks up the binding for an already inflated row view, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from list_item_preview_details_plan_item, the layout id
    // given to bind.
    return (ListItemPreviewDetailsPlanItemBinding)bind(component, view, R.layout.list_item_preview_details_plan_item);
  }
}
