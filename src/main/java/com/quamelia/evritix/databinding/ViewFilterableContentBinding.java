/*
 * Exposes the views of the view_filterable_content layout through final fields: the results
 * summary row with its count and clear-filters text, and the WorkoutsFilterModeListView that holds
 * the content. Static factories inflate that layout or bind a view from it, and each resolves to
 * inflateInternal or bind with R.layout.view_filterable_content. Two subclasses fill the fields.
 * ViewFilterableContentBindingImpl passes null for selectedFilters, while
 * ViewFilterableContentBindingLandImpl supplies a view, so callers must check that field for null
 * before using it.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView;

@SuppressWarnings("unchecked")
public abstract class ViewFilterableContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView clearFilters;

  /**
   * Comes from the last slot of each subclass's array: 4 in the portrait binding and 5 in the
   * landscape one.
   */
  @NonNull
  public final WorkoutsFilterModeListView contentData;

  @NonNull
  public final AppCompatTextView resultsCount;

  /**
   * Slot 0 in both subclasses, meaning the first view reached from the layout's roots.
   */
  @NonNull
  public final ConstraintLayout resultsSummary;

  // Only present in the landscape layout
  @Nullable
  public final AppCompatTextView selectedFilters;

  /**
   * The parameter order must match the casts in both subclasses; the two AppCompatTextView
   * parameters have the same type, so swapping them would compile but bind the wrong view.
   */
  protected ViewFilterableContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView clearFilters, WorkoutsFilterModeListView contentData,
      AppCompatTextView resultsCount, ConstraintLayout resultsSummary,
      AppCompatTextView selectedFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearFilters = clearFilters;
    this.contentData = contentData;
    this.resultsCount = resultsCount;
    this.resultsSummary = resultsSummary;
    this.selectedFilters = selectedFilters;
  }

  /**
   * Delegates with the default component; root gets the view only if it is non-null and
   * attachToRoot is true.
   */
  @NonNull
  public static ViewFilterableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFilterableContentBinding>inflateInternal(inflater, R.layout.view_filterable_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a view group.
   */
  @NonNull
  public static ViewFilterableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFilterableContentBinding>inflateInternal(inflater, R.layout.view_filterable_content, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view came from view_filterable_content.
   */
  public static ViewFilterableContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterableContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFilterableContentBinding)bind(component, view, R.layout.view_filterable_content);
  }
}
