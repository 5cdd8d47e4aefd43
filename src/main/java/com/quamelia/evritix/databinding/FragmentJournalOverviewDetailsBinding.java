/*
 * Holds typed references to the views of the fragment_journal_overview_details layout, the binding
 * of its included calorie chart layout, and the calorie summary view model that subclasses bind
 * into text. Every static factory passes the layout id to ViewDataBinding or DataBindingUtil, so
 * the concrete subclass returned is picked by the data binding runtime, not by this class.
 * Subclasses must implement setCalorieSummary to store the model and schedule a rebind;
 * getCalorieSummary only reads the stored field.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.CalorieSummaryViewModel;

/**
 * Abstract so that each concrete binding supplies the setter and the rebinding logic, while the
 * view fields stay final and fixed once construction ends.
 */
public abstract class FragmentJournalOverviewDetailsBinding extends ViewDataBinding {
  /**
   * These labels, containers, progress bars and error layouts are exposed for callers to drive
   * directly; the implementation classes write data only to the included chart and to private text
   * views.
   */
  @NonNull
  public final TextView completedConsistencyGoalTimeLabel;

  @NonNull
  public final TextView completedDistanceGoalTimeLabel;

  @NonNull
  public final TextView completedTimeGoalTimeLabel;

  @NonNull
  public final FrameLayout consistencyGoalOuterContainer;

  @NonNull
  public final ProgressBar consistencyGoalProgress;

  @NonNull
  public final TextView consistencyGoalTimeLabel;

  @NonNull
  public final TextView consistencyGoalValue;

  @NonNull
  public final FrameLayout distanceGoalOuterContainer;

  @NonNull
  public final ProgressBar distanceGoalProgress;

  @NonNull
  public final TextView distanceGoalTimeLabel;

  @NonNull
  public final TextView distanceGoalValue;

  /**
   * A nested binding rather than a view, so subclasses forward invalidation, pending-work checks
   * and the lifecycle owner to it.
   */
  @NonNull
  public final FragmentJournalCalorieChartBinding fragmentJournalCalorieChart;

  @NonNull
  public final FrameLayout journalCompletedConsistencyGoalContainer;

  @NonNull
  public final FrameLayout journalCompletedDistanceGoalContainer;

  @NonNull
  public final FrameLayout journalCompletedTimeGoalContainer;

  @NonNull
  public final FrameLayout journalConsistencyGoalLoadErrorLayout;

  @NonNull
  public final FrameLayout journalTimeGoalLoadErrorLayout;

  @NonNull
  public final FrameLayout timeGoalOuterContainer;

  @NonNull
  public final ProgressBar timeGoalProgress;

  @NonNull
  public final TextView timeGoalTimeLabel;

  @NonNull
  public final TextView timeGoalValue;

  @Bindable
  protected CalorieSummaryViewModel mCalorieSummary;

  /**
   * _localFieldCount tells the base class how many observed fields to track. Subclasses cast each
   * entry of their mapped-view array before calling this, so swapping two arguments of the same
   * type would bind the wrong view without any error.
   */
  protected FragmentJournalOverviewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completedConsistencyGoalTimeLabel,
      TextView completedDistanceGoalTimeLabel,
      TextView completedTimeGoalTimeLabel,
      FrameLayout consistencyGoalOuterContainer,
      ProgressBar consistencyGoalProgress,
      TextView consistencyGoalTimeLabel,
      TextView consistencyGoalValue,
      FrameLayout distanceGoalOuterContainer,
      ProgressBar distanceGoalProgress,
      TextView distanceGoalTimeLabel,
      TextView distanceGoalValue,
      FragmentJournalCalorieChartBinding fragmentJournalCalorieChart,
      FrameLayout journalCompletedConsistencyGoalContainer,
      FrameLayout journalCompletedDistanceGoalContainer,
      FrameLayout journalCompletedTimeGoalContainer,
      FrameLayout journalConsistencyGoalLoadErrorLayout,
      FrameLayout journalTimeGoalLoadErrorLayout,
      FrameLayout timeGoalOuterContainer,
      ProgressBar timeGoalProgress,
      TextView timeGoalTimeLabel,
      TextView timeGoalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedConsistencyGoalTimeLabel = completedConsistencyGoalTimeLabel;
    this.completedDistanceGoalTimeLabel = completedDistanceGoalTimeLabel;
    this.completedTimeGoalTimeLabel = completedTimeGoalTimeLabel;
    this.consistencyGoalOuterContainer = consistencyGoalOuterContainer;
    this.consistencyGoalProgress = consistencyGoalProgress;
    this.consistencyGoalTimeLabel = consistencyGoalTimeLabel;
    this.consistencyGoalValue = consistencyGoalValue;
    this.distanceGoalOuterContainer = distanceGoalOuterContainer;
    this.distanceGoalProgress = distanceGoalProgress;
    this.distanceGoalTimeLabel = distanceGoalTimeLabel;
    this.distanceGoalValue = distanceGoalValue;
    this.fragmentJournalCalorieChart = fragmentJournalCalorieChart;
    this.journalCompletedConsistencyGoalContainer = journalCompletedConsistencyGoalContainer;
    this.journalCompletedDistanceGoalContainer = journalCompletedDistanceGoalContainer;
    this.journalCompletedTimeGoalContainer = journalCompletedTimeGoalContainer;
    this.journalConsistencyGoalLoadErrorLayout = journalConsistencyGoalLoadErrorLayout;
    this.journalTimeGoalLoadErrorLayout = journalTimeGoalLoadErrorLayout;
    this.timeGoalOuterContainer = timeGoalOuterContainer;
    this.timeGoalProgress = timeGoalProgress;
    this.timeGoalTimeLabel = timeGoalTimeLabel;
    this.timeGoalValue = timeGoalValue;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so the text views
   * pick up the new values.
   */
  public abstract void setCalorieSummary(@Nullable CalorieSummaryViewModel calorieSummary);

  @Nullable
  public CalorieSummaryViewModel getCalorieSummary() {
    return mCalorieSummary;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentJournalOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_overview_details, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Looks the binding class up by layout id, so the returned instance is whichever subclass the
    // runtime maps to this layout.
    return ViewDataBinding.<FragmentJournalOverviewDetailsBinding>inflateInternal(inflater, R.layout.fragment_journal_overview_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentJournalOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_overview_details, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout_ parameters on the layout's root view are not resolved against
    // any parent.
    return ViewDataBinding.<FragmentJournalOverviewDetailsBinding>inflateInternal(inflater, R.layout.fragment_journal_overview_details, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, not for inflating a new one.
   */
  public static FragmentJournalOverviewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentJournalOverviewDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_journal_overview_details; a view
    // from another layout gives a binding of another type.
    return (FragmentJournalOverviewDetailsBinding)bind(component, view, R.layout.fragment_journal_overview_details);
  }
}
