/*
 * Registers, for Dagger, the factory type for ViewModels and a large set of ViewModel classes, so
 * that screens can get them out of the dependency graph. Each @Binds @IntoMap method adds one
 * entry to a single multibound map. The entry's key is the class named in @ViewModelKey, and its
 * value is the parameter's object typed as ViewModel. Because the map is multibound, Dagger also
 * offers it as a map of Provider values, so an entry is built only when its provider is asked.
 * bindViewModelFactory makes ViewModelFactory the answer to any request for
 * ViewModelProvider.Factory. None of these methods has a body or is called at run time, so a
 * mistake here shows up as a build failure rather than a crash.
 */
package com.quamelia.evritix.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.injection.ViewModelKey
import com.quamelia.evritix.support.ui.SendAppDataViewModel
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderViewModel
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeViewModel
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserViewModel
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetViewModel
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeViewModel
import com.quamelia.evritix.viewmodel.AccountLandingViewModel
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel
import com.quamelia.evritix.viewmodel.AppUpdateViewModel
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel
import com.quamelia.evritix.viewmodel.CreateProfileViewModel
import com.quamelia.evritix.viewmodel.DocWebViewModel
import com.quamelia.evritix.viewmodel.ETWViewModel
import com.quamelia.evritix.viewmodel.EntertainmentEtwInfoViewModel
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel
import com.quamelia.evritix.viewmodel.EntryEventsViewModel
import com.quamelia.evritix.viewmodel.EulaAcceptanceViewModel
import com.quamelia.evritix.viewmodel.FilterEtwViewModel
import com.quamelia.evritix.viewmodel.ForgotPasswordViewModel
import com.quamelia.evritix.viewmodel.FragmentGuestModeImperialUnitsViewModel
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel
import com.quamelia.evritix.viewmodel.HealthDataConsentViewModel
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel
import com.quamelia.evritix.viewmodel.LanguageAwareViewModel
import com.quamelia.evritix.viewmodel.LoginViewModel
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuModalViewModel
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuViewModel
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import com.quamelia.evritix.viewmodel.PairUserViewModel
import com.quamelia.evritix.viewmodel.PhoneBindingViewModel
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel
import com.quamelia.evritix.viewmodel.RightDrawerVolumeViewModel
import com.quamelia.evritix.viewmodel.ScreenLockModalViewModel
import com.quamelia.evritix.viewmodel.ServiceInstructionViewModel
import com.quamelia.evritix.viewmodel.profile.AppsAndServicesViewModel
import com.quamelia.evritix.viewmodel.SetFitnessGoalsViewModel
import com.quamelia.evritix.viewmodel.ShowingManagerMachineConnectionViewModel
import com.quamelia.evritix.viewmodel.SplashViewModel
import com.quamelia.evritix.viewmodel.TargetsExplanationViewModel
import com.quamelia.evritix.viewmodel.TopBarViewModel
import com.quamelia.evritix.viewmodel.TroubleshootingViewModel
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel
import com.quamelia.evritix.viewmodel.UserSelectionViewModel
import com.quamelia.evritix.viewmodel.WebViewViewModel
import com.quamelia.evritix.viewmodel.WelcomeNoWifiViewModel
import com.quamelia.evritix.viewmodel.WelcomeScreenViewModel
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel
import com.quamelia.evritix.viewmodel.WorkoutInternetLostViewModel
import com.quamelia.evritix.viewmodel.WorkoutNpsViewModel
import com.quamelia.evritix.viewmodel.WxEntryViewModel
import com.quamelia.evritix.viewmodel.account.NewPasswordViewModel
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel
import com.quamelia.evritix.viewmodel.create.CreateProfileStepOneViewModel
import com.quamelia.evritix.viewmodel.create.CreateProfileStepTwoViewModel
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel
import com.quamelia.evritix.viewmodel.jfy.JustForYouViewModel
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel
import com.quamelia.evritix.viewmodel.journal.JournalViewModel
import com.quamelia.evritix.viewmodel.preview.PreviewViewModel
import com.quamelia.evritix.viewmodel.profile.BindSmsCodeViewModel
import com.quamelia.evritix.viewmodel.profile.BindSmsViewModel
import com.quamelia.evritix.viewmodel.profile.ChangeSmsCodeViewModel
import com.quamelia.evritix.viewmodel.profile.ChangeSmsViewModel
import com.quamelia.evritix.viewmodel.profile.ChangeUserPasswordViewModel
import com.quamelia.evritix.viewmodel.profile.DeleteUserViewModel
import com.quamelia.evritix.viewmodel.profile.FeatureFlagViewModel
import com.quamelia.evritix.viewmodel.profile.LogOutModalViewModel
import com.quamelia.evritix.viewmodel.profile.ManageGoalModalViewModel
import com.quamelia.evritix.viewmodel.profile.ManageYourGoalsViewModel
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterViewModel
import com.quamelia.evritix.viewmodel.profile.ProfileAboutViewModel
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel
import com.quamelia.evritix.viewmodel.profile.ProfileInfoViewModel
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel
import com.quamelia.evritix.viewmodel.profile.SetPasswordViewModel
import com.quamelia.evritix.viewmodel.profile.UpdateUserProfileViewModel
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMetricsViewModel
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerViewModel
import com.quamelia.evritix.viewmodel.runningability.SetRunningAbilityViewModel
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel
import com.quamelia.evritix.viewmodel.videoplayer.VideoPlayerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Worked lookup: asking the map for LoginViewModel::class finds this entry. Calling get on its
     * Provider makes Dagger build a LoginViewModel with its injected dependencies and hand it back
     * typed as ViewModel. If LoginViewModel is unscoped, each get builds a new instance. The
     * parameter name, viewModel here and longer elsewhere, plays no part in the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateProfileViewModel::class)
    internal abstract fun bindCreateProfileViewModel(viewModel: CreateProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateProfileStepOneViewModel::class)
    internal abstract fun bindCreateProfileStepOneViewModel(viewModel: CreateProfileStepOneViewModel): ViewModel

    /**
     * Different classes get different entries and different providers, even when they sit in the
     * same package. They never share an instance through this map; any sharing would have to come
     * from a scope declared on the class itself.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateProfileStepTwoViewModel::class)
    internal abstract fun bindCreateProfileStepTwoViewModel(viewModel: CreateProfileStepTwoViewModel): ViewModel

    /**
     * The method name does not shape the binding. Only the annotations, the parameter type and the
     * return type do, so renaming a method here changes nothing in the graph, while changing the
     * key or the parameter does.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ETWViewModel::class)
    internal abstract fun bindETWViewModel(etwViewModel: ETWViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FragmentGuestModeImperialUnitsViewModel::class)
    internal abstract fun bindFragmentGuestModeImperialUnitsViewModel(viewModel: FragmentGuestModeImperialUnitsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanguageAwareViewModel::class)
    internal abstract fun bindLanguageAwareViewModel(languageAwareViewModel: LanguageAwareViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProgramsTabViewModel::class)
    internal abstract fun bindProgramsTabViewModel(programsTabViewModel: ProgramsTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SetFitnessGoalsViewModel::class)
    internal abstract fun bindSetFitnessGoalsViewModel(setFitnessGoalsViewModel: SetFitnessGoalsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SetRunningAbilityViewModel::class)
    internal abstract fun bindSetRunningAbilityViewModel(setRunningAbilityViewModel: SetRunningAbilityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserSelectionViewModel::class)
    internal abstract fun bindUserSelectionViewModel(viewModel: UserSelectionViewModel): ViewModel

    /**
     * The method name mentions an account, while the key and the parameter are
     * DeleteUserViewModel. The entry is stored and found under DeleteUserViewModel only, because
     * the key comes from the annotation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeleteUserViewModel::class)
    internal abstract fun bindDeleteAccountViewModel(viewModel: DeleteUserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterEtwViewModel::class)
    internal abstract fun bindFilterEtwViewModel(viewModel: FilterEtwViewModel): ViewModel

    /**
     * Dagger only builds the instance. Keeping one instance per screen, or keeping it across
     * configuration changes, depends on whatever stores the returned object, not on this binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LogOutModalViewModel::class)
    internal abstract fun bindLogOutModalViewModel(viewModel: LogOutModalViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountLandingViewModel::class)
    internal abstract fun bindAccountLandingViewModel(viewModel: AccountLandingViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountRegistrationViewModel::class)
    internal abstract fun bindAccountRegistrationViewModel(viewModel: AccountRegistrationViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    internal abstract fun bindForgotPasswordViewModel(viewModel: ForgotPasswordViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewPasswordViewModel::class)
    internal abstract fun bindNewPasswordViewModel(viewModel: NewPasswordViewModel):
            ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(CodeConfirmationViewModel::class)
    internal abstract fun bindCodeConfirmationViewModel(viewModel: CodeConfirmationViewModel):
            ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    internal abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeScreenViewModel::class)
    internal abstract fun bindWelcomeScreenViewModel(viewModel: WelcomeScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManagerMachineConnectionViewModel::class)
    internal abstract fun bindManagerMachineConnectionViewModel(viewModel: ManagerMachineConnectionViewModel): ViewModel

    /**
     * ShowingManagerMachineConnectionViewModel gets an entry of its own even though its name
     * contains ManagerMachineConnectionViewModel. Keys are compared as whole classes, so neither
     * entry can stand in for the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShowingManagerMachineConnectionViewModel::class)
    internal abstract fun bindShowingManagerMachineConnectionViewModel(viewModel: ShowingManagerMachineConnectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdjustRecommendationsViewModel::class)
    internal abstract fun bindAdjustRecommendationsViewModel(adjustRecommendationsViewModel: AdjustRecommendationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JustForYouViewModel::class)
    internal abstract fun bindJustForYouViewModel(viewModel: JustForYouViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ServiceInstructionViewModel::class)
    internal abstract fun bindServiceInstructionViewModel(viewModel: ServiceInstructionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppsAndServicesViewModel::class)
    internal abstract fun bindAppsAndServicesViewModel(viewModel: AppsAndServicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TroubleshootingViewModel::class)
    internal abstract fun bindTroubleshootingViewModel(viewModel: TroubleshootingViewModel): ViewModel
    /**
     * Bindings need not share a package. Classes from the profile, journal, rightdrawer and other
     * subpackages all feed the same map, and the imports are what let each key and parameter name
     * its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    internal abstract fun bindProfileViewModel(viewModel: ProfileViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopBarViewModel::class)
    internal abstract fun bindTopBarViewModel(viewModel: TopBarViewModel): ViewModel

    /**
     * Map keys match by exact class. A lookup for RightDrawerViewModel never yields
     * RightDrawerMachineViewModel, RightDrawerMetricsViewModel or the other right drawer classes,
     * even if they were related by inheritance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RightDrawerViewModel::class)
    internal abstract fun bindRightDrawerViewModel(viewModel: RightDrawerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RightDrawerMachineViewModel::class)
    internal abstract fun bindRightDrawerMachineViewModel(viewModel: RightDrawerMachineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RightDrawerMetricsViewModel::class)
    internal abstract fun bindRightDrawerMetricsViewModel(viewModel: RightDrawerMetricsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RightDrawerSubtitleViewModel::class)
    internal abstract fun bindRightDrawerSubtitleViewModel(viewModel: RightDrawerSubtitleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConsoleUpdateViewModel::class)
    internal abstract fun bindConsoleUpdateViewModel(viewModel: ConsoleUpdateViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileDetailsViewModel::class)
    internal abstract fun bindProfileDetailsViewModel(viewModel: ProfileDetailsViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PairUserViewModel::class)
    internal abstract fun bindPairUserViewModel(viewModel: PairUserViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileAboutViewModel::class)
    internal abstract fun bindProfileAboutViewModel(viewModel: ProfileAboutViewModel):
            ViewModel

    /**
     * The method name spells WiFi, while the class is WelcomeNoWifiViewModel. Only the class in
     * the annotation and in the parameter decides the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeNoWifiViewModel::class)
    internal abstract fun bindWelcomeNoWiFiViewModel(viewModel: WelcomeNoWifiViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InternetRequiredViewModel::class)
    internal abstract fun bindInternetRequiredViewModel(viewModel: InternetRequiredViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SwitchUserViewModel::class)
    internal abstract fun bindSwitchUserViewModel(viewModel: SwitchUserViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TargetsExplanationViewModel::class)
    internal abstract fun bindTargetsExplanationViewModel(viewModel: TargetsExplanationViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EntertainmentEtwInfoViewModel::class)
    internal abstract fun bindEntertainmentEtwInfoViewModel(viewModel: EntertainmentEtwInfoViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EntertainmentSelectionViewModel::class)
    internal abstract fun bindEntertainmentSelectionViewModel(viewModel: EntertainmentSelectionViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RightDrawerVolumeViewModel::class)
    internal abstract fun bindRightDrawerVolumeViewModel(rightDrawerVolumeViewModel: RightDrawerVolumeViewModel):
            ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(MusicPlayerViewModel::class)
    internal abstract fun bindMusicPlayerViewModel(viewModel: MusicPlayerViewModel):
            ViewModel

    /**
     * Dagger does not find ViewModel subclasses by package or by name. A class without a method in
     * this module, or in another installed module, has no entry, and a lookup for it finds no
     * provider.
     */
    @Binds
    @IntoMap
    @ViewModelKey(JournalViewModel::class)
    internal abstract fun bindJournalViewModel(viewModel: JournalViewModel): ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(EntryEventsViewModel::class)
    internal abstract fun bindEntryEventsViewModel(viewModel: EntryEventsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GeneralEventsViewModel::class)
    internal abstract fun bindGeneralEventsViewModel(viewModel: GeneralEventsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileInfoViewModel::class)
    internal abstract fun bindProfileInfoViewModel(viewModel: ProfileInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JournalOverviewViewModel::class)
    internal abstract fun bindJournalOverviewViewModel(viewModel: JournalOverviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JournalOverviewDetailsViewModel::class)
    internal abstract fun bindJournalOverviewDetailsViewModel(viewModel: JournalOverviewDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JournalOverviewLatestViewModel::class)
    internal abstract fun bindJournalOverviewLatestViewModel(viewModel: JournalOverviewLatestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MetricsSettingsMenuViewModel::class)
    internal abstract fun bindMetricsSettingsMenuViewModel(viewModel: MetricsSettingsMenuViewModel): ViewModel

    /**
     * The method name leaves out Menu, but the key and parameter are
     * MetricsSettingsMenuBluetoothViewModel. That class, MetricsSettingsMenuViewModel and
     * MetricsSettingsMenuModalViewModel are three separate keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MetricsSettingsMenuBluetoothViewModel::class)
    internal abstract fun bindMetricsSettingsBluetoothViewModel(viewModel: MetricsSettingsMenuBluetoothViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MetricsSettingsMenuModalViewModel::class)
    internal abstract fun bindMetricsSettingsMenuModalViewModel(viewModel: MetricsSettingsMenuModalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeSmsViewModel::class)
    internal abstract fun bindSChangeSmsViewModel(changeSmsViewModel: ChangeSmsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeSmsCodeViewModel::class)
    internal abstract fun bindSChangeSmsCodeViewModel(changeSmsCodeViewModel: ChangeSmsCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoPlayerViewModel::class)
    internal abstract fun bindsVideoPlayerViewModel(videoPlayerViewModel: VideoPlayerViewModel): ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(ChannelViewModel::class)
    internal abstract fun bindsChannelTabViewModel(channelViewModel: ChannelViewModel) : ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(ConnectGoogleFitViewModel::class)
    internal abstract fun bindConnectGoogleFitViewModel(connectGoogleFitViewModel: ConnectGoogleFitViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BindSmsViewModel::class)
    internal abstract fun bindBindSmsViewModel(bindSmsViewModel: BindSmsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BindSmsCodeViewModel::class)
    internal abstract fun bindBindSmsCodeViewModel(bindSmsCodeViewModel: BindSmsCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdateUserProfileViewModel::class)
    internal abstract fun bindUpdateUserProfileViewModel(viewModel: UpdateUserProfileViewModel):
            ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ChangeUserPasswordViewModel::class)
    internal abstract fun bindSChangeUserPasswordViewModel(changeUserPasswordViewModel:ChangeUserPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SetPasswordViewModel::class)
    internal abstract fun bindSSetPasswordViewModel(setPasswordViewModel:SetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppUpdateViewModel::class)
    internal abstract fun bindAppUpdateViewModel(viewModel: AppUpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdateRequiredViewModel::class)
    internal abstract fun bindUpdateRequiredViewModel(viewModel: UpdateRequiredViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PreviewViewModel::class)
    internal abstract fun bindPreviewViewModel(viewModel: PreviewViewModel): ViewModel

    /**
     * The key here is JrnyFilterViewModel, not FilterEtwViewModel, which is bound further up under
     * a similar method name. The two classes keep separate entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(JrnyFilterViewModel::class)
    internal abstract fun bindFilterViewModel(filterViewModel:JrnyFilterViewModel):ViewModel

    /**
     * SendAppDataViewModel comes from the support.ui package. Classes can come from any package
     * here, but each must be accessible from the code Dagger generates for the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SendAppDataViewModel::class)
    internal abstract fun bindSendAppDataViewModel(viewModel: SendAppDataViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScreenLockModalViewModel::class)
    internal abstract fun bindScreenLockModalViewModel(viewModel: ScreenLockModalViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScreenLockCodeViewModel::class)
    internal abstract fun bindScreenLockCodeViewModel(screenLockCodeViewModel:ScreenLockCodeViewModel):
            ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(WebViewViewModel::class)
    internal abstract fun bindWebViewViewModel(viewModel: WebViewViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EulaAcceptanceViewModel::class)
    internal abstract fun bindEulaAcceptanceViewModel(viewModel: EulaAcceptanceViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BiometricDataConsentViewModel::class)
    internal abstract fun bindBiometricDataConsentViewModel(viewModel: BiometricDataConsentViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HealthDataConsentViewModel::class)
    internal abstract fun bindHealthDataConsentViewModel(viewModel: HealthDataConsentViewModel):
            ViewModel

    /**
     * Dagger builds each entry's constructor dependencies when its provider is asked. Those
     * dependencies are still checked at compile time, so one that the graph lacks breaks the build
     * of the whole component, not just this screen.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HeadphoneForgetViewModel::class)
    internal abstract fun bindHeadphoneForgetViewModel(headphoneForgetViewModel: HeadphoneForgetViewModel):
            ViewModel

    /**
     * The method name refers to a EULA, while the key and parameter are DocWebViewModel. Lookups
     * use DocWebViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DocWebViewModel::class)
    internal abstract fun bindEulaWebViewModel(viewModel: DocWebViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JournalPastWorkoutsViewModel::class)
    internal abstract fun bindJournalPastWorkoutsViewModel(viewModel: JournalPastWorkoutsViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneBindingViewModel::class)
    internal abstract fun bindPhoneBindingViewModel(viewModel: PhoneBindingViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManageYourGoalsViewModel::class)
    internal abstract fun bindManageYourGoalsViewModel(viewModel: ManageYourGoalsViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManageGoalModalViewModel::class)
    internal abstract fun bindManageGoalModalViewModel(viewModel: ManageGoalModalViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembershipWebViewViewModel::class)
    internal abstract fun bindMembershipWebViewViewModel(membershipWebViewViewModel: MembershipWebViewViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivacyCenterPermissionsViewModel::class)
    internal abstract fun bindPrivacyCenterPermissionsViewModel(viewModel: PrivacyCenterPermissionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivacyCenterViewModel::class)
    internal abstract fun bindPrivacyCenterViewModel(viewModel: PrivacyCenterViewModel):
            ViewModel

    /**
     * The key is InfoTooltipViewModel, whatever the method name says. Asking the map for any other
     * class will not reach this provider.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InfoTooltipViewModel::class)
    internal abstract fun bindHintViewModel(viewModel: InfoTooltipViewModel):
            ViewModel

    /**
     * Nothing in this module makes an entry conditional. Every binding here, this one included, is
     * present in any component that installs the module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FeatureFlagViewModel::class)
    internal abstract fun bindFeatureFlagViewModel(viewModel: FeatureFlagViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutCompleteViewModel::class)
    internal abstract fun bindWorkoutCompleteViewModel(viewModel: WorkoutCompleteViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutInternetLostViewModel::class)
    internal abstract fun bindWorkoutInternetLostViewModel(viewModel: WorkoutInternetLostViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutNpsViewModel::class)
    internal abstract fun bindWorkoutNpsViewModel(viewModel: WorkoutNpsViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WxEntryViewModel::class)
    internal abstract fun bindWxEntryViewModel(viewModel: WxEntryViewModel):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WeightsOnboardingViewModel::class)
    internal abstract fun bindsWeightsWorkoutOnboardingViewModel(weightsOnboardingViewModel: WeightsOnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WeightsWorkoutMetricViewModel::class)
    internal abstract fun bindWeightsWorkoutMetricViewModel(weightsWorkoutMetricViewModel: WeightsWorkoutMetricViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WeightsWorkoutReminderViewModel::class)
    internal abstract fun bindWeightsWorkoutReminderViewModel(weightsWorkoutReminderViewModel: WeightsWorkoutReminderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WeightsOnboardingWelcomeViewModel::class)
    internal abstract fun bindWeightsOnboardingWelcomeViewModel(viewModel: WeightsOnboardingWelcomeViewModel):  ViewModel

    /**
     * Each entry is built only from bindings already in the graph. A constructor parameter the
     * graph cannot supply, such as a value known only where the screen is opened, fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CameraPreviewViewModel::class)
    internal abstract fun bindCameraPreviewViewModel(cameraPreviewViewModel: CameraPreviewViewModel): ViewModel

    /**
     * WeightsWorkoutViewModel from viewmodel.vay shares a prefix with
     * WeightsWorkoutMetricViewModel and WeightsWorkoutReminderViewModel from
     * ui.activeworkout.weightsworkout, but each is a different class. Each one is found only under
     * its own exact key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WeightsWorkoutViewModel::class)
    internal abstract fun bindWeightsWorkoutViewModel(weightsWorkoutViewModel: WeightsWorkoutViewModel): ViewModel
}
