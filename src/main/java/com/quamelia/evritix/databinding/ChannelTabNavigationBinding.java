/*
 * Gives typed access to the views of the channel_tab_navigation layout, plus static factories that
 * inflate that layout or wrap a tree already inflated from it. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which call
 * into ViewDataBinding. Concrete subclasses call the constructor, each passing the views of one
 * layout variant and null for the rest, so which fields are null depends on the variant inflated.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quamelia.evritix.R;

@SuppressWarnings("unchecked")
public abstract class ChannelTabNavigationBinding extends ViewDataBinding {
  /**
   * Set only by ChannelTabNavigationBindingSw600dpImpl, as are the other explore, favorites, learn
   * and library fields; ChannelTabNavigationBindingImpl passes null for all five.
   */
  @NonNull
  public final Button channelExploreTheWorld;

  @NonNull
  public final LinearLayout channelExploreTheWorldLayout;

  @NonNull
  public final Button channelFavorites;

  /**
   * Set only by ChannelTabNavigationBindingImpl, as are the hamburger view, selected tab and
   * channelTabPhone; the other subclass passes null for these four.
   */
  @NonNull
  public final FrameLayout channelHamburgerMenuContainer;

  @NonNull
  public final LottieAnimationView channelHamburgerView;

  @NonNull
  public final Button channelLearn;

  @NonNull
  public final Button channelLibrary;

  /**
   * This is the layout's root view, bindings[0] in both subclasses, which makes it the one view
   * field set in every variant.
   */
  @NonNull
  public final View channelNavigationBar;

  @NonNull
  public final Button channelSelectedTab;

  @NonNull
  public final RelativeLayout channelTabPhone;

  /**
   * Both subclasses pass 0 for _localFieldCount because the layout has no observed fields.
   */
  protected ChannelTabNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button channelExploreTheWorld,
      LinearLayout channelExploreTheWorldLayout, Button channelFavorites,
      FrameLayout channelHamburgerMenuContainer, LottieAnimationView channelHamburgerView,
      Button channelLearn, Button channelLibrary, View channelNavigationBar,
      Button channelSelectedTab, RelativeLayout channelTabPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelExploreTheWorld = channelExploreTheWorld;
    this.channelExploreTheWorldLayout = channelExploreTheWorldLayout;
    this.channelFavorites = channelFavorites;
    this.channelHamburgerMenuContainer = channelHamburgerMenuContainer;
    this.channelHamburgerView = channelHamburgerView;
    this.channelLearn = channelLearn;
    this.channelLibrary = channelLibrary;
    this.channelNavigationBar = channelNavigationBar;
    this.channelSelectedTab = channelSelectedTab;
    this.channelTabPhone = channelTabPhone;
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot false only lends its layout params
   * to the inflated view.
   */
  @NonNull
  public static ChannelTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.channel_tab_navigation, root, attachToRoot, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ChannelTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal builds the subclass that matches the resource variant of the layout actually
    // inflated.
    return (ChannelTabNavigationBinding)ViewDataBinding.<ChannelTabNavigationBinding>inflateInternal(inflater, R.layout.channel_tab_navigation, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root element's layout_ attributes yield no params until a container
   * adds the view.
   */
  @NonNull
  public static ChannelTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.channel_tab_navigation, null, false, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ChannelTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ChannelTabNavigationBinding)ViewDataBinding.<ChannelTabNavigationBinding>inflateInternal(inflater, R.layout.channel_tab_navigation, null, false, bindingComponent);
  }

  public static ChannelTabNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent) 
   */
  @Deprecated
  public static ChannelTabNavigationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // If the view already carries a binding, that binding is returned rather than a second one
    // being built.
    return (ChannelTabNavigationBinding)bind(bindingComponent, view, R.layout.channel_tab_navigation);
  }
}
