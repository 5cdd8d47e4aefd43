/*
 * Supplies the ETW workout presenter, and unlike the other presenter factories in this package it
 * resolves only the machine connection provider in get(). The CBike, SBC treadmill and MaxTrainer
 * tachometer presenter providers are handed to the module unresolved. As a result, none of those
 * presenters, nor their own dependencies, is built by this factory; the module decides which of
 * them, if any, to request and when. A null result from the module is rejected with
 * NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutContract;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerContract;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesETWWorkoutPresenterFactory
    implements Factory<ETWWorkoutMixin.Presenter> {
  private final PresenterModule module;

  /**
   * The only dependency this factory resolves itself, once per get() call.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Kept as a Provider and passed on as one; calling get() on this factory never calls get() on
   * it.
   */
  private final Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenterProvider;

  private final Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenterProvider;

  private final Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenterProvider;

  public PresenterModule_ProvidesETWWorkoutPresenterFactory(PresenterModule module,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenterProvider,
      Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenterProvider,
      Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenterProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.bikeWorkoutPresenterProvider = bikeWorkoutPresenterProvider;
    this.sbcTreadmillWorkoutPresenterProvider = sbcTreadmillWorkoutPresenterProvider;
    this.maxTrainerTachometerPresenterProvider = maxTrainerTachometerPresenterProvider;
  }

  /**
   * connectionManagerProvider.get() runs before the module method, so a failure there ends the
   * call before any of the three presenter providers is handed over.
   */
  @Override
  public ETWWorkoutMixin.Presenter get() {
    return providesETWWorkoutPresenter(module, connectionManagerProvider.get(), bikeWorkoutPresenterProvider, sbcTreadmillWorkoutPresenterProvider, maxTrainerTachometerPresenterProvider);
  }

  public static PresenterModule_ProvidesETWWorkoutPresenterFactory create(PresenterModule module,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenterProvider,
      Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenterProvider,
      Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenterProvider) {
    return new PresenterModule_ProvidesETWWorkoutPresenterFactory(module, connectionManagerProvider, bikeWorkoutPresenterProvider, sbcTreadmillWorkoutPresenterProvider, maxTrainerTachometerPresenterProvider);
  }

  /**
   * The three presenter parameters are Providers, so a caller of this static method must supply
   * providers rather than ready presenters; they are forwarded without being resolved.
   */
  public static ETWWorkoutMixin.Presenter providesETWWorkoutPresenter(PresenterModule instance,
      MachineConnectionWrapper connectionManager,
      Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenterProvider,
      Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenterProvider,
      Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenterProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesETWWorkoutPresenter(connectionManager, bikeWorkoutPresenterProvider, sbcTreadmillWorkoutPresenterProvider, maxTrainerTachometerPresenterProvider));
  }
}
