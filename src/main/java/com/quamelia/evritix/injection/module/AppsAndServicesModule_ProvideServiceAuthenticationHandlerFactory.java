/*
 * Supplies a ServiceAuthenticationHandler by calling
 * AppsAndServicesModule.provideServiceAuthenticationHandler, which takes no arguments, so this
 * factory depends on nothing but the stored module. Each get() calls the module again instead of
 * reusing an earlier handler.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsAndServicesModule_ProvideServiceAuthenticationHandlerFactory implements Factory<ServiceAuthenticationHandler> {
  private final AppsAndServicesModule module;

  public AppsAndServicesModule_ProvideServiceAuthenticationHandlerFactory(
      AppsAndServicesModule module) {
    this.module = module;
  }

  @Override
  public ServiceAuthenticationHandler get() {
    return provideServiceAuthenticationHandler(module);
  }

  public static AppsAndServicesModule_ProvideServiceAuthenticationHandlerFactory create(
      AppsAndServicesModule module) {
    return new AppsAndServicesModule_ProvideServiceAuthenticationHandlerFactory(module);
  }

  public static ServiceAuthenticationHandler provideServiceAuthenticationHandler(
      AppsAndServicesModule module) {
    // A null return from the module is turned into a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideServiceAuthenticationHandler());
  }
}
