/*
 * Gives typed access to four views of the fragment_welcome_screen layout: the getStartedButton
 * Button, the welcomeNoConnectionContainer FrameLayout, the welcomeScreenHalContainer
 * RelativeLayout and the plain View welcomeSecretFactoryClickView. The static inflate and bind
 * overloads are the entry points. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. The deprecated forms
 * call ViewDataBinding with R.layout.fragment_welcome_screen. The subclass passes the located
 * views into the protected constructor, and the public final fields hold them for the life of the
 * binding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final FrameLayout welcomeNoConnectionContainer;

  @NonNull
  public final RelativeLayout welcomeScreenHalContainer;

  @NonNull
  public final View welcomeSecretFactoryClickView;

  /**
   * Parameter order must match the order in which the subclass casts its bindings array; swapping
   * two views of different types would fail with a ClassCastException there.
   */
  protected FragmentWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button getStartedButton,
      FrameLayout welcomeNoConnectionContainer,
      RelativeLayout welcomeScreenHalContainer,
      View welcomeSecretFactoryClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStartedButton = getStartedButton;
    this.welcomeNoConnectionContainer = welcomeNoConnectionContainer;
    this.welcomeScreenHalContainer = welcomeScreenHalContainer;
    this.welcomeSecretFactoryClickView = welcomeSecretFactoryClickView;
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_screen, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Here root only provides layout parameters unless attachToRoot is true, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_screen, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, null, false, component);
  }

  public static FragmentWelcomeScreenBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from fragment_welcome_screen; the cast expects that layout's
    // binding class.
    return (FragmentWelcomeScreenBinding)bind(component, view, R.layout.fragment_welcome_screen);
  }
}
