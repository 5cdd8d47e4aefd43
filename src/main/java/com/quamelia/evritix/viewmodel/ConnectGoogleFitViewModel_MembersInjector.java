/*
 * Fills the field-injected dependencies of an already constructed ConnectGoogleFitViewModel: the
 * service authentication handler and the legacy analytics manager. injectMembers pulls one value
 * from each stored provider and sets them in a fixed order. The static injectLegacyAnalyticsMgr is
 * shared with the view model's factory, so both paths assign the field the same way.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectGoogleFitViewModel_MembersInjector implements MembersInjector<ConnectGoogleFitViewModel> {
  private final Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  public ConnectGoogleFitViewModel_MembersInjector(
      Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.serviceAuthenticationHandlerProvider = serviceAuthenticationHandlerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  public static MembersInjector<ConnectGoogleFitViewModel> create(
      Provider<ServiceAuthenticationHandler> serviceAuthenticationHandlerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    return new ConnectGoogleFitViewModel_MembersInjector(serviceAuthenticationHandlerProvider, legacyAnalyticsMgrProvider);
  }

  @Override
  public void injectMembers(ConnectGoogleFitViewModel instance) {
    // Sets the handler first and then the analytics manager, matching the factory's get(). An
    // existing value in either field is overwritten.
    ServiceAuthenticationViewModel_MembersInjector.injectServiceAuthenticationHandler(instance, serviceAuthenticationHandlerProvider.get());
    injectLegacyAnalyticsMgr(instance, legacyAnalyticsMgrProvider.get());
  }

  public static void injectLegacyAnalyticsMgr(ConnectGoogleFitViewModel instance,
      LegacyAnalyticsMgr legacyAnalyticsMgr) {
    // The field is assigned directly from this class, so legacyAnalyticsMgr must stay non-private
    // in the view model. A null argument is stored as is.
    instance.legacyAnalyticsMgr = legacyAnalyticsMgr;
  }
}
