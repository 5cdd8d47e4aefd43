/*
 * Supplies a DownloadCoachingScriptContract presenter to a Dagger graph. The factory keeps the
 * module and eight providers, among them network state, the coaching engine and two event
 * trackers. get() resolves each provider once per call, in argument order, and hands the values to
 * the static providesDownloadViFilesPresenter. That method delegates to the module's method and
 * refuses a null result. Nothing is cached, so each get() reaches the module again.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.analytics.util.tracker.ProgressBarEventTracker;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.ui.contract.DownloadCoachingScriptContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * The presenter type supplied is DownloadCoachingScriptContract.Presenter; the DownloadViFiles
 * wording appears only in member names, so callers bind against the contract type.
 */
public final class PresenterModule_ProvidesDownloadViFilesPresenterFactory
    implements Factory<DownloadCoachingScriptContract.Presenter> {
  /**
   * Receiver of the module's providesDownloadViFilesPresenter; held directly, not through a
   * Provider.
   */
  private final PresenterModule module;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<CoachingEngine> coachingEngineProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<ProgressBarEventTracker> progressBarEventTrackerProvider;

  /**
   * A second tracker, separate from progressBarEventTrackerProvider. Both are resolved on every
   * get(), so each presenter receives whatever instances those two providers return at that
   * moment.
   */
  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  /**
   * Only stores its arguments. Null providers are not caught here and would fail only once get()
   * dereferences them.
   */
  public PresenterModule_ProvidesDownloadViFilesPresenterFactory(PresenterModule module,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CoachingEngine> coachingEngineProvider, Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ProgressBarEventTracker> progressBarEventTrackerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    this.module = module;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.coachingEngineProvider = coachingEngineProvider;
    this.contextProvider = contextProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.progressBarEventTrackerProvider = progressBarEventTrackerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  /**
   * Resolution happens in the order written, network state first and app config storage last. An
   * exception from any provider ends the call before the module method runs.
   */
  @Override
  public DownloadCoachingScriptContract.Presenter get() {
    return providesDownloadViFilesPresenter(module, networkStateManagerProvider.get(), coachingEngineProvider.get(), contextProvider.get(), interactionListenerManagerProvider.get(), progressBarEventTrackerProvider.get(), jrnyEventTrackerProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get());
  }

  /**
   * Equivalent to the constructor with the same arguments; it adds no checks.
   */
  public static PresenterModule_ProvidesDownloadViFilesPresenterFactory create(PresenterModule module,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CoachingEngine> coachingEngineProvider, Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ProgressBarEventTracker> progressBarEventTrackerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    return new PresenterModule_ProvidesDownloadViFilesPresenterFactory(module, networkStateManagerProvider, coachingEngineProvider, contextProvider, interactionListenerManagerProvider, progressBarEventTrackerProvider, jrnyEventTrackerProvider, settingsManagerProvider, appConfigStorageProvider);
  }

  /**
   * Usable with already resolved values, without going through providers; the module instance is
   * the receiver and the rest follow the module method's parameter order.
   */
  public static DownloadCoachingScriptContract.Presenter providesDownloadViFilesPresenter(
      PresenterModule instance, NetworkStateManager networkStateManager,
      CoachingEngine coachingEngine, Context context,
      InteractionListenerManager interactionListenerManager,
      ProgressBarEventTracker progressBarEventTracker, JrnyEventTracker jrnyEventTracker,
      SettingsManager settingsManager, AppConfigStorage appConfigStorage) {
    // A null from the module's method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadViFilesPresenter(networkStateManager, coachingEngine, context, interactionListenerManager, progressBarEventTracker, jrnyEventTracker, settingsManager, appConfigStorage));
  }
}
