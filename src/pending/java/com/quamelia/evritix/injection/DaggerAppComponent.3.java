package com.quamelia.evritix.injection;

import com.quamelia.evritix.injection.module.AppModule_ProvidesBuildUtilsFactory;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutFragment;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment_MembersInjector;
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment;
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment_MembersInjector;
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment;
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment;
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment;
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuFragment;
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment;
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMachineFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMachineFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerSubtitleFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerSubtitleFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.RightDrawerVolumeFragment;
import com.quamelia.evritix.ui.view.fragments.RightDrawerVolumeFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment;
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.journal.JournalPastWorkoutsFragment;
import com.quamelia.evritix.ui.view.fragments.journal.JournalPastWorkoutsFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsCodeFragment;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsCodeFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsConfirmFragment;
import com.quamelia.evritix.ui.view.fragments.profile.BindSmsConfirmFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsCodeFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsCodeFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsConfirmFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ChangeSmsConfirmFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterFragment;
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileAboutFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileAboutFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileInfoFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileInfoFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSecurityFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSecurityFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSetPasswordFragment;
import com.quamelia.evritix.ui.view.fragments.profile.ProfileSetPasswordFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.MaintenanceReminderModalFragment;
import com.quamelia.evritix.ui.view.modal.MaintenanceReminderModalFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal;
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal_MembersInjector;

/**
 * Holds the component implementations. The nested FragmentComponentImpl sets fields on fragments
 * and modals from the app component and the config-persistent component.
 */
public final class DaggerAppComponent  {

  /**
   * Injects members into fragments and modals using the app and config-persistent components.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    /**
     * App-wide bindings read by every injector here: the view model factory, managers, trackers,
     * settings, analytics and the module used for build utils.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Every presenter injected below is drawn from this component. All other dependencies come
     * from appComponentImpl, so moving a presenter binding means changing which field these calls
     * read.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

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
  }
}
