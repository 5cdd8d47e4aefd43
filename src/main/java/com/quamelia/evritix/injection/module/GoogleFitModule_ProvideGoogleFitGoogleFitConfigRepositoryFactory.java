/*
 * Supplies GoogleFitConfigRepository instances by calling
 * GoogleFitModule.provideGoogleFitGoogleFitConfigRepository with a SettingsManager, a
 * FirebaseConfigRepository and a BuildUtils. Construction only records the module and the three
 * providers. Each get() resolves one value from each provider, in argument order, and sends them
 * through the static helper, which calls the module and rejects a null result with a
 * NullPointerException. No repository is kept in this class, so every get() reaches the module
 * anew.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitGoogleFitConfigRepositoryFactory
    implements Factory<GoogleFitConfigRepository> {
  private final GoogleFitModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public GoogleFitModule_ProvideGoogleFitGoogleFitConfigRepositoryFactory(GoogleFitModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public GoogleFitConfigRepository get() {
    // The SettingsManager provider is asked first, then the Firebase config provider, then
    // BuildUtils, and an exception from any of them stops the later ones.
    return provideGoogleFitGoogleFitConfigRepository(module, settingsManagerProvider.get(), firebaseConfigRepositoryProvider.get(), buildUtilsProvider.get());
  }

  public static GoogleFitModule_ProvideGoogleFitGoogleFitConfigRepositoryFactory create(
      GoogleFitModule module, Provider<SettingsManager> settingsManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new GoogleFitModule_ProvideGoogleFitGoogleFitConfigRepositoryFactory(module, settingsManagerProvider, firebaseConfigRepositoryProvider, buildUtilsProvider);
  }

  /**
   * Lets a caller with resolved dependencies build the repository without providers, under the
   * same null check.
   */
  public static GoogleFitConfigRepository provideGoogleFitGoogleFitConfigRepository(
      GoogleFitModule instance, SettingsManager settingsManager,
      FirebaseConfigRepository firebaseConfigRepository, BuildUtils buildUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitGoogleFitConfigRepository(settingsManager, firebaseConfigRepository, buildUtils));
  }
}
