/*
 * Gives typed access to list_profile_menu. It holds a headerText TextView and itemContainer, which
 * is itself a CardViewListItemBinding for an included layout rather than a plain view. Inflate
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads. Those pass this layout's id to ViewDataBinding. The bind overloads do the same for a
 * view that was already inflated.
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
 * Subclasses supply both fields through the protected constructor.
 */
public abstract class ListProfileMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * A nested binding, so callers reach the included layout's views through it instead of through a
   * view field.
   */
  @NonNull
  public final CardViewListItemBinding itemContainer;

  /**
   * Subclasses pass a local field count of 1 here, giving ViewDataBinding one slot for observing
   * itemContainer.
   */
  protected ListProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText,
      CardViewListItemBinding itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public static ListProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_profile_menu, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when given, attaching the result only if attachToRoot is true.
    return ViewDataBinding.<ListProfileMenuBinding>inflateInternal(inflater, R.layout.list_profile_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ListProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_profile_menu, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the root detached for the caller to place.
    return ViewDataBinding.<ListProfileMenuBinding>inflateInternal(inflater, R.layout.list_profile_menu, null, false, component);
  }

  public static ListProfileMenuBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListProfileMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout's id and casts the result to this type.
    return (ListProfileMenuBinding)bind(component, view, R.layout.list_profile_menu);
  }
}
