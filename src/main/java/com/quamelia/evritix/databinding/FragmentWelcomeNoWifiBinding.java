/*
 * Gives typed access to the two views of the fragment_welcome_no_wifi layout: a plain View with
 * the secret-factory-click id and a settings Button. Callers get an instance through the static
 * inflate or bind overloads. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.fragment_welcome_no_wifi to ViewDataBinding. A subclass supplies the view references to
 * the protected constructor, and the fields never change after that.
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

public abstract class FragmentWelcomeNoWifiBinding extends ViewDataBinding {
  @NonNull
  public final View welcomeNoWifiSecretFactoryClickView;

  @NonNull
  public final Button welcomeNoWifiSettingsButton;

  /**
   * The views arrive already located in the inflated tree. The local field count goes straight to
   * ViewDataBinding as the number of observable fields this binding watches.
   */
  protected FragmentWelcomeNoWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View welcomeNoWifiSecretFactoryClickView,
      Button welcomeNoWifiSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeNoWifiSecretFactoryClickView = welcomeNoWifiSecretFactoryClickView;
    this.welcomeNoWifiSettingsButton = welcomeNoWifiSettingsButton;
  }

  @NonNull
  public static FragmentWelcomeNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. Whether the inflated root is attached to root still follows
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_no_wifi, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWelcomeNoWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeNoWifiBinding>inflateInternal(inflater, R.layout.fragment_welcome_no_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflateInternal runs with a null root and attachToRoot false, and the
    // returned root view stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_no_wifi, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWelcomeNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeNoWifiBinding>inflateInternal(inflater, R.layout.fragment_welcome_no_wifi, null, false, component);
  }

  public static FragmentWelcomeNoWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWelcomeNoWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_welcome_no_wifi. The layout id passed
    // here tells ViewDataBinding which binding class to build.
    return (FragmentWelcomeNoWifiBinding)bind(component, view, R.layout.fragment_welcome_no_wifi);
  }
}
