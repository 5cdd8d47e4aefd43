/*
 * Supplies the HalManager for injection from ten collaborators: API access, machine and console
 * connections, cache, audio playback, an Android Context, session data, content, picker bar data
 * and remote config. get() draws one instance from each of the ten providers in constructor order
 * and passes them to the static providesHalManager. That method calls AppModule.providesHalManager
 * with the same order and rejects a null result. Providers are asked only inside get(), so
 * building the factory creates none of the dependencies.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesHalManagerFactory implements Factory<HalManager> {
  private final AppModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  /**
   * Named for a connection manager but typed MachineConnectionWrapper; it feeds the module's
   * second argument.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ConsoleConnectionWrapper under a workout-service name; it stays separate from
   * machineConnectionManagerProvider because the two wrapper types go into separate argument
   * slots.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  /**
   * Each of the ten providers has a distinct type, so arguments in the wrong order fail to compile
   * rather than being silently crossed.
   */
  public AppModule_ProvidesHalManagerFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<Context> contextProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.machineConnectionManagerProvider = machineConnectionManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.contextProvider = contextProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  /**
   * Evaluates the ten provider calls left to right, so ApiWrapper is obtained first and
   * FirebaseConfigRepository last; if any provider throws, the later ones are never asked and the
   * module is not called.
   */
  @Override
  public HalManager get() {
    return providesHalManager(module, apiWrapperProvider.get(), machineConnectionManagerProvider.get(), cacheManagerProvider.get(), audioPlaybackManagerProvider.get(), contextProvider.get(), workoutServiceProvider.get(), sessionStoreProvider.get(), jrnyContentManagerProvider.get(), pickerBarDataStoreProvider.get(), firebaseConfigRepositoryProvider.get());
  }

  /**
   * Only stores the providers, so it is cheap and can run before any dependency exists.
   */
  public static AppModule_ProvidesHalManagerFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<Context> contextProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    return new AppModule_ProvidesHalManagerFactory(module, apiWrapperProvider, machineConnectionManagerProvider, cacheManagerProvider, audioPlaybackManagerProvider, contextProvider, workoutServiceProvider, sessionStoreProvider, jrnyContentManagerProvider, pickerBarDataStoreProvider, firebaseConfigRepositoryProvider);
  }

  /**
   * Lets callers that already hold all ten dependencies build a HalManager without providers; a
   * null from AppModule.providesHalManager still ends in a NullPointerException.
   */
  public static HalManager providesHalManager(AppModule module, ApiWrapper apiWrapper,
      MachineConnectionWrapper machineConnectionWrapper, CacheManager cacheManager,
      AudioPlaybackManager audioPlaybackManager, Context context,
      ConsoleConnectionWrapper consoleConnectionWrapper, SessionStore sessionStore,
      JrnyContentManager jrnyContentManager, PickerBarDataStore pickerBarDataStore,
      FirebaseConfigRepository firebaseConfigRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesHalManager(apiWrapper, machineConnectionWrapper, cacheManager, audioPlaybackManager, context, consoleConnectionWrapper, sessionStore, jrnyContentManager, pickerBarDataStore, firebaseConfigRepository));
  }
}
