/*
 * Gives typed access to the two TextViews of the view_countdown layout, the countdown value and
 * its title. It also offers static factories that inflate that layout or bind a view already
 * inflated from it. All factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_countdown, and the component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("unchecked")
public abstract class ViewCountdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView countdownTitle;

  /**
   * The countdown view comes before the title, so ViewCountdownBindingImpl passes slot 2 ahead of
   * slot 1 to match.
   */
  protected ViewCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countdown, TextView countdownTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.countdownTitle = countdownTitle;
  }

  /**
   * Delegates with the default component; attaching happens only with a non-null root and
   * attachToRoot set to true.
   */
  @NonNull
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCountdownBinding>inflateInternal(inflater, R.layout.view_countdown, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a view group.
   */
  @NonNull
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountdownBinding>inflateInternal(inflater, R.layout.view_countdown, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from view_countdown.
   */
  public static ViewCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCountdownBinding)bind(component, view, R.layout.view_countdown);
  }
}
