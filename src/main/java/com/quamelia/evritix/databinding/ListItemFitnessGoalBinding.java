/*
 * Gives typed access to four views of the list_item_fitness_goal layout: two image views, a
 * long-description text view and a LottieAnimationView from the Lottie library. An inflate
 * overload inflates that layout and wraps it, and a bind overload wraps a view already inflated
 * from it. Each overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them to
 * the protected constructor, which stores each in a public final field that is set once.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;

public abstract class ListItemFitnessGoalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedImageview;

  @NonNull
  public final TextView fitnessGoalItemLongDescription;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation through that class's methods
   * without casting.
   */
  @NonNull
  public final LottieAnimationView lottieCheckbox;

  @NonNull
  public final ImageView uncheckedImageview;

  /**
   * Parameters follow field-name order (checked image, description, Lottie view, unchecked image),
   * and a subclass must pass its views in this exact order; _localFieldCount sizes the base
   * class's observed-field table.
   */
  protected ListItemFitnessGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedImageview,
      TextView fitnessGoalItemLongDescription,
      LottieAnimationView lottieCheckbox,
      ImageView uncheckedImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImageview = checkedImageview;
    this.fitnessGoalItemLongDescription = fitnessGoalItemLongDescription;
    this.lottieCheckbox = lottieCheckbox;
    this.uncheckedImageview = uncheckedImageview;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller attaches the returned view.
   */
  @NonNull
  public static ListItemFitnessGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_fitness_goal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFitnessGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_fitness_goal through the base class and returns the binding
    // built for that view tree.
    return ViewDataBinding.<ListItemFitnessGoalBinding>inflateInternal(inflater, R.layout.list_item_fitness_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFitnessGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root view is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_fitness_goal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFitnessGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFitnessGoalBinding>inflateInternal(inflater, R.layout.list_item_fitness_goal, null, false, component);
  }

  /**
   * For a view that already holds this layout, for example a recycled list row; nothing is
   * inflated.
   */
  public static ListItemFitnessGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemFitnessGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast narrows its general
    // return type to this class.
    return (ListItemFitnessGoalBinding)bind(component, view, R.layout.list_item_fitness_goal);
  }
}
