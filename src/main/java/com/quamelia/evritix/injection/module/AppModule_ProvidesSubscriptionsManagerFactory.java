/*
 * Builds a SubscriptionsManager from an ApiWrapper, a SessionStore and a Context by handing them
 * to AppModule. The constructor and create() only keep the providers. get() resolves them in that
 * order and passes the values on, and the static method rejects a null result with a
 * NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.SubscriptionsManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSubscriptionsManagerFactory implements Factory<SubscriptionsManager> {
  private final AppModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Context> contextProvider;

  /**
   * Performs no lookups and no null checks; a null provider fails only when get() calls it.
   */
  public AppModule_ProvidesSubscriptionsManagerFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionsManager get() {
    // Arguments are evaluated left to right, so the API wrapper is fetched first and the Context
    // last. A failure in one lookup skips the rest, and each call builds the arguments again.
    return providesSubscriptionsManager(module, apiWrapperProvider.get(), sessionStoreProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesSubscriptionsManagerFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesSubscriptionsManagerFactory(module, apiWrapperProvider, sessionStoreProvider, contextProvider);
  }

  public static SubscriptionsManager providesSubscriptionsManager(AppModule instance,
      ApiWrapper apiWrapper, SessionStore sessionStore, Context context) {
    // The module receives the values in the order api, session, context, and a null return becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsManager(apiWrapper, sessionStore, context));
  }
}
