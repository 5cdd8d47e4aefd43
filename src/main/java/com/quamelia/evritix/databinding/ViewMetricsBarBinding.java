/*
 * Declares the binding for view_metrics_bar and holds a LinearLayout, a settings Button and a
 * FrameLayout as metricContainer, metricsSettings and phoneMetricContainer. Overloads that omit a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those give the layout id to ViewDataBinding, which inflates or binds the views and returns the
 * matching concrete binding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ViewMetricsBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout metricContainer;

  @NonNull
  public final Button metricsSettings;

  @NonNull
  public final FrameLayout phoneMetricContainer;

  /**
   * The three views are assigned by position, so subclasses must pass them as container, settings
   * button, then phone container.
   */
  protected ViewMetricsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout metricContainer,
      Button metricsSettings,
      FrameLayout phoneMetricContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metricContainer = metricContainer;
    this.metricsSettings = metricsSettings;
    this.phoneMetricContainer = phoneMetricContainer;
  }

  @NonNull
  public static ViewMetricsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, root is used only to
    // build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_metrics_bar, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewMetricsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMetricsBarBinding>inflateInternal(inflater, R.layout.view_metrics_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMetricsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_metrics_bar, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewMetricsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller must add the returned root view to its own
    // hierarchy.
    return ViewDataBinding.<ViewMetricsBarBinding>inflateInternal(inflater, R.layout.view_metrics_bar, null, false, component);
  }

  public static ViewMetricsBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewMetricsBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for view, and the cast narrows
    // it to ViewMetricsBarBinding.
    return (ViewMetricsBarBinding)bind(component, view, R.layout.view_metrics_bar);
  }
}
