/*
 * Creates a VoiceSupportCache by passing a Context, a HashingService and a BuildUtils into
 * VoiceSupportModule's provideVoiceSupportCache. The three inputs sit behind Providers that are
 * read only inside get, in that order. The HashingService may come from
 * VoiceSupportModule_ProvideHashingServiceFactory. The module's result is null-checked, and the
 * returned cache is what the voice support repository factory receives through its own cache
 * Provider.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.HashingService;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.voicesupport.VoiceSupportCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceSupportModule_ProvideVoiceSupportCacheFactory implements Factory<VoiceSupportCache> {
  private final VoiceSupportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Same type that VoiceSupportModule_ProvideHashingServiceFactory supplies from this module
   * class; whether the cache and the repository share one instance depends on how that binding is
   * scoped.
   */
  private final Provider<HashingService> hashingServiceProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public VoiceSupportModule_ProvideVoiceSupportCacheFactory(VoiceSupportModule module,
      Provider<Context> contextProvider, Provider<HashingService> hashingServiceProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hashingServiceProvider = hashingServiceProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public VoiceSupportCache get() {
    // For one call, the Context Provider is read first, then HashingService, then BuildUtils, and
    // only then the module method. A failure in an earlier lookup skips the later ones.
    return provideVoiceSupportCache(module, contextProvider.get(), hashingServiceProvider.get(), buildUtilsProvider.get());
  }

  public static VoiceSupportModule_ProvideVoiceSupportCacheFactory create(
      VoiceSupportModule module, Provider<Context> contextProvider,
      Provider<HashingService> hashingServiceProvider, Provider<BuildUtils> buildUtilsProvider) {
    // Returns a new factory each call; arguments are positional and must follow the constructor's
    // order.
    return new VoiceSupportModule_ProvideVoiceSupportCacheFactory(module, contextProvider, hashingServiceProvider, buildUtilsProvider);
  }

  public static VoiceSupportCache provideVoiceSupportCache(VoiceSupportModule instance,
      Context context, HashingService hashingService, BuildUtils buildUtils) {
    // A null cache from the module becomes a NullPointerException here, not in the repository that
    // depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceSupportCache(context, hashingService, buildUtils));
  }
}
