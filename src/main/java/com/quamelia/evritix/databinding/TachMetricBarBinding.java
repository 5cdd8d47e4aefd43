/*
 * Declares the binding for the tach_metric_bar layout. It exposes the FrameLayout intervalLayout,
 * keeps the TachMetricViewModel variable in mTachMetricBar, and offers static factories that
 * inflate that layout or bind a view that already exists. In the subclasses shown,
 * setTachMetricBar stores the model and schedules a rebind, and getTachMetricBar returns the
 * stored reference, which is null until a model is set. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their siblings.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.TachMetricViewModel;

public abstract class TachMetricBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout intervalLayout;

  @Bindable
  protected TachMetricViewModel mTachMetricBar;

  /**
   * The subclass finds intervalLayout before this runs, and both subclasses shown pass 0 as
   * _localFieldCount.
   */
  protected TachMetricBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout intervalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intervalLayout = intervalLayout;
  }

  public abstract void setTachMetricBar(@Nullable TachMetricViewModel tachMetricBar);

  @Nullable
  public TachMetricViewModel getTachMetricBar() {
    return mTachMetricBar;
  }

  @NonNull
  public static TachMetricBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tach_metric_bar, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TachMetricBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TachMetricBarBinding>inflateInternal(inflater, R.layout.tach_metric_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TachMetricBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tach_metric_bar, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TachMetricBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TachMetricBarBinding>inflateInternal(inflater, R.layout.tach_metric_bar, null, false, component);
  }

  /**
   * Use this when the layout was inflated without the binding, for example by a plain
   * LayoutInflater.
   */
  public static TachMetricBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static TachMetricBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TachMetricBarBinding)bind(component, view, R.layout.tach_metric_bar);
  }
}
