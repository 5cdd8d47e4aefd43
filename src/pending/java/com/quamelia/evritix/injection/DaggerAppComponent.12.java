package com.quamelia.evritix.injection;

import androidx.lifecycle.ViewModel;
import com.quamelia.evritix.injection.module.ApiModule;
import com.quamelia.evritix.injection.module.AppModule;
import com.quamelia.evritix.injection.module.AppModule_ProvideEmailValidatorFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAppConfigManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesTooltipSettingAdapterFactory;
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
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidePreviewDetailsFactoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidePreviewSectionsMapperFactory;
import com.quamelia.evritix.injection.module.LockScreenModule;
import com.quamelia.evritix.injection.module.MetricsModule;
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
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideProgressBarTrackerFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideRightDrawerTrackerFactory;
import com.quamelia.evritix.support.ui.SendAppDataViewModel;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderViewModel;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeViewModel;
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserViewModel;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetViewModel;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeViewModel;
import com.quamelia.evritix.viewmodel.AccountLandingViewModel;
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel;
import com.quamelia.evritix.viewmodel.AppUpdateViewModel;
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel;
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel;
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel_Factory;
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel;
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel;
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel_Factory;
import com.quamelia.evritix.viewmodel.CreateProfileViewModel;
import com.quamelia.evritix.viewmodel.DocWebViewModel;
import com.quamelia.evritix.viewmodel.ETWViewModel;
import com.quamelia.evritix.viewmodel.EntertainmentEtwInfoViewModel;
import com.quamelia.evritix.viewmodel.EntertainmentEtwInfoViewModel_Factory;
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel;
import com.quamelia.evritix.viewmodel.EntryEventsViewModel;
import com.quamelia.evritix.viewmodel.EntryEventsViewModel_Factory;
import com.quamelia.evritix.viewmodel.EulaAcceptanceViewModel;
import com.quamelia.evritix.viewmodel.FilterEtwViewModel;
import com.quamelia.evritix.viewmodel.ForgotPasswordViewModel;
import com.quamelia.evritix.viewmodel.ForgotPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.FragmentGuestModeImperialUnitsViewModel;
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel;
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel_Factory;
import com.quamelia.evritix.viewmodel.HealthDataConsentViewModel;
import com.quamelia.evritix.viewmodel.HealthDataConsentViewModel_Factory;
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel;
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel_Factory;
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel;
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel;
import com.quamelia.evritix.viewmodel.LanguageAwareViewModel;
import com.quamelia.evritix.viewmodel.LanguageAwareViewModel_Factory;
import com.quamelia.evritix.viewmodel.LoginViewModel;
import com.quamelia.evritix.viewmodel.LoginViewModel_Factory;
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuModalViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuModalViewModel_Factory;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuViewModel_Factory;
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel;
import com.quamelia.evritix.viewmodel.PairUserViewModel;
import com.quamelia.evritix.viewmodel.PhoneBindingViewModel;
import com.quamelia.evritix.viewmodel.PhoneBindingViewModel_Factory;
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel;
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel;
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel_Factory;
import com.quamelia.evritix.viewmodel.RightDrawerVolumeViewModel;
import com.quamelia.evritix.viewmodel.ScreenLockModalViewModel;
import com.quamelia.evritix.viewmodel.ServiceInstructionViewModel;
import com.quamelia.evritix.viewmodel.SetFitnessGoalsViewModel;
import com.quamelia.evritix.viewmodel.ShowingManagerMachineConnectionViewModel;
import com.quamelia.evritix.viewmodel.SplashViewModel;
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
import com.quamelia.evritix.viewmodel.WorkoutNpsViewModel_Factory;
import com.quamelia.evritix.viewmodel.WxEntryViewModel;
import com.quamelia.evritix.viewmodel.WxEntryViewModel_Factory;
import com.quamelia.evritix.viewmodel.account.NewPasswordViewModel;
import com.quamelia.evritix.viewmodel.account.NewPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepOneViewModel;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepOneViewModel_Factory;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepTwoViewModel;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepTwoViewModel_Factory;
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel;
import com.quamelia.evritix.viewmodel.jfy.JustForYouViewModel;
import com.quamelia.evritix.viewmodel.jfy.JustForYouViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalViewModel;
import com.quamelia.evritix.viewmodel.preview.PreviewViewModel;
import com.quamelia.evritix.viewmodel.preview.PreviewViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.BindSmsCodeViewModel;
import com.quamelia.evritix.viewmodel.profile.BindSmsViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsCodeViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeUserPasswordViewModel;
import com.quamelia.evritix.viewmodel.profile.DeleteUserViewModel;
import com.quamelia.evritix.viewmodel.profile.FeatureFlagViewModel;
import com.quamelia.evritix.viewmodel.profile.LogOutModalViewModel;
import com.quamelia.evritix.viewmodel.profile.ManageGoalModalViewModel;
import com.quamelia.evritix.viewmodel.profile.ManageYourGoalsViewModel;
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileAboutViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileInfoViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel;
import com.quamelia.evritix.viewmodel.profile.SetPasswordViewModel;
import com.quamelia.evritix.viewmodel.profile.UpdateUserProfileViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel_Factory;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMetricsViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMetricsViewModel_Factory;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerViewModel_Factory;
import com.quamelia.evritix.viewmodel.runningability.SetRunningAbilityViewModel;
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel;
import com.quamelia.evritix.viewmodel.videoplayer.VideoPlayerViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * The entry point of the app's dependency graph. All wiring lives in the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Holds one Provider per binding, and the init steps fill them in. A provider field is a recipe,
   * not an instance: plain factory providers build a new object on every get(), and
   * DoubleCheck-wrapped ones build once and then return the cached object. Fields are read at the
   * moment another provider is created from them, so init steps and the lines inside them must
   * assign each field before any line that passes it on.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AccountLandingViewModel> accountLandingViewModelProvider;

    private Provider<AccountRegistrationViewModel> accountRegistrationViewModelProvider;

    private Provider<AdjustRecommendationsViewModel> adjustRecommendationsViewModelProvider;

    private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    private Provider<BindSmsCodeViewModel> bindSmsCodeViewModelProvider;

    private Provider<BindSmsViewModel> bindSmsViewModelProvider;

    private Provider<BiometricDataConsentViewModel> biometricDataConsentViewModelProvider;

    private Provider<CameraPreviewViewModel> cameraPreviewViewModelProvider;

    private Provider<ChangeSmsCodeViewModel> changeSmsCodeViewModelProvider;

    private Provider<ChangeSmsViewModel> changeSmsViewModelProvider;

    private Provider<ChangeUserPasswordViewModel> changeUserPasswordViewModelProvider;

    private Provider<ChannelViewModel> channelViewModelProvider;

    private Provider<CodeConfirmationViewModel> codeConfirmationViewModelProvider;

    private Provider<ConnectGoogleFitViewModel> connectGoogleFitViewModelProvider;

    private Provider<ConsoleUpdateViewModel> consoleUpdateViewModelProvider;

    private Provider<CreateProfileStepOneViewModel> createProfileStepOneViewModelProvider;

    private Provider<CreateProfileStepTwoViewModel> createProfileStepTwoViewModelProvider;

    private Provider<CreateProfileViewModel> createProfileViewModelProvider;

    private Provider<DeleteUserViewModel> deleteUserViewModelProvider;

    private Provider<DocWebViewModel> docWebViewModelProvider;

    private Provider<ETWViewModel> eTWViewModelProvider;

    private Provider<EntertainmentEtwInfoViewModel> entertainmentEtwInfoViewModelProvider;

    private Provider<EntertainmentSelectionViewModel> entertainmentSelectionViewModelProvider;

    private Provider<EulaAcceptanceViewModel> eulaAcceptanceViewModelProvider;

    private Provider<FeatureFlagViewModel> featureFlagViewModelProvider;

    private Provider<FilterEtwViewModel> filterEtwViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<FragmentGuestModeImperialUnitsViewModel> fragmentGuestModeImperialUnitsViewModelProvider;

    private Provider<HeadphoneForgetViewModel> headphoneForgetViewModelProvider;

    private Provider<HealthDataConsentViewModel> healthDataConsentViewModelProvider;

    private Provider<InfoTooltipViewModel> infoTooltipViewModelProvider;

    private Provider<InternetRequiredViewModel> internetRequiredViewModelProvider;

    private Provider<JournalOverviewDetailsViewModel> journalOverviewDetailsViewModelProvider;

    private Provider<JournalOverviewLatestViewModel> journalOverviewLatestViewModelProvider;

    private Provider<JournalOverviewViewModel> journalOverviewViewModelProvider;

    private Provider<JournalPastWorkoutsViewModel> journalPastWorkoutsViewModelProvider;

    private Provider<JournalViewModel> journalViewModelProvider;

    private Provider<JrnyFilterViewModel> jrnyFilterViewModelProvider;

    private Provider<JustForYouViewModel> justForYouViewModelProvider;

    private Provider<LanguageAwareViewModel> languageAwareViewModelProvider;

    private Provider<LogOutModalViewModel> logOutModalViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ManageGoalModalViewModel> manageGoalModalViewModelProvider;

    private Provider<ManageYourGoalsViewModel> manageYourGoalsViewModelProvider;

    private Provider<ManagerMachineConnectionViewModel> managerMachineConnectionViewModelProvider;

    /**
     * Provider of the map from view model class to that class's provider. Keys are exact Class
     * objects, and each key appears once per put call in the map build below.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<MembershipWebViewViewModel> membershipWebViewViewModelProvider;

    private Provider<MetricsSettingsMenuBluetoothViewModel> metricsSettingsMenuBluetoothViewModelProvider;

    private Provider<MetricsSettingsMenuModalViewModel> metricsSettingsMenuModalViewModelProvider;

    private Provider<MetricsSettingsMenuViewModel> metricsSettingsMenuViewModelProvider;

    private Provider<MusicPlayerViewModel> musicPlayerViewModelProvider;

    private Provider<NewPasswordViewModel> newPasswordViewModelProvider;

    private Provider<PairUserViewModel> pairUserViewModelProvider;

    private Provider<PhoneBindingViewModel> phoneBindingViewModelProvider;

    private Provider<PreviewViewModel> previewViewModelProvider;

    private Provider<PrivacyCenterViewModel> privacyCenterViewModelProvider;

    /**
     * One stage of wiring the graph. It takes every module instance so the module-backed providers
     * can be created here. Within this stage, each provider is created only after the fields it
     * takes as arguments have been set. The line order follows those dependencies, and moving a
     * line above one it reads from breaks the wiring.
     */
    private void initialize4(final AppModule appModuleParam, final DataModule dataModuleParam,
        final StorageModule storageModuleParam, final JrnyContentModule jrnyContentModuleParam,
        final ApiModule apiModuleParam, final DataSourceModule dataSourceModuleParam,
        final GoogleFitModule googleFitModuleParam, final MetricsModule metricsModuleParam,
        final StreamingModule streamingModuleParam, final MusicModule musicModuleParam,
        final LockScreenModule lockScreenModuleParam,
        final AppsAndServicesModule appsAndServicesModuleParam,
        final WeightsWorkoutModule weightsWorkoutModuleParam,
        final AnalyticsModule analyticsModuleParam, final HeadphonesModule headphonesModuleParam,
        final RepositoryModule repositoryModuleParam, final EulaModule eulaModuleParam,
        final UserDetailsModule userDetailsModuleParam, final SupportModule supportModuleParam,
        final ComparatorsModule comparatorsModuleParam,
        final VoiceSupportModule voiceSupportModuleParam,
        final CoroutineScopeModule coroutineScopeModuleParam,
        final DispatcherModule dispatcherModuleParam) {
      // Factory create() arguments are positional and must follow the order the factory declares.
      // Two providers of the same type could be swapped and still compile, so keep the order
      // unchanged when editing. View model providers like this one are unscoped, so each get()
      // builds a new view model.
      this.healthDataConsentViewModelProvider = HealthDataConsentViewModel_Factory.create(providesApplicationProvider, providesApiManagerProvider, providesHalManagerProvider, providesUserSessionServiceProvider, providesLegacyAnalyticsMgrProvider, provideValidationUserManagerProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesSettingsManagerProvider, providesLegalStorageProvider, providesGenericErrorUtilProvider, providesMachineConnectionWrapperProvider, provideEulaManagerProvider);
      this.codeConfirmationViewModelProvider = CodeConfirmationViewModel_Factory.create(providesApplicationProvider, providesUserSessionServiceProvider, providesUserSessionManagerProvider, providesDeviceUsersStorageProvider, providesHalManagerProvider, provideValidationUserManagerProvider, provideInteractionListenerManagerProvider, providesSettingsManagerProvider, providesGenericErrorUtilProvider, provideEulaManagerProvider);
      this.newPasswordViewModelProvider = NewPasswordViewModel_Factory.create(providePasswordValidatorProvider, providesHalManagerProvider, providesUserSessionServiceProvider, providesSettingsManagerProvider);
      // Wrapped in DoubleCheck, so the email validator is built once on first use and then shared
      // by every view model that asks for it. It must be assigned before the next line, which
      // reads this field to build the step-one provider.
      this.provideEmailValidatorProvider = DoubleCheck.provider(AppModule_ProvideEmailValidatorFactory.create(appModuleParam, providesApiManagerProvider));
      // Reads provideEmailValidatorProvider, set on the line above. The validators here come from
      // fields assigned before this line.
      this.createProfileStepOneViewModelProvider = CreateProfileStepOneViewModel_Factory.create(provideEmailValidatorProvider, providePasswordValidatorProvider, provideNameValidatorProvider, providesHalManagerProvider, providesUserSessionManagerProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider);
      this.createProfileStepTwoViewModelProvider = CreateProfileStepTwoViewModel_Factory.create(providesApplicationContextProvider, providesHalManagerProvider, provideWeightValidatorProvider, providesUserSessionServiceProvider, providesUserSessionManagerProvider, providesApiManagerProvider, provideUserDetailsManagerProvider, provideValidationUserManagerProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesSettingsManagerProvider);
      this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(providesApplicationProvider, providePasswordValidatorProvider, providesUserSessionServiceProvider, providesHalManagerProvider, provideInteractionListenerManagerProvider);
      // One shared tooltip setting adapter, built lazily on first get() and reused afterwards.
      // Both InfoTooltipViewModel and JustForYouViewModel read this field below, so it must be set
      // first, and both see the same adapter instance and its state.
      this.providesTooltipSettingAdapterProvider = DoubleCheck.provider(AppModule_ProvidesTooltipSettingAdapterFactory.create(appModuleParam, providesUserSessionManagerProvider, providesSettingsManagerProvider));
      // Its only dependency is the shared tooltip adapter, so every InfoTooltipViewModel built
      // here works against the same adapter instance.
      this.infoTooltipViewModelProvider = InfoTooltipViewModel_Factory.create(providesTooltipSettingAdapterProvider);
      // Takes eighteen providers. Among them, the tooltip adapter is the shared DoubleCheck
      // instance assigned above, while the view model itself is new on each get().
      this.justForYouViewModelProvider = JustForYouViewModel_Factory.create(providesApplicationContextProvider, providesLegacyAnalyticsMgrProvider, providesApiManagerProvider, providesContentUpdateNotifierProvider, providesJrnyContentManagerProvider, providesUserSessionManagerProvider, provideMusicManagerProvider, provideAnalyticsSenderProvider, provideStartWorkoutUtilsProvider, provideAllowedToProceedUtilsProvider, providesPickerBarDataStoreProvider, providesSettingsManagerProvider, providesGenericErrorUtilProvider, provideJustForYouFiltersStorageProvider, providesUiWorkoutMapperProvider, providesScreenDimmingManagerProvider, providesTooltipSettingAdapterProvider, providesMachineConnectionWrapperProvider);
      // The app config manager is shared through DoubleCheck, so every consumer reads one
      // instance. It must precede the login provider, which takes this field as its second
      // argument.
      this.providesAppConfigManagerProvider = DoubleCheck.provider(AppModule_ProvidesAppConfigManagerFactory.create(appModuleParam, providesApiManagerProvider, providesNetworkStateManagerProvider, providesMachineConnectionWrapperProvider, providesSettingsManagerProvider, providesFirebaseConfigRepositoryProvider, providesAppConfigStorageProvider, provideStreamingEntertainmentProvider, providesKeycloakManagerProvider, provideTokenAuthenticatorProvider));
      // Depends on the app config manager assigned just above, so this line cannot move above it.
      this.loginViewModelProvider = LoginViewModel_Factory.create(providesApplicationProvider, providesAppConfigManagerProvider, providesAppConfigStorageProvider, providesUserSessionServiceProvider, providesUserSessionManagerProvider, providesDeviceUsersStorageProvider, provideMusicManagerProvider, providesApiManagerProvider, providesMachineConnectionWrapperProvider, providesSettingsManagerProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesMachineProfileManagerProvider, providesHalManagerProvider, providesBuildUtilsProvider, provideEulaManagerProvider, providesWeChatAuthProvider);
      this.phoneBindingViewModelProvider = PhoneBindingViewModel_Factory.create(providesHalManagerProvider, providesUserServiceProvider, providesSettingsManagerProvider);
      this.consoleUpdateViewModelProvider = ConsoleUpdateViewModel_Factory.create(providesMachineConnectionWrapperProvider, providesConsoleConnectionWrapperProvider, providesUserSessionManagerProvider, providesApiManagerProvider, providesLegacyAnalyticsMgrProvider, providesApplicationContextProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesSettingsManagerProvider, providesBuildUtilsProvider);
      // Not wrapped in DoubleCheck, so each get() yields a new tracker. The two view models that
      // use it therefore each get their own tracker instance. It is assigned before both of them
      // because they read this field.
      this.provideMetricBarTabTrackerProvider = AnalyticsModule_ProvideMetricBarTabTrackerFactory.create(analyticsModuleParam, provideAnalyticsSenderProvider);
      // Shares the metric bar tab tracker provider with the right drawer metrics provider. Since
      // that provider is unscoped, each of the two view models still receives its own tracker
      // object.
      this.metricsSettingsMenuModalViewModelProvider = MetricsSettingsMenuModalViewModel_Factory.create(providesActiveWorkoutMetricsManagerProvider, provideMetricBarTabTrackerProvider, providesMachineConnectionWrapperProvider);
      this.metricsSettingsMenuViewModelProvider = MetricsSettingsMenuViewModel_Factory.create(provideInteractionListenerManagerProvider, providesActiveWorkoutMetricsManagerProvider);
      // The sections mapper feeds the preview details factory on the next line, so the order here
      // is fixed: mapper, then details factory, then the view models that take the details
      // factory.
      this.providePreviewSectionsMapperProvider = JrnyContentModule_ProvidePreviewSectionsMapperFactory.create(jrnyContentModuleParam, providesApplicationContextProvider, provideAccessTokenManagerProvider, providesAppConfigStorageProvider, providesPickerBarDataStoreProvider, providesCardioTargetsManagerProvider, providesUserSessionManagerProvider, providesFirebaseConfigRepositoryProvider, providesBuildUtilsProvider, providesLanguageManagerProvider);
      // Unscoped, so each get() builds a fresh details factory with a fresh mapper from the
      // provider above. It must be set before the preview and entertainment ETW info providers,
      // which both read it.
      this.providePreviewDetailsFactoryProvider = JrnyContentModule_ProvidePreviewDetailsFactoryFactory.create(jrnyContentModuleParam, provideAccessTokenManagerProvider, providePreviewSectionsMapperProvider, providesUserSessionManagerProvider, providesPickerBarDataStoreProvider, providesBuildUtilsProvider);
      // Takes both the details factory from above and provideStreamingEntertainmentProvider2. That
      // field is separate from provideStreamingEntertainmentProvider, which feeds the app config
      // manager, and the two are not interchangeable here.
      this.previewViewModelProvider = PreviewViewModel_Factory.create(providesApplicationContextProvider, providesApiManagerProvider, providesJrnyContentManagerProvider, providesUserSessionManagerProvider, provideAccessTokenManagerProvider, providesLegacyAnalyticsMgrProvider, provideMusicManagerProvider, provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, providesPickerBarDataStoreProvider, providesContentUpdateNotifierProvider, provideWorkoutPreviewUtilsProvider, provideStartWorkoutUtilsProvider, provideAllowedToProceedUtilsProvider, providesGenericErrorUtilProvider, providePreviewDetailsFactoryProvider, provideStreamingEntertainmentProvider2, providesCardioTargetsManagerProvider, provideVoiceSupportCacheProvider, providesUserSessionServiceProvider);
      // Reads the preview details factory provider, so it stays after that assignment.
      this.entertainmentEtwInfoViewModelProvider = EntertainmentEtwInfoViewModel_Factory.create(providesApplicationContextProvider, provideInteractionListenerManagerProvider, providePreviewDetailsFactoryProvider);
      // Unscoped tracker, so a new one is made per request. It is assigned ahead of the right
      // drawer provider, which captures this field.
      this.provideRightDrawerTrackerProvider = AnalyticsModule_ProvideRightDrawerTrackerFactory.create(analyticsModuleParam, provideAnalyticsSenderProvider);
      // Reads the right drawer tracker field assigned on the previous line.
      this.rightDrawerViewModelProvider = RightDrawerViewModel_Factory.create(providesLegacyAnalyticsMgrProvider, provideInteractionListenerManagerProvider, provideRightDrawerTrackerProvider);
      // Reads the metric bar tab tracker field assigned earlier in this method.
      this.rightDrawerMetricsViewModelProvider = RightDrawerMetricsViewModel_Factory.create(provideMetricBarTabTrackerProvider, provideInteractionListenerManagerProvider, providesActiveWorkoutMetricsManagerProvider, providesMachineConnectionWrapperProvider);
      this.rightDrawerMachineViewModelProvider = RightDrawerMachineViewModel_Factory.create(providesMachineConnectionWrapperProvider, providesConsoleConnectionWrapperProvider, providesBluetoothStateManagerProvider, providesApiManagerProvider, providesLegacyAnalyticsMgrProvider, providesApplicationContextProvider, providesHeartRateServiceProvider, providesUserSessionManagerProvider, providesProductConnectionManagerProvider, provideHeadphoneConnectionManagerImplProvider, provideHeadphonesManagerImplProvider, providesFirebaseConfigRepositoryProvider, providesSettingsManagerProvider, provideInteractionListenerManagerProvider, providesBuildUtilsProvider);
      this.rightDrawerSubtitleViewModelProvider = RightDrawerSubtitleViewModel_Factory.create(providesVideoSubtitleManagerProvider);
      this.workoutNpsViewModelProvider = WorkoutNpsViewModel_Factory.create(providesApiManagerProvider, providesLegacyAnalyticsMgrProvider, providesWorkoutDataServiceProvider, provideInteractionListenerManagerProvider);
      this.languageAwareViewModelProvider = LanguageAwareViewModel_Factory.create(providesLanguageManagerProvider, providesApiManagerProvider, providesJrnyContentManagerProvider);
      // Its only dependency is the WeChat auth provider, which comes from an earlier init step.
      this.wxEntryViewModelProvider = WxEntryViewModel_Factory.create(providesWeChatAuthProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(96).put(SwitchUserViewModel.class, (Provider) switchUserViewModelProvider).put(ETWViewModel.class, (Provider) eTWViewModelProvider).put(HeadphoneForgetViewModel.class, (Provider) headphoneForgetViewModelProvider).put(ChangeUserPasswordViewModel.class, (Provider) changeUserPasswordViewModelProvider).put(ChangeSmsCodeViewModel.class, (Provider) changeSmsCodeViewModelProvider).put(ChangeSmsViewModel.class, (Provider) changeSmsViewModelProvider).put(BindSmsCodeViewModel.class, (Provider) bindSmsCodeViewModelProvider).put(BindSmsViewModel.class, (Provider) bindSmsViewModelProvider).put(SetPasswordViewModel.class, (Provider) setPasswordViewModelProvider).put(ScreenLockCodeViewModel.class, (Provider) screenLockCodeViewModelProvider).put(JrnyFilterViewModel.class, (Provider) jrnyFilterViewModelProvider).put(SetFitnessGoalsViewModel.class, (Provider) setFitnessGoalsViewModelProvider).put(SetRunningAbilityViewModel.class, (Provider) setRunningAbilityViewModelProvider).put(RightDrawerVolumeViewModel.class, (Provider) rightDrawerVolumeViewModelProvider).put(ProgramsTabViewModel.class, (Provider) programsTabViewModelProvider).put(AdjustRecommendationsViewModel.class, (Provider) adjustRecommendationsViewModelProvider).put(ConnectGoogleFitViewModel.class, (Provider) connectGoogleFitViewModelProvider).put(MetricsSettingsMenuBluetoothViewModel.class, (Provider) metricsSettingsMenuBluetoothViewModelProvider).put(EntertainmentSelectionViewModel.class, (Provider) entertainmentSelectionViewModelProvider).put(MusicPlayerViewModel.class, (Provider) musicPlayerViewModelProvider).put(DocWebViewModel.class, (Provider) docWebViewModelProvider).put(WebViewViewModel.class, (Provider) webViewViewModelProvider).put(WeightsWorkoutReminderViewModel.class, (Provider) weightsWorkoutReminderViewModelProvider).put(WeightsWorkoutViewModel.class, (Provider) weightsWorkoutViewModelProvider).put(CameraPreviewViewModel.class, (Provider) cameraPreviewViewModelProvider).put(JournalOverviewViewModel.class, (Provider) journalOverviewViewModelProvider).put(JournalOverviewDetailsViewModel.class, (Provider) journalOverviewDetailsViewModelProvider).put(JournalOverviewLatestViewModel.class, (Provider) journalOverviewLatestViewModelProvider).put(JournalViewModel.class, (Provider) journalViewModelProvider).put(JournalPastWorkoutsViewModel.class, (Provider) journalPastWorkoutsViewModelProvider).put(WeightsWorkoutMetricViewModel.class, (Provider) weightsWorkoutMetricViewModelProvider).put(WeightsOnboardingViewModel.class, (Provider) weightsOnboardingViewModelProvider).put(TopBarViewModel.class, (Provider) topBarViewModelProvider).put(SendAppDataViewModel.class, (Provider) sendAppDataViewModelProvider).put(UserSelectionViewModel.class, (Provider) userSelectionViewModelProvider).put(MembershipWebViewViewModel.class, (Provider) membershipWebViewViewModelProvider).put(VideoPlayerViewModel.class, (Provider) videoPlayerViewModelProvider).put(ChannelViewModel.class, (Provider) channelViewModelProvider).put(WorkoutCompleteViewModel.class, (Provider) workoutCompleteViewModelProvider).put(WeightsOnboardingWelcomeViewModel.class, (Provider) weightsOnboardingWelcomeViewModelProvider).put(AccountRegistrationViewModel.class, (Provider) accountRegistrationViewModelProvider).put(AccountLandingViewModel.class, (Provider) accountLandingViewModelProvider).put(FragmentGuestModeImperialUnitsViewModel.class, (Provider) fragmentGuestModeImperialUnitsViewModelProvider).put(ShowingManagerMachineConnectionViewModel.class, (Provider) showingManagerMachineConnectionViewModelProvider).put(ManagerMachineConnectionViewModel.class, (Provider) managerMachineConnectionViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(LogOutModalViewModel.class, (Provider) logOutModalViewModelProvider).put(DeleteUserViewModel.class, (Provider) deleteUserViewModelProvider).put(ProfileDetailsViewModel.class, (Provider) profileDetailsViewModelProvider).put(ProfileInfoViewModel.class, (Provider) profileInfoViewModelProvider).put(TargetsExplanationViewModel.class, (Provider) targetsExplanationViewModelProvider).put(FeatureFlagViewModel.class, (Provider) featureFlagViewModelProvider).put(ProfileAboutViewModel.class, (Provider) profileAboutViewModelProvider).put(UpdateUserProfileViewModel.class, (Provider) updateUserProfileViewModelProvider).put(ManageGoalModalViewModel.class, (Provider) manageGoalModalViewModelProvider).put(ManageYourGoalsViewModel.class, (Provider) manageYourGoalsViewModelProvider).put(PrivacyCenterViewModel.class, (Provider) privacyCenterViewModelProvider).put(GeneralEventsViewModel.class, (Provider) GeneralEventsViewModel_Factory.create()).put(EntryEventsViewModel.class, (Provider) EntryEventsViewModel_Factory.create()).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(WelcomeScreenViewModel.class, (Provider) welcomeScreenViewModelProvider).put(WelcomeNoWifiViewModel.class, (Provider) welcomeNoWifiViewModelProvider).put(InternetRequiredViewModel.class, (Provider) internetRequiredViewModelProvider).put(AppUpdateViewModel.class, (Provider) appUpdateViewModelProvider).put(CreateProfileViewModel.class, (Provider) createProfileViewModelProvider).put(UpdateRequiredViewModel.class, (Provider) updateRequiredViewModelProvider).put(TroubleshootingViewModel.class, (Provider) troubleshootingViewModelProvider).put(ScreenLockModalViewModel.class, (Provider) screenLockModalViewModelProvider).put(ServiceInstructionViewModel.class, (Provider) serviceInstructionViewModelProvider).put(WorkoutInternetLostViewModel.class, (Provider) workoutInternetLostViewModelProvider).put(BiometricDataConsentViewModel.class, (Provider) biometricDataConsentViewModelProvider).put(PairUserViewModel.class, (Provider) pairUserViewModelProvider).put(EulaAcceptanceViewModel.class, (Provider) eulaAcceptanceViewModelProvider).put(FilterEtwViewModel.class, (Provider) filterEtwViewModelProvider).put(HealthDataConsentViewModel.class, (Provider) healthDataConsentViewModelProvider).put(CodeConfirmationViewModel.class, (Provider) codeConfirmationViewModelProvider).put(NewPasswordViewModel.class, (Provider) newPasswordViewModelProvider).put(CreateProfileStepOneViewModel.class, (Provider) createProfileStepOneViewModelProvider).put(CreateProfileStepTwoViewModel.class, (Provider) createProfileStepTwoViewModelProvider).put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider).put(InfoTooltipViewModel.class, (Provider) infoTooltipViewModelProvider).put(JustForYouViewModel.class, (Provider) justForYouViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PhoneBindingViewModel.class, (Provider) phoneBindingViewModelProvider).put(ConsoleUpdateViewModel.class, (Provider) consoleUpdateViewModelProvider).put(MetricsSettingsMenuModalViewModel.class, (Provider) metricsSettingsMenuModalViewModelProvider).put(MetricsSettingsMenuViewModel.class, (Provider) metricsSettingsMenuViewModelProvider).put(PreviewViewModel.class, (Provider) previewViewModelProvider).put(EntertainmentEtwInfoViewModel.class, (Provider) entertainmentEtwInfoViewModelProvider).put(RightDrawerViewModel.class, (Provider) rightDrawerViewModelProvider).put(RightDrawerMetricsViewModel.class, (Provider) rightDrawerMetricsViewModelProvider).put(RightDrawerMachineViewModel.class, (Provider) rightDrawerMachineViewModelProvider).put(RightDrawerSubtitleViewModel.class, (Provider) rightDrawerSubtitleViewModelProvider).put(WorkoutNpsViewModel.class, (Provider) workoutNpsViewModelProvider).put(LanguageAwareViewModel.class, (Provider) languageAwareViewModelProvider).put(WxEntryViewModel.class, (Provider) wxEntryViewModelProvider).build();
      // Must come after the map provider is assigned, because it reads that field. DoubleCheck
      // makes the first get() build the factory and every later get() return that same instance,
      // so the whole app shares one factory over one map.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Nothing else in this method reads this field, so it can be assigned after the map. Any
      // step that uses it has to run after this line.
      this.provideProgressBarTrackerProvider = AnalyticsModule_ProvideProgressBarTrackerFactory.create(analyticsModuleParam, provideAnalyticsSenderProvider);
    }
  }
}
