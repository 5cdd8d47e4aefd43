/*
 * Declares the binding type for the base service-connect layout. It exposes a back button, a
 * connect button, an icon ImageView, and two TextViews named text and title. The inflate overloads
 * create the view tree from R.layout.fragment_base_service_connect through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that already exists.
 * Component-less overloads use DataBindingUtil.getDefaultComponent(). The concrete subclass passes
 * in the five views it resolved by id.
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

public abstract class FragmentBaseServiceConnectBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the order in which the subclass passes its casts: backButton,
   * connectButton, icon, text, title.
   */
  protected FragmentBaseServiceConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button connectButton,
      ImageView icon,
      TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.connectButton = connectButton;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static FragmentBaseServiceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_base_service_connect, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentBaseServiceConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal. With attachToRoot true, the inflated
    // tree is added to root.
    return ViewDataBinding.<FragmentBaseServiceConnectBinding>inflateInternal(inflater, R.layout.fragment_base_service_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseServiceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_base_service_connect, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentBaseServiceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned binding's root has no parent.
    return ViewDataBinding.<FragmentBaseServiceConnectBinding>inflateInternal(inflater, R.layout.fragment_base_service_connect, null, false, component);
  }

  public static FragmentBaseServiceConnectBinding bind(@NonNull View view) {
    // The view should be the root produced by inflating fragment_base_service_connect.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentBaseServiceConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for this view.
    return (FragmentBaseServiceConnectBinding)bind(component, view, R.layout.fragment_base_service_connect);
  }
}
