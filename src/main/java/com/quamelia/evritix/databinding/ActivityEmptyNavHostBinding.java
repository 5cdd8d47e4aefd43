/*
 * Abstract binding for the activity_empty_nav_host layout. It holds a single FragmentContainerView
 * named host and has no bindable variables. All inflate and bind factories resolve to
 * ViewDataBinding with this layout's id, and the shorter overloads fill in the default
 * DataBindingUtil component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quamelia.evritix.R;

public abstract class ActivityEmptyNavHostBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView host;

  /**
   * The host view is stored once in a final field and does not change afterwards.
   */
  protected ActivityEmptyNavHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView host) {
    super(_bindingComponent, _root, _localFieldCount);
    this.host = host;
  }

  @NonNull
  public static ActivityEmptyNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmptyNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmptyNavHostBinding>inflateInternal(inflater, R.layout.activity_empty_nav_host, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmptyNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityEmptyNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmptyNavHostBinding>inflateInternal(inflater, R.layout.activity_empty_nav_host, null, false, component);
  }

  /**
   * The view passed in should be the root of this layout.
   */
  public static ActivityEmptyNavHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmptyNavHostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmptyNavHostBinding)bind(component, view, R.layout.activity_empty_nav_host);
  }
}
