/*
 * Supplies BluetoothConnectionErrorManager: get() takes a BuildUtils from its provider and hands
 * it to the module's provider method through the static helper, which turns a null result into an
 * exception.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.BluetoothConnectionErrorManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBluetoothConnectionErrorManagerFactory implements Factory<BluetoothConnectionErrorManager> {
  private final AppModule module;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AppModule_ProvideBluetoothConnectionErrorManagerFactory(AppModule module,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public BluetoothConnectionErrorManager get() {
    // BuildUtils is looked up and the module called anew on every request; no instance is kept
    // here.
    return provideBluetoothConnectionErrorManager(module, buildUtilsProvider.get());
  }

  public static AppModule_ProvideBluetoothConnectionErrorManagerFactory create(AppModule module,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvideBluetoothConnectionErrorManagerFactory(module, buildUtilsProvider);
  }

  public static BluetoothConnectionErrorManager provideBluetoothConnectionErrorManager(
      AppModule instance, BuildUtils buildUtils) {
    // A null return becomes a NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothConnectionErrorManager(buildUtils));
  }
}
