/*
 * Builds an EntryContract.Presenter for Dagger by taking one value from each of fifteen providers
 * and passing them, with a PresenterModule, to that module's providesEntryPresenter method. The
 * constructor or the static create method stores the module and the providers unresolved. Each get
 * call then resolves every provider again and forwards the values through the static
 * providesEntryPresenter, which rejects a null result. This class caches nothing, so whether
 * callers share one presenter depends on how the surrounding provider chain is scoped.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider;
import com.quamelia.evritix.managers.AppConfigManager;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.ui.contract.EntryContract;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class PresenterModule_ProvidesEntryPresenterFactory
    implements Factory<EntryContract.Presenter> {
  /**
   * The module does the actual construction; it is held directly rather than through a Provider,
   * so the same module instance serves every get call.
   */
  private final PresenterModule module;

  /**
   * The provider fields from here on are kept unresolved, so no dependency is created until get
   * runs; each one is read exactly once per get call.
   */
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * The name lacks the extra Provider suffix its neighbours have because the type itself already
   * ends in Provider; the field is still a javax.inject.Provider that get unwraps to a
   * FirebaseConfigRepositoryProvider value.
   */
  private final Provider<FirebaseConfigRepositoryProvider> firebaseConfigRepositoryProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Stores the references without checking them, so a null provider passed here only fails with a
   * NullPointerException later, when get calls it.
   */
  public PresenterModule_ProvidesEntryPresenterFactory(
      PresenterModule module,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<FirebaseConfigRepositoryProvider> firebaseConfigRepositoryProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.contextProvider = contextProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public EntryContract.Presenter get() {
    // Java evaluates these arguments left to right, so dependencies are created in the declared
    // order, user session first and build utilities last. Any side effects of creating one
    // dependency therefore happen before the next is requested. The order must also line up with
    // the parameter list of the static method below.
    return providesEntryPresenter(
        module,
        userSessionServiceProvider.get(),
        machineConnectionWrapperProvider.get(),
        networkStateManagerProvider.get(),
        contextProvider.get(),
        launcherBroadcastManagerProvider.get(),
        firebaseConfigRepositoryProvider.get(),
        assetManagerBroadcastManagerProvider.get(),
        jrnyEventTrackerProvider.get(),
        interactionListenerManagerProvider.get(),
        settingsManagerProvider.get(),
        appConfigStorageProvider.get(),
        genericErrorUtilProvider.get(),
        appConfigManagerProvider.get(),
        languageManagerProvider.get(),
        buildUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting wiring code obtain a factory without naming the
   * constructor. It takes the same sixteen arguments in the same order and adds no checks of its
   * own.
   */
  public static PresenterModule_ProvidesEntryPresenterFactory create(
      PresenterModule module,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<FirebaseConfigRepositoryProvider> firebaseConfigRepositoryProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new PresenterModule_ProvidesEntryPresenterFactory(
        module,
        userSessionServiceProvider,
        machineConnectionWrapperProvider,
        networkStateManagerProvider,
        contextProvider,
        launcherBroadcastManagerProvider,
        firebaseConfigRepositoryProvider,
        assetManagerBroadcastManagerProvider,
        jrnyEventTrackerProvider,
        interactionListenerManagerProvider,
        settingsManagerProvider,
        appConfigStorageProvider,
        genericErrorUtilProvider,
        appConfigManagerProvider,
        languageManagerProvider,
        buildUtilsProvider);
  }

  /**
   * Lets code that already holds resolved values build the presenter without Provider wrappers.
   * get delegates here, so both routes share the same null check. The parameter named instance is
   * the module whose method actually builds the presenter.
   */
  public static EntryContract.Presenter providesEntryPresenter(
      PresenterModule instance,
      UserSessionService userSessionService,
      MachineConnectionWrapper machineConnectionWrapper,
      NetworkStateManager networkStateManager,
      Context context,
      LauncherBroadcastManager launcherBroadcastManager,
      FirebaseConfigRepositoryProvider firebaseConfigRepositoryProvider,
      AssetManagerBroadcastManager assetManagerBroadcastManager,
      JrnyEventTracker jrnyEventTracker,
      InteractionListenerManager interactionListenerManager,
      SettingsManager settingsManager,
      AppConfigStorage appConfigStorage,
      GenericErrorUtil genericErrorUtil,
      AppConfigManager appConfigManager,
      LanguageManager languageManager,
      BuildUtils buildUtils) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null presenter fails here instead of reaching an injection site. The module's own
    // parameter order differs from this method's only by the leading module argument, which is
    // dropped.
    return Preconditions.checkNotNullFromProvides(
        instance.providesEntryPresenter(
            userSessionService,
            machineConnectionWrapper,
            networkStateManager,
            context,
            launcherBroadcastManager,
            firebaseConfigRepositoryProvider,
            assetManagerBroadcastManager,
            jrnyEventTracker,
            interactionListenerManager,
            settingsManager,
            appConfigStorage,
            genericErrorUtil,
            appConfigManager,
            languageManager,
            buildUtils));
  }
}
