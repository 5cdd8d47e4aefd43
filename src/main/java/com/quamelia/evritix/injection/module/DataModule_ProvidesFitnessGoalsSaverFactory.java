/*
 * Produces a FitnessGoalsSaver by resolving a UserAdditionalDataRepository and passing it to
 * DataModule.providesFitnessGoalsSaver. The result goes through a null check and is not cached.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.goals.FitnessGoalsSaver;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesFitnessGoalsSaverFactory implements Factory<FitnessGoalsSaver> {
  private final DataModule module;

  private final Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider;

  public DataModule_ProvidesFitnessGoalsSaverFactory(DataModule module,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider) {
    this.module = module;
    this.userAdditionalDataRepositoryProvider = userAdditionalDataRepositoryProvider;
  }

  @Override
  public FitnessGoalsSaver get() {
    // The repository is resolved again on each call, so each saver gets whatever instance the
    // repository provider returns at that moment.
    return providesFitnessGoalsSaver(module, userAdditionalDataRepositoryProvider.get());
  }

  public static DataModule_ProvidesFitnessGoalsSaverFactory create(DataModule module,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider) {
    // Stores the provider without calling it, so the repository is not resolved until the first
    // get().
    return new DataModule_ProvidesFitnessGoalsSaverFactory(module, userAdditionalDataRepositoryProvider);
  }

  public static FitnessGoalsSaver providesFitnessGoalsSaver(DataModule instance,
      UserAdditionalDataRepository userAdditionalDataRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing null to the code that injects the saver.
    return Preconditions.checkNotNullFromProvides(instance.providesFitnessGoalsSaver(userAdditionalDataRepository));
  }
}
