/*
 * Creates WeightsWorkoutReminderViewModel instances for Dagger from a UserAdditionalDataRepository
 * provider and a UserPropertiesStorage provider. The constructor or create stores both providers.
 * get() then takes one value from each and routes them through newInstance to the view model
 * constructor. Nothing is cached here, so each get() produces a new view model.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout;

import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightsWorkoutReminderViewModel_Factory
    implements Factory<WeightsWorkoutReminderViewModel> {
  private final Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider;

  private final Provider<UserPropertiesStorage> userPropertiesStorageProvider;

  public WeightsWorkoutReminderViewModel_Factory(
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<UserPropertiesStorage> userPropertiesStorageProvider) {
    this.userAdditionalDataRepositoryProvider = userAdditionalDataRepositoryProvider;
    this.userPropertiesStorageProvider = userPropertiesStorageProvider;
  }

  /**
   * The repository is fetched before the storage because Java evaluates arguments left to right;
   * if the first get() throws, the second provider is never asked.
   */
  @Override
  public WeightsWorkoutReminderViewModel get() {
    return newInstance(
        userAdditionalDataRepositoryProvider.get(), userPropertiesStorageProvider.get());
  }

  public static WeightsWorkoutReminderViewModel_Factory create(
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<UserPropertiesStorage> userPropertiesStorageProvider) {
    return new WeightsWorkoutReminderViewModel_Factory(
        userAdditionalDataRepositoryProvider, userPropertiesStorageProvider);
  }

  /**
   * The argument order must match the view model constructor: repository first, then storage.
   */
  public static WeightsWorkoutReminderViewModel newInstance(
      UserAdditionalDataRepository userAdditionalDataRepository,
      UserPropertiesStorage userPropertiesStorage) {
    return new WeightsWorkoutReminderViewModel(
        userAdditionalDataRepository, userPropertiesStorage);
  }
}
