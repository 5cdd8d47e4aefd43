/*
 * Gives typed access to the seven id-bearing views of fragment_journal_calorie_chart, two of them
 * BarChart widgets from com.github.mikephil.charting. It also offers static factories that inflate
 * that layout or bind a view already inflated from it. The layout binds no data, so callers take
 * the binding and then work with the views directly. The concrete subclass assigns the fields once
 * in the constructor, in parameter order.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.quamelia.evritix.R;

public abstract class FragmentJournalCalorieChartBinding extends ViewDataBinding {
  /**
   * caloriesChart and gridChart share the BarChart type but are separate views with different ids.
   */
  @NonNull
  public final BarChart caloriesChart;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View chartAxis;

  @NonNull
  public final BarChart gridChart;

  /**
   * Also a plain View; its concrete class is not exposed through this field.
   */
  @NonNull
  public final View journalNoCaloriesError;

  @NonNull
  public final TextView journalNoWorkoutsText;

  @NonNull
  public final RelativeLayout xAxisContainer;

  @NonNull
  public final LinearLayout xAxisLabels;

  /**
   * Seven views follow the three standard arguments, and the concrete subclass must pass them in
   * this order.
   */
  protected FragmentJournalCalorieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart caloriesChart,
      View chartAxis,
      BarChart gridChart,
      View journalNoCaloriesError,
      TextView journalNoWorkoutsText,
      RelativeLayout xAxisContainer,
      LinearLayout xAxisLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesChart = caloriesChart;
    this.chartAxis = chartAxis;
    this.gridChart = gridChart;
    this.journalNoCaloriesError = journalNoCaloriesError;
    this.journalNoWorkoutsText = journalNoWorkoutsText;
    this.xAxisContainer = xAxisContainer;
    this.xAxisLabels = xAxisLabels;
  }

  /**
   * Default component; root and attachToRoot keep their LayoutInflater meaning.
   */
  @NonNull
  public static FragmentJournalCalorieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_calorie_chart, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalCalorieChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalCalorieChartBinding>inflateInternal(inflater, R.layout.fragment_journal_calorie_chart, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout attributes produce no layout parameters until the tree is
   * added to one.
   */
  @NonNull
  public static FragmentJournalCalorieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_calorie_chart, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalCalorieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalCalorieChartBinding>inflateInternal(inflater, R.layout.fragment_journal_calorie_chart, null, false, component);
  }

  /**
   * Expects a view from fragment_journal_calorie_chart, since the result is cast to this type.
   */
  public static FragmentJournalCalorieChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentJournalCalorieChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJournalCalorieChartBinding)bind(component, view, R.layout.fragment_journal_calorie_chart);
  }
}
