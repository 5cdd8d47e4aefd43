package com.quamelia.evritix.injection;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBuildUtilsFactory;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment;
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment;
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment;
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragment;
import com.quamelia.evritix.ui.view.fragments.AccountRegistrationFragment;
import com.quamelia.evritix.ui.view.fragments.AdjustRecommendationsDialogFragment;
import com.quamelia.evritix.ui.view.fragments.ChangeUserPasswordFragment;
import com.quamelia.evritix.ui.view.fragments.ChangeUserPasswordFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ChannelFragment;
import com.quamelia.evritix.ui.view.fragments.ChannelFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragment;
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateFragment;
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.EntertainmentEtwInfoFragment;
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment;
import com.quamelia.evritix.ui.view.fragments.InfoTooltipFragment;
import com.quamelia.evritix.ui.view.fragments.InfoTooltipFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.InternetRequiredFragment;
import com.quamelia.evritix.ui.view.fragments.JournalFragment;
import com.quamelia.evritix.ui.view.fragments.JournalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragment;
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.NewPasswordFragment;
import com.quamelia.evritix.ui.view.fragments.PhoneBindingFragment;
import com.quamelia.evritix.ui.view.fragments.PreviewFragment;
import com.quamelia.evritix.ui.view.fragments.PreviewFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment;
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.SplashFragment;
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment;
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WelcomeNoWifiFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment;
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewDetailsFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewDetailsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewLatestWorkoutFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalOverviewLatestWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryDetailsFragment;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryDetailsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryListFragment;
import com.quamelia.evritix.ui.view.fragments.journal.WorkoutHistoryListFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment;
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileDetailsFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileDetailsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment;
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateConfirmationModal;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateConfirmationModal_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment;
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.DeleteUserModalFragment;
import com.quamelia.evritix.ui.view.modal.DeleteUserModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.LogoutModalFragment;
import com.quamelia.evritix.ui.view.modal.LogoutModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.ManageGoalModalFragment;
import com.quamelia.evritix.ui.view.modal.ManageGoalModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.WorkoutInternetLostModalFragment;

/*
 * Generated dependency wiring for the app. FragmentComponentImpl implements the
 * fragment injection entry points and pushes view model factories, presenters and
 * build utilities into each fragment or modal.
 */
public final class DaggerAppComponent {
  /**
   * Bindings come from two parents: app-wide objects from appComponentImpl and presenters from
   * configPersistentComponentImpl. A fragment gets objects with the lifetimes of whichever parent
   * supplies them.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Source of the view model factory, volume mix manager, workout metrics manager and app
     * module. Every fragment injected here shares this one reference.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Source of the tachometer and workout summary presenters. This is the only place fragments
     * reach that component.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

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
  }
}
