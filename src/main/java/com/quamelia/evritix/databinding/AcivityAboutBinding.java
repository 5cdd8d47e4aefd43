/*
 * Binds the acivity_about layout and exposes its aboutBack button as a field. Each inflate and
 * bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. Those overloads hand R.layout.acivity_about to ViewDataBinding, which
 * creates the binding instance. The class is abstract, so code never constructs it directly.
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

public abstract class AcivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final Button aboutBack;

  /**
   * The constructor receives the inflated root and the views already looked up in it;
   * _localFieldCount is passed through to ViewDataBinding.
   */
  protected AcivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button aboutBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutBack = aboutBack;
  }

  @NonNull
  public static AcivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Prefer this overload to the deprecated one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.acivity_about, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AcivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // the layout parameters.
    return ViewDataBinding.<AcivityAboutBinding>inflateInternal(inflater, R.layout.acivity_about, root, attachToRoot, component);
  }

  @NonNull
  public static AcivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.acivity_about, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AcivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is created without layout parameters from a
    // container.
    return ViewDataBinding.<AcivityAboutBinding>inflateInternal(inflater, R.layout.acivity_about, null, false, component);
  }

  public static AcivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static AcivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated acivity_about layout. The result is cast to this
    // binding type.
    return (AcivityAboutBinding)bind(component, view, R.layout.acivity_about);
  }
}
