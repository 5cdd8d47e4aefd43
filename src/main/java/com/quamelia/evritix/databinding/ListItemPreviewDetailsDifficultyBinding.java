/*
 * Declares the binding type for the list_item_preview_details_difficulty layout, whose one exposed
 * view is a RecyclerView held in the final field list. The inflate overloads fill in
 * DataBindingUtil's default component and, where no ViewGroup is given, a null parent without
 * attachment. All of them reach inflateInternal with this layout id. The bind overloads wrap an
 * already inflated view of this layout and cast the result to this type.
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

public abstract class ListItemPreviewDetailsDifficultyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected ListItemPreviewDetailsDifficultyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    // The local field count passes straight through to ViewDataBinding, which uses it to size its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here, so the same RecyclerView instance is returned for the life of the binding.
    this.list = list;
  }

  @NonNull
  public static ListItemPreviewDetailsDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent provides layout parameters and becomes the real parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_difficulty, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsDifficultyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsDifficultyBinding>inflateInternal(inflater, R.layout.list_item_preview_details_difficulty, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload passes a null parent, so the root comes back detached and without
    // container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_difficulty, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsDifficultyBinding>inflateInternal(inflater, R.layout.list_item_preview_details_difficulty, null, false, component);
  }

  public static ListItemPreviewDetailsDifficultyBinding bind(@NonNull View view) {
    // Creates a binding for an existing view without inflating, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsDifficultyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here determines which binding the cast receives.
    return (ListItemPreviewDetailsDifficultyBinding)bind(component, view, R.layout.list_item_preview_details_difficulty);
  }
}
