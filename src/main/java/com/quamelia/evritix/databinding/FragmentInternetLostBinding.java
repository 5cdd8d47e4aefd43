/*
 * Gives typed access to the two buttons and the message label of the fragment_internet_lost
 * layout. It also offers static factories that either inflate that layout or attach to a view tree
 * already inflated from it. Each factory ends in one of two ViewDataBinding calls, inflateInternal
 * or bind, with the layout id fixed. The concrete subclass returned by those calls fills the three
 * fields through the protected constructor.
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

/**
 * Abstract, so instances come only from the factories below; each view field is final and set
 * once, so it stays tied to the tree that was inflated or bound.
 */
public abstract class FragmentInternetLostBinding extends ViewDataBinding {
  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final Button manageWifiBtn;

  @NonNull
  public final TextView messageLabel;

  protected FragmentInternetLostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dismissBtn,
      Button manageWifiBtn,
      TextView messageLabel) {
    // The superclass is set up before the fields, with _localFieldCount telling it how many
    // observable slots a subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissBtn = dismissBtn;
    this.manageWifiBtn = manageWifiBtn;
    this.messageLabel = messageLabel;
  }

  /**
   * Uses the default binding component; with a non-null root and attachToRoot false, the root only
   * supplies layout parameters to the new tree.
   */
  @NonNull
  public static FragmentInternetLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_internet_lost, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentInternetLostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternetLostBinding>inflateInternal(inflater, R.layout.fragment_internet_lost, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new tree gets no parent layout parameters and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentInternetLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_internet_lost, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentInternetLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternetLostBinding>inflateInternal(inflater, R.layout.fragment_internet_lost, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_internet_lost instead of inflating a new one.
   */
  public static FragmentInternetLostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentInternetLostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternetLostBinding)bind(component, view, R.layout.fragment_internet_lost);
  }
}
