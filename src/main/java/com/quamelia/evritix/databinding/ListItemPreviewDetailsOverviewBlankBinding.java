/*
 * Typed access to the list_item_preview_details_overview_blank layout. It has a chart and a
 * content view like the overview layout, plus a progress spinner, an error icon and an error text.
 * The static inflate and bind methods without a component supply
 * DataBindingUtil.getDefaultComponent() and hand off to the forms that take one. Those forms pass
 * this layout's id to ViewDataBinding and cast the returned binding. Fields are set once, by the
 * protected constructor, from views the concrete subclass finds by id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.evritix.R;

public abstract class ListItemPreviewDetailsOverviewBlankBinding extends ViewDataBinding {
  @NonNull
  public final LineChart brickyard;

  @NonNull
  public final View content;

  /**
   * A plain ProgressBar; nothing here sets its visibility, so callers control it.
   */
  @NonNull
  public final ProgressBar effortSpinner;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  /**
   * Arguments follow field order: chart, content, spinner, error icon, error text. A subclass
   * passing two same-typed views out of order would assign them to the wrong fields without any
   * error.
   */
  protected ListItemPreviewDetailsOverviewBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart brickyard,
      View content,
      ProgressBar effortSpinner,
      ImageView errorIcon,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brickyard = brickyard;
    this.content = content;
    this.effortSpinner = effortSpinner;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
  }

  @NonNull
  public static ListItemPreviewDetailsOverviewBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_overview_blank, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsOverviewBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false only uses root for layout parameters.
    return ViewDataBinding.<ListItemPreviewDetailsOverviewBlankBinding>inflateInternal(inflater, R.layout.list_item_preview_details_overview_blank, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsOverviewBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_overview_blank, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsOverviewBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the inflated root carries no layout parameters from a
    // parent.
    return ViewDataBinding.<ListItemPreviewDetailsOverviewBlankBinding>inflateInternal(inflater, R.layout.list_item_preview_details_overview_blank, null, false, component);
  }

  public static ListItemPreviewDetailsOverviewBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsOverviewBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout, then narrows it to this
    // type.
    return (ListItemPreviewDetailsOverviewBlankBinding)bind(component, view, R.layout.list_item_preview_details_overview_blank);
  }
}
