/*
 * Gives typed access to the icon and title views of the metric_tab layout, and offers static
 * factories that inflate that layout or bind an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.metric_tab to ViewDataBinding, which creates the registered concrete binding and
 * supplies both views through the protected constructor.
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

public abstract class MetricTabBinding extends ViewDataBinding {
  /**
   * metricTabIcon is an ImageView and metricTabTitle is a TextView, so their distinct types make a
   * swapped constructor argument fail to compile.
   */
  @NonNull
  public final ImageView metricTabIcon;

  @NonNull
  public final TextView metricTabTitle;

  protected MetricTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView metricTabIcon,
      TextView metricTabTitle) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.metricTabIcon = metricTabIcon;
    this.metricTabTitle = metricTabTitle;
  }

  @NonNull
  public static MetricTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.metric_tab, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static MetricTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete class returned depends on the binding that DataBindingUtil registers for
    // R.layout.metric_tab.
    return ViewDataBinding.<MetricTabBinding>inflateInternal(inflater, R.layout.metric_tab, root, attachToRoot, component);
  }

  @NonNull
  public static MetricTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.metric_tab, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static MetricTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller attaches the returned view.
    return ViewDataBinding.<MetricTabBinding>inflateInternal(inflater, R.layout.metric_tab, null, false, component);
  }

  public static MetricTabBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static MetricTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from metric_tab.
    return (MetricTabBinding)bind(component, view, R.layout.metric_tab);
  }
}
