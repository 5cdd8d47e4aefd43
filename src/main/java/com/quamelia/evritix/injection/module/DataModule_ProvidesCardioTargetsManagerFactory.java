/*
 * Produces a CardioTargetsManager from an ApiWrapper, a PickerBarDataStore and a SessionStore by
 * forwarding them to DataModule.providesCardioTargetsManager. get() resolves the three providers
 * in that order on each call, then the static provide method invokes the module and rejects a null
 * result. The factory itself stores only the module and the providers.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.effort.CardioTargetsManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesCardioTargetsManagerFactory implements Factory<CardioTargetsManager> {
  private final DataModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Dependencies are stored as providers and not resolved here, so building the factory does not
   * yet create the ApiWrapper, data store or session store.
   */
  public DataModule_ProvidesCardioTargetsManagerFactory(DataModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public CardioTargetsManager get() {
    // The three providers are resolved left to right on every call; the result is not cached, so
    // each call runs the module method again.
    return providesCardioTargetsManager(module, apiWrapperProvider.get(), pickerBarDataStoreProvider.get(), sessionStoreProvider.get());
  }

  public static DataModule_ProvidesCardioTargetsManagerFactory create(DataModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new DataModule_ProvidesCardioTargetsManagerFactory(module, apiWrapperProvider, pickerBarDataStoreProvider, sessionStoreProvider);
  }

  public static CardioTargetsManager providesCardioTargetsManager(DataModule instance,
      ApiWrapper apiWrapper, PickerBarDataStore pickerBarDataStore, SessionStore sessionStore) {
    // The three resolved values are passed to the module in the same order; a null manager from
    // the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCardioTargetsManager(apiWrapper, pickerBarDataStore, sessionStore));
  }
}
