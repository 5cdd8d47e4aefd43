/*
 * Builds a HeadphoneConnector from the application Context, a HeadphoneBroadcastReceiver and a
 * HeadphonesRepository, each pulled from its provider when get() runs. The values go straight to
 * HeadphonesModule.provideHeadphoneConnector, and the module's result is returned only if it is
 * non-null. The connection-manager factory takes a provider of this same HeadphoneConnector type
 * as one of its inputs.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;
import com.quamelia.evritix.managers.bluetooth.headphones.connector.HeadphoneConnector;
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeadphonesModule_ProvideHeadphoneConnectorFactory implements Factory<HeadphoneConnector> {
  private final HeadphonesModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider;

  private final Provider<HeadphonesRepository> headphonesRepositoryProvider;

  /**
   * Only stores the module and the three providers, so resolution is deferred to get().
   */
  public HeadphonesModule_ProvideHeadphoneConnectorFactory(HeadphonesModule module,
      Provider<Context> appContextProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider,
      Provider<HeadphonesRepository> headphonesRepositoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.headphoneBroadcastReceiverProvider = headphoneBroadcastReceiverProvider;
    this.headphonesRepositoryProvider = headphonesRepositoryProvider;
  }

  @Override
  public HeadphoneConnector get() {
    // Resolution order is context, receiver, then repository. Every call repeats it, since this
    // factory keeps no built connector.
    return provideHeadphoneConnector(module, appContextProvider.get(), headphoneBroadcastReceiverProvider.get(), headphonesRepositoryProvider.get());
  }

  public static HeadphonesModule_ProvideHeadphoneConnectorFactory create(HeadphonesModule module,
      Provider<Context> appContextProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider,
      Provider<HeadphonesRepository> headphonesRepositoryProvider) {
    return new HeadphonesModule_ProvideHeadphoneConnectorFactory(module, appContextProvider, headphoneBroadcastReceiverProvider, headphonesRepositoryProvider);
  }

  public static HeadphoneConnector provideHeadphoneConnector(HeadphonesModule instance,
      Context appContext, HeadphoneBroadcastReceiver headphoneBroadcastReceiver,
      HeadphonesRepository headphonesRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHeadphoneConnector(appContext, headphoneBroadcastReceiver, headphonesRepository));
  }
}
