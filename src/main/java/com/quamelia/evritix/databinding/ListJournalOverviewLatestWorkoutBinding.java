/*
 * Gives typed access to the three TextViews of list_journal_overview_latest_workout: detailType,
 * detailValue and detailValueUnit. The static inflate overloads either inflate into an optional
 * parent or inflate detached. The bind overloads wrap an already inflated view. Overloads without
 * a component forward DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding with this layout's resource id.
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

/**
 * Concrete subclasses fill all three view fields through the protected constructor.
 */
public abstract class ListJournalOverviewLatestWorkoutBinding extends ViewDataBinding {
  /**
   * The binding implementation fills this from the detail_type view.
   */
  @NonNull
  public final TextView detailType;

  /**
   * The binding implementation fills this from the detail_value view.
   */
  @NonNull
  public final TextView detailValue;

  /**
   * The binding implementation fills this from the detail_value_unit view.
   */
  @NonNull
  public final TextView detailValueUnit;

  /**
   * Argument order matters: subclasses pass type, value, then unit. Swapping two TextView
   * arguments compiles but puts the wrong view in each field.
   */
  protected ListJournalOverviewLatestWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailType,
      TextView detailValue,
      TextView detailValueUnit) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailType = detailType;
    this.detailValue = detailValue;
    this.detailValueUnit = detailValueUnit;
  }

  @NonNull
  public static ListJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gets the default component here so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_journal_overview_latest_workout, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; with attachToRoot true the inflated view is also
    // added to it.
    return ViewDataBinding.<ListJournalOverviewLatestWorkoutBinding>inflateInternal(inflater, R.layout.list_journal_overview_latest_workout, root, attachToRoot, component);
  }

  @NonNull
  public static ListJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_journal_overview_latest_workout, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller must attach it to a hierarchy.
    return ViewDataBinding.<ListJournalOverviewLatestWorkoutBinding>inflateInternal(inflater, R.layout.list_journal_overview_latest_workout, null, false, component);
  }

  public static ListJournalOverviewLatestWorkoutBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListJournalOverviewLatestWorkoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id, and the result is cast to this type.
    return (ListJournalOverviewLatestWorkoutBinding)bind(component, view, R.layout.list_journal_overview_latest_workout);
  }
}
