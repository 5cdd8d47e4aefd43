/*
 * Builds a VoiceSupportManager on demand by resolving five dependencies from their providers and
 * handing them, with the module instance, to VoiceSupportModule.provideVoiceSupportManager. The
 * constructor and create only store the providers, so no dependency is fetched until get runs. get
 * then pulls each provider and routes through the static proxy, which rejects a null result. The
 * static proxy also lets code that already holds the five dependencies call the module method
 * without any providers.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.settings.UserSettings;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.voicesupport.VoiceSupportManager;
import com.quamelia.evritix.voicesupport.VoiceSupportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceSupportModule_ProvideVoiceSupportManagerFactory
    implements Factory<VoiceSupportManager> {
  /**
   * The module instance does the actual construction; this factory adds nothing beyond fetching
   * inputs and a null check.
   */
  private final VoiceSupportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<VoiceSupportRepository> cloudfrontVoiceSupportRepositoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public VoiceSupportModule_ProvideVoiceSupportManagerFactory(
      VoiceSupportModule module,
      Provider<Context> contextProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<VoiceSupportRepository> cloudfrontVoiceSupportRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Fields are assigned as given with no null checks, so a null provider surfaces only as a
    // NullPointerException on the first get.
    this.module = module;
    this.contextProvider = contextProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.cloudfrontVoiceSupportRepositoryProvider = cloudfrontVoiceSupportRepositoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public VoiceSupportManager get() {
    // Each call resolves all five providers again, left to right in parameter order, and calls the
    // module method anew. Nothing is cached here, so any reuse of one manager depends on the
    // providers and the module.
    return provideVoiceSupportManager(
        module,
        contextProvider.get(),
        userSettingsProvider.get(),
        appConfigStorageProvider.get(),
        cloudfrontVoiceSupportRepositoryProvider.get(),
        buildUtilsProvider.get());
  }

  public static VoiceSupportModule_ProvideVoiceSupportManagerFactory create(
      VoiceSupportModule module,
      Provider<Context> contextProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<VoiceSupportRepository> cloudfrontVoiceSupportRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new VoiceSupportModule_ProvideVoiceSupportManagerFactory(
        module,
        contextProvider,
        userSettingsProvider,
        appConfigStorageProvider,
        cloudfrontVoiceSupportRepositoryProvider,
        buildUtilsProvider);
  }

  /** Proxies {@link VoiceSupportModule#provideVoiceSupportManager(Context, UserSettings, AppConfigStorage, VoiceSupportRepository, BuildUtils)}. */
  public static VoiceSupportManager provideVoiceSupportManager(
      VoiceSupportModule instance,
      Context context,
      UserSettings userSettings,
      AppConfigStorage appConfigStorage,
      VoiceSupportRepository cloudfrontVoiceSupportRepository,
      BuildUtils buildUtils) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVoiceSupportManager(
            context,
            userSettings,
            appConfigStorage,
            cloudfrontVoiceSupportRepository,
            buildUtils));
  }
}
