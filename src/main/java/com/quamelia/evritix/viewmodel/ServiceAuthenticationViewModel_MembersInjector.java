/*
 * Injects a ServiceAuthenticationHandler into an already constructed
 * ServiceAuthenticationViewModel by writing its serviceAuthenticationHandler field directly, with
 * the handler taken from a provider each time injectMembers runs.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAuthenticationViewModel_MembersInjector implements MembersInjector<ServiceAuthenticationViewModel> {
  private final Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider;

  public ServiceAuthenticationViewModel_MembersInjector(
      Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider) {
    this.serviceAuthenticationHandlerProvider = serviceAuthenticationHandlerProvider;
  }

  public static MembersInjector<ServiceAuthenticationViewModel> create(
      javax.inject.Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider) {
    return new ServiceAuthenticationViewModel_MembersInjector(serviceAuthenticationHandlerProvider);
  }

  @Override
  public void injectMembers(ServiceAuthenticationViewModel instance) {
    // The field stays unset until this runs, so view model code that reads the handler before
    // injection sees no handler.
    injectServiceAuthenticationHandler(instance, serviceAuthenticationHandlerProvider.get());
  }

  public static void injectServiceAuthenticationHandler(
      ServiceAuthenticationViewModel instance,
      ServiceAuthenticationHandler serviceAuthenticationHandler) {
    // Direct field assignment needs the field to be visible from this package, so it cannot be
    // private.
    instance.serviceAuthenticationHandler = serviceAuthenticationHandler;
  }
}
