/*
 * Supplies a FloatingMetricsWorkoutToolkit to Dagger by collecting eleven dependencies from their
 * providers and handing them to the MetricsModule method providesFloatingMetricsWorkoutToolkit.
 * The dependencies are a MachineConnectionWrapper, three workout managers (MaxTrainer,
 * SbcTreadmill and CBike), AudioPlaybackManager, MusicManager, LegacyAnalyticsMgr,
 * MetricBarSettingsTabTracker, JrnyEventTracker, UserSelectionManager and
 * LauncherBroadcastManager. get() resolves all eleven and calls the static
 * providesFloatingMetricsWorkoutToolkit, which makes the module call and rejects a null result.
 * create and that static method let other code build the factory or the toolkit directly. The
 * factory keeps only final fields, so each get() repeats the full sequence.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.UserSelectionManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager;
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager;
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsWorkoutToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class MetricsModule_ProvidesFloatingMetricsWorkoutToolkitFactory
    implements Factory<FloatingMetricsWorkoutToolkit> {
  /**
   * Module instance whose providesFloatingMetricsWorkoutToolkit builds the result; it is passed as
   * the instance argument to the static method.
   */
  private final MetricsModule module;

  /**
   * Feeds the machineConnectionWrapper parameter of the module method.
   */
  private final Provider<MachineConnectionWrapper> connectionWrapperProvider;

  private final Provider<MaxTrainerWorkoutManager> maxTrainerWorkoutManagerProvider;

  /**
   * Holds the SbcTreadmillWorkoutManager binding, which is passed on as treadmillWorkoutManager.
   */
  private final Provider<SbcTreadmillWorkoutManager> treadmillWorkoutManagerProvider;

  private final Provider<CBikeWorkoutManager> cBikeWorkoutManagerProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<MetricBarSettingsTabTracker> metricBarSettingsTabTrackerProvider;

  /**
   * JrnyEventTracker comes from the jrny.analytics.tracker package rather than the application's
   * own packages.
   */
  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<UserSelectionManager> userSelectionManagerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * Stores all twelve references as given; no provider is called and none is checked for null
   * until get() runs, so a null provider shows up only then, as a NullPointerException.
   */
  public MetricsModule_ProvidesFloatingMetricsWorkoutToolkitFactory(
      MetricsModule module,
      Provider<MachineConnectionWrapper> connectionWrapperProvider,
      Provider<MaxTrainerWorkoutManager> maxTrainerWorkoutManagerProvider,
      Provider<SbcTreadmillWorkoutManager> treadmillWorkoutManagerProvider,
      Provider<CBikeWorkoutManager> cBikeWorkoutManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MetricBarSettingsTabTracker> metricBarSettingsTabTrackerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider) {
    this.module = module;
    this.connectionWrapperProvider = connectionWrapperProvider;
    this.maxTrainerWorkoutManagerProvider = maxTrainerWorkoutManagerProvider;
    this.treadmillWorkoutManagerProvider = treadmillWorkoutManagerProvider;
    this.cBikeWorkoutManagerProvider = cBikeWorkoutManagerProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.metricBarSettingsTabTrackerProvider = metricBarSettingsTabTrackerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.userSelectionManagerProvider = userSelectionManagerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
  }

  @Override
  public FloatingMetricsWorkoutToolkit get() {
    // Each get() makes eleven provider calls, left to right in the order listed, followed by one
    // module call. If, say, the fifth provider (AudioPlaybackManager) throws, the remaining six
    // are never queried and no toolkit is produced.
    return providesFloatingMetricsWorkoutToolkit(
        module,
        connectionWrapperProvider.get(),
        maxTrainerWorkoutManagerProvider.get(),
        treadmillWorkoutManagerProvider.get(),
        cBikeWorkoutManagerProvider.get(),
        audioPlaybackManagerProvider.get(),
        musicManagerProvider.get(),
        legacyAnalyticsMgrProvider.get(),
        metricBarSettingsTabTrackerProvider.get(),
        jrnyEventTrackerProvider.get(),
        userSelectionManagerProvider.get(),
        launcherBroadcastManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve arguments in the same order.
   */
  public static MetricsModule_ProvidesFloatingMetricsWorkoutToolkitFactory create(
      MetricsModule module,
      Provider<MachineConnectionWrapper> connectionWrapperProvider,
      Provider<MaxTrainerWorkoutManager> maxTrainerWorkoutManagerProvider,
      Provider<SbcTreadmillWorkoutManager> treadmillWorkoutManagerProvider,
      Provider<CBikeWorkoutManager> cBikeWorkoutManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MetricBarSettingsTabTracker> metricBarSettingsTabTrackerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider) {
    return new MetricsModule_ProvidesFloatingMetricsWorkoutToolkitFactory(
        module,
        connectionWrapperProvider,
        maxTrainerWorkoutManagerProvider,
        treadmillWorkoutManagerProvider,
        cBikeWorkoutManagerProvider,
        audioPlaybackManagerProvider,
        musicManagerProvider,
        legacyAnalyticsMgrProvider,
        metricBarSettingsTabTrackerProvider,
        jrnyEventTrackerProvider,
        userSelectionManagerProvider,
        launcherBroadcastManagerProvider);
  }

  /**
   * Lets code that already holds the eleven dependencies obtain the toolkit without a Provider.
   * Every parameter type is distinct, so a misordered call fails to compile unless one type is
   * assignable to another.
   */
  public static FloatingMetricsWorkoutToolkit providesFloatingMetricsWorkoutToolkit(
      MetricsModule instance,
      MachineConnectionWrapper machineConnectionWrapper,
      MaxTrainerWorkoutManager maxTrainerWorkoutManager,
      SbcTreadmillWorkoutManager treadmillWorkoutManager,
      CBikeWorkoutManager cBikeWorkoutManager,
      AudioPlaybackManager audioPlaybackManager,
      MusicManager musicManager,
      LegacyAnalyticsMgr legacyAnalyticsMgr,
      MetricBarSettingsTabTracker metricBarSettingsTabTracker,
      JrnyEventTracker jrnyEventTracker,
      UserSelectionManager userSelectionManager,
      LauncherBroadcastManager launcherBroadcastManager) {
    // Arguments go to the module unchanged and in parameter order; checkNotNullFromProvides throws
    // a NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingMetricsWorkoutToolkit(
            machineConnectionWrapper,
            maxTrainerWorkoutManager,
            treadmillWorkoutManager,
            cBikeWorkoutManager,
            audioPlaybackManager,
            musicManager,
            legacyAnalyticsMgr,
            metricBarSettingsTabTracker,
            jrnyEventTracker,
            userSelectionManager,
            launcherBroadcastManager));
  }
}
