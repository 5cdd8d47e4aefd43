/*
 * Supplies a ProductConnectionManager built by JrnyContentModule from seven inputs: the
 * PickerBarManager, the MutablePickerBarDataStore, the SessionStore, a NetworkStateManager, a
 * FirebaseConfigRepository, an AutoAdjustRoutesStore and a CompatibleProductsProvider. The
 * Providers are stored at construction and resolved only in get(). get() passes their values in
 * that order to the static providesProductConnectionManager, which calls the module and rejects a
 * null result. Its PickerBarManager input is the type the picker-bar manager factory builds from a
 * JrnyContentManager. It also shares the mutable picker-bar store, session store, Firebase config
 * and compatible-products inputs with those other factories.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarManager;
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider;
import com.quamelia.evritix.managers.content.product.ProductConnectionManager;
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesProductConnectionManagerFactory implements Factory<ProductConnectionManager> {
  private final JrnyContentModule module;

  /**
   * get() calls this Provider first, so building a PickerBarManager, and with it possibly a
   * JrnyContentManager, happens before any other input here is requested.
   */
  private final Provider<PickerBarManager> pickerBarManagerProvider;

  private final Provider<MutablePickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider;

  /**
   * The field named compatibleProductsProvider holds a Provider of CompatibleProductsProvider; the
   * static method receives the resolved object as compatibleProducts.
   */
  private final Provider<CompatibleProductsProvider> compatibleProductsProvider;

  public JrnyContentModule_ProvidesProductConnectionManagerFactory(JrnyContentModule module,
      Provider<PickerBarManager> pickerBarManagerProvider,
      Provider<MutablePickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider,
      Provider<CompatibleProductsProvider> compatibleProductsProvider) {
    this.module = module;
    this.pickerBarManagerProvider = pickerBarManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.autoAdjustRoutesStoreProvider = autoAdjustRoutesStoreProvider;
    this.compatibleProductsProvider = compatibleProductsProvider;
  }

  /**
   * Each call resolves all seven Providers anew and calls the module again. Whether the same
   * manager is reused across calls depends on the Providers and the module, not on this factory.
   */
  @Override
  public ProductConnectionManager get() {
    return providesProductConnectionManager(module, pickerBarManagerProvider.get(), pickerBarDataStoreProvider.get(), sessionStoreProvider.get(), networkStateManagerProvider.get(), firebaseConfigRepositoryProvider.get(), autoAdjustRoutesStoreProvider.get(), compatibleProductsProvider.get());
  }

  public static JrnyContentModule_ProvidesProductConnectionManagerFactory create(
      JrnyContentModule module, Provider<PickerBarManager> pickerBarManagerProvider,
      Provider<MutablePickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider,
      Provider<CompatibleProductsProvider> compatibleProductsProvider) {
    return new JrnyContentModule_ProvidesProductConnectionManagerFactory(module, pickerBarManagerProvider, pickerBarDataStoreProvider, sessionStoreProvider, networkStateManagerProvider, firebaseConfigRepositoryProvider, autoAdjustRoutesStoreProvider, compatibleProductsProvider);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides turns a null from the module into
   * a NullPointerException, so the returned manager is never null.
   */
  public static ProductConnectionManager providesProductConnectionManager(JrnyContentModule instance,
      PickerBarManager pickerBarManager, MutablePickerBarDataStore pickerBarDataStore,
      SessionStore sessionStore, NetworkStateManager networkStateManager,
      FirebaseConfigRepository firebaseConfigRepository,
      AutoAdjustRoutesStore autoAdjustRoutesStore, CompatibleProductsProvider compatibleProducts) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductConnectionManager(pickerBarManager, pickerBarDataStore, sessionStore, networkStateManager, firebaseConfigRepository, autoAdjustRoutesStore, compatibleProducts));
  }
}
