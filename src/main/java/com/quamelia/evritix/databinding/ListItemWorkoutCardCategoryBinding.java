/*
 * Holds the two views of a workout card category row, a RecyclerView and a section title TextView,
 * as final fields that the protected constructor sets once. The inflate overloads build the row
 * from R.layout.list_item_workout_card_category, and the bind overloads wrap an existing one. Each
 * short overload adds DataBindingUtil's default component and delegates, so every path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class ListItemWorkoutCardCategoryBinding extends ViewDataBinding {
  /**
   * A RecyclerView, so it shows nothing until code outside this class gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView sectionTitle;

  /**
   * A subclass supplies the list first, then the title; the observed-field count goes to
   * ViewDataBinding as passed.
   */
  protected ListItemWorkoutCardCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list,
      TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ListItemWorkoutCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_workout_card_category, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWorkoutCardCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only borrows root's layout parameters when
    // root is not null. The binding is returned in both cases.
    return ViewDataBinding.<ListItemWorkoutCardCategoryBinding>inflateInternal(inflater, R.layout.list_item_workout_card_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWorkoutCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_workout_card_category, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWorkoutCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ListItemWorkoutCardCategoryBinding>inflateInternal(inflater, R.layout.list_item_workout_card_category, null, false, component);
  }

  public static ListItemWorkoutCardCategoryBinding bind(@NonNull View view) {
    // Wraps an existing row using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemWorkoutCardCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the category layout id, and the result is narrowed to this type.
    return (ListItemWorkoutCardCategoryBinding)bind(component, view, R.layout.list_item_workout_card_category);
  }
}
