/*
 * Builds FragmentGuestModeImperialUnitsViewModel objects for Dagger from providers of a Context,
 * HalManager, UserSessionService, JrnyEventTracker and SettingsManager. Nothing is resolved at
 * construction. Each get() reads all five providers in field order and hands the values to
 * newInstance, whose parameter order must stay aligned with get().
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class FragmentGuestModeImperialUnitsViewModel_Factory implements Factory<FragmentGuestModeImperialUnitsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Stores the providers unchecked; a null one fails only when get() dereferences it.
   */
  public FragmentGuestModeImperialUnitsViewModel_Factory(Provider<Context> contextProvider,
      Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.halManagerProvider = halManagerProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public FragmentGuestModeImperialUnitsViewModel get() {
    // Returns a fresh view model on every call, with dependencies fetched at call time rather than
    // when the factory was built.
    return newInstance(contextProvider.get(), halManagerProvider.get(), userSessionServiceProvider.get(), jrnyEventTrackerProvider.get(), settingsManagerProvider.get());
  }

  /**
   * Same contract as the constructor, offered as a static method.
   */
  public static FragmentGuestModeImperialUnitsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new FragmentGuestModeImperialUnitsViewModel_Factory(contextProvider, halManagerProvider, userSessionServiceProvider, jrnyEventTrackerProvider, settingsManagerProvider);
  }

  /**
   * Constructs from already resolved objects. get() delegates here so the constructor is called in
   * one place.
   */
  public static FragmentGuestModeImperialUnitsViewModel newInstance(Context context,
      HalManager halManager, UserSessionService userSessionService,
      JrnyEventTracker jrnyEventTracker, SettingsManager settingsManager) {
    return new FragmentGuestModeImperialUnitsViewModel(context, halManager, userSessionService, jrnyEventTracker, settingsManager);
  }
}
