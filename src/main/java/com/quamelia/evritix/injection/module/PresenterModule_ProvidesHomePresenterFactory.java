/*
 * Supplies the home screen presenter to the dependency graph by delegating to
 * PresenterModule.providesHomePresenter. The graph builds this factory through create or the
 * constructor, passing the module and one javax.inject Provider per presenter dependency (44 in
 * all), and keeps them in final fields. Each call to get resolves every provider once, in the
 * order of the module method's parameters, and passes the results through the static
 * providesHomePresenter, which rejects a null presenter. The factory keeps no presenter of its
 * own, so whether repeated get calls share an instance depends on the module method and on the
 * scopes of the bindings behind the providers.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.SubscriptionsManager;
import com.quamelia.evritix.managers.UserSelectionManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.product.ProductConnectionManager;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager;
import com.quamelia.evritix.managers.runningability.RunningAbilityManager;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService;
import com.quamelia.evritix.managers.workouts.TabTitleProvider;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.ui.contract.HomeContract;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Implements Dagger's Factory, which extends Provider, so this object can be handed to any code
 * that expects a Provider of HomeContract.Presenter.
 */
public final class PresenterModule_ProvidesHomePresenterFactory implements Factory<HomeContract.Presenter> {
  /**
   * Module instance on which providesHomePresenter is invoked; it is held because that method is
   * called on the instance, not statically.
   */
  private final PresenterModule module;

  /**
   * Providers are kept unresolved, so creating the factory builds nothing; each one is asked for
   * its value only inside get, once per presenter request.
   */
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider;

  /**
   * Named connectionManagerProvider but typed MachineConnectionWrapper; the name matches the
   * connectionManager parameter of the static providesHomePresenter, not the type it carries.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Likewise named workoutServiceProvider but supplying a ConsoleConnectionWrapper, which reaches
   * the workoutService parameter below.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<DeviceUsersStorage> deviceUsersStorageProvider;

  private final Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * The Android Context is passed through to the module exactly as the graph binds it; this
   * factory does not choose or wrap it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<RunningAbilityManager> runningAbilityManagerProvider;

  private final Provider<SyncWorkoutsService> syncWorkoutsServiceProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<ScreenLockManager> screenLockManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<QualtricsScreenManager> qualtricsScreenManagerProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider;

  private final Provider<TimeSettingsService> timeSettingsServiceProvider;

  /**
   * Typed HeadphoneBroadcastReceiver despite the Impl suffix in its name; whatever the graph binds
   * to that type is what the presenter receives.
   */
  private final Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverImplProvider;

  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  private final Provider<ValidationUserManager> validationUserManagerProvider;

  private final Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<UserSelectionManager> userSelectionManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<ProductConnectionManager> productConnectionManagerProvider;

  private final Provider<IfaStore> ifaStoreProvider;

  /**
   * Named without a Provider suffix beyond the type's own; it feeds the profileData parameter of
   * providesHomePresenter.
   */
  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  /**
   * Feeds the tabTitle parameter; like profileDataProvider, it drops the extra Provider suffix
   * that the other fields carry.
   */
  private final Provider<TabTitleProvider> tabTitleProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<FilterSelectionHolder> filterSelectionHolderProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * Last dependency; it must stay last in the constructor, in create, in get and in
   * providesHomePresenter so that it matches the module method's final parameter.
   */
  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Stores each provider as given, without resolving or null-checking it; a null module or
   * provider is not caught here and shows up only when get runs, as a NullPointerException.
   * Parameters are positional, and because every provider's type argument is distinct, swapping
   * two of them fails to compile instead of miswiring at run time.
   */
  public PresenterModule_ProvidesHomePresenterFactory(PresenterModule module,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider,
      Provider<HalManager> halManagerProvider, Provider<MusicManager> musicManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<NetworkStateManager> networkStateManagerProvider, Provider<Context> contextProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<RunningAbilityManager> runningAbilityManagerProvider,
      Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<QualtricsScreenManager> qualtricsScreenManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverImplProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<ValidationUserManager> validationUserManagerProvider,
      Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider,
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<IfaStore> ifaStoreProvider, Provider<ProfileDataProvider> profileDataProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<TabTitleProvider> tabTitleProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Plain assignments whose order is free, unlike the argument order in get and
    // providesHomePresenter, which must follow the module method's parameter list.
    this.module = module;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.userAdditionalDataRepositoryProvider = userAdditionalDataRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.deviceUsersStorageProvider = deviceUsersStorageProvider;
    this.heartRateConnectionWrapperProvider = heartRateConnectionWrapperProvider;
    this.halManagerProvider = halManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.contextProvider = contextProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.runningAbilityManagerProvider = runningAbilityManagerProvider;
    this.syncWorkoutsServiceProvider = syncWorkoutsServiceProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.screenLockManagerProvider = screenLockManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.qualtricsScreenManagerProvider = qualtricsScreenManagerProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.workoutHistoryDataSourceFactoryProvider = workoutHistoryDataSourceFactoryProvider;
    this.timeSettingsServiceProvider = timeSettingsServiceProvider;
    this.headphoneBroadcastReceiverImplProvider = headphoneBroadcastReceiverImplProvider;
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
    this.validationUserManagerProvider = validationUserManagerProvider;
    this.qualtricsJRNYManagerProvider = qualtricsJRNYManagerProvider;
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.userSelectionManagerProvider = userSelectionManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.productConnectionManagerProvider = productConnectionManagerProvider;
    this.ifaStoreProvider = ifaStoreProvider;
    this.profileDataProvider = profileDataProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.tabTitleProvider = tabTitleProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.filterSelectionHolderProvider = filterSelectionHolderProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Builds one presenter per call by resolving all providers and handing the instances to the
   * module.
   */
  @Override
  public HomeContract.Presenter get() {
    // Java evaluates arguments left to right, so each provider's get runs in parameter order
    // before the module is called; if one throws, the later providers are never asked and no
    // presenter is built. Scoped bindings may return the same instance across calls while unscoped
    // ones build fresh objects, and this factory neither knows nor controls which.
    return providesHomePresenter(module, userSessionServiceProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), apiWrapperProvider.get(), userAdditionalDataRepositoryProvider.get(), connectionManagerProvider.get(), workoutServiceProvider.get(), deviceUsersStorageProvider.get(), heartRateConnectionWrapperProvider.get(), halManagerProvider.get(), musicManagerProvider.get(), legacyAnalyticsMgrProvider.get(), networkStateManagerProvider.get(), contextProvider.get(), jrnyContentManagerProvider.get(), runningAbilityManagerProvider.get(), syncWorkoutsServiceProvider.get(), subscriptionsManagerProvider.get(), screenLockManagerProvider.get(), firebaseConfigRepositoryProvider.get(), qualtricsScreenManagerProvider.get(), audioPlaybackManagerProvider.get(), workoutHistoryDataSourceFactoryProvider.get(), timeSettingsServiceProvider.get(), headphoneBroadcastReceiverImplProvider.get(), headphonesConnectionManagerProvider.get(), validationUserManagerProvider.get(), qualtricsJRNYManagerProvider.get(), volumeMixManagerProvider.get(), userSelectionManagerProvider.get(), pickerBarDataStoreProvider.get(), productConnectionManagerProvider.get(), ifaStoreProvider.get(), profileDataProvider.get(), interactionListenerManagerProvider.get(), contentUpdateNotifierProvider.get(), tabTitleProvider.get(), jrnyEventTrackerProvider.get(), filterSelectionHolderProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get(), genericErrorUtilProvider.get(), launcherBroadcastManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static entry point that takes exactly the constructor's arguments; it only forwards them, so
   * both signatures must change together when a dependency is added or removed.
   */
  public static PresenterModule_ProvidesHomePresenterFactory create(PresenterModule module,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider,
      Provider<HalManager> halManagerProvider, Provider<MusicManager> musicManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<NetworkStateManager> networkStateManagerProvider, Provider<Context> contextProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<RunningAbilityManager> runningAbilityManagerProvider,
      Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<QualtricsScreenManager> qualtricsScreenManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverImplProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<ValidationUserManager> validationUserManagerProvider,
      Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider,
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<IfaStore> ifaStoreProvider, Provider<ProfileDataProvider> profileDataProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<TabTitleProvider> tabTitleProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Passes the providers through unchanged and in the same order, with no wrapping, so any
    // caching of the presenter has to come from outside this method.
    return new PresenterModule_ProvidesHomePresenterFactory(module, userSessionServiceProvider, sessionStoreProvider, accessManagerProvider, apiWrapperProvider, userAdditionalDataRepositoryProvider, connectionManagerProvider, workoutServiceProvider, deviceUsersStorageProvider, heartRateConnectionWrapperProvider, halManagerProvider, musicManagerProvider, legacyAnalyticsMgrProvider, networkStateManagerProvider, contextProvider, jrnyContentManagerProvider, runningAbilityManagerProvider, syncWorkoutsServiceProvider, subscriptionsManagerProvider, screenLockManagerProvider, firebaseConfigRepositoryProvider, qualtricsScreenManagerProvider, audioPlaybackManagerProvider, workoutHistoryDataSourceFactoryProvider, timeSettingsServiceProvider, headphoneBroadcastReceiverImplProvider, headphonesConnectionManagerProvider, validationUserManagerProvider, qualtricsJRNYManagerProvider, volumeMixManagerProvider, userSelectionManagerProvider, pickerBarDataStoreProvider, productConnectionManagerProvider, ifaStoreProvider, profileDataProvider, interactionListenerManagerProvider, contentUpdateNotifierProvider, tabTitleProvider, jrnyEventTrackerProvider, filterSelectionHolderProvider, settingsManagerProvider, appConfigStorageProvider, genericErrorUtilProvider, launcherBroadcastManagerProvider, buildUtilsProvider);
  }

  /**
   * Builds the presenter from instances that are already resolved, so callers that hold the
   * dependencies directly can skip the providers. The arguments are not checked for null here and
   * reach the module method as given; module itself must be non-null, since the call dereferences
   * it.
   */
  public static HomeContract.Presenter providesHomePresenter(PresenterModule module,
      UserSessionService userSessionService, SessionStore sessionStore, AccessManager accessManager,
      ApiWrapper apiWrapper,
      UserAdditionalDataRepository userAdditionalDataRepository,
      MachineConnectionWrapper connectionManager, ConsoleConnectionWrapper workoutService,
      DeviceUsersStorage deviceUsersStorage,
      HeartRateConnectionWrapper heartRateConnectionWrapper, HalManager halManager,
      MusicManager musicManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      NetworkStateManager networkStateManager, Context context,
      JrnyContentManager jrnyContentManager, RunningAbilityManager runningAbilityManager,
      SyncWorkoutsService syncWorkoutsService, SubscriptionsManager subscriptionsManager,
      ScreenLockManager screenLockManager,
      FirebaseConfigRepository firebaseConfigRepository, QualtricsScreenManager qualtricsScreenManager,
      AudioPlaybackManager audioPlaybackManager,
      WorkoutHistoryDataSourceFactory workoutHistoryDataSourceFactory,
      TimeSettingsService timeSettingsService,
      HeadphoneBroadcastReceiver headphoneBroadcastReceiver,
      HeadphonesConnectionManager headphonesConnectionManager,
      ValidationUserManager validationUserManager, QualtricsJRNYManager qualtricsJRNYManager,
      VolumeMixManager volumeMixManager, UserSelectionManager userSelectionManager,
      PickerBarDataStore pickerBarDataStore,
      ProductConnectionManager productConnectionManager, IfaStore ifaStore,
      ProfileDataProvider profileData,
      InteractionListenerManager interactionListenerManager,
      ContentUpdateNotifier contentUpdateNotifier, TabTitleProvider tabTitle,
      JrnyEventTracker jrnyEventTracker,
      FilterSelectionHolder filterSelectionHolder, SettingsManager settingsManager,
      AppConfigStorage appConfigStorage,
      GenericErrorUtil genericErrorUtil,
      LauncherBroadcastManager launcherBroadcastManager, BuildUtils buildUtils) {
    // checkNotNullFromProvides returns the presenter unchanged when it is non-null and throws a
    // NullPointerException otherwise, so get never hands out null. Only the result is checked, not
    // the arguments.
    return Preconditions.checkNotNullFromProvides(module.providesHomePresenter(userSessionService, sessionStore, accessManager, apiWrapper, userAdditionalDataRepository, connectionManager, workoutService, deviceUsersStorage, heartRateConnectionWrapper, halManager, musicManager, legacyAnalyticsMgr, networkStateManager, context, jrnyContentManager, runningAbilityManager, syncWorkoutsService, subscriptionsManager, screenLockManager, firebaseConfigRepository,	qualtricsScreenManager, audioPlaybackManager, workoutHistoryDataSourceFactory, timeSettingsService, headphoneBroadcastReceiver, headphonesConnectionManager, validationUserManager, qualtricsJRNYManager, volumeMixManager, userSelectionManager, pickerBarDataStore, productConnectionManager, ifaStore, profileData, interactionListenerManager, contentUpdateNotifier, tabTitle, jrnyEventTracker, filterSelectionHolder, settingsManager, appConfigStorage, genericErrorUtil, launcherBroadcastManager, buildUtils));
  }
}
