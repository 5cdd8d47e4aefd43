/*
 * Dagger factory for WorkoutVideoTachometerContract.Presenter that resolves only the
 * MachineConnectionWrapper. It hands the module the bike, treadmill and max-trainer presenter
 * providers unresolved, so the module method can build just the presenter it needs, or none, and
 * can build it later than this call. A null result from the module becomes a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutContract;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerContract;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory implements Factory<WorkoutVideoTachometerContract.Presenter> {
  private final PresenterModule module;

  /**
   * Resolved on each get(), before the module method runs.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenterProvider;

  private final Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenterProvider;

  private final Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenterProvider;

  public PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory(PresenterModule module, Provider<MachineConnectionWrapper> connectionManagerProvider, Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenterProvider, Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenterProvider, Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenterProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.bikeWorkoutPresenterProvider = bikeWorkoutPresenterProvider;
    this.sbcTreadmillWorkoutPresenterProvider = sbcTreadmillWorkoutPresenterProvider;
    this.maxTrainerTachometerPresenterProvider = maxTrainerTachometerPresenterProvider;
  }

  @Override
  public WorkoutVideoTachometerContract.Presenter get() {
    // Calling get() on the presenter providers here would build all three presenters with their
    // full dependency sets; passing the providers leaves that choice to the module.
    return providesWorkoutVideoTachometerPresenter(module, connectionManagerProvider.get(), bikeWorkoutPresenterProvider, sbcTreadmillWorkoutPresenterProvider, maxTrainerTachometerPresenterProvider);
  }

  public static PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory create(PresenterModule module, Provider<MachineConnectionWrapper> connectionManagerProvider, Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenterProvider, Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenterProvider, Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenterProvider) {
    return new PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory(module, connectionManagerProvider, bikeWorkoutPresenterProvider, sbcTreadmillWorkoutPresenterProvider, maxTrainerTachometerPresenterProvider);
  }

  /**
   * The last three parameters are providers rather than presenters, so a caller using this method
   * directly must pass Provider objects as well; the connection wrapper is the only value resolved
   * in advance.
   */
  public static WorkoutVideoTachometerContract.Presenter providesWorkoutVideoTachometerPresenter(PresenterModule instance, MachineConnectionWrapper connectionManager, Provider<CBikeWorkoutContract.Presenter> bikeWorkoutPresenter, Provider<SbcTreadmillWorkoutContract.Presenter> sbcTreadmillWorkoutPresenter, Provider<MaxTrainerTachometerContract.Presenter> maxTrainerTachometerPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkoutVideoTachometerPresenter(connectionManager, bikeWorkoutPresenter, sbcTreadmillWorkoutPresenter, maxTrainerTachometerPresenter));
  }
}
