/*
 * Fills four fields of an ErrorModalFragment: an event tracker, an app configuration store, a
 * machine configuration provider and an error utility. Each dependency comes from its own Provider
 * kept since construction. injectMembers reads them one by one and hands each value to a matching
 * static setter that assigns a single field. The setters do not depend on one another, so a caller
 * may set any subset directly without building the injector.
 */
package com.quamelia.evritix.ui.view.modal;

import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import jrny.analytics.configurator.MachineConfigurationProvider;
import jrny.analytics.tracker.JrnyEventTracker;

public final class ErrorModalFragment_MembersInjector implements MembersInjector<ErrorModalFragment> {
  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  /**
   * Despite its name, this is a javax.inject Provider wrapping a MachineConfigurationProvider. The
   * fragment's field of the same name receives the wrapped object, not this provider.
   */
  private final Provider<MachineConfigurationProvider> machineConfigurationProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  public ErrorModalFragment_MembersInjector(Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConfigurationProvider> machineConfigurationProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.machineConfigurationProvider = machineConfigurationProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
  }

  /**
   * A static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ErrorModalFragment> create(
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConfigurationProvider> machineConfigurationProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    return new ErrorModalFragment_MembersInjector(jrnyEventTrackerProvider, appConfigStorageProvider, machineConfigurationProvider, genericErrorUtilProvider);
  }

  @Override
  public void injectMembers(ErrorModalFragment instance) {
    // Values are fetched and assigned in declaration order. If a provider throws, the fields set
    // before it stay set and the later ones are not assigned.
    injectJrnyEventTracker(instance, jrnyEventTrackerProvider.get());
    injectAppConfigStorage(instance, appConfigStorageProvider.get());
    injectMachineConfigurationProvider(instance, machineConfigurationProvider.get());
    injectGenericErrorUtil(instance, genericErrorUtilProvider.get());
  }

  public static void injectJrnyEventTracker(ErrorModalFragment instance,
      JrnyEventTracker jrnyEventTracker) {
    instance.jrnyEventTracker = jrnyEventTracker;
  }

  public static void injectAppConfigStorage(ErrorModalFragment instance,
      AppConfigStorage appConfigStorage) {
    instance.appConfigStorage = appConfigStorage;
  }

  public static void injectMachineConfigurationProvider(ErrorModalFragment instance,
      MachineConfigurationProvider machineConfigurationProvider) {
    instance.machineConfigurationProvider = machineConfigurationProvider;
  }

  public static void injectGenericErrorUtil(ErrorModalFragment instance,
      GenericErrorUtil genericErrorUtil) {
    instance.genericErrorUtil = genericErrorUtil;
  }
}
