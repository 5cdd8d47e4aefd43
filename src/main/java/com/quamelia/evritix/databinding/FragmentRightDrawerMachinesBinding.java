/*
 * Gives typed access to the 26 views of the fragment_right_drawer_machines layout. Among them are
 * an audio player area, a group of btc views with separate connected and not-connected containers,
 * a RecyclerView of connections, error and no-machine-found panels, and a row of action layouts.
 * The protected constructor takes the views in a fixed order and stores each in a final field, so
 * any reordering of fields must be matched in every subclass call. Instances come from the inflate
 * overloads or from bind. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated ones, which call ViewDataBinding with this
 * layout's resource id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quamelia.evritix.R;

public abstract class FragmentRightDrawerMachinesBinding extends ViewDataBinding {
  /**
   * Container and title holder of the audio player part of the layout.
   */
  @NonNull
  public final LinearLayout audioPlayerContainer;

  @NonNull
  public final LinearLayout audioPlayerTitleContainerLl;

  @NonNull
  public final Button bluetoothErrorActionButton;

  /**
   * btcConnectedContainerRl and btcNotConnectedContainerRl are separate RelativeLayouts, so
   * callers can show one and hide the other independently.
   */
  @NonNull
  public final RelativeLayout btcConnectedContainerRl;

  @NonNull
  public final LinearLayout btcContainerLl;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * btcTitleDivider, connectionsListShadow and machineListTopAnchor.
   */
  @NonNull
  public final View btcContentDivider;

  @NonNull
  public final TextView btcDisconnectTv;

  /**
   * A Lottie animation view, controlled through the Lottie library's API rather than ImageView
   * methods.
   */
  @NonNull
  public final LottieAnimationView btcEnabledLav;

  @NonNull
  public final ImageView btcIconIv;

  @NonNull
  public final TextView btcMsgTv;

  @NonNull
  public final TextView btcNameTv;

  @NonNull
  public final RelativeLayout btcNotConnectedContainerRl;

  @NonNull
  public final View btcTitleDivider;

  @NonNull
  public final LinearLayout connectDrawerButtonsLayout;

  @NonNull
  public final LinearLayout connectManageWifiLayout;

  /**
   * The binding only exposes this RecyclerView; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView connectionsList;

  @NonNull
  public final View connectionsListShadow;

  /**
   * Although named like a button, this is a LinearLayout, so click handling must be attached to
   * the layout itself.
   */
  @NonNull
  public final LinearLayout disconnectButton;

  /**
   * Error container with its own title and message TextViews, held in the two fields that follow.
   */
  @NonNull
  public final LinearLayout machineDrawerErrorContainer;

  @NonNull
  public final TextView machineDrawerErrorMessage;

  @NonNull
  public final TextView machineDrawerErrorTitle;

  @NonNull
  public final LinearLayout machineListContainer;

  @NonNull
  public final View machineListTopAnchor;

  @NonNull
  public final LinearLayout needHelp;

  /**
   * Container and message shown for the no-machine-found case.
   */
  @NonNull
  public final LinearLayout noMachineFoundContainer;

  @NonNull
  public final TextView noMachineFoundMessage;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout.
   */
  protected FragmentRightDrawerMachinesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioPlayerContainer,
      LinearLayout audioPlayerTitleContainerLl, Button bluetoothErrorActionButton,
      RelativeLayout btcConnectedContainerRl, LinearLayout btcContainerLl, View btcContentDivider,
      TextView btcDisconnectTv, LottieAnimationView btcEnabledLav, ImageView btcIconIv,
      TextView btcMsgTv, TextView btcNameTv, RelativeLayout btcNotConnectedContainerRl,
      View btcTitleDivider, LinearLayout connectDrawerButtonsLayout,
      LinearLayout connectManageWifiLayout, RecyclerView connectionsList,
      View connectionsListShadow, LinearLayout disconnectButton,
      LinearLayout machineDrawerErrorContainer, TextView machineDrawerErrorMessage,
      TextView machineDrawerErrorTitle, LinearLayout machineListContainer, View machineListTopAnchor,
      LinearLayout needHelp, LinearLayout noMachineFoundContainer, TextView noMachineFoundMessage) {
    // The parent must be set up before the views are stored, as Java requires super to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerContainer = audioPlayerContainer;
    this.audioPlayerTitleContainerLl = audioPlayerTitleContainerLl;
    this.bluetoothErrorActionButton = bluetoothErrorActionButton;
    this.btcConnectedContainerRl = btcConnectedContainerRl;
    this.btcContainerLl = btcContainerLl;
    this.btcContentDivider = btcContentDivider;
    this.btcDisconnectTv = btcDisconnectTv;
    this.btcEnabledLav = btcEnabledLav;
    this.btcIconIv = btcIconIv;
    this.btcMsgTv = btcMsgTv;
    this.btcNameTv = btcNameTv;
    this.btcNotConnectedContainerRl = btcNotConnectedContainerRl;
    this.btcTitleDivider = btcTitleDivider;
    this.connectDrawerButtonsLayout = connectDrawerButtonsLayout;
    this.connectManageWifiLayout = connectManageWifiLayout;
    this.connectionsList = connectionsList;
    this.connectionsListShadow = connectionsListShadow;
    this.disconnectButton = disconnectButton;
    this.machineDrawerErrorContainer = machineDrawerErrorContainer;
    this.machineDrawerErrorMessage = machineDrawerErrorMessage;
    this.machineDrawerErrorTitle = machineDrawerErrorTitle;
    this.machineListContainer = machineListContainer;
    this.machineListTopAnchor = machineListTopAnchor;
    this.needHelp = needHelp;
    this.noMachineFoundContainer = noMachineFoundContainer;
    this.noMachineFoundMessage = noMachineFoundMessage;
  }

  @NonNull
  public static FragmentRightDrawerMachinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerMachinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_right_drawer_machines. root is the parent only when attachToRoot is true;
    // otherwise it just supplies layout parameters.
    return ViewDataBinding.<FragmentRightDrawerMachinesBinding>inflateInternal(inflater, R.layout.fragment_right_drawer_machines, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRightDrawerMachinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightDrawerMachinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached for the caller to add.
    return ViewDataBinding.<FragmentRightDrawerMachinesBinding>inflateInternal(inflater, R.layout.fragment_right_drawer_machines, null, false, component);
  }

  public static FragmentRightDrawerMachinesBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRightDrawerMachinesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_right_drawer_machines.
    return (FragmentRightDrawerMachinesBinding)bind(component, view, R.layout.fragment_right_drawer_machines);
  }
}
