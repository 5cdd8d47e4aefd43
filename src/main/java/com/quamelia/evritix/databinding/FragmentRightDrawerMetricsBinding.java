/*
 * Gives typed access to the four views of the fragment_right_drawer_metrics layout: two
 * LinearLayouts, a TabLayout and a NoSlideMetricsViewPager, each kept in a final field that the
 * protected constructor sets once. Instances come from the inflate overloads, which inflate the
 * layout, or from bind, which wraps an existing root. The overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which make
 * the ViewDataBinding calls with this layout's resource id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.NoSlideMetricsViewPager;

public abstract class FragmentRightDrawerMetricsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rightDrawerMetricsLayout;

  @NonNull
  public final LinearLayout rightDrawerMetricsLeftSideOverlayLayout;

  @NonNull
  public final TabLayout rightDrawerMetricsTabLayout;

  /**
   * Typed as NoSlideMetricsViewPager, so its own methods can be called without a cast.
   */
  @NonNull
  public final NoSlideMetricsViewPager rightDrawerMetricsViewPager;

  /**
   * A subclass must supply the views already found in the inflated tree. The count tells
   * ViewDataBinding how many observable fields it may track.
   */
  protected FragmentRightDrawerMetricsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rightDrawerMetricsLayout,
      LinearLayout rightDrawerMetricsLeftSideOverlayLayout, TabLayout rightDrawerMetricsTabLayout,
      NoSlideMetricsViewPager rightDrawerMetricsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightDrawerMetricsLayout = rightDrawerMetricsLayout;
    this.rightDrawerMetricsLeftSideOverlayLayout = rightDrawerMetricsLeftSideOverlayLayout;
    this.rightDrawerMetricsTabLayout = rightDrawerMetricsTabLayout;
    this.rightDrawerMetricsViewPager = rightDrawerMetricsViewPager;
  }

  @NonNull
  public static FragmentRightDrawerMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_right_drawer_metrics. root becomes the parent only when attachToRoot is
    // true; otherwise it supplies layout parameters.
    return ViewDataBinding.<FragmentRightDrawerMetricsBinding>inflateInternal(inflater, R.layout.fragment_right_drawer_metrics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRightDrawerMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, so the caller must add getRoot() itself.
    return ViewDataBinding.<FragmentRightDrawerMetricsBinding>inflateInternal(inflater, R.layout.fragment_right_drawer_metrics, null, false, component);
  }

  public static FragmentRightDrawerMetricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRightDrawerMetricsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_right_drawer_metrics.
    return (FragmentRightDrawerMetricsBinding)bind(component, view, R.layout.fragment_right_drawer_metrics);
  }
}
