/*
 * Supplies the RunSocialPlayerMIP presenter by calling
 * PresenterModule.providesRunSocialPlayerMIPPresenter with four dependencies taken from providers.
 * The factory is built through create or the constructor; each get resolves the providers in
 * parameter order and passes the results through the static method, which rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.ui.contract.RunSocialPlayerMIPContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory implements Factory<RunSocialPlayerMIPContract.Presenter> {
  private final PresenterModule module;

  /**
   * Typed MachineConnectionWrapper; the name follows the machineConnectionManager parameter, not
   * the type.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * Stores the providers without resolving or checking them; a null one surfaces only when get
   * runs.
   */
  public PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory(PresenterModule module,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider) {
    this.module = module;
    this.machineConnectionManagerProvider = machineConnectionManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
  }

  @Override
  public RunSocialPlayerMIPContract.Presenter get() {
    // Providers resolve left to right, so a provider that throws stops the rest and the module is
    // never called.
    return providesRunSocialPlayerMIPPresenter(module, machineConnectionManagerProvider.get(), musicManagerProvider.get(), interactionListenerManagerProvider.get(), launcherBroadcastManagerProvider.get());
  }

  public static PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory create(PresenterModule module,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider) {
    return new PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory(module, machineConnectionManagerProvider, musicManagerProvider, interactionListenerManagerProvider, launcherBroadcastManagerProvider);
  }

  /**
   * For callers that already hold the instances; the arguments pass unchecked to the module.
   */
  public static RunSocialPlayerMIPContract.Presenter providesRunSocialPlayerMIPPresenter(
      PresenterModule module, MachineConnectionWrapper machineConnectionManager,
      MusicManager musicManager, InteractionListenerManager interactionListenerManager,
      LauncherBroadcastManager launcherBroadcastManager) {
    // Throws a NullPointerException when the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.providesRunSocialPlayerMIPPresenter(machineConnectionManager, musicManager, interactionListenerManager, launcherBroadcastManager));
  }
}
