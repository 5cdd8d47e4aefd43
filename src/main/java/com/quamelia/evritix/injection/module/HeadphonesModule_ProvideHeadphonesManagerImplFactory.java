/*
 * Supplies a HeadphonesManager by resolving a BuildUtils from its provider and passing it to
 * HeadphonesModule.provideHeadphonesManagerImpl. The BuildUtils is fetched anew on each get(). The
 * module's return value is checked for null before it reaches the caller.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeadphonesModule_ProvideHeadphonesManagerImplFactory implements Factory<HeadphonesManager> {
  private final HeadphonesModule module;

  private final Provider<BuildUtils> buildUtilsProvider;

  public HeadphonesModule_ProvideHeadphonesManagerImplFactory(HeadphonesModule module,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public HeadphonesManager get() {
    // The static method below follows the same path minus the provider lookup.
    return provideHeadphonesManagerImpl(module, buildUtilsProvider.get());
  }

  public static HeadphonesModule_ProvideHeadphonesManagerImplFactory create(
      HeadphonesModule module, Provider<BuildUtils> buildUtilsProvider) {
    return new HeadphonesModule_ProvideHeadphonesManagerImplFactory(module, buildUtilsProvider);
  }

  public static HeadphonesManager provideHeadphonesManagerImpl(HeadphonesModule instance,
      BuildUtils buildUtils) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideHeadphonesManagerImpl(buildUtils));
  }
}
