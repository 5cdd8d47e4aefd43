/*
 * Supplies WorkoutManager by gathering a PickerBarDataStore and four machine-specific workout
 * managers and passing them to AppModule.provideWorkoutManager. The four managers are CBike,
 * SbcTreadmill, MaxTrainer and Weights. Each dependency is a Provider that is resolved only inside
 * get(), and the factory keeps no result between calls. get() resolves all five, hands them to the
 * static provideWorkoutManager helper, and that helper turns a null module result into an
 * exception.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager;
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager;
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;
import com.quamelia.evritix.managers.workouts.WorkoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkoutManagerFactory implements Factory<WorkoutManager> {
  private final AppModule module;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  /**
   * Supplies a CBikeWorkoutManager, passed to the module as bikeWorkoutManager.
   */
  private final Provider<CBikeWorkoutManager> bikeWorkoutManagerProvider;

  private final Provider<SbcTreadmillWorkoutManager> sbcTreadmillWorkoutManagerProvider;

  /**
   * Despite the name maxTrainerTachometerManagerProvider, this supplies a
   * MaxTrainerWorkoutManager; the module receives it as maxTrainerTachometerManager.
   */
  private final Provider<MaxTrainerWorkoutManager> maxTrainerTachometerManagerProvider;

  private final Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider;

  /**
   * Each provider has a distinct type argument, so reordering the four workout-manager providers
   * by mistake is caught at compile time.
   */
  public AppModule_ProvideWorkoutManagerFactory(AppModule module,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<CBikeWorkoutManager> bikeWorkoutManagerProvider,
      Provider<SbcTreadmillWorkoutManager> sbcTreadmillWorkoutManagerProvider,
      Provider<MaxTrainerWorkoutManager> maxTrainerTachometerManagerProvider,
      Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider) {
    this.module = module;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.bikeWorkoutManagerProvider = bikeWorkoutManagerProvider;
    this.sbcTreadmillWorkoutManagerProvider = sbcTreadmillWorkoutManagerProvider;
    this.maxTrainerTachometerManagerProvider = maxTrainerTachometerManagerProvider;
    this.weightsWorkoutManagerProvider = weightsWorkoutManagerProvider;
  }

  @Override
  public WorkoutManager get() {
    // All five providers are resolved before the module method sees any of them, so every
    // machine-specific manager is obtained on each call. A throw from any one of them means no
    // WorkoutManager is returned. Resolution order follows the argument list: picker bar, bike,
    // treadmill, MaxTrainer, weights.
    return provideWorkoutManager(module, pickerBarDataStoreProvider.get(), bikeWorkoutManagerProvider.get(), sbcTreadmillWorkoutManagerProvider.get(), maxTrainerTachometerManagerProvider.get(), weightsWorkoutManagerProvider.get());
  }

  public static AppModule_ProvideWorkoutManagerFactory create(AppModule module,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<CBikeWorkoutManager> bikeWorkoutManagerProvider,
      Provider<SbcTreadmillWorkoutManager> sbcTreadmillWorkoutManagerProvider,
      Provider<MaxTrainerWorkoutManager> maxTrainerTachometerManagerProvider,
      Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider) {
    // Equivalent to the constructor; only the provider references are stored.
    return new AppModule_ProvideWorkoutManagerFactory(module, pickerBarDataStoreProvider, bikeWorkoutManagerProvider, sbcTreadmillWorkoutManagerProvider, maxTrainerTachometerManagerProvider, weightsWorkoutManagerProvider);
  }

  public static WorkoutManager provideWorkoutManager(AppModule instance,
      PickerBarDataStore pickerBarDataStore, CBikeWorkoutManager bikeWorkoutManager,
      SbcTreadmillWorkoutManager sbcTreadmillWorkoutManager,
      MaxTrainerWorkoutManager maxTrainerTachometerManager,
      WeightsWorkoutManager weightsWorkoutManager) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers get a WorkoutManager or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutManager(pickerBarDataStore, bikeWorkoutManager, sbcTreadmillWorkoutManager, maxTrainerTachometerManager, weightsWorkoutManager));
  }
}
