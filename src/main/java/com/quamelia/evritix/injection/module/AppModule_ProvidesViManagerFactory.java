/*
 * Supplies a RunningAbilityManager through AppModule.providesViManager. It resolves an ApiWrapper,
 * a UserAdditionalDataRepository, a SessionStore and a Gson instance from their providers. get
 * resolves them and delegates to the static helper, which calls the module and rejects a null
 * result. Nothing is held between calls, so each get repeats all four lookups and the module call.
 */
package com.quamelia.evritix.injection.module;

import com.google.gson.Gson;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.runningability.RunningAbilityManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesViManagerFactory implements Factory<RunningAbilityManager> {
  private final AppModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are only recorded here, so building the factory does not build any of the four
   * dependencies.
   */
  public AppModule_ProvidesViManagerFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.userAdditionalDataRepositoryProvider = userAdditionalDataRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RunningAbilityManager get() {
    // The four providers are queried left to right in the module method's parameter order; an
    // exception from one of them stops the later lookups and no manager is returned.
    return providesViManager(module, apiWrapperProvider.get(), userAdditionalDataRepositoryProvider.get(), sessionStoreProvider.get(), gsonProvider.get());
  }

  /**
   * Static alternative to the constructor; each call creates a new factory over the given
   * providers.
   */
  public static AppModule_ProvidesViManagerFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesViManagerFactory(module, apiWrapperProvider, userAdditionalDataRepositoryProvider, sessionStoreProvider, gsonProvider);
  }

  /**
   * Lets a caller that already holds the four instances get a manager without provider lookups,
   * still subject to the null check.
   */
  public static RunningAbilityManager providesViManager(AppModule instance, ApiWrapper apiWrapper,
      UserAdditionalDataRepository userAdditionalDataRepository, SessionStore sessionStore,
      Gson gson) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesViManager(apiWrapper, userAdditionalDataRepository, sessionStore, gson));
  }
}
