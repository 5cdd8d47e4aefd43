/*
 * Base binding for the card_view_list_item layout, exposing a primary text, a secondary text and a
 * reminder view as final fields that a subclass supplies. reminderView is typed only as View, so
 * callers can reach the View API on it but no widget-specific methods. The inflate overloads
 * create the layout, and the bind overloads wrap a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component, and all of them finish in
 * ViewDataBinding with R.layout.card_view_list_item.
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

public abstract class CardViewListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final View reminderView;

  @NonNull
  public final TextView secondaryText;

  /**
   * A subclass passes the three views already cast from its mapped array, in this order, with its
   * own local field count.
   */
  protected CardViewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText,
      View reminderView,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.reminderView = reminderView;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static CardViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_view_list_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static CardViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewListItemBinding>inflateInternal(inflater, R.layout.card_view_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not resolved against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_view_list_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static CardViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewListItemBinding>inflateInternal(inflater, R.layout.card_view_list_item, null, false, component);
  }

  public static CardViewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static CardViewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library tie the view to card_view_list_item before the cast to this
    // type.
    return (CardViewListItemBinding)bind(component, view, R.layout.card_view_list_item);
  }
}
