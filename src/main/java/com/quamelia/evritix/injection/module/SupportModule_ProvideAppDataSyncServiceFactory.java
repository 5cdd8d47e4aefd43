/*
 * Builds the AppDataService by handing SupportModule.provideAppDataSyncService nine dependencies:
 * six DataCollector instances, a WorkoutSummaryRepository, a DataSender and an
 * AssetManagerNotifier. Each collector's role comes only from its position, because all six share
 * the type DataCollector. get() resolves every provider on each call and forwards the values
 * through the static method, which enforces a non-null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.support.AppDataService;
import com.quamelia.evritix.support.AssetManagerNotifier;
import com.quamelia.evritix.support.DataCollector;
import com.quamelia.evritix.support.DataSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideAppDataSyncServiceFactory implements Factory<AppDataService> {
  private final SupportModule module;

  /**
   * This and the next five fields all have the type Provider<DataCollector>. Only the
   * constructor's parameter order decides which provider fills which role, so the compiler cannot
   * catch two of them being swapped.
   */
  private final Provider<DataCollector> logsDataCollectorProvider;

  private final Provider<DataCollector> realmDataCollectorProvider;

  private final Provider<DataCollector> viDataCollectorProvider;

  private final Provider<DataCollector> preferencesDataCollectorProvider;

  private final Provider<DataCollector> workoutDataCollectorProvider;

  private final Provider<DataCollector> internalDataCollectorProvider;

  /**
   * Forwarded to the module method as its workoutAdapter argument.
   */
  private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

  /**
   * Supplies the DataSender; the DataSender factory in this document builds one from a Context and
   * SettingsManager.
   */
  private final Provider<DataSender> senderProvider;

  /**
   * Supplies the notifier; in this document it comes from the AssetManagerNotifier factory, which
   * wraps an AssetManagerBroadcastManager.
   */
  private final Provider<AssetManagerNotifier> assetManagerNotifierProvider;

  /**
   * The order is logs, realm, vi, preferences, workout, internal, then repository, sender and
   * notifier. Any call site must keep this sequence, because swapping two DataCollector providers
   * still compiles but routes the wrong collector into a role.
   */
  public SupportModule_ProvideAppDataSyncServiceFactory(SupportModule module,
      Provider<DataCollector> logsDataCollectorProvider,
      Provider<DataCollector> realmDataCollectorProvider,
      Provider<DataCollector> viDataCollectorProvider,
      Provider<DataCollector> preferencesDataCollectorProvider,
      Provider<DataCollector> workoutDataCollectorProvider,
      Provider<DataCollector> internalDataCollectorProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
      Provider<DataSender> senderProvider,
      Provider<AssetManagerNotifier> assetManagerNotifierProvider) {
    this.module = module;
    this.logsDataCollectorProvider = logsDataCollectorProvider;
    this.realmDataCollectorProvider = realmDataCollectorProvider;
    this.viDataCollectorProvider = viDataCollectorProvider;
    this.preferencesDataCollectorProvider = preferencesDataCollectorProvider;
    this.workoutDataCollectorProvider = workoutDataCollectorProvider;
    this.internalDataCollectorProvider = internalDataCollectorProvider;
    this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
    this.senderProvider = senderProvider;
    this.assetManagerNotifierProvider = assetManagerNotifierProvider;
  }

  @Override
  public AppDataService get() {
    // The nine providers are resolved left to right in the same order as the constructor
    // parameters. Nothing is cached, so each call builds a new set of dependencies unless the
    // providers themselves reuse objects.
    return provideAppDataSyncService(module, logsDataCollectorProvider.get(), realmDataCollectorProvider.get(), viDataCollectorProvider.get(), preferencesDataCollectorProvider.get(), workoutDataCollectorProvider.get(), internalDataCollectorProvider.get(), workoutSummaryRepositoryProvider.get(), senderProvider.get(), assetManagerNotifierProvider.get());
  }

  public static SupportModule_ProvideAppDataSyncServiceFactory create(SupportModule module,
      Provider<DataCollector> logsDataCollectorProvider,
      Provider<DataCollector> realmDataCollectorProvider,
      Provider<DataCollector> viDataCollectorProvider,
      Provider<DataCollector> preferencesDataCollectorProvider,
      Provider<DataCollector> workoutDataCollectorProvider,
      Provider<DataCollector> internalDataCollectorProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
      Provider<DataSender> senderProvider,
      Provider<AssetManagerNotifier> assetManagerNotifierProvider) {
    // Delegates straight to the constructor, so it has the same positional rules for the six
    // DataCollector providers.
    return new SupportModule_ProvideAppDataSyncServiceFactory(module, logsDataCollectorProvider, realmDataCollectorProvider, viDataCollectorProvider, preferencesDataCollectorProvider, workoutDataCollectorProvider, internalDataCollectorProvider, workoutSummaryRepositoryProvider, senderProvider, assetManagerNotifierProvider);
  }

  public static AppDataService provideAppDataSyncService(SupportModule instance,
      DataCollector logsDataCollector, DataCollector realmDataCollector,
      DataCollector viDataCollector, DataCollector preferenceDataCollector,
      DataCollector workoutDataCollector, DataCollector internalDataSyncCollector,
      WorkoutSummaryRepository workoutAdapter, DataSender dataSender,
      AssetManagerNotifier notifier) {
    // Arguments pass straight through positionally (internalDataSyncCollector is the internal
    // collector, workoutAdapter the WorkoutSummaryRepository). A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataSyncService(logsDataCollector, realmDataCollector, viDataCollector, preferenceDataCollector, workoutDataCollector, internalDataSyncCollector, workoutAdapter, dataSender, notifier));
  }
}
