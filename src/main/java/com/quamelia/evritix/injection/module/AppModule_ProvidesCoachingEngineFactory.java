/*
 * Supplies a CoachingEngine that AppModule builds from eight dependencies: a SessionStore, a
 * VoiceSupportManager, an AudioCoachFactory, a CoachingScriptRepository, BuildUtils, an Android
 * Context, and a kotlinx coroutines CoroutineScope and CoroutineDispatcher. The providers are
 * stored at construction and resolved only in get(), left to right in that order. The static
 * providesCoachingEngine then calls the module and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.coachingengine.AudioCoachFactory;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.coachingengine.CoachingScriptRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.voicesupport.VoiceSupportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The CoachingEngine it yields is one of the dependencies that
 * AppModule_ProvidesCBikeWorkoutManagerFactory takes, so that factory's get() can end up running
 * this one.
 */
public final class AppModule_ProvidesCoachingEngineFactory implements Factory<CoachingEngine> {
  private final AppModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<VoiceSupportManager> voiceSupportManagerProvider;

  private final Provider<AudioCoachFactory> audioCoachFactoryProvider;

  private final Provider<CoachingScriptRepository> coachingScriptRepositoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<Context> contextProvider;

  /**
   * A CoroutineScope handed in from outside rather than created here, so coroutines launched in it
   * live as long as that scope's owner allows, not as long as this factory.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * The dispatcher is resolved as a plain value and passed on; this class runs no coroutine itself
   * and never switches threads.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AppModule_ProvidesCoachingEngineFactory(AppModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<VoiceSupportManager> voiceSupportManagerProvider,
      Provider<AudioCoachFactory> audioCoachFactoryProvider,
      Provider<CoachingScriptRepository> coachingScriptRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.voiceSupportManagerProvider = voiceSupportManagerProvider;
    this.audioCoachFactoryProvider = audioCoachFactoryProvider;
    this.coachingScriptRepositoryProvider = coachingScriptRepositoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoachingEngine get() {
    // Every call repeats all eight lookups and asks the module again, because nothing is held
    // between calls; if a provider throws, the providers after it are not asked.
    return providesCoachingEngine(module, sessionStoreProvider.get(), voiceSupportManagerProvider.get(), audioCoachFactoryProvider.get(), coachingScriptRepositoryProvider.get(), buildUtilsProvider.get(), contextProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static AppModule_ProvidesCoachingEngineFactory create(AppModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<VoiceSupportManager> voiceSupportManagerProvider,
      Provider<AudioCoachFactory> audioCoachFactoryProvider,
      Provider<CoachingScriptRepository> coachingScriptRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppModule_ProvidesCoachingEngineFactory(module, sessionStoreProvider, voiceSupportManagerProvider, audioCoachFactoryProvider, coachingScriptRepositoryProvider, buildUtilsProvider, contextProvider, externalScopeProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point for code that already has the eight instances; its parameter order matches
   * get() and the module method.
   */
  public static CoachingEngine providesCoachingEngine(AppModule instance,
      SessionStore sessionStore, VoiceSupportManager voiceSupportManager,
      AudioCoachFactory audioCoachFactory, CoachingScriptRepository coachingScriptRepository,
      BuildUtils buildUtils, Context context, CoroutineScope externalScope,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoachingEngine(sessionStore, voiceSupportManager, audioCoachFactory, coachingScriptRepository, buildUtils, context, externalScope, ioDispatcher));
  }
}
