/*
 * Gives typed access to the radio, title and subtitle views of the list_item_right_drawer_subtitle
 * layout, either by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that accepts one. That overload passes the layout id to
 * ViewDataBinding's inflateInternal or bind. The three fields are final and are assigned once by
 * the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemRightDrawerSubtitleBinding extends ViewDataBinding {
  /**
   * radio is typed as CompoundButton, so any checkable subclass in the layout fits, and callers
   * reach only CompoundButton methods such as setChecked without a cast.
   */
  @NonNull
  public final CompoundButton radio;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes the views in field order. subtitle and title are both TextView, so
   * swapping them would compile but bind the wrong views.
   */
  protected ListItemRightDrawerSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompoundButton radio,
      TextView subtitle,
      TextView title) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.radio = radio;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ListItemRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies LayoutParams for the row, while attachToRoot false leaves adding it to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_right_drawer_subtitle, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRightDrawerSubtitleBinding>inflateInternal(inflater, R.layout.list_item_right_drawer_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached, and its XML layout_ attributes are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_right_drawer_subtitle, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRightDrawerSubtitleBinding>inflateInternal(inflater, R.layout.list_item_right_drawer_subtitle, null, false, component);
  }

  public static ListItemRightDrawerSubtitleBinding bind(@NonNull View view) {
    // Use this for a view already inflated from list_item_right_drawer_subtitle.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemRightDrawerSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the result is then cast to this
    // type.
    return (ListItemRightDrawerSubtitleBinding)bind(component, view, R.layout.list_item_right_drawer_subtitle);
  }
}
