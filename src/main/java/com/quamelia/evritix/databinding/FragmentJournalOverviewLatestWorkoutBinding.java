/*
 * Exposes the views of the fragment_journal_overview_latest_workout layout and the
 * WorkoutDetailViewModel that feeds its title texts. The static factories pass the layout id to
 * the data binding runtime, which creates the matching concrete subclass; subclasses implement
 * setWorkoutHistoryDetail to store the model and request a rebind. The list, chart, and loading,
 * no-data and error containers are not written by binding expressions, so callers populate and
 * show or hide them.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel;

public abstract class FragmentJournalOverviewLatestWorkoutBinding extends ViewDataBinding {
  /**
   * These containers are exposed for callers to toggle between info, no-data and load-error
   * states; no binding expression changes them.
   */
  @NonNull
  public final FrameLayout journalOverviewLatestInfoLayout;

  @NonNull
  public final RecyclerView journalOverviewLatestInfoList;

  @NonNull
  public final FrameLayout journalOverviewLatestInfoNoDataLayout;

  @NonNull
  public final FrameLayout journalOverviewLatestLoadErrorLayout;

  /**
   * A line chart from the MPAndroidChart library; its data must be supplied by callers, since the
   * binding never writes to it.
   */
  @NonNull
  public final LineChart latestWorkoutChart;

  @NonNull
  public final FrameLayout latestWorkoutDetailsContainer;

  /**
   * The only public view whose text the binding sets, from the model's secondary content name.
   */
  @NonNull
  public final TextView pastWorkoutSecondaryTitle;

  @NonNull
  public final RecyclerView recyclerViewLatestWorkoutDetails;

  /**
   * Bindable under BR.workoutHistoryDetail; written only through the subclass setter and may be
   * null, which leaves the bound texts null.
   */
  @Bindable
  protected WorkoutDetailViewModel mWorkoutHistoryDetail;

  /**
   * Subclasses cast their mapped views in this parameter order, so two views of the same type
   * passed in the wrong order would be bound silently to the wrong fields.
   */
  protected FragmentJournalOverviewLatestWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout journalOverviewLatestInfoLayout,
      RecyclerView journalOverviewLatestInfoList,
      FrameLayout journalOverviewLatestInfoNoDataLayout,
      FrameLayout journalOverviewLatestLoadErrorLayout,
      LineChart latestWorkoutChart,
      FrameLayout latestWorkoutDetailsContainer,
      TextView pastWorkoutSecondaryTitle,
      RecyclerView recyclerViewLatestWorkoutDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journalOverviewLatestInfoLayout = journalOverviewLatestInfoLayout;
    this.journalOverviewLatestInfoList = journalOverviewLatestInfoList;
    this.journalOverviewLatestInfoNoDataLayout = journalOverviewLatestInfoNoDataLayout;
    this.journalOverviewLatestLoadErrorLayout = journalOverviewLatestLoadErrorLayout;
    this.latestWorkoutChart = latestWorkoutChart;
    this.latestWorkoutDetailsContainer = latestWorkoutDetailsContainer;
    this.pastWorkoutSecondaryTitle = pastWorkoutSecondaryTitle;
    this.recyclerViewLatestWorkoutDetails = recyclerViewLatestWorkoutDetails;
  }

  /**
   * Implementations must record the new model and schedule a rebind so the title, date and
   * secondary texts follow it.
   */
  public abstract void setWorkoutHistoryDetail(@Nullable WorkoutDetailViewModel workoutHistoryDetail);

  @Nullable
  public WorkoutDetailViewModel getWorkoutHistoryDetail() {
    return mWorkoutHistoryDetail;
  }

  @NonNull
  public static FragmentJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_overview_latest_workout, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the runtime returns; attachToRoot controls whether
    // the new tree is added to root.
    return ViewDataBinding.<FragmentJournalOverviewLatestWorkoutBinding>inflateInternal(inflater, R.layout.fragment_journal_overview_latest_workout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_overview_latest_workout, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalOverviewLatestWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the root's layout_ parameters are not resolved against
    // any parent.
    return ViewDataBinding.<FragmentJournalOverviewLatestWorkoutBinding>inflateInternal(inflater, R.layout.fragment_journal_overview_latest_workout, null, false, component);
  }

  public static FragmentJournalOverviewLatestWorkoutBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentJournalOverviewLatestWorkoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout.
    return (FragmentJournalOverviewLatestWorkoutBinding)bind(component, view, R.layout.fragment_journal_overview_latest_workout);
  }
}
