/*
 * Creates a DataCollector by passing a Context and a WorkoutSummaryRepository into SupportModule's
 * provideWorkoutDataCollector. Both dependencies sit behind Providers that are stored by the
 * constructor and untouched until get. get resolves them in argument order, Context first, before
 * the module method runs. A null collector from the module ends the call with a
 * NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.support.DataCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideWorkoutDataCollectorFactory implements Factory<DataCollector> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Deferred handle on the repository; how many repository instances back it depends on that
   * binding's own scoping, not on this factory.
   */
  private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

  public SupportModule_ProvideWorkoutDataCollectorFactory(SupportModule module,
      Provider<Context> contextProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
  }

  @Override
  public DataCollector get() {
    // Java evaluates arguments left to right, so the Context Provider is queried before the
    // repository Provider; an exception from the first means the second is never asked.
    return provideWorkoutDataCollector(module, contextProvider.get(), workoutSummaryRepositoryProvider.get());
  }

  public static SupportModule_ProvideWorkoutDataCollectorFactory create(SupportModule module,
      Provider<Context> contextProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider) {
    return new SupportModule_ProvideWorkoutDataCollectorFactory(module, contextProvider, workoutSummaryRepositoryProvider);
  }

  /**
   * get delegates here, so any change to how the module is called or checked belongs in this one
   * method.
   */
  public static DataCollector provideWorkoutDataCollector(SupportModule instance, Context context,
      WorkoutSummaryRepository workoutSummaryRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutDataCollector(context, workoutSummaryRepository));
  }
}
