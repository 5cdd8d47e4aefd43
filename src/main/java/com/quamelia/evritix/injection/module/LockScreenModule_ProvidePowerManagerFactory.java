/*
 * Supplies an Android PowerManager by passing the injected Context to the module's
 * providePowerManager method.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final LockScreenModule module;

  private final Provider<Context> contextProvider;

  public LockScreenModule_ProvidePowerManagerFactory(LockScreenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // The Context is fetched from its provider on every get(). If the module returns a null
    // PowerManager, checkNotNullFromProvides turns it into a NullPointerException instead of
    // injecting it.
    return providePowerManager(module, contextProvider.get());
  }

  public static LockScreenModule_ProvidePowerManagerFactory create(LockScreenModule module,
      Provider<Context> contextProvider) {
    return new LockScreenModule_ProvidePowerManagerFactory(module, contextProvider);
  }

  public static PowerManager providePowerManager(LockScreenModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providePowerManager(context));
  }
}
