package com.quamelia.evritix.injection;
import com.quamelia.evritix.support.ui.SendAppDataFragment;
import com.quamelia.evritix.support.ui.SendAppDataFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutContainerFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutContainerFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingContainerFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingContainerFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryExercisesFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryExercisesFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryOverviewFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryOverviewFragment_MembersInjector;
import com.quamelia.evritix.ui.targets.TargetsExplanationFragment;
import com.quamelia.evritix.ui.targets.TargetsExplanationFragment_MembersInjector;
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment;
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment_MembersInjector;
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment;
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment_MembersInjector;
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment;
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragment;
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.AccountRegistrationFragment;
import com.quamelia.evritix.ui.view.fragments.AccountRegistrationFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.BaseServiceConnectFragment;
import com.quamelia.evritix.ui.view.fragments.BaseServiceConnectFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragment;
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.EntertainmentEtwInfoFragment;
import com.quamelia.evritix.ui.view.fragments.EntertainmentEtwInfoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment;
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.InternetRequiredFragment;
import com.quamelia.evritix.ui.view.fragments.InternetRequiredFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment;
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment;
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuBluetoothFragment;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuBluetoothFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.PhoneBindingFragment;
import com.quamelia.evritix.ui.view.fragments.PhoneBindingFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ServiceInstructionFragment;
import com.quamelia.evritix.ui.view.fragments.ServiceInstructionFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.SplashFragment;
import com.quamelia.evritix.ui.view.fragments.SplashFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WelcomeNoWifiFragment;
import com.quamelia.evritix.ui.view.fragments.WelcomeNoWifiFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WelcomeScreenFragment;
import com.quamelia.evritix.ui.view.fragments.WelcomeScreenFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.AppsAndServicesFragment;
import com.quamelia.evritix.ui.view.fragments.profile.AppsAndServicesFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.FeatureFlagFragment;
import com.quamelia.evritix.ui.view.fragments.profile.FeatureFlagFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterPermissionsFragment;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterPermissionsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment;
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ScreenLockModalFragment;
import com.quamelia.evritix.ui.view.modal.ScreenLockModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment;
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetFragment;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment_MembersInjector;

/**
 * Dagger entry point for the app's component graph. It holds the fragment-level component
 * implementation shown here as a nested class.
 */
public final class DaggerAppComponent {

  /**
   * Fragment-scoped component. It creates no objects of its own: every inject method only copies
   * values from a parent component's providers into fields of a fragment the caller already built.
   * Each method returns the same instance it was given, so a call can be used inline.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Parent component that supplies almost every binding in this class. Each inject method reads
     * a provider field from it at injection time, not at construction time. A provider swapped in
     * the parent before a fragment attaches is therefore the one that fragment gets.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent component for bindings that must follow the config-persistent lifetime. In the shown
     * code only the two weights-workout summary fragments read from it. Clearing it would break
     * only their presenter injection.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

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
  }
}
