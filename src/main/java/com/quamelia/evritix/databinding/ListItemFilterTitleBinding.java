/*
 * Exposes the description text, icon image, lineTitle text view and title text of the
 * list_item_filter_title layout as final fields. An inflate overload inflates that layout and
 * wraps it, and a bind overload wraps an already inflated view. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views and gives them to the protected constructor, which stores each one
 * once.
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

public abstract class ListItemFilterTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as TextView, not a plain View, so text methods are available on it directly.
   */
  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final TextView title;

  /**
   * The four views arrive in field-name order (description, icon, lineTitle, title), and the
   * subclass must pass them in that sequence; it passes 0 for _localFieldCount.
   */
  protected ListItemFilterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      ImageView icon,
      TextView lineTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.lineTitle = lineTitle;
    this.title = title;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ListItemFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_title, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_filter_title through the base class and returns the binding for
    // the new view tree.
    return ViewDataBinding.<ListItemFilterTitleBinding>inflateInternal(inflater, R.layout.list_item_filter_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root view carries no parent layout parameters and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_title, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFilterTitleBinding>inflateInternal(inflater, R.layout.list_item_filter_title, null, false, component);
  }

  /**
   * For a view already holding this layout, such as a recycled row; nothing is inflated.
   */
  public static ListItemFilterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemFilterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the base class build the binding for this layout; the cast
    // narrows the result.
    return (ListItemFilterTitleBinding)bind(component, view, R.layout.list_item_filter_title);
  }
}
