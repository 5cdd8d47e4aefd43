/*
 * Supplies QualtricsScreenManager by resolving the InteractionListenerManager provider on each
 * get() call and passing the result to AppModule.provideQualtricsScreenManager. A null from the
 * module is turned into an exception.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQualtricsScreenManagerFactory implements Factory<QualtricsScreenManager> {
  private final AppModule module;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  public AppModule_ProvideQualtricsScreenManagerFactory(AppModule module,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.module = module;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public QualtricsScreenManager get() {
    // The listener manager is resolved on every call, not when the factory is built.
    return provideQualtricsScreenManager(module, interactionListenerManagerProvider.get());
  }

  public static AppModule_ProvideQualtricsScreenManagerFactory create(AppModule module,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new AppModule_ProvideQualtricsScreenManagerFactory(module, interactionListenerManagerProvider);
  }

  public static QualtricsScreenManager provideQualtricsScreenManager(AppModule instance,
      InteractionListenerManager interactionListenerManager) {
    // checkNotNullFromProvides throws instead of returning null, so callers can rely on a non-null
    // screen manager.
    return Preconditions.checkNotNullFromProvides(instance.provideQualtricsScreenManager(interactionListenerManager));
  }
}
