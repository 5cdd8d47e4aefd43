/*
 * Exposes the views of the weights onboarding welcome layout as final fields, and supplies static
 * factories that inflate that layout or bind an already inflated view to it. Each overload without
 * a component argument forwards DataBindingUtil.getDefaultComponent() to the overload that takes
 * one. That overload passes R.layout.fragment_weights_onboarding_welcome to ViewDataBinding.
 * FragmentWeightsOnboardingWelcomeBindingImpl and its Sw600dp counterpart fill the fields by
 * passing the views they looked up to the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.TopNavBarView;

public abstract class FragmentWeightsOnboardingWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TopNavBarView topNavBar;

  /**
   * Nullable unlike its siblings: FragmentWeightsOnboardingWelcomeBindingImpl passes null here
   * while the Sw600dp subclass passes a real view, so callers must check it before use.
   */
  @Nullable
  public final View weightsWelcomeHeaderView;

  @NonNull
  public final ImageView weightsWelcomeImage;

  @NonNull
  public final TextView weightsWelcomeMessage;

  @NonNull
  public final Button weightsWelcomeStartButton;

  @NonNull
  public final View weightsWelcomeTextContainer;

  @NonNull
  public final TextView weightsWelcomeTitle;

  /**
   * Subclasses must pass views in this parameter order; several parameters share the View or
   * TextView type, so swapping two of them still compiles but stores the wrong view in each field.
   */
  protected FragmentWeightsOnboardingWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopNavBarView topNavBar, View weightsWelcomeHeaderView,
      ImageView weightsWelcomeImage, TextView weightsWelcomeMessage, Button weightsWelcomeStartButton,
      View weightsWelcomeTextContainer, TextView weightsWelcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNavBar = topNavBar;
    this.weightsWelcomeHeaderView = weightsWelcomeHeaderView;
    this.weightsWelcomeImage = weightsWelcomeImage;
    this.weightsWelcomeMessage = weightsWelcomeMessage;
    this.weightsWelcomeStartButton = weightsWelcomeStartButton;
    this.weightsWelcomeTextContainer = weightsWelcomeTextContainer;
    this.weightsWelcomeTitle = weightsWelcomeTitle;
  }

  @NonNull
  public static FragmentWeightsOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightsOnboardingWelcomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaches it only when attachToParent is
    // true, and returns the binding object created for the layout's root.
    return ViewDataBinding.<FragmentWeightsOnboardingWelcomeBinding>inflateInternal(  inflater, R.layout.fragment_weights_onboarding_welcome, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightsOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout parameters are not resolved against
    // any container, and the caller adds the root view itself.
    return ViewDataBinding.<FragmentWeightsOnboardingWelcomeBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_welcome, null, false, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightsOnboardingWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of this layout; the layout id passed here tells
    // ViewDataBinding.bind which binding type to create.
    return (FragmentWeightsOnboardingWelcomeBinding)bind(component, view, R.layout.fragment_weights_onboarding_welcome);
  }
}
