/*
 * Gives typed access to the fragment_weights_workout_reminder layout: three selection buttons, a
 * top navigation bar and a start button, held in final fields set once by the constructor. The
 * inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the one that takes it. Every path ends in
 * inflateInternal or ViewDataBinding.bind with this layout id. No binding variables exist, so
 * callers wire listeners and state on the exposed views themselves.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.TopNavBarView;

public abstract class FragmentWeightsWorkoutReminderBinding extends ViewDataBinding {
  /**
   * Typed as CompoundButton, so callers can read or set the checked state and attach
   * checked-change listeners without knowing the concrete widget.
   */
  @NonNull
  public final CompoundButton radio1090Selection;

  @NonNull
  public final CompoundButton radio552Selection;

  @NonNull
  public final CompoundButton radioOtherSelection;

  /**
   * The layout's custom navigation bar view, exposed as a plain view field rather than as an
   * included binding.
   */
  @NonNull
  public final TopNavBarView topNavBar;

  @NonNull
  public final Button weightsWorkoutReminderStartButton;

  /**
   * The implementation passes views it found by id in the inflated tree; each is stored once and
   * never replaced.
   */
  protected FragmentWeightsWorkoutReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompoundButton radio1090Selection,
      CompoundButton radio552Selection,
      CompoundButton radioOtherSelection,
      TopNavBarView topNavBar,
      Button weightsWorkoutReminderStartButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio1090Selection = radio1090Selection;
    this.radio552Selection = radio552Selection;
    this.radioOtherSelection = radioOtherSelection;
    this.topNavBar = topNavBar;
    this.weightsWorkoutReminderStartButton = weightsWorkoutReminderStartButton;
  }

  @NonNull
  public static FragmentWeightsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_reminder, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every path to a new instance ends here or in bind, with the layout id fixed to the reminder
    // layout.
    return ViewDataBinding.<FragmentWeightsWorkoutReminderBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weights_workout_reminder, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightsWorkoutReminderBinding>inflateInternal(inflater, R.layout.fragment_weights_workout_reminder, null, false, component);
  }

  public static FragmentWeightsWorkoutReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWeightsWorkoutReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to construct for this root view.
    return (FragmentWeightsWorkoutReminderBinding)bind(component, view, R.layout.fragment_weights_workout_reminder);
  }
}
