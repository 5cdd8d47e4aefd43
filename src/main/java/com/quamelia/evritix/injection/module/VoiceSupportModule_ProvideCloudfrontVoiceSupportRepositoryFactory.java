/*
 * Constructs a VoiceSupportRepository by calling VoiceSupportModule's
 * provideCloudfrontVoiceSupportRepository with eight dependencies: a Context, a VoiceSupportApi,
 * an ApiWrapper, a HashingService, an AppConfigStorage, a VoiceSupportCache, a CoroutineScope and
 * a CoroutineDispatcher. Each sits behind its own Provider, stored by the constructor and read
 * only inside get. Several of these types are also made by neighbouring factories.
 * VoiceSupportModule_ProvideVoiceSupportApiFactory yields the VoiceSupportApi, the cache factory
 * yields the VoiceSupportCache, and the hashing factory yields the HashingService that the cache
 * also takes. The module's result is null-checked before it is returned.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.api.VoiceSupportApi;
import com.quamelia.evritix.managers.HashingService;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.voicesupport.VoiceSupportCache;
import com.quamelia.evritix.voicesupport.VoiceSupportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory implements Factory<VoiceSupportRepository> {
  private final VoiceSupportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VoiceSupportApi> voiceSupportApiProvider;

  /**
   * Carries the ApiWrapper passed as einsteinApiWrapper. It is a binding separate from
   * voiceSupportApiProvider, so the repository receives both an ApiWrapper and a VoiceSupportApi.
   */
  private final Provider<ApiWrapper> einsteinApiWrapperProvider;

  /**
   * The same HashingService type is also passed into the VoiceSupportCache by its own factory, so
   * both objects can end up working with a HashingService.
   */
  private final Provider<HashingService> hashingServiceProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  /**
   * The cache is built from its own inputs, a Context, a HashingService and a BuildUtils, when
   * this Provider is read.
   */
  private final Provider<VoiceSupportCache> voiceSupportCacheProvider;

  /**
   * Scope handed to the repository as externalScope; how long it lives is set by whoever binds it,
   * not by this factory.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Dispatcher handed to the repository as ioDispatcher, next to the scope.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the eight Providers without calling any of them, so building this factory resolves none
   * of the dependencies.
   */
  public VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory(
      VoiceSupportModule module, Provider<Context> contextProvider,
      Provider<VoiceSupportApi> voiceSupportApiProvider,
      Provider<ApiWrapper> einsteinApiWrapperProvider,
      Provider<HashingService> hashingServiceProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<VoiceSupportCache> voiceSupportCacheProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.voiceSupportApiProvider = voiceSupportApiProvider;
    this.einsteinApiWrapperProvider = einsteinApiWrapperProvider;
    this.hashingServiceProvider = hashingServiceProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.voiceSupportCacheProvider = voiceSupportCacheProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VoiceSupportRepository get() {
    // All eight Providers are read in parameter order within one call: Context, API, ApiWrapper,
    // hashing, config, cache, scope, dispatcher. Reading the cache Provider can trigger its own
    // Context and HashingService lookups. An exception at any step stops the later lookups, and
    // the module method is never reached.
    return provideCloudfrontVoiceSupportRepository(module, contextProvider.get(), voiceSupportApiProvider.get(), einsteinApiWrapperProvider.get(), hashingServiceProvider.get(), appConfigStorageProvider.get(), voiceSupportCacheProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The parameter order is positional and has to match the constructor exactly. Several Providers
   * share broad types such as Context, so a swap that still compiles is possible only where the
   * generic types line up.
   */
  public static VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory create(
      VoiceSupportModule module, Provider<Context> contextProvider,
      Provider<VoiceSupportApi> voiceSupportApiProvider,
      Provider<ApiWrapper> einsteinApiWrapperProvider,
      Provider<HashingService> hashingServiceProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<VoiceSupportCache> voiceSupportCacheProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory(module, contextProvider, voiceSupportApiProvider, einsteinApiWrapperProvider, hashingServiceProvider, appConfigStorageProvider, voiceSupportCacheProvider, externalScopeProvider, ioDispatcherProvider);
  }

  /**
   * Takes the eight dependencies as resolved values, so get's Provider lookups and the module call
   * can be reached on their own.
   */
  public static VoiceSupportRepository provideCloudfrontVoiceSupportRepository(
      VoiceSupportModule instance, Context context, VoiceSupportApi voiceSupportApi,
      ApiWrapper einsteinApiWrapper, HashingService hashingService,
      AppConfigStorage appConfigStorage, VoiceSupportCache voiceSupportCache,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // repository fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudfrontVoiceSupportRepository(context, voiceSupportApi, einsteinApiWrapper, hashingService, appConfigStorage, voiceSupportCache, externalScope, ioDispatcher));
  }
}
