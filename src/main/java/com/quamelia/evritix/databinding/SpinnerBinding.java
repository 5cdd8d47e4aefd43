/*
 * Gives typed access to the spinner layout through one RelativeLayout field. Instances come from
 * inflating the layout with an inflate overload or from wrapping an existing view with bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one. ViewDataBinding then supplies the subclass for R.layout.spinner,
 * returned as this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class SpinnerBinding extends ViewDataBinding {
  /**
   * Final and set once. In SpinnerBindingImpl it is the root view itself, so getRoot() and this
   * field refer to the same object.
   */
  @NonNull
  public final RelativeLayout spinner;

  protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.spinner, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerBinding>inflateInternal(inflater, R.layout.spinner, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the RelativeLayout gets no layout
    // parameters from a parent until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.spinner, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpinnerBinding>inflateInternal(inflater, R.layout.spinner, null, false, component);
  }

  public static SpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static SpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpinnerBinding)bind(component, view, R.layout.spinner);
  }
}
