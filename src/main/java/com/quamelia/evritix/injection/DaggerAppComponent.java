package com.quamelia.evritix.injection;

import com.quamelia.evritix.AppApplication_MembersInjector;
import com.quamelia.evritix.service.overlay.FloatingMetricsBarService;
import com.quamelia.evritix.service.overlay.FloatingMetricsBarService_MembersInjector;
import com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer;
import com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer_MembersInjector;
import com.quamelia.evritix.ui.view.activity.HomeActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.EntryActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.HomeActivity;
import com.quamelia.evritix.ui.view.activity.EntryActivity;
import com.quamelia.evritix.managers.content.sub.CompletedManager;
import com.quamelia.evritix.analytics.legacy.AnalyticsTracker;
import com.quamelia.evritix.api.KeycloakWrapper;
import com.quamelia.evritix.api.VayMetadataApi;
import com.quamelia.evritix.data.mapper.UiWorkoutMapper;
import com.quamelia.evritix.data.mapper.WorkoutHistoryMapper;
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory;
import com.quamelia.evritix.managers.InteractionsThresholdLogger;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.ProfileIconManager;
import com.quamelia.evritix.managers.ScreenDimmingManager;
import com.quamelia.evritix.managers.SharedFileManager;
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager;
import com.quamelia.evritix.managers.SubscriptionsManager;
import com.quamelia.evritix.managers.VideoSubtitleManager;
import com.quamelia.evritix.managers.VolumeFader;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarManager;
import com.quamelia.evritix.managers.content.product.ProductConnectionManager;
import com.quamelia.evritix.managers.content.recommendations.RecommendationsParamsStateValidator;
import com.quamelia.evritix.managers.content.recommendations.RecommendationsRepository;
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore;
import com.quamelia.evritix.managers.content.sub.FavoritesManager;
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsParamsStateValidator;
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepository;
import com.quamelia.evritix.managers.goals.FitnessGoalsSaver;
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.music.players.common.MusicMapper;
import com.quamelia.evritix.managers.music.players.radio.RadioManager;
import com.quamelia.evritix.managers.music.states.PlayerStateImpl;
import com.quamelia.evritix.managers.runningability.RunningAbilityManager;
import com.quamelia.evritix.managers.settings.TooltipSettingAdapter;
import com.quamelia.evritix.managers.storage.LegalStorage;
import com.quamelia.evritix.managers.storage.SupportDetailsStorage;
import com.quamelia.evritix.managers.storage.UpdateStatusStorage;
import com.quamelia.evritix.managers.storage.realm.RealmManager;
import com.quamelia.evritix.managers.versioncleanup.LegacyCoachingCacheCleanupStep;
import com.quamelia.evritix.managers.versioncleanup.VersionCleanupManager;
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService;
import com.quamelia.evritix.managers.workouts.TabTitleProvider;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.metrics.MetricsConfigurationProvider;
import com.quamelia.evritix.metrics.config.MetricsConfigurator;
import com.quamelia.evritix.service.support.ISupportService;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserService;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.service.user.WeChatAuthProvider;
import com.quamelia.evritix.service.workout.state.WorkoutStateRepository;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;
import com.quamelia.evritix.settings.SettingsStore;
import com.quamelia.evritix.settings.UserSettings;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseUseCases;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutPositioningUseCases;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases;
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryCache;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository;
import com.quamelia.evritix.vay.data.repositories.VayMetadataRepository;
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository;
import com.quamelia.evritix.vay.domain.interfaces.VayRepository;
import jrny.analytics.dataprovider.DevicePropertiesProvider;
import jrny.analytics.dataprovider.JrnyAccountPropertiesProvider;
import jrny.analytics.dataprovider.MachinePropertiesProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import com.quamelia.evritix.injection.module.FragmentModule;
import com.quamelia.evritix.support.ui.SendAppDataFragment;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutFragment;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutContainerFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingContainerFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryExercisesFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryOverviewFragment;
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment;
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment;
import com.quamelia.evritix.ui.targets.TargetsExplanationFragment;
import com.quamelia.evritix.ui.view.fragments.BaseServiceConnectFragment;
import com.quamelia.evritix.ui.view.fragments.ChangeUserPasswordFragment;
import com.quamelia.evritix.ui.view.fragments.ChannelFragment;
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateFragment;
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment;
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment;
import com.quamelia.evritix.ui.view.fragments.InfoTooltipFragment;
import com.quamelia.evritix.ui.view.fragments.JournalFragment;
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment;
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragment;
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuBluetoothFragment;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuFragment;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment;
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment;
import com.quamelia.evritix.ui.view.fragments.PreviewFragment;
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMachineFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerSubtitleFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerVolumeFragment;
import com.quamelia.evritix.ui.view.fragments.ServiceInstructionFragment;
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment;
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment;
import com.quamelia.evritix.ui.view.fragments.WelcomeScreenFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewDetailsFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewLatestWorkoutFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalPastWorkoutsFragment;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryDetailsFragment;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryListFragment;
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment;
import com.quamelia.evritix.ui.view.fragments.profile.AppsAndServicesFragment;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsCodeFragment;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsConfirmFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsCodeFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsConfirmFragment;
import com.quamelia.evritix.ui.view.fragments.profile.FeatureFlagFragment;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterFragment;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterPermissionsFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileAboutFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileDetailsFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileInfoFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSecurityFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSetPasswordFragment;
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateConfirmationModal;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment;
import com.quamelia.evritix.ui.view.modal.DeleteUserModalFragment;
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment;
import com.quamelia.evritix.ui.view.modal.LogoutModalFragment;
import com.quamelia.evritix.ui.view.modal.MaintenanceReminderModalFragment;
import com.quamelia.evritix.ui.view.modal.ManageGoalModalFragment;
import com.quamelia.evritix.ui.view.modal.ScreenLockModalFragment;
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetFragment;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment;
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBuildUtilsFactory;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment;
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment;
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment;
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragment;
import com.quamelia.evritix.ui.view.fragments.AccountRegistrationFragment;
import com.quamelia.evritix.ui.view.fragments.AdjustRecommendationsDialogFragment;
import com.quamelia.evritix.ui.view.fragments.ChangeUserPasswordFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ChannelFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragment;
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.EntertainmentEtwInfoFragment;
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment;
import com.quamelia.evritix.ui.view.fragments.InfoTooltipFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.InternetRequiredFragment;
import com.quamelia.evritix.ui.view.fragments.JournalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.NewPasswordFragment;
import com.quamelia.evritix.ui.view.fragments.PhoneBindingFragment;
import com.quamelia.evritix.ui.view.fragments.PreviewFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.SplashFragment;
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WelcomeNoWifiFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewDetailsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewLatestWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryDetailsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryListFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileDetailsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateConfirmationModal_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.DeleteUserModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.LogoutModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ManageGoalModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.WorkoutInternetLostModalFragment;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment_MembersInjector;
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment_MembersInjector;
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMachineFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerSubtitleFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerVolumeFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalPastWorkoutsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsCodeFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsConfirmFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsCodeFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsConfirmFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileAboutFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileInfoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSecurityFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSetPasswordFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.MaintenanceReminderModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal_MembersInjector;
import com.quamelia.evritix.support.ui.SendAppDataFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutContainerFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingContainerFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryExercisesFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryOverviewFragment_MembersInjector;
import com.quamelia.evritix.ui.targets.TargetsExplanationFragment_MembersInjector;
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment_MembersInjector;
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment_MembersInjector;
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.AccountRegistrationFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.BaseServiceConnectFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.EntertainmentEtwInfoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.InternetRequiredFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuBluetoothFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.PhoneBindingFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ServiceInstructionFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.SplashFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WelcomeNoWifiFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WelcomeScreenFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.AppsAndServicesFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.FeatureFlagFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterPermissionsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ScreenLockModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment_MembersInjector;
import com.quamelia.evritix.injection.module.PresenterModule;
import com.quamelia.evritix.injection.module.PresenterModule_ProvideWorkoutSummaryPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesCBikeWorkoutPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesDeviceConnectionPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesDownloadViFilesPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesETWWorkoutPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesEntryPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesHomePresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesTachometerPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory;
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin;
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutContract;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerContract;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutContract;
import com.quamelia.evritix.ui.contract.DeviceConnectionContract;
import com.quamelia.evritix.ui.contract.DownloadCoachingScriptContract;
import com.quamelia.evritix.ui.contract.EntryContract;
import com.quamelia.evritix.ui.contract.HomeContract;
import com.quamelia.evritix.ui.contract.RunSocialPlayerMIPContract;
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract;
import com.quamelia.evritix.ui.view.fragments.AdjustRecommendationsDialogFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricMessageDialogFragment;
import com.quamelia.evritix.ui.view.fragments.NewPasswordFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.BiometricConsentModalFragment;
import com.quamelia.evritix.ui.view.modal.DeleteWorkoutModalFragment;
import com.quamelia.evritix.ui.view.modal.GettingMembershipModalFragment;
import com.quamelia.evritix.ui.view.modal.PairUserModalFragment;
import com.quamelia.evritix.ui.view.modal.ServiceDisconnectModalFragment;
import com.quamelia.evritix.ui.view.modal.WorkoutInternetLostModalFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;
import com.quamelia.evritix.injection.module.ActivityModule;
import com.quamelia.evritix.injection.module.ApiModule;
import com.quamelia.evritix.injection.module.AppModule;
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
import com.quamelia.evritix.injection.module.MusicModule;
import com.quamelia.evritix.injection.module.RepositoryModule;
import com.quamelia.evritix.injection.module.StorageModule;
import com.quamelia.evritix.injection.module.StreamingModule;
import com.quamelia.evritix.injection.module.SupportModule;
import com.quamelia.evritix.injection.module.UserDetailsModule;
import com.quamelia.evritix.injection.module.VoiceSupportModule;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetViewModel;
import com.quamelia.evritix.viewmodel.AccountLandingViewModel;
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel;
import com.quamelia.evritix.viewmodel.AppUpdateViewModel;
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel;
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel;
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel;
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel;
import com.quamelia.evritix.viewmodel.CreateProfileViewModel;
import com.quamelia.evritix.viewmodel.DocWebViewModel;
import com.quamelia.evritix.viewmodel.ETWViewModel;
import com.quamelia.evritix.viewmodel.EntertainmentEtwInfoViewModel;
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel;
import com.quamelia.evritix.viewmodel.EulaAcceptanceViewModel;
import com.quamelia.evritix.viewmodel.FilterEtwViewModel;
import com.quamelia.evritix.viewmodel.ForgotPasswordViewModel;
import com.quamelia.evritix.viewmodel.FragmentGuestModeImperialUnitsViewModel;
import com.quamelia.evritix.viewmodel.HealthDataConsentViewModel;
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel;
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel;
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel;
import com.quamelia.evritix.viewmodel.LanguageAwareViewModel;
import com.quamelia.evritix.viewmodel.LoginViewModel;
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuModalViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuViewModel;
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel;
import com.quamelia.evritix.viewmodel.PairUserViewModel;
import com.quamelia.evritix.viewmodel.PhoneBindingViewModel;
import com.quamelia.evritix.viewmodel.account.NewPasswordViewModel;
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepOneViewModel;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepTwoViewModel;
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel;
import com.quamelia.evritix.viewmodel.jfy.JustForYouViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalViewModel;
import com.quamelia.evritix.viewmodel.preview.PreviewViewModel;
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
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel;
import dagger.internal.Preconditions;
import java.util.Map;
import android.content.Context;
import android.os.PowerManager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage;
import com.quamelia.evritix.analytics.util.tracker.ProgressBarEventTracker;
import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;
import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.api.TokenAuthenticator;
import com.quamelia.evritix.api.VoiceSupportApi;
import com.quamelia.evritix.api.mapper.ApiResponsesMapper;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.data.sort.comparator.AlphanumericComparator;
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.DifficultyComparator;
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator;
import com.quamelia.evritix.data.sort.comparator.DurationComparator;
import com.quamelia.evritix.data.sort.comparator.ModalityPriorityComparatorFactory;
import com.quamelia.evritix.data.sort.comparator.ReversedCreatedTimeComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesProgramsContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesVideoContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.AppConfigManager;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.BiometricConsentManager;
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.ConnectivityStateManager;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.GooglePlayReviewManager;
import com.quamelia.evritix.managers.HashingService;
import com.quamelia.evritix.managers.StreamingEntertainmentProvider;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.WifiStateManager;
import com.quamelia.evritix.managers.apps.AppsAndServicesManager;
import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connector.HeadphoneConnector;
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconManager;
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconProvider;
import com.quamelia.evritix.managers.coachingengine.AudioCoachFactory;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactory;
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter;
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory;
import com.quamelia.evritix.managers.content.preview.PreviewSectionsMapper;
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore;
import com.quamelia.evritix.managers.effort.CardioTargetsManager;
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;
import com.quamelia.evritix.managers.user.UserDetailsManager;
import com.quamelia.evritix.managers.versioncleanup.CleanupStepFactory;
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager;
import com.quamelia.evritix.managers.workouts.WorkoutManager;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.metrics.MetricMessageGenerator;
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor;
import com.quamelia.evritix.repository.RatingsRepository;
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository;
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper;
import com.quamelia.evritix.support.AppDataService;
import com.quamelia.evritix.support.AssetManagerNotifier;
import com.quamelia.evritix.support.DataCollector;
import com.quamelia.evritix.support.DataSender;
import com.quamelia.evritix.support.ui.StatusMessageMapper;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManager;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository;
import com.quamelia.evritix.sync_apps.googlefit.tools.GoogleFitTools;
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.userdetails.UserDetailsInspection;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.BiometricTermsInspector;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.EulaTermsInspector;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;
import com.quamelia.evritix.util.sort.EducationalVideoSorter;
import com.quamelia.evritix.util.validator.EmailValidator;
import com.quamelia.evritix.util.validator.NameValidator;
import com.quamelia.evritix.util.validator.PasswordValidator;
import com.quamelia.evritix.util.validator.WeightValidator;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel;
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable;
import com.quamelia.evritix.voicesupport.VoiceSupportCache;
import com.quamelia.evritix.voicesupport.VoiceSupportManager;
import com.quamelia.evritix.voicesupport.VoiceSupportRepository;
import jrny.analytics.configurator.AudioConfigurationProvider;
import jrny.analytics.configurator.BluetoothConfigurationProvider;
import jrny.analytics.configurator.BuildConfigurationProvider;
import jrny.analytics.configurator.DeviceConfigurationProvider;
import jrny.analytics.configurator.MachineConfigurationProvider;
import jrny.analytics.configurator.PermissionsConfigurationProvider;
import jrny.analytics.configurator.SessionConfigurationProvider;
import jrny.analytics.configurator.WorkoutConfigurationProvider;
import jrny.analytics.logger.Logger;
import jrny.analytics.tracker.EventPropertiesFactoryProvider;
import jrny.analytics.tracker.JrnyEventTracker;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider;
import com.quamelia.evritix.injection.module.AppModule_ProvideWorkoutServiceWrapperFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesFirebaseConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsAudioToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsEntertainmentToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsErrorModalToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsMenuToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsMessageToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsModalToolkitFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingMetricsWorkoutToolkitFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideMetricBarTabTrackerFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideRightDrawerTrackerFactory;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.UserSelectionManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager;
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutEngine;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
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
import com.google.gson.Gson;
import com.quamelia.evritix.injection.module.ApiModule_ProvideApiResponsesMapperFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvideKeycloakClientFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvideRefreshTokenClientFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvideTokenAuthenticatorFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesApiManagerFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesKeycloakManagerFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesOkHttpClientFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideAccessTokenManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideCheckPermissionsUtilsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideConnectivityStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideTimeSettingsServiceFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideWifiStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesApplicationContextFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesApplicationFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAudioCoachFactoryFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBluetoothStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCacheManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCacheServerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCoachingScriptRepositoryFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesDeviceSettingsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesFirebaseConfigProviderFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesGsonFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesHalManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesLanguageManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesLauncherBroadcastManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesMachineConnectionWrapperFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesMachineProfileManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSettingsManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSettingsStoreFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSharedFileManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesUserSettingsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesViManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesWorkoutSummaryRepositoryFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideAlphanumericComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideContentPriorityComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideCreatedTimeComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideDifficultyComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideDisplayOrderComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideDurationComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideUpdatedTimeComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory;
import com.quamelia.evritix.injection.module.CoroutineScopeModule_ProvidesGlobalScopeFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesConsoleAPIServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesConsoleConnectionWrapperFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesFitnessMachineFactoryFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesFitnessMachineServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesHeartRateCombinerFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesHeartRateServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesSupportServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUserServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUserSessionManagerFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUserSessionServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWorkoutStateRepositoryFactory;
import com.quamelia.evritix.injection.module.DataSourceModule_ProvidesHistoryDataSourceFactoryFactory;
import com.quamelia.evritix.injection.module.DataSourceModule_ProvidesWorkoutHistoryCacheFactory;
import com.quamelia.evritix.injection.module.DataSourceModule_ProvidesWorkoutHistoryMapperFactory;
import com.quamelia.evritix.injection.module.DispatcherModule_ProvidesIoDispatcherFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvideContentFilterFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvideTabContentConfiguratorFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesCompatibleProductsProviderFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesContentUpdateNotifierFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesIfaStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesJrnyContentManagerFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesPickerBarDataStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesPickerBarManagerFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesProductConnectionManagerFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesRecommendationsRepositoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesRecommendationsStateStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesAppConfigStorageFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesDeviceUsersStorageFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesRealmManagerFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesSupportDetailsStorageFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesUpdateStatusStorageFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserPropertiesStorageFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideHashingServiceFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideVoiceSupportApiFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideVoiceSupportCacheFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideVoiceSupportManagerFactory;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.coachingengine.CoachingScriptRepository;
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider;
import com.quamelia.evritix.managers.content.recommendations.GuestRecommendationsRepository;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.managers.workouts.HeartRateCombiner;
import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineFactory;
import com.quamelia.evritix.settings.DeviceSettings;
import dagger.internal.DelegateFactory;
import kotlinx.coroutines.CoroutineScope;
import com.quamelia.evritix.injection.module.ApiModule_ProvideVayAuthRequestInterceptorFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesVayMetaDataApiFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideInteractionListenerManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidePasswordValidatorFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideQualtricsManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideQualtricsScreenManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideVolumeMixManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAssetManagerBroadcastManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAudioManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCBikeWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCoachingEngineFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCoachingManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesLocalWorkoutSyncServiceFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesMaxTrainerWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesNetworkStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesProfileIconDataProviderImplFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesProfileIconManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSbcTreadmillWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesScreenDimmingManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSubscriptionsManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesThresholdLoggerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesUserSelectionManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesVideoSubtitleManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesVolumeFaderFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesWeightsWorkoutEngineFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesWeightsWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesCardioTargetsManagerFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesFitnessGoalsSaverFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUiWorkoutMapperFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphoneConnectorFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphonesManagerImplFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesCompletedManagerFactory;
import com.quamelia.evritix.injection.module.LockScreenModule_ProvidePowerManagerFactory;
import com.quamelia.evritix.injection.module.LockScreenModule_ProvideStreamingEntertainmentProviderFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvideMetricMessageGeneratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvideMetricMessageInteractorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesActiveWorkoutDataViewModelFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesEtwMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesMetricFactoryFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesVideoMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MusicModule_ProvideMusicManagerFactory;
import com.quamelia.evritix.injection.module.MusicModule_ProvidesMusicMapperFactory;
import com.quamelia.evritix.injection.module.MusicModule_ProvidesPlayerStateImplFactory;
import com.quamelia.evritix.injection.module.MusicModule_ProvidesRadioManagerFactory;
import com.quamelia.evritix.injection.module.RepositoryModule_ProvideHeadphonesRepositoryFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesGenericErrorUtilFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideAppDataSyncServiceFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideAssetManagerNotifierFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideDataSenderFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideInternalDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideLogsCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvidePreferencesDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideRealmDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideViDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideWorkoutDataCollectorFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideAnalyticsSenderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideAudioConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideBluetoothConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideBuildConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideDeviceConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideLastSummaryIdStorageFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideLoggerFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideMachineConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidePermissionsConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideSessionConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideWorkoutConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesDevicePropertiesProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesMachinePropertiesProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory;
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserViewModel_Factory;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetViewModel_Factory;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeViewModel_Factory;
import com.quamelia.evritix.viewmodel.ETWViewModel_Factory;
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel_Factory;
import com.quamelia.evritix.viewmodel.RightDrawerVolumeViewModel_Factory;
import com.quamelia.evritix.viewmodel.SetFitnessGoalsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.BindSmsCodeViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.BindSmsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsCodeViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ChangeUserPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.SetPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.runningability.SetRunningAbilityViewModel_Factory;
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
import com.quamelia.evritix.injection.module.AppsAndServicesModule_ProvideAppsAndServicesManagerFactory;
import com.quamelia.evritix.injection.module.AppsAndServicesModule_ProvideServiceAuthenticationHandlerFactory;
import com.quamelia.evritix.viewmodel.profile.AppsAndServicesViewModel;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.AppsAndServicesViewModel_Factory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWeChatAuthProviderFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWorkoutDataServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWorkoutGoalsManagerFactory;
import com.quamelia.evritix.injection.module.EulaModule_ProvideBiometricConsentManagerFactory;
import com.quamelia.evritix.injection.module.EulaModule_ProvideBiometricTermsInspectorImplFactory;
import com.quamelia.evritix.injection.module.EulaModule_ProvideEulaManagerFactory;
import com.quamelia.evritix.injection.module.EulaModule_ProvideEulaTermsInspectorImplFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitAuthManagerFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitGoogleFitConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitManagerFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitRepositoryFactory;
import com.quamelia.evritix.injection.module.GoogleFitModule_ProvideGoogleFitToolsFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesFavoritesManagerFactory;
import com.quamelia.evritix.injection.module.RepositoryModule_ProvideRatingsRepositoryFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesLegalStorageFactory;
import com.quamelia.evritix.injection.module.StreamingModule_ProvideStreamingEntertainmentProviderFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideStatusMessageMapperFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserDetailsInspectionFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserDetailsManagerFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideValidationUserManagerFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutAudioUseCasesFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutLogExerciseUseCasesFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutPositioningUseCasesFactory;
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator_Factory;
import com.quamelia.evritix.support.ui.SendAppDataViewModel_Factory;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel_Factory;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderViewModel_Factory;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel_Factory;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeViewModel_Factory;
import com.quamelia.evritix.viewmodel.AccountLandingViewModel_Factory;
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel_Factory;
import com.quamelia.evritix.viewmodel.AppUpdateViewModel_Factory;
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel_Factory;
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel_Factory;
import com.quamelia.evritix.viewmodel.CreateProfileViewModel_Factory;
import com.quamelia.evritix.viewmodel.DocWebViewModel_Factory;
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel_Factory;
import com.quamelia.evritix.viewmodel.EulaAcceptanceViewModel_Factory;
import com.quamelia.evritix.viewmodel.FilterEtwViewModel_Factory;
import com.quamelia.evritix.viewmodel.FragmentGuestModeImperialUnitsViewModel_Factory;
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel_Factory;
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel_Factory;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel_Factory;
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel_Factory;
import com.quamelia.evritix.viewmodel.PairUserViewModel_Factory;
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
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel_Factory;
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel_Factory;
import com.quamelia.evritix.viewmodel.journal.JournalViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.DeleteUserViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.FeatureFlagViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.LogOutModalViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ManageGoalModalViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ManageYourGoalsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileAboutViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileInfoViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.UpdateUserProfileViewModel_Factory;
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel_Factory;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel_Factory;
import com.quamelia.evritix.viewmodel.videoplayer.VideoPlayerViewModel_Factory;
import com.quamelia.evritix.injection.module.AppModule_ProvideEmailValidatorFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAppConfigManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesTooltipSettingAdapterFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidePreviewDetailsFactoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidePreviewSectionsMapperFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideProgressBarTrackerFactory;
import com.quamelia.evritix.support.ui.SendAppDataViewModel;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeViewModel;
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel_Factory;
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel_Factory;
import com.quamelia.evritix.viewmodel.EntertainmentEtwInfoViewModel_Factory;
import com.quamelia.evritix.viewmodel.EntryEventsViewModel;
import com.quamelia.evritix.viewmodel.EntryEventsViewModel_Factory;
import com.quamelia.evritix.viewmodel.ForgotPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel;
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel_Factory;
import com.quamelia.evritix.viewmodel.HealthDataConsentViewModel_Factory;
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel_Factory;
import com.quamelia.evritix.viewmodel.LanguageAwareViewModel_Factory;
import com.quamelia.evritix.viewmodel.LoginViewModel_Factory;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuModalViewModel_Factory;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuViewModel_Factory;
import com.quamelia.evritix.viewmodel.PhoneBindingViewModel_Factory;
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel;
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel_Factory;
import com.quamelia.evritix.viewmodel.RightDrawerVolumeViewModel;
import com.quamelia.evritix.viewmodel.ScreenLockModalViewModel;
import com.quamelia.evritix.viewmodel.ServiceInstructionViewModel;
import com.quamelia.evritix.viewmodel.SetFitnessGoalsViewModel;
import com.quamelia.evritix.viewmodel.ShowingManagerMachineConnectionViewModel;
import com.quamelia.evritix.viewmodel.SplashViewModel;
import com.quamelia.evritix.viewmodel.WorkoutNpsViewModel_Factory;
import com.quamelia.evritix.viewmodel.WxEntryViewModel_Factory;
import com.quamelia.evritix.viewmodel.account.NewPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepOneViewModel_Factory;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepTwoViewModel_Factory;
import com.quamelia.evritix.viewmodel.jfy.JustForYouViewModel_Factory;
import com.quamelia.evritix.viewmodel.preview.PreviewViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.SetPasswordViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel_Factory;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMetricsViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMetricsViewModel_Factory;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerViewModel;
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerViewModel_Factory;
import com.quamelia.evritix.viewmodel.runningability.SetRunningAbilityViewModel;
import dagger.internal.MapProviderFactory;
import com.quamelia.evritix.ui.view.activity.BaseActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.BasePairUserActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity;
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity;
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity;
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.PairUserFourActivity;
import com.quamelia.evritix.ui.view.activity.PairUserTwoActivity;
import com.quamelia.evritix.ui.view.activity.AboutActivity;
import com.quamelia.evritix.ui.view.activity.DocWebActivity;
import com.quamelia.evritix.ui.view.activity.DocWebActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.ForgotPasswordActivity;
import com.quamelia.evritix.ui.view.activity.ForgotPasswordActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.OnboardingActivity;
import com.quamelia.evritix.ui.view.activity.OnboardingActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity;
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.WXEntryActivity;
import com.quamelia.evritix.ui.view.activity.WXEntryActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.WebViewActivity;
import com.quamelia.evritix.ui.view.activity.WebViewActivity_MembersInjector;


/**
 * The class is final and cannot be instantiated, so the only way into the component graph is
 * builder().
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {

  /**
   * Private so that no instance of the outer class ever exists. It only groups the builder and the
   * nested component implementations.
   */
  private DaggerAppComponent() {
  }


  /**
   * Returns a new Builder on every call. Nothing is cached here, so two calls give two independent
   * builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Each inject overload forwards the fragment to its private injection helper.
  private static final class FragmentComponentImpl implements FragmentComponent {

    /**
     * Holds the same object as this. As a field initializer it is set before the constructor body
     * runs, so it already points at this instance when the three parent fields are assigned.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;


    /**
     * Final and set once in the constructor, so a fragment component stays tied to the app
     * component it was created with for its whole life.
     */
    private final AppComponentImpl appComponentImpl;


    /**
     * Fixed for this component's lifetime, like the app component above.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;


    /**
     * The activity-level parent, also fixed at construction.
     */
    private final ActivityComponentImpl activityComponentImpl;


    /**
     * Private, so only code inside DaggerAppComponent can create a fragment component. Every
     * caller has to supply all three parent components.
     */
    private FragmentComponentImpl(
        AppComponentImpl appComponentImpl,
        ConfigPersistentComponentImpl configPersistentComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        FragmentModule fragmentModuleParam) {
      // The parents are stored exactly as given, with no checks in this constructor.
      this.appComponentImpl = appComponentImpl;
      this.configPersistentComponentImpl = configPersistentComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }


    @Override
    public void inject(JournalFragment journalFragment) {
      injectJournalFragment(journalFragment);
    }


    @Override
    public void inject(JournalOverviewFragment journalOverviewFragment) {
      injectJournalOverviewFragment(journalOverviewFragment);
    }


    @Override
    public void inject(JournalOverviewLatestWorkoutFragment latestWorkoutFragment) {
      injectJournalOverviewLatestWorkoutFragment(latestWorkoutFragment);
    }


    @Override
    public void inject(JournalOverviewDetailsFragment detailsFragment) {
      injectJournalOverviewDetailsFragment(detailsFragment);
    }


    @Override
    public void inject(WorkoutHistoryListFragment historyListFragment) {
      injectWorkoutHistoryListFragment(historyListFragment);
    }


    /**
     * This parameter has the same name as the one in the JournalOverviewDetailsFragment overload,
     * but the types differ. Each call reaches its own helper.
     */
    @Override
    public void inject(WorkoutHistoryDetailsFragment detailsFragment) {
      injectWorkoutHistoryDetailsFragment(detailsFragment);
    }


    @Override
    public void inject(MaxTrainerTachometerFragment tachometerFragment) {
      injectMaxTrainerTachometerFragment(tachometerFragment);
    }


    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }


    @Override
    public void inject(ProfileDetailsFragment profileDetailsFragment) {
      injectProfileDetailsFragment(profileDetailsFragment);
    }


    @Override
    public void inject(ManageYourGoalsFragment manageYourGoalsFragment) {
      injectManageYourGoalsFragment(manageYourGoalsFragment);
    }


    @Override
    public void inject(UpdateUserProfileFragment updateUserProfileFragment) {
      injectUpdateUserProfileFragment(updateUserProfileFragment);
    }


    /**
     * The generic parameter name does not matter; the declared type LogoutModalFragment alone
     * selects this overload.
     */
    @Override
    public void inject(LogoutModalFragment fragment) {
      injectLogoutModalFragment(fragment);
    }


    @Override
    public void inject(DeleteUserModalFragment deleteUserModalFragment) {
      injectDeleteUserModalFragment(deleteUserModalFragment);
    }


    @Override
    public void inject(ManageGoalModalFragment manageGoalModalFragment) {
      injectManageGoalModalFragment(manageGoalModalFragment);
    }


    @Override
    public void inject(ChangeUserPasswordFragment changeUserPasswordFragment) {
      injectChangeUserPasswordFragment(changeUserPasswordFragment);
    }


    @Override
    public void inject(VideoPlayerFragment videoPlayerFragment) {
      injectVideoPlayerFragment(videoPlayerFragment);
    }


    /**
     * As with the logout modal, the type ChannelFragment selects this overload, not the parameter
     * name.
     */
    @Override
    public void inject(ChannelFragment fragment) {
      injectChannelFragment(fragment);
    }


    @Override
    public void inject(PreviewFragment previewFragment) {
      injectPreviewFragment(previewFragment);
    }


    @Override
    public void inject(InfoTooltipFragment infoTooltipFragment) {
      injectInfoTooltipFragment(infoTooltipFragment);
    }


    @Override
    public void inject(WorkoutSummaryFragment workoutSummaryFragment) {
      injectWorkoutSummaryFragment(workoutSummaryFragment);
    }


    @Override
    public void inject(WorkoutVideoTachometerFragment workoutVideoTachometerFragment) {
      injectWorkoutVideoTachometerFragment(workoutVideoTachometerFragment);
    }


    @Override
    public void inject(ProgramsTabFragment fragment) {
      injectProgramsTabFragment(fragment);
    }


    /**
     * The three console update types each have their own overload and helper. Changing how one is
     * injected does not change the others.
     */
    @Override
    public void inject(ConsoleUpdateModalFragment consoleUpdateModalFragment) {
      injectConsoleUpdateModalFragment(consoleUpdateModalFragment);
    }


    @Override
    public void inject(ConsoleUpdateConfirmationModal consoleUpdateConfirmationModal) {
      injectConsoleUpdateConfirmationModal(consoleUpdateConfirmationModal);
    }


    @Override
    public void inject(ConsoleUpdateFragment consoleUpdateFragment) {
      injectConsoleUpdateFragment(consoleUpdateFragment);
    }


    @Override
    public void inject(WorkoutCompleteFragment workoutCompleteFragment) {
      injectWorkoutCompleteFragment(workoutCompleteFragment);
    }


    @Override
    public void inject(WorkoutNpsFragment workoutNpsFragment) {
      injectWorkoutNpsFragment(workoutNpsFragment);
    }


    @Override
    public void inject(MusicPlayerFragment musicPlayerFragment) {
      injectMusicPlayerFragment(musicPlayerFragment);
    }


    @Override
    public void inject(JournalPastWorkoutsFragment journalPastWorkoutsFragment) {
      injectJournalPastWorkoutsFragment(journalPastWorkoutsFragment);
    }


    @Override
    public void inject(RightDrawerFragment rightDrawerFragment) {
      injectRightDrawerFragment(rightDrawerFragment);
    }


    @Override
    public void inject(RightDrawerVolumeFragment rightDrawerVolumeFragment) {
      injectRightDrawerVolumeFragment(rightDrawerVolumeFragment);
    }


    @Override
    public void inject(RightDrawerMachineFragment rightDrawerMachineFragment) {
      injectRightDrawerMachineFragment(rightDrawerMachineFragment);
    }


    @Override
    public void inject(RightDrawerMetricsFragment rightDrawerMetricsFragment) {
      injectRightDrawerMetricsFragment(rightDrawerMetricsFragment);
    }


    @Override
    public void inject(RightDrawerSubtitleFragment rightDrawerSubtitleFragment) {
      injectRightDrawerSubtitleFragment(rightDrawerSubtitleFragment);
    }


    /**
     * The menu, modal and bluetooth variants of the metrics settings screen are separate
     * overloads. Each type needs its own entry here.
     */
    @Override
    public void inject(MetricsSettingsMenuFragment metricsSettingsMenuFragment) {
      injectMetricsSettingsMenuFragment(metricsSettingsMenuFragment);
    }


    @Override
    public void inject(TroubleshootingFragment troubleshootingFragment) {
      injectTroubleshootingFragment(troubleshootingFragment);
    }


    @Override
    public void inject(ProfileAboutFragment profileAboutFragment) {
      injectProfileAboutFragment(profileAboutFragment);
    }


    @Override
    public void inject(ProfileSecurityFragment profileSecurityFragment) {
      injectProfileSecurityFragment(profileSecurityFragment);
    }


    @Override
    public void inject(ProfileInfoFragment profileInfoFragment) {
      injectProfileInfoFragment(profileInfoFragment);
    }


    @Override
    public void inject(ProfileSetPasswordFragment profileSetPasswordFragment) {
      injectProfileSetPasswordFragment(profileSetPasswordFragment);
    }


    @Override
    public void inject(ChangeSmsCodeFragment changeSmsCodeFragment) {
      injectChangeSmsCodeFragment(changeSmsCodeFragment);
    }


    @Override
    public void inject(ChangeSmsConfirmFragment changeSmsConfirmFragment) {
      injectChangeSmsConfirmFragment(changeSmsConfirmFragment);
    }


    @Override
    public void inject(BindSmsCodeFragment bindSmsCodeFragment) {
      injectBindSmsCodeFragment(bindSmsCodeFragment);
    }


    @Override
    public void inject(BindSmsConfirmFragment bindSmsConfirmFragment) {
      injectBindSmsConfirmFragment(bindSmsConfirmFragment);
    }


    @Override
    public void inject(PrivacyCenterFragment privacyCenterFragment) {
      injectPrivacyCenterFragment(privacyCenterFragment);
    }


    @Override
    public void inject(DownloadCoachingScriptFragment downloadCoachingScriptFragment) {
      injectDownloadCoachingScriptFragment(downloadCoachingScriptFragment);
    }


    @Override
    public void inject(ExploreTheWorldVideoFragment exploreTheWorldVideoFragment) {
      injectExploreTheWorldVideoFragment(exploreTheWorldVideoFragment);
    }


    @Override
    public void inject(CBikeWorkoutFragment cbikeWorkoutFragment) {
      injectCBikeWorkoutFragment(cbikeWorkoutFragment);
    }


    @Override
    public void inject(EntertainmentSelectionFragment entertainmentSelectionFragment) {
      injectEntertainmentSelectionFragment(entertainmentSelectionFragment);
    }


    @Override
    public void inject(SbcTreadmillWorkoutFragment sbcTreadmillWorkoutFragment) {
      injectSbcTreadmillWorkoutFragment(sbcTreadmillWorkoutFragment);
    }


    @Override
    public void inject(JustForYouFragment justForYouFragment) {
      injectJustForYouFragment(justForYouFragment);
    }


    @Override
    public void inject(VersionUpdateModal versionUpdateModal) {
      injectVersionUpdateModal(versionUpdateModal);
    }


    @Override
    public void inject(MaintenanceReminderModalFragment maintenanceReminderModalFragment) {
      injectMaintenanceReminderModalFragment(maintenanceReminderModalFragment);
    }


    @Override
    public void inject(ModalityPickerBarFragment modalityPickerBarFragment) {
      injectModalityPickerBarFragment(modalityPickerBarFragment);
    }


    /**
     * WeightsWorkoutFragment and WeightsWorkoutContainerFragment are separate overloads. A call
     * with one type never runs the other's helper through this method.
     */
    @Override
    public void inject(WeightsWorkoutFragment weightsWorkoutFragment) {
      injectWeightsWorkoutFragment(weightsWorkoutFragment);
    }


    /**
     * The summary screen and its overview and exercises views are three distinct overloads.
     * Injecting one of them here does nothing to the other two.
     */
    @Override
    public void inject(WeightsWorkoutSummaryFragment weightsWorkoutSummaryFragment) {
      injectWeightsWorkoutSummaryFragment(weightsWorkoutSummaryFragment);
    }


    @Override
    public void inject(WeightsWorkoutSummaryOverviewFragment summaryOverviewFragment) {
      injectWeightsWorkoutSummaryOverviewFragment(summaryOverviewFragment);
    }


    @Override
    public void inject(WeightsWorkoutSummaryExercisesFragment summaryExercisesFragment) {
      injectWeightsWorkoutSummaryExercisesFragment(summaryExercisesFragment);
    }


    @Override
    public void inject(AppsAndServicesFragment appsAndServicesFragment) {
      injectAppsAndServicesFragment(appsAndServicesFragment);
    }


    /**
     * A reference typed as BaseServiceConnectFragment always lands here, even when the object is a
     * subclass. Overloads do not dispatch on the runtime type.
     */
    @Override
    public void inject(BaseServiceConnectFragment baseServiceConnectFragment) {
      injectBaseServiceConnectFragment(baseServiceConnectFragment);
    }


    @Override
    public void inject(MetricsSettingsMenuModalFragment metricsSettingsMenuModalFragment) {
      injectMetricsSettingsMenuModalFragment(metricsSettingsMenuModalFragment);
    }


    @Override
    public void inject(
        MetricsSettingsMenuBluetoothFragment metricsSettingsMenuBluetoothFragment) {
      injectMetricsSettingsMenuBluetoothFragment(metricsSettingsMenuBluetoothFragment);
    }


    /**
     * ScreenLockModalFragment and ScreenLockCodeFragment are different types with separate
     * overloads. Each is injected on its own call.
     */
    @Override
    public void inject(ScreenLockModalFragment screenLockModalFragment) {
      injectScreenLockModalFragment(screenLockModalFragment);
    }


    @Override
    public void inject(FeatureFlagFragment featureFlagFragment) {
      injectFeatureFlagFragment(featureFlagFragment);
    }


    @Override
    public void inject(ScreenLockCodeFragment screenLockCodeFragment) {
      injectScreenLockCodeFragment(screenLockCodeFragment);
    }


    @Override
    public void inject(UserSelectionFragment userSelectionFragment) {
      injectUserSelectionFragment(userSelectionFragment);
    }


    @Override
    public void inject(ServiceInstructionFragment serviceInstructionFragment) {
      injectServiceInstructionFragment(serviceInstructionFragment);
    }


    /**
     * The weights container and reminder fragments each have their own entry here. The weights
     * onboarding container and welcome fragments likewise have their own entries.
     */
    @Override
    public void inject(WeightsWorkoutContainerFragment weightsWorkoutContainerFragment) {
      injectWeightsWorkoutContainerFragment(weightsWorkoutContainerFragment);
    }


    @Override
    public void inject(WeightsWorkoutReminderFragment weightsWorkoutReminderFragment) {
      injectWeightsWorkoutReminderFragment(weightsWorkoutReminderFragment);
    }


    /**
     * This is a separate type from WeightsWorkoutContainerFragment. The shared "container" in the
     * names plays no part in which overload runs.
     */
    @Override
    public void inject(
        WeightsOnboardingContainerFragment weightsOnboardingContainerFragment) {
      injectWeightsOnboardingContainerFragment(weightsOnboardingContainerFragment);
    }


    @Override
    public void inject(WeightsOnboardingWelcomeFragment weightsOnboardingWelcomeFragment) {
      injectWeightsOnboardingWelcomeFragment(weightsOnboardingWelcomeFragment);
    }


    /**
     * PrivacyCenterPermissionsFragment is a separate overload from PrivacyCenterFragment. A
     * reference typed as one never reaches the other's helper.
     */
    @Override
    public void inject(
        PrivacyCenterPermissionsFragment privacyCenterPermissionsFragment) {
      injectPrivacyCenterPermissionsFragment(privacyCenterPermissionsFragment);
    }


    @Override
    public void inject(HeadphoneForgetFragment headphoneForgetFragment) {
      injectHeadphoneForgetFragment(headphoneForgetFragment);
    }


    @Override
    public void inject(SendAppDataFragment sendAppDataFragment) {
      injectSendAppDataFragment(sendAppDataFragment);
    }


    @Override
    public void inject(ErrorModalFragment errorModalFragment) {
      injectErrorModalFragment(errorModalFragment);
    }


    @Override
    public void inject(MembershipWebViewFragment membershipWebViewFragment) {
      injectMembershipWebViewFragment(membershipWebViewFragment);
    }


    @Override
    public void inject(ManageMachineConnectionFragment manageMachineConnectionFragment) {
      injectManageMachineConnectionFragment(manageMachineConnectionFragment);
    }


    @Override
    public void inject(WorkoutVideoFragment workoutVideoFragment) {
      injectWorkoutVideoFragment(workoutVideoFragment);
    }


    @Override
    public void inject(TargetsExplanationFragment targetsExplanationFragment) {
      injectTargetsExplanationFragment(targetsExplanationFragment);
    }


    @Override
    public void inject(WelcomeScreenFragment welcomeScreenFragment) {
      injectWelcomeScreenFragment(welcomeScreenFragment);
    }


    /**
     * Each inject helper sets fields on the given instance in place and returns that same
     * instance. Callers may ignore the result. The provider is read on every call, so whether two
     * fragments share a factory depends on how that provider is scoped.
     */
    private JournalFragment injectJournalFragment(JournalFragment instance) {
      JournalFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private JournalOverviewFragment injectJournalOverviewFragment(JournalOverviewFragment instance) {
      JournalOverviewFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private JournalOverviewLatestWorkoutFragment injectJournalOverviewLatestWorkoutFragment(
        JournalOverviewLatestWorkoutFragment instance) {
      JournalOverviewLatestWorkoutFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private JournalOverviewDetailsFragment injectJournalOverviewDetailsFragment(
        JournalOverviewDetailsFragment instance) {
      JournalOverviewDetailsFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WorkoutHistoryListFragment injectWorkoutHistoryListFragment(
        WorkoutHistoryListFragment instance) {
      WorkoutHistoryListFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WorkoutHistoryDetailsFragment injectWorkoutHistoryDetailsFragment(
        WorkoutHistoryDetailsFragment instance) {
      WorkoutHistoryDetailsFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private MaxTrainerTachometerFragment injectMaxTrainerTachometerFragment(
        MaxTrainerTachometerFragment instance) {
      // Base class fields are set before subclass fields. A subclass setter that reads base state
      // then finds the volume mix manager and build utils already set.
      BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, appComponentImpl.provideVolumeMixManagerProvider.get());
      // Build utils come from a direct call on the module each time, not from a cached provider.
      // Whether repeated calls return the same object depends on AppModule.
      BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      // The presenter comes from the config-persistent component, while the view model factory on
      // the next line is app-wide. The two can therefore have different lifetimes.
      MaxTrainerTachometerFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesTachometerPresenterProvider.get());
      MaxTrainerTachometerFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // This fragment's setter is injectModelFactory, not injectViewModelFactory. The injector
      // method name follows the field name in each fragment, so renaming a field changes which
      // setter must be called here.
      ProfileFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ProfileDetailsFragment injectProfileDetailsFragment(ProfileDetailsFragment instance) {
      ProfileDetailsFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ManageYourGoalsFragment injectManageYourGoalsFragment(ManageYourGoalsFragment instance) {
      ManageYourGoalsFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private UpdateUserProfileFragment injectUpdateUserProfileFragment(
        UpdateUserProfileFragment instance) {
      UpdateUserProfileFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // This is the only non-workout fragment here that also receives build utils. It gets them
      // through its own setter, not the base workout injector.
      UpdateUserProfileFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      return instance;
    }


    private LogoutModalFragment injectLogoutModalFragment(LogoutModalFragment instance) {
      LogoutModalFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private DeleteUserModalFragment injectDeleteUserModalFragment(
        DeleteUserModalFragment instance) {
      DeleteUserModalFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ManageGoalModalFragment injectManageGoalModalFragment(ManageGoalModalFragment instance) {
      ManageGoalModalFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ChangeUserPasswordFragment injectChangeUserPasswordFragment(
        ChangeUserPasswordFragment instance) {
      ChangeUserPasswordFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      // VideoPlayerFragment gets the two base workout fields, like the tachometer fragments. It
      // also gets an active workout metrics manager that the other workout fragments do not
      // receive.
      BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, appComponentImpl.provideVolumeMixManagerProvider.get());
      BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      // The metrics manager provider is read per injection. A new video player fragment sees
      // whatever instance that provider hands out at that moment.
      VideoPlayerFragment_MembersInjector.injectActiveWorkoutMetricManager(instance, appComponentImpl.providesActiveWorkoutMetricsManagerProvider.get());
      VideoPlayerFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ChannelFragment injectChannelFragment(ChannelFragment instance) {
      ChannelFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      PreviewFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private InfoTooltipFragment injectInfoTooltipFragment(InfoTooltipFragment instance) {
      InfoTooltipFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WorkoutSummaryFragment injectWorkoutSummaryFragment(WorkoutSummaryFragment instance) {
      // The presenter is set before the view model factory, the same order as in the tachometer
      // fragment. Neither setter here reads the other field.
      WorkoutSummaryFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.provideWorkoutSummaryPresenterProvider.get());
      WorkoutSummaryFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WorkoutVideoTachometerFragment injectWorkoutVideoTachometerFragment(
        WorkoutVideoTachometerFragment instance) {
      // This is the third fragment that relies on the base workout injector. Any new field added
      // to the base class must be set in all three of these helpers.
      BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, appComponentImpl.provideVolumeMixManagerProvider.get());
      BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      // Here the presenter comes from configPersistentComponentImpl.presenter(), a method, not
      // from a provider field as at the tachometer fragment above. This fragment also receives no
      // view model factory. Code that expects one must not run for this fragment.
      WorkoutVideoTachometerFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.presenter());
      return instance;
    }


    private ProgramsTabFragment injectProgramsTabFragment(ProgramsTabFragment instance) {
      ProgramsTabFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ConsoleUpdateModalFragment injectConsoleUpdateModalFragment(
        ConsoleUpdateModalFragment instance) {
      // The setter here is injectFactory, matching the field name in the modal. The value is the
      // same app-wide view model factory the other fragments receive.
      ConsoleUpdateModalFragment_MembersInjector.injectFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ConsoleUpdateConfirmationModal injectConsoleUpdateConfirmationModal(
        ConsoleUpdateConfirmationModal instance) {
      // This modal shares the injectFactory setter name with ConsoleUpdateModalFragment. It still
      // has its own injector class.
      ConsoleUpdateConfirmationModal_MembersInjector.injectFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ConsoleUpdateFragment injectConsoleUpdateFragment(ConsoleUpdateFragment instance) {
      ConsoleUpdateFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WorkoutCompleteFragment injectWorkoutCompleteFragment(
        WorkoutCompleteFragment instance) {
      WorkoutCompleteFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WorkoutNpsFragment injectWorkoutNpsFragment(WorkoutNpsFragment instance) {
      WorkoutNpsFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private MusicPlayerFragment injectMusicPlayerFragment(MusicPlayerFragment instance) {
      MusicPlayerFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Each public inject overload forwards to a private helper and discards its return value. The
     * fragment is changed in place, so the caller already holds the injected object.
     */
    @Override
    public void inject(WelcomeNoWifiFragment fragment) {
      // Overloads are chosen by the static type of the argument. A subclass passed as its parent
      // type is injected only with that parent's fields.
      injectWelcomeNoWifiFragment(fragment);
    }


    @Override
    public void inject(AppOptionalUpdateFragment fragment) {
      injectAppOptionalUpdateFragment(fragment);
    }


    @Override
    public void inject(AppForcedUpdateFragment fragment) {
      // The forced update and optional update screens each have their own entry point. Calling the
      // wrong overload would leave the other screen's fields unset.
      injectAppForcedUpdateFragment(fragment);
    }


    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }


    @Override
    public void inject(InternetRequiredFragment fragment) {
      injectInternetRequiredFragment(fragment);
    }


    @Override
    public void inject(EulaAcceptanceDialogFragment fragment) {
      injectEulaAcceptanceDialogFragment(fragment);
    }


    @Override
    public void inject(CodeConfirmationFragment fragment) {
      injectCodeConfirmationFragment(fragment);
    }


    @Override
    public void inject(AccountRegistrationFragment fragment) {
      injectAccountRegistrationFragment(fragment);
    }


    @Override
    public void inject(AccountLoginFragment fragment) {
      injectAccountLoginFragment(fragment);
    }


    @Override
    public void inject(PhoneBindingFragment fragment) {
      injectPhoneBindingFragment(fragment);
    }


    @Override
    public void inject(EntertainmentEtwInfoFragment fragment) {
      injectEntertainmentEtwInfoFragment(fragment);
    }


    /**
     * This dialog sits in the dialogs package but is injected through this same fragment
     * component, so it draws on the same parent components.
     */
    @Override
    public void inject(JrnyFilterDialogFragment fragment) {
      injectJrnyFilterDialogFragment(fragment);
    }


    @Override
    public void inject(WorkoutInternetLostModalFragment fragment) {
      // This modal sits in the modal package but, unlike the other modals here, goes through an
      // inject overload rather than a helper with its own view model factory setter.
      injectWorkoutInternetLostModalFragment(fragment);
    }


    @Override
    public void inject(AdjustRecommendationsDialogFragment fragment) {
      injectAdjustRecommendationsDialogFragment(fragment);
    }


    @Override
    public void inject(NewPasswordFragment fragment) {
      injectNewPasswordFragment(fragment);
    }


    /**
     * Single-binding injector that sets the view model factory and returns the same instance, so
     * the caller can use the result directly.
     */
    private JournalPastWorkoutsFragment injectJournalPastWorkoutsFragment(
        JournalPastWorkoutsFragment instance) {
      JournalPastWorkoutsFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * This fragment receives the factory through injectModelFactory, while the journal and workout
     * fragments use injectViewModelFactory. In both cases the value is
     * viewModelFactoryProvider.get().
     */
    private RightDrawerFragment injectRightDrawerFragment(RightDrawerFragment instance) {
      RightDrawerFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private RightDrawerVolumeFragment injectRightDrawerVolumeFragment(
        RightDrawerVolumeFragment instance) {
      RightDrawerVolumeFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private RightDrawerMachineFragment injectRightDrawerMachineFragment(
        RightDrawerMachineFragment instance) {
      RightDrawerMachineFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private RightDrawerMetricsFragment injectRightDrawerMetricsFragment(
        RightDrawerMetricsFragment instance) {
      RightDrawerMetricsFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private RightDrawerSubtitleFragment injectRightDrawerSubtitleFragment(
        RightDrawerSubtitleFragment instance) {
      RightDrawerSubtitleFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private MetricsSettingsMenuFragment injectMetricsSettingsMenuFragment(
        MetricsSettingsMenuFragment instance) {
      MetricsSettingsMenuFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private TroubleshootingFragment injectTroubleshootingFragment(TroubleshootingFragment instance) {
      TroubleshootingFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ProfileAboutFragment injectProfileAboutFragment(ProfileAboutFragment instance) {
      ProfileAboutFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ProfileSecurityFragment injectProfileSecurityFragment(ProfileSecurityFragment instance) {
      ProfileSecurityFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
      ProfileInfoFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ProfileSetPasswordFragment injectProfileSetPasswordFragment(
        ProfileSetPasswordFragment instance) {
      ProfileSetPasswordFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ChangeSmsCodeFragment injectChangeSmsCodeFragment(ChangeSmsCodeFragment instance) {
      ChangeSmsCodeFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ChangeSmsConfirmFragment injectChangeSmsConfirmFragment(
        ChangeSmsConfirmFragment instance) {
      ChangeSmsConfirmFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private BindSmsCodeFragment injectBindSmsCodeFragment(BindSmsCodeFragment instance) {
      BindSmsCodeFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private BindSmsConfirmFragment injectBindSmsConfirmFragment(BindSmsConfirmFragment instance) {
      BindSmsConfirmFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private PrivacyCenterFragment injectPrivacyCenterFragment(PrivacyCenterFragment instance) {
      PrivacyCenterFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Takes only a presenter, and no view model factory.
     */
    private DownloadCoachingScriptFragment injectDownloadCoachingScriptFragment(
        DownloadCoachingScriptFragment instance) {
      // The binding is named providesDownloadViFilesPresenterProvider while the fragment is
      // DownloadCoachingScriptFragment. When tracing where this presenter is built, search by the
      // provider name.
      DownloadCoachingScriptFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesDownloadViFilesPresenterProvider.get());
      return instance;
    }


    private ExploreTheWorldVideoFragment injectExploreTheWorldVideoFragment(
        ExploreTheWorldVideoFragment instance) {
      // Base class members are set before the subclass members. The same two BaseWorkoutFragment
      // calls open all four workout injectors, so a new base dependency must be added to each of
      // them.
      BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, appComponentImpl.provideVolumeMixManagerProvider.get());
      // Build utils come from the module's static factory method on every injection, not through a
      // held provider. Each fragment gets whatever that method returns at that call, and the
      // module instance must already be set on appComponentImpl.
      BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      // presenter2() is a method on the config-persistent component, not a provider field like the
      // other presenters. Whether it returns a shared or a new presenter is decided there.
      ExploreTheWorldVideoFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.presenter2());
      ExploreTheWorldVideoFragment_MembersInjector.injectActiveWorkoutMetricsManager(instance, appComponentImpl.providesActiveWorkoutMetricsManagerProvider.get());
      // firebaseConfigRepository(), workoutServiceWrapper() and the two tracker calls below are
      // methods on the app component. They run once per injected fragment, unlike the provider
      // fields, whose get() decides sharing by scope.
      ExploreTheWorldVideoFragment_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
      ExploreTheWorldVideoFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      ExploreTheWorldVideoFragment_MembersInjector.injectWorkoutService(instance, appComponentImpl.workoutServiceWrapper());
      ExploreTheWorldVideoFragment_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
      ExploreTheWorldVideoFragment_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
      ExploreTheWorldVideoFragment_MembersInjector.injectDrawerTracker(instance, appComponentImpl.rightDrawerTabTracker());
      ExploreTheWorldVideoFragment_MembersInjector.injectMetricBarTabTracker(instance, appComponentImpl.metricBarSettingsTabTracker());
      ExploreTheWorldVideoFragment_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
      return instance;
    }


    /**
     * Base members first, then this fragment's presenter from the config-persistent component,
     * then the view model factory.
     */
    private CBikeWorkoutFragment injectCBikeWorkoutFragment(CBikeWorkoutFragment instance) {
      BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, appComponentImpl.provideVolumeMixManagerProvider.get());
      BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      CBikeWorkoutFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesCBikeWorkoutPresenterProvider.get());
      CBikeWorkoutFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private EntertainmentSelectionFragment injectEntertainmentSelectionFragment(
        EntertainmentSelectionFragment instance) {
      EntertainmentSelectionFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Same order as the bike workout injector: base members, presenter, then view model factory.
     */
    private SbcTreadmillWorkoutFragment injectSbcTreadmillWorkoutFragment(
        SbcTreadmillWorkoutFragment instance) {
      BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, appComponentImpl.provideVolumeMixManagerProvider.get());
      BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      SbcTreadmillWorkoutFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesSbcTreadmillWorkoutPresenterProvider.get());
      SbcTreadmillWorkoutFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private JustForYouFragment injectJustForYouFragment(JustForYouFragment instance) {
      JustForYouFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * The modal takes its presenter from providesHomePresenterProvider. It also takes build utils
     * directly, through the same static factory call, even though it is not injected as a
     * BaseWorkoutFragment.
     */
    private VersionUpdateModal injectVersionUpdateModal(VersionUpdateModal instance) {
      VersionUpdateModal_MembersInjector.injectLegacyAnalyticsMgr(instance, appComponentImpl.providesLegacyAnalyticsMgrProvider.get());
      VersionUpdateModal_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
      VersionUpdateModal_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesHomePresenterProvider.get());
      VersionUpdateModal_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
      VersionUpdateModal_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      return instance;
    }


    /**
     * The only dependency set here is the analytics manager.
     */
    private MaintenanceReminderModalFragment injectMaintenanceReminderModalFragment(
        MaintenanceReminderModalFragment instance) {
      MaintenanceReminderModalFragment_MembersInjector.injectLegacyAnalyticsMgr(instance, appComponentImpl.providesLegacyAnalyticsMgrProvider.get());
      return instance;
    }


    /**
     * Takes neither a presenter nor a view model factory. It gets only the product connection
     * manager and the picker bar data store from the app component.
     */
    private ModalityPickerBarFragment injectModalityPickerBarFragment(
        ModalityPickerBarFragment instance) {
      ModalityPickerBarFragment_MembersInjector.injectProductConnectionManager(instance, appComponentImpl.providesProductConnectionManagerProvider.get());
      ModalityPickerBarFragment_MembersInjector.injectPickerBarDataStore(instance, appComponentImpl.providesPickerBarDataStoreProvider.get());
      return instance;
    }


    /**
     * Unlike the other workout fragments, no presenter is injected. The fragment gets only the
     * base members and the view model factory.
     */
    private WeightsWorkoutFragment injectWeightsWorkoutFragment(WeightsWorkoutFragment instance) {
      BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, appComponentImpl.provideVolumeMixManagerProvider.get());
      BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
      WeightsWorkoutFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Not injected as a BaseWorkoutFragment, so it gets no volume mix manager or build utils. It
     * takes only a presenter and the view model factory.
     */
    private WeightsWorkoutSummaryFragment injectWeightsWorkoutSummaryFragment(
        WeightsWorkoutSummaryFragment instance) {
      WeightsWorkoutSummaryFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.provideWorkoutSummaryPresenterProvider.get());
      WeightsWorkoutSummaryFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Every inject method follows one pattern: hand the given instance to the fragment's members
     * injector, set each field from a parent provider, then return the instance. The instance must
     * be non-null, since the members injector writes into it.
     */
    private JrnyFilterDialogFragment injectJrnyFilterDialogFragment(
        JrnyFilterDialogFragment instance) {
      // get() is called once per injection. Two fragments get the same factory object only if the
      // provider itself returns a shared instance. This method makes no such promise.
      JrnyFilterDialogFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private AppsAndServicesFragment injectAppsAndServicesFragment(AppsAndServicesFragment instance) {
      AppsAndServicesFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Injects only the members declared for BaseServiceConnectFragment itself, through its own
     * members injector.
     */
    private BaseServiceConnectFragment injectBaseServiceConnectFragment(
        BaseServiceConnectFragment instance) {
      BaseServiceConnectFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private MetricsSettingsMenuModalFragment injectMetricsSettingsMenuModalFragment(
        MetricsSettingsMenuModalFragment instance) {
      MetricsSettingsMenuModalFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private MetricsSettingsMenuBluetoothFragment injectMetricsSettingsMenuBluetoothFragment(
        MetricsSettingsMenuBluetoothFragment instance) {
      MetricsSettingsMenuBluetoothFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ScreenLockModalFragment injectScreenLockModalFragment(
        ScreenLockModalFragment instance) {
      ScreenLockModalFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private FeatureFlagFragment injectFeatureFlagFragment(FeatureFlagFragment instance) {
      FeatureFlagFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ScreenLockCodeFragment injectScreenLockCodeFragment(ScreenLockCodeFragment instance) {
      ScreenLockCodeFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private UserSelectionFragment injectUserSelectionFragment(UserSelectionFragment instance) {
      UserSelectionFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ServiceInstructionFragment injectServiceInstructionFragment(
        ServiceInstructionFragment instance) {
      ServiceInstructionFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * The injector method here is named injectViewModelFactory rather than injectModelFactory,
     * because it follows this fragment's own field name. The value is the same app-level
     * view-model factory used by the other fragments.
     */
    private WeightsWorkoutContainerFragment injectWeightsWorkoutContainerFragment(
        WeightsWorkoutContainerFragment instance) {
      WeightsWorkoutContainerFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WeightsWorkoutReminderFragment injectWeightsWorkoutReminderFragment(
        WeightsWorkoutReminderFragment instance) {
      WeightsWorkoutReminderFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WeightsOnboardingContainerFragment injectWeightsOnboardingContainerFragment(
        WeightsOnboardingContainerFragment instance) {
      WeightsOnboardingContainerFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WeightsOnboardingWelcomeFragment injectWeightsOnboardingWelcomeFragment(
        WeightsOnboardingWelcomeFragment instance) {
      WeightsOnboardingWelcomeFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private PrivacyCenterPermissionsFragment injectPrivacyCenterPermissionsFragment(
        PrivacyCenterPermissionsFragment instance) {
      PrivacyCenterPermissionsFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private HeadphoneForgetFragment injectHeadphoneForgetFragment(
        HeadphoneForgetFragment instance) {
      HeadphoneForgetFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * This fragment is in the support package but injects the same app-level view-model factory as
     * the UI fragments.
     */
    private SendAppDataFragment injectSendAppDataFragment(SendAppDataFragment instance) {
      SendAppDataFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * This is the only fragment here that takes several bindings at once. All four come from
     * app-level providers and are set independently of one another, so they can be reordered.
     * Adding a field to the fragment's injector means adding a line here too, or the field stays
     * unset.
     */
    private ErrorModalFragment injectErrorModalFragment(ErrorModalFragment instance) {
      // The event tracker is filled from the analytics sender provider. Whatever that provider
      // returns must be assignable to the fragment's tracker field.
      ErrorModalFragment_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
      ErrorModalFragment_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
      ErrorModalFragment_MembersInjector.injectMachineConfigurationProvider(instance, appComponentImpl.provideMachineConfigurationProvider.get());
      // The generic error utility is set last here, but none of these four assignments reads
      // another, so this position carries no meaning.
      ErrorModalFragment_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
      return instance;
    }


    private MembershipWebViewFragment injectMembershipWebViewFragment(
        MembershipWebViewFragment instance) {
      MembershipWebViewFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private ManageMachineConnectionFragment injectManageMachineConnectionFragment(
        ManageMachineConnectionFragment instance) {
      ManageMachineConnectionFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Unlike its neighbours, this fragment takes the settings manager and no view-model factory.
     * Anything it needs from a view model must be obtained some other way.
     */
    private WorkoutVideoFragment injectWorkoutVideoFragment(WorkoutVideoFragment instance) {
      WorkoutVideoFragment_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
      return instance;
    }


    private TargetsExplanationFragment injectTargetsExplanationFragment(
        TargetsExplanationFragment instance) {
      TargetsExplanationFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WelcomeScreenFragment injectWelcomeScreenFragment(WelcomeScreenFragment instance) {
      WelcomeScreenFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WelcomeNoWifiFragment injectWelcomeNoWifiFragment(WelcomeNoWifiFragment instance) {
      WelcomeNoWifiFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private AppOptionalUpdateFragment injectAppOptionalUpdateFragment(
        AppOptionalUpdateFragment instance) {
      AppOptionalUpdateFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private AppForcedUpdateFragment injectAppForcedUpdateFragment(AppForcedUpdateFragment instance) {
      AppForcedUpdateFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private SplashFragment injectSplashFragment(SplashFragment instance) {
      SplashFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private InternetRequiredFragment injectInternetRequiredFragment(InternetRequiredFragment instance) {
      InternetRequiredFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    /**
     * Only the app config storage is injected here, with no view-model factory. The fragment reads
     * configuration straight from storage.
     */
    private EulaAcceptanceDialogFragment injectEulaAcceptanceDialogFragment(
        EulaAcceptanceDialogFragment instance) {
      EulaAcceptanceDialogFragment_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
      return instance;
    }


    private CodeConfirmationFragment injectCodeConfirmationFragment(
        CodeConfirmationFragment instance) {
      CodeConfirmationFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private AccountRegistrationFragment injectAccountRegistrationFragment(
        AccountRegistrationFragment instance) {
      AccountRegistrationFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private AccountLoginFragment injectAccountLoginFragment(AccountLoginFragment instance) {
      AccountLoginFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private PhoneBindingFragment injectPhoneBindingFragment(PhoneBindingFragment instance) {
      PhoneBindingFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private EntertainmentEtwInfoFragment injectEntertainmentEtwInfoFragment(
        EntertainmentEtwInfoFragment instance) {
      EntertainmentEtwInfoFragment_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }


    private WeightsWorkoutSummaryExercisesFragment injectWeightsWorkoutSummaryExercisesFragment(
        WeightsWorkoutSummaryExercisesFragment instance) {
      // The presenter comes from the config-persistent component, not from the app component like
      // every other binding here. Its lifetime therefore follows that parent. The overview
      // fragment at 284 draws from the same provider, so both summary fragments share whatever
      // that provider yields.
      WeightsWorkoutSummaryExercisesFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.provideWorkoutSummaryPresenterProvider.get());
      return instance;
    }


    /**
     * Same presenter provider as at 278. Changing which component supplies it for one summary
     * fragment but not the other would let the two fragments get presenters with different
     * lifetimes.
     */
    private WeightsWorkoutSummaryOverviewFragment injectWeightsWorkoutSummaryOverviewFragment(
        WeightsWorkoutSummaryOverviewFragment instance) {
      WeightsWorkoutSummaryOverviewFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.provideWorkoutSummaryPresenterProvider.get());
      return instance;
    }


        /**
         * The factory is fetched at injection time, not when this component is built. Each
         * fragment therefore gets whatever the provider returns at that moment. The same instance
         * is returned so the call can be used inline.
         */
        private NewPasswordFragment injectNewPasswordFragment(NewPasswordFragment instance) {

            NewPasswordFragment_MembersInjector.injectModelFactory(
                    instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * Same pattern as the new password fragment: only the model factory is set on the
         * instance.
         */
        private AdjustRecommendationsDialogFragment injectAdjustRecommendationsDialogFragment(
                AdjustRecommendationsDialogFragment instance) {

            AdjustRecommendationsDialogFragment_MembersInjector.injectModelFactory(
                    instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * This member is named viewModelFactory, not modelFactory, so the injector method name
         * differs from the other two.
         */
        private WorkoutInternetLostModalFragment injectWorkoutInternetLostModalFragment(
                WorkoutInternetLostModalFragment instance) {

            WorkoutInternetLostModalFragment_MembersInjector.injectViewModelFactory(
                    instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * The interface requires this method, but nothing is set on the fragment here. The
         * instance is left unchanged.
         */
        @Override
        public void inject(MetricMessageDialogFragment metricMessageDialogFragment) {
        }


        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(GettingMembershipModalFragment gettingMembershipModalFragment) {
        }


        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(BiometricConsentModalFragment biometricConsentModalFragment) {
        }


        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(PairUserModalFragment pairUserModalFragment) {
        }


        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(DeleteWorkoutModalFragment deleteWorkoutModalFragment) {
        }


        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(ServiceDisconnectModalFragment serviceDisconnectModalFragment) {
        }
  }

    /**
     * Holds one cached presenter per screen type for as long as this component instance lives.
     * Each presenter is created on first request and then reused.
     */
    private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {


        /**
         * Builds a new presenter on every call, because nothing here caches the result. The
         * machine connection wrapper is fetched right away. The three workout presenters are
         * handed over as providers, so each is built only when the new presenter calls get() on
         * it. These providers are read from fields, so this method only works after initialize has
         * run.
         */
        private WorkoutVideoTachometerContract.Presenter presenter() {

            return PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory
                    .providesWorkoutVideoTachometerPresenter(
                            presenterModule,
                            appComponentImpl.providesMachineConnectionWrapperProvider.get(),
                            providesCBikeWorkoutPresenterProvider,
                            providesSbcTreadmillWorkoutPresenterProvider,
                            providesTachometerPresenterProvider);
        }


        /**
         * Takes the same inputs in the same order as presenter(), but through a different module
         * method. Both results therefore share the same cached CBike, SBC treadmill and tachometer
         * presenter instances from this component.
         */
        private ETWWorkoutMixin.Presenter presenter2() {

            return PresenterModule_ProvidesETWWorkoutPresenterFactory.providesETWWorkoutPresenter(
                    presenterModule,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get(),
                    providesCBikeWorkoutPresenterProvider,
                    providesSbcTreadmillWorkoutPresenterProvider,
                    providesTachometerPresenterProvider);
        }


        /**
         * Fills every provider field. Each factory receives providers, not built objects, so no
         * dependency is resolved here. Each one is resolved on the first get() of the wrapping
         * provider. None of these factories reads another field of this class, so the order of the
         * assignments below does not matter. The whole method must still finish before presenter()
         * or presenter2() is called.
         */
        private void initialize(
                PresenterModule presenterModuleParam) {

            // Wrapping in DoubleCheck.provider makes the first get() build the presenter and every
            // later get() return that same instance, even across threads. Without the wrapper each
            // get() would build a new presenter. The arguments are matched to the factory by
            // position, so the order must follow the factory's parameter list.
            this.providesHomePresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesHomePresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesUserSessionServiceProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesApiManagerProvider,
                                    appComponentImpl.provideUserAdditionalDataRepositoryProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesConsoleConnectionWrapperProvider,
                                    appComponentImpl.providesDeviceUsersStorageProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesNetworkStateManagerProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesJrnyContentManagerProvider,
                                    appComponentImpl.providesViManagerProvider,
                                    appComponentImpl.providesLocalWorkoutSyncServiceProvider,
                                    appComponentImpl.providesSubscriptionsManagerProvider,
                                    appComponentImpl.provideStreamingEntertainmentProvider,
                                    appComponentImpl.providesFirebaseConfigRepositoryProvider,
                                    appComponentImpl.provideQualtricsScreenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesHistoryDataSourceFactoryProvider,
                                    appComponentImpl.provideTimeSettingsServiceProvider,
                                    appComponentImpl.provideHeadphoneBroadcastReceiverProvider,
                                    appComponentImpl.provideHeadphoneConnectionManagerImplProvider,
                                    appComponentImpl.provideValidationUserManagerProvider,
                                    appComponentImpl.provideQualtricsManagerProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesPickerBarDataStoreProvider,
                                    appComponentImpl.providesProductConnectionManagerProvider,
                                    appComponentImpl.providesIfaStoreProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesContentUpdateNotifierProvider,
                                    appComponentImpl.providesTabTitleProvider,
                                    appComponentImpl.provideAnalyticsSenderProvider,
                                    appComponentImpl.provideFiltersSelectionHolderProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider,
                                    appComponentImpl.providesGenericErrorUtilProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Cached like the home presenter. This is one of the few presenters here that also
            // needs the Firebase config, asset manager broadcasts, app config manager and language
            // manager.
            this.providesEntryPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesEntryPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesUserSessionServiceProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesNetworkStateManagerProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesFirebaseConfigProvider,
                                    appComponentImpl.providesAssetManagerBroadcastManagerProvider,
                                    appComponentImpl.provideAnalyticsSenderProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider,
                                    appComponentImpl.providesGenericErrorUtilProvider,
                                    appComponentImpl.providesAppConfigManagerProvider,
                                    appComponentImpl.providesLanguageManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Cached per component. Bluetooth state is supplied here and to the workout summary
            // and nothing else in this method.
            this.providesDeviceConnectionPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesDeviceConnectionPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesBluetoothStateManagerProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesApiManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider));

            this.providesRunSocialPlayerMIPPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider));

            // This provider is also passed to presenter() and presenter2(). Because of that, the
            // tachometer presenter built here is the same object those wrapping presenters reach.
            this.providesTachometerPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesTachometerPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesActiveWorkoutMetricsManagerProvider,
                                    appComponentImpl.providesMaxTrainerWorkoutManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesActiveWorkoutDataViewModelProvider,
                                    appComponentImpl.providesFirebaseConfigRepositoryProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Cached per component. This is the only presenter here that receives the cache
            // manager, the workout details table configurator and the ratings repository.
            this.provideWorkoutSummaryPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvideWorkoutSummaryPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesBluetoothStateManagerProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesCacheManagerProvider,
                                    appComponentImpl.providesHistoryDataSourceFactoryProvider,
                                    appComponentImpl.providesApiManagerProvider,
                                    appComponentImpl.providesJrnyContentManagerProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.provideTimeSettingsServiceProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesContentUpdateNotifierProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.workoutDetailsTableConfiguratorProvider,
                                    appComponentImpl.providesConsoleConnectionWrapperProvider,
                                    appComponentImpl.provideRatingsRepositoryProvider,
                                    appComponentImpl.providesGenericErrorUtilProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Shared with presenter() and presenter2() in the same way as the tachometer provider.
            // This presenter also receives the app config storage, which the SBC treadmill
            // presenter does not.
            this.providesCBikeWorkoutPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesCBikeWorkoutPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesActiveWorkoutMetricsManagerProvider,
                                    appComponentImpl.providesCBikeWorkoutManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesActiveWorkoutDataViewModelProvider,
                                    appComponentImpl.providesFirebaseConfigRepositoryProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Shared with presenter() and presenter2(). This is the only presenter here that
            // receives the Bluetooth connection error manager.
            this.providesSbcTreadmillWorkoutPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesActiveWorkoutMetricsManagerProvider,
                                    appComponentImpl.providesSbcTreadmillWorkoutManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesActiveWorkoutDataViewModelProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // The field name and the factory speak of Vi files, while the field type is the
            // coaching script contract. Code that looks up this presenter by type must use
            // DownloadCoachingScriptContract.Presenter.
            this.providesDownloadViFilesPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesDownloadViFilesPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesNetworkStateManagerProvider,
                                    appComponentImpl.providesCoachingEngineProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.provideProgressBarTrackerProvider,
                                    appComponentImpl.provideAnalyticsSenderProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider));
        }


        /**
         * Kept so that presenter() and presenter2() can reach the module after construction. The
         * cached presenters get it once, through initialize.
         */
        private final PresenterModule presenterModule;

    private final DaggerAppComponent.AppComponentImpl appComponentImpl;


        private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;


        /**
         * Set only by initialize, and null until it has run. The same holds for every provider
         * field below.
         */
        private Provider<HomeContract.Presenter> providesHomePresenterProvider;


        private Provider<EntryContract.Presenter> providesEntryPresenterProvider;


        private Provider<DeviceConnectionContract.Presenter>
                providesDeviceConnectionPresenterProvider;


        private Provider<RunSocialPlayerMIPContract.Presenter>
                providesRunSocialPlayerMIPPresenterProvider;


        private Provider<MaxTrainerTachometerContract.Presenter> providesTachometerPresenterProvider;


        private Provider<WorkoutSummaryContract.Presenter> provideWorkoutSummaryPresenterProvider;


        private Provider<CBikeWorkoutContract.Presenter> providesCBikeWorkoutPresenterProvider;


        private Provider<SbcTreadmillWorkoutContract.Presenter>
                providesSbcTreadmillWorkoutPresenterProvider;


        private Provider<DownloadCoachingScriptContract.Presenter>
                providesDownloadViFilesPresenterProvider;


        /**
         * The assignment order matters. initialize reads the appComponentImpl field rather than
         * the parameter, so that field must be set before the call. Otherwise every factory would
         * be handed providers read from a null reference.
         */
        private ConfigPersistentComponentImpl(
                AppComponentImpl appComponentImplParam,
                PresenterModule presenterModuleParam) {

            this.appComponentImpl = appComponentImplParam;
            this.presenterModule = presenterModuleParam;
            // Runs last, so that both final fields already hold their values when the providers
            // are built.
            initialize(presenterModuleParam);
        }


    /**
     * Creates a new ActivityComponent on every call. Nothing is cached, so two calls with the same
     * module still give two separate components.
     */
    @Override
    public ActivityComponent plus(ActivityModule activityModule) {
      // Rejects a null ActivityModule here, before anything is built, so the failure points at the
      // caller.
      Preconditions.checkNotNull(activityModule);
      // The child component receives the app graph and this scope explicitly, because a static
      // nested class has no implicit outer instance.
      return new DaggerAppComponent.ActivityComponentImpl(appComponentImpl, configPersistentComponentImpl, activityModule);
    }
  }

  /**
   * Collects the module instances for one AppComponent. Only appModule is mandatory; every other
   * module falls back to a no-argument instance in build().
   */
  public static final class Builder {

    private DataModule dataModule;


    private AppModule appModule;


    private StorageModule storageModule;


    private JrnyContentModule jrnyContentModule;


    private ApiModule apiModule;


    private DataSourceModule dataSourceModule;


    private VoiceSupportModule voiceSupportModule;


    private MetricsModule metricsModule;


    private EulaModule eulaModule;


    private ComparatorsModule comparatorsModule;


    private UserDetailsModule userDetailsModule;


    private GoogleFitModule googleFitModule;


    private HeadphonesModule headphonesModule;


    private StreamingModule streamingModule;


    private WeightsWorkoutModule weightsWorkoutModule;


    private CoroutineScopeModule coroutineScopeModule;


    private AppsAndServicesModule appsAndServicesModule;


    private SupportModule supportModule;


    private RepositoryModule repositoryModule;


    private LockScreenModule lockScreenModule;


    private DispatcherModule dispatcherModule;


    private MusicModule musicModule;


    private AnalyticsModule analyticsModule;


    /**
     * Private, so only code inside DaggerAppComponent can create a Builder.
     */
    private Builder() {
    }


    /**
     * The one module build() cannot default, so it must be passed in before build() is called.
     * Passing null throws at once, not later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }


    /**
     * Every setter below follows the same rules. A null argument throws a NullPointerException
     * right away. Calling a setter twice keeps only the last module. Each setter returns this so
     * calls can be chained.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }


    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }


    public Builder jrnyContentModule(JrnyContentModule jrnyContentModule) {
      this.jrnyContentModule = Preconditions.checkNotNull(jrnyContentModule);
      return this;
    }


    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }


    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }


    public Builder googleFitModule(GoogleFitModule googleFitModule) {
      this.googleFitModule = Preconditions.checkNotNull(googleFitModule);
      return this;
    }


    public Builder metricsModule(MetricsModule metricsModule) {
      this.metricsModule = Preconditions.checkNotNull(metricsModule);
      return this;
    }


    public Builder streamingModule(StreamingModule streamingModule) {
      this.streamingModule = Preconditions.checkNotNull(streamingModule);
      return this;
    }


    public Builder musicModule(MusicModule musicModule) {
      this.musicModule = Preconditions.checkNotNull(musicModule);
      return this;
    }


    public Builder lockScreenModule(LockScreenModule lockScreenModule) {
      this.lockScreenModule = Preconditions.checkNotNull(lockScreenModule);
      return this;
    }


    public Builder appsAndServicesModule(AppsAndServicesModule appsAndServicesModule) {
      this.appsAndServicesModule = Preconditions.checkNotNull(appsAndServicesModule);
      return this;
    }


    public Builder weightsWorkoutModule(WeightsWorkoutModule weightsWorkoutModule) {
      this.weightsWorkoutModule = Preconditions.checkNotNull(weightsWorkoutModule);
      return this;
    }


    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }


    public Builder headphonesModule(HeadphonesModule headphonesModule) {
      this.headphonesModule = Preconditions.checkNotNull(headphonesModule);
      return this;
    }


    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }


    public Builder eulaModule(EulaModule eulaModule) {
      this.eulaModule = Preconditions.checkNotNull(eulaModule);
      return this;
    }


    public Builder userDetailsModule(UserDetailsModule userDetailsModule) {
      this.userDetailsModule = Preconditions.checkNotNull(userDetailsModule);
      return this;
    }


    public Builder supportModule(SupportModule supportModule) {
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }


    public Builder comparatorsModule(ComparatorsModule comparatorsModule) {
      this.comparatorsModule = Preconditions.checkNotNull(comparatorsModule);
      return this;
    }


    public Builder voiceSupportModule(VoiceSupportModule voiceSupportModule) {
      this.voiceSupportModule = Preconditions.checkNotNull(voiceSupportModule);
      return this;
    }


    public Builder coroutineScopeModule(CoroutineScopeModule coroutineScopeModule) {
      this.coroutineScopeModule = Preconditions.checkNotNull(coroutineScopeModule);
      return this;
    }


    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      this.dispatcherModule = Preconditions.checkNotNull(dispatcherModule);
      return this;
    }


    /**
     * Defaults are written back into the builder's fields. If build() is called again on the same
     * Builder, the new AppComponent gets the same module instances as the first one, not fresh
     * ones.
     */
    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set. Without it, AppComponentImpl
      // would be constructed with a null AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each missing module is replaced by a new instance built with its no-argument constructor.
      // The order of these checks does not matter, because none reads another.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (jrnyContentModule == null) {
        this.jrnyContentModule = new JrnyContentModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (googleFitModule == null) {
        this.googleFitModule = new GoogleFitModule();
      }
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      if (streamingModule == null) {
        this.streamingModule = new StreamingModule();
      }
      if (musicModule == null) {
        this.musicModule = new MusicModule();
      }
      if (lockScreenModule == null) {
        this.lockScreenModule = new LockScreenModule();
      }
      if (appsAndServicesModule == null) {
        this.appsAndServicesModule = new AppsAndServicesModule();
      }
      if (weightsWorkoutModule == null) {
        this.weightsWorkoutModule = new WeightsWorkoutModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (headphonesModule == null) {
        this.headphonesModule = new HeadphonesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (eulaModule == null) {
        this.eulaModule = new EulaModule();
      }
      if (userDetailsModule == null) {
        this.userDetailsModule = new UserDetailsModule();
      }
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (comparatorsModule == null) {
        this.comparatorsModule = new ComparatorsModule();
      }
      if (voiceSupportModule == null) {
        this.voiceSupportModule = new VoiceSupportModule();
      }
      if (coroutineScopeModule == null) {
        this.coroutineScopeModule = new CoroutineScopeModule();
      }
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      // The arguments are matched by position. Every module has a distinct type, so any reordering
      // here has to match the AppComponentImpl constructor or the call will not compile.
      return new AppComponentImpl(appModule, dataModule, storageModule, jrnyContentModule, apiModule, dataSourceModule, googleFitModule, metricsModule, streamingModule, musicModule, lockScreenModule, appsAndServicesModule, weightsWorkoutModule, analyticsModule, headphonesModule, repositoryModule, eulaModule, userDetailsModule, supportModule, comparatorsModule, voiceSupportModule, coroutineScopeModule, dispatcherModule);
    }
  }

  /**
   * The application-wide graph. Each view model is held as a Provider instead of an instance, so
   * every get() call decides whether a new object is built.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<CompletedManager> providesCompletedManagerProvider;
    private Provider<SprintBasedIfaCoachingManager> providesCoachingManagerProvider;
    private Provider<DevicePropertiesProvider> providesDevicePropertiesProvider;
    private Provider<MetricsConfigurator> providesEtwMetricsConfiguratorProvider;
    private Provider<FavoritesManager> providesFavoritesManagerProvider;
    private Provider<FitnessGoalsSaver> providesFitnessGoalsSaverProvider;
    private Provider<MetricsConfigurator> providesFloatingBarMetricsConfiguratorProvider;
    private Provider<WorkoutHistoryDataSourceFactory> providesHistoryDataSourceFactoryProvider;
    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;
    private Provider<JrnyAccountPropertiesProvider> providesJrnyAccountPropertiesProvider;
    private Provider<JrnyContentManager> providesJrnyContentManagerProvider;
    private Provider<JrnyContentSorterFactory> providesJrnyContentSorterFactoryProvider;
    private Provider<KeycloakWrapper> providesKeycloakManagerProvider;
    private Provider<LanguageManager> providesLanguageManagerProvider;
    private Provider<LegalStorage> providesLegalStorageProvider;
    private Provider<SyncWorkoutsService> providesLocalWorkoutSyncServiceProvider;
    private Provider<MachineProfileManager> providesMachineProfileManagerProvider;
    private Provider<MachinePropertiesProvider> providesMachinePropertiesProvider;
    private Provider<MetricViewFactory> providesMetricFactoryProvider;
    private Provider<MetricsConfigurationProvider> providesMetricsConfiguratorProvider;
    private Provider<MusicMapper> providesMusicMapperProvider;
    private Provider<MutablePickerBarDataStore> providesMutablePickerBarDataStoreProvider;
    private Provider<NetworkStateManager> providesNetworkStateManagerProvider;
    private Provider<OkHttpClient> providesOkHttpClientProvider;
    private Provider<PickerBarManager> providesPickerBarManagerProvider;
    private Provider<PlayerStateImpl> providesPlayerStateImplProvider;
    private Provider<ProductConnectionManager> providesProductConnectionManagerProvider;
    private Provider<ProfileDataProvider> providesProfileIconDataProviderImplProvider;
    private Provider<ProfileIconManager> providesProfileIconManagerProvider;
    private Provider<MetricsConfigurator> providesProgramTachMetricsConfiguratorProvider;
    private Provider<AnalyticsTracker> providesQualtricsAnalyticsTrackerProvider;
    private Provider<RadioManager> providesRadioManagerProvider;
    private Provider<RealmManager> providesRealmManagerProvider;
    private Provider<RecommendationsParamsStateValidator> providesRecommendationsParamsStateValidatorProvider;
    private Provider<RecommendationsRepository> providesRecommendationsRepositoryProvider;
    private Provider<RecommendationsStateStore> providesRecommendationsStateStoreProvider;
    private Provider<ScreenDimmingManager> providesScreenDimmingManagerProvider;
    private Provider<SettingsStore> providesSettingsStoreProvider;
    private Provider<SharedFileManager> providesSharedFileManagerProvider;
    private Provider<SubscriptionsManager> providesSubscriptionsManagerProvider;
    private Provider<SupportDetailsStorage> providesSupportDetailsStorageProvider;
    private Provider<ISupportService> providesSupportServiceProvider;
    private Provider<TabTitleProvider> providesTabTitleProvider;
    private Provider<InteractionsThresholdLogger> providesThresholdLoggerProvider;
    private Provider<TooltipSettingAdapter> providesTooltipSettingAdapterProvider;
    private Provider<UiWorkoutMapper> providesUiWorkoutMapperProvider;
    private Provider<UpdateStatusStorage> providesUpdateStatusStorageProvider;
    private Provider<UserService> providesUserServiceProvider;
    private Provider<SessionStore> providesUserSessionManagerProvider;
    private Provider<UserSessionService> providesUserSessionServiceProvider;
    private Provider<UserSettings> providesUserSettingsProvider;
    private Provider<VayConfigRepository> providesVayConfigRepositoryProvider;
    private Provider<VayMappingConfigRepository> providesVayMappingConfigRepositoryProvider;
    private Provider<VayMetadataApi> providesVayMetaDataApiProvider;
    private Provider<VayMetadataRepository> providesVayMetadataRepositoryProvider;
    private Provider<VayRepository> providesVayRepositoryProvider;
    private Provider<VersionCleanupManager> providesVersionCleanupManagerProvider;
    private Provider<LegacyCoachingCacheCleanupStep> providesViCacheCleanupStepProvider;
    private Provider<RunningAbilityManager> providesViManagerProvider;
    private Provider<MetricsConfigurator> providesVideoMetricsConfiguratorProvider;
    private Provider<VideoSubtitleManager> providesVideoSubtitleManagerProvider;
    private Provider<VolumeFader> providesVolumeFaderProvider;
    private Provider<WeChatAuthProvider> providesWeChatAuthProvider;
    private Provider<WeightsWorkoutAudioUseCases> providesWeightsWorkoutAudioUseCasesProvider;
    private Provider<WeightsWorkoutLogExerciseUseCases> providesWeightsWorkoutLogExerciseUseCasesProvider;
    private Provider<WeightsWorkoutManager> providesWeightsWorkoutManagerProvider;
    private Provider<WeightsWorkoutPositioningUseCases> providesWeightsWorkoutPositioningUseCasesProvider;
    private Provider<WeightsWorkoutVideoUseCases> providesWeightsWorkoutVideoUseCasesProvider;
    private Provider<WorkoutContentsParamsStateValidator> providesWorkoutContentsParamsStateValidatorProvider;
    private Provider<WorkoutContentsRepository> providesWorkoutContentsRepositoryProvider;
    private Provider<IWorkoutDataService> providesWorkoutDataServiceProvider;
    private Provider<WorkoutGoalsSaver> providesWorkoutGoalsManagerProvider;
    private Provider<WorkoutHistoryCache> providesWorkoutHistoryCacheProvider;
    private Provider<WorkoutHistoryMapper> providesWorkoutHistoryMapperProvider;
    private Provider<WorkoutStateRepository> providesWorkoutStateRepositoryProvider;
    private Provider<WorkoutSummaryRepository> providesWorkoutSummaryRepositoryProvider;
    private Provider<RightDrawerMachineViewModel> rightDrawerMachineViewModelProvider;
    private Provider<RightDrawerMetricsViewModel> rightDrawerMetricsViewModelProvider;
    private Provider<RightDrawerSubtitleViewModel> rightDrawerSubtitleViewModelProvider;
    private Provider<RightDrawerViewModel> rightDrawerViewModelProvider;
    private Provider<RightDrawerVolumeViewModel> rightDrawerVolumeViewModelProvider;
    private Provider<ScreenLockCodeViewModel> screenLockCodeViewModelProvider;
    private Provider<ScreenLockModalViewModel> screenLockModalViewModelProvider;
    private Provider<SendAppDataViewModel> sendAppDataViewModelProvider;
    private Provider<ServiceInstructionViewModel> serviceInstructionViewModelProvider;
    private Provider<SetFitnessGoalsViewModel> setFitnessGoalsViewModelProvider;
    private Provider<SetPasswordViewModel> setPasswordViewModelProvider;
    private Provider<SetRunningAbilityViewModel> setRunningAbilityViewModelProvider;
    private Provider<ShowingManagerMachineConnectionViewModel> showingManagerMachineConnectionViewModelProvider;
    private Provider<SplashViewModel> splashViewModelProvider;


    /**
     * One Provider per view model class. Adding a view model to the graph needs a new field here
     * and a matching entry in the map provider below.
     */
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

    private Provider<AppsAndServicesManager> provideAppsAndServicesManagerProvider;

    private Provider<AppsAndServicesViewModel> appsAndServicesViewModelProvider;

    private Provider<PrivacyCenterPermissionsViewModel> privacyCenterPermissionsViewModelProvider;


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


    private Provider<ProfileAboutViewModel> profileAboutViewModelProvider;


    private Provider<ProfileDetailsViewModel> profileDetailsViewModelProvider;


    private Provider<ProfileInfoViewModel> profileInfoViewModelProvider;


    private Provider<ProfileViewModel> profileViewModelProvider;


    /**
     * Maps each view model class to its Provider, so callers can look up a view model by class
     * alone. Map.get returns null for a class that was never registered, and callers must handle
     * that case. The map is itself behind a Provider, so it is produced through get() rather than
     * held as a field value.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Fields hold Provider wrappers rather than instances, so nothing behind a field is built
     * until get() is called. Each get() may return a new object or the same one, depending on how
     * that binding is set up, so don't assume one instance per field. None of these fields is
     * final, so each stays null until this class assigns it. Calling get() on a field before that
     * throws NullPointerException.
     */
    private Provider<EventPropertiesFactoryProvider> provideEventPropertiesProviderFactoryProvider;


    private Provider<JrnyEventTracker> provideAnalyticsSenderProvider;


    private Provider<UserDetailsManager> provideUserDetailsManagerProvider;


    private Provider<WorkoutManager> provideWorkoutManagerProvider;


    private Provider<AppConfigManager> providesAppConfigManagerProvider;


    private Provider<AssetManagerBroadcastManager> providesAssetManagerBroadcastManagerProvider;


    private Provider<ConnectivityStateManager> provideConnectivityStateManagerProvider;


    private Provider<BiometricConsentManager> provideBiometricConsentManagerProvider;


    private Provider<AudioPlaybackManager> providesAudioManagerProvider;


    private Provider<BiometricTermsInspector> provideBiometricTermsInspectorImplProvider;


    private Provider<EulaTermsInspector> provideEulaTermsInspectorImplProvider;


    private Provider<EducationalVideoSorter> provideEduVideoSorterProvider;


    private Provider<FilterSelectionHolder> provideFiltersSelectionHolderProvider;


    private Provider<ContentPriorityComparator> provideContentPriorityComparatorProvider;


    private Provider<AlphanumericComparator> provideAlphanumericComparatorProvider;


    private Provider<ReversedCreatedTimeComparator> provideCreatedTimeComparatorProvider;


    private Provider<DurationComparator> provideDurationComparatorProvider;


    private Provider<ReversedUpdatedTimeComparator> provideUpdatedTimeComparatorProvider;


    private Provider<DifficultyComparator> provideDifficultyComparatorProvider;


    private Provider<ReversedLeanBikesProgramsContentPriorityComparator> provideLeanBikesProgramsContentPriorityComparatorProvider;


    private Provider<ReversedLeanBikesVideoContentPriorityComparator> provideLeanBikesVideoContentPriorityComparatorProvider;


    private Provider<DisplayOrderComparator> provideDisplayOrderComparatorProvider;


    private Provider<ModalityPriorityComparatorFactory> provideModalityPriorityComparatorFactoryProvider;


    private Provider<Interceptor> provideVayAuthRequestInterceptorProvider;


    /**
     * This field and provideRefreshTokenClientProvider are both Provider<OkHttpClient>. Swapping
     * one for the other still compiles, so the field name is the only thing that tells the two
     * clients apart.
     */
    private Provider<OkHttpClient> provideKeycloakClientProvider;


    /**
     * This OkHttpClient is separate from the one above. Pass the matching field when handing a
     * client on, since the type check cannot distinguish them.
     */
    private Provider<OkHttpClient> provideRefreshTokenClientProvider;


    private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;


    private Provider<ApiResponsesMapper> provideApiResponsesMapperProvider;


    private Provider<ServiceAuthenticationHandler> provideServiceAuthenticationHandlerProvider;


    private Provider<AppDataService> provideAppDataSyncServiceProvider;


    private Provider<AccessManager> provideAccessTokenManagerProvider;


    private Provider<ProgramsTabViewModel> programsTabViewModelProvider;


    private Provider<UserPropertiesStorage> provideUserPropertiesStorageProvider;


    private Provider<JustForYouFiltersStorageMutable> provideJustForYouFiltersStorageProvider;


    private Provider<HeadphonesConnectionManager> provideHeadphoneConnectionManagerImplProvider;


    private Provider<HeadphonesRepository> provideHeadphonesRepositoryProvider;


    private Provider<HeadphonesManager> provideHeadphonesManagerImplProvider;


    private Provider<HeadphoneBroadcastReceiver> provideHeadphoneBroadcastReceiverProvider;


    private Provider<CacheManager> providesCacheManagerProvider;


    private Provider<WorkoutServiceWrapper> provideWorkoutServiceWrapperProvider;


    private Provider<UserAdditionalDataRepository> provideUserAdditionalDataRepositoryProvider;


    private Provider<AppConfigStorage> providesAppConfigStorageProvider;


    private Provider<BluetoothIconManager> providesBluetoothIconManagerProvider;


    private Provider<WifiStateManager> provideWifiStateManagerProvider;


    private Provider<LastSummaryIdStorage> provideLastSummaryIdStorageProvider;


    private Provider<ProgressBarEventTracker> provideProgressBarTrackerProvider;


    private Provider<RightDrawerTabTracker> provideRightDrawerTrackerProvider;


    private Provider<MetricBarSettingsTabTracker> provideMetricBarTabTrackerProvider;


    private Provider<AssetManagerNotifier> provideAssetManagerNotifierProvider;


    private Provider<VoiceSupportApi> provideVoiceSupportApiProvider;


    private Provider<VoiceSupportRepository> provideCloudfrontVoiceSupportRepositoryProvider;


    private Provider<VoiceSupportCache> provideVoiceSupportCacheProvider;


    private Provider<GooglePlayReviewManager> provideGooglePlayReviewManagerProvider;


    private Provider<VoiceSupportManager> provideVoiceSupportManagerProvider;


    private Provider<HeadphoneConnector> provideHeadphoneConnectorProvider;


    private Provider<CleanupStepFactory> providesCleanupStepFactoryProvider;


    private Provider<ValidationUserManager> provideValidationUserManagerProvider;


    private Provider<GoogleFitAuthManager> provideGoogleFitAuthManagerProvider;


    private Provider<GoogleFitTools> provideGoogleFitToolsProvider;


    private Provider<GoogleFitRepository> provideGoogleFitRepositoryProvider;


    private Provider<QualtricsJRNYManager> provideQualtricsManagerProvider;


    private Provider<HashingService> provideHashingServiceProvider;


    private Provider<QualtricsScreenManager> provideQualtricsScreenManagerProvider;


    private Provider<UserDetailsInspection> provideUserDetailsInspectionProvider;


    private Provider<TabContentConfiguratorFactory> provideTabContentConfiguratorProvider;


    private Provider<JrnyContentDataFilter> provideContentFilterProvider;


    private Provider<EulaManager> provideEulaManagerProvider;


    private Provider<BuildUtils> providesBuildUtilsProvider;


    private Provider<StatusMessageMapper> provideStatusMessageMapperProvider;


    private Provider<StartWorkoutUtils> provideStartWorkoutUtilsProvider;


    private Provider<DataSender> provideDataSenderProvider;


    private Provider<WorkoutPreviewUtils> provideWorkoutPreviewUtilsProvider;


    private Provider<AudioCoachFactory> providesAudioCoachFactoryProvider;


    private Provider<AllowedToProceedUtils> provideAllowedToProceedUtilsProvider;


    private Provider<NameValidator> provideNameValidatorProvider;


    private Provider<EmailValidator> provideEmailValidatorProvider;


    private Provider<WeightValidator> provideWeightValidatorProvider;


    private Provider<PasswordValidator> providePasswordValidatorProvider;


    private Provider<InteractionListenerManager> provideInteractionListenerManagerProvider;


    private Provider<CheckPermissionsUtils> provideCheckPermissionsUtilsProvider;


    private Provider<ActiveWorkoutMetricsManager> providesActiveWorkoutMetricsManagerProvider;


    private Provider<BluetoothStateManager> providesBluetoothStateManagerProvider;


    private Provider<GoogleFitConfigRepository> provideGoogleFitGoogleFitConfigRepositoryProvider;


    private Provider<MusicManager> provideMusicManagerProvider;


    private Provider<BluetoothConnectionErrorManager> provideBluetoothConnectionErrorManagerProvider;


    /**
     * This field supplies ScreenLockManager, not StreamingEntertainmentProvider. The
     * StreamingEntertainmentProvider binding is in provideStreamingEntertainmentProvider2 further
     * down. Wire by the type parameter, because the two names differ only by the trailing 2.
     */
    private Provider<ScreenLockManager> provideStreamingEntertainmentProvider;


    private Provider<RatingsRepository> provideRatingsRepositoryProvider;


    private Provider<MetricMessageGenerator> provideMetricMessageGeneratorProvider;


    private Provider<BluetoothIconProvider> providesBluetoothIconProvider;


    private Provider<MetricMessageSpeedInclineInteractor> provideMetricMessageInteractorProvider;


    private Provider<CoachingEngine> providesCoachingEngineProvider;


    private Provider<CBikeWorkoutManager> providesCBikeWorkoutManagerProvider;


    /**
     * Supplies StreamingEntertainmentProvider. The unsuffixed name is already taken by the
     * ScreenLockManager field above, and field names in one class must differ.
     */
    private Provider<StreamingEntertainmentProvider> provideStreamingEntertainmentProvider2;


    private Provider<ForcedUpdateManager> provideForceUpdateManagerProvider;


    /**
     * Six fields in this class share Provider<DataCollector>: this one,
     * provideInternalDataCollectorProvider, provideLogsCollectorProvider,
     * providePreferencesDataCollectorProvider, provideViDataCollectorProvider and
     * provideWorkoutDataCollectorProvider. Reading the wrong one type-checks and yields a
     * different collector, so choose by name.
     */
    private Provider<DataCollector> provideRealmDataCollectorProvider;


    private Provider<AnalyzerUseCases> providesAnalyzerUseCasesProvider;


    private Provider<DataCollector> provideInternalDataCollectorProvider;


    private Provider<DataCollector> provideLogsCollectorProvider;


    private Provider<ActiveWorkoutDataViewModel> providesActiveWorkoutDataViewModelProvider;


    private Provider<DataCollector> providePreferencesDataCollectorProvider;


    private Provider<DataCollector> provideViDataCollectorProvider;


    private Provider<DataCollector> provideWorkoutDataCollectorProvider;


    private Provider<TimeSettingsService> provideTimeSettingsServiceProvider;


    private Provider<VolumeMixManager> provideVolumeMixManagerProvider;


    private Provider<ApiWrapper> providesApiManagerProvider;


    private Provider<Logger> provideLoggerProvider;


    private Provider<SessionConfigurationProvider> provideSessionConfigurationProvider;


    private Provider<WorkoutConfigurationProvider> provideWorkoutConfigurationProvider;


    private Provider<BluetoothConfigurationProvider> provideBluetoothConfigurationProvider;


    private Provider<AudioConfigurationProvider> provideAudioConfigurationProvider;


    private Provider<BuildConfigurationProvider> provideBuildConfigurationProvider;


    private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider;


    private Provider<MachineConfigurationProvider> provideMachineConfigurationProvider;


    private Provider<PermissionsConfigurationProvider> providePermissionsConfigurationProvider;


    private Provider<PreviewDetailsFactory> providePreviewDetailsFactoryProvider;


    private Provider<PreviewSectionsMapper> providePreviewSectionsMapperProvider;


    private Provider<CardioTargetsManager> providesCardioTargetsManagerProvider;


    private Provider<GoogleFitManager> provideGoogleFitManagerProvider;


    private Provider<PowerManager> providePowerManagerProvider;


    private Provider<AutoAdjustRoutesStore> providesAutoAdjustRoutesStoreProvider;


    /**
     * Requests for Context are served from this field, while AppApplication has its own provider
     * below. A binding gets whichever one its field reads, not one derived from the other's type.
     */
    private Provider<Context> providesApplicationContextProvider;


    private Provider<AppApplication> providesApplicationProvider;


    private Provider<HttpProxyCacheServer> providesCacheServerProvider;


    private final AppComponentImpl appComponentImpl = this;


    private Provider<LegacyAnalyticsMgr> providesLegacyAnalyticsMgrProvider;


    private Provider<GenericErrorUtil> providesGenericErrorUtilProvider;


    private Provider<HeartRateConnectionWrapper> providesHeartRateServiceProvider;


    private Provider<UserSelectionManager> providesUserSelectionManagerProvider;


    private Provider<MachineConnectionWrapper> providesMachineConnectionWrapperProvider;


    private Provider<SettingsManager> providesSettingsManagerProvider;


    private Provider<FirebaseConfigRepositoryProvider> providesFirebaseConfigProvider;


    private Provider<PickerBarDataStore> providesPickerBarDataStoreProvider;


    private Provider<ConsoleConnectionWrapper> providesConsoleConnectionWrapperProvider;


    private Provider<WeightsWorkoutEngine> providesWeightsWorkoutEngineProvider;


    private Provider<LauncherBroadcastManager> providesLauncherBroadcastManagerProvider;


    private Provider<SbcTreadmillWorkoutManager> providesSbcTreadmillWorkoutManagerProvider;


    private Provider<MaxTrainerWorkoutManager> providesMaxTrainerWorkoutManagerProvider;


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


    @Override
    public ConfigPersistentComponent plus(PresenterModule presenterModule) {
      Preconditions.checkNotNull(presenterModule);
      return new ConfigPersistentComponentImpl(appComponentImpl, presenterModule);
    }

    @Override
    public void inject(AppApplication application) {
      injectAppApplication(application);
    }

    @Override
    public void inject(FloatingMetricsBarService floatingMetricsBarService) {
      injectFloatingMetricsBarService(floatingMetricsBarService);
    }

    @Override
    public void inject(MetricBarContainer metricBarContainer) {
      injectMetricBarContainer(metricBarContainer);
    }

    private AppApplication injectAppApplication(AppApplication instance) {
      AppApplication_MembersInjector.injectAppDataService(instance, provideAppDataSyncServiceProvider.get());
      AppApplication_MembersInjector.injectAnalyticTracker(instance, provideAnalyticsSenderProvider.get());
      AppApplication_MembersInjector.injectQualtricsJRNYManager(instance, provideQualtricsManagerProvider.get());
      AppApplication_MembersInjector.injectCardioTargetsManager(instance, providesCardioTargetsManagerProvider.get());
      AppApplication_MembersInjector.injectSettingsManager(instance, providesSettingsManagerProvider.get());
      AppApplication_MembersInjector.injectLanguageManager(instance, providesLanguageManagerProvider.get());
      return instance;
    }

    private FloatingMetricsBarService injectFloatingMetricsBarService(FloatingMetricsBarService instance) {
      FloatingMetricsBarService_MembersInjector.injectNetworkStateManager(instance, providesNetworkStateManagerProvider.get());
      FloatingMetricsBarService_MembersInjector.injectFloatingMetricsWorkoutToolkit(instance, floatingMetricsWorkoutToolkit());
      FloatingMetricsBarService_MembersInjector.injectFloatingMetricsEntertainmentToolkit(instance, floatingMetricsEntertainmentToolkit());
      FloatingMetricsBarService_MembersInjector.injectFloatingMenuToolkit(instance, floatingMetricsMenuToolkit());
      FloatingMetricsBarService_MembersInjector.injectFloatingMetricsModalToolkit(instance, floatingMetricsModalToolkit());
      FloatingMetricsBarService_MembersInjector.injectFloatingMetricsErrorModalToolkit(instance, floatingMetricsErrorModalToolkit());
      FloatingMetricsBarService_MembersInjector.injectFloatingMetricsVolumeToolkit(instance, floatingMetricsVolumeToolkit());
      FloatingMetricsBarService_MembersInjector.injectFloatingMetricsMessageToolkit(instance, floatingMetricsMessageToolkit());
      FloatingMetricsBarService_MembersInjector.injectActiveWorkoutMetricsManager(instance, providesActiveWorkoutMetricsManagerProvider.get());
      FloatingMetricsBarService_MembersInjector.injectActiveWorkoutDataViewModel(instance, providesActiveWorkoutDataViewModelProvider.get());
      FloatingMetricsBarService_MembersInjector.injectMetricsViewFactory(instance, providesMetricFactoryProvider.get());
      FloatingMetricsBarService_MembersInjector.injectHeadphoneBroadcastReceiver(instance, provideHeadphoneBroadcastReceiverProvider.get());
      FloatingMetricsBarService_MembersInjector.injectHeadphonesConnectionManager(instance, provideHeadphoneConnectionManagerImplProvider.get());
      return instance;
    }

    private MetricBarContainer injectMetricBarContainer(MetricBarContainer instance) {
      MetricBarContainer_MembersInjector.injectMetricViewFactory(instance, providesMetricFactoryProvider.get());
      return instance;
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

        private Provider<CoachingScriptRepository> providesCoachingScriptRepositoryProvider;

        private Provider<CompatibleProductsProvider> providesCompatibleProductsProvider;

        /**
         * Three bindings share the ConsoleConnectionWrapper type. The console API service and the
         * fitness machine service are the two inputs that the console connection wrapper provider
         * combines.
         */
        private Provider<ConsoleConnectionWrapper> providesConsoleAPIServiceProvider;

        private Provider<ContentUpdateNotifier> providesContentUpdateNotifierProvider;

        private Provider<DeviceSettings> providesDeviceSettingsProvider;

        private Provider<DeviceUsersStorage> providesDeviceUsersStorageProvider;

        private Provider<FirebaseConfigRepository> providesFirebaseConfigRepositoryProvider;

        private Provider<FitnessMachineFactory> providesFitnessMachineFactoryProvider;

        private Provider<ConsoleConnectionWrapper> providesFitnessMachineServiceProvider;

        private Provider<CoroutineScope> providesGlobalScopeProvider;

        private Provider<Gson> providesGsonProvider;

        private Provider<GuestRecommendationsRepository> providesGuestRecommendationsRepositoryProvider;

        private Provider<GuestWorkoutContentsRepository> providesGuestWorkoutContentsRepositoryProvider;

        private Provider<HalManager> providesHalManagerProvider;

        private Provider<HeartRateCombiner> providesHeartRateCombinerProvider;

        private Provider<IfaStore> providesIfaStoreProvider;


    /**
     * Wires every binding without creating any object. Each create() only stores the providers it
     * is given, and instances appear on the first get(). Java passes a field's current value, so a
     * provider must be assigned before it appears as an argument. A field that is still null at
     * that moment stays null inside that factory. Cycles use DelegateFactory placeholders, and a
     * get() on a placeholder before it has a delegate throws IllegalStateException. So nothing in
     * this method may call get().
     */
    private void initialize(AppModule appModule, DataModule dataModule, StorageModule storageModule,
                            JrnyContentModule jrnyContentModule, ApiModule apiModule, DataSourceModule dataSourceModule,
                            GoogleFitModule googleFitModule, MetricsModule metricsModule, StreamingModule streamingModule,
                            MusicModule musicModule, LockScreenModule lockScreenModule, AppsAndServicesModule appsAndServicesModule,
                            WeightsWorkoutModule weightsWorkoutModule, AnalyticsModule analyticsModule, HeadphonesModule headphonesModule,
                            RepositoryModule repositoryModule, EulaModule eulaModule, UserDetailsModule userDetailsModule,
                            SupportModule supportModule, ComparatorsModule comparatorsModule, VoiceSupportModule voiceSupportModule,
                            CoroutineScopeModule coroutineScopeModule, DispatcherModule dispatcherModule) {


      // The application context provider is assigned inside this argument, so it exists before the
      // Wi-Fi, Bluetooth, settings and later providers reference it.
      provideConnectivityStateManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideConnectivityStateManagerFactory
          .create(appModule,
            providesApplicationContextProvider = DoubleCheck.provider((Provider) AppModule_ProvidesApplicationContextFactory
              .create(
                appModule))));

      provideWifiStateManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideWifiStateManagerFactory
          .create(appModule,
            providesApplicationContextProvider, provideConnectivityStateManagerProvider));

        // Not memoized: every consumer's get() calls the module's build-utils method again.
        providesBuildUtilsProvider = AppModule_ProvidesBuildUtilsFactory.create(appModule);

      providesMutablePickerBarDataStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory
          .create(
            jrnyContentModule, providesBuildUtilsProvider));

      providesPickerBarDataStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesPickerBarDataStoreFactory
          .create(
            jrnyContentModule, providesMutablePickerBarDataStoreProvider));

      providesBluetoothStateManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesBluetoothStateManagerFactory
          .create(appModule,
            providesApplicationContextProvider));

      providesSettingsStoreProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesSettingsStoreFactory
          .create(appModule,
            providesApplicationContextProvider));

      providesDeviceSettingsProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesDeviceSettingsFactory.create(appModule,
          providesSettingsStoreProvider));

      // Delegate factories break dependency cycles; their targets are set further down.
      providesUserSessionManagerProvider = DoubleCheck
        .provider((Provider) DataModule_ProvidesUserSessionManagerFactory.
          create(dataModule, providesSettingsManagerProvider = new DelegateFactory<>()));

      providesFirebaseConfigProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesFirebaseConfigProviderFactory.create(appModule));

      // The repository is not memoized. Each call receives the same memoized Firebase config
      // provider.
      providesFirebaseConfigRepositoryProvider = AppModule_ProvidesFirebaseConfigRepositoryFactory
        .create(appModule,
          providesFirebaseConfigProvider);

      providesUserSettingsProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesUserSettingsFactory.create(appModule,
          providesSettingsStoreProvider, providesUserSessionManagerProvider,
          providesFirebaseConfigRepositoryProvider, providesBuildUtilsProvider));

      // Closes the first cycle. The user session manager was handed the empty settings-manager
      // placeholder, the user settings need the user session manager, and the settings manager
      // built here needs the user settings. setDelegate may be called only once per
      // DelegateFactory; a second call throws IllegalStateException.
      DelegateFactory.setDelegate(providesSettingsManagerProvider, DoubleCheck
        .provider(
          (Provider) AppModule_ProvidesSettingsManagerFactory.create(appModule,
            providesDeviceSettingsProvider, providesUserSettingsProvider)));

      provideCheckPermissionsUtilsProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideCheckPermissionsUtilsFactory.create(appModule,
          providesApplicationContextProvider, providesSettingsManagerProvider));


      providesHeartRateServiceProvider = DoubleCheck
        .provider(
          (Provider) DataModule_ProvidesHeartRateServiceFactory.create(dataModule,
            providesApplicationContextProvider, providesBluetoothStateManagerProvider,
            provideCheckPermissionsUtilsProvider));

      // The combiner is not memoized. The console API service and the fitness machine service each
      // get the result of a separate module call, both built on the one memoized heart-rate
      // service.
      providesHeartRateCombinerProvider = DataModule_ProvidesHeartRateCombinerFactory
        .create(dataModule,
          providesHeartRateServiceProvider);

      // Placeholder for the analytics sender. The console API service and the HTTP clients keep
      // this reference, and a get() on it before a delegate is set throws IllegalStateException.
      provideAnalyticsSenderProvider = new DelegateFactory<>();

      providesConsoleAPIServiceProvider = DoubleCheck
        .provider(
          (Provider) DataModule_ProvidesConsoleAPIServiceFactory.create(dataModule,
            providesApplicationContextProvider, providesHeartRateCombinerProvider,
            provideAnalyticsSenderProvider, providesSettingsManagerProvider,
            providesBuildUtilsProvider));

      // Not memoized. The fitness machine service is memoized, so it asks for a factory only once.
      providesFitnessMachineFactoryProvider =
        DataModule_ProvidesFitnessMachineFactoryFactory.create(dataModule);

      providesWorkoutStateRepositoryProvider = DoubleCheck
        .provider((Provider) DataModule_ProvidesWorkoutStateRepositoryFactory.create(dataModule));

      providesFitnessMachineServiceProvider = DoubleCheck.provider(
        (Provider) DataModule_ProvidesFitnessMachineServiceFactory.create(dataModule,
          providesApplicationContextProvider, providesFitnessMachineFactoryProvider,
          providesWorkoutStateRepositoryProvider, providesSettingsManagerProvider,
          providesHeartRateCombinerProvider));

      // Consumers below take this combined wrapper, never either input directly.
      providesConsoleConnectionWrapperProvider = DoubleCheck.provider(
        (Provider) DataModule_ProvidesConsoleConnectionWrapperFactory.create(dataModule,
          providesConsoleAPIServiceProvider, providesFitnessMachineServiceProvider));


      providesLauncherBroadcastManagerProvider = DoubleCheck.provider(
        (Provider) AppModule_ProvidesLauncherBroadcastManagerFactory.create(appModule,
          providesApplicationContextProvider, providesConsoleConnectionWrapperProvider,
          providesSettingsManagerProvider));

      // The one memoized Realm manager is shared by the app-config, device-users, support-details
      // and update-status storages and by the machine connection wrapper.
      providesRealmManagerProvider = DoubleCheck.provider(
        (Provider) StorageModule_ProvidesRealmManagerFactory.create(storageModule)
      );

      providesAppConfigStorageProvider = DoubleCheck.provider(
        (Provider) StorageModule_ProvidesAppConfigStorageFactory.create(storageModule,
          providesRealmManagerProvider)
      );

      providesGsonProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesGsonFactory.create(appModule));

      provideVoiceSupportApiProvider = DoubleCheck
        .provider((Provider) VoiceSupportModule_ProvideVoiceSupportApiFactory.create(voiceSupportModule,
          providesGsonProvider, providesAppConfigStorageProvider));


      providesLanguageManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesLanguageManagerFactory.create(appModule,
            providesApplicationContextProvider, providesFirebaseConfigRepositoryProvider,
            providesBuildUtilsProvider));


      // Distinct from the application context provider. The HTTP clients take the application,
      // while most other bindings take the context.
      providesApplicationProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesApplicationFactory.create(appModule));


      // The network-state placeholder is created inline so that one DelegateFactory instance
      // reaches this client and every later consumer. A second new DelegateFactory here would
      // split the consumers across two placeholders. The refresh-token client is built without the
      // token authenticator, and the authenticator below takes this client.
      provideRefreshTokenClientProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideRefreshTokenClientFactory.create(apiModule,
        providesApplicationProvider, providesNetworkStateManagerProvider = new DelegateFactory(), providesAppConfigStorageProvider));


      // The authenticator depends on the refresh-token client, not on the keycloak or main client
      // it is attached to, so it does not form a cycle with them.
      provideTokenAuthenticatorProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideTokenAuthenticatorFactory.create(apiModule,
        providesUserSessionManagerProvider, providesSettingsManagerProvider,
        provideRefreshTokenClientProvider, providesGsonProvider));


      provideKeycloakClientProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideKeycloakClientFactory.create(apiModule,
        providesApplicationProvider, providesUserSessionManagerProvider, providesSettingsManagerProvider,
        providesNetworkStateManagerProvider, provideAnalyticsSenderProvider, providesAppConfigStorageProvider, provideTokenAuthenticatorProvider));


      providesKeycloakManagerProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvidesKeycloakManagerFactory.create(apiModule,
          provideKeycloakClientProvider, providesGsonProvider));


      // Placeholder for the API wrapper. The user service, the data sources, the repositories and
      // the managers below all capture this one object and resolve it only on get().
      providesApiManagerProvider = new DelegateFactory<>();

      providesUserServiceProvider = DoubleCheck
        .provider(
          (Provider) DataModule_ProvidesUserServiceFactory.create(dataModule,
            providesApplicationContextProvider, providesUserSessionManagerProvider,
            providesSettingsManagerProvider, providesLanguageManagerProvider,
            providesAppConfigStorageProvider, providesKeycloakManagerProvider,
            providesApiManagerProvider));

      // Placeholder for the audio manager. The HAL manager and the user session service receive
      // this reference.
      providesAudioManagerProvider = new DelegateFactory<>();


      // The mapper and the cache below are not memoized. The history data source factory is
      // memoized, so it triggers them once, while any other get() calls the module again.
      providesWorkoutHistoryMapperProvider = DataSourceModule_ProvidesWorkoutHistoryMapperFactory.create(dataSourceModule,
          providesApplicationContextProvider);

      providesWorkoutHistoryCacheProvider = DataSourceModule_ProvidesWorkoutHistoryCacheFactory.create(dataSourceModule,
          providesWorkoutHistoryMapperProvider);

      providesHistoryDataSourceFactoryProvider = DoubleCheck
        .provider((Provider) DataSourceModule_ProvidesHistoryDataSourceFactoryFactory.create(dataSourceModule,
          providesFirebaseConfigRepositoryProvider, providesApiManagerProvider, providesWorkoutHistoryCacheProvider));

      providesRecommendationsStateStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesRecommendationsStateStoreFactory.create(jrnyContentModule));

      providesIfaStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesIfaStoreFactory.create(jrnyContentModule));

      providesGuestRecommendationsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory.create(jrnyContentModule,
          providesIfaStoreProvider, providesGsonProvider, providesApplicationContextProvider, providesRecommendationsStateStoreProvider));

      // Not memoized, and built on the network-state placeholder; the same holds for the
      // workout-contents validator.
      providesRecommendationsParamsStateValidatorProvider = JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory
        .create(jrnyContentModule,
          providesNetworkStateManagerProvider);

      providesAutoAdjustRoutesStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory.
          create(jrnyContentModule,
            providesConsoleConnectionWrapperProvider, providesBuildUtilsProvider));

      providesRecommendationsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesRecommendationsRepositoryFactory.create(jrnyContentModule,
          providesIfaStoreProvider, providesApiManagerProvider, providesRecommendationsParamsStateValidatorProvider,
          providesRecommendationsStateStoreProvider, providesAutoAdjustRoutesStoreProvider));

      providesGuestWorkoutContentsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory
          .create(jrnyContentModule,
            providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
            providesGsonProvider,
            providesApplicationContextProvider, providesSettingsManagerProvider));

      providesContentUpdateNotifierProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesContentUpdateNotifierFactory.create(jrnyContentModule));

      providesWorkoutContentsParamsStateValidatorProvider = JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory
        .create(jrnyContentModule,
          providesNetworkStateManagerProvider);

      providesWorkoutContentsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory
          .create(jrnyContentModule, providesContentUpdateNotifierProvider, providesApiManagerProvider,
            providesAutoAdjustRoutesStoreProvider, providesWorkoutContentsParamsStateValidatorProvider));

      // Placeholder for the user session service; the machine profile manager and the access
      // manager capture it before its delegate is set.
      providesUserSessionServiceProvider = new DelegateFactory<>();

      // Placeholder for the access manager; the support service, the machine connection wrapper,
      // the sorter and the content comparators capture this reference.
      provideAccessTokenManagerProvider = new DelegateFactory<>();

      providesDeviceUsersStorageProvider = DoubleCheck
        .provider((Provider) StorageModule_ProvidesDeviceUsersStorageFactory.create(storageModule,
          providesRealmManagerProvider));

      providesSupportDetailsStorageProvider = DoubleCheck
        .provider((Provider) StorageModule_ProvidesSupportDetailsStorageFactory.create(storageModule,
          providesRealmManagerProvider, providesDeviceUsersStorageProvider));

      // Not memoized: the machine connection wrapper's request calls the module method anew. It
      // captures the access-manager placeholder rather than a built instance.
      providesSupportServiceProvider = DataModule_ProvidesSupportServiceFactory.create(dataModule,
                providesApplicationContextProvider, providesUserSessionManagerProvider,
                provideAccessTokenManagerProvider,
                providesSettingsManagerProvider, providesApiManagerProvider,
                providesAppConfigStorageProvider,
                providesSupportDetailsStorageProvider, providesDeviceUsersStorageProvider, providesBuildUtilsProvider);

      // Placeholder for the product connection manager; the machine connection wrapper captures
      // it.
      providesProductConnectionManagerProvider = new DelegateFactory<>();

      providesSharedFileManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesSharedFileManagerFactory.create(appModule));

      providesWorkoutSummaryRepositoryProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesWorkoutSummaryRepositoryFactory.
          create(appModule,
            providesApplicationContextProvider, providesSharedFileManagerProvider));

      providesUpdateStatusStorageProvider = DoubleCheck
        .provider((Provider) StorageModule_ProvidesUpdateStatusStorageFactory.create(storageModule,
          providesRealmManagerProvider));

      providesMachineProfileManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesMachineProfileManagerFactory.create(appModule,
          providesApiManagerProvider, providesUserSessionManagerProvider, providesUserSessionServiceProvider));

      providesMachineConnectionWrapperProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesMachineConnectionWrapperFactory.create(appModule,
          providesConsoleConnectionWrapperProvider, providesSettingsManagerProvider, providesApplicationContextProvider,
          providesApiManagerProvider, providesUserSessionManagerProvider, providesSupportServiceProvider,
          providesProductConnectionManagerProvider, providesWorkoutSummaryRepositoryProvider, provideAccessTokenManagerProvider,
          provideAnalyticsSenderProvider, providesUpdateStatusStorageProvider, providesRealmManagerProvider,
          providesMachineProfileManagerProvider, providesLauncherBroadcastManagerProvider, providesBuildUtilsProvider));

      // Closes the access-manager cycle. The support service and the machine connection wrapper
      // above were given the empty placeholder, and the access manager built here needs that
      // wrapper. Because both sides are memoized, each side resolves to one shared instance once
      // get() is called.
      DelegateFactory.setDelegate(provideAccessTokenManagerProvider,
        DoubleCheck.provider((Provider) AppModule_ProvideAccessTokenManagerFactory
          .create(appModule, providesUserSessionManagerProvider,
            providesUserSessionServiceProvider, providesApiManagerProvider,
            providesMachineConnectionWrapperProvider, providesSettingsManagerProvider)));

      provideUserPropertiesStorageProvider = DoubleCheck
        .provider(
          (Provider) UserDetailsModule_ProvideUserPropertiesStorageFactory.create(userDetailsModule));

      provideUserAdditionalDataRepositoryProvider = DoubleCheck
        .provider((Provider) UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory.
          create(userDetailsModule,
            providesApiManagerProvider, provideUserPropertiesStorageProvider));

      providesViManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesViManagerFactory.create(appModule,
          providesApiManagerProvider, provideUserAdditionalDataRepositoryProvider,
            providesUserSessionManagerProvider, providesGsonProvider));

      provideContentFilterProvider =
        DoubleCheck.provider((Provider) JrnyContentModule_ProvideContentFilterFactory
          .create(jrnyContentModule, providesViManagerProvider, providesBuildUtilsProvider));

      // The lean-bikes programs comparator provider is assigned inside this argument and reaches
      // the sorter only through the modality factory. The sorter factory takes the video variant
      // directly.
      provideModalityPriorityComparatorFactoryProvider =
        ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory.
          create(comparatorsModule,
            provideLeanBikesProgramsContentPriorityComparatorProvider = ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory.create(comparatorsModule));
      // The comparators are not memoized, and each get() calls the module again. The content
      // priority comparator captures the access-manager placeholder.
      provideAlphanumericComparatorProvider = ComparatorsModule_ProvideAlphanumericComparatorFactory.create(comparatorsModule);
      provideContentPriorityComparatorProvider = ComparatorsModule_ProvideContentPriorityComparatorFactory.create(comparatorsModule, provideAccessTokenManagerProvider);
      provideCreatedTimeComparatorProvider = ComparatorsModule_ProvideCreatedTimeComparatorFactory.create(comparatorsModule);
      provideDifficultyComparatorProvider = ComparatorsModule_ProvideDifficultyComparatorFactory.create(comparatorsModule);
      provideDisplayOrderComparatorProvider = ComparatorsModule_ProvideDisplayOrderComparatorFactory.create(comparatorsModule);
      provideDurationComparatorProvider = ComparatorsModule_ProvideDurationComparatorFactory.create(comparatorsModule);
      provideLeanBikesVideoContentPriorityComparatorProvider = ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory.create(comparatorsModule);
      provideUpdatedTimeComparatorProvider = ComparatorsModule_ProvideUpdatedTimeComparatorFactory.create(comparatorsModule);

      // Not memoized. The tab configurator is memoized, so it requests a sorter factory only once.
      providesJrnyContentSorterFactoryProvider = ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory.create(comparatorsModule,
              provideAccessTokenManagerProvider, provideContentFilterProvider,
              provideModalityPriorityComparatorFactoryProvider, provideAlphanumericComparatorProvider, provideContentPriorityComparatorProvider,
              provideCreatedTimeComparatorProvider,
              provideDifficultyComparatorProvider, provideDisplayOrderComparatorProvider,
              provideDurationComparatorProvider,
              provideLeanBikesVideoContentPriorityComparatorProvider,
              provideUpdatedTimeComparatorProvider);

      // Memoized, so its many inputs, including the machine connection wrapper and the access
      // manager, are resolved at most once for the life of the component.
      provideTabContentConfiguratorProvider =
        DoubleCheck.provider(
          (Provider) JrnyContentModule_ProvideTabContentConfiguratorFactory.create(jrnyContentModule,
            providesApplicationContextProvider,
            provideAccessTokenManagerProvider,
            providesIfaStoreProvider,
            providesJrnyContentSorterFactoryProvider,
            providesUserSessionManagerProvider,
            providesWorkoutContentsRepositoryProvider,
            providesGuestWorkoutContentsRepositoryProvider,
            providesFirebaseConfigRepositoryProvider,
            providesPickerBarDataStoreProvider,
            provideContentFilterProvider, providesMachineConnectionWrapperProvider, providesBuildUtilsProvider, providesAppConfigStorageProvider,
            providesLanguageManagerProvider));

      providesCompatibleProductsProvider = DoubleCheck
        .provider(
          (Provider) JrnyContentModule_ProvidesCompatibleProductsProviderFactory.create(jrnyContentModule,
            providesFirebaseConfigRepositoryProvider,
            providesSettingsManagerProvider, providesMachineConnectionWrapperProvider));

      providesJrnyContentManagerProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesJrnyContentManagerFactory.create(jrnyContentModule,
          providesUserSessionManagerProvider,
          providesRecommendationsStateStoreProvider, providesGuestRecommendationsRepositoryProvider, providesRecommendationsRepositoryProvider,
          providesGuestWorkoutContentsRepositoryProvider, providesWorkoutContentsRepositoryProvider,
          providesPickerBarDataStoreProvider, providesContentUpdateNotifierProvider,
          provideTabContentConfiguratorProvider, provideAccessTokenManagerProvider, providesNetworkStateManagerProvider,
          providesCompatibleProductsProvider));

      providesPickerBarManagerProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesPickerBarManagerFactory.create(jrnyContentModule,
          providesApplicationContextProvider, providesFirebaseConfigRepositoryProvider, providesUserSessionManagerProvider,
            providesJrnyContentManagerProvider, providesMutablePickerBarDataStoreProvider, providesSettingsManagerProvider, providesMachineConnectionWrapperProvider));

      // Closes the product-connection cycle. The machine connection wrapper holds the placeholder,
      // while the picker bar manager used here depends on the content manager. The content
      // manager's tab configurator and compatible-products provider both depend on the machine
      // connection wrapper.
      DelegateFactory.setDelegate(providesProductConnectionManagerProvider,
        DoubleCheck.provider(
          (Provider) JrnyContentModule_ProvidesProductConnectionManagerFactory.create(jrnyContentModule,
            providesPickerBarManagerProvider, providesMutablePickerBarDataStoreProvider,
            providesUserSessionManagerProvider, providesNetworkStateManagerProvider,
            providesFirebaseConfigRepositoryProvider, providesAutoAdjustRoutesStoreProvider, providesCompatibleProductsProvider)));

      provideTimeSettingsServiceProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideTimeSettingsServiceFactory.create(appModule,
          providesApplicationContextProvider, providesSettingsManagerProvider,
          providesBuildUtilsProvider));

      providesCacheServerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesCacheServerFactory.create(appModule,
          providesApplicationContextProvider));

      providesCacheManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesCacheManagerFactory.create(appModule,
          providesApiManagerProvider, providesApplicationContextProvider, providesCacheServerProvider, providesSettingsManagerProvider));



      // The HAL manager takes the audio-manager placeholder and the content manager, so it joins
      // the user-session-service cycle closed below.
      providesHalManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesHalManagerFactory.create(appModule,
            providesApiManagerProvider, providesMachineConnectionWrapperProvider, providesCacheManagerProvider,
            providesAudioManagerProvider, providesApplicationContextProvider, providesConsoleConnectionWrapperProvider,
            providesUserSessionManagerProvider, providesJrnyContentManagerProvider, providesPickerBarDataStoreProvider,
            providesFirebaseConfigRepositoryProvider));

      // Closes the user-session-service cycle. The machine profile manager and the access manager
      // received the placeholder. This service needs the HAL manager and the machine connection
      // wrapper, and the wrapper reaches back to it through the machine profile manager.
      DelegateFactory.setDelegate(providesUserSessionServiceProvider,
        DoubleCheck.provider(
          (Provider) DataModule_ProvidesUserSessionServiceFactory.create(dataModule, providesUserServiceProvider,
            providesAudioManagerProvider,
            providesHistoryDataSourceFactoryProvider,
            providesProductConnectionManagerProvider, provideTimeSettingsServiceProvider,
            providesCacheManagerProvider, providesHalManagerProvider, providesMachineConnectionWrapperProvider,
            providesHeartRateServiceProvider)));

      // Takes the same arguments as the keycloak client. Each is memoized on its own, so they are
      // two distinct client instances sharing one authenticator.
      providesOkHttpClientProvider = DoubleCheck.
        provider((Provider) ApiModule_ProvidesOkHttpClientFactory.create(apiModule,
        providesApplicationProvider, providesUserSessionManagerProvider, providesSettingsManagerProvider, providesNetworkStateManagerProvider,
        provideAnalyticsSenderProvider, providesAppConfigStorageProvider, provideTokenAuthenticatorProvider));

      provideApiResponsesMapperProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideApiResponsesMapperFactory.create(apiModule));


      // Closes the API cycle. Most repositories and managers above hold the API placeholder. The
      // wrapper built here needs the user session service, which needs the user service, and the
      // user service took that same placeholder.
      DelegateFactory.setDelegate(providesApiManagerProvider,
        DoubleCheck.provider((Provider) ApiModule_ProvidesApiManagerFactory.create(apiModule,
          providesUserSessionServiceProvider,
          providesUserSessionManagerProvider, providesOkHttpClientProvider, providesGsonProvider, providesWorkoutSummaryRepositoryProvider
          , provideApiResponsesMapperProvider)));


      provideHashingServiceProvider = DoubleCheck
        .provider((Provider) VoiceSupportModule_ProvideHashingServiceFactory.create(voiceSupportModule));

      // Not memoized: each get() calls the module with the same context, hashing service and build
      // utils.
      provideVoiceSupportCacheProvider = VoiceSupportModule_ProvideVoiceSupportCacheFactory.create(voiceSupportModule,
          providesApplicationContextProvider, provideHashingServiceProvider, providesBuildUtilsProvider);


      // Neither the scope nor the dispatcher is memoized here. Whether repeated calls return one
      // object depends on the module methods.
      providesGlobalScopeProvider = CoroutineScopeModule_ProvidesGlobalScopeFactory
          .create(coroutineScopeModule);

      providesIoDispatcherProvider = DispatcherModule_ProvidesIoDispatcherFactory.create(dispatcherModule);

      // Not memoized. The voice support manager below is memoized, so its own request happens
      // once, while any other get() calls the module again.
      provideCloudfrontVoiceSupportRepositoryProvider = VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory.create(voiceSupportModule,
        providesApplicationContextProvider, provideVoiceSupportApiProvider, providesApiManagerProvider,
        provideHashingServiceProvider, providesAppConfigStorageProvider, provideVoiceSupportCacheProvider,
        providesGlobalScopeProvider, providesIoDispatcherProvider);

      provideVoiceSupportManagerProvider = DoubleCheck
        .provider((Provider) VoiceSupportModule_ProvideVoiceSupportManagerFactory.create(voiceSupportModule,
          providesApplicationContextProvider, providesUserSettingsProvider, providesAppConfigStorageProvider,
          provideCloudfrontVoiceSupportRepositoryProvider, providesBuildUtilsProvider));

      // Not memoized; takes no inputs beyond the module.
      providesAudioCoachFactoryProvider =
        AppModule_ProvidesAudioCoachFactoryFactory.create(appModule);


      providesCoachingScriptRepositoryProvider =
        DoubleCheck
          .provider((Provider) AppModule_ProvidesCoachingScriptRepositoryFactory.create(appModule, providesApiManagerProvider));

    }


        /**
         * Builds this slice of the graph in dependency order. Each statement may pass only fields
         * already assigned above it, or DelegateFactory fields, which are allowed to be filled
         * later. Running this method a second time would call setDelegate again on the same
         * DelegateFactory instances, which Dagger rejects with IllegalStateException.
         */
        private void initialize2(AppModule appModule, DataModule dataModule, StorageModule storageModule,
                JrnyContentModule jrnyContentModule, ApiModule apiModule, DataSourceModule dataSourceModule,
                GoogleFitModule googleFitModule, MetricsModule metricsModule, StreamingModule streamingModule,
                MusicModule musicModule, LockScreenModule lockScreenModule, AppsAndServicesModule appsAndServicesModule,
                WeightsWorkoutModule weightsWorkoutModule, AnalyticsModule analyticsModule,
                HeadphonesModule headphonesModule, RepositoryModule repositoryModule, EulaModule eulaModule,
                UserDetailsModule userDetailsModule, SupportModule supportModule,
                ComparatorsModule comparatorsModule, VoiceSupportModule voiceSupportModule,
                CoroutineScopeModule coroutineScopeModule, DispatcherModule dispatcherModule) {
            // Scoped, so one coaching engine is shared. It is assigned both to the field and to a
            // local so the audio manager binding below can take it directly. It must exist before
            // the audio manager, weights, and per-machine workout managers are built.
            Provider coachingEngineProvider = providesCoachingEngineProvider = DoubleCheck.provider(AppModule_ProvidesCoachingEngineFactory.create(appModule,
                    providesUserSessionManagerProvider, provideVoiceSupportManagerProvider,
                    providesAudioCoachFactoryProvider, providesCoachingScriptRepositoryProvider,
                    providesBuildUtilsProvider, providesApplicationContextProvider, providesGlobalScopeProvider,
                    providesIoDispatcherProvider));
            // providesAudioManagerProvider is a DelegateFactory that factories may already hold.
            // Setting the delegate here makes all of them resolve to this single audio manager. A
            // get() before this line throws IllegalStateException, and setDelegate also fails if
            // the field does not hold a DelegateFactory.
            DelegateFactory.setDelegate(providesAudioManagerProvider,
                    DoubleCheck.provider(AppModule_ProvidesAudioManagerFactory.create(appModule,
                    providesApplicationContextProvider, providesSettingsManagerProvider,
                    providesLauncherBroadcastManagerProvider, coachingEngineProvider, providesBuildUtilsProvider)));
            // Scoped subtitle manager. The weights video use cases take it through the local on
            // the next statement.
            Provider videoSubtitleManagerProvider = providesVideoSubtitleManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoSubtitleManagerFactory.create(appModule,
                    providesSettingsManagerProvider));
            // Takes the audio manager through the DelegateFactory field, so this works even though
            // the audio manager's real provider was only just set.
            Provider weightsWorkoutVideoUseCasesProvider = providesWeightsWorkoutVideoUseCasesProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory.create(weightsWorkoutModule,
                    providesApplicationContextProvider, providesAudioManagerProvider, videoSubtitleManagerProvider));
            // Scoped engine shared by the workout service wrapper, the local workout sync service,
            // and the weights workout manager. Because of that sharing, it must be assigned before
            // all three.
            Provider weightsWorkoutEngineProvider = providesWeightsWorkoutEngineProvider = DoubleCheck.provider(AppModule_ProvidesWeightsWorkoutEngineFactory.create(appModule,
                    providesHeartRateServiceProvider, weightsWorkoutVideoUseCasesProvider));
            // Not scoped, so each get() builds a new WorkoutServiceWrapper around the shared
            // weights engine. It must be assigned before the workout configuration provider
            // captures it.
            provideWorkoutServiceWrapperProvider = AppModule_ProvideWorkoutServiceWrapperFactory.create(appModule,
                    providesPickerBarDataStoreProvider, providesConsoleConnectionWrapperProvider, weightsWorkoutEngineProvider);
            // One LastSummaryIdStorage instance is shared by workout analytics configuration and
            // every per-machine workout manager, so they all see the same stored id.
            Provider lastSummaryIdStorageProvider = provideLastSummaryIdStorageProvider = DoubleCheck.provider(AnalyticsModule_ProvideLastSummaryIdStorageFactory.create(analyticsModule));
            // The workout configuration provider is created and stored in its field inline. The
            // event properties factory therefore receives the same scoped instance the field
            // exposes.
            Provider eventPropertiesProviderFactoryProvider = provideEventPropertiesProviderFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory.create(analyticsModule,
                    provideWorkoutConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideWorkoutConfigurationProviderFactory.create(analyticsModule,
                    provideWorkoutServiceWrapperProvider, lastSummaryIdStorageProvider))));
            // Fills the DelegateFactory already handed out for the analytics sender. The network
            // state manager and the workout managers below capture this field and get this one
            // sender.
            DelegateFactory.setDelegate(provideAnalyticsSenderProvider,
                    DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSenderFactory.create(analyticsModule, eventPropertiesProviderFactoryProvider)));
            // Also a DelegateFactory fill. It takes provideAnalyticsSenderProvider, which is
            // usable because that provider's delegate was set just above.
            DelegateFactory.setDelegate(providesNetworkStateManagerProvider,
                    DoubleCheck.provider(AppModule_ProvidesNetworkStateManagerFactory.create(appModule,
                    providesApplicationContextProvider, provideWifiStateManagerProvider, provideAnalyticsSenderProvider)));
            // Scoped. It is consumed only by the MaxTrainer and CBike workout managers, not the
            // treadmill one.
            providesCoachingManagerProvider = DoubleCheck.provider(AppModule_ProvidesCoachingManagerFactory.create(appModule,
                    providesHalManagerProvider, providesConsoleConnectionWrapperProvider));
            // Scoped. It must be assigned before the radio manager, local sync service, workout
            // managers, and asset manager notifier capture it.
            providesAssetManagerBroadcastManagerProvider = DoubleCheck.provider(AppModule_ProvidesAssetManagerBroadcastManagerFactory.create(appModule,
                    providesBluetoothStateManagerProvider, providesMachineConnectionWrapperProvider,
                    providesUserSessionManagerProvider, providesAudioManagerProvider,
                    providesApplicationContextProvider, providesHeartRateServiceProvider,
                    providesConsoleConnectionWrapperProvider, providesSettingsManagerProvider,
                    providesBuildUtilsProvider));
            // Scoped mapper shared by the radio manager and the music manager.
            providesMusicMapperProvider = DoubleCheck.provider(MusicModule_ProvidesMusicMapperFactory.create(musicModule,
                    providesApplicationContextProvider));
            // Not scoped, so every consumer gets its own volume fader.
            providesVolumeFaderProvider = AppModule_ProvidesVolumeFaderFactory.create(appModule);
            // The cast keeps the concrete factory type, because the assignment expression has the
            // field's Provider type. The factory is not scoped, so the radio manager and music
            // manager each build their own player state object through the same factory.
            MusicModule_ProvidesPlayerStateImplFactory playerStateImplFactory = (MusicModule_ProvidesPlayerStateImplFactory) (providesPlayerStateImplProvider = MusicModule_ProvidesPlayerStateImplFactory.create(musicModule));
            // The radio manager needs the mapper, fader, and player state assigned on the lines
            // just above.
            Provider radioManagerProvider = providesRadioManagerProvider = DoubleCheck.provider(MusicModule_ProvidesRadioManagerFactory.create(musicModule,
                    providesApplicationContextProvider, providesAssetManagerBroadcastManagerProvider,
                    providesMusicMapperProvider, providesVolumeFaderProvider, playerStateImplFactory, providesSettingsManagerProvider,
                    providesAppConfigStorageProvider));
            // One MusicManager. The screen dimming manager, legacy analytics, volume mix, and all
            // workout managers depend on it, so it has to come before them.
            Provider musicManagerProvider = provideMusicManagerProvider = DoubleCheck.provider(MusicModule_ProvideMusicManagerFactory.create(musicModule,
                    providesAudioManagerProvider, radioManagerProvider, providesMusicMapperProvider,
                    providesPlayerStateImplProvider));
            // Depends on the music manager, so it follows it.
            providesScreenDimmingManagerProvider = DoubleCheck.provider(AppModule_ProvidesScreenDimmingManagerFactory.create(appModule,
                    providesApplicationContextProvider, providesLauncherBroadcastManagerProvider,
                    providesUserSessionServiceProvider, providesUserSessionManagerProvider,
                    providesSettingsManagerProvider, musicManagerProvider));
            // Scoped threshold logger. The user selection manager and the interaction listener
            // manager share it.
            Provider thresholdLoggerProvider = providesThresholdLoggerProvider = DoubleCheck.provider(AppModule_ProvidesThresholdLoggerFactory.create(appModule,
                    providesAppConfigStorageProvider, providesBuildUtilsProvider));
            // Needs the screen dimming manager and threshold logger built above.
            Provider userSelectionManagerProvider = providesUserSelectionManagerProvider = DoubleCheck.provider(AppModule_ProvidesUserSelectionManagerFactory.create(appModule,
                    providesUserSessionManagerProvider, providesAppConfigStorageProvider,
                    providesFirebaseConfigRepositoryProvider, providesScreenDimmingManagerProvider, thresholdLoggerProvider,
                    providesLauncherBroadcastManagerProvider, providesBuildUtilsProvider));
            // The interaction listener manager is created and stored inline. The screen manager
            // wraps that same scoped instance, and later view models reuse it through the field.
            Provider qualtricsScreenManagerProvider = provideQualtricsScreenManagerProvider = DoubleCheck.provider(AppModule_ProvideQualtricsScreenManagerFactory.create(appModule,
                    provideInteractionListenerManagerProvider = DoubleCheck.provider(AppModule_ProvideInteractionListenerManagerFactory.create(appModule,
                    providesScreenDimmingManagerProvider, userSelectionManagerProvider, providesThresholdLoggerProvider))));
            // The tracker itself is not scoped, but the manager it wraps is assigned inline as a
            // scoped singleton. Each tracker built therefore shares one manager.
            providesQualtricsAnalyticsTrackerProvider = AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory.create(analyticsModule,
                    provideQualtricsManagerProvider = DoubleCheck.provider(AppModule_ProvideQualtricsManagerFactory.create(appModule,
                    providesApplicationContextProvider, qualtricsScreenManagerProvider, providesFirebaseConfigRepositoryProvider,
                    providesAppConfigStorageProvider)));
            // Analytics configuration and property providers follow. Each property provider needs
            // the logger and the configuration providers it reads, so those come first.
            provideLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideLoggerFactory.create(analyticsModule));
            provideBuildConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideBuildConfigurationProviderFactory.create(analyticsModule,
                    providesBuildUtilsProvider));
            provideAudioConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideAudioConfigurationProviderFactory.create(analyticsModule,
                    providesAudioManagerProvider));
            provideBluetoothConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideBluetoothConfigurationProviderFactory.create(analyticsModule,
                    providesBluetoothStateManagerProvider));
            providePermissionsConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvidePermissionsConfigurationProviderFactory.create(analyticsModule,
                    providesApplicationContextProvider));
            // Kept in a local because both the device properties and the machine properties
            // providers take this same instance.
            Provider deviceConfigurationProvider = provideDeviceConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideDeviceConfigurationProviderFactory.create(analyticsModule,
                    providesApplicationContextProvider, providesSettingsManagerProvider));
            // Needs the logger plus the build, audio, Bluetooth, permissions, and device
            // configuration providers assigned above.
            providesDevicePropertiesProvider = DoubleCheck.provider(AnalyticsModule_ProvidesDevicePropertiesProviderFactory.create(analyticsModule,
                    provideLoggerProvider, provideBuildConfigurationProvider, provideAudioConfigurationProvider,
                    provideBluetoothConfigurationProvider, providePermissionsConfigurationProvider, deviceConfigurationProvider));
            // The session configuration reads the user session and access manager. The account
            // properties provider on the next statement wraps this instance.
            Provider sessionConfigurationProvider = provideSessionConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideSessionConfigurationProviderFactory.create(analyticsModule,
                    providesUserSessionManagerProvider, provideAccessTokenManagerProvider));
            providesJrnyAccountPropertiesProvider = DoubleCheck.provider(AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory.create(analyticsModule,
                    provideLoggerProvider, sessionConfigurationProvider));
            // Shared by the machine properties provider and, through the field, the legacy
            // analytics manager.
            Provider machineConfigurationProvider = provideMachineConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideMachineConfigurationProviderFactory.create(analyticsModule,
                    providesMachineConnectionWrapperProvider));
            Provider machinePropertiesProvider = providesMachinePropertiesProvider = DoubleCheck.provider(AnalyticsModule_ProvidesMachinePropertiesProviderFactory.create(analyticsModule,
                    provideLoggerProvider, machineConfigurationProvider, deviceConfigurationProvider));
            // Must follow every input it captures: the music manager, qualtrics tracker, and
            // device, account, and machine property providers. The per-machine workout managers
            // take this field next.
            providesLegacyAnalyticsMgrProvider = DoubleCheck.provider(AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory.create(analyticsModule,
                    provideMusicManagerProvider, providesQualtricsAnalyticsTrackerProvider,
                    providesDevicePropertiesProvider, providesJrnyAccountPropertiesProvider, machinePropertiesProvider,
                    provideMachineConfigurationProvider));
            // Depends on the shared weights engine and on the analytics sender DelegateFactory. It
            // must precede every workout manager that takes it.
            providesLocalWorkoutSyncServiceProvider = DoubleCheck.provider(AppModule_ProvidesLocalWorkoutSyncServiceFactory.create(appModule,
                    providesApiManagerProvider, providesUserSessionManagerProvider,
                    providesConsoleConnectionWrapperProvider, providesNetworkStateManagerProvider,
                    providesJrnyContentManagerProvider, providesApplicationContextProvider,
                    providesWorkoutSummaryRepositoryProvider, providesAssetManagerBroadcastManagerProvider,
                    providesHistoryDataSourceFactoryProvider, provideAnalyticsSenderProvider,
                    providesMachineConnectionWrapperProvider, providesWeightsWorkoutEngineProvider));
            // Built after the music manager and before the workout managers and the volume view
            // model that capture it.
            provideVolumeMixManagerProvider = DoubleCheck.provider(AppModule_ProvideVolumeMixManagerFactory.create(appModule,
                    provideAccessTokenManagerProvider, provideMusicManagerProvider, providesAudioManagerProvider));
            // Declared separately so the same scoped instance can be stored in the field and
            // passed directly below.
            Provider completedManagerProvider;
            providesCompletedManagerProvider = completedManagerProvider = DoubleCheck.provider(JrnyContentModule_ProvidesCompletedManagerFactory.create(jrnyContentModule,
                    providesJrnyContentManagerProvider));
            // The MaxTrainer, treadmill, and CBike managers share almost the same inputs. Every
            // shared singleton they take, such as legacy analytics, local sync, volume mix, and
            // the completed manager, must already be assigned here.
            providesMaxTrainerWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesMaxTrainerWorkoutManagerFactory.create(appModule,
                    providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesCoachingManagerProvider,
                    providesApplicationContextProvider, providesCacheManagerProvider,
                    providesLegacyAnalyticsMgrProvider, provideMusicManagerProvider,
                    providesLocalWorkoutSyncServiceProvider, providesWorkoutSummaryRepositoryProvider,
                    providesLauncherBroadcastManagerProvider, providesMachineConnectionWrapperProvider,
                    provideVolumeMixManagerProvider, provideAnalyticsSenderProvider,
                    provideInteractionListenerManagerProvider, completedManagerProvider, providesAssetManagerBroadcastManagerProvider,
                    providesSettingsManagerProvider, providesAppConfigStorageProvider,
                    provideLastSummaryIdStorageProvider, providesCoachingEngineProvider, providesBuildUtilsProvider));
            // The treadmill manager differs from the other two by taking no coaching manager.
            providesSbcTreadmillWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesSbcTreadmillWorkoutManagerFactory.create(appModule,
                    providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesApplicationContextProvider,
                    providesCacheManagerProvider, providesLegacyAnalyticsMgrProvider, provideMusicManagerProvider,
                    providesLocalWorkoutSyncServiceProvider, providesWorkoutSummaryRepositoryProvider,
                    providesLauncherBroadcastManagerProvider, providesMachineConnectionWrapperProvider,
                    provideVolumeMixManagerProvider, provideAnalyticsSenderProvider,
                    provideInteractionListenerManagerProvider, providesCompletedManagerProvider,
                    providesAssetManagerBroadcastManagerProvider, providesSettingsManagerProvider,
                    providesAppConfigStorageProvider, provideLastSummaryIdStorageProvider,
                    providesCoachingEngineProvider, providesBuildUtilsProvider));
            // The CBike manager takes the coaching manager as the MaxTrainer one does.
            providesCBikeWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesCBikeWorkoutManagerFactory.create(appModule,
                    providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesApplicationContextProvider,
                    providesCacheManagerProvider, providesCoachingManagerProvider, providesLegacyAnalyticsMgrProvider,
                    provideMusicManagerProvider, providesLocalWorkoutSyncServiceProvider,
                    providesWorkoutSummaryRepositoryProvider, providesLauncherBroadcastManagerProvider,
                    providesMachineConnectionWrapperProvider, provideVolumeMixManagerProvider,
                    provideAnalyticsSenderProvider, provideInteractionListenerManagerProvider,
                    providesCompletedManagerProvider, providesAssetManagerBroadcastManagerProvider,
                    providesSettingsManagerProvider, providesAppConfigStorageProvider,
                    provideLastSummaryIdStorageProvider, providesCoachingEngineProvider, providesBuildUtilsProvider));
            // The four configurators below are not scoped. The combined metrics configurator that
            // consumes them is scoped, so through it each is built once.
            providesFloatingBarMetricsConfiguratorProvider = MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider);
            providesProgramTachMetricsConfiguratorProvider = MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider);
            providesVideoMetricsConfiguratorProvider = MetricsModule_ProvidesVideoMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider);
            // The cast keeps the concrete factory type out of a Provider-typed assignment, so it
            // can be passed straight into the combined configurator.
            MetricsModule_ProvidesEtwMetricsConfiguratorFactory etwMetricsConfiguratorFactory = (MetricsModule_ProvidesEtwMetricsConfiguratorFactory) (providesEtwMetricsConfiguratorProvider = MetricsModule_ProvidesEtwMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider));
            // The metrics configurator is created and stored inline. The active workout metrics
            // manager wraps that same scoped instance.
            providesActiveWorkoutMetricsManagerProvider = DoubleCheck.provider(MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory.create(metricsModule,
                    providesMetricsConfiguratorProvider = DoubleCheck.provider(MetricsModule_ProvidesMetricsConfiguratorFactory.create(metricsModule,
                    providesFloatingBarMetricsConfiguratorProvider, providesProgramTachMetricsConfiguratorProvider,
                    providesVideoMetricsConfiguratorProvider, etwMetricsConfiguratorFactory))));
            // The receiver and repository are scoped. The connector and the connection manager
            // both get the same two instances.
            provideHeadphoneBroadcastReceiverProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory.create(headphonesModule));
            Provider headphonesRepositoryProvider = provideHeadphonesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHeadphonesRepositoryFactory.create(repositoryModule));
            Provider headphoneConnectorProvider = provideHeadphoneConnectorProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphoneConnectorFactory.create(headphonesModule,
                    providesApplicationContextProvider, provideHeadphoneBroadcastReceiverProvider, headphonesRepositoryProvider));
            // Gets the connector built on the line before, so the connection manager and any other
            // connector consumer share one connector.
            provideHeadphoneConnectionManagerImplProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory.create(headphonesModule,
                    providesApplicationContextProvider, provideHeadphoneBroadcastReceiverProvider,
                    provideHeadphonesRepositoryProvider, headphoneConnectorProvider, provideCheckPermissionsUtilsProvider));
            // The headphones manager depends only on build utils.
            provideHeadphonesManagerImplProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphonesManagerImplFactory.create(headphonesModule,
                    providesBuildUtilsProvider));
            providesGenericErrorUtilProvider = DoubleCheck.provider(StorageModule_ProvidesGenericErrorUtilFactory.create(storageModule,
                    providesAppConfigStorageProvider, providesMachineConnectionWrapperProvider));
            // The message generator is not scoped. The cast lets the concrete factory be passed to
            // the interactor factory below.
            MetricsModule_ProvideMetricMessageGeneratorFactory metricMessageGeneratorFactory = (MetricsModule_ProvideMetricMessageGeneratorFactory) (provideMetricMessageGeneratorProvider = MetricsModule_ProvideMetricMessageGeneratorFactory.create(metricsModule,
                    providesMachineConnectionWrapperProvider));
            // Also not scoped. Each interactor get() builds a fresh generator through the factory
            // above.
            MetricsModule_ProvideMetricMessageInteractorFactory metricMessageInteractorFactory = (MetricsModule_ProvideMetricMessageInteractorFactory) (provideMetricMessageInteractorProvider = MetricsModule_ProvideMetricMessageInteractorFactory.create(metricsModule,
                    providesConsoleConnectionWrapperProvider, metricMessageGeneratorFactory));
            // The active workout data view model is assigned inline as a scoped singleton. The
            // metric factory and the field refer to the same instance.
            providesMetricFactoryProvider = DoubleCheck.provider(MetricsModule_ProvidesMetricFactoryFactory.create(metricsModule,
                    providesActiveWorkoutDataViewModelProvider = DoubleCheck.provider(MetricsModule_ProvidesActiveWorkoutDataViewModelFactory.create(metricsModule,
                    providesUserSessionManagerProvider, metricMessageInteractorFactory))));
            // The data collectors below are not scoped, so each get() builds a new collector. Only
            // the workout collector needs more than the app context.
            provideLogsCollectorProvider = SupportModule_ProvideLogsCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            provideRealmDataCollectorProvider = SupportModule_ProvideRealmDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            provideViDataCollectorProvider = SupportModule_ProvideViDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            providePreferencesDataCollectorProvider = SupportModule_ProvidePreferencesDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            provideWorkoutDataCollectorProvider = SupportModule_ProvideWorkoutDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider, providesWorkoutSummaryRepositoryProvider);
            provideInternalDataCollectorProvider = SupportModule_ProvideInternalDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            // Scoped. There is one data sender for the app data sync service.
            provideDataSenderProvider = DoubleCheck.provider(SupportModule_ProvideDataSenderFactory.create(supportModule,
                    providesApplicationContextProvider, providesSettingsManagerProvider));
            // Scoped notifier over the shared asset manager broadcast manager. It is passed to the
            // sync service through this local.
            Provider assetManagerNotifierProvider = provideAssetManagerNotifierProvider = DoubleCheck.provider(SupportModule_ProvideAssetManagerNotifierFactory.create(supportModule,
                    providesAssetManagerBroadcastManagerProvider));
            // Takes the six collectors, the summary repository, the sender, and the notifier. All
            // of them must be assigned above.
            provideAppDataSyncServiceProvider = DoubleCheck.provider(SupportModule_ProvideAppDataSyncServiceFactory.create(supportModule,
                    provideLogsCollectorProvider, provideRealmDataCollectorProvider, provideViDataCollectorProvider,
                    providePreferencesDataCollectorProvider, provideWorkoutDataCollectorProvider,
                    provideInternalDataCollectorProvider, providesWorkoutSummaryRepositoryProvider,
                    provideDataSenderProvider, assetManagerNotifierProvider));
            providesCardioTargetsManagerProvider = DoubleCheck.provider(DataModule_ProvidesCardioTargetsManagerFactory.create(dataModule,
                    providesApiManagerProvider, providesPickerBarDataStoreProvider, providesUserSessionManagerProvider));
            providesSubscriptionsManagerProvider = DoubleCheck.provider(AppModule_ProvidesSubscriptionsManagerFactory.create(appModule,
                    providesApiManagerProvider, providesUserSessionManagerProvider, providesApplicationContextProvider));
            // The field name says "streaming entertainment", but it holds a ScreenLockManager.
            // Consumers use this field to get the screen lock manager.
            provideStreamingEntertainmentProvider = DoubleCheck.provider(LockScreenModule_ProvideStreamingEntertainmentProviderFactory.create(lockScreenModule,
                    providesFirebaseConfigRepositoryProvider, providesSettingsManagerProvider,
                    providesBuildUtilsProvider));
            // Scoped, so one PowerManager handle is obtained from the application context.
            providePowerManagerProvider = DoubleCheck.provider(LockScreenModule_ProvidePowerManagerFactory.create(lockScreenModule,
                    providesApplicationContextProvider));
            // The profile icon manager must exist before the icon data provider that wraps it. The
            // switch user view model then takes the data provider.
            Provider profileIconManagerProvider = providesProfileIconManagerProvider = DoubleCheck.provider(AppModule_ProvidesProfileIconManagerFactory.create(appModule,
                    providesSettingsManagerProvider));
            Provider profileIconDataProviderImplProvider = providesProfileIconDataProviderImplProvider = DoubleCheck.provider(AppModule_ProvidesProfileIconDataProviderImplFactory.create(appModule,
                    providesUserSessionManagerProvider, profileIconManagerProvider));
            // Not scoped, so each get() builds a new SwitchUserViewModel.
            switchUserViewModelProvider = SwitchUserViewModel_Factory.create(providesApplicationContextProvider,
                    providesUserSessionManagerProvider, providesNetworkStateManagerProvider,
                    providesMachineConnectionWrapperProvider, providesConsoleConnectionWrapperProvider,
                    providesMachineProfileManagerProvider, providesLegacyAnalyticsMgrProvider, profileIconDataProviderImplProvider,
                    providesBuildUtilsProvider);
            // The config repository is assigned inline and reused by the metadata repository and
            // the repository below. The interceptor is scoped and built from it.
            Provider vayAuthRequestInterceptorProvider = provideVayAuthRequestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideVayAuthRequestInterceptorFactory.create(apiModule,
                    providesVayConfigRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory.create(weightsWorkoutModule,
                    providesAppConfigStorageProvider))));
            // The metadata API is assigned inline and receives the same scoped interceptor and
            // Gson. The metadata repository wraps that API.
            providesVayMetadataRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory.create(weightsWorkoutModule,
                    providesVayMetaDataApiProvider = DoubleCheck.provider(ApiModule_ProvidesVayMetaDataApiFactory.create(apiModule,
                    providesGsonProvider, vayAuthRequestInterceptorProvider)), providesUserSessionManagerProvider,
                    providesVayConfigRepositoryProvider));
            // Must exist before the repository and analyzer use cases, which both take it.
            Provider vayMappingConfigRepositoryProvider = providesVayMappingConfigRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory.create(weightsWorkoutModule,
                    providesApiManagerProvider));
            // Declared separately so the same scoped instance goes to the field and to the weights
            // workout manager below.
            Provider analyzerUseCasesProvider;
            // The repository is assigned inline from the config, metadata, and mapping
            // repositories built above. The analyzer use cases wrap it.
            providesAnalyzerUseCasesProvider = analyzerUseCasesProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory.create(weightsWorkoutModule,
                    providesVayRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayRepositoryFactory.create(weightsWorkoutModule,
                    providesApplicationContextProvider, providesVayConfigRepositoryProvider,
                    providesVayMetadataRepositoryProvider, providesUserSessionManagerProvider, vayMappingConfigRepositoryProvider,
                    providesSettingsManagerProvider)), providesVayMappingConfigRepositoryProvider));
            // Needs the analyzer use cases, the shared weights engine, video use cases, volume
            // mix, and the completed manager. All of these are assigned above.
            Provider weightsWorkoutManagerProvider = providesWeightsWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesWeightsWorkoutManagerFactory.create(appModule,
                    providesWeightsWorkoutEngineProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesApplicationContextProvider,
                    providesCacheManagerProvider, providesLegacyAnalyticsMgrProvider, analyzerUseCasesProvider,
                    provideMusicManagerProvider, providesLocalWorkoutSyncServiceProvider,
                    providesWorkoutSummaryRepositoryProvider, providesLauncherBroadcastManagerProvider,
                    providesMachineConnectionWrapperProvider, providesWeightsWorkoutVideoUseCasesProvider,
                    provideAnalyticsSenderProvider, provideInteractionListenerManagerProvider,
                    provideVolumeMixManagerProvider, providesCompletedManagerProvider,
                    providesAssetManagerBroadcastManagerProvider, providesSettingsManagerProvider,
                    providesAppConfigStorageProvider, provideLastSummaryIdStorageProvider, providesBuildUtilsProvider));
            // Not scoped. Each get() builds a new WorkoutManager, and each one wraps the same four
            // scoped per-machine managers. The cast keeps the concrete factory so it can be passed
            // to the ETW view model factory.
            AppModule_ProvideWorkoutManagerFactory workoutManagerFactory = (AppModule_ProvideWorkoutManagerFactory) (provideWorkoutManagerProvider = AppModule_ProvideWorkoutManagerFactory.create(appModule,
                    providesPickerBarDataStoreProvider, providesCBikeWorkoutManagerProvider,
                    providesSbcTreadmillWorkoutManagerProvider, providesMaxTrainerWorkoutManagerProvider, weightsWorkoutManagerProvider));
            // View model factories are not scoped, so each get() builds a new view model instance.
            eTWViewModelProvider = ETWViewModel_Factory.create(providesApplicationContextProvider,
                    provideHeadphonesManagerImplProvider, provideHeadphoneConnectionManagerImplProvider,
                    providesHeartRateServiceProvider, workoutManagerFactory, providesAppConfigStorageProvider,
                    providesMachineConnectionWrapperProvider, providesLanguageManagerProvider);
            headphoneForgetViewModelProvider = HeadphoneForgetViewModel_Factory.create(provideHeadphoneConnectionManagerImplProvider);
            // Scoped. The change password and set password view models share one validator through
            // this local and the field.
            Provider passwordValidatorProvider = providePasswordValidatorProvider = DoubleCheck.provider(AppModule_ProvidePasswordValidatorFactory.create(appModule));
            changeUserPasswordViewModelProvider = ChangeUserPasswordViewModel_Factory.create(providesUserSessionServiceProvider,
                    providesLegacyAnalyticsMgrProvider, providesGenericErrorUtilProvider, passwordValidatorProvider,
                    providesBuildUtilsProvider);
            changeSmsCodeViewModelProvider = ChangeSmsCodeViewModel_Factory.create(providesApplicationContextProvider,
                    providesUserSessionServiceProvider);
            changeSmsViewModelProvider = ChangeSmsViewModel_Factory.create(providesUserSessionServiceProvider);
            bindSmsCodeViewModelProvider = BindSmsCodeViewModel_Factory.create(providesUserSessionServiceProvider);
            bindSmsViewModelProvider = BindSmsViewModel_Factory.create(providesUserSessionServiceProvider);
            setPasswordViewModelProvider = SetPasswordViewModel_Factory.create(providesUserSessionServiceProvider,
                    providePasswordValidatorProvider);
            screenLockCodeViewModelProvider = ScreenLockCodeViewModel_Factory.create(providesLegacyAnalyticsMgrProvider,
                    providesScreenDimmingManagerProvider, providesFirebaseConfigRepositoryProvider);
            jrnyFilterViewModelProvider = JrnyFilterViewModel_Factory.create(providesLegacyAnalyticsMgrProvider,
                    providesMachineConnectionWrapperProvider, providesPickerBarDataStoreProvider,
                    provideAnalyticsSenderProvider);
            // Scoped saver over the additional user data repository. It is passed to the fitness
            // goals view model through this local.
            Provider fitnessGoalsSaverProvider = providesFitnessGoalsSaverProvider = DoubleCheck.provider(DataModule_ProvidesFitnessGoalsSaverFactory.create(dataModule,
                    provideUserAdditionalDataRepositoryProvider));
            setFitnessGoalsViewModelProvider = SetFitnessGoalsViewModel_Factory.create(providesApiManagerProvider,
                    provideUserAdditionalDataRepositoryProvider, providesHalManagerProvider,
                    provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, fitnessGoalsSaverProvider);
            setRunningAbilityViewModelProvider = SetRunningAbilityViewModel_Factory.create(providesSettingsManagerProvider,
                    providesHalManagerProvider, providesApiManagerProvider, providesViManagerProvider,
                    provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider);
            rightDrawerVolumeViewModelProvider = RightDrawerVolumeViewModel_Factory.create(providesApplicationContextProvider,
                    providesAudioManagerProvider, provideVolumeMixManagerProvider,
                    provideInteractionListenerManagerProvider);
            // Scoped mapper. It needs the access manager and the user session, so it is built
            // after the other session consumers.
            providesUiWorkoutMapperProvider = DoubleCheck.provider(DataModule_ProvidesUiWorkoutMapperFactory.create(dataModule,
                    providesApplicationContextProvider, providesUserSessionManagerProvider,
                    provideAccessTokenManagerProvider, providesPickerBarDataStoreProvider,
                    providesFirebaseConfigRepositoryProvider));
        }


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
      this.provideAppsAndServicesManagerProvider = DoubleCheck.provider((Provider) AppsAndServicesModule_ProvideAppsAndServicesManagerFactory.create(appsAndServicesModuleParam, provideGoogleFitManagerProvider));
      this.appsAndServicesViewModelProvider = AppsAndServicesViewModel_Factory.create(provideAppsAndServicesManagerProvider, providesLegacyAnalyticsMgrProvider, providesBuildUtilsProvider);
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
      this.privacyCenterPermissionsViewModelProvider = PrivacyCenterPermissionsViewModel_Factory.create(providesLegacyAnalyticsMgrProvider, providesFirebaseConfigRepositoryProvider);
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
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(98).put(AppsAndServicesViewModel.class, (Provider) appsAndServicesViewModelProvider).put(PrivacyCenterPermissionsViewModel.class, (Provider) privacyCenterPermissionsViewModelProvider).put(SwitchUserViewModel.class, (Provider) switchUserViewModelProvider).put(ETWViewModel.class, (Provider) eTWViewModelProvider).put(HeadphoneForgetViewModel.class, (Provider) headphoneForgetViewModelProvider).put(ChangeUserPasswordViewModel.class, (Provider) changeUserPasswordViewModelProvider).put(ChangeSmsCodeViewModel.class, (Provider) changeSmsCodeViewModelProvider).put(ChangeSmsViewModel.class, (Provider) changeSmsViewModelProvider).put(BindSmsCodeViewModel.class, (Provider) bindSmsCodeViewModelProvider).put(BindSmsViewModel.class, (Provider) bindSmsViewModelProvider).put(SetPasswordViewModel.class, (Provider) setPasswordViewModelProvider).put(ScreenLockCodeViewModel.class, (Provider) screenLockCodeViewModelProvider).put(JrnyFilterViewModel.class, (Provider) jrnyFilterViewModelProvider).put(SetFitnessGoalsViewModel.class, (Provider) setFitnessGoalsViewModelProvider).put(SetRunningAbilityViewModel.class, (Provider) setRunningAbilityViewModelProvider).put(RightDrawerVolumeViewModel.class, (Provider) rightDrawerVolumeViewModelProvider).put(ProgramsTabViewModel.class, (Provider) programsTabViewModelProvider).put(AdjustRecommendationsViewModel.class, (Provider) adjustRecommendationsViewModelProvider).put(ConnectGoogleFitViewModel.class, (Provider) connectGoogleFitViewModelProvider).put(MetricsSettingsMenuBluetoothViewModel.class, (Provider) metricsSettingsMenuBluetoothViewModelProvider).put(EntertainmentSelectionViewModel.class, (Provider) entertainmentSelectionViewModelProvider).put(MusicPlayerViewModel.class, (Provider) musicPlayerViewModelProvider).put(DocWebViewModel.class, (Provider) docWebViewModelProvider).put(WebViewViewModel.class, (Provider) webViewViewModelProvider).put(WeightsWorkoutReminderViewModel.class, (Provider) weightsWorkoutReminderViewModelProvider).put(WeightsWorkoutViewModel.class, (Provider) weightsWorkoutViewModelProvider).put(CameraPreviewViewModel.class, (Provider) cameraPreviewViewModelProvider).put(JournalOverviewViewModel.class, (Provider) journalOverviewViewModelProvider).put(JournalOverviewDetailsViewModel.class, (Provider) journalOverviewDetailsViewModelProvider).put(JournalOverviewLatestViewModel.class, (Provider) journalOverviewLatestViewModelProvider).put(JournalViewModel.class, (Provider) journalViewModelProvider).put(JournalPastWorkoutsViewModel.class, (Provider) journalPastWorkoutsViewModelProvider).put(WeightsWorkoutMetricViewModel.class, (Provider) weightsWorkoutMetricViewModelProvider).put(WeightsOnboardingViewModel.class, (Provider) weightsOnboardingViewModelProvider).put(TopBarViewModel.class, (Provider) topBarViewModelProvider).put(SendAppDataViewModel.class, (Provider) sendAppDataViewModelProvider).put(UserSelectionViewModel.class, (Provider) userSelectionViewModelProvider).put(MembershipWebViewViewModel.class, (Provider) membershipWebViewViewModelProvider).put(VideoPlayerViewModel.class, (Provider) videoPlayerViewModelProvider).put(ChannelViewModel.class, (Provider) channelViewModelProvider).put(WorkoutCompleteViewModel.class, (Provider) workoutCompleteViewModelProvider).put(WeightsOnboardingWelcomeViewModel.class, (Provider) weightsOnboardingWelcomeViewModelProvider).put(AccountRegistrationViewModel.class, (Provider) accountRegistrationViewModelProvider).put(AccountLandingViewModel.class, (Provider) accountLandingViewModelProvider).put(FragmentGuestModeImperialUnitsViewModel.class, (Provider) fragmentGuestModeImperialUnitsViewModelProvider).put(ShowingManagerMachineConnectionViewModel.class, (Provider) showingManagerMachineConnectionViewModelProvider).put(ManagerMachineConnectionViewModel.class, (Provider) managerMachineConnectionViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(LogOutModalViewModel.class, (Provider) logOutModalViewModelProvider).put(DeleteUserViewModel.class, (Provider) deleteUserViewModelProvider).put(ProfileDetailsViewModel.class, (Provider) profileDetailsViewModelProvider).put(ProfileInfoViewModel.class, (Provider) profileInfoViewModelProvider).put(TargetsExplanationViewModel.class, (Provider) targetsExplanationViewModelProvider).put(FeatureFlagViewModel.class, (Provider) featureFlagViewModelProvider).put(ProfileAboutViewModel.class, (Provider) profileAboutViewModelProvider).put(UpdateUserProfileViewModel.class, (Provider) updateUserProfileViewModelProvider).put(ManageGoalModalViewModel.class, (Provider) manageGoalModalViewModelProvider).put(ManageYourGoalsViewModel.class, (Provider) manageYourGoalsViewModelProvider).put(PrivacyCenterViewModel.class, (Provider) privacyCenterViewModelProvider).put(GeneralEventsViewModel.class, (Provider) GeneralEventsViewModel_Factory.create()).put(EntryEventsViewModel.class, (Provider) EntryEventsViewModel_Factory.create()).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(WelcomeScreenViewModel.class, (Provider) welcomeScreenViewModelProvider).put(WelcomeNoWifiViewModel.class, (Provider) welcomeNoWifiViewModelProvider).put(InternetRequiredViewModel.class, (Provider) internetRequiredViewModelProvider).put(AppUpdateViewModel.class, (Provider) appUpdateViewModelProvider).put(CreateProfileViewModel.class, (Provider) createProfileViewModelProvider).put(UpdateRequiredViewModel.class, (Provider) updateRequiredViewModelProvider).put(TroubleshootingViewModel.class, (Provider) troubleshootingViewModelProvider).put(ScreenLockModalViewModel.class, (Provider) screenLockModalViewModelProvider).put(ServiceInstructionViewModel.class, (Provider) serviceInstructionViewModelProvider).put(WorkoutInternetLostViewModel.class, (Provider) workoutInternetLostViewModelProvider).put(BiometricDataConsentViewModel.class, (Provider) biometricDataConsentViewModelProvider).put(PairUserViewModel.class, (Provider) pairUserViewModelProvider).put(EulaAcceptanceViewModel.class, (Provider) eulaAcceptanceViewModelProvider).put(FilterEtwViewModel.class, (Provider) filterEtwViewModelProvider).put(HealthDataConsentViewModel.class, (Provider) healthDataConsentViewModelProvider).put(CodeConfirmationViewModel.class, (Provider) codeConfirmationViewModelProvider).put(NewPasswordViewModel.class, (Provider) newPasswordViewModelProvider).put(CreateProfileStepOneViewModel.class, (Provider) createProfileStepOneViewModelProvider).put(CreateProfileStepTwoViewModel.class, (Provider) createProfileStepTwoViewModelProvider).put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider).put(InfoTooltipViewModel.class, (Provider) infoTooltipViewModelProvider).put(JustForYouViewModel.class, (Provider) justForYouViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PhoneBindingViewModel.class, (Provider) phoneBindingViewModelProvider).put(ConsoleUpdateViewModel.class, (Provider) consoleUpdateViewModelProvider).put(MetricsSettingsMenuModalViewModel.class, (Provider) metricsSettingsMenuModalViewModelProvider).put(MetricsSettingsMenuViewModel.class, (Provider) metricsSettingsMenuViewModelProvider).put(PreviewViewModel.class, (Provider) previewViewModelProvider).put(EntertainmentEtwInfoViewModel.class, (Provider) entertainmentEtwInfoViewModelProvider).put(RightDrawerViewModel.class, (Provider) rightDrawerViewModelProvider).put(RightDrawerMetricsViewModel.class, (Provider) rightDrawerMetricsViewModelProvider).put(RightDrawerMachineViewModel.class, (Provider) rightDrawerMachineViewModelProvider).put(RightDrawerSubtitleViewModel.class, (Provider) rightDrawerSubtitleViewModelProvider).put(WorkoutNpsViewModel.class, (Provider) workoutNpsViewModelProvider).put(LanguageAwareViewModel.class, (Provider) languageAwareViewModelProvider).put(WxEntryViewModel.class, (Provider) wxEntryViewModelProvider).build();
      // Must come after the map provider is assigned, because it reads that field. DoubleCheck
      // makes the first get() build the factory and every later get() return that same instance,
      // so the whole app shares one factory over one map.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Nothing else in this method reads this field, so it can be assigned after the map. Any
      // step that uses it has to run after this line.
      this.provideProgressBarTrackerProvider = AnalyticsModule_ProvideProgressBarTrackerFactory.create(analyticsModuleParam, provideAnalyticsSenderProvider);
    }
  }

    /**
     * Fills the fields of each activity type by hand, one setter call per field. Each inject
     * method takes the activity the platform already built and fills it in place; it never creates
     * a new one.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {


        /**
         * Most bindings are resolved from this app-wide component. Fields that take a value from
         * here get whatever its provider yields, so their sharing across activities depends on how
         * that provider is scoped.
         */
        private final AppComponentImpl appComponentImpl;


        /**
         * Only the device connection presenter is drawn from this component. Its lifetime follows
         * this component rather than the app-wide one.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl,
                ConfigPersistentComponentImpl configPersistentComponentImpl,
                ActivityModule activityModuleParam) {
            this.appComponentImpl = appComponentImpl;
            this.configPersistentComponentImpl = configPersistentComponentImpl;
        }

        @Override
        public FragmentComponent plus(FragmentModule fragmentModule) {
            Preconditions.checkNotNull(fragmentModule);
            return new FragmentComponentImpl(appComponentImpl, configPersistentComponentImpl, activityComponentImpl, fragmentModule);
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        @Override
        public void inject(AboutActivity aboutActivity) {
            injectAboutActivity(aboutActivity);
        }

        @Override
        public void inject(ConsoleUpdateActivity consoleUpdateActivity) {
            injectConsoleUpdateActivity(consoleUpdateActivity);
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivity(onboardingActivity);
        }

        @Override
        public void inject(DeviceConnectionActivity deviceConnectionActivity) {
            injectDeviceConnectionActivity(deviceConnectionActivity);
        }

        @Override
        public void inject(ForgotPasswordActivity forgotPasswordActivity) {
            injectForgotPasswordActivity(forgotPasswordActivity);
        }

        @Override
        public void inject(DocWebActivity docWebActivity) {
            injectDocWebActivity(docWebActivity);
        }

        @Override
        public void inject(EntryActivity entryActivity) {
            injectEntryActivity(entryActivity);
        }

        @Override
        public void inject(PairUserTwoActivity pairUserTwoActivity) {
            injectPairUserTwoActivity(pairUserTwoActivity);
        }

        @Override
        public void inject(WXEntryActivity wXEntryActivity) {
            injectWXEntryActivity(wXEntryActivity);
        }

        @Override
        public void inject(PairUserFourActivity pairUserFourActivity) {
            injectPairUserFourActivity(pairUserFourActivity);
        }

        @Override
        public void inject(RunSocialPlayerMIPActivity runSocialPlayerMIPActivity) {
            injectRunSocialPlayerMIPActivity(runSocialPlayerMIPActivity);
        }

        @Override
        public void inject(BiometricDataConsentActivity biometricDataConsentActivity) {
            injectBiometricDataConsentActivity(biometricDataConsentActivity);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            HomeActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            HomeActivity_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesHomePresenterProvider.get());
            HomeActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            HomeActivity_MembersInjector.injectSessionStore(instance, appComponentImpl.providesUserSessionManagerProvider.get());
            return instance;
        }

        private EntryActivity injectEntryActivity(EntryActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            EntryActivity_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesEntryPresenterProvider.get());
            EntryActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * The base-class fields are set first and the one field of the subclass last, the same
         * order used for every activity below. If any provider's get() throws partway through, the
         * fields already set stay set and the rest stay unset, and the caller gets no partly
         * filled instance back.
         */
        private DeviceConnectionActivity injectDeviceConnectionActivity(
                DeviceConnectionActivity instance) {
            // Each get() runs at injection time, not when the activity first reads the field. A
            // provider that fails here stops the whole injection.
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            // No provider is kept for this value. The module method is called afresh on every
            // injection, so two activities share one object only if the module itself returns the
            // same one each time.
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            // This value comes from a method on the app component, not from a provider field, so
            // that method runs once per injected activity.
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // This is the only field here that reads from the config-persistent component. Moving
            // it to the app component would change the presenter's lifetime.
            DeviceConnectionActivity_MembersInjector.injectPresenter(
                    instance,
                    configPersistentComponentImpl.providesDeviceConnectionPresenterProvider.get());
            // The same reference that was passed in is returned, so a caller may inject and use
            // the result in one expression.
            return instance;
        }


        /**
         * This has the same base-class steps as the method above. The subclass step differs: it
         * sets a model factory through the injector of the shared pair-user base class, not one of
         * its own.
         */
        private PairUserFourActivity injectPairUserFourActivity(PairUserFourActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // The factory provider's get() is called here a second time for this activity, after
            // the base-class call. The base-class field and this one hold the same object only if
            // that provider always returns the same instance.
            BasePairUserActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * This matches the method above step for step. Both pair-user activities take their
         * subclass field from the shared base-class injector, so a field added there must be set
         * in both methods.
         */
        private PairUserTwoActivity injectPairUserTwoActivity(PairUserTwoActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            BasePairUserActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * This has the same base-class steps. The subclass field is set through this activity's
         * own injector rather than the pair-user one.
         */
        private BiometricDataConsentActivity injectBiometricDataConsentActivity(
                BiometricDataConsentActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // The view model factory provider is read twice for this activity, once for the base
            // class and once here. The two fields match only if that provider always yields one
            // instance.
            BiometricDataConsentActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * This has the same base-class steps as every method above. Any field added to the base
         * class has to be set in each of these five methods, or it stays unset for the activity
         * that lacks it.
         */
        private ConsoleUpdateActivity injectConsoleUpdateActivity(ConsoleUpdateActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // This is a second get() on the factory provider for this activity, as in the consent
            // and pair-user methods. It comes after all base-class fields are set, so the subclass
            // value is the last one written.
            ConsoleUpdateActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * This activity gets only its presenter. None of the BaseActivity setters run here, so
         * those fields stay unset on this path.
         */
        private RunSocialPlayerMIPActivity injectRunSocialPlayerMIPActivity(
                RunSocialPlayerMIPActivity instance) {
            // The presenter comes from the config-persistent component, not the app component. A
            // new presenter binding must be added there for this line to resolve.
            RunSocialPlayerMIPActivity_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesRunSocialPlayerMIPPresenterProvider.get());
            return instance;
        }


        /**
         * Base members are set first and the subclass's own member last, so the fields in the
         * class hierarchy are filled from the base class down. Each get() runs at the moment it is
         * called. If one throws, the setters after it never run and the activity is left partly
         * injected.
         */
        private ForgotPasswordActivity injectForgotPasswordActivity(
                ForgotPasswordActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            // The screen lock manager field takes whatever provideStreamingEntertainmentProvider
            // returns. Change the setter and the provider together, here and in the other methods
            // below that repeat this list.
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            // The workout service field is filled from providesConsoleConnectionWrapperProvider.
            // This pairing is repeated in every method below that sets the BaseActivity fields.
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            // BuildUtils is not held in a provider field. The module method is called again on
            // each injection with appComponentImpl.appModule, so this class caches no result
            // between calls.
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            // This value comes from a method on appComponentImpl, not from a provider's get(). It
            // is evaluated again for each activity.
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            // The view model factory is fetched a second time for the subclass field. Whether this
            // field and the one set above share one instance depends on how
            // viewModelFactoryProvider is scoped.
            ForgotPasswordActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * AboutActivity has no member injector of its own, so only the BaseActivity fields are
         * set. If AboutActivity gains injected fields, a matching setter call has to be added
         * here.
         */
        private AboutActivity injectAboutActivity(AboutActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            return instance;
        }


        /**
         * Same BaseActivity sequence as the method above, followed by DocWebActivity's own model
         * factory. The base setters must stay ahead of it so the base fields are filled first.
         */
        private DocWebActivity injectDocWebActivity(DocWebActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            // A separate get() from the one passed to injectViewModelFactoryBaseActivity. Sharing
            // one object between the two fields depends on the provider's scope.
            DocWebActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * Same BaseActivity sequence, followed by OnboardingActivity's own model factory.
         */
        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            OnboardingActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * Same BaseActivity sequence, followed by WebViewActivity's own model factory.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            WebViewActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }


        /**
         * Like the player activity, this one skips every BaseActivity setter and receives only its
         * model factory. Code in it cannot rely on the base-class fields being set by this method.
         */
        private WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
            WXEntryActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
  }
}
