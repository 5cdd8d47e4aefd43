/*
 * Gives typed access to the single manageWifi button of the fragment_internet_required layout. It
 * also offers static factories that inflate that layout or bind to a view already inflated from
 * it. The overloads without a component argument forward the default component from
 * DataBindingUtil. The rest call inflateInternal or bind on ViewDataBinding with the layout id
 * fixed, and get back the concrete subclass that sets the field.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Only the factories below produce instances; the button reference is final and fixed at
 * construction.
 */
public abstract class FragmentInternetRequiredBinding extends ViewDataBinding {
  @NonNull
  public final Button manageWifi;

  protected FragmentInternetRequiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button manageWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageWifi = manageWifi;
  }

  /**
   * root may be null; if given with attachToRoot false, it only lends layout parameters to the new
   * tree.
   */
  @NonNull
  public static FragmentInternetRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_internet_required, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentInternetRequiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternetRequiredBinding>inflateInternal(inflater, R.layout.fragment_internet_required, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the same as passing a null root and false.
   */
  @NonNull
  public static FragmentInternetRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_internet_required, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentInternetRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternetRequiredBinding>inflateInternal(inflater, R.layout.fragment_internet_required, null, false, component);
  }

  public static FragmentInternetRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentInternetRequiredBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternetRequiredBinding)bind(component, view, R.layout.fragment_internet_required);
  }
}
