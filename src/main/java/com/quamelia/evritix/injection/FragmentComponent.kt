/*
 * Declares a Dagger subcomponent whose only job is field injection into fragment, dialog and modal
 * classes: for each inject call, the generated implementation fills the argument's @Inject fields
 * and methods from FragmentModule and from whatever bindings the creating component exposes.
 * Objects bound with @PerFragment are made once per instance of this component and shared by every
 * fragment injected through that same instance, while unscoped bindings are built fresh on each
 * request. A fragment's injected fields stay unset until its inject call has run, so that call
 * must come before any code reads them.
 */
package com.quamelia.evritix.injection

import com.quamelia.evritix.injection.module.FragmentModule
import com.quamelia.evritix.support.ui.SendAppDataFragment
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutContainerFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingContainerFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryExercisesFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryOverviewFragment
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.targets.TargetsExplanationFragment
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragment
import com.quamelia.evritix.ui.view.fragments.AccountRegistrationFragment
import com.quamelia.evritix.ui.view.fragments.AdjustRecommendationsDialogFragment
import com.quamelia.evritix.ui.view.fragments.BaseServiceConnectFragment
import com.quamelia.evritix.ui.view.fragments.ChangeUserPasswordFragment
import com.quamelia.evritix.ui.view.fragments.ChannelFragment
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragment
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateFragment
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment
import com.quamelia.evritix.ui.view.fragments.EntertainmentEtwInfoFragment
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.quamelia.evritix.ui.view.fragments.InfoTooltipFragment
import com.quamelia.evritix.ui.view.fragments.InternetRequiredFragment
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragment
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment
import com.quamelia.evritix.ui.view.fragments.MetricMessageDialogFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuBluetoothFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment
import com.quamelia.evritix.ui.view.fragments.NewPasswordFragment
import com.quamelia.evritix.ui.view.fragments.PhoneBindingFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerMachineFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerSubtitleFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerVolumeFragment
import com.quamelia.evritix.ui.view.fragments.ServiceInstructionFragment
import com.quamelia.evritix.ui.view.fragments.SplashFragment
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.WelcomeNoWifiFragment
import com.quamelia.evritix.ui.view.fragments.WelcomeScreenFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewDetailsFragment
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewFragment
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewLatestWorkoutFragment
import com.quamelia.evritix.ui.view.fragments.journal.JournalPastWorkoutsFragment
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryDetailsFragment
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryListFragment
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment
import com.quamelia.evritix.ui.view.fragments.profile.AppsAndServicesFragment
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsCodeFragment
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsConfirmFragment
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsCodeFragment
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsConfirmFragment
import com.quamelia.evritix.ui.view.fragments.profile.FeatureFlagFragment
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterFragment
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterPermissionsFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileAboutFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileDetailsFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileInfoFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSecurityFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSetPasswordFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.modal.BiometricConsentModalFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateConfirmationModal
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment
import com.quamelia.evritix.ui.view.modal.DeleteUserModalFragment
import com.quamelia.evritix.ui.view.modal.DeleteWorkoutModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.GettingMembershipModalFragment
import com.quamelia.evritix.ui.view.modal.LogoutModalFragment
import com.quamelia.evritix.ui.view.modal.MaintenanceReminderModalFragment
import com.quamelia.evritix.ui.view.modal.ManageGoalModalFragment
import com.quamelia.evritix.ui.view.modal.PairUserModalFragment
import com.quamelia.evritix.ui.view.modal.ScreenLockModalFragment
import com.quamelia.evritix.ui.view.modal.ServiceDisconnectModalFragment
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment
import com.quamelia.evritix.ui.view.modal.WorkoutInternetLostModalFragment
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetFragment
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import dagger.Subcomponent

/**
 * Subcomponent for fragments.
 *
 */
@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface FragmentComponent {

    /**
     * Dagger chooses the injection code from the declared parameter type, not the runtime class,
     * and writes only the members that type and its supertypes declare; parameter names carry no
     * meaning, so the name used here changes nothing.
     */
    fun inject(filterDialogFragment: JrnyFilterDialogFragment)

    fun inject(fragment: AccountLoginFragment)

    fun inject(fragment: PhoneBindingFragment)

    fun inject(fragment: CodeConfirmationFragment)

    fun inject(newPasswordFragment: NewPasswordFragment)

    /**
     * Overloads here differ only in their parameter type, so listing the same class twice is a
     * conflicting-overloads compile error; supporting one more fragment means adding exactly one
     * method that takes its type.
     */
    fun inject(fragment: AccountRegistrationFragment)

    fun inject(welcomeNoWifiFragment: WelcomeNoWifiFragment)

    fun inject(fragment: InternetRequiredFragment)

    fun inject(welcomeScreenFragment: WelcomeScreenFragment)

    fun inject(troubleshootingFragment: TroubleshootingFragment)

    /**
     * Fields receiving injection must not be private, because the generated injector assigns them
     * from outside the class; this holds for this type and for every other type listed in the
     * interface.
     */
    fun inject(sendAppDataFragment: SendAppDataFragment)

    fun inject(fragment: ServiceInstructionFragment)

    fun inject(updateUserProfileFragment: UpdateUserProfileFragment)

    fun inject(previewFragment: PreviewFragment)

    fun inject(downloadCoachingScriptFragment: DownloadCoachingScriptFragment)

    fun inject(workoutCompleteFragment: WorkoutCompleteFragment)

    fun inject(workoutNpsFragment: WorkoutNpsFragment)

    fun inject(fragment: WorkoutVideoFragment)

    fun inject(workoutHistoryListFragment: WorkoutHistoryListFragment)

    fun inject(workoutHistoryDetailsFragment: WorkoutHistoryDetailsFragment)

    fun inject(workoutSummaryFragment: WorkoutSummaryFragment)

    fun inject(channelFragment: ChannelFragment)

    fun inject(fragment: SplashFragment)

    fun inject(fragment: ConsoleUpdateFragment)

    fun inject(changeUserPasswordFragment: ChangeUserPasswordFragment)

    fun inject(adjustRecommendationsDialogFragment: AdjustRecommendationsDialogFragment)

    fun inject(infoTooltipFragment: InfoTooltipFragment)

    /**
     * If other fragment classes extend this type and have no method of their own, injecting them
     * resolves to this overload, which fills only the members declared on
     * BaseServiceConnectFragment and its supertypes.
     */
    fun inject(baseServiceConnectFragment: BaseServiceConnectFragment)

    fun inject(exploreTheWorldVideoFragment: ExploreTheWorldVideoFragment)

    fun inject(journalFragment: JournalFragment)

    fun inject(journalOverviewDetailsFragment: JournalOverviewDetailsFragment)

    fun inject(journalOverviewLatestWorkoutFragment: JournalOverviewLatestWorkoutFragment)

    fun inject(journalPastWorkoutsFragment: JournalPastWorkoutsFragment)

    fun inject(manageYourGoalsFragment: ManageYourGoalsFragment)

    fun inject(membershipWebViewFragment: MembershipWebViewFragment)

    fun inject(programsTabFragment: ProgramsTabFragment)

    fun inject(journalOverviewFragment: JournalOverviewFragment)

    fun inject(profileFragment: ProfileFragment)

    fun inject(fragment: EntertainmentEtwInfoFragment)

    fun inject(manageMachineConnectionFragment: ManageMachineConnectionFragment)

    fun inject(profileDetailsFragment: ProfileDetailsFragment)

    fun inject(profileInfoFragment: ProfileInfoFragment)

    fun inject(profileAboutFragment: ProfileAboutFragment)

    fun inject(profileSecurityFragment: ProfileSecurityFragment)

    fun inject(profileSetPasswordFragment: ProfileSetPasswordFragment)

    fun inject(privacyCenterFragment: PrivacyCenterFragment)

    fun inject(fragment: PrivacyCenterPermissionsFragment)

    fun inject(fragment: FeatureFlagFragment)

    fun inject(justForYouFragment: JustForYouFragment)

    fun inject(entertainmentSelectionFragment: EntertainmentSelectionFragment)

    fun inject(fragment: EulaAcceptanceDialogFragment)

    fun inject(targetsExplanationFragment: TargetsExplanationFragment)

    fun inject(rightDrawerFragment: RightDrawerFragment)

    fun inject(rightDrawerMachineFragment: RightDrawerMachineFragment)

    fun inject(rightDrawerVolumeFragment: RightDrawerVolumeFragment)

    fun inject(rightDrawerMetricsFragment: RightDrawerMetricsFragment)

    fun inject(rightDrawerSubtitleFragment: RightDrawerSubtitleFragment)

    fun inject(manageGoalModalFragment: ManageGoalModalFragment)

    fun inject(appForcedUpdateFragment: AppForcedUpdateFragment)

    fun inject(appUpdateFragment: AppOptionalUpdateFragment)

    /**
     * Injecting a container fragment does nothing for the fragments it hosts; each child must make
     * its own inject call with its own type, such as the weights fragments listed after this one.
     */
    fun inject(fragment: WeightsWorkoutContainerFragment)

    fun inject(weightsWorkoutFragment: WeightsWorkoutFragment)

    fun inject(fragment: WeightsWorkoutReminderFragment)

    fun inject(fragment: WeightsOnboardingContainerFragment)

    fun inject(fragment: WeightsOnboardingWelcomeFragment)

    fun inject(weightsWorkoutSummaryExercisesFragment: WeightsWorkoutSummaryExercisesFragment)

    fun inject(weightsWorkoutSummaryFragment: WeightsWorkoutSummaryFragment)

    fun inject(weightsWorkoutSummaryOverviewFragment: WeightsWorkoutSummaryOverviewFragment)

    fun inject(modalityPickerBarFragment: ModalityPickerBarFragment)

    fun inject(metricsSettingsMenuFragment: MetricsSettingsMenuFragment)

    fun inject(menuBluetoothFragment: MetricsSettingsMenuBluetoothFragment)

    fun inject(fragment: MetricsSettingsMenuModalFragment)

    fun inject(metricMessageDialogFragment: MetricMessageDialogFragment)

    /**
     * Music Player
     */
    fun inject(musicPlayerFragment: MusicPlayerFragment)

    fun inject(cBikeWorkoutFragment: CBikeWorkoutFragment)

    fun inject(workoutVideoTachometerFragment: WorkoutVideoTachometerFragment)

    fun inject(tachometerFragment: MaxTrainerTachometerFragment)

    fun inject(sbcTreadmillWorkoutFragment: SbcTreadmillWorkoutFragment)

    /**
     * The modal types that follow receive the same field injection as the screens above, since
     * Dagger treats every parameter type alike whatever class it extends.
     */
    fun inject(fragment: UserSelectionFragment)
    fun inject(consoleUpdateModalFragment: ConsoleUpdateModalFragment)
    fun inject(consoleUpdateConfirmationModal: ConsoleUpdateConfirmationModal)
    fun inject(fragment: ScreenLockModalFragment)
    fun inject(logoutModalFragment: LogoutModalFragment)
    fun inject(biometricConsentModalFragment: BiometricConsentModalFragment)
    fun inject(pairUserModalFragment: PairUserModalFragment)
    fun inject(deleteWorkoutModalFragment: DeleteWorkoutModalFragment)
    fun inject(deleteUserModalFragment: DeleteUserModalFragment)
    fun inject(serviceDisconnectModalFragment: ServiceDisconnectModalFragment)
    fun inject(errorModalFragment: ErrorModalFragment)
    /**
     * This method shares its parameter name with the one for JrnyFilterDialogFragment, and nothing
     * clashes because overloads are told apart by type alone.
     */
    fun inject(filterDialogFragment: WorkoutInternetLostModalFragment)
    fun inject(gettingMembershipModalFragment: GettingMembershipModalFragment)
    fun inject(appsAndServicesFragment: AppsAndServicesFragment)
    fun inject(bindSmsCodeFragment: BindSmsCodeFragment)
    fun inject(bindSmsConfirmFragment: BindSmsConfirmFragment)
    fun inject(changeSmsCodeFragment: ChangeSmsCodeFragment)
    fun inject(changeSmsConfirmFragment: ChangeSmsConfirmFragment)
    fun inject(fragment: HeadphoneForgetFragment)
    fun inject(maintenanceReminderModalFragment: MaintenanceReminderModalFragment)
    fun inject(fragment: ScreenLockCodeFragment)

    // What's New Modal
    fun inject(versionUpdateModal: VersionUpdateModal)

    /**
     * The order of methods has no effect on the generated code, so new methods can go anywhere
     * inside the interface.
     */
    fun inject(videoPlayerFragment: VideoPlayerFragment)
}
