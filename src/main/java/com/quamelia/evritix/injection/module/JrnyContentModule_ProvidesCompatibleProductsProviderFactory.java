/*
 * Supplies CompatibleProductsProvider instances to Dagger from a JrnyContentModule. The three
 * inputs are a remote config repository, a SettingsManager and a MachineConnectionWrapper. get()
 * resolves those three Providers in argument order, passes the values to the module's
 * providesCompatibleProductsProvider, and returns the result only if it is non-null. The factory
 * stores no result, so the module method runs on every get().
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesCompatibleProductsProviderFactory implements Factory<CompatibleProductsProvider> {
  private final JrnyContentModule module;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Its MachineConnectionWrapper is resolved on each get(). The module receives the value itself,
   * not a Provider.
   */
  private final Provider<MachineConnectionWrapper> connectionWrapperProvider;

  public JrnyContentModule_ProvidesCompatibleProductsProviderFactory(JrnyContentModule module,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineConnectionWrapper> connectionWrapperProvider) {
    this.module = module;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectionWrapperProvider = connectionWrapperProvider;
  }

  /**
   * The repository, settings and connection are resolved in that order, each once per call. An
   * exception from any of them stops the call before the module is reached.
   */
  @Override
  public CompatibleProductsProvider get() {
    return providesCompatibleProductsProvider(module, firebaseConfigRepositoryProvider.get(), settingsManagerProvider.get(), connectionWrapperProvider.get());
  }

  /**
   * Same as the constructor. Arguments are stored unchecked, so null Providers fail only at get()
   * time.
   */
  public static JrnyContentModule_ProvidesCompatibleProductsProviderFactory create(
      JrnyContentModule module,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineConnectionWrapper> connectionWrapperProvider) {
    return new JrnyContentModule_ProvidesCompatibleProductsProviderFactory(module, firebaseConfigRepositoryProvider, settingsManagerProvider, connectionWrapperProvider);
  }

  /**
   * Calls the module with already resolved instances. A null module result becomes a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static CompatibleProductsProvider providesCompatibleProductsProvider(
      JrnyContentModule instance, FirebaseConfigRepository firebaseConfigRepository,
      SettingsManager settingsManager, MachineConnectionWrapper connectionWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesCompatibleProductsProvider(firebaseConfigRepository, settingsManager, connectionWrapper));
  }
}
