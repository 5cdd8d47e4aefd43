/*
 * Base binding for the workout-history list item layout, exposing seven views as public final
 * fields: six TextViews and one ImageView. The concrete classes find the views and pass them
 * through the protected constructor. The static inflate and bind methods create or attach a
 * binding for this layout. The variants without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Callers get the abstract type
 * back and should rely only on the fields declared here.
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

import com.quamelia.evritix.R;

public abstract class CardViewWorkoutHistoryListItemBinding extends ViewDataBinding {
  /**
   * The seven view fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView calText;

  @NonNull
  public final ImageView modalityIcon;

  @NonNull
  public final TextView workoutHistoryCalories;

  @NonNull
  public final TextView workoutHistoryDuration;

  @NonNull
  public final TextView workoutHistoryProgramName;

  @NonNull
  public final TextView workoutHistoryProgramPrimaryName;

  @NonNull
  public final TextView workoutHistoryProgramSecondaryName;

  /**
   * The parameter order matches slots 1 to 7 of the implementations' bindings arrays. Reordering
   * these parameters means reordering every super call that passes them.
   */
  protected CardViewWorkoutHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calText,
      ImageView modalityIcon,
      TextView workoutHistoryCalories,
      TextView workoutHistoryDuration,
      TextView workoutHistoryProgramName,
      TextView workoutHistoryProgramPrimaryName,
      TextView workoutHistoryProgramSecondaryName) {
    // _localFieldCount sizes the base class's table of observed fields. The implementations in
    // this package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.calText = calText;
    this.modalityIcon = modalityIcon;
    this.workoutHistoryCalories = workoutHistoryCalories;
    this.workoutHistoryDuration = workoutHistoryDuration;
    this.workoutHistoryProgramName = workoutHistoryProgramName;
    this.workoutHistoryProgramPrimaryName = workoutHistoryProgramPrimaryName;
    this.workoutHistoryProgramSecondaryName = workoutHistoryProgramSecondaryName;
  }

  @NonNull
  public static CardViewWorkoutHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up at call time and handed to the four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_view_workout_history_list_item, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static CardViewWorkoutHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_view_workout_history_list_item and returns its binding typed by the
    // generic argument. root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<CardViewWorkoutHistoryListItemBinding>inflateInternal(inflater, R.layout.card_view_workout_history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewWorkoutHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_view_workout_history_list_item, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static CardViewWorkoutHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach return a view that is not attached to any parent.
    return ViewDataBinding.<CardViewWorkoutHistoryListItemBinding>inflateInternal(inflater, R.layout.card_view_workout_history_list_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout. It uses the default component, like the inflate
   * variants without one.
   */
  public static CardViewWorkoutHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static CardViewWorkoutHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast assumes that
    // binding extends this class.
    return (CardViewWorkoutHistoryListItemBinding)bind(component, view, R.layout.card_view_workout_history_list_item);
  }
}
