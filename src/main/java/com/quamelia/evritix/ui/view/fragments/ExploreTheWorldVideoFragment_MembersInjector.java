/*
 * Fills in the twelve dependency fields of an ExploreTheWorldVideoFragment from javax.inject
 * providers. A caller builds the injector through create or the constructor, then calls
 * injectMembers on each fragment. That method asks every provider for a value and hands it to a
 * static setter that writes one field. Two values, the volume mix manager and the build utilities,
 * go through BaseWorkoutFragment_MembersInjector's setters, and the other ten go through setters
 * declared here. The providers are the only state and are never replaced after construction, so
 * one injector can serve many fragments.
 */
package com.quamelia.evritix.ui.view.fragments;

import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;
import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.injection.ViewModelFactory;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each field holds a Provider rather than a value, so a fresh get() happens on every injectMembers
 * call. Whether that returns a new or a shared object depends on how the binding is scoped, which
 * this class does not decide.
 */
public final class ExploreTheWorldVideoFragment_MembersInjector implements MembersInjector<ExploreTheWorldVideoFragment> {
  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<ETWWorkoutMixin.Presenter> presenterProvider;

  private final Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<WorkoutServiceWrapper> workoutServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<RightDrawerTabTracker> drawerTrackerProvider;

  private final Provider<MetricBarSettingsTabTracker> metricBarTabTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Stores the twelve providers in the same order as the fields and as create's parameters. No
   * argument is checked for null here, so a null provider only fails later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ExploreTheWorldVideoFragment_MembersInjector(
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<ETWWorkoutMixin.Presenter> presenterProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WorkoutServiceWrapper> workoutServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<RightDrawerTabTracker> drawerTrackerProvider,
      Provider<MetricBarSettingsTabTracker> metricBarTabTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.activeWorkoutMetricsManagerProvider = activeWorkoutMetricsManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.drawerTrackerProvider = drawerTrackerProvider;
    this.metricBarTabTrackerProvider = metricBarTabTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * A static factory taking the same twelve providers in the same order. It does nothing beyond
   * calling the constructor, and it returns the interface type so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<ExploreTheWorldVideoFragment> create(
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<ETWWorkoutMixin.Presenter> presenterProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WorkoutServiceWrapper> workoutServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<RightDrawerTabTracker> drawerTrackerProvider,
      Provider<MetricBarSettingsTabTracker> metricBarTabTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new ExploreTheWorldVideoFragment_MembersInjector(volumeMixManagerProvider, buildUtilsProvider, presenterProvider, activeWorkoutMetricsManagerProvider, firebaseConfigRepositoryProvider, viewModelFactoryProvider, workoutServiceProvider, networkStateManagerProvider, interactionListenerManagerProvider, drawerTrackerProvider, metricBarTabTrackerProvider, settingsManagerProvider);
  }

  /**
   * Resolves and assigns one dependency per line, top to bottom, so each provider's get() runs
   * exactly once per call. If a get() throws, the fields set before it keep their new values and
   * the later ones stay as they were, leaving the fragment partly injected. Calling it again on
   * the same fragment overwrites all twelve fields with whatever the providers return at that
   * time.
   */
  @Override
  public void injectMembers(ExploreTheWorldVideoFragment instance) {
    // The first two members are written by the base-class injector's static setters rather than by
    // setters in this class, and this fragment is passed to them as the target.
    BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, volumeMixManagerProvider.get());
    BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
    // From here on, each value is set through a setter declared in this class.
    injectPresenter(instance, presenterProvider.get());
    injectActiveWorkoutMetricsManager(instance, activeWorkoutMetricsManagerProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkoutService(instance, workoutServiceProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectInteractionListenerManager(instance, interactionListenerManagerProvider.get());
    injectDrawerTracker(instance, drawerTrackerProvider.get());
    injectMetricBarTabTracker(instance, metricBarTabTrackerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Each setter writes straight into a field of the fragment, so that field must be visible from
   * this package. No null check is made: a null value is stored as it is, and a null instance
   * throws a NullPointerException.
   */
  public static void injectPresenter(ExploreTheWorldVideoFragment instance,
      ETWWorkoutMixin.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActiveWorkoutMetricsManager(ExploreTheWorldVideoFragment instance,
      ActiveWorkoutMetricsManager activeWorkoutMetricsManager) {
    instance.activeWorkoutMetricsManager = activeWorkoutMetricsManager;
  }

  public static void injectFirebaseConfigRepository(ExploreTheWorldVideoFragment instance,
      FirebaseConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }

  public static void injectViewModelFactory(ExploreTheWorldVideoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The value comes from workoutServiceProvider, the fifth provider that injectMembers resolves
   * through this class's own setters.
   */
  public static void injectWorkoutService(ExploreTheWorldVideoFragment instance,
      WorkoutServiceWrapper workoutService) {
    instance.workoutService = workoutService;
  }

  public static void injectNetworkStateManager(ExploreTheWorldVideoFragment instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectInteractionListenerManager(ExploreTheWorldVideoFragment instance,
      InteractionListenerManager interactionListenerManager) {
    instance.interactionListenerManager = interactionListenerManager;
  }

  public static void injectDrawerTracker(ExploreTheWorldVideoFragment instance,
      RightDrawerTabTracker drawerTracker) {
    instance.drawerTracker = drawerTracker;
  }

  public static void injectMetricBarTabTracker(ExploreTheWorldVideoFragment instance,
      MetricBarSettingsTabTracker metricBarTabTracker) {
    instance.metricBarTabTracker = metricBarTabTracker;
  }

  /**
   * Settings manager is the last member that injectMembers assigns. If any earlier provider
   * throws, for example the drawer tracker's, settingsManager is left unset on that fragment.
   */
  public static void injectSettingsManager(ExploreTheWorldVideoFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
