/*
 * Declares typed references to the views of the agree-initial dialog layout, plus static factories
 * that create a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_agree_initial_dialog. Every bind overload
 * casts the result of the base bind for an already inflated view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the two buttons and the
 * text view in the hierarchy and hands them to the protected constructor.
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

public abstract class FragmentAgreeInitialDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final TextView tvUseragreementPrivacyContent;

  /**
   * Each view field is final and set only here. _localFieldCount tells the base class how many
   * observables the subclass may register.
   */
  protected FragmentAgreeInitialDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary,
      Button buttonSecondary,
      TextView tvUseragreementPrivacyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.tvUseragreementPrivacyContent = tvUseragreementPrivacyContent;
  }

  @NonNull
  public static FragmentAgreeInitialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_agree_initial_dialog, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAgreeInitialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreeInitialDialogBinding>inflateInternal(inflater, R.layout.fragment_agree_initial_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgreeInitialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Like its deprecated target, this inflates with no parent and attachToRoot false, so the
    // caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_agree_initial_dialog, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAgreeInitialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreeInitialDialogBinding>inflateInternal(inflater, R.layout.fragment_agree_initial_dialog, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated fragment_agree_initial_dialog layout.
   */
  public static FragmentAgreeInitialDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentAgreeInitialDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building a binding for this layout id. Passing the id here
    // ties the lookup to that layout.
    return (FragmentAgreeInitialDialogBinding)bind(component, view, R.layout.fragment_agree_initial_dialog);
  }
}
