/*
 * Declares the binding type for the appbar_menu layout. It exposes thirteen view references as
 * public final fields and three bindable view-model variables: volume, top bar and radio button.
 * The setters are abstract, so the subclass decides how storing a value schedules a rebind, and
 * the getters return whatever the subclass last stored. The static inflate and bind factories each
 * reach ViewDataBinding.inflateInternal or the library's bind with R.layout.appbar_menu. The
 * library then returns the concrete subclass that matches the inflated layout.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView;
import com.quamelia.evritix.viewmodel.RadioButtonViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;

public abstract class AppbarMenuBinding extends ViewDataBinding {
  /**
   * View references are fixed at construction from the subclass's mapped array and never
   * reassigned.
   */
  @NonNull
  public final Button appBarGetMembership;

  @NonNull
  public final LinearLayout appBarIconContainer;

  @NonNull
  public final ImageView appBarMusicIconContainer;

  @NonNull
  public final ImageView appBarUsbIcon;

  @NonNull
  public final RelativeLayout appBarUsbIconContainer;

  @NonNull
  public final ImageView appBarVolumeIconContainer;

  @NonNull
  public final ImageView appbarOfflineImage;

  @NonNull
  public final FrameLayout appbarOfflineLayout;

  @NonNull
  public final ImageView bluetoothIconContainer;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final RelativeLayout profileIconContainer;

  /**
   * A custom view type, so the subclass must cast its array slot to CustomUserProfileIconRoundView
   * or construction fails with a ClassCastException.
   */
  @NonNull
  public final CustomUserProfileIconRoundView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * Protected so the subclass setters can write it; the getter below reads it back and may return
   * null if nothing was set.
   */
  @Bindable
  protected VolumeViewModel mVolume;

  @Bindable
  protected TopBarViewModel mTopBar;

  @Bindable
  protected RadioButtonViewModel mRadioButtonViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register; AppbarMenuBindingImpl
   * passes 3.
   */
  protected AppbarMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appBarGetMembership, LinearLayout appBarIconContainer,
      ImageView appBarMusicIconContainer, ImageView appBarUsbIcon,
      RelativeLayout appBarUsbIconContainer, ImageView appBarVolumeIconContainer,
      ImageView appbarOfflineImage, FrameLayout appbarOfflineLayout,
      ImageView bluetoothIconContainer, RelativeLayout halContainer,
      RelativeLayout profileIconContainer, CustomUserProfileIconRoundView profileImage,
      TextView profileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarGetMembership = appBarGetMembership;
    this.appBarIconContainer = appBarIconContainer;
    this.appBarMusicIconContainer = appBarMusicIconContainer;
    this.appBarUsbIcon = appBarUsbIcon;
    this.appBarUsbIconContainer = appBarUsbIconContainer;
    this.appBarVolumeIconContainer = appBarVolumeIconContainer;
    this.appbarOfflineImage = appbarOfflineImage;
    this.appbarOfflineLayout = appbarOfflineLayout;
    this.bluetoothIconContainer = bluetoothIconContainer;
    this.halContainer = halContainer;
    this.profileIconContainer = profileIconContainer;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  /**
   * Abstract: in AppbarMenuBindingImpl this setter only stores the reference and requests no
   * rebind.
   */
  public abstract void setVolume(@Nullable VolumeViewModel volume);

  @Nullable
  public VolumeViewModel getVolume() {
    return mVolume;
  }

  /**
   * In AppbarMenuBindingImpl this setter marks the top-bar flag and requests a rebind, which
   * recomputes the Bluetooth icon tint.
   */
  public abstract void setTopBar(@Nullable TopBarViewModel topBar);

  @Nullable
  public TopBarViewModel getTopBar() {
    return mTopBar;
  }

  /**
   * In AppbarMenuBindingImpl this setter also starts observing the new model, so its changes
   * trigger rebinds.
   */
  public abstract void setRadioButtonViewModel(@Nullable RadioButtonViewModel radioButtonViewModel);

  @Nullable
  public RadioButtonViewModel getRadioButtonViewModel() {
    return mRadioButtonViewModel;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static AppbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.appbar_menu and returns the binding that the library created for it.
    return ViewDataBinding.<AppbarMenuBinding>inflateInternal(inflater, R.layout.appbar_menu, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root gets no LayoutParams from a parent and is not
   * attached.
   */
  @NonNull
  public static AppbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false so the view stays detached until the caller adds it.
    return ViewDataBinding.<AppbarMenuBinding>inflateInternal(inflater, R.layout.appbar_menu, null, false, component);
  }

  /**
   * For a view that already holds an inflated appbar_menu layout, such as one brought in through
   * include.
   */
  public static AppbarMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the existing view.
    return (AppbarMenuBinding)bind(component, view, R.layout.appbar_menu);
  }
}
