/*
 * Gives typed access to list_workout_complete_summary_details. It exposes detailContainer as a
 * FrameLayout and three TextViews: detailType, detailValue and detailValueUnit. The static inflate
 * overloads create the layout, into an optional parent or detached. The bind overloads wrap an
 * existing view. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding with this layout's resource id. Subclasses
 * provide all four views through the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Abstract; instances come from a subclass that maps the four views at construction.
 */
public abstract class ListWorkoutCompleteSummaryDetailsBinding extends ViewDataBinding {
  /**
   * A FrameLayout rather than a TextView; the implementation casts slot 1 to this type.
   */
  @NonNull
  public final FrameLayout detailContainer;

  /**
   * The implementation fills this from the detail_type view.
   */
  @NonNull
  public final TextView detailType;

  /**
   * The implementation fills this from the detail_value view.
   */
  @NonNull
  public final TextView detailValue;

  /**
   * The implementation fills this from the detail_value_unit view.
   */
  @NonNull
  public final TextView detailValueUnit;

  /**
   * Parameters must arrive in the order container, type, value, unit. Reordering the three
   * TextView arguments still compiles but swaps the fields.
   */
  protected ListWorkoutCompleteSummaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout detailContainer,
      TextView detailType,
      TextView detailValue,
      TextView detailValueUnit) {
    // _localFieldCount goes to ViewDataBinding; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.detailType = detailType;
    this.detailValue = detailValue;
    this.detailValueUnit = detailValueUnit;
  }

  @NonNull
  public static ListWorkoutCompleteSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_workout_complete_summary_details, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListWorkoutCompleteSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters; attachToRoot true also adds the inflated view to
    // it.
    return ViewDataBinding.<ListWorkoutCompleteSummaryDetailsBinding>inflateInternal(inflater, R.layout.list_workout_complete_summary_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListWorkoutCompleteSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same outcome as passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_workout_complete_summary_details, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListWorkoutCompleteSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must attach the returned root.
    return ViewDataBinding.<ListWorkoutCompleteSummaryDetailsBinding>inflateInternal(inflater, R.layout.list_workout_complete_summary_details, null, false, component);
  }

  public static ListWorkoutCompleteSummaryDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListWorkoutCompleteSummaryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout's id and casts to this type.
    return (ListWorkoutCompleteSummaryDetailsBinding)bind(component, view, R.layout.list_workout_complete_summary_details);
  }
}
