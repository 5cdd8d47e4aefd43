/*
 * Gives typed access to the single RecyclerView of the fragment_right_drawer_subtitle layout, kept
 * in a final field that the protected constructor sets. Instances come from the inflate overloads
 * or from bind. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding with this layout's resource id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentRightDrawerSubtitleBinding extends ViewDataBinding {
  /**
   * The binding exposes the list only; the caller must set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rightDrawerSubtitleView;

  protected FragmentRightDrawerSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rightDrawerSubtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightDrawerSubtitleView = rightDrawerSubtitleView;
  }

  @NonNull
  public static FragmentRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRightDrawerSubtitleBinding>inflateInternal(inflater, R.layout.fragment_right_drawer_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to add.
    return ViewDataBinding.<FragmentRightDrawerSubtitleBinding>inflateInternal(inflater, R.layout.fragment_right_drawer_subtitle, null, false, component);
  }

  public static FragmentRightDrawerSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRightDrawerSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_right_drawer_subtitle.
    return (FragmentRightDrawerSubtitleBinding)bind(component, view, R.layout.fragment_right_drawer_subtitle);
  }
}
