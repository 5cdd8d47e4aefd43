/*
 * Builds a VoiceSupportApi for injection by passing a Gson and an AppConfigStorage into
 * VoiceSupportModule's provideVoiceSupportApi. Both inputs are held as Providers and read inside
 * get, Gson first. The static helper calls the module and null-checks the result before returning
 * it.
 */
package com.quamelia.evritix.injection.module;

import com.google.gson.Gson;
import com.quamelia.evritix.api.VoiceSupportApi;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceSupportModule_ProvideVoiceSupportApiFactory implements Factory<VoiceSupportApi> {
  private final VoiceSupportModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * The same AppConfigStorage type is also passed straight into the voice support repository by
   * its own factory.
   */
  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public VoiceSupportModule_ProvideVoiceSupportApiFactory(VoiceSupportModule module,
      Provider<Gson> gsonProvider, Provider<AppConfigStorage> appConfigStorageProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  @Override
  public VoiceSupportApi get() {
    // The Gson Provider is read before the AppConfigStorage Provider, by argument order; if the
    // first throws, the second is not requested.
    return provideVoiceSupportApi(module, gsonProvider.get(), appConfigStorageProvider.get());
  }

  public static VoiceSupportModule_ProvideVoiceSupportApiFactory create(VoiceSupportModule module,
      Provider<Gson> gsonProvider, Provider<AppConfigStorage> appConfigStorageProvider) {
    return new VoiceSupportModule_ProvideVoiceSupportApiFactory(module, gsonProvider, appConfigStorageProvider);
  }

  public static VoiceSupportApi provideVoiceSupportApi(VoiceSupportModule instance, Gson gson,
      AppConfigStorage appConfigStorage) {
    // A null VoiceSupportApi from the module raises a NullPointerException here and is never
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceSupportApi(gson, appConfigStorage));
  }
}
