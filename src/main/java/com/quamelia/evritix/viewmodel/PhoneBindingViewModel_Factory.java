/*
 * Builds PhoneBindingViewModel for Dagger from a HalManager, a user service and a settings
 * manager. get() resolves the three providers in that order, and newInstance hands them to the
 * view model constructor. create() just calls the factory constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.service.user.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneBindingViewModel_Factory implements Factory<PhoneBindingViewModel> {
  private final Provider<HalManager> halManagerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public PhoneBindingViewModel_Factory(Provider<HalManager> halManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.halManagerProvider = halManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public PhoneBindingViewModel get() {
    // Each call asks all three providers again and returns a new view model. If a provider throws,
    // the ones after it are skipped.
    return newInstance(halManagerProvider.get(), userServiceProvider.get(), settingsManagerProvider.get());
  }

  public static PhoneBindingViewModel_Factory create(Provider<HalManager> halManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new PhoneBindingViewModel_Factory(halManagerProvider, userServiceProvider, settingsManagerProvider);
  }

  /**
   * Usable without any provider when the three instances are already available.
   */
  public static PhoneBindingViewModel newInstance(HalManager halManager,
      UserService userService, SettingsManager settingsManager) {
    return new PhoneBindingViewModel(halManager, userService, settingsManager);
  }
}
