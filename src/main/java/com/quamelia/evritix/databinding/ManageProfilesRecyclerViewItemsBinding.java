/*
 * Gives typed access to the six id-carrying views of the manage_profiles_recycler_view_items
 * layout: a plain view, a Lottie animation view, a CustomUserProfileIconRoundView and three
 * TextViews. Static factories inflate the layout or bind an existing view; overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). Inflation goes through ViewDataBinding,
 * which builds the registered subclass and passes the found views to the protected constructor in
 * a fixed order.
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
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView;

public abstract class ManageProfilesRecyclerViewItemsBinding extends ViewDataBinding {
  /**
   * availableProfile is typed only as View, so callers get no widget-specific methods without
   * casting.
   */
  @NonNull
  public final View availableProfile;

  /**
   * lottieCheckbox is a LottieAnimationView, so callers can drive its animation through this
   * field.
   */
  @NonNull
  public final LottieAnimationView lottieCheckbox;

  /**
   * The project's own round icon view is exposed with its concrete type, so the subclass's cast
   * must match that class exactly or a subclass of it.
   */
  @NonNull
  public final CustomUserProfileIconRoundView userInitial;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSlot;

  @NonNull
  public final TextView userStatus;

  /**
   * The view arguments line up with slots 1 to 6 of ManageProfilesRecyclerViewItemsBindingImpl's
   * mapping; the three TextViews share a type, so swapping them would still compile.
   */
  protected ManageProfilesRecyclerViewItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View availableProfile,
      LottieAnimationView lottieCheckbox,
      CustomUserProfileIconRoundView userInitial,
      TextView userName,
      TextView userSlot,
      TextView userStatus) {
    // _localFieldCount is 0 for ManageProfilesRecyclerViewItemsBindingImpl, so no observable is
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableProfile = availableProfile;
    this.lottieCheckbox = lottieCheckbox;
    this.userInitial = userInitial;
    this.userName = userName;
    this.userSlot = userSlot;
    this.userStatus = userStatus;
  }

  @NonNull
  public static ManageProfilesRecyclerViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.manage_profiles_recycler_view_items, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ManageProfilesRecyclerViewItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil picks the concrete binding from the layout id and may use component to
    // supply binding adapters.
    return ViewDataBinding.<ManageProfilesRecyclerViewItemsBinding>inflateInternal(inflater, R.layout.manage_profiles_recycler_view_items, root, attachToRoot, component);
  }

  @NonNull
  public static ManageProfilesRecyclerViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.manage_profiles_recycler_view_items, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ManageProfilesRecyclerViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return ViewDataBinding.<ManageProfilesRecyclerViewItemsBinding>inflateInternal(inflater, R.layout.manage_profiles_recycler_view_items, null, false, component);
  }

  public static ManageProfilesRecyclerViewItemsBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ManageProfilesRecyclerViewItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for views inflated from manage_profiles_recycler_view_items; any other
    // layout's binding fails this cast.
    return (ManageProfilesRecyclerViewItemsBinding)bind(component, view, R.layout.manage_profiles_recycler_view_items);
  }
}
