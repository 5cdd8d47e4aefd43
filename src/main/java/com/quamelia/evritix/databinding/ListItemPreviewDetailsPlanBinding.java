/*
 * Declares the view fields and entry points for the plan-details list item: two RecyclerViews and
 * a HumanMuscleFormView. Each inflate overload resolves to inflateInternal with the
 * list_item_preview_details_plan layout, and each bind overload resolves to ViewDataBinding.bind
 * with that same id; the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclasses supply the views to the protected
 * constructor, which stores them once in final fields.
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
import com.quamelia.evritix.ui.musclesystem.HumanMuscleFormView;

/**
 * Holds direct references to the layout's id-bearing views, so callers avoid repeated findViewById
 * lookups.
 */
public abstract class ListItemPreviewDetailsPlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final HumanMuscleFormView muscleSystem;

  @NonNull
  public final RecyclerView tagsList;

  protected ListItemPreviewDetailsPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list,
      HumanMuscleFormView muscleSystem,
      RecyclerView tagsList) {
    // The views are assigned only after the base constructor returns, and the final fields are
    // never reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.muscleSystem = muscleSystem;
    this.tagsList = tagsList;
  }

  @NonNull
  public static ListItemPreviewDetailsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_plan, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<ListItemPreviewDetailsPlanBinding>inflateInternal(inflater, R.layout.list_item_preview_details_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent ViewGroup is given here, so the inflated root is not attached; the caller must add
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_plan, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is inflated without a parent and nothing is attached.
    return ViewDataBinding.<ListItemPreviewDetailsPlanBinding>inflateInternal(inflater, R.layout.list_item_preview_details_plan, null, false, component);
  }

  public static ListItemPreviewDetailsPlanBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_preview_details_plan, the layout id
    // passed to bind.
    return (ListItemPreviewDetailsPlanBinding)bind(component, view, R.layout.list_item_preview_details_plan);
  }
}
