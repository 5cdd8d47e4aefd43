/*
 * Holds typed references to the two text views of the fragment_choose_workout layout and provides
 * static factories for it. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those pass
 * the layout id to ViewDataBinding, which builds the concrete subclass and calls the protected
 * constructor with the located views.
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

public abstract class FragmentChooseWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonGoToWorkout;

  /**
   * Reached only through a subclass; the two TextView arguments arrive already cast from the
   * mapped view array.
   */
  protected FragmentChooseWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancel,
      TextView buttonGoToWorkout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonGoToWorkout = buttonGoToWorkout;
  }

  @NonNull
  public static FragmentChooseWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_workout, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseWorkoutBinding>inflateInternal(inflater, R.layout.fragment_choose_workout, root, attachToRoot, component);
  }

  /**
   * Inflation here uses no parent and does not attach, so the caller places the returned root in a
   * hierarchy.
   */
  @NonNull
  public static FragmentChooseWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_workout, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseWorkoutBinding>inflateInternal(inflater, R.layout.fragment_choose_workout, null, false, component);
  }

  public static FragmentChooseWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentChooseWorkoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_choose_workout, whose layout id is
    // passed here.
    return (FragmentChooseWorkoutBinding)bind(component, view, R.layout.fragment_choose_workout);
  }
}
