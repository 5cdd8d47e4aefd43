/*
 * Creates ConnectGoogleFitViewModel objects in two stages: the constructor receives the Google Fit
 * manager and config repository, then two further dependencies are written into the new object's
 * fields. get() drives both stages through the static injection methods, so field assignment
 * matches what the members injector does for existing instances. newInstance alone returns an
 * object whose injected fields are still unset.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectGoogleFitViewModel_Factory implements Factory<ConnectGoogleFitViewModel> {
  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider;

  private final Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  public ConnectGoogleFitViewModel_Factory(Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider,
      Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.googleFitConfigRepositoryProvider = googleFitConfigRepositoryProvider;
    this.serviceAuthenticationHandlerProvider = serviceAuthenticationHandlerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  @Override
  public ConnectGoogleFitViewModel get() {
    // Only the two constructor dependencies are resolved at this point. The authentication handler
    // and analytics manager are set afterwards, so the view model's constructor cannot rely on
    // them.
    ConnectGoogleFitViewModel instance = newInstance(googleFitManagerProvider.get(), googleFitConfigRepositoryProvider.get());
    // Field injection has to follow construction. The handler is set before the analytics manager,
    // the same order injectMembers uses.
    ServiceAuthenticationViewModel_MembersInjector.injectServiceAuthenticationHandler(instance, serviceAuthenticationHandlerProvider.get());
    ConnectGoogleFitViewModel_MembersInjector.injectLegacyAnalyticsMgr(instance, legacyAnalyticsMgrProvider.get());
    return instance;
  }

  public static ConnectGoogleFitViewModel_Factory create(
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider,
      Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    return new ConnectGoogleFitViewModel_Factory(googleFitManagerProvider, googleFitConfigRepositoryProvider, serviceAuthenticationHandlerProvider, legacyAnalyticsMgrProvider);
  }

  public static ConnectGoogleFitViewModel newInstance(GoogleFitManager googleFitManager,
      GoogleFitConfigRepository googleFitConfigRepository) {
    // Callers that use this directly must inject the remaining two fields themselves, for example
    // through the members injector.
    return new ConnectGoogleFitViewModel(googleFitManager, googleFitConfigRepository);
  }
}
