/*
 * Holds the machine profiles popup's views as final fields: a divider View, two RecyclerViews,
 * three Buttons and a FrameLayout container. It also offers static factories for the
 * popup_machine_profiles layout. The short inflate and bind overloads add DataBindingUtil's
 * default component and forward to the component-taking ones, which either inflate through
 * inflateInternal or fetch the binding of a view already inflated from that layout. The concrete
 * subclass hands every view to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class PopupMachineProfilesBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider2;

  @NonNull
  public final RecyclerView nestedScroll;

  @NonNull
  public final Button popupLogOut;

  @NonNull
  public final Button popupMachineProfilesBtnAddProfile;

  @NonNull
  public final Button popupManageProfiles;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final FrameLayout profileListContainer;

  /**
   * Parameters line up with slots 1 to 7 of the subclass, so the two lists must change in the same
   * order.
   */
  protected PopupMachineProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider2,
      RecyclerView nestedScroll,
      Button popupLogOut,
      Button popupMachineProfilesBtnAddProfile,
      Button popupManageProfiles,
      RecyclerView profileList,
      FrameLayout profileListContainer) {
    // Hands the root and local field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider2 = bottomDivider2;
    this.nestedScroll = nestedScroll;
    this.popupLogOut = popupLogOut;
    this.popupMachineProfilesBtnAddProfile = popupMachineProfilesBtnAddProfile;
    this.popupManageProfiles = popupManageProfiles;
    this.profileList = profileList;
    this.profileListContainer = profileListContainer;
  }

  @NonNull
  public static PopupMachineProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for inflating into a given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_machine_profiles, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupMachineProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMachineProfilesBinding>inflateInternal(inflater, R.layout.popup_machine_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMachineProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // The same shortcut without a parent; the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_machine_profiles, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupMachineProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout parameters unresolved until the caller adds the root
    // somewhere.
    return ViewDataBinding.<PopupMachineProfilesBinding>inflateInternal(inflater, R.layout.popup_machine_profiles, null, false, component);
  }

  public static PopupMachineProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static PopupMachineProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind gives for popup_machine_profiles.
    return (PopupMachineProfilesBinding)bind(component, view, R.layout.popup_machine_profiles);
  }
}
