package com.quamelia.evritix.injection;
import com.quamelia.evritix.injection.module.ApiModule;
import com.quamelia.evritix.injection.module.AppModule;
import com.quamelia.evritix.injection.module.AppModule_ProvideAllowedToProceedUtilsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideBluetoothConnectionErrorManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideEduVideoSorterFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideFiltersSelectionHolderFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideForceUpdateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideGooglePlayReviewManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideJustForYouFiltersStorageFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideNameValidatorFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideStartWorkoutUtilsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideWeightValidatorFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideWorkoutPreviewUtilsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBluetoothIconManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBluetoothIconProviderFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCleanupStepFactoryFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesTabTitleProviderFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesVersionCleanupManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesViCacheCleanupStepFactory;
import com.quamelia.evritix.injection.module.AppsAndServicesModule;
import com.quamelia.evritix.injection.module.AppsAndServicesModule_ProvideServiceAuthenticationHandlerFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule;
import com.quamelia.evritix.injection.module.CoroutineScopeModule;
import com.quamelia.evritix.injection.module.DataModule;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWeChatAuthProviderFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWorkoutDataServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWorkoutGoalsManagerFactory;
import com.quamelia.evritix.injection.module.DataSourceModule;
import com.quamelia.evritix.injection.module.DispatcherModule;
import com.quamelia.evritix.injection.module.EulaModule;
import com.quamelia.evritix.injection.module.EulaModule_ProvideBiometricConsentManagerFactory;
import com.quamelia.evritix.injection.module.EulaModule_ProvideBiometricTermsInspectorImplFactory;
import com.quamelia.evritix.injection.module.EulaModule_ProvideEulaManagerFactory;
import com.quamelia.evritix.injection.module.EulaModule_ProvideEulaTermsInspectorImplFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitAuthManagerFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitGoogleFitConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitManagerFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitRepositoryFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitToolsFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule;
import com.quamelia.evritix.injection.module.JrnyContentModule;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesFavoritesManagerFactory;
import com.quamelia.evritix.injection.module.LockScreenModule;
import com.quamelia.evritix.injection.module.MetricsModule;
import com.quamelia.evritix.injection.module.MusicModule;
import com.quamelia.evritix.injection.module.RepositoryModule;
import com.quamelia.evritix.injection.module.RepositoryModule_ProvideRatingsRepositoryFactory;
import com.quamelia.evritix.injection.module.StorageModule;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesLegalStorageFactory;
import com.quamelia.evritix.injection.module.StreamingModule;
import com.quamelia.evritix.injection.module.StreamingModule_ProvideStreamingEntertainmentProviderFactory;
import com.quamelia.evritix.injection.module.SupportModule;
import com.quamelia.evritix.injection.module.SupportModule_ProvideStatusMessageMapperFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserDetailsInspectionFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserDetailsManagerFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideValidationUserManagerFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutAudioUseCasesFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutLogExerciseUseCasesFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutPositioningUseCasesFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule;
import com.quamelia.evritix.managers.BiometricConsentManager;
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.GooglePlayReviewManager;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator_Factory;
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.support.AppDataService;
import com.quamelia.evritix.support.ui.SendAppDataViewModel_Factory;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManager;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository;
import com.quamelia.evritix.sync_apps.googlefit.tools.GoogleFitTools;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel_Factory;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderViewModel_Factory;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel_Factory;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeViewModel_Factory;
import com.quamelia.evritix.util.BiometricTermsInspector;
import com.quamelia.evritix.util.EulaTermsInspector;
import com.quamelia.evritix.util.sort.EducationalVideoSorter;
import com.quamelia.evritix.viewmodel.AccountLandingViewModel;
import com.quamelia.evritix.viewmodel.AccountLandingViewModel_Factory;
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel;
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel_Factory;
import com.quamelia.evritix.viewmodel.AppUpdateViewModel;
import com.quamelia.evritix.viewmodel.AppUpdateViewModel_Factory;
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel;
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel_Factory;
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel;
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel_Factory;
import com.quamelia.evritix.viewmodel.CreateProfileViewModel;
import com.quamelia.evritix.viewmodel.CreateProfileViewModel_Factory;
import com.quamelia.evritix.viewmodel.DocWebViewModel;
import com.quamelia.evritix.viewmodel.DocWebViewModel_Factory;
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel;
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel_Factory;
import com.quamelia.evritix.viewmodel.EulaAcceptanceViewModel;
import com.quamelia.evritix.viewmodel.EulaAcceptanceViewModel_Factory;
import com.quamelia.evritix.viewmodel.FilterEtwViewModel;
import com.quamelia.evritix.viewmodel.FilterEtwViewModel_Factory;
import com.quamelia.evritix.viewmodel.FragmentGuestModeImperialUnitsViewModel;
import com.quamelia.evritix.viewmodel.FragmentGuestModeImperialUnitsViewModel_Factory;
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel;
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel_Factory;
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel;
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel_Factory;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel_Factory;
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel;
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel_Factory;
import com.quamelia.evritix.viewmodel.PairUserViewModel;
import com.quamelia.evritix.viewmodel.PairUserViewModel_Factory;
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel;
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel_Factory;
import com.quamelia.evritix.viewmodel.ScreenLockModalViewModel_Factory;
import com.quamelia.evritix.viewmodel.ServiceInstructionViewModel_Factory;
import com.quamelia.evritix.viewmodel.ShowingManagerMachineConnectionViewModel_Factory;
import com.quamelia.evritix.viewmodel.SplashViewModel_Factory;
import com.quamelia.evritix.viewmodel.TargetsExplanationViewModel_Factory;
import com.quamelia.evritix.viewmodel.TopBarViewModel_Factory;
import com.quamelia.evritix.viewmodel.TroubleshootingViewModel_Factory;
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel_Factory;
import com.quamelia.evritix.viewmodel.UserSelectionViewModel_Factory;
import com.quamelia.evritix.viewmodel.WebViewViewModel_Factory;
import com.quamelia.evritix.viewmodel.WelcomeNoWifiViewModel_Factory;
import com.quamelia.evritix.viewmodel.WelcomeScreenViewModel_Factory;
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel_Factory;
import com.quamelia.evritix.viewmodel.WorkoutInternetLostViewModel_Factory;
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel;
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel_Factory;
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel;
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.DeleteUserViewModel;
import com.quamelia.evritix.viewmodel.profile.DeleteUserViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.FeatureFlagViewModel;
import com.quamelia.evritix.viewmodel.profile.FeatureFlagViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.LogOutModalViewModel;
import com.quamelia.evritix.viewmodel.profile.LogOutModalViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ManageGoalModalViewModel;
import com.quamelia.evritix.viewmodel.profile.ManageGoalModalViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ManageYourGoalsViewModel;
import com.quamelia.evritix.viewmodel.profile.ManageYourGoalsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel;
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterViewModel;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileAboutViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileAboutViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileInfoViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileInfoViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.UpdateUserProfileViewModel_Factory;
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel;
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel_Factory;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel_Factory;
import com.quamelia.evritix.viewmodel.videoplayer.VideoPlayerViewModel_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Builds the application object graph. All wiring is done through AppComponentImpl, which holds
 * one Provider per binding.
 */
public final class DaggerAppComponent {
  /**
   * Implements AppComponent by storing a provider for each binding. The fields are not final
   * because they are filled in during initialization, after the object exists.
   */
  private static final class AppComponentImpl implements AppComponent {

    /**
     * Each field holds a provider, not an instance. A factory's create() receives the value the
     * field has at that moment. So a field read before it is assigned is passed along as null, and
     * it stays null inside that factory even after the field is set later.
     */
    private Provider<AccountLandingViewModel> accountLandingViewModelProvider;

    private Provider<AccountRegistrationViewModel> accountRegistrationViewModelProvider;

    private Provider<AdjustRecommendationsViewModel> adjustRecommendationsViewModelProvider;

    private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    private Provider<BiometricDataConsentViewModel> biometricDataConsentViewModelProvider;

    private Provider<CameraPreviewViewModel> cameraPreviewViewModelProvider;

    private Provider<ChannelViewModel> channelViewModelProvider;

    private Provider<ConnectGoogleFitViewModel> connectGoogleFitViewModelProvider;

    private Provider<CreateProfileViewModel> createProfileViewModelProvider;

    private Provider<DeleteUserViewModel> deleteUserViewModelProvider;

    private Provider<DocWebViewModel> docWebViewModelProvider;

    private Provider<EntertainmentSelectionViewModel> entertainmentSelectionViewModelProvider;

    private Provider<EulaAcceptanceViewModel> eulaAcceptanceViewModelProvider;

    private Provider<FeatureFlagViewModel> featureFlagViewModelProvider;

    private Provider<FilterEtwViewModel> filterEtwViewModelProvider;

    private Provider<FragmentGuestModeImperialUnitsViewModel> fragmentGuestModeImperialUnitsViewModelProvider;

    private Provider<InternetRequiredViewModel> internetRequiredViewModelProvider;

    private Provider<JournalOverviewDetailsViewModel> journalOverviewDetailsViewModelProvider;

    private Provider<JournalOverviewLatestViewModel> journalOverviewLatestViewModelProvider;

    private Provider<JournalOverviewViewModel> journalOverviewViewModelProvider;

    private Provider<JournalPastWorkoutsViewModel> journalPastWorkoutsViewModelProvider;

    private Provider<JournalViewModel> journalViewModelProvider;

    private Provider<LogOutModalViewModel> logOutModalViewModelProvider;

    private Provider<ManageGoalModalViewModel> manageGoalModalViewModelProvider;

    private Provider<ManageYourGoalsViewModel> manageYourGoalsViewModelProvider;

    private Provider<ManagerMachineConnectionViewModel> managerMachineConnectionViewModelProvider;

    private Provider<MembershipWebViewViewModel> membershipWebViewViewModelProvider;

    private Provider<MetricsSettingsMenuBluetoothViewModel> metricsSettingsMenuBluetoothViewModelProvider;

    private Provider<MusicPlayerViewModel> musicPlayerViewModelProvider;

    private Provider<PairUserViewModel> pairUserViewModelProvider;

    private Provider<PrivacyCenterViewModel> privacyCenterViewModelProvider;

    private Provider<ProfileAboutViewModel> profileAboutViewModelProvider;

    private Provider<ProfileDetailsViewModel> profileDetailsViewModelProvider;

    private Provider<ProfileInfoViewModel> profileInfoViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProgramsTabViewModel> programsTabViewModelProvider;

    /**
     * The field name and its AccessManager type do not match. Go by the type when tracing who
     * consumes it.
     */
    private Provider<AccessManager> provideAccessTokenManagerProvider;

    private Provider<AllowedToProceedUtils> provideAllowedToProceedUtilsProvider;

    /**
     * This provider supplies a JrnyEventTracker despite its name. Many view model factories below
     * take it, so it must be assigned before this method runs.
     */
    private Provider<JrnyEventTracker> provideAnalyticsSenderProvider;

    private Provider<AppDataService> provideAppDataSyncServiceProvider;

    private Provider<BiometricConsentManager> provideBiometricConsentManagerProvider;

    private Provider<BiometricTermsInspector> provideBiometricTermsInspectorImplProvider;

    private Provider<BluetoothConnectionErrorManager> provideBluetoothConnectionErrorManagerProvider;

    private Provider<EducationalVideoSorter> provideEduVideoSorterProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<EulaTermsInspector> provideEulaTermsInspectorImplProvider;

    private Provider<FilterSelectionHolder> provideFiltersSelectionHolderProvider;

    private Provider<ForcedUpdateManager> provideForceUpdateManagerProvider;

    private Provider<GoogleFitAuthManager> provideGoogleFitAuthManagerProvider;

    private Provider<GoogleFitConfigRepository> provideGoogleFitGoogleFitConfigRepositoryProvider;

    private Provider<GoogleFitManager> provideGoogleFitManagerProvider;

    private Provider<GoogleFitRepository> provideGoogleFitRepositoryProvider;

    private Provider<GoogleFitTools> provideGoogleFitToolsProvider;

    private Provider<GooglePlayReviewManager> provideGooglePlayReviewManagerProvider;

    private Provider<HeadphonesConnectionManager> provideHeadphoneConnectionManagerImplProvider;

    private Provider<HeadphonesManager> provideHeadphonesManagerImplProvider;

    private Provider<InteractionListenerManager> provideInteractionListenerManagerProvider;

    private Provider<MusicManager> provideMusicManagerProvider;

    // Providers wrapped in DoubleCheck are scoped and reuse one instance; the others create one on each get().
    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam, final DataModule dataModuleParam,
        final StorageModule storageModuleParam, final JrnyContentModule jrnyContentModuleParam,
        final ApiModule apiModuleParam, final DataSourceModule dataSourceModuleParam,
        final GoogleFitModule googleFitModuleParam, final MetricsModule metricsModuleParam,
        final StreamingModule streamingModuleParam, final MusicModule musicModuleParam,
        final LockScreenModule lockScreenModuleParam, final AppsAndServicesModule appsAndServicesModuleParam,
        final WeightsWorkoutModule weightsWorkoutModuleParam, final AnalyticsModule analyticsModuleParam,
        final HeadphonesModule headphonesModuleParam, final RepositoryModule repositoryModuleParam,
        final EulaModule eulaModuleParam, final UserDetailsModule userDetailsModuleParam,
        final SupportModule supportModuleParam, final ComparatorsModule comparatorsModuleParam,
        final VoiceSupportModule voiceSupportModuleParam,
        final CoroutineScopeModule coroutineScopeModuleParam,
        final DispatcherModule dispatcherModuleParam) {

      // Several providers read here are never assigned in this method, for example the application
      // context, the user session manager and the analytics sender. They must already be set when
      // this runs. Statement order matters for the same reason: each provider has to be assigned
      // above every line that passes it on.
      this.provideAllowedToProceedUtilsProvider = DoubleCheck.provider((Provider) AppModule_ProvideAllowedToProceedUtilsFactory.create(appModuleParam, providesApplicationContextProvider, providesPickerBarDataStoreProvider, providesMachineConnectionWrapperProvider, providesUserSessionManagerProvider, providesConsoleConnectionWrapperProvider));
      // Scoped, and it must come before 325, 326, 368 and 414, which all take this holder. Any
      // state held in it is shared across those consumers.
      this.provideFiltersSelectionHolderProvider = DoubleCheck.provider((Provider) AppModule_ProvideFiltersSelectionHolderFactory.create(appModuleParam, providesApplicationContextProvider, providesPickerBarDataStoreProvider, providesUserSessionManagerProvider, providesAppConfigStorageProvider, providesLanguageManagerProvider));
      // Unscoped, so every get() builds a new ProgramsTabViewModel. The view model still receives
      // the shared AllowedToProceedUtils and filter holder assigned just above.
      this.programsTabViewModelProvider = ProgramsTabViewModel_Factory.create(providesApplicationContextProvider, providesJrnyContentManagerProvider, providesLegacyAnalyticsMgrProvider, providesApiManagerProvider, providesUserSessionManagerProvider, provideAccessTokenManagerProvider, providesPickerBarDataStoreProvider, providesIfaStoreProvider, providesUiWorkoutMapperProvider, providesJrnyContentSorterFactoryProvider, provideAnalyticsSenderProvider, providesContentUpdateNotifierProvider, provideAllowedToProceedUtilsProvider, provideFiltersSelectionHolderProvider, providesGenericErrorUtilProvider, providesMachineConnectionWrapperProvider);
      // Takes the filter holder, so this line must stay below 324. It is scoped, so the
      // adjust-recommendations view model and any other reader share one storage.
      this.provideJustForYouFiltersStorageProvider = DoubleCheck.provider((Provider) AppModule_ProvideJustForYouFiltersStorageFactory.create(appModuleParam, providesApplicationContextProvider, provideFiltersSelectionHolderProvider, providesPickerBarDataStoreProvider, providesUserSessionManagerProvider, providesLegacyAnalyticsMgrProvider));
      // The only dependency is the storage from 326.
      this.adjustRecommendationsViewModelProvider = AdjustRecommendationsViewModel_Factory.create(provideJustForYouFiltersStorageProvider);
      // The Google Fit bindings form a chain, and order counts. Tools (329) must come before the
      // repository (330). Auth, repository and config repository must all exist before the manager
      // (332).
      this.provideGoogleFitAuthManagerProvider = DoubleCheck.provider((Provider) GoogleFitModule_ProvideGoogleFitAuthManagerFactory.create(googleFitModuleParam, providesApplicationContextProvider));
      this.provideGoogleFitToolsProvider = DoubleCheck.provider((Provider) GoogleFitModule_ProvideGoogleFitToolsFactory.create(googleFitModuleParam, providesApplicationContextProvider, providesUserSessionManagerProvider));
      this.provideGoogleFitRepositoryProvider = DoubleCheck.provider((Provider) GoogleFitModule_ProvideGoogleFitRepositoryFactory.create(googleFitModuleParam, providesApplicationContextProvider, provideGoogleFitToolsProvider));
      // The config repository goes to two places: the manager at 332 and, directly, the view model
      // at 334. Because it is scoped, both see the same instance.
      this.provideGoogleFitGoogleFitConfigRepositoryProvider = DoubleCheck.provider((Provider) GoogleFitModule_ProvideGoogleFitGoogleFitConfigRepositoryFactory.create(googleFitModuleParam, providesSettingsManagerProvider, providesFirebaseConfigRepositoryProvider, providesBuildUtilsProvider));
      // Scoped, so every ConnectGoogleFitViewModel built from 334 shares one GoogleFitManager.
      this.provideGoogleFitManagerProvider = DoubleCheck.provider((Provider) GoogleFitModule_ProvideGoogleFitManagerFactory.create(googleFitModuleParam, provideGoogleFitAuthManagerProvider, provideGoogleFitRepositoryProvider, provideGoogleFitGoogleFitConfigRepositoryProvider));
      // The only input is the module. It still has to be assigned before 334 reads it.
      this.provideServiceAuthenticationHandlerProvider = DoubleCheck.provider((Provider) AppsAndServicesModule_ProvideServiceAuthenticationHandlerFactory.create(appsAndServicesModuleParam));
      this.connectGoogleFitViewModelProvider = ConnectGoogleFitViewModel_Factory.create(provideGoogleFitManagerProvider, provideGoogleFitGoogleFitConfigRepositoryProvider, provideServiceAuthenticationHandlerProvider, providesLegacyAnalyticsMgrProvider);
      // The headphone connection manager, headphones manager and heart rate service are not
      // assigned in this method. They must already be set.
      this.metricsSettingsMenuBluetoothViewModelProvider = MetricsSettingsMenuBluetoothViewModel_Factory.create(providesHeartRateServiceProvider, provideHeadphoneConnectionManagerImplProvider, provideHeadphonesManagerImplProvider, providesApplicationContextProvider);
      // This field, provideStreamingEntertainmentProvider2, is distinct from
      // provideStreamingEntertainmentProvider, which is passed at 381 and 408. Swapping one for
      // the other changes which instance those view models receive.
      this.provideStreamingEntertainmentProvider2 = DoubleCheck.provider((Provider) StreamingModule_ProvideStreamingEntertainmentProviderFactory.create(streamingModuleParam, providesApplicationContextProvider, providesSettingsManagerProvider, provideAccessTokenManagerProvider, providesLauncherBroadcastManagerProvider));
      // The sorter is scoped with no inputs besides the module. It has to be assigned before 338
      // passes it into StartWorkoutUtils.
      this.provideEduVideoSorterProvider = DoubleCheck.provider((Provider) AppModule_ProvideEduVideoSorterFactory.create(appModuleParam));
      // Not wrapped in DoubleCheck, so every get() creates a new StartWorkoutUtils. The
      // entertainment selection, weights onboarding and targets explanation view models therefore
      // each get their own instance.
      this.provideStartWorkoutUtilsProvider = AppModule_ProvideStartWorkoutUtilsFactory.create(appModuleParam, providesApplicationContextProvider, providesLegacyAnalyticsMgrProvider, providesApiManagerProvider, providesHalManagerProvider, providesCoachingManagerProvider, providesCoachingEngineProvider, providesAssetManagerBroadcastManagerProvider, providesMachineConnectionWrapperProvider, providesUserSessionManagerProvider, providesConsoleConnectionWrapperProvider, providesNetworkStateManagerProvider, provideAnalyticsSenderProvider, providesSettingsManagerProvider, provideEduVideoSorterProvider, providesFirebaseConfigRepositoryProvider, providesBuildUtilsProvider);
      // Reads provideStreamingEntertainmentProvider2 (336) and provideStartWorkoutUtilsProvider
      // (338). Both must stay above this line.
      this.entertainmentSelectionViewModelProvider = EntertainmentSelectionViewModel_Factory.create(providesApplicationContextProvider, providesLegacyAnalyticsMgrProvider, provideMusicManagerProvider, providesMusicMapperProvider, providesMachineConnectionWrapperProvider, provideAccessTokenManagerProvider, providesConsoleConnectionWrapperProvider, providesCoachingEngineProvider, providesJrnyContentManagerProvider, provideStreamingEntertainmentProvider2, provideWorkoutManagerProvider, providesUiWorkoutMapperProvider, providesJrnyContentSorterFactoryProvider, provideAnalyticsSenderProvider, provideStartWorkoutUtilsProvider, provideAllowedToProceedUtilsProvider, providesGenericErrorUtilProvider, providesBuildUtilsProvider);
      this.musicPlayerViewModelProvider = MusicPlayerViewModel_Factory.create(provideMusicManagerProvider, providesMusicMapperProvider, providesNetworkStateManagerProvider, providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider);
      this.docWebViewModelProvider = DocWebViewModel_Factory.create(providesAppConfigStorageProvider, providesHalManagerProvider);
      this.webViewViewModelProvider = WebViewViewModel_Factory.create(providesAppConfigStorageProvider);
      // The user additional data repository and user properties storage are not assigned here.
      // They must be set beforehand.
      this.weightsWorkoutReminderViewModelProvider = WeightsWorkoutReminderViewModel_Factory.create(provideUserAdditionalDataRepositoryProvider, provideUserPropertiesStorageProvider);
      // The audio use cases are scoped and must come first. Positioning (345) takes them, and the
      // weights workout view model (348) takes both.
      this.providesWeightsWorkoutAudioUseCasesProvider = DoubleCheck.provider((Provider) WeightsWorkoutModule_ProvidesWeightsWorkoutAudioUseCasesFactory.create(weightsWorkoutModuleParam, providesAudioManagerProvider, provideVoiceSupportManagerProvider, providesWeightsWorkoutManagerProvider, provideMusicManagerProvider, provideAccessTokenManagerProvider));
      this.providesWeightsWorkoutPositioningUseCasesProvider = DoubleCheck.provider((Provider) WeightsWorkoutModule_ProvidesWeightsWorkoutPositioningUseCasesFactory.create(weightsWorkoutModuleParam, providesWeightsWorkoutAudioUseCasesProvider, providesWeightsWorkoutManagerProvider, providesAnalyzerUseCasesProvider, providesVayMappingConfigRepositoryProvider));
      // Scoped, so every WeightsWorkoutViewModel shares one log-exercise use case instance.
      this.providesWeightsWorkoutLogExerciseUseCasesProvider = DoubleCheck.provider((Provider) WeightsWorkoutModule_ProvidesWeightsWorkoutLogExerciseUseCasesFactory.create(weightsWorkoutModuleParam, providesWeightsWorkoutManagerProvider, providesApplicationContextProvider, providesUserSessionManagerProvider));
      // Scoped, and shared by the weights workout (348), video player (367) and workout complete
      // (369) view models. It must stay above all three.
      this.providesWorkoutDataServiceProvider = DoubleCheck.provider((Provider) DataModule_ProvidesWorkoutDataServiceFactory.create(dataModuleParam));
      // Depends on the audio, positioning and log-exercise use cases and the workout data service
      // assigned at 344–347. The video use cases and analyzer use cases come from outside this
      // method.
      this.weightsWorkoutViewModelProvider = WeightsWorkoutViewModel_Factory.create(providesApplicationContextProvider, providesAnalyzerUseCasesProvider, providesWeightsWorkoutAudioUseCasesProvider, providesWeightsWorkoutPositioningUseCasesProvider, providesWeightsWorkoutManagerProvider, providesWeightsWorkoutVideoUseCasesProvider, providesWeightsWorkoutLogExerciseUseCasesProvider, providesHalManagerProvider, providesWorkoutDataServiceProvider, provideAnalyticsSenderProvider, providesNetworkStateManagerProvider, providesSettingsManagerProvider, providesFirebaseConfigRepositoryProvider, providesMachineConnectionWrapperProvider);
      this.cameraPreviewViewModelProvider = CameraPreviewViewModel_Factory.create(providesAnalyzerUseCasesProvider);
      // The review manager is scoped and feeds both 351 and 359. It has to stay above both.
      this.provideGooglePlayReviewManagerProvider = DoubleCheck.provider((Provider) AppModule_ProvideGooglePlayReviewManagerFactory.create(appModuleParam, providesApplicationContextProvider, providesSettingsManagerProvider, providesAppConfigStorageProvider));
      this.journalOverviewViewModelProvider = JournalOverviewViewModel_Factory.create(providesApiManagerProvider, providesLegacyAnalyticsMgrProvider, providesHalManagerProvider, provideInteractionListenerManagerProvider, provideGooglePlayReviewManagerProvider, providesPickerBarDataStoreProvider);
      // The goals manager is scoped and shared by 353, 389 and 390. Moving it below any of them
      // would hand that view model a null provider.
      this.providesWorkoutGoalsManagerProvider = DoubleCheck.provider((Provider) DataModule_ProvidesWorkoutGoalsManagerFactory.create(dataModuleParam, providesApiManagerProvider, providesPickerBarDataStoreProvider, providesCacheManagerProvider));
      this.journalOverviewDetailsViewModelProvider = JournalOverviewDetailsViewModel_Factory.create(providesApiManagerProvider, providesLegacyAnalyticsMgrProvider, providesWorkoutGoalsManagerProvider, providesPickerBarDataStoreProvider, providesUserSessionManagerProvider, provideInteractionListenerManagerProvider);
      // This configurator is built through its own factory rather than a module method, but it is
      // still wrapped in DoubleCheck. So the latest-overview (355) and past-workouts (359) view
      // models share one table configurator.
      this.workoutDetailsTableConfiguratorProvider = DoubleCheck.provider((Provider) WorkoutDetailsTableConfigurator_Factory.create(providesApplicationContextProvider));
      this.journalOverviewLatestViewModelProvider = JournalOverviewLatestViewModel_Factory.create(providesApplicationProvider, providesApiManagerProvider, providesLocalWorkoutSyncServiceProvider, providesHistoryDataSourceFactoryProvider, workoutDetailsTableConfiguratorProvider, providesUserSessionManagerProvider, provideTimeSettingsServiceProvider, provideAnalyticsSenderProvider, providesNetworkStateManagerProvider);
      this.journalViewModelProvider = JournalViewModel_Factory.create(provideInteractionListenerManagerProvider, providesPickerBarDataStoreProvider, provideAnalyticsSenderProvider, providesCardioTargetsManagerProvider);
      // The favorites manager and ratings repository (358) must both precede 359. The ratings
      // repository is also read at 369.
      this.providesFavoritesManagerProvider = DoubleCheck.provider((Provider) JrnyContentModule_ProvidesFavoritesManagerFactory.create(jrnyContentModuleParam, providesJrnyContentManagerProvider));
      this.provideRatingsRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideRatingsRepositoryFactory.create(repositoryModuleParam, providesApiManagerProvider));
      // Reads five providers assigned earlier in this method: 350, 354, 357, 358 and the shared
      // filter-independent managers. All must stay above this line.
      this.journalPastWorkoutsViewModelProvider = JournalPastWorkoutsViewModel_Factory.create(providesApplicationProvider, providesApiManagerProvider, providesFavoritesManagerProvider, providesContentUpdateNotifierProvider, providesLegacyAnalyticsMgrProvider, providesJrnyContentManagerProvider, provideInteractionListenerManagerProvider, providesHistoryDataSourceFactoryProvider, workoutDetailsTableConfiguratorProvider, provideTimeSettingsServiceProvider, providesCacheManagerProvider, providesUserSessionManagerProvider, provideGooglePlayReviewManagerProvider, provideAnalyticsSenderProvider, provideRatingsRepositoryProvider, providesGenericErrorUtilProvider);
      this.weightsWorkoutMetricViewModelProvider = WeightsWorkoutMetricViewModel_Factory.create(providesApplicationContextProvider, providesWeightsWorkoutManagerProvider);
      // provideWorkoutPreviewUtilsProvider is assigned inside the argument list. Java evaluates
      // arguments left to right, so the field is set before
      // WeightsOnboardingViewModel_Factory.create runs. It also stays set for any later reader. To
      // pull it out, place the assignment above this statement.
      this.weightsOnboardingViewModelProvider = WeightsOnboardingViewModel_Factory.create(providesWeightsWorkoutVideoUseCasesProvider, provideMusicManagerProvider, providesApiManagerProvider, providesUserSessionManagerProvider, provideAccessTokenManagerProvider, provideWorkoutPreviewUtilsProvider = DoubleCheck.provider((Provider) AppModule_ProvideWorkoutPreviewUtilsFactory.create(appModuleParam, providesSettingsManagerProvider, provideAccessTokenManagerProvider, providesUserSessionManagerProvider, providesMachineConnectionWrapperProvider, providesBuildUtilsProvider)), provideStartWorkoutUtilsProvider, provideAllowedToProceedUtilsProvider, providesAppConfigStorageProvider, providesGenericErrorUtilProvider, providesFirebaseConfigRepositoryProvider);
      // The assignments nest, and the innermost runs first. The bluetooth icon provider is
      // assigned, then passed into the icon manager, which is then passed to the top bar factory.
      // Both icon bindings are scoped.
      this.topBarViewModelProvider = TopBarViewModel_Factory.create(providesBluetoothIconManagerProvider = DoubleCheck.provider((Provider) AppModule_ProvidesBluetoothIconManagerFactory.create(appModuleParam, providesBluetoothIconProvider = DoubleCheck.provider((Provider) AppModule_ProvidesBluetoothIconProviderFactory.create(appModuleParam, providesMachineConnectionWrapperProvider)), providesMachineConnectionWrapperProvider, providesBluetoothStateManagerProvider)), providesProfileIconDataProviderImplProvider);
      // The status message mapper is assigned inline and scoped. provideAppDataSyncServiceProvider
      // is not assigned in this method and must already be set.
      this.sendAppDataViewModelProvider = SendAppDataViewModel_Factory.create(provideStatusMessageMapperProvider = DoubleCheck.provider((Provider) SupportModule_ProvideStatusMessageMapperFactory.create(supportModuleParam, providesApplicationContextProvider)), provideAppDataSyncServiceProvider);
      // Every dependency here comes from outside this method, so none of the ordering above
      // constrains this line.
      this.userSelectionViewModelProvider = UserSelectionViewModel_Factory.create(providesUserSessionManagerProvider, providesUserSessionServiceProvider, providesMachineProfileManagerProvider, providesNetworkStateManagerProvider, providesMachineConnectionWrapperProvider, providesJrnyContentManagerProvider, providesIfaStoreProvider, provideMusicManagerProvider, providesHeartRateServiceProvider, providesDeviceUsersStorageProvider, providesScreenDimmingManagerProvider, providesCacheManagerProvider, providesHalManagerProvider);
      this.membershipWebViewViewModelProvider = MembershipWebViewViewModel_Factory.create(providesUserSessionManagerProvider, provideAccessTokenManagerProvider, providesPickerBarDataStoreProvider, providesSubscriptionsManagerProvider, providesAppConfigStorageProvider, provideAnalyticsSenderProvider, providesUserSessionServiceProvider, providesBuildUtilsProvider, providesMachineConnectionWrapperProvider);
      // Scoped, and it must be assigned before the video player factory at 367 reads it.
      this.provideBluetoothConnectionErrorManagerProvider = DoubleCheck.provider((Provider) AppModule_ProvideBluetoothConnectionErrorManagerFactory.create(appModuleParam, providesBuildUtilsProvider));
      // Many inputs here come from outside this method. Of those assigned above, it needs the
      // workout data service (347) and the bluetooth connection error manager (366).
      this.videoPlayerViewModelProvider = VideoPlayerViewModel_Factory.create(providesUserSessionManagerProvider, provideAccessTokenManagerProvider, providesConsoleConnectionWrapperProvider, providesAudioManagerProvider, providesApiManagerProvider, providesApplicationProvider, providesMachineConnectionWrapperProvider, providesActiveWorkoutDataViewModelProvider, providesLocalWorkoutSyncServiceProvider, provideMusicManagerProvider, providesWorkoutDataServiceProvider, providesHeartRateServiceProvider, providesCacheManagerProvider, provideVolumeMixManagerProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesWorkoutSummaryRepositoryProvider, provideWorkoutManagerProvider, provideBluetoothConnectionErrorManagerProvider, providesPickerBarDataStoreProvider, providesCompletedManagerProvider, providesSettingsManagerProvider, providesAppConfigStorageProvider, provideLastSummaryIdStorageProvider, providesVideoSubtitleManagerProvider);
      // The tab title provider is assigned inline as the second-to-last argument and is scoped.
      // The channel view model also shares the filter holder (324) and AllowedToProceedUtils (323)
      // with the programs tab view model.
      this.channelViewModelProvider = ChannelViewModel_Factory.create(providesApplicationContextProvider, providesApiManagerProvider, providesLegacyAnalyticsMgrProvider, providesJrnyContentManagerProvider, provideInteractionListenerManagerProvider, provideFiltersSelectionHolderProvider, providesUserSessionManagerProvider, providesPickerBarDataStoreProvider, providesContentUpdateNotifierProvider, provideAccessTokenManagerProvider, providesUiWorkoutMapperProvider, provideAnalyticsSenderProvider, providesJrnyContentSorterFactoryProvider, providesTabTitleProvider = DoubleCheck.provider((Provider) AppModule_ProvidesTabTitleProviderFactory.create(appModuleParam, providesApplicationContextProvider, providesFirebaseConfigRepositoryProvider)), provideAllowedToProceedUtilsProvider);
      // Reads the workout data service (347) and ratings repository (358), both scoped and
      // assigned above.
      this.workoutCompleteViewModelProvider = WorkoutCompleteViewModel_Factory.create(provideInteractionListenerManagerProvider, providesHalManagerProvider, provideAccessTokenManagerProvider, providesCoachingManagerProvider, providesLegacyAnalyticsMgrProvider, providesAudioManagerProvider, providesWorkoutDataServiceProvider, provideRatingsRepositoryProvider);
      this.weightsOnboardingWelcomeViewModelProvider = WeightsOnboardingWelcomeViewModel_Factory.create(provideAnalyticsSenderProvider);
      // The WeChat auth provider is scoped and read by account registration (373) and profile
      // details (381).
      this.providesWeChatAuthProvider = DoubleCheck.provider((Provider) DataModule_ProvidesWeChatAuthProviderFactory.create(dataModuleParam, providesApplicationContextProvider, providesAppConfigStorageProvider, providesUserServiceProvider));
      // The EULA manager is scoped and read at 373, 392 and 400. Every EULA terms inspector built
      // later wraps this same instance.
      this.provideEulaManagerProvider = DoubleCheck.provider((Provider) EulaModule_ProvideEulaManagerFactory.create(eulaModuleParam, providesApiManagerProvider, providesAppConfigStorageProvider));
      // Must stay below 371 and 372, whose providers it takes.
      this.accountRegistrationViewModelProvider = AccountRegistrationViewModel_Factory.create(providesAppConfigStorageProvider, providesMachineConnectionWrapperProvider, providesHalManagerProvider, provideMusicManagerProvider, provideInteractionListenerManagerProvider, providesSettingsManagerProvider, providesBuildUtilsProvider, providesWeChatAuthProvider, providesUserSessionServiceProvider, providesUserSessionManagerProvider, providesDeviceUsersStorageProvider, provideEulaManagerProvider, providesApplicationProvider);
      this.accountLandingViewModelProvider = AccountLandingViewModel_Factory.create(providesMachineConnectionWrapperProvider, providesHalManagerProvider, providesLegacyAnalyticsMgrProvider, providesNetworkStateManagerProvider, provideMusicManagerProvider, provideInteractionListenerManagerProvider, providesUserSessionManagerProvider, providesSettingsManagerProvider, providesBuildUtilsProvider);
      this.fragmentGuestModeImperialUnitsViewModelProvider = FragmentGuestModeImperialUnitsViewModel_Factory.create(providesApplicationContextProvider, providesHalManagerProvider, providesUserSessionServiceProvider, provideAnalyticsSenderProvider, providesSettingsManagerProvider);
      this.showingManagerMachineConnectionViewModelProvider = ShowingManagerMachineConnectionViewModel_Factory.create(provideInteractionListenerManagerProvider);
      this.managerMachineConnectionViewModelProvider = ManagerMachineConnectionViewModel_Factory.create(providesMachineConnectionWrapperProvider, providesApiManagerProvider, providesProfileIconDataProviderImplProvider, providesUserSessionManagerProvider, providesUserSessionServiceProvider, provideMusicManagerProvider, providesJrnyContentManagerProvider, providesLegacyAnalyticsMgrProvider, providesSettingsManagerProvider, providesMachineProfileManagerProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(providesNetworkStateManagerProvider, providesMachineConnectionWrapperProvider);
      // Takes the same five providers as the delete-user view model at 380, so both work against
      // the same scoped managers.
      this.logOutModalViewModelProvider = LogOutModalViewModel_Factory.create(providesUserSessionServiceProvider, provideMusicManagerProvider, provideHeadphoneConnectionManagerImplProvider, providesProfileIconDataProviderImplProvider, providesUserSessionManagerProvider);
      this.deleteUserViewModelProvider = DeleteUserViewModel_Factory.create(providesUserSessionServiceProvider, provideMusicManagerProvider, provideHeadphoneConnectionManagerImplProvider, providesProfileIconDataProviderImplProvider, providesUserSessionManagerProvider);
      // Passes provideStreamingEntertainmentProvider, not provideStreamingEntertainmentProvider2
      // from 336. It also reads the WeChat auth provider from 371.
      this.profileDetailsViewModelProvider = ProfileDetailsViewModel_Factory.create(providesApplicationContextProvider, provideAnalyticsSenderProvider, provideTimeSettingsServiceProvider, provideAccessTokenManagerProvider, providesSubscriptionsManagerProvider, provideStreamingEntertainmentProvider, providesFirebaseConfigRepositoryProvider, providesSettingsManagerProvider, providesMachineConnectionWrapperProvider, providesLegacyAnalyticsMgrProvider, providesLauncherBroadcastManagerProvider, provideInteractionListenerManagerProvider, providesSupportServiceProvider, providesUserSessionManagerProvider, providesUserSessionServiceProvider, providesNetworkStateManagerProvider, providesLanguageManagerProvider, provideVoiceSupportCacheProvider, providesBuildUtilsProvider, providesAppConfigStorageProvider, providesWeChatAuthProvider);
      this.profileInfoViewModelProvider = ProfileInfoViewModel_Factory.create(providesApplicationContextProvider, providesUserSessionServiceProvider);
      this.targetsExplanationViewModelProvider = TargetsExplanationViewModel_Factory.create(provideMusicManagerProvider, providesJrnyContentManagerProvider, provideStartWorkoutUtilsProvider, providesGenericErrorUtilProvider);
      this.featureFlagViewModelProvider = FeatureFlagViewModel_Factory.create(providesApplicationContextProvider, providesFirebaseConfigRepositoryProvider);
      this.profileAboutViewModelProvider = ProfileAboutViewModel_Factory.create(providesApplicationContextProvider, providesUserSessionManagerProvider, providesMachineConnectionWrapperProvider, providesSupportServiceProvider, providesLegacyAnalyticsMgrProvider, provideTimeSettingsServiceProvider, providesSettingsManagerProvider, providesBuildUtilsProvider);
      // Both validators are scoped with no inputs besides the module. They must precede 388, which
      // takes both.
      this.provideWeightValidatorProvider = DoubleCheck.provider((Provider) AppModule_ProvideWeightValidatorFactory.create(appModuleParam));
      this.provideNameValidatorProvider = DoubleCheck.provider((Provider) AppModule_ProvideNameValidatorFactory.create(appModuleParam));
      this.updateUserProfileViewModelProvider = UpdateUserProfileViewModel_Factory.create(providesApplicationContextProvider, provideWeightValidatorProvider, providesUserSessionManagerProvider, providesUserSessionServiceProvider, providesMachineConnectionWrapperProvider, providesLegacyAnalyticsMgrProvider, providesApiManagerProvider, provideNameValidatorProvider, provideInteractionListenerManagerProvider, providesSettingsManagerProvider);
      // Shares the scoped goals manager from 352 with 353 and 390, so goal state read by one view
      // model is the same object the others use.
      this.manageGoalModalViewModelProvider = ManageGoalModalViewModel_Factory.create(providesLegacyAnalyticsMgrProvider, providesWorkoutGoalsManagerProvider, providesPickerBarDataStoreProvider, providesUserSessionManagerProvider);
      this.manageYourGoalsViewModelProvider = ManageYourGoalsViewModel_Factory.create(providesApplicationContextProvider, providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider, providesPickerBarDataStoreProvider, providesWorkoutGoalsManagerProvider, providesFitnessGoalsSaverProvider, providesApiManagerProvider, provideUserAdditionalDataRepositoryProvider, providesUserSessionManagerProvider);
      this.privacyCenterViewModelProvider = PrivacyCenterViewModel_Factory.create(providesLegacyAnalyticsMgrProvider, providesAppConfigStorageProvider, providesFirebaseConfigRepositoryProvider, providesMachineConnectionWrapperProvider);
      // Unscoped, so each get() makes a new EULA terms inspector. Each one is built over the
      // single scoped EulaManager from 372.
      this.provideEulaTermsInspectorImplProvider = EulaModule_ProvideEulaTermsInspectorImplFactory.create(eulaModuleParam, provideEulaManagerProvider);
      // The user details manager is scoped. The inspection provider at 394 is unscoped and builds
      // a new object over it on every get().
      this.provideUserDetailsManagerProvider = DoubleCheck.provider((Provider) UserDetailsModule_ProvideUserDetailsManagerFactory.create(userDetailsModuleParam, providesUserSessionServiceProvider, providesViManagerProvider));
      this.provideUserDetailsInspectionProvider = UserDetailsModule_ProvideUserDetailsInspectionFactory.create(userDetailsModuleParam, provideUserDetailsManagerProvider);
      // Legal storage is scoped and must come before biometric consent (396), biometric data
      // consent (411) and EULA acceptance (413).
      this.providesLegalStorageProvider = DoubleCheck.provider((Provider) StorageModule_ProvidesLegalStorageFactory.create(storageModuleParam, providesRealmManagerProvider));
      this.provideBiometricConsentManagerProvider = DoubleCheck.provider((Provider) EulaModule_ProvideBiometricConsentManagerFactory.create(eulaModuleParam, providesApiManagerProvider, providesLegalStorageProvider));
      // Unscoped, and needs the biometric consent manager from 396 to already be assigned.
      this.provideBiometricTermsInspectorImplProvider = EulaModule_ProvideBiometricTermsInspectorImplFactory.create(eulaModuleParam, provideBiometricConsentManagerProvider, providesFirebaseConfigRepositoryProvider, providesMachineConnectionWrapperProvider);
      // Unscoped. It combines the three inspectors from 392, 394 and 397, so it must come after
      // all of them. Because those inspectors are unscoped too, each get() here also builds fresh
      // inspectors over the shared managers.
      this.provideValidationUserManagerProvider = UserDetailsModule_ProvideValidationUserManagerFactory.create(userDetailsModuleParam, provideEulaTermsInspectorImplProvider, provideUserDetailsInspectionProvider, provideBiometricTermsInspectorImplProvider);
      // Scoped, so the splash (400) and app update (404) view models share one
      // ForcedUpdateManager.
      this.provideForceUpdateManagerProvider = DoubleCheck.provider((Provider) AppModule_ProvideForceUpdateManagerFactory.create(appModuleParam, providesAppConfigStorageProvider, providesSettingsManagerProvider, providesBuildUtilsProvider, providesMachineConnectionWrapperProvider));
      // Three nested inline assignments, each fully evaluated before its enclosing create() runs:
      // ViCache cleanup step, then cleanup step factory, then version cleanup manager. None is
      // wrapped in DoubleCheck, so every SplashViewModel get() builds a new instance of all three.
      // The global scope and IO dispatcher providers must already be set.
      this.splashViewModelProvider = SplashViewModel_Factory.create(providesUserSessionServiceProvider, provideValidationUserManagerProvider, providesNetworkStateManagerProvider, providesUserSessionManagerProvider, provideForceUpdateManagerProvider, provideAnalyticsSenderProvider, providesLauncherBroadcastManagerProvider, provideInteractionListenerManagerProvider, providesSettingsManagerProvider, providesBuildUtilsProvider, providesVersionCleanupManagerProvider = AppModule_ProvidesVersionCleanupManagerFactory.create(appModuleParam, providesSettingsManagerProvider, providesBuildUtilsProvider, providesCleanupStepFactoryProvider = AppModule_ProvidesCleanupStepFactoryFactory.create(appModuleParam, providesViCacheCleanupStepProvider = AppModule_ProvidesViCacheCleanupStepFactory.create(appModuleParam, providesApplicationContextProvider, providesGlobalScopeProvider, providesIoDispatcherProvider))), providesAppConfigStorageProvider, provideEulaManagerProvider);
      this.welcomeScreenViewModelProvider = WelcomeScreenViewModel_Factory.create(providesHalManagerProvider, providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider, providesSettingsManagerProvider, providesBuildUtilsProvider);
      this.welcomeNoWifiViewModelProvider = WelcomeNoWifiViewModel_Factory.create(providesLegacyAnalyticsMgrProvider, providesNetworkStateManagerProvider, provideInteractionListenerManagerProvider);
      this.internetRequiredViewModelProvider = InternetRequiredViewModel_Factory.create(providesNetworkStateManagerProvider);
      // Same ForcedUpdateManager instance as the splash view model, through the scoped provider
      // from 399.
      this.appUpdateViewModelProvider = AppUpdateViewModel_Factory.create(provideForceUpdateManagerProvider, provideAnalyticsSenderProvider, providesMachineConnectionWrapperProvider);
      this.createProfileViewModelProvider = CreateProfileViewModel_Factory.create(providesApplicationContextProvider, providesAssetManagerBroadcastManagerProvider, providesNetworkStateManagerProvider, providesUserSessionServiceProvider);
      this.updateRequiredViewModelProvider = UpdateRequiredViewModel_Factory.create(providesMachineConnectionWrapperProvider, providesSettingsManagerProvider, providesLegacyAnalyticsMgrProvider, providesBuildUtilsProvider);
      this.troubleshootingViewModelProvider = TroubleshootingViewModel_Factory.create(providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider, providesBuildUtilsProvider);
      // Like 381, this reads provideStreamingEntertainmentProvider rather than the field assigned
      // at 336.
      this.screenLockModalViewModelProvider = ScreenLockModalViewModel_Factory.create(provideStreamingEntertainmentProvider, providesLegacyAnalyticsMgrProvider);
      this.serviceInstructionViewModelProvider = ServiceInstructionViewModel_Factory.create(providesLegacyAnalyticsMgrProvider);
      this.workoutInternetLostViewModelProvider = WorkoutInternetLostViewModel_Factory.create(providesAppConfigStorageProvider);
      // Reads the scoped legal storage from 395, shared with the EULA acceptance view model at
      // 413.
      this.biometricDataConsentViewModelProvider = BiometricDataConsentViewModel_Factory.create(providesApiManagerProvider, providesHalManagerProvider, providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesLegalStorageProvider);
      this.pairUserViewModelProvider = PairUserViewModel_Factory.create(providesMachineConnectionWrapperProvider, providesMachineProfileManagerProvider, providesHalManagerProvider, providesUserSessionServiceProvider, provideAccessTokenManagerProvider, providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider, providesGenericErrorUtilProvider);
      this.eulaAcceptanceViewModelProvider = EulaAcceptanceViewModel_Factory.create(providesUserSessionServiceProvider, providesUserSessionManagerProvider, providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesLegalStorageProvider, providesHalManagerProvider, providesMachineConnectionWrapperProvider);
      // Reuses the filter holder from 324. The filter view model therefore works on the same
      // holder instance as the programs tab, channel and just-for-you storage bindings.
      this.filterEtwViewModelProvider = FilterEtwViewModel_Factory.create(providesApplicationContextProvider, provideFiltersSelectionHolderProvider, providesJrnyContentSorterFactoryProvider);
    }
  }
}
