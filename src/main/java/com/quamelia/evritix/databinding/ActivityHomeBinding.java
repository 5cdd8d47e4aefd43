/*
 * Declares the typed handle to the activity_home layout. It exposes a public field for each view
 * or included binding that has an id, three bindable view-model slots, and static factories that
 * inflate or bind that layout. Concrete subclasses fill the fields from the mapped view array and
 * implement the three abstract setters, which store the value, mark it dirty and schedule a
 * rebind. The getters here read the protected fields that those setters write.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.tabs.TabLayout;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView;
import com.quamelia.evritix.viewmodel.RadioButtonViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * This is the binding of the included appbar_menu layout, not a plain view. The concrete classes
   * push the three view models below into it whenever they are marked dirty.
   */
  @NonNull
  public final AppbarMenuBinding appBar;

  @NonNull
  public final JrnyBottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout fragmentModalView;

  /**
   * This is the binding of the included generic_error_screen layout. The concrete classes register
   * it as a contained binding, so it rebinds in the same pass as this one.
   */
  @NonNull
  public final GenericErrorScreenBinding genericErrorScreen;

  @NonNull
  public final FragmentContainerView modalityPickerBarFragment;

  @NonNull
  public final FragmentContainerView modalsContainer;

  @NonNull
  public final TabLayout workoutSubmenu;

  @NonNull
  public final View workoutSubmenuUnderline;

  /**
   * This is the binding of the included fragment_top_tab_navigation layout. Like the other two
   * includes, it is invalidated and executed together with this binding.
   */
  @NonNull
  public final FragmentTopTabNavigationBinding workoutsNavigationBar;

  @Bindable
  protected RadioButtonViewModel mRadioButtonViewModel;

  @Bindable
  protected TopBarViewModel mTopBar;

  @Bindable
  protected VolumeViewModel mVolume;

  /**
   * _localFieldCount is the number of observed sub-objects. The concrete classes pass 3, one for
   * each included binding.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarMenuBinding appBar,
      JrnyBottomNavigationView bottomNavigation,
      FrameLayout container,
      FrameLayout fragmentModalView,
      GenericErrorScreenBinding genericErrorScreen,
      FragmentContainerView modalityPickerBarFragment,
      FragmentContainerView modalsContainer,
      TabLayout workoutSubmenu,
      View workoutSubmenuUnderline,
      FragmentTopTabNavigationBinding workoutsNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.fragmentModalView = fragmentModalView;
    this.genericErrorScreen = genericErrorScreen;
    this.modalityPickerBarFragment = modalityPickerBarFragment;
    this.modalsContainer = modalsContainer;
    this.workoutSubmenu = workoutSubmenu;
    this.workoutSubmenuUnderline = workoutSubmenuUnderline;
    this.workoutsNavigationBar = workoutsNavigationBar;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so the app bar sees the new value on the
   * next binding pass, not at once.
   */
  public abstract void setRadioButtonViewModel(@Nullable RadioButtonViewModel radioButtonViewModel);

  @Nullable
  public RadioButtonViewModel getRadioButtonViewModel() {
    return mRadioButtonViewModel;
  }

  public abstract void setTopBar(@Nullable TopBarViewModel topBar);

  @Nullable
  public TopBarViewModel getTopBar() {
    return mTopBar;
  }

  public abstract void setVolume(@Nullable VolumeViewModel volume);

  @Nullable
  public VolumeViewModel getVolume() {
    return mVolume;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root still has to be placed in
   * a view hierarchy.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, using the default binding
   * component.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
