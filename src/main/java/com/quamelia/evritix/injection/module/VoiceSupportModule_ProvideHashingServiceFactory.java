/*
 * Supplies a HashingService from VoiceSupportModule's provideHashingService, which takes no
 * arguments. The factory holds only the module instance, and each get calls the module once and
 * rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.HashingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceSupportModule_ProvideHashingServiceFactory implements Factory<HashingService> {
  private final VoiceSupportModule module;

  public VoiceSupportModule_ProvideHashingServiceFactory(VoiceSupportModule module) {
    this.module = module;
  }

  @Override
  public HashingService get() {
    // No Providers are involved, so get does no more than call the module through the static
    // helper.
    return provideHashingService(module);
  }

  public static VoiceSupportModule_ProvideHashingServiceFactory create(VoiceSupportModule module) {
    return new VoiceSupportModule_ProvideHashingServiceFactory(module);
  }

  public static HashingService provideHashingService(VoiceSupportModule instance) {
    // A null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHashingService());
  }
}
