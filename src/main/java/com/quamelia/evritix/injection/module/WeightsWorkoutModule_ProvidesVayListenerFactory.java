/*
 * Returns a VayListener from WeightsWorkoutModule.providesVayListener, which takes no arguments,
 * so the module is the factory's only state. Every get repeats the module call without caching,
 * and the static proxy throws a NullPointerException if that call returns null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.library.vay.data.network.VayListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeightsWorkoutModule_ProvidesVayListenerFactory
    implements Factory<VayListener> {
  private final WeightsWorkoutModule module;

  public WeightsWorkoutModule_ProvidesVayListenerFactory(WeightsWorkoutModule module) {
    this.module = module;
  }

  @Override
  public VayListener get() {
    return providesVayListener(module);
  }

  public static WeightsWorkoutModule_ProvidesVayListenerFactory create(WeightsWorkoutModule module) {
    return new WeightsWorkoutModule_ProvidesVayListenerFactory(module);
  }

  /** Proxies {@link WeightsWorkoutModule#providesVayListener()}. */
  public static VayListener providesVayListener(WeightsWorkoutModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVayListener());
  }
}
