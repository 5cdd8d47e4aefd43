/*
 * Supplies ETWViewModel instances from eight providers: a Context, headphone and heart rate
 * connection objects, the workout manager, app config storage, the machine connection wrapper and
 * the language manager. get() calls every provider once per request and passes the results, in
 * constructor order, through newInstance. The public constructor and create only keep the
 * providers, so dependency resolution is deferred to get(). Several parameters are named as
 * managers while typed as wrappers, so edits should follow types and positions.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.workouts.WorkoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No caching happens here: repeated get() calls build separate view models.
 */
public final class ETWViewModel_Factory implements Factory<ETWViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<HeadphonesManager> headphonesManagerProvider;

  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  /**
   * Yields a HeartRateConnectionWrapper despite the manager wording in its name. It becomes the
   * fourth constructor argument.
   */
  private final Provider<HeartRateConnectionWrapper> heartRateConnectionManagerProvider;

  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public ETWViewModel_Factory(Provider<Context> contextProvider,
      Provider<HeadphonesManager> headphonesManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionManagerProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    // Stores the providers only. A null provider fails only once get() dereferences it.
    this.contextProvider = contextProvider;
    this.headphonesManagerProvider = headphonesManagerProvider;
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
    this.heartRateConnectionManagerProvider = heartRateConnectionManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public ETWViewModel get() {
    // Makes eight provider calls in declaration order. An exception from one, for example the
    // workout manager, leaves the later three unresolved and returns nothing.
    return newInstance(contextProvider.get(), headphonesManagerProvider.get(), headphonesConnectionManagerProvider.get(), heartRateConnectionManagerProvider.get(), workoutManagerProvider.get(), appConfigStorageProvider.get(), connectionManagerProvider.get(), languageManagerProvider.get());
  }

  public static ETWViewModel_Factory create(Provider<Context> contextProvider,
      Provider<HeadphonesManager> headphonesManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionManagerProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new ETWViewModel_Factory(contextProvider, headphonesManagerProvider, headphonesConnectionManagerProvider, heartRateConnectionManagerProvider, workoutManagerProvider, appConfigStorageProvider, connectionManagerProvider, languageManagerProvider);
  }

  /**
   * Used by get(), and usable directly when all eight values are already at hand. Parameter order
   * must match the ETWViewModel constructor.
   */
  public static ETWViewModel newInstance(Context context, HeadphonesManager headphonesManager,
      HeadphonesConnectionManager headphonesConnectionManager,
      HeartRateConnectionWrapper heartRateConnectionManager, WorkoutManager workoutManager,
      AppConfigStorage appConfigStorage, MachineConnectionWrapper connectionManager,
      LanguageManager languageManager) {
    return new ETWViewModel(context, headphonesManager, headphonesConnectionManager, heartRateConnectionManager, workoutManager, appConfigStorage, connectionManager, languageManager);
  }
}
