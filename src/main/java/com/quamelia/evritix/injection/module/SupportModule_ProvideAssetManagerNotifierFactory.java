/*
 * Creates an AssetManagerNotifier from an AssetManagerBroadcastManager via
 * SupportModule.provideAssetManagerNotifier. Within this document the notifier it yields is also
 * one of the nine inputs to the AppDataService factory. get() resolves the broadcast manager each
 * call and routes through the static method, which rejects null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.support.AssetManagerNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideAssetManagerNotifierFactory implements Factory<AssetManagerNotifier> {
  private final SupportModule module;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  public SupportModule_ProvideAssetManagerNotifierFactory(SupportModule module,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider) {
    this.module = module;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
  }

  @Override
  public AssetManagerNotifier get() {
    // Each call fetches the broadcast manager again and runs the module again; nothing is kept
    // between calls.
    return provideAssetManagerNotifier(module, assetManagerBroadcastManagerProvider.get());
  }

  public static SupportModule_ProvideAssetManagerNotifierFactory create(SupportModule module,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider) {
    return new SupportModule_ProvideAssetManagerNotifierFactory(module, assetManagerBroadcastManagerProvider);
  }

  public static AssetManagerNotifier provideAssetManagerNotifier(SupportModule instance,
      AssetManagerBroadcastManager assetManagerBroadcastManager) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // AppDataService path never receives a null notifier from here.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManagerNotifier(assetManagerBroadcastManager));
  }
}
