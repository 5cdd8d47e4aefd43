/*
 * Supplies InteractionListenerManager from a ScreenDimmingManager, a UserSelectionManager and an
 * InteractionsThresholdLogger. The factory holds the module and one Provider for each input. It
 * resolves them lazily on get(), in that order, and hands them to the module through
 * provideInteractionListenerManager, which fails on a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.InteractionsThresholdLogger;
import com.quamelia.evritix.managers.ScreenDimmingManager;
import com.quamelia.evritix.managers.UserSelectionManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInteractionListenerManagerFactory implements Factory<InteractionListenerManager> {
  private final AppModule module;

  /**
   * Resolved on every get(), so this factory uses whatever ScreenDimmingManager the provider
   * returns at that moment.
   */
  private final Provider<ScreenDimmingManager> screenDimmingManagerProvider;

  private final Provider<UserSelectionManager> userSelectionManagerProvider;

  private final Provider<InteractionsThresholdLogger> interactionsThresholdLoggerProvider;

  public AppModule_ProvideInteractionListenerManagerFactory(AppModule module,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<InteractionsThresholdLogger> interactionsThresholdLoggerProvider) {
    this.module = module;
    this.screenDimmingManagerProvider = screenDimmingManagerProvider;
    this.userSelectionManagerProvider = userSelectionManagerProvider;
    this.interactionsThresholdLoggerProvider = interactionsThresholdLoggerProvider;
  }

  @Override
  public InteractionListenerManager get() {
    // The screen dimming manager, user selection manager and threshold logger are obtained in that
    // order; an exception from any of them stops the chain before the module runs.
    return provideInteractionListenerManager(module, screenDimmingManagerProvider.get(), userSelectionManagerProvider.get(), interactionsThresholdLoggerProvider.get());
  }

  public static AppModule_ProvideInteractionListenerManagerFactory create(AppModule module,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<UserSelectionManager> userSelectionManagerProvider,
      Provider<InteractionsThresholdLogger> interactionsThresholdLoggerProvider) {
    // Constructor equivalent; the provider references are stored unchecked.
    return new AppModule_ProvideInteractionListenerManagerFactory(module, screenDimmingManagerProvider, userSelectionManagerProvider, interactionsThresholdLoggerProvider);
  }

  /**
   * Direct entry point for callers that hold the three values; it alone invokes the module.
   */
  public static InteractionListenerManager provideInteractionListenerManager(AppModule instance,
      ScreenDimmingManager screenDimmingManager, UserSelectionManager userSelectionManager,
      InteractionsThresholdLogger interactionsThresholdLogger) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionListenerManager(screenDimmingManager, userSelectionManager, interactionsThresholdLogger));
  }
}
