/*
 * Describes the fragment_profile_details layout: four identified views plus one bindable variable,
 * a UserDetailsViewModel held in mUserDetails. The setter is abstract, so the generated subclass
 * both stores the model and schedules the rebind that pushes it into the views. getUserDetails
 * simply returns whatever was last stored. Instances come from the static inflate overloads, which
 * end in inflateInternal with R.layout.fragment_profile_details, or from the bind overloads, which
 * use the same layout id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView;
import com.quamelia.evritix.viewmodel.UserDetailsViewModel;

public abstract class FragmentProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout consoleUpdateContainer;

  /**
   * A project view class rather than a platform widget, exposed so callers can drive it directly.
   */
  @NonNull
  public final CustomUserProfileIconRoundView largeProfileImage;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final RecyclerView recyclerViewProfileMenu;

  /**
   * Written only by the subclass's setUserDetails. It stays null until a model is set.
   */
  @Bindable
  protected UserDetailsViewModel mUserDetails;

  /**
   * The four views are assigned once from what the subclass mapped. The model field is not touched
   * here, so it starts null.
   */
  protected FragmentProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout consoleUpdateContainer,
      CustomUserProfileIconRoundView largeProfileImage,
      ConstraintLayout outerLayout,
      RecyclerView recyclerViewProfileMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consoleUpdateContainer = consoleUpdateContainer;
    this.largeProfileImage = largeProfileImage;
    this.outerLayout = outerLayout;
    this.recyclerViewProfileMenu = recyclerViewProfileMenu;
  }

  /**
   * Implementations must store the value and request a rebind, because the displayed text is
   * computed from this field during executeBindings.
   */
  public abstract void setUserDetails(@Nullable UserDetailsViewModel userDetails);

  @Nullable
  public UserDetailsViewModel getUserDetails() {
    return mUserDetails;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates. attachToRoot chooses whether the hierarchy
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_details, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete binding the library builds for fragment_profile_details is returned under this
    // abstract type.
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_details, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, null, false, component);
  }

  public static FragmentProfileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_profile_details, the layout id used in
    // the lookup.
    return (FragmentProfileDetailsBinding)bind(component, view, R.layout.fragment_profile_details);
  }
}
