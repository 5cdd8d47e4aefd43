/*
 * Defines the typed handle for the final weights-onboarding screen. It keeps its continue button
 * and title as final fields and offers static inflate and bind entry points for
 * R.layout.fragment_weights_onboarding_final. The non-deprecated overloads fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads that take a component. Those
 * overloads call inflateInternal or bind, and the constructor stores the views a subclass
 * supplies.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentWeightsOnboardingFinalBinding extends ViewDataBinding {
  @NonNull
  public final Button weightsOnboardingFinalContinueButton;

  @NonNull
  public final TextView weightsOnboardingFinalTitle;

  /**
   * Stores the two views as given, after the base constructor receives the component, root and
   * local field count.
   */
  protected FragmentWeightsOnboardingFinalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button weightsOnboardingFinalContinueButton,
      TextView weightsOnboardingFinalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightsOnboardingFinalContinueButton = weightsOnboardingFinalContinueButton;
    this.weightsOnboardingFinalTitle = weightsOnboardingFinalTitle;
  }

  @NonNull
  public static FragmentWeightsOnboardingFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightsOnboardingFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed final-screen layout under the given parent.
    return ViewDataBinding.<FragmentWeightsOnboardingFinalBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_final, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightsOnboardingFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root to the hierarchy.
    return ViewDataBinding.<FragmentWeightsOnboardingFinalBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_final, null, false, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingFinalBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightsOnboardingFinalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentWeightsOnboardingFinalBinding)bind(component, view, R.layout.fragment_weights_onboarding_final);
  }
}
