/*
 * Holds final references to the six views of the fragment_top_tab_navigation layout: a Lottie
 * hamburger animation, tab buttons and their containers. It has no bindable variables, so it
 * declares no setters or getters. The static inflate and bind factories hand off to
 * ViewDataBinding and return a concrete subclass.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;

/**
 * Stays abstract because ViewDataBinding's own abstract methods, such as executeBindings, are left
 * to the subclass.
 */
public abstract class FragmentTopTabNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView hamburgerView;

  @NonNull
  public final Button journalOverview;

  @NonNull
  public final View journalOverviewContainer;

  @NonNull
  public final Button journalPast;

  /**
   * The field's type is FrameLayout, whatever its name says, and that type is what callers can
   * rely on.
   */
  @NonNull
  public final FrameLayout topTabNavigationRelativeLayout;

  @NonNull
  public final Button topTabNavigationSelectedTab;

  /**
   * Six view arguments in field order; journalOverview, journalPast and
   * topTabNavigationSelectedTab are all Buttons, so their positions must not be swapped.
   */
  protected FragmentTopTabNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView hamburgerView,
      Button journalOverview,
      View journalOverviewContainer,
      Button journalPast,
      FrameLayout topTabNavigationRelativeLayout,
      Button topTabNavigationSelectedTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hamburgerView = hamburgerView;
    this.journalOverview = journalOverview;
    this.journalOverviewContainer = journalOverviewContainer;
    this.journalPast = journalPast;
    this.topTabNavigationRelativeLayout = topTabNavigationRelativeLayout;
    this.topTabNavigationSelectedTab = topTabNavigationSelectedTab;
  }

  @NonNull
  public static FragmentTopTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered.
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
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_top_tab_navigation, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTopTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view gets no LayoutParams from its XML
    // attributes.
    return ViewDataBinding.<FragmentTopTabNavigationBinding>inflateInternal(inflater, R.layout.fragment_top_tab_navigation, null, false, component);
  }

  public static FragmentTopTabNavigationBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_top_tab_navigation tree in place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentTopTabNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (FragmentTopTabNavigationBinding)bind(component, view, R.layout.fragment_top_tab_navigation);
  }
}
