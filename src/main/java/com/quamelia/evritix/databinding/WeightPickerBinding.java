/*
 * Declares typed references to the number picker and the units label of the weight_picker layout,
 * plus the static ways to create or attach a binding. Overloads without a component use
 * DataBindingUtil's default component and forward to the overload that takes one. That overload
 * calls inflateInternal with the layout id. The two-argument form inflates with no parent. A
 * subclass passes both views to the constructor, which stores them in final fields.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class WeightPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker npWeightPickerSpinner;

  @NonNull
  public final TextView tvWeightUnits;

  protected WeightPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker npWeightPickerSpinner, TextView tvWeightUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npWeightPickerSpinner = npWeightPickerSpinner;
    this.tvWeightUnits = tvWeightUnits;
  }

  @NonNull
  public static WeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<WeightPickerBinding>inflateInternal(inflater, R.layout.weight_picker, root, attachToRoot, component);
  }

  @NonNull
  public static WeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the picker view is returned detached.
    return ViewDataBinding.<WeightPickerBinding>inflateInternal(inflater, R.layout.weight_picker, null, false, component);
  }

  public static WeightPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being inflated from weight_picker.
    return (WeightPickerBinding)bind(component, view, R.layout.weight_picker);
  }
}
