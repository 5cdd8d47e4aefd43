/*
 * Abstract binding for user_profile_icon_round_custom_view. It holds two ImageViews and a TextView
 * as non-null final fields, which the protected constructor fills from views a subclass has
 * already located. Callers obtain an instance through the static inflate or bind methods. The
 * overloads without a component argument look up DataBindingUtil's default component and delegate
 * to the deprecated overloads, which hand R.layout.user_profile_icon_round_custom_view to
 * ViewDataBinding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class UserProfileIconRoundCustomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileRoundIconBackground;

  @NonNull
  public final ImageView profileRoundIconCircuit;

  @NonNull
  public final TextView profileRoundIconText;

  protected UserProfileIconRoundCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileRoundIconBackground,
      ImageView profileRoundIconCircuit,
      TextView profileRoundIconText) {
    // This call must come first, as Java requires. The superclass uses _localFieldCount to size
    // its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileRoundIconBackground = profileRoundIconBackground;
    this.profileRoundIconCircuit = profileRoundIconCircuit;
    this.profileRoundIconText = profileRoundIconText;
  }

  @NonNull
  public static UserProfileIconRoundCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_profile_icon_round_custom_view, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static UserProfileIconRoundCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root. If false, root only shapes the new
    // view's layout parameters, and a null root gives none.
    return ViewDataBinding.<UserProfileIconRoundCustomViewBinding>inflateInternal(inflater, R.layout.user_profile_icon_round_custom_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileIconRoundCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_profile_icon_round_custom_view, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static UserProfileIconRoundCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view that the caller still has to add to a
    // parent.
    return ViewDataBinding.<UserProfileIconRoundCustomViewBinding>inflateInternal(inflater, R.layout.user_profile_icon_round_custom_view, null, false, component);
  }

  public static UserProfileIconRoundCustomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static UserProfileIconRoundCustomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view inflated from this layout.
    return (UserProfileIconRoundCustomViewBinding)bind(component, view, R.layout.user_profile_icon_round_custom_view);
  }
}
