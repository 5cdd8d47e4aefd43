/*
 * Declares typed view fields for the manage-profiles layout and the static entry points that
 * create a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_manage_profiles. Each bind overload wraps a view that is already inflated
 * through ViewDataBinding.bind. Overloads without a component pass DataBindingUtil's default
 * component. Concrete subclasses supply the views through the protected constructor, which stores
 * each one once in a final field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentManageProfilesBinding extends ViewDataBinding {
  @NonNull
  public final View manageProfiles;

  @NonNull
  public final TextView manageProfilesCancel;

  @NonNull
  public final TextView manageProfilesDescription;

  @NonNull
  public final RecyclerView manageProfilesRecyclerView;

  @NonNull
  public final TextView manageProfilesUnPair;

  /**
   * Subclasses pass the five views in the order of their binding slots 1 to 5. The local field
   * count is forwarded so the base class can size its table of observed fields; 0 means nothing is
   * observed.
   */
  protected FragmentManageProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View manageProfiles,
      TextView manageProfilesCancel,
      TextView manageProfilesDescription,
      RecyclerView manageProfilesRecyclerView,
      TextView manageProfilesUnPair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageProfiles = manageProfiles;
    this.manageProfilesCancel = manageProfilesCancel;
    this.manageProfilesDescription = manageProfilesDescription;
    this.manageProfilesRecyclerView = manageProfilesRecyclerView;
    this.manageProfilesUnPair = manageProfilesUnPair;
  }

  @NonNull
  public static FragmentManageProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for the layout parameters of the
    // new view and does not add the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_manage_profiles, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentManageProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; it is the layout id that decides which binding
    // class is created.
    return ViewDataBinding.<FragmentManageProfilesBinding>inflateInternal(inflater, R.layout.fragment_manage_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_manage_profiles, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentManageProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManageProfilesBinding>inflateInternal(inflater, R.layout.fragment_manage_profiles, null, false, component);
  }

  public static FragmentManageProfilesBinding bind(@NonNull View view) {
    // Use this on a view that was inflated from fragment_manage_profiles but was not yet wrapped
    // in a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentManageProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, and this cast narrows it
    // to this type.
    return (FragmentManageProfilesBinding)bind(component, view, R.layout.fragment_manage_profiles);
  }
}
