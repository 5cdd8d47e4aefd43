/*
 * Supplies a WorkoutServiceWrapper to Dagger by taking a PickerBarDataStore, a
 * ConsoleConnectionWrapper and a WeightsWorkoutEngine from their providers and passing them to
 * AppModule.provideWorkoutServiceWrapper. The constructor or create stores the module and the
 * three providers. get resolves them and delegates to the static provideWorkoutServiceWrapper,
 * which callers that already hold the dependencies can also use. Nothing is cached here, so every
 * get call builds through the module again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutEngine;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkoutServiceWrapperFactory implements Factory<WorkoutServiceWrapper> {
  /**
   * The module's provideWorkoutServiceWrapper does the actual construction; the module is handed
   * to the static method on each get.
   */
  private final AppModule module;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<ConsoleConnectionWrapper> consoleConnectionWrapperProvider;

  private final Provider<WeightsWorkoutEngine> weightsWorkoutEngineProvider;

  public AppModule_ProvideWorkoutServiceWrapperFactory(AppModule module,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ConsoleConnectionWrapper> consoleConnectionWrapperProvider,
      Provider<WeightsWorkoutEngine> weightsWorkoutEngineProvider) {
    this.module = module;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.consoleConnectionWrapperProvider = consoleConnectionWrapperProvider;
    this.weightsWorkoutEngineProvider = weightsWorkoutEngineProvider;
  }

  @Override
  public WorkoutServiceWrapper get() {
    // Java evaluates arguments left to right, so the providers are asked in the order store,
    // console wrapper, engine. If one throws, the later providers and the module are never
    // reached.
    return provideWorkoutServiceWrapper(module, pickerBarDataStoreProvider.get(), consoleConnectionWrapperProvider.get(), weightsWorkoutEngineProvider.get());
  }

  public static AppModule_ProvideWorkoutServiceWrapperFactory create(AppModule module,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ConsoleConnectionWrapper> consoleConnectionWrapperProvider,
      Provider<WeightsWorkoutEngine> weightsWorkoutEngineProvider) {
    return new AppModule_ProvideWorkoutServiceWrapperFactory(module, pickerBarDataStoreProvider, consoleConnectionWrapperProvider, weightsWorkoutEngineProvider);
  }

  public static WorkoutServiceWrapper provideWorkoutServiceWrapper(AppModule instance,
      PickerBarDataStore pickerBarDataStore, ConsoleConnectionWrapper consoleConnectionWrapper,
      WeightsWorkoutEngine weightsWorkoutEngine) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so a null
    // never reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutServiceWrapper(pickerBarDataStore, consoleConnectionWrapper, weightsWorkoutEngine));
  }
}
