/*
 * Gives typed access to the back image, the profile info list and the edit profile button of the
 * fragment_profile_info layout, and builds instances either by inflating that layout or by
 * wrapping a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_profile_info, so the data binding library picks
 * the concrete subclass from that layout id. Overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent().
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerViewProfileInfo;

  @NonNull
  public final Button viewEditProfile;

  /**
   * Subclasses hand in the views they found in the layout; the fields are final, so these
   * references stay fixed for the life of the binding, and _localFieldCount sizes the base class's
   * table of observed local fields.
   */
  protected FragmentProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      RecyclerView recyclerViewProfileInfo,
      Button viewEditProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerViewProfileInfo = recyclerViewProfileInfo;
    this.viewEditProfile = viewEditProfile;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so both public inflate paths share a single
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_info, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_info, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentProfileInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_info, null, false, component);
  }

  public static FragmentProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_profile_info layout, because the
    // binding class is looked up by that layout id.
    return (FragmentProfileInfoBinding)bind(component, view, R.layout.fragment_profile_info);
  }
}
