/*
 * Holds typed references to the five views of the list_item_available_profile layout: a spinner, a
 * round initial view, two text views and a plain view. It also offers static calls that create a
 * binding or attach one to existing views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_item_available_profile, and every bind
 * overload ends in ViewDataBinding.bind. The forms without a component argument only fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView;

public abstract class ListItemAvailableProfileBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar profileSpinner;

  @NonNull
  public final CustomUserProfileIconRoundView userInitial;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSlot;

  @NonNull
  public final View userStatus;

  /**
   * Subclasses pass each view already cast to its type. The fields are final, so they stay fixed
   * for the life of the binding, and _localFieldCount tells the base class how many observable
   * fields it will watch.
   */
  protected ListItemAvailableProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar profileSpinner,
      CustomUserProfileIconRoundView userInitial,
      TextView userName,
      TextView userSlot,
      View userStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileSpinner = profileSpinner;
    this.userInitial = userInitial;
    this.userName = userName;
    this.userSlot = userSlot;
    this.userStatus = userStatus;
  }

  @NonNull
  public static ListItemAvailableProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_available_profile, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemAvailableProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAvailableProfileBinding>inflateInternal(inflater, R.layout.list_item_available_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and no layout params from a parent are
   * applied until the caller adds the root itself.
   */
  @NonNull
  public static ListItemAvailableProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_available_profile, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemAvailableProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAvailableProfileBinding>inflateInternal(inflater, R.layout.list_item_available_profile, null, false, component);
  }

  /**
   * Attaches to a view tree that was already inflated from list_item_available_profile rather than
   * inflating a new one.
   */
  public static ListItemAvailableProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemAvailableProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAvailableProfileBinding)bind(component, view, R.layout.list_item_available_profile);
  }
}
