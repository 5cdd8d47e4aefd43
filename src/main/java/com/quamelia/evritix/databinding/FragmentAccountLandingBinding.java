/*
 * Holds the views of the fragment_account_landing layout as public final fields, filled once by a
 * subclass constructor from the array built by the data binding runtime. Callers obtain an
 * instance only through the static factories. The inflate overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to their deprecated counterparts, which call
 * inflateInternal with R.layout.fragment_account_landing. bind wraps a view that was already
 * inflated from that layout instead of creating new views.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Abstract so that the runtime can supply the implementation class whose constructor knows which
 * array slot holds each view.
 */
public abstract class FragmentAccountLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountLandingCircle;

  @NonNull
  public final ConstraintLayout accountLandingContainer;

  @NonNull
  public final Button accountLandingEnableSimulationButton;

  @NonNull
  public final LinearLayout accountLandingNoConnectionContainer;

  /**
   * Declared as a plain View rather than a widget subclass, so only View methods such as click
   * listeners are available on it.
   */
  @NonNull
  public final View accountLandingSecretFactoryClickView;

  /**
   * A ConstraintLayout Guideline is a layout helper that is not drawn; it only positions other
   * views.
   */
  @NonNull
  public final Guideline accountLandingShiftedUpCenter;

  @NonNull
  public final Button backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton createProfile;

  @NonNull
  public final TextView createProfileText;

  @NonNull
  public final FrameLayout fragmentModalView;

  @NonNull
  public final TextView guestText;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final ImageButton login;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView title;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the number
   * of observable fields the subclass tracks, and FragmentAccountLandingBindingImpl passes 0.
   */
  protected FragmentAccountLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountLandingCircle, ConstraintLayout accountLandingContainer,
      Button accountLandingEnableSimulationButton,
      LinearLayout accountLandingNoConnectionContainer, View accountLandingSecretFactoryClickView,
      Guideline accountLandingShiftedUpCenter, Button backButton, FrameLayout container,
      ImageButton createProfile, TextView createProfileText, FrameLayout fragmentModalView,
      TextView guestText, RelativeLayout halContainer, ImageButton login, TextView loginText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLandingCircle = accountLandingCircle;
    this.accountLandingContainer = accountLandingContainer;
    this.accountLandingEnableSimulationButton = accountLandingEnableSimulationButton;
    this.accountLandingNoConnectionContainer = accountLandingNoConnectionContainer;
    this.accountLandingSecretFactoryClickView = accountLandingSecretFactoryClickView;
    this.accountLandingShiftedUpCenter = accountLandingShiftedUpCenter;
    this.backButton = backButton;
    this.container = container;
    this.createProfile = createProfile;
    this.createProfileText = createProfileText;
    this.fragmentModalView = fragmentModalView;
    this.guestText = guestText;
    this.halContainer = halContainer;
    this.login = login;
    this.loginText = loginText;
    this.title = title;
  }

  @NonNull
  public static FragmentAccountLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the new tree is added to root, while
    // with false root only supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentAccountLandingBinding>inflateInternal(inflater, R.layout.fragment_account_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAccountLandingBinding>inflateInternal(inflater, R.layout.fragment_account_landing, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_account_landing layout; no new views
   * are created.
   */
  public static FragmentAccountLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the binding registered for this layout id, and the cast narrows it to
    // this type.
    return (FragmentAccountLandingBinding)bind(component, view, R.layout.fragment_account_landing);
  }
}
