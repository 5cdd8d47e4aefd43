/*
 * Builds a SportAppSyncService on request. It takes seven dependencies from their providers and
 * hands them, together with a GoogleFitModule, to that module's provideGoogleFitSyncService
 * method. The factory stores only the module and the providers, so nothing is built until get() is
 * called, and each call repeats both the lookups and the module call. The static
 * provideGoogleFitSyncService entry point lets a caller that already holds the dependencies skip
 * the providers. Both paths reject a null result from the module.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.mapper.GoogleFitWorkoutSummaryMapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.sync_apps.SportAppSyncService;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManager;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitWorkoutsHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitSyncServiceFactory implements Factory<SportAppSyncService> {
  /**
   * The module whose instance method does the actual construction. Every get() call uses it, and
   * it is never replaced because the field is final.
   */
  private final GoogleFitModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<GoogleFitAuthManager> googleFitAuthManagerProvider;

  /**
   * This provider supplies a GoogleFitWorkoutsHistoryRepository despite the Db in the field name.
   * Its value goes into the fourth argument slot of the module method.
   */
  private final Provider<GoogleFitWorkoutsHistoryRepository> googleFitDbRepositoryProvider;

  private final Provider<GoogleFitWorkoutSummaryMapper> googleFitWorkoutSummaryMapperProvider;

  private final Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  /**
   * Stores references only and invokes no provider. A provider wired in here is first asked for
   * its value when get() runs.
   */
  public GoogleFitModule_ProvideGoogleFitSyncServiceFactory(GoogleFitModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<GoogleFitAuthManager> googleFitAuthManagerProvider,
      Provider<GoogleFitWorkoutsHistoryRepository> googleFitDbRepositoryProvider,
      Provider<GoogleFitWorkoutSummaryMapper> googleFitWorkoutSummaryMapperProvider,
      Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.googleFitAuthManagerProvider = googleFitAuthManagerProvider;
    this.googleFitDbRepositoryProvider = googleFitDbRepositoryProvider;
    this.googleFitWorkoutSummaryMapperProvider = googleFitWorkoutSummaryMapperProvider;
    this.googleFitConfigRepositoryProvider = googleFitConfigRepositoryProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  /**
   * Java evaluates arguments left to right, so the session store is requested first and the
   * analytics manager last. A provider that throws stops the call before the module method runs.
   */
  @Override
  public SportAppSyncService get() {
    return provideGoogleFitSyncService(module, sessionStoreProvider.get(), googleFitManagerProvider
        .get(), googleFitAuthManagerProvider.get(), googleFitDbRepositoryProvider.get(),
        googleFitWorkoutSummaryMapperProvider.get(), googleFitConfigRepositoryProvider.get(),
        legacyAnalyticsMgrProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order, and adds no
   * checks of its own.
   */
  public static GoogleFitModule_ProvideGoogleFitSyncServiceFactory create(GoogleFitModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<GoogleFitAuthManager> googleFitAuthManagerProvider,
      Provider<GoogleFitWorkoutsHistoryRepository> googleFitDbRepositoryProvider,
      Provider<GoogleFitWorkoutSummaryMapper> googleFitWorkoutSummaryMapperProvider,
      Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    return new GoogleFitModule_ProvideGoogleFitSyncServiceFactory(module, sessionStoreProvider,
        googleFitManagerProvider, googleFitAuthManagerProvider, googleFitDbRepositoryProvider,
        googleFitWorkoutSummaryMapperProvider, googleFitConfigRepositoryProvider,
        legacyAnalyticsMgrProvider);
  }

  /**
   * Performs the same construction as get() but with values already resolved, so no provider is
   * consulted.
   */
  public static SportAppSyncService provideGoogleFitSyncService(GoogleFitModule instance,
      SessionStore sessionStore, GoogleFitManager googleFitManager,
      GoogleFitAuthManager googleFitAuthManager,
      GoogleFitWorkoutsHistoryRepository googleFitDbRepository,
      GoogleFitWorkoutSummaryMapper googleFitWorkoutSummaryMapper,
      GoogleFitConfigRepository googleFitConfigRepository,
      LegacyAnalyticsMgr legacyAnalyticsMgr) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise. A module method that returns null therefore fails here
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitSyncService(sessionStore, googleFitManager, googleFitAuthManager, googleFitDbRepository, googleFitWorkoutSummaryMapper, googleFitConfigRepository, legacyAnalyticsMgr));
  }
}
