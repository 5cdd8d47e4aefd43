/*
 * Supplies a HeadphoneBroadcastReceiver by calling provideHeadphoneBroadcastReceiver on the held
 * HeadphonesModule, with no dependencies to resolve. The connector and connection-manager
 * factories both take this receiver type through their providers.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory implements Factory<HeadphoneBroadcastReceiver> {
  private final HeadphonesModule module;

  public HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory(HeadphonesModule module) {
    this.module = module;
  }

  @Override
  public HeadphoneBroadcastReceiver get() {
    // Nothing is cached, so each call reaches the module method once more.
    return provideHeadphoneBroadcastReceiver(module);
  }

  public static HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory create(
      HeadphonesModule module) {
    return new HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory(module);
  }

  public static HeadphoneBroadcastReceiver provideHeadphoneBroadcastReceiver(
      HeadphonesModule instance) {
    // A null from the module method raises NullPointerException, and any other value is returned
    // as is.
    return Preconditions.checkNotNullFromProvides(instance.provideHeadphoneBroadcastReceiver());
  }
}
