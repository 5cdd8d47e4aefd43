/*
 * Gives typed access to the four views of the fragment_right_drawer layout: two LinearLayouts, a
 * TabLayout and a NoSlideViewPager, each kept in a final field that the protected constructor sets
 * once. Callers get an instance in one of two ways: they inflate the layout through an inflate
 * overload, or they wrap a root that is already inflated with bind. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads, so both routes end in the same ViewDataBinding calls.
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
import com.quamelia.evritix.ui.view.components.NoSlideViewPager;

public abstract class FragmentRightDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rightDrawerLayout;

  @NonNull
  public final LinearLayout rightDrawerLeftSideOverlayLayout;

  @NonNull
  public final TabLayout rightDrawerTabLayout;

  @NonNull
  public final NoSlideViewPager rightDrawerViewPager;

  /**
   * A subclass must find the views in the inflated tree before calling this. The count is handed
   * to ViewDataBinding as the number of observable fields it may track.
   */
  protected FragmentRightDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rightDrawerLayout, LinearLayout rightDrawerLeftSideOverlayLayout,
      TabLayout rightDrawerTabLayout, NoSlideViewPager rightDrawerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightDrawerLayout = rightDrawerLayout;
    this.rightDrawerLeftSideOverlayLayout = rightDrawerLeftSideOverlayLayout;
    this.rightDrawerTabLayout = rightDrawerTabLayout;
    this.rightDrawerViewPager = rightDrawerViewPager;
  }

  @NonNull
  public static FragmentRightDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for the new
    // root. As with LayoutInflater, root becomes the parent only when attachToRoot is true;
    // otherwise it only supplies layout parameters.
    return ViewDataBinding.<FragmentRightDrawerBinding>inflateInternal(inflater, R.layout.fragment_right_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRightDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is left detached, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentRightDrawerBinding>inflateInternal(inflater, R.layout.fragment_right_drawer, null, false, component);
  }

  public static FragmentRightDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRightDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the given view, and the cast
    // assumes view is the root of fragment_right_drawer.
    return (FragmentRightDrawerBinding)bind(component, view, R.layout.fragment_right_drawer);
  }
}
