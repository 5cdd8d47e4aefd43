/*
 * Supplies a UiWorkoutMapper by calling DataModule.providesUiWorkoutMapper with a Context, a
 * SessionStore, an AccessManager, a PickerBarDataStore and a FirebaseConfigRepository. get()
 * resolves these five providers on each call and delegates to the static providesUiWorkoutMapper,
 * which rejects a null from the module. create and the constructor store the providers without
 * touching them.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.data.mapper.UiWorkoutMapper;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is resolved when the factory is built, so dependency creation and any failure in it are
 * deferred to get().
 */
public final class DataModule_ProvidesUiWorkoutMapperFactory implements Factory<UiWorkoutMapper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  public DataModule_ProvidesUiWorkoutMapperFactory(DataModule module,
      Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  @Override
  public UiWorkoutMapper get() {
    // The five providers are resolved in argument order on each call, with no caching in this
    // class. Every get() therefore yields whatever a fresh module call returns.
    return providesUiWorkoutMapper(module, contextProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), pickerBarDataStoreProvider.get(), firebaseConfigRepositoryProvider.get());
  }

  public static DataModule_ProvidesUiWorkoutMapperFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    // create is a static shortcut for the constructor and takes the providers in the same order.
    return new DataModule_ProvidesUiWorkoutMapperFactory(module, contextProvider, sessionStoreProvider, accessManagerProvider, pickerBarDataStoreProvider, firebaseConfigRepositoryProvider);
  }

  public static UiWorkoutMapper providesUiWorkoutMapper(DataModule module, Context context,
      SessionStore sessionStore, AccessManager accessManager,
      PickerBarDataStore pickerBarDataStore,
      FirebaseConfigRepository firebaseConfigRepository) {
    // The module result must be non-null. checkNotNullFromProvides throws NullPointerException
    // otherwise, so a UiWorkoutMapper handed out by this path is never null.
    return Preconditions.checkNotNullFromProvides(module.providesUiWorkoutMapper(context, sessionStore, accessManager, pickerBarDataStore, firebaseConfigRepository));
  }
}
