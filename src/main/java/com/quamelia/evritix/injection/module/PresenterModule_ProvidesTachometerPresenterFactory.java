/*
 * Dagger factory for MaxTrainerTachometerContract.Presenter. It keeps the PresenterModule and
 * twenty-one providers untouched until get(). get() resolves them in declaration order and hands
 * the values to the static providesTachometerPresenter, which calls the module's
 * providesTachometerPresenter and raises a NullPointerException on a null result. Compared with
 * the treadmill presenter factory, it takes a MaxTrainerWorkoutManager and a
 * FirebaseConfigRepository and no BluetoothConnectionErrorManager; no presenter is cached here.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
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
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerContract;
import com.quamelia.evritix.util.BuildUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterModule_ProvidesTachometerPresenterFactory implements Factory<MaxTrainerTachometerContract.Presenter> {
  /**
   * The module whose providesTachometerPresenter builds the presenter; get() passes it as the
   * explicit instance argument of the static method.
   */
  private final PresenterModule module;

  /**
   * First dependency in every signature of this class; like each provider field, it is resolved
   * only inside get(), never at construction.
   */
  private final Provider<ActiveWorkoutMetricsManager> metricManagerProvider;

  /**
   * MaxTrainerWorkoutManager sits in the position that the treadmill presenter factory fills with
   * SbcTreadmillWorkoutManager.
   */
  private final Provider<MaxTrainerWorkoutManager> workoutManagerProvider;

  /**
   * Declared as the MachineConnectionWrapper interface, of which MachineConnectionManager is one
   * implementation; the component's bindings decide which arrives.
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

  /**
   * Sits between the workout data view model and the volume mix manager in each signature; its
   * position has to match the module method's parameter order.
   */
  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<ProfileDataProvider> profileDataProviderProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<UserSelectionManager> userSelectionManagerProvider;

  /**
   * Build utilities come last, as in the treadmill presenter factory.
   */
  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Stores references only; no provider is called and nothing is null-checked, so a null provider
   * or module surfaces as a NullPointerException on the first get().
   */
  public PresenterModule_ProvidesTachometerPresenterFactory(PresenterModule module, Provider<ActiveWorkoutMetricsManager> metricManagerProvider, Provider<MaxTrainerWorkoutManager> workoutManagerProvider, Provider<MachineConnectionWrapper> connectionManagerProvider, Provider<Context> contextProvider, Provider<HalManager> halManagerProvider, Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider, Provider<AudioPlaybackManager> audioPlaybackManagerProvider, Provider<IWorkoutDataService> workoutDataServiceProvider, Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider, Provider<MusicManager> musicManagerProvider, Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider, Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider, Provider<VolumeMixManager> volumeMixManagerProvider, Provider<ProfileDataProvider> profileDataProviderProvider, Provider<InteractionListenerManager> interactionListenerManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider, Provider<UserSelectionManager> userSelectionManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.metricManagerProvider = metricManagerProvider;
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
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.profileDataProviderProvider = profileDataProviderProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.userSelectionManagerProvider = userSelectionManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked in parameter order; a
   * provider that throws stops the call before the later ones are asked and before the module
   * runs. Every call resolves all twenty-one again, which yields new objects for unscoped
   * bindings.
   */
  @Override
  public MaxTrainerTachometerContract.Presenter get() {
    return providesTachometerPresenter(module, metricManagerProvider.get(), workoutManagerProvider.get(), connectionManagerProvider.get(), contextProvider.get(), halManagerProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), audioPlaybackManagerProvider.get(), workoutDataServiceProvider.get(), legacyAnalyticsMgrProvider.get(), hrDeviceWrapperProvider.get(), musicManagerProvider.get(), activeWorkoutDataViewModelProvider.get(), firebaseConfigRepositoryProvider.get(), volumeMixManagerProvider.get(), profileDataProviderProvider.get(), interactionListenerManagerProvider.get(), settingsManagerProvider.get(), launcherBroadcastManagerProvider.get(), userSelectionManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same providers in the same order; it neither
   * checks nor caches anything.
   */
  public static PresenterModule_ProvidesTachometerPresenterFactory create(PresenterModule module, Provider<ActiveWorkoutMetricsManager> metricManagerProvider, Provider<MaxTrainerWorkoutManager> workoutManagerProvider, Provider<MachineConnectionWrapper> connectionManagerProvider, Provider<Context> contextProvider, Provider<HalManager> halManagerProvider, Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider, Provider<AudioPlaybackManager> audioPlaybackManagerProvider, Provider<IWorkoutDataService> workoutDataServiceProvider, Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider, Provider<MusicManager> musicManagerProvider, Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider, Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider, Provider<VolumeMixManager> volumeMixManagerProvider, Provider<ProfileDataProvider> profileDataProviderProvider, Provider<InteractionListenerManager> interactionListenerManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider, Provider<UserSelectionManager> userSelectionManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    return new PresenterModule_ProvidesTachometerPresenterFactory(module, metricManagerProvider, workoutManagerProvider, connectionManagerProvider, contextProvider, halManagerProvider, sessionStoreProvider, accessManagerProvider, audioPlaybackManagerProvider, workoutDataServiceProvider, legacyAnalyticsMgrProvider, hrDeviceWrapperProvider, musicManagerProvider, activeWorkoutDataViewModelProvider, firebaseConfigRepositoryProvider, volumeMixManagerProvider, profileDataProviderProvider, interactionListenerManagerProvider, settingsManagerProvider, launcherBroadcastManagerProvider, userSelectionManagerProvider, buildUtilsProvider);
  }

  public static MaxTrainerTachometerContract.Presenter providesTachometerPresenter(PresenterModule instance, ActiveWorkoutMetricsManager metricManager, MaxTrainerWorkoutManager workoutManager, MachineConnectionWrapper connectionManager, Context context, HalManager halManager, SessionStore sessionStore, AccessManager accessManager, AudioPlaybackManager audioPlaybackManager, IWorkoutDataService workoutDataService, LegacyAnalyticsMgr legacyAnalyticsMgr, HeartRateConnectionWrapper hrDeviceWrapper, MusicManager musicManager, ActiveWorkoutDataViewModel activeWorkoutDataViewModel, FirebaseConfigRepository firebaseConfigRepository, VolumeMixManager volumeMixManager, ProfileDataProvider profileDataProvider, InteractionListenerManager interactionListenerManager, SettingsManager settingsManager, LauncherBroadcastManager launcherBroadcastManager, UserSelectionManager userSelectionManager, BuildUtils buildUtils) {
    // Values go to the module by position; adding or removing a dependency means changing the
    // fields, constructor, create, get, this method and the module method together.
    return Preconditions.checkNotNullFromProvides(instance.providesTachometerPresenter(metricManager, workoutManager, connectionManager, context, halManager, sessionStore, accessManager, audioPlaybackManager, workoutDataService, legacyAnalyticsMgr, hrDeviceWrapper, musicManager, activeWorkoutDataViewModel, firebaseConfigRepository, volumeMixManager, profileDataProvider, interactionListenerManager, settingsManager, launcherBroadcastManager, userSelectionManager, buildUtils));
  }
}
