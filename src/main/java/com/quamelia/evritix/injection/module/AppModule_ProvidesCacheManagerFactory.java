/*
 * Supplies a CacheManager that AppModule builds from an ApiWrapper, an Android Context, an
 * HttpProxyCacheServer from the danikula videocache library and a SettingsManager. get() asks the
 * four providers in that order, then the static providesCacheManager calls the module and throws
 * if it returns null. HttpProxyCacheServer is the type that AppModule_ProvidesCacheServerFactory
 * in this package returns.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCacheManagerFactory implements Factory<CacheManager> {
  private final AppModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Resolved third, after the ApiWrapper and the Context, on every get(); no instance is kept
   * between calls.
   */
  private final Provider<HttpProxyCacheServer> cacheServerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvidesCacheManagerFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<Context> contextProvider,
      Provider<HttpProxyCacheServer> cacheServerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.contextProvider = contextProvider;
    this.cacheServerProvider = cacheServerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public CacheManager get() {
    return providesCacheManager(module, apiWrapperProvider.get(), contextProvider.get(), cacheServerProvider.get(), settingsManagerProvider.get());
  }

  public static AppModule_ProvidesCacheManagerFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<Context> contextProvider,
      Provider<HttpProxyCacheServer> cacheServerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppModule_ProvidesCacheManagerFactory(module, apiWrapperProvider, contextProvider, cacheServerProvider, settingsManagerProvider);
  }

  /**
   * This static form lets callers pass instances directly. Its argument order must match the
   * parameter order of the module method, and the result is only checked for null.
   */
  public static CacheManager providesCacheManager(AppModule instance, ApiWrapper apiWrapper,
      Context context, HttpProxyCacheServer cacheServer, SettingsManager settingsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesCacheManager(apiWrapper, context, cacheServer, settingsManager));
  }
}
