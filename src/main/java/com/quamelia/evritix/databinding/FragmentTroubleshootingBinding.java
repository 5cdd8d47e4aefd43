/*
 * Holds the troubleshooting layout's close button and RecyclerView in public final fields that a
 * subclass constructor fills. It also offers static factories that create the binding. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * matching overload that takes one. Those overloads call ViewDataBinding with
 * R.layout.fragment_troubleshooting, so every path ends in one of two base calls.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentTroubleshootingBinding extends ViewDataBinding {
  @NonNull
  public final Button troubleshootingCloseButton;

  @NonNull
  public final RecyclerView troubleshootingList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The two
   * views arrive already cast from the subclass's binding array.
   */
  protected FragmentTroubleshootingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button troubleshootingCloseButton,
      RecyclerView troubleshootingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.troubleshootingCloseButton = troubleshootingCloseButton;
    this.troubleshootingList = troubleshootingList;
  }

  @NonNull
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_troubleshooting, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTroubleshootingBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_troubleshooting, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentTroubleshootingBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting, null, false, component);
  }

  public static FragmentTroubleshootingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentTroubleshootingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the existing view is bound as this layout, and casts the result to
    // this abstract type.
    return (FragmentTroubleshootingBinding)bind(component, view, R.layout.fragment_troubleshooting);
  }
}
