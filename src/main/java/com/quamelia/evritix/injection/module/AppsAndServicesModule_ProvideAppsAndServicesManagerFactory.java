/*
 * Supplies the AppsAndServicesManager that AppsAndServicesModule builds from a GoogleFitManager.
 * Each get() resolves the GoogleFitManager from its provider. The static
 * provideAppsAndServicesManager then passes it to the module method and throws on a null result,
 * so callers never receive null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.apps.AppsAndServicesManager;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsAndServicesModule_ProvideAppsAndServicesManagerFactory implements Factory<AppsAndServicesManager> {
  private final AppsAndServicesModule module;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  public AppsAndServicesModule_ProvideAppsAndServicesManagerFactory(AppsAndServicesModule module,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    this.module = module;
    this.googleFitManagerProvider = googleFitManagerProvider;
  }

  @Override
  public AppsAndServicesManager get() {
    // The GoogleFitManager is resolved here, on each get(), not at construction, so building this
    // factory does not create one.
    return provideAppsAndServicesManager(module, googleFitManagerProvider.get());
  }

  public static AppsAndServicesModule_ProvideAppsAndServicesManagerFactory create(
      AppsAndServicesModule module, Provider<GoogleFitManager> googleFitManagerProvider) {
    return new AppsAndServicesModule_ProvideAppsAndServicesManagerFactory(module, googleFitManagerProvider);
  }

  public static AppsAndServicesManager provideAppsAndServicesManager(AppsAndServicesModule instance,
      GoogleFitManager googleFitManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsAndServicesManager(googleFitManager));
  }
}
