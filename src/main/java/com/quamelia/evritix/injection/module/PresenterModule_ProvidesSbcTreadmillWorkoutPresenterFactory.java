/*
 * Dagger factory for SbcTreadmillWorkoutContract.Presenter. It stores the PresenterModule and
 * twenty-one dependency providers at construction without resolving any of them. Each get()
 * resolves every provider in declaration order and passes the values to the static
 * providesSbcTreadmillWorkoutPresenter, which calls the module method of the same name and turns a
 * null result into a NullPointerException. The factory keeps no presenter of its own, so whether
 * two get() calls share one depends on the module method and on whatever wraps this factory.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.UserSelectionManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutContract;
import com.quamelia.evritix.util.BuildUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory implements Factory<SbcTreadmillWorkoutContract.Presenter> {
  /**
   * The module whose providesSbcTreadmillWorkoutPresenter builds the presenter; the static method
   * takes it as an explicit instance argument, so the same module can be used without this
   * factory.
   */
  private final PresenterModule module;

  /**
   * Resolved only when get() runs, like every provider field below, so creating the factory builds
   * neither the metrics manager nor any other dependency.
   */
  private final Provider<ActiveWorkoutMetricsManager> metricsManagerProvider;

  /**
   * Treadmill-specific workout manager; the tachometer presenter factory fills this position with
   * a MaxTrainerWorkoutManager instead.
   */
  private final Provider<SbcTreadmillWorkoutManager> workoutManagerProvider;

  /**
   * Typed as the MachineConnectionWrapper interface, which MachineConnectionManager implements;
   * which implementation arrives depends on the component's bindings.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<IWorkoutDataService> workoutDataServiceProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<ProfileDataProvider> profileDataProviderProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * Present here but not in the tachometer presenter factory, which takes a
   * FirebaseConfigRepository instead; the two presenters differ in these inputs.
   */
  private final Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<UserSelectionManager> userSelectionManagerProvider;

  /**
   * Last argument in every signature of this class; the order of the providers here matches the
   * order in which the module method takes its parameters.
   */
  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Only stores references, so a provider that is costly or failing is not touched until get().
   * Neither the module nor any provider is null-checked here; a null one fails with a
   * NullPointerException on the first get().
   */
  public PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory(PresenterModule module, Provider<ActiveWorkoutMetricsManager> metricsManagerProvider, Provider<SbcTreadmillWorkoutManager> workoutManagerProvider, Provider<MachineConnectionWrapper> connectionManagerProvider, Provider<Context> contextProvider, Provider<HalManager> halManagerProvider, Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider, Provider<AudioPlaybackManager> audioPlaybackManagerProvider, Provider<IWorkoutDataService> workoutDataServiceProvider, Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider, Provider<MusicManager> musicManagerProvider, Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider, Provider<VolumeMixManager> volumeMixManagerProvider, Provider<ProfileDataProvider> profileDataProviderProvider, Provider<InteractionListenerManager> interactionListenerManagerProvider, Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider, Provider<UserSelectionManager> userSelectionManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.metricsManagerProvider = metricsManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.contextProvider = contextProvider;
    this.halManagerProvider = halManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.workoutDataServiceProvider = workoutDataServiceProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.hrDeviceWrapperProvider = hrDeviceWrapperProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.activeWorkoutDataViewModelProvider = activeWorkoutDataViewModelProvider;
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.profileDataProviderProvider = profileDataProviderProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.bluetoothConnectionErrorManagerProvider = bluetoothConnectionErrorManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.userSelectionManagerProvider = userSelectionManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in parameter order, metrics
   * manager first and build utilities last. If one throws, the later ones are not asked and no
   * presenter is built. Every call asks all twenty-one providers again, which yields fresh objects
   * for any unscoped binding.
   */
  @Override
  public SbcTreadmillWorkoutContract.Presenter get() {
    return providesSbcTreadmillWorkoutPresenter(module, metricsManagerProvider.get(), workoutManagerProvider.get(), connectionManagerProvider.get(), contextProvider.get(), halManagerProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), audioPlaybackManagerProvider.get(), workoutDataServiceProvider.get(), legacyAnalyticsMgrProvider.get(), hrDeviceWrapperProvider.get(), musicManagerProvider.get(), activeWorkoutDataViewModelProvider.get(), volumeMixManagerProvider.get(), profileDataProviderProvider.get(), interactionListenerManagerProvider.get(), bluetoothConnectionErrorManagerProvider.get(), settingsManagerProvider.get(), launcherBroadcastManagerProvider.get(), userSelectionManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twenty-one providers in the same order;
   * it adds no checks and no caching.
   */
  public static PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory create(PresenterModule module, Provider<ActiveWorkoutMetricsManager> metricsManagerProvider, Provider<SbcTreadmillWorkoutManager> workoutManagerProvider, Provider<MachineConnectionWrapper> connectionManagerProvider, Provider<Context> contextProvider, Provider<HalManager> halManagerProvider, Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider, Provider<AudioPlaybackManager> audioPlaybackManagerProvider, Provider<IWorkoutDataService> workoutDataServiceProvider, Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider, Provider<MusicManager> musicManagerProvider, Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider, Provider<VolumeMixManager> volumeMixManagerProvider, Provider<ProfileDataProvider> profileDataProviderProvider, Provider<InteractionListenerManager> interactionListenerManagerProvider, Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider, Provider<UserSelectionManager> userSelectionManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    return new PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory(module, metricsManagerProvider, workoutManagerProvider, connectionManagerProvider, contextProvider, halManagerProvider, sessionStoreProvider, accessManagerProvider, audioPlaybackManagerProvider, workoutDataServiceProvider, legacyAnalyticsMgrProvider, hrDeviceWrapperProvider, musicManagerProvider, activeWorkoutDataViewModelProvider, volumeMixManagerProvider, profileDataProviderProvider, interactionListenerManagerProvider, bluetoothConnectionErrorManagerProvider, settingsManagerProvider, launcherBroadcastManagerProvider, userSelectionManagerProvider, buildUtilsProvider);
  }

  public static SbcTreadmillWorkoutContract.Presenter providesSbcTreadmillWorkoutPresenter(PresenterModule instance, ActiveWorkoutMetricsManager metricsManager, SbcTreadmillWorkoutManager workoutManager, MachineConnectionWrapper connectionManager, Context context, HalManager halManager, SessionStore sessionStore, AccessManager accessManager, AudioPlaybackManager audioPlaybackManager, IWorkoutDataService workoutDataService, LegacyAnalyticsMgr legacyAnalyticsMgr, HeartRateConnectionWrapper hrDeviceWrapper, MusicManager musicManager, ActiveWorkoutDataViewModel activeWorkoutDataViewModel, VolumeMixManager volumeMixManager, ProfileDataProvider profileDataProvider, InteractionListenerManager interactionListenerManager, BluetoothConnectionErrorManager bluetoothConnectionErrorManager, SettingsManager settingsManager, LauncherBroadcastManager launcherBroadcastManager, UserSelectionManager userSelectionManager, BuildUtils buildUtils) {
    // Values are passed by position in field order; a new dependency has to be added to the
    // fields, constructor, create, get, this method and the module method in the same position.
    return Preconditions.checkNotNullFromProvides(instance.providesSbcTreadmillWorkoutPresenter(metricsManager, workoutManager, connectionManager, context, halManager, sessionStore, accessManager, audioPlaybackManager, workoutDataService, legacyAnalyticsMgr, hrDeviceWrapper, musicManager, activeWorkoutDataViewModel, volumeMixManager, profileDataProvider, interactionListenerManager, bluetoothConnectionErrorManager, settingsManager, launcherBroadcastManager, userSelectionManager, buildUtils));
  }
}
