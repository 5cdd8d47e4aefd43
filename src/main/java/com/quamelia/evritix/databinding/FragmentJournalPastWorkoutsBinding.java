/*
 * Exposes two views of the past-workouts journal layout, a text view for the no-workouts message
 * and a fragment container for the history list, as fields of an abstract binding. The static
 * inflate and bind helpers turn a layout inflater or an existing view into a concrete binding for
 * that layout. The no-component overloads delegate to the component overloads with the default
 * data-binding component. The concrete subclasses fill the two fields from the inflated view tree.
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
import androidx.fragment.app.FragmentContainerView;

import com.quamelia.evritix.R;

public abstract class FragmentJournalPastWorkoutsBinding extends ViewDataBinding {
  @NonNull
  public final TextView pastWorkoutNoWorkoutsText;

  @NonNull
  public final FragmentContainerView workoutHistoryList;

  /**
   * The two views are handed in by the concrete subclass, which finds them by id; local field
   * count is how many observables that subclass watches.
   */
  protected FragmentJournalPastWorkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pastWorkoutNoWorkoutsText,
      FragmentContainerView workoutHistoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pastWorkoutNoWorkoutsText = pastWorkoutNoWorkoutsText;
    this.workoutHistoryList = workoutHistoryList;
  }

  @NonNull
  public static FragmentJournalPastWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so custom binding adapters registered
    // there still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_past_workouts, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalPastWorkoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and lets the data binding library choose the concrete subclass for the
    // current configuration.
    return ViewDataBinding.<FragmentJournalPastWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_journal_past_workouts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJournalPastWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_past_workouts, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalPastWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied
    // until the caller adds the root.
    return ViewDataBinding.<FragmentJournalPastWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_journal_past_workouts, null, false, component);
  }

  public static FragmentJournalPastWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentJournalPastWorkoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast assumes the view came from this layout.
    return (FragmentJournalPastWorkoutsBinding)bind(component, view, R.layout.fragment_journal_past_workouts);
  }
}
