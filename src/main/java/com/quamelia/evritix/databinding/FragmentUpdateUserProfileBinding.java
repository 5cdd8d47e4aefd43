/*
 * Holds the update-profile layout's form inputs, buttons, profile image view and two nested
 * bindings as public final fields. Static factories either inflate
 * R.layout.fragment_update_user_profile or bind a view already inflated from it. Eight fields are
 * views. burnRateCalorieOrWattsUpdateProfile and errorBarUpdateUserProfile are bindings
 * themselves, so callers reach the views inside them through those objects. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView;
import com.quamelia.evritix.ui.view.components.FormInputView;

public abstract class FragmentUpdateUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final FormInputView birthdayUpdateProfile;

  /**
   * Holds a binding of type FormRadioSelectBinding rather than a view. Its own fields expose the
   * controls inside the included layout.
   */
  @NonNull
  public final FormRadioSelectBinding burnRateCalorieOrWattsUpdateProfile;

  @NonNull
  public final Button cancelUpdateProfile;

  /**
   * Also a nested binding, of type ErrorBarBinding. Its root view is reachable through getRoot().
   */
  @NonNull
  public final ErrorBarBinding errorBarUpdateUserProfile;

  @NonNull
  public final FormInputView genderUpdateProfile;

  @NonNull
  public final FormInputView heightUpdateProfile;

  @NonNull
  public final FormInputView nickNameUpdateProfile;

  /**
   * A custom round profile icon view, stored with its concrete type so its own methods are
   * callable without a cast.
   */
  @NonNull
  public final CustomUserProfileIconRoundView profileUpdateImageProfile;

  @NonNull
  public final Button save;

  @NonNull
  public final FormInputView weightUpdateProfile;

  /**
   * Receives the ten members in the order the subclass casts them from its binding array. Swapping
   * two arguments of the same type, such as two FormInputView entries, would still compile but
   * would wire the wrong views.
   */
  protected FragmentUpdateUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormInputView birthdayUpdateProfile,
      FormRadioSelectBinding burnRateCalorieOrWattsUpdateProfile,
      Button cancelUpdateProfile,
      ErrorBarBinding errorBarUpdateUserProfile,
      FormInputView genderUpdateProfile,
      FormInputView heightUpdateProfile,
      FormInputView nickNameUpdateProfile,
      CustomUserProfileIconRoundView profileUpdateImageProfile,
      Button save,
      FormInputView weightUpdateProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayUpdateProfile = birthdayUpdateProfile;
    this.burnRateCalorieOrWattsUpdateProfile = burnRateCalorieOrWattsUpdateProfile;
    this.cancelUpdateProfile = cancelUpdateProfile;
    this.errorBarUpdateUserProfile = errorBarUpdateUserProfile;
    this.genderUpdateProfile = genderUpdateProfile;
    this.heightUpdateProfile = heightUpdateProfile;
    this.nickNameUpdateProfile = nickNameUpdateProfile;
    this.profileUpdateImageProfile = profileUpdateImageProfile;
    this.save = save;
    this.weightUpdateProfile = weightUpdateProfile;
  }

  @NonNull
  public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_update_user_profile, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateUserProfileBinding>inflateInternal(inflater, R.layout.fragment_update_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_update_user_profile, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. LayoutInflater then applies no parent
    // layout parameters, and the caller must attach the root itself.
    return ViewDataBinding.<FragmentUpdateUserProfileBinding>inflateInternal(inflater, R.layout.fragment_update_user_profile, null, false, component);
  }

  public static FragmentUpdateUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentUpdateUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout. The layout id identifies which layout the
    // view came from, and the result is cast to this abstract type.
    return (FragmentUpdateUserProfileBinding)bind(component, view, R.layout.fragment_update_user_profile);
  }
}
