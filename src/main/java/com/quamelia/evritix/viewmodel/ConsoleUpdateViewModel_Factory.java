/*
 * Produces ConsoleUpdateViewModel instances from ten providers covering machine and console
 * connections, session, API, analytics, settings, build information and an Android Context. get()
 * resolves each provider once per call and hands the values through newInstance to the view model
 * constructor, while create and the public constructor only store the providers. Field and
 * parameter names differ in places: connectionManagerProvider feeds machineConnectionWrapper, and
 * workoutServiceProvider feeds consoleConnectionWrapper. Match them by type and position when
 * editing.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Nothing is cached, so two get() calls give two separate view models.
 */
public final class ConsoleUpdateViewModel_Factory implements Factory<ConsoleUpdateViewModel> {
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Despite its name, this provider yields a ConsoleConnectionWrapper, which becomes the second
   * constructor argument.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public ConsoleUpdateViewModel_Factory(Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    // Only stores the providers; none of them is called until get().
    this.connectionManagerProvider = connectionManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.contextProvider = contextProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public ConsoleUpdateViewModel get() {
    // Providers are called left to right in constructor order. If one throws, the later ones are
    // skipped and no view model is produced.
    return newInstance(connectionManagerProvider.get(), workoutServiceProvider.get(), sessionStoreProvider.get(), apiWrapperProvider.get(), legacyAnalyticsMgrProvider.get(), contextProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static twin of the public constructor with an identical parameter order.
   */
  public static ConsoleUpdateViewModel_Factory create(
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new ConsoleUpdateViewModel_Factory(connectionManagerProvider, workoutServiceProvider, sessionStoreProvider, apiWrapperProvider, legacyAnalyticsMgrProvider, contextProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider, settingsManagerProvider, buildUtilsProvider);
  }

  /**
   * Parameter order is the contract with the view model constructor. The Context sits sixth,
   * between the analytics manager and the interaction listener manager.
   */
  public static ConsoleUpdateViewModel newInstance(
      MachineConnectionWrapper machineConnectionWrapper,
      ConsoleConnectionWrapper consoleConnectionWrapper, SessionStore sessionStore,
      ApiWrapper apiWrapper, LegacyAnalyticsMgr legacyAnalyticsMgr, Context context,
      InteractionListenerManager interactionListenerManager, JrnyEventTracker jrnyEventTracker,
      SettingsManager settingsManager, BuildUtils buildUtils) {
    return new ConsoleUpdateViewModel(machineConnectionWrapper, consoleConnectionWrapper, sessionStore, apiWrapper, legacyAnalyticsMgr, context, interactionListenerManager, jrnyEventTracker, settingsManager, buildUtils);
  }
}
