/*
 * Supplies VideoPlayerViewModel objects for Dagger from twenty-five providers. They cover session
 * and access state, console and machine connections, audio playback, music and volume mixing,
 * heart rate, caching, workout syncing and summaries, picker bar and completion data, settings,
 * app config, the last summary id and subtitles. The constructor only stores the providers. Each
 * get() call resolves all of them and hands the results to newInstance(), the one place that calls
 * the view model constructor, and create() is the static way to build the factory. Every list here
 * is positional and long, so the fields, the constructor, create(), get() and newInstance() must
 * all keep the same order.
 */
package com.quamelia.evritix.viewmodel.videoplayer;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.VideoSubtitleManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.sub.CompletedManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService;
import com.quamelia.evritix.managers.workouts.WorkoutManager;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
    /**
     * The first of the twenty-five final provider fields. Each is assigned once in the constructor
     * and read only in get().
     */
    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<AccessManager> accessManagerProvider;

    /**
     * The field name and type differ: workoutServiceProvider holds a ConsoleConnectionWrapper,
     * which newInstance() receives as workoutService, the third argument in every list.
     */
    private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

    private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

    private final Provider<ApiWrapper> apiWrapperProvider;

    /**
     * Typed AppApplication rather than Context, so only an object bound for that application type
     * can be injected. It is passed on as the sixth argument, named context.
     */
    private final Provider<AppApplication> contextProvider;

    /**
     * Named machineConnectionManagerProvider but typed MachineConnectionWrapper. It is the seventh
     * argument in every list.
     */
    private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

    /**
     * This view model receives an ActiveWorkoutDataViewModel through a provider like any other
     * dependency. Whether it shares that object with other holders depends only on how this
     * provider is scoped.
     */
    private final Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider;

    private final Provider<SyncWorkoutsService> syncWorkoutsServiceProvider;

    private final Provider<MusicManager> musicManagerProvider;

    private final Provider<IWorkoutDataService> workoutDataServiceProvider;

    /**
     * heartRatePeripheralProvider yields a HeartRateConnectionWrapper, which is passed as
     * heartRatePeripheral, the twelfth argument.
     */
    private final Provider<HeartRateConnectionWrapper> heartRatePeripheralProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

    private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

    private final Provider<WorkoutManager> workoutManagerProvider;

    private final Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider;

    private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

    private final Provider<CompletedManager> completedManagerProvider;

    private final Provider<SettingsManager> settingsManagerProvider;

    private final Provider<AppConfigStorage> appConfigStorageProvider;

    private final Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider;

    /**
     * The last of the twenty-five providers. newInstance() likewise takes videoSubtitleManager as
     * its final parameter.
     */
    private final Provider<VideoSubtitleManager> videoSubtitleManagerProvider;

    /**
     * Stores the providers only. No dependency is created here, so the factory can be built before
     * any of the twenty-five objects exist.
     */
    public VideoPlayerViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
            Provider<AccessManager> accessManagerProvider,
            Provider<ConsoleConnectionWrapper> workoutServiceProvider,
            Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
            Provider<ApiWrapper> apiWrapperProvider, Provider<AppApplication> contextProvider,
            Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
            Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider,
            Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
            Provider<MusicManager> musicManagerProvider,
            Provider<IWorkoutDataService> workoutDataServiceProvider,
            Provider<HeartRateConnectionWrapper> heartRatePeripheralProvider,
            Provider<CacheManager> cacheManagerProvider,
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<InteractionListenerManager> interactionListenerManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<WorkoutManager> workoutManagerProvider,
            Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider,
            Provider<PickerBarDataStore> pickerBarDataStoreProvider,
            Provider<CompletedManager> completedManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider,
            Provider<VideoSubtitleManager> videoSubtitleManagerProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.accessManagerProvider = accessManagerProvider;
        this.workoutServiceProvider = workoutServiceProvider;
        this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
        this.apiWrapperProvider = apiWrapperProvider;
        this.contextProvider = contextProvider;
        this.machineConnectionManagerProvider = machineConnectionManagerProvider;
        this.activeWorkoutDataViewModelProvider = activeWorkoutDataViewModelProvider;
        this.syncWorkoutsServiceProvider = syncWorkoutsServiceProvider;
        this.musicManagerProvider = musicManagerProvider;
        this.workoutDataServiceProvider = workoutDataServiceProvider;
        this.heartRatePeripheralProvider = heartRatePeripheralProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.interactionListenerManagerProvider = interactionListenerManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
        this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
        this.workoutManagerProvider = workoutManagerProvider;
        this.bluetoothConnectionErrorManagerProvider = bluetoothConnectionErrorManagerProvider;
        this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
        this.completedManagerProvider = completedManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.appConfigStorageProvider = appConfigStorageProvider;
        this.lastSummaryIdStorageProvider = lastSummaryIdStorageProvider;
        this.videoSubtitleManagerProvider = videoSubtitleManagerProvider;
    }

    /**
     * Resolves all twenty-five providers in one pass, left to right in field order, from
     * sessionStoreProvider to videoSubtitleManagerProvider. Each call returns a new
     * VideoPlayerViewModel, but each dependency inside it may be shared or fresh, according to its
     * provider. If any provider throws, the call stops before the view model constructor runs, and
     * the providers after it are not consulted.
     */
    @Override
    public VideoPlayerViewModel get() {
        return newInstance(sessionStoreProvider.get(), accessManagerProvider.get(), workoutServiceProvider.get(), audioPlaybackManagerProvider.get(), apiWrapperProvider.get(), contextProvider.get(), machineConnectionManagerProvider.get(), activeWorkoutDataViewModelProvider.get(), syncWorkoutsServiceProvider.get(), musicManagerProvider.get(), workoutDataServiceProvider.get(), heartRatePeripheralProvider.get(), cacheManagerProvider.get(), volumeMixManagerProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get(), workoutSummaryRepositoryProvider.get(), workoutManagerProvider.get(), bluetoothConnectionErrorManagerProvider.get(), pickerBarDataStoreProvider.get(), completedManagerProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get(), lastSummaryIdStorageProvider.get(), videoSubtitleManagerProvider.get());
    }

    /**
     * Static entry point with the same twenty-five parameters as the constructor. It returns a new
     * factory on each call and adds no checks or caching.
     */
    public static VideoPlayerViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
            Provider<AccessManager> accessManagerProvider,
            Provider<ConsoleConnectionWrapper> workoutServiceProvider,
            Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
            Provider<ApiWrapper> apiWrapperProvider, Provider<AppApplication> contextProvider,
            Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
            Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider,
            Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
            Provider<MusicManager> musicManagerProvider,
            Provider<IWorkoutDataService> workoutDataServiceProvider,
            Provider<HeartRateConnectionWrapper> heartRatePeripheralProvider,
            Provider<CacheManager> cacheManagerProvider,
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<InteractionListenerManager> interactionListenerManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<WorkoutManager> workoutManagerProvider,
            Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider,
            Provider<PickerBarDataStore> pickerBarDataStoreProvider,
            Provider<CompletedManager> completedManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider,
            Provider<VideoSubtitleManager> videoSubtitleManagerProvider) {
        return new VideoPlayerViewModel_Factory(sessionStoreProvider, accessManagerProvider, workoutServiceProvider, audioPlaybackManagerProvider, apiWrapperProvider, contextProvider, machineConnectionManagerProvider, activeWorkoutDataViewModelProvider, syncWorkoutsServiceProvider, musicManagerProvider, workoutDataServiceProvider, heartRatePeripheralProvider, cacheManagerProvider, volumeMixManagerProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider, workoutSummaryRepositoryProvider, workoutManagerProvider, bluetoothConnectionErrorManagerProvider, pickerBarDataStoreProvider, completedManagerProvider, settingsManagerProvider, appConfigStorageProvider, lastSummaryIdStorageProvider, videoSubtitleManagerProvider);
    }

    /**
     * Takes already resolved dependencies in exactly the order the VideoPlayerViewModel
     * constructor declares them, with nothing altered, checked or defaulted on the way. A null
     * argument therefore reaches the view model unchanged.
     */
    public static VideoPlayerViewModel newInstance(SessionStore sessionStore,
            AccessManager accessManager, ConsoleConnectionWrapper workoutService,
            AudioPlaybackManager audioPlaybackManager, ApiWrapper apiWrapper, AppApplication context,
            MachineConnectionWrapper machineConnectionManager,
            ActiveWorkoutDataViewModel activeWorkoutDataViewModel,
            SyncWorkoutsService syncWorkoutsService, MusicManager musicManager,
            IWorkoutDataService workoutDataService,
            HeartRateConnectionWrapper heartRatePeripheral, CacheManager cacheManager,
            VolumeMixManager volumeMixManager,
            InteractionListenerManager interactionListenerManager,
            JrnyEventTracker jrnyEventTracker, WorkoutSummaryRepository workoutSummaryRepository,
            WorkoutManager workoutManager,
            BluetoothConnectionErrorManager bluetoothConnectionErrorManager,
            PickerBarDataStore pickerBarDataStore, CompletedManager completedManager,
            SettingsManager settingsManager, AppConfigStorage appConfigStorage,
            LastSummaryIdStorage lastSummaryIdStorage,
            VideoSubtitleManager videoSubtitleManager) {
        return new VideoPlayerViewModel(sessionStore, accessManager, workoutService, audioPlaybackManager, apiWrapper, context, machineConnectionManager, activeWorkoutDataViewModel, syncWorkoutsService, musicManager, workoutDataService, heartRatePeripheral, cacheManager, volumeMixManager, interactionListenerManager, jrnyEventTracker, workoutSummaryRepository, workoutManager, bluetoothConnectionErrorManager, pickerBarDataStore, completedManager, settingsManager, appConfigStorage, lastSummaryIdStorage, videoSubtitleManager);
    }
}
