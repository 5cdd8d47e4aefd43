/*
 * Supplies an HttpProxyCacheServer from the danikula videocache library by passing an Android
 * Context to AppModule's providesCacheServer. Each get() repeats the Context lookup and the module
 * call, and a null result throws.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCacheServerFactory implements Factory<HttpProxyCacheServer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesCacheServerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpProxyCacheServer get() {
    return providesCacheServer(module, contextProvider.get());
  }

  public static AppModule_ProvidesCacheServerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesCacheServerFactory(module, contextProvider);
  }

  /**
   * Its result type is the one AppModule_ProvidesCacheManagerFactory takes as its cacheServer
   * dependency.
   */
  public static HttpProxyCacheServer providesCacheServer(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCacheServer(context));
  }
}
