/*
 * Builds UpdateUserProfileViewModel objects for Dagger from ten providers: the Android Context,
 * two validators, session and user-session services, machine connection, analytics, API access,
 * interaction listeners and settings. The constructor and create only store the providers, so
 * nothing is resolved until get. Each get call asks every provider once and hands the results to
 * newInstance. newInstance skips the providers entirely, so a caller that already holds the
 * instances can build the view model directly. Whether the ten values are shared across calls or
 * fresh each time depends on how each provider is bound, not on this class.
 */
package com.quamelia.evritix.viewmodel.profile;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.util.validator.NameValidator;
import com.quamelia.evritix.util.validator.WeightValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserProfileViewModel_Factory implements Factory<UpdateUserProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WeightValidator> weightValidatorProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  /**
   * Holds the provider of the MachineConnectionWrapper that reaches the view model as its
   * connectionManager argument.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Holds the provider of the LegacyAnalyticsMgr passed on as analyticsManager.
   */
  private final Provider<LegacyAnalyticsMgr> analyticsManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<NameValidator> nameValidatorProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Stores the providers without calling them. A null provider is therefore only noticed as a
   * NullPointerException when get runs.
   */
  public UpdateUserProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<WeightValidator> weightValidatorProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<NameValidator> nameValidatorProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.weightValidatorProvider = weightValidatorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.nameValidatorProvider = nameValidatorProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public UpdateUserProfileViewModel get() {
    // Java evaluates these calls left to right, so the providers are asked in declaration order,
    // Context first and SettingsManager last. If one throws, the later ones are not called and no
    // view model is made.
    return newInstance(contextProvider.get(), weightValidatorProvider.get(), sessionStoreProvider.get(), userSessionServiceProvider.get(), connectionManagerProvider.get(), analyticsManagerProvider.get(), apiWrapperProvider.get(), nameValidatorProvider.get(), interactionListenerManagerProvider.get(), settingsManagerProvider.get());
  }

  public static UpdateUserProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WeightValidator> weightValidatorProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<NameValidator> nameValidatorProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    // Equivalent to calling the constructor directly; no provider is invoked yet.
    return new UpdateUserProfileViewModel_Factory(contextProvider, weightValidatorProvider, sessionStoreProvider, userSessionServiceProvider, connectionManagerProvider, analyticsManagerProvider, apiWrapperProvider, nameValidatorProvider, interactionListenerManagerProvider, settingsManagerProvider);
  }

  /**
   * The arguments are positional and must line up with the UpdateUserProfileViewModel constructor.
   * Adding or removing a dependency means changing the fields, constructor, create, get and this
   * method together.
   */
  public static UpdateUserProfileViewModel newInstance(Context context,
      WeightValidator weightValidator, SessionStore sessionStore,
      UserSessionService userSessionService, MachineConnectionWrapper connectionManager,
      LegacyAnalyticsMgr analyticsManager, ApiWrapper apiWrapper, NameValidator nameValidator,
      InteractionListenerManager interactionListenerManager, SettingsManager settingsManager) {
    return new UpdateUserProfileViewModel(context, weightValidator, sessionStore, userSessionService, connectionManager, analyticsManager, apiWrapper, nameValidator, interactionListenerManager, settingsManager);
  }
}
