/*
 * Builds ServiceInstructionViewModel instances for Dagger: get reads the LegacyAnalyticsMgr
 * provider and passes the value through newInstance to the view model constructor, producing a new
 * view model on every call.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceInstructionViewModel_Factory implements Factory<ServiceInstructionViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  public ServiceInstructionViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  @Override
  public ServiceInstructionViewModel get() {
    return newInstance(legacyAnalyticsMgrProvider.get());
  }

  public static ServiceInstructionViewModel_Factory create(
      javax.inject.Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    return new ServiceInstructionViewModel_Factory(legacyAnalyticsMgrProvider);
  }

  /**
   * Takes an analytics manager directly, for callers that do not go through a provider.
   */
  public static ServiceInstructionViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr) {
    return new ServiceInstructionViewModel(legacyAnalyticsMgr);
  }
}
