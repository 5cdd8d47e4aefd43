/*
 * Produces ProfileAboutViewModel objects from eight providers, including an Android Context,
 * session store, support service, time settings and build utilities. The providers are stored at
 * construction and only resolved inside get(), which fetches one value from each in parameter
 * order and hands the set to newInstance. Each get() therefore yields a new view model, built from
 * whatever the providers return at that moment.
 */
package com.quamelia.evritix.viewmodel.profile;

import android.content.Context;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.service.support.ISupportService;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAboutViewModel_Factory implements Factory<ProfileAboutViewModel> {
  /**
   * The Context is fetched on every get() rather than captured once, so each view model receives
   * whatever Context the binding yields at call time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<ISupportService> supportServiceProvider;

  /**
   * Named for an analytics manager, this field supplies the LegacyAnalyticsMgr argument in the
   * fifth position.
   */
  private final Provider<LegacyAnalyticsMgr> analyticsManagerProvider;

  private final Provider<TimeSettingsService> timeSettingsServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Stores the eight providers as given; no null check is made, so a missing one shows up only
   * when get() dereferences it.
   */
  public ProfileAboutViewModel_Factory(Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ISupportService> supportServiceProvider,
      Provider<LegacyAnalyticsMgr> analyticsManagerProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.supportServiceProvider = supportServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.timeSettingsServiceProvider = timeSettingsServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public ProfileAboutViewModel get() {
    // Context is resolved first and BuildUtils last. If a provider throws midway, the providers
    // after it are never called.
    return newInstance(contextProvider.get(), sessionStoreProvider.get(), connectionManagerProvider.get(), supportServiceProvider.get(), analyticsManagerProvider.get(), timeSettingsServiceProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Thin static wrapper over the constructor that adds no caching or validation.
   */
  public static ProfileAboutViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ISupportService> supportServiceProvider,
      Provider<LegacyAnalyticsMgr> analyticsManagerProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new ProfileAboutViewModel_Factory(contextProvider, sessionStoreProvider, connectionManagerProvider, supportServiceProvider, analyticsManagerProvider, timeSettingsServiceProvider, settingsManagerProvider, buildUtilsProvider);
  }

  /**
   * Lets callers with ready instances build the view model directly. The parameter order, Context
   * first and BuildUtils last, must match the ProfileAboutViewModel constructor, and the distinct
   * types keep that checked at compile time.
   */
  public static ProfileAboutViewModel newInstance(Context context, SessionStore sessionStore,
      MachineConnectionWrapper machineConnectionWrapper, ISupportService supportService,
      LegacyAnalyticsMgr legacyAnalyticsMgr, TimeSettingsService timeSettingsService,
      SettingsManager settingsManager, BuildUtils buildUtils) {
    return new ProfileAboutViewModel(context, sessionStore, machineConnectionWrapper, supportService, legacyAnalyticsMgr, timeSettingsService, settingsManager, buildUtils);
  }
}
