/*
 * Gives typed access to the three TextViews of the metric_heart_rate layout: a connection label, a
 * heart-rate value and a units label. Static factories inflate the layout or attach to an existing
 * view. Overloads without a component substitute DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which hand R.layout.metric_heart_rate to ViewDataBinding.
 * ViewDataBinding constructs the registered subclass, and that subclass feeds the views to the
 * protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class MetricHeartRateBinding extends ViewDataBinding {
  /**
   * All three fields are TextViews, and they are filled in constructor argument order.
   */
  @NonNull
  public final TextView tvHRConnection;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView units;

  /**
   * Since every view argument is a TextView, their order is not type-checked; the subclass's slots
   * 1, 2 and 3 must line up with tvHRConnection, tvHeartRate and units.
   */
  protected MetricHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHRConnection,
      TextView tvHeartRate,
      TextView units) {
    // MetricHeartRateBindingImpl passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHRConnection = tvHRConnection;
    this.tvHeartRate = tvHeartRate;
    this.units = units;
  }

  @NonNull
  public static MetricHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.metric_heart_rate, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static MetricHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete binding returned is whichever class DataBindingUtil registers for this layout
    // id.
    return ViewDataBinding.<MetricHeartRateBinding>inflateInternal(inflater, R.layout.metric_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static MetricHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.metric_heart_rate, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static MetricHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<MetricHeartRateBinding>inflateInternal(inflater, R.layout.metric_heart_rate, null, false, component);
  }

  public static MetricHeartRateBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static MetricHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view came from a different layout.
    return (MetricHeartRateBinding)bind(component, view, R.layout.metric_heart_rate);
  }
}
