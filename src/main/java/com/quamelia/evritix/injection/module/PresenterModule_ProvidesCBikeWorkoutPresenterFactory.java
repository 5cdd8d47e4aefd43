/*
 * Supplies the CBike workout screen presenter to a Dagger graph. The constructor or the static
 * create method stores the module plus twenty-two dependency providers without calling any of
 * them. Only get() resolves them, each one once per call and in argument order, and hands the
 * values to the static providesCBikeWorkoutPresenter. That method forwards them to the module's
 * own method and rejects a null result. The class holds no other state and caches nothing, so
 * whether callers share one presenter is decided by the module or by whatever wraps this factory.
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
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutContract;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject Provider of the presenter, so it can be passed
 * anywhere such a Provider is expected; every get() on it reaches the module method again.
 */
public final class PresenterModule_ProvidesCBikeWorkoutPresenterFactory
    implements Factory<CBikeWorkoutContract.Presenter> {
  /**
   * Receiver for the module's providesCBikeWorkoutPresenter call. It is held directly rather than
   * through a Provider, so the same module object serves every get().
   */
  private final PresenterModule module;

  private final Provider<ActiveWorkoutMetricsManager> metricsManagerProvider;

  private final Provider<CBikeWorkoutManager> workoutManagerProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Context comes through a Provider like every other dependency, so the presenter gets whatever
   * Context that provider returns when get() runs, not when the factory was built.
   */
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

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<UserSelectionManager> userSelectionManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public PresenterModule_ProvidesCBikeWorkoutPresenterFactory(PresenterModule module,
      Provider<ActiveWorkoutMetricsManager> metricsManagerProvider,
      Provider<CBikeWorkoutManager> workoutManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<Context> contextProvider, Provider<HalManager> halManagerProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Only stores references; no provider is invoked here, so building the factory creates none of
    // the managers and cannot fail because one of them fails. Null arguments are not checked here
    // and would surface only as a NullPointerException once get() dereferences them.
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
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.profileDataProvider = profileDataProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.userSelectionManagerProvider = userSelectionManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Resolves all twenty-two providers before the module method runs, left to right as Java
   * evaluates arguments. If one of them throws, the later providers are not called and no
   * presenter is built. Repeated calls resolve all of them again, so the cost of each get()
   * includes whatever every provider does.
   */
  @Override
  public CBikeWorkoutContract.Presenter get() {
    // Argument order here must match the static method's parameter list, which in turn follows the
    // module method's, with the module first as receiver.
    return providesCBikeWorkoutPresenter(module, metricsManagerProvider.get(),
        workoutManagerProvider.get(), connectionManagerProvider.get(), contextProvider.get(),
        halManagerProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(),
        audioPlaybackManagerProvider.get(), workoutDataServiceProvider.get(),
        legacyAnalyticsMgrProvider.get(), hrDeviceWrapperProvider.get(), musicManagerProvider.get(),
        activeWorkoutDataViewModelProvider.get(), firebaseConfigRepositoryProvider.get(),
        volumeMixManagerProvider.get(), profileDataProvider.get(),
        interactionListenerManagerProvider.get(), settingsManagerProvider.get(),
        appConfigStorageProvider.get(), launcherBroadcastManagerProvider.get(),
        userSelectionManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same arguments in the same order and
   * adds no checks of its own.
   */
  public static PresenterModule_ProvidesCBikeWorkoutPresenterFactory create(
      PresenterModule module, Provider<ActiveWorkoutMetricsManager> metricsManagerProvider,
      Provider<CBikeWorkoutManager> workoutManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<Context> contextProvider, Provider<HalManager> halManagerProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new PresenterModule_ProvidesCBikeWorkoutPresenterFactory(module, metricsManagerProvider, workoutManagerProvider, connectionManagerProvider, contextProvider, halManagerProvider, sessionStoreProvider, accessManagerProvider, audioPlaybackManagerProvider, workoutDataServiceProvider, legacyAnalyticsMgrProvider, hrDeviceWrapperProvider, musicManagerProvider, activeWorkoutDataViewModelProvider, firebaseConfigRepositoryProvider, volumeMixManagerProvider, profileDataProvider, interactionListenerManagerProvider, settingsManagerProvider, appConfigStorageProvider, launcherBroadcastManagerProvider, userSelectionManagerProvider, buildUtilsProvider);
  }

  /**
   * Works on already resolved values, so the presenter can be built without any Provider at all;
   * get() is just one caller. The module instance comes first as the receiver, and the other
   * parameters keep the module method's order.
   */
  public static CBikeWorkoutContract.Presenter providesCBikeWorkoutPresenter(
      PresenterModule instance, ActiveWorkoutMetricsManager metricsManager,
      CBikeWorkoutManager workoutManager, MachineConnectionWrapper connectionManager,
      Context context, HalManager halManager, SessionStore sessionStore,
      AccessManager accessManager, AudioPlaybackManager audioPlaybackManager,
      IWorkoutDataService workoutDataService, LegacyAnalyticsMgr legacyAnalyticsMgr,
      HeartRateConnectionWrapper hrDeviceWrapper, MusicManager musicManager,
      ActiveWorkoutDataViewModel activeWorkoutDataViewModel,
      FirebaseConfigRepository firebaseConfigRepository, VolumeMixManager volumeMixManager,
      ProfileDataProvider profileDataProvider,
      InteractionListenerManager interactionListenerManager, SettingsManager settingsManager,
      AppConfigStorage appConfigStorage, LauncherBroadcastManager launcherBroadcastManager,
      UserSelectionManager userSelectionManager, BuildUtils buildUtils) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException when the module returns null, so callers of get() never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesCBikeWorkoutPresenter(metricsManager, workoutManager, connectionManager, context, halManager, sessionStore, accessManager, audioPlaybackManager, workoutDataService, legacyAnalyticsMgr, hrDeviceWrapper, musicManager, activeWorkoutDataViewModel, firebaseConfigRepository, volumeMixManager, profileDataProvider, interactionListenerManager, settingsManager, appConfigStorage, launcherBroadcastManager, userSelectionManager, buildUtils));
  }
}
