package com.quamelia.evritix.injection;

import android.content.Context;
import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;
import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider;
import com.quamelia.evritix.injection.module.ApiModule;
import com.quamelia.evritix.injection.module.AppModule;
import com.quamelia.evritix.injection.module.AppModule_ProvideWorkoutServiceWrapperFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesFirebaseConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.AppsAndServicesModule;
import com.quamelia.evritix.injection.module.ComparatorsModule;
import com.quamelia.evritix.injection.module.CoroutineScopeModule;
import com.quamelia.evritix.injection.module.DataModule;
import com.quamelia.evritix.injection.module.DataSourceModule;
import com.quamelia.evritix.injection.module.DispatcherModule;
import com.quamelia.evritix.injection.module.EulaModule;
import com.quamelia.evritix.injection.module.GoogleFitModule;
import com.quamelia.evritix.injection.module.HeadphonesModule;
import com.quamelia.evritix.injection.module.JrnyContentModule;
import com.quamelia.evritix.injection.module.LockScreenModule;
import com.quamelia.evritix.injection.module.MetricsModule;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsAudioToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsEntertainmentToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsErrorModalToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsMenuToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsMessageToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsModalToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsWorkoutToolkitFactory;
import com.quamelia.evritix.injection.module.MusicModule;
import com.quamelia.evritix.injection.module.RepositoryModule;
import com.quamelia.evritix.injection.module.StorageModule;
import com.quamelia.evritix.injection.module.StreamingModule;
import com.quamelia.evritix.injection.module.SupportModule;
import com.quamelia.evritix.injection.module.UserDetailsModule;
import com.quamelia.evritix.injection.module.VoiceSupportModule;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideMetricBarTabTrackerFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideRightDrawerTrackerFactory;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.UserSelectionManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager;
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager;
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutEngine;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderViewModel;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeViewModel;
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserViewModel;
import com.quamelia.evritix.util.errors.GenericErrorUtil;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsEntertainmentToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsErrorModalToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMenuToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMessageToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsModalToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsVolumeToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsWorkoutToolkit;
import com.quamelia.evritix.viewmodel.TargetsExplanationViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.TroubleshootingViewModel;
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel;
import com.quamelia.evritix.viewmodel.UserSelectionViewModel;
import com.quamelia.evritix.viewmodel.WebViewViewModel;
import com.quamelia.evritix.viewmodel.WelcomeNoWifiViewModel;
import com.quamelia.evritix.viewmodel.WelcomeScreenViewModel;
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel;
import com.quamelia.evritix.viewmodel.WorkoutInternetLostViewModel;
import com.quamelia.evritix.viewmodel.WorkoutNpsViewModel;
import com.quamelia.evritix.viewmodel.WxEntryViewModel;
import com.quamelia.evritix.viewmodel.profile.UpdateUserProfileViewModel;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel;
import com.quamelia.evritix.viewmodel.videoplayer.VideoPlayerViewModel;

import javax.inject.Provider;
import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Entry point for the app's AppComponent graph. The only shown member is the private nested
 * implementation, which holds every binding.
 */
public final class DaggerAppComponent {

  /**
   * Takes one instance of each module. It keeps a Provider per binding, plus plain methods for
   * bindings that are rebuilt through a module call each time they are requested. Every method
   * that reads a provider must run only after the constructor has finished, because the provider
   * fields start out null.
   */
  private static final class AppComponentImpl implements AppComponent {

    private final AppComponentImpl appComponentImpl = this;

    /**
     * None of the Provider fields are final or set in the constructor body. They stay null until
     * the initialize steps assign them, so a lookup made earlier fails with a
     * NullPointerException.
     */
    private Provider<Context> providesApplicationContextProvider;

    private Provider<LegacyAnalyticsMgr> providesLegacyAnalyticsMgrProvider;

    private Provider<AppConfigStorage> providesAppConfigStorageProvider;

    private Provider<GenericErrorUtil> providesGenericErrorUtilProvider;

    private Provider<ActiveWorkoutMetricsManager> providesActiveWorkoutMetricsManagerProvider;

    private Provider<HeartRateConnectionWrapper> providesHeartRateServiceProvider;

    private Provider<HeadphonesConnectionManager> provideHeadphoneConnectionManagerImplProvider;

    private Provider<HeadphonesManager> provideHeadphonesManagerImplProvider;

    private Provider<UserSelectionManager> providesUserSelectionManagerProvider;

    private Provider<MachineConnectionWrapper> providesMachineConnectionWrapperProvider;

    private Provider<JrnyEventTracker> provideAnalyticsSenderProvider;

    private Provider<AudioPlaybackManager> providesAudioManagerProvider;

    private Provider<MusicManager> provideMusicManagerProvider;

    private Provider<SettingsManager> providesSettingsManagerProvider;

    private Provider<VolumeMixManager> provideVolumeMixManagerProvider;

    private Provider<FirebaseConfigRepositoryProvider> providesFirebaseConfigProvider;

    private Provider<PickerBarDataStore> providesPickerBarDataStoreProvider;

    private Provider<ConsoleConnectionWrapper> providesConsoleConnectionWrapperProvider;

    private Provider<WeightsWorkoutEngine> providesWeightsWorkoutEngineProvider;

    private Provider<LauncherBroadcastManager> providesLauncherBroadcastManagerProvider;

    private Provider<SbcTreadmillWorkoutManager> providesSbcTreadmillWorkoutManagerProvider;

    private Provider<MaxTrainerWorkoutManager> providesMaxTrainerWorkoutManagerProvider;

    private Provider<CBikeWorkoutManager> providesCBikeWorkoutManagerProvider;

    private Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider;

    private Provider<WeightsWorkoutMetricViewModel> weightsWorkoutMetricViewModelProvider;

    private Provider<WeightsOnboardingViewModel> weightsOnboardingViewModelProvider;

    private Provider<WeightsOnboardingWelcomeViewModel> weightsOnboardingWelcomeViewModelProvider;

    private Provider<WeightsWorkoutReminderViewModel> weightsWorkoutReminderViewModelProvider;

    private Provider<TopBarViewModel> topBarViewModelProvider;

    private Provider<WelcomeNoWifiViewModel> welcomeNoWifiViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private Provider<WxEntryViewModel> wxEntryViewModelProvider;

    private Provider<TargetsExplanationViewModel> targetsExplanationViewModelProvider;

    private Provider<WorkoutInternetLostViewModel> workoutInternetLostViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<WorkoutCompleteViewModel> workoutCompleteViewModelProvider;

    private Provider<WorkoutNpsViewModel> workoutNpsViewModelProvider;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    private Provider<SwitchUserViewModel> switchUserViewModelProvider;

    private Provider<UpdateUserProfileViewModel> updateUserProfileViewModelProvider;

    private Provider<WelcomeScreenViewModel> welcomeScreenViewModelProvider;

    private Provider<UpdateRequiredViewModel> updateRequiredViewModelProvider;

    private Provider<TroubleshootingViewModel> troubleshootingViewModelProvider;

    private Provider<UserSelectionViewModel> userSelectionViewModelProvider;

    private Provider<WeightsWorkoutViewModel> weightsWorkoutViewModelProvider;
    /**
     * Only these three modules are kept as fields, because the helper methods below pass them to
     * module factory calls long after construction. The other modules are used only while the
     * initialize steps run.
     */
    private final AnalyticsModule analyticsModule;
    private final AppModule appModule;
    private final MetricsModule metricsModule;

    private AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam,
        StorageModule storageModuleParam, JrnyContentModule jrnyContentModuleParam,
        ApiModule apiModuleParam, DataSourceModule dataSourceModuleParam,
        GoogleFitModule googleFitModuleParam, MetricsModule metricsModuleParam,
        StreamingModule streamingModuleParam, MusicModule musicModuleParam,
        LockScreenModule lockScreenModuleParam, AppsAndServicesModule appsAndServicesModuleParam,
        WeightsWorkoutModule weightsWorkoutModuleParam, AnalyticsModule analyticsModuleParam,
        HeadphonesModule headphonesModuleParam, RepositoryModule repositoryModuleParam,
        EulaModule eulaModuleParam, UserDetailsModule userDetailsModuleParam,
        SupportModule supportModuleParam, ComparatorsModule comparatorsModuleParam,
        VoiceSupportModule voiceSupportModuleParam, CoroutineScopeModule coroutineScopeModuleParam,
        DispatcherModule dispatcherModuleParam) {
      // The module fields are stored before any initialize step runs. As a result, they are
      // already set if a helper method is reached while the providers are being wired.
      this.analyticsModule = analyticsModuleParam;
      this.appModule = appModuleParam;
      this.metricsModule = metricsModuleParam;

      // Provider wiring is split across four initialize steps that take the same module list and
      // run in this fixed order. Moving a binding between steps, or reordering the calls, can
      // leave a provider reading a field that has not been assigned yet.
      initialize(appModuleParam, dataModuleParam, storageModuleParam, jrnyContentModuleParam, apiModuleParam, dataSourceModuleParam, googleFitModuleParam, metricsModuleParam, streamingModuleParam, musicModuleParam, lockScreenModuleParam, appsAndServicesModuleParam, weightsWorkoutModuleParam, analyticsModuleParam, headphonesModuleParam, repositoryModuleParam, eulaModuleParam, userDetailsModuleParam, supportModuleParam, comparatorsModuleParam, voiceSupportModuleParam, coroutineScopeModuleParam, dispatcherModuleParam);
      initialize2(appModuleParam, dataModuleParam, storageModuleParam, jrnyContentModuleParam, apiModuleParam, dataSourceModuleParam, googleFitModuleParam, metricsModuleParam, streamingModuleParam, musicModuleParam, lockScreenModuleParam, appsAndServicesModuleParam, weightsWorkoutModuleParam, analyticsModuleParam, headphonesModuleParam, repositoryModuleParam, eulaModuleParam, userDetailsModuleParam, supportModuleParam, comparatorsModuleParam, voiceSupportModuleParam, coroutineScopeModuleParam, dispatcherModuleParam);
      initialize3(appModuleParam, dataModuleParam, storageModuleParam, jrnyContentModuleParam, apiModuleParam, dataSourceModuleParam, googleFitModuleParam, metricsModuleParam, streamingModuleParam, musicModuleParam, lockScreenModuleParam, appsAndServicesModuleParam, weightsWorkoutModuleParam, analyticsModuleParam, headphonesModuleParam, repositoryModuleParam, eulaModuleParam, userDetailsModuleParam, supportModuleParam, comparatorsModuleParam, voiceSupportModuleParam, coroutineScopeModuleParam, dispatcherModuleParam);
      initialize4(appModuleParam, dataModuleParam, storageModuleParam, jrnyContentModuleParam, apiModuleParam, dataSourceModuleParam, googleFitModuleParam, metricsModuleParam, streamingModuleParam, musicModuleParam, lockScreenModuleParam, appsAndServicesModuleParam, weightsWorkoutModuleParam, analyticsModuleParam, headphonesModuleParam, repositoryModuleParam, eulaModuleParam, userDetailsModuleParam, supportModuleParam, comparatorsModuleParam, voiceSupportModuleParam, coroutineScopeModuleParam, dispatcherModuleParam);

    }

    /**
     * This is not cached in a field. Every call goes back through the AnalyticsModule factory with
     * the current event tracker from provideAnalyticsSenderProvider, so each caller gets whatever
     * that factory returns on that call.
     */
    private MetricBarSettingsTabTracker metricBarSettingsTabTracker() {
      return AnalyticsModule_ProvideMetricBarTabTrackerFactory.provideMetricBarTabTracker(analyticsModule, provideAnalyticsSenderProvider.get());
    }

    /**
     * Built the same way as metricBarSettingsTabTracker(): one factory call per request, with no
     * stored instance.
     */
    private RightDrawerTabTracker rightDrawerTabTracker() {
      return AnalyticsModule_ProvideRightDrawerTrackerFactory.provideRightDrawerTracker(analyticsModule, provideAnalyticsSenderProvider.get());
    }

    /**
     * Resolves twelve dependencies at call time, including a tracker from
     * metricBarSettingsTabTracker(). Because of that, every workout toolkit requested here
     * triggers a fresh tracker lookup. The argument order must match the factory method's
     * parameter order exactly, since several parameters are manager types that are easy to swap.
     */
    private FloatingMetricsWorkoutToolkit floatingMetricsWorkoutToolkit() {
      return MetricsModule_ProvidesFloatingMetricsWorkoutToolkitFactory.providesFloatingMetricsWorkoutToolkit(metricsModule, providesMachineConnectionWrapperProvider.get(), providesMaxTrainerWorkoutManagerProvider.get(), providesSbcTreadmillWorkoutManagerProvider.get(), providesCBikeWorkoutManagerProvider.get(), providesAudioManagerProvider.get(), provideMusicManagerProvider.get(), providesLegacyAnalyticsMgrProvider.get(), metricBarSettingsTabTracker(), provideAnalyticsSenderProvider.get(), providesUserSelectionManagerProvider.get(), providesLauncherBroadcastManagerProvider.get());
    }

    /**
     * The context, broadcast manager and music manager come from their providers at the moment of
     * the call. Whether the same instances come back each time depends on how those providers are
     * scoped, not on this method.
     */
    private FloatingMetricsEntertainmentToolkit floatingMetricsEntertainmentToolkit() {
      return MetricsModule_ProvidesFloatingMetricsEntertainmentToolkitFactory.providesFloatingMetricsEntertainmentToolkit(metricsModule, providesApplicationContextProvider.get(), providesLauncherBroadcastManagerProvider.get(), provideMusicManagerProvider.get());
    }

    /**
     * Combines the active workout metrics, heart rate, headphone connection and headphone manager
     * bindings. This makes the menu toolkit depend on both headphone providers being wired.
     */
    private FloatingMetricsMenuToolkit floatingMetricsMenuToolkit() {
      return MetricsModule_ProvidesFloatingMetricsMenuToolkitFactory.providesFloatingMetricsMenuToolkit(metricsModule, providesApplicationContextProvider.get(), providesActiveWorkoutMetricsManagerProvider.get(), providesHeartRateServiceProvider.get(), provideHeadphoneConnectionManagerImplProvider.get(), provideHeadphonesManagerImplProvider.get());
    }

    /**
     * Needs only the context and the legacy analytics manager. A new factory call is made per
     * request.
     */
    private FloatingMetricsModalToolkit floatingMetricsModalToolkit() {
      return MetricsModule_ProvidesFloatingMetricsModalToolkitFactory.providesFloatingMetricsModalToolkit(metricsModule, providesApplicationContextProvider.get(), providesLegacyAnalyticsMgrProvider.get());
    }

    /**
     * The error modal toolkit draws on the stored app config and the generic error helper, along
     * with the context.
     */
    private FloatingMetricsErrorModalToolkit floatingMetricsErrorModalToolkit() {
      return MetricsModule_ProvidesFloatingMetricsErrorModalToolkitFactory.providesFloatingMetricsErrorModalToolkit(metricsModule, providesApplicationContextProvider.get(), providesAppConfigStorageProvider.get(), providesGenericErrorUtilProvider.get());
    }

    /**
     * The volume toolkit binding is produced by the factory named for the audio toolkit. If that
     * factory or its provide method is renamed, this line must follow the same name.
     */
    private FloatingMetricsVolumeToolkit floatingMetricsVolumeToolkit() {
      return MetricsModule_ProvidesFloatingMetricsAudioToolkitFactory.providesFloatingMetricsAudioToolkit(metricsModule, providesApplicationContextProvider.get(), providesAudioManagerProvider.get(), provideVolumeMixManagerProvider.get(), providesSettingsManagerProvider.get());
    }

    /**
     * The smallest toolkit binding: it depends on the application context alone.
     */
    private FloatingMetricsMessageToolkit floatingMetricsMessageToolkit() {
      return MetricsModule_ProvidesFloatingMetricsMessageToolkitFactory.providesFloatingMetricsMessageToolkit(metricsModule, providesApplicationContextProvider.get());
    }

    /**
     * Unwraps the repository through AppModule from the FirebaseConfigRepositoryProvider binding.
     * The repository itself is never held in a field, so each call repeats the module call.
     */
    private FirebaseConfigRepository firebaseConfigRepository() {
      return AppModule_ProvidesFirebaseConfigRepositoryFactory.providesFirebaseConfigRepository(appModule, providesFirebaseConfigProvider.get());
    }

    /**
     * Builds the wrapper from the picker bar store, the console connection and the weights workout
     * engine. All three are read from their providers each time this method is called.
     */
    private WorkoutServiceWrapper workoutServiceWrapper() {
      return AppModule_ProvideWorkoutServiceWrapperFactory.provideWorkoutServiceWrapper(appModule, providesPickerBarDataStoreProvider.get(), providesConsoleConnectionWrapperProvider.get(), providesWeightsWorkoutEngineProvider.get());
    }
  }
}
