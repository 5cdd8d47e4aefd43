/*
 * Holds final, typed references to four speed RadioButtons, their RadioGroup and a start/stop
 * Button from layout_debug_tools. Static factories either inflate that layout or bind a view that
 * is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and the shorter overloads only add DataBindingUtil's default component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class LayoutDebugToolsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton debug1xSpeed;

  @NonNull
  public final RadioButton debug2xSpeed;

  @NonNull
  public final RadioButton debug3xSpeed;

  @NonNull
  public final RadioButton debug5xSpeed;

  @NonNull
  public final Button mockTreadmillStartStopButton;

  @NonNull
  public final RadioGroup workoutSpeedControlButtons;

  /**
   * Subclasses pass in views they have already located in the inflated hierarchy. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected LayoutDebugToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton debug1xSpeed, RadioButton debug2xSpeed, RadioButton debug3xSpeed,
      RadioButton debug5xSpeed, Button mockTreadmillStartStopButton,
      RadioGroup workoutSpeedControlButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debug1xSpeed = debug1xSpeed;
    this.debug2xSpeed = debug2xSpeed;
    this.debug3xSpeed = debug3xSpeed;
    this.debug5xSpeed = debug5xSpeed;
    this.mockTreadmillStartStopButton = mockTreadmillStartStopButton;
    this.workoutSpeedControlButtons = workoutSpeedControlButtons;
  }

  @NonNull
  public static LayoutDebugToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<LayoutDebugToolsBinding>inflateInternal(inflater, R.layout.layout_debug_tools, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDebugToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller receives a detached root view.
    return ViewDataBinding.<LayoutDebugToolsBinding>inflateInternal(inflater, R.layout.layout_debug_tools, null, false, component);
  }

  @NonNull
  public static LayoutDebugToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_debug_tools. The cast relies on the base
    // lookup returning a binding made for that layout id.
    return (LayoutDebugToolsBinding)bind(component, view, R.layout.layout_debug_tools);
  }
}
