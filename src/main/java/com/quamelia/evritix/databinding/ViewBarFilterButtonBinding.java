/*
 * Abstract binding for view_bar_filter_button. It exposes two non-null TextViews set by the
 * protected constructor from views a subclass has located. The static inflate and bind methods are
 * the entry points. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads. Those give R.layout.view_bar_filter_button to
 * ViewDataBinding.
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

public abstract class ViewBarFilterButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView filtersButtonTitle;

  protected ViewBarFilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterCount,
      TextView filtersButtonTitle) {
    // _localFieldCount tells the superclass how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCount = filterCount;
    this.filtersButtonTitle = filtersButtonTitle;
  }

  @NonNull
  public static ViewBarFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_bar_filter_button, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewBarFilterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ViewBarFilterButtonBinding>inflateInternal(inflater, R.layout.view_bar_filter_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBarFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_bar_filter_button, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewBarFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ViewBarFilterButtonBinding>inflateInternal(inflater, R.layout.view_bar_filter_button, null, false, component);
  }

  public static ViewBarFilterButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewBarFilterButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of this layout's inflation.
    return (ViewBarFilterButtonBinding)bind(component, view, R.layout.view_bar_filter_button);
  }
}
