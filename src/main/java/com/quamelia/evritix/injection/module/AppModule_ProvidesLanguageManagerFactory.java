/*
 * Supplies the LanguageManager for injection from an Android Context, the FirebaseConfigRepository
 * and BuildUtils, via AppModule.providesLanguageManager. get() obtains the three dependencies in
 * that order from their providers and hands them to the static providesLanguageManager. That
 * method makes the module call and turns a null result into a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLanguageManagerFactory implements Factory<LanguageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AppModule_ProvidesLanguageManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Each call asks all three providers again and stores nothing, so whether callers share one
   * LanguageManager depends on the providers and the module, not on this class.
   */
  @Override
  public LanguageManager get() {
    return providesLanguageManager(module, contextProvider.get(), firebaseConfigRepositoryProvider.get(), buildUtilsProvider.get());
  }

  public static AppModule_ProvidesLanguageManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvidesLanguageManagerFactory(module, contextProvider, firebaseConfigRepositoryProvider, buildUtilsProvider);
  }

  /**
   * Usable directly when the Context, config repository and BuildUtils are already resolved.
   */
  public static LanguageManager providesLanguageManager(AppModule module, Context context,
      FirebaseConfigRepository firebaseConfigRepository, BuildUtils buildUtils) {
    return Preconditions.checkNotNullFromProvides(module.providesLanguageManager(context, firebaseConfigRepository, buildUtils));
  }
}
