/*
 * Exposes the four views of the headphones list item as public final fields and builds the binding
 * by inflating list_headphones or wrapping an existing view of it. Each factory without a
 * component passes DataBindingUtil's default component to its twin. That twin calls
 * inflateInternal or ViewDataBinding.bind with the fixed layout id. A concrete subclass finds the
 * views and passes them, in the constructor's parameter order, to the protected constructor.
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

public abstract class ListHeadphonesBinding extends ViewDataBinding {
  /**
   * Only this view is typed as plain View; the icon, name and state fields carry their widget
   * types.
   */
  @NonNull
  public final View headphonesConnecting;

  @NonNull
  public final ImageView headphonesIcon;

  @NonNull
  public final TextView headphonesName;

  @NonNull
  public final TextView headphonesState;

  /**
   * The views must come in the order connecting, icon, name, state, since they are assigned by
   * position and two of them share the TextView type.
   */
  protected ListHeadphonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headphonesConnecting,
      ImageView headphonesIcon,
      TextView headphonesName,
      TextView headphonesState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headphonesConnecting = headphonesConnecting;
    this.headphonesIcon = headphonesIcon;
    this.headphonesName = headphonesName;
    this.headphonesState = headphonesState;
  }

  @NonNull
  public static ListHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root supplies only layout params; if true, the inflated view is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_headphones, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListHeadphonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout inflated is always list_headphones, whatever component is passed.
    return ViewDataBinding.<ListHeadphonesBinding>inflateInternal(inflater, R.layout.list_headphones, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeadphonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false, so the item stands alone until a caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_headphones, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListHeadphonesBinding>inflateInternal(inflater, R.layout.list_headphones, null, false, component);
  }

  public static ListHeadphonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListHeadphonesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist under the given view; the cast expects a view inflated from
    // list_headphones.
    return (ListHeadphonesBinding)bind(component, view, R.layout.list_headphones);
  }
}
