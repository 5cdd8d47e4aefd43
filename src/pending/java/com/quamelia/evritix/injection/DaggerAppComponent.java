package com.quamelia.evritix.injection;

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

/**
 * The class is final and cannot be instantiated, so the only way into the component graph is
 * builder().
 */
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

  }
}
