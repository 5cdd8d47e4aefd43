/*
 * Gives typed access to the name text view and the spinner of the list_item_connection_header
 * layout, and creates bindings for it. Calls without a component route through the overloads that
 * take one, passing DataBindingUtil.getDefaultComponent(). Those overloads then hand
 * R.layout.list_item_connection_header to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The concrete views arrive from a subclass through the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemConnectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectionHeaderName;

  @NonNull
  public final ProgressBar connectionHeaderSpinner;

  protected ListItemConnectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectionHeaderName,
      ProgressBar connectionHeaderSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionHeaderName = connectionHeaderName;
    this.connectionHeaderSpinner = connectionHeaderSpinner;
  }

  /**
   * With attachToRoot true the new root is added to root right away; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static ListItemConnectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_connection_header, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemConnectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemConnectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_connection_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemConnectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_connection_header, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemConnectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemConnectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_connection_header, null, false, component);
  }

  /**
   * Use this when the view tree already exists; no new views are created.
   */
  public static ListItemConnectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemConnectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemConnectionHeaderBinding)bind(component, view, R.layout.list_item_connection_header);
  }
}
