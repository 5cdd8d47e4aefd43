/*
 * Defines the typed handle for the weights-onboarding container layout. It exposes its nine views
 * as final fields and offers static inflate and bind entry points for that one layout resource.
 * The constructor stores whatever views a subclass passes after handing the binding component,
 * root and local field count to ViewDataBinding. Each overload without a component argument
 * fetches the default component from DataBindingUtil and delegates to the deprecated overload that
 * takes one. Those overloads call inflateInternal or bind with
 * R.layout.fragment_weights_onboarding_container.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentWeightsOnboardingContainerBinding extends ViewDataBinding {
  @NonNull
  public final Button weightsOnboardingBackButton;

  @NonNull
  public final FrameLayout weightsOnboardingContainer;

  @NonNull
  public final Button weightsOnboardingSkipButton;

  @NonNull
  public final TextView weightsOnboardingTitle;

  @NonNull
  public final ProgressBar weightsProgressBar1;

  @NonNull
  public final ProgressBar weightsProgressBar2;

  @NonNull
  public final ProgressBar weightsProgressBar3;

  @NonNull
  public final ProgressBar weightsProgressBar4;

  @NonNull
  public final ProgressBar weightsProgressBar5;

  /**
   * Assigns each view exactly as received; no null check happens here, so the subclass is
   * responsible for passing the right views.
   */
  protected FragmentWeightsOnboardingContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button weightsOnboardingBackButton,
      FrameLayout weightsOnboardingContainer, Button weightsOnboardingSkipButton,
      TextView weightsOnboardingTitle, ProgressBar weightsProgressBar1,
      ProgressBar weightsProgressBar2, ProgressBar weightsProgressBar3,
      ProgressBar weightsProgressBar4, ProgressBar weightsProgressBar5) {
    // The local field count is passed through to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.weightsOnboardingBackButton = weightsOnboardingBackButton;
    this.weightsOnboardingContainer = weightsOnboardingContainer;
    this.weightsOnboardingSkipButton = weightsOnboardingSkipButton;
    this.weightsOnboardingTitle = weightsOnboardingTitle;
    this.weightsProgressBar1 = weightsProgressBar1;
    this.weightsProgressBar2 = weightsProgressBar2;
    this.weightsProgressBar3 = weightsProgressBar3;
    this.weightsProgressBar4 = weightsProgressBar4;
    this.weightsProgressBar5 = weightsProgressBar5;
  }

  @NonNull
  public static FragmentWeightsOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that have no custom component can skip the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightsOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return ViewDataBinding.<FragmentWeightsOnboardingContainerBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightsOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<FragmentWeightsOnboardingContainerBinding>inflateInternal(inflater, R.layout.fragment_weights_onboarding_container, null, false, component);
  }

  @NonNull
  public static FragmentWeightsOnboardingContainerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightsOnboardingContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type; a view that was inflated from another layout would not
    // yield this binding.
    return (FragmentWeightsOnboardingContainerBinding)bind(component, view, R.layout.fragment_weights_onboarding_container);
  }
}
