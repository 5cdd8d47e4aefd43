/*
 * Supplies WeightsWorkoutViewModel objects for Dagger from fourteen providers, among them the app
 * context, the analyzer and weights workout use cases, the workout manager, network, settings,
 * remote config and machine connection dependencies. Nothing is resolved when the factory is
 * built. Each get() call pulls one object from every provider and passes the set to newInstance(),
 * the only place that invokes the view model constructor. create() wraps the factory constructor
 * and takes the same parameter list. Each dependency reaches its matching constructor slot only
 * because the constructor, create(), get() and newInstance() all keep one identical order.
 */
package com.quamelia.evritix.viewmodel.vay;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseUseCases;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutPositioningUseCases;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class WeightsWorkoutViewModel_Factory implements Factory<WeightsWorkoutViewModel> {
    /**
     * Typed as plain Context, so the view model gets whatever Context the dependency graph binds
     * to this provider.
     */
    private final Provider<Context> appContextProvider;

    private final Provider<AnalyzerUseCases> analyzerUseCasesProvider;

    private final Provider<WeightsWorkoutAudioUseCases> weightsWorkoutAudioUseCasesProvider;

    private final Provider<WeightsWorkoutPositioningUseCases> weightsWorkoutPositioningUseCasesProvider;

    /**
     * The field is named workoutManagerProvider but holds a WeightsWorkoutManager. It lines up
     * with the view model's workoutManager parameter by position, fifth in every list, not by
     * name.
     */
    private final Provider<WeightsWorkoutManager> workoutManagerProvider;

    private final Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider;

    private final Provider<WeightsWorkoutLogExerciseUseCases> weightsWorkoutLogExerciseUseCasesProvider;

    private final Provider<HalManager> halManagerProvider;

    /**
     * The view model depends on the IWorkoutDataService interface, so the implementation passed in
     * is chosen by the provider's binding, not here.
     */
    private final Provider<IWorkoutDataService> workoutDataServiceProvider;

    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

    private final Provider<NetworkStateManager> networkStateManagerProvider;

    private final Provider<SettingsManager> settingsManagerProvider;

    private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

    /**
     * The field is named machineConnectionManagerProvider but its type is
     * MachineConnectionWrapper. It is the fourteenth and last argument in every parameter list in
     * this class.
     */
    private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

    /**
     * The constructor only stores the providers and calls none of them, so no dependency is
     * created or looked up when the factory itself is made. Because the fields are final, the same
     * providers serve every later get() call.
     */
    public WeightsWorkoutViewModel_Factory(Provider<Context> appContextProvider,
            Provider<AnalyzerUseCases> analyzerUseCasesProvider,
            Provider<WeightsWorkoutAudioUseCases> weightsWorkoutAudioUseCasesProvider,
            Provider<WeightsWorkoutPositioningUseCases> weightsWorkoutPositioningUseCasesProvider,
            Provider<WeightsWorkoutManager> workoutManagerProvider,
            Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider,
            Provider<WeightsWorkoutLogExerciseUseCases> weightsWorkoutLogExerciseUseCasesProvider,
            Provider<HalManager> halManagerProvider,
            Provider<IWorkoutDataService> workoutDataServiceProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
            Provider<MachineConnectionWrapper> machineConnectionManagerProvider) {
        this.appContextProvider = appContextProvider;
        this.analyzerUseCasesProvider = analyzerUseCasesProvider;
        this.weightsWorkoutAudioUseCasesProvider = weightsWorkoutAudioUseCasesProvider;
        this.weightsWorkoutPositioningUseCasesProvider = weightsWorkoutPositioningUseCasesProvider;
        this.workoutManagerProvider = workoutManagerProvider;
        this.weightsWorkoutVideoUseCasesProvider = weightsWorkoutVideoUseCasesProvider;
        this.weightsWorkoutLogExerciseUseCasesProvider = weightsWorkoutLogExerciseUseCasesProvider;
        this.halManagerProvider = halManagerProvider;
        this.workoutDataServiceProvider = workoutDataServiceProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
        this.machineConnectionManagerProvider = machineConnectionManagerProvider;
    }

    /**
     * Each call asks all fourteen providers for an object, left to right in field order, from
     * appContextProvider to machineConnectionManagerProvider. Two get() calls therefore share a
     * dependency only if that provider hands back the same object. If any provider throws, the
     * providers after it are skipped and no view model is returned.
     */
    @Override
    public WeightsWorkoutViewModel get() {
        return newInstance(appContextProvider.get(), analyzerUseCasesProvider.get(), weightsWorkoutAudioUseCasesProvider.get(), weightsWorkoutPositioningUseCasesProvider.get(), workoutManagerProvider.get(), weightsWorkoutVideoUseCasesProvider.get(), weightsWorkoutLogExerciseUseCasesProvider.get(), halManagerProvider.get(), workoutDataServiceProvider.get(), jrnyEventTrackerProvider.get(), networkStateManagerProvider.get(), settingsManagerProvider.get(), firebaseConfigRepositoryProvider.get(), machineConnectionManagerProvider.get());
    }

    /**
     * Static entry point that returns a new factory on each call. It adds no checks or caching
     * over the constructor, so two calls with the same providers give two separate but equivalent
     * factories.
     */
    public static WeightsWorkoutViewModel_Factory create(Provider<Context> appContextProvider,
            Provider<AnalyzerUseCases> analyzerUseCasesProvider,
            Provider<WeightsWorkoutAudioUseCases> weightsWorkoutAudioUseCasesProvider,
            Provider<WeightsWorkoutPositioningUseCases> weightsWorkoutPositioningUseCasesProvider,
            Provider<WeightsWorkoutManager> workoutManagerProvider,
            Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider,
            Provider<WeightsWorkoutLogExerciseUseCases> weightsWorkoutLogExerciseUseCasesProvider,
            Provider<HalManager> halManagerProvider,
            Provider<IWorkoutDataService> workoutDataServiceProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
            Provider<MachineConnectionWrapper> machineConnectionManagerProvider) {
        return new WeightsWorkoutViewModel_Factory(appContextProvider, analyzerUseCasesProvider, weightsWorkoutAudioUseCasesProvider, weightsWorkoutPositioningUseCasesProvider, workoutManagerProvider, weightsWorkoutVideoUseCasesProvider, weightsWorkoutLogExerciseUseCasesProvider, halManagerProvider, workoutDataServiceProvider, jrnyEventTrackerProvider, networkStateManagerProvider, settingsManagerProvider, firebaseConfigRepositoryProvider, machineConnectionManagerProvider);
    }

    /**
     * A pass-through to the view model constructor that lets code already holding the fourteen
     * dependencies build the view model without providers. The arguments are positional, so
     * adding, removing or reordering a dependency means changing this list, get(), create(), the
     * constructor and the fields together.
     */
    public static WeightsWorkoutViewModel newInstance(Context appContext,
            AnalyzerUseCases analyzerUseCases,
            WeightsWorkoutAudioUseCases weightsWorkoutAudioUseCases,
            WeightsWorkoutPositioningUseCases weightsWorkoutPositioningUseCases,
            WeightsWorkoutManager workoutManager,
            WeightsWorkoutVideoUseCases weightsWorkoutVideoUseCases,
            WeightsWorkoutLogExerciseUseCases weightsWorkoutLogExerciseUseCases,
            HalManager halManager, IWorkoutDataService workoutDataService,
            JrnyEventTracker jrnyEventTracker, NetworkStateManager networkStateManager,
            SettingsManager settingsManager, FirebaseConfigRepository firebaseConfigRepository,
            MachineConnectionWrapper machineConnectionManager) {
        return new WeightsWorkoutViewModel(appContext, analyzerUseCases, weightsWorkoutAudioUseCases, weightsWorkoutPositioningUseCases, workoutManager, weightsWorkoutVideoUseCases, weightsWorkoutLogExerciseUseCases, halManager, workoutDataService, jrnyEventTracker, networkStateManager, settingsManager, firebaseConfigRepository, machineConnectionManager);
    }
}
