/*
 * Gives typed access to the eight id-carrying views of the manage_goal_modal layout: three labels,
 * two value texts with increment and decrement controls, a close container and two buttons. Static
 * factories inflate that layout or bind an existing view. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.manage_goal_modal to ViewDataBinding. ViewDataBinding creates the concrete subclass,
 * whose constructor supplies these views in parameter order.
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

public abstract class ManageGoalModalBinding extends ViewDataBinding {
  /**
   * decrementValue and incrementValue are plain TextViews, so any tap handling has to be attached
   * by the caller through these fields.
   */
  @NonNull
  public final TextView decrementValue;

  @NonNull
  public final TextView goalLabel;

  @NonNull
  public final FrameLayout goalModalCloseContainer;

  /**
   * The primary and secondary actions are Buttons, so callers may set listeners and text directly
   * without casting.
   */
  @NonNull
  public final Button goalModalPrimary;

  @NonNull
  public final Button goalModalSecondary;

  @NonNull
  public final TextView goalModalTitle;

  @NonNull
  public final TextView goalValue;

  @NonNull
  public final TextView incrementValue;

  /**
   * Parameter order matches slots 1 to 8 of the subclass's mapping, so reordering either side
   * would swap views without a compile error for same-typed fields.
   */
  protected ManageGoalModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView decrementValue,
      TextView goalLabel,
      FrameLayout goalModalCloseContainer,
      Button goalModalPrimary,
      Button goalModalSecondary,
      TextView goalModalTitle,
      TextView goalValue,
      TextView incrementValue) {
    // A count of 0 is passed by ManageGoalModalBindingImpl, so this binding observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementValue = decrementValue;
    this.goalLabel = goalLabel;
    this.goalModalCloseContainer = goalModalCloseContainer;
    this.goalModalPrimary = goalModalPrimary;
    this.goalModalSecondary = goalModalSecondary;
    this.goalModalTitle = goalModalTitle;
    this.goalValue = goalValue;
    this.incrementValue = incrementValue;
  }

  @NonNull
  public static ManageGoalModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.manage_goal_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ManageGoalModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding's class is chosen by DataBindingUtil from the layout id, not by this
    // method.
    return ViewDataBinding.<ManageGoalModalBinding>inflateInternal(inflater, R.layout.manage_goal_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ManageGoalModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.manage_goal_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ManageGoalModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so attaching it is left to the caller.
    return ViewDataBinding.<ManageGoalModalBinding>inflateInternal(inflater, R.layout.manage_goal_modal, null, false, component);
  }

  public static ManageGoalModalBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ManageGoalModalBinding bind(@NonNull View view, @Nullable Object component) {
    // bind fails the cast if the view did not come from manage_goal_modal.
    return (ManageGoalModalBinding)bind(component, view, R.layout.manage_goal_modal);
  }
}
