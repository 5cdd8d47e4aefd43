/*
 * Exposes the fragment_profile layout, which combines an included no-connection layout, a fragment
 * container and a frame container. Creation goes through static inflate or bind overloads. Each
 * inflate overload ends in inflateInternal with R.layout.fragment_profile, and each bind overload
 * ends in the library bind call for that layout id. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() first.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quamelia.evritix.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included fragment_no_connection2 layout rather than a plain view. Its
   * own views are reached through this object.
   */
  @NonNull
  public final FragmentNoConnection2Binding layoutFragmentNoConnection2;

  @NonNull
  public final FragmentContainerView profileContainer;

  @NonNull
  public final FrameLayout profileNoConnectionContainer;

  /**
   * Subclasses provide the included binding and the two views after mapping the hierarchy. The
   * fields are final and assigned only here.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentNoConnection2Binding layoutFragmentNoConnection2,
      FragmentContainerView profileContainer,
      FrameLayout profileNoConnectionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFragmentNoConnection2 = layoutFragmentNoConnection2;
    this.profileContainer = profileContainer;
    this.profileNoConnectionContainer = profileNoConnectionContainer;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates. attachToRoot decides whether the new hierarchy is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result's concrete type is whatever the library creates for R.layout.fragment_profile,
    // cast to this abstract type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the fragment_profile layout id, so the view must come from that layout for
    // the cast to hold.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
