/*
 * Supplies QualtricsJRNYManager instances to the dependency graph by handing four resolved
 * dependencies to AppModule.provideQualtricsManager. The dependencies are held as Provider objects
 * and are resolved only when get() runs, so building the factory creates nothing. get() resolves
 * them, passes them to the static provideQualtricsManager helper, and that helper rejects a null
 * result from the module. The factory keeps no instance it has built, so each get() call reaches
 * the module method again.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQualtricsManagerFactory implements Factory<QualtricsJRNYManager> {
  /**
   * The module instance whose provideQualtricsManager method does the real construction; this
   * class only gathers the arguments for it.
   */
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<QualtricsScreenManager> qualtricsScreenManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public AppModule_ProvideQualtricsManagerFactory(AppModule module,
      Provider<Context> appContextProvider,
      Provider<QualtricsScreenManager> qualtricsScreenManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.qualtricsScreenManagerProvider = qualtricsScreenManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  @Override
  public QualtricsJRNYManager get() {
    // Java evaluates arguments left to right, so the context, screen-manager, config-repository
    // and storage providers are queried in that order. A provider that throws ends the call before
    // the module method is reached.
    return provideQualtricsManager(module, appContextProvider.get(), qualtricsScreenManagerProvider.get(), firebaseConfigRepositoryProvider.get(), appConfigStorageProvider.get());
  }

  public static AppModule_ProvideQualtricsManagerFactory create(AppModule module,
      Provider<Context> appContextProvider,
      Provider<QualtricsScreenManager> qualtricsScreenManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    return new AppModule_ProvideQualtricsManagerFactory(module, appContextProvider, qualtricsScreenManagerProvider, firebaseConfigRepositoryProvider, appConfigStorageProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the factory.
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so no null
   * manager reaches a caller.
   */
  public static QualtricsJRNYManager provideQualtricsManager(AppModule instance,
      Context appContext, QualtricsScreenManager qualtricsScreenManager,
      FirebaseConfigRepository firebaseConfigRepository, AppConfigStorage appConfigStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideQualtricsManager(appContext, qualtricsScreenManager, firebaseConfigRepository, appConfigStorage));
  }
}
