/*
 * Typed access to the list_item_preview_details_overview layout: a LineChart from the charting
 * library, a content view and a y-axis label. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and call the overloads that take one, which give
 * ViewDataBinding this layout's id. bind does the same for a view already inflated. The concrete
 * subclass finds the three views and passes them into the protected constructor.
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

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.evritix.R;

public abstract class ListItemPreviewDetailsOverviewBinding extends ViewDataBinding {
  /**
   * Nothing in this binding configures the chart, so callers set its data and styling.
   */
  @NonNull
  public final LineChart brickyard;

  /**
   * Typed as plain View, so callers get only generic View methods on it.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView yAxisLabel;

  /**
   * Views come in field order: chart, content, then label.
   */
  protected ListItemPreviewDetailsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart brickyard,
      View content,
      TextView yAxisLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brickyard = brickyard;
    this.content = content;
    this.yAxisLabel = yAxisLabel;
  }

  @NonNull
  public static ListItemPreviewDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_overview, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only supplies layout parameters.
    return ViewDataBinding.<ListItemPreviewDetailsOverviewBinding>inflateInternal(inflater, R.layout.list_item_preview_details_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_overview, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreviewDetailsOverviewBinding>inflateInternal(inflater, R.layout.list_item_preview_details_overview, null, false, component);
  }

  public static ListItemPreviewDetailsOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast narrows the general result.
    return (ListItemPreviewDetailsOverviewBinding)bind(component, view, R.layout.list_item_preview_details_overview);
  }
}
