/*
 * Creates a TabTitleProvider by passing a Context and a FirebaseConfigRepository to AppModule.
 * Both providers are read only when get() runs, Context first. The result passes a non-null check
 * before it is returned.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.workouts.TabTitleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTabTitleProviderFactory implements Factory<TabTitleProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  public AppModule_ProvidesTabTitleProviderFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    // Providers are stored unresolved, so building this factory does not create a Context or
    // repository.
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  @Override
  public TabTitleProvider get() {
    // If the Context lookup throws, the repository provider is never called. No result is kept, so
    // each call asks the module again.
    return providesTabTitleProvider(module, contextProvider.get(), firebaseConfigRepositoryProvider.get());
  }

  public static AppModule_ProvidesTabTitleProviderFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    return new AppModule_ProvidesTabTitleProviderFactory(module, contextProvider, firebaseConfigRepositoryProvider);
  }

  public static TabTitleProvider providesTabTitleProvider(AppModule instance, Context context,
      FirebaseConfigRepository firebaseConfigRepository) {
    // Throws a NullPointerException if the module returns null, so get() always yields a provider
    // object or fails.
    return Preconditions.checkNotNullFromProvides(instance.providesTabTitleProvider(context, firebaseConfigRepository));
  }
}
