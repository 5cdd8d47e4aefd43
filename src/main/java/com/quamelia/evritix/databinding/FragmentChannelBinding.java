/*
 * Holds typed references to the channel layout's views and provides static factories that inflate
 * the layout or attach a binding to an existing view. The references cover the filter header,
 * sorting and no-content parts, and include two custom view components. All fields are final and
 * are set only through the constructor, after the superclass has received the component, root and
 * local field count. Each factory path ends in ViewDataBinding with R.layout.fragment_channel, and
 * the overloads without a component first fetch DataBindingUtil's default component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView;
import com.quamelia.evritix.ui.view.components.nocontent.WorkoutsNoContentView;

public abstract class FragmentChannelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseCategoriesContainer;

  /**
   * A custom view component held directly as a view rather than as the binding of an included
   * layout.
   */
  @NonNull
  public final WorkoutsFilterModeListView categoriesList;

  /**
   * Also a custom view typed directly, not a binding object.
   */
  @NonNull
  public final WorkoutsNoContentView channelNoContentContainer;

  @NonNull
  public final TextView clearFiltersTitle;

  @NonNull
  public final NestedScrollView errorsContainer;

  @NonNull
  public final ConstraintLayout filtersHeader;

  @NonNull
  public final TextView filtersTitleResult;

  @NonNull
  public final TextView noContentAlert;

  @NonNull
  public final TextView resultBracketsTitle;

  @NonNull
  public final TextView sortingHeaderTitle;

  @NonNull
  public final ImageView sortingIcon;

  /**
   * Eleven view arguments follow the three superclass arguments in field-name order. Several share
   * the TextView type, so a subclass must pass each one by name.
   */
  protected FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseCategoriesContainer, WorkoutsFilterModeListView categoriesList,
      WorkoutsNoContentView channelNoContentContainer, TextView clearFiltersTitle,
      NestedScrollView errorsContainer, ConstraintLayout filtersHeader,
      TextView filtersTitleResult, TextView noContentAlert, TextView resultBracketsTitle,
      TextView sortingHeaderTitle, ImageView sortingIcon) {
    // The superclass is set up before any field is assigned, so these fields are still unset while
    // its constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseCategoriesContainer = baseCategoriesContainer;
    this.categoriesList = categoriesList;
    this.channelNoContentContainer = channelNoContentContainer;
    this.clearFiltersTitle = clearFiltersTitle;
    this.errorsContainer = errorsContainer;
    this.filtersHeader = filtersHeader;
    this.filtersTitleResult = filtersTitleResult;
    this.noContentAlert = noContentAlert;
    this.resultBracketsTitle = resultBracketsTitle;
    this.sortingHeaderTitle = sortingHeaderTitle;
    this.sortingIcon = sortingIcon;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, not stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // inflated view stays detached.
    return ViewDataBinding.<FragmentChannelBinding>inflateInternal(inflater, R.layout.fragment_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentChannelBinding>inflateInternal(inflater, R.layout.fragment_channel, null, false, component);
  }

  public static FragmentChannelBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from fragment_channel, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the view belongs to this layout.
    return (FragmentChannelBinding)bind(component, view, R.layout.fragment_channel);
  }
}
