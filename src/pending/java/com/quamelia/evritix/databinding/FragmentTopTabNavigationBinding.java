package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentTopTabNavigationBinding extends ViewDataBinding {
  @NonNull
  public final View hamburgerView;

  @NonNull
  public final View journalOverview;

  @NonNull
  public final View journalPast;

  @NonNull
  public final FrameLayout topTabNavigationRelativeLayout;

  @NonNull
  public final View topTabNavigationSelectedTab;

  protected FragmentTopTabNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View hamburgerView,
      View journalOverview,
      View journalPast,
      FrameLayout topTabNavigationRelativeLayout,
      View topTabNavigationSelectedTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hamburgerView = hamburgerView;
    this.journalOverview = journalOverview;
    this.journalPast = journalPast;
    this.topTabNavigationRelativeLayout = topTabNavigationRelativeLayout;
    this.topTabNavigationSelectedTab = topTabNavigationSelectedTab;
  }

  @NonNull
  public static FragmentTopTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_top_tab_navigation, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTopTabNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopTabNavigationBinding>inflateInternal(inflater, R.layout.fragment_top_tab_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_top_tab_navigation, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTopTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopTabNavigationBinding>inflateInternal(inflater, R.layout.fragment_top_tab_navigation, null, false, component);
  }

  public static FragmentTopTabNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentTopTabNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopTabNavigationBinding)bind(component, view, R.layout.fragment_top_tab_navigation);
  }
}
