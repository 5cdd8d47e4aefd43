/*
 * Gives typed access to the two views of the manage_fitness_goal_item layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload hands the layout id to ViewDataBinding,
 * which builds the concrete subclass, and the subclass passes the found views to the protected
 * constructor.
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

public abstract class ManageFitnessGoalItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so a caller must pass non-null
   * views taken from the inflated layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView fitnessGoalText;

  protected ManageFitnessGoalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      TextView fitnessGoalText) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields;
    // ManageFitnessGoalItemBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fitnessGoalText = fitnessGoalText;
  }

  @NonNull
  public static ManageFitnessGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.manage_fitness_goal_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ManageFitnessGoalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, so the returned object is
    // whichever binding class is registered for R.layout.manage_fitness_goal_item.
    return ViewDataBinding.<ManageFitnessGoalItemBinding>inflateInternal(inflater, R.layout.manage_fitness_goal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManageFitnessGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.manage_fitness_goal_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ManageFitnessGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved until
    // the caller adds it to a container.
    return ViewDataBinding.<ManageFitnessGoalItemBinding>inflateInternal(inflater, R.layout.manage_fitness_goal_item, null, false, component);
  }

  public static ManageFitnessGoalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ManageFitnessGoalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from manage_fitness_goal_item; a view from another
    // layout gives that layout's binding class, and the cast then fails.
    return (ManageFitnessGoalItemBinding)bind(component, view, R.layout.manage_fitness_goal_item);
  }
}
