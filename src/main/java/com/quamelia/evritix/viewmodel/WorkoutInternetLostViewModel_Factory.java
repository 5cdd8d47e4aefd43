/*
 * Builds a WorkoutInternetLostViewModel from one AppConfigStorage provider. Each get reads the
 * provider and passes its value to newInstance, producing a new view model on every call.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutInternetLostViewModel_Factory implements Factory<WorkoutInternetLostViewModel> {
  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public WorkoutInternetLostViewModel_Factory(
      Provider<AppConfigStorage> appConfigStorageProvider) {
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  @Override
  public WorkoutInternetLostViewModel get() {
    // If the provider throws, the exception propagates and no view model is created.
    return newInstance(appConfigStorageProvider.get());
  }

  public static WorkoutInternetLostViewModel_Factory create(
      Provider<AppConfigStorage> appConfigStorageProvider) {
    return new WorkoutInternetLostViewModel_Factory(appConfigStorageProvider);
  }

  public static WorkoutInternetLostViewModel newInstance(AppConfigStorage appConfigStorage) {
    return new WorkoutInternetLostViewModel(appConfigStorage);
  }
}
