/*
 * Declares the typed view fields for the manage-your-goals layout: a back button, four FrameLayout
 * containers and five TextViews for goal values and labels. It also declares the static factories
 * that inflate or bind that layout. Each factory either passes DataBindingUtil's default component
 * or takes one explicitly. Each ends in a ViewDataBinding call with
 * R.layout.fragment_manage_your_goals, which picks the concrete subclass. That subclass fills
 * every final field once through the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentManageYourGoalsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButtonManageGoals;

  @NonNull
  public final FrameLayout consistencyGoalContainer;

  @NonNull
  public final FrameLayout distanceGoalContainer;

  @NonNull
  public final FrameLayout fitnessGoalsContainer;

  @NonNull
  public final TextView workoutDistanceBottomLabel;

  @NonNull
  public final TextView workoutDistanceValue;

  @NonNull
  public final TextView workoutTimeConsistencyBottomLabel;

  @NonNull
  public final TextView workoutTimeConsistencyValue;

  @NonNull
  public final TextView workoutTimeGoalBottomLabel;

  @NonNull
  public final FrameLayout workoutTimeGoalContainer;

  @NonNull
  public final TextView workoutTimeGoalValue;

  /**
   * The eleven views arrive in the order of slots 1 to 11 of the subclass's bindings array. The
   * parameter types must match that order: Button, three FrameLayouts, five TextViews, one
   * FrameLayout, then one TextView.
   */
  protected FragmentManageYourGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButtonManageGoals,
      FrameLayout consistencyGoalContainer,
      FrameLayout distanceGoalContainer,
      FrameLayout fitnessGoalsContainer,
      TextView workoutDistanceBottomLabel,
      TextView workoutDistanceValue,
      TextView workoutTimeConsistencyBottomLabel,
      TextView workoutTimeConsistencyValue,
      TextView workoutTimeGoalBottomLabel,
      FrameLayout workoutTimeGoalContainer,
      TextView workoutTimeGoalValue) {
    // The superclass records the root and the number of observed fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonManageGoals = backButtonManageGoals;
    this.consistencyGoalContainer = consistencyGoalContainer;
    this.distanceGoalContainer = distanceGoalContainer;
    this.fitnessGoalsContainer = fitnessGoalsContainer;
    this.workoutDistanceBottomLabel = workoutDistanceBottomLabel;
    this.workoutDistanceValue = workoutDistanceValue;
    this.workoutTimeConsistencyBottomLabel = workoutTimeConsistencyBottomLabel;
    this.workoutTimeConsistencyValue = workoutTimeConsistencyValue;
    this.workoutTimeGoalBottomLabel = workoutTimeGoalBottomLabel;
    this.workoutTimeGoalContainer = workoutTimeGoalContainer;
    this.workoutTimeGoalValue = workoutTimeGoalValue;
  }

  @NonNull
  public static FragmentManageYourGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout parameters; with true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_manage_your_goals, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentManageYourGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass the component through unchanged; the non-deprecated ones
    // supply the default component first.
    return ViewDataBinding.<FragmentManageYourGoalsBinding>inflateInternal(inflater, R.layout.fragment_manage_your_goals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageYourGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout parameters from a container
    // until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_manage_your_goals, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentManageYourGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, which is how the one-argument form
    // avoids needing a container.
    return ViewDataBinding.<FragmentManageYourGoalsBinding>inflateInternal(inflater, R.layout.fragment_manage_your_goals, null, false, component);
  }

  public static FragmentManageYourGoalsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentManageYourGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns a general ViewDataBinding.
    return (FragmentManageYourGoalsBinding)bind(component, view, R.layout.fragment_manage_your_goals);
  }
}
