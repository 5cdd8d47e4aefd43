/*
 * Gives typed access to the popup_sorting layout, whose one exposed view is a RecyclerView.
 * Callers can inflate the layout through the static inflate overloads, or wrap a view that is
 * already inflated by calling bind. Both paths go through ViewDataBinding, which finds the
 * concrete subclass registered for R.layout.popup_sorting and returns it as this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and hand off
 * to the overloads that take one.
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

public abstract class PopupSortingBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps to the sorts_list id. It is final,
   * so a binding always points at the same list for its whole life.
   */
  @NonNull
  public final RecyclerView sortsList;

  protected PopupSortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sortsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortsList = sortsList;
  }

  @NonNull
  public static PopupSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_sorting, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupSortingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSortingBinding>inflateInternal(inflater, R.layout.popup_sorting, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_sorting, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupSortingBinding>inflateInternal(inflater, R.layout.popup_sorting, null, false, component);
  }

  public static PopupSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static PopupSortingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupSortingBinding)bind(component, view, R.layout.popup_sorting);
  }
}
