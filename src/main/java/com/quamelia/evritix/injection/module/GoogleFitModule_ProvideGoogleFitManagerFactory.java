/*
 * Supplies GoogleFitManager instances from GoogleFitModule, combining a GoogleFitAuthManager, a
 * GoogleFitRepository and a GoogleFitConfigRepository. The three are held as providers and
 * resolved only when get() runs, one value from each per call. They then pass through the static
 * helper, which calls the module and throws a NullPointerException on a null result. This factory
 * caches nothing, so each get() asks the module again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManager;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitManagerFactory
    implements Factory<GoogleFitManager> {
  private final GoogleFitModule module;

  private final Provider<GoogleFitAuthManager> authManagerProvider;

  private final Provider<GoogleFitRepository> repositoryProvider;

  private final Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider;

  public GoogleFitModule_ProvideGoogleFitManagerFactory(GoogleFitModule module,
      Provider<GoogleFitAuthManager> authManagerProvider,
      Provider<GoogleFitRepository> repositoryProvider,
      Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.googleFitConfigRepositoryProvider = googleFitConfigRepositoryProvider;
  }

  @Override
  public GoogleFitManager get() {
    // Arguments are evaluated left to right, so the auth manager is resolved before the repository
    // and the config repository. Whether each is new or shared is up to its provider.
    return provideGoogleFitManager(module, authManagerProvider.get(), repositoryProvider.get(), googleFitConfigRepositoryProvider.get());
  }

  public static GoogleFitModule_ProvideGoogleFitManagerFactory create(GoogleFitModule module,
      Provider<GoogleFitAuthManager> authManagerProvider,
      Provider<GoogleFitRepository> repositoryProvider,
      Provider<GoogleFitConfigRepository> googleFitConfigRepositoryProvider) {
    return new GoogleFitModule_ProvideGoogleFitManagerFactory(module, authManagerProvider, repositoryProvider, googleFitConfigRepositoryProvider);
  }

  /**
   * Usable without providers by code that already holds all three values, and the null check still
   * applies.
   */
  public static GoogleFitManager provideGoogleFitManager(GoogleFitModule instance,
      GoogleFitAuthManager authManager, GoogleFitRepository repository,
      GoogleFitConfigRepository configRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitManager(authManager, repository, configRepository));
  }
}
