/*
 * Builds a MachineConnectionWrapper by handing fifteen dependencies to
 * AppModule.providesMachineConnectionWrapper. The constructor or create stores one AppModule and
 * fifteen Providers. Each get call resolves twelve of them on the spot and forwards three
 * unresolved: the product connection manager, the access manager and the event tracker. Those
 * three objects are only built if the module's method calls get on them. The static
 * providesMachineConnectionWrapper is the single path into the module and turns a null result into
 * an exception. One input has the type that AppModule_ProvidesMachineProfileManagerFactory
 * produces.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.content.product.ProductConnectionManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.UpdateStatusStorage;
import com.quamelia.evritix.managers.storage.realm.RealmManager;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.service.support.ISupportService;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Implementing Dagger's Factory lets the component treat this class as a Provider of
 * MachineConnectionWrapper. It keeps no built object, so each get runs the module method again,
 * and any sharing of one instance has to come from outside this class.
 */
public final class AppModule_ProvidesMachineConnectionWrapperFactory implements Factory<MachineConnectionWrapper> {
    /**
     * Receiver of every module call; a null module only shows up as a NullPointerException inside
     * providesMachineConnectionWrapper, since nothing checks it earlier.
     */
    private final AppModule module;

    private final Provider<ConsoleConnectionWrapper> machineConnectionServiceProvider;

    private final Provider<SettingsManager> settingsManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ApiWrapper> apiWrapperProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<ISupportService> supportServiceProvider;

    /**
     * Kept as a Provider and passed through unresolved, so get never creates a
     * ProductConnectionManager unless the module's code asks for one.
     */
    private final Provider<ProductConnectionManager> productConnectionManagerProvider;

    private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

    /**
     * Forwarded as a Provider like the product connection manager, so AccessManager creation is
     * left to the module's code.
     */
    private final Provider<AccessManager> accessManagerProvider;

    /**
     * Also forwarded as-is, whereas AppModule_ProvidesMaxTrainerWorkoutManagerFactory calls get on
     * the same type before its module call; the two factories differ in when a JrnyEventTracker is
     * built.
     */
    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

    private final Provider<UpdateStatusStorage> updateStatusStorageProvider;

    private final Provider<RealmManager> realmManagerProvider;

    /**
     * Resolved during get, so a MachineProfileManager exists before the wrapper is constructed.
     */
    private final Provider<MachineProfileManager> machineProfileManagerProvider;

    private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    /**
     * Only stores its arguments without null checks or Provider calls; nothing in the graph is
     * built until get runs.
     */
    public AppModule_ProvidesMachineConnectionWrapperFactory(AppModule module,
            Provider<ConsoleConnectionWrapper> machineConnectionServiceProvider,
            Provider<SettingsManager> settingsManagerProvider, Provider<Context> contextProvider,
            Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<ISupportService> supportServiceProvider,
            Provider<ProductConnectionManager> productConnectionManagerProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<AccessManager> accessManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<UpdateStatusStorage> updateStatusStorageProvider,
            Provider<RealmManager> realmManagerProvider,
            Provider<MachineProfileManager> machineProfileManagerProvider,
            Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
            Provider<BuildUtils> buildUtilsProvider) {

        this.module = module;
        this.machineConnectionServiceProvider = machineConnectionServiceProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.contextProvider = contextProvider;
        this.apiWrapperProvider = apiWrapperProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.supportServiceProvider = supportServiceProvider;
        this.productConnectionManagerProvider = productConnectionManagerProvider;
        this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
        this.accessManagerProvider = accessManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
        this.updateStatusStorageProvider = updateStatusStorageProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.machineProfileManagerProvider = machineProfileManagerProvider;
        this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    /**
     * Java evaluates the arguments left to right, so Providers are asked from the console
     * connection through build utils. If one throws, the later ones are never called and no
     * wrapper is made. For example, if the API wrapper Provider fails, only the console
     * connection, settings and context have been obtained.
     */
    @Override
    public MachineConnectionWrapper get() {
        return providesMachineConnectionWrapper(module, machineConnectionServiceProvider.get(),
                settingsManagerProvider.get(), contextProvider.get(), apiWrapperProvider.get(),
                sessionStoreProvider.get(), supportServiceProvider.get(),
                productConnectionManagerProvider, workoutSummaryRepositoryProvider.get(),
                accessManagerProvider, jrnyEventTrackerProvider, updateStatusStorageProvider.get(),
                realmManagerProvider.get(), machineProfileManagerProvider.get(), launcherBroadcastManagerProvider.get(), buildUtilsProvider.get());
    }

    /**
     * Static equivalent of the constructor with no extra checks or caching, so create(...).get()
     * behaves like new ...(...).get().
     */
    public static AppModule_ProvidesMachineConnectionWrapperFactory create(AppModule module,
            Provider<ConsoleConnectionWrapper> machineConnectionServiceProvider,
            Provider<SettingsManager> settingsManagerProvider, Provider<Context> contextProvider,
            Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<ISupportService> supportServiceProvider,
            Provider<ProductConnectionManager> productConnectionManagerProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<AccessManager> accessManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<UpdateStatusStorage> updateStatusStorageProvider,
            Provider<RealmManager> realmManagerProvider,
            Provider<MachineProfileManager> machineProfileManagerProvider,
            Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
            Provider<BuildUtils> buildUtilsProvider) {
        return new AppModule_ProvidesMachineConnectionWrapperFactory(module,
                machineConnectionServiceProvider, settingsManagerProvider, contextProvider,
                apiWrapperProvider, sessionStoreProvider, supportServiceProvider,
                productConnectionManagerProvider, workoutSummaryRepositoryProvider,
                accessManagerProvider, jrnyEventTrackerProvider, updateStatusStorageProvider,
                realmManagerProvider, machineProfileManagerProvider, launcherBroadcastManagerProvider, buildUtilsProvider);
    }

    /**
     * Builds a wrapper from already-resolved objects without a factory instance. The fifteen
     * parameters after instance map in order onto the module method, so adding a dependency means
     * changing the fields, constructor, create, get and this signature together.
     */
    public static MachineConnectionWrapper providesMachineConnectionWrapper(AppModule instance,
            ConsoleConnectionWrapper machineConnectionService, SettingsManager settingsManager,
            Context context, ApiWrapper apiWrapper, SessionStore sessionStore,
            ISupportService supportService,
            Provider<ProductConnectionManager> productConnectionManagerProvider,
            WorkoutSummaryRepository workoutSummaryRepository,
            Provider<AccessManager> accessManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            UpdateStatusStorage updateStatusStorage, RealmManager realmManager,
            MachineProfileManager machineProfileManager,
            LauncherBroadcastManager launcherBroadcastManager,
            BuildUtils buildUtils) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
        // returns null, so a wrapper obtained here is never null.
        return Preconditions.checkNotNullFromProvides(instance
                .providesMachineConnectionWrapper(machineConnectionService, settingsManager, context,
                        apiWrapper, sessionStore, supportService, productConnectionManagerProvider,
                        workoutSummaryRepository, accessManagerProvider, jrnyEventTrackerProvider,
                        updateStatusStorage, realmManager, machineProfileManager, launcherBroadcastManager, buildUtils));
    }
}
